/*
 * Describes one payment option from the server: its id, image, display texts, gateway name and a
 * nested PaymentMethodsEntity, all mapped by Gson from the @SerializedName keys. It is a plain
 * holder, and it appears as the element type of PaymentOptionSelectionListDataEntity's list.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOptionSelectionEntity {
    /**
     * The id comes from the payment_gateway_option_id key even though the field is named
     * paymentOptionId. A missing key leaves it at 0.
     */
    @Expose
    @SerializedName("payment_gateway_option_id")
    private long paymentOptionId;
    @Expose
    @SerializedName("option_image")
    private String optionImage;
    @Expose
    @SerializedName("payment_option_name")
    private String paymentOptionName;
    @Expose
    @SerializedName("payment_option_sub_text")
    private String paymentOptionSubText;
    /**
     * Parsed from a nested JSON object. If the key is absent, the field stays null, so callers
     * must check it before reading its flags.
     */
    @Expose
    @SerializedName("payment_methods")
    private PaymentMethodsEntity paymentMethodsEntity;
    /**
     * Filled from payment_gateway_name, so it holds a name, not an id.
     */
    @Expose
    @SerializedName("payment_gateway_name")
    private String paymentGateway;

    public String getOptionImage() {
        return optionImage;
    }

    public String getPaymentGateway() {
        return paymentGateway;
    }

    public PaymentMethodsEntity getPaymentMethodsEntity() {
        return paymentMethodsEntity;
    }

    public long getPaymentOptionId() {
        return paymentOptionId;
    }

    public String getPaymentOptionName() {
        return paymentOptionName;
    }

    public String getPaymentOptionSubText() {
        return paymentOptionSubText;
    }

    public void setOptionImage(String optionImage) {
        this.optionImage = optionImage;
    }

    public void setPaymentGateway(String paymentGateway) {
        this.paymentGateway = paymentGateway;
    }

    public void setPaymentMethodsEntity(PaymentMethodsEntity paymentMethodsEntity) {
        this.paymentMethodsEntity = paymentMethodsEntity;
    }

    public void setPaymentOptionId(long paymentOptionId) {
        this.paymentOptionId = paymentOptionId;
    }

    public void setPaymentOptionName(String paymentOptionName) {
        this.paymentOptionName = paymentOptionName;
    }

    public void setPaymentOptionSubText(String paymentOptionSubText) {
        this.paymentOptionSubText = paymentOptionSubText;
    }
}
