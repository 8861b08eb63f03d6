/*
 * Routes successful Volley string responses to one of two LeaseGoldHomeActivity handlers, chosen
 * by a type code fixed when the request was set up.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

/**
 * Volley success listener for LeaseGoldHomeActivity, carrying the URL captured at construction.
 */
public final class LeaseGoldHomeResponseHandler implements Response.Listener<String> {

    /**
     * 0 selects handleFaqResponse and any other value selects handleLeaseGoldResponse. This is the
     * reverse of DigiGoldResponseHandler, where 0 is the non-FAQ path.
     */
    public final int type;
    public final LeaseGoldHomeActivity activity;
    public final String url;

    public LeaseGoldHomeResponseHandler(LeaseGoldHomeActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onResponse(String response) {
        switch (type) {
            case 0:
                activity.handleFaqResponse(url, response);
                break;
            default:
                activity.handleLeaseGoldResponse(url, response);
                break;
        }
    }
}
