/*
 * Binds the row_product_detail_available_offer layout, whose root is a CardView, and exposes a
 * LinearLayout and a TextView found beneath it. The inflate overloads create the tree and call
 * bind. bind looks the two children up in a fixed order and throws as soon as one is missing, so a
 * returned binding always holds both.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RowProductDetailAvailableOfferBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llAvailableOfferTitle;

  @NonNull
  public final TextView tvProductAvailableOfferTitle;

  private RowProductDetailAvailableOfferBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llAvailableOfferTitle, @NonNull TextView tvProductAvailableOfferTitle) {
    this.rootView = rootView;
    this.llAvailableOfferTitle = llAvailableOfferTitle;
    this.tvProductAvailableOfferTitle = tvProductAvailableOfferTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductDetailAvailableOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductDetailAvailableOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_product_detail_available_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductDetailAvailableOfferBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips the
    // constructor. For example, a missing tvProductAvailableOfferTitle leaves id set to that ID,
    // and the message ends with its resource name, id/tvProductAvailableOfferTitle.
    missingId: {
      id = R.id.llAvailableOfferTitle;
      LinearLayout llAvailableOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvProductAvailableOfferTitle;
      TextView tvProductAvailableOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAvailableOfferTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView; any other root type would throw
      // ClassCastException here.
      return new RowProductDetailAvailableOfferBinding((CardView) rootView, llAvailableOfferTitle,
          tvProductAvailableOfferTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
