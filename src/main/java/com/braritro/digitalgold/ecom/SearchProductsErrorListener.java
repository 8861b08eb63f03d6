/*
 * Handles Volley errors for the product search screen. It forwards the error, the bound activity
 * and the RequestQueue captured at construction to one of two static methods of
 * SearchEcomProductsActivity.
 */
package com.braritro.digitalgold.ecom;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SearchProductsErrorListener implements Response.ErrorListener {

    public final SearchEcomProductsActivity activity;
    public final int type;
    public final RequestQueue queue;

    public SearchProductsErrorListener(SearchEcomProductsActivity activity, RequestQueue queue, int type) {
        this.type = type;
        this.activity = activity;
        this.queue = queue;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Type 0 selects K and every other value selects a0. Both receive the stored queue exactly
        // as it was passed to the constructor.
        switch (type) {
            case 0:
                SearchEcomProductsActivity.K(activity, queue, error);
                break;
            default:
                SearchEcomProductsActivity.a0(activity, queue, error);
        }
    }
}
