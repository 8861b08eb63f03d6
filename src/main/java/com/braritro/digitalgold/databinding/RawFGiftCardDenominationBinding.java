/*
 * Wraps one inflated gift-card denomination row, holding its root RelativeLayout and seven child
 * views so callers reach them without repeated lookups. Both inflate overloads funnel into bind.
 * Bind resolves every child by id and only then calls the private constructor, so a live instance
 * always has all its view fields set. A layout missing any of the seven ids makes bind throw
 * instead of returning a partly filled object.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RawFGiftCardDenominationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivFGiftCard;

  @NonNull
  public final LinearLayout llDenomination;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvPurchasedOn;

  @NonNull
  public final TextView tvSecondLine;

  @NonNull
  public final TextView tvVoucherFrom;

  @NonNull
  public final TextView tvVoucherValue;

  private RawFGiftCardDenominationBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivFGiftCard, @NonNull LinearLayout llDenomination,
      @NonNull TextView tvBuyNow, @NonNull TextView tvPurchasedOn, @NonNull TextView tvSecondLine,
      @NonNull TextView tvVoucherFrom, @NonNull TextView tvVoucherValue) {
    this.rootView = rootView;
    this.ivFGiftCard = ivFGiftCard;
    this.llDenomination = llDenomination;
    this.tvBuyNow = tvBuyNow;
    this.tvPurchasedOn = tvPurchasedOn;
    this.tvSecondLine = tvSecondLine;
    this.tvVoucherFrom = tvVoucherFrom;
    this.tvVoucherValue = tvVoucherValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawFGiftCardDenominationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawFGiftCardDenominationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false because LayoutInflater.inflate would otherwise return the
    // parent rather than the row root that bind needs. The parent still supplies layout params,
    // and the addView below does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.raw_f_gift_card_denomination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawFGiftCardDenominationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, so if several ids are absent the exception names ivFGiftCard
      // first, then llDenomination, and so on.
      id = R.id.ivFGiftCard;
      SimpleDraweeView ivFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (ivFGiftCard == null) {
        break missingId;
      }

      id = R.id.llDenomination;
      LinearLayout llDenomination = ViewBindings.findChildViewById(rootView, id);
      if (llDenomination == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvPurchasedOn;
      TextView tvPurchasedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedOn == null) {
        break missingId;
      }

      id = R.id.tvSecondLine;
      TextView tvSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLine == null) {
        break missingId;
      }

      id = R.id.tvVoucherFrom;
      TextView tvVoucherFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherFrom == null) {
        break missingId;
      }

      id = R.id.tvVoucherValue;
      TextView tvVoucherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, when the bound root is
      // not a RelativeLayout.
      return new RawFGiftCardDenominationBinding((RelativeLayout) rootView, ivFGiftCard,
          llDenomination, tvBuyNow, tvPurchasedOn, tvSecondLine, tvVoucherFrom, tvVoucherValue);
    }
    // Reached only through a break, so id holds the id that failed; getResourceName renders it as
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
