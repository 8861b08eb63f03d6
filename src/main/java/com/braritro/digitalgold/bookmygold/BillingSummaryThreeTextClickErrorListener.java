/*
 * Binds a payment id, order id and signature to the payment-status handling of
 * BookMyGoldBillingSummaryActivity. A failed status request and a retry tap on a dialog both
 * receive the same three values. Unlike the kind-based listeners here, each callback has a single
 * fixed target.
 */
package com.braritro.digitalgold.bookmygold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BillingSummaryThreeTextClickErrorListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity;
    /**
     * All three strings go unchanged, in this order, to both handlers; neither callback reads or
     * checks them.
     */
    public final String paymentId;
    public final String orderId;
    public final String signature;

    public BillingSummaryThreeTextClickErrorListener(com.braritro.digitalgold.bookmygold.BookMyGoldBillingSummaryActivity activity, String paymentId, String orderId, String signature) {
        this.activity = activity;
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.onPaymentStatusError(this.paymentId, this.orderId, this.signature, volleyError);
    }

    @Override // cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.onPaymentStatusRetryConfirmed(this.paymentId, this.orderId, this.signature, sweetAlertDialog);
    }
}
