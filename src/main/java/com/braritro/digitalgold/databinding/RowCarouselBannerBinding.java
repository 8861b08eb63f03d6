/*
 * Binds the row_carousel_banner layout to a holder that exposes one SimpleDraweeView beside its
 * RelativeLayout root. inflate creates the tree and delegates to bind, and bind builds the holder
 * only once the image view has been found, throwing otherwise.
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

public final class RowCarouselBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBranchGalleryImage;

  private RowCarouselBannerBinding(@NonNull RelativeLayout rootView,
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
  public static RowCarouselBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCarouselBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means root is never added twice; parent only contributes
    // layout parameters here, and the explicit addView below runs only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_carousel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCarouselBannerBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivBranchGalleryImage;
      SimpleDraweeView ivBranchGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchGalleryImage == null) {
        break missingId;
      }

      return new RowCarouselBannerBinding((RelativeLayout) rootView, ivBranchGalleryImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the absent view instead of printing a raw integer.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
