/*
 * Builds a typed holder for the raw_billing_summary layout, whose LinearLayout root holds three
 * TextViews for a title, a subtitle and a value. Each inflate path creates the view tree and hands
 * it to bind. bind resolves the three children by id and fails fast if any is absent, so a
 * returned holder always has all fields set.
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

public final class RawBillingSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBillingSubTitle;

  @NonNull
  public final TextView tvBillingTitle;

  @NonNull
  public final TextView tvBillingValue;

  private RawBillingSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBillingSubTitle, @NonNull TextView tvBillingTitle,
      @NonNull TextView tvBillingValue) {
    this.rootView = rootView;
    this.tvBillingSubTitle = tvBillingSubTitle;
    this.tvBillingTitle = tvBillingTitle;
    this.tvBillingValue = tvBillingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawBillingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawBillingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Attaching happens in
    // the next step, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.raw_billing_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawBillingSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below, which names its id.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If tvBillingTitle is absent, id
    // still holds R.id.tvBillingTitle at the break, so the message names it and tvBillingValue is
    // never looked up.
    missingId: {
      id = R.id.tvBillingSubTitle;
      TextView tvBillingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingSubTitle == null) {
        break missingId;
      }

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

      return new RawBillingSummaryBinding((LinearLayout) rootView, tvBillingSubTitle, tvBillingTitle,
          tvBillingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
