/*
 * Runs one of two CCAvenue posting steps on BillingSummaryActivity: action 0 calls
 * postCCAvenueBillingData, and any other value calls postCCAvenueForm.
 */
package com.braritro.digitalgold.digigold;

public final class BillingSummaryRunnable implements Runnable {
    public final int action;
    public final BillingSummaryActivity activity;

    public BillingSummaryRunnable(BillingSummaryActivity billingSummaryActivity, int action) {
        this.action = action;
        this.activity = billingSummaryActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.activity.postCCAvenueBillingData();
                return;
            default:
                this.activity.postCCAvenueForm();
                return;
        }
    }
}
