/*
 * Holds the arguments of one pin-code delivery check. Both a Volley error and a tap on the retry
 * dialog call CheckPinCodeForDelivery with the same delivery object, list, pin code and entity id.
 */
package com.braritro.digitalgold.ecom;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

public final class PinCodeErrorListener implements Response.ErrorListener, SweetAlertDialog.OnSweetClickListener {
    /**
     * Kept as a raw ArrayList and passed unchanged to both static handlers.
     */
    public final ArrayList list;
    public final long entityId;
    public final String pinCode;
    public final CheckPinCodeForDelivery delivery;

    public PinCodeErrorListener(final CheckPinCodeForDelivery delivery, final ArrayList list, final String pinCode, final long entityId) {
        this.delivery = delivery;
        this.list = list;
        this.pinCode = pinCode;
        this.entityId = entityId;
    }

    @Override
    public void onClick(final SweetAlertDialog sweetAlertDialog) {
        this.delivery.retryAfterDialog(this.list, this.pinCode, this.entityId, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(final VolleyError volleyError) {
        this.delivery.handleProceedError(this.list, this.pinCode, this.entityId, volleyError);
    }
}
