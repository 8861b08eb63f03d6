/*
 * Envelope for the SIP plan details reply: code and message as strings, with the data object
 * parsed into GoldSipPlanDetailsDataEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldSIPPlanDetailsResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The payload type is GoldSipPlanDetailsDataEntity, spelled with Sip, unlike this class's SIP;
     * the field stays null when the reply has no data key.
     */
    @Expose
    @SerializedName("data")
    private GoldSipPlanDetailsDataEntity data;


    public GoldSIPPlanDetailsResponseEntity(){

    }


    public String getCode() {
        return code;
    }

    public GoldSipPlanDetailsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GoldSipPlanDetailsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
