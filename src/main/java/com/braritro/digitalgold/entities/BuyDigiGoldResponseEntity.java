/*
 * Top-level Gson envelope for the buy-gold details call. It pairs a code and a message with the
 * data payload, parsed into BuyDigiGoldDetailsDataEntity, which is null if the response omits
 * "data".
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyDigiGoldResponseEntity {
    /**
     * The code is held as a String, so checks against it are string comparisons, not numeric ones.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private BuyDigiGoldDetailsDataEntity data;

    public String getCode() {
        return code;
    }

    public BuyDigiGoldDetailsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(BuyDigiGoldDetailsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
