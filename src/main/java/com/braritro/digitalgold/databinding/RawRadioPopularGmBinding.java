/*
 * Binds the one radio button of the raw_radio_popular_gm layout under a LinearLayout root. With a
 * single required view, bind checks it directly instead of through a labelled block, and throws
 * NullPointerException with the resource name when it is absent.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RawRadioPopularGmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbGmGold;

  private RawRadioPopularGmBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbGmGold) {
    this.rootView = rootView;
    this.rbGmGold = rbGmGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawRadioPopularGmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawRadioPopularGmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only lends layout params here; the root is added to it only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.raw_radio_popular_gm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawRadioPopularGmBinding bind(@NonNull View rootView) {
    RadioButton rbGmGold = ViewBindings.findChildViewById(rootView, R.id.rbGmGold);
    if (rbGmGold == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rbGmGold);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException even after rbGmGold
    // was found.
    return new RawRadioPopularGmBinding((LinearLayout) rootView, rbGmGold);
  }
}
