/*
 * Describes one gift card offer for a purchase screen, filled by Gson from JSON keys. It holds
 * language choices, the card's name, description and denominations, the buyer's contact values
 * with their labels, and three titled text sections. Most fields carry @Expose, but the terms URL
 * and title do not. With a Gson built to exclude fields lacking @Expose, those two stay null while
 * the rest are filled. With a plain Gson all fields are parsed alike.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetFGiftCardDetailsDataEntity {
    @SerializedName("screen_title")
    @Expose
    private String screenTitle;

    @SerializedName("languages")
    @Expose
    private ArrayList<LanguageEntity> alLanguages;

    /**
     * Primitive long, so an absent default_language_id reads as 0.
     */
    @SerializedName("default_language_id")
    @Expose
    private long defaultLanguageId;

    /**
     * Primitive long from qc_product_id; 0 when the key is absent.
     */
    @SerializedName("qc_product_id")
    @Expose
    private long qcProductId;

    @SerializedName("giftcard_name")
    @Expose
    private String giftCardName;

    @SerializedName("giftcard_description")
    @Expose
    private String giftCardDescription;

    /**
     * The JSON key is singular but holds an array, parsed element by element into
     * FGiftCardDenominationEntity in the order sent; null when the key is absent.
     */
    @SerializedName("denomination")
    @Expose
    private ArrayList<FGiftCardDenominationEntity> alFGiftCardDenominations;

    @SerializedName("gift_card_delivery_text")
    @Expose
    private String giftCardDeliveryText;

    /**
     * Kept as a String from mobile_no, so any leading zeros or symbols the server sends pass
     * through unchanged.
     */
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    @SerializedName("mobile_no_text")
    @Expose
    private String mobileNoText;

    @SerializedName("email_id")
    @Expose
    private String emailId;

    @SerializedName("email_id_text")
    @Expose
    private String emailIdText;

    @SerializedName("select_qty_text")
    @Expose
    private String selectQtyText;

    @SerializedName("total_payable_amt_text")
    @Expose
    private String totalPayableAmtText;

    @SerializedName("total_jewell_points_text")
    @Expose
    private String totalJewellPointsText;

    /**
     * One of three TitleValuesEntity sections, each parsed from its own key; any may be null on
     * its own when its key is missing.
     */
    @SerializedName("how_to_use_giftcard")
    @Expose
    private TitleValuesEntity howToUseGiftCard;

    @SerializedName("terms_n_conditions")
    @Expose
    private TitleValuesEntity termsNConditions;

    @SerializedName("cancellation_info")
    @Expose
    private TitleValuesEntity cancellationInfo;

    @SerializedName("terms_n_conditions_url")
    private String termNConditionsUrl;

    /**
     * Its Java name uses termN while the key says terms_n; the annotation string, not the field
     * name, decides which JSON value lands here.
     */
    @SerializedName("terms_n_conditions_title")
    private String termNConditionsTitle;

    /**
     * Returns the stored denomination list itself, or null when absent; changes callers make to it
     * alter this object.
     */
    public ArrayList<FGiftCardDenominationEntity> getAlFGiftCardDenominations() {
        return alFGiftCardDenominations;
    }

    public ArrayList<LanguageEntity> getAlLanguages() {
        return alLanguages;
    }

    public TitleValuesEntity getCancellationInfo() {
        return cancellationInfo;
    }

    public long getDefaultLanguageId() {
        return defaultLanguageId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getEmailIdText() {
        return emailIdText;
    }

    public String getGiftCardDeliveryText() {
        return giftCardDeliveryText;
    }

    public String getGiftCardDescription() {
        return giftCardDescription;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public TitleValuesEntity getHowToUseGiftCard() {
        return howToUseGiftCard;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileNoText() {
        return mobileNoText;
    }

    public long getQcProductId() {
        return qcProductId;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getSelectQtyText() {
        return selectQtyText;
    }

    public TitleValuesEntity getTermsNConditions() {
        return termsNConditions;
    }

    public String getTermNConditionsTitle() {
        return termNConditionsTitle;
    }

    public String getTermNConditionsUrl() {
        return termNConditionsUrl;
    }

    public String getTotalJewellPointsText() {
        return totalJewellPointsText;
    }

    public String getTotalPayableAmtText() {
        return totalPayableAmtText;
    }

    public void setAlFGiftCardDenominations(ArrayList<FGiftCardDenominationEntity> alFGiftCardDenominations) {
        this.alFGiftCardDenominations = alFGiftCardDenominations;
    }

    public void setAlLanguages(ArrayList<LanguageEntity> alLanguages) {
        this.alLanguages = alLanguages;
    }

    public void setCancellationInfo(TitleValuesEntity cancellationInfo) {
        this.cancellationInfo = cancellationInfo;
    }

    public void setDefaultLanguageId(long defaultLanguageId) {
        this.defaultLanguageId = defaultLanguageId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEmailIdText(String emailIdText) {
        this.emailIdText = emailIdText;
    }

    public void setGiftCardDeliveryText(String giftCardDeliveryText) {
        this.giftCardDeliveryText = giftCardDeliveryText;
    }

    public void setGiftCardDescription(String giftCardDescription) {
        this.giftCardDescription = giftCardDescription;
    }

    public void setGiftCardName(String giftCardName) {
        this.giftCardName = giftCardName;
    }

    public void setHowToUseGiftCard(TitleValuesEntity howToUseGiftCard) {
        this.howToUseGiftCard = howToUseGiftCard;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileNoText(String mobileNoText) {
        this.mobileNoText = mobileNoText;
    }

    public void setQcProductId(long qcProductId) {
        this.qcProductId = qcProductId;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setSelectQtyText(String selectQtyText) {
        this.selectQtyText = selectQtyText;
    }

    public void setTermsNConditions(TitleValuesEntity termsNConditions) {
        this.termsNConditions = termsNConditions;
    }

    public void setTermNConditionsTitle(String termNConditionsTitle) {
        this.termNConditionsTitle = termNConditionsTitle;
    }

    public void setTermNConditionsUrl(String termNConditionsUrl) {
        this.termNConditionsUrl = termNConditionsUrl;
    }

    public void setTotalJewellPointsText(String totalJewellPointsText) {
        this.totalJewellPointsText = totalJewellPointsText;
    }

    public void setTotalPayableAmtText(String totalPayableAmtText) {
        this.totalPayableAmtText = totalPayableAmtText;
    }
}
