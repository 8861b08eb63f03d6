/*
 * Funnels three kinds of callbacks into static helpers of GoldSIPDetailsActivity: dialog button
 * clicks, Volley errors and results from an activity launched for a result. The integer type
 * chosen at construction picks the helper for clicks and errors. Every activity result goes to the
 * same profile-result helper whatever the type. Each helper receives the activity explicitly as
 * its first argument.
 */
package com.braritro.digitalgold.goldsip;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoldSIPDetailsListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener,
        ActivityResultCallback {
    public final GoldSIPDetailsActivity activity;
    public final int type;

    public GoldSIPDetailsListener(GoldSIPDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Types 0, 3, 4, 5 and 6 have their own actions; any other value, such as 1 or 2, retries
        // the redeem-status action.
        switch (type) {
            case 0:
                GoldSIPDetailsActivity.triggerSuccessOkAction(activity, sweetAlertDialog);
                break;
            case 3:
                GoldSIPDetailsActivity.hideRedeemPopups(activity, sweetAlertDialog);
                break;
            case 4:
                GoldSIPDetailsActivity.retryValidateCode(activity, sweetAlertDialog);
                break;
            case 5:
                GoldSIPDetailsActivity.openProfileFromDialog(activity, sweetAlertDialog);
                break;
            case 6:
                GoldSIPDetailsActivity.openProfileFromPayment(activity, sweetAlertDialog);
                break;
            default:
                GoldSIPDetailsActivity.retryRedeemStatusAction(activity, sweetAlertDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only type 1 reports a redeem-status error; every other value is forwarded as a
        // validate-code error.
        switch (type) {
            case 1:
                GoldSIPDetailsActivity.forwardRedeemStatusError(activity, error);
                break;
            default:
                GoldSIPDetailsActivity.forwardValidateCodeError(activity, error);
                break;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The cast requires the callback to be registered with a contract that yields
        // ActivityResult; any other result type throws ClassCastException.
        GoldSIPDetailsActivity.forwardProfileResult(activity, (ActivityResult) result);
    }
}
