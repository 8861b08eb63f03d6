/*
 * Routes three kinds of callback from GiftCardPaymentSummaryActivity to static handlers on that
 * activity: activity results, SweetAlert button clicks and Volley request errors. A single code,
 * set once at construction, is read by each callback through its own table. The same code can
 * therefore mean different handlers in different callbacks. Every table ends in a default branch,
 * so no code is ever rejected.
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
                GiftCardPaymentSummaryActivity.onFirstActivityResult(this.activity, (ActivityResult) obj);
                return;
            default:
                GiftCardPaymentSummaryActivity.onSecondActivityResult(this.activity, (ActivityResult) obj);
                return;
        }
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Codes 0, 1, 2, 3 and 10 map to the first through fifth click handlers. Any other code,
        // for instance 4 or 5, reaches the sixth.
        switch (this.type) {
            case 0:
                GiftCardPaymentSummaryActivity.onFirstDialogClick(this.activity, sweetAlertDialog);
                return;
            case 1:
                GiftCardPaymentSummaryActivity.onSecondDialogClick(this.activity, sweetAlertDialog);
                return;
            case 2:
                GiftCardPaymentSummaryActivity.onThirdDialogClick(this.activity, sweetAlertDialog);
                return;
            case 3:
                GiftCardPaymentSummaryActivity.onFourthDialogClick(this.activity, sweetAlertDialog);
                return;
            case 10:
                GiftCardPaymentSummaryActivity.onFifthDialogClick(this.activity, sweetAlertDialog);
                return;
            default:
                GiftCardPaymentSummaryActivity.onSixthDialogClick(this.activity, sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Codes 4, 7 and 8 map to the first three error handlers. All the rest, including 0 to 3,
        // reach the fourth.
        switch (this.type) {
            case 4:
                GiftCardPaymentSummaryActivity.onFirstRequestError(this.activity, volleyError);
                return;
            case 7:
                GiftCardPaymentSummaryActivity.onSecondRequestError(this.activity, volleyError);
                return;
            case 8:
                GiftCardPaymentSummaryActivity.onThirdRequestError(this.activity, volleyError);
                return;
            default:
                GiftCardPaymentSummaryActivity.onFourthRequestError(this.activity, volleyError);
                return;
        }
    }
}
