/*
 * Each call to getDigiGoldRate records the endpoint, posts the common JSON parameters, and sends
 * both outcomes through one GetBuyDigiGoldRateListener bound to that endpoint. A reply is parsed
 * and handed to the activity. A failure hands on null, then either starts a connectivity check
 * (timeout or lost connection) or goes straight to the retry dialog. Confirming the retry
 * dismisses the dialog and requests the same endpoint again.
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
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateResponseEntity;

/**
 * Fetches the current metal rates from the given endpoint (getBuyDigiGoldRate, getSellDigiGoldRate
 * or getBookMyGoldRate) and hands the reply to the activity, which must implement
 * GetBuyDigiRateGold. A failed request reports null, then offers a retry.
 */
public class GetBuyDigiGoldRate {
    private final Activity activity;
    private final GetBuyDigiRateGold getBuyDigiRateGold;
    /**
     * Holds the last endpoint requested; handleInternetCheckResult gets no URL of its own, so it
     * builds its retry listener from this field.
     */
    private String url;

    public GetBuyDigiGoldRate(Activity activity) {
        this.activity = activity;
        this.getBuyDigiRateGold = (GetBuyDigiRateGold) activity;
    }

    public static void handleResponse(GetBuyDigiGoldRate rate, String url, String response) {
        GetBuyDigiGoldRateResponseEntity entity = UDF.parseResponse(url, response, GetBuyDigiGoldRateResponseEntity.class);
        rate.getBuyDigiRateGold.onBuyDigiGoldRate(entity);
    }

    public static void handleError(GetBuyDigiGoldRate rate, String url, VolleyError error) {
        error.printStackTrace();
        rate.getBuyDigiRateGold.onBuyDigiGoldRate(null);
        // Only timeouts and lost connections start a connectivity check. Any other error, for
        // example a ServerError, skips the check and is treated as if internet were available, so
        // it shows the timeout message.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            new CheckInternetAvailability(rate.activity, new MultiTargetListener(rate, 28));
        } else {
            handleInternetCheckResult(rate, true);
        }
    }

    public static void handleInternetCheckResult(GetBuyDigiGoldRate rate, boolean isInternetAvailable) {
        // true picks error_msg_timeout and false picks msg_no_internet; either way the dialog
        // offers a retry.
        String msg = rate.activity.getResources().getString(isInternetAvailable ? R.string.error_msg_timeout : R.string.msg_no_internet);
        UDF.showNetworkErrorSweetDialog(msg, rate.activity, new GetBuyDigiGoldRateListener(rate, rate.url));
    }

    public static void handleConfirm(GetBuyDigiGoldRate rate, String url, SweetAlertDialog dialog) {
        dialog.dismiss();
        rate.getDigiGoldRate(url);
    }

    public void getDigiGoldRate(final String url) {
        // Stored before the request is built, so a retry dialog raised after a failure repeats
        // this same endpoint.
        this.url = url;
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        GetBuyDigiGoldRateListener listener = new GetBuyDigiGoldRateListener(this, url);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url, response -> {
            listener.onResponse(response);
            requestQueue.stop();
        }, error -> {
            listener.onErrorResponse(error);
            // A fresh queue is created per call and stopped in each callback once its one request
            // has answered.
            requestQueue.stop();
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return ScreenHelpers.loggedBodyBytes(":", UDF.commonParametersForJson(activity, true, true).toString(), "RequestBody");
            }
        });
    }

    public interface GetBuyDigiRateGold {
        void onBuyDigiGoldRate(GetBuyDigiGoldRateResponseEntity getBuyDigiGoldRateResponseEntity);
    }
}
