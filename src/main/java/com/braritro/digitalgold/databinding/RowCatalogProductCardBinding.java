/*
 * Binds the row_catalog_product_card layout to a holder of six child views under a LinearLayout
 * root: a CheckBox, two SimpleDraweeViews, two inner LinearLayouts and a TextView. Each inflate
 * overload produces the tree and passes it to bind, which checks the children in a fixed order and
 * builds the holder only when every one is found. Because the constructor is private, bind is the
 * only way to obtain an instance.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RowCatalogProductCardBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the public fields below are all descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbWishlist;

  @NonNull
  public final SimpleDraweeView ivProductImage;

  @NonNull
  public final SimpleDraweeView ivProductImageForDetails;

  @NonNull
  public final LinearLayout llProductAttributes;

  @NonNull
  public final LinearLayout llProductTitle;

  @NonNull
  public final TextView tvProductTitle;

  private RowCatalogProductCardBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbWishlist,
      @NonNull SimpleDraweeView ivProductImage, @NonNull SimpleDraweeView ivProductImageForDetails,
      @NonNull LinearLayout llProductAttributes, @NonNull LinearLayout llProductTitle,
      @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.cbWishlist = cbWishlist;
    this.ivProductImage = ivProductImage;
    this.ivProductImageForDetails = ivProductImageForDetails;
    this.llProductAttributes = llProductAttributes;
    this.llProductTitle = llProductTitle;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCatalogProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatalogProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never adds root itself; parent still shapes the layout
    // parameters, and the explicit addView that follows requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_catalog_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatalogProductCardBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first missing child view.
    int id;
    // The break leaves id holding the first failing lookup; if ivProductImageForDetails and
    // tvProductTitle are both absent, the exception names ivProductImageForDetails, the third of
    // six checks, and the sixth is never attempted.
    missingId: {
      id = R.id.cbWishlist;
      CheckBox cbWishlist = ViewBindings.findChildViewById(rootView, id);
      if (cbWishlist == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      // Both image fields are looked up separately by their own ids, so each of ivProductImage and
      // ivProductImageForDetails must exist in the layout for binding to succeed.
      SimpleDraweeView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivProductImageForDetails;
      SimpleDraweeView ivProductImageForDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImageForDetails == null) {
        break missingId;
      }

      id = R.id.llProductAttributes;
      LinearLayout llProductAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llProductAttributes == null) {
        break missingId;
      }

      id = R.id.llProductTitle;
      LinearLayout llProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (llProductTitle == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      // Only reached once all six lookups return non-null; the cast needs the layout's root
      // element to be a LinearLayout, otherwise a ClassCastException replaces the holder.
      return new RowCatalogProductCardBinding((LinearLayout) rootView, cbWishlist, ivProductImage,
          ivProductImageForDetails, llProductAttributes, llProductTitle, tvProductTitle);
    }
    // getResourceName converts the failing id to its package:type/entry name for the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
