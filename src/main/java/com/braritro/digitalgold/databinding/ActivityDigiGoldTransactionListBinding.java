/*
 * Holds typed references to the views of the activity_digi_gold_transaction_list layout, so
 * callers reach them without repeated lookups. Callers either call inflate, which creates the
 * layout and hands the new root to bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by id and builds the holder only when every one is present;
 * otherwise it throws an exception naming the first id it could not find. The root RelativeLayout
 * is kept twice, as rootView (returned by getRoot) and as main.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityDigiGoldTransactionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutFilterBinding layoutFilter;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadDigiGoldTransactions;

  @NonNull
  public final RecyclerView rvDigiGoldTranscations;

  @NonNull
  public final TextView tvNoData;

  private ActivityDigiGoldTransactionListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFilterBinding layoutFilter, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbLoadDigiGoldTransactions,
      @NonNull RecyclerView rvDigiGoldTranscations, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.llFilter = llFilter;
    this.main = main;
    this.pbLoadDigiGoldTransactions = pbLoadDigiGoldTransactions;
    this.rvDigiGoldTranscations = rvDigiGoldTranscations;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigiGoldTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build layout params for the new
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigiGoldTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params, and attaching is
    // done by the explicit addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_digi_gold_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigiGoldTransactionListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while id still holds
    // the id being looked up, so the error names the first missing view in this order.
    missingId: {
      id = R.id.layoutFilter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      LayoutFilterBinding binding_layoutFilter = LayoutFilterBinding.bind(layoutFilter);

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // main is the root view itself, taken by a cast rather than a lookup, so it is the same
      // object getRoot returns; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadDigiGoldTransactions;
      ProgressBar pbLoadDigiGoldTransactions = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadDigiGoldTransactions == null) {
        break missingId;
      }

      id = R.id.rvDigiGoldTranscations;
      RecyclerView rvDigiGoldTranscations = ViewBindings.findChildViewById(rootView, id);
      if (rvDigiGoldTranscations == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityDigiGoldTransactionListBinding((RelativeLayout) rootView,
          binding_layoutFilter, llFilter, main, pbLoadDigiGoldTransactions, rvDigiGoldTranscations,
          tvNoData);
    }
    // The numeric id is turned into its resource name for the message: if only tvNoData is absent,
    // the four earlier lookups succeed and the message names tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
