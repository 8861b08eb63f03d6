package com.braritro.digitalgold.bookmygold;

import com.android.volley.Response;

/**
 * Volley success callback for BookMyGoldBillingSummaryActivity. It carries a text fixed at
 * construction into each handler.
 */
public final class BillingSummaryTextResponseListener implements Response.Listener {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity;
    public final String text;

    public BillingSummaryTextResponseListener(com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int i = this.kind;
        // Throws ClassCastException unless the request delivers a String.
        String str = (String) obj;
        // Kinds 0 to 3 each have a handler. Kind 4 and any other value, negatives included, go to
        // the pay-at-store popup handler.
        switch (i) {
            case 0:
                this.activity.onPaymentStatusResponse(this.text, str);
                return;
            case 1:
                this.activity.onPaymentOptionsResponse(this.text, str);
                return;
            case 2:
                this.activity.onVerifyPaymentResponse(this.text, str);
                return;
            case 3:
                this.activity.onPayAtStoreCodeResponse(this.text, str);
                return;
            default:
                this.activity.onPayAtStoreStatusResponse(this.text, str);
                return;
        }
    }
}
