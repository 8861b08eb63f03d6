package com.braritro.digitalgold.adapter;

import android.view.View;

/**
 * Actions 0 to 3 map, in order, to the download-invoice, redeem, transfer and cancel-lease handlers;
 * any other value to order details (the order the adapter sets its click lambdas).
 */
public final class MyTransactionsClickListener implements View.OnClickListener {
    public final MyTransactionsAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.adapter.handleDownloadInvoiceClick(view);
                return;
            case 1:
                this.adapter.handleRedeemClick(view);
                return;
            case 2:
                this.adapter.handleTransferClick(view);
                return;
            case 3:
                this.adapter.handleCancelLeaseClick(view);
                return;
            // Values outside 0 to 3, such as 4 or -1, open the item, so renumbering cases changes
            // what existing listeners do.
            default:
                this.adapter.handleOrderDetailsClick(view);
                return;
        }
    }

    public MyTransactionsClickListener(MyTransactionsAdapter myTransactionsAdapter, int action) {
        this.action = action;
        this.adapter = myTransactionsAdapter;
    }
}
