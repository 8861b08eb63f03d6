/*
 * Bridges a SweetAlert button click, a Volley error and an internet check result for one
 * GetMyProfile instance to its static handlers. The clicked dialog, the error or the availability
 * flag is passed through unchanged with the captured profile.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GetMyProfileListener
        implements
        Response.ErrorListener,
        SweetAlertDialog.OnSweetClickListener,
        CheckInternetAvailability.OnInternetCheck {

    public final GetMyProfile profile;

    public GetMyProfileListener(GetMyProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        GetMyProfile.handleConfirm(profile, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        GetMyProfile.handleError(profile, error);
    }

    @Override
    public void onInternetCheckResult(boolean isFine) {
        GetMyProfile.handleInternetResult(profile, isFine);
    }
}
