/*
 * Hands the text body of a successful Volley request, with the URL given at construction, to a
 * static SellingDetailsActivity handler: action 0 goes to the selling-details response, any other
 * value to the sell-request response.
 */
package com.braritro.digitalgold.digigold;

import com.android.volley.Response;

public final class SellingDetailsResponseListener implements Response.Listener {
    public final int action;
    public final SellingDetailsActivity activity;
    public final String url;

    public SellingDetailsResponseListener(SellingDetailsActivity sellingDetailsActivity, String url, int action) {
        this.action = action;
        this.activity = sellingDetailsActivity;
        this.url = url;
    }

    @Override
    public final void onResponse(Object response) {
        // Requires a String response; any other type throws ClassCastException.
        String responseText = (String) response;
        switch (action) {
            case 0:
                SellingDetailsActivity.onSellingDetailsResponse(this.activity, this.url, responseText);
                return;
            default:
                SellingDetailsActivity.onSellRequestResponse(this.activity, this.url, responseText);
                return;
        }
    }
}
