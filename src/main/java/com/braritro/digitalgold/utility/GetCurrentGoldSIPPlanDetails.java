/*
 * Requests one plan by id and handles the outcome through static entry points that take the
 * instance. The id is stored on the instance so that retries can repeat it. A reply is parsed and
 * passed on. A failure passes null, then checks connectivity through a CallbackDispatcher for a
 * timeout or lost connection, while other errors go straight to the retry dialog. Confirming a
 * retry dismisses the dialog and requests the given plan again.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.GetCurrentGoldSIPPlanDetailsResponseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the backend (URLs.getCurrentGoldSIPPlanDetails) for one of the customer's gold SIP plans
 * and hands the reply to the activity, which must implement GetCurrentGoldSIPPlanDetail. A failed
 * request reports null, so the screen can close its loader, then offers a retry.
 */
public class GetCurrentGoldSIPPlanDetails {
    private final Activity activity;
    private final GetCurrentGoldSIPPlanDetail listener;
    /**
     * Plan id of the latest request; handleInternetResult builds its retry listener from this
     * field, since it receives no id as a parameter.
     */
    private long planId;

    public GetCurrentGoldSIPPlanDetails(Activity activity) {
        this.activity = activity;
        this.listener = (GetCurrentGoldSIPPlanDetail) activity;
    }

    // Entry points used by ApiResponseListener, GetCurrentGoldSIPPlanDetailsListener and CallbackDispatcher.
    public static void handleResponse(GetCurrentGoldSIPPlanDetails details, String url, String response) {
        GetCurrentGoldSIPPlanDetailsResponseEntity entity = UDF.parseResponse(url, response, GetCurrentGoldSIPPlanDetailsResponseEntity.class);
        details.listener.onGettingGoldSIPPlanDetails(entity);
    }

    public static void handleError(GetCurrentGoldSIPPlanDetails details, long planId, VolleyError error) {
        error.printStackTrace();
        details.listener.onGettingGoldSIPPlanDetails(null);
        // Only timeouts and lost connections start a connectivity check. Any other error, such as
        // a server error, is shown at once with the timeout message, as though internet were
        // available.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            new CheckInternetAvailability(details.activity, new CallbackDispatcher(details, 0));
        } else {
            handleInternetResult(details, true);
        }
    }

    public static void handleInternetResult(GetCurrentGoldSIPPlanDetails details, boolean isInternetAvailable) {
        // Available maps to error_msg_timeout and unavailable to msg_no_internet; both dialogs
        // carry a retry for the stored plan id.
        String msg = details.activity.getResources().getString(isInternetAvailable ? R.string.error_msg_timeout : R.string.msg_no_internet);
        UDF.showNetworkErrorSweetDialog(msg, details.activity, new GetCurrentGoldSIPPlanDetailsListener(details, details.planId));
    }

    public static void handleConfirm(GetCurrentGoldSIPPlanDetails details, long planId, SweetAlertDialog dialog) {
        dialog.dismiss();
        details.getGoldSIPPlanDetails(planId);
    }

    public void getGoldSIPPlanDetails(long planId) {
        // Saved before the request is built, so a retry raised after a failure asks for the same
        // plan; for example, plan 42 is requested again after a timeout.
        this.planId = planId;
        final String url = URLs.getCurrentGoldSIPPlanDetails;
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    handleResponse(this, url, response);
                    requestQueue.stop();
                }, error -> {
                    // The error listener is given this call's planId, the same value the body
                    // sends as my_sip_id.
                    new GetCurrentGoldSIPPlanDetailsListener(this, planId).onErrorResponse(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    jsonObject.put("my_sip_id", planId);
                } catch (JSONException e) {
                    // A failed put is only logged, and the body then goes out without my_sip_id.
                    e.printStackTrace();
                }
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    public interface GetCurrentGoldSIPPlanDetail {
        void onGettingGoldSIPPlanDetails(GetCurrentGoldSIPPlanDetailsResponseEntity getCurrentGoldSIPPlanDetailsResponseEntity);
    }
}
