/*
 * Wraps a gallery grid cell from grid_branch_gallery_raw, a CardView root holding a
 * SimpleDraweeView image and an ImageView named ivPlayVideo. inflate builds the cell and bind
 * looks up both children, throwing if either is missing, so a returned binding always has both
 * fields set.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class GridBranchGalleryRawBinding implements ViewBinding {
  /**
   * The card passed to bind and returned by getRoot; the cast in bind makes a root that isn't a
   * CardView fail with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SimpleDraweeView ivBranchGalleryImage;

  @NonNull
  public final ImageView ivPlayVideo;

  private GridBranchGalleryRawBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView ivBranchGalleryImage, @NonNull ImageView ivPlayVideo) {
    this.rootView = rootView;
    this.ivBranchGalleryImage = ivBranchGalleryImage;
    this.ivPlayVideo = ivPlayVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridBranchGalleryRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridBranchGalleryRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params; the addView below attaches the
    // cell only when asked, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.grid_branch_gallery_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridBranchGalleryRawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookup runs first, so if both children are missing the exception names
      // ivBranchGalleryImage.
      id = R.id.ivBranchGalleryImage;
      SimpleDraweeView ivBranchGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchGalleryImage == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      return new GridBranchGalleryRawBinding((CardView) rootView, ivBranchGalleryImage, ivPlayVideo);
    }
    // id holds the ID of whichever lookup broke out of the block; getResourceName converts it to a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
