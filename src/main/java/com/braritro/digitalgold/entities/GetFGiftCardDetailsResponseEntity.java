/*
 * Envelope for the gift card details reply. Gson maps code and message as strings and parses the
 * data key into GetFGiftCardDetailsDataEntity. Any key absent from the JSON leaves its field null,
 * so callers check data before use.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFGiftCardDetailsResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private GetFGiftCardDetailsDataEntity data;

    public String getCode() {
        return code;
    }

    public GetFGiftCardDetailsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetFGiftCardDetailsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
