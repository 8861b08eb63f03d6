/*
 * Casts each Volley success response to String and forwards it, with the stored URL, to one of
 * BookMyGoldActivity's two response handlers.
 */
package com.braritro.digitalgold.bookmygold;

import com.android.volley.Response;

/**
 * Volley success callback for BookMyGoldActivity. The URL fixed at construction is handed to the
 * handler with each response.
 */
public final class BookMyGoldTextResponseListener implements Response.Listener {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.BookMyGoldActivity activity;
    public final String url;

    public BookMyGoldTextResponseListener(com.braritro.digitalgold.bookmygold.BookMyGoldActivity activity, String url, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // Throws ClassCastException if the request delivers anything but a String.
        String responseText = (String) response;
        // Kind 0 handles the validate response and every other value the data response.
        // BookMyGoldClickErrorListener's error switch uses 1 for validation, so a validate request
        // needs kind 0 here but kind 1 there.
        switch (this.kind) {
            case 0:
                this.activity.onValidateBookMyGoldResponse(this.url, responseText);
                return;
            default:
                this.activity.onBookMyGoldDataResponse(this.url, responseText);
                return;
        }
    }
}
