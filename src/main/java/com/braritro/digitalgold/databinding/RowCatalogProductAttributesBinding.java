/*
 * Binds the row_catalog_product_attributes layout to a holder of seven child views under a
 * LinearLayout root: a CheckBox, a HorizontalScrollView, an inner LinearLayout and four TextViews.
 * inflate builds the tree and delegates to bind, which resolves the children one at a time in a
 * fixed order and constructs the holder only once all seven are present. Callers read the public
 * fields directly and reach the root through getRoot.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RowCatalogProductAttributesBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the single method the ViewBinding interface
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbWishlistAttributes;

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

  private RowCatalogProductAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbWishlistAttributes, @NonNull HorizontalScrollView hsvProductAttributesInTags,
      @NonNull LinearLayout llProductAttributesInTags, @NonNull TextView tvProductAttributeSap,
      @NonNull TextView tvProductAttributeTitle, @NonNull TextView tvProductAttributeValue,
      @NonNull TextView tvProductAttributesTags) {
    this.rootView = rootView;
    this.cbWishlistAttributes = cbWishlistAttributes;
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
  public static RowCatalogProductAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCatalogProductAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent for layout parameters only; attachment is
    // left to the branch below, which calls addView on parent and so needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_catalog_product_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCatalogProductAttributesBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first missing child view.
    int id;
    // id is overwritten before every lookup, so its value at the break is whichever view failed;
    // with both tvProductAttributeSap and tvProductAttributesTags absent, the message names
    // tvProductAttributeSap because it is checked third and the other seventh.
    missingId: {
      id = R.id.cbWishlistAttributes;
      CheckBox cbWishlistAttributes = ViewBindings.findChildViewById(rootView, id);
      if (cbWishlistAttributes == null) {
        break missingId;
      }

      id = R.id.hsvProductAttributesInTags;
      // findChildViewById searches the root's descendants and returns null on no match; a view
      // that has this id but is not a HorizontalScrollView fails with a ClassCastException at this
      // assignment instead.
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

      // Reached only after all seven lookups succeed, which is what backs the @NonNull on each
      // field; the cast also requires the layout's root element to be a LinearLayout.
      return new RowCatalogProductAttributesBinding((LinearLayout) rootView, cbWishlistAttributes,
          hsvProductAttributesInTags, llProductAttributesInTags, tvProductAttributeSap,
          tvProductAttributeTitle, tvProductAttributeValue, tvProductAttributesTags);
    }
    // Translating the id with getResourceName makes the NullPointerException name the absent view
    // by its resource entry rather than a bare integer.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
