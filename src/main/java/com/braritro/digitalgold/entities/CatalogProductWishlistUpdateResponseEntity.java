/*
 * Wraps the reply to a wishlist update for one catalogue product: a status code, a message and the
 * product data. The code is a String, so callers compare it as text. The data is null if the
 * server leaves out the data key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogProductWishlistUpdateResponseEntity {
    @Expose
    @SerializedName("data")
    private CatalogProductEntity data;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public CatalogProductEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(CatalogProductEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
