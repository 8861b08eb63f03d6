/*
 * Binds the layout_buy_in_grams_platinum layout, giving final, typed fields for its LinearLayout
 * root, an ET, a HorizontalScrollView, a RadioGroup and four TextViews. Callers get an instance
 * from either inflate method, both of which finish in bind, or from bind alone when the view tree
 * already exists. bind checks the seven child ids one after another and only constructs the
 * binding once every view is present. A missing view ends binding with a NullPointerException that
 * names the first absent id. LayoutBuyPlatinumBinding builds one of these from its included grams
 * layout.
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

public final class LayoutBuyInGramsPlatinumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ET etBuyInGramPlatinum;

  @NonNull
  public final HorizontalScrollView hsvPopularGramsPlatinum;

  @NonNull
  public final RadioGroup rgPopularBuyingOptionsPlatinum;

  @NonNull
  public final TextView tvAllowToSellInGmPlatinumMsg;

  @NonNull
  public final TextView tvGstExtraGramPlatinum;

  @NonNull
  public final TextView tvPopularBuyingOptionsPlatinum;

  @NonNull
  public final TextView tvRupeeCalculationPlatinum;

  /**
   * Reachable only through bind, so no field can be set to a view that failed lookup.
   */
  private LayoutBuyInGramsPlatinumBinding(@NonNull LinearLayout rootView, @NonNull ET etBuyInGramPlatinum, @NonNull HorizontalScrollView hsvPopularGramsPlatinum, @NonNull RadioGroup rgPopularBuyingOptionsPlatinum, @NonNull TextView tvAllowToSellInGmPlatinumMsg, @NonNull TextView tvGstExtraGramPlatinum, @NonNull TextView tvPopularBuyingOptionsPlatinum, @NonNull TextView tvRupeeCalculationPlatinum) {
    this.rootView = rootView;
    this.etBuyInGramPlatinum = etBuyInGramPlatinum;
    this.hsvPopularGramsPlatinum = hsvPopularGramsPlatinum;
    this.rgPopularBuyingOptionsPlatinum = rgPopularBuyingOptionsPlatinum;
    this.tvAllowToSellInGmPlatinumMsg = tvAllowToSellInGmPlatinumMsg;
    this.tvGstExtraGramPlatinum = tvGstExtraGramPlatinum;
    this.tvPopularBuyingOptionsPlatinum = tvPopularBuyingOptionsPlatinum;
    this.tvRupeeCalculationPlatinum = tvRupeeCalculationPlatinum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the root that was passed to bind, as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutBuyInGramsPlatinumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyInGramsPlatinumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and the false flag defers attaching so it happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_buy_in_grams_platinum, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyInGramsPlatinumBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last id
    // that was tried.
    int id;
    // Every failed lookup breaks out of this block, so falling past it means a required view was
    // absent.
    missingId: {
      // Lookups run in field order; if etBuyInGramPlatinum is absent, id keeps this value and the
      // later ids are never tried.
      id = R.id.etBuyInGramPlatinum;
      ET etBuyInGramPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (etBuyInGramPlatinum == null) {
        break missingId;
      }

      id = R.id.hsvPopularGramsPlatinum;
      HorizontalScrollView hsvPopularGramsPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (hsvPopularGramsPlatinum == null) {
        break missingId;
      }

      id = R.id.rgPopularBuyingOptionsPlatinum;
      RadioGroup rgPopularBuyingOptionsPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (rgPopularBuyingOptionsPlatinum == null) {
        break missingId;
      }

      id = R.id.tvAllowToSellInGmPlatinumMsg;
      TextView tvAllowToSellInGmPlatinumMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowToSellInGmPlatinumMsg == null) {
        break missingId;
      }

      id = R.id.tvGstExtraGramPlatinum;
      TextView tvGstExtraGramPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvGstExtraGramPlatinum == null) {
        break missingId;
      }

      id = R.id.tvPopularBuyingOptionsPlatinum;
      TextView tvPopularBuyingOptionsPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBuyingOptionsPlatinum == null) {
        break missingId;
      }

      id = R.id.tvRupeeCalculationPlatinum;
      TextView tvRupeeCalculationPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (tvRupeeCalculationPlatinum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; otherwise ClassCastException is
      // thrown instead of the NullPointerException used for missing views.
      return new LayoutBuyInGramsPlatinumBinding((LinearLayout) rootView, etBuyInGramPlatinum, hsvPopularGramsPlatinum, rgPopularBuyingOptionsPlatinum, tvAllowToSellInGmPlatinumMsg, tvGstExtraGramPlatinum, tvPopularBuyingOptionsPlatinum, tvRupeeCalculationPlatinum);
    }
    // getResourceName yields the package-qualified name of the missing id, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
