/*
 * Payload of the gold-booking validation response. It holds the personal details inherited from
 * PersonalDetailsEntity, plus billing screen captions and a nested BillingDetailsEntity. Its
 * Parcel layout is the parent's fields first, then this class's three caption strings, then the
 * billing details object.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookMyGoldValidateDataEntity extends PersonalDetailsEntity implements Parcelable {

    @Expose
    @SerializedName("billing_screen_title")
    private String billingScreenTitle;

    @Expose
    @SerializedName("btn_pay_now_caption")
    private String btnPayNowCaption;

    @Expose
    @SerializedName("btn_pay_at_store_caption")
    private String btnPayAtStoreCaption;

    @Expose
    @SerializedName("billing_details")
    private BillingDetailsEntity billingDetails;

    /**
     * Used for Gson mapping and for building an instance by hand. It leaves this class's captions
     * and billingDetails null.
     */
    public BookMyGoldValidateDataEntity() {

    }

    public BillingDetailsEntity getBillingDetails() {
        return billingDetails;
    }

    public String getBillingScreenTitle() {
        return billingScreenTitle;
    }

    public String getBtnPayAtStoreCaption() {
        return btnPayAtStoreCaption;
    }

    public String getBtnPayNowCaption() {
        return btnPayNowCaption;
    }

    public void setBillingDetails(BillingDetailsEntity billingDetails) {
        this.billingDetails = billingDetails;
    }

    public void setBillingScreenTitle(String billingScreenTitle) {
        this.billingScreenTitle = billingScreenTitle;
    }

    public void setBtnPayAtStoreCaption(String btnPayAtStoreCaption) {
        this.btnPayAtStoreCaption = btnPayAtStoreCaption;
    }

    public void setBtnPayNowCaption(String btnPayNowCaption) {
        this.btnPayNowCaption = btnPayNowCaption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The parent writes its fields first, so the Parcel constructor must call super(in) before
        // reading anything here. Changing the order on either side misaligns the whole Parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(billingScreenTitle);
        dest.writeString(btnPayNowCaption);
        dest.writeString(btnPayAtStoreCaption);
        // writeParcelable also records the class name, so readParcelable can find
        // BillingDetailsEntity.CREATOR. A null billingDetails reads back as null.
        dest.writeParcelable(billingDetails,flags);
    }

    /**
     * Mirrors writeToParcel step for step. super(in) consumes the parent's fields, then the three
     * captions are read in write order, then the nested billing block.
     */
    public BookMyGoldValidateDataEntity(Parcel in) {
        super(in);
        billingScreenTitle = in.readString();
        btnPayNowCaption = in.readString();
        btnPayAtStoreCaption = in.readString();
        // Passes BillingDetailsEntity's class loader so the nested class named in the Parcel can
        // be resolved.
        billingDetails = in.readParcelable(BillingDetailsEntity.class.getClassLoader());
    }

    /**
     * Rebuilds the subclass, parent fields included, whenever this object is read back from a
     * Parcel, Bundle or Intent.
     */
    public static final Creator<BookMyGoldValidateDataEntity> CREATOR = new Creator<BookMyGoldValidateDataEntity>() {
        @Override
        public BookMyGoldValidateDataEntity createFromParcel(Parcel in) {
            return new BookMyGoldValidateDataEntity(in);
        }

        @Override
        public BookMyGoldValidateDataEntity[] newArray(int size) {
            return new BookMyGoldValidateDataEntity[size];
        }
    };
}
