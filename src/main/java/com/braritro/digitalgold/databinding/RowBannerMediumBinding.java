/*
 * Binds the row_banner_medium layout, a RelativeLayout root with one Fresco SimpleDraweeView
 * child. inflate produces the tree and bind looks the image up by ID. bind returns an instance
 * only if the image exists and otherwise throws a NullPointerException with its resource name.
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

public final class RowBannerMediumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBranchGalleryImage;

  private RowBannerMediumBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivBranchGalleryImage) {
    this.rootView = rootView;
    this.ivBranchGalleryImage = ivBranchGalleryImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBannerMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.row_banner_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerMediumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBranchGalleryImage;
      SimpleDraweeView ivBranchGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchGalleryImage == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new RowBannerMediumBinding((RelativeLayout) rootView, ivBranchGalleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
