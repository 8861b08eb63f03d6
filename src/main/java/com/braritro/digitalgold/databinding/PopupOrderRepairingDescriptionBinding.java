/*
 * Holds typed references to the views of the popup_order_repairing_description layout: a
 * LinearLayout root with one ImageView and two TextViews. The inflate overloads build the tree and
 * pass it to bind. bind resolves the three children by id and returns a binding only when all of
 * them exist; otherwise it throws. The private constructor is reached only from bind.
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

public final class PopupOrderRepairingDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseDescription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOrderRepairingNo;

  private PopupOrderRepairingDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseDescription, @NonNull TextView tvDescription,
      @NonNull TextView tvOrderRepairingNo) {
    // Each reference is stored once and never reassigned, since all fields are final.
    this.rootView = rootView;
    this.ivCloseDescription = ivCloseDescription;
    this.tvDescription = tvDescription;
    this.tvOrderRepairingNo = tvOrderRepairingNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOrderRepairingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so this path never calls addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOrderRepairingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params during inflation; the tree joins it below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_order_repairing_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOrderRepairingDescriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookup order is ivCloseDescription, tvDescription, tvOrderRepairingNo; that order sets
      // which id is reported when more than one is missing.
      id = R.id.ivCloseDescription;
      ImageView ivCloseDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOrderRepairingNo;
      TextView tvOrderRepairingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRepairingNo == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException at this cast.
      return new PopupOrderRepairingDescriptionBinding((LinearLayout) rootView, ivCloseDescription,
          tvDescription, tvOrderRepairingNo);
    }
    // If ivCloseDescription is found but tvDescription is not, id still holds tvDescription, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
