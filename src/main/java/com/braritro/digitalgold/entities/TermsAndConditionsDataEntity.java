/*
 * Holds a screen title and the terms and conditions as a list of plain Strings, which Gson fills
 * from JSON. The list has no initializer, so it is null when the terms_n_conditions key is
 * missing.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TermsAndConditionsDataEntity {

    @Expose
    @SerializedName("terms_n_conditions")
    private ArrayList<String> alTermsNConditions;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    public ArrayList<String> getAlTermsNConditions() {
        return alTermsNConditions;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setAlTermsNConditions(ArrayList<String> alTermsNConditions) {
        this.alTermsNConditions = alTermsNConditions;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
