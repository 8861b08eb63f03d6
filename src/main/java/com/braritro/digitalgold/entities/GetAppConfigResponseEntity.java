/*
 * Wraps the app config reply in the same code, data and message shape as the other response
 * classes, with data parsed as an AppConfigDataEntity. All three fields are objects, so any
 * missing key leaves its field null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppConfigResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private AppConfigDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public AppConfigDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(AppConfigDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
