/*
 * Serves three callback roles for SellingDetailsActivity: a launched activity's result, an
 * alert-dialog button press and a Volley error. Each is forwarded to a static handler that takes
 * the activity as its first argument.
 */
package com.braritro.digitalgold.digigold;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SellingDetailsCallbacks implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener, ActivityResultCallback {
    public final int action;
    public final SellingDetailsActivity activity;

    public SellingDetailsCallbacks(SellingDetailsActivity sellingDetailsActivity, int action) {
        this.action = action;
        this.activity = sellingDetailsActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Ignores the action number and casts the result to ActivityResult, so the launcher must
        // produce that type.
        SellingDetailsActivity.onLaunchedActivityResult(this.activity, (ActivityResult) obj);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Only 1 selects the confirm handler; every other value reaches the plain alert handler.
        switch (this.action) {
            case 1:
                SellingDetailsActivity.onConfirmDialogClick(this.activity, sweetAlertDialog);
                return;
            default:
                SellingDetailsActivity.onAlertDialogClick(this.activity, sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Only 0 is a selling-details load failure; every other value is handled as a sell-request
        // failure.
        switch (this.action) {
            case 0:
                SellingDetailsActivity.onSellingDetailsError(this.activity, volleyError);
                return;
            default:
                SellingDetailsActivity.onSellRequestError(this.activity, volleyError);
                return;
        }
    }
}
