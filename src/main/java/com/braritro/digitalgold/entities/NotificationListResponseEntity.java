/*
 * Wraps the full notification list reply: a code, a message and the nested
 * NotificationListDataEntity. Gson fills it from the top-level JSON object.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationListResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Null if the response carries no "data" object.
     */
    @Expose
    @SerializedName("data")
    private NotificationListDataEntity data;

    public String getCode() {
        return code;
    }

    public NotificationListDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(NotificationListDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
