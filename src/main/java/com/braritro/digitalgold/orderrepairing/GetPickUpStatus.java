/*
 * Posts a pick-up code to the store pick-up status endpoint and passes the parsed reply to the
 * activity's callback. getPickUpCodeStatus stores the code, shows the loading dialog and queues
 * one POST on a new Volley queue, which is stopped once its single reply or error arrives. On
 * failure the callback first gets null. Timeouts and lost connections then run an internet check
 * with a MultiTargetListener tagged 25, while other errors go straight to
 * handleInternetCheckResult, whose dialog retries with the stored code.
 */
package com.braritro.digitalgold.orderrepairing;

import android.app.Activity;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.CheckInternetAvailability;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.MultiTargetListener;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server (getStorePickUpStatus) whether the store has used the pick-up code, and hands
 * the reply to the activity, which must implement GetPickUpCodeStatus. A failed request reports
 * null, then offers a retry.
 */
public class GetPickUpStatus {
    /**
     * The loading-dialog calls cast this to CommonBaseActivity, so the activity passed in must be
     * one or those casts throw ClassCastException.
     */
    private final Activity activity;
    private final GetPickUpCodeStatus getPickUpCodeStatus;
    /**
     * The last code requested; the retry dialog resends it, so it is set before each request is
     * queued.
     */
    private String code;

    public GetPickUpStatus(Activity activity) {
        this.activity = activity;
        // Throws ClassCastException at construction if the activity does not implement
        // GetPickUpCodeStatus.
        this.getPickUpCodeStatus = (GetPickUpCodeStatus) activity;
    }

    private void handleResponse(String response) {
        ((CommonBaseActivity) activity).dismissLoadingDialog();
        UDF.printLog("Response", URLs.getStorePickUpStatus + ":" + response);
        SellDigiGoldResponseEntity entity = null;
        try {
            // Gson returns null for an empty body, and malformed JSON throws and is only logged,
            // so in both cases the callback receives null.
            entity = new Gson().fromJson(response, SellDigiGoldResponseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getPickUpCodeStatus.onPickUpCodeStatus(entity);
    }

    private void handleError(VolleyError error) {
        ((CommonBaseActivity) activity).dismissLoadingDialog();
        error.printStackTrace();
        // The callback hears null before any dialog appears, so the activity must treat null as a
        // failed request as well as an unreadable reply.
        getPickUpCodeStatus.onPickUpCodeStatus(null);
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            new CheckInternetAvailability(activity, new MultiTargetListener(this, 25));
        } else {
            // Other errors skip the connectivity check and show the error_msg_timeout text with a
            // retry button.
            handleInternetCheckResult(this, true);
        }
    }

    /**
     * Static so a listener can call it with the instance: false selects the no-internet message
     * and true the timeout message. Tapping the dialog dismisses it and calls getPickUpCodeStatus
     * again with the stored code, which opens a new loading dialog and queue.
     */
    public static void handleInternetCheckResult(GetPickUpStatus status, boolean isInternetAvailable) {
        String msg = status.activity.getResources().getString(isInternetAvailable ? R.string.error_msg_timeout : R.string.msg_no_internet);
        UDF.showNetworkErrorSweetDialog(msg, status.activity, dialog -> {
            dialog.dismiss();
            status.getPickUpCodeStatus(status.code);
        });
    }

    public void getPickUpCodeStatus(String code) {
        this.code = code;
        ((CommonBaseActivity) activity).showLoadingDialogOnUi();
        // A new queue for each call; both callbacks stop it after the one request completes.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, URLs.getStorePickUpStatus,
                response -> {
                    handleResponse(response);
                    requestQueue.stop();
                }, error -> {
                    handleError(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() {
                // Built when Volley sends the request, not when it is queued; code must be
                // non-null because trim is called on it.
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    jsonObject.put("code_to_display_at_store", code.trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON text is logged under RequestBody and returned as the body bytes.
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    public interface GetPickUpCodeStatus {
        void onPickUpCodeStatus(SellDigiGoldResponseEntity sellDigiGoldResponseEntity);
    }
}
