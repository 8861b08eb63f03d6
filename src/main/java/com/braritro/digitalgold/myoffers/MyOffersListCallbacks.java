/*
 * Receives the Volley success and error callbacks for the offer list request and the retry click
 * of its no-connection dialog. It forwards each to the matching static dispatch method on
 * MyOffersListActivity, which passes it on to the activity's private handlers. It holds only the
 * activity it was built with.
 */
package com.braritro.digitalgold.myoffers;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Single callback instance for Offer-list data loading (fetch, retry).
 */
public final class MyOffersListCallbacks implements Response.Listener<String>, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {

    public final MyOffersListActivity activity;

    public MyOffersListCallbacks(MyOffersListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        MyOffersListActivity.dispatchResponse(activity, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyOffersListActivity.dispatchError(activity, error);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        MyOffersListActivity.dispatchDialogClick(activity, sweetAlertDialog);
    }
}
