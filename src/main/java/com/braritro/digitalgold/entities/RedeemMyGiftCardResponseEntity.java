/*
 * Top-level Gson envelope for the gift-card redemption reply, pairing a code string and a message
 * string with a nested RedeemMyGiftCardDataEntity parsed from the data key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemMyGiftCardResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Null when the reply carries no data object, so check it before calling its getters.
     */
    @SerializedName("data")
    @Expose
    private RedeemMyGiftCardDataEntity data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public RedeemMyGiftCardDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(RedeemMyGiftCardDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
