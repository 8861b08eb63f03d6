/*
 * Binds the raw_wallet_branch_data layout to typed fields. Either inflate overload builds the view
 * tree and passes its root to bind, which finds the two TextView children by ID and keeps them,
 * with the LinearLayout root, in final fields. A view inflated elsewhere can be passed to bind
 * directly.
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

public final class RawWalletBranchDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBranchLocation;

  @NonNull
  public final TextView tvBranchValue;

  private RawWalletBranchDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBranchLocation, @NonNull TextView tvBranchValue) {
    this.rootView = rootView;
    this.tvBranchLocation = tvBranchLocation;
    this.tvBranchValue = tvBranchValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawWalletBranchDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawWalletBranchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and the attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.raw_wallet_branch_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawWalletBranchDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was not found.
    missingId: {
      id = R.id.tvBranchLocation;
      TextView tvBranchLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchLocation == null) {
        break missingId;
      }

      id = R.id.tvBranchValue;
      TextView tvBranchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchValue == null) {
        break missingId;
      }

      return new RawWalletBranchDataBinding((LinearLayout) rootView, tvBranchLocation,
          tvBranchValue);
    }
    // Turns the failing ID into its resource name for the message, e.g. the tvBranchValue entry
    // when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
