/*
 * One object serves three callback roles for EcomAddressListActivity: an activity result, a Volley
 * error and a dialog tap. Each is forwarded with the stored activity to its own static handler.
 */
package com.braritro.digitalgold.ecom;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddressListResultCallback implements ActivityResultCallback, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final EcomAddressListActivity activity;

    public AddressListResultCallback(final EcomAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final Object result) {
        // The interface is used raw, so the result arrives as Object; the cast throws
        // ClassCastException if it is anything other than an ActivityResult.
        this.activity.handleAddNewAddressResult((ActivityResult) result);
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        this.activity.dismissAndRetryAddressList(sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.handleAddressListError(volleyError);
    }
}
