/*
 * Wraps a reply that carries a GetCCAvenueRSADataEntity under data next to the usual code and
 * message strings, all filled by Gson. Nothing is checked on parse, so a missing data key leaves
 * getData returning null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCCAvenueRSAResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GetCCAvenueRSADataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public GetCCAvenueRSADataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetCCAvenueRSADataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
