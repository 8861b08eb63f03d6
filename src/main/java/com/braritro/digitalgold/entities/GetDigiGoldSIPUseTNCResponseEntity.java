/*
 * Envelope for the SIP how-to-use and terms reply: Gson maps code and message as strings and nests
 * the data key into GetDigiGoldSIPUseTNCDataEntity. When data is absent the getter returns null,
 * so callers check it before reading the lists.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDigiGoldSIPUseTNCResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private GetDigiGoldSIPUseTNCDataEntity data;

    public String getCode() {
        return code;
    }

    public GetDigiGoldSIPUseTNCDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetDigiGoldSIPUseTNCDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
