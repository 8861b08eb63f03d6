/*
 * Envelope of the catalogue product list and wishlist reply: a string code, a message and the CatalogCardGridDataEntity parsed from "data".
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogGridResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private CatalogCardGridDataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public CatalogCardGridDataEntity getData() {
        return data;
    }
}
