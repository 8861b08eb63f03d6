/*
 * Carries the data for the auto-pay setup screen: titles and captions, whether an installment day
 * must be picked, the default day, the installment summary rows and the days to choose from. Gson
 * fills it from the JSON keys, and the screen only reads it. No value is checked here, so a
 * default day that is not among the listed days passes through unchanged.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EnableAutoPayDetailsEntity {

    @Expose
    @SerializedName("select_installment_day_title")
    private String selectInstallmentDayTitle;
    @Expose
    @SerializedName("required_installment_day_selection")
    private int requiredInstallmentDaySelection;
    @Expose
    @SerializedName("selected_day_default")
    private int selectedDayDefault;
    @Expose
    @SerializedName("next_installment_due_title")
    private String nextInstallmentDueTitle;
    @Expose
    @SerializedName("btn_proceed_auto_pay_caption")
    private String btnProceedAutoPayCaption;
    @Expose
    @SerializedName("installment_details")
    private ArrayList<BillSummaryEntity> alInstallmentDetails = null;
    @Expose
    @SerializedName("installment_days")
    private ArrayList<InstallmentDaysEntity> alInstallmentDays = null;

    public ArrayList<InstallmentDaysEntity> getAlInstallmentDays() {
        return alInstallmentDays;
    }

    public ArrayList<BillSummaryEntity> getAlInstallmentDetails() {
        return alInstallmentDetails;
    }

    public String getBtnProceedAutoPayCaption() {
        return btnProceedAutoPayCaption;
    }

    public String getNextInstallmentDueTitle() {
        return nextInstallmentDueTitle;
    }

    public int getRequiredInstallmentDaySelection() {
        return requiredInstallmentDaySelection;
    }

    public String getSelectInstallmentDayTitle() {
        return selectInstallmentDayTitle;
    }

    public int getSelectedDayDefault() {
        return selectedDayDefault;
    }

    public void setAlInstallmentDays(ArrayList<InstallmentDaysEntity> alInstallmentDays) {
        this.alInstallmentDays = alInstallmentDays;
    }

    public void setAlInstallmentDetails(ArrayList<BillSummaryEntity> alInstallmentDetails) {
        this.alInstallmentDetails = alInstallmentDetails;
    }

    public void setBtnProceedAutoPayCaption(String btnProceedAutoPayCaption) {
        this.btnProceedAutoPayCaption = btnProceedAutoPayCaption;
    }

    public void setNextInstallmentDueTitle(String nextInstallmentDueTitle) {
        this.nextInstallmentDueTitle = nextInstallmentDueTitle;
    }

    public void setRequiredInstallmentDaySelection(int requiredInstallmentDaySelection) {
        this.requiredInstallmentDaySelection = requiredInstallmentDaySelection;
    }

    public void setSelectInstallmentDayTitle(String selectInstallmentDayTitle) {
        this.selectInstallmentDayTitle = selectInstallmentDayTitle;
    }

    public void setSelectedDayDefault(int selectedDayDefault) {
        this.selectedDayDefault = selectedDayDefault;
    }


}
