/*
 * Lets EcomMyCartActivity post delayed work as a Runnable. Mode 0 runs refreshCartDelayed, and any
 * other mode runs updateCartViewDelayed, each with the stored activity.
 */
package com.braritro.digitalgold.ecom;

public final class MyCartRunnable implements Runnable {
    public final int mode;
    public final EcomMyCartActivity activity;

    public MyCartRunnable(final EcomMyCartActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                EcomMyCartActivity.updateCartViewDelayed(this.activity);
                break;
            }
            case 0: {
                EcomMyCartActivity.refreshCartDelayed(this.activity);
                break;
            }
        }
    }
}
