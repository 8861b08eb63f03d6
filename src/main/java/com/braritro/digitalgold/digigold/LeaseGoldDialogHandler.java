/*
 * Bridges a SweetAlertDialog click and a Volley error to static methods on LeaseGoldActivity,
 * handing over the stored activity so those methods can act on it.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LeaseGoldDialogHandler implements
        SweetAlertDialog.OnSweetClickListener,
        Response.ErrorListener {

    public final LeaseGoldActivity activity;

    public LeaseGoldDialogHandler(LeaseGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        LeaseGoldActivity.confirmAndProceedToLease(activity, sDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LeaseGoldActivity.handleLeaseRequestError(activity, error);
    }
}
