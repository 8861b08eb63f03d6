/*
 * One object serves as both a Volley error listener and a SweetAlert button listener for
 * GiftCardActivity, and its construction code picks the static handler. The two callbacks read the
 * code with different tables, so one instance can reach different branches depending on which
 * interface is called.
 */
package com.braritro.digitalgold.giftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GiftCardActivityDialogListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final int type;
    public final GiftCardActivity activity;

    public GiftCardActivityDialogListener(GiftCardActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Only 1 selects the first click handler; 0 and every other value go to the second.
        switch (this.type) {
            case 1:
                this.activity.onGiftCardRetry(sweetAlertDialog);
                return;
            default:
                this.activity.onValidateRetry(sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only 0 selects the first error handler; every other value goes to the second. For
        // example, code 1 reaches the first click handler but the second error handler.
        switch (this.type) {
            case 0:
                this.activity.onGiftCardError(volleyError);
                return;
            default:
                this.activity.onValidateError(volleyError);
                return;
        }
    }
}
