/*
 * A posted task chosen by mode: 0 runs CheckInternetAvailability.checkInternet. (Its Crashlytics
 * event case called internals that the served Crashlytics lacks and is left out: README.) The
 * generic fields take their meaning from the constructor used.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;


public final class DispatchingRunnable implements Runnable {

    /**
     * Only the constructors set it, to 0 or 1, and run treats every non-zero value as the event
     * case.
     */
    public final int mode;

    public final Object target;

    public final boolean flag;

    /**
     * Holds the Activity in mode 0 and the event in mode 1, while second holds the check callback
     * or the event metadata; the casts in run rely on this pairing.
     */
    public final Object first;

    public final Object second;

    public DispatchingRunnable(final CheckInternetAvailability checkInternetAvailability, final boolean isFine,
                               final Activity activity, final CheckInternetAvailability.OnInternetCheck internetCheck) {
        mode = 0;
        target = checkInternetAvailability;
        flag = isFine;
        first = activity;
        second = internetCheck;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CheckInternetAvailability.checkInternet(((CheckInternetAvailability) target), flag, (Activity) first, ((CheckInternetAvailability.OnInternetCheck) second));
                return;
            default:
        }
    }
}
