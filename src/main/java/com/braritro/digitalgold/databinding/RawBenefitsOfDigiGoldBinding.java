/*
 * Inflates or wraps the raw_benefits_of_digi_gold layout and exposes its single TextView through a
 * typed holder. Both inflate overloads end in bind, which is the one place that looks up the child
 * view and builds the holder, so a returned holder always has tvBenefitsOfDigiGold set.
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

public final class RawBenefitsOfDigiGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBenefitsOfDigiGold;

  private RawBenefitsOfDigiGoldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBenefitsOfDigiGold) {
    this.rootView = rootView;
    this.tvBenefitsOfDigiGold = tvBenefitsOfDigiGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawBenefitsOfDigiGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawBenefitsOfDigiGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the parent only supplies layout
    // parameters here. The root is added by hand below, and that step needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.raw_benefits_of_digi_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawBenefitsOfDigiGoldBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the throw below, which names its id.
    int id;
    missingId: {
      id = R.id.tvBenefitsOfDigiGold;
      TextView tvBenefitsOfDigiGold = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsOfDigiGold == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException before any
      // holder is built.
      return new RawBenefitsOfDigiGoldBinding((LinearLayout) rootView, tvBenefitsOfDigiGold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
