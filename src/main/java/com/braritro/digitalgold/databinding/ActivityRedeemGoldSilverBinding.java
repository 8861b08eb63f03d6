/*
 * Binds activity_redeem_gold_silver, a LinearLayout-rooted redeem form, to typed fields. inflate
 * produces the root and hands it to bind, which checks fourteen ids in field order, turns four
 * included layouts into their own bindings, and builds the instance only when all are present. Two
 * of those nested types, LayoutRedeemBalanceBinding and LayoutBuyInGramsGoldBinding, are also used
 * by other bindings in this package, so the views they require constrain more than one layout.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

public final class ActivityRedeemGoldSilverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSendOtpNRedeem;

  @NonNull
  public final CheckBox cbTNC;

  /**
   * The success popup is typed as LayoutPopupPaymentSuccessBinding, so every view that binding
   * requires must also exist inside the include with id layoutPopupRedeemSuccess.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding layoutPopupRedeemSuccess;

  @NonNull
  public final LayoutRedeemBalanceBinding layoutRedeemableBalance;

  /**
   * Typed as the buy-in-grams binding although the field and id are named for redeeming; the
   * included layout must satisfy that class's bind.
   */
  @NonNull
  public final LayoutBuyInGramsGoldBinding layoutRedeemInGramsGold;

  @NonNull
  public final LinearLayout llRedeemableWeightSpnr;

  @NonNull
  public final LinearLayout llRedeemDigiGoldCode;

  @NonNull
  public final LinearLayout llRedeemGoldSilverSuccess;

  @NonNull
  public final LinearLayout llRedeemInGrams;

  /**
   * Field named RedeemDigiGoldCode, matching the id R.id.RedeemDigiGoldCode; it wraps the included
   * view in LayoutPopupRedeemCodeBinding.
   */
  @NonNull
  public final LayoutPopupRedeemCodeBinding RedeemDigiGoldCode;

  @NonNull
  public final AppCompatSpinner spnrRedeemableWeight;

  @NonNull
  public final TextView tvEnterQuantityText;

  @NonNull
  public final TextView tvInputCategory;

  @NonNull
  public final TextView tvRedeemRupeesCalculation;

  /**
   * Takes the nested bindings rather than their root views; bind builds each of them before
   * calling here.
   */
  private ActivityRedeemGoldSilverBinding(@NonNull LinearLayout rootView, @NonNull Button btnSendOtpNRedeem, @NonNull CheckBox cbTNC, @NonNull LayoutPopupPaymentSuccessBinding layoutPopupRedeemSuccess, @NonNull LayoutRedeemBalanceBinding layoutRedeemableBalance, @NonNull LayoutBuyInGramsGoldBinding layoutRedeemInGramsGold, @NonNull LinearLayout llRedeemableWeightSpnr, @NonNull LinearLayout llRedeemDigiGoldCode, @NonNull LinearLayout llRedeemGoldSilverSuccess, @NonNull LinearLayout llRedeemInGrams, @NonNull LayoutPopupRedeemCodeBinding RedeemDigiGoldCode, @NonNull AppCompatSpinner spnrRedeemableWeight, @NonNull TextView tvEnterQuantityText, @NonNull TextView tvInputCategory, @NonNull TextView tvRedeemRupeesCalculation) {
    this.rootView = rootView;
    this.btnSendOtpNRedeem = btnSendOtpNRedeem;
    this.cbTNC = cbTNC;
    this.layoutPopupRedeemSuccess = layoutPopupRedeemSuccess;
    this.layoutRedeemableBalance = layoutRedeemableBalance;
    this.layoutRedeemInGramsGold = layoutRedeemInGramsGold;
    this.llRedeemableWeightSpnr = llRedeemableWeightSpnr;
    this.llRedeemDigiGoldCode = llRedeemDigiGoldCode;
    this.llRedeemGoldSilverSuccess = llRedeemGoldSilverSuccess;
    this.llRedeemInGrams = llRedeemInGrams;
    this.RedeemDigiGoldCode = RedeemDigiGoldCode;
    this.spnrRedeemableWeight = spnrRedeemableWeight;
    this.tvEnterQuantityText = tvEnterQuantityText;
    this.tvInputCategory = tvInputCategory;
    this.tvRedeemRupeesCalculation = tvRedeemRupeesCalculation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemGoldSilverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemGoldSilverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachment is always false here; a given parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_redeem_gold_silver, parent, false);
    // Manual attach: with attachToParent true the parent must be non-null, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemGoldSilverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was null.
    missingId: {
      id = R.id.btnSendOtpNRedeem;
      Button btnSendOtpNRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOtpNRedeem == null) {
        break missingId;
      }

      id = R.id.cbTNC;
      CheckBox cbTNC = ViewBindings.findChildViewById(rootView, id);
      if (cbTNC == null) {
        break missingId;
      }

      id = R.id.layoutPopupRedeemSuccess;
      View layoutPopupRedeemSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupRedeemSuccess == null) {
        break missingId;
      }
      // The nested bind runs straight after the include is found; if the popup layout lacks one of
      // its own required views, the exception comes from that call and the later ids here are
      // never checked.
      LayoutPopupPaymentSuccessBinding binding_layoutPopupRedeemSuccess = LayoutPopupPaymentSuccessBinding.bind(layoutPopupRedeemSuccess);

      id = R.id.layoutRedeemableBalance;
      View layoutRedeemableBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedeemableBalance == null) {
        break missingId;
      }
      LayoutRedeemBalanceBinding binding_layoutRedeemableBalance = LayoutRedeemBalanceBinding.bind(layoutRedeemableBalance);

      id = R.id.layoutRedeemInGramsGold;
      View layoutRedeemInGramsGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedeemInGramsGold == null) {
        break missingId;
      }
      LayoutBuyInGramsGoldBinding binding_layoutRedeemInGramsGold = LayoutBuyInGramsGoldBinding.bind(layoutRedeemInGramsGold);

      id = R.id.llRedeemableWeightSpnr;
      LinearLayout llRedeemableWeightSpnr = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemableWeightSpnr == null) {
        break missingId;
      }

      id = R.id.llRedeemDigiGoldCode;
      LinearLayout llRedeemDigiGoldCode = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemDigiGoldCode == null) {
        break missingId;
      }

      id = R.id.llRedeemGoldSilverSuccess;
      LinearLayout llRedeemGoldSilverSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemGoldSilverSuccess == null) {
        break missingId;
      }

      id = R.id.llRedeemInGrams;
      LinearLayout llRedeemInGrams = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemInGrams == null) {
        break missingId;
      }

      id = R.id.RedeemDigiGoldCode;
      View RedeemDigiGoldCode = ViewBindings.findChildViewById(rootView, id);
      if (RedeemDigiGoldCode == null) {
        break missingId;
      }
      // Same pattern for the code popup: its presence is checked as a plain View, then its
      // contents through its own bind.
      LayoutPopupRedeemCodeBinding binding_RedeemDigiGoldCode = LayoutPopupRedeemCodeBinding.bind(RedeemDigiGoldCode);

      id = R.id.spnrRedeemableWeight;
      AppCompatSpinner spnrRedeemableWeight = ViewBindings.findChildViewById(rootView, id);
      if (spnrRedeemableWeight == null) {
        break missingId;
      }

      id = R.id.tvEnterQuantityText;
      TextView tvEnterQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterQuantityText == null) {
        break missingId;
      }

      id = R.id.tvInputCategory;
      TextView tvInputCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCategory == null) {
        break missingId;
      }

      id = R.id.tvRedeemRupeesCalculation;
      TextView tvRedeemRupeesCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemRupeesCalculation == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, so a root of another type fails with
      // ClassCastException only after every id was found.
      return new ActivityRedeemGoldSilverBinding((LinearLayout) rootView, btnSendOtpNRedeem, cbTNC, binding_layoutPopupRedeemSuccess, binding_layoutRedeemableBalance, binding_layoutRedeemInGramsGold, llRedeemableWeightSpnr, llRedeemDigiGoldCode, llRedeemGoldSilverSuccess, llRedeemInGrams, binding_RedeemDigiGoldCode, spnrRedeemableWeight, tvEnterQuantityText, tvInputCategory, tvRedeemRupeesCalculation);
    }
    // Example: a layout without cbTNC gets past btnSendOtpNRedeem, stops on the second lookup, and
    // the message carries cbTNC's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
