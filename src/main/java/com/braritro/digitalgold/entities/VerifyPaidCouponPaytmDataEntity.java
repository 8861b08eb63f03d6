/*
 * Paytm data of a verify-payment reply: order, amount and merchant id.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPaidCouponPaytmDataEntity {

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("amount")
    private String amount;

    /**
     * Stays null when the reply has no "mid" key, because Gson leaves absent fields at their
     * default.
     */
    @Expose
    @SerializedName("mid")
    private String mid;

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getMid() {
        return mid;
    }
}
