package com.braritro.digitalgold.mydocuments;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Single callback instance for documents data loading (fetch, retry).
 */
public final class MyDocumentsCallbacks implements Response.Listener<String>, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {

    public final MyDocumentsActivity activity;

    /**
     * One instance can serve as the success listener, the error listener and the dialog click
     * listener. Each callback forwards to a static handler on MyDocumentsActivity, passing the
     * stored activity.
     */
    public MyDocumentsCallbacks(MyDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        MyDocumentsActivity.handleDocumentsResponse(activity, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        MyDocumentsActivity.handleDocumentsError(activity, error);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        MyDocumentsActivity.retryDocumentsList(activity, sweetAlertDialog);
    }
}
