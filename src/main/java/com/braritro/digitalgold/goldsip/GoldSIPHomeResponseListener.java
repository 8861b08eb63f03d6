/*
 * Delivers each Volley success body to the GoldSIPHomeActivity parser for one of its three loads,
 * together with the URL fixed at construction.
 */
package com.braritro.digitalgold.goldsip;

import com.android.volley.Response;

/**
 * Routes Volley responses to GoldSIPHomeActivity, passing the URL along unchanged.
 */
public final class GoldSIPHomeResponseListener implements Response.Listener {
    public final int type;
    public final GoldSIPHomeActivity activity;
    public final String url;

    public GoldSIPHomeResponseListener(GoldSIPHomeActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object response) {
        // Type 0 is parsed as gold SIP data, 1 as benefits; any other value goes to the FAQs
        // parser. The body must be a String for the cast to succeed.
        switch (type) {
            case 0:
                activity.parseGoldSipResponse(url, (String) response);
                break;
            case 1:
                activity.parseBenefitsResponse(url, (String) response);
                break;
            default:
                activity.parseFaqsResponse(url, (String) response);
                break;
        }
    }
}
