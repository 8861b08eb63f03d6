/*
 * Volley success listener for GiftCardPaymentSummaryActivity. It passes the response string to one
 * of five static response handlers chosen by a construction-time code. A string captured at
 * construction goes unchanged as each handler's second argument.
 */
package com.braritro.digitalgold.giftcard;

import com.android.volley.Response;

public final class PaymentSummaryResponseListener implements Response.Listener {
    public final int type;
    public final GiftCardPaymentSummaryActivity activity;
    public final String url;

    public PaymentSummaryResponseListener(GiftCardPaymentSummaryActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object obj) {
        int type = this.type;
        // A non-String response fails this cast before any handler runs.
        String response = (String) obj;
        // Codes 0 to 3 pick the first four handlers. Code 4 and every other value, negatives
        // included, pick the fifth.
        switch (type) {
            case 0:
                this.activity.paymentOptionsResponse(this.url, response);
                return;
            case 1:
                this.activity.paymentStatusResponse(this.url, response);
                return;
            case 2:
                this.activity.transferResponse(this.url, response);
                return;
            case 3:
                this.activity.verifyNSendCodeResponse(this.url, response);
                return;
            default:
                this.activity.verifyPaymentResponse(this.url, response);
                return;
        }
    }
}
