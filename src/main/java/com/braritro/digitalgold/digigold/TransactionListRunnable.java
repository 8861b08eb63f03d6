/*
 * Runnable that calls one of two static DigiGoldTransactionListActivity helpers on the stored
 * activity, chosen by a type code: 0 scrolls the list down and any other value loads more
 * transactions.
 */
package com.braritro.digitalgold.digigold;

public final class TransactionListRunnable implements Runnable {

    public final int type;
    public final DigiGoldTransactionListActivity activity;

    public TransactionListRunnable(DigiGoldTransactionListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                DigiGoldTransactionListActivity.scrollTransactionListDown(activity);
                break;
            default:
                DigiGoldTransactionListActivity.loadMoreTransactions(activity);
                break;
        }
    }
}
