/*
 * Dialog-tap and Volley-error callback for EcomProductDetailsActivity. For taps, mode 0 retries
 * add-to-cart, 1 retries loading the product details, and any other value goes to the cart. Errors
 * always go to onProductDetailsError.
 */
package com.braritro.digitalgold.ecom;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProductDetailsCallback implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    /**
     * Read only by onClick; the error path ignores it.
     */
    public final int mode;
    public final EcomProductDetailsActivity activity;

    public ProductDetailsCallback(final EcomProductDetailsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        switch (this.mode) {
            default: {
                this.activity.finishAfterCartDialogBody(sweetAlertDialog);
                break;
            }
            case 1: {
                sweetAlertDialog.dismiss();
                this.activity.getProductDetails();
                break;
            }
            case 0: {
                this.activity.finishAfterWishlistDialogBody(sweetAlertDialog);
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.handleProductDetailsErrorBody(volleyError);
    }
}
