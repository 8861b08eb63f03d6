/*
 * Binds the layout_buy_platinum layout: a LinearLayout root holding two included sub-layouts,
 * which are wrapped in their own LayoutBuyInGramsPlatinumBinding and
 * LayoutBuyInRupeesPlatinumBinding, plus two LinearLayouts, two RadioButtons, a RadioGroup, four
 * TextViews and a plain View. Both inflate methods end in bind, which checks the twelve ids in
 * declaration order and binds each included layout as soon as its root is found. A finished
 * instance therefore holds fully bound child bindings as well as its own views. A missing view, at
 * this level or inside an included layout, stops binding with a NullPointerException naming that
 * view's resource.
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

public final class LayoutBuyPlatinumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the binding for the included grams layout rather than its view; that binding's getRoot
   * returns the included root.
   */
  @NonNull
  public final LayoutBuyInGramsPlatinumBinding layoutBuyInGramsPlatinum;

  /**
   * Same arrangement for the included rupees layout: a nested binding whose getRoot is the
   * included view.
   */
  @NonNull
  public final LayoutBuyInRupeesPlatinumBinding layoutBuyInRupeesPlatinum;

  @NonNull
  public final LinearLayout llBuyInGramsPlatinum;

  @NonNull
  public final LinearLayout llBuyInRupeesPlatinum;

  @NonNull
  public final RadioButton rbBuyInGramsPlatinum;

  @NonNull
  public final RadioButton rbBuyInRupeesPlatinum;

  @NonNull
  public final RadioGroup rgRupeesGramsPlatinum;

  @NonNull
  public final TextView tvPlatinumBuyingRateTitle;

  @NonNull
  public final TextView tvPlatinumBuyingTimer;

  @NonNull
  public final TextView tvPlatinumPurity;

  @NonNull
  public final TextView tvPlatinumRate;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBuyPlatinum;

  /**
   * Private; bind calls it only after every lookup and both nested binds have succeeded.
   */
  private LayoutBuyPlatinumBinding(@NonNull LinearLayout rootView, @NonNull LayoutBuyInGramsPlatinumBinding layoutBuyInGramsPlatinum, @NonNull LayoutBuyInRupeesPlatinumBinding layoutBuyInRupeesPlatinum, @NonNull LinearLayout llBuyInGramsPlatinum, @NonNull LinearLayout llBuyInRupeesPlatinum, @NonNull RadioButton rbBuyInGramsPlatinum, @NonNull RadioButton rbBuyInRupeesPlatinum, @NonNull RadioGroup rgRupeesGramsPlatinum, @NonNull TextView tvPlatinumBuyingRateTitle, @NonNull TextView tvPlatinumBuyingTimer, @NonNull TextView tvPlatinumPurity, @NonNull TextView tvPlatinumRate, @NonNull View viewBuyPlatinum) {
    this.rootView = rootView;
    this.layoutBuyInGramsPlatinum = layoutBuyInGramsPlatinum;
    this.layoutBuyInRupeesPlatinum = layoutBuyInRupeesPlatinum;
    this.llBuyInGramsPlatinum = llBuyInGramsPlatinum;
    this.llBuyInRupeesPlatinum = llBuyInRupeesPlatinum;
    this.rbBuyInGramsPlatinum = rbBuyInGramsPlatinum;
    this.rbBuyInRupeesPlatinum = rbBuyInRupeesPlatinum;
    this.rgRupeesGramsPlatinum = rgRupeesGramsPlatinum;
    this.tvPlatinumBuyingRateTitle = tvPlatinumBuyingRateTitle;
    this.tvPlatinumBuyingTimer = tvPlatinumBuyingTimer;
    this.tvPlatinumPurity = tvPlatinumPurity;
    this.tvPlatinumRate = tvPlatinumRate;
    this.viewBuyPlatinum = viewBuyPlatinum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; the included layouts' roots are reached through the nested
    // bindings.
    return rootView;
  }

  @NonNull
  public static LayoutBuyPlatinumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyPlatinumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false defers attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_buy_platinum, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent.
      parent.addView(root);
    }
    // bind also binds both included layouts, so one call yields the whole tree of bindings.
    return bind(root);
  }

  @NonNull
  public static LayoutBuyPlatinumBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup below breaks from this block to the throw after it, leaving id set to the
    // view that was missing.
    missingId: {
      id = R.id.layoutBuyInGramsPlatinum;
      // The include's root is fetched as an untyped View because only the nested binding built
      // from it is kept.
      View layoutBuyInGramsPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyInGramsPlatinum == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside the included layout throws from
      // there, naming that inner id, before the remaining ids here are checked; it also casts the
      // included root to LinearLayout.
      LayoutBuyInGramsPlatinumBinding binding_layoutBuyInGramsPlatinum = LayoutBuyInGramsPlatinumBinding.bind(layoutBuyInGramsPlatinum);

      id = R.id.layoutBuyInRupeesPlatinum;
      View layoutBuyInRupeesPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyInRupeesPlatinum == null) {
        break missingId;
      }
      // Same immediate nested bind for the rupees layout; an inner missing view is reported by
      // this call, not by the error path below.
      LayoutBuyInRupeesPlatinumBinding binding_layoutBuyInRupeesPlatinum = LayoutBuyInRupeesPlatinumBinding.bind(layoutBuyInRupeesPlatinum);

      // From here on the lookups are plain views; id is set before each so a break leaves the
      // missing one's id.
      id = R.id.llBuyInGramsPlatinum;
      LinearLayout llBuyInGramsPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (llBuyInGramsPlatinum == null) {
        break missingId;
      }

      id = R.id.llBuyInRupeesPlatinum;
      LinearLayout llBuyInRupeesPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (llBuyInRupeesPlatinum == null) {
        break missingId;
      }

      id = R.id.rbBuyInGramsPlatinum;
      RadioButton rbBuyInGramsPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyInGramsPlatinum == null) {
        break missingId;
      }

      id = R.id.rbBuyInRupeesPlatinum;
      RadioButton rbBuyInRupeesPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyInRupeesPlatinum == null) {
        break missingId;
      }

      id = R.id.rgRupeesGramsPlatinum;
      RadioGroup rgRupeesGramsPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (rgRupeesGramsPlatinum == null) {
        break missingId;
      }

      id = R.id.tvPlatinumBuyingRateTitle;
      TextView tvPlatinumBuyingRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumBuyingRateTitle == null) {
        break missingId;
      }

      id = R.id.tvPlatinumBuyingTimer;
      TextView tvPlatinumBuyingTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumBuyingTimer == null) {
        break missingId;
      }

      id = R.id.tvPlatinumPurity;
      TextView tvPlatinumPurity = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumPurity == null) {
        break missingId;
      }

      id = R.id.tvPlatinumRate;
      TextView tvPlatinumRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatinumRate == null) {
        break missingId;
      }

      id = R.id.viewBuyPlatinum;
      View viewBuyPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (viewBuyPlatinum == null) {
        break missingId;
      }

      // Reached only after all twelve lookups and both nested binds succeed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutBuyPlatinumBinding((LinearLayout) rootView, binding_layoutBuyInGramsPlatinum, binding_layoutBuyInRupeesPlatinum, llBuyInGramsPlatinum, llBuyInRupeesPlatinum, rbBuyInGramsPlatinum, rbBuyInRupeesPlatinum, rgRupeesGramsPlatinum, tvPlatinumBuyingRateTitle, tvPlatinumBuyingTimer, tvPlatinumPurity, tvPlatinumRate, viewBuyPlatinum);
    }
    // Names the first missing view at this level by its full resource name; missing views inside
    // the included layouts are reported by their own bind methods instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
