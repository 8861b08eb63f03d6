/*
 * Gives the Gson shape of a gold SIP validation response: code and message strings plus a
 * ValidateGoldSipPlanDataEntity under data. No parsing or checking happens here, so data stays
 * null when the JSON lacks that key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateGoldSIPDetailsResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("data")
    private ValidateGoldSipPlanDataEntity data;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public ValidateGoldSipPlanDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ValidateGoldSipPlanDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
