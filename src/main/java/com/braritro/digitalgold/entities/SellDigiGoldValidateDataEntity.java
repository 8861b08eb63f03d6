/*
 * Carries the validation result shown before a sale: a screen title, a proceed button caption and
 * the nested SellingDetailsEntity. Gson fills it from JSON. As a Parcelable it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (title, caption, details) or the reading side gets misaligned values.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellDigiGoldValidateDataEntity implements Parcelable {

    @Expose
    @SerializedName("selling_details_screen_title")
    private String sellingDetailsScreenTitle;

    @Expose
    @SerializedName("proceed_to_sell_btn_caption")
    private String proceedToSellBtnCaption;

    @Expose
    @SerializedName("selling_details")
    private SellingDetailsEntity sellingDetailsEntity;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The class loader lets
     * readParcelable resolve SellingDetailsEntity, and a null written there comes back as null.
     */
    public SellDigiGoldValidateDataEntity(Parcel in) {
        sellingDetailsScreenTitle = in.readString();
        proceedToSellBtnCaption = in.readString();
        sellingDetailsEntity = in.readParcelable(SellingDetailsEntity.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<SellDigiGoldValidateDataEntity> CREATOR = new Creator<SellDigiGoldValidateDataEntity>() {
        @Override
        public SellDigiGoldValidateDataEntity createFromParcel(Parcel in) {
            return new SellDigiGoldValidateDataEntity(in);
        }

        @Override
        public SellDigiGoldValidateDataEntity[] newArray(int size) {
            return new SellDigiGoldValidateDataEntity[size];
        }
    };

    public String getProceedToSellBtnCaption() {
        return proceedToSellBtnCaption;
    }

    public SellingDetailsEntity getSellingDetailsEntity() {
        return sellingDetailsEntity;
    }

    public String getSellingDetailsScreenTitle() {
        return sellingDetailsScreenTitle;
    }

    public void setProceedToSellBtnCaption(String proceedToSellBtnCaption) {
        this.proceedToSellBtnCaption = proceedToSellBtnCaption;
    }

    public void setSellingDetailsEntity(SellingDetailsEntity sellingDetailsEntity) {
        this.sellingDetailsEntity = sellingDetailsEntity;
    }

    public void setSellingDetailsScreenTitle(String sellingDetailsScreenTitle) {
        this.sellingDetailsScreenTitle = sellingDetailsScreenTitle;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(sellingDetailsScreenTitle);
        parcel.writeString(proceedToSellBtnCaption);
        // Writes the nested details as a Parcelable of its own and passes the flags down to its
        // writeToParcel.
        parcel.writeParcelable(sellingDetailsEntity, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
