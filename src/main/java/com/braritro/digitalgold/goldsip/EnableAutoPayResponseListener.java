package com.braritro.digitalgold.goldsip;

import com.android.volley.Response;

/**
 * Routes Volley responses to EnableAutoPayActivity, passing value along unchanged.
 */
public final class EnableAutoPayResponseListener implements Response.Listener {
    public final int type;
    public final EnableAutoPayActivity activity;
    public final String value;

    public EnableAutoPayResponseListener(EnableAutoPayActivity activity, String value, int type) {
        this.type = type;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onResponse(Object response) {
        // Type 0 is the details response and all others the enable response. The response must be
        // a String, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                activity.handleAutoPayDetailsResponse(value, (String) response);
                break;
            default:
                activity.handleEnableAutoPayResponse(value, (String) response);
                break;
        }
    }
}
