/*
 * Posts a stop request for one DigiGold SIP id and passes the parsed reply to the activity's
 * StopDigiGoldSIPResponse callback. stopDigiGoldSIP adds my_digi_gold_sip_id to the shared request
 * fields. Any Volley failure shows the timeout message with a retry that resends the same id. No
 * loading indicator is shown here.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.EmptyResponseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the backend (URLs.stopDigiGoldSIP) to stop one DigiGold SIP and hands the reply to the
 * activity, which must implement StopDigiGoldSIPResponse. A failed request shows a network error.
 */
public class StopMyDigiGoldSIP {
    private final Activity activity;
    private final StopDigiGoldSIPResponse stopDigiGoldSIPResponse;

    public StopMyDigiGoldSIP(Activity activity) {
        this.activity = activity;
        // The cast happens in the constructor, so an activity that does not implement
        // StopDigiGoldSIPResponse fails with a ClassCastException at creation rather than when the
        // reply arrives.
        this.stopDigiGoldSIPResponse = (StopDigiGoldSIPResponse) activity;
    }

    public void stopDigiGoldSIP(final long myDigiGoldSipId) {
        final String url = URLs.stopDigiGoldSIP;
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url, response -> {
            EmptyResponseEntity entity = UDF.parseResponse(url, response, EmptyResponseEntity.class);
            // A reply that cannot be parsed gives null and skips the callback, so the activity
            // hears nothing in that case.
            if (entity != null)
                stopDigiGoldSIPResponse.onStopDigiGoldSIPResponse(entity);
            requestQueue.stop();
        }, (VolleyError error) -> {
            error.printStackTrace();
            // The timeout text is used for every error type, including a lost connection.
            UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.error_msg_timeout), activity, sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                stopDigiGoldSIP(myDigiGoldSipId);
            });
            requestQueue.stop();
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    jsonObject.put("my_digi_gold_sip_id", myDigiGoldSipId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    public interface StopDigiGoldSIPResponse {
        void onStopDigiGoldSIPResponse(EmptyResponseEntity emptyResponseEntity);
    }
}
