/*
 * Lets MyDigiGoldSIPListActivity be registered as a Volley error listener and a dialog button
 * listener. Errors go to handleSipError whatever the type code is, while clicks branch on it.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MySipListDialogHandler implements
        Response.ErrorListener,
        SweetAlertDialog.OnSweetClickListener {

    /**
     * Affects only clicks: 1 calls afterStopSipResponse, and any other value calls
     * retryGetMyDigiGoldSIP.
     */
    public final int type;
    public final MyDigiGoldSIPListActivity activity;

    public MySipListDialogHandler(MyDigiGoldSIPListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleSipError(error);
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        switch (type) {
            case 1:
                activity.afterStopSipResponse(sDialog);
                break;
            default:
                activity.retryGetMyDigiGoldSIP(sDialog);
                break;
        }
    }
}
