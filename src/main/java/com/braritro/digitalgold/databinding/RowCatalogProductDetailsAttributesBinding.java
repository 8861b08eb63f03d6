/*
 * Binds the row_catalog_product_details_attributes layout to a holder of six child views under a
 * LinearLayout root: a HorizontalScrollView, an inner LinearLayout and four TextViews. Both
 * inflate overloads produce the tree and pass it to bind, which resolves each child in a fixed
 * order and constructs the holder only when all six are found. Unlike the attributes row binding,
 * it has no CheckBox, so a layout without cbWishlistAttributes still binds here.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RowCatalogProductDetailsAttributesBinding implements ViewBinding {
  /**
   * Private root reached through getRoot; the public fields are all descendants of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvProductAttributesInTags;

  @NonNull
  public final LinearLayout llProductAttributesInTags;

  @NonNull
  public final TextView tvProductAttributeSap;

  @NonNull
  public final TextView tvProductAttributeTitle;

  @NonNull
  public final TextView tvProductAttributeValue;

  @NonNull
  public final TextView tvProductAttributesTags;

  private RowCatalogProductDetailsAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvProductAttributesInTags,
      @NonNull LinearLayout llProductAttributesInTags, @NonNull TextView tvProductAttributeSap,
      @NonNull TextView tvProductAttributeTitle, @NonNull TextView tvProductAttributeValue,
      @NonNull TextView tvProductAttributesTags) {
    this.rootView = rootView;
    this.hsvProductAttributesInTags = hsvProductAttributesInTags;
    this.llProductAttributesInTags = llProductAttributesInTags;
    this.tvProductAttributeSap = tvProductAttributeSap;
    this.tvProductAttributeTitle = tvProductAttributeTitle;
    this.tvProductAttributeValue = tvProductAttributeValue;
    this.tvProductAttributesTags = tvProductAttributesTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCatalogProductDetailsAttributesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatalogProductDetailsAttributesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not add root to parent; parent supplies layout
    // parameters, and attachment happens only in the branch below, which needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_catalog_product_details_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatalogProductDetailsAttributesBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first missing child view.
    int id;
    // id carries the most recently attempted lookup out of the block; with tvProductAttributeTitle
    // and tvProductAttributeValue both absent, the message names tvProductAttributeTitle, the
    // fourth check, since the fifth never runs.
    missingId: {
      id = R.id.hsvProductAttributesInTags;
      // findChildViewById searches the root's descendants and returns null on no match; a view
      // with this id that is not a HorizontalScrollView fails with a ClassCastException at this
      // assignment.
      HorizontalScrollView hsvProductAttributesInTags = ViewBindings.findChildViewById(rootView, id);
      if (hsvProductAttributesInTags == null) {
        break missingId;
      }

      id = R.id.llProductAttributesInTags;
      LinearLayout llProductAttributesInTags = ViewBindings.findChildViewById(rootView, id);
      if (llProductAttributesInTags == null) {
        break missingId;
      }

      id = R.id.tvProductAttributeSap;
      TextView tvProductAttributeSap = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttributeSap == null) {
        break missingId;
      }

      id = R.id.tvProductAttributeTitle;
      TextView tvProductAttributeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttributeTitle == null) {
        break missingId;
      }

      id = R.id.tvProductAttributeValue;
      TextView tvProductAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttributeValue == null) {
        break missingId;
      }

      id = R.id.tvProductAttributesTags;
      TextView tvProductAttributesTags = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttributesTags == null) {
        break missingId;
      }

      // Only reached after all six lookups return non-null, which backs the @NonNull fields; the
      // cast requires the layout's root element to be a LinearLayout.
      return new RowCatalogProductDetailsAttributesBinding((LinearLayout) rootView,
          hsvProductAttributesInTags, llProductAttributesInTags, tvProductAttributeSap,
          tvProductAttributeTitle, tvProductAttributeValue, tvProductAttributesTags);
    }
    // Converting the id with getResourceName makes the NullPointerException name the absent view
    // by its resource entry rather than a raw integer.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
