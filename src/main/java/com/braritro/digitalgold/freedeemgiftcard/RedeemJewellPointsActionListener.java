/*
 * Serves the dialogs and requests of RedeemMyJewellPointsActivity with one class. The int given at
 * construction selects the handler for a dialog click or a Volley error.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RedeemJewellPointsActionListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final int action;
    public final RedeemMyJewellPointsActivity activity;

    public RedeemJewellPointsActionListener(RedeemMyJewellPointsActivity redeemMyJewellPointsActivity, int action) {
        this.action = action;
        this.activity = redeemMyJewellPointsActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // A click with action 0 retries the redeem status, 2 retries code verification and 3
        // closes the success dialog. Action 1 and any unlisted value fall to
        // onRedeemStatusDismiss.
        switch (this.action) {
            case 0:
                this.activity.onRedeemStatusRetry(sweetAlertDialog);
                return;
            case 2:
                this.activity.onVerifyCodeRetry(sweetAlertDialog);
                return;
            case 3:
                this.activity.onRedeemStatusSuccessDismiss(sweetAlertDialog);
                return;
            default:
                this.activity.onRedeemStatusDismiss(sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only action 1 routes errors to the code-verification handler. Every other value, such as
        // 0, goes to onRedeemStatusError.
        switch (this.action) {
            case 1:
                this.activity.onVerifyCodeError(volleyError);
                return;
            default:
                this.activity.onRedeemStatusError(volleyError);
                return;
        }
    }
}
