/*
 * Records which address id and list position an address action concerned. The action's Volley
 * error and the retry tap on its error dialog then both reach EcomAddressListActivity with that
 * same pair. All three values are final and fixed at construction.
 */
package com.braritro.digitalgold.ecom;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddressListActionCallback implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final long addressId;
    public final int position;
    public final EcomAddressListActivity activity;

    public AddressListActionCallback(final EcomAddressListActivity activity, final long addressId, final int position) {
        this.activity = activity;
        this.addressId = addressId;
        this.position = position;
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.handleDeleteAddressError(this.addressId, this.position, volleyError);
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        this.activity.dismissAndRetryDelete(this.addressId, this.position, sweetAlertDialog);
    }
}
