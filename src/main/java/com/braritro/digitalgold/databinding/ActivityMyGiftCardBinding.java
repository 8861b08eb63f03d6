/*
 * Wraps the my gift cards screen layout (activity_my_gift_card) and exposes its views and included popups as typed, non-null fields.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

public final class ActivityMyGiftCardBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot, while the nested bindings and views below are public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for an included popup layout, built from the view with id layoutPopupRedeemCode
   * rather than kept as a plain view reference.
   */
  @NonNull
  public final LayoutPopupRedeemCodeBinding layoutPopupRedeemCode;

  /**
   * Its type comes from the payment-success popup layout, so this redeem-gift-card popup exposes
   * that layout's fields.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding layoutPopupRedeemGiftCard;

  @NonNull
  public final LinearLayout llRedeemCode;

  @NonNull
  public final LinearLayout llRedeemGiftCardSuccess;

  @NonNull
  public final LinearLayout llRedeemSelectedPanel;

  @NonNull
  public final ProgressBar pbLoadMyGiftCards;

  @NonNull
  public final RecyclerView rvMyGiftCard;

  @NonNull
  public final TextView tvGiftCardAmount;

  @NonNull
  public final TextView tvGiftCardCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvTotalRedeemableAmtText;

  /**
   * Private: only bind creates instances, passing arguments in this parameter order.
   */
  private ActivityMyGiftCardBinding(@NonNull LinearLayout rootView, @NonNull LayoutPopupRedeemCodeBinding layoutPopupRedeemCode, @NonNull LayoutPopupPaymentSuccessBinding layoutPopupRedeemGiftCard, @NonNull LinearLayout llRedeemCode, @NonNull LinearLayout llRedeemGiftCardSuccess, @NonNull LinearLayout llRedeemSelectedPanel, @NonNull ProgressBar pbLoadMyGiftCards, @NonNull RecyclerView rvMyGiftCard, @NonNull TextView tvGiftCardAmount, @NonNull TextView tvGiftCardCount, @NonNull TextView tvNoData, @NonNull TextView tvRedeem, @NonNull TextView tvTotalRedeemableAmtText) {
    this.rootView = rootView;
    this.layoutPopupRedeemCode = layoutPopupRedeemCode;
    this.layoutPopupRedeemGiftCard = layoutPopupRedeemGiftCard;
    this.llRedeemCode = llRedeemCode;
    this.llRedeemGiftCardSuccess = llRedeemGiftCardSuccess;
    this.llRedeemSelectedPanel = llRedeemSelectedPanel;
    this.pbLoadMyGiftCards = pbLoadMyGiftCards;
    this.rvMyGiftCard = rvMyGiftCard;
    this.tvGiftCardAmount = tvGiftCardAmount;
    this.tvGiftCardCount = tvGiftCardCount;
    this.tvNoData = tvNoData;
    this.tvRedeem = tvRedeem;
    this.tvTotalRedeemableAmtText = tvTotalRedeemableAmtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGiftCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true the view is attached by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by id in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityMyGiftCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so any break leaves it on the first view not found, in
    // field order.
    missingId: {
      id = R.id.layoutPopupRedeemCode;
      // The include is found as a plain View and then wrapped by its own binding class. The outer
      // binding holds the nested binding, not the include's root view.
      View layoutPopupRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupRedeemCode == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining outer lookups, so anything it throws
      // leaves this method before those views are checked.
      LayoutPopupRedeemCodeBinding binding_layoutPopupRedeemCode = LayoutPopupRedeemCodeBinding.bind(layoutPopupRedeemCode);
      id = R.id.layoutPopupRedeemGiftCard;
      View layoutPopupRedeemGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupRedeemGiftCard == null) {
        break missingId;
      }
      // Same view-then-nested-binding pattern as above, using the payment-success binding class.
      LayoutPopupPaymentSuccessBinding binding_layoutPopupRedeemGiftCard = LayoutPopupPaymentSuccessBinding.bind(layoutPopupRedeemGiftCard);
      id = R.id.llRedeemCode;
      // The assignment casts the generic lookup result. A view with this id that is not a
      // LinearLayout throws ClassCastException instead of reaching the missing-id path.
      LinearLayout llRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemCode == null) {
        break missingId;
      }
      id = R.id.llRedeemGiftCardSuccess;
      LinearLayout llRedeemGiftCardSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemGiftCardSuccess == null) {
        break missingId;
      }
      id = R.id.llRedeemSelectedPanel;
      LinearLayout llRedeemSelectedPanel = ViewBindings.findChildViewById(rootView, id);
      if (llRedeemSelectedPanel == null) {
        break missingId;
      }
      id = R.id.pbLoadMyGiftCards;
      ProgressBar pbLoadMyGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMyGiftCards == null) {
        break missingId;
      }
      id = R.id.rvMyGiftCard;
      RecyclerView rvMyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvMyGiftCard == null) {
        break missingId;
      }
      id = R.id.tvGiftCardAmount;
      TextView tvGiftCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardAmount == null) {
        break missingId;
      }
      id = R.id.tvGiftCardCount;
      TextView tvGiftCardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardCount == null) {
        break missingId;
      }
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }
      id = R.id.tvRedeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }
      id = R.id.tvTotalRedeemableAmtText;
      TextView tvTotalRedeemableAmtText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRedeemableAmtText == null) {
        break missingId;
      }
      // Arguments follow constructor order. The cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityMyGiftCardBinding((LinearLayout) rootView, binding_layoutPopupRedeemCode, binding_layoutPopupRedeemGiftCard, llRedeemCode, llRedeemGiftCardSuccess, llRedeemSelectedPanel, pbLoadMyGiftCards, rvMyGiftCard, tvGiftCardAmount, tvGiftCardCount, tvNoData, tvRedeem, tvTotalRedeemableAmtText);
    }
    // Example: if only tvRedeem is absent, the first ten checks pass and the eleventh breaks. The
    // message is Missing required view with ID: <package>:id/tvRedeem, and
    // tvTotalRedeemableAmtText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
