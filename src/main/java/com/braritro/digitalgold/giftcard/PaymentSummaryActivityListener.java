/*
 * Routes three kinds of callback from GiftCardPaymentSummaryActivity to the handlers on that
 * activity: activity results, SweetAlert button clicks and Volley request errors. A single code,
 * set once at construction, is read by each callback through its own table. The same code can
 * therefore mean different handlers in different callbacks. Every table but the click table ends
 * in a default branch.
 */
package com.braritro.digitalgold.giftcard;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PaymentSummaryActivityListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, ActivityResultCallback {
    public final int type;
    public final GiftCardPaymentSummaryActivity activity;

    public PaymentSummaryActivityListener(GiftCardPaymentSummaryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Only 5 picks the first result handler; every other code gets the second. The cast to
        // ActivityResult requires registration with a contract that yields ActivityResult.
        switch (this.type) {
            case 5:
                this.activity.profileCompletionResult((ActivityResult) obj);
                return;
            default:
                this.activity.contactPicked((ActivityResult) obj);
                return;
        }
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Codes 0, 1, 2, 3 and 10 map to the five click handlers. (The sixth, the transfer retry,
        // is an inline lambda in the activity: left out, see the README.) Other codes do nothing.
        switch (this.type) {
            case 0:
                this.activity.profileCompletionConfirmed(sweetAlertDialog);
                return;
            case 1:
                this.activity.backPressConfirmed(sweetAlertDialog);
                return;
            case 2:
                this.activity.paymentOptionsRetryConfirmed(sweetAlertDialog);
                return;
            case 3:
                this.activity.sendOtpRetryConfirmed(sweetAlertDialog);
                return;
            case 10:
                this.activity.verifyPaymentRetryConfirmed(sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Codes 4, 7 and 8 map to the first three error handlers. All the rest, including 0 to 3,
        // reach the fourth.
        switch (this.type) {
            case 4:
                this.activity.paymentOptionsError(volleyError);
                return;
            case 7:
                this.activity.transferError(volleyError);
                return;
            case 8:
                this.activity.sendOtpError(volleyError);
                return;
            default:
                this.activity.verifyPaymentError(volleyError);
                return;
        }
    }
}
