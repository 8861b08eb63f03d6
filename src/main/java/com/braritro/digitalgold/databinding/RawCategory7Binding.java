/*
 * Wraps one inflated raw_category_7 layout and holds its image view and name text, with a
 * RelativeLayout as the root. inflate creates the tree and delegates to bind. bind resolves the
 * two children by ID in order and reports the first absent one by resource name. On success, the
 * constructor stores the references. getRoot and rlRawCategoryType7 return the same
 * RelativeLayout.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RawCategory7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategoryImage;

  /**
   * This aliases rootView. It comes from casting the root, not from an ID lookup, so it cannot
   * trigger the missing-view error.
   */
  @NonNull
  public final RelativeLayout rlRawCategoryType7;

  @NonNull
  public final TextView tvCategoryName;

  private RawCategory7Binding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCategoryImage, @NonNull RelativeLayout rlRawCategoryType7,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryImage = ivCategoryImage;
    this.rlRawCategoryType7 = rlRawCategoryType7;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCategory7Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, and the root is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCategory7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_category_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCategory7Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Breaking out of the block skips the constructor call and
    // goes straight to the exception, whose message resolves id to its resource name.
    missingId: {
      id = R.id.ivCategoryImage;
      SimpleDraweeView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      // If the inflated root is not a RelativeLayout, this cast throws ClassCastException before
      // tvCategoryName is searched for.
      RelativeLayout rlRawCategoryType7 = (RelativeLayout) rootView;

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new RawCategory7Binding((RelativeLayout) rootView, ivCategoryImage,
          rlRawCategoryType7, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
