/*
 * Turns Volley failures and server status codes into error dialogs, and delays subclass start-up
 * until the host activity is created. onCreate stores the host activity, and every dialog helper
 * reads that field, so those helpers need onCreate to have run first. onViewCreated calls
 * onActivityReady at once if onActivityCreated has already set the flag; otherwise it polls every
 * 100 ms on a Handler until the flag is set. For timeouts, handleError starts an asynchronous
 * CheckInternetAvailability check, and its result decides the dialog text in showErrorDialog.
 */
package com.braritro.digitalgold.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.utility.CheckInternetAvailability;
import com.braritro.digitalgold.utility.UDF;

import org.jetbrains.annotations.NotNull;

public abstract class CommonBaseFragment extends Fragment {
    /**
     * Host activity, captured in onCreate and null before then.
     */
    public FragmentActivity activity;
    /**
     * Set only in onActivityCreated; the polling loop in checkActivityReady stops once this is
     * true.
     */
    private boolean isActivityCreated;
    private boolean isDialogVisible = false;

    // Entry points used by FragmentRunnable and FragmentListener.
    public static void runActivityReadyCheck(CommonBaseFragment fragment) {
        fragment.checkActivityReady();
    }

    public static void dispatchErrorDialog(CommonBaseFragment fragment, boolean isTimeoutError) {
        fragment.showErrorDialog(isTimeoutError);
    }

    /**
     * true selects the timeout message and false the no-internet message; handleError reaches this
     * through the internet-check callback.
     */
    private void showErrorDialog(boolean isTimeoutError) {
        if (isTimeoutError) {
            UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg_timeout), activity);
        } else {
            String VmMsg = activity.getResources().getString(R.string.msg_no_internet);
            UDF.showErrorSweetDialog(VmMsg, activity);
        }
    }

    /**
     * Hook for subclasses, run from onViewCreated or the polling loop once onActivityCreated has
     * run.
     */
    public void onActivityReady() {
    }

    private void checkActivityReady() {
        if (isActivityCreated) {
            onActivityReady();
        } else {
            waitForActivity();
        }
    }

    private void waitForActivity() {
        // Re-posts checkActivityReady after 100 ms on the calling thread's looper, so the check
        // repeats until the flag is set.
        new Handler().postDelayed(this::checkActivityReady, 100);
    }

    /**
     * Returns true after raising a dialog for "600" (token expiration) or "999" (server
     * maintenance), and false for any other code; VsStatusCode must be non-null. An empty or null
     * message falls back to a string resource.
     */
    public final boolean handelStatusCode(String VsStatusCode, String VsStatusMsg) {
        if (VsStatusCode.equalsIgnoreCase("600")) {
            checkActivityState();
            if (!TextUtils.isEmpty(VsStatusMsg)) {
                UDF.manageTokenExpiration(VsStatusMsg, activity);
            } else {
                String VsMsg = activity.getResources().getString(R.string.msg_re_login);
                UDF.manageTokenExpiration(VsMsg, activity);
            }
            // Notifications are cleared only on the token-expired path, not on the maintenance
            // path.
            UDF.clearNotifications(activity);
            return true;
        } else if (VsStatusCode.equalsIgnoreCase("999")) {
            checkActivityState();
            if (!TextUtils.isEmpty(VsStatusMsg)) {
                UDF.manageServerMaintenance(VsStatusMsg, activity);
            } else {
                String msg = activity.getResources().getString(R.string.msg_server_maintenance);
                UDF.manageServerMaintenance(msg, activity);
            }
            return true;
        }
        return false;
    }

    public void handleError(@NotNull VolleyError VVolleyError) {
        VVolleyError.printStackTrace();
        boolean isTimeoutError = VVolleyError instanceof TimeoutError;
        if (isTimeoutError) {
            // The dialog waits until the connectivity check reports back to showErrorDialog.
            new CheckInternetAvailability(activity, this::showErrorDialog);
        } else if (VVolleyError.networkResponse != null) {
            // A 429 status shows no dialog, whatever the error type.
            if (VVolleyError.networkResponse.statusCode == 429) {
                // Too many requests: no dialog is shown.
            } else if (isTimeoutError || VVolleyError instanceof ServerError || VVolleyError instanceof NoConnectionError) {
                UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg_timeout), activity);
            } else if (VVolleyError.getMessage() != null) {
                // The dialog text is the generic error prefix with the Volley message appended
                // directly after it.
                String msg = activity.getResources().getString(R.string.error_msg) + VVolleyError.getMessage();
                UDF.showErrorSweetDialog(msg, activity);
            } else {
                UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg_timeout), activity);
            }
        } else if (isTimeoutError || VVolleyError instanceof ServerError || VVolleyError instanceof NoConnectionError) {
            UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg_timeout), activity);
        }

        checkActivityState();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored once here; the dialog helpers read this field rather than calling getActivity.
        activity = getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same check as checkActivityReady: start immediately if the flag is already set,
        // otherwise begin polling.
        if (isActivityCreated) {
            onActivityReady();
        } else {
            waitForActivity();
        }
    }

    public void checkActivityState() {
        try {
            if (activity.isFinishing()) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Response.ErrorListener createErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }

        };
    }

}
