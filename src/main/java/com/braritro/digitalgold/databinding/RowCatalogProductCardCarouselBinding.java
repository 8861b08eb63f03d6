/*
 * Binds the row_catalog_product_card_carousel layout to a holder of eight child views under a
 * LinearLayout root, including a ViewPager, a TabLayout, a ConstraintLayout and a
 * SimpleDraweeView. inflate creates the tree and delegates to bind, which resolves each child by
 * id in a fixed order and constructs the holder only after all eight are present. The holder does
 * not connect the pager and tab views to each other; it only exposes them as fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

public final class RowCatalogProductCardCarouselBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; every public field is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbWishlist;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SimpleDraweeView ivNoImage;

  @NonNull
  public final LinearLayout llProductAttributes;

  @NonNull
  public final LinearLayout llProductTitle;

  @NonNull
  public final TabLayout tbProduct;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final ViewPager vpProductImages;

  private RowCatalogProductCardCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbWishlist, @NonNull ConstraintLayout constraintLayout,
      @NonNull SimpleDraweeView ivNoImage, @NonNull LinearLayout llProductAttributes,
      @NonNull LinearLayout llProductTitle, @NonNull TabLayout tbProduct,
      @NonNull TextView tvProductTitle, @NonNull ViewPager vpProductImages) {
    this.rootView = rootView;
    this.cbWishlist = cbWishlist;
    this.constraintLayout = constraintLayout;
    this.ivNoImage = ivNoImage;
    this.llProductAttributes = llProductAttributes;
    this.llProductTitle = llProductTitle;
    this.tbProduct = tbProduct;
    this.tvProductTitle = tvProductTitle;
    this.vpProductImages = vpProductImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCatalogProductCardCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatalogProductCardCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; the addView below does the
    // attaching and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_catalog_product_card_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatalogProductCardCarouselBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first missing child view.
    int id;
    // Checks run in field order, and id is reassigned before each one; if tbProduct and
    // vpProductImages are both absent, the exception names tbProduct, the sixth check, because the
    // loop over lookups stops at the first null.
    missingId: {
      id = R.id.cbWishlist;
      CheckBox cbWishlist = ViewBindings.findChildViewById(rootView, id);
      if (cbWishlist == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ivNoImage;
      SimpleDraweeView ivNoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoImage == null) {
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

      id = R.id.tbProduct;
      // findChildViewById searches the root's descendants and returns null on no match; a view
      // with this id whose class is not TabLayout fails with a ClassCastException here instead.
      TabLayout tbProduct = ViewBindings.findChildViewById(rootView, id);
      if (tbProduct == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.vpProductImages;
      ViewPager vpProductImages = ViewBindings.findChildViewById(rootView, id);
      if (vpProductImages == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, which is what backs the @NonNull fields; the
      // cast requires the layout's root element to be a LinearLayout.
      return new RowCatalogProductCardCarouselBinding((LinearLayout) rootView, cbWishlist,
          constraintLayout, ivNoImage, llProductAttributes, llProductTitle, tbProduct, tvProductTitle,
          vpProductImages);
    }
    // getResourceName renders the failing id as package:type/entry, so the message names the
    // absent view instead of a numeric id.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
