/*
 * Holds typed references to the views of the layout_popup_redeem_code layout: a LinearLayout root,
 * one button and four text views. Both inflate overloads end in bind. bind checks the children in
 * a fixed order and either returns a fully populated binding or throws a NullPointerException that
 * names the first missing id.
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

public final class LayoutPopupRedeemCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRedeemOk;

  @NonNull
  public final TextView tvRedeemCode;

  @NonNull
  public final TextView tvRedeemCodeMsg;

  @NonNull
  public final TextView tvRedeemCodeTitle;

  @NonNull
  public final TextView tvRedeemTitle;

  /**
   * Only bind calls this, so all five views are known to be non-null when stored.
   */
  private LayoutPopupRedeemCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRedeemOk, @NonNull TextView tvRedeemCode,
      @NonNull TextView tvRedeemCodeMsg, @NonNull TextView tvRedeemCodeTitle,
      @NonNull TextView tvRedeemTitle) {
    this.rootView = rootView;
    this.btnRedeemOk = btnRedeemOk;
    this.tvRedeemCode = tvRedeemCode;
    this.tvRedeemCodeMsg = tvRedeemCodeMsg;
    this.tvRedeemCodeTitle = tvRedeemCodeTitle;
    this.tvRedeemTitle = tvRedeemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, so the null-parent path never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout params at this point; attaching happens separately below,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_popup_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupRedeemCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in declaration order, and that order decides which id the error reports when
      // several views are missing.
      id = R.id.btnRedeemOk;
      Button btnRedeemOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeemOk == null) {
        break missingId;
      }

      id = R.id.tvRedeemCode;
      TextView tvRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCode == null) {
        break missingId;
      }

      id = R.id.tvRedeemCodeMsg;
      TextView tvRedeemCodeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCodeMsg == null) {
        break missingId;
      }

      id = R.id.tvRedeemCodeTitle;
      TextView tvRedeemCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvRedeemTitle;
      TextView tvRedeemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the tree is not a LinearLayout.
      return new LayoutPopupRedeemCodeBinding((LinearLayout) rootView, btnRedeemOk, tvRedeemCode,
          tvRedeemCodeMsg, tvRedeemCodeTitle, tvRedeemTitle);
    }
    // id was last set just before the failing lookup; for example, with btnRedeemOk present and
    // tvRedeemCode absent, the message ends with tvRedeemCode's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
