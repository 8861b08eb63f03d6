/*
 * Stand-in for Cashfree's CFDropCheckoutPayment: a checkout of one CFSession.
 */
package com.cashfree.pg.ui.api;

import com.cashfree.pg.core.api.CFSession;

/**
 * Carries one CFSession from its builder to doPayment, which reads the order id.
 */
public class CFDropCheckoutPayment {
    private final CFSession session;

    private CFDropCheckoutPayment(CFSession session) {
        this.session = session;
    }

    public CFSession getCFSession() {
        return session;
    }

    public static class CFDropCheckoutPaymentBuilder {
        private CFSession session;

        public CFDropCheckoutPaymentBuilder setSession(CFSession session) {
            this.session = session;
            return this;
        }

        public CFDropCheckoutPayment build() {
            return new CFDropCheckoutPayment(session);
        }
    }
}
