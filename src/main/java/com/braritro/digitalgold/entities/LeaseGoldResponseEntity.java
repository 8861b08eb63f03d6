/*
 * Wraps the server's lease gold reply as parsed by Gson: a code and a message, both strings, plus
 * the LeaseGoldDataEntity payload. This wrapper is not Parcelable, so only data can be passed on
 * as one.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//This Entity class is used for receiving response from server for Lease Gold
public class LeaseGoldResponseEntity {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Gson leaves data null when the JSON has no data key, so callers must check it before use.
     */
    @Expose
    @SerializedName("data")
    private LeaseGoldDataEntity data;

    public String getCode() {
        return code;
    }

    public LeaseGoldDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(LeaseGoldDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
