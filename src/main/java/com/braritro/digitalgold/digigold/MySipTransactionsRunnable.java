/*
 * Runnable that performs a scroll on MyDigiGoldSIPTransactionsActivity when run, so the scroll can
 * be queued wherever a Runnable is accepted. Type 0 scrolls down and any other value scrolls to
 * the top.
 */
package com.braritro.digitalgold.digigold;

public final class MySipTransactionsRunnable implements Runnable {

    public final int type;
    public final MyDigiGoldSIPTransactionsActivity activity;

    public MySipTransactionsRunnable(MyDigiGoldSIPTransactionsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                activity.scrollTransactionsDown();
                break;
            default:
                activity.scrollTransactionsToTop();
                break;
        }
    }
}
