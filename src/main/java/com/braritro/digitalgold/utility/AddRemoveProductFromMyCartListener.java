/*
 * Adapts one cart add-or-remove request to Volley's error listener and to a SweetAlert button
 * click, replaying the captured product id, URL, position, checked state and view into
 * AddRemoveProductFromMyCart's static handlers. Because every argument is held here, the handler
 * gets back exactly the values the request was built with, and the caller need not keep them.
 */
package com.braritro.digitalgold.utility;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddRemoveProductFromMyCartListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {

    public final AddRemoveProductFromMyCart cart;
    public final long productId;
    public final String requestUrl;
    public final int position;
    public final boolean isChecked;
    public final View view;

    public AddRemoveProductFromMyCartListener(AddRemoveProductFromMyCart cart, long productId, String requestUrl, int position, boolean isChecked, View view) {
        this.cart = cart;
        this.productId = productId;
        this.requestUrl = requestUrl;
        this.position = position;
        this.isChecked = isChecked;
        this.view = view;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        AddRemoveProductFromMyCart.handleConfirm(cart, productId, requestUrl, position, isChecked, view, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AddRemoveProductFromMyCart.handleError(cart, productId, requestUrl, position, isChecked, view, error);
    }
}
