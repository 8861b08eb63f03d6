package com.braritro.digitalgold.paymentgateway;

import android.os.Bundle;

/**
 * Paytm results as BillingSummaryActivity takes them. Nothing in the app starts a Paytm payment,
 * so only the callback interface is here.
 */
public class PayWithPaytm {

    public interface PaytmPaymentStatus {
        void onTransactionResponse(Bundle inResponse);

        void onTransactionCancel(String inErrorMessage, Bundle inResponse);

        void onBackPressedCancelTransaction();

        void clientAuthenticationFailed(String message);

        void onErrorProceed(String error);

        void onErrorLoadingWebPage(int iError, String description, String failingUrl);
    }
}
