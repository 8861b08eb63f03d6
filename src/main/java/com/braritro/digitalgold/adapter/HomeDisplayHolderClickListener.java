/*
 * Sends a click to the next or previous metal-rate handler of HomeDisplayDataAdapter and passes
 * the view holder the listener was built with. Both handlers are static, so no adapter instance is
 * held.
 */
package com.braritro.digitalgold.adapter;

import android.view.View;

public final class HomeDisplayHolderClickListener implements View.OnClickListener {
    public final HomeDisplayDataAdapter.HomeDisplayViewHolder holder;
    // Selects which adapter handler this listener dispatches to
    public final int action;

    @Override
    public final void onClick(View view) {
        // 0 means next. Every other value, including negatives, means previous.
        switch (this.action) {
            case 0:
                HomeDisplayDataAdapter.onMetalRateNextClick(this.holder, view);
                return;
            default:
                HomeDisplayDataAdapter.onMetalRatePreviousClick(this.holder, view);
                return;
        }
    }

    public HomeDisplayHolderClickListener(HomeDisplayDataAdapter.HomeDisplayViewHolder homeDisplayViewHolder, int action) {
        this.action = action;
        this.holder = homeDisplayViewHolder;
    }
}
