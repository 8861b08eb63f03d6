/*
 * Passes each Volley success body, cast to String, to one of three GoldSIPInvestmentActivity
 * handlers along with the URL captured at construction.
 */
package com.braritro.digitalgold.goldsip;

import com.android.volley.Response;

/**
 * Routes Volley responses to GoldSIPInvestmentActivity, passing the URL along unchanged.
 */
public final class GoldSIPInvestmentResponseListener implements Response.Listener {
    public final int type;
    public final GoldSIPInvestmentActivity activity;
    public final String url;

    public GoldSIPInvestmentResponseListener(GoldSIPInvestmentActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object response) {
        // Type 0 carries investment details and 1 plan benefits; any other value is taken as a
        // validate-details response.
        switch (type) {
            case 0:
                activity.onInvestmentDetailsResponse(url, (String) response);
                break;
            case 1:
                activity.onPlanBenefitsResponse(url, (String) response);
                break;
            default:
                activity.onValidateDetailsResponse(url, (String) response);
                break;
        }
    }
}
