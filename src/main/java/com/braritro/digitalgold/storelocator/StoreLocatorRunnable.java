/*
 * Posted to run later on the thread that posts it: mode 0 scrolls the list to the preselected
 * branch, and any other mode copies the cart's pickup branches.
 */
package com.braritro.digitalgold.storelocator;

public final class StoreLocatorRunnable implements Runnable {
    public final StoreLocatorActivity activity;

    public StoreLocatorRunnable(StoreLocatorActivity activity, int i) {
        super();

        mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> activity.scrollToSelectedBranch();
            default -> activity.loadCartPickupBranches();
        }
    }

    public final int mode;
}
