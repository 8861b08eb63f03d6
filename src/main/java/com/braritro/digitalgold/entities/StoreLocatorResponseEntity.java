/*
 * Envelope for the store locator reply: Gson fills code and message and puts a
 * StoreLocatorDataEntity in data. data stays null when its key is absent, so callers check it
 * before reading branches.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreLocatorResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private StoreLocatorDataEntity data;

    public String getCode() {
        return code;
    }

    public StoreLocatorDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(StoreLocatorDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
