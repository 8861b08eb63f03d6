/*
 * Carries an id and a View together with MyGiftCardActivity so that a dialog click or a Volley
 * error is handled for that item and view. Both callbacks forward all three values unchanged.
 */
package com.braritro.digitalgold.giftcard;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MyGiftCardViewListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    public final MyGiftCardActivity activity;
    public final long id;
    public final View view;

    public MyGiftCardViewListener(MyGiftCardActivity activity, long id, View view) {
        this.activity = activity;
        this.id = id;
        this.view = view;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.invokeValidateTransferRetry(this.id, this.view, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.invokeValidateTransferError(this.id, this.view, volleyError);
    }
}
