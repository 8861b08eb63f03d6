/*
 * Binds the raw_metal_rate_type_2 layout, which has three TextViews found by id and a LinearLayout
 * root. The root is also exposed as llMetalRateItem. inflate builds the tree and passes its root
 * to bind. bind takes the root first, then checks tvMetalName, tvMetalPer and tvMetalPrice in that
 * order. It either returns a holder with final fields or throws a NullPointerException naming the
 * first missing id.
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

public final class RawMetalRateType2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to it rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout llMetalRateItem;

  @NonNull
  public final TextView tvMetalName;

  @NonNull
  public final TextView tvMetalPer;

  @NonNull
  public final TextView tvMetalPrice;

  private RawMetalRateType2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMetalRateItem, @NonNull TextView tvMetalName,
      @NonNull TextView tvMetalPer, @NonNull TextView tvMetalPrice) {
    this.rootView = rootView;
    this.llMetalRateItem = llMetalRateItem;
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
  public static RawMetalRateType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawMetalRateType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout root. A null parent with attachToParent as
    // true fails at addView.
    View root = inflater.inflate(R.layout.raw_metal_rate_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawMetalRateType2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This is taken from the root by cast before any lookup, so it cannot cause the missing-view
      // break. A root that is not a LinearLayout throws a ClassCastException here, before any text
      // view is checked.
      LinearLayout llMetalRateItem = (LinearLayout) rootView;

      // From here id is set before each lookup, so a break leaves it naming the first text view
      // not found.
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

      // The root is passed twice, so rootView and llMetalRateItem hold the same reference.
      return new RawMetalRateType2Binding((LinearLayout) rootView, llMetalRateItem, tvMetalName,
          tvMetalPer, tvMetalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
