/*
 * Handles Volley success responses for the product search screen. It forwards the String body,
 * together with the query captured at construction, to one of two static methods of
 * SearchEcomProductsActivity.
 */
package com.braritro.digitalgold.ecom;

import com.android.volley.Response;

public final class SearchProductsResponseListener implements Response.Listener {

    public final SearchEcomProductsActivity activity;
    public final int type;
    public final String query;

    public SearchProductsResponseListener(SearchEcomProductsActivity activity, String query, int type) {
        this.type = type;
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onResponse(Object response) {
        // Type 0 goes to N and any other value to P; in both cases the stored query travels with
        // the response.
        switch (type) {
            case 0:
                SearchEcomProductsActivity.N(activity, query, (String) response);
                break;
            default:
                SearchEcomProductsActivity.P(activity, query, (String) response);
        }
    }
}
