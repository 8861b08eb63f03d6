/*
 * Gson envelope that holds a status code, a message and a GoldSipBenefitsDataEntity payload; the
 * payload stays null if the reply leaves out the data key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldSipBenefitsResponseEntity {

    /**
     * Stored as text rather than a number, so status checks compare strings.
     */
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GoldSipBenefitsDataEntity data;

    /**
     * Null when the reply carries no message key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public GoldSipBenefitsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GoldSipBenefitsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
