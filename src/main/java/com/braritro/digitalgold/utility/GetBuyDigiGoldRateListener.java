/*
 * Routes the button click, success and error callbacks of one GetBuyDigiGoldRate request to its
 * static handlers, always passing the URL captured at construction along with the dialog,
 * error or response.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GetBuyDigiGoldRateListener implements SweetAlertDialog.OnSweetClickListener, Response.Listener, Response.ErrorListener {

    public final GetBuyDigiGoldRate rate;
    public final String url;

    public GetBuyDigiGoldRateListener(GetBuyDigiGoldRate rate, String url) {
        this.rate = rate;
        this.url = url;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        GetBuyDigiGoldRate.handleConfirm(rate, url, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GetBuyDigiGoldRate.handleError(rate, url, error);
    }

    @Override
    public void onResponse(Object response) {
        // The raw Response.Listener hands over an Object, so the request must deliver a String or
        // this cast throws ClassCastException.
        String string = (String) response;
        GetBuyDigiGoldRate.handleResponse(rate, url, string);
    }
}
