/*
 * Forwards dialog taps and Volley errors from EcomAddNewAddressActivity to that activity's static
 * handlers. For taps, mode 0 calls onAddAddressDialogClick and any other value calls
 * onAddAddressRetryClick. Errors always go to onAddAddressError, whatever the mode.
 */
package com.braritro.digitalgold.ecom;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddressDialogListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    /**
     * Read only by onClick; onErrorResponse ignores it.
     */
    public final int mode;
    public final EcomAddNewAddressActivity activity;
    public AddressDialogListener(final EcomAddNewAddressActivity activity, final int mode) {
        this.mode=mode;
        this.activity = activity;
    }
    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        switch (this.mode) {
            default: {
                this.activity.confirmRetryAddress(sweetAlertDialog);
                break;
            }
            case 0: {
                this.activity.proceedToCheckPinCodeForNextOrder(sweetAlertDialog);
                break;
            }
        }
    }
    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.activity.handleAddressError(volleyError);
    }
}
