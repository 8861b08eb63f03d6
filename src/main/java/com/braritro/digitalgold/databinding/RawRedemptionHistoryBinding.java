/*
 * Binds the raw_redemption_history layout, a LinearLayout root with a redemption title text and a
 * value text, to final fields. All inflate calls end in bind, which finds the title and then the
 * value below the root, and stops with a NullPointerException naming the first view it cannot
 * find, so a returned binding always has both texts.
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

public final class RawRedemptionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRedemptionTitle;

  @NonNull
  public final TextView tvRedemptionValue;

  private RawRedemptionHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRedemptionTitle, @NonNull TextView tvRedemptionValue) {
    this.rootView = rootView;
    this.tvRedemptionTitle = tvRedemptionTitle;
    this.tvRedemptionValue = tvRedemptionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only gives the root its layout params; the explicit
    // addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_redemption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawRedemptionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each, so when both texts are missing only
    // tvRedemptionTitle is reported.
    missingId: {
      id = R.id.tvRedemptionTitle;
      TextView tvRedemptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionTitle == null) {
        break missingId;
      }

      id = R.id.tvRedemptionValue;
      TextView tvRedemptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedemptionValue == null) {
        break missingId;
      }

      return new RawRedemptionHistoryBinding((LinearLayout) rootView, tvRedemptionTitle,
          tvRedemptionValue);
    }
    // getResourceName turns the numeric id into its readable resource name for the message; it
    // runs only after a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
