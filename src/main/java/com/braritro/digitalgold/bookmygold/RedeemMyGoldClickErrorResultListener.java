/*
 * Serves RedeemMyGoldActivity as a Volley error listener, a SweetAlert click listener and an
 * ActivityResultCallback; in the first two roles the handler is chosen by the kind fixed at
 * construction. The activity-result path ignores kind, so an instance of any kind can be
 * registered for activity results.
 */
package com.braritro.digitalgold.bookmygold;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RedeemMyGoldClickErrorResultListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, ActivityResultCallback {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.RedeemMyGoldActivity activity;

    public RedeemMyGoldClickErrorResultListener(com.braritro.digitalgold.bookmygold.RedeemMyGoldActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The cast assumes the launcher's contract yields an ActivityResult, as
        // StartActivityForResult does; any other result type throws here.
        this.activity.handleProfileResult((ActivityResult) obj);
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // Error kinds: 1 is validate and 6 is redeem status; 0 and every other value are redeem
        // data errors.
        switch (this.kind) {
            case 1:
                this.activity.handleValidateError(volleyError);
                return;
            case 6:
                this.activity.handleRedeemStatusError(volleyError);
                return;
            default:
                this.activity.handleRedeemDataError(volleyError);
                return;
        }
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Click kinds 0, 3, 4, 5 and 8 have their own actions. Every other value, including 1, 2,
        // 6 and 7, retries the redeem status request, so kind 6 pairs a status error with a status
        // retry.
        switch (this.kind) {
            case 0:
                this.activity.onRedeemSuccessDismissed(sweetAlertDialog);
                return;
            case 3:
                this.activity.hideRedeemPopups(sweetAlertDialog);
                return;
            case 4:
                this.activity.retryValidateDialog(sweetAlertDialog);
                return;
            case 5:
                this.activity.retryRedeemDataDialog(sweetAlertDialog);
                return;
            case 8:
                this.activity.launchProfileCompletion(sweetAlertDialog);
                return;
            default:
                this.activity.retryRedeemStatusDialog(sweetAlertDialog);
                return;
        }
    }
}
