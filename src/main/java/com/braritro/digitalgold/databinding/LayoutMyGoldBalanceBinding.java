/*
 * Binds layout_my_gold_balance to typed fields: a RecyclerView, five TextViews and the
 * LinearLayout root. The root is exposed both through getRoot and as llCurrentBalance. inflate
 * creates the tree from the layout resource and passes it to bind. bind first casts the root, then
 * resolves the six child ids in a fixed order inside a labeled block. The first failed lookup
 * skips the constructor and ends in a NullPointerException naming that id, so a returned binding
 * never holds a null field.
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

public final class LayoutMyGoldBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView. bind takes it from the root view rather than
   * searching the children for it.
   */
  @NonNull
  public final LinearLayout llCurrentBalance;

  @NonNull
  public final RecyclerView rvTotalMyGoldBalance;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvMetalRateTitle;

  @NonNull
  public final TextView tvMetalTitle;

  @NonNull
  public final TextView tvMyGoldBookingBalance;

  @NonNull
  public final TextView tvWeightTitle;

  private LayoutMyGoldBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCurrentBalance, @NonNull RecyclerView rvTotalMyGoldBalance,
      @NonNull TextView tvAmountTitle, @NonNull TextView tvMetalRateTitle,
      @NonNull TextView tvMetalTitle, @NonNull TextView tvMyGoldBookingBalance,
      @NonNull TextView tvWeightTitle) {
    this.rootView = rootView;
    this.llCurrentBalance = llCurrentBalance;
    this.rvTotalMyGoldBalance = rvTotalMyGoldBalance;
    this.tvAmountTitle = tvAmountTitle;
    this.tvMetalRateTitle = tvMetalRateTitle;
    this.tvMetalTitle = tvMetalTitle;
    this.tvMyGoldBookingBalance = tvMyGoldBookingBalance;
    this.tvWeightTitle = tvWeightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyGoldBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyGoldBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only supplies layout params here. Attaching happens in the addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_gold_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyGoldBalanceBinding bind(@NonNull View rootView) {
    // This cast sits before the lookups and outside the labeled block. A root that is not a
    // LinearLayout therefore throws ClassCastException before any child is searched, and never
    // reaches the missing-id message.
    LinearLayout llCurrentBalance = (LinearLayout) rootView;

    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result breaks out with id set to that view. For example, if tvMetalTitle is
    // absent, the three earlier lookups succeed, id is R.id.tvMetalTitle, and
    // tvMyGoldBookingBalance and tvWeightTitle are never looked up.
    missingId: {
      id = R.id.rvTotalMyGoldBalance;
      RecyclerView rvTotalMyGoldBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalMyGoldBalance == null) {
        break missingId;
      }

      id = R.id.tvAmountTitle;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvMetalRateTitle;
      TextView tvMetalRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalRateTitle == null) {
        break missingId;
      }

      id = R.id.tvMetalTitle;
      TextView tvMetalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalTitle == null) {
        break missingId;
      }

      id = R.id.tvMyGoldBookingBalance;
      TextView tvMyGoldBookingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyGoldBookingBalance == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      // rootView and llCurrentBalance receive the same object.
      return new LayoutMyGoldBalanceBinding((LinearLayout) rootView, llCurrentBalance,
          rvTotalMyGoldBalance, tvAmountTitle, tvMetalRateTitle, tvMetalTitle,
          tvMyGoldBookingBalance, tvWeightTitle);
    }
    // getResourceName yields the id's package:id/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
