/*
 * Captures three strings with GiftCardPaymentSummaryActivity so that a dialog click or a Volley
 * error is handled with those values. Both callbacks pass the strings in the same order (first,
 * second, third). Swapping them at construction would send them silently to the wrong handler
 * parameters.
 */
package com.braritro.digitalgold.giftcard;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PaymentSummaryStringsListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final GiftCardPaymentSummaryActivity activity;
    public final String paymentId;
    public final String orderId;
    /**
     * All three are fixed at construction, and none is checked for null here.
     */
    public final String signature;

    public PaymentSummaryStringsListener(GiftCardPaymentSummaryActivity activity, String paymentId, String orderId, String signature) {
        this.activity = activity;
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.paymentStatusRetryConfirmed(this.paymentId, this.orderId, this.signature, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.paymentStatusError(this.paymentId, this.orderId, this.signature, volleyError);
    }
}
