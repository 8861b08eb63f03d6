/*
 * Wraps the buying rate reply: a code string, a message and a GetBuyDigiGoldRateDataEntity under
 * data, each filled by Gson from its key. A reply without data leaves getData null, so the rate
 * list must not be read before that check.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBuyDigiGoldRateResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GetBuyDigiGoldRateDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public GetBuyDigiGoldRateDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetBuyDigiGoldRateDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
