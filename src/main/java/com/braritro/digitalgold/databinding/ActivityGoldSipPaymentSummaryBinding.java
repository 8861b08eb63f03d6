/*
 * Binds the activity_gold_sip_payment_summary layout, whose root is a RelativeLayout, to typed
 * fields for its buttons, check box, list, text views and containers. It also holds four nested
 * bindings for included sub-layouts. For each include, bind finds the include's root view by id
 * and passes it to that layout's own bind, so the nested bindings are built first and can fail
 * with their own missing-view error. inflate always goes through bind, and only a complete set of
 * views reaches the private constructor. All fields are final and set once.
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

public final class ActivityGoldSipPaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the view with id GoldSipCode. Its child views are reached through this
   * object's fields, not through this class.
   */
  @NonNull
  public final LayoutPopupRedeemCodeBinding GoldSipCode;

  @NonNull
  public final LayoutPopupPaymentSuccessBinding GoldSipsucces;

  @NonNull
  public final Button btnProceedToPay;

  @NonNull
  public final Button btnProceedToPayAtStore;

  @NonNull
  public final CheckBox cbTNC;

  /**
   * A nested binding built from the included layout's root during bind. The inner views come from
   * LayoutAgentCodeBinding's own lookups.
   */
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
  public final LinearLayout llGoldSIPCode;

  @NonNull
  public final LinearLayout llGoldSIPSuccess;

  @NonNull
  public final LinearLayout llJewellPoints;

  /**
   * The root itself, cast without a lookup, so main and rootView are always the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlPayWithCCAvenue;

  @NonNull
  public final RecyclerView rvBillingDetails;

  @NonNull
  public final TextView tvSchemeName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountCaption;

  /**
   * Private, so only bind creates instances, after every view and nested binding has been found.
   */
  private ActivityGoldSipPaymentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupRedeemCodeBinding GoldSipCode,
      @NonNull LayoutPopupPaymentSuccessBinding GoldSipsucces, @NonNull Button btnProceedToPay,
      @NonNull Button btnProceedToPayAtStore, @NonNull CheckBox cbTNC,
      @NonNull LayoutAgentCodeBinding layoutAgentCode,
      @NonNull BillingSummaryBranchBinding layoutBillingSummaryBranch,
      @NonNull LayoutJewellPointsBinding layoutJewellPoints,
      @NonNull LayoutPayWithCcavenueBinding layoutPayWithCCAvenue,
      @NonNull LinearLayout llAgentCode, @NonNull LinearLayout llBranch,
      @NonNull LinearLayout llGoldSIPCode, @NonNull LinearLayout llGoldSIPSuccess,
      @NonNull LinearLayout llJewellPoints, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlPayWithCCAvenue, @NonNull RecyclerView rvBillingDetails,
      @NonNull TextView tvSchemeName, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountCaption) {
    this.rootView = rootView;
    this.GoldSipCode = GoldSipCode;
    this.GoldSipsucces = GoldSipsucces;
    this.btnProceedToPay = btnProceedToPay;
    this.btnProceedToPayAtStore = btnProceedToPayAtStore;
    this.cbTNC = cbTNC;
    this.layoutAgentCode = layoutAgentCode;
    this.layoutBillingSummaryBranch = layoutBillingSummaryBranch;
    this.layoutJewellPoints = layoutJewellPoints;
    this.layoutPayWithCCAvenue = layoutPayWithCCAvenue;
    this.llAgentCode = llAgentCode;
    this.llBranch = llBranch;
    this.llGoldSIPCode = llGoldSIPCode;
    this.llGoldSIPSuccess = llGoldSIPSuccess;
    this.llJewellPoints = llJewellPoints;
    this.main = main;
    this.rlPayWithCCAvenue = rlPayWithCCAvenue;
    this.rvBillingDetails = rvBillingDetails;
    this.tvSchemeName = tvSchemeName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountCaption = tvTotalAmountCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left unattached.
   */
  @NonNull
  public static ActivityGoldSipPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params while attachToRoot stays false; attaching happens
   * solely through addView below, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityGoldSipPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gold_sip_payment_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first absent id stops all the rest.
   */
  @NonNull
  public static ActivityGoldSipPaymentSummaryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is set before each lookup so a break leaves it naming the failed view. Example: if only
    // layoutJewellPoints is absent, the two earlier nested bindings and the earlier plain views
    // are built and then discarded. id stays at R.id.layoutJewellPoints and the exception names
    // it.
    missingId: {
      id = R.id.GoldSipCode;
      // Found as a plain View because only the include's root is needed here. The typed access
      // comes from the nested bind call.
      View GoldSipCode = ViewBindings.findChildViewById(rootView, id);
      if (GoldSipCode == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a view missing inside the included layout throws from
      // that class with its own id, before any of the outer lookups that follow.
      LayoutPopupRedeemCodeBinding binding_GoldSipCode = LayoutPopupRedeemCodeBinding.bind(GoldSipCode);

      id = R.id.GoldSipsucces;
      View GoldSipsucces = ViewBindings.findChildViewById(rootView, id);
      if (GoldSipsucces == null) {
        break missingId;
      }
      LayoutPopupPaymentSuccessBinding binding_GoldSipsucces = LayoutPopupPaymentSuccessBinding.bind(GoldSipsucces);

      id = R.id.btnProceedToPay;
      Button btnProceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToPay == null) {
        break missingId;
      }

      id = R.id.btnProceedToPayAtStore;
      Button btnProceedToPayAtStore = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToPayAtStore == null) {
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

      id = R.id.llGoldSIPCode;
      LinearLayout llGoldSIPCode = ViewBindings.findChildViewById(rootView, id);
      if (llGoldSIPCode == null) {
        break missingId;
      }

      id = R.id.llGoldSIPSuccess;
      LinearLayout llGoldSIPSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llGoldSIPSuccess == null) {
        break missingId;
      }

      id = R.id.llJewellPoints;
      LinearLayout llJewellPoints = ViewBindings.findChildViewById(rootView, id);
      if (llJewellPoints == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException only after every earlier view was found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rlPayWithCCAvenue;
      RelativeLayout rlPayWithCCAvenue = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWithCCAvenue == null) {
        break missingId;
      }

      id = R.id.rvBillingDetails;
      // Only located here; this class sets no adapter or layout manager on the list.
      RecyclerView rvBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvBillingDetails == null) {
        break missingId;
      }

      id = R.id.tvSchemeName;
      TextView tvSchemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeName == null) {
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

      // The root is cast again for the rootView argument, matching main. Arguments are positional,
      // and the five LinearLayout parameters in a row would accept a swapped order without a
      // compile error.
      return new ActivityGoldSipPaymentSummaryBinding((RelativeLayout) rootView, binding_GoldSipCode,
          binding_GoldSipsucces, btnProceedToPay, btnProceedToPayAtStore, cbTNC,
          binding_layoutAgentCode, binding_layoutBillingSummaryBranch, binding_layoutJewellPoints,
          binding_layoutPayWithCCAvenue, llAgentCode, llBranch, llGoldSIPCode, llGoldSIPSuccess,
          llJewellPoints, main, rlPayWithCCAvenue, rvBillingDetails, tvSchemeName, tvTotalAmount,
          tvTotalAmountCaption);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
