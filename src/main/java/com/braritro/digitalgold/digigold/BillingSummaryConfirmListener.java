package com.braritro.digitalgold.digigold;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Captures the order id, transaction id and payment mode, so the retry button and the error path
 * hand identical values to the payment-status handlers.
 */
public final class BillingSummaryConfirmListener implements SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    public final String strOrderId;
    public final String strTransactionId;
    public final String strPaymentMode;
    public final BillingSummaryActivity activity;

    /**
     * Arguments are order id, transaction id and payment mode, in that order. Swapped arguments
     * reach the handlers swapped.
     */
    public BillingSummaryConfirmListener(BillingSummaryActivity billingSummaryActivity, String str, String str2, String str3) {
        this.activity = billingSummaryActivity;
        this.strOrderId = str;
        this.strTransactionId = str2;
        this.strPaymentMode = str3;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.retryPaymentStatus(this.strOrderId, this.strTransactionId, this.strPaymentMode, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.onPaymentStatusError(this.strOrderId, this.strTransactionId, this.strPaymentMode, volleyError);
    }
}
