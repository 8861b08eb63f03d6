/*
 * Binds the layout_buy_in_rupees_platinum layout: one ET and four TextViews, each stored in a
 * final field, plus the LinearLayout root. inflate creates the tree and hands it to bind, which
 * looks up the five child ids in order and builds the object only if all are present. A missing
 * view stops binding with a NullPointerException naming its resource. LayoutBuyPlatinumBinding
 * builds one of these from its included rupees layout.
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

public final class LayoutBuyInRupeesPlatinumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ET etBuyInRupeesPlatinum;

  @NonNull
  public final TextView tvAllowToSellInRsPlatinumMsg;

  @NonNull
  public final TextView tvGramCalculationPlatinum;

  @NonNull
  public final TextView tvGstExtraRupeePlatinum;

  @NonNull
  public final TextView tvMinimumAmountPlatinum;

  /**
   * Only bind calls this, after every child lookup has returned a view.
   */
  private LayoutBuyInRupeesPlatinumBinding(@NonNull LinearLayout rootView, @NonNull ET etBuyInRupeesPlatinum, @NonNull TextView tvAllowToSellInRsPlatinumMsg, @NonNull TextView tvGramCalculationPlatinum, @NonNull TextView tvGstExtraRupeePlatinum, @NonNull TextView tvMinimumAmountPlatinum) {
    this.rootView = rootView;
    this.etBuyInRupeesPlatinum = etBuyInRupeesPlatinum;
    this.tvAllowToSellInRsPlatinumMsg = tvAllowToSellInRsPlatinumMsg;
    this.tvGramCalculationPlatinum = tvGramCalculationPlatinum;
    this.tvGstExtraRupeePlatinum = tvGstExtraRupeePlatinum;
    this.tvMinimumAmountPlatinum = tvMinimumAmountPlatinum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root view that bind was given, exposed with its concrete LinearLayout type.
    return rootView;
  }

  @NonNull
  public static LayoutBuyInRupeesPlatinumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyInRupeesPlatinumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while passing false builds matching layout params without
    // attaching, which addView below does only if asked.
    View root = inflater.inflate(R.layout.layout_buy_in_rupees_platinum, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyInRupeesPlatinumBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block through break skips the return and lands on the throw.
    missingId: {
      // id is set before each search; after a failed search it still names that view for the
      // exception.
      id = R.id.etBuyInRupeesPlatinum;
      ET etBuyInRupeesPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (etBuyInRupeesPlatinum == null) {
        break missingId;
      }

      id = R.id.tvAllowToSellInRsPlatinumMsg;
      TextView tvAllowToSellInRsPlatinumMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowToSellInRsPlatinumMsg == null) {
        break missingId;
      }

      id = R.id.tvGramCalculationPlatinum;
      TextView tvGramCalculationPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvGramCalculationPlatinum == null) {
        break missingId;
      }

      id = R.id.tvGstExtraRupeePlatinum;
      TextView tvGstExtraRupeePlatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvGstExtraRupeePlatinum == null) {
        break missingId;
      }

      id = R.id.tvMinimumAmountPlatinum;
      TextView tvMinimumAmountPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumAmountPlatinum == null) {
        break missingId;
      }

      // All five children were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new LayoutBuyInRupeesPlatinumBinding((LinearLayout) rootView, etBuyInRupeesPlatinum, tvAllowToSellInRsPlatinumMsg, tvGramCalculationPlatinum, tvGstExtraRupeePlatinum, tvMinimumAmountPlatinum);
    }
    // Converts the missing id to its package-qualified resource name for the message; only the
    // first missing view in order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
