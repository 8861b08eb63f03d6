/*
 * Envelope of the getMyEcommerceOrderDetails reply: a string code, a message and the EcomMyOrderDetailsDataEntity parsed from "data".
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomMyOrderDetailsResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private EcomMyOrderDetailsDataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public EcomMyOrderDetailsDataEntity getData() {
        return data;
    }
}
