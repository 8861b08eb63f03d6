/*
 * Binds the activity_ecom_payment_success layout, whose root is a RelativeLayout, to typed fields
 * for its button, two lists and its text views. inflate builds the tree and calls bind. bind finds
 * every required child by id, stops at the first one absent and throws with that id's resource
 * name. The root is exposed twice, through getRoot and through the main field, and both refer to
 * the same object.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

/**
 * Typed references to the views of activity_ecom_payment_success, looked up once in bind.
 */
public final class ActivityEcomPaymentSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same reference in main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Not looked up by id: bind stores the root view itself in this field.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvOrderDetails;

  @NonNull
  public final RecyclerView rvPaymentDetails;

  @NonNull
  public final TextView tvDownloadInvoice;

  @NonNull
  public final TextView tvInclusiveTaxes;

  @NonNull
  public final TextView tvOrderDetailsTitle;

  @NonNull
  public final TextView tvPaymentDetailsTitle;

  @NonNull
  public final TextView tvPaymentStatusText;

  @NonNull
  public final TextView tvTotalAmountPaid;

  @NonNull
  public final TextView tvTotalAmountPaidTitle;

  @NonNull
  public final TextView tvTransactionStatusText;

  /**
   * Only stores references that bind has already checked, so it performs no validation of its own.
   */
  private ActivityEcomPaymentSuccessBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk, @NonNull RelativeLayout main, @NonNull RecyclerView rvOrderDetails, @NonNull RecyclerView rvPaymentDetails, @NonNull TextView tvDownloadInvoice, @NonNull TextView tvInclusiveTaxes, @NonNull TextView tvOrderDetailsTitle, @NonNull TextView tvPaymentDetailsTitle, @NonNull TextView tvPaymentStatusText, @NonNull TextView tvTotalAmountPaid, @NonNull TextView tvTotalAmountPaidTitle, @NonNull TextView tvTransactionStatusText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.main = main;
    this.rvOrderDetails = rvOrderDetails;
    this.rvPaymentDetails = rvPaymentDetails;
    this.tvDownloadInvoice = tvDownloadInvoice;
    this.tvInclusiveTaxes = tvInclusiveTaxes;
    this.tvOrderDetailsTitle = tvOrderDetailsTitle;
    this.tvPaymentDetailsTitle = tvPaymentDetailsTitle;
    this.tvPaymentStatusText = tvPaymentStatusText;
    this.tvTotalAmountPaid = tvTotalAmountPaid;
    this.tvTotalAmountPaidTitle = tvTotalAmountPaidTitle;
    this.tvTransactionStatusText = tvTransactionStatusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcomPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcomPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is done by hand below, so the root handed to bind is
    // the layout's own view rather than parent.
    View root = inflater.inflate(R.layout.activity_ecom_payment_success, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcomPaymentSuccessBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, so id is left unchanged. If the root is
      // not a RelativeLayout, this cast throws ClassCastException after btnOk has been found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvOrderDetails;
      RecyclerView rvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetails == null) {
        break missingId;
      }

      id = R.id.rvPaymentDetails;
      RecyclerView rvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvDownloadInvoice;
      TextView tvDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.tvInclusiveTaxes;
      TextView tvInclusiveTaxes = ViewBindings.findChildViewById(rootView, id);
      if (tvInclusiveTaxes == null) {
        break missingId;
      }

      id = R.id.tvOrderDetailsTitle;
      TextView tvOrderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetailsTitle;
      TextView tvPaymentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusText;
      TextView tvPaymentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatusText == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountPaid;
      TextView tvTotalAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountPaidTitle;
      TextView tvTotalAmountPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountPaidTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionStatusText;
      TextView tvTransactionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatusText == null) {
        break missingId;
      }

      // Reached only after all eleven id lookups pass. Casting the root again gives rootView, the
      // same object already held in main.
      return new ActivityEcomPaymentSuccessBinding((RelativeLayout) rootView, btnOk, main, rvOrderDetails, rvPaymentDetails, tvDownloadInvoice, tvInclusiveTaxes, tvOrderDetailsTitle, tvPaymentDetailsTitle, tvPaymentStatusText, tvTotalAmountPaid, tvTotalAmountPaidTitle, tvTransactionStatusText);
    }
    // For example, with tvInclusiveTaxes absent, btnOk and both lists are found first, and the
    // message then names tvInclusiveTaxes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
