/*
 * Handles three kinds of event for GoldSIPPaymentSummaryActivity: Volley request failures,
 * SweetAlertDialog button clicks, and results from an activity launched for a result. The action
 * code given at construction selects the activity method for errors and for clicks, while activity
 * results always go to handleActivityResult. The same code picks unrelated methods in each
 * callback, so an instance fits one role.
 */
package com.braritro.digitalgold.goldsip;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoldSIPPaymentSummaryCallback implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, ActivityResultCallback {
    public final int action;
    public final GoldSIPPaymentSummaryActivity activity;

    public GoldSIPPaymentSummaryCallback(GoldSIPPaymentSummaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Codes 1 and 3 select the pay-at-store status and payment-options error handlers; any
        // other code, including 0, is handled as a payment-verification failure.
        switch (this.action) {
            case 1:
                activity.handlePayAtStoreStatusError(volleyError);
                break;
            case 3:
                activity.handlePaymentOptionsError(volleyError);
                break;
            default:
                activity.handleVerifyPaymentError(volleyError);
                break;
        }

    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Nine codes name their actions here (0, 2, 4, 6, 7, 8, 10, 11 and 12); every other value,
        // such as 1, 3, 5 or 9, asks the activity to confirm a rate change.
        switch (this.action) {
            case 0:
                activity.retryPayAtStoreStatus(sweetAlertDialog);
                break;
            case 2:
                activity.backPressedConfirmed(sweetAlertDialog);
                break;
            case 4:
                activity.retryPaymentOptions(sweetAlertDialog);
                break;
            case 6:
                activity.retryVerifyPayment(sweetAlertDialog);
                break;
            case 7:
                activity.onPayAtStoreSuccessOk(sweetAlertDialog);
                break;
            case 8:
                activity.dismissPayAtStoreCode(sweetAlertDialog);
                break;
            case 10:
                activity.retryVerifyPayAtStore(sweetAlertDialog);
                break;
            case 11:
                activity.profileCompletedForOnline(sweetAlertDialog);
                break;
            case 12:
                activity.profileCompletedForStore(sweetAlertDialog);
                break;
            default:
                activity.confirmRateChange(sweetAlertDialog);
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The raw callback receives Object, so the result is cast to ActivityResult before being
        // handed on.
        activity.handleActivityResult((androidx.activity.result.ActivityResult) obj);
    }

}
