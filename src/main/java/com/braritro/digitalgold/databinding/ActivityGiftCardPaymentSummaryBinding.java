/*
 * Resolves the views of the activity_gift_card_payment_summary layout once and keeps them in final
 * fields, so callers reach them without repeated lookups. inflate builds the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind finds each required view in a fixed order
 * and wraps included layouts in their own binding classes. It calls the private constructor only
 * when every lookup succeeds; otherwise it throws, naming the first id that was not found.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ET;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(); instances come only
 * from inflate or bind, because the constructor is private.
 */
public final class ActivityGiftCardPaymentSummaryBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot(); bind also stores this same
   * object in the public field main.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of an included layout rather than a view; it is built by
   * LayoutPopupOtpBinding.bind on the included root, so its own child views are already resolved
   * once this binding exists.
   */
  @NonNull
  public final LayoutPopupOtpBinding GiftCardOtp;

  /**
   * Another included-layout binding, resolved the same way as GiftCardOtp.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding GiftCardPaymentSuccess;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final CheckBox cbTNC;

  @NonNull
  public final ET etReceiverName;

  @NonNull
  public final ET etReceiverNumber;

  @NonNull
  public final ImageView ivChooseFromContacts;

  @NonNull
  public final SimpleDraweeView ivGiftCard;

  /**
   * Three more nested bindings for included layouts; bind wraps each one right after its root is
   * found, before any of the lookups that follow it.
   */
  @NonNull
  public final BillingSummaryBranchBinding layoutBillingSummaryBranch;

  @NonNull
  public final LayoutJewellPointsBinding layoutJewellPoints;

  @NonNull
  public final LayoutPayWithCcavenueBinding layoutPayWithCCAvenue;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final LinearLayout llGiftCardOTP;

  @NonNull
  public final LinearLayout llGiftCardPaymentSuccess;

  @NonNull
  public final LinearLayout llJewellPoints;

  @NonNull
  public final LinearLayout llSendAsGiftDetails;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so main and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nsvGiftCardPaymentSummary;

  @NonNull
  public final RadioButton rbBuyForSelf;

  @NonNull
  public final RadioButton rbBuyForSendAsGift;

  @NonNull
  public final RadioGroup rgBuyingOptions;

  @NonNull
  public final RelativeLayout rlPayWithCCAvenue;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBillingDetails;

  @NonNull
  public final TextView tvGiftCardAmount;

  @NonNull
  public final TextView tvGiftCardName;

  @NonNull
  public final TextView tvGiftCardQuantity;

  @NonNull
  public final TextView tvReceiverNameTitle;

  @NonNull
  public final TextView tvReceiverNumberTitle;

  @NonNull
  public final TextView tvSendGiftCardDeclaration;

  @NonNull
  public final TextView tvTotalPayableAmount;

  @NonNull
  public final TextView tvTotalTitle;

  @NonNull
  public final TextView tvTransferDetailsTitle;

  /**
   * Only stores references; bind is its sole caller here and passes only values it has already
   * checked for null.
   */
  private ActivityGiftCardPaymentSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupOtpBinding GiftCardOtp,
      @NonNull LayoutPopupPaymentSuccessBinding GiftCardPaymentSuccess, @NonNull Button btnBuyNow,
      @NonNull CheckBox cbTNC, @NonNull ET etReceiverName,
      @NonNull ET etReceiverNumber, @NonNull ImageView ivChooseFromContacts,
      @NonNull SimpleDraweeView ivGiftCard,
      @NonNull BillingSummaryBranchBinding layoutBillingSummaryBranch,
      @NonNull LayoutJewellPointsBinding layoutJewellPoints,
      @NonNull LayoutPayWithCcavenueBinding layoutPayWithCCAvenue, @NonNull LinearLayout llBranch,
      @NonNull LinearLayout llGiftCardOTP, @NonNull LinearLayout llGiftCardPaymentSuccess,
      @NonNull LinearLayout llJewellPoints, @NonNull LinearLayout llSendAsGiftDetails,
      @NonNull LinearLayout llTotal, @NonNull RelativeLayout main,
      @NonNull NestedScrollView nsvGiftCardPaymentSummary, @NonNull RadioButton rbBuyForSelf,
      @NonNull RadioButton rbBuyForSendAsGift, @NonNull RadioGroup rgBuyingOptions,
      @NonNull RelativeLayout rlPayWithCCAvenue, @NonNull RecyclerView rvBillingDetails,
      @NonNull TextView tvGiftCardAmount, @NonNull TextView tvGiftCardName,
      @NonNull TextView tvGiftCardQuantity, @NonNull TextView tvReceiverNameTitle,
      @NonNull TextView tvReceiverNumberTitle, @NonNull TextView tvSendGiftCardDeclaration,
      @NonNull TextView tvTotalPayableAmount, @NonNull TextView tvTotalTitle,
      @NonNull TextView tvTransferDetailsTitle) {
    this.rootView = rootView;
    this.GiftCardOtp = GiftCardOtp;
    this.GiftCardPaymentSuccess = GiftCardPaymentSuccess;
    this.btnBuyNow = btnBuyNow;
    this.cbTNC = cbTNC;
    this.etReceiverName = etReceiverName;
    this.etReceiverNumber = etReceiverNumber;
    this.ivChooseFromContacts = ivChooseFromContacts;
    this.ivGiftCard = ivGiftCard;
    this.layoutBillingSummaryBranch = layoutBillingSummaryBranch;
    this.layoutJewellPoints = layoutJewellPoints;
    this.layoutPayWithCCAvenue = layoutPayWithCCAvenue;
    this.llBranch = llBranch;
    this.llGiftCardOTP = llGiftCardOTP;
    this.llGiftCardPaymentSuccess = llGiftCardPaymentSuccess;
    this.llJewellPoints = llJewellPoints;
    this.llSendAsGiftDetails = llSendAsGiftDetails;
    this.llTotal = llTotal;
    this.main = main;
    this.nsvGiftCardPaymentSummary = nsvGiftCardPaymentSummary;
    this.rbBuyForSelf = rbBuyForSelf;
    this.rbBuyForSendAsGift = rbBuyForSendAsGift;
    this.rgBuyingOptions = rgBuyingOptions;
    this.rlPayWithCCAvenue = rlPayWithCCAvenue;
    this.rvBillingDetails = rvBillingDetails;
    this.tvGiftCardAmount = tvGiftCardAmount;
    this.tvGiftCardName = tvGiftCardName;
    this.tvGiftCardQuantity = tvGiftCardQuantity;
    this.tvReceiverNameTitle = tvReceiverNameTitle;
    this.tvReceiverNumberTitle = tvReceiverNumberTitle;
    this.tvSendGiftCardDeclaration = tvSendGiftCardDeclaration;
    this.tvTotalPayableAmount = tvTotalPayableAmount;
    this.tvTotalTitle = tvTotalTitle;
    this.tvTransferDetailsTitle = tvTransferDetailsTitle;
  }

  /**
   * Returns the stored root with no further lookup, so it is cheap to call repeatedly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to produce layout
   * params from, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityGiftCardPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityGiftCardPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent, which bind
    // needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_gift_card_payment_summary, parent, false);
    // Attaching happens by hand after inflation, so the same root view is both added to the parent
    // and bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that is a RelativeLayout containing every id below; it either returns a
   * complete binding or throws, and never returns null.
   */
  @NonNull
  public static ActivityGiftCardPaymentSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out of it, which skips the constructor call and
    // falls through to the exception after the block.
    missingId: {
      // id always holds the id of the lookup in progress, so after a break it names the view that
      // was missing.
      id = R.id.GiftCardOtp;
      View GiftCardOtp = ViewBindings.findChildViewById(rootView, id);
      if (GiftCardOtp == null) {
        break missingId;
      }
      // Bound at once: if the included layout lacks one of its own views, the nested bind throws
      // here, before any later lookup in this method runs.
      LayoutPopupOtpBinding binding_GiftCardOtp = LayoutPopupOtpBinding.bind(GiftCardOtp);
      id = R.id.GiftCardPaymentSuccess;
      View GiftCardPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (GiftCardPaymentSuccess == null) {
        break missingId;
      }
      LayoutPopupPaymentSuccessBinding binding_GiftCardPaymentSuccess = LayoutPopupPaymentSuccessBinding.bind(GiftCardPaymentSuccess);
      id = R.id.btnBuyNow;
      // The generic lookup result is cast by this assignment, so a view of another class under
      // this id would fail with a ClassCastException rather than reach the null check.
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }
      id = R.id.cbTNC;
      CheckBox cbTNC = ViewBindings.findChildViewById(rootView, id);
      if (cbTNC == null) {
        break missingId;
      }
      id = R.id.etReceiverName;
      ET etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }
      id = R.id.etReceiverNumber;
      ET etReceiverNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverNumber == null) {
        break missingId;
      }
      id = R.id.ivChooseFromContacts;
      ImageView ivChooseFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseFromContacts == null) {
        break missingId;
      }
      id = R.id.ivGiftCard;
      SimpleDraweeView ivGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCard == null) {
        break missingId;
      }
      id = R.id.layoutBillingSummaryBranch;
      // Included layouts are found as plain View first and then wrapped, since their binding
      // classes take the included root as input.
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
      id = R.id.llBranch;
      LinearLayout llBranch = ViewBindings.findChildViewById(rootView, id);
      if (llBranch == null) {
        break missingId;
      }
      id = R.id.llGiftCardOTP;
      LinearLayout llGiftCardOTP = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardOTP == null) {
        break missingId;
      }
      id = R.id.llGiftCardPaymentSuccess;
      LinearLayout llGiftCardPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCardPaymentSuccess == null) {
        break missingId;
      }
      id = R.id.llJewellPoints;
      LinearLayout llJewellPoints = ViewBindings.findChildViewById(rootView, id);
      if (llJewellPoints == null) {
        break missingId;
      }
      id = R.id.llSendAsGiftDetails;
      LinearLayout llSendAsGiftDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSendAsGiftDetails == null) {
        break missingId;
      }
      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // The root itself becomes main without a lookup; this cast throws ClassCastException if the
      // root is not a RelativeLayout, before the remaining ids are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nsvGiftCardPaymentSummary;
      NestedScrollView nsvGiftCardPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (nsvGiftCardPaymentSummary == null) {
        break missingId;
      }
      id = R.id.rbBuyForSelf;
      RadioButton rbBuyForSelf = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyForSelf == null) {
        break missingId;
      }
      id = R.id.rbBuyForSendAsGift;
      RadioButton rbBuyForSendAsGift = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyForSendAsGift == null) {
        break missingId;
      }
      id = R.id.rgBuyingOptions;
      RadioGroup rgBuyingOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgBuyingOptions == null) {
        break missingId;
      }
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
      id = R.id.tvGiftCardAmount;
      TextView tvGiftCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardAmount == null) {
        break missingId;
      }
      id = R.id.tvGiftCardName;
      TextView tvGiftCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardName == null) {
        break missingId;
      }
      id = R.id.tvGiftCardQuantity;
      TextView tvGiftCardQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardQuantity == null) {
        break missingId;
      }
      id = R.id.tvReceiverNameTitle;
      TextView tvReceiverNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNameTitle == null) {
        break missingId;
      }
      id = R.id.tvReceiverNumberTitle;
      TextView tvReceiverNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverNumberTitle == null) {
        break missingId;
      }
      id = R.id.tvSendGiftCardDeclaration;
      TextView tvSendGiftCardDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftCardDeclaration == null) {
        break missingId;
      }
      id = R.id.tvTotalPayableAmount;
      TextView tvTotalPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayableAmount == null) {
        break missingId;
      }
      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }
      // Last lookup. The order of lookups only decides which id the exception reports when several
      // views are missing, because the first failure wins.
      id = R.id.tvTransferDetailsTitle;
      TextView tvTransferDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDetailsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, so rootView and main end up as the same object.
      return new ActivityGiftCardPaymentSummaryBinding((RelativeLayout) rootView, binding_GiftCardOtp, binding_GiftCardPaymentSuccess, btnBuyNow, cbTNC, etReceiverName, etReceiverNumber, ivChooseFromContacts, ivGiftCard, binding_layoutBillingSummaryBranch, binding_layoutJewellPoints, binding_layoutPayWithCCAvenue, llBranch, llGiftCardOTP, llGiftCardPaymentSuccess, llJewellPoints, llSendAsGiftDetails, llTotal, main, nsvGiftCardPaymentSummary, rbBuyForSelf, rbBuyForSendAsGift, rgBuyingOptions, rlPayWithCCAvenue, rvBillingDetails, tvGiftCardAmount, tvGiftCardName, tvGiftCardQuantity, tvReceiverNameTitle, tvReceiverNumberTitle, tvSendGiftCardDeclaration, tvTotalPayableAmount, tvTotalTitle, tvTransferDetailsTitle);
    }
    // Turns the numeric id into its resource name in the form package:id/entry, for example ending
    // in id/cbTNC when the CheckBox lookup failed, so the message names the view instead of giving
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a partial binding, so no caller ever
    // receives a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
