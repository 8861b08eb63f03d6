/*
 * Wraps one MyFGiftCardActivity as a SweetAlert button listener: a dialog click goes to
 * retryAfterDialogDismiss with that dialog. (Its Volley error role is left out: the list request
 * handles its error in an inline lambda, see the README.)
 */
package com.braritro.digitalgold.freedeemgiftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class RetryListener implements SweetAlertDialog.OnSweetClickListener {
    public final MyFGiftCardActivity activity;

    public RetryListener(MyFGiftCardActivity myFGiftCardActivity) {
        this.activity = myFGiftCardActivity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.retryAfterDialogDismiss(sweetAlertDialog);
    }
}
