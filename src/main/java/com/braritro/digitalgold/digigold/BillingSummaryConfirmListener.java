package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Captures the payment id, order id and signature or checksum hash, so the retry button and the error path
 * hand identical values to the payment-status handlers.
 */
public final class BillingSummaryConfirmListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final String paymentId;
    public final String orderId;
    public final String signatureOrChecksumHash;
    public final BillingSummaryActivity activity;

    /**
     * Arguments are payment id, order id and signature or checksum hash, in that order. Swapped arguments
     * reach the handlers swapped.
     */
    public BillingSummaryConfirmListener(BillingSummaryActivity billingSummaryActivity, String paymentId, String orderId, String signatureOrChecksumHash) {
        this.activity = billingSummaryActivity;
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signatureOrChecksumHash = signatureOrChecksumHash;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.retryPaymentStatus(this.paymentId, this.orderId, this.signatureOrChecksumHash, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.onPaymentStatusError(this.paymentId, this.orderId, this.signatureOrChecksumHash, volleyError);
    }
}
