/*
 * Wraps the FAQ API reply. Gson maps "code" and "message" as strings and parses "data" into a
 * DigiGoldFaqDataEntity, which stays null when the key is missing. The shape matches the other
 * response wrappers and differs only in the type of data.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DigiGoldFaqResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("data")
    private DigiGoldFaqDataEntity data;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public DigiGoldFaqDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DigiGoldFaqDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
