/*
 * Binds a raw_current_investment layout: a LinearLayout root holding one button and four text
 * views. inflate builds the tree and hands it to bind. bind looks up the five children one at a
 * time and aborts at the first absent one, throwing with its resource name. Only when all five are
 * found does it cast the root and call the constructor. The root is not exposed as a separate
 * field, only through getRoot.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RawCurrentInvestmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final TextView tvCurrentInstallment;

  @NonNull
  public final TextView tvPlanAmount;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvStartDate;

  private RawCurrentInvestmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayNow,
      @NonNull TextView tvCurrentInstallment, @NonNull TextView tvPlanAmount,
      @NonNull TextView tvPlanName, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.tvCurrentInstallment = tvCurrentInstallment;
    this.tvPlanAmount = tvPlanAmount;
    this.tvPlanName = tvPlanName;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawCurrentInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attach, so the caller must add the root to a
    // container and supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawCurrentInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_current_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawCurrentInvestmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: btnPayNow, tvCurrentInstallment, tvPlanAmount, tvPlanName,
    // tvStartDate. If both tvPlanAmount and tvStartDate are absent, the error reports
    // tvPlanAmount, because id still holds that value when the block is exited.
    missingId: {
      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.tvCurrentInstallment;
      TextView tvCurrentInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentInstallment == null) {
        break missingId;
      }

      id = R.id.tvPlanAmount;
      TextView tvPlanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanAmount == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds. A root of another type passes all
      // five checks and then throws ClassCastException.
      return new RawCurrentInvestmentBinding((LinearLayout) rootView, btnPayNow,
          tvCurrentInstallment, tvPlanAmount, tvPlanName, tvStartDate);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
