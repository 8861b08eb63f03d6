/*
 * Wraps one FGiftCardActivity as both a Volley error listener and a SweetAlert button listener. A
 * dialog click goes to retryAfterDialog with the clicked dialog, and a request error goes to
 * handleListError with the error.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ActivityCallbackListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final FGiftCardActivity activity;

    public ActivityCallbackListener(FGiftCardActivity fGiftCardActivity) {
        this.activity = fGiftCardActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The clicked dialog is passed through so the activity's static handler can act on that
        // exact dialog.
        this.activity.retryAfterDialog(sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.handleListError(volleyError);
    }
}
