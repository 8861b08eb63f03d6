/*
 * Top-level envelope for the hash request's JSON reply: Gson maps code and message as strings and
 * nests the data object into GetPayUMoneyHashDataEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPayUMoneyHashResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Stays null when the reply has no data object, so getData().getHashData() needs a null check
     * first.
     */
    @Expose
    @SerializedName("data")
    private GetPayUMoneyHashDataEntity data;


    public GetPayUMoneyHashResponseEntity(){}


    public String getCode() {
        return code;
    }

    public GetPayUMoneyHashDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetPayUMoneyHashDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
