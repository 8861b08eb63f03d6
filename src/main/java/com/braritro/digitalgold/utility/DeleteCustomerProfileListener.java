/*
 * Forwards a SweetAlert button click and a Volley error for one DeleteCustomerProfile to its
 * static handleConfirm and handleError, passing the clicked dialog or the error unchanged along
 * with the captured profile.
 */
package com.braritro.digitalgold.utility;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DeleteCustomerProfileListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {

    public final DeleteCustomerProfile profile;

    public DeleteCustomerProfileListener(DeleteCustomerProfile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        DeleteCustomerProfile.handleConfirm(profile, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        DeleteCustomerProfile.handleError(profile, error);
    }
}
