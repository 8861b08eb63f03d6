/*
 * Routes a successful response body of RedeemMyJewellPointsActivity to one of two handlers,
 * carrying along a string fixed at construction.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import com.android.volley.Response;

public final class RedeemJewellPointsResponseListener implements Response.Listener {
    public final int action;
    public final RedeemMyJewellPointsActivity activity;
    public final String url;

    public RedeemJewellPointsResponseListener(RedeemMyJewellPointsActivity redeemMyJewellPointsActivity, String url, int action) {
        this.action = action;
        this.activity = redeemMyJewellPointsActivity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast requires a String response body, and any other type throws a ClassCastException
        // here.
        String responseText = (String) response;
        // Action 0 handles the verify-code response, and every other value handles the
        // redeem-status response.
        switch (action) {
            case 0:
                this.activity.onVerifyCodeResponse(this.url, responseText);
                return;
            default:
                this.activity.onRedeemStatusResponse(this.url, responseText);
                return;
        }
    }
}
