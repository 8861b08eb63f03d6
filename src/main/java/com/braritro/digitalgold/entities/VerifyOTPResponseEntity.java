/*
 * Maps an OTP verification response as Gson parses it: code and message strings and, under data, a
 * CustomerEntity. Nothing here checks code, so data stays null when the response carries no such
 * key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOTPResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private CustomerEntity data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public CustomerEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(CustomerEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
