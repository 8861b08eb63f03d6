/*
 * Routes a successful response body of FGiftCardBillingSummaryActivity to one of three handlers,
 * chosen by an int and carrying along a string fixed at construction.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import com.android.volley.Response;

public final class BillingSummaryResponseListener implements Response.Listener {
    public final int action;
    public final FGiftCardBillingSummaryActivity activity;
    public final String url;

    public BillingSummaryResponseListener(FGiftCardBillingSummaryActivity fGiftCardBillingSummaryActivity, String url, int action) {
        this.action = action;
        this.activity = fGiftCardBillingSummaryActivity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object response) {
        // The raw Listener type forces this cast, so the request must deliver a String body, and
        // any other type throws a ClassCastException here.
        String responseText = (String) response;
        // Action 0 handles payment status and 1 handles payment options. Any other value handles
        // the verification response.
        switch (action) {
            case 0:
                this.activity.parsePaymentStatusResponse(this.url, responseText);
                return;
            case 1:
                this.activity.parsePaymentOptionsResponse(this.url, responseText);
                return;
            default:
                this.activity.parseVerifyPaymentResponse(this.url, responseText);
                return;
        }
    }
}
