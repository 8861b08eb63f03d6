/*
 * Gson envelope that pairs a status code and message with a GoldSilverFaqDataEntity payload. If
 * the reply has no data key, getData returns null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldSilverFaqResponseEntity {

    /**
     * Kept as a String, so callers compare status values as text.
     */
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GoldSilverFaqDataEntity data;

    /**
     * Null when the reply carries no message key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public GoldSilverFaqDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GoldSilverFaqDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
