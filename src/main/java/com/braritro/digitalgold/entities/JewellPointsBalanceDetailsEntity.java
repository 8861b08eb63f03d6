/*
 * Represents one points transaction row. Gson decodes it from JSON, and Android passes it between
 * components as a Parcelable. Every field is a preformatted string (the text, date, points and
 * validity range), so the class does no date or number handling. The Parcel constructor and
 * writeToParcel must keep one shared order for the five strings.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JewellPointsBalanceDetailsEntity implements Parcelable {

    @SerializedName("earn_redeem_text")
    @Expose
    private String earnRedeemText;
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    @SerializedName("jewell_points_valid_upto")
    @Expose
    private String jewellPointsValidUpto;
    @SerializedName("transaction_jewell_points")
    @Expose
    private String transactionJewellPoints;
    @SerializedName("jewell_points_valid_from")
    @Expose
    private String jewellPointsValidFrom;

    /**
     * The order must match writeToParcel: text, date, valid-upto, points, valid-from. Valid-upto
     * comes before valid-from, and because every value is a string, reordering only one side would
     * swap the two dates without any error.
     */
    public JewellPointsBalanceDetailsEntity(Parcel in) {
        earnRedeemText = in.readString();
        transactionDate = in.readString();
        jewellPointsValidUpto = in.readString();
        transactionJewellPoints = in.readString();
        jewellPointsValidFrom = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray returns an array of nulls
     * for typed array reads.
     */
    public static final Creator<JewellPointsBalanceDetailsEntity> CREATOR = new Creator<JewellPointsBalanceDetailsEntity>() {
        @Override
        public JewellPointsBalanceDetailsEntity createFromParcel(Parcel in) {
            return new JewellPointsBalanceDetailsEntity(in);
        }

        @Override
        public JewellPointsBalanceDetailsEntity[] newArray(int size) {
            return new JewellPointsBalanceDetailsEntity[size];
        }
    };

    public String getEarnRedeemText() {
        return earnRedeemText;
    }

    public String getJewellPointsValidFrom() {
        return jewellPointsValidFrom;
    }

    public String getJewellPointsValidUpto() {
        return jewellPointsValidUpto;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionJewellPoints() {
        return transactionJewellPoints;
    }

    public void setEarnRedeemText(String earnRedeemText) {
        this.earnRedeemText = earnRedeemText;
    }

    public void setJewellPointsValidFrom(String jewellPointsValidFrom) {
        this.jewellPointsValidFrom = jewellPointsValidFrom;
    }

    public void setJewellPointsValidUpto(String jewellPointsValidUpto) {
        this.jewellPointsValidUpto = jewellPointsValidUpto;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionJewellPoints(String transactionJewellPoints) {
        this.transactionJewellPoints = transactionJewellPoints;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // This order defines the parcel layout that the constructor reads back; null strings are
        // written and restored as null.
        parcel.writeString(earnRedeemText);
        parcel.writeString(transactionDate);
        parcel.writeString(jewellPointsValidUpto);
        parcel.writeString(transactionJewellPoints);
        parcel.writeString(jewellPointsValidFrom);
    }
}
