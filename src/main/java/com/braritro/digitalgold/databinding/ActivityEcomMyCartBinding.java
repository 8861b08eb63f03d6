/*
 * Binds the views of the `activity_ecom_my_cart` layout to typed final fields, so callers reach
 * each widget without their own id lookups or casts. The path is: `inflate` builds the view tree,
 * optionally adds it to a parent, and passes the root to `bind`. `bind` looks up each required id
 * in a fixed order and stops at the first one that is absent, reporting that id's resource name in
 * a `NullPointerException`. When every lookup succeeds, `bind` hands the views to the private
 * constructor, which only stores them. Two included layouts are wrapped in their own binding
 * classes rather than stored as plain views. The root is cast to `RelativeLayout` and exposed both
 * through `getRoot` and as the `main` field.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ETClear;

/**
 * Instances come only from `bind`, because the constructor is private, and every field is final.
 * Each reference therefore points at the view that was found when `bind` ran; reinflating the
 * layout needs a new binding.
 */
public final class ActivityEcomMyCartBinding implements ViewBinding {
  /**
   * Holds the view passed to `bind`, returned unchanged by `getRoot`; it is the same object as
   * `main`.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApplyCouponCode;

  @NonNull
  public final Button btnProceedToPay;

  @NonNull
  public final CheckBox cbTNC;

  @NonNull
  public final ETClear etCouponCode;

  /**
   * Holds a nested binding object, not a view: its root is the included view found under
   * `R.id.layoutJewellPoints`, and that view's children are reached through the nested binding's
   * own fields.
   */
  @NonNull
  public final LayoutJewellPointsBinding layoutJewellPoints;

  /**
   * Also a nested binding built from the included view with id `layoutPayWithCCAvenue`; use its
   * fields, not lookups on this root, to reach the views inside that include.
   */
  @NonNull
  public final LayoutPayWithCcavenueBinding layoutPayWithCCAvenue;

  @NonNull
  public final LinearLayout llBillingDetails;

  @NonNull
  public final LinearLayout llCouponCode;

  @NonNull
  public final LinearLayout llExpectedDeliveryForInStorePickUp;

  @NonNull
  public final LinearLayout llHomeDelivery;

  @NonNull
  public final LinearLayout llInStorePickupDelivery;

  @NonNull
  public final LinearLayout llJewellPoints;

  @NonNull
  public final LinearLayout llTotalAmount;

  /**
   * Holds the same object as `rootView`: `bind` casts the root for it instead of looking up a
   * child, so a layout change that renames or moves the root does not make this lookup fail
   * separately.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nsvMyCart;

  @NonNull
  public final ProgressBar pbCheckPinCode;

  @NonNull
  public final ProgressBar pbLoadBillingReCalc;

  @NonNull
  public final RadioButton rbHomeDelivery;

  @NonNull
  public final RadioButton rbInStorePickup;

  @NonNull
  public final RadioGroup rgShippingMethod;

  @NonNull
  public final RelativeLayout rlHomeDeliveryAvailableOrNot;

  @NonNull
  public final RelativeLayout rlPayWithCCAvenue;

  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final RecyclerView rvOrderSummary;

  @NonNull
  public final TextView tvAddNewAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvCouponCodeAppliedMsg;

  @NonNull
  public final TextView tvDeliveryAvailableOrNot;

  @NonNull
  public final TextView tvEnterCouponCodeTitle;

  @NonNull
  public final TextView tvExpectedDelivery;

  @NonNull
  public final TextView tvExpectedDeliveryTitle;

  @NonNull
  public final TextView tvInclusiveTaxes;

  @NonNull
  public final TextView tvItemsCountText;

  @NonNull
  public final TextView tvNoDataInCart;

  @NonNull
  public final TextView tvOrderSummaryTitle;

  @NonNull
  public final TextView tvPickUpAddress;

  @NonNull
  public final TextView tvPickUpChangeAddress;

  @NonNull
  public final TextView tvPickUpLocation;

  @NonNull
  public final TextView tvShippingMethodTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmountText;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Typed as plain `View`, so only `View` methods are available on it without a cast.
   */
  @NonNull
  public final View viewTotal;

  /**
   * Parameters are positional and many share a type; for example, 19 are `TextView`, so swapping
   * two would still compile but wire the wrong widgets. Adding a view means changing the field
   * list, this signature and the call in `bind` together.
   */
  private ActivityEcomMyCartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApplyCouponCode, @NonNull Button btnProceedToPay,
      @NonNull CheckBox cbTNC, @NonNull ETClear etCouponCode,
      @NonNull LayoutJewellPointsBinding layoutJewellPoints,
      @NonNull LayoutPayWithCcavenueBinding layoutPayWithCCAvenue,
      @NonNull LinearLayout llBillingDetails, @NonNull LinearLayout llCouponCode,
      @NonNull LinearLayout llExpectedDeliveryForInStorePickUp,
      @NonNull LinearLayout llHomeDelivery, @NonNull LinearLayout llInStorePickupDelivery,
      @NonNull LinearLayout llJewellPoints, @NonNull LinearLayout llTotalAmount,
      @NonNull RelativeLayout main, @NonNull NestedScrollView nsvMyCart,
      @NonNull ProgressBar pbCheckPinCode, @NonNull ProgressBar pbLoadBillingReCalc,
      @NonNull RadioButton rbHomeDelivery, @NonNull RadioButton rbInStorePickup,
      @NonNull RadioGroup rgShippingMethod,
      @NonNull RelativeLayout rlHomeDeliveryAvailableOrNot,
      @NonNull RelativeLayout rlPayWithCCAvenue, @NonNull RecyclerView rvCartItems,
      @NonNull RecyclerView rvOrderSummary, @NonNull TextView tvAddNewAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvChangeAddress,
      @NonNull TextView tvCouponCodeAppliedMsg, @NonNull TextView tvDeliveryAvailableOrNot,
      @NonNull TextView tvEnterCouponCodeTitle, @NonNull TextView tvExpectedDelivery,
      @NonNull TextView tvExpectedDeliveryTitle, @NonNull TextView tvInclusiveTaxes,
      @NonNull TextView tvItemsCountText, @NonNull TextView tvNoDataInCart,
      @NonNull TextView tvOrderSummaryTitle, @NonNull TextView tvPickUpAddress,
      @NonNull TextView tvPickUpChangeAddress, @NonNull TextView tvPickUpLocation,
      @NonNull TextView tvShippingMethodTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalAmountText, @NonNull TextView tvTotalTitle, @NonNull View viewTotal) {
    // No null checks happen here; `bind` has already rejected every missing view before calling
    // the constructor.
    this.rootView = rootView;
    this.btnApplyCouponCode = btnApplyCouponCode;
    this.btnProceedToPay = btnProceedToPay;
    this.cbTNC = cbTNC;
    this.etCouponCode = etCouponCode;
    this.layoutJewellPoints = layoutJewellPoints;
    this.layoutPayWithCCAvenue = layoutPayWithCCAvenue;
    this.llBillingDetails = llBillingDetails;
    this.llCouponCode = llCouponCode;
    this.llExpectedDeliveryForInStorePickUp = llExpectedDeliveryForInStorePickUp;
    this.llHomeDelivery = llHomeDelivery;
    this.llInStorePickupDelivery = llInStorePickupDelivery;
    this.llJewellPoints = llJewellPoints;
    this.llTotalAmount = llTotalAmount;
    this.main = main;
    this.nsvMyCart = nsvMyCart;
    this.pbCheckPinCode = pbCheckPinCode;
    this.pbLoadBillingReCalc = pbLoadBillingReCalc;
    this.rbHomeDelivery = rbHomeDelivery;
    this.rbInStorePickup = rbInStorePickup;
    this.rgShippingMethod = rgShippingMethod;
    this.rlHomeDeliveryAvailableOrNot = rlHomeDeliveryAvailableOrNot;
    this.rlPayWithCCAvenue = rlPayWithCCAvenue;
    this.rvCartItems = rvCartItems;
    this.rvOrderSummary = rvOrderSummary;
    this.tvAddNewAddress = tvAddNewAddress;
    this.tvAddress = tvAddress;
    this.tvChangeAddress = tvChangeAddress;
    this.tvCouponCodeAppliedMsg = tvCouponCodeAppliedMsg;
    this.tvDeliveryAvailableOrNot = tvDeliveryAvailableOrNot;
    this.tvEnterCouponCodeTitle = tvEnterCouponCodeTitle;
    this.tvExpectedDelivery = tvExpectedDelivery;
    this.tvExpectedDeliveryTitle = tvExpectedDeliveryTitle;
    this.tvInclusiveTaxes = tvInclusiveTaxes;
    this.tvItemsCountText = tvItemsCountText;
    this.tvNoDataInCart = tvNoDataInCart;
    this.tvOrderSummaryTitle = tvOrderSummaryTitle;
    this.tvPickUpAddress = tvPickUpAddress;
    this.tvPickUpChangeAddress = tvPickUpChangeAddress;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvShippingMethodTitle = tvShippingMethodTitle;
    this.tvTotal = tvTotal;
    this.tvTotalAmountText = tvTotalAmountText;
    this.tvTotalTitle = tvTotalTitle;
    this.viewTotal = viewTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; with no parent, `LayoutInflater` does not apply
   * the layout_ attributes of the XML root.
   */
  @NonNull
  public static ActivityEcomMyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand afterward. When
   * `LayoutInflater.inflate` attaches, it returns the parent rather than the new root, so this
   * order keeps `bind` working on the layout's own root. If `attachToParent` is true, `parent`
   * must be non-null, because `addView` is called on it directly.
   */
  @NonNull
  public static ActivityEcomMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ecom_my_cart, parent, false);
    if (attachToParent) {
      // The root is appended as the last child of `parent`, with layout params built from `parent`
      // during inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view exception leaves the new root already added
    // to `parent`.
    return bind(root);
  }

  @NonNull
  public static ActivityEcomMyCartBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the first view
    // that was not found.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; falling off the block's
    // end is impossible because its last statement returns. Example: if the layout had no
    // `tvTotal`, every lookup up to `tvShippingMethodTitle` succeeds, `id` becomes `R.id.tvTotal`,
    // the lookup returns null, and the message ends with that id's resource name, in the form
    // package:id/tvTotal.
    missingId: {
      id = R.id.btnApplyCouponCode;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with a `ClassCastException` at this assignment, not with the missing-id error.
      Button btnApplyCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCouponCode == null) {
        break missingId;
      }

      id = R.id.btnProceedToPay;
      Button btnProceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToPay == null) {
        break missingId;
      }

      id = R.id.cbTNC;
      CheckBox cbTNC = ViewBindings.findChildViewById(rootView, id);
      if (cbTNC == null) {
        break missingId;
      }

      id = R.id.etCouponCode;
      ETClear etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.layoutJewellPoints;
      // Kept as a plain `View` because the nested binding class performs the lookups inside the
      // include.
      View layoutJewellPoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutJewellPoints == null) {
        break missingId;
      }
      // The nested `bind` runs in order with the other steps, so anything it throws surfaces
      // before the lookups that follow here.
      LayoutJewellPointsBinding binding_layoutJewellPoints = LayoutJewellPointsBinding.bind(layoutJewellPoints);

      id = R.id.layoutPayWithCCAvenue;
      // Checked for null before being wrapped, so a missing include is reported by this method
      // with its own id.
      View layoutPayWithCCAvenue = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWithCCAvenue == null) {
        break missingId;
      }
      // Wraps the included root the same way as the previous include; the resulting object, not
      // the raw view, is what the constructor receives.
      LayoutPayWithCcavenueBinding binding_layoutPayWithCCAvenue = LayoutPayWithCcavenueBinding.bind(layoutPayWithCCAvenue);

      id = R.id.llBillingDetails;
      LinearLayout llBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBillingDetails == null) {
        break missingId;
      }

      id = R.id.llCouponCode;
      LinearLayout llCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCode == null) {
        break missingId;
      }

      id = R.id.llExpectedDeliveryForInStorePickUp;
      LinearLayout llExpectedDeliveryForInStorePickUp = ViewBindings.findChildViewById(rootView, id);
      if (llExpectedDeliveryForInStorePickUp == null) {
        break missingId;
      }

      id = R.id.llHomeDelivery;
      LinearLayout llHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llHomeDelivery == null) {
        break missingId;
      }

      id = R.id.llInStorePickupDelivery;
      LinearLayout llInStorePickupDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llInStorePickupDelivery == null) {
        break missingId;
      }

      id = R.id.llJewellPoints;
      LinearLayout llJewellPoints = ViewBindings.findChildViewById(rootView, id);
      if (llJewellPoints == null) {
        break missingId;
      }

      id = R.id.llTotalAmount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      // Only a cast, with no lookup or null check: a root that is not a `RelativeLayout` fails
      // here with a `ClassCastException`. Because this step comes after the earlier lookups, a
      // missing id above it is reported first.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nsvMyCart;
      // A view found here is still a descendant of the root. `NestedScrollView` allows only one
      // direct child, so the views looked up later may sit inside it; each lookup searches the
      // whole tree under `rootView`.
      NestedScrollView nsvMyCart = ViewBindings.findChildViewById(rootView, id);
      if (nsvMyCart == null) {
        break missingId;
      }

      id = R.id.pbCheckPinCode;
      ProgressBar pbCheckPinCode = ViewBindings.findChildViewById(rootView, id);
      if (pbCheckPinCode == null) {
        break missingId;
      }

      id = R.id.pbLoadBillingReCalc;
      ProgressBar pbLoadBillingReCalc = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadBillingReCalc == null) {
        break missingId;
      }

      id = R.id.rbHomeDelivery;
      RadioButton rbHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (rbHomeDelivery == null) {
        break missingId;
      }

      id = R.id.rbInStorePickup;
      RadioButton rbInStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (rbInStorePickup == null) {
        break missingId;
      }

      id = R.id.rgShippingMethod;
      RadioGroup rgShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (rgShippingMethod == null) {
        break missingId;
      }

      id = R.id.rlHomeDeliveryAvailableOrNot;
      RelativeLayout rlHomeDeliveryAvailableOrNot = ViewBindings.findChildViewById(rootView, id);
      if (rlHomeDeliveryAvailableOrNot == null) {
        break missingId;
      }

      id = R.id.rlPayWithCCAvenue;
      RelativeLayout rlPayWithCCAvenue = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWithCCAvenue == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      // Both `RecyclerView`s are returned without an adapter or layout manager set here; the
      // caller must attach those before the lists show items.
      RecyclerView rvCartItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.rvOrderSummary;
      RecyclerView rvOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderSummary == null) {
        break missingId;
      }

      id = R.id.tvAddNewAddress;
      TextView tvAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChangeAddress;
      TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tvCouponCodeAppliedMsg;
      TextView tvCouponCodeAppliedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCodeAppliedMsg == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAvailableOrNot;
      TextView tvDeliveryAvailableOrNot = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAvailableOrNot == null) {
        break missingId;
      }

      id = R.id.tvEnterCouponCodeTitle;
      TextView tvEnterCouponCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCouponCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvExpectedDelivery;
      TextView tvExpectedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDelivery == null) {
        break missingId;
      }

      id = R.id.tvExpectedDeliveryTitle;
      TextView tvExpectedDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvInclusiveTaxes;
      TextView tvInclusiveTaxes = ViewBindings.findChildViewById(rootView, id);
      if (tvInclusiveTaxes == null) {
        break missingId;
      }

      id = R.id.tvItemsCountText;
      TextView tvItemsCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCountText == null) {
        break missingId;
      }

      id = R.id.tvNoDataInCart;
      TextView tvNoDataInCart = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataInCart == null) {
        break missingId;
      }

      id = R.id.tvOrderSummaryTitle;
      TextView tvOrderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvPickUpAddress;
      TextView tvPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpAddress == null) {
        break missingId;
      }

      id = R.id.tvPickUpChangeAddress;
      TextView tvPickUpChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpChangeAddress == null) {
        break missingId;
      }

      id = R.id.tvPickUpLocation;
      TextView tvPickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpLocation == null) {
        break missingId;
      }

      id = R.id.tvShippingMethodTitle;
      TextView tvShippingMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountText;
      TextView tvTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountText == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.viewTotal;
      // This is the final lookup; success here means every required view exists and control
      // reaches the constructor call.
      View viewTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewTotal == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first parameter, so it and `main` refer to
      // one object; argument order must stay aligned with the constructor's parameter order.
      return new ActivityEcomMyCartBinding((RelativeLayout) rootView, btnApplyCouponCode,
          btnProceedToPay, cbTNC, etCouponCode, binding_layoutJewellPoints,
          binding_layoutPayWithCCAvenue, llBillingDetails, llCouponCode,
          llExpectedDeliveryForInStorePickUp, llHomeDelivery, llInStorePickupDelivery,
          llJewellPoints, llTotalAmount, main, nsvMyCart, pbCheckPinCode, pbLoadBillingReCalc,
          rbHomeDelivery, rbInStorePickup, rgShippingMethod, rlHomeDeliveryAvailableOrNot,
          rlPayWithCCAvenue, rvCartItems, rvOrderSummary, tvAddNewAddress, tvAddress,
          tvChangeAddress, tvCouponCodeAppliedMsg, tvDeliveryAvailableOrNot, tvEnterCouponCodeTitle,
          tvExpectedDelivery, tvExpectedDeliveryTitle, tvInclusiveTaxes, tvItemsCountText,
          tvNoDataInCart, tvOrderSummaryTitle, tvPickUpAddress, tvPickUpChangeAddress,
          tvPickUpLocation, tvShippingMethodTitle, tvTotal, tvTotalAmountText, tvTotalTitle,
          viewTotal);
    }
    // Reached only through a break, with `id` still set to the failed lookup; `getResourceName`
    // turns it into the package:type/entry form so the message names the view instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A `NullPointerException` is thrown rather than returning null, so callers of `bind` and
    // `inflate` never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
