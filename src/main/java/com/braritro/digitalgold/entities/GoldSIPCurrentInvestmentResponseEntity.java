/*
 * Envelope for the current investments reply: code and message as strings, with the data object
 * parsed into GoldSIPCurrentInvestmentDataEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldSIPCurrentInvestmentResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Null when the reply has no data key. The plan list inside may in turn be null, so both
     * levels need checking before iterating.
     */
    @Expose
    @SerializedName("data")
    private GoldSIPCurrentInvestmentDataEntity data;


    public GoldSIPCurrentInvestmentResponseEntity(){

    }


    public String getCode() {
        return code;
    }

    public GoldSIPCurrentInvestmentDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GoldSIPCurrentInvestmentDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
