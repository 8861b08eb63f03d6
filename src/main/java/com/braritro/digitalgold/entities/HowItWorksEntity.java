/*
 * One step of a "how it works" or "why Gold SIP" list: image, title and text.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HowItWorksEntity {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("value")
    private String value;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
