/*
 * Dispatches dialog clicks and Volley errors for RedeemGoldSilverActivity, with one type code
 * steering both paths to different activity methods.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RedeemGoldSilverHandler implements
        SweetAlertDialog.OnSweetClickListener,
        Response.ErrorListener {

    /**
     * Clicks: 0 calls confirmRedeemSuccessOk, 1 dismissRedeemStatusDialog, 3 retryRedeemStatus,
     * and any other value retryValidateAndGetCode. Errors: 2 calls onRedeemStatusError and any
     * other value onValidateCodeError. So code 2 reaches the validate retry on a click but the
     * status handler on an error.
     */
    public final int type;
    public final RedeemGoldSilverActivity activity;

    public RedeemGoldSilverHandler(RedeemGoldSilverActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        switch (type) {
            case 0:
                activity.confirmRedeemSuccessOk(sDialog);
                break;
            case 1:
                activity.dismissRedeemStatusDialog(sDialog);
                break;
            case 3:
                activity.retryRedeemStatus(sDialog);
                break;
            default:
                activity.retryValidateAndGetCode(sDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The click and error tables use different codes, so a handler built with 3, for example,
        // retries status on a click but reports its errors to onValidateCodeError.
        switch (type) {
            case 2:
                activity.onRedeemStatusError(error);
                break;
            default:
                activity.onValidateCodeError(error);
                break;
        }
    }
}
