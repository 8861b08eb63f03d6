/*
 * Response envelope that Gson fills with a code string, a message string and a
 * HomeDisplayDataEntity under the data key. Fields stay null when their keys are missing, and the
 * getters and setters only pass values through.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetalRateResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private HomeDisplayDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public HomeDisplayDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(HomeDisplayDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
