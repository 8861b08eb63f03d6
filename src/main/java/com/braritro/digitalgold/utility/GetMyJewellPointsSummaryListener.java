/*
 * Sends a SweetAlert button click or a Volley error for one GetMyJewellPointsSummary request to
 * that class's static handleConfirm and handleError, passing the dialog or error as received.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GetMyJewellPointsSummaryListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final GetMyJewellPointsSummary summary;

    public GetMyJewellPointsSummaryListener(GetMyJewellPointsSummary summary) {
        this.summary = summary;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        GetMyJewellPointsSummary.handleConfirm(summary, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GetMyJewellPointsSummary.handleError(summary, error);
    }
}
