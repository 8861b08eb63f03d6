/*
 * Wraps the Freedeem gift card billing summary screen layout (activity_fgift_card_billing_summary) and exposes its views and the CCAvenue web view layout as typed, non-null fields.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Instances are created only inside bind, which is reached directly or through either inflate
 * overload, so every public field points at a view that existed under its id when the binding was
 * made; the fields are final and are never reassigned.
 */
public final class ActivityFgiftCardBillingSummaryBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind and kept private so callers reach it
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyNowFGiftCard;

  @NonNull
  public final CheckBox cbTNC;

  @NonNull
  public final SimpleDraweeView ivFGiftCard;

  /**
   * Holds the nested binding rather than the raw included view; the view found under this id is
   * passed to that binding's bind before being stored.
   */
  @NonNull
  public final LayoutPayWithCcavenueBinding layoutPayWithCCAvenue;

  @NonNull
  public final LinearLayout llTotalJewellPointsEarn;

  @NonNull
  public final RelativeLayout rlPayWithCCAvenue;

  @NonNull
  public final TextView tvDecreaseQuantity;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvEmailIdTitle;

  @NonNull
  public final TextView tvGiftCardDeliveryInfo;

  @NonNull
  public final TextView tvGiftCardTitle;

  @NonNull
  public final TextView tvGiftCardWorthRs;

  @NonNull
  public final TextView tvIncreaseQuantity;

  @NonNull
  public final TextView tvJewellPointsEarn;

  @NonNull
  public final TextView tvJewellPointsText;

  @NonNull
  public final TextView tvMobileNo;

  @NonNull
  public final TextView tvMobileNoTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSelectQuantityCaption;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountCaption;

  @NonNull
  public final TextView tvTotalJewellPointsEarnCaption;

  /**
   * Private and called from one place, the end of bind, after every lookup returned non-null, so
   * no argument here can be null; it only copies the references into fields.
   */
  private ActivityFgiftCardBillingSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyNowFGiftCard, @NonNull CheckBox cbTNC, @NonNull SimpleDraweeView ivFGiftCard, @NonNull LayoutPayWithCcavenueBinding layoutPayWithCCAvenue, @NonNull LinearLayout llTotalJewellPointsEarn, @NonNull RelativeLayout rlPayWithCCAvenue, @NonNull TextView tvDecreaseQuantity, @NonNull TextView tvEmailId, @NonNull TextView tvEmailIdTitle, @NonNull TextView tvGiftCardDeliveryInfo, @NonNull TextView tvGiftCardTitle, @NonNull TextView tvGiftCardWorthRs, @NonNull TextView tvIncreaseQuantity, @NonNull TextView tvJewellPointsEarn, @NonNull TextView tvJewellPointsText, @NonNull TextView tvMobileNo, @NonNull TextView tvMobileNoTitle, @NonNull TextView tvQuantity, @NonNull TextView tvSelectQuantityCaption, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountCaption, @NonNull TextView tvTotalJewellPointsEarnCaption) {
    this.rootView = rootView;
    this.btnBuyNowFGiftCard = btnBuyNowFGiftCard;
    this.cbTNC = cbTNC;
    this.ivFGiftCard = ivFGiftCard;
    this.layoutPayWithCCAvenue = layoutPayWithCCAvenue;
    this.llTotalJewellPointsEarn = llTotalJewellPointsEarn;
    this.rlPayWithCCAvenue = rlPayWithCCAvenue;
    this.tvDecreaseQuantity = tvDecreaseQuantity;
    this.tvEmailId = tvEmailId;
    this.tvEmailIdTitle = tvEmailIdTitle;
    this.tvGiftCardDeliveryInfo = tvGiftCardDeliveryInfo;
    this.tvGiftCardTitle = tvGiftCardTitle;
    this.tvGiftCardWorthRs = tvGiftCardWorthRs;
    this.tvIncreaseQuantity = tvIncreaseQuantity;
    this.tvJewellPointsEarn = tvJewellPointsEarn;
    this.tvJewellPointsText = tvJewellPointsText;
    this.tvMobileNo = tvMobileNo;
    this.tvMobileNoTitle = tvMobileNoTitle;
    this.tvQuantity = tvQuantity;
    this.tvSelectQuantityCaption = tvSelectQuantityCaption;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountCaption = tvTotalAmountCaption;
    this.tvTotalJewellPointsEarnCaption = tvTotalJewellPointsEarnCaption;
  }

  /**
   * Returns the exact object bind received, typed as LinearLayout because bind already cast it;
   * repeated calls return the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams derived from a
   * parent and is returned detached.
   */
  @NonNull
  public static ActivityFgiftCardBillingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching so that the inflater returns the layout's own
   * root, which bind needs to search; the parent is still passed so the inflater can build
   * LayoutParams for the root. If attachToParent is true, parent must not be null, because it is
   * dereferenced below.
   */
  @NonNull
  public static ActivityFgiftCardBillingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fgift_card_billing_summary, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; letting the inflater attach would make it
      // return parent instead of the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks each view up by id in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityFgiftCardBillingSummaryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id whose lookup failed; the
    // exception code below depends on that.
    int id;
    // Every break in this labeled block skips the return and lands on the exception code after the
    // block, so the return is reached only when all lookups succeeded.
    missingId: {
      id = R.id.btnBuyNowFGiftCard;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast on assignment, so a view with this id but of a non-Button type raises
      // ClassCastException rather than taking the break.
      Button btnBuyNowFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNowFGiftCard == null) {
        break missingId;
      }
      id = R.id.cbTNC;
      CheckBox cbTNC = ViewBindings.findChildViewById(rootView, id);
      if (cbTNC == null) {
        break missingId;
      }
      id = R.id.ivFGiftCard;
      SimpleDraweeView ivFGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (ivFGiftCard == null) {
        break missingId;
      }
      id = R.id.layoutPayWithCCAvenue;
      // The include is fetched as a plain View and checked for null before the next line, so the
      // nested binding's bind is never called with null.
      View layoutPayWithCCAvenue = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWithCCAvenue == null) {
        break missingId;
      }
      LayoutPayWithCcavenueBinding binding_layoutPayWithCCAvenue = LayoutPayWithCcavenueBinding.bind(layoutPayWithCCAvenue);
      id = R.id.llTotalJewellPointsEarn;
      LinearLayout llTotalJewellPointsEarn = ViewBindings.findChildViewById(rootView, id);
      if (llTotalJewellPointsEarn == null) {
        break missingId;
      }
      id = R.id.rlPayWithCCAvenue;
      RelativeLayout rlPayWithCCAvenue = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWithCCAvenue == null) {
        break missingId;
      }
      id = R.id.tvDecreaseQuantity;
      TextView tvDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvDecreaseQuantity == null) {
        break missingId;
      }
      id = R.id.tvEmailId;
      TextView tvEmailId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailId == null) {
        break missingId;
      }
      id = R.id.tvEmailIdTitle;
      TextView tvEmailIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailIdTitle == null) {
        break missingId;
      }
      id = R.id.tvGiftCardDeliveryInfo;
      TextView tvGiftCardDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardDeliveryInfo == null) {
        break missingId;
      }
      id = R.id.tvGiftCardTitle;
      TextView tvGiftCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardTitle == null) {
        break missingId;
      }
      id = R.id.tvGiftCardWorthRs;
      TextView tvGiftCardWorthRs = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardWorthRs == null) {
        break missingId;
      }
      id = R.id.tvIncreaseQuantity;
      TextView tvIncreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseQuantity == null) {
        break missingId;
      }
      id = R.id.tvJewellPointsEarn;
      TextView tvJewellPointsEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvJewellPointsEarn == null) {
        break missingId;
      }
      id = R.id.tvJewellPointsText;
      TextView tvJewellPointsText = ViewBindings.findChildViewById(rootView, id);
      if (tvJewellPointsText == null) {
        break missingId;
      }
      id = R.id.tvMobileNo;
      TextView tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }
      id = R.id.tvMobileNoTitle;
      TextView tvMobileNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNoTitle == null) {
        break missingId;
      }
      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }
      id = R.id.tvSelectQuantityCaption;
      TextView tvSelectQuantityCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQuantityCaption == null) {
        break missingId;
      }
      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }
      id = R.id.tvTotalAmountCaption;
      TextView tvTotalAmountCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountCaption == null) {
        break missingId;
      }
      id = R.id.tvTotalJewellPointsEarnCaption;
      TextView tvTotalJewellPointsEarnCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalJewellPointsEarnCaption == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a LinearLayout and throws
      // ClassCastException otherwise, even though every child lookup succeeded.
      return new ActivityFgiftCardBillingSummaryBinding((LinearLayout) rootView, btnBuyNowFGiftCard, cbTNC, ivFGiftCard, binding_layoutPayWithCCAvenue, llTotalJewellPointsEarn, rlPayWithCCAvenue, tvDecreaseQuantity, tvEmailId, tvEmailIdTitle, tvGiftCardDeliveryInfo, tvGiftCardTitle, tvGiftCardWorthRs, tvIncreaseQuantity, tvJewellPointsEarn, tvJewellPointsText, tvMobileNo, tvMobileNoTitle, tvQuantity, tvSelectQuantityCaption, tvTotalAmount, tvTotalAmountCaption, tvTotalJewellPointsEarnCaption);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry; for example,
    // if the button is found but the checkbox is not, id still holds R.id.cbTNC and the name ends
    // in id/cbTNC.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one name is reported even if several views are missing, because the first failed lookup
    // ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
