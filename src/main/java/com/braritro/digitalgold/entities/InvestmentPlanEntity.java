/*
 * Describes one investment plan offer decoded by Gson from JSON. It holds a plan id, an int
 * investment type, an int active-scheme flag, and display strings for the title, image, period,
 * monthly installment and start button. It only stores values and does no conversion or
 * validation, so an absent key leaves a string null and a number 0.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentPlanEntity {

    /**
     * An int flag from JSON, not a boolean, so callers compare its number; a missing key reads as
     * 0.
     */
    @SerializedName("has_active_gold_scheme")
    @Expose
    private int hasActiveGoldScheme;
    @SerializedName("investment_type")
    @Expose
    private int investmentType;
    @SerializedName("monthly_installment_plan_text")
    @Expose
    private String monthlyInstallmentPlanText;
    @SerializedName("plan_period_text")
    @Expose
    private String planPeriodText;
    /**
     * Kept as the raw string from JSON; nothing here checks or resolves it.
     */
    @SerializedName("section_image")
    @Expose
    private String sectionImage;
    @SerializedName("section_title")
    @Expose
    private String sectionTitle;
    /**
     * A long, so large plan ids decode without Gson raising an int overflow error.
     */
    @SerializedName("sip_plan_id")
    @Expose
    private long sipPlanId;
    /**
     * Button text is taken as sent; a missing key leaves it null, so a caller setting it on a view
     * should handle null.
     */
    @SerializedName("start_now_text")
    @Expose
    private String startNowText;

    public int getHasActiveGoldScheme() {
        return hasActiveGoldScheme;
    }

    public int getInvestmentType() {
        return investmentType;
    }

    public String getMonthlyInstallmentPlanText() {
        return monthlyInstallmentPlanText;
    }

    public String getPlanPeriodText() {
        return planPeriodText;
    }

    public String getSectionImage() {
        return sectionImage;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public long getSipPlanId() {
        return sipPlanId;
    }

    public String getStartNowText() {
        return startNowText;
    }

    public void setHasActiveGoldScheme(int hasActiveGoldScheme) {
        this.hasActiveGoldScheme = hasActiveGoldScheme;
    }

    public void setInvestmentType(int investmentType) {
        this.investmentType = investmentType;
    }

    public void setMonthlyInstallmentPlanText(String monthlyInstallmentPlanText) {
        this.monthlyInstallmentPlanText = monthlyInstallmentPlanText;
    }

    public void setPlanPeriodText(String planPeriodText) {
        this.planPeriodText = planPeriodText;
    }

    public void setSectionImage(String sectionImage) {
        this.sectionImage = sectionImage;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSipPlanId(long sipPlanId) {
        this.sipPlanId = sipPlanId;
    }

    public void setStartNowText(String startNowText) {
        this.startNowText = startNowText;
    }
}
