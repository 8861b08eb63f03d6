/*
 * Response envelope for the gold-booking validation call, mapped by Gson into a string code, a
 * message and a BookMyGoldValidateDataEntity payload. The envelope is not Parcelable but the
 * payload is, so callers can pass getData() onward through a Bundle. data stays null when the JSON
 * omits it.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookMyGoldValidateResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private BookMyGoldValidateDataEntity data;

    public String getCode() {
        return code;
    }

    public BookMyGoldValidateDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(BookMyGoldValidateDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
