/*
 * Pairs LeaseGoldHomeActivity with a long amount. A dialog click calls retryLeaseGoldFaqs and a
 * Volley error calls handleFaqError, each with that amount, which is final and cannot change after
 * construction.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LeaseGoldHomeAmountHandler implements
        SweetAlertDialog.OnSweetClickListener,
        Response.ErrorListener {

    public final LeaseGoldHomeActivity activity;
    public final long amount;

    public LeaseGoldHomeAmountHandler(LeaseGoldHomeActivity activity, long amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        activity.retryLeaseGoldFaqs(amount, sDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleFaqError(amount, error);
    }
}
