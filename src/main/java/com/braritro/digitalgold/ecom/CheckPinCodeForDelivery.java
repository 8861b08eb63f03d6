/*
 * Sends a delivery-pincode check for a set of items and returns the parsed result to the hosting
 * Activity, which must implement CheckPinCode because the constructor casts it.
 * proceedForCheckPinCodeForDelivery shows the given ProgressBar, or a progress dialog when none
 * was given, and then queues a POST whose body is built only when Volley asks for it. On success,
 * handleResponse parses the reply leniently and calls onPinCodeCheck from a finally block, so the
 * listener is called even when parsing throws. On failure, handleProceedError clears the indicator
 * and picks a dialog by error type, and a no-connection dialog can resend the same request.
 */
package com.braritro.digitalgold.ecom;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.CheckPincodeResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckPinCodeForDelivery {
    private final Activity activity;
    /**
     * Holds the last parsed result. It is reset to null before each request, so a failed parse
     * passes null to the listener instead of an older result.
     */
    private CheckPincodeResponseEntity checkPincodeResponseEntity;
    private final CheckPinCode checkPinCode;
    private final ProgressBar pbCheckPinCode;
    /**
     * Static, so every instance shares one queue. It is created once from the application context
     * rather than from the Activity.
     */
    private static RequestQueue requestQueue;
    public CheckPinCodeForDelivery(Activity activity, ProgressBar pbCheckPinCode) {
        this.activity = activity;
        this.pbCheckPinCode = pbCheckPinCode;
        // Throws ClassCastException when the Activity does not implement CheckPinCode.
        checkPinCode = (CheckPinCode) activity;
    }

    private void hideProgressbar() {
        try {
            if (pbCheckPinCode!=null){
                pbCheckPinCode.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs on a successful HTTP reply. Whatever the parse yields, including null, goes to the
     * listener, and the same indicator that was shown is then hidden.
     */
    private void handleResponse(String url, String response){
        try{
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", url + ":" + response);
            checkPincodeResponseEntity = gson.fromJson(reader,CheckPincodeResponseEntity.class);

        }catch (Exception e){
            e.printStackTrace();
            UDF.showToast(activity,"Exception : " + e.getMessage());
        }finally {
            // This runs in finally, so it also runs after an exception. In that case the listener
            // receives the null set at the start of the request.
            checkPinCode.onPinCodeCheck(checkPincodeResponseEntity);
            if (pbCheckPinCode!=null){
                hideProgressbar();
            }else {
                UDF.closeProgressDialog(activity);
            }
        }
    }

    /**
     * Dismisses the dialog and sends the request again with the same arguments. A further failure
     * can show another retry dialog.
     */
    void retryAfterDialog(ArrayList<Long> itemIDs, String pinCode, long shippingAddressId, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        proceedForCheckPinCodeForDelivery(itemIDs, pinCode, shippingAddressId);
    }

    /**
     * The listener is not called on this path. Only a dialog is shown. For example, a TimeoutError
     * with no networkResponse shows the timeout message. A 429 response shows nothing. A
     * non-timeout error without a response also shows nothing.
     */
    void handleProceedError(ArrayList<Long> itemIDs, String pinCode, long shippingAddressId, VolleyError e) {
        if (pbCheckPinCode!=null){
            hideProgressbar();
        }else {
            UDF.closeProgressDialog(activity);
        }

        if (e!=null){
            e.printStackTrace();

            if (e instanceof NoConnectionError){
                UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity,
                        sweetAlertDialog -> retryAfterDialog(itemIDs, pinCode, shippingAddressId, sweetAlertDialog));
                return;
            }

            NetworkResponse networkResponse = e.networkResponse;
            if (networkResponse != null) {
                // A 429 response shows no dialog
                if (networkResponse.statusCode != 429) {
                    if (e instanceof TimeoutError || e instanceof ServerError) {
                        UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg_timeout), activity);
                    } else if (e.getMessage()!=null){
                        // Builds the shown text as the generic error prefix followed by the Volley
                        // message.
                        StringBuilder errorMessage = new StringBuilder();
                        errorMessage.append(activity.getResources().getString(R.string.error_msg));
                        errorMessage.append(e.getMessage());
                        UDF.showErrorSweetDialog(errorMessage.toString(), activity);
                    }else {
                        UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg_timeout), activity);
                    }
                }
            }else {
                if (e instanceof TimeoutError || e instanceof ServerError) {
                    UDF.showErrorSweetDialog(activity.getResources().getString(R.string.error_msg_timeout), activity);
                }
            }
        }
    }

    @NonNull
    private String parametersToCheckPinCode(ArrayList<Long> itemIDs, String pinCode, long shippingAddressId) {
        JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
        // Builds a JSON array from the item ids in list order.
        JSONArray jsonArray = new JSONArray(itemIDs);

        try {
            jsonObject.put("item_ids", jsonArray);
            jsonObject.put("pincode", pinCode);
            // Left out when the id is zero or negative, so only a positive id is sent to the
            // server.
            if(shippingAddressId>0) jsonObject.put("shipping_address_id", shippingAddressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void showProgressbar() {
        try {
            if (pbCheckPinCode!=null){
                pbCheckPinCode.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void proceedForCheckPinCodeForDelivery(ArrayList<Long> itemIDs, String pinCode, long shippingAddressId) {
        if (pbCheckPinCode!=null){
            showProgressbar();
        }else {
            UDF.startProgressDialog(activity);
        }

        String url = URLs.checkPincodeForDelivery;
        // Clearing this here keeps a result from an earlier call from reaching the listener if
        // this call fails to parse.
        checkPincodeResponseEntity = null;
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        StringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> handleResponse(url, response),
                error -> handleProceedError(itemIDs, pinCode, shippingAddressId, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Built when Volley requests the body, using the arguments captured by this call.
                String requestBody = parametersToCheckPinCode(itemIDs, pinCode, shippingAddressId);
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                // Falls back to Volley's default body when the built string is empty.
                return super.getBody();
            }
        };
        requestQueue.add(stringRequest);
    }

    public interface CheckPinCode{
        void onPinCodeCheck(CheckPincodeResponseEntity pincodeResponseEntity);
    }
}
