/*
 * Top-level Gson mapping for a pincode check reply: a code and a message as strings, plus a nested
 * data object parsed into ChecPincodeDataEntity. Missing keys leave these fields null, so callers
 * must check data before reading through it.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPincodeResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ChecPincodeDataEntity data;

    public String getCode() {
        return code;
    }

    public ChecPincodeDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ChecPincodeDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
