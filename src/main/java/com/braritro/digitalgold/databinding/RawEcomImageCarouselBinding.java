/*
 * Binds a raw_ecom_image_carousel layout: a LinearLayout root holding one image view. inflate
 * builds the tree and calls bind. bind finds the image by ID and returns the wrapper, or throws
 * with the image ID's resource name if the image is absent.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RawEcomImageCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference. Callers reach the root through getRoot.
   */
  @NonNull
  public final SimpleDraweeView ivProductImageCarousel;

  private RawEcomImageCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivProductImageCarousel) {
    this.rootView = rootView;
    this.ivProductImageCarousel = ivProductImageCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawEcomImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawEcomImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Adding the root to the parent happens
    // only in the branch below.
    View root = inflater.inflate(R.layout.raw_ecom_image_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawEcomImageCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup, so the labelled block exits only when this view is missing. The error
      // text then always names ivProductImageCarousel.
      id = R.id.ivProductImageCarousel;
      SimpleDraweeView ivProductImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImageCarousel == null) {
        break missingId;
      }

      // The root is cast only after the image is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new RawEcomImageCarouselBinding((LinearLayout) rootView, ivProductImageCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
