/*
 * Forwards SweetAlert clicks, Volley errors and Volley String responses from the wish-list screen
 * to static methods of EcomProductWishListActivity, along with the activity bound at construction.
 * The type affects only clicks.
 */
package com.braritro.digitalgold.ecom;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProductWishListListener implements SweetAlertDialog.OnSweetClickListener, Response.Listener, Response.ErrorListener {

    public final EcomProductWishListActivity activity;
    public final int type;

    public ProductWishListListener(EcomProductWishListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Type 0 reaches M; every other value, not only 1, reaches L.
        switch (type) {
            case 0:
                activity.reloadBannerListFromDialog(sweetAlertDialog);
                break;
            default:
                activity.closeWishlistAfterDialog(sweetAlertDialog);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showBannerListError(error);
    }

    @Override
    public void onResponse(Object response) {
        // The response must be a String or the cast throws ClassCastException.
        activity.parseBannerListResponse((String) response);
    }
}
