/*
 * Wraps the selling-details screen layout so callers get typed references to its button,
 * bank-detail inputs, cancelled-cheque image views, summary list and three nested layout bindings.
 * Callers use one of the inflate overloads, which creates the view tree and hands its root to
 * bind, or they call bind directly on a tree they already have. bind looks up every child by id in
 * a fixed order and builds the object only when all of them are found. Otherwise it throws for the
 * first id that could not be found. Once built, the object just holds these references and keeps
 * no other state.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivitySellingDetailsBinding implements ViewBinding {
  /**
   * The RelativeLayout returned by getRoot. It is the same object as main, because bind passes the
   * root view in for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnProceedToSell;

  @NonNull
  public final FrameLayout flFirstImageRect;

  @NonNull
  public final SimpleDraweeView ivCancelCheque;

  @NonNull
  public final ImageView ivEditCancelCheque;

  /**
   * This field holds a nested binding rather than a plain view. Its own fields reach the views
   * inside the included layout, and so do those of the two popup bindings that follow.
   */
  @NonNull
  public final BillingSummaryBranchBinding layoutBillingSummaryBranch;

  @NonNull
  public final LayoutPopupOtpBinding layoutSellingDetailsOtp;

  @NonNull
  public final LayoutPopupPaymentSuccessBinding layoutSellingDetailsSuccess;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final LinearLayout llCancelCheque;

  @NonNull
  public final LinearLayout llSellGoldOtp;

  @NonNull
  public final LinearLayout llSellGoldSuccess;

  /**
   * This is rootView again, reached by a cast rather than by an id lookup, so it can never be the
   * missing view that bind reports.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbCancelChequePicUpload;

  @NonNull
  public final RecyclerView rvSellingSummary;

  @NonNull
  public final TextInputEditText tietBankAccountNumber;

  @NonNull
  public final TextInputEditText tietBankName;

  @NonNull
  public final TextInputEditText tietIFSCCode;

  @NonNull
  public final TextInputEditText tietReEnterBankAccountNumber;

  @NonNull
  public final TextView tvAddImagePlaceHolder;

  @NonNull
  public final TextView tvCancelChequeTitle;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * The constructor is private, so instances only come from bind, which passes a value for every
   * argument only after each lookup has returned non-null.
   */
  private ActivitySellingDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProceedToSell, @NonNull FrameLayout flFirstImageRect,
      @NonNull SimpleDraweeView ivCancelCheque, @NonNull ImageView ivEditCancelCheque,
      @NonNull BillingSummaryBranchBinding layoutBillingSummaryBranch,
      @NonNull LayoutPopupOtpBinding layoutSellingDetailsOtp,
      @NonNull LayoutPopupPaymentSuccessBinding layoutSellingDetailsSuccess,
      @NonNull LinearLayout llBranch, @NonNull LinearLayout llCancelCheque,
      @NonNull LinearLayout llSellGoldOtp, @NonNull LinearLayout llSellGoldSuccess,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbCancelChequePicUpload,
      @NonNull RecyclerView rvSellingSummary, @NonNull TextInputEditText tietBankAccountNumber,
      @NonNull TextInputEditText tietBankName, @NonNull TextInputEditText tietIFSCCode,
      @NonNull TextInputEditText tietReEnterBankAccountNumber,
      @NonNull TextView tvAddImagePlaceHolder, @NonNull TextView tvCancelChequeTitle,
      @NonNull TextView tvCustomerName) {
    this.rootView = rootView;
    this.btnProceedToSell = btnProceedToSell;
    this.flFirstImageRect = flFirstImageRect;
    this.ivCancelCheque = ivCancelCheque;
    this.ivEditCancelCheque = ivEditCancelCheque;
    this.layoutBillingSummaryBranch = layoutBillingSummaryBranch;
    this.layoutSellingDetailsOtp = layoutSellingDetailsOtp;
    this.layoutSellingDetailsSuccess = layoutSellingDetailsSuccess;
    this.llBranch = llBranch;
    this.llCancelCheque = llCancelCheque;
    this.llSellGoldOtp = llSellGoldOtp;
    this.llSellGoldSuccess = llSellGoldSuccess;
    this.main = main;
    this.pbCancelChequePicUpload = pbCancelChequePicUpload;
    this.rvSellingSummary = rvSellingSummary;
    this.tietBankAccountNumber = tietBankAccountNumber;
    this.tietBankName = tietBankName;
    this.tietIFSCCode = tietIFSCCode;
    this.tietReEnterBankAccountNumber = tietReEnterBankAccountNumber;
    this.tvAddImagePlaceHolder = tvAddImagePlaceHolder;
    this.tvCancelChequeTitle = tvCancelChequeTitle;
    this.tvCustomerName = tvCustomerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root is attached to nothing and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that parent, but attach is
    // always false here, and attaching happens in the step below. A true attachToParent therefore
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_selling_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellingDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup. A break therefore leaves id holding the lookup that
    // failed, and the code after the block runs only on that failure path, since success returns
    // from inside.
    missingId: {
      id = R.id.btnProceedToSell;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when no
      // view has this id.
      Button btnProceedToSell = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToSell == null) {
        break missingId;
      }

      id = R.id.flFirstImageRect;
      FrameLayout flFirstImageRect = ViewBindings.findChildViewById(rootView, id);
      if (flFirstImageRect == null) {
        break missingId;
      }

      id = R.id.ivCancelCheque;
      SimpleDraweeView ivCancelCheque = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelCheque == null) {
        break missingId;
      }

      id = R.id.ivEditCancelCheque;
      ImageView ivEditCancelCheque = ViewBindings.findChildViewById(rootView, id);
      if (ivEditCancelCheque == null) {
        break missingId;
      }

      id = R.id.layoutBillingSummaryBranch;
      View layoutBillingSummaryBranch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingSummaryBranch == null) {
        break missingId;
      }
      // The included view is wrapped straight away, so any view that the included binding's own
      // bind needs is resolved here, before the remaining lookups run.
      BillingSummaryBranchBinding binding_layoutBillingSummaryBranch = BillingSummaryBranchBinding.bind(layoutBillingSummaryBranch);

      id = R.id.layoutSellingDetailsOtp;
      View layoutSellingDetailsOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellingDetailsOtp == null) {
        break missingId;
      }
      LayoutPopupOtpBinding binding_layoutSellingDetailsOtp = LayoutPopupOtpBinding.bind(layoutSellingDetailsOtp);

      id = R.id.layoutSellingDetailsSuccess;
      View layoutSellingDetailsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSellingDetailsSuccess == null) {
        break missingId;
      }
      LayoutPopupPaymentSuccessBinding binding_layoutSellingDetailsSuccess = LayoutPopupPaymentSuccessBinding.bind(layoutSellingDetailsSuccess);

      id = R.id.llBranch;
      LinearLayout llBranch = ViewBindings.findChildViewById(rootView, id);
      if (llBranch == null) {
        break missingId;
      }

      id = R.id.llCancelCheque;
      LinearLayout llCancelCheque = ViewBindings.findChildViewById(rootView, id);
      if (llCancelCheque == null) {
        break missingId;
      }

      id = R.id.llSellGoldOtp;
      LinearLayout llSellGoldOtp = ViewBindings.findChildViewById(rootView, id);
      if (llSellGoldOtp == null) {
        break missingId;
      }

      id = R.id.llSellGoldSuccess;
      LinearLayout llSellGoldSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSellGoldSuccess == null) {
        break missingId;
      }

      // No id is set here. If the root is not a RelativeLayout, this cast throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbCancelChequePicUpload;
      ProgressBar pbCancelChequePicUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbCancelChequePicUpload == null) {
        break missingId;
      }

      id = R.id.rvSellingSummary;
      RecyclerView rvSellingSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSellingSummary == null) {
        break missingId;
      }

      id = R.id.tietBankAccountNumber;
      TextInputEditText tietBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.tietBankName;
      TextInputEditText tietBankName = ViewBindings.findChildViewById(rootView, id);
      if (tietBankName == null) {
        break missingId;
      }

      id = R.id.tietIFSCCode;
      TextInputEditText tietIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (tietIFSCCode == null) {
        break missingId;
      }

      id = R.id.tietReEnterBankAccountNumber;
      TextInputEditText tietReEnterBankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tietReEnterBankAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvAddImagePlaceHolder;
      TextView tvAddImagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImagePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvCancelChequeTitle;
      TextView tvCancelChequeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChequeTitle == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      return new ActivitySellingDetailsBinding((RelativeLayout) rootView, btnProceedToSell,
          flFirstImageRect, ivCancelCheque, ivEditCancelCheque, binding_layoutBillingSummaryBranch,
          binding_layoutSellingDetailsOtp, binding_layoutSellingDetailsSuccess, llBranch,
          llCancelCheque, llSellGoldOtp, llSellGoldSuccess, main, pbCancelChequePicUpload,
          rvSellingSummary, tietBankAccountNumber, tietBankName, tietIFSCCode,
          tietReEnterBankAccountNumber, tvAddImagePlaceHolder, tvCancelChequeTitle, tvCustomerName);
    }
    // Lookups stop at the first failure. If both llBranch and tvCustomerName are absent, id is
    // R.id.llBranch, and getResourceName turns it into a package:type/entry name such as
    // com.braritro.digitalgold:id/llBranch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
