/*
 * Gives typed access to the activity_my_digi_gold_sip_transactions layout, whose LinearLayout root
 * holds a NestedScrollView, a Fresco SimpleDraweeView, a progress bar, a RecyclerView, two
 * LinearLayout panels, a divider view and a set of TextViews. Both inflate overloads inflate the
 * layout and pass its root to bind, which can also wrap a view inflated elsewhere. bind looks up
 * all eighteen child views in a fixed order. It calls the private constructor only when every one
 * is found, so no field of a built instance is null.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityMyDigiGoldSipTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Fresco's SimpleDraweeView, so the view with this id must be of that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivMySip;

  @NonNull
  public final LinearLayout llMyDigiGoldSipDetails;

  @NonNull
  public final LinearLayout llStopSip;

  @NonNull
  public final NestedScrollView nsvMyDigiGoldSIPTransaction;

  @NonNull
  public final ProgressBar pbLoadMyDigiGoldSIPTransactions;

  @NonNull
  public final RecyclerView rvMyTransactions;

  @NonNull
  public final TextView tvGoldSipStatus;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSipAmount;

  @NonNull
  public final TextView tvSipDateTime;

  @NonNull
  public final TextView tvSipDuration;

  @NonNull
  public final TextView tvSipMetalType;

  @NonNull
  public final TextView tvSipStoppedDateTime;

  @NonNull
  public final TextView tvSipTotalCredit;

  @NonNull
  public final TextView tvStopSip;

  @NonNull
  public final TextView tvTotalAmountInvested;

  @NonNull
  public final TextView tvTotalInvestedTime;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View viewSipDurationDivider;

  /**
   * Private: instances come only from bind, after every argument has been checked for null.
   */
  private ActivityMyDigiGoldSipTransactionsBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivMySip, @NonNull LinearLayout llMyDigiGoldSipDetails, @NonNull LinearLayout llStopSip, @NonNull NestedScrollView nsvMyDigiGoldSIPTransaction, @NonNull ProgressBar pbLoadMyDigiGoldSIPTransactions, @NonNull RecyclerView rvMyTransactions, @NonNull TextView tvGoldSipStatus, @NonNull TextView tvNoData, @NonNull TextView tvSipAmount, @NonNull TextView tvSipDateTime, @NonNull TextView tvSipDuration, @NonNull TextView tvSipMetalType, @NonNull TextView tvSipStoppedDateTime, @NonNull TextView tvSipTotalCredit, @NonNull TextView tvStopSip, @NonNull TextView tvTotalAmountInvested, @NonNull TextView tvTotalInvestedTime, @NonNull View viewSipDurationDivider) {
    this.rootView = rootView;
    this.ivMySip = ivMySip;
    this.llMyDigiGoldSipDetails = llMyDigiGoldSipDetails;
    this.llStopSip = llStopSip;
    this.nsvMyDigiGoldSIPTransaction = nsvMyDigiGoldSIPTransaction;
    this.pbLoadMyDigiGoldSIPTransactions = pbLoadMyDigiGoldSIPTransactions;
    this.rvMyTransactions = rvMyTransactions;
    this.tvGoldSipStatus = tvGoldSipStatus;
    this.tvNoData = tvNoData;
    this.tvSipAmount = tvSipAmount;
    this.tvSipDateTime = tvSipDateTime;
    this.tvSipDuration = tvSipDuration;
    this.tvSipMetalType = tvSipMetalType;
    this.tvSipStoppedDateTime = tvSipStoppedDateTime;
    this.tvSipTotalCredit = tvSipTotalCredit;
    this.tvStopSip = tvStopSip;
    this.tvTotalAmountInvested = tvTotalAmountInvested;
    this.tvTotalInvestedTime = tvTotalInvestedTime;
    this.viewSipDurationDivider = viewSipDurationDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDigiGoldSipTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDigiGoldSipTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. attachToParent is applied below by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_digi_gold_sip_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDigiGoldSipTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, and id is set before each one, so a break leaves it on the
      // first missing view. Example: if tvStopSip and viewSipDurationDivider are both absent, the
      // fifteenth check breaks and the message names tvStopSip; the divider is never looked up.
      id = R.id.ivMySip;
      // findChildViewById is generic and the assignment casts its result. A view with this id but
      // of another class therefore throws ClassCastException here instead of taking the missing-id
      // path.
      SimpleDraweeView ivMySip = ViewBindings.findChildViewById(rootView, id);
      if (ivMySip == null) {
        break missingId;
      }

      id = R.id.llMyDigiGoldSipDetails;
      LinearLayout llMyDigiGoldSipDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMyDigiGoldSipDetails == null) {
        break missingId;
      }

      id = R.id.llStopSip;
      LinearLayout llStopSip = ViewBindings.findChildViewById(rootView, id);
      if (llStopSip == null) {
        break missingId;
      }

      id = R.id.nsvMyDigiGoldSIPTransaction;
      NestedScrollView nsvMyDigiGoldSIPTransaction = ViewBindings.findChildViewById(rootView, id);
      if (nsvMyDigiGoldSIPTransaction == null) {
        break missingId;
      }

      id = R.id.pbLoadMyDigiGoldSIPTransactions;
      ProgressBar pbLoadMyDigiGoldSIPTransactions = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMyDigiGoldSIPTransactions == null) {
        break missingId;
      }

      id = R.id.rvMyTransactions;
      RecyclerView rvMyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTransactions == null) {
        break missingId;
      }

      id = R.id.tvGoldSipStatus;
      TextView tvGoldSipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldSipStatus == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSipAmount;
      TextView tvSipAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSipAmount == null) {
        break missingId;
      }

      id = R.id.tvSipDateTime;
      TextView tvSipDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSipDateTime == null) {
        break missingId;
      }

      id = R.id.tvSipDuration;
      TextView tvSipDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSipDuration == null) {
        break missingId;
      }

      id = R.id.tvSipMetalType;
      TextView tvSipMetalType = ViewBindings.findChildViewById(rootView, id);
      if (tvSipMetalType == null) {
        break missingId;
      }

      id = R.id.tvSipStoppedDateTime;
      TextView tvSipStoppedDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSipStoppedDateTime == null) {
        break missingId;
      }

      id = R.id.tvSipTotalCredit;
      TextView tvSipTotalCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvSipTotalCredit == null) {
        break missingId;
      }

      id = R.id.tvStopSip;
      TextView tvStopSip = ViewBindings.findChildViewById(rootView, id);
      if (tvStopSip == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountInvested;
      TextView tvTotalAmountInvested = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountInvested == null) {
        break missingId;
      }

      id = R.id.tvTotalInvestedTime;
      TextView tvTotalInvestedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvestedTime == null) {
        break missingId;
      }

      id = R.id.viewSipDurationDivider;
      View viewSipDurationDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSipDurationDivider == null) {
        break missingId;
      }

      // Arguments must stay in constructor order. Most are TextViews, so swapping two still
      // compiles but wires the fields to the wrong views. The cast needs a LinearLayout root.
      return new ActivityMyDigiGoldSipTransactionsBinding((LinearLayout) rootView, ivMySip, llMyDigiGoldSipDetails, llStopSip, nsvMyDigiGoldSIPTransaction, pbLoadMyDigiGoldSIPTransactions, rvMyTransactions, tvGoldSipStatus, tvNoData, tvSipAmount, tvSipDateTime, tvSipDuration, tvSipMetalType, tvSipStoppedDateTime, tvSipTotalCredit, tvStopSip, tvTotalAmountInvested, tvTotalInvestedTime, viewSipDurationDivider);
    }
    // Reached only by a break. The resource name has the package:id/name form, giving for example
    // Missing required view with ID: <package>:id/tvStopSip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
