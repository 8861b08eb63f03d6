/*
 * Holds typed references to every view in the billing summary layout, so callers need no
 * findViewById calls of their own. Callers get a binding from inflate or bind. bind looks up each
 * required child by ID and wraps the four included sub-layouts in their own binding classes. It
 * fails fast with a NullPointerException that names the first missing ID. All references are final
 * and set once in the private constructor.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityBillingSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public field main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceedToPay;

  @NonNull
  public final CheckBox cbTNC;

  @NonNull
  public final LayoutAgentCodeBinding layoutAgentCode;

  @NonNull
  public final BillingSummaryBranchBinding layoutBillingSummaryBranch;

  @NonNull
  public final LayoutJewellPointsBinding layoutJewellPoints;

  @NonNull
  public final LayoutPayWithCcavenueBinding layoutPayWithCCAvenue;

  @NonNull
  public final LinearLayout llAgentCode;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final LinearLayout llJewellPoints;

  /**
   * The layout's root itself, not a child found by ID, so it is identical to rootView.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlPayWithCCAvenue;

  @NonNull
  public final RecyclerView rvBillingDetails;

  @NonNull
  public final TextView tvBillingSummaryTimer;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountCaption;

  private ActivityBillingSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceedToPay, @NonNull CheckBox cbTNC,
      @NonNull LayoutAgentCodeBinding layoutAgentCode,
      @NonNull BillingSummaryBranchBinding layoutBillingSummaryBranch,
      @NonNull LayoutJewellPointsBinding layoutJewellPoints,
      @NonNull LayoutPayWithCcavenueBinding layoutPayWithCCAvenue, @NonNull LinearLayout llAgentCode,
      @NonNull LinearLayout llBranch, @NonNull LinearLayout llJewellPoints,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlPayWithCCAvenue,
      @NonNull RecyclerView rvBillingDetails, @NonNull TextView tvBillingSummaryTimer,
      @NonNull TextView tvCustomerName, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountCaption) {
    this.rootView = rootView;
    this.btnProceedToPay = btnProceedToPay;
    this.cbTNC = cbTNC;
    this.layoutAgentCode = layoutAgentCode;
    this.layoutBillingSummaryBranch = layoutBillingSummaryBranch;
    this.layoutJewellPoints = layoutJewellPoints;
    this.layoutPayWithCCAvenue = layoutPayWithCCAvenue;
    this.llAgentCode = llAgentCode;
    this.llBranch = llBranch;
    this.llJewellPoints = llJewellPoints;
    this.main = main;
    this.rlPayWithCCAvenue = rlPayWithCCAvenue;
    this.rvBillingDetails = rvBillingDetails;
    this.tvBillingSummaryTimer = tvBillingSummaryTimer;
    this.tvCustomerName = tvCustomerName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountCaption = tvTotalAmountCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the root View is returned rather than the parent. When
    // attachToParent is true, the root is added by hand below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_billing_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding is valid only for this root; a later inflate creates new views and a
    // new binding.
    return bind(root);
  }

  @NonNull
  public static ActivityBillingSummaryBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID about to be searched. After a break out of
    // missingId, it therefore still holds the ID that was not found, which the exception message
    // uses.
    int id;
    missingId: {
      id = R.id.btnProceedToPay;
      Button btnProceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToPay == null) {
        break missingId;
      }

      id = R.id.cbTNC;
      CheckBox cbTNC = ViewBindings.findChildViewById(rootView, id);
      if (cbTNC == null) {
        break missingId;
      }

      id = R.id.layoutAgentCode;
      // Included layouts are first found as plain Views and then passed to their own bind. That
      // inner bind can throw its own missing-view exception, which carries the inner ID rather
      // than this one.
      View layoutAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentCode == null) {
        break missingId;
      }
      LayoutAgentCodeBinding binding_layoutAgentCode = LayoutAgentCodeBinding.bind(layoutAgentCode);

      id = R.id.layoutBillingSummaryBranch;
      View layoutBillingSummaryBranch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingSummaryBranch == null) {
        break missingId;
      }
      BillingSummaryBranchBinding binding_layoutBillingSummaryBranch = BillingSummaryBranchBinding.bind(layoutBillingSummaryBranch);

      id = R.id.layoutJewellPoints;
      View layoutJewellPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutJewellPoints == null) {
        break missingId;
      }
      LayoutJewellPointsBinding binding_layoutJewellPoints = LayoutJewellPointsBinding.bind(layoutJewellPoints);

      id = R.id.layoutPayWithCCAvenue;
      View layoutPayWithCCAvenue = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWithCCAvenue == null) {
        break missingId;
      }
      LayoutPayWithCcavenueBinding binding_layoutPayWithCCAvenue = LayoutPayWithCcavenueBinding.bind(layoutPayWithCCAvenue);

      id = R.id.llAgentCode;
      LinearLayout llAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (llAgentCode == null) {
        break missingId;
      }

      id = R.id.llBranch;
      LinearLayout llBranch = ViewBindings.findChildViewById(rootView, id);
      if (llBranch == null) {
        break missingId;
      }

      id = R.id.llJewellPoints;
      LinearLayout llJewellPoints = ViewBindings.findChildViewById(rootView, id);
      if (llJewellPoints == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is taken by
      // a cast. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rlPayWithCCAvenue;
      RelativeLayout rlPayWithCCAvenue = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWithCCAvenue == null) {
        break missingId;
      }

      id = R.id.rvBillingDetails;
      RecyclerView rvBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvBillingDetails == null) {
        break missingId;
      }

      id = R.id.tvBillingSummaryTimer;
      TextView tvBillingSummaryTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingSummaryTimer == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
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

      // Reached only when every lookup succeeded, in the fixed order above. If several views are
      // missing, only the first one in that order is reported.
      return new ActivityBillingSummaryBinding((RelativeLayout) rootView, btnProceedToPay, cbTNC,
          binding_layoutAgentCode, binding_layoutBillingSummaryBranch, binding_layoutJewellPoints,
          binding_layoutPayWithCCAvenue, llAgentCode, llBranch, llJewellPoints, main,
          rlPayWithCCAvenue, rvBillingDetails, tvBillingSummaryTimer, tvCustomerName, tvTotalAmount,
          tvTotalAmountCaption);
    }
    // getResourceName returns the full "package:type/entry" form, such as
    // com.braritro.digitalgold:id/cbTNC when the check box is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
