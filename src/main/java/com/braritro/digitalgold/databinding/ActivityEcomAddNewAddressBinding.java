/*
 * Gives typed access to the views of the activity_ecom_add_new_address layout: a save button,
 * seven ETClear input fields, a progress bar and a SearchableDropDown. inflate builds the layout
 * from a LayoutInflater and passes its root to bind. bind resolves every child by id in a fixed
 * order and returns a holder only when all eleven are found. If any lookup fails, bind stops and
 * throws an exception naming that view's resource, so a layout edit that drops or renames an id
 * shows up when the screen is bound.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.ETClear;
import com.braritro.digitalgold.controls.SearchableDropDown;

public final class ActivityEcomAddNewAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSaveAddress;

  @NonNull
  public final ETClear etAreaStreetSector;

  @NonNull
  public final ETClear etFlatHouseNo;

  @NonNull
  public final ETClear etLandmark;

  @NonNull
  public final ETClear etMobileNumber;

  @NonNull
  public final ETClear etName;

  @NonNull
  public final ETClear etPincode;

  @NonNull
  public final ETClear etTownCity;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ProgressBar pbLoadState;

  @NonNull
  public final SearchableDropDown sddState;

  private ActivityEcomAddNewAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveAddress, @NonNull ETClear etAreaStreetSector,
      @NonNull ETClear etFlatHouseNo, @NonNull ETClear etLandmark, @NonNull ETClear etMobileNumber,
      @NonNull ETClear etName, @NonNull ETClear etPincode, @NonNull ETClear etTownCity,
      @NonNull RelativeLayout main, @NonNull ProgressBar pbLoadState,
      @NonNull SearchableDropDown sddState) {
    this.rootView = rootView;
    this.btnSaveAddress = btnSaveAddress;
    this.etAreaStreetSector = etAreaStreetSector;
    this.etFlatHouseNo = etFlatHouseNo;
    this.etLandmark = etLandmark;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etPincode = etPincode;
    this.etTownCity = etTownCity;
    this.main = main;
    this.pbLoadState = pbLoadState;
    this.sddState = sddState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcomAddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcomAddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView yourself keeps the root this
    // method returns as the inflated view rather than the parent; a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_ecom_add_new_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcomAddNewAddressBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom, and the first null breaks to the throw after this block, so
    // only the earliest missing id is reported even if several are absent.
    missingId: {
      id = R.id.btnSaveAddress;
      Button btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.etAreaStreetSector;
      // The ETClear fields are found with the same generic lookup as plain views, so the type
      // comes from the variable it is assigned to; a view with this id but another class would
      // fail with ClassCastException.
      ETClear etAreaStreetSector = ViewBindings.findChildViewById(rootView, id);
      if (etAreaStreetSector == null) {
        break missingId;
      }

      id = R.id.etFlatHouseNo;
      ETClear etFlatHouseNo = ViewBindings.findChildViewById(rootView, id);
      if (etFlatHouseNo == null) {
        break missingId;
      }

      id = R.id.etLandmark;
      ETClear etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      ETClear etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      ETClear etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPincode;
      ETClear etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etTownCity;
      ETClear etTownCity = ViewBindings.findChildViewById(rootView, id);
      if (etTownCity == null) {
        break missingId;
      }

      // The root is not searched for by id: it is itself the RelativeLayout exposed as main, and
      // it is also what getRoot returns.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pbLoadState;
      ProgressBar pbLoadState = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadState == null) {
        break missingId;
      }

      id = R.id.sddState;
      // sddState is the last lookup, so a missing sddState is reported only after all ten earlier
      // views have been found.
      SearchableDropDown sddState = ViewBindings.findChildViewById(rootView, id);
      if (sddState == null) {
        break missingId;
      }

      return new ActivityEcomAddNewAddressBinding((RelativeLayout) rootView, btnSaveAddress,
          etAreaStreetSector, etFlatHouseNo, etLandmark, etMobileNumber, etName, etPincode,
          etTownCity, main, pbLoadState, sddState);
    }
    // Example: if etLandmark is missing, btnSaveAddress, etAreaStreetSector and etFlatHouseNo are
    // found, id is then set to the etLandmark id, the block is left, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
