/*
 * Carries one group's balance as a title, a display text and a numeric value, filled by Gson from
 * JSON and passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must keep the same order, two strings then a double, because a Parcel stores
 * values without names.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemableGroupBalanceEntity implements Parcelable {

    @SerializedName("balance_title")
    @Expose
    private String balanceTitle;

    @SerializedName("balance_text")
    @Expose
    private String balanceText;

    /**
     * A double, so Gson accepts both whole and decimal JSON numbers here and leaves 0 when the key
     * is absent.
     */
    @SerializedName("balance")
    @Expose
    private double balance;

    /**
     * Reads title, text and balance in the order writeToParcel wrote them. Changing one order
     * without the other mixes up the two strings or misreads the double.
     */
    public RedeemableGroupBalanceEntity(Parcel in) {
        balanceTitle = in.readString();
        balanceText = in.readString();
        balance = in.readDouble();
    }

    public static final Creator<RedeemableGroupBalanceEntity> CREATOR = new Creator<RedeemableGroupBalanceEntity>() {
        @Override
        public RedeemableGroupBalanceEntity createFromParcel(Parcel in) {
            return new RedeemableGroupBalanceEntity(in);
        }

        @Override
        public RedeemableGroupBalanceEntity[] newArray(int size) {
            return new RedeemableGroupBalanceEntity[size];
        }
    };

    public double getBalance() {
        return balance;
    }

    public String getBalanceText() {
        return balanceText;
    }

    public String getBalanceTitle() {
        return balanceTitle;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceText(String balanceText) {
        this.balanceText = balanceText;
    }

    public void setBalanceTitle(String balanceTitle) {
        this.balanceTitle = balanceTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(balanceTitle);
        dest.writeString(balanceText);
        dest.writeDouble(balance);
    }
}
