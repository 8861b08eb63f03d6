/*
 * Envelope for the validate step of a sale: Gson fills code, message and data from JSON. getData()
 * hands the SellDigiGoldValidateDataEntity to callers and returns null when the data key is
 * missing.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellDigiGoldValidateResponseEntity {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Unlike this envelope, the payload type is Parcelable.
     */
    @Expose
    @SerializedName("data")
    private SellDigiGoldValidateDataEntity data;

    public String getCode() {
        return code;
    }

    public SellDigiGoldValidateDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(SellDigiGoldValidateDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
