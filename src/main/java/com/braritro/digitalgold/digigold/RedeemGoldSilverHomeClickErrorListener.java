/*
 * Acts as both a dialog button listener and a Volley error listener for
 * RedeemGoldSilverHomeActivity, with no id. A dialog click passes the dialog to the activity's
 * retry handler, and a failed request passes the VolleyError to its error handler.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RedeemGoldSilverHomeClickErrorListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final RedeemGoldSilverHomeActivity activity;

    public RedeemGoldSilverHomeClickErrorListener(RedeemGoldSilverHomeActivity redeemGoldSilverHomeActivity) {
        this.activity = redeemGoldSilverHomeActivity;
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.retryRedeemDataRequest(sweetAlertDialog);
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.onRedeemDataError(volleyError);
    }
}
