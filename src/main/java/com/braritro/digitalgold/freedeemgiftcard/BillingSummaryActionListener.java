/*
 * Serves several dialogs and requests of FGiftCardBillingSummaryActivity with one class. The int
 * given at construction selects which static activity method handles a dialog click or a request
 * error.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BillingSummaryActionListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final int action;
    public final FGiftCardBillingSummaryActivity activity;

    public BillingSummaryActionListener(FGiftCardBillingSummaryActivity fGiftCardBillingSummaryActivity, int action) {
        this.action = action;
        this.activity = fGiftCardBillingSummaryActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // A click with action 1 completes the purchase, 2 retries payment verification and 3
        // confirms leaving payment. Any other value, including 0, retries loading payment options.
        switch (this.action) {
            case 1:
                FGiftCardBillingSummaryActivity.onGiftCardPurchaseComplete(this.activity, sweetAlertDialog);
                return;
            case 2:
                FGiftCardBillingSummaryActivity.retryVerifyPaymentDetails(this.activity, sweetAlertDialog);
                return;
            case 3:
                FGiftCardBillingSummaryActivity.onExitPaymentConfirmed(this.activity, sweetAlertDialog);
                return;
            default:
                FGiftCardBillingSummaryActivity.retryGetPaymentOptions(this.activity, sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Errors with action 0 go to the payment-options handler, and every other value goes to
        // the verification handler. For example, action 3 confirms exit on a click but routes an
        // error to onVerifyPaymentDetailsError.
        switch (this.action) {
            case 0:
                FGiftCardBillingSummaryActivity.onPaymentOptionsError(this.activity, volleyError);
                return;
            default:
                FGiftCardBillingSummaryActivity.onVerifyPaymentDetailsError(this.activity, volleyError);
                return;
        }
    }
}
