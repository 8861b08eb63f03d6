/*
 * Runs one of two static metal-rate scroll routines of HomeDisplayDataAdapter against a stored
 * view holder, so a scroll step can be posted or scheduled as a plain Runnable.
 */
package com.braritro.digitalgold.adapter;

public final class HomeDisplayHolderRunnable implements Runnable {
    public final HomeDisplayDataAdapter.HomeDisplayViewHolder holder;
    // Selects which adapter task this runnable dispatches to
    public final int action;

    @Override
    public final void run() {
        // 0 picks the type-1 scroll. Any other value picks the type-2 scroll.
        switch (this.action) {
            case 0:
                HomeDisplayDataAdapter.scrollMetalRateType1(this.holder);
                return;
            default:
                HomeDisplayDataAdapter.scrollMetalRateType2(this.holder);
                return;
        }
    }

    public HomeDisplayHolderRunnable(HomeDisplayDataAdapter.HomeDisplayViewHolder homeDisplayViewHolder, int action) {
        this.action = action;
        this.holder = homeDisplayViewHolder;
    }
}
