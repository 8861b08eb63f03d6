/*
 * Wraps the repair order list reply: a text code, a message and an OrderRepairingDataEntity
 * holding the page of orders. Gson maps the top-level JSON object onto these three fields.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderRepairingResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Null when the reply has no "data" object.
     */
    @Expose
    @SerializedName("data")
    private OrderRepairingDataEntity data;

    public String getCode() {
        return code;
    }

    public OrderRepairingDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(OrderRepairingDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
