/*
 * Links dialog clicks and Volley errors to static helpers on DigiGoldTransactionListActivity,
 * passing the stored activity as the first argument each time.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TransactionListDialogHandler implements
        SweetAlertDialog.OnSweetClickListener,
        Response.ErrorListener {

    /**
     * Used only for clicks: 0 calls retryTransactionList, and any other value calls
     * dismissTransactionListDialog.
     */
    public final int type;
    public final DigiGoldTransactionListActivity activity;

    public TransactionListDialogHandler(DigiGoldTransactionListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        switch (type) {
            case 0:
                DigiGoldTransactionListActivity.retryTransactionList(activity, sDialog);
                break;
            default:
                DigiGoldTransactionListActivity.dismissTransactionListDialog(activity, sDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors ignore the type code, so every instance reports to handleTransactionListError.
        DigiGoldTransactionListActivity.handleTransactionListError(activity, error);
    }
}
