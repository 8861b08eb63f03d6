/*
 * Binds a long amount to DigiGoldActivity callbacks, so that a Volley error and a dialog button
 * click both reach the activity with the amount stored when this handler was made.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DigiGoldAmountHandler implements
        Response.ErrorListener,
        SweetAlertDialog.OnSweetClickListener {

    public final DigiGoldActivity activity;
    public final long amount;

    public DigiGoldAmountHandler(DigiGoldActivity activity, long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.onFaqError(amount, error);
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        activity.retryFaqRequest(amount, sDialog);
    }
}
