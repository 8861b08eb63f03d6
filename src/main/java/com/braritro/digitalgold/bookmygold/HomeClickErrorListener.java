/*
 * Links the failure of BookMyGoldHomeActivity's data request, and the retry click on its error
 * dialog, back to the activity; the instance holds nothing but the activity. One instance can be
 * registered in both roles, so a failure and the following retry tap reach the matching pair of
 * handlers.
 */
package com.braritro.digitalgold.bookmygold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HomeClickErrorListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final com.braritro.digitalgold.bookmygold.BookMyGoldHomeActivity activity;

    public HomeClickErrorListener(com.braritro.digitalgold.bookmygold.BookMyGoldHomeActivity activity) {
        this.activity = activity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.invokeBookMyGoldDataError(volleyError);
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.retryBookMyGoldData(sweetAlertDialog);
    }
}
