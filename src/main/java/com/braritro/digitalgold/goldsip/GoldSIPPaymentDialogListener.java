/*
 * Carries one payment's paymentId, orderId and signature, so that both a failed payment-status
 * request and a retry click on a SweetAlertDialog reach GoldSIPPaymentSummaryActivity with the
 * same three values. The error goes to handlePaymentStatusError; the click goes to
 * retryPaymentStatus along with the clicked dialog.
 */
package com.braritro.digitalgold.goldsip;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GoldSIPPaymentDialogListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final GoldSIPPaymentSummaryActivity activity;
    public final String paymentId;
    public final String orderId;
    public final String signature;

    public GoldSIPPaymentDialogListener(GoldSIPPaymentSummaryActivity activity, String paymentId, String orderId, String signature) {
        this.activity = activity;
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.handlePaymentStatusError(paymentId, orderId, signature, volleyError);
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.retryPaymentStatus(paymentId, orderId, signature, sweetAlertDialog);
    }

}
