/*
 * Binds a raw_ecom_address layout: a LinearLayout root with a radio button, three text views and a
 * nested layout. inflate creates the tree and delegates to bind. bind resolves all six children by
 * ID in a fixed order and throws with the resource name of the first one that is missing. After
 * that, the root is cast and passed with the children to the constructor. The root is reached only
 * through getRoot.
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

public final class RawEcomAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the layout fields in the other bindings, this is a child found by ID, not the root. It
   * can therefore be reported missing.
   */
  @NonNull
  public final LinearLayout llEditDelete;

  @NonNull
  public final RadioButton rbAddressName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeleteAddress;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvPhone;

  private RawEcomAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEditDelete, @NonNull RadioButton rbAddressName,
      @NonNull TextView tvAddress, @NonNull TextView tvDeleteAddress,
      @NonNull TextView tvEditAddress, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.llEditDelete = llEditDelete;
    this.rbAddressName = rbAddressName;
    this.tvAddress = tvAddress;
    this.tvDeleteAddress = tvDeleteAddress;
    this.tvEditAddress = tvEditAddress;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawEcomAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawEcomAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params. Attaching is left to the addView call,
    // which runs when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_ecom_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawEcomAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups reuse one id variable. Each assignment comes before its lookup so the
      // exception always names the view that was just searched for. For example, if tvAddress is
      // present but tvDeleteAddress is not, the message names tvDeleteAddress.
      id = R.id.llEditDelete;
      LinearLayout llEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (llEditDelete == null) {
        break missingId;
      }

      id = R.id.rbAddressName;
      RadioButton rbAddressName = ViewBindings.findChildViewById(rootView, id);
      if (rbAddressName == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDeleteAddress;
      TextView tvDeleteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAddress == null) {
        break missingId;
      }

      id = R.id.tvEditAddress;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the root is not a LinearLayout, even when all six
      // children were found.
      return new RawEcomAddressBinding((LinearLayout) rootView, llEditDelete, rbAddressName,
          tvAddress, tvDeleteAddress, tvEditAddress, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
