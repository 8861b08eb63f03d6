/*
 * Wraps the raw_category_2 layout in a typed holder: a RelativeLayout root with a Fresco
 * SimpleDraweeView for an image and a TextView for a category name. Each inflate path hands the
 * new tree to bind. bind looks up the image and then the name by id and throws on the first one
 * missing, so a returned holder has both fields set.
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

public final class RawCategory2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategoryImage;

  @NonNull
  public final TextView tvCategoryName;

  private RawCategory2Binding(@NonNull RelativeLayout rootView,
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
  public static RawCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, so the root is added once; the parent
    // still shapes its layout parameters. attachToParent true with a null parent fails at that
    // addView.
    View root = inflater.inflate(R.layout.raw_category_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCategory2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below, which names its id.
    int id;
    missingId: {
      // Lookup order decides the error: with both children missing, id is still
      // R.id.ivCategoryImage at the break, so that is the id reported.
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

      return new RawCategory2Binding((RelativeLayout) rootView, ivCategoryImage, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
