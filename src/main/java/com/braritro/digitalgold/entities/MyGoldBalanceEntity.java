/*
 * Holds one metal balance row: name, weight, rate and amount as display strings, plus a numeric
 * weight as a double. Gson fills it, and it is carried through a Parcel.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyGoldBalanceEntity implements Parcelable {

    @SerializedName("metal_amount")
    @Expose
    private String metalAmount;

    @SerializedName("metal_name")
    @Expose
    private String metalName;

    @SerializedName("metal_rate")
    @Expose
    private String metalRate;

    @SerializedName("metal_weight")
    @Expose
    private String metalWeight;

    /**
     * Numeric counterpart to metalWeight, read from a separate weight key. Nothing here keeps the
     * two in step, and a missing key leaves 0.0.
     */
    @SerializedName("weight")
    @Expose
    private double weight;

    /**
     * Reads four strings and then the double, matching writeToParcel. This layout is also embedded
     * in MyGoldBalanceDetailsEntity's parcel, where these rows are nested, so both sides must
     * change together.
     */
    public MyGoldBalanceEntity(Parcel in) {
        metalName = in.readString();
        metalWeight = in.readString();
        metalRate = in.readString();
        metalAmount = in.readString();
        weight = in.readDouble();
    }

    public static final Creator<MyGoldBalanceEntity> CREATOR = new Creator<MyGoldBalanceEntity>() {
        @Override
        public MyGoldBalanceEntity createFromParcel(Parcel in) {
            return new MyGoldBalanceEntity(in);
        }

        @Override
        public MyGoldBalanceEntity[] newArray(int size) {
            return new MyGoldBalanceEntity[size];
        }
    };

    public String getMetalAmount() {
        return metalAmount;
    }

    public String getMetalName() {
        return metalName;
    }

    public String getMetalRate() {
        return metalRate;
    }

    public String getMetalWeight() {
        return metalWeight;
    }

    public double getWeight() {
        return weight;
    }

    public void setMetalAmount(String metalAmount) {
        this.metalAmount = metalAmount;
    }

    public void setMetalName(String metalName) {
        this.metalName = metalName;
    }

    public void setMetalRate(String metalRate) {
        this.metalRate = metalRate;
    }

    public void setMetalWeight(String metalWeight) {
        this.metalWeight = metalWeight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The order is name, weight text, rate, amount, then the double. Because the double comes
        // last, inserting a field before it requires the same insertion in the constructor.
        parcel.writeString(metalName);
        parcel.writeString(metalWeight);
        parcel.writeString(metalRate);
        parcel.writeString(metalAmount);
        parcel.writeDouble(weight);
    }
}
