/*
 * Top-level Gson target for the catalogue list reply, holding a string status code, a message and
 * a CatalogueItemDataEntity payload. Gson builds the whole nested tree in one parse, and getData
 * returns null when the data key is missing.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogueItemsResponseEntity {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("data")
    private CatalogueItemDataEntity data;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public CatalogueItemDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(CatalogueItemDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
