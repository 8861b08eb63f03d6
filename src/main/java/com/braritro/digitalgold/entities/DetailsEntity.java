/*
 * Pairs a display title with its value, both strings mapped from "details_title" and
 * "details_value". Either one stays null when its key is missing, so code that shows them should
 * expect null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailsEntity {
    @Expose
    @SerializedName("details_title")
    private String detailsTitle;
    @Expose
    @SerializedName("details_value")
    private String detailsValue;

    public String getDetailsTitle() {
        return detailsTitle;
    }

    public String getDetailsValue() {
        return detailsValue;
    }

    public void setDetailsTitle(String detailsTitle) {
        this.detailsTitle = detailsTitle;
    }

    public void setDetailsValue(String detailsValue) {
        this.detailsValue = detailsValue;
    }

}
