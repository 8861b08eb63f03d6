/*
 * Binds the activity_gold_sipdetails layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order, wraps the three included sub-layouts in their own binding objects, and creates one holder
 * whose public final fields replace repeated findViewById calls. Lookups run once, and the first
 * missing view ends bind with a NullPointerException naming its id, so a holder is never built
 * with an empty field. getRoot hands back the tree to be shown or added to a parent.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

/**
 * Every field is set once in the private constructor and never reassigned, so the references stay
 * tied to the one inflated tree.
 */
public final class ActivityGoldSipdetailsBinding implements ViewBinding {
  /**
   * Same object as main, because bind casts the same rootView for both arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over an included layout rather than a View; reach the popup's own views
   * through its fields, and its root through its getRoot.
   */
  @NonNull
  public final LayoutPopupRedeemCodeBinding GoldSipCode;

  @NonNull
  public final LayoutPopupPaymentSuccessBinding GoldSipsucces;

  @NonNull
  public final Button btnEnableAutoPay;

  @NonNull
  public final Button btnProceedToPay;

  @NonNull
  public final Button btnRedeemGoldSip;

  @NonNull
  public final ImageView ivRedeemed;

  /**
   * Also a nested binding: its root is found by id in this layout, and its inner views come from
   * BillingSummaryBranchBinding.bind.
   */
  @NonNull
  public final BillingSummaryBranchBinding layoutCurrentBillingSummaryBranch;

  @NonNull
  public final LinearLayout llBranchForCurrent;

  @NonNull
  public final LinearLayout llCurrentPlanPayment;

  @NonNull
  public final LinearLayout llEnableAutoPayRedeem;

  @NonNull
  public final LinearLayout llGoldSIPCode;

  @NonNull
  public final LinearLayout llGoldSIPSuccess;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView rvSchemeDetails;

  @NonNull
  public final RecyclerView rvSipDetails;

  @NonNull
  public final TextView tvInstallmentSummary;

  @NonNull
  public final TextView tvInvestInAmountGoldText;

  @NonNull
  public final TextView tvRedeemedText;

  @NonNull
  public final TextView tvSipSummary;

  @NonNull
  public final TextView tvTotalAmountCaptionCurrent;

  @NonNull
  public final TextView tvTotalAmountCurrent;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityGoldSipdetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupRedeemCodeBinding GoldSipCode,
      @NonNull LayoutPopupPaymentSuccessBinding GoldSipsucces, @NonNull Button btnEnableAutoPay,
      @NonNull Button btnProceedToPay, @NonNull Button btnRedeemGoldSip,
      @NonNull ImageView ivRedeemed, @NonNull BillingSummaryBranchBinding layoutCurrentBillingSummaryBranch,
      @NonNull LinearLayout llBranchForCurrent, @NonNull LinearLayout llCurrentPlanPayment,
      @NonNull LinearLayout llEnableAutoPayRedeem, @NonNull LinearLayout llGoldSIPCode,
      @NonNull LinearLayout llGoldSIPSuccess, @NonNull RelativeLayout main,
      @NonNull RecyclerView rvSchemeDetails, @NonNull RecyclerView rvSipDetails,
      @NonNull TextView tvInstallmentSummary, @NonNull TextView tvInvestInAmountGoldText,
      @NonNull TextView tvRedeemedText, @NonNull TextView tvSipSummary,
      @NonNull TextView tvTotalAmountCaptionCurrent, @NonNull TextView tvTotalAmountCurrent) {
    this.rootView = rootView;
    this.GoldSipCode = GoldSipCode;
    this.GoldSipsucces = GoldSipsucces;
    this.btnEnableAutoPay = btnEnableAutoPay;
    this.btnProceedToPay = btnProceedToPay;
    this.btnRedeemGoldSip = btnRedeemGoldSip;
    this.ivRedeemed = ivRedeemed;
    this.layoutCurrentBillingSummaryBranch = layoutCurrentBillingSummaryBranch;
    this.llBranchForCurrent = llBranchForCurrent;
    this.llCurrentPlanPayment = llCurrentPlanPayment;
    this.llEnableAutoPayRedeem = llEnableAutoPayRedeem;
    this.llGoldSIPCode = llGoldSIPCode;
    this.llGoldSIPSuccess = llGoldSIPSuccess;
    this.main = main;
    this.rvSchemeDetails = rvSchemeDetails;
    this.rvSipDetails = rvSipDetails;
    this.tvInstallmentSummary = tvInstallmentSummary;
    this.tvInvestInAmountGoldText = tvInvestInAmountGoldText;
    this.tvRedeemedText = tvRedeemedText;
    this.tvSipSummary = tvSipSummary;
    this.tvTotalAmountCaptionCurrent = tvTotalAmountCaptionCurrent;
    this.tvTotalAmountCurrent = tvTotalAmountCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldSipdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no LayoutParams built from the layout's own
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldSipdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that bind runs on the fresh root; a given parent
    // still lets the inflater build LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_gold_sipdetails, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldSipdetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block to the throw below it; only the return at
    // the end leaves the method normally.
    missingId: {
      id = R.id.GoldSipCode;
      // findChildViewById searches the root's descendants, not the root itself.
      View GoldSipCode = ViewBindings.findChildViewById(rootView, id);
      // Included layouts use a positive test and nesting instead of break; a null still falls
      // through every closing brace to the throw, with id naming the include.
      if (GoldSipCode != null) {
        // The include is bound at once, before any later id here is checked, so anything its own
        // bind throws surfaces first.
        LayoutPopupRedeemCodeBinding binding_GoldSipCode = LayoutPopupRedeemCodeBinding.bind(GoldSipCode);
        id = R.id.GoldSipsucces;
        View GoldSipsucces = ViewBindings.findChildViewById(rootView, id);
        if (GoldSipsucces != null) {
          LayoutPopupPaymentSuccessBinding binding_GoldSipsucces = LayoutPopupPaymentSuccessBinding.bind(GoldSipsucces);
          id = R.id.btnEnableAutoPay;
          // The generic result is cast to Button by the assignment, so a view of another type
          // under this id throws ClassCastException rather than breaking out.
          Button btnEnableAutoPay = ViewBindings.findChildViewById(rootView, id);
          if (btnEnableAutoPay == null) {
            break missingId;
          }

          id = R.id.btnProceedToPay;
          Button btnProceedToPay = ViewBindings.findChildViewById(rootView, id);
          if (btnProceedToPay == null) {
            break missingId;
          }

          id = R.id.btnRedeemGoldSip;
          Button btnRedeemGoldSip = ViewBindings.findChildViewById(rootView, id);
          if (btnRedeemGoldSip == null) {
            break missingId;
          }

          id = R.id.ivRedeemed;
          ImageView ivRedeemed = ViewBindings.findChildViewById(rootView, id);
          if (ivRedeemed == null) {
            break missingId;
          }

          id = R.id.layoutCurrentBillingSummaryBranch;
          View layoutCurrentBillingSummaryBranch = ViewBindings.findChildViewById(rootView, id);
          if (layoutCurrentBillingSummaryBranch != null) {
            BillingSummaryBranchBinding binding_layoutCurrentBillingSummaryBranch = BillingSummaryBranchBinding.bind(layoutCurrentBillingSummaryBranch);
            id = R.id.llBranchForCurrent;
            LinearLayout llBranchForCurrent = ViewBindings.findChildViewById(rootView, id);
            if (llBranchForCurrent == null) {
              break missingId;
            }

            id = R.id.llCurrentPlanPayment;
            LinearLayout llCurrentPlanPayment = ViewBindings.findChildViewById(rootView, id);
            if (llCurrentPlanPayment == null) {
              break missingId;
            }

            id = R.id.llEnableAutoPayRedeem;
            LinearLayout llEnableAutoPayRedeem = ViewBindings.findChildViewById(rootView, id);
            if (llEnableAutoPayRedeem == null) {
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

            // Cast rather than looked up, so id keeps its previous value; a root that is not a
            // RelativeLayout throws ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.rvSchemeDetails;
            RecyclerView rvSchemeDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvSchemeDetails == null) {
              break missingId;
            }

            id = R.id.rvSipDetails;
            RecyclerView rvSipDetails = ViewBindings.findChildViewById(rootView, id);
            if (rvSipDetails == null) {
              break missingId;
            }

            id = R.id.tvInstallmentSummary;
            TextView tvInstallmentSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvInstallmentSummary == null) {
              break missingId;
            }

            id = R.id.tvInvestInAmountGoldText;
            TextView tvInvestInAmountGoldText = ViewBindings.findChildViewById(rootView, id);
            if (tvInvestInAmountGoldText == null) {
              break missingId;
            }

            id = R.id.tvRedeemedText;
            TextView tvRedeemedText = ViewBindings.findChildViewById(rootView, id);
            if (tvRedeemedText == null) {
              break missingId;
            }

            id = R.id.tvSipSummary;
            TextView tvSipSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvSipSummary == null) {
              break missingId;
            }

            id = R.id.tvTotalAmountCaptionCurrent;
            TextView tvTotalAmountCaptionCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmountCaptionCurrent == null) {
              break missingId;
            }

            id = R.id.tvTotalAmountCurrent;
            TextView tvTotalAmountCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmountCurrent == null) {
              break missingId;
            }

            // Reached only when all twenty lookups succeeded; rootView is cast again for the
            // private root field.
            return new ActivityGoldSipdetailsBinding((RelativeLayout) rootView, binding_GoldSipCode,
                binding_GoldSipsucces, btnEnableAutoPay, btnProceedToPay, btnRedeemGoldSip,
                ivRedeemed, binding_layoutCurrentBillingSummaryBranch, llBranchForCurrent,
                llCurrentPlanPayment, llEnableAutoPayRedeem, llGoldSIPCode, llGoldSIPSuccess, main,
                rvSchemeDetails, rvSipDetails, tvInstallmentSummary, tvInvestInAmountGoldText,
                tvRedeemedText, tvSipSummary, tvTotalAmountCaptionCurrent, tvTotalAmountCurrent);
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // rvSipDetails is absent, id still holds R.id.rvSipDetails and the message ends with that
    // entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure shows up at bind time instead of at some later use of an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
