/*
 * Binds the activity_gold_sip_transaction_list layout, a RelativeLayout root with a button,
 * progress bar, RecyclerView and two text views, to typed final fields. inflate builds the layout
 * and hands its root to bind. bind looks up each child by id and constructs the binding only when
 * all five are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityGoldSipTransactionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnStartNewInvestment;

  /**
   * The root itself, not a looked-up child, so main and rootView are always the same object.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadGoldSipTransactions;

  @NonNull
  public final RecyclerView rvGoldSipTransactions;

  @NonNull
  public final TextView tvMyInvestment;

  @NonNull
  public final TextView tvNoData;

  private ActivityGoldSipTransactionListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnStartNewInvestment, @NonNull RelativeLayout main,
      @NonNull ProgressBar pbLoadGoldSipTransactions, @NonNull RecyclerView rvGoldSipTransactions,
      @NonNull TextView tvMyInvestment, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnStartNewInvestment = btnStartNewInvestment;
    this.main = main;
    this.pbLoadGoldSipTransactions = pbLoadGoldSipTransactions;
    this.rvGoldSipTransactions = rvGoldSipTransactions;
    this.tvMyInvestment = tvMyInvestment;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldSipTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params because attachToRoot stays false. Attaching happens through
   * addView below, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityGoldSipTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gold_sip_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldSipTransactionListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is updated before each lookup so a break leaves the failing one. Example: if only
    // tvNoData is absent, the four earlier lookups succeed, id stays at R.id.tvNoData, and the
    // error names it.
    missingId: {
      id = R.id.btnStartNewInvestment;
      Button btnStartNewInvestment = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNewInvestment == null) {
        break missingId;
      }

      // Cast without a lookup, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadGoldSipTransactions;
      ProgressBar pbLoadGoldSipTransactions = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadGoldSipTransactions == null) {
        break missingId;
      }

      id = R.id.rvGoldSipTransactions;
      RecyclerView rvGoldSipTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvGoldSipTransactions == null) {
        break missingId;
      }

      id = R.id.tvMyInvestment;
      TextView tvMyInvestment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInvestment == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor,
      // where the two TextViews could be swapped without a compile error.
      return new ActivityGoldSipTransactionListBinding((RelativeLayout) rootView,
          btnStartNewInvestment, main, pbLoadGoldSipTransactions, rvGoldSipTransactions,
          tvMyInvestment, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
