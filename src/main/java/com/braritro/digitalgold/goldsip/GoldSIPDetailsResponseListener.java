/*
 * Hands each Volley success body, cast to String, to a static GoldSIPDetailsActivity helper
 * together with the activity and the request URL.
 */
package com.braritro.digitalgold.goldsip;

import com.android.volley.Response;

/**
 * Routes Volley responses to GoldSIPDetailsActivity, passing the URL along unchanged.
 */
public final class GoldSIPDetailsResponseListener implements Response.Listener {
    public final int type;
    public final GoldSIPDetailsActivity activity;
    public final String url;

    public GoldSIPDetailsResponseListener(GoldSIPDetailsActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object response) {
        // Type 0 is the validate-code response; any other value, not just 1, is treated as a
        // redeem-status response.
        switch (type) {
            case 0:
                GoldSIPDetailsActivity.forwardValidateCodeResponse(activity, url, (String) response);
                break;
            default:
                GoldSIPDetailsActivity.forwardRedeemStatusResponse(activity, url, (String) response);
                break;
        }
    }
}
