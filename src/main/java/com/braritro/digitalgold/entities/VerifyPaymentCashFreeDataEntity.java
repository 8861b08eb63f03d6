/*
 * Cashfree data of a verify-payment reply: the order and the payment session the server created
 * for it.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPaymentCashFreeDataEntity {

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("payment_session_id")
    private String paymentSessionId;

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentSessionId() {
        return paymentSessionId;
    }
}
