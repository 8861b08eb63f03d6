/*
 * Routes clicks on a store entry to one of five static StoreLocatorAdapter handlers: call,
 * directions, WhatsApp, email, or the entry itself. It passes the stored adapter and the clicked
 * view.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class StoreLocatorClickListener implements View.OnClickListener {
    public final StoreLocatorAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 pick call, directions, WhatsApp and email, in that order. Anything else,
        // such as 4 or -1, falls through to the store-item handler, so a mistyped code reaches the
        // item handler instead of failing.
        switch (this.action) {
            case 0:
                StoreLocatorAdapter.onCallClick(this.adapter, view);
                return;
            case 1:
                StoreLocatorAdapter.onDirectionsClick(this.adapter, view);
                return;
            case 2:
                StoreLocatorAdapter.onWhatsAppClick(this.adapter, view);
                return;
            case 3:
                StoreLocatorAdapter.onEmailClick(this.adapter, view);
                return;
            default:
                StoreLocatorAdapter.onStoreItemClick(this.adapter, view);
                return;
        }
    }

    public StoreLocatorClickListener(StoreLocatorAdapter storeLocatorAdapter, int action) {
        this.action = action;
        this.adapter = storeLocatorAdapter;
    }
}
