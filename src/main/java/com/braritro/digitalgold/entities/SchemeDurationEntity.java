/*
 * Gson model describing one duration option of a scheme: its length, instalment count, benefit and
 * special discount percentages, and ready-made display texts for each. Each number and its text
 * twin are set independently from separate JSON keys, so nothing here keeps them in step. All
 * fields are plain storage with no derived values.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchemeDurationEntity {
    @SerializedName("after_months_text")
    @Expose
    private String afterMonthsText;
    /**
     * A double read straight from JSON. A value such as 2.5 stays 2.5, and a missing key gives
     * 0.0.
     */
    @SerializedName("benefit_percentage")
    @Expose
    private double benefitPercentage;
    @SerializedName("benefit_percentage_text")
    @Expose
    private String benefitPercentageText;
    /**
     * Maps the JSON key duration_month into a field named durationId. It therefore holds whatever
     * number the server sends under that key, while the getter and setter use the durationId name.
     */
    @SerializedName("duration_month")
    @Expose
    private long durationId;
    @SerializedName("duration_text")
    @Expose
    private String durationText;
    @SerializedName("maturity_benefit_text")
    @Expose
    private String maturityBenefitText;
    /**
     * Initialised to 1. Gson builds this class through its implicit no-argument constructor, so
     * the 1 remains when the JSON lacks required_tabular, while any explicit value, including 0,
     * overwrites it.
     */
    @SerializedName("required_tabular")
    @Expose
    private int requiredTabular=1;
    /**
     * Stored apart from benefitPercentage, and no code here adds or compares the two.
     */
    @SerializedName("special_discount_percentage")
    @Expose
    private double specialDiscountPercentage;
    @SerializedName("special_discount_percentage_text")
    @Expose
    private String specialDiscountPercentageText;
    /**
     * An int, so a JSON value with a fractional part such as 12.5 makes Gson fail the parse rather
     * than round it.
     */
    @SerializedName("total_installments")
    @Expose
    private int totalInstallments;
    @SerializedName("total_installments_text")
    @Expose
    private String totalInstallmentsText;

    public String getAfterMonthsText() {
        return afterMonthsText;
    }

    public double getBenefitPercentage() {
        return benefitPercentage;
    }

    public String getBenefitPercentageText() {
        return benefitPercentageText;
    }

    public long getDurationId() {
        return durationId;
    }

    public String getDurationText() {
        return durationText;
    }

    public String getMaturityBenefitText() {
        return maturityBenefitText;
    }

    public int getRequiredTabular() {
        return requiredTabular;
    }

    public double getSpecialDiscountPercentage() {
        return specialDiscountPercentage;
    }

    public String getSpecialDiscountPercentageText() {
        return specialDiscountPercentageText;
    }

    public int getTotalInstallments() {
        return totalInstallments;
    }

    public String getTotalInstallmentsText() {
        return totalInstallmentsText;
    }

    public void setAfterMonthsText(String afterMonthsText) {
        this.afterMonthsText = afterMonthsText;
    }

    public void setBenefitPercentage(double benefitPercentage) {
        this.benefitPercentage = benefitPercentage;
    }

    public void setBenefitPercentageText(String benefitPercentageText) {
        this.benefitPercentageText = benefitPercentageText;
    }

    public void setDurationId(long durationId) {
        this.durationId = durationId;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setMaturityBenefitText(String maturityBenefitText) {
        this.maturityBenefitText = maturityBenefitText;
    }

    public void setRequiredTabular(int requiredTabular) {
        this.requiredTabular = requiredTabular;
    }

    public void setSpecialDiscountPercentage(double specialDiscountPercentage) {
        this.specialDiscountPercentage = specialDiscountPercentage;
    }

    public void setSpecialDiscountPercentageText(String specialDiscountPercentageText) {
        this.specialDiscountPercentageText = specialDiscountPercentageText;
    }

    public void setTotalInstallments(int totalInstallments) {
        this.totalInstallments = totalInstallments;
    }

    public void setTotalInstallmentsText(String totalInstallmentsText) {
        this.totalInstallmentsText = totalInstallmentsText;
    }
}
