/*
 * One Runnable type serving two posted tasks, chosen by mode: 0 runs
 * CheckInternetAvailability.checkInternet and any other value forwards a Crashlytics event to
 * SessionReportingCoordinator.a. The generic fields take their meaning from the constructor used.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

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

    public DispatchingRunnable(final SessionReportingCoordinator sessionReportingCoordinator,
                               final CrashlyticsReport.Session.Event event, final EventMetadata eventMetadata, final boolean isFatal) {
        mode = 1;
        target = sessionReportingCoordinator;
        first = event;
        second = eventMetadata;
        flag = isFatal;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CheckInternetAvailability.checkInternet(((CheckInternetAvailability) target), flag, (Activity) first, ((CheckInternetAvailability.OnInternetCheck) second));
                return;
            default:
                SessionReportingCoordinator.a(((SessionReportingCoordinator) target), (CrashlyticsReport.Session.Event) first, ((EventMetadata) second), flag);
        }
    }
}
