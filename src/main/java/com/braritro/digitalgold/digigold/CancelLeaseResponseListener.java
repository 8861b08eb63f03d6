/*
 * Volley listener of the cancel-lease request: hands the reply to
 * CancelDigiGoldLeaseActivity.onCancelLeaseResponse.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

/**
 * Keeps the activity and the URL given at construction and passes both, together with each reply
 * body, to the activity's static handler; it holds no other state.
 */
public final class CancelLeaseResponseListener implements Response.Listener<String> {
    private final CancelDigiGoldLeaseActivity activity;
    private final String url;

    public CancelLeaseResponseListener(CancelDigiGoldLeaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        CancelDigiGoldLeaseActivity.onCancelLeaseResponse(activity, url, response);
    }
}
