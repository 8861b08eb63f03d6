/*
 * Bundles column titles with a list of MyGoldBalanceEntity rows; Gson fills it, and it passes
 * between Android components as a Parcelable. The nested rows travel inside the same Parcel.
 * writeToParcel writes five title strings and then the typed list, and the Parcel constructor
 * reads them back in the same order, rebuilding each row with that class's CREATOR.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyGoldBalanceDetailsEntity implements Parcelable {

    @SerializedName("amount_title")
    @Expose
    private String amountTitle;

    @SerializedName("my_gold_booking_balance_title")
    @Expose
    private String myGoldBookingBalanceTitle;

    @SerializedName("metal_title")
    @Expose
    private String metalTitle;

    @SerializedName("rate_title")
    @Expose
    private String rateTitle;

    @SerializedName("weight_title")
    @Expose
    private String weightTitle;

    @SerializedName("my_gold_balance")
    @Expose
    private ArrayList<MyGoldBalanceEntity> alMyGoldBalance;

    /**
     * The read order is metal, weight, rate, amount, then the booking-balance title, which differs
     * from the field declaration order. It must match writeToParcel exactly, or every later value
     * shifts.
     */
    public MyGoldBalanceDetailsEntity(Parcel in) {
        metalTitle = in.readString();
        weightTitle = in.readString();
        rateTitle = in.readString();
        amountTitle = in.readString();
        myGoldBookingBalanceTitle = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and builds each row with
        // MyGoldBalanceEntity.CREATOR. A null list written on the other side comes back null, not
        // empty.
        alMyGoldBalance = in.createTypedArrayList(MyGoldBalanceEntity.CREATOR);

    }

    public static final Creator<MyGoldBalanceDetailsEntity> CREATOR = new Creator<MyGoldBalanceDetailsEntity>() {
        @Override
        public MyGoldBalanceDetailsEntity createFromParcel(Parcel in) {
            return new MyGoldBalanceDetailsEntity(in);
        }

        @Override
        public MyGoldBalanceDetailsEntity[] newArray(int size) {
            return new MyGoldBalanceDetailsEntity[size];
        }
    };

    public ArrayList<MyGoldBalanceEntity> getAlMyGoldBalance() {
        return alMyGoldBalance;
    }

    public String getAmountTitle() {
        return amountTitle;
    }

    public String getMetalTitle() {
        return metalTitle;
    }

    public String getMyGoldBookingBalanceTitle() {
        return myGoldBookingBalanceTitle;
    }

    public String getRateTitle() {
        return rateTitle;
    }

    public String getWeightTitle() {
        return weightTitle;
    }

    public void setAlMyGoldBalance(ArrayList<MyGoldBalanceEntity> alMyGoldBalance) {
        this.alMyGoldBalance = alMyGoldBalance;
    }

    public void setAmountTitle(String amountTitle) {
        this.amountTitle = amountTitle;
    }

    public void setMetalTitle(String metalTitle) {
        this.metalTitle = metalTitle;
    }

    public void setMyGoldBookingBalanceTitle(String myGoldBookingBalanceTitle) {
        this.myGoldBookingBalanceTitle = myGoldBookingBalanceTitle;
    }

    public void setRateTitle(String rateTitle) {
        this.rateTitle = rateTitle;
    }

    public void setWeightTitle(String weightTitle) {
        this.weightTitle = weightTitle;
    }


    /**
     * Returns 0 because neither this class nor its rows hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {

        parcel.writeString(metalTitle);
        parcel.writeString(weightTitle);
        parcel.writeString(rateTitle);
        parcel.writeString(amountTitle);
        parcel.writeString(myGoldBookingBalanceTitle);
        // writeTypedList writes the size and then each row's own writeToParcel output, so any
        // change to MyGoldBalanceEntity's parcel format also changes this one.
        parcel.writeTypedList(alMyGoldBalance);
    }
}
