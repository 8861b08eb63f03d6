/*
 * Binds the four child views of the delete-account popup layout. inflate builds the tree from that
 * layout resource and passes its root to bind, which finds the two buttons and two text views
 * below the root and builds the binding only if all four exist. A missing view ends binding with a
 * NullPointerException naming it, and getRoot returns the LinearLayout root for placing in a
 * container.
 */
package com.braritro.digitalgold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritro.digitalgold.R;

public final class LayoutPopupDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteAccountNo;

  @NonNull
  public final Button btnDeleteAccountYes;

  @NonNull
  public final TextView tvDeleteAccountMessage;

  @NonNull
  public final TextView tvDeleteAccountTitle;

  private LayoutPopupDeleteAccountBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDeleteAccountNo, @NonNull Button btnDeleteAccountYes,
      @NonNull TextView tvDeleteAccountMessage, @NonNull TextView tvDeleteAccountTitle) {
    this.rootView = rootView;
    this.btnDeleteAccountNo = btnDeleteAccountNo;
    this.btnDeleteAccountYes = btnDeleteAccountYes;
    this.tvDeleteAccountMessage = tvDeleteAccountMessage;
    this.tvDeleteAccountTitle = tvDeleteAccountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, reaches bind; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_popup_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupDeleteAccountBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order No, Yes, message, title; if both buttons are missing, only
    // btnDeleteAccountNo is named, since the first break skips the rest.
    missingId: {
      id = R.id.btnDeleteAccountNo;
      Button btnDeleteAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccountNo == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccountYes;
      Button btnDeleteAccountYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccountYes == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccountMessage;
      TextView tvDeleteAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountMessage == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccountTitle;
      TextView tvDeleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four views are found, so a root of another
      // type raises ClassCastException rather than the missing-view error.
      return new LayoutPopupDeleteAccountBinding((LinearLayout) rootView, btnDeleteAccountNo,
          btnDeleteAccountYes, tvDeleteAccountMessage, tvDeleteAccountTitle);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
