/*
 * Registers the customer's interest in an out-of-stock product
 * (registerEcommerceProductInterest) and shows the server's message.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.ecom.ApiResponseListener;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the activity; the request, its retry and the reply handling all use it for dialogs,
 * and use the CommonBaseActivity features only when the activity is one.
 */
public class RegisterEcommerceProductInterest {
    private final Activity activity;

    public RegisterEcommerceProductInterest(Activity activity) {
        this.activity = activity;
    }

    // Entry point used by ApiResponseListener (its default type).
    public static void handleResponse(RegisterEcommerceProductInterest interest, String url, String response) {
        // Closed before parsing, so the progress overlay goes away even when the reply is empty or
        // cannot be parsed.
        UDF.closeProgressDialog(interest.activity);
        UDF.printLog("Response", url + ":" + response);
        try {
            EmptyResponseEntity entity = new Gson().fromJson(response, EmptyResponseEntity.class);
            // No entity or no code means no dialog at all; a parse exception is printed in the
            // catch block and likewise shows nothing.
            if (entity == null || TextUtils.isEmpty(entity.getCode()))
                return;
            // A "200" code shows the server's message in a success dialog that cannot be cancelled
            // and whose OK only dismisses it. Other codes go to handleServerResponseCodeAlt when
            // the activity is a CommonBaseActivity. A warning with the message appears only when
            // that returns false or the activity is not one, and the message is not empty.
            if (entity.getCode().equalsIgnoreCase("200"))
                UDF.showSuccessSweetDialog(entity.getMessage(), interest.activity, sweetAlertDialog -> sweetAlertDialog.dismiss(), false);
            else if (!(interest.activity instanceof CommonBaseActivity && ((CommonBaseActivity) interest.activity).handleServerResponseCodeAlt(entity.getCode(), entity.getMessage())) && !TextUtils.isEmpty(entity.getMessage()))
                UDF.showWarningSweetDialog(entity.getMessage(), interest.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerEcommerceProductInterest(long itemId) {
        // startProgressDialog does nothing on an activity that is not a CommonBaseActivity, so
        // such screens get no overlay.
        UDF.startProgressDialog(activity);
        final String url = URLs.registerEcommerceProductInterest;
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url, response -> {
            new ApiResponseListener(this, url, 0).onResponse(response);
            requestQueue.stop();
        }, error -> {
            UDF.closeProgressDialog(activity);
            // Without a connection the user gets a retry that repeats the request for the same
            // item id. Other errors reach the base activity's handleError; on a plain Activity, or
            // with a null error, nothing is shown.
            if (error instanceof NoConnectionError)
                UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, sweetAlertDialog -> {
                    sweetAlertDialog.dismiss();
                    registerEcommerceProductInterest(itemId);
                });
            else if (activity instanceof CommonBaseActivity && error != null)
                ((CommonBaseActivity) activity).handleError(error);
            requestQueue.stop();
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    // A JSONException is only printed, so the request would go out without
                    // item_id.
                    jsonObject.put("item_id", itemId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }
}
