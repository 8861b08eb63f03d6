/*
 * Forwards scroll events, alert-dialog clicks and Volley errors to static handlers on
 * CatalogueProductDetailsActivity. The action field picks the dialog handler, and the other
 * callbacks ignore it.
 */
package com.braritro.digitalgold.catalogue;

import androidx.core.widget.NestedScrollView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CatalogueDetailsCallbacks implements NestedScrollView.OnScrollChangeListener, SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {

    public final CatalogueProductDetailsActivity activity;
    public final int action;

    public CatalogueDetailsCallbacks(CatalogueProductDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        CatalogueProductDetailsActivity.onBannerScrollChanged(activity, view, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Here action 1 picks the error alert, and every other value, including 0, picks the
        // wishlist alert; this differs from the sibling callback classes.
        switch (this.action) {
            case 1: {
                CatalogueProductDetailsActivity.onRetryDialogDismissed(activity, dialog);
                return;
            }
            default:
                CatalogueProductDetailsActivity.onWishlistDialogDismissed(activity, dialog);
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CatalogueProductDetailsActivity.onProductDetailsError(activity, error);
    }
}
