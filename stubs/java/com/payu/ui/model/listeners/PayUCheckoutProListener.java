/*
 * Stand-in for PayU's PayUCheckoutProListener: how a checkout asks for hashes and reports its result.
 */
package com.payu.ui.model.listeners;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

public interface PayUCheckoutProListener {
    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void onError(ErrorResponse errorResponse);

    void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashGenerationListener);
}
