/*
 * Holds the lease gold data sent by the server: captions and texts, the minimum weight, interest
 * terms, the digital gold balance, balance groups, duration options, terms and conditions links
 * and FAQ languages. Gson fills it from the JSON keys in @SerializedName, and
 * LeaseGoldResponseEntity carries it as its data. As a Parcelable it is written by writeToParcel
 * and rebuilt by the Parcel constructor, which must read values in the same order and with the
 * same widths. Its three lists hold nested Parcelables, each rebuilt with its own element CREATOR.
 * Accessors pass values through without checks or copying.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//This Entity class is used to store Lease Gold information
public class LeaseGoldDataEntity implements Parcelable {
    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    @Expose
    @SerializedName("lease_now_btn_caption")
    private String leaseNowBtnCaption;

    @Expose
    @SerializedName("earn_upto_text")
    private String earnUptoText;

    /**
     * Percentages and durations here are strings, so callers show or parse them as text; this
     * class does no arithmetic on them.
     */
    @Expose
    @SerializedName("earn_upto_percentage")
    private String earnUptoPercentage;

    @Expose
    @SerializedName("earn_upto_duration")
    private String earnUptoDuration;

    @Expose
    @SerializedName("get_upto_per_text")
    private String getUptoPerText;

    @Expose
    @SerializedName("market_appreciation_text")
    private String marketAppreciationText;

    /**
     * minWeight is a double, and nothing in this class compares it with digiGoldBalance or with an
     * entered quantity.
     */
    @Expose
    @SerializedName("min_weight")
    private double minWeight;

    @Expose
    @SerializedName("interest_percentage")
    private String interestPercentage;

    @Expose
    @SerializedName("interest_percentage_duration")
    private String interestPercentageDuration;

    /**
     * Unlike interestPercentageDuration, the day count is an int, parcelled as 4 bytes with
     * writeInt and readInt; changing it to a long means changing both calls.
     */
    @Expose
    @SerializedName("interest_percentage_duration_days")
    private int interestPercentageDurationDays;

    @Expose
    @SerializedName("enter_gold_qty_text")
    private String enterGoldQtyText;

    @Expose
    @SerializedName("duration_for_lease_text")
    private String durationForLeaseText;

    /**
     * Kept as the id received. This class never looks it up in alDurations, so a value with no
     * matching option passes through unchanged.
     */
    @Expose
    @SerializedName("default_selected_duration_option_id")
    private long defaultSelectedDurationOptionId;

    @Expose
    @SerializedName("maturity_balance_title")
    private String maturityBalanceTitle;

    @Expose
    @SerializedName("lease_btn_caption")
    private String leaseBtnCaption;

    /**
     * Held as a double exactly as received; the class does not derive it from alLeaseGoldBalance.
     */
    @Expose
    @SerializedName("digi_gold_balance")
    private double digiGoldBalance;

    /**
     * Balance groups and duration options are ArrayLists of Parcelable entities, so they can be
     * written with writeTypedList and read back with createTypedArrayList.
     */
    @Expose
    @SerializedName("lease_gold_balance")
    private ArrayList<RedeemableGroupBalanceEntity> alLeaseGoldBalance;

    @Expose
    @SerializedName("lease_duration_options")
    private ArrayList<BuyingOptionsEntity> alDurations;

    /**
     * The terms URL and title are plain strings; the URL is not parsed or checked here.
     */
    @Expose
    @SerializedName("terms_n_conditions_url")
    private String termsNConditionsUrl;

    @Expose
    @SerializedName("terms_n_conditions_title")
    private String termsNConditionsTitle;

    @Expose
    @SerializedName("lease_gold_transactions")
    private DigiGoldTransactionsEntity leaseGoldTransactionEntity;

    /**
     * alLanguages holds LanguageEntity items, and faqDefaultLanguageId is stored separately;
     * matching it against a languageId in the list is left to the caller.
     */
    @Expose
    @SerializedName("faq_languages")
    private ArrayList<LanguageEntity> alLanguages;

    @Expose
    @SerializedName("faq_default_language_id")
    private long faqDefaultLanguageId;

    /**
     * Reads values back in writeToParcel's order. The sequence mixes types: readDouble for
     * minWeight sits between readString calls, and readInt for the day count comes before two more
     * strings. Inserting a field in one method but not the other shifts every later read onto the
     * wrong bytes.
     */
    public LeaseGoldDataEntity(Parcel in) {
        screenTitle = in.readString();
        leaseNowBtnCaption = in.readString();
        earnUptoText = in.readString();
        earnUptoPercentage = in.readString();
        earnUptoDuration = in.readString();
        getUptoPerText = in.readString();
        marketAppreciationText = in.readString();
        minWeight = in.readDouble();
        interestPercentage = in.readString();
        interestPercentageDuration = in.readString();
        interestPercentageDurationDays = in.readInt();
        enterGoldQtyText = in.readString();
        durationForLeaseText = in.readString();
        defaultSelectedDurationOptionId = in.readLong();
        maturityBalanceTitle = in.readString();
        leaseBtnCaption = in.readString();
        digiGoldBalance = in.readDouble();
        // Each createTypedArrayList call must use the CREATOR of its list's own element type and
        // sit at the same position as its writeTypedList. A list written as null comes back as
        // null, not as an empty list.
        alLeaseGoldBalance = in.createTypedArrayList(RedeemableGroupBalanceEntity.CREATOR);
        alDurations = in.createTypedArrayList(BuyingOptionsEntity.CREATOR);
        termsNConditionsUrl = in.readString();
        termsNConditionsTitle = in.readString();
        leaseGoldTransactionEntity = new Gson().fromJson(in.readString(), DigiGoldTransactionsEntity.class);
        alLanguages = in.createTypedArrayList(LanguageEntity.CREATOR);
        faqDefaultLanguageId = in.readLong();
    }

    /**
     * Android uses this public static CREATOR to rebuild instances, and arrays through newArray,
     * when reading the Parcelable.
     */
    public static final Creator<LeaseGoldDataEntity> CREATOR = new Creator<LeaseGoldDataEntity>() {
        @Override
        public LeaseGoldDataEntity createFromParcel(Parcel in) {
            return new LeaseGoldDataEntity(in);
        }

        @Override
        public LeaseGoldDataEntity[] newArray(int size) {
            return new LeaseGoldDataEntity[size];
        }
    };

    /**
     * List getters return the stored references, so callers that add or remove items change this
     * entity's lists.
     */
    public ArrayList<BuyingOptionsEntity> getAlDurations() {
        return alDurations;
    }

    public ArrayList<LanguageEntity> getAlLanguages() {
        return alLanguages;
    }

    public ArrayList<RedeemableGroupBalanceEntity> getAlLeaseGoldBalance() {
        return alLeaseGoldBalance;
    }

    public long getDefaultSelectedDurationOptionId() {
        return defaultSelectedDurationOptionId;
    }

    public double getDigiGoldBalance() {
        return digiGoldBalance;
    }

    public String getDurationForLeaseText() {
        return durationForLeaseText;
    }

    public String getEarnUptoDuration() {
        return earnUptoDuration;
    }

    public String getEarnUptoPercentage() {
        return earnUptoPercentage;
    }

    public String getEarnUptoText() {
        return earnUptoText;
    }

    public String getEnterGoldQtyText() {
        return enterGoldQtyText;
    }

    public long getFaqDefaultLanguageId() {
        return faqDefaultLanguageId;
    }

    public String getGetUptoPerText() {
        return getUptoPerText;
    }

    public String getInterestPercentage() {
        return interestPercentage;
    }

    public String getInterestPercentageDuration() {
        return interestPercentageDuration;
    }

    public int getInterestPercentageDurationDays() {
        return interestPercentageDurationDays;
    }

    public String getLeaseBtnCaption() {
        return leaseBtnCaption;
    }

    public DigiGoldTransactionsEntity getLeaseGoldTransactionEntity() {
        return leaseGoldTransactionEntity;
    }

    public String getLeaseNowBtnCaption() {
        return leaseNowBtnCaption;
    }

    public String getMarketAppreciationText() {
        return marketAppreciationText;
    }

    public String getMaturityBalanceTitle() {
        return maturityBalanceTitle;
    }

    public double getMinWeight() {
        return minWeight;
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
     * List setters keep the given reference, so later changes to the caller's list show up here
     * too.
     */
    public void setAlDurations(ArrayList<BuyingOptionsEntity> alDurations) {
        this.alDurations = alDurations;
    }

    public void setAlLanguages(ArrayList<LanguageEntity> alLanguages) {
        this.alLanguages = alLanguages;
    }

    public void setAlLeaseGoldBalance(ArrayList<RedeemableGroupBalanceEntity> alLeaseGoldBalance) {
        this.alLeaseGoldBalance = alLeaseGoldBalance;
    }

    public void setDefaultSelectedDurationOptionId(long defaultSelectedDurationOptionId) {
        this.defaultSelectedDurationOptionId = defaultSelectedDurationOptionId;
    }

    public void setDigiGoldBalance(double digiGoldBalance) {
        this.digiGoldBalance = digiGoldBalance;
    }

    public void setDurationForLeaseText(String durationForLeaseText) {
        this.durationForLeaseText = durationForLeaseText;
    }

    public void setEarnUptoDuration(String earnUptoDuration) {
        this.earnUptoDuration = earnUptoDuration;
    }

    public void setEarnUptoPercentage(String earnUptoPercentage) {
        this.earnUptoPercentage = earnUptoPercentage;
    }

    public void setEarnUptoText(String earnUptoText) {
        this.earnUptoText = earnUptoText;
    }

    public void setEnterGoldQtyText(String enterGoldQtyText) {
        this.enterGoldQtyText = enterGoldQtyText;
    }

    public void setFaqDefaultLanguageId(long faqDefaultLanguageId) {
        this.faqDefaultLanguageId = faqDefaultLanguageId;
    }

    public void setGetUptoPerText(String getUptoPerText) {
        this.getUptoPerText = getUptoPerText;
    }

    public void setInterestPercentage(String interestPercentage) {
        this.interestPercentage = interestPercentage;
    }

    public void setInterestPercentageDuration(String interestPercentageDuration) {
        this.interestPercentageDuration = interestPercentageDuration;
    }

    public void setInterestPercentageDurationDays(int interestPercentageDurationDays) {
        this.interestPercentageDurationDays = interestPercentageDurationDays;
    }

    public void setLeaseBtnCaption(String leaseBtnCaption) {
        this.leaseBtnCaption = leaseBtnCaption;
    }

    public void setLeaseGoldTransactionEntity(DigiGoldTransactionsEntity leaseGoldTransactionEntity) {
        this.leaseGoldTransactionEntity = leaseGoldTransactionEntity;
    }

    public void setLeaseNowBtnCaption(String leaseNowBtnCaption) {
        this.leaseNowBtnCaption = leaseNowBtnCaption;
    }

    public void setMarketAppreciationText(String marketAppreciationText) {
        this.marketAppreciationText = marketAppreciationText;
    }

    public void setMaturityBalanceTitle(String maturityBalanceTitle) {
        this.maturityBalanceTitle = maturityBalanceTitle;
    }

    public void setMinWeight(double minWeight) {
        this.minWeight = minWeight;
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

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes values in the order the Parcel constructor reads them; the flags argument is unused
     * here.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(screenTitle);
        dest.writeString(leaseNowBtnCaption);
        dest.writeString(earnUptoText);
        dest.writeString(earnUptoPercentage);
        dest.writeString(earnUptoDuration);
        dest.writeString(getUptoPerText);
        dest.writeString(marketAppreciationText);
        dest.writeDouble(minWeight);
        dest.writeString(interestPercentage);
        dest.writeString(interestPercentageDuration);
        dest.writeInt(interestPercentageDurationDays);
        dest.writeString(enterGoldQtyText);
        dest.writeString(durationForLeaseText);
        dest.writeLong(defaultSelectedDurationOptionId);
        dest.writeString(maturityBalanceTitle);
        dest.writeString(leaseBtnCaption);
        dest.writeDouble(digiGoldBalance);
        // writeTypedList writes a size followed by each element's own writeToParcel output, so
        // each element class decides its own layout.
        dest.writeTypedList(alLeaseGoldBalance);
        dest.writeTypedList(alDurations);
        dest.writeString(termsNConditionsUrl);
        dest.writeString(termsNConditionsTitle);
        dest.writeString(new Gson().toJson(leaseGoldTransactionEntity));
        dest.writeTypedList(alLanguages);
        // Written last as a long, to match the final readLong in the constructor.
        dest.writeLong(faqDefaultLanguageId);
    }
}
