package com.braritro.digitalgold.goldsip;

import com.android.volley.Response;

/**
 * Routes Volley responses to GoldSIPInvestmentActivity, passing value along unchanged.
 */
public final class GoldSIPInvestmentResponseListener implements Response.Listener {
    public final int type;
    public final GoldSIPInvestmentActivity activity;
    public final String value;

    public GoldSIPInvestmentResponseListener(GoldSIPInvestmentActivity activity, String value, int type) {
        this.type = type;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onResponse(Object response) {
        // Types 0 and 1 are details and plans. Any other type is handled as start-SIP. A
        // non-String response throws ClassCastException.
        switch (type) {
            case 0:
                activity.onInvestmentDetailsResponse(value, (String) response);
                break;
            case 1:
                activity.onPlanBenefitsResponse(value, (String) response);
                break;
            default:
                activity.onValidateDetailsResponse(value, (String) response);
                break;
        }
    }
}
