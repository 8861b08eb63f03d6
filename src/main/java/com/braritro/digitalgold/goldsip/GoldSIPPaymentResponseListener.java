package com.braritro.digitalgold.goldsip;

import com.android.volley.Response;

public final class GoldSIPPaymentResponseListener implements Response.Listener {
    public final int action;
    public final GoldSIPPaymentSummaryActivity activity;
    /**
     * Passed unchanged to every handler together with the response body.
     */
    public final String reference;

    public GoldSIPPaymentResponseListener(GoldSIPPaymentSummaryActivity activity, String str, int i) {
        this.action = i;
        this.activity = activity;
        this.reference = str;
    }

    @Override
    public final void onResponse(Object obj) {
        // The response is always cast to String, so the request must deliver a string body. Codes
        // 4 and above all reach the payment status handler.
        switch (this.action) {
            case 0:
                GoldSIPPaymentSummaryActivity.onPayAtStoreStatusResponse(activity,reference,(String)obj);
                break;
            case 1:
                GoldSIPPaymentSummaryActivity.onPaymentOptionsResponse(activity,reference,(String)obj);
                break;
            case 2:
                GoldSIPPaymentSummaryActivity.onVerifyPaymentResponse(activity,reference,(String)obj);
                break;
            case 3:
                GoldSIPPaymentSummaryActivity.onPayAtStoreCodeResponse(activity,reference,(String)obj);
                break;
            default:
                GoldSIPPaymentSummaryActivity.onPaymentStatusResponse(activity,reference,(String)obj);
                break;
        }
    }
}
