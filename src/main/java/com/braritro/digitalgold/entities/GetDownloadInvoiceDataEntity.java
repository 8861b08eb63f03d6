/*
 * Data of the downloadInvoice reply: the URL of the invoice file to download.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDownloadInvoiceDataEntity {

    @Expose
    @SerializedName("download_path")
    private String downloadPath;

    public String getDownloadPath() {
        return downloadPath;
    }
}
