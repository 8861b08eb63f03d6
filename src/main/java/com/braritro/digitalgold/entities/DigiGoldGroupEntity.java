/*
 * Holds one metal group's buying and selling setup, which Gson fills from JSON using the
 * @SerializedName keys. Every member is a plain getter and setter pair, with no checks or derived
 * values. Buying and selling are each offered in grams and in rupees, and the two sell fields
 * reuse the buy-side types. Part-payment settings and a list of SIP options sit alongside them.
 * JSON keys that are missing leave object fields null and numeric fields zero, so callers must
 * check before use.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldGroupEntity {
    @SerializedName("group_id")
    @Expose
    private long groupId;
    @SerializedName("metal_name")
    @Expose
    private String metalName;
    @SerializedName("group_title")
    @Expose
    private String groupTitle;
    @SerializedName("book_my_gold_master_id")
    @Expose
    private long bookMyGoldMasterId;
    @SerializedName("buy_in_grams")
    @Expose
    private BuyInGramsEntity buyInGramsEntity;
    @SerializedName("buy_in_rupees")
    @Expose
    private BuyInRupeesEntity buyInRupeesEntity;
    /**
     * Typed as BuyInGramsEntity, the same class as the buy-in-grams field, so any change to that
     * class changes how both the buy and the sell grams blocks parse.
     */
    @SerializedName("sell_in_grams")
    @Expose
    private BuyInGramsEntity sellInGramsEntity;
    /**
     * Reuses BuyInRupeesEntity for the same reason, so the rupee buy and sell blocks always share
     * one shape.
     */
    @SerializedName("sell_in_rupees")
    @Expose
    private BuyInRupeesEntity sellInRupeesEntity;
    /**
     * The field name has three l's, and its getter and setter follow that spelling. Parsing is
     * tied only to the "allow_selling_msg" key, so renaming the Java field alone leaves JSON
     * parsing unchanged.
     */
    @SerializedName("allow_selling_msg")
    @Expose
    private String allowSelllingMsg;
    /**
     * Kept as the raw int from the JSON, and nothing here maps it to the grams or rupees blocks.
     */
    @SerializedName("buy_in_option")
    @Expose
    private int buyInOption;
    @SerializedName("part_payment_msg")
    @Expose
    private String partPaymentMsg;
    /**
     * No range check is applied, so whatever number the JSON holds is kept as is, including 0 when
     * the key is absent.
     */
    @SerializedName("payment_required_percentage")
    @Expose
    private float paymentRequiredPercentage;
    /**
     * This is null when the key is absent and empty when the JSON array is empty, so callers need
     * to handle both cases.
     */
    @SerializedName("digi_gold_sip_options")
    @Expose
    private ArrayList<DigiGoldSipOptionEntity> alDigiGoldSipOption;
    /**
     * Nothing here checks that this id matches an entry in alDigiGoldSipOption, so a lookup by it
     * can find no option.
     */
    @SerializedName("default_digi_gold_sip_option_id")
    @Expose
    private long defaultDigiGoldSipOptionId;

    /**
     * Returns the stored list itself, so changes made through it alter this entity.
     */
    public ArrayList<DigiGoldSipOptionEntity> getAlDigiGoldSipOption() {
        return alDigiGoldSipOption;
    }

    public String getAllowSelllingMsg() {
        return allowSelllingMsg;
    }

    public long getBookMyGoldMasterId() {
        return bookMyGoldMasterId;
    }

    public BuyInGramsEntity getBuyInGramsEntity() {
        return buyInGramsEntity;
    }

    public int getBuyInOption() {
        return buyInOption;
    }

    public BuyInRupeesEntity getBuyInRupeesEntity() {
        return buyInRupeesEntity;
    }

    public long getDefaultDigiGoldSipOptionId() {
        return defaultDigiGoldSipOptionId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getMetalName() {
        return metalName;
    }

    public String getPartPaymentMsg() {
        return partPaymentMsg;
    }

    public float getPaymentRequiredPercentage() {
        return paymentRequiredPercentage;
    }

    public BuyInGramsEntity getSellInGramsEntity() {
        return sellInGramsEntity;
    }

    public BuyInRupeesEntity getSellInRupeesEntity() {
        return sellInRupeesEntity;
    }

    public void setAlDigiGoldSipOption(ArrayList<DigiGoldSipOptionEntity> alDigiGoldSipOption) {
        this.alDigiGoldSipOption = alDigiGoldSipOption;
    }

    public void setAllowSelllingMsg(String allowSelllingMsg) {
        this.allowSelllingMsg = allowSelllingMsg;
    }

    public void setBookMyGoldMasterId(long bookMyGoldMasterId) {
        this.bookMyGoldMasterId = bookMyGoldMasterId;
    }

    public void setBuyInGramsEntity(BuyInGramsEntity buyInGramsEntity) {
        this.buyInGramsEntity = buyInGramsEntity;
    }

    public void setBuyInOption(int buyInOption) {
        this.buyInOption = buyInOption;
    }

    public void setBuyInRupeesEntity(BuyInRupeesEntity buyInRupeesEntity) {
        this.buyInRupeesEntity = buyInRupeesEntity;
    }

    public void setDefaultDigiGoldSipOptionId(long defaultDigiGoldSipOptionId) {
        this.defaultDigiGoldSipOptionId = defaultDigiGoldSipOptionId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setMetalName(String metalName) {
        this.metalName = metalName;
    }

    public void setPartPaymentMsg(String partPaymentMsg) {
        this.partPaymentMsg = partPaymentMsg;
    }

    public void setPaymentRequiredPercentage(float paymentRequiredPercentage) {
        this.paymentRequiredPercentage = paymentRequiredPercentage;
    }

    public void setSellInGramsEntity(BuyInGramsEntity sellInGramsEntity) {
        this.sellInGramsEntity = sellInGramsEntity;
    }

    public void setSellInRupeesEntity(BuyInRupeesEntity sellInRupeesEntity) {
        this.sellInRupeesEntity = sellInRupeesEntity;
    }
}
