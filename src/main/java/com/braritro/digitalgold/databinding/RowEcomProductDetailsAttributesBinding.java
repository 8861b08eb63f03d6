/*
 * Wraps the row_ecom_product_details_attributes layout, a LinearLayout root, in typed fields. The
 * fields are an attribute title TextView, an attribute value TextView, a tags TextView, and a
 * HorizontalScrollView with a LinearLayout. Both inflate overloads end in bind, which looks up the
 * five children in a fixed order and throws on the first one absent, so an instance exists only
 * when all five were found.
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

public final class RowEcomProductDetailsAttributesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvProductAttributesInTags;

  @NonNull
  public final LinearLayout llProductAttributesInTags;

  @NonNull
  public final TextView tvProductAttributeTitle;

  @NonNull
  public final TextView tvProductAttributeValue;

  @NonNull
  public final TextView tvProductAttributesTags;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup returned a
   * view; no field is ever null.
   */
  private RowEcomProductDetailsAttributesBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvProductAttributesInTags,
      @NonNull LinearLayout llProductAttributesInTags,
      @NonNull TextView tvProductAttributeTitle, @NonNull TextView tvProductAttributeValue,
      @NonNull TextView tvProductAttributesTags) {
    this.rootView = rootView;
    this.hsvProductAttributesInTags = hsvProductAttributesInTags;
    this.llProductAttributesInTags = llProductAttributesInTags;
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
  public static RowEcomProductDetailsAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce layout params
    // from, and the row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEcomProductDetailsAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root that bind expects instead of the
    // parent. Attaching is done afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_ecom_product_details_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEcomProductDetailsAttributesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the view that was missing. The
    // lookups run in declaration order, so if several views are absent only the first one is
    // reported.
    missingId: {
      id = R.id.hsvProductAttributesInTags;
      HorizontalScrollView hsvProductAttributesInTags = ViewBindings.findChildViewById(rootView, id);
      if (hsvProductAttributesInTags == null) {
        break missingId;
      }

      id = R.id.llProductAttributesInTags;
      LinearLayout llProductAttributesInTags = ViewBindings.findChildViewById(rootView, id);
      if (llProductAttributesInTags == null) {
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

      // The root is cast rather than looked up, so bind must be given the root of this layout; a
      // root of any other type fails with ClassCastException rather than the missing-view
      // exception.
      return new RowEcomProductDetailsAttributesBinding((LinearLayout) rootView,
          hsvProductAttributesInTags, llProductAttributesInTags, tvProductAttributeTitle,
          tvProductAttributeValue, tvProductAttributesTags);
    }
    // getResourceName gives package:type/entry form, so a missing llProductAttributesInTags
    // produces "Missing required view with ID: <package>:id/llProductAttributesInTags".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
