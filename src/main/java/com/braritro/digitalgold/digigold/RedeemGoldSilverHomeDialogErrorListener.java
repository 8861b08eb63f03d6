/*
 * Acts as both a dialog button listener and a Volley error listener for
 * RedeemGoldSilverHomeActivity, and carries a long id fixed at construction. A dialog click passes
 * the activity, id and dialog to the retry handler. A failed request passes the activity, id and
 * VolleyError to the error handler.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RedeemGoldSilverHomeDialogErrorListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final RedeemGoldSilverHomeActivity activity;
    public final long id;

    public RedeemGoldSilverHomeDialogErrorListener(RedeemGoldSilverHomeActivity redeemGoldSilverHomeActivity, long languageId) {
        this.activity = redeemGoldSilverHomeActivity;
        this.id = languageId;
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.retryRedeemFaqRequest(this.id, sweetAlertDialog);
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.onRedeemFaqError(this.id, volleyError);
    }
}
