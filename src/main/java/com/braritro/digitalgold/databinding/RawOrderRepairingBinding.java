/*
 * Wraps the raw_order_repairing layout, a LinearLayout root with seven TextViews and an inner
 * LinearLayout, llEcomOrderDetails. inflate produces the tree and passes it to bind, which checks
 * all eight children in a fixed order before the private constructor is called. Callers get either
 * a binding whose every field is set or a NullPointerException naming the first ID that could not
 * be found.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

/**
 * Fields are final and set once by the constructor, so a binding always points at the views found
 * when bind ran. The root is private and exposed only through getRoot.
 */
public final class RawOrderRepairingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEcomOrderDetails;

  @NonNull
  public final TextView tvGeneratePickUpCode;

  @NonNull
  public final TextView tvOrderRepairingDate;

  @NonNull
  public final TextView tvOrderRepairingNo;

  @NonNull
  public final TextView tvOrderRepairingRemark;

  @NonNull
  public final TextView tvOrderRepairingStatus;

  @NonNull
  public final TextView tvOrderedViaEcommerce;

  @NonNull
  public final TextView tvOrderedViaEcommerceDetails;

  private RawOrderRepairingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEcomOrderDetails, @NonNull TextView tvGeneratePickUpCode,
      @NonNull TextView tvOrderRepairingDate, @NonNull TextView tvOrderRepairingNo,
      @NonNull TextView tvOrderRepairingRemark, @NonNull TextView tvOrderRepairingStatus,
      @NonNull TextView tvOrderedViaEcommerce, @NonNull TextView tvOrderedViaEcommerceDetails) {
    this.rootView = rootView;
    this.llEcomOrderDetails = llEcomOrderDetails;
    this.tvGeneratePickUpCode = tvGeneratePickUpCode;
    this.tvOrderRepairingDate = tvOrderRepairingDate;
    this.tvOrderRepairingNo = tvOrderRepairingNo;
    this.tvOrderRepairingRemark = tvOrderRepairingRemark;
    this.tvOrderRepairingStatus = tvOrderRepairingStatus;
    this.tvOrderedViaEcommerce = tvOrderedViaEcommerce;
    this.tvOrderedViaEcommerceDetails = tvOrderedViaEcommerceDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawOrderRepairingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is free-standing and has
    // no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawOrderRepairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the root's layout params without attaching it. The
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.raw_order_repairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawOrderRepairingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any failed lookup into one exit point: id is reassigned before each
    // of the eight lookups, so after a break it holds the first ID whose view was absent. For
    // example, if tvOrderRepairingRemark is missing, four lookups succeed and the fifth returns
    // null. The error then names the remark ID even when later views are also missing.
    missingId: {
      id = R.id.llEcomOrderDetails;
      LinearLayout llEcomOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llEcomOrderDetails == null) {
        break missingId;
      }

      id = R.id.tvGeneratePickUpCode;
      TextView tvGeneratePickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratePickUpCode == null) {
        break missingId;
      }

      id = R.id.tvOrderRepairingDate;
      TextView tvOrderRepairingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRepairingDate == null) {
        break missingId;
      }

      id = R.id.tvOrderRepairingNo;
      TextView tvOrderRepairingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRepairingNo == null) {
        break missingId;
      }

      id = R.id.tvOrderRepairingRemark;
      TextView tvOrderRepairingRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRepairingRemark == null) {
        break missingId;
      }

      id = R.id.tvOrderRepairingStatus;
      TextView tvOrderRepairingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRepairingStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderedViaEcommerce;
      TextView tvOrderedViaEcommerce = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedViaEcommerce == null) {
        break missingId;
      }

      id = R.id.tvOrderedViaEcommerceDetails;
      TextView tvOrderedViaEcommerceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderedViaEcommerceDetails == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a LinearLayout, or ClassCastException is thrown
      // after all lookups have passed.
      return new RawOrderRepairingBinding((LinearLayout) rootView, llEcomOrderDetails,
          tvGeneratePickUpCode, tvOrderRepairingDate, tvOrderRepairingNo, tvOrderRepairingRemark,
          tvOrderRepairingStatus, tvOrderedViaEcommerce, tvOrderedViaEcommerceDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
