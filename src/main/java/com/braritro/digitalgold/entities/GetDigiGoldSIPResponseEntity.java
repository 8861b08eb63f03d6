/*
 * Wraps the GetDigiGoldSIP reply in a code, message and data envelope that Gson fills from the
 * JSON keys of the same names. code is kept as a String, so callers compare it as text. data is
 * null when the reply carries no data key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDigiGoldSIPResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private GetDigiGoldSIPDataEntity data;

    public String getCode() {
        return code;
    }

    public GetDigiGoldSIPDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetDigiGoldSIPDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
