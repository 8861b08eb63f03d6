/*
 * Describes one document by date, number, path and title, all kept as the strings Gson reads from
 * the matching document_ keys.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyDocumentEntity {

    /**
     * Dates and paths are not parsed or checked here, so an empty, relative or malformed value
     * reaches callers unchanged. Each field is null when its key is missing.
     */
    @SerializedName("document_date")
    @Expose
    private String documentDate;

    @SerializedName("document_number")
    @Expose
    private String documentNumber;

    @SerializedName("document_path")
    @Expose
    private String documentPath;

    @SerializedName("document_title")
    @Expose
    private String documentTitle;

    public String getDocumentDate() {
        return documentDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentPath(String documentPath) {
        this.documentPath = documentPath;
    }

    public void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }
}
