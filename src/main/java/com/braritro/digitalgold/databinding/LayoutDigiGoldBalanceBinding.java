/*
 * Binds layout_digi_gold_balance, a LinearLayout root holding a balance container, a RecyclerView
 * and a title TextView. inflate builds the tree unattached, adds it to the parent only on request
 * and hands the root to bind. bind finds the three children by ID in order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

public final class LayoutDigiGoldBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCurrentBalance;

  /**
   * bind sets no layout manager or adapter on this list; the screen using the binding has to
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvTotalDigiBalance;

  @NonNull
  public final TextView tvTotalDigiGoldBalanceTitle;

  private LayoutDigiGoldBalanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCurrentBalance, @NonNull RecyclerView rvTotalDigiBalance, @NonNull TextView tvTotalDigiGoldBalanceTitle) {
    this.rootView = rootView;
    this.llCurrentBalance = llCurrentBalance;
    this.rvTotalDigiBalance = rvTotalDigiBalance;
    this.tvTotalDigiGoldBalanceTitle = tvTotalDigiGoldBalanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDigiGoldBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDigiGoldBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_digi_gold_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDigiGoldBalanceBinding bind(@NonNull View rootView) {
    int id;
    // On success the block returns; a break leaves id at the ID that failed, so the message names
    // exactly that view.
    missingId: {
      id = R.id.llCurrentBalance;
      LinearLayout llCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentBalance == null) {
        break missingId;
      }

      id = R.id.rvTotalDigiBalance;
      RecyclerView rvTotalDigiBalance = ViewBindings.findChildViewById(rootView, id);
      if (rvTotalDigiBalance == null) {
        break missingId;
      }

      id = R.id.tvTotalDigiGoldBalanceTitle;
      TextView tvTotalDigiGoldBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDigiGoldBalanceTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException even when
      // all three children were found.
      return new LayoutDigiGoldBalanceBinding((LinearLayout) rootView, llCurrentBalance, rvTotalDigiBalance, tvTotalDigiGoldBalanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
