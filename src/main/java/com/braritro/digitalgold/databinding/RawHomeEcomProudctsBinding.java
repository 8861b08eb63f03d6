/*
 * Binds the home-screen e-commerce product card: three action Buttons, a SimpleDraweeView product
 * image, an ImageView, a RelativeLayout, two LinearLayout groups and two TextViews under a
 * LinearLayout root. Both inflate overloads create the row and delegate to bind. Bind resolves all
 * ten children by id in field order and constructs the binding only once every lookup has returned
 * non-null. Any missing id stops bind with a NullPointerException naming that id, so callers never
 * receive an instance with an unset view field.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RawHomeEcomProudctsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddEcomProductToCart;

  @NonNull
  public final Button btnBuyNowEcomProduct;

  @NonNull
  public final Button btnImInterested;

  @NonNull
  public final SimpleDraweeView ivProductImage;

  @NonNull
  public final ImageView ivViewMoreEcomProducts;

  @NonNull
  public final LinearLayout llProductAttributes;

  @NonNull
  public final LinearLayout llProductBtns;

  @NonNull
  public final RelativeLayout rlViewMore;

  @NonNull
  public final TextView tvDiscountOffer;

  @NonNull
  public final TextView tvRatings;

  private RawHomeEcomProudctsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddEcomProductToCart, @NonNull Button btnBuyNowEcomProduct,
      @NonNull Button btnImInterested, @NonNull SimpleDraweeView ivProductImage,
      @NonNull ImageView ivViewMoreEcomProducts, @NonNull LinearLayout llProductAttributes,
      @NonNull LinearLayout llProductBtns, @NonNull RelativeLayout rlViewMore,
      @NonNull TextView tvDiscountOffer, @NonNull TextView tvRatings) {
    this.rootView = rootView;
    this.btnAddEcomProductToCart = btnAddEcomProductToCart;
    this.btnBuyNowEcomProduct = btnBuyNowEcomProduct;
    this.btnImInterested = btnImInterested;
    this.ivProductImage = ivProductImage;
    this.ivViewMoreEcomProducts = ivViewMoreEcomProducts;
    this.llProductAttributes = llProductAttributes;
    this.llProductBtns = llProductBtns;
    this.rlViewMore = rlViewMore;
    this.tvDiscountOffer = tvDiscountOffer;
    this.tvRatings = tvRatings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawHomeEcomProudctsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, returning a
    // detached card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawHomeEcomProudctsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater.inflate would otherwise return the parent
    // instead of the card root, and bind needs the card root. Attachment is then done by addView
    // when requested.
    View root = inflater.inflate(R.layout.raw_home_ecom_proudcts, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawHomeEcomProudctsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Buttons are checked first, then the image views, the layouts and the text views; if
      // several ids are absent, only the earliest in this sequence is reported.
      id = R.id.btnAddEcomProductToCart;
      Button btnAddEcomProductToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEcomProductToCart == null) {
        break missingId;
      }

      id = R.id.btnBuyNowEcomProduct;
      Button btnBuyNowEcomProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNowEcomProduct == null) {
        break missingId;
      }

      id = R.id.btnImInterested;
      Button btnImInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnImInterested == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      SimpleDraweeView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivViewMoreEcomProducts;
      ImageView ivViewMoreEcomProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivViewMoreEcomProducts == null) {
        break missingId;
      }

      id = R.id.llProductAttributes;
      LinearLayout llProductAttributes = ViewBindings.findChildViewById(rootView, id);
      if (llProductAttributes == null) {
        break missingId;
      }

      id = R.id.llProductBtns;
      LinearLayout llProductBtns = ViewBindings.findChildViewById(rootView, id);
      if (llProductBtns == null) {
        break missingId;
      }

      id = R.id.rlViewMore;
      RelativeLayout rlViewMore = ViewBindings.findChildViewById(rootView, id);
      if (rlViewMore == null) {
        break missingId;
      }

      id = R.id.tvDiscountOffer;
      TextView tvDiscountOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountOffer == null) {
        break missingId;
      }

      id = R.id.tvRatings;
      TextView tvRatings = ViewBindings.findChildViewById(rootView, id);
      if (tvRatings == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The LinearLayout cast is the last point where
      // bind can fail, with ClassCastException instead of the missing-view exception.
      return new RawHomeEcomProudctsBinding((LinearLayout) rootView, btnAddEcomProductToCart,
          btnBuyNowEcomProduct, btnImInterested, ivProductImage, ivViewMoreEcomProducts,
          llProductAttributes, llProductBtns, rlViewMore, tvDiscountOffer, tvRatings);
    }
    // The block is left only by break, so id names the view whose lookup returned null, and
    // getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
