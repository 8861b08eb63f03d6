/*
 * Holds typed references to the views of layout_buy_silver. The root is a LinearLayout holding two
 * included sub-layouts, each wrapped in its own binding, two LinearLayout containers, a radio
 * group with two buttons, four text views and a plain view. Both inflate overloads inflate the
 * layout unattached, add it to the parent only when asked, and pass the root to bind. bind looks
 * up each view by ID in a fixed order and builds the binding only when every lookup succeeds. The
 * first ID that is not found ends the lookup with a NullPointerException naming that resource.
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

/**
 * Every view field is final and is set once by the private constructor, so an instance always
 * points at the tree it was bound to; binding another tree needs a new instance from bind.
 */
public final class LayoutBuySilverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included grams sub-layout, built by that type's own bind from the view found
   * under this ID.
   */
  @NonNull
  public final LayoutBuyInGramsSilverBinding layoutBuyInGramsSilver;

  /**
   * Binding of the included rupees sub-layout; both the field and its resource ID use the spelling
   * layoutBuyInRuppesSilver, so code reading it must use that form.
   */
  @NonNull
  public final LayoutBuyInRupeesSilverBinding layoutBuyInRuppesSilver;

  @NonNull
  public final LinearLayout llBuyInGramsSilver;

  @NonNull
  public final LinearLayout llBuyInRupeesSilver;

  @NonNull
  public final RadioButton rbBuyInGramsSilver;

  @NonNull
  public final RadioButton rbBuyInRupeesSilver;

  @NonNull
  public final RadioGroup rgRupeesGramsSilver;

  @NonNull
  public final TextView tvSilverBuyingRateTitle;

  @NonNull
  public final TextView tvSilverBuyingTimer;

  @NonNull
  public final TextView tvSilverPurity;

  @NonNull
  public final TextView tvSilverRate;

  @NonNull
  public final View viewBuySilver;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no argument is null
   * here.
   */
  private LayoutBuySilverBinding(@NonNull LinearLayout rootView, @NonNull LayoutBuyInGramsSilverBinding layoutBuyInGramsSilver, @NonNull LayoutBuyInRupeesSilverBinding layoutBuyInRuppesSilver, @NonNull LinearLayout llBuyInGramsSilver, @NonNull LinearLayout llBuyInRupeesSilver, @NonNull RadioButton rbBuyInGramsSilver, @NonNull RadioButton rbBuyInRupeesSilver, @NonNull RadioGroup rgRupeesGramsSilver, @NonNull TextView tvSilverBuyingRateTitle, @NonNull TextView tvSilverBuyingTimer, @NonNull TextView tvSilverPurity, @NonNull TextView tvSilverRate, @NonNull View viewBuySilver) {
    this.rootView = rootView;
    this.layoutBuyInGramsSilver = layoutBuyInGramsSilver;
    this.layoutBuyInRuppesSilver = layoutBuyInRuppesSilver;
    this.llBuyInGramsSilver = llBuyInGramsSilver;
    this.llBuyInRupeesSilver = llBuyInRupeesSilver;
    this.rbBuyInGramsSilver = rbBuyInGramsSilver;
    this.rbBuyInRupeesSilver = rbBuyInRupeesSilver;
    this.rgRupeesGramsSilver = rgRupeesGramsSilver;
    this.tvSilverBuyingRateTitle = tvSilverBuyingRateTitle;
    this.tvSilverBuyingTimer = tvSilverBuyingTimer;
    this.tvSilverPurity = tvSilverPurity;
    this.tvSilverRate = tvSilverRate;
    this.viewBuySilver = viewBuySilver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuySilverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent layout params; the caller has
    // to add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuySilverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams; attaching is
    // left false because with true inflate returns the parent, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_buy_silver, parent, false);
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuySilverBinding bind(@NonNull View rootView) {
    // Holds the ID tried last, so after a failed lookup the code below the block can name the
    // missing view.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; leaving the block
    // by return is the only success path.
    missingId: {
      id = R.id.layoutBuyInGramsSilver;
      View layoutBuyInGramsSilver = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyInGramsSilver == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw its own NullPointerException when the
      // included layout lacks one of its views.
      LayoutBuyInGramsSilverBinding binding_layoutBuyInGramsSilver = LayoutBuyInGramsSilverBinding.bind(layoutBuyInGramsSilver);

      id = R.id.layoutBuyInRuppesSilver;
      View layoutBuyInRuppesSilver = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyInRuppesSilver == null) {
        break missingId;
      }
      LayoutBuyInRupeesSilverBinding binding_layoutBuyInRuppesSilver = LayoutBuyInRupeesSilverBinding.bind(layoutBuyInRuppesSilver);

      id = R.id.llBuyInGramsSilver;
      LinearLayout llBuyInGramsSilver = ViewBindings.findChildViewById(rootView, id);
      if (llBuyInGramsSilver == null) {
        break missingId;
      }

      id = R.id.llBuyInRupeesSilver;
      LinearLayout llBuyInRupeesSilver = ViewBindings.findChildViewById(rootView, id);
      if (llBuyInRupeesSilver == null) {
        break missingId;
      }

      id = R.id.rbBuyInGramsSilver;
      RadioButton rbBuyInGramsSilver = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyInGramsSilver == null) {
        break missingId;
      }

      id = R.id.rbBuyInRupeesSilver;
      RadioButton rbBuyInRupeesSilver = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyInRupeesSilver == null) {
        break missingId;
      }

      id = R.id.rgRupeesGramsSilver;
      RadioGroup rgRupeesGramsSilver = ViewBindings.findChildViewById(rootView, id);
      if (rgRupeesGramsSilver == null) {
        break missingId;
      }

      id = R.id.tvSilverBuyingRateTitle;
      TextView tvSilverBuyingRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverBuyingRateTitle == null) {
        break missingId;
      }

      id = R.id.tvSilverBuyingTimer;
      TextView tvSilverBuyingTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverBuyingTimer == null) {
        break missingId;
      }

      id = R.id.tvSilverPurity;
      TextView tvSilverPurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverPurity == null) {
        break missingId;
      }

      id = R.id.tvSilverRate;
      TextView tvSilverRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverRate == null) {
        break missingId;
      }

      id = R.id.viewBuySilver;
      View viewBuySilver = ViewBindings.findChildViewById(rootView, id);
      if (viewBuySilver == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of any other type would throw ClassCastException
      // here even with every child present.
      return new LayoutBuySilverBinding((LinearLayout) rootView, binding_layoutBuyInGramsSilver, binding_layoutBuyInRuppesSilver, llBuyInGramsSilver, llBuyInRupeesSilver, rbBuyInGramsSilver, rbBuyInRupeesSilver, rgRupeesGramsSilver, tvSilverBuyingRateTitle, tvSilverBuyingTimer, tvSilverPurity, tvSilverRate, viewBuySilver);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
