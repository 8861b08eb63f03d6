/*
 * Gson envelope for the validate call, pairing a string code and message with a payload parsed
 * into BuyDigiGoldValidateDataEntity. Only the payload, not this wrapper, can be written to a
 * Parcel.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyDigiGoldValidateResponseEntity {
    @SerializedName("data")
    @Expose
    private BuyDigiGoldValidateDataEntity data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    public BuyDigiGoldValidateDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(BuyDigiGoldValidateDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
