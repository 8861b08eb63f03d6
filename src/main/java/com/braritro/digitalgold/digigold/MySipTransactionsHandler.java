/*
 * Adapts MyDigiGoldSIPTransactionsActivity to three listener interfaces: dialog clicks, Volley
 * errors and NestedScrollView scroll changes. Only clicks depend on the type code; errors and
 * scroll events pass straight through to one method each.
 */
package com.braritro.digitalgold.digigold;

import androidx.core.widget.NestedScrollView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MySipTransactionsHandler implements
        SweetAlertDialog.OnSweetClickListener,
        NestedScrollView.OnScrollChangeListener,
        Response.ErrorListener {

    /**
     * Click routing: 0 calls refreshAfterStop, 1 calls confirmStopSip, 3 calls
     * retryFetchTransactions, and any other value, 2 included, calls confirmStopSipFromMap.
     */
    public final int type;
    public final MyDigiGoldSIPTransactionsActivity activity;

    public MySipTransactionsHandler(MyDigiGoldSIPTransactionsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        switch (type) {
            case 0:
                activity.refreshAfterStop(sDialog);
                break;
            case 1:
                activity.confirmStopSip(sDialog);
                break;
            case 3:
                activity.retryFetchTransactions(sDialog);
                break;
            default:
                activity.confirmStopSipFromMap(sDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleFetchError(error);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.handleScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
