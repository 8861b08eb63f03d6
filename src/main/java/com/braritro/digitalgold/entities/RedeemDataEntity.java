/*
 * Models the redeem screen's data: titles, button captions and prompt texts, a list of redeem
 * group entities, a terms link and title, FAQ languages with a default id, and a nested
 * transactions object. Gson fills it from JSON, and as a Parcelable it can be handed between
 * Android components. The Parcel constructor and writeToParcel are a matched pair that must list
 * the same values in the same order, because a Parcel stores values by position, not by name.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RedeemDataEntity implements Parcelable {
    @SerializedName("screen_title")
    @Expose
    private String screenTitle;
    @SerializedName("redeem_now_btn_caption")
    @Expose
    private String redeemNowBtnCaption;
    @SerializedName("redeem_at_store_text")
    @Expose
    private String redeemAtStoreText;
    @SerializedName("send_otp_btn_caption")
    @Expose
    private String sendOtpBtnCaption;
    @SerializedName("enter_otp_to_redeem_text")
    @Expose
    private String enterOtpToRedeemText;
    @SerializedName("redeem_btn_caption")
    @Expose
    private String redeemBtnCaption;
    /**
     * Rebuilt from a Parcel with the group entity's CREATOR; a null list survives a round trip as
     * null, not as an empty list.
     */
    @SerializedName("digi_gold_groups")
    @Expose
    private ArrayList<DigiGoldRedeemGroupEntity> alDigiGoldRedeemGroups;
    @SerializedName("terms_n_conditions_url")
    @Expose
    private String termsNConditionsUrl;
    @SerializedName("terms_n_conditions_title")
    @Expose
    private String termsNConditionsTitle;
    /**
     * Holds the listed FAQ languages; faqDefaultLanguageId is a separate long, and nothing here
     * checks that it matches an entry in this list.
     */
    @SerializedName("faq_languages")
    @Expose
    private ArrayList<LanguageEntity> alLanguages;
    /**
     * A missing key leaves 0, which nothing here tells apart from an id of 0.
     */
    @SerializedName("faq_default_language_id")
    @Expose
    private long faqDefaultLanguageId;
    @SerializedName("redeemed_transactions")
    @Expose
    private DigiGoldTransactionsEntity redeemedTransactionsEntity;

    /**
     * Reads six strings, the group list, two terms strings, the language list, the default
     * language long and finally the transactions object as a JSON string, mirroring writeToParcel
     * step for step. Moving any read would shift
     * every later value. For example, reading termsNConditionsUrl before the group list would hand
     * the list's bytes to a String.
     */
    public RedeemDataEntity(Parcel in) {
        this.screenTitle = in.readString();
        this.redeemNowBtnCaption = in.readString();
        this.redeemAtStoreText = in.readString();
        this.sendOtpBtnCaption = in.readString();
        this.enterOtpToRedeemText = in.readString();
        this.redeemBtnCaption = in.readString();
        alDigiGoldRedeemGroups = in.createTypedArrayList(DigiGoldRedeemGroupEntity.CREATOR);
        this.termsNConditionsUrl = in.readString();
        this.termsNConditionsTitle = in.readString();
        this.alLanguages = in.createTypedArrayList(LanguageEntity.CREATOR);
        this.faqDefaultLanguageId = in.readLong();
        this.redeemedTransactionsEntity = new Gson().fromJson(in.readString(), DigiGoldTransactionsEntity.class);
    }

    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor, and
     * newArray to allocate typed arrays of a given size.
     */
    public static final Creator<RedeemDataEntity> CREATOR = new Creator<RedeemDataEntity>() {
        @Override
        public RedeemDataEntity createFromParcel(Parcel in) {
            return new RedeemDataEntity(in);
        }

        @Override
        public RedeemDataEntity[] newArray(int size) {
            return new RedeemDataEntity[size];
        }
    };

    /**
     * Returns the stored list itself, so caller edits affect this entity; it may be null.
     */
    public ArrayList<DigiGoldRedeemGroupEntity> getAlDigiGoldRedeemGroups() {
        return alDigiGoldRedeemGroups;
    }

    public ArrayList<LanguageEntity> getAlLanguages() {
        return alLanguages;
    }

    public String getEnterOtpToRedeemText() {
        return enterOtpToRedeemText;
    }

    public long getFaqDefaultLanguageId() {
        return faqDefaultLanguageId;
    }

    public String getRedeemAtStoreText() {
        return redeemAtStoreText;
    }

    public String getRedeemBtnCaption() {
        return redeemBtnCaption;
    }

    public String getRedeemNowBtnCaption() {
        return redeemNowBtnCaption;
    }

    public DigiGoldTransactionsEntity getRedeemedTransactionsEntity() {
        return redeemedTransactionsEntity;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getSendOtpBtnCaption() {
        return sendOtpBtnCaption;
    }

    public String getTermsNConditionsTitle() {
        return termsNConditionsTitle;
    }

    public String getTermsNConditionsUrl() {
        return termsNConditionsUrl;
    }

    public void setAlDigiGoldRedeemGroups(ArrayList<DigiGoldRedeemGroupEntity> alDigiGoldRedeemGroups) {
        this.alDigiGoldRedeemGroups = alDigiGoldRedeemGroups;
    }

    public void setAlLanguages(ArrayList<LanguageEntity> alLanguages) {
        this.alLanguages = alLanguages;
    }

    public void setEnterOtpToRedeemText(String enterOtpToRedeemText) {
        this.enterOtpToRedeemText = enterOtpToRedeemText;
    }

    /**
     * Any long is accepted; no check ties it to the languages list.
     */
    public void setFaqDefaultLanguageId(long faqDefaultLanguageId) {
        this.faqDefaultLanguageId = faqDefaultLanguageId;
    }

    public void setRedeemAtStoreText(String redeemAtStoreText) {
        this.redeemAtStoreText = redeemAtStoreText;
    }

    public void setRedeemBtnCaption(String redeemBtnCaption) {
        this.redeemBtnCaption = redeemBtnCaption;
    }

    public void setRedeemNowBtnCaption(String redeemNowBtnCaption) {
        this.redeemNowBtnCaption = redeemNowBtnCaption;
    }

    public void setRedeemedTransactionsEntity(DigiGoldTransactionsEntity redeemedTransactionsEntity) {
        this.redeemedTransactionsEntity = redeemedTransactionsEntity;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setSendOtpBtnCaption(String sendOtpBtnCaption) {
        this.sendOtpBtnCaption = sendOtpBtnCaption;
    }

    public void setTermsNConditionsTitle(String termsNConditionsTitle) {
        this.termsNConditionsTitle = termsNConditionsTitle;
    }

    public void setTermsNConditionsUrl(String termsNConditionsUrl) {
        this.termsNConditionsUrl = termsNConditionsUrl;
    }

    /**
     * Returns 0: no file descriptors or other special contents are flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused here, since every value written is a string, a long or a typed
     * list.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(screenTitle);
        parcel.writeString(redeemNowBtnCaption);
        parcel.writeString(redeemAtStoreText);
        parcel.writeString(sendOtpBtnCaption);
        parcel.writeString(enterOtpToRedeemText);
        parcel.writeString(redeemBtnCaption);
        // writeTypedList calls each element's own writeToParcel, so the element classes must keep
        // their read and write orders in step too.
        parcel.writeTypedList(alDigiGoldRedeemGroups);
        parcel.writeString(termsNConditionsUrl);
        parcel.writeString(termsNConditionsTitle);
        parcel.writeTypedList(alLanguages);
        // The default language id is written after the language list, so the constructor must read
        // it in the same place.
        parcel.writeLong(faqDefaultLanguageId);
        parcel.writeString(new Gson().toJson(redeemedTransactionsEntity));
    }
}
