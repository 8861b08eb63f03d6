/*
 * Binds the row_banner layout: bind finds one SimpleDraweeView by ID under the RelativeLayout root
 * and exposes the root twice, through getRoot and as rlBanner. inflate builds the tree and passes
 * its root to bind. A missing image view ends in a NullPointerException naming its ID.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RowBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBranchGalleryImage;

  /**
   * Same object as rootView, assigned in bind without any ID lookup.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  private RowBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBranchGalleryImage, @NonNull RelativeLayout rlBanner) {
    this.rootView = rootView;
    this.ivBranchGalleryImage = ivBranchGalleryImage;
    this.rlBanner = rlBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below means attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBranchGalleryImage;
      SimpleDraweeView ivBranchGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchGalleryImage == null) {
        break missingId;
      }

      // The root layout is itself the banner container.
      RelativeLayout rlBanner = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout has already thrown ClassCastException at the cast into
      // rlBanner before this line.
      return new RowBannerBinding((RelativeLayout) rootView, ivBranchGalleryImage, rlBanner);
    }
    // Only the image lookup can break to here, so the message always names ivBranchGalleryImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
