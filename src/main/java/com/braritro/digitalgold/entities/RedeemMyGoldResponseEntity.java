/*
 * Gson envelope for the redeem-my-gold reply: a code string, a message string and the nested
 * RedeemMyGoldDataEntity read from the data key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemMyGoldResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Stays null if the reply has no data object, so callers must test it before reading groups or
     * balance.
     */
    @SerializedName("data")
    @Expose
    private RedeemMyGoldDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public RedeemMyGoldDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(RedeemMyGoldDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
