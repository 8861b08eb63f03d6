/*
 * Holds the two TextViews of the raw_lease_balance layout, a title and a value, under a
 * LinearLayout root. inflate creates the view tree and passes the root to bind. bind looks for the
 * title first and then the value; the first one missing stops the search and is named in the
 * thrown NullPointerException. The holder's fields are final and are set only through the private
 * constructor.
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

public final class RawLeaseBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceValue;

  private RawLeaseBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBalanceTitle, @NonNull TextView tvBalanceValue) {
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
  public static RawLeaseBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params, so the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawLeaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.raw_lease_balance, parent, false);
    // attachToParent as true with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawLeaseBalanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tvBalanceTitle;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      // This runs only after the title was found. If both views are absent, the error therefore
      // names tvBalanceTitle, not tvBalanceValue.
      id = R.id.tvBalanceValue;
      TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast.
      return new RawLeaseBalanceBinding((LinearLayout) rootView, tvBalanceTitle, tvBalanceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
