package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Action codes split across the two interfaces. Codes 0–3 and 6 are dialog-button actions, and 4
 * and 5 are error actions. Any other code retries payment verification on a click, or reports a
 * verify-payment error on a failure.
 */
public final class BillingSummaryClickListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final int action;
    public final BillingSummaryActivity activity;

    public BillingSummaryClickListener(BillingSummaryActivity billingSummaryActivity, int action) {
        this.action = action;
        this.activity = billingSummaryActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        switch (this.action) {
            case 0:
                BillingSummaryActivity.dismissAndRemoveWebView(this.activity, sweetAlertDialog);
                return;
            case 1:
                BillingSummaryActivity.retryGetPaymentOptions(this.activity, sweetAlertDialog);
                return;
            case 2:
                BillingSummaryActivity.retryVerifyPaymentDetailsWithZeroAmount(this.activity, sweetAlertDialog);
                return;
            case 3:
                BillingSummaryActivity.onBuyRateChangeDismissed(this.activity, sweetAlertDialog);
                return;
            case 6:
                BillingSummaryActivity.onVerifyRateChangeDismissed(this.activity, sweetAlertDialog);
                return;
            // Codes 4, 5 and any unlisted value all retry payment verification when used for a
            // button.
            default:
                BillingSummaryActivity.retryVerifyPaymentDetails(this.activity, sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.action) {
            case 4:
                BillingSummaryActivity.onPaymentOptionsError(this.activity, volleyError);
                return;
            case 5:
                BillingSummaryActivity.onZeroAmountVerifyError(this.activity, volleyError);
                return;
            // Codes 0–3, 6 and any unlisted value are treated as a verify-payment error.
            default:
                BillingSummaryActivity.onVerifyPaymentError(this.activity, volleyError);
                return;
        }
    }
}
