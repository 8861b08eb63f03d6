/*
 * Binds the views of the row_my_jewell_points_summary layout, whose root is a LinearLayout, to
 * four typed TextView fields so callers can fill in the row without looking views up themselves.
 * Either inflate overload builds the view tree and hands it to bind. bind looks up each child by
 * ID and builds the binding only if all four are present. bind can also be called directly on a
 * row that is already inflated. The binding holds fixed references and never searches the tree
 * again after construction.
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

public final class RowMyJewellPointsSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvTotalPointsAvailable;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private RowMyJewellPointsSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBranchName, @NonNull TextView tvDetails, @NonNull TextView tvRedeem,
      @NonNull TextView tvTotalPointsAvailable) {
    this.rootView = rootView;
    this.tvBranchName = tvBranchName;
    this.tvDetails = tvDetails;
    this.tvRedeem = tvRedeem;
    this.tvTotalPointsAvailable = tvTotalPointsAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyJewellPointsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyJewellPointsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters from it, while false
    // stops it from attaching; attaching is left to the check below. attachToParent true therefore
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.row_my_jewell_points_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyJewellPointsSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvTotalPointsAvailable;
      TextView tvTotalPointsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPointsAvailable == null) {
        break missingId;
      }

      return new RowMyJewellPointsSummaryBinding((LinearLayout) rootView, tvBranchName, tvDetails,
          tvRedeem, tvTotalPointsAvailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
