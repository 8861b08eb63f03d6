/*
 * Inflates or wraps the raw_my_transaction_details row and keeps typed references to its
 * LinearLayout root and two TextViews. Both inflate overloads hand the new view to bind. bind is
 * the one place the required children are looked up and checked, and it can also wrap a view
 * inflated elsewhere.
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

public final class RawMyTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTransactionDetailsTitle;

  @NonNull
  public final TextView tvTransactionDetailsValue;

  private RawMyTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTransactionDetailsTitle, @NonNull TextView tvTransactionDetailsValue) {
    this.rootView = rootView;
    this.tvTransactionDetailsTitle = tvTransactionDetailsTitle;
    this.tvTransactionDetailsValue = tvTransactionDetailsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawMyTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawMyTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params. Attaching is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_my_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawMyTransactionDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a null result leaves the block, id names the
    // missing view. The title is checked first, so it is the one reported if both views are
    // absent.
    missingId: {
      id = R.id.tvTransactionDetailsTitle;
      TextView tvTransactionDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionDetailsValue;
      TextView tvTransactionDetailsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDetailsValue == null) {
        break missingId;
      }

      return new RawMyTransactionDetailsBinding((LinearLayout) rootView, tvTransactionDetailsTitle,
          tvTransactionDetailsValue);
    }
    // getResourceName gives a package:id/name string, so a missing value view yields a message
    // ending in id/tvTransactionDetailsValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
