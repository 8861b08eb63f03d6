/*
 * Stand-in for PayU's com.payu.checkoutpro.PayUCheckoutPro (the SDK is not served): only the member
 * the app calls. It takes no payment: like the real checkout it first asks the listener for the
 * payment hash, then answers cancelled (or an error when no hash came back).
 */
package com.payu.checkoutpro;

import android.app.Activity;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import java.util.HashMap;

public class PayUCheckoutPro {

    public static void open(Activity activity, PayUPaymentParams params, PayUCheckoutProListener listener) {
        HashMap<String, String> request = new HashMap<>();
        request.put("hashName", "payment");
        request.put("hashString", String.join("|", params.getKey(), params.getTransactionId(), params.getAmount(),
                params.getProductInfo(), params.getFirstName(), params.getEmail()) + "|||||||||||");
        listener.generateHash(request, hash -> {
            String value = hash.get("payment");
            if (value == null || value.isEmpty()) {
                listener.onError(new ErrorResponse(1, "Payment hash missing"));
            } else {
                listener.onPaymentCancel(false);
            }
        });
    }
}
