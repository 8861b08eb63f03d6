/*
 * Holds typed references to every view of the activity_redeem_my_gold layout, so callers can reach
 * them without repeated findViewById calls. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by id, wraps the five included
 * sub-layouts in their own binding classes, and passes everything to the private constructor. Any
 * missing view stops the lookup and throws, so a returned instance always has every field set. The
 * object holds no mutable state: callers read the public final fields and use getRoot as the
 * content view.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

/**
 * Instances come only from bind, because the constructor is private, and the fields never change
 * after construction.
 */
public final class ActivityRedeemMyGoldBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind requires it to be a RelativeLayout and
   * casts it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child binding for the included redeem-code popup, built by bind from the view found under the
   * RedeemDigiGoldCode id, so that popup's views are reached through this field.
   */
  @NonNull
  public final LayoutPopupRedeemCodeBinding RedeemDigiGoldCode;

  @NonNull
  public final Button btnProceedToBuy;

  @NonNull
  public final CheckBox cbTNC;

  @NonNull
  public final LayoutMyGoldBalanceBinding layoutBookGoldBalance;

  @NonNull
  public final LayoutBuyGoldBinding layoutBuyGold;

  @NonNull
  public final LayoutBuySilverBinding layoutBuySilver;

  /**
   * The redeem success popup is bound with the payment-success binding class, so the included view
   * must match that class's layout.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding layoutPopupRedeemSuccess;

  @NonNull
  public final LinearLayout ll24KtGold;

  @NonNull
  public final LinearLayout llGroup1;

  @NonNull
  public final LinearLayout llGroup2;

  @NonNull
  public final LinearLayout llRedeemDigiGoldCode;

  @NonNull
  public final LinearLayout llRedeemGoldSilverSuccess;

  @NonNull
  public final LinearLayout llSilver;

  /**
   * Same object as rootView: bind assigns the cast root here, so changing properties through main
   * changes the root too.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadRedeemGold;

  @NonNull
  public final RadioButton rb24KtGold;

  @NonNull
  public final RadioButton rbSilver;

  @NonNull
  public final RadioGroup rgMetals;

  @NonNull
  public final ScrollView svBuyDigiGold;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRemainingAmount;

  /**
   * Stores references exactly as bind supplies them; there are no null checks here because bind
   * has already rejected every missing view.
   */
  private ActivityRedeemMyGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupRedeemCodeBinding RedeemDigiGoldCode, @NonNull Button btnProceedToBuy,
      @NonNull CheckBox cbTNC, @NonNull LayoutMyGoldBalanceBinding layoutBookGoldBalance,
      @NonNull LayoutBuyGoldBinding layoutBuyGold, @NonNull LayoutBuySilverBinding layoutBuySilver,
      @NonNull LayoutPopupPaymentSuccessBinding layoutPopupRedeemSuccess,
      @NonNull LinearLayout ll24KtGold, @NonNull LinearLayout llGroup1,
      @NonNull LinearLayout llGroup2, @NonNull LinearLayout llRedeemDigiGoldCode,
      @NonNull LinearLayout llRedeemGoldSilverSuccess, @NonNull LinearLayout llSilver,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbLoadRedeemGold,
      @NonNull RadioButton rb24KtGold, @NonNull RadioButton rbSilver, @NonNull RadioGroup rgMetals,
      @NonNull ScrollView svBuyDigiGold, @NonNull TextView tvNoData,
      @NonNull TextView tvRemainingAmount) {
    this.rootView = rootView;
    this.RedeemDigiGoldCode = RedeemDigiGoldCode;
    this.btnProceedToBuy = btnProceedToBuy;
    this.cbTNC = cbTNC;
    this.layoutBookGoldBalance = layoutBookGoldBalance;
    this.layoutBuyGold = layoutBuyGold;
    this.layoutBuySilver = layoutBuySilver;
    this.layoutPopupRedeemSuccess = layoutPopupRedeemSuccess;
    this.ll24KtGold = ll24KtGold;
    this.llGroup1 = llGroup1;
    this.llGroup2 = llGroup2;
    this.llRedeemDigiGoldCode = llRedeemDigiGoldCode;
    this.llRedeemGoldSilverSuccess = llRedeemGoldSilverSuccess;
    this.llSilver = llSilver;
    this.main = main;
    this.pbLoadRedeemGold = pbLoadRedeemGold;
    this.rb24KtGold = rb24KtGold;
    this.rbSilver = rbSilver;
    this.rgMetals = rgMetals;
    this.svBuyDigiGold = svBuyDigiGold;
    this.tvNoData = tvNoData;
    this.tvRemainingAmount = tvRemainingAmount;
  }

  /**
   * Returns the root for setContentView or for adding to a parent; it is the same RelativeLayout
   * exposed as main.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller attaches it.
   */
  @NonNull
  public static ActivityRedeemMyGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityRedeemMyGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // returning the layout's own root; inflating with attach true would return parent instead,
    // which bind could not use.
    View root = inflater.inflate(R.layout.activity_redeem_my_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, such as a view set by an activity or fragment, and throws
   * rather than returning a partial binding if any required id is absent.
   */
  @NonNull
  public static ActivityRedeemMyGoldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception names the first missing view.
    int id;
    // Breaking out of this labeled block, or falling off its end, leads to the throw below with id
    // holding the last id looked up.
    missingId: {
      id = R.id.RedeemDigiGoldCode;
      View RedeemDigiGoldCode = ViewBindings.findChildViewById(rootView, id);
      // Included layouts use nested ifs instead of break: when one is null, control drops through
      // the closing braces to the throw, with id still set to that include's id.
      if (RedeemDigiGoldCode != null) {
        // The found include root is passed to its binding class's bind before the remaining
        // lookups continue.
        LayoutPopupRedeemCodeBinding binding_RedeemDigiGoldCode = LayoutPopupRedeemCodeBinding.bind(RedeemDigiGoldCode);
        id = R.id.btnProceedToBuy;
        Button btnProceedToBuy = ViewBindings.findChildViewById(rootView, id);
        if (btnProceedToBuy == null) {
          break missingId;
        }

        id = R.id.cbTNC;
        CheckBox cbTNC = ViewBindings.findChildViewById(rootView, id);
        if (cbTNC == null) {
          break missingId;
        }

        id = R.id.layoutBookGoldBalance;
        View layoutBookGoldBalance = ViewBindings.findChildViewById(rootView, id);
        // If, for example, layoutBookGoldBalance is missing, id equals R.id.layoutBookGoldBalance
        // when control reaches the throw, and the message ends with that id's resource name.
        if (layoutBookGoldBalance != null) {
          LayoutMyGoldBalanceBinding binding_layoutBookGoldBalance = LayoutMyGoldBalanceBinding.bind(layoutBookGoldBalance);
          id = R.id.layoutBuyGold;
          View layoutBuyGold = ViewBindings.findChildViewById(rootView, id);
          if (layoutBuyGold != null) {
            LayoutBuyGoldBinding binding_layoutBuyGold = LayoutBuyGoldBinding.bind(layoutBuyGold);
            id = R.id.layoutBuySilver;
            View layoutBuySilver = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuySilver != null) {
              LayoutBuySilverBinding binding_layoutBuySilver = LayoutBuySilverBinding.bind(layoutBuySilver);
              id = R.id.layoutPopupRedeemSuccess;
              View layoutPopupRedeemSuccess = ViewBindings.findChildViewById(rootView, id);
              if (layoutPopupRedeemSuccess != null) {
                LayoutPopupPaymentSuccessBinding binding_layoutPopupRedeemSuccess = LayoutPopupPaymentSuccessBinding.bind(layoutPopupRedeemSuccess);
                id = R.id.ll24KtGold;
                LinearLayout ll24KtGold = ViewBindings.findChildViewById(rootView, id);
                if (ll24KtGold == null) {
                  break missingId;
                }

                id = R.id.llGroup1;
                LinearLayout llGroup1 = ViewBindings.findChildViewById(rootView, id);
                if (llGroup1 == null) {
                  break missingId;
                }

                id = R.id.llGroup2;
                LinearLayout llGroup2 = ViewBindings.findChildViewById(rootView, id);
                if (llGroup2 == null) {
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

                id = R.id.llSilver;
                LinearLayout llSilver = ViewBindings.findChildViewById(rootView, id);
                if (llSilver == null) {
                  break missingId;
                }

                // main is not looked up; it is the root itself, so a root that is not a
                // RelativeLayout fails here with a ClassCastException instead of the missing-view
                // error.
                RelativeLayout main = (RelativeLayout) rootView;

                id = R.id.pbLoadRedeemGold;
                ProgressBar pbLoadRedeemGold = ViewBindings.findChildViewById(rootView, id);
                if (pbLoadRedeemGold == null) {
                  break missingId;
                }

                id = R.id.rb24KtGold;
                RadioButton rb24KtGold = ViewBindings.findChildViewById(rootView, id);
                if (rb24KtGold == null) {
                  break missingId;
                }

                id = R.id.rbSilver;
                RadioButton rbSilver = ViewBindings.findChildViewById(rootView, id);
                if (rbSilver == null) {
                  break missingId;
                }

                id = R.id.rgMetals;
                RadioGroup rgMetals = ViewBindings.findChildViewById(rootView, id);
                if (rgMetals == null) {
                  break missingId;
                }

                id = R.id.svBuyDigiGold;
                ScrollView svBuyDigiGold = ViewBindings.findChildViewById(rootView, id);
                if (svBuyDigiGold == null) {
                  break missingId;
                }

                id = R.id.tvNoData;
                TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
                if (tvNoData == null) {
                  break missingId;
                }

                id = R.id.tvRemainingAmount;
                TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
                if (tvRemainingAmount == null) {
                  break missingId;
                }

                // Reached only when every lookup above succeeded, which is why the constructor can
                // treat all arguments as non-null.
                return new ActivityRedeemMyGoldBinding((RelativeLayout) rootView,
                    binding_RedeemDigiGoldCode, btnProceedToBuy, cbTNC,
                    binding_layoutBookGoldBalance, binding_layoutBuyGold, binding_layoutBuySilver,
                    binding_layoutPopupRedeemSuccess, ll24KtGold, llGroup1, llGroup2,
                    llRedeemDigiGoldCode, llRedeemGoldSilverSuccess, llSilver, main,
                    pbLoadRedeemGold, rb24KtGold, rbSilver, rgMetals, svBuyDigiGold, tvNoData,
                    tvRemainingAmount);
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name; for example, a missing cbTNC yields
    // a message ending in id/cbTNC after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never receive a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
