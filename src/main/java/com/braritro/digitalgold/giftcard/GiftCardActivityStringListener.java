/*
 * Volley success listener for GiftCardActivity. It passes the response string, plus a string
 * captured at construction, to one of three static handlers chosen by a code fixed when the
 * listener is built.
 */
package com.braritro.digitalgold.giftcard;

import com.android.volley.Response;

public final class GiftCardActivityStringListener implements Response.Listener {
    public final int type;
    public final GiftCardActivity activity;
    public final String url;

    public GiftCardActivityStringListener(GiftCardActivity activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object obj) {
        int type = this.type;
        // The cast assumes the request delivers a String; any other type throws ClassCastException
        // here, before a handler runs.
        String response = (String) obj;
        // Codes 0 and 1 pick the first and second handler. Every other value, negative or large,
        // falls to the third, so an unknown code is never rejected.
        switch (type) {
            case 0:
                this.activity.onGiftCardResponse(this.url, response);
                return;
            case 1:
                this.activity.onBenefitsResponse(this.url, response);
                return;
            default:
                this.activity.onValidateResponse(this.url, response);
                return;
        }
    }
}
