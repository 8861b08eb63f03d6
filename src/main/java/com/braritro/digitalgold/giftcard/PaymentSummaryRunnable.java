/*
 * Runnable that calls one of three static tasks on GiftCardPaymentSummaryActivity, chosen by a
 * code fixed at construction. The call can be handed to anything that accepts a Runnable.
 */
package com.braritro.digitalgold.giftcard;

public final class PaymentSummaryRunnable implements Runnable {
    public final int type;
    public final GiftCardPaymentSummaryActivity activity;

    public PaymentSummaryRunnable(GiftCardPaymentSummaryActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 and 1 run the first and second task; every other value runs the third.
        switch (this.type) {
            case 0:
                this.activity.createDeferred();
                return;
            case 1:
                this.activity.postCcAvenueBillingData();
                return;
            default:
                this.activity.postCcAvenueEncRequest();
                return;
        }
    }
}
