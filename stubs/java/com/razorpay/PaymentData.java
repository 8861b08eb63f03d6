/*
 * Stand-in for Razorpay's com.razorpay.PaymentData: the ids of a payment, as the app reads them.
 */
package com.razorpay;

public class PaymentData {
    private final String paymentId, orderId, signature;

    public PaymentData(String paymentId, String orderId, String signature) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }
}
