/*
 * Binds the layout_buy_in_rupees_gold layout, exposing its ET and four TextViews as final fields
 * alongside the LinearLayout root. Both inflate methods create the view tree and end in bind,
 * which finds each child by id in a fixed order and constructs the binding only when all five
 * exist. A missing child makes bind throw a NullPointerException naming that view's resource.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ET;

public final class LayoutBuyInRupeesGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ET etBuyInRupeesGold;

  @NonNull
  public final TextView tvAllowToSellInRsGoldMsg;

  @NonNull
  public final TextView tvGramCalculationGold;

  @NonNull
  public final TextView tvGstExtraGold;

  @NonNull
  public final TextView tvMinimumAmountGold;

  /**
   * Private; bind is its only caller and passes only views that were found.
   */
  private LayoutBuyInRupeesGoldBinding(@NonNull LinearLayout rootView, @NonNull ET etBuyInRupeesGold, @NonNull TextView tvAllowToSellInRsGoldMsg, @NonNull TextView tvGramCalculationGold, @NonNull TextView tvGstExtraGold, @NonNull TextView tvMinimumAmountGold) {
    this.rootView = rootView;
    this.etBuyInRupeesGold = etBuyInRupeesGold;
    this.tvAllowToSellInRsGoldMsg = tvAllowToSellInRsGoldMsg;
    this.tvGramCalculationGold = tvGramCalculationGold;
    this.tvGstExtraGold = tvGstExtraGold;
    this.tvMinimumAmountGold = tvMinimumAmountGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutBuyInRupeesGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyInRupeesGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params; attaching is left to the explicit addView below
    // so it happens only on request.
    View root = inflater.inflate(R.layout.layout_buy_in_rupees_gold, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyInRupeesGoldBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw that follows it.
    missingId: {
      // id is updated before every lookup so the value left after a break names the view that was
      // not found.
      id = R.id.etBuyInRupeesGold;
      ET etBuyInRupeesGold = ViewBindings.findChildViewById(rootView, id);
      if (etBuyInRupeesGold == null) {
        break missingId;
      }

      id = R.id.tvAllowToSellInRsGoldMsg;
      TextView tvAllowToSellInRsGoldMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowToSellInRsGoldMsg == null) {
        break missingId;
      }

      id = R.id.tvGramCalculationGold;
      TextView tvGramCalculationGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGramCalculationGold == null) {
        break missingId;
      }

      id = R.id.tvGstExtraGold;
      TextView tvGstExtraGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGstExtraGold == null) {
        break missingId;
      }

      id = R.id.tvMinimumAmountGold;
      TextView tvMinimumAmountGold = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumAmountGold == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new LayoutBuyInRupeesGoldBinding((LinearLayout) rootView, etBuyInRupeesGold, tvAllowToSellInRsGoldMsg, tvGramCalculationGold, tvGstExtraGold, tvMinimumAmountGold);
    }
    // Maps the failed id to its full resource name, so the message shows which view is missing;
    // the first gap in lookup order wins.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
