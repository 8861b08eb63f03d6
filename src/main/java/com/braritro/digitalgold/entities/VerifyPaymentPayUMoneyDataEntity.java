/*
 * PayU data of a verify-payment reply: merchant key, the transaction and the customer, with the
 * success and failure URLs.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPaymentPayUMoneyDataEntity {

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    /**
     * The amount is kept as the server's string; nothing here converts it to a number or checks
     * its format.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("product_info")
    private String productInfo;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * surl and furl are held exactly as the reply sends them. Any key missing from the JSON leaves
     * its field null.
     */
    @Expose
    @SerializedName("surl")
    private String surl;

    @Expose
    @SerializedName("furl")
    private String furl;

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

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getSurl() {
        return surl;
    }

    public String getFurl() {
        return furl;
    }
}
