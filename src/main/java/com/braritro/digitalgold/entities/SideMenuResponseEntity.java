/*
 * Envelope for the side menu reply: Gson fills code and message and puts the menu configuration in
 * data. data is a SideMenuBottomMenuDataEntity and stays null when the data key is missing from
 * the JSON.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SideMenuResponseEntity {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private SideMenuBottomMenuDataEntity data;

    public String getCode() {
        return code;
    }

    public SideMenuBottomMenuDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(SideMenuBottomMenuDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
