/*
 * Holds a CommonBaseActivity rather than a plain Activity because it calls that class's loading
 * overlay and error handling methods. getMyJewellPointsSummary shows the overlay and posts the
 * common parameters. Both the reply path and the error path dismiss the overlay. Confirming a
 * retry dismisses the dialog and calls getMyJewellPointsSummary again, which shows the overlay
 * anew.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.MyJewellPointsSummaryResponseEntity;

/**
 * Asks the backend (URLs.getMyJewellPointsSummary) for the customer's jewell points summary and
 * hands the reply to the activity, which must implement OnMyJewellPointsSummaryResponse. The
 * loading overlay shows while the request runs; a lost connection offers a retry.
 */
public class GetMyJewellPointsSummary {
    private final CommonBaseActivity activity;

    public GetMyJewellPointsSummary(CommonBaseActivity activity) {
        this.activity = activity;
    }

    // Entry points used by ApiResponseListener and GetMyJewellPointsSummaryListener.
    public static void handleResponse(GetMyJewellPointsSummary summary, String url, String response) {
        MyJewellPointsSummaryResponseEntity entity = UDF.parseResponse(url, response, MyJewellPointsSummaryResponseEntity.class);
        // The overlay is dismissed before the callback runs. The cast is made here on each reply,
        // so an activity that lacks OnMyJewellPointsSummaryResponse fails only when a reply
        // arrives, not at construction.
        summary.activity.dismissLoadingDialog();
        ((OnMyJewellPointsSummaryResponse) summary.activity).onMyJewellPointsSummaryResponse(entity);
    }

    public static void handleError(GetMyJewellPointsSummary summary, VolleyError error) {
        // Errors never reach the activity's callback. A NoConnectionError gets a retry dialog,
        // other non-null errors go to the activity's handleError, and a null error only dismisses
        // the overlay.
        summary.activity.dismissLoadingDialog();
        if (error instanceof NoConnectionError) {
            UDF.showNetworkErrorSweetDialog(summary.activity.getResources().getString(R.string.msg_no_internet), summary.activity, new GetMyJewellPointsSummaryListener(summary));
        } else if (error != null) {
            summary.activity.handleError(error);
        }
    }

    public static void handleConfirm(GetMyJewellPointsSummary summary, SweetAlertDialog dialog) {
        dialog.dismiss();
        summary.getMyJewellPointsSummary();
    }

    public void getMyJewellPointsSummary() {
        // Shown before the queue is built, so each retry shows it again until a reply or an error
        // dismisses it.
        activity.showLoadingDialogOnUi();
        final String url = URLs.getMyJewellPointsSummary;
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    handleResponse(this, url, response);
                    requestQueue.stop();
                }, error -> {
                    new GetMyJewellPointsSummaryListener(this).onErrorResponse(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return ScreenHelpers.loggedBodyBytes(":", UDF.commonParametersForJson(activity, true, true).toString(), "RequestBody");
            }
        });
    }

    public interface OnMyJewellPointsSummaryResponse {
        void onMyJewellPointsSummaryResponse(MyJewellPointsSummaryResponseEntity myJewellPointsSummaryResponseEntity);
    }
}
