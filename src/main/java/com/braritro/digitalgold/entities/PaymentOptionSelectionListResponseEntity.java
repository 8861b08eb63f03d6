/*
 * Top-level shape of the payment-options reply: a code, a message, and a data object that Gson
 * nests into PaymentOptionSelectionListDataEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentOptionSelectionListResponseEntity {
    /**
     * The code is kept as a String, so checking it against a status takes a string comparison, not
     * an integer one.
     */
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply carries no data object, so check it before calling getAlPaymentOptions.
     */
    @Expose
    @SerializedName("data")
    private PaymentOptionSelectionListDataEntity data;

    public String getCode() {
        return code;
    }

    public PaymentOptionSelectionListDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(PaymentOptionSelectionListDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
