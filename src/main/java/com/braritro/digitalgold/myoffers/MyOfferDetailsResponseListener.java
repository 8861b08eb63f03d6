package com.braritro.digitalgold.myoffers;

import com.android.volley.Response;

/**
 * Single callback instance for successful responses across MyOfferDetails flows.
 */
public final class MyOfferDetailsResponseListener implements Response.Listener<String> {

    public final MyOfferDetailsActivity activity;
    public final String url;
    public final int mode;

    /**
     * mode picks the handler: 0 for TnC, 1 for validate code, 2 for redeem status, and any other
     * value for redeem code. The URL is passed unchanged to whichever handler runs.
     */
    public MyOfferDetailsResponseListener(MyOfferDetailsActivity activity, String url, int mode) {
        this.activity = activity;
        this.url = url;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 0:
                activity.onTnCResponse(url, response);
                break;
            case 1:
                activity.onValidateCodeResponse(url, response);
                break;
            case 2:
                activity.onRedeemStatusResponse(url, response);
                break;
            default:
                activity.onMyOfferDetailsResponse(url, response);
                break;
        }
    }
}
