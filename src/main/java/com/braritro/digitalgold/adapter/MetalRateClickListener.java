/*
 * Reaches today's rate through MetalRateAdapter from either of two layouts. The handler is chosen
 * by an action code set at construction.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class MetalRateClickListener implements View.OnClickListener {
    public final MetalRateAdapter adapter;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        // 0 selects the type-1 entry point. Any other value, such as 1 or 2, selects the type-2
        // one.
        switch (this.action) {
            case 0:
                this.adapter.openTodaysRateFromType1(view);
                return;
            default:
                this.adapter.openTodaysRateFromType2(view);
                return;
        }
    }

    public MetalRateClickListener(MetalRateAdapter metalRateAdapter, int action) {
        this.action = action;
        this.adapter = metalRateAdapter;
    }
}
