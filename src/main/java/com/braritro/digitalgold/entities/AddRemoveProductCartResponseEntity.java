/*
 * Models the top-level cart add/remove response for Gson: a status code and message as strings,
 * plus a nested data object mapped to AddRemoveProductCartDataEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddRemoveProductCartResponseEntity {

    /**
     * The code is kept as a String, so any check against a status value is a text comparison, not
     * a numeric one.
     */
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Left null when the JSON has no data key, so getData can return null.
     */
    @Expose
    @SerializedName("data")
    private AddRemoveProductCartDataEntity data;

    public String getCode() {
        return code;
    }

    public AddRemoveProductCartDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(AddRemoveProductCartDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
