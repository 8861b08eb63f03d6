/*
 * Binds layout_permission_popup to typed fields for an ImageView and three TextViews under a
 * LinearLayout root. The inflate overloads build the tree from the layout resource and hand it to
 * bind. bind looks up the four children in order and constructs the binding only when all of them
 * are present. A missing view yields a NullPointerException naming its id.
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

public final class LayoutPermissionPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvMessage;

  private LayoutPermissionPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLocation, @NonNull TextView tvAllow, @NonNull TextView tvLater,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvAllow = tvAllow;
    this.tvLater = tvLater;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_permission_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks here with id holding that view's id, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast requires the root to be a
      // LinearLayout.
      return new LayoutPermissionPopupBinding((LinearLayout) rootView, ivLocation, tvAllow, tvLater,
          tvMessage);
    }
    // Example: with tvLater absent, id is R.id.tvLater and the message ends with the resource name
    // package:id/tvLater.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
