/*
 * Describes one plan a user has invested in. Gson decodes it from JSON, and Android passes it
 * between components as a Parcelable. Ids are longs, flags and the investment type are ints, and
 * most display values arrive as ready-made strings, so no formatting or arithmetic happens here.
 * The nested sip_details list holds PaidInstallmentsEntity items, which are parcelled through
 * their own CREATOR. The Parcel constructor and writeToParcel must keep the same field order and
 * types, so any new field needs a matching read and write at the same position.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvestedPlanEntity implements Parcelable {

    /**
     * Two ids are kept, sipPlanId from sip_plan_id and mySipId from my_sip_id; both are longs and
     * default to 0 when the key is missing.
     */
    @SerializedName("sip_plan_id")
    @Expose
    private long sipPlanId;
    @SerializedName("plan_name")
    @Expose
    private String planName;
    @SerializedName("scheme_id_text")
    @Expose
    private String schemeIdText;
    @SerializedName("investment_type")
    @Expose
    private int investmentType;
    @SerializedName("paid_installments_text")
    @Expose
    private String paidInstallmentsText;
    @SerializedName("paid_installment_amount_text")
    @Expose
    private String paidInstallmentAmountText;
    @SerializedName("paid_period_text")
    @Expose
    private String paidPeriodText;
    @SerializedName("pending_installment_text")
    @Expose
    private String pendingInstallmentText;
    @SerializedName("pending_installment_amount_text")
    @Expose
    private String pendingInstallmentAmountText;
    @SerializedName("bal_gold_text")
    @Expose
    private String balGoldText;
    @SerializedName("bal_gold_weight")
    @Expose
    private String balGoldWeight;
    @SerializedName("bal_gold_category")
    @Expose
    private String balGoldCategory;
    @SerializedName("start_date_text")
    @Expose
    private String startDateText;
    @SerializedName("my_sip_id")
    @Expose
    private long mySipId;
    @SerializedName("maturity_date_text")
    @Expose
    private String maturityDateText;
    @SerializedName("details_text")
    @Expose
    private String detailsText;
    @SerializedName("current_installment_text")
    @Expose
    private String currentInstallmentText;
    /**
     * Flags arrive as ints rather than booleans, so callers test the number; a missing key reads
     * as 0.
     */
    @SerializedName("is_overdue")
    @Expose
    private int isOverDue;
    @SerializedName("is_redeemed")
    @Expose
    private int isRedeemed;
    @SerializedName("pay_now_text")
    @Expose
    private String payNowText;
    /**
     * This list is null when the response lacks the key, and the Parcel round trip keeps that
     * null.
     */
    @SerializedName("sip_details")
    @Expose
    private ArrayList<PaidInstallmentsEntity> alSipDetails;

    /**
     * Reads values back in the exact order and type that writeToParcel used: a long, 2 strings, an
     * int, 9 strings, a long, 3 strings, 2 ints, 1 string, then the typed list. A mismatch, such
     * as reading the 14th value, mySipId, with readInt after it was written with writeLong, shifts
     * every later read by four bytes and corrupts the rest of the object.
     */
    public InvestedPlanEntity(Parcel in) {
        sipPlanId = in.readLong();
        planName = in.readString();
        schemeIdText = in.readString();
        investmentType = in.readInt();
        paidInstallmentsText = in.readString();
        paidInstallmentAmountText = in.readString();
        paidPeriodText = in.readString();
        pendingInstallmentText = in.readString();
        pendingInstallmentAmountText = in.readString();
        balGoldText = in.readString();
        balGoldWeight = in.readString();
        balGoldCategory = in.readString();
        startDateText = in.readString();
        mySipId = in.readLong();
        maturityDateText = in.readString();
        detailsText = in.readString();
        currentInstallmentText = in.readString();
        isOverDue = in.readInt();
        isRedeemed = in.readInt();
        payNowText = in.readString();
        // createTypedArrayList builds each element with PaidInstallmentsEntity.CREATOR and returns
        // null when writeTypedList was given null, so alSipDetails stays null rather than becoming
        // an empty list.
        alSipDetails = in.createTypedArrayList(PaidInstallmentsEntity.CREATOR);
    }

    /**
     * Android calls CREATOR to rebuild instances; newArray only allocates an array of null slots.
     */
    public static final Creator<InvestedPlanEntity> CREATOR = new Creator<InvestedPlanEntity>() {
        @Override
        public InvestedPlanEntity createFromParcel(Parcel in) {
            return new InvestedPlanEntity(in);
        }

        @Override
        public InvestedPlanEntity[] newArray(int size) {
            return new InvestedPlanEntity[size];
        }
    };

    public ArrayList<PaidInstallmentsEntity> getAlSipDetails() {
        return alSipDetails;
    }

    public String getCurrentInstallmentText() {
        return currentInstallmentText;
    }

    public String getDetailsText() {
        return detailsText;
    }

    public int getInvestmentType() {
        return investmentType;
    }

    public int getIsOverDue() {
        return isOverDue;
    }

    public int getIsRedeemed() {
        return isRedeemed;
    }

    public String getMaturityDateText() {
        return maturityDateText;
    }

    public long getMySipId() {
        return mySipId;
    }

    public String getPayNowText() {
        return payNowText;
    }

    public String getPendingInstallmentAmountText() {
        return pendingInstallmentAmountText;
    }

    public String getPlanName() {
        return planName;
    }

    public String getSchemeIdText() {
        return schemeIdText;
    }

    public long getSipPlanId() {
        return sipPlanId;
    }

    public String getStartDateText() {
        return startDateText;
    }

    /**
     * Setters only replace fields; changing a value after writeToParcel has run does not alter a
     * parcel that was already written.
     */
    public void setAlSipDetails(ArrayList<PaidInstallmentsEntity> alSipDetails) {
        this.alSipDetails = alSipDetails;
    }

    public void setCurrentInstallmentText(String currentInstallmentText) {
        this.currentInstallmentText = currentInstallmentText;
    }

    public void setDetailsText(String detailsText) {
        this.detailsText = detailsText;
    }

    public void setInvestmentType(int investmentType) {
        this.investmentType = investmentType;
    }

    public void setIsOverDue(int isOverDue) {
        this.isOverDue = isOverDue;
    }

    public void setIsRedeemed(int isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    public void setMaturityDateText(String maturityDateText) {
        this.maturityDateText = maturityDateText;
    }

    public void setMySipId(long mySipId) {
        this.mySipId = mySipId;
    }

    public void setPayNowText(String payNowText) {
        this.payNowText = payNowText;
    }

    public void setPendingInstallmentAmountText(String pendingInstallmentAmountText) {
        this.pendingInstallmentAmountText = pendingInstallmentAmountText;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setSchemeIdText(String schemeIdText) {
        this.schemeIdText = schemeIdText;
    }

    public void setSipPlanId(long sipPlanId) {
        this.sipPlanId = sipPlanId;
    }

    public void setStartDateText(String startDateText) {
        this.startDateText = startDateText;
    }

    @Override
    public int describeContents() {
        // 0 means nothing in this parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order mirrors the Parcel constructor field by field, so adding a field means
        // inserting a write here and a read at the same position there.
        parcel.writeLong(sipPlanId);
        parcel.writeString(planName);
        parcel.writeString(schemeIdText);
        parcel.writeInt(investmentType);
        parcel.writeString(paidInstallmentsText);
        parcel.writeString(paidInstallmentAmountText);
        parcel.writeString(paidPeriodText);
        parcel.writeString(pendingInstallmentText);
        parcel.writeString(pendingInstallmentAmountText);
        parcel.writeString(balGoldText);
        parcel.writeString(balGoldWeight);
        parcel.writeString(balGoldCategory);
        parcel.writeString(startDateText);
        parcel.writeLong(mySipId);
        parcel.writeString(maturityDateText);
        parcel.writeString(detailsText);
        parcel.writeString(currentInstallmentText);
        parcel.writeInt(isOverDue);
        parcel.writeInt(isRedeemed);
        parcel.writeString(payNowText);
        // writeTypedList writes the list size first, or -1 for null, and then each element through
        // that element's own writeToParcel.
        parcel.writeTypedList(alSipDetails);
    }
}
