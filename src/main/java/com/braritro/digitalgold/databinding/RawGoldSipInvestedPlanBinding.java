/*
 * Binds one invested gold SIP plan row: a date-details LinearLayout, a RecyclerView for the plan's
 * detail list and five TextViews under a LinearLayout root. Callers use inflate, or call bind on a
 * view they inflated themselves. Bind resolves all seven children in a fixed order and builds the
 * instance only when each one is found. The RecyclerView is passed through as is, with no adapter
 * or layout manager set here, so the caller must supply those before it shows items.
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

public final class RawGoldSipInvestedPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGoldSIPDateDetails;

  @NonNull
  public final RecyclerView rvSipDetails;

  @NonNull
  public final TextView tvGoldSIPDetails;

  @NonNull
  public final TextView tvGoldSIPMaturityDate;

  @NonNull
  public final TextView tvGoldSIPStartDate;

  @NonNull
  public final TextView tvInvestmentInTitle;

  @NonNull
  public final TextView tvSchemeId;

  private RawGoldSipInvestedPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGoldSIPDateDetails, @NonNull RecyclerView rvSipDetails,
      @NonNull TextView tvGoldSIPDetails, @NonNull TextView tvGoldSIPMaturityDate,
      @NonNull TextView tvGoldSIPStartDate, @NonNull TextView tvInvestmentInTitle,
      @NonNull TextView tvSchemeId) {
    this.rootView = rootView;
    this.llGoldSIPDateDetails = llGoldSIPDateDetails;
    this.rvSipDetails = rvSipDetails;
    this.tvGoldSIPDetails = tvGoldSIPDetails;
    this.tvGoldSIPMaturityDate = tvGoldSIPMaturityDate;
    this.tvGoldSIPStartDate = tvGoldSIPStartDate;
    this.tvInvestmentInTitle = tvInvestmentInTitle;
    this.tvSchemeId = tvSchemeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawGoldSipInvestedPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawGoldSipInvestedPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops inflation from attaching. Together with the addView below, it gives the
    // same parent link while letting bind receive the row root rather than the parent.
    View root = inflater.inflate(R.layout.raw_gold_sip_invested_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawGoldSipInvestedPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order matches the field order; if both rvSipDetails and tvSchemeId are absent,
      // the message names rvSipDetails because the block is left at the first failure.
      id = R.id.llGoldSIPDateDetails;
      LinearLayout llGoldSIPDateDetails = ViewBindings.findChildViewById(rootView, id);
      if (llGoldSIPDateDetails == null) {
        break missingId;
      }

      id = R.id.rvSipDetails;
      RecyclerView rvSipDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvSipDetails == null) {
        break missingId;
      }

      id = R.id.tvGoldSIPDetails;
      TextView tvGoldSIPDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldSIPDetails == null) {
        break missingId;
      }

      id = R.id.tvGoldSIPMaturityDate;
      TextView tvGoldSIPMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldSIPMaturityDate == null) {
        break missingId;
      }

      id = R.id.tvGoldSIPStartDate;
      TextView tvGoldSIPStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldSIPStartDate == null) {
        break missingId;
      }

      id = R.id.tvInvestmentInTitle;
      TextView tvInvestmentInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestmentInTitle == null) {
        break missingId;
      }

      id = R.id.tvSchemeId;
      TextView tvSchemeId = ViewBindings.findChildViewById(rootView, id);
      if (tvSchemeId == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass, so a root of the wrong type yields
      // ClassCastException, not the missing-view message.
      return new RawGoldSipInvestedPlanBinding((LinearLayout) rootView, llGoldSIPDateDetails,
          rvSipDetails, tvGoldSIPDetails, tvGoldSIPMaturityDate, tvGoldSIPStartDate,
          tvInvestmentInTitle, tvSchemeId);
    }
    // id still holds the value assigned just before the failed lookup, which getResourceName
    // renders as package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
