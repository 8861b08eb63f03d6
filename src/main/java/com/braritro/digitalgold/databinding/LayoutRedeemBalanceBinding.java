/*
 * Holds typed references to the views of the layout_redeem_balance layout, a LinearLayout root
 * holding a RecyclerView and three text views. The inflate overloads create the tree and delegate
 * to bind, which resolves the children by id. The llCurrentBalance field is the root view itself
 * rather than a child, so it and getRoot() return the same object. A binding is returned only
 * after all four child lookups succeed.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class LayoutRedeemBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCurrentBalance;

  @NonNull
  public final RecyclerView rvRedeemBalance;

  @NonNull
  public final TextView tvRedeemableBalanceTitle;

  @NonNull
  public final TextView tvUnRedeemableBalance;

  @NonNull
  public final TextView tvUnRedeemableBalanceTitle;

  /**
   * llCurrentBalance and rootView arrive as the same reference from bind.
   */
  private LayoutRedeemBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCurrentBalance, @NonNull RecyclerView rvRedeemBalance,
      @NonNull TextView tvRedeemableBalanceTitle, @NonNull TextView tvUnRedeemableBalance,
      @NonNull TextView tvUnRedeemableBalanceTitle) {
    this.rootView = rootView;
    this.llCurrentBalance = llCurrentBalance;
    this.rvRedeemBalance = rvRedeemBalance;
    this.tvRedeemableBalanceTitle = tvRedeemableBalanceTitle;
    this.tvUnRedeemableBalance = tvUnRedeemableBalance;
    this.tvUnRedeemableBalanceTitle = tvUnRedeemableBalanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedeemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedeemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the check below so that attachToParent, not the inflater, controls whether
    // the tree joins parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_redeem_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemBalanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Taken from the root by cast, not by id lookup, so no missing-view check applies to it.
      // Because this cast runs first, a non-LinearLayout root fails with ClassCastException before
      // any child id is checked.
      LinearLayout llCurrentBalance = (LinearLayout) rootView;

      // id is assigned before each lookup, so every break below leaves it naming the view that was
      // not found.
      id = R.id.rvRedeemBalance;
      RecyclerView rvRedeemBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvRedeemBalance == null) {
        break missingId;
      }

      id = R.id.tvRedeemableBalanceTitle;
      TextView tvRedeemableBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemableBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvUnRedeemableBalance;
      TextView tvUnRedeemableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRedeemableBalance == null) {
        break missingId;
      }

      id = R.id.tvUnRedeemableBalanceTitle;
      TextView tvUnRedeemableBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRedeemableBalanceTitle == null) {
        break missingId;
      }

      // This cast repeats the one used for llCurrentBalance and cannot fail once that one has
      // passed.
      return new LayoutRedeemBalanceBinding((LinearLayout) rootView, llCurrentBalance,
          rvRedeemBalance, tvRedeemableBalanceTitle, tvUnRedeemableBalance,
          tvUnRedeemableBalanceTitle);
    }
    // For example, if rvRedeemBalance and both titles are found but tvUnRedeemableBalance is not,
    // the message ends with tvUnRedeemableBalance's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
