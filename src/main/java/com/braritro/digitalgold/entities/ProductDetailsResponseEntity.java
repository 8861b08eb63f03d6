/*
 * Wraps a product detail reply as Gson reads it: the product data object plus a message and a
 * code, both kept as text.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetailsResponseEntity {
    @SerializedName("data")
    @Expose

    private ProductDetailsEntity data;
    @SerializedName("message")
    @Expose

    private String message;
    /**
     * Code is a String, so callers compare it as text, not as a number.
     */
    @SerializedName("code")
    @Expose

    private String code;

    public String getCode() {
        return code;
    }

    public ProductDetailsEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ProductDetailsEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
