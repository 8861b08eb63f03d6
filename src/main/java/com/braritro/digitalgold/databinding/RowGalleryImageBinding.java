/*
 * Wraps the row_gallery_image layout, a LinearLayout root, in typed fields: a ZoomableDraweeView
 * image, a VideoView, and an ImageView, a LinearLayout and a RelativeLayout whose ids mention play
 * video. The inflate overloads end in bind, which looks up all five children in order and throws
 * on the first one missing. As a result, every instance holds both the image view and the video
 * view, whichever of them a row actually shows.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.zoomableimageview.ZoomableDraweeView;

public final class RowGalleryImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomableDraweeView ivGalleryImage;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final LinearLayout llPlayVideo;

  @NonNull
  public final RelativeLayout rlPlayVideo;

  @NonNull
  public final VideoView vvGalleryVideo;

  /**
   * Private, so instances come only from bind, after all five lookups returned non-null views.
   */
  private RowGalleryImageBinding(@NonNull LinearLayout rootView,
      @NonNull ZoomableDraweeView ivGalleryImage, @NonNull ImageView ivPlayVideo,
      @NonNull LinearLayout llPlayVideo, @NonNull RelativeLayout rlPlayVideo,
      @NonNull VideoView vvGalleryVideo) {
    this.rootView = rootView;
    this.ivGalleryImage = ivGalleryImage;
    this.ivPlayVideo = ivPlayVideo;
    this.llPlayVideo = llPlayVideo;
    this.rlPlayVideo = rlPlayVideo;
    this.vvGalleryVideo = vvGalleryVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root that bind needs instead of the parent. The parent only
    // supplies layout params, and a true attachToParent requires a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.row_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGalleryImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error. If both ivPlayVideo and vvGalleryVideo are missing,
    // the block exits at ivPlayVideo, and that id is the one reported.
    missingId: {
      id = R.id.ivGalleryImage;
      ZoomableDraweeView ivGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImage == null) {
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

      id = R.id.rlPlayVideo;
      RelativeLayout rlPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayVideo == null) {
        break missingId;
      }

      id = R.id.vvGalleryVideo;
      VideoView vvGalleryVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvGalleryVideo == null) {
        break missingId;
      }

      return new RowGalleryImageBinding((LinearLayout) rootView, ivGalleryImage, ivPlayVideo,
          llPlayVideo, rlPlayVideo, vvGalleryVideo);
    }
    // For a missing rlPlayVideo the message becomes "Missing required view with ID:
    // <package>:id/rlPlayVideo"; an id unknown to the resources would instead make getResourceName
    // throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
