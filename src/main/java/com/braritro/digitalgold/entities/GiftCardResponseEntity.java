/*
 * Envelope for the gift card reply: code and message as strings, with the data object parsed into
 * GiftCardDataEntity by Gson.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Null when the reply carries no data key, so reading the amount limits through getData()
     * needs a null check first.
     */
    @Expose
    @SerializedName("data")
    private GiftCardDataEntity data;


    public GiftCardResponseEntity(){}


    public String getCode() {
        return code;
    }

    public GiftCardDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GiftCardDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
