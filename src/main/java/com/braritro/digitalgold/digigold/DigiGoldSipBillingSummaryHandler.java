/*
 * Connects dialog clicks and Volley errors to static helpers on DigiGoldSIPBillingSummaryActivity,
 * passing the stored activity explicitly as the first argument.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DigiGoldSipBillingSummaryHandler implements
        SweetAlertDialog.OnSweetClickListener,
        Response.ErrorListener {

    public final DigiGoldSIPBillingSummaryActivity activity;

    public DigiGoldSipBillingSummaryHandler(DigiGoldSIPBillingSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The helper is static, so the activity instance is passed in for it to act on this
        // specific screen.
        DigiGoldSIPBillingSummaryActivity.retryBillingSummary(activity, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DigiGoldSIPBillingSummaryActivity.handleBillingSummaryError(activity, error);
    }
}
