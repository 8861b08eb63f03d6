/*
 * Routes a Volley string response back to BuyDigiGoldActivity. The type code fixed at construction
 * picks the callback, and the URL captured when the request was built is passed along with the
 * body.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

/**
 * Volley success listener forwarding the response and the captured URL to BuyDigiGoldActivity.
 */
public final class BuyDigiGoldResponseHandler implements Response.Listener<String> {

    /**
     * 0 sends the response to onBuyDigiGoldDataResponse; any other value sends it to
     * onValidateDigiGoldBuyResponse.
     */
    public final int type;
    public final BuyDigiGoldActivity activity;
    public final String url;

    public BuyDigiGoldResponseHandler(BuyDigiGoldActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        switch (type) {
            case 0:
                activity.onBuyDigiGoldDataResponse(url, response);
                break;
            default:
                activity.onValidateDigiGoldBuyResponse(url, response);
                break;
        }
    }
}
