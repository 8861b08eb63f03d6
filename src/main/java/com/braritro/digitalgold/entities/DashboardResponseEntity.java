/*
 * Wraps one dashboard API reply. Gson maps "code" and "message" as strings and parses "data" into
 * a DashboardDataEntity. Because code is a String, callers compare it as text, and getData()
 * returns null when the key is absent.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("data")
    private DashboardDataEntity data;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public DashboardDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DashboardDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
