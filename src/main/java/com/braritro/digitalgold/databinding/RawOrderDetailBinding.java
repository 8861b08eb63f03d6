/*
 * Wraps the raw_order_detail layout: a LinearLayout root holding a product image, a product title
 * and an inner LinearLayout. inflate builds the tree and defers to bind, which resolves the three
 * children in order. bind either returns a binding with all of them set or throws naming the first
 * missing ID.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RawOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductImage;

  /**
   * This container is separate from the root. It is found by ID anywhere below the root, so it
   * need not be a direct child.
   */
  @NonNull
  public final LinearLayout llOrderDetailsAttributes;

  @NonNull
  public final TextView tvProductTitle;

  private RawOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivProductImage, @NonNull LinearLayout llOrderDetailsAttributes,
      @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.llOrderDetailsAttributes = llOrderDetailsAttributes;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent itself, and only the explicit addView below does. The
    // returned binding therefore always wraps the row's own root.
    View root = inflater.inflate(R.layout.raw_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivProductImage;
      SimpleDraweeView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.llOrderDetailsAttributes;
      LinearLayout llOrderDetailsAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailsAttributes == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      return new RawOrderDetailBinding((LinearLayout) rootView, ivProductImage,
          llOrderDetailsAttributes, tvProductTitle);
    }
    // Reached only by a break, with id holding the last ID assigned, which is the one whose lookup
    // returned null. The NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
