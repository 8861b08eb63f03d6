/*
 * Binds the raw_radiobutton_filter layout, whose LinearLayout root serves as both getRoot and
 * llItemRaw and holds the radio button rbDisplayName. Every inflate path finishes in bind, which
 * casts the root and then requires the radio button, failing with a NullPointerException that
 * names its resource when it is absent.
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

public final class RawRadiobuttonFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemRaw;

  @NonNull
  public final RadioButton rbDisplayName;

  private RawRadiobuttonFilterBinding(@NonNull LinearLayout rootView,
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
  public static RawRadiobuttonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawRadiobuttonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes layout params; addView runs only for attachToParent
    // true, where a null parent would fail.
    View root = inflater.inflate(R.layout.raw_radiobutton_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawRadiobuttonFilterBinding bind(@NonNull View rootView) {
    // Cast first, so a root that is not a LinearLayout fails with ClassCastException before any
    // child lookup.
    LinearLayout llItemRaw = (LinearLayout) rootView;

    RadioButton rbDisplayName = ViewBindings.findChildViewById(rootView, R.id.rbDisplayName);
    if (rbDisplayName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rbDisplayName);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice on purpose: once as rootView and once as llItemRaw.
    return new RawRadiobuttonFilterBinding((LinearLayout) rootView, llItemRaw, rbDisplayName);
  }
}
