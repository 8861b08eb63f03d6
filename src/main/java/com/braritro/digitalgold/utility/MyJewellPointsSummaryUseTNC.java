/*
 * Fetches the jewell points how-to-use and terms content for one language and delivers it through
 * the activity's GetMyJewellPointsSummary callback, or null on failure.
 * getMyJewellPointsSummaryUseTNC stores the language id, shows the progress bar and posts the
 * shared request fields plus language_id. Replies go through the static handleResponse. Failures
 * go through handleError, which reports null and then either runs a connectivity check (timeouts
 * and lost connections) or shows the timeout message at once. The retry in handleInternetResult
 * reuses the stored language id, which each request sets before sending.
 */
package com.braritro.digitalgold.utility;

import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.entities.MyJewellPointsSummaryResponseEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the backend (URLs.getMyJewellPointsSummaryUseTNC) for the how-to-use and terms sections of
 * the jewell points in one language, showing the given progress bar meanwhile, and hands the reply
 * to the activity, which must implement GetMyJewellPointsSummary. A failed request reports null,
 * then offers a retry.
 */
public class MyJewellPointsSummaryUseTNC {
    private final CommonBaseActivity activity;
    private final ProgressBar progressBar;
    /**
     * Kept so that a retry from handleInternetResult resends the same language; it is overwritten
     * on every new request.
     */
    private long languageId;

    public MyJewellPointsSummaryUseTNC(CommonBaseActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    // Entry points used by ApiResponseListener and CallbackDispatcher.
    public static void handleResponse(MyJewellPointsSummaryUseTNC useTNC, String url, String response) {
        // parseResponse logs the reply and yields null when it cannot be parsed, so the activity
        // must accept a null entity here as well as after a network error.
        MyJewellPointsSummaryResponseEntity entity = UDF.parseResponse(url, response, MyJewellPointsSummaryResponseEntity.class);
        ((GetMyJewellPointsSummary) useTNC.activity).onGetMyJewellPointsSummary(entity);
    }

    public static void handleInternetResult(MyJewellPointsSummaryUseTNC useTNC, boolean isInternetAvailable) {
        // true selects the timeout text and false the no-internet text; the retry button on either
        // dialog sends the request again with the stored language id.
        String msg = useTNC.activity.getResources().getString(isInternetAvailable ? R.string.error_msg_timeout : R.string.msg_no_internet);
        UDF.showNetworkErrorSweetDialog(msg, useTNC.activity, dialog -> {
            dialog.dismiss();
            useTNC.getMyJewellPointsSummaryUseTNC(useTNC.languageId);
        });
    }

    private void handleError(VolleyError error) {
        // The activity is told of the failure with a null entity before any dialog appears,
        // whatever the kind of error.
        error.printStackTrace();
        ((GetMyJewellPointsSummary) activity).onGetMyJewellPointsSummary(null);
        // Only timeouts and lost connections start a check through CheckInternetAvailability with
        // a CallbackDispatcher for this object; any other error skips the check and shows the
        // timeout message with a retry straight away.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            new CheckInternetAvailability(activity, new CallbackDispatcher(this, 1));
        } else {
            handleInternetResult(this, true);
        }
    }

    public void getMyJewellPointsSummaryUseTNC(long languageId) {
        this.languageId = languageId;
        CommonBaseActivity.showProgressBar(progressBar);
        final String url = URLs.getMyJewellPointsSummaryUseTNC;
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> {
                    handleResponse(this, url, response);
                    requestQueue.stop();
                }, error -> {
                    handleError(error);
                    requestQueue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
                try {
                    // A JSONException is only printed, so the request would still go out with the
                    // shared fields but without language_id.
                    jsonObject.put("language_id", languageId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    public interface GetMyJewellPointsSummary {
        void onGetMyJewellPointsSummary(MyJewellPointsSummaryResponseEntity myJewellPointsSummaryResponseEntity);
    }
}
