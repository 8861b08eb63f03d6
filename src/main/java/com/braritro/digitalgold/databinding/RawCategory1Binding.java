/*
 * Wraps the raw_category_1 layout in a typed holder: a RelativeLayout root with a Fresco
 * SimpleDraweeView for the category image and a TextView for its name. Both inflate overloads
 * produce the view tree and pass it to bind. bind resolves the image and then the name by id, and
 * builds the holder only when both exist.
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

public final class RawCategory1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategoryImage;

  @NonNull
  public final TextView tvCategoryName;

  private RawCategory1Binding(@NonNull RelativeLayout rootView,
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
  public static RawCategory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCategory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching is left to the
    // addView call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.raw_category_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCategory1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below, which names its id.
    int id;
    missingId: {
      // If ivCategoryImage is absent, the lookup for tvCategoryName never runs and the message
      // names ivCategoryImage.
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

      return new RawCategory1Binding((RelativeLayout) rootView, ivCategoryImage, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
