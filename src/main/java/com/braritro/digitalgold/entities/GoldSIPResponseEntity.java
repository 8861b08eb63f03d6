/*
 * Gson envelope for a reply that carries a status code, a message and a GoldSipDataEntity payload.
 * Each getter returns its stored field, which is null when the reply left out that key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldSIPResponseEntity {

    /**
     * Held as text, so any status check has to compare strings, not numbers.
     */
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GoldSipDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;


    public String getCode() {
        return code;
    }

    public GoldSipDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GoldSipDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
