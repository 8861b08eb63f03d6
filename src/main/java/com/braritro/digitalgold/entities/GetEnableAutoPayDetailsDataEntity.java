/*
 * Holds the data for an auto-pay setup screen, which Gson fills from JSON keys. The data covers a
 * SIP and plan identifier pair, a list of day choices with a default, two summary tables and the
 * captions around them. The numeric fields are primitives, so absent keys read as 0. The list
 * fields stay null when their keys are absent. The two summary tables share one element type but
 * are parsed from different keys, so they never mix.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetEnableAutoPayDetailsDataEntity {

    @SerializedName("screen_title")
    @Expose
    private String screenTitle;

    /**
     * Primitive long read from my_sip_id; an absent key leaves 0, so callers sending this back
     * should be aware that 0 can mean missing.
     */
    @SerializedName("my_sip_id")
    @Expose
    private long mySipId;

    /**
     * Parsed separately from my_sip_id with nothing linking the two in this class; each falls back
     * to 0 on its own.
     */
    @SerializedName("sip_plan_id")
    @Expose
    private long sipPlanId;

    /**
     * Int flag as sent in required_installment_day_selection; the class does not interpret it, and
     * an absent key gives 0.
     */
    @SerializedName("required_installment_day_selection")
    @Expose
    private int requiredInstallmentDaySelection;

    @SerializedName("sip_title")
    @Expose
    private String sipTitle;

    @SerializedName("select_installment_day_title")
    @Expose
    private String selectInstallmentDayTitle;

    /**
     * Int read from selected_day_default; nothing here checks that it matches an entry of the
     * installment days list, and an absent key gives 0.
     */
    @SerializedName("selected_day_default")
    @Expose
    private int selectedDayDefault;

    @SerializedName("installment_days")
    @Expose
    private ArrayList<InstallmentDaysEntity> alInstallmentDays;

    /**
     * Same element type as the installment details list but read from scheme_summary; keeping the
     * key strings distinct is what keeps the two tables apart.
     */
    @SerializedName("scheme_summary")
    @Expose
    private ArrayList<BillSummaryEntity> alSchemeSummary;

    @SerializedName("installment_details")
    @Expose
    private ArrayList<BillSummaryEntity> alInstallmentDetails;

    @SerializedName("next_installment_due_title")
    @Expose
    private String nextInstallmentDueTitle;

    @SerializedName("btn_proceed_auto_pay_caption")
    @Expose
    private String btnProceedAutoPayCaption;

    /**
     * Returns the parsed list itself, or null when installment_days was absent, so callers check
     * before looking up selectedDayDefault in it.
     */
    public ArrayList<InstallmentDaysEntity> getAlInstallmentDays() {
        return alInstallmentDays;
    }

    public ArrayList<BillSummaryEntity> getAlInstallmentDetails() {
        return alInstallmentDetails;
    }

    public ArrayList<BillSummaryEntity> getAlSchemeSummary() {
        return alSchemeSummary;
    }

    public String getBtnProceedAutoPayCaption() {
        return btnProceedAutoPayCaption;
    }

    public long getMySipId() {
        return mySipId;
    }

    public String getNextInstallmentDueTitle() {
        return nextInstallmentDueTitle;
    }

    public int getRequiredInstallmentDaySelection() {
        return requiredInstallmentDaySelection;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getSelectInstallmentDayTitle() {
        return selectInstallmentDayTitle;
    }

    public int getSelectedDayDefault() {
        return selectedDayDefault;
    }

    public long getSipPlanId() {
        return sipPlanId;
    }

    public String getSipTitle() {
        return sipTitle;
    }

    public void setAlInstallmentDays(ArrayList<InstallmentDaysEntity> alInstallmentDays) {
        this.alInstallmentDays = alInstallmentDays;
    }

    public void setAlInstallmentDetails(ArrayList<BillSummaryEntity> alInstallmentDetails) {
        this.alInstallmentDetails = alInstallmentDetails;
    }

    public void setAlSchemeSummary(ArrayList<BillSummaryEntity> alSchemeSummary) {
        this.alSchemeSummary = alSchemeSummary;
    }

    public void setBtnProceedAutoPayCaption(String btnProceedAutoPayCaption) {
        this.btnProceedAutoPayCaption = btnProceedAutoPayCaption;
    }

    public void setMySipId(long mySipId) {
        this.mySipId = mySipId;
    }

    public void setNextInstallmentDueTitle(String nextInstallmentDueTitle) {
        this.nextInstallmentDueTitle = nextInstallmentDueTitle;
    }

    public void setRequiredInstallmentDaySelection(int requiredInstallmentDaySelection) {
        this.requiredInstallmentDaySelection = requiredInstallmentDaySelection;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setSelectInstallmentDayTitle(String selectInstallmentDayTitle) {
        this.selectInstallmentDayTitle = selectInstallmentDayTitle;
    }

    public void setSelectedDayDefault(int selectedDayDefault) {
        this.selectedDayDefault = selectedDayDefault;
    }

    public void setSipPlanId(long sipPlanId) {
        this.sipPlanId = sipPlanId;
    }

    public void setSipTitle(String sipTitle) {
        this.sipTitle = sipTitle;
    }
}
