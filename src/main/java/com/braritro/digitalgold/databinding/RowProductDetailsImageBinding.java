/*
 * Binds the row_product_details_image layout, a FrameLayout root with one Fresco SimpleDraweeView.
 * Inflation and binding follow the same path as the other row bindings and end in bind's lookup of
 * ivBannerImage.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RowProductDetailsImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBannerImage;

  private RowProductDetailsImageBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivBannerImage) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not resolve the root's layout_ attributes against any
    // container until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDetailsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBannerImage;
      SimpleDraweeView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      return new RowProductDetailsImageBinding((FrameLayout) rootView, ivBannerImage);
    }
    // Reached only when the lookup failed; getResourceName turns the numeric ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
