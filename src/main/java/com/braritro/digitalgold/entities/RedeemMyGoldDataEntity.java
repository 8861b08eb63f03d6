/*
 * Gson model for the data block of the redeem-my-gold screen. It nests a list of
 * RedeemMyGoldGroupEntity groups and one overall MyGoldBalanceDetailsEntity, plus caption, title
 * and terms texts, and Gson builds the whole tree in one pass from the JSON keys in the
 * annotations. Unlike the group entities it holds, this class is not Parcelable, so only its
 * groups can be passed through an Android Parcel.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RedeemMyGoldDataEntity {
    /**
     * Each element is a Parcelable group. The list is null, not empty, when the JSON has no
     * my_gold_groups key.
     */
    @SerializedName("my_gold_groups")
    @Expose
    private ArrayList<RedeemMyGoldGroupEntity> alRedeemMyGoldGroups;

    /**
     * Separate from the per-group balance, which each RedeemMyGoldGroupEntity reads from its own
     * my_gold_balance_details key.
     */
    @SerializedName("my_gold_balance_details")
    @Expose
    private MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity;

    @SerializedName("redeem_at_store_text")
    @Expose
    private String redeemAtStoreText;

    @SerializedName("redeem_btn_caption")
    @Expose
    private String redeemBtnCaption;

    @SerializedName("screen_title")
    @Expose
    private String screenTitle;

    @SerializedName("terms_n_conditions_title")
    @Expose
    private String termsNConditionsTitle;

    /**
     * Held as a plain string, and nothing in this class checks that it is a well-formed URL.
     */
    @SerializedName("terms_n_conditions_url")
    @Expose
    private String termsNConditionsUrl;

    public ArrayList<RedeemMyGoldGroupEntity> getAlRedeemMyGoldGroups() {
        return alRedeemMyGoldGroups;
    }

    public MyGoldBalanceDetailsEntity getMyGoldBalanceDetailsEntity() {
        return myGoldBalanceDetailsEntity;
    }

    public String getRedeemAtStoreText() {
        return redeemAtStoreText;
    }

    public String getRedeemBtnCaption() {
        return redeemBtnCaption;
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

    public void setAlRedeemMyGoldGroups(ArrayList<RedeemMyGoldGroupEntity> alRedeemMyGoldGroups) {
        this.alRedeemMyGoldGroups = alRedeemMyGoldGroups;
    }

    public void setMyGoldBalanceDetailsEntity(MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity) {
        this.myGoldBalanceDetailsEntity = myGoldBalanceDetailsEntity;
    }

    public void setRedeemAtStoreText(String redeemAtStoreText) {
        this.redeemAtStoreText = redeemAtStoreText;
    }

    public void setRedeemBtnCaption(String redeemBtnCaption) {
        this.redeemBtnCaption = redeemBtnCaption;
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
