/*
 * Binds the raw_metal_selection layout, a LinearLayout root with one TextView child. inflate
 * builds the tree and delegates to bind. bind finds tvMetal by id and returns a holder with final
 * fields, or throws a NullPointerException naming the id when the view is missing.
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

public final class RawMetalSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMetal;

  private RawMetalSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMetal) {
    this.rootView = rootView;
    this.tvMetal = tvMetal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawMetalSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawMetalSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. Attaching is done by addView, which
    // throws if the parent is null.
    View root = inflater.inflate(R.layout.raw_metal_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawMetalSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only one view is required, so a break always leaves id as tvMetal.
    missingId: {
      id = R.id.tvMetal;
      TextView tvMetal = ViewBindings.findChildViewById(rootView, id);
      if (tvMetal == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new RawMetalSelectionBinding((LinearLayout) rootView, tvMetal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
