/*
 * Carries the data of a gold SIP plan validation response: billing screen captions, a nested
 * nominee details object and a nested billing details object, on top of the fields inherited from
 * PersonalDetailsEntity. Gson fills it from JSON, and it moves between components as a Parcelable.
 * Its parcel layout is the parent's fields, then the three caption strings, then the two nested
 * objects, in an order shared by writeToParcel and the Parcel constructor.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateGoldSipPlanDataEntity extends PersonalDetailsEntity implements Parcelable {

    @Expose
    @SerializedName("nominee_details")
    private NomineeDetailsEntity nomineeDetailsEntity;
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
    private BillingDetailsEntity billingDetailsEntity;

    public ValidateGoldSipPlanDataEntity() {
    }

    /**
     * super(in) must run first to consume the parent's part of the parcel; the strings and nested
     * objects are then read in the same order writeToParcel writes them.
     */
    public ValidateGoldSipPlanDataEntity(Parcel in) {
        super(in);
            billingScreenTitle=in.readString();
            btnPayNowCaption=in.readString();
            btnPayAtStoreCaption=in.readString();
            // readParcelable uses the given class loader to find the class whose name
            // writeParcelable stored, and a null written there is read back as null.
            nomineeDetailsEntity=in.readParcelable(NomineeDetailsEntity.class.getClassLoader());
            billingDetailsEntity= in.readParcelable(BillingDetailsEntity.class.getClassLoader());
    }

    public static final Creator<ValidateGoldSipPlanDataEntity> CREATOR = new Creator<ValidateGoldSipPlanDataEntity>() {
        @Override
        public ValidateGoldSipPlanDataEntity createFromParcel(Parcel in) {
            return new ValidateGoldSipPlanDataEntity(in);
        }

        @Override
        public ValidateGoldSipPlanDataEntity[] newArray(int size) {
            return new ValidateGoldSipPlanDataEntity[size];
        }
    };

    public BillingDetailsEntity getBillingDetailsEntity() {
        return billingDetailsEntity;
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

    public NomineeDetailsEntity getNomineeDetailsEntity() {
        return nomineeDetailsEntity;
    }

    public void setBillingDetailsEntity(BillingDetailsEntity billingDetailsEntity) {
        this.billingDetailsEntity = billingDetailsEntity;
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

    public void setNomineeDetailsEntity(NomineeDetailsEntity nomineeDetailsEntity) {
        this.nomineeDetailsEntity = nomineeDetailsEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(billingScreenTitle);
        dest.writeString(btnPayNowCaption);
        dest.writeString(btnPayAtStoreCaption);
        // writeParcelable records each nested object's class name before its contents, which the
        // readParcelable calls in the constructor rely on; the flags are passed through unchanged.
        dest.writeParcelable(nomineeDetailsEntity,flags);
        dest.writeParcelable(billingDetailsEntity,flags);
    }
}
