/*
 * Wraps the sell digital gold reply in a code, message and data envelope that Gson fills from
 * JSON. The data field holds a SellDigiGoldDataEntity and stays null when the data key is absent,
 * so callers check it before reading.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellDigiGoldResponseEntity {

    /**
     * Kept as a String, so callers compare it as text.
     */
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private SellDigiGoldDataEntity data;

    public String getCode() {
        return code;
    }

    public SellDigiGoldDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(SellDigiGoldDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
