/*
 * Stand-in for Cashfree's com.cashfree.pg.api.CFPaymentGatewayService (the SDK is not served): only
 * the members the app calls. It takes no payment: doPayment answers the checkout callback with a
 * failure for the session's order.
 */
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;

public class CFPaymentGatewayService {
    private static final CFPaymentGatewayService INSTANCE = new CFPaymentGatewayService();
    private CFCheckoutResponseCallback callback;

    public static CFPaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) throws CFException {
        this.callback = callback;
    }

    public void doPayment(Context context, CFDropCheckoutPayment payment) throws CFException {
        if (callback == null) {
            throw new CFException("Checkout callback is not set");
        }
        CFCheckoutResponseCallback answer = callback;
        String orderId = payment.getCFSession().getOrderId();
        new Handler(Looper.getMainLooper()).post(() ->
                answer.onPaymentFailure(new CFErrorResponse("Payment cancelled by user"), orderId));
    }
}
