/*
 * Envelope for the auto-pay details reply. Gson reads code and message as strings and parses the
 * data object into GetEnableAutoPayDetailsDataEntity. When the reply has no data key the getter
 * returns null, which callers check before reading.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEnableAutoPayDetailsResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private GetEnableAutoPayDetailsDataEntity data;

    public String getCode() {
        return code;
    }

    public GetEnableAutoPayDetailsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetEnableAutoPayDetailsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
