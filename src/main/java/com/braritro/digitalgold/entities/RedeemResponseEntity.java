/*
 * Gson envelope for a redeem reply, holding code and message strings and a RedeemDataEntity parsed
 * from the data key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Null whenever the JSON omits data. It uses the same code, data and message key names as the
     * other response envelopes.
     */
    @SerializedName("data")
    @Expose
    private RedeemDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public RedeemDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(RedeemDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
