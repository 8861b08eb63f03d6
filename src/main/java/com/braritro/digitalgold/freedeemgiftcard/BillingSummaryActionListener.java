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
        // A click with action 2 retries payment verification and 3 confirms leaving payment. Any
        // other value, including 0, retries loading payment options. (Action 1, completing the
        // purchase, is an inline listener in the activity: left out, see the README.)
        switch (this.action) {
            case 2:
                this.activity.retryVerifyAction(sweetAlertDialog);
                return;
            case 3:
                this.activity.exitAfterPaymentDismiss(sweetAlertDialog);
                return;
            default:
                this.activity.retryGetPaymentOptionsAction(sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Errors with action 0 go to the payment-options handler, and every other value goes to
        // the verification handler. For example, action 3 confirms exit on a click but routes an
        // error to onVerifyPaymentDetailsErrorInternal.
        switch (this.action) {
            case 0:
                this.activity.onPaymentOptionsErrorInternal(volleyError);
                return;
            default:
                this.activity.onVerifyPaymentDetailsErrorInternal(volleyError);
                return;
        }
    }
}
