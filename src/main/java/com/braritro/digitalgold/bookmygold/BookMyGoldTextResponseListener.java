package com.braritro.digitalgold.bookmygold;

import com.android.volley.Response;

/**
 * Volley success callback for BookMyGoldActivity. The text fixed at construction is handed to the
 * handler with each response.
 */
public final class BookMyGoldTextResponseListener implements Response.Listener {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.BookMyGoldActivity activity;
    public final String text;

    public BookMyGoldTextResponseListener(com.braritro.digitalgold.bookmygold.BookMyGoldActivity activity, String text, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.text = text;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        int i = this.kind;
        // The response must be a String, as from a StringRequest. Any other type throws
        // ClassCastException here.
        String str = (String) obj;
        // Kind 0 is a validate response. Every other value is treated as a get-data response.
        switch (i) {
            case 0:
                this.activity.onValidateBookMyGoldResponse(this.text, str);
                return;
            default:
                this.activity.onBookMyGoldDataResponse(this.text, str);
                return;
        }
    }
}
