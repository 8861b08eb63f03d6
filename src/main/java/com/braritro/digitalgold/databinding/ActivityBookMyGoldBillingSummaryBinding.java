/*
 * Wraps the billing summary screen's view tree in one object of typed references to its buttons,
 * checkbox, text views, list, containers and the bindings of its included sub-layouts. inflate
 * builds the tree from R.layout.activity_book_my_gold_billing_summary and passes the root to bind,
 * and callers can also call bind directly on a tree that already exists. bind looks up every
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so an instance exists only when all views are present. Once built, every reference
 * is final and points into the single tree returned by getRoot.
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

/**
 * The constructor is private, so bind is the only way to create an instance, and each field is
 * assigned once there and never changes.
 */
public final class ActivityBookMyGoldBillingSummaryBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails with a ClassCastException before any instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of an included sub-layout rather than a View, so the views inside that
   * sub-layout are reached through its own fields. bind creates it as soon as the include is
   * found.
   */
  @NonNull
  public final LayoutPopupRedeemCodeBinding BookMyGoldCode;

  @NonNull
  public final LayoutPopupPaymentSuccessBinding bookMyGoldSucces;

  @NonNull
  public final Button btnProceedToPay;

  @NonNull
  public final Button btnProceedToPayAtStore;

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
  public final LinearLayout llBookMyGoldCode;

  @NonNull
  public final LinearLayout llBookMyGoldSuccess;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final LinearLayout llJewellPoints;

  /**
   * Refers to the same object as rootView, because bind fills both from the one root view.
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

  /**
   * Only stores references. All lookup and null checking happen in bind before this runs, so every
   * argument is already non-null.
   */
  private ActivityBookMyGoldBillingSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupRedeemCodeBinding BookMyGoldCode,
      @NonNull LayoutPopupPaymentSuccessBinding bookMyGoldSucces,
      @NonNull Button btnProceedToPay, @NonNull Button btnProceedToPayAtStore,
      @NonNull CheckBox cbTNC, @NonNull LayoutAgentCodeBinding layoutAgentCode,
      @NonNull BillingSummaryBranchBinding layoutBillingSummaryBranch,
      @NonNull LayoutJewellPointsBinding layoutJewellPoints,
      @NonNull LayoutPayWithCcavenueBinding layoutPayWithCCAvenue,
      @NonNull LinearLayout llAgentCode, @NonNull LinearLayout llBookMyGoldCode,
      @NonNull LinearLayout llBookMyGoldSuccess, @NonNull LinearLayout llBranch,
      @NonNull LinearLayout llJewellPoints, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlPayWithCCAvenue, @NonNull RecyclerView rvBillingDetails,
      @NonNull TextView tvBillingSummaryTimer, @NonNull TextView tvCustomerName,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountCaption) {
    this.rootView = rootView;
    this.BookMyGoldCode = BookMyGoldCode;
    this.bookMyGoldSucces = bookMyGoldSucces;
    this.btnProceedToPay = btnProceedToPay;
    this.btnProceedToPayAtStore = btnProceedToPayAtStore;
    this.cbTNC = cbTNC;
    this.layoutAgentCode = layoutAgentCode;
    this.layoutBillingSummaryBranch = layoutBillingSummaryBranch;
    this.layoutJewellPoints = layoutJewellPoints;
    this.layoutPayWithCCAvenue = layoutPayWithCCAvenue;
    this.llAgentCode = llAgentCode;
    this.llBookMyGoldCode = llBookMyGoldCode;
    this.llBookMyGoldSuccess = llBookMyGoldSuccess;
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

  /**
   * Returns the root that every bound view lives under, which is the same object exposed as main.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes get no parent-based layout parameters, and
   * the view is not attached anywhere.
   */
  @NonNull
  public static ActivityBookMyGoldBillingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityBookMyGoldBillingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because LayoutInflater returns the parent instead of the inflated view
    // when it attaches by itself. Inflating detached keeps root as the layout's own top view,
    // while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_book_my_gold_billing_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  /**
   * Expects a tree in which every required id exists among the descendants of rootView. The
   * lookups run in field order, and the first missing id stops the search with an exception.
   */
  @NonNull
  public static ActivityBookMyGoldBillingSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only route to the failure code after it. The success path
    // returns from inside the block.
    missingId: {
      // id is set before each lookup so that on a break it still holds the id that failed. For
      // example, if cbTNC is missing, id stays equal to R.id.cbTNC and that name appears in the
      // message.
      id = R.id.BookMyGoldCode;
      View BookMyGoldCode = ViewBindings.findChildViewById(rootView, id);
      if (BookMyGoldCode == null) {
        break missingId;
      }
      // The included layout is bound at once, so a view missing inside it fails in that nested
      // bind, with its own id, before the remaining ids here are checked.
      LayoutPopupRedeemCodeBinding binding_BookMyGoldCode = LayoutPopupRedeemCodeBinding.bind(BookMyGoldCode);

      id = R.id.bookMyGoldSucces;
      View bookMyGoldSucces = ViewBindings.findChildViewById(rootView, id);
      if (bookMyGoldSucces == null) {
        break missingId;
      }
      LayoutPopupPaymentSuccessBinding binding_bookMyGoldSucces = LayoutPopupPaymentSuccessBinding.bind(bookMyGoldSucces);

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

      id = R.id.llBookMyGoldCode;
      LinearLayout llBookMyGoldCode = ViewBindings.findChildViewById(rootView, id);
      if (llBookMyGoldCode == null) {
        break missingId;
      }

      id = R.id.llBookMyGoldSuccess;
      LinearLayout llBookMyGoldSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llBookMyGoldSuccess == null) {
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

      // main is not looked up by id. It is the root itself, and this cast is the first point that
      // rejects a root that is not a RelativeLayout.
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

      // Reached only when every lookup succeeded. rootView and main receive the same object here.
      return new ActivityBookMyGoldBillingSummaryBinding((RelativeLayout) rootView,
          binding_BookMyGoldCode, binding_bookMyGoldSucces, btnProceedToPay,
          btnProceedToPayAtStore, cbTNC, binding_layoutAgentCode,
          binding_layoutBillingSummaryBranch, binding_layoutJewellPoints,
          binding_layoutPayWithCCAvenue, llAgentCode, llBookMyGoldCode, llBookMyGoldSuccess,
          llBranch, llJewellPoints, main, rlPayWithCCAvenue, rvBillingDetails,
          tvBillingSummaryTimer, tvCustomerName, tvTotalAmount, tvTotalAmountCaption);
    }
    // getResourceName turns the int id into its full package:id/entry form. For example, a missing
    // tvTotalAmount yields a message that ends with the package name followed by
    // :id/tvTotalAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
