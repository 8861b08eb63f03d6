/*
 * Holds the Gson-decoded reply for digital gold transactions: a status code, a message and a
 * payload object. The getters and setters only store and return these values and do no checks.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DigiGoldTransactionsResponseEntity {
    /**
     * The field is named Code with a capital letter, but SerializedName still maps it to the JSON
     * key code.
     */
    @Expose
    @SerializedName("code")
    private String Code;

    @Expose
    @SerializedName("data")
    private DigiGoldTransactionsDataEntity data;

    @Expose
    @SerializedName("message")
    private String message;

    public String getCode() {
        return Code;
    }

    public DigiGoldTransactionsDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setData(DigiGoldTransactionsDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
