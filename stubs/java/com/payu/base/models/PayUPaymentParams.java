/*
 * Stand-in for PayU's PayUPaymentParams: the payment a checkout is opened for.
 */
package com.payu.base.models;

/**
 * Collects payment fields through a chained Builder whose build() returns its own instance, so
 * setter calls after build() still change that object; phone, surl and furl have no getter here.
 */
public class PayUPaymentParams {
    private String key, transactionId, amount, productInfo, firstName, email, phone, surl, furl;

    public String getKey() {
        return key;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private final PayUPaymentParams params = new PayUPaymentParams();

        public Builder setKey(String key) {
            params.key = key;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            params.transactionId = transactionId;
            return this;
        }

        public Builder setAmount(String amount) {
            params.amount = amount;
            return this;
        }

        public Builder setProductInfo(String productInfo) {
            params.productInfo = productInfo;
            return this;
        }

        public Builder setFirstName(String firstName) {
            params.firstName = firstName;
            return this;
        }

        public Builder setEmail(String email) {
            params.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            params.phone = phone;
            return this;
        }

        public Builder setSurl(String surl) {
            params.surl = surl;
            return this;
        }

        public Builder setFurl(String furl) {
            params.furl = furl;
            return this;
        }

        public PayUPaymentParams build() {
            return params;
        }
    }
}
