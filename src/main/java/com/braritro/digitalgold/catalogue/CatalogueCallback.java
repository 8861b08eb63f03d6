/*
 * Routes alert-dialog clicks and Volley product-list results to static handlers on
 * CatalogueActivity, so one object can act as dialog, response and error listener.
 */
package com.braritro.digitalgold.catalogue;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CatalogueCallback implements SweetAlertDialog.OnSweetClickListener, Response.Listener, Response.ErrorListener {

    public final CatalogueActivity activity;
    public final int action;

    public CatalogueCallback(CatalogueActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Action 0 goes to the error alert handler; any other value goes to the wishlist alert
        // handler.
        switch(this.action) {
            case 0: {
                activity.retryProductList(dialog);
                return;
            }
            default:
                activity.finishAfterWishlistDialog(dialog);
        }

    }

    @Override
    public void onResponse(Object response) {
        activity.handleProductListResponse((String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleProductListError(error);
    }
}
