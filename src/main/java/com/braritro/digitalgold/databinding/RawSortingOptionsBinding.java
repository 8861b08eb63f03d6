/*
 * Wraps the single RadioButton inflated from R.layout.raw_sorting_options; the root view is itself
 * the option, so bind performs no child lookup.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braritro.digitalgold.R;

public final class RawSortingOptionsBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbSortByOption;

  private RawSortingOptionsBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbSortByOption) {
    this.rootView = rootView;
    this.rbSortByOption = rbSortByOption;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSortingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSortingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_sorting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSortingOptionsBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, despite the @NonNull annotation, instead
    // of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RadioButton throws ClassCastException here; rbSortByOption and the
    // value getRoot returns are the same object.
    RadioButton rbSortByOption = (RadioButton) rootView;

    return new RawSortingOptionsBinding((RadioButton) rootView, rbSortByOption);
  }
}
