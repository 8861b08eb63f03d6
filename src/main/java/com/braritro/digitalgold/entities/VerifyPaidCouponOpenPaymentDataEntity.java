/*
 * Holds three strings that Gson reads from a paid coupon payment verification response: the access
 * key, the status and the payment token. None of them is checked or parsed here.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPaidCouponOpenPaymentDataEntity {
    @Expose
    @SerializedName("access_key")
    private String accessKey;
    /**
     * The JSON key is status while the field and its accessors are named paymentStatus, so the
     * incoming JSON must use status for Gson to fill it.
     */
    @Expose
    @SerializedName("status")
    private String paymentStatus;
    @Expose
    @SerializedName("payment_token")
    private String paymentToken;

    public String getAccessKey() {
        return accessKey;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }
}
