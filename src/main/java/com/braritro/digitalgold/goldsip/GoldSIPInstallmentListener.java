/*
 * Sends both callbacks to GoldSIPInstallmentListActivity: a Volley error goes to its
 * current-installments error handler, and a dialog click goes to its retry method, which receives
 * the dialog itself.
 */
package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoldSIPInstallmentListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final GoldSIPInstallmentListActivity activity;

    public GoldSIPInstallmentListener(GoldSIPInstallmentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.retryAfterDialogDismiss(sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleCurrentInstallmentsError(error);
    }
}
