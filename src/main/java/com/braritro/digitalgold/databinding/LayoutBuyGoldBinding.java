/*
 * Binds layout_buy_gold, a LinearLayout section for buying gold, to twelve typed fields: rate,
 * purity and timer texts, a rupees-or-grams radio group with its two buttons, a container for each
 * mode, and a plain View. Two includes are wrapped in their own bindings, one of them
 * LayoutBuyInGramsGoldBinding, which the redeem form binding also uses. inflate hands the root to
 * bind, which checks each id in field order and only then calls the private constructor.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

public final class LayoutBuyGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the grams input; its layout's required views are checked at the moment this
   * layout is bound.
   */
  @NonNull
  public final LayoutBuyInGramsGoldBinding layoutBuyInGramsGold;

  /**
   * The field name and R.id.layoutBuyInRuppesGold share this spelling, while the wrapped type is
   * LayoutBuyInRupeesGoldBinding.
   */
  @NonNull
  public final LayoutBuyInRupeesGoldBinding layoutBuyInRuppesGold;

  /**
   * A separate lookup from the nested grams binding; both must be present even though their names
   * are alike.
   */
  @NonNull
  public final LinearLayout llBuyInGramsGold;

  @NonNull
  public final LinearLayout llBuyInRupeesGold;

  @NonNull
  public final RadioButton rbBuyInGramsGold;

  @NonNull
  public final RadioButton rbBuyInRupeesGold;

  @NonNull
  public final RadioGroup rgRupeesGramsGold;

  @NonNull
  public final TextView tvGoldBuyingRateTitle;

  @NonNull
  public final TextView tvGoldBuyingTimer;

  @NonNull
  public final TextView tvGoldPurity;

  @NonNull
  public final TextView tvGoldRate;

  /**
   * Kept as a plain View, so a view of any widget class with the viewBuyGold id satisfies bind.
   */
  @NonNull
  public final View viewBuyGold;

  private LayoutBuyGoldBinding(@NonNull LinearLayout rootView, @NonNull LayoutBuyInGramsGoldBinding layoutBuyInGramsGold, @NonNull LayoutBuyInRupeesGoldBinding layoutBuyInRuppesGold, @NonNull LinearLayout llBuyInGramsGold, @NonNull LinearLayout llBuyInRupeesGold, @NonNull RadioButton rbBuyInGramsGold, @NonNull RadioButton rbBuyInRupeesGold, @NonNull RadioGroup rgRupeesGramsGold, @NonNull TextView tvGoldBuyingRateTitle, @NonNull TextView tvGoldBuyingTimer, @NonNull TextView tvGoldPurity, @NonNull TextView tvGoldRate, @NonNull View viewBuyGold) {
    this.rootView = rootView;
    this.layoutBuyInGramsGold = layoutBuyInGramsGold;
    this.layoutBuyInRuppesGold = layoutBuyInRuppesGold;
    this.llBuyInGramsGold = llBuyInGramsGold;
    this.llBuyInRupeesGold = llBuyInRupeesGold;
    this.rbBuyInGramsGold = rbBuyInGramsGold;
    this.rbBuyInRupeesGold = rbBuyInRupeesGold;
    this.rgRupeesGramsGold = rgRupeesGramsGold;
    this.tvGoldBuyingRateTitle = tvGoldBuyingRateTitle;
    this.tvGoldBuyingTimer = tvGoldBuyingTimer;
    this.tvGoldPurity = tvGoldPurity;
    this.tvGoldRate = tvGoldRate;
    this.viewBuyGold = viewBuyGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachment is always false; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_buy_gold, parent, false);
    // Manual attach, which needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyGoldBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks out and leaves id on the failed view for the message
    // below.
    missingId: {
      id = R.id.layoutBuyInGramsGold;
      View layoutBuyInGramsGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyInGramsGold == null) {
        break missingId;
      }
      // The grams include is bound before the rupees include is looked up, so a fault inside it is
      // reported before any later id here.
      LayoutBuyInGramsGoldBinding binding_layoutBuyInGramsGold = LayoutBuyInGramsGoldBinding.bind(layoutBuyInGramsGold);

      id = R.id.layoutBuyInRuppesGold;
      View layoutBuyInRuppesGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyInRuppesGold == null) {
        break missingId;
      }
      LayoutBuyInRupeesGoldBinding binding_layoutBuyInRuppesGold = LayoutBuyInRupeesGoldBinding.bind(layoutBuyInRuppesGold);

      id = R.id.llBuyInGramsGold;
      LinearLayout llBuyInGramsGold = ViewBindings.findChildViewById(rootView, id);
      if (llBuyInGramsGold == null) {
        break missingId;
      }

      id = R.id.llBuyInRupeesGold;
      LinearLayout llBuyInRupeesGold = ViewBindings.findChildViewById(rootView, id);
      if (llBuyInRupeesGold == null) {
        break missingId;
      }

      id = R.id.rbBuyInGramsGold;
      RadioButton rbBuyInGramsGold = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyInGramsGold == null) {
        break missingId;
      }

      id = R.id.rbBuyInRupeesGold;
      RadioButton rbBuyInRupeesGold = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyInRupeesGold == null) {
        break missingId;
      }

      // The group and its two buttons are separate root lookups; this binding does not check that
      // the buttons sit inside the group.
      id = R.id.rgRupeesGramsGold;
      RadioGroup rgRupeesGramsGold = ViewBindings.findChildViewById(rootView, id);
      if (rgRupeesGramsGold == null) {
        break missingId;
      }

      id = R.id.tvGoldBuyingRateTitle;
      TextView tvGoldBuyingRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBuyingRateTitle == null) {
        break missingId;
      }

      id = R.id.tvGoldBuyingTimer;
      TextView tvGoldBuyingTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBuyingTimer == null) {
        break missingId;
      }

      id = R.id.tvGoldPurity;
      TextView tvGoldPurity = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldPurity == null) {
        break missingId;
      }

      id = R.id.tvGoldRate;
      TextView tvGoldRate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldRate == null) {
        break missingId;
      }

      id = R.id.viewBuyGold;
      // No narrower type is asked for here, so only the id's presence is checked.
      View viewBuyGold = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyGold == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, after all twelve lookups succeed.
      return new LayoutBuyGoldBinding((LinearLayout) rootView, binding_layoutBuyInGramsGold, binding_layoutBuyInRuppesGold, llBuyInGramsGold, llBuyInRupeesGold, rbBuyInGramsGold, rbBuyInRupeesGold, rgRupeesGramsGold, tvGoldBuyingRateTitle, tvGoldBuyingTimer, tvGoldPurity, tvGoldRate, viewBuyGold);
    }
    // Example: if tvGoldRate is missing, the lookups through tvGoldPurity succeed, the break
    // leaves id at R.id.tvGoldRate, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
