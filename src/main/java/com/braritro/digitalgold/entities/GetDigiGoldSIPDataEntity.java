/*
 * Holds the data part of a digital-gold SIP screen reply; Gson fills each field by reflection from
 * the JSON key named in its @SerializedName. Because Gson writes fields directly, the setters are
 * not needed for parsing; they serve code that builds or edits the object. Nested arrays and
 * objects are parsed into their own entity types. A key missing from the JSON leaves its field
 * null, or 0 for the numeric fields. Getters and setters pass the stored references through, so
 * callers share these lists rather than get copies.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetDigiGoldSIPDataEntity {

    @SerializedName("screen_title")
    @Expose
    private String screenTitle;

    @SerializedName("languages")
    @Expose
    private ArrayList<LanguageEntity> alLanguages;

    /**
     * Primitive long, so a missing or null default_language_id leaves 0, and callers cannot tell
     * an absent value from a real 0.
     */
    @SerializedName("default_language_id")
    @Expose
    private long defaultLanguageId;

    /**
     * Kept as a primitive int from next_page; when the key is absent it stays 0, the same as a
     * value of 0 sent by the server.
     */
    @SerializedName("next_page")
    @Expose
    private int nextPage;

    /**
     * A list of MyDigiGoldSipEntity under my_digi_gold_sip, separate from the single entry under
     * my_digi_gold_sip_details; either key may come alone, so each can be null independently.
     */
    @SerializedName("my_digi_gold_sip")
    @Expose
    private ArrayList<MyDigiGoldSipEntity> alMyDigiGoldSip;


    /**
     * The Java name differs from the JSON key transactions; renaming the field is harmless because
     * the annotation fixes the key, but changing the annotation string stops this list from being
     * filled.
     */
    @SerializedName("transactions")
    @Expose
    private ArrayList<RecentTransactionsEntity> alMyDigiGoldSIPTransactions;

    @SerializedName("buying_options_caption")
    @Expose
    private String buyingOptionsCaption;

    @SerializedName("digi_gold_groups")
    @Expose
    private ArrayList<DigiGoldGroupEntity> alDigiGoldSipGroups;

    /**
     * A single object of the same type as the list elements above, parsed from its own key; it is
     * not taken from that list.
     */
    @SerializedName("my_digi_gold_sip_details")
    @Expose
    private MyDigiGoldSipEntity myDigiGoldSipEntity;

    @SerializedName("my_digi_gold_sip_title")
    @Expose
    private String myDigiGoldSipTitle;

    @SerializedName("view_all_text")
    @Expose
    private String viewAllText;

    @SerializedName("enter_sip_amount_title")
    @Expose
    private String enterSipAmountTitle;

    @SerializedName("blank_input_msg")
    @Expose
    private String blankInputMsg;

    @SerializedName("start_sip_btn_caption")
    @Expose
    private String startSipBtnCaption;
    @SerializedName("gst_caption")
    @Expose
    private String gstCaption;

    /**
     * Returns the stored list itself, which is null when digi_gold_groups was absent, so callers
     * should check it before iterating.
     */
    public ArrayList<DigiGoldGroupEntity> getAlDigiGoldSipGroups() {
        return alDigiGoldSipGroups;
    }

    public ArrayList<LanguageEntity> getAlLanguages() {
        return alLanguages;
    }

    public ArrayList<RecentTransactionsEntity> getAlMyDigiGoldSIPTransactions() {
        return alMyDigiGoldSIPTransactions;
    }

    public ArrayList<MyDigiGoldSipEntity> getAlMyDigiGoldSip() {
        return alMyDigiGoldSip;
    }

    public String getBlankInputMsg() {
        return blankInputMsg;
    }

    public String getBuyingOptionsCaption() {
        return buyingOptionsCaption;
    }

    public long getDefaultLanguageId() {
        return defaultLanguageId;
    }

    public String getEnterSipAmountTitle() {
        return enterSipAmountTitle;
    }

    public MyDigiGoldSipEntity getMyDigiGoldSipEntity() {
        return myDigiGoldSipEntity;
    }

    public String getMyDigiGoldSipTitle() {
        return myDigiGoldSipTitle;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getStartSipBtnCaption() {
        return startSipBtnCaption;
    }

    public String getViewAllText() {
        return viewAllText;
    }

    public String getGstCaption() {
        return gstCaption;
    }

    /**
     * Stores the caller's list reference as is; later changes the caller makes to that list show
     * through this object.
     */
    public void setAlDigiGoldSipGroups(ArrayList<DigiGoldGroupEntity> alDigiGoldSipGroups) {
        this.alDigiGoldSipGroups = alDigiGoldSipGroups;
    }

    public void setAlLanguages(ArrayList<LanguageEntity> alLanguages) {
        this.alLanguages = alLanguages;
    }

    public void setAlMyDigiGoldSIPTransactions(ArrayList<RecentTransactionsEntity> alMyDigiGoldSIPTransactions) {
        this.alMyDigiGoldSIPTransactions = alMyDigiGoldSIPTransactions;
    }

    public void setAlMyDigiGoldSip(ArrayList<MyDigiGoldSipEntity> alMyDigiGoldSip) {
        this.alMyDigiGoldSip = alMyDigiGoldSip;
    }

    public void setBlankInputMsg(String blankInputMsg) {
        this.blankInputMsg = blankInputMsg;
    }

    public void setBuyingOptionsCaption(String buyingOptionsCaption) {
        this.buyingOptionsCaption = buyingOptionsCaption;
    }

    public void setDefaultLanguageId(long defaultLanguageId) {
        this.defaultLanguageId = defaultLanguageId;
    }

    public void setEnterSipAmountTitle(String enterSipAmountTitle) {
        this.enterSipAmountTitle = enterSipAmountTitle;
    }

    public void setMyDigiGoldSipEntity(MyDigiGoldSipEntity myDigiGoldSipEntity) {
        this.myDigiGoldSipEntity = myDigiGoldSipEntity;
    }

    public void setMyDigiGoldSipTitle(String myDigiGoldSipTitle) {
        this.myDigiGoldSipTitle = myDigiGoldSipTitle;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setStartSipBtnCaption(String startSipBtnCaption) {
        this.startSipBtnCaption = startSipBtnCaption;
    }

    public void setViewAllText(String viewAllText) {
        this.viewAllText = viewAllText;
    }

    public void setGstCaption(String gstCaption) {
        this.gstCaption = gstCaption;
    }
}
