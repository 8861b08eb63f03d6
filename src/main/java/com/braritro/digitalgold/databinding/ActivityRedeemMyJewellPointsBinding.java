/*
 * Binds the views of the activity_redeem_my_jewell_points layout to typed fields, so callers skip
 * per-view lookups. inflate turns that layout into a view tree and passes its root to bind. bind
 * finds each child by id, wraps the included redeem-code popup and success popup in their own
 * binding classes, and only then calls the private constructor. A missing child aborts with an
 * exception naming its id, so every field of a returned instance is set.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ET;

public final class ActivityRedeemMyJewellPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutPopupRedeemCodeBinding RedeemMyJewellPoints;

  @NonNull
  public final Button btnRedeem;

  /**
   * Typed as ET, so the view found under this id must be an ET, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ET etJewellPointsToRedeem;

  /**
   * Shares the payment-success binding class with the gold redemption screen's success popup, so
   * both screens rely on the same included layout structure.
   */
  @NonNull
  public final LayoutPopupPaymentSuccessBinding layoutPopupRedeemSuccess;

  @NonNull
  public final LinearLayout llRedeemMyJewellPoints;

  @NonNull
  public final LinearLayout llRedeemMyJewellPointsSuccess;

  /**
   * Holds the same RelativeLayout as rootView; bind assigns the cast root rather than searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvEnterPointsText;

  @NonNull
  public final TextView tvJewellPointsAvailableText;

  private ActivityRedeemMyJewellPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutPopupRedeemCodeBinding RedeemMyJewellPoints, @NonNull Button btnRedeem,
      @NonNull ET etJewellPointsToRedeem,
      @NonNull LayoutPopupPaymentSuccessBinding layoutPopupRedeemSuccess,
      @NonNull LinearLayout llRedeemMyJewellPoints,
      @NonNull LinearLayout llRedeemMyJewellPointsSuccess, @NonNull RelativeLayout main,
      @NonNull TextView tvBranchName, @NonNull TextView tvEnterPointsText,
      @NonNull TextView tvJewellPointsAvailableText) {
    this.rootView = rootView;
    this.RedeemMyJewellPoints = RedeemMyJewellPoints;
    this.btnRedeem = btnRedeem;
    this.etJewellPointsToRedeem = etJewellPointsToRedeem;
    this.layoutPopupRedeemSuccess = layoutPopupRedeemSuccess;
    this.llRedeemMyJewellPoints = llRedeemMyJewellPoints;
    this.llRedeemMyJewellPointsSuccess = llRedeemMyJewellPointsSuccess;
    this.main = main;
    this.tvBranchName = tvBranchName;
    this.tvEnterPointsText = tvEnterPointsText;
    this.tvJewellPointsAvailableText = tvJewellPointsAvailableText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemMyJewellPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemMyJewellPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root, not parent, reaches bind; addView then
    // attaches it when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_redeem_my_jewell_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a RelativeLayout containing every id below;
   * ViewBindings.findChildViewById searches beneath rootView, so the root's own id is never
   * matched.
   */
  @NonNull
  public static ActivityRedeemMyJewellPointsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception names the first missing view.
    int id;
    missingId: {
      id = R.id.RedeemMyJewellPoints;
      View RedeemMyJewellPoints = ViewBindings.findChildViewById(rootView, id);
      // The two includes are tested with nested ifs, so a null include exits by falling through to
      // the throw rather than by break, and id still names it.
      if (RedeemMyJewellPoints != null) {
        LayoutPopupRedeemCodeBinding binding_RedeemMyJewellPoints = LayoutPopupRedeemCodeBinding.bind(RedeemMyJewellPoints);
        id = R.id.btnRedeem;
        Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
        if (btnRedeem == null) {
          break missingId;
        }

        id = R.id.etJewellPointsToRedeem;
        ET etJewellPointsToRedeem = ViewBindings.findChildViewById(rootView, id);
        if (etJewellPointsToRedeem == null) {
          break missingId;
        }

        id = R.id.layoutPopupRedeemSuccess;
        View layoutPopupRedeemSuccess = ViewBindings.findChildViewById(rootView, id);
        // For example, if btnRedeem and etJewellPointsToRedeem are found but this include is
        // absent, id is R.id.layoutPopupRedeemSuccess at the throw.
        if (layoutPopupRedeemSuccess != null) {
          LayoutPopupPaymentSuccessBinding binding_layoutPopupRedeemSuccess = LayoutPopupPaymentSuccessBinding.bind(layoutPopupRedeemSuccess);
          id = R.id.llRedeemMyJewellPoints;
          LinearLayout llRedeemMyJewellPoints = ViewBindings.findChildViewById(rootView, id);
          if (llRedeemMyJewellPoints == null) {
            break missingId;
          }

          id = R.id.llRedeemMyJewellPointsSuccess;
          LinearLayout llRedeemMyJewellPointsSuccess = ViewBindings.findChildViewById(rootView, id);
          if (llRedeemMyJewellPointsSuccess == null) {
            break missingId;
          }

          // A root of any other type makes this cast throw ClassCastException before the remaining
          // text views are checked.
          RelativeLayout main = (RelativeLayout) rootView;

          id = R.id.tvBranchName;
          TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
          if (tvBranchName == null) {
            break missingId;
          }

          id = R.id.tvEnterPointsText;
          TextView tvEnterPointsText = ViewBindings.findChildViewById(rootView, id);
          if (tvEnterPointsText == null) {
            break missingId;
          }

          id = R.id.tvJewellPointsAvailableText;
          TextView tvJewellPointsAvailableText = ViewBindings.findChildViewById(rootView, id);
          if (tvJewellPointsAvailableText == null) {
            break missingId;
          }

          // Every reference is non-null here, and the constructor stores them without further
          // checks.
          return new ActivityRedeemMyJewellPointsBinding((RelativeLayout) rootView,
              binding_RedeemMyJewellPoints, btnRedeem, etJewellPointsToRedeem,
              binding_layoutPopupRedeemSuccess, llRedeemMyJewellPoints,
              llRedeemMyJewellPointsSuccess, main, tvBranchName, tvEnterPointsText,
              tvJewellPointsAvailableText);
        }
      }
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
