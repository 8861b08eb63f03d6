/*
 * Lets CancelDigiGoldLeaseActivity be registered both as a SweetAlertDialog button listener and as
 * a Volley error listener, so one object can be handed to either API. Dialog clicks branch on the
 * type code; errors ignore it and go straight to handleCancelLeaseError.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CancelLeaseDialogHandler implements
        SweetAlertDialog.OnSweetClickListener,
        Response.ErrorListener {

    /**
     * Affects only clicks: 0 routes them to onCancelLeaseConfirmed, and every other value routes
     * them to retryCancelLease.
     */
    public final int type;
    public final CancelDigiGoldLeaseActivity activity;

    public CancelLeaseDialogHandler(CancelDigiGoldLeaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        switch (type) {
            case 0:
                activity.onCancelLeaseConfirmed(sDialog);
                break;
            default:
                activity.retryCancelLease(sDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.handleCancelLeaseError(volleyError);
    }
}
