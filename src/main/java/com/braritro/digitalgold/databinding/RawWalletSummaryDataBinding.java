/*
 * Binds the raw_wallet_summary_data layout, whose LinearLayout root holds two nested LinearLayouts
 * and two TextViews found by ID. Both inflate overloads end in bind, which checks every child
 * before constructing the instance, so all public fields are non-null once it returns. A missing
 * child raises a NullPointerException naming its resource.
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

public final class RawWalletSummaryDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBranchData;

  @NonNull
  public final LinearLayout llWalletSummaryTitle;

  @NonNull
  public final TextView tvWalletMetalTitle;

  @NonNull
  public final TextView tvWalletMetalValue;

  private RawWalletSummaryDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBranchData, @NonNull LinearLayout llWalletSummaryTitle,
      @NonNull TextView tvWalletMetalTitle, @NonNull TextView tvWalletMetalValue) {
    this.rootView = rootView;
    this.llBranchData = llBranchData;
    this.llWalletSummaryTitle = llWalletSummaryTitle;
    this.tvWalletMetalTitle = tvWalletMetalTitle;
    this.tvWalletMetalValue = tvWalletMetalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawWalletSummaryDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawWalletSummaryDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when asked for, attaching is done by
    // addView just below.
    View root = inflater.inflate(R.layout.raw_wallet_summary_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawWalletSummaryDataBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still points at the view whose
    // lookup returned null.
    missingId: {
      id = R.id.llBranchData;
      LinearLayout llBranchData = ViewBindings.findChildViewById(rootView, id);
      if (llBranchData == null) {
        break missingId;
      }

      id = R.id.llWalletSummaryTitle;
      LinearLayout llWalletSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWalletSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletMetalTitle;
      TextView tvWalletMetalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMetalTitle == null) {
        break missingId;
      }

      id = R.id.tvWalletMetalValue;
      TextView tvWalletMetalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMetalValue == null) {
        break missingId;
      }

      // rootView is cast, not searched; a root of another type fails here with ClassCastException.
      return new RawWalletSummaryDataBinding((LinearLayout) rootView, llBranchData,
          llWalletSummaryTitle, tvWalletMetalTitle, tvWalletMetalValue);
    }
    // getResourceName turns the int ID into a readable name for the message, e.g. the
    // llWalletSummaryTitle entry when that is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
