/*
 * Binds the raw_redeem_balance layout, a LinearLayout root with a title text and a value text, to
 * final fields. inflate always passes its inflated view on to bind, which looks up the title and
 * then the value, and throws naming the first one not found. Either way a returned instance holds
 * no null view.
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

public final class RawRedeemBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceValue;

  private RawRedeemBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalanceTitle,
      @NonNull TextView tvBalanceValue) {
    this.rootView = rootView;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceValue = tvBalanceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawRedeemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawRedeemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root is attached afterwards and
    // only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_redeem_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawRedeemBalanceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break reports exactly that view; if only
    // tvBalanceValue is absent, the title lookup succeeds and id ends at R.id.tvBalanceValue.
    missingId: {
      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tvBalanceValue;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new RawRedeemBalanceBinding((LinearLayout) rootView, tvBalanceTitle, tvBalanceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
