/*
 * Binds the six child views of the OTP popup layout: two buttons, the ET entry field and three
 * text views. inflate builds the tree from the layout resource and hands its root to bind. bind
 * looks up each child below the root and calls the private constructor only when all six are
 * present; otherwise it throws a NullPointerException naming the first absent id. getRoot returns
 * the LinearLayout root.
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
import com.braritro.digitalgold.controls.ET;

public final class LayoutPopupOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOtpCancel;

  @NonNull
  public final Button btnOtpOk;

  /**
   * etOTP comes from a generic lookup cast to ET, so a view with this id of an incompatible class
   * fails in bind with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ET etOTP;

  @NonNull
  public final TextView tvEnterOtpTitle;

  @NonNull
  public final TextView tvOtpMsg;

  @NonNull
  public final TextView tvPopupTitle;

  private LayoutPopupOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnOtpCancel,
      @NonNull Button btnOtpOk, @NonNull ET etOTP, @NonNull TextView tvEnterOtpTitle,
      @NonNull TextView tvOtpMsg, @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.btnOtpCancel = btnOtpCancel;
    this.btnOtpOk = btnOtpOk;
    this.etOTP = etOTP;
    this.tvEnterOtpTitle = tvEnterOtpTitle;
    this.tvOtpMsg = tvOtpMsg;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call so that bind gets the inflated root; addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_popup_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupOtpBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The block ends in a return only when every lookup succeeds; each break leaves id set to the
    // id that failed. For example, if tvOtpMsg and tvPopupTitle are both absent, the break after
    // tvOtpMsg fires first and tvPopupTitle is never looked up.
    missingId: {
      id = R.id.btnOtpCancel;
      Button btnOtpCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpCancel == null) {
        break missingId;
      }

      id = R.id.btnOtpOk;
      Button btnOtpOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpOk == null) {
        break missingId;
      }

      id = R.id.etOTP;
      ET etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.tvEnterOtpTitle;
      TextView tvEnterOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtpTitle == null) {
        break missingId;
      }

      id = R.id.tvOtpMsg;
      TextView tvOtpMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpMsg == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Three arguments are TextViews, so their order against the constructor's parameters is not
      // checked by type; it must stay tvEnterOtpTitle, tvOtpMsg, tvPopupTitle.
      return new LayoutPopupOtpBinding((LinearLayout) rootView, btnOtpCancel, btnOtpOk, etOTP,
          tvEnterOtpTitle, tvOtpMsg, tvPopupTitle);
    }
    // getResourceName gives the package:id/name form of the id that failed, which the message
    // below reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
