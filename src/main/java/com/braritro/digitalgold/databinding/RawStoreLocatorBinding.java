/*
 * Binds one store-locator row inflated from R.layout.raw_store_locator, exposing a LinearLayout
 * container, a RadioButton and five TextViews as public final fields. bind resolves the seven
 * children one by one among the root's children and constructs the binding only after all succeed.
 * The first null lookup leaves the labelled block and throws with that id's resource name. getRoot
 * returns the LinearLayout root that bind was given.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class RawStoreLocatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBranchLocation;

  @NonNull
  public final RadioButton rbBranchSelection;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyLocation;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvEmail;

  private RawStoreLocatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBranchLocation, @NonNull RadioButton rbBranchSelection,
      @NonNull TextView tvCall, @NonNull TextView tvCompanyAddress,
      @NonNull TextView tvCompanyLocation, @NonNull TextView tvDirection,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.llBranchLocation = llBranchLocation;
    this.rbBranchSelection = rbBranchSelection;
    this.tvCall = tvCall;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyLocation = tvCompanyLocation;
    this.tvDirection = tvDirection;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawStoreLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawStoreLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attaching, if requested, follows as a separate addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.raw_store_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawStoreLocatorBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path names exactly which view was missing; the
    // order below decides which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.llBranchLocation;
      LinearLayout llBranchLocation = ViewBindings.findChildViewById(rootView, id);
      if (llBranchLocation == null) {
        break missingId;
      }

      id = R.id.rbBranchSelection;
      RadioButton rbBranchSelection = ViewBindings.findChildViewById(rootView, id);
      if (rbBranchSelection == null) {
        break missingId;
      }

      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tvCompanyAddress;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyLocation;
      TextView tvCompanyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyLocation == null) {
        break missingId;
      }

      id = R.id.tvDirection;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // Every reference here is non-null because each failed check leaves the block first; the
      // root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new RawStoreLocatorBinding((LinearLayout) rootView, llBranchLocation, rbBranchSelection,
          tvCall, tvCompanyAddress, tvCompanyLocation, tvDirection, tvEmail);
    }
    // getResourceName gives the id in package:type/name form, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
