/*
 * Holds one paid installment as six text fields plus an overdue flag. Gson fills it from the JSON
 * keys named in @SerializedName, and Android passes it between components as a Parcelable.
 * writeToParcel flattens the seven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two lists must always change
 * together. The getters and setters only read and replace fields, with no checks or conversion.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaidInstallmentsEntity implements Parcelable {
    @Expose
    @SerializedName("installment_title")
    private String installmentTitle;
    @Expose
    @SerializedName("installment_desc")
    private String installmentDesc;
    /**
     * The value and weight value stay as the server's strings; nothing here parses them, so any
     * number formatting or unit text passes through unchanged.
     */
    @Expose
    @SerializedName("installment_value")
    private String installmentValue;
    @Expose
    @SerializedName("installment_weight_title")
    private String installmentWeightTitle;
    @Expose
    @SerializedName("installment_weight_value")
    private String installmentWeightValue;
    @Expose
    @SerializedName("installment_paid_via")
    private String installmentPaidVia;
    @Expose
    @SerializedName("is_overdue")
    private int isOverdue;

    /**
     * Android uses this to rebuild instances: createFromParcel hands off to the Parcel
     * constructor, and newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<PaidInstallmentsEntity> CREATOR = new Creator<PaidInstallmentsEntity>() {
        @Override
        public PaidInstallmentsEntity createFromParcel(Parcel in) {
            return new PaidInstallmentsEntity(in);
        }

        @Override
        public PaidInstallmentsEntity[] newArray(int size) {
            return new PaidInstallmentsEntity[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: six strings, then one int. A new field must
     * be added at the same position in both methods, or every later field receives the wrong
     * value.
     */
    public PaidInstallmentsEntity(Parcel in) {
        installmentTitle = in.readString();
        installmentDesc = in.readString();
        installmentValue = in.readString();
        installmentWeightTitle = in.readString();
        installmentWeightValue = in.readString();
        installmentPaidVia = in.readString();
        isOverdue = in.readInt();
    }

    public String getInstallmentDesc() {
        return installmentDesc;
    }

    public String getInstallmentPaidVia() {
        return installmentPaidVia;
    }

    public String getInstallmentTitle() {
        return installmentTitle;
    }

    public String getInstallmentValue() {
        return installmentValue;
    }

    public String getInstallmentWeightTitle() {
        return installmentWeightTitle;
    }

    public String getInstallmentWeightValue() {
        return installmentWeightValue;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public void setInstallmentDesc(String installmentDesc) {
        this.installmentDesc = installmentDesc;
    }

    public void setInstallmentPaidVia(String installmentPaidVia) {
        this.installmentPaidVia = installmentPaidVia;
    }

    public void setInstallmentTitle(String installmentTitle) {
        this.installmentTitle = installmentTitle;
    }

    public void setInstallmentValue(String installmentValue) {
        this.installmentValue = installmentValue;
    }

    public void setInstallmentWeightTitle(String installmentWeightTitle) {
        this.installmentWeightTitle = installmentWeightTitle;
    }

    public void setInstallmentWeightValue(String installmentWeightValue) {
        this.installmentWeightValue = installmentWeightValue;
    }

    public void setIsOverdue(int isOverdue) {
        this.isOverdue = isOverdue;
    }

    /**
     * A null string is written as null and read back as null, so getters can return null after
     * parceling just as after parsing.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(installmentTitle);
        dest.writeString(installmentDesc);
        dest.writeString(installmentValue);
        dest.writeString(installmentWeightTitle);
        dest.writeString(installmentWeightValue);
        dest.writeString(installmentPaidVia);
        dest.writeInt(isOverdue);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
