/*
 * Gives typed access to the views of R.layout.activity_digi_gold_sip_billing_summary, including
 * three included sub-layouts, each wrapped in its own binding object. inflate builds the tree and
 * passes its root to bind. bind looks up each required view by ID in order, stops at the first
 * absent one, and otherwise hands every reference to the constructor. For an included layout, bind
 * first finds the include's root view and then delegates to that layout's own bind, so the
 * children inside it are checked there and not here. The root must be a RelativeLayout.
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

public final class ActivityDigiGoldSipBillingSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view: it is built over the included root found under the
   * autoPaySuccess ID, and its own fields reach that layout's views.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding autoPaySuccess;

  @NonNull
  public final Button btnProceedToEnableAutoPay;

  @NonNull
  public final CheckBox cbTNC;

  @NonNull
  public final LayoutAgentCodeBinding layoutAgentCode;

  @NonNull
  public final BillingSummaryBranchBinding layoutBillingSummaryBranch;

  @NonNull
  public final LinearLayout llAgentCode;

  @NonNull
  public final LinearLayout llAutoPaySuccess;

  @NonNull
  public final LinearLayout llBranch;

  /**
   * Same object as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvBillingDetails;

  @NonNull
  public final TextView tvBillingSummaryHeader;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvNextDueDayDesc;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountCaption;

  /**
   * Private and purely positional: bind must pass its arguments in this order, because two
   * arguments of the same type in swapped places would compile silently.
   */
  private ActivityDigiGoldSipBillingSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupPaymentSuccessBinding autoPaySuccess,
      @NonNull Button btnProceedToEnableAutoPay, @NonNull CheckBox cbTNC,
      @NonNull LayoutAgentCodeBinding layoutAgentCode,
      @NonNull BillingSummaryBranchBinding layoutBillingSummaryBranch,
      @NonNull LinearLayout llAgentCode, @NonNull LinearLayout llAutoPaySuccess,
      @NonNull LinearLayout llBranch, @NonNull RelativeLayout main,
      @NonNull RecyclerView rvBillingDetails, @NonNull TextView tvBillingSummaryHeader,
      @NonNull TextView tvCustomerName, @NonNull TextView tvNextDueDayDesc,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountCaption) {
    this.rootView = rootView;
    this.autoPaySuccess = autoPaySuccess;
    this.btnProceedToEnableAutoPay = btnProceedToEnableAutoPay;
    this.cbTNC = cbTNC;
    this.layoutAgentCode = layoutAgentCode;
    this.layoutBillingSummaryBranch = layoutBillingSummaryBranch;
    this.llAgentCode = llAgentCode;
    this.llAutoPaySuccess = llAutoPaySuccess;
    this.llBranch = llBranch;
    this.main = main;
    this.rvBillingDetails = rvBillingDetails;
    this.tvBillingSummaryHeader = tvBillingSummaryHeader;
    this.tvCustomerName = tvCustomerName;
    this.tvNextDueDayDesc = tvNextDueDayDesc;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountCaption = tvTotalAmountCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigiGoldSipBillingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigiGoldSipBillingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned and bound. parent
    // is still passed so the root's layout params suit that parent.
    View root = inflater.inflate(R.layout.activity_digi_gold_sip_billing_summary, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null. Adding happens
      // before bind, so a bind failure leaves the view already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each ID in declaration order and reports the first one missing. The included layouts
   * are bound as soon as their root is found, before the later lookups run.
   */
  @NonNull
  public static ActivityDigiGoldSipBillingSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.autoPaySuccess;
      // Fetched as a plain View because it is only handed to the nested binding below.
      View autoPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (autoPaySuccess == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before a
      // later missing view here is checked, and it does not go through the missingId block.
      LayoutPopupPaymentSuccessBinding binding_autoPaySuccess = LayoutPopupPaymentSuccessBinding.bind(autoPaySuccess);

      id = R.id.btnProceedToEnableAutoPay;
      Button btnProceedToEnableAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToEnableAutoPay == null) {
        break missingId;
      }

      id = R.id.cbTNC;
      CheckBox cbTNC = ViewBindings.findChildViewById(rootView, id);
      if (cbTNC == null) {
        break missingId;
      }

      id = R.id.layoutAgentCode;
      View layoutAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgentCode == null) {
        break missingId;
      }
      // Same pattern as autoPaySuccess: the include's root is found first, then its own binding is
      // built over it.
      LayoutAgentCodeBinding binding_layoutAgentCode = LayoutAgentCodeBinding.bind(layoutAgentCode);

      id = R.id.layoutBillingSummaryBranch;
      View layoutBillingSummaryBranch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingSummaryBranch == null) {
        break missingId;
      }
      // The last nested bind; after this point only plain views remain to be checked.
      BillingSummaryBranchBinding binding_layoutBillingSummaryBranch = BillingSummaryBranchBinding.bind(layoutBillingSummaryBranch);

      id = R.id.llAgentCode;
      LinearLayout llAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (llAgentCode == null) {
        break missingId;
      }

      id = R.id.llAutoPaySuccess;
      LinearLayout llAutoPaySuccess = ViewBindings.findChildViewById(rootView, id);
      if (llAutoPaySuccess == null) {
        break missingId;
      }

      id = R.id.llBranch;
      LinearLayout llBranch = ViewBindings.findChildViewById(rootView, id);
      if (llBranch == null) {
        break missingId;
      }

      // No lookup is needed for the root; if it is not a RelativeLayout, this cast throws
      // ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rvBillingDetails;
      RecyclerView rvBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvBillingDetails == null) {
        break missingId;
      }

      id = R.id.tvBillingSummaryHeader;
      TextView tvBillingSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingSummaryHeader == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvNextDueDayDesc;
      TextView tvNextDueDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDueDayDesc == null) {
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

      // Reached only when every lookup and nested bind above succeeded, so no field is null.
      return new ActivityDigiGoldSipBillingSummaryBinding((RelativeLayout) rootView,
          binding_autoPaySuccess, btnProceedToEnableAutoPay, cbTNC, binding_layoutAgentCode,
          binding_layoutBillingSummaryBranch, llAgentCode, llAutoPaySuccess, llBranch, main,
          rvBillingDetails, tvBillingSummaryHeader, tvCustomerName, tvNextDueDayDesc,
          tvTotalAmount, tvTotalAmountCaption);
    }
    // Runs only after a break, when id holds the first ID that failed; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
