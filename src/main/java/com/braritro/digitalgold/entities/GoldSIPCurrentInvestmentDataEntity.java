/*
 * Holds the current gold SIP investments screen payload: a screen title, a heading text and the
 * list of invested plans, each parsed by Gson into InvestedPlanEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoldSIPCurrentInvestmentDataEntity {

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    @Expose
    @SerializedName("current_investments_text")
    private String currentInvestmentText;

    /**
     * The JSON key is invested_plans while the Java name is alCurrentInvestment, so the field can
     * be renamed freely but changing the SerializedName breaks the mapping. The list is null, not
     * empty, when the key is absent.
     */
    @Expose
    @SerializedName("invested_plans")
    private ArrayList<InvestedPlanEntity> alCurrentInvestment;


    public GoldSIPCurrentInvestmentDataEntity(){

    }


    public ArrayList<InvestedPlanEntity> getAlCurrentInvestment() {
        return alCurrentInvestment;
    }

    public String getCurrentInvestmentText() {
        return currentInvestmentText;
    }

    public String getScreenTitle() {
        return screenTitle;
    }


    public void setAlCurrentInvestment(ArrayList<InvestedPlanEntity> alCurrentInvestment) {
        this.alCurrentInvestment = alCurrentInvestment;
    }

    public void setCurrentInvestmentText(String currentInvestmentText) {
        this.currentInvestmentText = currentInvestmentText;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
