/*
 * Envelope for the invoice download reply, holding a string code, a message and a data object that
 * Gson parses from the data key into GetDownloadInvoiceDataEntity. Fields absent from the JSON
 * stay null, including data itself.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDownloadInvoiceResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private GetDownloadInvoiceDataEntity data;

    public String getCode() {
        return code;
    }

    public GetDownloadInvoiceDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetDownloadInvoiceDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
