/*
 * Wraps one pager-banner tick of HomeDisplayDataAdapter for a given view holder as a Runnable, so
 * the tick can be handed to anything that runs Runnables.
 */
package com.braritro.digitalgold.adapter;

public final class HomeDisplayUpdateRunnable implements Runnable {
    public final HomeDisplayDataAdapter adapter;
    public final HomeDisplayDataAdapter.HomeDisplayViewHolder holder;

    public HomeDisplayUpdateRunnable(HomeDisplayDataAdapter homeDisplayDataAdapter, HomeDisplayDataAdapter.HomeDisplayViewHolder homeDisplayViewHolder) {
        this.adapter = homeDisplayDataAdapter;
        this.holder = homeDisplayViewHolder;
    }

    @Override
    public final void run() {
        // Each run makes exactly one call to the tick handler.
        this.adapter.onPagerBannerTick(this.holder);
    }
}
