/*
 * Extends PersonalDetailsEntity with a billing screen title, a pay button caption and a nested
 * BillingDetailsEntity, and can be parcelled whole between Android components. The parcel layout
 * puts the superclass's fields first, then this class's three fields. That is why both the Parcel
 * constructor and writeToParcel call the superclass before touching their own fields.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyDigiGoldValidateDataEntity extends PersonalDetailsEntity implements Parcelable {
    @SerializedName("billing_screen_title")
    @Expose
    private String billingScreenTitle;
    @SerializedName("proceed_to_pay_btn_caption")
    @Expose
    private String proceedToPayBtnCaption;
    @SerializedName("billing_details")
    @Expose
    private BillingDetailsEntity billingDetails;

    public BuyDigiGoldValidateDataEntity() {
    }

    public BuyDigiGoldValidateDataEntity(Parcel in) {
        // This call must come first. The superclass consumes its share of the parcel, leaving the
        // read position at this class's first string.
        super(in);
        billingScreenTitle = in.readString();
        proceedToPayBtnCaption = in.readString();
        // Passing BillingDetailsEntity's class loader lets the parcel rebuild that nested object.
        // A null written by writeToParcel reads back as null.
        billingDetails = in.readParcelable(BillingDetailsEntity.class.getClassLoader());
    }

    public static final Creator<BuyDigiGoldValidateDataEntity> CREATOR = new Creator<BuyDigiGoldValidateDataEntity>() {
        @Override
        public BuyDigiGoldValidateDataEntity createFromParcel(Parcel in) {
            return new BuyDigiGoldValidateDataEntity(in);
        }

        @Override
        public BuyDigiGoldValidateDataEntity[] newArray(int size) {
            return new BuyDigiGoldValidateDataEntity[size];
        }
    };

    public BillingDetailsEntity getBillingDetails() {
        return billingDetails;
    }

    public String getBillingScreenTitle() {
        return billingScreenTitle;
    }

    public String getProceedToPayBtnCaption() {
        return proceedToPayBtnCaption;
    }

    public void setBillingDetails(BillingDetailsEntity billingDetails) {
        this.billingDetails = billingDetails;
    }

    public void setBillingScreenTitle(String billingScreenTitle) {
        this.billingScreenTitle = billingScreenTitle;
    }

    public void setProceedToPayBtnCaption(String proceedToPayBtnCaption) {
        this.proceedToPayBtnCaption = proceedToPayBtnCaption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Mirrors the constructor: superclass data, then the two strings, then the nested
        // parcelable.
        super.writeToParcel(dest,flags);
        dest.writeString(billingScreenTitle);
        dest.writeString(proceedToPayBtnCaption);
        // writeParcelable records the object's class name so readParcelable can locate its CREATOR
        // when reading back.
        dest.writeParcelable(billingDetails, flags);
    }

}
