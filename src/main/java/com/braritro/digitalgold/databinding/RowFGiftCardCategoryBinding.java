/*
 * Wraps the row_f_gift_card_category layout, a LinearLayout root with a SimpleDraweeView icon and
 * a name TextView, in typed fields. The inflate overloads end in bind, which looks up the icon and
 * then the name, and throws on the first missing one. llCategory is taken from the root instead of
 * looked up, so it can never trigger that failure.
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

public final class RowFGiftCardCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategoryIcon;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final TextView tvCategoryName;

  private RowFGiftCardCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivCategoryIcon, @NonNull LinearLayout llCategory,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.llCategory = llCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFGiftCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFGiftCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root for bind instead of the parent; the parent only provides
    // layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.row_f_gift_card_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFGiftCardCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If ivCategoryIcon is missing, the block exits before tvCategoryName is looked up, so id
    // names the icon even when both views are absent.
    missingId: {
      id = R.id.ivCategoryIcon;
      SimpleDraweeView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      // The root layout itself is the category container
      LinearLayout llCategory = (LinearLayout) rootView;

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // rootView and llCategory are the same object here, so padding, visibility or listeners set
      // through either affect the whole row.
      return new RowFGiftCardCategoryBinding((LinearLayout) rootView, ivCategoryIcon, llCategory,
          tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
