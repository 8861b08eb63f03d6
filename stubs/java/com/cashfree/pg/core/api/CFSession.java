/*
 * Stand-in for Cashfree's CFSession: the payment session and order a checkout is for.
 */
package com.cashfree.pg.core.api;

import com.cashfree.pg.core.api.exception.CFException;

/**
 * Holds the session id and order id a checkout is for; build() rejects either when null or empty.
 */
public class CFSession {
    public enum Environment { SANDBOX, PRODUCTION }

    private final String paymentSessionID, orderId;

    private CFSession(String paymentSessionID, String orderId) {
        this.paymentSessionID = paymentSessionID;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public static class CFSessionBuilder {
        private String paymentSessionID, orderId;

        /**
         * This stub ignores the environment and keeps nothing, whereas Cashfree's builder records
         * it on the session.
         */
        public CFSessionBuilder setEnvironment(Environment environment) {
            return this;
        }

        public CFSessionBuilder setPaymentSessionID(String paymentSessionID) {
            this.paymentSessionID = paymentSessionID;
            return this;
        }

        public CFSessionBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public CFSession build() throws CFException {
            if (paymentSessionID == null || paymentSessionID.isEmpty() || orderId == null || orderId.isEmpty()) {
                throw new CFException("payment_session_id and order_id are required");
            }
            return new CFSession(paymentSessionID, orderId);
        }
    }
}
