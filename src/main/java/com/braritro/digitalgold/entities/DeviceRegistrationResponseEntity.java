/*
 * Wraps the device registration reply. Gson maps "code" and "message" as strings and parses "data"
 * into a DeviceIdEntity holding the numeric id. When "data" is absent, getData() returns null, so
 * reading the id needs a null check first.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistrationResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("data")
    private DeviceIdEntity data;
    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public DeviceIdEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DeviceIdEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
