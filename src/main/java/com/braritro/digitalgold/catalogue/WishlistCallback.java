/*
 * Routes alert-dialog clicks and Volley delete-request results to static handlers on
 * CatalogWishlistActivity, so one object can serve as dialog listener, response listener and error
 * listener at once.
 */
package com.braritro.digitalgold.catalogue;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class WishlistCallback implements SweetAlertDialog.OnSweetClickListener, Response.Listener, Response.ErrorListener {

    public final CatalogWishlistActivity activity;
    public final int action;

    public WishlistCallback(CatalogWishlistActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Action 0 handles the error alert; any other value handles the delete confirmation.
        switch (this.action) {
            case 0: {
                CatalogWishlistActivity.onErrorResponseAlertClick(activity, dialog);
                return;
            }
            default:
                CatalogWishlistActivity.onConfirmDeleteAlertClick(activity, dialog);
        }

    }

    @Override
    public void onResponse(Object response) {
        CatalogWishlistActivity.onDeleteResponse(activity, (String) response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CatalogWishlistActivity.onDeleteError(activity, error);
    }
}
