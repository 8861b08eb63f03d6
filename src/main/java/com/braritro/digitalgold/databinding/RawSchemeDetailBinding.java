/*
 * Binds the raw_scheme_detail layout, a LinearLayout root whose eight required children are a
 * nested llWeightBooked layout, six text views and a plain view, to final fields. Both inflate
 * overloads end in bind, and bind can also be given any already inflated root. bind looks the
 * children up one by one in a fixed order, each time noting the ID it is after; at the first
 * absent child it leaves the block and throws, so a returned instance never holds a null field and
 * at most one missing view is ever reported.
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

public final class RawSchemeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWeightBooked;

  @NonNull
  public final TextView tvInstallmentPaidVia;

  @NonNull
  public final TextView tvPaidInstallmentTitle;

  @NonNull
  public final TextView tvTotalInstallmentsPeriod;

  @NonNull
  public final TextView tvTotalPaymentAmount;

  @NonNull
  public final TextView tvWeightBookedTitle;

  @NonNull
  public final TextView tvWeightBookedValue;

  @NonNull
  public final View viewSchemeDetails;

  private RawSchemeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWeightBooked, @NonNull TextView tvInstallmentPaidVia,
      @NonNull TextView tvPaidInstallmentTitle, @NonNull TextView tvTotalInstallmentsPeriod,
      @NonNull TextView tvTotalPaymentAmount, @NonNull TextView tvWeightBookedTitle,
      @NonNull TextView tvWeightBookedValue, @NonNull View viewSchemeDetails) {
    this.rootView = rootView;
    this.llWeightBooked = llWeightBooked;
    this.tvInstallmentPaidVia = tvInstallmentPaidVia;
    this.tvPaidInstallmentTitle = tvPaidInstallmentTitle;
    this.tvTotalInstallmentsPeriod = tvTotalInstallmentsPeriod;
    this.tvTotalPaymentAmount = tvTotalPaymentAmount;
    this.tvWeightBookedTitle = tvWeightBookedTitle;
    this.tvWeightBookedValue = tvWeightBookedValue;
    this.viewSchemeDetails = viewSchemeDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSchemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSchemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the root is added to it only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_scheme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSchemeDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the throw names the first missing view
    // in this order; if both tvTotalPaymentAmount and viewSchemeDetails are absent, the loop stops
    // at tvTotalPaymentAmount and the later one is never checked.
    missingId: {
      id = R.id.llWeightBooked;
      // llWeightBooked is found as a child by ID, so unlike the root it is a separate nested
      // layout.
      LinearLayout llWeightBooked = ViewBindings.findChildViewById(rootView, id);
      if (llWeightBooked == null) {
        break missingId;
      }

      id = R.id.tvInstallmentPaidVia;
      TextView tvInstallmentPaidVia = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPaidVia == null) {
        break missingId;
      }

      id = R.id.tvPaidInstallmentTitle;
      TextView tvPaidInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalInstallmentsPeriod;
      TextView tvTotalInstallmentsPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInstallmentsPeriod == null) {
        break missingId;
      }

      id = R.id.tvTotalPaymentAmount;
      TextView tvTotalPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvWeightBookedTitle;
      TextView tvWeightBookedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightBookedTitle == null) {
        break missingId;
      }

      id = R.id.tvWeightBookedValue;
      TextView tvWeightBookedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightBookedValue == null) {
        break missingId;
      }

      id = R.id.viewSchemeDetails;
      // viewSchemeDetails is kept as a plain View, so the lookup needs no more specific type.
      View viewSchemeDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewSchemeDetails == null) {
        break missingId;
      }

      // The root is cast last, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new RawSchemeDetailBinding((LinearLayout) rootView, llWeightBooked,
          tvInstallmentPaidVia, tvPaidInstallmentTitle, tvTotalInstallmentsPeriod,
          tvTotalPaymentAmount, tvWeightBookedTitle, tvWeightBookedValue, viewSchemeDetails);
    }
    // Reached only by a break, which gives this line the ID of the missing view; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
