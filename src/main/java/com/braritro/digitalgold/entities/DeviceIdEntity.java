/*
 * Carries the device_id returned for a registered device. The field starts at 0, so a reply
 * without the key yields 0.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceIdEntity {

    @Expose
    @SerializedName("device_id")
    private long deviceId = 0;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

}
