/*
 * Gson envelope with a status code, a message and a GoldSipTransactionsDataEntity page; getData is
 * null when the reply has no data key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GoldSipTransactionsResponseEntity {

    /**
     * A String, so status values are compared as text.
     */
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GoldSipTransactionsDataEntity data;

    /**
     * Null when the reply has no message key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public GoldSipTransactionsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GoldSipTransactionsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
