/*
 * Wraps the raw_category_4 layout in a typed holder: a RelativeLayout root with a Fresco
 * SimpleDraweeView for the category image and a TextView for its name. Both inflate overloads
 * create the tree and pass it to bind. bind resolves the two children by id in that order and
 * throws for the first one absent, so a returned holder never has a null field.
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

public final class RawCategory4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategoryImage;

  @NonNull
  public final TextView tvCategoryName;

  private RawCategory4Binding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCategoryImage, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryImage = ivCategoryImage;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCategory4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCategory4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false applies the parent's layout parameters
    // without adding the view. The addView below does the adding, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.raw_category_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCategory4Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below, which names its id.
    int id;
    missingId: {
      // A view with this id that is not a SimpleDraweeView fails the implicit generic cast with
      // ClassCastException, not with the missing-view error.
      id = R.id.ivCategoryImage;
      SimpleDraweeView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new RawCategory4Binding((RelativeLayout) rootView, ivCategoryImage, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
