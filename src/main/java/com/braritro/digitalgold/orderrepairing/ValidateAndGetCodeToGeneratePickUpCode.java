/*
 * Requests the store pick-up code for an e-commerce order id and delivers the parsed reply to the
 * activity. getCodeToGeneratePickUpCode saves the id, shows the loading dialog and posts it on a
 * one-off Volley queue. A reply is routed through ApiResponseListener together with the URL.
 * Errors reach handleError, which reports null and then either checks connectivity with a
 * MultiTargetListener tagged 26 or shows the retry dialog directly. A retry reuses the saved order
 * id.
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
import com.braritro.digitalgold.ecom.ApiResponseListener;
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
 * Asks the server (validateAndGetStorePickUpCode) for the code to show at the store to pick up an
 * e-commerce order, and hands the reply to the activity, which must implement GetPickUpCodeData. A
 * failed request reports null, then offers a retry.
 */
public class ValidateAndGetCodeToGeneratePickUpCode {
    private final Activity activity;
    private final GetPickUpCodeData getPickUpCodeData;
    /**
     * Saved on every call so the retry dialog can resend the same order id.
     */
    private long ecommerceOrderId;

    public ValidateAndGetCodeToGeneratePickUpCode(Activity activity) {
        this.activity = activity;
        // Throws ClassCastException if the activity does not implement GetPickUpCodeData.
        this.getPickUpCodeData = (GetPickUpCodeData) activity;
    }

    /** Success listener of the request (ApiResponseListener type 17). */
    public static void handleResponse(ValidateAndGetCodeToGeneratePickUpCode pickUp, String url, String response) {
        ((CommonBaseActivity) pickUp.activity).dismissLoadingDialog();
        // The URL arrives as an argument, so the log shows the endpoint that was actually called.
        UDF.printLog("Response", url + ":" + response);
        SellDigiGoldResponseEntity entity = null;
        try {
            // An empty body gives null and malformed JSON is only logged, so onPickUpCode may
            // receive null on success as well as on error.
            entity = new Gson().fromJson(response, SellDigiGoldResponseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        pickUp.getPickUpCodeData.onPickUpCode(entity);
    }

    private void handleError(VolleyError error) {
        ((CommonBaseActivity) activity).dismissLoadingDialog();
        error.printStackTrace();
        // Null reaches the activity before any retry dialog, so it must treat null as a failure.
        getPickUpCodeData.onPickUpCode(null);
        // Only timeouts and lost connections check the network first; the result comes back
        // through the listener tagged 26.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            new CheckInternetAvailability(activity, new MultiTargetListener(this, 26));
        } else {
            // Any other error goes straight to the retry dialog with the error_msg_timeout text.
            handleInternetCheckResult(this, true);
        }
    }

    /**
     * Static entry point: true picks the timeout text and false the no-internet text. Dismissing
     * the dialog repeats getCodeToGeneratePickUpCode with the stored id.
     */
    public static void handleInternetCheckResult(ValidateAndGetCodeToGeneratePickUpCode pickUp, boolean isInternetAvailable) {
        String msg = pickUp.activity.getResources().getString(isInternetAvailable ? R.string.error_msg_timeout : R.string.msg_no_internet);
        UDF.showNetworkErrorSweetDialog(msg, pickUp.activity, dialog -> {
            dialog.dismiss();
            pickUp.getCodeToGeneratePickUpCode(pickUp.ecommerceOrderId);
        });
    }

    public void getCodeToGeneratePickUpCode(long ecommerceOrderId) {
        this.ecommerceOrderId = ecommerceOrderId;
        ((CommonBaseActivity) activity).showLoadingDialogOnUi();
        String url = URLs.validateAndGetStorePickUpCode;
        // A fresh queue per request, stopped by whichever callback runs.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    // The reply is not parsed here; it is passed with the URL to
                    // ApiResponseListener type 17, and the queue stops right after, as it does in
                    // the error branch.
                    new ApiResponseListener(this, url, 17).onResponse(response);
                    requestQueue.stop();
                }, error -> {
                    handleError(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() {
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    // The body uses the id passed to this call, captured by the anonymous request,
                    // and sends it as a JSON number alongside the common parameters.
                    jsonObject.put("ecommerce_order_id", ecommerceOrderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The JSON text is logged under RequestBody and returned as the body bytes.
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    public interface GetPickUpCodeData {
        void onPickUpCode(SellDigiGoldResponseEntity sellDigiGoldResponseEntity);
    }
}
