/*
 * Envelope with a string code, a message and a data object that Gson parses into
 * GetMyGoldDetailsDataEntity. Declaring data before message has no effect on parsing, because Gson
 * matches each JSON key by its annotation name.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMyGoldDataResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GetMyGoldDetailsDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public GetMyGoldDetailsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetMyGoldDetailsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
