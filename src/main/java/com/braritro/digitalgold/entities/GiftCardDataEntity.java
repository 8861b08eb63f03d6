/*
 * Holds the configuration and copy for a gift card purchase screen. This covers the card's
 * identity and artwork, usage steps and terms as string lists, available languages, the amount
 * limits, default and step, the quantity limits, an input selection list and a multi-selection
 * flag, plus button captions and titles. Gson fills each field from its JSON key. The class holds
 * the values as received and enforces no relation between them, such as min below max or default
 * within range.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GiftCardDataEntity {

    /**
     * A long id; a missing key leaves 0, which cannot be told apart from an explicit zero id.
     */
    @Expose
    @SerializedName("gift_card_id")
    private long giftCardId;

    @Expose
    @SerializedName("gift_card_title")
    private String giftCardTitle;

    @Expose
    @SerializedName("gift_card_image")
    private String giftCardImage;

    @Expose
    @SerializedName("gift_card_description")
    private String giftCardDescription;

    /**
     * How-to steps and terms arrive as plain string arrays, with each element one entry. A missing
     * key yields a null list rather than an empty one.
     */
    @Expose
    @SerializedName("how_to_use_gift_card")
    private ArrayList<String> alHowToUseGiftCard;

    @Expose
    @SerializedName("terms_n_conditions")
    private ArrayList<String> alTermsAndConditions;

    /**
     * Language options as LanguageEntity objects; defaultLanguageId further down is a separate
     * long, and nothing here ties it to an entry in this list.
     */
    @Expose
    @SerializedName("languages")
    private ArrayList<LanguageEntity> alLanguages;

    /**
     * Amounts are doubles, so fractional values such as 250.5 are kept. Primitives default to 0.0
     * when their key is absent, so a missing max_amount reads as 0 rather than as no limit.
     */
    @Expose
    @SerializedName("min_amount")
    private double minAmount;

    @Expose
    @SerializedName("max_amount")
    private double maxAmount;

    @Expose
    @SerializedName("default_amount")
    private double defaultAmount;

    /**
     * Held as received from enter_amount_multiple_of. It stays 0.0 when absent, so any code
     * dividing or taking a remainder by it must guard against zero first.
     */
    @Expose
    @SerializedName("enter_amount_multiple_of")
    private double enterAmountMultipleOf;

    /**
     * Selection values arrive as strings, not numbers, so any numeric use requires parsing them
     * first.
     */
    @Expose
    @SerializedName("input_selection_data")
    private ArrayList<String> alInputSelectionData;

    /**
     * Quantity bounds are ints and default to 0 when absent; a payload with only max_quantity
     * leaves minQuantity at 0.
     */
    @Expose
    @SerializedName("min_quantity")
    private int minQuantity;

    @Expose
    @SerializedName("max_quantity")
    private int maxQuantity;

    /**
     * An int from is_input_multi_selection rather than a boolean, so Gson expects a JSON number
     * here and a JSON true/false value would not parse into it. Its getter returns the raw int.
     */
    @Expose
    @SerializedName("is_input_multi_selection")
    private int isInputMultiSelection;

    /**
     * Default language as a bare id; 0 when the key is missing.
     */
    @Expose
    @SerializedName("default_language_id")
    private long defaultLanguageId;

    /**
     * The text fields from here down are display strings taken as sent, each null when its key is
     * absent.
     */
    @Expose
    @SerializedName("gift_card_range_text")
    private String giftCardRangeText;

    @Expose
    @SerializedName("discount_text")
    private String discountText;

    @Expose
    @SerializedName("enter_amount_text")
    private String enterAmountText;

    @Expose
    @SerializedName("select_quantity_text")
    private String selectQuantityText;

    @Expose
    @SerializedName("how_to_use_gift_card_title")
    private String howToUseGiftCardTitle;

    @Expose
    @SerializedName("terms_n_conditions_title")
    private String termsAndConditionsTitle;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    @Expose
    @SerializedName("btn_buy_now_caption")
    private String btnBuyNowCaption;

    @Expose
    @SerializedName("btn_my_gift_card_caption")
    private String btnMyGiftCardCaption;

    /**
     * No-argument constructor for Gson; primitive fields start at zero and references at null.
     */
    public GiftCardDataEntity(){}

    /**
     * List getters return the stored instances directly, so changes made by a caller are visible
     * through this entity.
     */
    public ArrayList<String> getAlHowToUseGiftCard() {
        return alHowToUseGiftCard;
    }

    public ArrayList<String> getAlInputSelectionData() {
        return alInputSelectionData;
    }

    public ArrayList<LanguageEntity> getAlLanguages() {
        return alLanguages;
    }

    public ArrayList<String> getAlTermsAndConditions() {
        return alTermsAndConditions;
    }

    public String getBtnBuyNowCaption() {
        return btnBuyNowCaption;
    }

    public String getBtnMyGiftCardCaption() {
        return btnMyGiftCardCaption;
    }

    public double getDefaultAmount() {
        return defaultAmount;
    }

    public long getDefaultLanguageId() {
        return defaultLanguageId;
    }

    public String getDiscountText() {
        return discountText;
    }

    public double getEnterAmountMultipleOf() {
        return enterAmountMultipleOf;
    }

    public String getEnterAmountText() {
        return enterAmountText;
    }

    public String getGiftCardDescription() {
        return giftCardDescription;
    }

    public long getGiftCardId() {
        return giftCardId;
    }

    public String getGiftCardImage() {
        return giftCardImage;
    }

    public String getGiftCardRangeText() {
        return giftCardRangeText;
    }

    public String getGiftCardTitle() {
        return giftCardTitle;
    }

    public String getHowToUseGiftCardTitle() {
        return howToUseGiftCardTitle;
    }

    public int getIsInputMultiSelection() {
        return isInputMultiSelection;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getSelectQuantityText() {
        return selectQuantityText;
    }

    public String getTermsAndConditionsTitle() {
        return termsAndConditionsTitle;
    }


    public void setAlHowToUseGiftCard(ArrayList<String> alHowToUseGiftCard) {
        this.alHowToUseGiftCard = alHowToUseGiftCard;
    }

    public void setAlInputSelectionData(ArrayList<String> alInputSelectionData) {
        this.alInputSelectionData = alInputSelectionData;
    }

    public void setAlLanguages(ArrayList<LanguageEntity> alLanguages) {
        this.alLanguages = alLanguages;
    }

    public void setAlTermsAndConditions(ArrayList<String> alTermsAndConditions) {
        this.alTermsAndConditions = alTermsAndConditions;
    }

    public void setBtnBuyNowCaption(String btnBuyNowCaption) {
        this.btnBuyNowCaption = btnBuyNowCaption;
    }

    public void setBtnMyGiftCardCaption(String btnMyGiftCardCaption) {
        this.btnMyGiftCardCaption = btnMyGiftCardCaption;
    }

    public void setDefaultAmount(double defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    public void setDefaultLanguageId(long defaultLanguageId) {
        this.defaultLanguageId = defaultLanguageId;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setEnterAmountMultipleOf(double enterAmountMultipleOf) {
        this.enterAmountMultipleOf = enterAmountMultipleOf;
    }

    public void setEnterAmountText(String enterAmountText) {
        this.enterAmountText = enterAmountText;
    }

    public void setGiftCardDescription(String giftCardDescription) {
        this.giftCardDescription = giftCardDescription;
    }

    public void setGiftCardId(long giftCardId) {
        this.giftCardId = giftCardId;
    }

    public void setGiftCardImage(String giftCardImage) {
        this.giftCardImage = giftCardImage;
    }

    public void setGiftCardRangeText(String giftCardRangeText) {
        this.giftCardRangeText = giftCardRangeText;
    }

    public void setGiftCardTitle(String giftCardTitle) {
        this.giftCardTitle = giftCardTitle;
    }

    public void setHowToUseGiftCardTitle(String howToUseGiftCardTitle) {
        this.howToUseGiftCardTitle = howToUseGiftCardTitle;
    }

    public void setIsInputMultiSelection(int isInputMultiSelection) {
        this.isInputMultiSelection = isInputMultiSelection;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setSelectQuantityText(String selectQuantityText) {
        this.selectQuantityText = selectQuantityText;
    }

    public void setTermsAndConditionsTitle(String termsAndConditionsTitle) {
        this.termsAndConditionsTitle = termsAndConditionsTitle;
    }
}
