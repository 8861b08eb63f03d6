/*
 * Wraps a gift card validation response as Gson parses it: a code, a message, and a nested
 * ValidateGiftCardDataEntity under data. This wrapper is not Parcelable, while its data object is,
 * so only data can be written to a Parcel.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateGiftCardResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("data")
    private ValidateGiftCardDataEntity data;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public ValidateGiftCardDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ValidateGiftCardDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
