/*
 * Runs a PayU CheckoutPro payment in three stages. The constructor stores the verify data and
 * starts an internet check tagged 27. handleInternetCheckResult then opens the checkout with this
 * object as its listener, or shows a no-internet dialog whose button checks again. While the
 * checkout runs it calls generateHash, which posts the hash name and string to the backend and
 * hands the result back through handleResponse. The outcome is forwarded to the activity's
 * onPayUMoneyPaymentStatus methods.
 */
package com.braritro.digitalgold.paymentgateway;

import android.app.Activity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.ecom.ApiResponseListener;
import com.braritro.digitalgold.entities.GetPayUMoneyHashResponseEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionEntity;
import com.braritro.digitalgold.entities.VerifyPaymentPayUMoneyDataEntity;
import com.braritro.digitalgold.utility.CheckInternetAvailability;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.MultiTargetListener;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Opens PayU CheckoutPro for the verify answer's PayU data once internet is available. The hashes
 * the checkout asks for come from the backend (URLs.getPayUMoneyHash); its result goes to the
 * activity, which must implement onPayUMoneyPaymentStatus.
 */
public class PayWithPayUMoney implements PayUCheckoutProListener {
    private final Activity activity;
    private final onPayUMoneyPaymentStatus paymentStatus;
    /**
     * The verify reply's PayU data; it supplies the checkout parameters and the transaction id
     * reported in the success and failure callbacks.
     */
    private final VerifyPaymentPayUMoneyDataEntity payUMoneyData;

    public PayWithPayUMoney(Activity activity, VerifyPaymentPayUMoneyDataEntity payUMoneyData, PaymentOptionSelectionEntity paymentOptionSelectionEntity) {
        this.activity = activity;
        // Throws ClassCastException at construction if the activity does not implement
        // onPayUMoneyPaymentStatus.
        this.paymentStatus = (onPayUMoneyPaymentStatus) activity;
        this.payUMoneyData = payUMoneyData;
        // The checkout opens only after this check reports back.
        new CheckInternetAvailability(activity, new MultiTargetListener(this, 27));
    }

    // Entry points used by MultiTargetListener and ApiResponseListener.
    public static void handleInternetCheckResult(PayWithPayUMoney pay, boolean isInternetAvailable) {
        if (isInternetAvailable) {
            VerifyPaymentPayUMoneyDataEntity data = pay.payUMoneyData;
            // Each value is taken unchanged from the verify data; none is checked here.
            PayUPaymentParams params = new PayUPaymentParams.Builder()
                    .setKey(data.getKey())
                    .setTransactionId(data.getTransactionId())
                    .setAmount(data.getAmount())
                    .setProductInfo(data.getProductInfo())
                    .setFirstName(data.getName())
                    .setEmail(data.getEmail())
                    .setPhone(data.getPhone())
                    .setSurl(data.getSurl())
                    .setFurl(data.getFurl())
                    .build();
            // This instance is passed as the listener, so generateHash and the payment callbacks
            // below arrive here.
            PayUCheckoutPro.open(pay.activity, params, pay);
        } else {
            UDF.showNetworkErrorSweetDialog(pay.activity.getResources().getString(R.string.msg_no_internet), pay.activity, sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                // The retry runs the connectivity check again with the same tag instead of opening
                // the checkout directly.
                new CheckInternetAvailability(pay.activity, new MultiTargetListener(pay, 27));
            });
        }
    }

    // An unreadable or failed reply hands the checkout no hash.
    public static void handleResponse(PayWithPayUMoney pay, PayUHashGenerationListener listener, String response) {
        UDF.printLog("Response", URLs.getPayUMoneyHash + ":" + response);
        // An entry is added only when the code is "200" and data is present, giving one entry
        // keyed by the returned hash name. Any other code, null data, or a null response leaves
        // the map empty.
        HashMap<String, String> hashes = new HashMap<>();
        try {
            GetPayUMoneyHashResponseEntity entity = new Gson().fromJson(response, GetPayUMoneyHashResponseEntity.class);
            if (entity != null && "200".equals(entity.getCode()) && entity.getData() != null) {
                hashes.put(entity.getData().getHashName(), entity.getData().getHashData());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached whether or not parsing succeeded, so the checkout always gets an answer for this
        // request.
        listener.onHashGenerated(hashes);
    }

    @Override
    public void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashGenerationListener) {
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, URLs.getPayUMoneyHash,
                response -> {
                    // The success reply goes through ApiResponseListener type 18 together with the
                    // checkout's hash listener.
                    new ApiResponseListener(this, hashGenerationListener, 18).onResponse(response);
                    requestQueue.stop();
                }, error -> {
                    // A network error is passed on as a null response, which Gson turns into null,
                    // so the checkout receives an empty map.
                    handleResponse(this, hashGenerationListener, null);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    // Reads the "hashName" and "hashString" keys of the map the checkout passed;
                    // org.json drops a key whose value is null, so a missing entry leaves that
                    // field out of the body.
                    jsonObject.put("hash_name", map.get("hashName"));
                    jsonObject.put("hash_string", map.get("hashString"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                UDF.printLog("RequestBody", jsonObject.toString());
                // Encoded with the platform default charset, which is UTF-8 on Android.
                return jsonObject.toString().getBytes();
            }
        });
    }

    @Override
    public void onPaymentSuccess(Object response) {
        // The transaction id comes from the verify data, not from the PayU response; the response
        // is passed as String.valueOf, which gives "null" for a null object.
        paymentStatus.onPayUMoneySuccess(payUMoneyData.getTransactionId(), String.valueOf(response));
    }

    @Override
    public void onPaymentFailure(Object response) {
        paymentStatus.onPayUMoneyFailure(payUMoneyData.getTransactionId(), String.valueOf(response));
    }

    @Override
    public void onPaymentCancel(boolean isTxnInitiated) {
        // Whether the transaction was initiated is not passed on; the activity only learns that
        // the user cancelled.
        paymentStatus.onPayUMoneyCancel();
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // Forwards PayU's error code and message unchanged.
        paymentStatus.onPayUMoneyError(errorResponse.getErrorCode(), errorResponse.getErrorMessage());
    }

    public interface onPayUMoneyPaymentStatus {
        void onPayUMoneySuccess(String paymentId, String response);

        void onPayUMoneyFailure(String paymentId, String response);

        void onPayUMoneyError(int errorCode, String errorDescription);

        void onPayUMoneyCancel();
    }
}
