/*
 * Models the digital gold details screen payload. It carries a screen title, FAQ language choices
 * with a default language id, a benefits section, the nested balance and transaction data, and
 * three int switches for lease, redeem and sell. Gson fills every field from its key and parses
 * nested objects into their own entity types, so the DigiGoldDataEntity here leads on to
 * DigiGoldBalanceEntity and DigiGoldTransactionsEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldDetailsDataEntity {
    /**
     * Read from "faq_languages" even though the field name leaves out faq. It is null when the key
     * is absent.
     */
    @Expose
    @SerializedName("faq_languages")
    private ArrayList<LanguageEntity> alLanguages;
    /**
     * Uses the same type and key as DigiGoldFaqDataEntity, so both screens share one benefits
     * structure.
     */
    @Expose
    @SerializedName("benefits_of_gold")
    private BenefitsOfGoldEntity benefitsOfGoldEntity;
    @Expose
    @SerializedName("digi_gold_data")
    private DigiGoldDataEntity digiGoldDataEntity;
    /**
     * A long id that is 0 when absent. Nothing here checks that it matches an entry in
     * alLanguages.
     */
    @Expose
    @SerializedName("faq_default_language_id")
    private long faqDefaultLanguageId;
    /**
     * The three require flags are ints read independently of each other. Absent keys give 0, and a
     * JSON boolean under these keys fails to parse.
     */
    @Expose
    @SerializedName("require_lease_gold")
    private int requireLeaseGold;
    @Expose
    @SerializedName("require_redeem_gold")
    private int requireRedeemGold;
    @Expose
    @SerializedName("require_sell_gold")
    private int requireSellGold;
    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    public ArrayList<LanguageEntity> getAlLanguages() {
        return alLanguages;
    }

    public BenefitsOfGoldEntity getBenefitsOfGoldEntity() {
        return benefitsOfGoldEntity;
    }

    public DigiGoldDataEntity getDigiGoldDataEntity() {
        return digiGoldDataEntity;
    }

    public long getFaqDefaultLanguageId() {
        return faqDefaultLanguageId;
    }

    public int getRequireLeaseGold() {
        return requireLeaseGold;
    }

    public int getRequireRedeemGold() {
        return requireRedeemGold;
    }

    public int getRequireSellGold() {
        return requireSellGold;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setAlLanguages(ArrayList<LanguageEntity> alLanguages) {
        this.alLanguages = alLanguages;
    }

    public void setBenefitsOfGoldEntity(BenefitsOfGoldEntity benefitsOfGoldEntity) {
        this.benefitsOfGoldEntity = benefitsOfGoldEntity;
    }

    public void setDigiGoldDataEntity(DigiGoldDataEntity digiGoldDataEntity) {
        this.digiGoldDataEntity = digiGoldDataEntity;
    }

    public void setFaqDefaultLanguageId(long faqDefaultLanguageId) {
        this.faqDefaultLanguageId = faqDefaultLanguageId;
    }

    public void setRequireLeaseGold(int requireLeaseGold) {
        this.requireLeaseGold = requireLeaseGold;
    }

    public void setRequireRedeemGold(int requireRedeemGold) {
        this.requireRedeemGold = requireRedeemGold;
    }

    public void setRequireSellGold(int requireSellGold) {
        this.requireSellGold = requireSellGold;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
