/*
 * Lets LeaseGoldHomeActivity be registered as both a Volley error listener and a dialog button
 * listener: errors go to handleLeaseGoldError, and clicks go to retryLeaseGoldRequest with the
 * clicked dialog.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LeaseGoldHomeDialogHandler implements
        Response.ErrorListener,
        SweetAlertDialog.OnSweetClickListener {

    public final LeaseGoldHomeActivity activity;

    public LeaseGoldHomeDialogHandler(LeaseGoldHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleLeaseGoldError(error);
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        activity.retryLeaseGoldRequest(sDialog);
    }
}
