/*
 * Envelope of the ecommerce product list, search and wishlist reply: a string code, a message and the EcomProductListDataEntity parsed from "data".
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomProductListResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private EcomProductListDataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public EcomProductListDataEntity getData() {
        return data;
    }
}
