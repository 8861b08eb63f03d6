/*
 * Holds what a plan-detail screen needs for one SIP plan, decoded by Gson from one JSON object:
 * display texts, amount and weight limits, the metal rate, scheme durations, flags and languages.
 * The limits come in related groups (minimum, default, maximum and an entry step, once for amounts
 * and once for weights), so input checks read several getters together. Numbers and flags are
 * primitives, so an absent key becomes 0 and looks the same as a sent 0. Every list getter returns
 * the stored list itself, which is null when its key is missing.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoldSipPlanDetailsDataEntity {

    @Expose
    @SerializedName("special_discount_text")
    private String specialDiscountText;

    @Expose
    @SerializedName("redemption_after_maturity_text")
    private String redemptionAfterMaturityText;

    @Expose
    @SerializedName("enter_monthly_amount_text")
    private String enterMonthlyAmountText;

    @Expose
    @SerializedName("select_scheme_duration_text")
    private String selectSchemeDurationText;

    /**
     * Step size for entered amounts. With a step of 500, 1500 is a multiple (1500 / 500 = 3) but
     * 1750 is not. Because this is a double, a fractional step such as 0.1 has no exact binary
     * form, so remainder checks against it need a tolerance.
     */
    @Expose
    @SerializedName("enter_amount_multiple_of")
    private double enterAmountMultipleOf;

    /**
     * Stored exactly as sent; this class never combines it with rate_per or unit.
     */
    @Expose
    @SerializedName("metal_rate")
    private double metalRate;

    /**
     * Nothing here checks that it lies between min_weight and max_weight. A reply with a default
     * of 5 and a maximum of 2 is stored unchanged.
     */
    @Expose
    @SerializedName("default_weight")
    private double defaultWeight;

    /**
     * As a primitive, a missing max_weight key leaves 0.0, the same value a reply that sends 0
     * produces.
     */
    @Expose
    @SerializedName("max_weight")
    private double maxWeight;

    /**
     * Read together with min_amount and max_amount, which are separate fields. Any check such as
     * min <= default <= max falls to the reader.
     */
    @Expose
    @SerializedName("default_amount")
    private double defaultAmount;

    @Expose
    @SerializedName("max_amount")
    private double maxAmount;

    /**
     * Declared apart from max_weight and default_weight even though it is read with them. Gson
     * matches by key, so declaration order has no effect.
     */
    @Expose
    @SerializedName("min_weight")
    private double minWeight;

    /**
     * Weight version of enter_amount_multiple_of. With a step of 0.5, a weight of 2.5 is exactly 5
     * steps, while 2.3 falls between steps (2.3 / 0.5 = 4.6).
     */
    @Expose
    @SerializedName("enter_weight_multiple_of")
    private double enterWeightMultipleOf;

    /**
     * One plain string per item, paired with the title field terms_n_conditions_title; null if the
     * key is absent.
     */
    @Expose
    @SerializedName("terms_n_conditions")
    private ArrayList<String> alTermsAndConditions;

    /**
     * Plain strings here, while in GoldSipBenefitsDataEntity the same how_it_works key decodes to
     * HowItWorksEntity items, so the two lists cannot be swapped for each other.
     */
    @Expose
    @SerializedName("how_it_works")
    private ArrayList<String> alHowItWorks;

    /**
     * Kept as free text; this class defines no fixed set of values.
     */
    @Expose
    @SerializedName("unit")
    private String unit;

    /**
     * The only float among the numeric fields. Arithmetic with the double rate widens it to
     * double, but a value like 0.1 already carries float rounding before that happens.
     */
    @Expose
    @SerializedName("rate_per")
    private float ratePer;

    @Expose
    @SerializedName("btn_start_now_text")
    private String btnStartNowText;

    @Expose
    @SerializedName("buy_jewellery_text")
    private String buyJewelleryText;

    /**
     * Filled from how_it_works_title. The field's spelling differs from the key, so the
     * annotation, not the name, drives parsing.
     */
    @Expose
    @SerializedName("how_it_works_title")
    private String howItsWorksTitle;

    @Expose
    @SerializedName("total_payment_text")
    private String totalPaymentText;

    @Expose
    @SerializedName("section_image")
    private String sectionImage;

    @Expose
    @SerializedName("terms_n_conditions_title")
    private String termsAndConditionsTitle;

    @Expose
    @SerializedName("metal_rate_caption")
    private String metalRateCaption;

    /**
     * A default is given separately through default_duration_month, and nothing here checks that
     * it matches an entry in this list.
     */
    @Expose
    @SerializedName("scheme_durations")
    private ArrayList<SchemeDurationEntity> alSchemeDurations;

    /**
     * Filled from the key default_duration_month, not from an id key, so match it against
     * alSchemeDurations using that key's meaning. An absent key leaves 0.
     */
    @Expose
    @SerializedName("default_duration_month")
    private long defaultDurationId;

    /**
     * A flag kept as the int the reply sends. It is not turned into a boolean, so callers compare
     * the raw number.
     */
    @Expose
    @SerializedName("is_variable_duration_scheme")
    private int isVariableDurationScheme;

    @Expose
    @SerializedName("benefits_of_investment_title")
    private String benefitsOfInvestmentTitle;

    /**
     * Declared far from max_amount and default_amount. As a primitive it reads 0.0 when absent.
     */
    @Expose
    @SerializedName("min_amount")
    private double minAmount;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    /**
     * Strings, the same as under this key in GoldSipBenefitsDataEntity.
     */
    @Expose
    @SerializedName("benefits_of_investment")
    private ArrayList<String> alBenefitsOfInvestment;

    @Expose
    @SerializedName("metal_rate_suffix")
    private String metalRateSuffix;

    /**
     * This flag and is_fixed_amt_scheme are separate ints, so nothing here stops both from being
     * set at once.
     */
    @Expose
    @SerializedName("is_fixed_wt_scheme")
    private int isFixedWtScheme;

    @Expose
    @SerializedName("is_fixed_amt_scheme")
    private int isFixedAmtScheme;

    /**
     * Held as a long. An absent key gives 0, which this class cannot tell apart from a real id of
     * 0.
     */
    @Expose
    @SerializedName("sip_plan_id")
    private long sipPlanId;

    /**
     * A raw int flag, read together with alMultiSelectionData, the list decoded from
     * input_selection_data.
     */
    @Expose
    @SerializedName("is_input_multi_selection")
    private int isInputMultiSelection;

    @Expose
    @SerializedName("metal_category")
    private String metalCategory;

    /**
     * An int code stored as sent; this class gives its values no meaning.
     */
    @Expose
    @SerializedName("investment_type")
    private int investmentType;

    /**
     * Filled from input_selection_data. The field name and the key differ, so search by the key
     * when tracing it.
     */
    @Expose
    @SerializedName("input_selection_data")
    private ArrayList<String> alMultiSelectionData;

    /**
     * Stored apart from the languages list. Nothing here checks that it names an entry in
     * alLanguages, and it reads 0 when absent.
     */
    @Expose
    @SerializedName("default_language_id")
    private long defaultLanguageId;

    @Expose
    @SerializedName("languages")
    private ArrayList<LanguageEntity> alLanguages;

    public ArrayList<String> getAlBenefitsOfInvestment() {
        return alBenefitsOfInvestment;
    }

    public ArrayList<String> getAlHowItWorks() {
        return alHowItWorks;
    }

    public ArrayList<LanguageEntity> getAlLanguages() {
        return alLanguages;
    }

    public ArrayList<String> getAlMultiSelectionData() {
        return alMultiSelectionData;
    }

    public ArrayList<SchemeDurationEntity> getAlSchemeDurations() {
        return alSchemeDurations;
    }

    public ArrayList<String> getAlTermsAndConditions() {
        return alTermsAndConditions;
    }

    public String getBenefitsOfInvestmentTitle() {
        return benefitsOfInvestmentTitle;
    }

    public String getBtnStartNowText() {
        return btnStartNowText;
    }

    public String getBuyJewelleryText() {
        return buyJewelleryText;
    }

    public double getDefaultAmount() {
        return defaultAmount;
    }

    public long getDefaultDurationId() {
        return defaultDurationId;
    }

    public long getDefaultLanguageId() {
        return defaultLanguageId;
    }

    public double getDefaultWeight() {
        return defaultWeight;
    }

    public double getEnterAmountMultipleOf() {
        return enterAmountMultipleOf;
    }

    public String getEnterMonthlyAmountText() {
        return enterMonthlyAmountText;
    }

    public double getEnterWeightMultipleOf() {
        return enterWeightMultipleOf;
    }

    public String getHowItsWorksTitle() {
        return howItsWorksTitle;
    }

    public int getInvestmentType() {
        return investmentType;
    }

    public int getIsFixedAmtScheme() {
        return isFixedAmtScheme;
    }

    public int getIsFixedWtScheme() {
        return isFixedWtScheme;
    }

    public int getIsInputMultiSelection() {
        return isInputMultiSelection;
    }

    public int getIsVariableDurationScheme() {
        return isVariableDurationScheme;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMaxWeight() {
        return maxWeight;
    }

    public String getMetalCategory() {
        return metalCategory;
    }

    public double getMetalRate() {
        return metalRate;
    }

    public String getMetalRateCaption() {
        return metalRateCaption;
    }

    public String getMetalRateSuffix() {
        return metalRateSuffix;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public double getMinWeight() {
        return minWeight;
    }

    public float getRatePer() {
        return ratePer;
    }

    public String getRedemptionAfterMaturityText() {
        return redemptionAfterMaturityText;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getSectionImage() {
        return sectionImage;
    }

    public String getSelectSchemeDurationText() {
        return selectSchemeDurationText;
    }

    public long getSipPlanId() {
        return sipPlanId;
    }

    public String getSpecialDiscountText() {
        return specialDiscountText;
    }

    public String getTermsAndConditionsTitle() {
        return termsAndConditionsTitle;
    }

    public String getTotalPaymentText() {
        return totalPaymentText;
    }

    public String getUnit() {
        return unit;
    }

    public void setAlBenefitsOfInvestment(ArrayList<String> alBenefitsOfInvestment) {
        this.alBenefitsOfInvestment = alBenefitsOfInvestment;
    }

    public void setAlHowItWorks(ArrayList<String> alHowItWorks) {
        this.alHowItWorks = alHowItWorks;
    }

    public void setAlLanguages(ArrayList<LanguageEntity> alLanguages) {
        this.alLanguages = alLanguages;
    }

    public void setAlMultiSelectionData(ArrayList<String> alMultiSelectionData) {
        this.alMultiSelectionData = alMultiSelectionData;
    }

    public void setAlSchemeDurations(ArrayList<SchemeDurationEntity> alSchemeDurations) {
        this.alSchemeDurations = alSchemeDurations;
    }

    public void setAlTermsAndConditions(ArrayList<String> alTermsAndConditions) {
        this.alTermsAndConditions = alTermsAndConditions;
    }

    public void setBenefitsOfInvestmentTitle(String benefitsOfInvestmentTitle) {
        this.benefitsOfInvestmentTitle = benefitsOfInvestmentTitle;
    }

    public void setBtnStartNowText(String btnStartNowText) {
        this.btnStartNowText = btnStartNowText;
    }

    public void setBuyJewelleryText(String buyJewelleryText) {
        this.buyJewelleryText = buyJewelleryText;
    }

    public void setDefaultAmount(double defaultAmount) {
        this.defaultAmount = defaultAmount;
    }

    /**
     * Writes the value that is serialized under default_duration_month.
     */
    public void setDefaultDurationId(long defaultDurationId) {
        this.defaultDurationId = defaultDurationId;
    }

    public void setDefaultLanguageId(long defaultLanguageId) {
        this.defaultLanguageId = defaultLanguageId;
    }

    public void setDefaultWeight(double defaultWeight) {
        this.defaultWeight = defaultWeight;
    }

    public void setEnterAmountMultipleOf(double enterAmountMultipleOf) {
        this.enterAmountMultipleOf = enterAmountMultipleOf;
    }

    public void setEnterMonthlyAmountText(String enterMonthlyAmountText) {
        this.enterMonthlyAmountText = enterMonthlyAmountText;
    }

    public void setEnterWeightMultipleOf(double enterWeightMultipleOf) {
        this.enterWeightMultipleOf = enterWeightMultipleOf;
    }

    public void setHowItsWorksTitle(String howItsWorksTitle) {
        this.howItsWorksTitle = howItsWorksTitle;
    }

    public void setInvestmentType(int investmentType) {
        this.investmentType = investmentType;
    }

    public void setIsFixedAmtScheme(int isFixedAmtScheme) {
        this.isFixedAmtScheme = isFixedAmtScheme;
    }

    public void setIsFixedWtScheme(int isFixedWtScheme) {
        this.isFixedWtScheme = isFixedWtScheme;
    }

    public void setIsInputMultiSelection(int isInputMultiSelection) {
        this.isInputMultiSelection = isInputMultiSelection;
    }

    public void setIsVariableDurationScheme(int isVariableDurationScheme) {
        this.isVariableDurationScheme = isVariableDurationScheme;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMaxWeight(double maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMetalCategory(String metalCategory) {
        this.metalCategory = metalCategory;
    }

    public void setMetalRate(double metalRate) {
        this.metalRate = metalRate;
    }

    public void setMetalRateCaption(String metalRateCaption) {
        this.metalRateCaption = metalRateCaption;
    }

    public void setMetalRateSuffix(String metalRateSuffix) {
        this.metalRateSuffix = metalRateSuffix;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMinWeight(double minWeight) {
        this.minWeight = minWeight;
    }

    /**
     * Takes a float, so passing a double needs an explicit cast, which can drop precision.
     */
    public void setRatePer(float ratePer) {
        this.ratePer = ratePer;
    }

    public void setRedemptionAfterMaturityText(String redemptionAfterMaturityText) {
        this.redemptionAfterMaturityText = redemptionAfterMaturityText;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setSectionImage(String sectionImage) {
        this.sectionImage = sectionImage;
    }

    public void setSelectSchemeDurationText(String selectSchemeDurationText) {
        this.selectSchemeDurationText = selectSchemeDurationText;
    }

    public void setSipPlanId(long sipPlanId) {
        this.sipPlanId = sipPlanId;
    }

    public void setSpecialDiscountText(String specialDiscountText) {
        this.specialDiscountText = specialDiscountText;
    }

    public void setTermsAndConditionsTitle(String termsAndConditionsTitle) {
        this.termsAndConditionsTitle = termsAndConditionsTitle;
    }

    public void setTotalPaymentText(String totalPaymentText) {
        this.totalPaymentText = totalPaymentText;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
