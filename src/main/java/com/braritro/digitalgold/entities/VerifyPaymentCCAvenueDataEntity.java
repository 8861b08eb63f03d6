/*
 * CCAvenue data of a verify-payment reply. The amount and currency are RSA encrypted with the key
 * from getCCAvenueRSA and posted to transactionUrl; reaching redirectUrl or cancelUrl closes the
 * page. When ccavenueWithoutRSA is 1 the server's encVal is posted as is.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyPaymentCCAvenueDataEntity {

    @Expose
    @SerializedName("access_code")
    private String accessCode;

    @Expose
    @SerializedName("merchant_id")
    private String merchantId;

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
    @SerializedName("transaction_url")
    private String transactionUrl;

    @Expose
    @SerializedName("redirect_url")
    private String redirectUrl;

    @Expose
    @SerializedName("cancel_url")
    private String cancelUrl;

    @Expose
    @SerializedName("enc_val")
    private String encVal;

    @Expose
    @SerializedName("ccavenue_without_rsa")
    private int ccavenueWithoutRSA;

    public String getAccessCode() {
        return accessCode;
    }

    public String getMerchantId() {
        return merchantId;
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

    public String getTransactionUrl() {
        return transactionUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getEncVal() {
        return encVal;
    }

    public int getCcavenueWithoutRSA() {
        return ccavenueWithoutRSA;
    }
}
