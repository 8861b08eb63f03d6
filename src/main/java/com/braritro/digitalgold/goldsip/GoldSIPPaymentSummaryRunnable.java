/*
 * Runs one of two rendering methods on GoldSIPPaymentSummaryActivity when executed, chosen by the
 * action code fixed at construction.
 */
package com.braritro.digitalgold.goldsip;

public final class GoldSIPPaymentSummaryRunnable implements Runnable {
    public final int action;
    public final GoldSIPPaymentSummaryActivity activity;

    public GoldSIPPaymentSummaryRunnable(GoldSIPPaymentSummaryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Action 0 selects the first render call; every other value selects the second.
        switch (this.action) {
            case 0:
                activity.renderCcAvenuePost();
                break;
            default:
                activity.renderCcAvenueEncPost();
                break;
        }
    }
}
