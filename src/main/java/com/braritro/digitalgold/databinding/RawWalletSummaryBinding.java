/*
 * Binds the raw_wallet_summary layout. inflate creates the view tree and hands its root to bind,
 * which resolves four children by ID in a fixed order and stores them with the LinearLayout root.
 * The first child that cannot be found stops binding with a NullPointerException naming that ID,
 * so a half-filled instance is never returned.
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

public final class RawWalletSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view type for this ID.
   */
  @NonNull
  public final View ViewWalletSummary;

  @NonNull
  public final LinearLayout llWalletSummaryData;

  @NonNull
  public final TextView tvWalletGroupTitle;

  @NonNull
  public final TextView tvWalletGroupValue;

  private RawWalletSummaryBinding(@NonNull LinearLayout rootView, @NonNull View ViewWalletSummary,
      @NonNull LinearLayout llWalletSummaryData, @NonNull TextView tvWalletGroupTitle,
      @NonNull TextView tvWalletGroupValue) {
    this.rootView = rootView;
    this.ViewWalletSummary = ViewWalletSummary;
    this.llWalletSummaryData = llWalletSummaryData;
    this.tvWalletGroupTitle = tvWalletGroupTitle;
    this.tvWalletGroupValue = tvWalletGroupValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawWalletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawWalletSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent supplies only layout params; the explicit
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_wallet_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawWalletSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, so if both llWalletSummaryData and
    // tvWalletGroupTitle are absent, the error names llWalletSummaryData.
    missingId: {
      id = R.id.ViewWalletSummary;
      View ViewWalletSummary = ViewBindings.findChildViewById(rootView, id);
      if (ViewWalletSummary == null) {
        break missingId;
      }

      id = R.id.llWalletSummaryData;
      LinearLayout llWalletSummaryData = ViewBindings.findChildViewById(rootView, id);
      if (llWalletSummaryData == null) {
        break missingId;
      }

      id = R.id.tvWalletGroupTitle;
      TextView tvWalletGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletGroupValue;
      TextView tvWalletGroupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGroupValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RawWalletSummaryBinding((LinearLayout) rootView, ViewWalletSummary,
          llWalletSummaryData, tvWalletGroupTitle, tvWalletGroupValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
