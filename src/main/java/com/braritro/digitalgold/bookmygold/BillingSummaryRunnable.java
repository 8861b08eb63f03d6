/*
 * Wraps one of two CCAvenue posting calls on BookMyGoldBillingSummaryActivity, so the call happens
 * whenever run() is invoked.
 */
package com.braritro.digitalgold.bookmygold;

public final class BillingSummaryRunnable implements Runnable {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity;

    public BillingSummaryRunnable(com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 posts the data; any other value posts the encrypted request.
        if (this.kind == 0) {
            this.activity.postCcAvenueData();
        } else {
            this.activity.postCcAvenueEncRequest();
        }
    }
}
