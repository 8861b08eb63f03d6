/*
 * Stand-in for Cashfree's CFCheckoutResponseCallback: how a checkout reports its result.
 */
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {
    void onPaymentVerify(String orderId);

    void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId);
}
