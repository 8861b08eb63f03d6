/*
 * Defers one of two FGiftCardBillingSummaryActivity steps as a Runnable, chosen by the int given
 * at construction.
 */
package com.braritro.digitalgold.freedeemgiftcard;

public final class BillingSummaryRunnable implements Runnable {
    public final int action;
    public final FGiftCardBillingSummaryActivity activity;

    public BillingSummaryRunnable(FGiftCardBillingSummaryActivity fGiftCardBillingSummaryActivity, int action) {
        this.action = action;
        this.activity = fGiftCardBillingSummaryActivity;
    }

    @Override
    public final void run() {
        // Action 0 posts the server-encrypted request, and any other value posts the billing data.
        switch (this.action) {
            case 0:
                this.activity.postEncryptedCCAvenueDataInternal();
                return;
            default:
                this.activity.postCCAvenueBillingDataInternal();
                return;
        }
    }
}
