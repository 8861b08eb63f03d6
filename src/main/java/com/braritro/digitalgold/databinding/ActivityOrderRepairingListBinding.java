/*
 * Exposes the views of the activity_order_repairing_list layout as typed final fields, so callers
 * reach each child without their own id lookups. Either inflate overload builds the view tree and
 * then calls bind, or callers call bind on a tree they already hold. bind resolves every required
 * child by id, builds nested bindings for the three included layouts, and passes everything to the
 * private constructor. The object keeps only these references and never reassigns them, so every
 * field points at the same view for the binding's lifetime.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityOrderRepairingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding built from the included layout's root view, not a View itself.
   */
  @NonNull
  public final LayoutPopupRedeemCodeBinding PickUpCode;

  @NonNull
  public final LayoutPopupPaymentSuccessBinding PickUpsucces;

  @NonNull
  public final PopupOrderRepairingDescriptionBinding layoutDescriptionPopup;

  @NonNull
  public final LinearLayout llOrderRepairingDescriptionPopup;

  @NonNull
  public final LinearLayout llPickUpCode;

  @NonNull
  public final LinearLayout llPickUpCodeSuccess;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadOrderRepairing;

  @NonNull
  public final RadioButton rbNewOrders;

  @NonNull
  public final RadioButton rbRepairingOrder;

  @NonNull
  public final RadioGroup rgOrderRepairingTabs;

  @NonNull
  public final RecyclerView rvOrderRepairing;

  @NonNull
  public final TextView tvNoData;

  private ActivityOrderRepairingListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupRedeemCodeBinding PickUpCode,
      @NonNull LayoutPopupPaymentSuccessBinding PickUpsucces,
      @NonNull PopupOrderRepairingDescriptionBinding layoutDescriptionPopup,
      @NonNull LinearLayout llOrderRepairingDescriptionPopup, @NonNull LinearLayout llPickUpCode,
      @NonNull LinearLayout llPickUpCodeSuccess, @NonNull RelativeLayout main,
      @NonNull ProgressBar pbLoadOrderRepairing, @NonNull RadioButton rbNewOrders,
      @NonNull RadioButton rbRepairingOrder, @NonNull RadioGroup rgOrderRepairingTabs,
      @NonNull RecyclerView rvOrderRepairing, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.PickUpCode = PickUpCode;
    this.PickUpsucces = PickUpsucces;
    this.layoutDescriptionPopup = layoutDescriptionPopup;
    this.llOrderRepairingDescriptionPopup = llOrderRepairingDescriptionPopup;
    this.llPickUpCode = llPickUpCode;
    this.llPickUpCodeSuccess = llPickUpCodeSuccess;
    this.main = main;
    this.pbLoadOrderRepairing = pbLoadOrderRepairing;
    this.rbNewOrders = rbNewOrders;
    this.rbRepairingOrder = rbRepairingOrder;
    this.rgOrderRepairingTabs = rgOrderRepairingTabs;
    this.rvOrderRepairing = rvOrderRepairing;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRepairingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRepairingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and never attaches
    // here; attaching is left to the step below, so attachToParent true with a null parent fails
    // on addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_repairing_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so bind walks the same tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRepairingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // First lookup: if PickUpCode is absent the method throws at once, before any nested binding
      // is built and before the RelativeLayout cast is reached.
      id = R.id.PickUpCode;
      View PickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (PickUpCode == null) {
        break missingId;
      }
      // Hands the found view to the included layout's own bind, so the nested binding is built
      // before the later lookups run.
      LayoutPopupRedeemCodeBinding binding_PickUpCode = LayoutPopupRedeemCodeBinding.bind(PickUpCode);

      id = R.id.PickUpsucces;
      View PickUpsucces = ViewBindings.findChildViewById(rootView, id);
      if (PickUpsucces == null) {
        break missingId;
      }
      LayoutPopupPaymentSuccessBinding binding_PickUpsucces = LayoutPopupPaymentSuccessBinding.bind(PickUpsucces);

      id = R.id.layoutDescriptionPopup;
      View layoutDescriptionPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionPopup == null) {
        break missingId;
      }
      PopupOrderRepairingDescriptionBinding binding_layoutDescriptionPopup = PopupOrderRepairingDescriptionBinding.bind(layoutDescriptionPopup);

      id = R.id.llOrderRepairingDescriptionPopup;
      LinearLayout llOrderRepairingDescriptionPopup = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRepairingDescriptionPopup == null) {
        break missingId;
      }

      id = R.id.llPickUpCode;
      LinearLayout llPickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpCode == null) {
        break missingId;
      }

      id = R.id.llPickUpCodeSuccess;
      LinearLayout llPickUpCodeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llPickUpCodeSuccess == null) {
        break missingId;
      }

      // The root doubles as main; this cast throws ClassCastException if the root is not a
      // RelativeLayout, but only after the six lookups above have all succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadOrderRepairing;
      ProgressBar pbLoadOrderRepairing = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadOrderRepairing == null) {
        break missingId;
      }

      id = R.id.rbNewOrders;
      RadioButton rbNewOrders = ViewBindings.findChildViewById(rootView, id);
      if (rbNewOrders == null) {
        break missingId;
      }

      id = R.id.rbRepairingOrder;
      RadioButton rbRepairingOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbRepairingOrder == null) {
        break missingId;
      }

      id = R.id.rgOrderRepairingTabs;
      RadioGroup rgOrderRepairingTabs = ViewBindings.findChildViewById(rootView, id);
      if (rgOrderRepairingTabs == null) {
        break missingId;
      }

      id = R.id.rvOrderRepairing;
      RecyclerView rvOrderRepairing = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderRepairing == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for rootView, so
      // rootView and main end up the same object.
      return new ActivityOrderRepairingListBinding((RelativeLayout) rootView, binding_PickUpCode,
          binding_PickUpsucces, binding_layoutDescriptionPopup, llOrderRepairingDescriptionPopup,
          llPickUpCode, llPickUpCodeSuccess, main, pbLoadOrderRepairing, rbNewOrders,
          rbRepairingOrder, rgOrderRepairingTabs, rvOrderRepairing, tvNoData);
    }
    // Runs only after a break, with id still holding the failing lookup's id; getResourceName
    // turns it into a full name of the form package:id/entry, so if rbNewOrders and tvNoData are
    // both absent, the message names only rbNewOrders because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
