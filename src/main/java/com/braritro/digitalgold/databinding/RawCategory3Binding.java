/*
 * Wraps the raw_category_3 layout in a typed holder: a RelativeLayout root carrying a Fresco
 * SimpleDraweeView for an image and a TextView for a name. inflate builds the tree and always
 * finishes in bind. bind resolves the image first and then the name, and constructs the holder
 * only if both ids are found under the root.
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

public final class RawCategory3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategoryImage;

  @NonNull
  public final TextView tvCategoryName;

  private RawCategory3Binding(@NonNull RelativeLayout rootView,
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
  public static RawCategory3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCategory3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the root is not attached twice. The parent only provides layout
    // parameters, and addView below attaches it, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.raw_category_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCategory3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below, which names its id.
    int id;
    missingId: {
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

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // after both lookups have succeeded.
      return new RawCategory3Binding((RelativeLayout) rootView, ivCategoryImage, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
