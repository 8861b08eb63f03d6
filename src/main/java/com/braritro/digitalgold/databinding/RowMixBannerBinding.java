/*
 * Binds the mixed-banner row layout: a banner frame, a RecyclerView, a SmoothViewpager and a title
 * text. The two inflate overloads create the row and then hand it to bind. bind verifies each
 * child in order and returns a binding only when all four are found. Otherwise it throws with the
 * resource name of the first view it could not find.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.smoothviewpager.SmoothViewpager;

public final class RowMixBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBanners;

  @NonNull
  public final RecyclerView rvMixBanners;

  @NonNull
  public final SmoothViewpager svpBanners;

  @NonNull
  public final TextView tvBannerTitle;

  private RowMixBannerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBanners,
      @NonNull RecyclerView rvMixBanners, @NonNull SmoothViewpager svpBanners,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.flBanners = flBanners;
    this.rvMixBanners = rvMixBanners;
    this.svpBanners = svpBanners;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMixBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMixBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the new row rather than the parent.
    // The parent is still given so the row's layout params are created for it.
    View root = inflater.inflate(R.layout.row_mix_banner, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMixBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id left on that view. Execution
    // falls through to the error only then, because the success path returns from inside the
    // block.
    missingId: {
      id = R.id.flBanners;
      FrameLayout flBanners = ViewBindings.findChildViewById(rootView, id);
      if (flBanners == null) {
        break missingId;
      }

      id = R.id.rvMixBanners;
      RecyclerView rvMixBanners = ViewBindings.findChildViewById(rootView, id);
      if (rvMixBanners == null) {
        break missingId;
      }

      id = R.id.svpBanners;
      SmoothViewpager svpBanners = ViewBindings.findChildViewById(rootView, id);
      if (svpBanners == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // Reached only once flBanners, rvMixBanners, svpBanners and tvBannerTitle have all been
      // found. The root cast throws if the layout's top-level view is not a LinearLayout.
      return new RowMixBannerBinding((LinearLayout) rootView, flBanners, rvMixBanners, svpBanners,
          tvBannerTitle);
    }
    // Resolves the failing id to its resource name for the message. For example, if svpBanners
    // were absent, the exception would name svpBanners. Only the first missing view in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
