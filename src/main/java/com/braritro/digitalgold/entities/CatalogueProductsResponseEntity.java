/*
 * Top-level reply for one catalogue product page, bundling a string status code, a message and a
 * CatalogueProductsDataEntity payload that carries the products and the next page number. Gson
 * parses it in one pass, and getData is null when the response has no data key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogueProductsResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("data")
    private CatalogueProductsDataEntity data;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public CatalogueProductsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(CatalogueProductsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
