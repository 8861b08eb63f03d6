/*
 * Binds one row inflated from R.layout.raw_todays_rate: three TextViews plus a plain View,
 * viewTodaysRate. bind resolves the four children in order and builds the binding only when all
 * exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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

public final class RawTodaysRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMetalPer;

  @NonNull
  public final TextView tvTodayRateTitle;

  @NonNull
  public final TextView tvTodayRateValue;

  /**
   * Declared as View, so any widget carrying this id satisfies the lookup; unlike the TextView
   * fields, no narrower type is required.
   */
  @NonNull
  public final View viewTodaysRate;

  private RawTodaysRateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMetalPer,
      @NonNull TextView tvTodayRateTitle, @NonNull TextView tvTodayRateValue,
      @NonNull View viewTodaysRate) {
    this.rootView = rootView;
    this.tvMetalPer = tvMetalPer;
    this.tvTodayRateTitle = tvTodayRateTitle;
    this.tvTodayRateValue = tvTodayRateValue;
    this.viewTodaysRate = viewTodaysRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawTodaysRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawTodaysRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater does not add the root; parent only supplies layout params,
    // and addView below attaches on request, throwing if parent is null.
    View root = inflater.inflate(R.layout.raw_todays_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawTodaysRateBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the exception names the view that was missing; for example, if
    // only tvTodayRateValue is absent, the message names it even though tvMetalPer and
    // tvTodayRateTitle were found.
    int id;
    missingId: {
      id = R.id.tvMetalPer;
      TextView tvMetalPer = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalPer == null) {
        break missingId;
      }

      id = R.id.tvTodayRateTitle;
      TextView tvTodayRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRateTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayRateValue;
      TextView tvTodayRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRateValue == null) {
        break missingId;
      }

      id = R.id.viewTodaysRate;
      View viewTodaysRate = ViewBindings.findChildViewById(rootView, id);
      if (viewTodaysRate == null) {
        break missingId;
      }

      return new RawTodaysRateBinding((LinearLayout) rootView, tvMetalPer, tvTodayRateTitle,
          tvTodayRateValue, viewTodaysRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
