/*
 * Forwards the documents list request's Volley success and error callbacks, and the retry click of
 * a SweetAlert dialog, to the handler methods of the MyDocumentsActivity it was built with. One
 * instance can serve as all three listeners, since it keeps no state besides that activity.
 */
package com.braritro.digitalgold.mydocuments;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Single callback instance for documents data loading (fetch, retry).
 */
public final class MyDocumentsCallbacks implements Response.Listener<String>, Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {

    public final MyDocumentsActivity activity;

    public MyDocumentsCallbacks(MyDocumentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.handleDocumentsResponse(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.handleDocumentsError(error);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.retryDocumentsList(sweetAlertDialog);
    }
}
