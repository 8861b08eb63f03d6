/*
 * Forwards a SweetAlert button click or a Volley error for one GetCCAvenueRSA call to its static
 * handlers. The handler receives the captured id and both tags in the same order each time, plus
 * the dialog or the error.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GetCCAvenueRSAListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {

    public final GetCCAvenueRSA rsa;
    public final long id;
    public final String requestTag, secondaryTag;

    public GetCCAvenueRSAListener(GetCCAvenueRSA rsa, long id, String requestTag, String secondaryTag) {
        this.rsa = rsa;
        this.id = id;
        this.requestTag = requestTag;
        this.secondaryTag = secondaryTag;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        GetCCAvenueRSA.handleConfirm(rsa, id, requestTag, secondaryTag, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GetCCAvenueRSA.handleError(rsa, id, requestTag, secondaryTag, error);
    }
}
