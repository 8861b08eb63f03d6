/*
 * Gives typed access to the activity_my_transactions layout: an included layout wrapped as
 * LayoutFilterBinding, a LinearLayout, a ProgressBar, a RecyclerView, a TextView, and the
 * RelativeLayout root. The inflate overloads build the tree and hand its root to bind. bind finds
 * each required view by id in field order and throws on the first one missing, so any instance it
 * returns has all six public fields set.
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

public final class ActivityMyTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Created from the view under R.id.layoutFilter by LayoutFilterBinding.bind, only after that
   * view has been checked for null.
   */
  @NonNull
  public final LayoutFilterBinding layoutFilter;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Same object as rootView; it is filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadMyTransactions;

  @NonNull
  public final RecyclerView rvMyTransactions;

  @NonNull
  public final TextView tvNoData;

  private ActivityMyTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutFilterBinding layoutFilter, @NonNull LinearLayout llFilter,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbLoadMyTransactions,
      @NonNull RecyclerView rvMyTransactions, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.layoutFilter = layoutFilter;
    this.llFilter = llFilter;
    this.main = main;
    this.pbLoadMyTransactions = pbLoadMyTransactions;
    this.rvMyTransactions = rvMyTransactions;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind receives the layout's root; the parent, if
    // given, only supplies layout params. The manual addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.layoutFilter;
      View layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so it never receives null.
      LayoutFilterBinding binding_layoutFilter = LayoutFilterBinding.bind(layoutFilter);

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // A cast rather than a lookup: a root of another type throws ClassCastException, not the
      // missing-id error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadMyTransactions;
      ProgressBar pbLoadMyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMyTransactions == null) {
        break missingId;
      }

      id = R.id.rvMyTransactions;
      RecyclerView rvMyTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvMyTransactions == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityMyTransactionsBinding((RelativeLayout) rootView, binding_layoutFilter,
          llFilter, main, pbLoadMyTransactions, rvMyTransactions, tvNoData);
    }
    // Example: if llFilter is absent, id holds R.id.llFilter, and the message ends with its full
    // resource name in package:type/entry form, such as com.braritro.digitalgold:id/llFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
