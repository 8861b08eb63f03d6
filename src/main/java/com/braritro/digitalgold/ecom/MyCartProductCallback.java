/*
 * Ties a cart request to one EcomProductEntity, so its Volley error and dialog taps reach
 * EcomMyCartActivity with that product. Errors always go to onProductRequestError; mode affects
 * only the tap handler.
 */
package com.braritro.digitalgold.ecom;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braritro.digitalgold.entities.EcomProductEntity;

public final class MyCartProductCallback implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final int mode;
    public final EcomMyCartActivity activity;
    public final EcomProductEntity product;

    public MyCartProductCallback(final EcomMyCartActivity activity, final EcomProductEntity product, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        EcomMyCartActivity.onProductRequestError(this.activity, this.product, volleyError);
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        // Mode 1 is the confirmation to remove the product; any other mode retries the product
        // request.
        switch (this.mode) {
            default: {
                EcomMyCartActivity.onProductRetryClick(this.activity, this.product, sweetAlertDialog);
                break;
            }
            case 1: {
                EcomMyCartActivity.onRemoveProductConfirmClick(this.activity, this.product, sweetAlertDialog);
                break;
            }
        }
    }
}
