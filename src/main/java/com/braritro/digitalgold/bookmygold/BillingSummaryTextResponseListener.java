/*
 * Casts each Volley success response to String and forwards it, with the stored URL, to one of
 * five BookMyGoldBillingSummaryActivity handlers picked by kind.
 */
package com.braritro.digitalgold.bookmygold;

import com.android.volley.Response;

/**
 * Volley success callback for BookMyGoldBillingSummaryActivity. It carries a URL fixed at
 * construction into each handler.
 */
public final class BillingSummaryTextResponseListener implements Response.Listener {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity;
    public final String url;

    public BillingSummaryTextResponseListener(com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity, String url, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // The cast assumes the request delivers a String body, as a Volley StringRequest does; any
        // other payload type throws ClassCastException here.
        String responseText = (String) response;
        // Kinds 0 to 3 map to payment status, payment options, payment verification and
        // pay-at-store code; anything else, for example 4 or -1, goes to the pay-at-store status
        // handler.
        switch (this.kind) {
            case 0:
                this.activity.onPaymentStatusResponse(this.url, responseText);
                return;
            case 1:
                this.activity.onPaymentOptionsResponse(this.url, responseText);
                return;
            case 2:
                this.activity.onVerifyPaymentResponse(this.url, responseText);
                return;
            case 3:
                this.activity.onPayAtStoreCodeResponse(this.url, responseText);
                return;
            default:
                this.activity.onPayAtStoreStatusResponse(this.url, responseText);
                return;
        }
    }
}
