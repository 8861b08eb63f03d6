/*
 * Bridges a SweetAlert button click, a Volley error and an internet check result for one
 * GetStateData instance to its static handlers, passing the dialog, error or availability flag
 * unchanged.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GetStateDataListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, CheckInternetAvailability.OnInternetCheck {
    public final GetStateData data;

    public GetStateDataListener(GetStateData data) {
        this.data = data;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        GetStateData.handleConfirm(data, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GetStateData.handleError(data, error);
    }

    @Override
    public void onInternetCheckResult(boolean isFine) {
        GetStateData.handleInternetResult(data, isFine);
    }
}
