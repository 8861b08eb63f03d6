/*
 * Posts the common parameters to the profile endpoint and handles the outcome through static entry
 * points that take the instance. A reply is parsed as a VerifyOTPResponseEntity and passed on. Any
 * failure first passes null to the activity. A non-null error then always runs a connectivity
 * check, whose result picks the retry message. Confirming the retry dismisses the dialog and
 * fetches the profile again.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.VerifyOTPResponseEntity;

/**
 * Loads the customer's profile (URLs.getMyProfile) and hands the parsed reply, or null when it
 * cannot be read, to the activity, which must implement GetMyProfileData. A failed request offers
 * a retry through GetMyProfileListener.
 */
public class GetMyProfile {
    private final Activity activity;
    private final GetMyProfileData getMyProfileData;

    public GetMyProfile(Activity activity) {
        this.activity = activity;
        // Cast once, at construction, so an activity lacking GetMyProfileData throws
        // ClassCastException here.
        this.getMyProfileData = (GetMyProfileData) activity;
    }

    // Entry points used by ApiResponseListener (type 25) and GetMyProfileListener.
    public static void handleResponse(GetMyProfile profile, String url, String response) {
        VerifyOTPResponseEntity entity = UDF.parseResponse(url, response, VerifyOTPResponseEntity.class);
        profile.getMyProfileData.onGetMyProfile(entity);
    }

    public static void handleError(GetMyProfile profile, VolleyError error) {
        profile.getMyProfileData.onGetMyProfile(null);
        // Every non-null error, not only timeouts, goes through the connectivity check; a null
        // error stops after the null callback.
        if (error != null) {
            error.printStackTrace();
            new CheckInternetAvailability(profile.activity, new GetMyProfileListener(profile));
        }
    }

    public static void handleInternetResult(GetMyProfile profile, boolean isInternetAvailable) {
        // Available picks error_msg_timeout and unavailable picks msg_no_internet, so a server
        // error on a working connection is shown as a timeout.
        String msg = profile.activity.getResources().getString(isInternetAvailable ? R.string.error_msg_timeout : R.string.msg_no_internet);
        UDF.showNetworkErrorSweetDialog(msg, profile.activity, new GetMyProfileListener(profile));
    }

    public static void handleConfirm(GetMyProfile profile, SweetAlertDialog dialog) {
        dialog.dismiss();
        profile.getMyProfile();
    }

    public void getMyProfile() {
        final String url = URLs.getMyProfile;
        // A fresh queue is built per call and stopped in both callbacks after its one request
        // answers.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    handleResponse(this, url, response);
                    requestQueue.stop();
                }, error -> {
                    new GetMyProfileListener(this).onErrorResponse(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return UDF.commonParametersForJson(activity, true, true).toString().getBytes();
            }
        });
    }

    public interface GetMyProfileData {
        void onGetMyProfile(VerifyOTPResponseEntity verifyOTPResponseEntity);
    }
}
