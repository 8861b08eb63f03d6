/*
 * Binds the raw_metal_rate layout: three TextViews named tvMetalName, tvMetalPer and tvMetalPrice
 * inside a LinearLayout root. inflate builds the tree and hands its root to bind. bind checks the
 * three ids in order and either returns a holder with final fields or throws a
 * NullPointerException naming the first id it could not find.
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

public final class RawMetalRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMetalName;

  @NonNull
  public final TextView tvMetalPer;

  @NonNull
  public final TextView tvMetalPrice;

  private RawMetalRateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMetalName,
      @NonNull TextView tvMetalPer, @NonNull TextView tvMetalPrice) {
    this.rootView = rootView;
    this.tvMetalName = tvMetalName;
    this.tvMetalPer = tvMetalPer;
    this.tvMetalPrice = tvMetalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawMetalRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawMetalRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. The parent is added to separately
    // below, and a null parent with attachToParent as true throws there.
    View root = inflater.inflate(R.layout.raw_metal_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawMetalRateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run name, per, then price, and id is overwritten before each one. For example,
    // if only tvMetalPer is absent, the message names tvMetalPer and tvMetalPrice is never
    // checked.
    missingId: {
      id = R.id.tvMetalName;
      TextView tvMetalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalName == null) {
        break missingId;
      }

      id = R.id.tvMetalPer;
      TextView tvMetalPer = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalPer == null) {
        break missingId;
      }

      id = R.id.tvMetalPrice;
      TextView tvMetalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalPrice == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the root is not a LinearLayout, even though all
      // three lookups succeeded.
      return new RawMetalRateBinding((LinearLayout) rootView, tvMetalName, tvMetalPer,
          tvMetalPrice);
    }
    // This is reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
