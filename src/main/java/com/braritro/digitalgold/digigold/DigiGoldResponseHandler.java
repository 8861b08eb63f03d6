package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

/**
 * Volley success listener passing the response and the captured text to DigiGoldActivity.
 */
public final class DigiGoldResponseHandler implements Response.Listener<String> {

    public final int type;
    public final DigiGoldActivity activity;
    public final String text;

    public DigiGoldResponseHandler(DigiGoldActivity activity, String text, int type) {
        this.type = type;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onResponse(String response) {
        // Type 0 is the primary response; every other value goes to the secondary handler.
        switch (type) {
            case 0:
                activity.onDigiGoldResponse(text, response);
                break;
            default:
                activity.onFaqResponse(text, response);
                break;
        }
    }
}
