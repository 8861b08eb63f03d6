/*
 * Keeps the three strings of a parameterised cart request. A Volley error and the retry tap on its
 * error dialog then both call EcomMyCartActivity with those same three values.
 */
package com.braritro.digitalgold.ecom;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MyCartDialogCallback implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final String orderId;
    public final String paymentId;
    public final String signature;
    public final EcomMyCartActivity activity;

    public MyCartDialogCallback(final EcomMyCartActivity activity, final String paymentId, final String orderId, final String signature) {
        this.activity = activity;
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // Both handlers receive the strings in constructor order: first, second, third.
        EcomMyCartActivity.onCartRequestWithParamsError(this.activity, this.paymentId, this.orderId, this.signature, volleyError);
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        EcomMyCartActivity.onCartRequestWithParamsRetryClick(this.activity, this.paymentId, this.orderId, this.signature, sweetAlertDialog);
    }
}
