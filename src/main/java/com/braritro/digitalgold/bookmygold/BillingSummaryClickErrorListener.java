/*
 * Turns Volley errors and SweetAlert button clicks into calls on BookMyGoldBillingSummaryActivity,
 * choosing the handler from the kind fixed at construction. One instance can serve both as a
 * request's error listener and as a dialog's click listener. The same kind value selects a handler
 * in each switch, so the caller must pick a kind that fits both roles it needs.
 */
package com.braritro.digitalgold.bookmygold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BillingSummaryClickErrorListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    /**
     * Read by both switches, with different meanings in each: kind 0 routes an error to
     * onPayAtStoreStatusError but a click to onPaymentOptionsDialogRetry.
     */
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity;

    public BillingSummaryClickErrorListener(com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // Only 1 and 2 have their own error handlers; every other kind, including 0, is treated as
        // a pay-at-store status failure.
        switch (this.kind) {
            case 1:
                this.activity.onVerifyPaymentError(volleyError);
                return;
            case 2:
                this.activity.onPaymentOptionsError(volleyError);
                return;
            default:
                this.activity.onPayAtStoreStatusError(volleyError);
                return;
        }
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        switch (this.kind) {
            case 0:
                this.activity.onPaymentOptionsDialogRetry(sweetAlertDialog);
                return;
            case 3:
                this.activity.onMetalRateChangeConfirmed(sweetAlertDialog);
                return;
            case 4:
                this.activity.onRateDialogConfirmed(sweetAlertDialog);
                return;
            case 5:
                this.activity.onPayAtStoreSuccessDismissed(sweetAlertDialog);
                return;
            case 6:
                this.activity.onPayAtStoreStatusDialogOk(sweetAlertDialog);
                return;
            case 7:
                this.activity.onPayAtStoreRetryConfirmed(sweetAlertDialog);
                return;
            case 9:
                this.activity.onPayAtStoreCodeDialogRetry(sweetAlertDialog);
                return;
            case 10:
                this.activity.onMetalRateChangeAcknowledged(sweetAlertDialog);
                return;
            // Kinds 1, 2 and 8, plus any value below 0 or above 10, land here and retry payment
            // verification.
            default:
                this.activity.onVerifyPaymentDialogRetry(sweetAlertDialog);
                return;
        }
    }
}
