/*
 * Response envelope for the book-my-gold call. Gson maps the status code and message as strings
 * and the payload into BookMyGoldDataEntity. Because code is a String, callers compare it as text.
 * data stays null when the JSON has no "data" key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookMyGoldResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private BookMyGoldDataEntity data;

    public String getCode() {
        return code;
    }

    public BookMyGoldDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(BookMyGoldDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
