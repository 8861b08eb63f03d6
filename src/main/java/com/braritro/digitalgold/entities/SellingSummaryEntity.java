/*
 * One title/value row of a selling summary, with both parts kept as Strings. Gson fills it from
 * JSON. It is Parcelable so SellingDetailsEntity can write a list of rows with writeTypedList and
 * read them back through CREATOR.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellingSummaryEntity implements Parcelable {

    @Expose
    @SerializedName("selling_summary_title")
    private String sellingSummaryTitle;

    @Expose
    @SerializedName("selling_summary_value")
    private String sellingSummaryValue;

    /**
     * Reads the title, then the value, the same order writeToParcel uses. Swapping either side
     * would swap the two texts.
     */
    public SellingSummaryEntity(Parcel in) {
        sellingSummaryTitle = in.readString();
        sellingSummaryValue = in.readString();
    }

    /**
     * createTypedArrayList in SellingDetailsEntity uses this to rebuild each row.
     */
    public static final Creator<SellingSummaryEntity> CREATOR = new Creator<SellingSummaryEntity>() {
        @Override
        public SellingSummaryEntity createFromParcel(Parcel in) {
            return new SellingSummaryEntity(in);
        }

        @Override
        public SellingSummaryEntity[] newArray(int size) {
            return new SellingSummaryEntity[size];
        }
    };

    public String getSellingSummaryTitle() {
        return sellingSummaryTitle;
    }

    public String getSellingSummaryValue() {
        return sellingSummaryValue;
    }

    public void setSellingSummaryTitle(String sellingSummaryTitle) {
        this.sellingSummaryTitle = sellingSummaryTitle;
    }

    public void setSellingSummaryValue(String sellingSummaryValue) {
        this.sellingSummaryValue = sellingSummaryValue;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(sellingSummaryTitle);
        parcel.writeString(sellingSummaryValue);
    }

    /**
     * Returns 0 because the row holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
