/*
 * Adapts DigiGoldActivity to two listener interfaces: a dialog button click calls
 * retryDigiGoldRequest with the clicked dialog, and a Volley failure is passed unchanged to
 * onDigiGoldError.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DigiGoldDialogHandler implements
        SweetAlertDialog.OnSweetClickListener,
        Response.ErrorListener {

    public final DigiGoldActivity activity;

    public DigiGoldDialogHandler(DigiGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        activity.retryDigiGoldRequest(sDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.onDigiGoldError(volleyError);
    }
}
