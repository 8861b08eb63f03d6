/*
 * Binds billing_summary_branch, a LinearLayout with a branch title and the selected branch text,
 * to two typed fields; inflate passes the root to bind, which requires both ids before building
 * the instance.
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

public final class BillingSummaryBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectedBranch;

  @NonNull
  public final TextView tvSelectedBranchTitle;

  private BillingSummaryBranchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSelectedBranch, @NonNull TextView tvSelectedBranchTitle) {
    this.rootView = rootView;
    this.tvSelectedBranch = tvSelectedBranch;
    this.tvSelectedBranchTitle = tvSelectedBranchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingSummaryBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingSummaryBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root is returned; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.billing_summary_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingSummaryBranchBinding bind(@NonNull View rootView) {
    int id;
    // The first of the two lookups that returns null breaks here, leaving id set to it for the
    // message.
    missingId: {
      id = R.id.tvSelectedBranch;
      TextView tvSelectedBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBranch == null) {
        break missingId;
      }

      id = R.id.tvSelectedBranchTitle;
      TextView tvSelectedBranchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedBranchTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new BillingSummaryBranchBinding((LinearLayout) rootView, tvSelectedBranch, tvSelectedBranchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
