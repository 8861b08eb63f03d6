/*
 * Wraps the SIP plan detail reply as a code string, a message and a
 * GetCurrentGoldSIPPlanDetailsDataEntity under data, each filled by Gson from its key. No check is
 * made on parse, so when the reply lacks data, getData returns null and every plan field read must
 * wait on that check.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCurrentGoldSIPPlanDetailsResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GetCurrentGoldSIPPlanDetailsDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public GetCurrentGoldSIPPlanDetailsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetCurrentGoldSIPPlanDetailsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
