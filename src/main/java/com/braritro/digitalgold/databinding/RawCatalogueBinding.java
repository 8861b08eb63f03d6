/*
 * Wraps the raw_catalogue layout in a typed holder whose RelativeLayout root carries a Fresco
 * SimpleDraweeView for an image and a TextView for a name. inflate builds the tree and always ends
 * in bind, which finds the image first and then the name. bind throws for the first one absent, so
 * a returned holder has both fields set.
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

public final class RawCatalogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCatalogueImage;

  @NonNull
  public final TextView tvCatalogueName;

  private RawCatalogueBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivCatalogueImage, @NonNull TextView tvCatalogueName) {
    this.rootView = rootView;
    this.ivCatalogueImage = ivCatalogueImage;
    this.tvCatalogueName = tvCatalogueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand gives the same tree as
    // letting the inflater attach. It also keeps the returned view as the root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.raw_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCatalogueBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below, which names its id.
    int id;
    missingId: {
      id = R.id.ivCatalogueImage;
      SimpleDraweeView ivCatalogueImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogueImage == null) {
        break missingId;
      }

      id = R.id.tvCatalogueName;
      TextView tvCatalogueName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogueName == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast.
      return new RawCatalogueBinding((RelativeLayout) rootView, ivCatalogueImage, tvCatalogueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
