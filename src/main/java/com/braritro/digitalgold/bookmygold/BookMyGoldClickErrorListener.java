/*
 * Routes Volley errors and SweetAlert clicks for BookMyGoldActivity's get-data and validate
 * requests to the right handler, by the kind fixed at construction. One instance can be both a
 * request's error listener and a dialog's retry button.
 */
package com.braritro.digitalgold.bookmygold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BookMyGoldClickErrorListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final int kind;
    public final com.braritro.digitalgold.bookmygold.BookMyGoldActivity activity;

    public BookMyGoldClickErrorListener(com.braritro.digitalgold.bookmygold.BookMyGoldActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // Only kind 1 is a validation error; 0 and every other value count as a data-load error.
        switch (this.kind) {
            case 1:
                this.activity.onValidateBookMyGoldError(volleyError);
                return;
            default:
                this.activity.onGetBookMyGoldDataError(volleyError);
                return;
        }
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Here the split is on 0 instead: kind 0 retries the data load and any other value retries
        // validation. Kind 0 therefore pairs a data error with a data retry, and kind 1 pairs a
        // validation error with a validation retry.
        switch (this.kind) {
            case 0:
                this.activity.retryGetBookMyGoldData(sweetAlertDialog);
                return;
            default:
                this.activity.retryValidateBookMyGold(sweetAlertDialog);
                return;
        }
    }
}
