/*
 * Carries a long amount into DigiGoldSIPActivity callbacks. A Volley error goes to
 * processUseTNCError and a dialog click goes to retryUseTNCRequest, and each receives the amount
 * fixed at construction.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DigiGoldSipAmountHandler implements
        Response.ErrorListener,
        SweetAlertDialog.OnSweetClickListener {

    public final DigiGoldSIPActivity activity;
    public final long amount;

    public DigiGoldSipAmountHandler(DigiGoldSIPActivity activity, long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.processUseTNCError(amount, error);
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        activity.retryUseTNCRequest(amount, sDialog);
    }
}
