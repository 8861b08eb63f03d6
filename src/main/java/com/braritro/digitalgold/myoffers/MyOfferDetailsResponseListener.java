package com.braritro.digitalgold.myoffers;

import com.android.volley.Response;

/**
 * Single callback instance for successful responses across MyOfferDetails flows.
 */
public final class MyOfferDetailsResponseListener implements Response.Listener<String> {

    public final MyOfferDetailsActivity activity;
    public final String extra;
    public final int mode;

    /**
     * mode picks the handler: 0 for TnC, 1 for validate code, 2 for redeem status, and any other
     * value for redeem code. extra is passed unchanged to whichever handler runs.
     */
    public MyOfferDetailsResponseListener(MyOfferDetailsActivity activity, String extra, int mode) {
        this.activity = activity;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 0:
                activity.onTnCResponse(extra, response);
                break;
            case 1:
                activity.onValidateCodeResponse(extra, response);
                break;
            case 2:
                activity.onRedeemStatusResponse(extra, response);
                break;
            default:
                activity.onMyOfferDetailsResponse(extra, response);
                break;
        }
    }
}
