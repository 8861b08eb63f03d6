/*
 * Envelope of the getMyAddressList reply: a string code, a message and the EcomAddressListDataEntity parsed from "data".
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomAddressListResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private EcomAddressListDataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public EcomAddressListDataEntity getData() {
        return data;
    }
}
