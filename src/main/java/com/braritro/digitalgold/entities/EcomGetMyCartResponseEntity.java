package com.braritro.digitalgold.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the cart endpoints (getEcommerceMyCart, applyCouponCodeOnMyCart,
 * getBillingDetailsFromShipping): the code, the message and the cart.
 */
public class EcomGetMyCartResponseEntity {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private EcomGetMyCartDataEntity data;

    public String getCode() {
        return code;
    }

    public EcomGetMyCartDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
