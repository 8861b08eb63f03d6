/*
 * Dispatches successful Volley responses for DigiGoldSIPActivity to one of three processors by a
 * type code, forwarding the stored URL with the response body.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

public final class DigiGoldSipResponseHandler implements Response.Listener<String> {

    /**
     * 0 selects processBuyDataResponse, 1 selects processValidateResponse, and any other value
     * selects processUseTNCResponse.
     */
    public final int type;
    public final DigiGoldSIPActivity activity;
    public final String url;

    public DigiGoldSipResponseHandler(DigiGoldSIPActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        switch (type) {
            case 0:
                activity.processBuyDataResponse(url, response);
                break;
            case 1:
                activity.processValidateResponse(url, response);
                break;
            default:
                activity.processUseTNCResponse(url, response);
                break;
        }
    }
}
