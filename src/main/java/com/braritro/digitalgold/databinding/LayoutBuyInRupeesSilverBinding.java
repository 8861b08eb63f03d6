/*
 * Binds the layout_buy_in_rupees_silver layout, keeping its LinearLayout root, an ET and four
 * TextViews in final fields. Callers inflate through either inflate method, both of which end in
 * bind, or call bind on an existing tree. bind checks the five child ids in a set order and
 * creates the binding only when every view is found. Otherwise it throws a NullPointerException
 * naming the first missing view.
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

public final class LayoutBuyInRupeesSilverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ET etBuyInRupeesSilver;

  @NonNull
  public final TextView tvAllowToSellInRsSilverMsg;

  @NonNull
  public final TextView tvGramCalculationSilver;

  @NonNull
  public final TextView tvGstExtraRupeeSilver;

  @NonNull
  public final TextView tvMinimumAmountSilver;

  /**
   * Private; instances come only from bind, with every argument already found.
   */
  private LayoutBuyInRupeesSilverBinding(@NonNull LinearLayout rootView, @NonNull ET etBuyInRupeesSilver, @NonNull TextView tvAllowToSellInRsSilverMsg, @NonNull TextView tvGramCalculationSilver, @NonNull TextView tvGstExtraRupeeSilver, @NonNull TextView tvMinimumAmountSilver) {
    this.rootView = rootView;
    this.etBuyInRupeesSilver = etBuyInRupeesSilver;
    this.tvAllowToSellInRsSilverMsg = tvAllowToSellInRsSilverMsg;
    this.tvGramCalculationSilver = tvGramCalculationSilver;
    this.tvGstExtraRupeeSilver = tvGstExtraRupeeSilver;
    this.tvMinimumAmountSilver = tvMinimumAmountSilver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind was handed.
    return rootView;
  }

  @NonNull
  public static LayoutBuyInRupeesSilverBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyInRupeesSilverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so attaching happens only via addView
    // below, and parent still provides layout params.
    View root = inflater.inflate(R.layout.layout_buy_in_rupees_silver, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyInRupeesSilverBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every failed lookup one exit, a break to the error path after the block.
    missingId: {
      // Assigning id first keeps the failing id available after a break; with etBuyInRupeesSilver
      // absent, the message names it and no later view is tried.
      id = R.id.etBuyInRupeesSilver;
      ET etBuyInRupeesSilver = ViewBindings.findChildViewById(rootView, id);
      if (etBuyInRupeesSilver == null) {
        break missingId;
      }

      id = R.id.tvAllowToSellInRsSilverMsg;
      TextView tvAllowToSellInRsSilverMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowToSellInRsSilverMsg == null) {
        break missingId;
      }

      id = R.id.tvGramCalculationSilver;
      TextView tvGramCalculationSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvGramCalculationSilver == null) {
        break missingId;
      }

      id = R.id.tvGstExtraRupeeSilver;
      TextView tvGstExtraRupeeSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvGstExtraRupeeSilver == null) {
        break missingId;
      }

      id = R.id.tvMinimumAmountSilver;
      TextView tvMinimumAmountSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumAmountSilver == null) {
        break missingId;
      }

      // Built only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LayoutBuyInRupeesSilverBinding((LinearLayout) rootView, etBuyInRupeesSilver, tvAllowToSellInRsSilverMsg, tvGramCalculationSilver, tvGstExtraRupeeSilver, tvMinimumAmountSilver);
    }
    // The resource name turns the numeric id into a readable one for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
