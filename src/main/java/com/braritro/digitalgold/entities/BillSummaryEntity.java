/*
 * One labelled row of a bill summary, made of a title, a sub-title and a value string. Gson fills
 * it from JSON, and it is Parcelable so a list of rows can travel inside BillingDetailsEntity. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillSummaryEntity implements Parcelable {

    @Expose
    @SerializedName("bill_summary_title")
    private String billSummaryTitle;

    @Expose
    @SerializedName("bill_summary_value")
    private String billSummaryValue;

    @Expose
    @SerializedName("bill_summary_sub_title")
    private String billSummarySubTitle;

    /**
     * Reads title, then sub-title, then value, which is the order writeToParcel writes them and
     * not the field declaration order. Reordering only one side would silently swap sub-title and
     * value, since all three are strings.
     */
    public BillSummaryEntity(Parcel in) {
        billSummaryTitle = in.readString();
        billSummarySubTitle = in.readString();
        billSummaryValue = in.readString();
    }

    public String getBillSummarySubTitle() {
        return billSummarySubTitle;
    }

    public String getBillSummaryTitle() {
        return billSummaryTitle;
    }

    public String getBillSummaryValue() {
        return billSummaryValue;
    }

    public void setBillSummarySubTitle(String billSummarySubTitle) {
        this.billSummarySubTitle = billSummarySubTitle;
    }

    public void setBillSummaryTitle(String billSummaryTitle) {
        this.billSummaryTitle = billSummaryTitle;
    }

    public void setBillSummaryValue(String billSummaryValue) {
        this.billSummaryValue = billSummaryValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(billSummaryTitle);
        dest.writeString(billSummarySubTitle);
        dest.writeString(billSummaryValue);
    }

    /**
     * BillingDetailsEntity uses this creator in createTypedArrayList to rebuild each summary row.
     */
    public static final Creator<BillSummaryEntity> CREATOR = new Creator<BillSummaryEntity>() {
        @Override
        public BillSummaryEntity createFromParcel(Parcel in) {
            return new BillSummaryEntity(in);
        }

        @Override
        public BillSummaryEntity[] newArray(int size) {
            return new BillSummaryEntity[size];
        }
    };
}
