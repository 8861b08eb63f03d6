/*
 * Casts each Volley success body to String and passes it, with the stored URL, to
 * BookMyGoldHomeActivity.
 */
package com.braritro.digitalgold.bookmygold;

import com.android.volley.Response;

/**
 * Volley success callback for BookMyGoldHomeActivity. The URL is fixed per instance.
 */
public final class HomeTextResponseListener implements Response.Listener {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.BookMyGoldHomeActivity activity;
    public final String url;

    public HomeTextResponseListener(com.braritro.digitalgold.bookmygold.BookMyGoldHomeActivity activity, String url, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String responseText = (String) response;
        // Kind 0 is the book-my-gold data response. Every other value is the benefits terms
        // response, whose error counterpart, invokeBenefitsTncError, is reached through
        // HomeActivityClickErrorEvictionListener.
        switch (this.kind) {
            case 0:
                this.activity.invokeBookMyGoldDataResponse(this.url, responseText);
                return;
            default:
                this.activity.invokeBenefitsTncResponse(this.url, responseText);
                return;
        }
    }
}
