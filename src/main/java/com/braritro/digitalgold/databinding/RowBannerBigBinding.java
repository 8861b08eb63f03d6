/*
 * Binds the row_banner_big layout, a RelativeLayout root holding one Fresco SimpleDraweeView found
 * by ID. inflate creates the tree and passes the root to bind, which fails with a
 * NullPointerException naming the ID when that image view is absent.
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

public final class RowBannerBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBranchGalleryImage;

  private RowBannerBigBinding(@NonNull RelativeLayout rootView,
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
  public static RowBannerBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; attaching, if requested, is the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_banner_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerBigBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only report ivBranchGalleryImage.
    missingId: {
      id = R.id.ivBranchGalleryImage;
      SimpleDraweeView ivBranchGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchGalleryImage == null) {
        break missingId;
      }

      // The root is cast, so it must be a RelativeLayout or a ClassCastException follows.
      return new RowBannerBigBinding((RelativeLayout) rootView, ivBranchGalleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
