/*
 * Loads the state list (getStateList) for the address form and hands the parsed reply, or null
 * when it cannot be read, to the activity's GetStateList. Errors hide the progress bar and offer a
 * retry through GetStateDataListener.
 */
package com.braritro.digitalgold.utility;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.ecom.ApiResponseListener;
import com.braritro.digitalgold.entities.GetStateResponseEntity;

public class GetStateData {
    private final Activity activity;
    /**
     * May be null; every use checks for null first, so the class also works without a progress
     * bar.
     */
    private final ProgressBar pbLoadState;
    private final GetStateList getStateList;

    public GetStateData(Activity activity, ProgressBar pbLoadState) {
        this.activity = activity;
        this.pbLoadState = pbLoadState;
        // Cast at construction, so an activity that does not implement GetStateList throws
        // ClassCastException here.
        this.getStateList = (GetStateList) activity;
    }

    // Entry points used by ApiResponseListener (type 26) and GetStateDataListener.
    public static void handleResponse(GetStateData data, String url, String response) {
        // Unlike handleError, this path leaves pbLoadState as getState set it.
        GetStateResponseEntity entity = UDF.parseResponse(url, response, GetStateResponseEntity.class);
        data.getStateList.onGetStateList(entity);
    }

    public static void handleError(GetStateData data, VolleyError error) {
        // On error the bar is hidden and the GetStateList callback is not called. A null error
        // stops there; any other error starts a connectivity check with a GetStateDataListener.
        if (data.pbLoadState != null)
            data.pbLoadState.setVisibility(View.GONE);
        if (error != null) {
            error.printStackTrace();
            new CheckInternetAvailability(data.activity, new GetStateDataListener(data));
        }
    }

    public static void handleInternetResult(GetStateData data, boolean isInternetAvailable) {
        // true picks error_msg_timeout and false picks msg_no_internet; both dialogs offer a
        // retry.
        String msg = data.activity.getResources().getString(isInternetAvailable ? R.string.error_msg_timeout : R.string.msg_no_internet);
        UDF.showNetworkErrorSweetDialog(msg, data.activity, new GetStateDataListener(data));
    }

    public static void handleConfirm(GetStateData data, SweetAlertDialog dialog) {
        dialog.dismiss();
        // getState shows the progress bar again before it resends the request.
        data.getState();
    }

    public void getState() {
        if (pbLoadState != null)
            pbLoadState.setVisibility(View.VISIBLE);
        final String url = URLs.getStateList;
        // A fresh queue is built per call and stopped in both callbacks once its single request
        // completes.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    // Replies go through ApiResponseListener with type 26 rather than straight to
                    // handleResponse, while errors go to GetStateDataListener.
                    new ApiResponseListener(this, url, 26).onResponse(response);
                    requestQueue.stop();
                }, error -> {
                    new GetStateDataListener(this).onErrorResponse(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return ScreenHelpers.loggedBodyBytes(":", UDF.commonParametersForJson(activity, true, true).toString(), "RequestBody");
            }
        });
    }

    public interface GetStateList {
        void onGetStateList(GetStateResponseEntity getStateResponseEntity);
    }
}
