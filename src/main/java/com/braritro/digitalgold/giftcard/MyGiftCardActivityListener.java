/*
 * Multi-role callback for MyGiftCardActivity: one instance can act as an activity-result callback,
 * a SweetAlert click listener, a Volley error listener and a Volley success listener. Results and
 * successful responses always go to a single handler whatever the code. Clicks and errors are
 * dispatched by the code through separate tables. An instance built with a code for one role
 * therefore lands on the default branch of the other table if used there.
 */
package com.braritro.digitalgold.giftcard;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class MyGiftCardActivityListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener, ActivityResultCallback, Response.Listener {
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
        MyGiftCardActivity.handleActivityResult(this.activity, (ActivityResult) obj);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Codes 0, 1, 2, 7 and 8 select the first five click handlers. Codes 3 to 6 and every
        // other value select the sixth.
        switch (this.type) {
            case 0:
                MyGiftCardActivity.onFirstDialogClick(this.activity, sweetAlertDialog);
                return;
            case 1:
                MyGiftCardActivity.onSecondDialogClick(this.activity, sweetAlertDialog);
                return;
            case 2:
                MyGiftCardActivity.onThirdDialogClick(this.activity, sweetAlertDialog);
                return;
            case 7:
                MyGiftCardActivity.onFourthDialogClick(this.activity, sweetAlertDialog);
                return;
            case 8:
                MyGiftCardActivity.onFifthDialogClick(this.activity, sweetAlertDialog);
                return;
            default:
                MyGiftCardActivity.onSixthDialogClick(this.activity, sweetAlertDialog);
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Codes 3, 4 and 6 select the first three error handlers; 5 and every other value select
        // the fourth. Code 5 therefore has no branch of its own in either table.
        switch (this.type) {
            case 3:
                MyGiftCardActivity.onFirstRequestError(this.activity, volleyError);
                return;
            case 4:
                MyGiftCardActivity.onSecondRequestError(this.activity, volleyError);
                return;
            case 6:
                MyGiftCardActivity.onThirdRequestError(this.activity, volleyError);
                return;
            default:
                MyGiftCardActivity.onFourthRequestError(this.activity, volleyError);
                return;
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The code is ignored here too, and the cast assumes the request delivers a String.
        MyGiftCardActivity.handleResponse(this.activity, (String) obj);
    }
}
