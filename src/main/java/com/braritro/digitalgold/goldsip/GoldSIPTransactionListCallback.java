/*
 * Lets GoldSIPTransactionListActivity react to its transactions request: a Volley failure goes to
 * handleTransactionsFailure, and a click on a SweetAlertDialog calls retryTransactions with that
 * dialog.
 */
package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoldSIPTransactionListCallback implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener  {
    public final GoldSIPTransactionListActivity activity;

    public GoldSIPTransactionListCallback(GoldSIPTransactionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.retryTransactions(sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.handleTransactionsFailure(volleyError);
    }

}
