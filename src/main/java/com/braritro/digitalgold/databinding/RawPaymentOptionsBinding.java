/*
 * Binds the views of the raw_payment_options layout, a LinearLayout row with a divider, an icon,
 * and title and description texts, to typed final fields. Callers either go through inflate, which
 * always ends in bind, or pass an already inflated root straight to bind. bind looks up every
 * required child and throws on the first one that is absent, so a returned instance never holds a
 * null view.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RawPaymentOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ViewDivider;

  @NonNull
  public final ImageView ivPaymentOption;

  @NonNull
  public final LinearLayout llPaymentOptions;

  @NonNull
  public final TextView tvPaymentOptionDescription;

  @NonNull
  public final TextView tvPaymentOptionTitle;

  private RawPaymentOptionsBinding(@NonNull LinearLayout rootView, @NonNull View ViewDivider,
      @NonNull ImageView ivPaymentOption, @NonNull LinearLayout llPaymentOptions,
      @NonNull TextView tvPaymentOptionDescription, @NonNull TextView tvPaymentOptionTitle) {
    this.rootView = rootView;
    this.ViewDivider = ViewDivider;
    this.ivPaymentOption = ivPaymentOption;
    this.llPaymentOptions = llPaymentOptions;
    this.tvPaymentOptionDescription = tvPaymentOptionDescription;
    this.tvPaymentOptionTitle = tvPaymentOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params without adding it; it
    // is added only below when asked, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.raw_payment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPaymentOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so after a break id names the first missing
    // view; a missing ivPaymentOption leaves id at R.id.ivPaymentOption for the message
    // below.
    missingId: {
      id = R.id.ViewDivider;
      View ViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (ViewDivider == null) {
        break missingId;
      }

      id = R.id.ivPaymentOption;
      ImageView ivPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentOption == null) {
        break missingId;
      }

      // The row is the root itself, so it is cast rather than searched for; a root of another type
      // throws ClassCastException.
      LinearLayout llPaymentOptions = (LinearLayout) rootView;

      id = R.id.tvPaymentOptionDescription;
      TextView tvPaymentOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionDescription == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptionTitle;
      TextView tvPaymentOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionTitle == null) {
        break missingId;
      }

      return new RawPaymentOptionsBinding((LinearLayout) rootView, ViewDivider, ivPaymentOption,
          llPaymentOptions, tvPaymentOptionDescription, tvPaymentOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
