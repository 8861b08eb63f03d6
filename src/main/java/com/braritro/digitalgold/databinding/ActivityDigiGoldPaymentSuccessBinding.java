/*
 * Gives typed access to the views of activity_digi_gold_payment_success: two buttons, a
 * billing-details list and a set of text views. inflate builds the layout and passes its root to
 * bind. bind checks each required id in turn and throws with the name of the first one missing.
 * Otherwise it wraps all of them in a new instance whose root is the layout's LinearLayout. There
 * are no included layouts, so every field is a view found directly under the root.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

/**
 * An immutable holder built only by bind through the private constructor. Each reference stays
 * fixed for the life of the instance.
 */
public final class ActivityDigiGoldPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeaseYourGold;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RecyclerView rvBillingDetails;

  @NonNull
  public final TextView tvClickHereToKnowMore;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDownloadInvoice;

  @NonNull
  public final TextView tvLeaseBenefits;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvPurchaseSuccessfulText;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountCaption;

  @NonNull
  public final TextView tvTransactionId;

  @NonNull
  public final TextView tvTransactionIdTitle;

  @NonNull
  public final TextView tvTransactionStatusText;

  @NonNull
  public final TextView tvWalletMsg;

  /**
   * Only stores what bind has already found and checked for null, in the same order as the field
   * list.
   */
  private ActivityDigiGoldPaymentSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeaseYourGold, @NonNull Button btnOk, @NonNull RecyclerView rvBillingDetails, @NonNull TextView tvClickHereToKnowMore, @NonNull TextView tvCustomerName, @NonNull TextView tvDownloadInvoice, @NonNull TextView tvLeaseBenefits, @NonNull TextView tvPartyName, @NonNull TextView tvPurchaseSuccessfulText, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountCaption, @NonNull TextView tvTransactionId, @NonNull TextView tvTransactionIdTitle, @NonNull TextView tvTransactionStatusText, @NonNull TextView tvWalletMsg) {
    this.rootView = rootView;
    this.btnLeaseYourGold = btnLeaseYourGold;
    this.btnOk = btnOk;
    this.rvBillingDetails = rvBillingDetails;
    this.tvClickHereToKnowMore = tvClickHereToKnowMore;
    this.tvCustomerName = tvCustomerName;
    this.tvDownloadInvoice = tvDownloadInvoice;
    this.tvLeaseBenefits = tvLeaseBenefits;
    this.tvPartyName = tvPartyName;
    this.tvPurchaseSuccessfulText = tvPurchaseSuccessfulText;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountCaption = tvTotalAmountCaption;
    this.tvTransactionId = tvTransactionId;
    this.tvTransactionIdTitle = tvTransactionIdTitle;
    this.tvTransactionStatusText = tvTransactionStatusText;
    this.tvWalletMsg = tvWalletMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigiGoldPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigiGoldPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the layout's own view and not
    // parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.activity_digi_gold_payment_success, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigiGoldPaymentSuccessBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it still holds the id whose lookup failed.
    int id;
    missingId: {
      id = R.id.btnLeaseYourGold;
      Button btnLeaseYourGold = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaseYourGold == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.rvBillingDetails;
      RecyclerView rvBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvBillingDetails == null) {
        break missingId;
      }

      id = R.id.tvClickHereToKnowMore;
      TextView tvClickHereToKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvClickHereToKnowMore == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDownloadInvoice;
      TextView tvDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.tvLeaseBenefits;
      TextView tvLeaseBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseBenefits == null) {
        break missingId;
      }

      id = R.id.tvPartyName;
      TextView tvPartyName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tvPurchaseSuccessfulText;
      TextView tvPurchaseSuccessfulText = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseSuccessfulText == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountCaption;
      TextView tvTotalAmountCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountCaption == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      id = R.id.tvTransactionIdTitle;
      TextView tvTransactionIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionIdTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionStatusText;
      TextView tvTransactionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatusText == null) {
        break missingId;
      }

      id = R.id.tvWalletMsg;
      TextView tvWalletMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMsg == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityDigiGoldPaymentSuccessBinding((LinearLayout) rootView, btnLeaseYourGold, btnOk, rvBillingDetails, tvClickHereToKnowMore, tvCustomerName, tvDownloadInvoice, tvLeaseBenefits, tvPartyName, tvPurchaseSuccessfulText, tvTotalAmount, tvTotalAmountCaption, tvTransactionId, tvTransactionIdTitle, tvTransactionStatusText, tvWalletMsg);
    }
    // For example, if only tvWalletMsg is absent, all fourteen earlier lookups pass and the
    // message ends with tvWalletMsg's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
