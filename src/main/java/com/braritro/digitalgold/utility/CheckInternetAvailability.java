package com.braritro.digitalgold.utility;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks whether the device has a connected active network and reports the result to the
 * listener on the activity's UI thread.
 */
public class CheckInternetAvailability {

    public CheckInternetAvailability(Activity activity, OnInternetCheck onInternetCheck) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        boolean isAvailable = activeNetwork != null && activeNetwork.isConnected();
        activity.runOnUiThread(new DispatchingRunnable(this, isAvailable, activity, onInternetCheck));
    }

    // Entry point used by DispatchingRunnable.
    public static void checkInternet(CheckInternetAvailability check, boolean isAvailable, Activity activity, OnInternetCheck onInternetCheck) {
        onInternetCheck.onInternetCheckResult(isAvailable);
    }

    public interface OnInternetCheck {
        void onInternetCheckResult(boolean isInternetAvailable);
    }
}
