package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

/**
 * Volley success listener for LeaseGoldHomeActivity, carrying the text captured at construction.
 */
public final class LeaseGoldHomeResponseHandler implements Response.Listener<String> {

    public final int type;
    public final LeaseGoldHomeActivity activity;
    public final String text;

    public LeaseGoldHomeResponseHandler(LeaseGoldHomeActivity activity, String text, int type) {
        this.type = type;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onResponse(String response) {
        // Type 0 is the FAQ response; every other value is treated as the lease response.
        switch (type) {
            case 0:
                activity.handleFaqResponse(text, response);
                break;
            default:
                activity.handleLeaseGoldResponse(text, response);
                break;
        }
    }
}
