/*
 * Delivers each Volley success body to EnableAutoPayActivity together with the URL captured when
 * the listener was built for that request.
 */
package com.braritro.digitalgold.goldsip;

import com.android.volley.Response;

/**
 * Routes Volley responses to EnableAutoPayActivity, passing the URL along unchanged.
 */
public final class EnableAutoPayResponseListener implements Response.Listener {
    public final int type;
    public final EnableAutoPayActivity activity;
    public final String url;

    public EnableAutoPayResponseListener(EnableAutoPayActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object response) {
        // Type 0 goes to the details handler; every other value goes to the enable handler. The
        // body is cast to String, so the request must deliver a String or the cast throws.
        switch (type) {
            case 0:
                activity.handleAutoPayDetailsResponse(url, (String) response);
                break;
            default:
                activity.handleEnableAutoPayResponse(url, (String) response);
                break;
        }
    }
}
