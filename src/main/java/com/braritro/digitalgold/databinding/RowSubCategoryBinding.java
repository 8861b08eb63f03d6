/*
 * Binds the row_sub_category layout, a LinearLayout root holding two RoundedImageView icons, a
 * nested LinearLayout and two TextViews. The inflate overloads build the tree and pass it to bind.
 * bind resolves five children by ID and takes the sixth field, llCategory, from the root itself.
 * In a returned binding, llCategory and getRoot() therefore point at the same object.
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
import com.braritro.digitalgold.controls.RoundedImageView;

public final class RowSubCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivCategoryIcon;

  @NonNull
  public final RoundedImageView ivCategoryIconType2;

  /**
   * The same instance as rootView, exposed under its own field name.
   */
  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llSubCategory;

  @NonNull
  public final TextView tvCategoryIconType2;

  @NonNull
  public final TextView tvCategoryName;

  private RowSubCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivCategoryIcon, @NonNull RoundedImageView ivCategoryIconType2,
      @NonNull LinearLayout llCategory, @NonNull LinearLayout llSubCategory,
      @NonNull TextView tvCategoryIconType2, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivCategoryIconType2 = ivCategoryIconType2;
    this.llCategory = llCategory;
    this.llSubCategory = llSubCategory;
    this.tvCategoryIconType2 = tvCategoryIconType2;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the root's descendants, never the root view
      // itself. That is why llCategory is not looked up like the others but cast from rootView
      // further down.
      id = R.id.ivCategoryIcon;
      RoundedImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.ivCategoryIconType2;
      RoundedImageView ivCategoryIconType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIconType2 == null) {
        break missingId;
      }

      // The root layout itself serves as llCategory
      LinearLayout llCategory = (LinearLayout) rootView;

      id = R.id.llSubCategory;
      LinearLayout llSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryIconType2;
      TextView tvCategoryIconType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryIconType2 == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts yield the same LinearLayout.
      return new RowSubCategoryBinding((LinearLayout) rootView, ivCategoryIcon,
          ivCategoryIconType2, llCategory, llSubCategory, tvCategoryIconType2, tvCategoryName);
    }
    // If, for example, ivCategoryIconType2 is absent, id still holds R.id.ivCategoryIconType2 from
    // its assignment, and that name appears in the message. llCategory can never be the reported
    // ID, because it has no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
