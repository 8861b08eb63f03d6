/*
 * Holds two titled lists of text lines, benefits of investment and how it works, parsed by Gson
 * from the response. Unlike the menu lists in AppConfigDataEntity, these lists have no
 * initializer, so each is null when its key is missing.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BenefitsOfBookGoldEntity {

    @Expose
    @SerializedName("benefits_of_investment")
    private ArrayList<String> alBenefitsOfInvestment;

    @Expose
    @SerializedName("how_it_works")
    private ArrayList<String> alHowItWorks;

    @Expose
    @SerializedName("benefits_of_investment_title")
    private String benefitsOfInvestmentTitle;

    @Expose
    @SerializedName("how_it_works_title")
    private String howItWorksTitle;

    /**
     * Returns the live list. Callers should check for null, and any change they make to the result
     * alters this entity.
     */
    public ArrayList<String> getAlBenefitsOfInvestment() {
        return alBenefitsOfInvestment;
    }

    public ArrayList<String> getAlHowItWorks() {
        return alHowItWorks;
    }

    public String getBenefitsOfInvestmentTitle() {
        return benefitsOfInvestmentTitle;
    }

    public String getHowItWorksTitle() {
        return howItWorksTitle;
    }

    public void setAlBenefitsOfInvestment(ArrayList<String> alBenefitsOfInvestment) {
        this.alBenefitsOfInvestment = alBenefitsOfInvestment;
    }

    public void setAlHowItWorks(ArrayList<String> alHowItWorks) {
        this.alHowItWorks = alHowItWorks;
    }

    public void setBenefitsOfInvestmentTitle(String benefitsOfInvestmentTitle) {
        this.benefitsOfInvestmentTitle = benefitsOfInvestmentTitle;
    }

    public void setHowItWorksTitle(String howItWorksTitle) {
        this.howItWorksTitle = howItWorksTitle;
    }
}
