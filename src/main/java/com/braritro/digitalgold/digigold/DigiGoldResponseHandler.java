/*
 * Routes successful Volley string responses to one of two DigiGoldActivity methods, chosen by a
 * type code set once in the constructor.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

/**
 * Volley success listener passing the response and the captured URL to DigiGoldActivity.
 */
public final class DigiGoldResponseHandler implements Response.Listener<String> {

    /**
     * 0 selects onDigiGoldResponse; any other value, not just 1, selects onFaqResponse.
     */
    public final int type;
    public final DigiGoldActivity activity;
    public final String url;

    public DigiGoldResponseHandler(DigiGoldActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        switch (type) {
            case 0:
                activity.onDigiGoldResponse(url, response);
                break;
            default:
                activity.onFaqResponse(url, response);
                break;
        }
    }
}
