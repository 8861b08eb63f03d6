/*
 * Wraps the gift card list reply as a status code string, a message and the data block, read by
 * Gson from code, data and message. When the reply has no data key, getData returns null, so
 * callers check it before reading any list field.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllFGiftCardListResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GetAllFGiftCardListDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public GetAllFGiftCardListDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetAllFGiftCardListDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
