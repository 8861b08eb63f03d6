/*
 * Describes one SIP option inside a group: its ids, label, amount limits and buying options. Gson
 * parses it from JSON, and it moves between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel share one positional order, which differs from the field
 * declaration order. The buying options are parceled through BuyingOptionsEntity.CREATOR.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldSipOptionEntity implements Parcelable {
    @SerializedName("group_id")
    @Expose
    private long groupId;
    @SerializedName("digi_gold_sip_option_id")
    @Expose
    private long digiGoldSipOptionId;
    @SerializedName("digi_gold_sip_option")
    @Expose
    private String digiGoldSipOption;
    /**
     * No check here enforces minAmt ≤ defaultAmt ≤ maxAmt, so the values are stored exactly as
     * received.
     */
    @SerializedName("min_amt")
    @Expose
    private double minAmt;
    @SerializedName("max_amt")
    @Expose
    private double maxAmt;
    @SerializedName("default_amt")
    @Expose
    private double defaultAmt;
    @SerializedName("buying_options")
    @Expose
    private ArrayList<BuyingOptionsEntity> alBuyingOptions;


    /**
     * Reads maxAmt before minAmt, matching writeToParcel rather than the declaration order.
     * Swapping only one side would exchange the limits: a minimum of 100 and a maximum of 5000
     * would come back as a minimum of 5000 and a maximum of 100.
     */
    public DigiGoldSipOptionEntity(Parcel in) {
        groupId = in.readLong();
        digiGoldSipOptionId = in.readLong();
        digiGoldSipOption = in.readString();
        maxAmt = in.readDouble();
        minAmt = in.readDouble();
        defaultAmt = in.readDouble();
        // A null list written by writeTypedList reads back as null, so callers still need a null
        // check after unparceling.
        alBuyingOptions = in.createTypedArrayList(BuyingOptionsEntity.CREATOR);
    }

    /**
     * Found by Android through this exact public static final name, and it rebuilds instances only
     * via the Parcel constructor.
     */
    public static final Creator<DigiGoldSipOptionEntity> CREATOR = new Creator<DigiGoldSipOptionEntity>() {
        @Override
        public DigiGoldSipOptionEntity createFromParcel(Parcel in) {
            return new DigiGoldSipOptionEntity(in);
        }

        @Override
        public DigiGoldSipOptionEntity[] newArray(int size) {
            return new DigiGoldSipOptionEntity[size];
        }
    };

    public ArrayList<BuyingOptionsEntity> getAlBuyingOptions() {
        return alBuyingOptions;
    }

    public double getDefaultAmt() {
        return defaultAmt;
    }

    public String getDigiGoldSipOption() {
        return digiGoldSipOption;
    }

    public long getDigiGoldSipOptionId() {
        return digiGoldSipOptionId;
    }

    public long getGroupId() {
        return groupId;
    }

    public double getMaxAmt() {
        return maxAmt;
    }

    public double getMinAmt() {
        return minAmt;
    }

    public void setAlBuyingOptions(ArrayList<BuyingOptionsEntity> alBuyingOptions) {
        this.alBuyingOptions = alBuyingOptions;
    }

    public void setDefaultAmt(double defaultAmt) {
        this.defaultAmt = defaultAmt;
    }

    public void setDigiGoldSipOption(String digiGoldSipOption) {
        this.digiGoldSipOption = digiGoldSipOption;
    }

    public void setDigiGoldSipOptionId(long digiGoldSipOptionId) {
        this.digiGoldSipOptionId = digiGoldSipOptionId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMaxAmt(double maxAmt) {
        this.maxAmt = maxAmt;
    }

    public void setMinAmt(double minAmt) {
        this.minAmt = minAmt;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parceled.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(groupId);
        parcel.writeLong(digiGoldSipOptionId);
        parcel.writeString(digiGoldSipOption);
        parcel.writeDouble(maxAmt);
        parcel.writeDouble(minAmt);
        parcel.writeDouble(defaultAmt);
        parcel.writeTypedList(alBuyingOptions);
    }
}
