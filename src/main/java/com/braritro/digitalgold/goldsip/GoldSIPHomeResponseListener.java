package com.braritro.digitalgold.goldsip;

import com.android.volley.Response;

/**
 * Routes Volley responses to GoldSIPHomeActivity, passing value along unchanged.
 */
public final class GoldSIPHomeResponseListener implements Response.Listener {
    public final int type;
    public final GoldSIPHomeActivity activity;
    public final String value;

    public GoldSIPHomeResponseListener(GoldSIPHomeActivity activity, String value, int type) {
        this.type = type;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onResponse(Object response) {
        // Types 0 and 1 are home and plans. Any other type is handled as investments. A non-String
        // response throws ClassCastException.
        switch (type) {
            case 0:
                activity.parseGoldSipResponse(value, (String) response);
                break;
            case 1:
                activity.parseBenefitsResponse(value, (String) response);
                break;
            default:
                activity.parseFaqsResponse(value, (String) response);
                break;
        }
    }
}
