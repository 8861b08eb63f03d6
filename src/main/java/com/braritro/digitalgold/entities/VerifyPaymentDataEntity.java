/*
 * Data of a verify-payment reply: paymentMethod names the gateway (Tags.Constants.METHOD_*) and
 * only that gateway's block is filled. isSandbox is 1 for a gateway's test environment. A free
 * gift card purchase also returns its new id. With nothing to pay, the same data carries the final
 * payment status (SellDigiGoldDataEntity).
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPaymentDataEntity extends SellDigiGoldDataEntity {

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    @Expose
    @SerializedName("is_sandbox")
    private int isSandbox;

    @Expose
    @SerializedName("my_freedeem_gift_card_id")
    private long myFreedeemGiftCardId;

    @Expose
    @SerializedName("razorpay")
    private VerifyPaymentRazorPayDataEntity razorpay;

    @Expose
    @SerializedName("cc_avenue")
    private VerifyPaymentCCAvenueDataEntity ccAvenue;

    @Expose
    @SerializedName("payumoney")
    private VerifyPaymentPayUMoneyDataEntity payumoney;

    @Expose
    @SerializedName("cashfree")
    private VerifyPaymentCashFreeDataEntity cashfree;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getIsSandbox() {
        return isSandbox;
    }

    public long getMyFreedeemGiftCardId() {
        return myFreedeemGiftCardId;
    }

    public VerifyPaymentRazorPayDataEntity getRazorpay() {
        return razorpay;
    }

    public VerifyPaymentCCAvenueDataEntity getCcAvenue() {
        return ccAvenue;
    }

    public VerifyPaymentPayUMoneyDataEntity getPayumoney() {
        return payumoney;
    }

    public VerifyPaymentCashFreeDataEntity getCashfree() {
        return cashfree;
    }
}
