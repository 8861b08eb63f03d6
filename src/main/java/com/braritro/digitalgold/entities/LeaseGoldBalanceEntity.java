/*
 * Carries a balance title and its text, parsed by Gson from balance_title and balance_text and
 * moved between Android components as a Parcelable. Either string can be null when the JSON omits
 * its key.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaseGoldBalanceEntity implements Parcelable {
    @Expose
    @SerializedName("balance_title")
    private String balanceTitle;

    @Expose
    @SerializedName("balance_text")
    private String balanceText;

    /**
     * Reads balanceTitle and then balanceText, the order writeToParcel writes them. Both are
     * strings, so swapping the order would not fail but would silently exchange the two values.
     */
    public LeaseGoldBalanceEntity(Parcel in) {
        balanceTitle = in.readString();
        balanceText = in.readString();
    }

    public final static Creator<LeaseGoldBalanceEntity> CREATOR = new Creator<LeaseGoldBalanceEntity>() {
        @Override
        public LeaseGoldBalanceEntity createFromParcel(Parcel in) {
            return new LeaseGoldBalanceEntity(in);
        }

        @Override
        public LeaseGoldBalanceEntity[] newArray(int size) {
            return new LeaseGoldBalanceEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(balanceTitle);
        dest.writeString(balanceText);
    }
}
