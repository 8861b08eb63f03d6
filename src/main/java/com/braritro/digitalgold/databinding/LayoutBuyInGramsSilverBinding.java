/*
 * Binds the layout_buy_in_grams_silver layout by looking up its seven child views, an ET, a
 * HorizontalScrollView, a RadioGroup and four TextViews, and holding them with the LinearLayout
 * root in final fields. inflate builds the view tree and passes it to bind; bind may also be
 * handed an existing tree. Lookups happen in a fixed order, and the object is created only after
 * every one succeeds, so all fields are non-null. Failure produces a NullPointerException naming
 * the first missing view's resource.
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

public final class LayoutBuyInGramsSilverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ET etBuyInGramSilver;

  @NonNull
  public final HorizontalScrollView hsvPopularGramsSilver;

  @NonNull
  public final RadioGroup rgPopularBuyingOptionsSilver;

  @NonNull
  public final TextView tvAllowToSellInGmSilverMsg;

  @NonNull
  public final TextView tvGstExtraGramSilver;

  @NonNull
  public final TextView tvPopularBuyingOptionsSilver;

  @NonNull
  public final TextView tvRupeeCalculationSilver;

  /**
   * Private and called only from bind after all lookups succeed.
   */
  private LayoutBuyInGramsSilverBinding(@NonNull LinearLayout rootView, @NonNull ET etBuyInGramSilver, @NonNull HorizontalScrollView hsvPopularGramsSilver, @NonNull RadioGroup rgPopularBuyingOptionsSilver, @NonNull TextView tvAllowToSellInGmSilverMsg, @NonNull TextView tvGstExtraGramSilver, @NonNull TextView tvPopularBuyingOptionsSilver, @NonNull TextView tvRupeeCalculationSilver) {
    this.rootView = rootView;
    this.etBuyInGramSilver = etBuyInGramSilver;
    this.hsvPopularGramsSilver = hsvPopularGramsSilver;
    this.rgPopularBuyingOptionsSilver = rgPopularBuyingOptionsSilver;
    this.tvAllowToSellInGmSilverMsg = tvAllowToSellInGmSilverMsg;
    this.tvGstExtraGramSilver = tvGstExtraGramSilver;
    this.tvPopularBuyingOptionsSilver = tvPopularBuyingOptionsSilver;
    this.tvRupeeCalculationSilver = tvRupeeCalculationSilver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout that bind was given; the return type narrows the View declared by
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static LayoutBuyInGramsSilverBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyInGramsSilverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the layout params come from parent, while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.layout_buy_in_grams_silver, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, as addView is called on it without a
      // check.
      parent.addView(root);
    }
    // Whether or not the root was attached, the same bind checks run on it.
    return bind(root);
  }

  @NonNull
  public static LayoutBuyInGramsSilverBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step below leaves this block early and reaches the exception; completing
    // every step returns instead.
    missingId: {
      // Setting id first means a failed lookup leaves the right id for the error message after the
      // break.
      id = R.id.etBuyInGramSilver;
      ET etBuyInGramSilver = ViewBindings.findChildViewById(rootView, id);
      if (etBuyInGramSilver == null) {
        break missingId;
      }

      id = R.id.hsvPopularGramsSilver;
      HorizontalScrollView hsvPopularGramsSilver = ViewBindings.findChildViewById(rootView, id);
      if (hsvPopularGramsSilver == null) {
        break missingId;
      }

      id = R.id.rgPopularBuyingOptionsSilver;
      RadioGroup rgPopularBuyingOptionsSilver = ViewBindings.findChildViewById(rootView, id);
      if (rgPopularBuyingOptionsSilver == null) {
        break missingId;
      }

      id = R.id.tvAllowToSellInGmSilverMsg;
      TextView tvAllowToSellInGmSilverMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowToSellInGmSilverMsg == null) {
        break missingId;
      }

      id = R.id.tvGstExtraGramSilver;
      TextView tvGstExtraGramSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvGstExtraGramSilver == null) {
        break missingId;
      }

      id = R.id.tvPopularBuyingOptionsSilver;
      TextView tvPopularBuyingOptionsSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularBuyingOptionsSilver == null) {
        break missingId;
      }

      id = R.id.tvRupeeCalculationSilver;
      TextView tvRupeeCalculationSilver = ViewBindings.findChildViewById(rootView, id);
      if (tvRupeeCalculationSilver == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new LayoutBuyInGramsSilverBinding((LinearLayout) rootView, etBuyInGramSilver, hsvPopularGramsSilver, rgPopularBuyingOptionsSilver, tvAllowToSellInGmSilverMsg, tvGstExtraGramSilver, tvPopularBuyingOptionsSilver, tvRupeeCalculationSilver);
    }
    // The resource name, for example com.braritro.digitalgold:id/tvGstExtraGramSilver when that
    // lookup fails, identifies the first missing view; later ones are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
