/*
 * Holds the parsed payload for a my-gold screen: a balance details object, a list of gold groups,
 * and display strings for the title, the buy button caption and a terms link with its title. Gson
 * fills the fields from matching JSON keys. A key missing from the payload leaves its field null,
 * and nothing is derived or validated here.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetMyGoldDetailsDataEntity {

    @Expose
    @SerializedName("my_gold_balance_details")
    private MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity;

    /**
     * The getter and setter hand out and store this same list instance, so a caller that edits the
     * returned list changes the entity's contents.
     */
    @Expose
    @SerializedName("my_gold_groups")
    private ArrayList<DigiGoldGroupEntity> alDigiGoldGroups;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    @Expose
    @SerializedName("proceed_to_buy_btn_caption")
    private String proceedToBuyBtnCaption;

    /**
     * Paired with termsNConditionsTitle below, but each is read independently, so either may be
     * null while the other is set.
     */
    @Expose
    @SerializedName("terms_n_conditions_url")
    private String termsNConditionsUrl;

    @Expose
    @SerializedName("terms_n_conditions_title")
    private String termsNConditionsTitle;


    /**
     * No-argument constructor that Gson can call before assigning fields by reflection.
     */
    public GetMyGoldDetailsDataEntity(){}


    public ArrayList<DigiGoldGroupEntity> getAlDigiGoldGroups() {
        return alDigiGoldGroups;
    }

    public MyGoldBalanceDetailsEntity getMyGoldBalanceDetailsEntity() {
        return myGoldBalanceDetailsEntity;
    }

    public String getProceedToBuyBtnCaption() {
        return proceedToBuyBtnCaption;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getTermsNConditionsTitle() {
        return termsNConditionsTitle;
    }

    public String getTermsNConditionsUrl() {
        return termsNConditionsUrl;
    }


    public void setAlDigiGoldGroups(ArrayList<DigiGoldGroupEntity> alDigiGoldGroups) {
        this.alDigiGoldGroups = alDigiGoldGroups;
    }

    public void setMyGoldBalanceDetailsEntity(MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity) {
        this.myGoldBalanceDetailsEntity = myGoldBalanceDetailsEntity;
    }

    public void setProceedToBuyBtnCaption(String proceedToBuyBtnCaption) {
        this.proceedToBuyBtnCaption = proceedToBuyBtnCaption;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setTermsNConditionsTitle(String termsNConditionsTitle) {
        this.termsNConditionsTitle = termsNConditionsTitle;
    }

    public void setTermsNConditionsUrl(String termsNConditionsUrl) {
        this.termsNConditionsUrl = termsNConditionsUrl;
    }
}
