/*
 * Routes the Volley reply, the Volley error and the retry button of one WishListUpdateAPI request
 * back to its static handle methods.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class WishListUpdateCallback implements Response.Listener<String>, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final WishListUpdateAPI api;

    public WishListUpdateCallback(WishListUpdateAPI api) {
        this.api = api;
    }

    @Override
    public void onResponse(String response) {
        WishListUpdateAPI.handleResponse(api, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        WishListUpdateAPI.handleError(api, error);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        WishListUpdateAPI.handleConfirm(api, sweetAlertDialog);
    }
}
