/*
 * Binds one FGiftCardBillingSummaryActivity and three strings fixed at construction to a
 * SweetAlert button listener and a Volley error listener. The dialog click goes to
 * retryPaymentStatus and the request error to handlePaymentStatusError, and both receive the same
 * three strings.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BillingSummaryListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final FGiftCardBillingSummaryActivity activity;
    /**
     * The three strings are passed positionally in this order to both activity methods. Swapping
     * constructor arguments would swap what those methods receive.
     */
    public final String paymentId;
    public final String orderId;
    public final String signature;

    public BillingSummaryListener(FGiftCardBillingSummaryActivity fGiftCardBillingSummaryActivity, String paymentId, String orderId, String signature) {
        this.activity = fGiftCardBillingSummaryActivity;
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.retryPaymentStatusAction(this.paymentId, this.orderId, this.signature, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.onPaymentStatusErrorInternal(this.paymentId, this.orderId, this.signature, volleyError);
    }
}
