/*
 * Delivers a successful Volley response body to one of five GoldSIPPaymentSummaryActivity
 * handlers, passing along the request URL stored at construction.
 */
package com.braritro.digitalgold.goldsip;

import com.android.volley.Response;

public final class GoldSIPPaymentResponseListener implements Response.Listener {
    public final int action;
    public final GoldSIPPaymentSummaryActivity activity;
    public final String url;

    public GoldSIPPaymentResponseListener(GoldSIPPaymentSummaryActivity activity, String url, int action) {
        this.action = action;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object obj) {
        // Codes 0 to 3 select pay-at-store status, payment options, payment verification and
        // pay-at-store verification; any other code treats the body as a payment-status response.
        // Each branch casts the body to String, so a request delivering another type would throw
        // ClassCastException here.
        switch (this.action) {
            case 0:
                activity.handlePayAtStoreStatusResponse(url,(String)obj);
                break;
            case 1:
                activity.handlePaymentOptionsResponse(url,(String)obj);
                break;
            case 2:
                activity.handleVerifyPaymentResponse(url,(String)obj);
                break;
            case 3:
                activity.handleVerifyPayAtStoreResponse(url,(String)obj);
                break;
            default:
                activity.handlePaymentStatusBody(url,(String)obj);
                break;
        }
    }
}
