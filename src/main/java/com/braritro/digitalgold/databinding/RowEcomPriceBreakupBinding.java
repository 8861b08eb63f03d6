/*
 * Wraps the row_ecom_price_breakup layout, a LinearLayout root with a title TextView and a value
 * TextView, in typed fields. Both inflate overloads end in bind, which looks up each child by id
 * and throws on the first one missing, so an instance exists only when both views were found.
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

public final class RowEcomPriceBreakupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView tvBillingValue;

  private RowEcomPriceBreakupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBillingTitle, @NonNull TextView tvBillingValue) {
    this.rootView = rootView;
    this.tvBillingTitle = tvBillingTitle;
    this.tvBillingValue = tvBillingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEcomPriceBreakupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEcomPriceBreakupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root rather than the parent, which is what
    // bind needs. The parent only supplies layout params here, and attaching happens separately,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_ecom_price_breakup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEcomPriceBreakupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBillingTitle;
      TextView tvBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingTitle == null) {
        break missingId;
      }

      id = R.id.tvBillingValue;
      TextView tvBillingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingValue == null) {
        break missingId;
      }

      return new RowEcomPriceBreakupBinding((LinearLayout) rootView, tvBillingTitle,
          tvBillingValue);
    }
    // If tvBillingTitle is found but tvBillingValue is not, id still holds R.id.tvBillingValue, so
    // the message reads "Missing required view with ID: <package>:id/tvBillingValue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
