/*
 * One e-store help video: its name, thumbnail and link.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * EstoreActivity.onThumbClick shows name as the playing title and loads url in its WebView, both
 * for a tapped item and for the first item on load.
 */
public class VideoHelpEntity {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("photo")
    private String photo;

    /**
     * Passed unchanged to WebView.loadUrl, so it must be a URL the WebView can open.
     */
    @Expose
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUrl() {
        return url;
    }
}
