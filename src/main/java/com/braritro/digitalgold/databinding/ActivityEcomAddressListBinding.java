/*
 * Binds the activity_ecom_address_list layout to fields for its add-address button, progress bar,
 * address RecyclerView and no-address text. inflate creates the view tree and delegates to bind,
 * which is also the entry point for an existing root. bind checks the four children in order and
 * builds the holder only when none is missing. The root RelativeLayout serves both as getRoot's
 * result and as the main field.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class ActivityEcomAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNewAddress;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadAddressList;

  @NonNull
  public final RecyclerView rvEcomAddressList;

  @NonNull
  public final TextView tvNoAddress;

  private ActivityEcomAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNewAddress, @NonNull RelativeLayout main,
      @NonNull ProgressBar pbLoadAddressList, @NonNull RecyclerView rvEcomAddressList,
      @NonNull TextView tvNoAddress) {
    this.rootView = rootView;
    this.btnAddNewAddress = btnAddNewAddress;
    this.main = main;
    this.pbLoadAddressList = pbLoadAddressList;
    this.rvEcomAddressList = rvEcomAddressList;
    this.tvNoAddress = tvNoAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcomAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the form for a screen whose root view is not placed inside a parent ViewGroup here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcomAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it; the
    // addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.activity_ecom_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcomAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early, skipping the constructor call, and falls through to
    // the throw with id set to the failing lookup's id.
    missingId: {
      id = R.id.btnAddNewAddress;
      Button btnAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAddress == null) {
        break missingId;
      }

      // main is cast from the root rather than found by id, so it needs no null check.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadAddressList;
      ProgressBar pbLoadAddressList = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadAddressList == null) {
        break missingId;
      }

      id = R.id.rvEcomAddressList;
      RecyclerView rvEcomAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvEcomAddressList == null) {
        break missingId;
      }

      id = R.id.tvNoAddress;
      TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddress == null) {
        break missingId;
      }

      return new ActivityEcomAddressListBinding((RelativeLayout) rootView, btnAddNewAddress, main,
          pbLoadAddressList, rvEcomAddressList, tvNoAddress);
    }
    // If rvEcomAddressList is missing, btnAddNewAddress and pbLoadAddressList are found first, id
    // holds the RecyclerView's id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
