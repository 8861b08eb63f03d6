/*
 * Holds typed, final references to the views of the layout_buy_in_grams_gold layout: a
 * LinearLayout root, an ET, a HorizontalScrollView, a RadioGroup and four TextViews. Both inflate
 * methods end in bind, and bind can also be called directly on a root that is already inflated.
 * bind looks up each child by its R.id in a fixed order and creates the object only when all seven
 * are found, so an instance never holds a null view. The references never change after
 * construction.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ET;

public final class LayoutBuyInGramsGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ET etBuyInGramGold;

  @NonNull
  public final HorizontalScrollView hsvPopularGramsGold;

  @NonNull
  public final RadioGroup rgPopularBuyingOptionsGold;

  @NonNull
  public final TextView tvAllowToSellInGmGoldMsg;

  @NonNull
  public final TextView tvGstExtraGramGold;

  @NonNull
  public final TextView tvPopularBuyingOptionsGold;

  @NonNull
  public final TextView tvRupeesCalculationGold;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * bind's null checks.
   */
  private LayoutBuyInGramsGoldBinding(@NonNull LinearLayout rootView, @NonNull ET etBuyInGramGold, @NonNull HorizontalScrollView hsvPopularGramsGold, @NonNull RadioGroup rgPopularBuyingOptionsGold, @NonNull TextView tvAllowToSellInGmGoldMsg, @NonNull TextView tvGstExtraGramGold, @NonNull TextView tvPopularBuyingOptionsGold, @NonNull TextView tvRupeesCalculationGold) {
    this.rootView = rootView;
    this.etBuyInGramGold = etBuyInGramGold;
    this.hsvPopularGramsGold = hsvPopularGramsGold;
    this.rgPopularBuyingOptionsGold = rgPopularBuyingOptionsGold;
    this.tvAllowToSellInGmGoldMsg = tvAllowToSellInGmGoldMsg;
    this.tvGstExtraGramGold = tvGstExtraGramGold;
    this.tvPopularBuyingOptionsGold = tvPopularBuyingOptionsGold;
    this.tvRupeesCalculationGold = tvRupeesCalculationGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed more narrowly than the View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static LayoutBuyInGramsGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyInGramsGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching here, so attaching happens at most once, just below.
    View root = inflater.inflate(R.layout.layout_buy_in_grams_gold, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same views that now
    // sit in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutBuyInGramsGoldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the throw after it, skipping the
    // return.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.etBuyInGramGold;
      ET etBuyInGramGold = ViewBindings.findChildViewById(rootView, id);
      if (etBuyInGramGold == null) {
        break missingId;
      }

      id = R.id.hsvPopularGramsGold;
      HorizontalScrollView hsvPopularGramsGold = ViewBindings.findChildViewById(rootView, id);
      if (hsvPopularGramsGold == null) {
        break missingId;
      }

      id = R.id.rgPopularBuyingOptionsGold;
      RadioGroup rgPopularBuyingOptionsGold = ViewBindings.findChildViewById(rootView, id);
      if (rgPopularBuyingOptionsGold == null) {
        break missingId;
      }

      id = R.id.tvAllowToSellInGmGoldMsg;
      TextView tvAllowToSellInGmGoldMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowToSellInGmGoldMsg == null) {
        break missingId;
      }

      id = R.id.tvGstExtraGramGold;
      TextView tvGstExtraGramGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGstExtraGramGold == null) {
        break missingId;
      }

      id = R.id.tvPopularBuyingOptionsGold;
      TextView tvPopularBuyingOptionsGold = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBuyingOptionsGold == null) {
        break missingId;
      }

      id = R.id.tvRupeesCalculationGold;
      TextView tvRupeesCalculationGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRupeesCalculationGold == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root given to bind is not a LinearLayout.
      return new LayoutBuyInGramsGoldBinding((LinearLayout) rootView, etBuyInGramGold, hsvPopularGramsGold, rgPopularBuyingOptionsGold, tvAllowToSellInGmGoldMsg, tvGstExtraGramGold, tvPopularBuyingOptionsGold, tvRupeesCalculationGold);
    }
    // Turns the numeric id into its resource name, such as
    // com.braritro.digitalgold:id/hsvPopularGramsGold if the second lookup failed, so the message
    // names the view; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
