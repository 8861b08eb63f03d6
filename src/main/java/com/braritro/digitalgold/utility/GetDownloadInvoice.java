/*
 * The transaction type and id are fixed at construction, so every request and retry from one
 * instance asks for the same invoice. downloadInvoice posts them along with the common parameters.
 * A reply is parsed and passed on. A failure passes null, then either checks connectivity (timeout
 * or lost connection) or shows the retry dialog at once. Confirming the retry dismisses the dialog
 * and calls downloadInvoice again.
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
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the backend (URLs.downloadInvoice) for the invoice of one transaction and hands the reply
 * to the activity, which must implement GetDownloadedInvoice. A failed request reports null, so
 * the screen can close its loader, then offers a retry.
 */
public class GetDownloadInvoice {
    private final Activity activity;
    private final GetDownloadedInvoice getDownloadedInvoice;
    /**
     * Both values are final and are sent as transaction_type and transaction_id on every attempt,
     * so a different invoice needs a new instance.
     */
    private final int transactionType;
    private final long transactionId;

    public GetDownloadInvoice(Activity activity, int transactionType, long transactionId) {
        this.activity = activity;
        this.getDownloadedInvoice = (GetDownloadedInvoice) activity;
        this.transactionType = transactionType;
        this.transactionId = transactionId;
    }

    // Entry points used by ApiResponseListener and GetDownloadInvoiceListener.
    public static void handleResponse(GetDownloadInvoice invoice, String url, String response) {
        GetDownloadInvoiceResponseEntity entity = UDF.parseResponse(url, response, GetDownloadInvoiceResponseEntity.class);
        invoice.getDownloadedInvoice.onInvoiceDownload(entity);
    }

    public static void handleError(GetDownloadInvoice invoice, VolleyError error) {
        error.printStackTrace();
        invoice.getDownloadedInvoice.onInvoiceDownload(null);
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            // A GetDownloadInvoiceListener receives the connectivity result here; the retry dialog
            // uses the same listener type.
            new CheckInternetAvailability(invoice.activity, new GetDownloadInvoiceListener(invoice));
        } else {
            // Any error other than a timeout or lost connection, such as a server error, skips the
            // check and shows the timeout message with a retry.
            handleInternetResult(invoice, true);
        }
    }

    public static void handleInternetResult(GetDownloadInvoice invoice, boolean isInternetAvailable) {
        // true chooses error_msg_timeout and false chooses msg_no_internet.
        String msg = invoice.activity.getResources().getString(isInternetAvailable ? R.string.error_msg_timeout : R.string.msg_no_internet);
        UDF.showNetworkErrorSweetDialog(msg, invoice.activity, new GetDownloadInvoiceListener(invoice));
    }

    public static void handleConfirm(GetDownloadInvoice invoice, SweetAlertDialog dialog) {
        dialog.dismiss();
        invoice.downloadInvoice();
    }

    public void downloadInvoice() {
        final String url = URLs.downloadInvoice;
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    handleResponse(this, url, response);
                    requestQueue.stop();
                }, error -> {
                    new GetDownloadInvoiceListener(this).onErrorResponse(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    jsonObject.put("transaction_type", transactionType);
                    jsonObject.put("transaction_id", transactionId);
                } catch (JSONException e) {
                    // A failed put is only logged; the body still goes out, possibly missing that
                    // key.
                    e.printStackTrace();
                }
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    public interface GetDownloadedInvoice {
        void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity);
    }
}
