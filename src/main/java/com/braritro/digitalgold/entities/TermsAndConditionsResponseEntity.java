/*
 * Envelope for the terms and conditions reply: Gson fills code and message and puts a
 * TermsAndConditionsDataEntity in data, which stays null when the data key is absent.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsAndConditionsResponseEntity {

    /**
     * Kept as a String, so callers compare it as text.
     */
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private TermsAndConditionsDataEntity data;

    public String getCode() {
        return code;
    }

    public TermsAndConditionsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(TermsAndConditionsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
