/*
 * Gives typed access to the views of the activity_my_order_details layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required view by id in field order and either returns
 * a fully populated instance or throws, naming the first id it could not find. Two of the
 * looked-up views are wrapped in their own binding objects instead of being stored as raw views.
 * Every field is final and set once in the private constructor, so an instance never changes after
 * bind returns.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

/**
 * Instances can only be created through bind, because the constructor is private; getRoot, main
 * and all looked-up views belong to one inflated tree.
 */
public final class ActivityMyOrderDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree; bind also casts this same object to fill main.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by passing the view found under R.id.PickUpCode to LayoutPopupRedeemCodeBinding.bind,
   * after that view has been checked for null.
   */
  @NonNull
  public final LayoutPopupRedeemCodeBinding PickUpCode;

  /**
   * Built the same way from the view under R.id.PickUpsucces, using
   * LayoutPopupPaymentSuccessBinding.bind.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding PickUpsucces;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llDeliveryStatus;

  @NonNull
  public final LinearLayout llPickUpCode;

  @NonNull
  public final LinearLayout llPickUpCodeSuccess;

  /**
   * Same instance as rootView: bind casts the root to fill it instead of searching by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nsvMyOrderDetails;

  @NonNull
  public final ProgressBar pbLoadMyOrderDetails;

  @NonNull
  public final RecyclerView rvOrderSummary;

  @NonNull
  public final RecyclerView rvOrderedItems;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliverOnTitle;

  @NonNull
  public final TextView tvDeliverStatusTitle;

  @NonNull
  public final TextView tvDeliveryStatus;

  @NonNull
  public final TextView tvDownloadInvoice;

  @NonNull
  public final TextView tvGeneratePickUpCode;

  @NonNull
  public final TextView tvItemsCountText;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderSummaryTitle;

  @NonNull
  public final TextView tvPickUpLocation;

  @NonNull
  public final TextView tvShippingMethod;

  @NonNull
  public final TextView tvShippingMethodTitle;

  @NonNull
  public final TextView tvTotalAmountPaid;

  @NonNull
  public final TextView tvTotalAmountPaidTitle;

  @NonNull
  public final TextView tvTotalAmountText;

  @NonNull
  public final View viewTotal;

  /**
   * Only stores references; bind is the sole caller, and it has already found and null-checked
   * every argument.
   */
  private ActivityMyOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupRedeemCodeBinding PickUpCode,
      @NonNull LayoutPopupPaymentSuccessBinding PickUpsucces, @NonNull Button btnOk,
      @NonNull LinearLayout llDeliveryStatus, @NonNull LinearLayout llPickUpCode,
      @NonNull LinearLayout llPickUpCodeSuccess, @NonNull RelativeLayout main,
      @NonNull NestedScrollView nsvMyOrderDetails, @NonNull ProgressBar pbLoadMyOrderDetails,
      @NonNull RecyclerView rvOrderSummary, @NonNull RecyclerView rvOrderedItems,
      @NonNull TextView tvAddress, @NonNull TextView tvDeliverOnTitle,
      @NonNull TextView tvDeliverStatusTitle, @NonNull TextView tvDeliveryStatus,
      @NonNull TextView tvDownloadInvoice, @NonNull TextView tvGeneratePickUpCode,
      @NonNull TextView tvItemsCountText, @NonNull TextView tvNoData, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderSummaryTitle,
      @NonNull TextView tvPickUpLocation, @NonNull TextView tvShippingMethod,
      @NonNull TextView tvShippingMethodTitle, @NonNull TextView tvTotalAmountPaid,
      @NonNull TextView tvTotalAmountPaidTitle, @NonNull TextView tvTotalAmountText,
      @NonNull View viewTotal) {
    this.rootView = rootView;
    this.PickUpCode = PickUpCode;
    this.PickUpsucces = PickUpsucces;
    this.btnOk = btnOk;
    this.llDeliveryStatus = llDeliveryStatus;
    this.llPickUpCode = llPickUpCode;
    this.llPickUpCodeSuccess = llPickUpCodeSuccess;
    this.main = main;
    this.nsvMyOrderDetails = nsvMyOrderDetails;
    this.pbLoadMyOrderDetails = pbLoadMyOrderDetails;
    this.rvOrderSummary = rvOrderSummary;
    this.rvOrderedItems = rvOrderedItems;
    this.tvAddress = tvAddress;
    this.tvDeliverOnTitle = tvDeliverOnTitle;
    this.tvDeliverStatusTitle = tvDeliverStatusTitle;
    this.tvDeliveryStatus = tvDeliveryStatus;
    this.tvDownloadInvoice = tvDownloadInvoice;
    this.tvGeneratePickUpCode = tvGeneratePickUpCode;
    this.tvItemsCountText = tvItemsCountText;
    this.tvNoData = tvNoData;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderSummaryTitle = tvOrderSummaryTitle;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvShippingMethod = tvShippingMethod;
    this.tvShippingMethodTitle = tvShippingMethodTitle;
    this.tvTotalAmountPaid = tvTotalAmountPaid;
    this.tvTotalAmountPaidTitle = tvTotalAmountPaidTitle;
    this.tvTotalAmountText = tvTotalAmountText;
    this.viewTotal = viewTotal;
  }

  /**
   * Meets the ViewBinding contract with a return type narrowed to RelativeLayout, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params derived from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_order_details, parent, false);
    // The root is added by hand so that bind still receives the layout root; parent must be
    // non-null when attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent, so a layout that loses one of these ids fails
    // here, at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a lookup fails the break leaves it holding exactly
    // the id that was missing, for the error message below.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it, which avoids
    // repeating the error code; reaching the return inside means every view was found.
    missingId: {
      id = R.id.PickUpCode;
      View PickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (PickUpCode == null) {
        break missingId;
      }
      // The nested binding is created only after the null check above, so its bind never receives
      // null.
      LayoutPopupRedeemCodeBinding binding_PickUpCode = LayoutPopupRedeemCodeBinding.bind(PickUpCode);

      id = R.id.PickUpsucces;
      View PickUpsucces = ViewBindings.findChildViewById(rootView, id);
      if (PickUpsucces == null) {
        break missingId;
      }
      LayoutPopupPaymentSuccessBinding binding_PickUpsucces = LayoutPopupPaymentSuccessBinding.bind(PickUpsucces);

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.llDeliveryStatus;
      LinearLayout llDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryStatus == null) {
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

      // The root itself is cast rather than searched for, so it needs no null check; a root that
      // is not a RelativeLayout throws ClassCastException here instead of reaching the missing-id
      // path.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nsvMyOrderDetails;
      NestedScrollView nsvMyOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (nsvMyOrderDetails == null) {
        break missingId;
      }

      id = R.id.pbLoadMyOrderDetails;
      ProgressBar pbLoadMyOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMyOrderDetails == null) {
        break missingId;
      }

      id = R.id.rvOrderSummary;
      RecyclerView rvOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderSummary == null) {
        break missingId;
      }

      id = R.id.rvOrderedItems;
      RecyclerView rvOrderedItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderedItems == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDeliverOnTitle;
      TextView tvDeliverOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverOnTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliverStatusTitle;
      TextView tvDeliverStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryStatus;
      TextView tvDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.tvDownloadInvoice;
      TextView tvDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.tvGeneratePickUpCode;
      TextView tvGeneratePickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratePickUpCode == null) {
        break missingId;
      }

      id = R.id.tvItemsCountText;
      TextView tvItemsCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCountText == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderSummaryTitle;
      TextView tvOrderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvPickUpLocation;
      TextView tvPickUpLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpLocation == null) {
        break missingId;
      }

      id = R.id.tvShippingMethod;
      TextView tvShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethod == null) {
        break missingId;
      }

      id = R.id.tvShippingMethodTitle;
      TextView tvShippingMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethodTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountPaid;
      TextView tvTotalAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountPaidTitle;
      TextView tvTotalAmountPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountPaidTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountText;
      TextView tvTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountText == null) {
        break missingId;
      }

      id = R.id.viewTotal;
      // Typed as plain View, so the lookup accepts any widget class under R.id.viewTotal.
      View viewTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewTotal == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView field, so
      // rootView and main end up as the same object.
      return new ActivityMyOrderDetailsBinding((RelativeLayout) rootView, binding_PickUpCode,
          binding_PickUpsucces, btnOk, llDeliveryStatus, llPickUpCode, llPickUpCodeSuccess,
          main, nsvMyOrderDetails, pbLoadMyOrderDetails, rvOrderSummary, rvOrderedItems, tvAddress,
          tvDeliverOnTitle, tvDeliverStatusTitle, tvDeliveryStatus, tvDownloadInvoice,
          tvGeneratePickUpCode, tvItemsCountText, tvNoData, tvOrderDate, tvOrderNumber,
          tvOrderSummaryTitle, tvPickUpLocation, tvShippingMethod, tvShippingMethodTitle,
          tvTotalAmountPaid, tvTotalAmountPaidTitle, tvTotalAmountText, viewTotal);
    }
    // Example: if tvAddress is absent, id still holds R.id.tvAddress, and getResourceName returns
    // the full name in package:type/entry form, such as com.braritro.digitalgold:id/tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, because the method is declared @NonNull; only the first
    // missing id in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
