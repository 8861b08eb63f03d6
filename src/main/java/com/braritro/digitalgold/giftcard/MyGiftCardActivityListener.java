/*
 * Multi-role callback for MyGiftCardActivity: one instance can act as an activity-result callback,
 * a SweetAlert click listener and a Volley error listener. Results always go to a single handler
 * whatever the code. (The my-gift-cards list request handles its reply and error inline, so the
 * success role and the error default are left out: see the README.) Clicks and errors are
 * dispatched by the code through separate tables. An instance built with a code for one role
 * therefore lands on the default branch of the other table if used there.
 */
package com.braritro.digitalgold.giftcard;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MyGiftCardActivityListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, ActivityResultCallback {
    public final int type;
    public final MyGiftCardActivity activity;

    public MyGiftCardActivityListener(MyGiftCardActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The code is ignored here. The cast requires registration with a contract that yields
        // ActivityResult.
        this.activity.invokeActivityResult((ActivityResult) obj);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Codes 0, 1, 2, 7 and 8 select the first five click handlers. Codes 3 to 6 and every
        // other value select the sixth.
        switch (this.type) {
            case 0:
                this.activity.invokeMyGiftCardRetry(sweetAlertDialog);
                return;
            case 1:
                this.activity.invokeRedeemStatusRetry(sweetAlertDialog);
                return;
            case 2:
                this.activity.invokeRedeemStatusHide(sweetAlertDialog);
                return;
            case 7:
                this.activity.invokeRedeemStatusOkClick(sweetAlertDialog);
                return;
            case 8:
                this.activity.invokeValidateRedeemRetry(sweetAlertDialog);
                return;
            default:
                this.activity.invokeRedeemRetry(sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Codes 3, 4 and 6 select the three error handlers; every other value does nothing.
        switch (this.type) {
            case 3:
                this.activity.invokeRedeemStatusError(volleyError);
                return;
            case 4:
                this.activity.invokeValidateRedeemError(volleyError);
                return;
            case 6:
                this.activity.invokeRedeemError(volleyError);
                return;
        }
    }
}
