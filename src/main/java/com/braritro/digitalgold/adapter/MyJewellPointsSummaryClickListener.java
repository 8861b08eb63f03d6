package com.braritro.digitalgold.adapter;

import android.view.View;

/**
 * Action is fixed at construction. 0 selects the details handler and every other value the redeem
 * handler, so build one listener per target.
 */
public final class MyJewellPointsSummaryClickListener implements View.OnClickListener {
    public final MyJewellPointsSummaryAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.adapter.detailTapped(view);
                return;
            default:
                this.adapter.redeemTapped(view);
                return;
        }
    }

    public MyJewellPointsSummaryClickListener(MyJewellPointsSummaryAdapter myJewellPointsSummaryAdapter, int action) {
        this.action = action;
        this.adapter = myJewellPointsSummaryAdapter;
    }
}
