/*
 * Passes SweetAlert clicks, Volley errors and Volley String responses from the product search
 * screen to static methods of SearchEcomProductsActivity, along with the bound activity. The type
 * chosen at construction selects among five click handlers and is ignored by the two network
 * callbacks.
 */
package com.braritro.digitalgold.ecom;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SearchProductsListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener, Response.Listener {

    public final SearchEcomProductsActivity activity;
    public final int type;

    public SearchProductsListener(SearchEcomProductsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // There is no case 0. Types 1 to 4 map to S, O, Q and V, while 0, negatives and anything
        // above 4 go to X.
        switch (type) {
            case 1:
                SearchEcomProductsActivity.S(activity, sweetAlertDialog);
                break;
            case 2:
                SearchEcomProductsActivity.O(activity, sweetAlertDialog);
                break;
            case 3:
                SearchEcomProductsActivity.Q(activity, sweetAlertDialog);
                break;
            case 4:
                SearchEcomProductsActivity.V(activity, sweetAlertDialog);
                break;
            default:
                SearchEcomProductsActivity.X(activity, sweetAlertDialog);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        SearchEcomProductsActivity.U(activity, error);
    }

    @Override
    public void onResponse(Object response) {
        // Assumes a String body; a different response type throws ClassCastException.
        SearchEcomProductsActivity.W(activity, (String) response);
    }
}
