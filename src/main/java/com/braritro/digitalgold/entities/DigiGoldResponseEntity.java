/*
 * Wraps one JSON reply, holding a code string, a message and a DigiGoldDetailsDataEntity payload,
 * all mapped by Gson. Any key that is missing leaves its field null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DigiGoldResponseEntity {
    /**
     * The code is kept as a String, so callers compare it as text, not as a number.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private DigiGoldDetailsDataEntity data;

    public String getCode() {
        return code;
    }

    public DigiGoldDetailsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DigiGoldDetailsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
