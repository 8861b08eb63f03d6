/*
 * Wraps one MyFGiftCardActivity as both a Volley error listener and a SweetAlert button listener.
 * A dialog click goes to retryAfterDialogDismiss with that dialog, and a request error goes to
 * onFetchError.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RetryListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final MyFGiftCardActivity activity;

    public RetryListener(MyFGiftCardActivity myFGiftCardActivity) {
        this.activity = myFGiftCardActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        MyFGiftCardActivity.retryAfterDialogDismiss(this.activity, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        MyFGiftCardActivity.onFetchError(this.activity, volleyError);
    }
}
