/*
 * Binds the activity_gold_sip_installment_list layout (instalments due for payment) to typed fields; bind throws naming the first missing id.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.braritro.digitalgold.R;

/**
 * Holds the LinearLayout root of activity_gold_sip_installment_list and four descendant views, all
 * required. The fields are filled once by bind.
 */
public final class ActivityGoldSipInstallmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoadCurrentInstallment;

  @NonNull
  public final RecyclerView rvCurrentInvestments;

  @NonNull
  public final TextView tvCurrentInvestments;

  @NonNull
  public final TextView tvNoData;

  /**
   * Reached only from bind after all four lookups succeed, so none of the stored views is null.
   */
  private ActivityGoldSipInstallmentListBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoadCurrentInstallment,
      @NonNull RecyclerView rvCurrentInvestments,
      @NonNull TextView tvCurrentInvestments,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.pbLoadCurrentInstallment = pbLoadCurrentInstallment;
    this.rvCurrentInvestments = rvCurrentInvestments;
    this.tvCurrentInvestments = tvCurrentInvestments;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldSipInstallmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldSipInstallmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attachment is left to the next step. This keeps the
    // return value the inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gold_sip_installment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldSipInstallmentListBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id among the progress bar, recycler view and the two text views, checked
    // in that order, breaks out. The id variable still holds it for the message.
    missingId: {
      id = R.id.pbLoadCurrentInstallment;
      // Searches only below rootView. A view of another class under this id throws
      // ClassCastException on assignment rather than reaching the null check.
      ProgressBar pbLoadCurrentInstallment = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadCurrentInstallment == null) {
        break missingId;
      }

      id = R.id.rvCurrentInvestments;
      RecyclerView rvCurrentInvestments = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrentInvestments == null) {
        break missingId;
      }

      id = R.id.tvCurrentInvestments;
      TextView tvCurrentInvestments = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentInvestments == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException, even when
      // all four children were found.
      return new ActivityGoldSipInstallmentListBinding((LinearLayout) rootView, pbLoadCurrentInstallment, rvCurrentInvestments, tvCurrentInvestments, tvNoData);
    }
    // Turns the failing id into its "package:id/entry" name, for example "<package>:id/tvNoData"
    // when only tvNoData is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
