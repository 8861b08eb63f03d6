/*
 * Routes alert-dialog button presses and Volley request failures on the billing summary screen to
 * BillingSummaryActivity, choosing the handler from the action number fixed at construction.
 * onClick and onErrorResponse each check that one number against their own case table, so the
 * number must suit the role the instance is registered for.
 */
package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BillingSummaryClickListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    /**
     * Click cases are 0 to 3 and 6, and error cases are 4 and 5; any other value takes the default
     * branch of whichever method runs.
     */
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
                this.activity.exitCCAvenuePayment(sweetAlertDialog);
                return;
            case 1:
                this.activity.retryGetPaymentOptions(sweetAlertDialog);
                return;
            case 2:
                this.activity.retryVerifyPaymentDetailsWithZeroAmount(sweetAlertDialog);
                return;
            case 3:
                this.activity.onBuyRateChangeDismissed(sweetAlertDialog);
                return;
            case 6:
                this.activity.onBuyRateChangeDismissed(sweetAlertDialog);
                return;
            // Every unlisted value reaches this branch, including 4 and 5, so an error-only action
            // used for a click retries full payment verification.
            default:
                this.activity.retryVerifyPaymentDetails(sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.action) {
            case 4:
                this.activity.onPaymentOptionsError(volleyError);
                return;
            case 5:
                this.activity.onZeroAmountVerifyError(volleyError);
                return;
            default:
                this.activity.onVerifyPaymentDetailsError(volleyError);
                return;
        }
    }
}
