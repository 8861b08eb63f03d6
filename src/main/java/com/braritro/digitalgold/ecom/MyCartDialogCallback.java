/*
 * Keeps the three strings of a parameterised cart request. A Volley error and the retry tap on its
 * error dialog then both call EcomMyCartActivity with those same three values.
 */
package com.braritro.digitalgold.ecom;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MyCartDialogCallback implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final String secondText;
    public final String firstText;
    public final String thirdText;
    public final EcomMyCartActivity activity;

    public MyCartDialogCallback(final EcomMyCartActivity activity, final String firstText, final String secondText, final String thirdText) {
        this.activity = activity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        // Both handlers receive the strings in constructor order: first, second, third.
        EcomMyCartActivity.onCartRequestWithParamsError(this.activity, this.firstText, this.secondText, this.thirdText, volleyError);
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        EcomMyCartActivity.onCartRequestWithParamsRetryClick(this.activity, this.firstText, this.secondText, this.thirdText, sweetAlertDialog);
    }
}
