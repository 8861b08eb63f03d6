/*
 * Binds the jewell_points_balance layout, a LinearLayout root with two TextViews, tvJewellPoints
 * and tvTotalJewellPointBalance. inflate builds the layout and then calls bind, which looks up the
 * two text views by ID and throws NullPointerException naming the first one that is absent.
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

public final class JewellPointsBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind fills this field from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout llJewellPointBalance;

  @NonNull
  public final TextView tvJewellPoints;

  @NonNull
  public final TextView tvTotalJewellPointBalance;

  private JewellPointsBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llJewellPointBalance, @NonNull TextView tvJewellPoints,
      @NonNull TextView tvTotalJewellPointBalance) {
    this.rootView = rootView;
    this.llJewellPointBalance = llJewellPointBalance;
    this.tvJewellPoints = tvJewellPoints;
    this.tvTotalJewellPointBalance = tvTotalJewellPointBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewellPointsBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewellPointsBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only derives layout params from parent; the
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jewell_points_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewellPointsBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused for this field by a cast with no lookup, so this step records no ID and
      // cannot break out of the block; a root that isn't a LinearLayout throws ClassCastException
      // here.
      LinearLayout llJewellPointBalance = (LinearLayout) rootView;

      id = R.id.tvJewellPoints;
      TextView tvJewellPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvJewellPoints == null) {
        break missingId;
      }

      // Example: if this view is absent, id holds R.id.tvTotalJewellPointBalance at the break, and
      // the message below ends with that resource's name.
      id = R.id.tvTotalJewellPointBalance;
      TextView tvTotalJewellPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalJewellPointBalance == null) {
        break missingId;
      }

      return new JewellPointsBalanceBinding((LinearLayout) rootView, llJewellPointBalance,
          tvJewellPoints, tvTotalJewellPointBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
