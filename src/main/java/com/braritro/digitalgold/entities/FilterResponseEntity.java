/*
 * Envelope of the filter list (transactions, ecom search) reply: a string code, a message and the FilterDataEntity parsed from "data".
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private FilterDataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public FilterDataEntity getData() {
        return data;
    }
}
