/*
 * Sends one POST holding only the common JSON parameters, and handles the outcome through static
 * entry points that take the instance, so outside listener objects can call back into it. A reply
 * is parsed and passed straight to the activity's callback. A failure first passes null to that
 * callback, then picks a dialog by error type. Confirming the retry dialog dismisses it and sends
 * the same request again.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.EmptyResponseEntity;

/**
 * Asks the backend (URLs.deleteCustomerProfile) to delete the logged-in customer and hands the
 * parsed reply, or null when it cannot be read, to the activity, which must implement
 * OnDeleteProfile. No connection offers a retry through DeleteCustomerProfileListener.
 */
public class DeleteCustomerProfile {
    private final Activity activity;
    private final OnDeleteProfile onDeleteProfile;

    public DeleteCustomerProfile(Activity activity) {
        this.activity = activity;
        // The cast happens once, here, so an activity that lacks OnDeleteProfile fails with
        // ClassCastException at construction rather than when the reply arrives.
        this.onDeleteProfile = (OnDeleteProfile) activity;
    }

    // Entry points used by ApiResponseListener (type 20) and DeleteCustomerProfileListener.
    public static void handleResponse(DeleteCustomerProfile profile, String url, String response) {
        EmptyResponseEntity entity = UDF.parseResponse(url, response, EmptyResponseEntity.class);
        profile.onDeleteProfile.onDeleteProfile(entity);
    }

    public static void handleError(DeleteCustomerProfile profile, VolleyError error) {
        // Null goes out before any dialog, even for a null error. A NoConnectionError then gets a
        // retry dialog, any other non-null error gets the timeout message with no retry, and a
        // null error shows nothing.
        profile.onDeleteProfile.onDeleteProfile(null);
        if (error instanceof NoConnectionError) {
            UDF.showNetworkErrorSweetDialog(profile.activity.getResources().getString(R.string.msg_no_internet), profile.activity, new DeleteCustomerProfileListener(profile));
        } else if (error != null) {
            UDF.showErrorSweetDialog(profile.activity.getResources().getString(R.string.error_msg_timeout), profile.activity);
        }
    }

    public static void handleConfirm(DeleteCustomerProfile profile, SweetAlertDialog dialog) {
        dialog.dismiss();
        profile.deleteCustomerProfile();
    }

    public void deleteCustomerProfile() {
        final String url = URLs.deleteCustomerProfile;
        // A fresh queue is built for each call and stopped in both callbacks once its single
        // request has answered, so its worker threads do not outlive the request.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    handleResponse(this, url, response);
                    requestQueue.stop();
                }, error -> {
                    new DeleteCustomerProfileListener(this).onErrorResponse(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // getBytes() uses the platform default charset, which is UTF-8 on Android and
                // matches the charset that HeaderStringRequest declares.
                return UDF.commonParametersForJson(activity, true, true).toString().getBytes();
            }
        });
    }

    public interface OnDeleteProfile {
        void onDeleteProfile(EmptyResponseEntity emptyResponseEntity);
    }
}
