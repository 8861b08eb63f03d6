/*
 * Binds the raw_profile_branch layout, a LinearLayout root holding a location icon, a nested
 * llBranchLocation layout and a location text, to final fields. inflate always hands its view to
 * bind, which looks up each child in a fixed order and throws on the first one missing, so every
 * field of a returned instance is non-null.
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

public final class RawProfileBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final LinearLayout llBranchLocation;

  @NonNull
  public final TextView tvCompanyLocation;

  private RawProfileBranchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLocation,
      @NonNull LinearLayout llBranchLocation, @NonNull TextView tvCompanyLocation) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.llBranchLocation = llBranchLocation;
    this.tvCompanyLocation = tvCompanyLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawProfileBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawProfileBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root joins parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_profile_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawProfileBranchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the missing view; an absent
    // tvCompanyLocation is reported by its own resource name, not an earlier one.
    missingId: {
      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.llBranchLocation;
      // llBranchLocation is a child found by ID, so it is distinct from the root.
      LinearLayout llBranchLocation = ViewBindings.findChildViewById(rootView, id);
      if (llBranchLocation == null) {
        break missingId;
      }

      id = R.id.tvCompanyLocation;
      TextView tvCompanyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLocation == null) {
        break missingId;
      }

      return new RawProfileBranchBinding((LinearLayout) rootView, ivLocation, llBranchLocation,
          tvCompanyLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
