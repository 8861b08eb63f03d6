/*
 * Holds the "data" payload of the e-store response, which is a screen title and a list of help
 * videos.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EstoreDataEntity {

    @SerializedName("screen_title")
    @Expose
    private String screenTitle;
    @SerializedName("videos")
    @Expose
    private ArrayList<VideoHelpEntity> en = null;

    public ArrayList<VideoHelpEntity> getEn() {
        return en;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setEn(ArrayList<VideoHelpEntity> en) {
        this.en = en;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
