/*
 * Holds typed references to the views of the layout_popup_payment_success layout, which has a
 * LinearLayout root, two buttons and four text views. Each inflate overload builds the view tree
 * and passes it to bind. A tree inflated elsewhere can go straight to bind. bind returns a binding
 * only when every required child is found; otherwise it throws. Every field is final and set once
 * in the private constructor, so a binding stays tied to the tree it was built from.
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

public final class LayoutPopupPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnableAutoPay;

  @NonNull
  public final Button btnPaymentSuccessOk;

  @NonNull
  public final TextView tvDownloadInvoice;

  @NonNull
  public final TextView tvPaymentSuccessMsg;

  @NonNull
  public final TextView tvSuccessStatusText;

  @NonNull
  public final TextView tvTransferedParty;

  private LayoutPopupPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEnableAutoPay, @NonNull Button btnPaymentSuccessOk,
      @NonNull TextView tvDownloadInvoice, @NonNull TextView tvPaymentSuccessMsg,
      @NonNull TextView tvSuccessStatusText, @NonNull TextView tvTransferedParty) {
    this.rootView = rootView;
    this.btnEnableAutoPay = btnEnableAutoPay;
    this.btnPaymentSuccessOk = btnPaymentSuccessOk;
    this.tvDownloadInvoice = tvDownloadInvoice;
    this.tvPaymentSuccessMsg = tvPaymentSuccessMsg;
    this.tvSuccessStatusText = tvSuccessStatusText;
    this.tvTransferedParty = tvTransferedParty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static LayoutPopupPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view here lets parent supply layout
    // params while attachToParent alone decides attachment; when attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_popup_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupPaymentSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.btnEnableAutoPay;
      Button btnEnableAutoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAutoPay == null) {
        break missingId;
      }

      id = R.id.btnPaymentSuccessOk;
      Button btnPaymentSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentSuccessOk == null) {
        break missingId;
      }

      id = R.id.tvDownloadInvoice;
      TextView tvDownloadInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadInvoice == null) {
        break missingId;
      }

      id = R.id.tvPaymentSuccessMsg;
      TextView tvPaymentSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSuccessMsg == null) {
        break missingId;
      }

      id = R.id.tvSuccessStatusText;
      TextView tvSuccessStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessStatusText == null) {
        break missingId;
      }

      id = R.id.tvTransferedParty;
      TextView tvTransferedParty = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferedParty == null) {
        break missingId;
      }

      // The cast expects the bound tree's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new LayoutPopupPaymentSuccessBinding((LinearLayout) rootView, btnEnableAutoPay,
          btnPaymentSuccessOk, tvDownloadInvoice, tvPaymentSuccessMsg, tvSuccessStatusText,
          tvTransferedParty);
    }
    // Reached only through a break, so id holds the first missing view in lookup order: if
    // tvDownloadInvoice is absent, both buttons pass, and the message ends with
    // tvDownloadInvoice's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
