/*
 * Sends the logout request for the stored session and turns the reply into one outcome on the
 * calling screen. logoutUser opens the base activity's loading overlay, posts the shared request
 * fields, and hands the reply to handleLogoutResponse or the failure to handleLogoutError; both
 * paths close the overlay again. A "200" code calls back onLogout, and a lost connection offers a
 * retry that runs the whole call again. Other failures go to the base activity's handlers.
 */
package com.braritro.digitalgold.utility;

import android.text.TextUtils;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;

/**
 * Posts logout for the logged-in customer. On code "200" the activity, which must implement
 * GetLogoutResponse, clears the session in onLogout; other codes go to the base's code handler or
 * show the message.
 */
public class LogoutUser {
    private final CommonBaseActivity activity;

    public interface GetLogoutResponse {
        void onLogout();
    }

    public LogoutUser(CommonBaseActivity activity) {
        this.activity = activity;
    }

    public void logoutUser() {
        activity.showLoadingDialogOnUi();
        String url = URLs.logout;
        // Each call builds its own request queue, and both callbacks stop it once they have run,
        // so the queue's worker threads do not outlive this single request.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    handleLogoutResponse(url, response);
                    requestQueue.stop();
                }, error -> {
                    handleLogoutError(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() {
                // The body is only the shared request fields, FCM token and app key included, as
                // UTF-8 JSON; no logout-specific field is added.
                return UDF.commonParametersForJson(activity, true, true).toString().getBytes(StandardCharsets.UTF_8);
            }
        };
        requestQueue.add(request);
    }

    public void handleLogoutResponse(String url, String response) {
        try {
            UDF.printLog("Response", url + ":" + response);
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient reading lets Gson accept loosely formed JSON from the server instead of
            // throwing, which would otherwise end in the toast in the catch block.
            reader.setStrictness(Strictness.LENIENT);
            EmptyResponseEntity responseEntity = new Gson().fromJson(reader, EmptyResponseEntity.class);
            // A null entity or an empty code shows nothing, though the finally block still closes
            // the overlay. A non-200 code goes first to handleServerResponseCode, and its message
            // appears as a warning only when that returns false and the message is not empty.
            if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getCode())) {
                if (responseEntity.getCode().equalsIgnoreCase("200")) {
                    ((GetLogoutResponse) activity).onLogout();
                } else if (!activity.handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())
                        && !TextUtils.isEmpty(responseEntity.getMessage())) {
                    UDF.showWarningSweetDialog(responseEntity.getMessage(), activity);
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or from the callback lands here, including the cast
            // failing on an activity that does not implement GetLogoutResponse; showToast skips a
            // null or empty message.
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            // Runs after success and failure alike, so the overlay opened in logoutUser never
            // stays up once a reply has been handled.
            activity.dismissLoadingDialog();
        }
    }

    private void handleLogoutError(com.android.volley.VolleyError error) {
        // Closed first on every failure; a null error then shows nothing else.
        activity.dismissLoadingDialog();
        if (error instanceof NoConnectionError) {
            UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                // Retry runs logoutUser from the start: a new overlay, a new queue and a freshly
                // built body.
                logoutUser();
            });
        } else if (error != null) {
            activity.handleError(error);
        }
    }
}
