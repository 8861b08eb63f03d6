/*
 * getRSA stores the payment option id, access code and order id on the instance. The request body
 * and every retry dialog read them later, so they must be set before any request runs. getRSA does
 * not post at once: it starts a connectivity check, and handleInternetCheckResult either sends the
 * request or reports null with a retry dialog. On a reply the parsed entity reaches the activity.
 * A failed request sends null first, then a retry dialog whose message depends on the error type.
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
import com.braritro.digitalgold.entities.GetCCAvenueRSAResponseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the backend (URLs.getCCAvenueRSA) for the RSA public key of one CCAvenue order and hands
 * the reply to the activity, which must implement GetCCAvenueRSAData. Without internet or on a
 * failed request the activity gets null and a retry is offered.
 */
public class GetCCAvenueRSA {
    private final Activity activity;
    private final GetCCAvenueRSAData getCCAvenueRSAData;
    private long paymentOptionId;
    private String accessCode, orderId;

    public GetCCAvenueRSA(Activity activity) {
        this.activity = activity;
        this.getCCAvenueRSAData = (GetCCAvenueRSAData) activity;
    }

    // Entry points used by ApiResponseListener, MultiTargetListener and GetCCAvenueRSAListener.
    public static void handleResponse(GetCCAvenueRSA rsa, String url, String response) {
        GetCCAvenueRSAResponseEntity entity = UDF.parseResponse(url, response, GetCCAvenueRSAResponseEntity.class);
        rsa.getCCAvenueRSAData.onCCAvenueRSAReceived(entity);
    }

    public static void handleInternetCheckResult(GetCCAvenueRSA rsa, boolean isInternetAvailable) {
        if (isInternetAvailable) {
            rsa.requestRSA();
        } else {
            rsa.getCCAvenueRSAData.onCCAvenueRSAReceived(null);
            rsa.showRetry(R.string.msg_no_internet);
        }
    }

    public static void handleError(GetCCAvenueRSA rsa, long id, String requestTag, String secondaryTag, VolleyError error) {
        error.printStackTrace();
        rsa.getCCAvenueRSAData.onCCAvenueRSAReceived(null);
        // NoConnectionError shows msg_no_internet, TimeoutError shows error_msg_timeout, and every
        // other error shows the generic error_msg.
        rsa.showRetry(error instanceof NoConnectionError ? R.string.msg_no_internet
                : error instanceof TimeoutError ? R.string.error_msg_timeout : R.string.error_msg);
    }

    public static void handleConfirm(GetCCAvenueRSA rsa, long id, String requestTag, String secondaryTag, SweetAlertDialog dialog) {
        dialog.dismiss();
        // getRSA reads its three arguments by position, as payment option id, access code and
        // order id, so that order must be kept.
        rsa.getRSA(id, requestTag, secondaryTag);
    }

    public void getRSA(long paymentOptionId, String accessCode, String orderId) {
        this.paymentOptionId = paymentOptionId;
        this.accessCode = accessCode;
        this.orderId = orderId;
        // The fields are assigned before the check starts because both outcomes of
        // handleInternetCheckResult, requestRSA and showRetry, read them.
        new CheckInternetAvailability(activity, new MultiTargetListener(this, 29));
    }

    private void showRetry(int msgRes) {
        UDF.showNetworkErrorSweetDialog(activity.getResources().getString(msgRes), activity,
                new GetCCAvenueRSAListener(this, paymentOptionId, accessCode, orderId));
    }

    private void requestRSA() {
        final String url = URLs.getCCAvenueRSA;
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    handleResponse(this, url, response);
                    requestQueue.stop();
                }, error -> {
                    new GetCCAvenueRSAListener(this, paymentOptionId, accessCode, orderId).onErrorResponse(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    jsonObject.put("payment_gateway_option_id", paymentOptionId);
                    jsonObject.put("access_code", accessCode);
                    jsonObject.put("order_id", orderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UDF.printLog("RequestBody", jsonObject.toString());
                return jsonObject.toString().getBytes();
            }
        });
    }

    public interface GetCCAvenueRSAData {
        void onCCAvenueRSAReceived(GetCCAvenueRSAResponseEntity getCCAvenueRSAResponseEntity);
    }
}
