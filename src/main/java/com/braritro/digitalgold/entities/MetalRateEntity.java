/*
 * Holds one metal rate entry. Gson fills it from the JSON keys named by @SerializedName, and it
 * carries the same values between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel define a single format: writeToParcel emits the twelve fields in a fixed order and
 * the constructor reads them back in that exact order, so the two must always change together.
 * Getters and setters only read and write the fields, with no checks or conversion.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetalRateEntity implements Parcelable {

    @SerializedName("book_my_gold_master_id")
    @Expose
    private long bookMyGoldMasterId;

    @SerializedName("buying_rate_caption")
    @Expose
    private String buyingRateCaption;

    @SerializedName("count_down_time")
    @Expose
    private int countDownTime;

    @SerializedName("group_id")
    @Expose
    private long groupId;

    /**
     * The JSON key is metal_display_text rather than metal_name, so renaming this field or its
     * getter leaves the key that Gson reads unchanged.
     */
    @SerializedName("metal_display_text")
    @Expose
    private String metalName;

    @SerializedName("metal_rate")
    @Expose
    private String metalRate;

    @SerializedName("metal_type_purity")
    @Expose
    private String metalTypePurity;

    /**
     * Parsed as a float, while metalRate stays a string; a missing key leaves it at 0.
     */
    @SerializedName("rate_per")
    @Expose
    private float ratePer;

    @SerializedName("rate_prefix")
    @Expose
    private String ratePrefix;

    @SerializedName("rate_suffix")
    @Expose
    private String rateSuffix;

    @SerializedName("selling_rate_caption")
    @Expose
    private String sellingRateCaption;

    @SerializedName("unit")
    @Expose
    private String unit;

    /**
     * Reads fields in the order writeToParcel writes them: two longs (master id, then group id),
     * the buying and selling captions, the int countdown, five strings, the float ratePer, and
     * metalTypePurity last. Reading one field out of order does not fail at compile time; it
     * silently misreads every field after it.
     */
    public MetalRateEntity(Parcel in) {
        bookMyGoldMasterId = in.readLong();
        groupId = in.readLong();
        buyingRateCaption = in.readString();
        sellingRateCaption = in.readString();
        countDownTime = in.readInt();
        metalName = in.readString();
        metalRate = in.readString();
        rateSuffix = in.readString();
        ratePrefix = in.readString();
        unit = in.readString();
        ratePer = in.readFloat();
        metalTypePurity = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel, as Parcelable requires; it must stay a public
     * static field named CREATOR.
     */
    public static final Creator<MetalRateEntity> CREATOR = new Creator<MetalRateEntity>() {
        @Override
        public MetalRateEntity createFromParcel(Parcel in) {
            return new MetalRateEntity(in);
        }

        @Override
        public MetalRateEntity[] newArray(int size) {
            return new MetalRateEntity[size];
        }
    };

    public long getBookMyGoldMasterId() {
        return bookMyGoldMasterId;
    }

    public String getBuyingRateCaption() {
        return buyingRateCaption;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getMetalName() {
        return metalName;
    }

    public String getMetalRate() {
        return metalRate;
    }

    public String getMetalTypePurity() {
        return metalTypePurity;
    }

    public float getRatePer() {
        return ratePer;
    }

    public String getRatePrefix() {
        return ratePrefix;
    }

    public String getRateSuffix() {
        return rateSuffix;
    }

    public String getSellingRateCaption() {
        return sellingRateCaption;
    }

    public String getUnit() {
        return unit;
    }

    public void setBookMyGoldMasterId(long bookMyGoldMasterId) {
        this.bookMyGoldMasterId = bookMyGoldMasterId;
    }

    public void setBuyingRateCaption(String buyingRateCaption) {
        this.buyingRateCaption = buyingRateCaption;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMetalName(String metalName) {
        this.metalName = metalName;
    }

    public void setMetalRate(String metalRate) {
        this.metalRate = metalRate;
    }

    public void setMetalTypePurity(String metalTypePurity) {
        this.metalTypePurity = metalTypePurity;
    }

    public void setRatePer(float ratePer) {
        this.ratePer = ratePer;
    }

    public void setRatePrefix(String ratePrefix) {
        this.ratePrefix = ratePrefix;
    }

    public void setRateSuffix(String rateSuffix) {
        this.rateSuffix = rateSuffix;
    }

    public void setSellingRateCaption(String sellingRateCaption) {
        this.sellingRateCaption = sellingRateCaption;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // This write order is the format the Parcel constructor expects, so a new field must be
        // added at the same position in both. Null strings survive the round trip, because
        // Parcel.writeString and readString carry null.
        parcel.writeLong(bookMyGoldMasterId);
        parcel.writeLong(groupId);
        parcel.writeString(buyingRateCaption);
        parcel.writeString(sellingRateCaption);
        parcel.writeInt(countDownTime);
        parcel.writeString(metalName);
        parcel.writeString(metalRate);
        parcel.writeString(rateSuffix);
        parcel.writeString(ratePrefix);
        parcel.writeString(unit);
        parcel.writeFloat(ratePer);
        parcel.writeString(metalTypePurity);

    }

}
