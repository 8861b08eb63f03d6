/*
 * Carries two titled sections of text, each a title string with a list of plain strings, parsed by
 * Gson from the terms_n_conditions and how_to_use keys and their title keys. Each title is read
 * separately from its list, so either can arrive without the other. Callers read the lists through
 * the getters, which return the stored references.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetDigiGoldSIPUseTNCDataEntity {

    @SerializedName("terms_n_conditions_title")
    @Expose
    private String termsNConditionsTitle;

    @SerializedName("how_to_use_title")
    @Expose
    private String howToUseTitle;

    /**
     * Each element is one string from the JSON array in its original order; an empty array gives
     * an empty list, while an absent key leaves this null.
     */
    @SerializedName("terms_n_conditions")
    @Expose
    private ArrayList<String> alTermsNConditions;

    @SerializedName("how_to_use")
    @Expose
    private ArrayList<String> alHowToUse;

    public ArrayList<String> getAlHowToUse() {
        return alHowToUse;
    }

    public ArrayList<String> getAlTermsNConditions() {
        return alTermsNConditions;
    }

    public String getHowToUseTitle() {
        return howToUseTitle;
    }

    public String getTermsNConditionsTitle() {
        return termsNConditionsTitle;
    }

    public void setAlHowToUse(ArrayList<String> alHowToUse) {
        this.alHowToUse = alHowToUse;
    }

    public void setAlTermsNConditions(ArrayList<String> alTermsNConditions) {
        this.alTermsNConditions = alTermsNConditions;
    }

    public void setHowToUseTitle(String howToUseTitle) {
        this.howToUseTitle = howToUseTitle;
    }

    public void setTermsNConditionsTitle(String termsNConditionsTitle) {
        this.termsNConditionsTitle = termsNConditionsTitle;
    }
}
