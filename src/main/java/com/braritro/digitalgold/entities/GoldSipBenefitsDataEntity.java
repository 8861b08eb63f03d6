/*
 * Carries three sections, each a title plus a list, as Gson decodes them from one JSON object. The
 * how-it-works and why-gold-sip lists share the element type HowItWorksEntity, while the benefits
 * list holds plain strings. Each getter hands back the stored reference, so a missing key yields
 * null rather than an empty list, and callers must check for null before iterating.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoldSipBenefitsDataEntity {

    @SerializedName("how_it_works")
    @Expose
    private ArrayList<HowItWorksEntity> alHowItWorks;

    /**
     * Uses HowItWorksEntity for its items, so this list and alHowItWorks are read the same way.
     */
    @SerializedName("why_gold_sip")
    @Expose
    private ArrayList<HowItWorksEntity> alWhyGoldSip;

    @SerializedName("benefits_of_investment")
    @Expose
    private ArrayList<String> alBenefitsOfInvestment;

    /**
     * Filled from how_it_works_title. The field name is spelled differently from the key, so any
     * rename must keep the annotation as it is.
     */
    @SerializedName("how_it_works_title")
    @Expose
    private String howItsWorksTitle;

    @SerializedName("why_gold_sip_title")
    @Expose
    private String whyGoldSipTitle;

    @SerializedName("benefits_of_investment_title")
    @Expose
    private String benefitsOfInvestmentTitle;

    public ArrayList<String> getAlBenefitsOfInvestment() {
        return alBenefitsOfInvestment;
    }

    public ArrayList<HowItWorksEntity> getAlHowItWorks() {
        return alHowItWorks;
    }

    public ArrayList<HowItWorksEntity> getAlWhyGoldSip() {
        return alWhyGoldSip;
    }

    public String getBenefitsOfInvestmentTitle() {
        return benefitsOfInvestmentTitle;
    }

    public String getHowItsWorksTitle() {
        return howItsWorksTitle;
    }

    public String getWhyGoldSipTitle() {
        return whyGoldSipTitle;
    }

    public void setAlBenefitsOfInvestment(ArrayList<String> alBenefitsOfInvestment) {
        this.alBenefitsOfInvestment = alBenefitsOfInvestment;
    }

    public void setAlHowItWorks(ArrayList<HowItWorksEntity> alHowItWorks) {
        this.alHowItWorks = alHowItWorks;
    }

    public void setAlWhyGoldSip(ArrayList<HowItWorksEntity> alWhyGoldSip) {
        this.alWhyGoldSip = alWhyGoldSip;
    }

    public void setBenefitsOfInvestmentTitle(String benefitsOfInvestmentTitle) {
        this.benefitsOfInvestmentTitle = benefitsOfInvestmentTitle;
    }

    public void setHowItsWorksTitle(String howItsWorksTitle) {
        this.howItsWorksTitle = howItsWorksTitle;
    }

    public void setWhyGoldSipTitle(String whyGoldSipTitle) {
        this.whyGoldSipTitle = whyGoldSipTitle;
    }
}
