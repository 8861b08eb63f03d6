/*
 * Sends a click to one of two static handlers of MyDigiGoldSipAdapter, passing the adapter
 * explicitly along with the clicked view. The action code given at construction decides which
 * handler runs.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class MyDigiGoldSipClickListener implements View.OnClickListener {
    public final MyDigiGoldSipAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        // 0 selects the SIP details handler. Any other value, such as 1 or -1, selects the item
        // handler.
        switch (this.action) {
            case 0:
                MyDigiGoldSipAdapter.onSipDetailsClick(this.adapter, view);
                return;
            default:
                MyDigiGoldSipAdapter.onSipItemClick(this.adapter, view);
                return;
        }
    }

    public MyDigiGoldSipClickListener(MyDigiGoldSipAdapter myDigiGoldSipAdapter, int action) {
        this.action = action;
        this.adapter = myDigiGoldSipAdapter;
    }
}
