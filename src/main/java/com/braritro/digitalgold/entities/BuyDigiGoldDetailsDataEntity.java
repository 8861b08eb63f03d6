/*
 * Gson model for the data block of the buy-gold details response. It holds screen and button
 * captions, price alert texts and URL, a terms-and-conditions title and URL, a nested balance
 * object, a nested SIP object and a list of gold groups. @SerializedName binds each field to its
 * snake_case JSON key, so renaming a Java field is harmless, but changing an annotation value
 * breaks the mapping. The class is not Parcelable, so it lives only in memory after parsing.
 * Getters hand back the parsed objects and list themselves, so changes made through them alter
 * this instance.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BuyDigiGoldDetailsDataEntity {
    @SerializedName("screen_title")
    @Expose
    private String screenTitle;
    @SerializedName("btn_price_alert_caption")
    @Expose
    private String btnPriceAlertCaption;
    @SerializedName("price_alert_setup_title")
    @Expose
    private String priceAlertSetupTitle;
    @SerializedName("price_alert_info")
    @Expose
    private String priceAlertInfo;
    /**
     * The URL is kept as the raw string sent. Nothing here checks or parses it.
     */
    @SerializedName("price_alert_url")
    @Expose
    private String priceAlertUrl;
    @SerializedName("price_alert_title")
    @Expose
    private String priceAlertTitle;
    /**
     * Also kept as a raw string, with no checking or parsing here.
     */
    @SerializedName("terms_n_conditions_url")
    @Expose
    private String termsNConditionsUrl;
    @SerializedName("terms_n_conditions_title")
    @Expose
    private String termsNConditionsTitle;
    /**
     * The nested JSON object is parsed into DigiGoldBalanceEntity. It stays null when the key is
     * absent from the response.
     */
    @SerializedName("digi_gold_balance")
    @Expose
    private DigiGoldBalanceEntity digiGoldBalanceEntity;
    /**
     * Parsed the same way into DigiGoldSIPEntity, and likewise null when "digi_gold_sip" is
     * missing.
     */
    @SerializedName("digi_gold_sip")
    @Expose
    private DigiGoldSIPEntity digiGoldSIPEntity;
    @SerializedName("proceed_to_buy_btn_caption")
    @Expose
    private String proceedToBuyBtnCaption;
    /**
     * Gson builds this ArrayList with one DigiGoldGroupEntity per JSON array element, in array
     * order. A missing key leaves it null, while an empty JSON array gives an empty list.
     */
    @SerializedName("digi_gold_groups")
    @Expose
    private ArrayList<DigiGoldGroupEntity> alDigiGoldGroups;

    /**
     * Returns the very list held by this object, not a copy.
     */
    public ArrayList<DigiGoldGroupEntity> getAlDigiGoldGroups() {
        return alDigiGoldGroups;
    }

    public String getBtnPriceAlertCaption() {
        return btnPriceAlertCaption;
    }

    public DigiGoldBalanceEntity getDigiGoldBalanceEntity() {
        return digiGoldBalanceEntity;
    }

    public DigiGoldSIPEntity getDigiGoldSIPEntity() {
        return digiGoldSIPEntity;
    }

    public String getPriceAlertInfo() {
        return priceAlertInfo;
    }

    public String getPriceAlertSetupTitle() {
        return priceAlertSetupTitle;
    }

    public String getPriceAlertTitle() {
        return priceAlertTitle;
    }

    public String getPriceAlertUrl() {
        return priceAlertUrl;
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

    /**
     * Stores the caller's reference as is, so later edits to that list show through
     * getAlDigiGoldGroups.
     */
    public void setAlDigiGoldGroups(ArrayList<DigiGoldGroupEntity> alDigiGoldGroups) {
        this.alDigiGoldGroups = alDigiGoldGroups;
    }

    public void setBtnPriceAlertCaption(String btnPriceAlertCaption) {
        this.btnPriceAlertCaption = btnPriceAlertCaption;
    }

    public void setDigiGoldBalanceEntity(DigiGoldBalanceEntity digiGoldBalanceEntity) {
        this.digiGoldBalanceEntity = digiGoldBalanceEntity;
    }

    public void setDigiGoldSIPEntity(DigiGoldSIPEntity digiGoldSIPEntity) {
        this.digiGoldSIPEntity = digiGoldSIPEntity;
    }

    public void setPriceAlertInfo(String priceAlertInfo) {
        this.priceAlertInfo = priceAlertInfo;
    }

    public void setPriceAlertSetupTitle(String priceAlertSetupTitle) {
        this.priceAlertSetupTitle = priceAlertSetupTitle;
    }

    public void setPriceAlertTitle(String priceAlertTitle) {
        this.priceAlertTitle = priceAlertTitle;
    }

    public void setPriceAlertUrl(String priceAlertUrl) {
        this.priceAlertUrl = priceAlertUrl;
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
