package com.braritro.digitalgold.goldsip;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One class covers dialog clicks, Volley errors and the profile activity result. The action code
 * chosen at construction decides which handler each call reaches.
 */
public final class GoldSIPPaymentSummaryCallback implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, ActivityResultCallback {
    public final int action;
    public final GoldSIPPaymentSummaryActivity activity;

    public GoldSIPPaymentSummaryCallback(GoldSIPPaymentSummaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only codes 1 and 3 have their own error handlers. Every other code falls back to the
        // payment verification error handler.
        switch (this.action) {
            case 1:
                GoldSIPPaymentSummaryActivity.onPayAtStoreStatusError(activity,volleyError);
                break;
            case 3:
                GoldSIPPaymentSummaryActivity.onPaymentOptionsError(activity,volleyError);
                break;
            default:
                GoldSIPPaymentSummaryActivity.onVerifyPaymentError(activity,volleyError);
                break;
        }

    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Any unlisted code, including 1, 3, 5 and 9, reaches the rate change confirmation
        // handler. A new code needs its own case before it is used here.
        switch (this.action) {
            case 0:
                GoldSIPPaymentSummaryActivity.onPayAtStoreRetry(activity,sweetAlertDialog);
                break;
            case 2:
                GoldSIPPaymentSummaryActivity.onBackPressedConfirmed(activity,sweetAlertDialog);
                break;
            case 4:
                GoldSIPPaymentSummaryActivity.onPaymentOptionsRetry(activity,sweetAlertDialog);
                break;
            case 6:
                GoldSIPPaymentSummaryActivity.onVerifyPaymentRetry(activity,sweetAlertDialog);
                break;
            case 7:
                GoldSIPPaymentSummaryActivity.onPayAtStoreOk(activity,sweetAlertDialog);
                break;
            case 8:
                GoldSIPPaymentSummaryActivity.onPayAtStoreDismissSuccess(activity,sweetAlertDialog);
                break;
            case 10:
                GoldSIPPaymentSummaryActivity.onPayAtStoreCodeRetry(activity,sweetAlertDialog);
                break;
            case 11:
                GoldSIPPaymentSummaryActivity.onProfileCompletedForOnline(activity,sweetAlertDialog);
                break;
            case 12:
                GoldSIPPaymentSummaryActivity.onProfileCompletedForStore(activity,sweetAlertDialog);
                break;
            default:
                GoldSIPPaymentSummaryActivity.onRateChangeConfirmed(activity,sweetAlertDialog);
                break;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // The cast assumes this callback is registered with an ActivityResult contract. Any other
        // result type throws ClassCastException.
        GoldSIPPaymentSummaryActivity.onProfileActivityResult(activity,(androidx.activity.result.ActivityResult) obj);
    }

}
