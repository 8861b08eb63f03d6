/*
 * Wraps a Gson-decoded image upload reply: a status code, a message and a nested
 * ImageUploadDataEntity payload, each read from its annotated JSON key. Absent keys leave fields
 * null, and the code is kept as text, so callers compare strings, not numbers.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageUploadResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private ImageUploadDataEntity data;
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public ImageUploadDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ImageUploadDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
