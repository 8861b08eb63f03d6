/*
 * Razorpay checkout options of a verify-payment reply: the key id, the order the server created
 * and the prefill of the checkout form. amount is in the smallest currency unit, as Razorpay
 * takes it.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPaymentRazorPayDataEntity {

    @Expose
    @SerializedName("auth_key")
    private String authKey;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("prefill_name")
    private String prefillName;

    @Expose
    @SerializedName("prefill_email")
    private String prefillEmail;

    @Expose
    @SerializedName("prefill_contact")
    private String prefillContact;

    public String getAuthKey() {
        return authKey;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPrefillName() {
        return prefillName;
    }

    public String getPrefillEmail() {
        return prefillEmail;
    }

    public String getPrefillContact() {
        return prefillContact;
    }
}
