/*
 * Wraps the wallet layout, exposing the summary list, its progress bar, a no-data text, a
 * points-balance row and its text views, with the root RelativeLayout also available as main. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the seven children by
 * id in declaration order and only then builds the object. The first child that cannot be found
 * ends the lookups and is reported by resource name in a NullPointerException.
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

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it to the same RelativeLayout that it also stores as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llJewellPointBalance;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadWalletSummary;

  @NonNull
  public final RecyclerView rvWalletSummary;

  @NonNull
  public final TextView tvJewellPoints;

  @NonNull
  public final TextView tvJewellPointsDetails;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTotalJewellPointBalance;

  @NonNull
  public final TextView tvWalletTitle;

  /**
   * The constructor is private, so only bind creates instances, and only after all seven lookups
   * have returned non-null.
   */
  private ActivityWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llJewellPointBalance, @NonNull RelativeLayout main,
      @NonNull ProgressBar pbLoadWalletSummary, @NonNull RecyclerView rvWalletSummary,
      @NonNull TextView tvJewellPoints, @NonNull TextView tvJewellPointsDetails,
      @NonNull TextView tvNoData, @NonNull TextView tvTotalJewellPointBalance,
      @NonNull TextView tvWalletTitle) {
    this.rootView = rootView;
    this.llJewellPointBalance = llJewellPointBalance;
    this.main = main;
    this.pbLoadWalletSummary = pbLoadWalletSummary;
    this.rvWalletSummary = rvWalletSummary;
    this.tvJewellPoints = tvJewellPoints;
    this.tvJewellPointsDetails = tvJewellPointsDetails;
    this.tvNoData = tvNoData;
    this.tvTotalJewellPointBalance = tvTotalJewellPointBalance;
    this.tvWalletTitle = tvWalletTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and its layout params are not set from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so attaching happens only through addView below. If attachToParent
    // is true while parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id. A break reaches the throw with that id, while a successful
    // pass returns from inside the block.
    missingId: {
      id = R.id.llJewellPointBalance;
      LinearLayout llJewellPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (llJewellPointBalance == null) {
        break missingId;
      }

      // The root needs no lookup and never changes id. If the root is not a RelativeLayout, this
      // cast throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadWalletSummary;
      ProgressBar pbLoadWalletSummary = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadWalletSummary == null) {
        break missingId;
      }

      id = R.id.rvWalletSummary;
      RecyclerView rvWalletSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletSummary == null) {
        break missingId;
      }

      id = R.id.tvJewellPoints;
      TextView tvJewellPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvJewellPoints == null) {
        break missingId;
      }

      id = R.id.tvJewellPointsDetails;
      TextView tvJewellPointsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvJewellPointsDetails == null) {
        break missingId;
      }

      // The lookups run in field order. If both tvNoData and tvWalletTitle are missing, the error
      // names tvNoData, because the break happens here first.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTotalJewellPointBalance;
      TextView tvTotalJewellPointBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalJewellPointBalance == null) {
        break missingId;
      }

      id = R.id.tvWalletTitle;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      return new ActivityWalletBinding((RelativeLayout) rootView, llJewellPointBalance, main,
          pbLoadWalletSummary, rvWalletSummary, tvJewellPoints, tvJewellPointsDetails, tvNoData,
          tvTotalJewellPointBalance, tvWalletTitle);
    }
    // The numeric id held since the failed lookup becomes a package:type/entry resource name, for
    // example com.braritro.digitalgold:id/tvNoData, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
