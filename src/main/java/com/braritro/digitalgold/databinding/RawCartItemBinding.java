/*
 * Builds a typed holder for one cart row from the raw_cart_item layout. It exposes a Fresco
 * SimpleDraweeView for the product image, a LinearLayout of top attributes, and six TextViews:
 * title, price, old price, discount, delete and move-to-wishlist. inflate creates the view tree
 * and passes it to bind, which resolves all eight children by id and only then calls the private
 * constructor. A holder therefore never has a null field; a layout that lacks any one child makes
 * bind throw instead.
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

public final class RawCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProductImage;

  @NonNull
  public final LinearLayout llProductTopAttributes;

  @NonNull
  public final TextView tvDeleteProductFromCart;

  @NonNull
  public final TextView tvDiscountOffer;

  @NonNull
  public final TextView tvMoveToWishlist;

  @NonNull
  public final TextView tvOldProductPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTitle;

  private RawCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivProductImage, @NonNull LinearLayout llProductTopAttributes,
      @NonNull TextView tvDeleteProductFromCart, @NonNull TextView tvDiscountOffer,
      @NonNull TextView tvMoveToWishlist, @NonNull TextView tvOldProductPrice,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductTitle) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.llProductTopAttributes = llProductTopAttributes;
    this.tvDeleteProductFromCart = tvDeleteProductFromCart;
    this.tvDiscountOffer = tvDiscountOffer;
    this.tvMoveToWishlist = tvMoveToWishlist;
    this.tvOldProductPrice = tvOldProductPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTitle = tvProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no parent layout parameters and stays
   * detached.
   */
  @NonNull
  public static RawCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is false even when attachToParent is true, so the root is
    // attached exactly once, by the addView below. attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.raw_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCartItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below, which names its id.
    int id;
    // Children are checked in the order of the fields. A layout missing both tvMoveToWishlist and
    // tvProductTitle reports only tvMoveToWishlist, because the break leaves id at the first
    // failed lookup.
    missingId: {
      id = R.id.ivProductImage;
      // findChildViewById returns its match already typed as the declared local. A view with this
      // id that is not a SimpleDraweeView therefore fails with ClassCastException rather than with
      // the missing-view error.
      SimpleDraweeView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.llProductTopAttributes;
      LinearLayout llProductTopAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llProductTopAttributes == null) {
        break missingId;
      }

      id = R.id.tvDeleteProductFromCart;
      TextView tvDeleteProductFromCart = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteProductFromCart == null) {
        break missingId;
      }

      id = R.id.tvDiscountOffer;
      TextView tvDiscountOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOffer == null) {
        break missingId;
      }

      id = R.id.tvMoveToWishlist;
      TextView tvMoveToWishlist = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveToWishlist == null) {
        break missingId;
      }

      id = R.id.tvOldProductPrice;
      TextView tvOldProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      return new RawCartItemBinding((LinearLayout) rootView, ivProductImage, llProductTopAttributes,
          tvDeleteProductFromCart, tvDiscountOffer, tvMoveToWishlist, tvOldProductPrice,
          tvProductPrice, tvProductTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
