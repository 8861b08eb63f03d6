/*
 * Binds the raw_radiobutton_digigold_sip layout: a LinearLayout root exposed both by getRoot and
 * as llItemRaw, plus the radio button rbDisplayName. Callers inflate through inflate, which always
 * ends in bind, or bind an existing root. bind throws if the radio button is not found, so both
 * public fields of a returned instance are non-null.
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

public final class RawRadiobuttonDigigoldSipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemRaw;

  @NonNull
  public final RadioButton rbDisplayName;

  private RawRadiobuttonDigigoldSipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemRaw, @NonNull RadioButton rbDisplayName) {
    this.rootView = rootView;
    this.llItemRaw = llItemRaw;
    this.rbDisplayName = rbDisplayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawRadiobuttonDigigoldSipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawRadiobuttonDigigoldSipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at inflation; it receives the root only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_radiobutton_digigold_sip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawRadiobuttonDigigoldSipBinding bind(@NonNull View rootView) {
    // llItemRaw is the root itself, cast rather than looked up, so it and rootView are one object;
    // a root of another type throws ClassCastException here, before the radio button lookup.
    LinearLayout llItemRaw = (LinearLayout) rootView;

    RadioButton rbDisplayName = ViewBindings.findChildViewById(rootView, R.id.rbDisplayName);
    if (rbDisplayName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rbDisplayName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RawRadiobuttonDigigoldSipBinding((LinearLayout) rootView, llItemRaw, rbDisplayName);
  }
}
