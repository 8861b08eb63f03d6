/*
 * Payload that lists the investment plans on offer and the plans already invested, along with a
 * screen title and prompt texts. Gson fills each field from the key in its annotation, so neither
 * field order nor field names affect parsing. The two lists use different element types:
 * InvestedPlanEntity for invested_plans and InvestmentPlanEntity for investment_plans.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoldSipDataEntity {

    @Expose
    @SerializedName("want_to_pay_existing_installment_text")
    private String wantToPayExistingInstallmentText;

    @Expose
    @SerializedName("click_here_text")
    private String clickHereText;

    @Expose
    @SerializedName("investment_plan_text")
    private String investmentPlanText;

    /**
     * The same key and element type appear in GoldSipTransactionsDataEntity, so one
     * InvestedPlanEntity shape serves both replies.
     */
    @Expose
    @SerializedName("invested_plans")
    private ArrayList<InvestedPlanEntity> alInvestedPlans;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    /**
     * Its getter returns it by reference. A reply without this key leaves it null, not empty.
     */
    @Expose
    @SerializedName("investment_plans")
    private ArrayList<InvestmentPlanEntity> alInvestmentPlans;



    public ArrayList<InvestedPlanEntity> getAlInvestedPlans() {
        return alInvestedPlans;
    }

    public ArrayList<InvestmentPlanEntity> getAlInvestmentPlans() {
        return alInvestmentPlans;
    }

    public String getClickHereText() {
        return clickHereText;
    }

    public String getInvestmentPlanText() {
        return investmentPlanText;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getWantToPayExistingInstallmentText() {
        return wantToPayExistingInstallmentText;
    }

    public void setAlInvestedPlans(ArrayList<InvestedPlanEntity> alInvestedPlans) {
        this.alInvestedPlans = alInvestedPlans;
    }

    public void setAlInvestmentPlans(ArrayList<InvestmentPlanEntity> alInvestmentPlans) {
        this.alInvestmentPlans = alInvestmentPlans;
    }

    public void setClickHereText(String clickHereText) {
        this.clickHereText = clickHereText;
    }

    public void setInvestmentPlanText(String investmentPlanText) {
        this.investmentPlanText = investmentPlanText;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setWantToPayExistingInstallmentText(String wantToPayExistingInstallmentText) {
        this.wantToPayExistingInstallmentText = wantToPayExistingInstallmentText;
    }
}
