/*
 * Binds the row_product_top_photos layout, a FrameLayout root, and exposes ivBannerImage (a
 * SimpleDraweeView), ivPlayVideo (an ImageView) and llPlayVideo (a LinearLayout) as typed fields.
 * inflate creates the tree, and bind resolves the three IDs in order, throwing on the first one
 * that is absent. Once built, the binding's references never change, because every field is final.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RowProductTopPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBannerImage;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final LinearLayout llPlayVideo;

  /**
   * Receives views that have already been checked; bind calls it only after every lookup has
   * succeeded.
   */
  private RowProductTopPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivBannerImage, @NonNull ImageView ivPlayVideo,
      @NonNull LinearLayout llPlayVideo) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
    this.ivPlayVideo = ivPlayVideo;
    this.llPlayVideo = llPlayVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductTopPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductTopPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.row_product_top_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductTopPhotosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivBannerImage, ivPlayVideo, llPlayVideo. If the last two were both
    // missing, only ivPlayVideo is reported, because the break happens at the first failure.
    missingId: {
      id = R.id.ivBannerImage;
      SimpleDraweeView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.llPlayVideo;
      LinearLayout llPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (llPlayVideo == null) {
        break missingId;
      }

      return new RowProductTopPhotosBinding((FrameLayout) rootView, ivBannerImage, ivPlayVideo,
          llPlayVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
