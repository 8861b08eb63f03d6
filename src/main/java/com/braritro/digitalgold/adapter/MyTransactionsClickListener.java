package com.braritro.digitalgold.adapter;

import android.view.View;

/**
 * Actions 0 to 3 map, in order, to the details, download, share and retry handlers.
 */
public final class MyTransactionsClickListener implements View.OnClickListener {
    public final MyTransactionsAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MyTransactionsAdapter.onDetailsClick(this.adapter, view);
                return;
            case 1:
                MyTransactionsAdapter.onDownloadClick(this.adapter, view);
                return;
            case 2:
                MyTransactionsAdapter.onShareClick(this.adapter, view);
                return;
            case 3:
                MyTransactionsAdapter.onRetryClick(this.adapter, view);
                return;
            // Values outside 0 to 3, such as 4 or -1, open the item, so renumbering cases changes
            // what existing listeners do.
            default:
                MyTransactionsAdapter.onTransactionItemClick(this.adapter, view);
                return;
        }
    }

    public MyTransactionsClickListener(MyTransactionsAdapter myTransactionsAdapter, int i) {
        this.action = i;
        this.adapter = myTransactionsAdapter;
    }
}
