/*
 * Wraps the raw_investment_plan layout, whose RelativeLayout root holds an image view and a
 * progress bar found by id. inflate creates the tree and hands the root to bind. bind looks up the
 * two children, reuses the root itself as the third public field, and stores everything in final
 * fields. If either child is absent, bind throws a NullPointerException that names the id it was
 * looking for.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class RawInvestmentPlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView ivInvestInAmount;

  @NonNull
  public final ProgressBar pbLoadInvestInAmount;

  /**
   * This refers to the same object as rootView, because bind assigns the root to it instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlInvestInAmount;

  private RawInvestmentPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView ivInvestInAmount, @NonNull ProgressBar pbLoadInvestInAmount,
      @NonNull RelativeLayout rlInvestInAmount) {
    this.rootView = rootView;
    this.ivInvestInAmount = ivInvestInAmount;
    this.pbLoadInvestInAmount = pbLoadInvestInAmount;
    this.rlInvestInAmount = rlInvestInAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInvestmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInvestmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens in the next step, so bind always
    // receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.raw_investment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInvestmentPlanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only two children are searched. If either is null, the break leaves id at that child's id
    // for the message below.
    missingId: {
      id = R.id.ivInvestInAmount;
      SimpleDraweeView ivInvestInAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivInvestInAmount == null) {
        break missingId;
      }

      id = R.id.pbLoadInvestInAmount;
      ProgressBar pbLoadInvestInAmount = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadInvestInAmount == null) {
        break missingId;
      }

      // This field needs no lookup, so it can never trigger the missing-view path. A root that is
      // not a RelativeLayout throws a ClassCastException here instead.
      RelativeLayout rlInvestInAmount = (RelativeLayout) rootView;

      return new RawInvestmentPlanBinding((RelativeLayout) rootView, ivInvestInAmount,
          pbLoadInvestInAmount, rlInvestInAmount);
    }
    // This is reached only through a break, when id names the image view or the progress bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
