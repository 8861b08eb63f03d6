package com.braritro.digitalgold.adapter;

import android.view.View;

/**
 * Actions 0 and 1 select the pick-up code and details handlers.
 */
public final class OrderRepairingClickListener implements View.OnClickListener {
    public final OrderRepairingListAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.adapter.handleGeneratePickUpCode(view);
                return;
            case 1:
                this.adapter.handleEcommerceOrderDetailClick(view);
                return;
            // Any other value, such as 2 or 9, runs the row handler. The numbering must match the
            // value each caller passes.
            default:
                this.adapter.handleOrderRepairingClick(view);
                return;
        }
    }

    public OrderRepairingClickListener(OrderRepairingListAdapter orderRepairingListAdapter, int action) {
        this.action = action;
        this.adapter = orderRepairingListAdapter;
    }
}
