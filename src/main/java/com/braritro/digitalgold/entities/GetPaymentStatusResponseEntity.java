/*
 * Envelope for the payment status reply: code and message as strings, with the data object parsed
 * into GetPaymentStatusEntity. Only the inner entity is Parcelable; this wrapper itself does not
 * implement Parcelable.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPaymentStatusResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Null when the reply has no data key.
     */
    @Expose
    @SerializedName("data")
    private GetPaymentStatusEntity data;


    public GetPaymentStatusResponseEntity(){

    }

    public String getCode() {
        return code;
    }

    public GetPaymentStatusEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }


    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetPaymentStatusEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
