/*
 * Passes the text body of a successful Volley request, with the URL given at construction, to one
 * of four BillingSummaryActivity handlers chosen by the action number.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

public final class BillingSummaryResponseListener implements Response.Listener {
    public final int action;
    public final BillingSummaryActivity activity;
    public final String url;

    public BillingSummaryResponseListener(BillingSummaryActivity billingSummaryActivity, String url, int action) {
        this.action = action;
        this.activity = billingSummaryActivity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast needs a request that yields a String; any other type throws ClassCastException.
        String responseText = (String) response;
        switch (action) {
            case 0:
                this.activity.onPaymentStatusResponse(this.url, responseText);
                return;
            case 1:
                this.activity.onPaymentOptionsResponse(this.url, responseText);
                return;
            case 2:
                this.activity.handleZeroAmountVerifyResponse(this.url, responseText);
                return;
            // Every action other than 0, 1 and 2 lands here.
            default:
                this.activity.handleVerifyPaymentResponse(this.url, responseText);
                return;
        }
    }
}
