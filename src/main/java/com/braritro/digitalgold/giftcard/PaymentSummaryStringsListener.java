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
    public final String first;
    public final String second;
    /**
     * All three are fixed at construction, and none is checked for null here.
     */
    public final String third;

    public PaymentSummaryStringsListener(GiftCardPaymentSummaryActivity activity, String first, String second, String third) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        this.activity.paymentStatusRetryConfirmed(this.first, this.second, this.third, sweetAlertDialog);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.paymentStatusError(this.first, this.second, this.third, volleyError);
    }
}
