/*
 * Carries bank account details, filled by Gson from snake_case keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor move the six fields in one
 * fixed order, five strings then the int. That order is the whole wire format: the two methods
 * must change together, or values will be read into the wrong fields.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankDetailsEntity implements Parcelable {

    @Expose
    @SerializedName("bank_name")
    private String bankName;

    @Expose
    @SerializedName("bank_account_number")
    private String bankAccountNumber;

    @Expose
    @SerializedName("ifsc_code")
    private String IFSCCode;

    @Expose
    @SerializedName("cheque_image")
    private String chequeImage;

    @Expose
    @SerializedName("cheque_image_path")
    private String chequeImagePath;

    @Expose
    @SerializedName("required_cancelled_cheque")
    private int requiredCancelledCheque;

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit
     * no-argument one, which plain construction with new BankDetailsEntity() needs.
     */
    public BankDetailsEntity() {

    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getChequeImage() {
        return chequeImage;
    }

    public String getChequeImagePath() {
        return chequeImagePath;
    }

    public String getIFSCCode() {
        return IFSCCode;
    }

    public int getRequiredCancelledCheque() {
        return requiredCancelledCheque;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setChequeImage(String chequeImage) {
        this.chequeImage = chequeImage;
    }

    public void setChequeImagePath(String chequeImagePath) {
        this.chequeImagePath = chequeImagePath;
    }

    public void setIFSCCode(String IFSCCode) {
        this.IFSCCode = IFSCCode;
    }

    public void setRequiredCancelledCheque(int requiredCancelledCheque) {
        this.requiredCancelledCheque = requiredCancelledCheque;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(bankAccountNumber);
        dest.writeString(IFSCCode);
        dest.writeString(chequeImage);
        dest.writeString(chequeImagePath);
        dest.writeInt(requiredCancelledCheque);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls.
     */
    public static final Creator<BankDetailsEntity> CREATOR = new Creator<BankDetailsEntity>() {
        @Override
        public BankDetailsEntity createFromParcel(Parcel in) {
            return new BankDetailsEntity(in);
        }

        @Override
        public BankDetailsEntity[] newArray(int size) {
            return new BankDetailsEntity[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. A null string written there comes back as
     * null here.
     */
    public BankDetailsEntity(Parcel in) {
        bankName = in.readString();
        bankAccountNumber = in.readString();
        IFSCCode = in.readString();
        chequeImage = in.readString();
        chequeImagePath = in.readString();
        requiredCancelledCheque = in.readInt();
    }
}
