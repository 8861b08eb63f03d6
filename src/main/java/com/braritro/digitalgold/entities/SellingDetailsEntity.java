/*
 * Holds the selling details of a sale: a name, a list of title/value summary rows, branch texts
 * and a BankDetailsEntity. Gson fills it from JSON, and it travels as a nested Parcelable inside
 * SellDigiGoldValidateDataEntity's parcel. The parcel order is name, summary list, bank details,
 * branch title, branch, which differs from the declaration order. Any field that is added or moved
 * must therefore change writeToParcel and the Parcel constructor together.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SellingDetailsEntity implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("selling_summary")
    private ArrayList<SellingSummaryEntity> alSellingSummary;

    @Expose
    @SerializedName("selected_branch_title")
    private String selectedBranchTitle;

    @Expose
    @SerializedName("selected_branch")
    private String selectedBranch;

    @Expose
    @SerializedName("bank_details")
    private BankDetailsEntity bankDetailsEntity;

    /**
     * Mirrors writeToParcel step by step. createTypedArrayList rebuilds each row through
     * SellingSummaryEntity.CREATOR and returns null when a null list was written.
     */
    public SellingDetailsEntity(Parcel in) {
        name = in.readString();
        alSellingSummary = in.createTypedArrayList(SellingSummaryEntity.CREATOR);
        // Read third, not last, because writeToParcel writes the bank details right after the
        // summary list.
        bankDetailsEntity = in.readParcelable(BankDetailsEntity.class.getClassLoader());
        selectedBranchTitle = in.readString();
        selectedBranch = in.readString();
    }

    public static final Creator<SellingDetailsEntity> CREATOR = new Creator<SellingDetailsEntity>() {
        @Override
        public SellingDetailsEntity createFromParcel(Parcel in) {
            return new SellingDetailsEntity(in);
        }

        @Override
        public SellingDetailsEntity[] newArray(int size) {
            return new SellingDetailsEntity[size];
        }
    };

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this entity.
     */
    public ArrayList<SellingSummaryEntity> getAlSellingSummary() {
        return alSellingSummary;
    }

    public BankDetailsEntity getBankDetailsEntity() {
        return bankDetailsEntity;
    }

    public String getName() {
        return name;
    }

    public String getSelectedBranch() {
        return selectedBranch;
    }

    public String getSelectedBranchTitle() {
        return selectedBranchTitle;
    }

    public void setAlSellingSummary(ArrayList<SellingSummaryEntity> alSellingSummary) {
        this.alSellingSummary = alSellingSummary;
    }

    public void setBankDetailsEntity(BankDetailsEntity bankDetailsEntity) {
        this.bankDetailsEntity = bankDetailsEntity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelectedBranch(String selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    public void setSelectedBranchTitle(String selectedBranchTitle) {
        this.selectedBranchTitle = selectedBranchTitle;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(name);
        // writeTypedList writes the size and then each row through SellingSummaryEntity's own
        // writeToParcel, so no class name is stored per row.
        parcel.writeTypedList(alSellingSummary);
        parcel.writeParcelable(bankDetailsEntity, i);
        parcel.writeString(selectedBranchTitle);
        parcel.writeString(selectedBranch);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
