/*
 * Holds one sort option: an id, a caption and an int selected flag. Gson fills it from JSON. As a
 * Parcelable it can be passed between Android components, and writeToParcel and the Parcel
 * constructor must keep the same order: long, String, int.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SortingDataEntity implements Parcelable {

    /**
     * The field name does not match the JSON key: campaign_sortorder_id feeds sortingId and name
     * feeds sortingCaption. Renaming the fields leaves the wire keys unchanged.
     */
    @Expose
    @SerializedName("campaign_sortorder_id")
    private long sortingId;

    @Expose
    @SerializedName("name")
    private String sortingCaption;

    /**
     * An int, not a boolean, that reads 0 when is_selected is absent.
     */
    @Expose
    @SerializedName("is_selected")
    private int isSelected;

    /**
     * Reads in writeToParcel's order. Reading in any other order would mix up the id, caption and
     * flag.
     */
    public SortingDataEntity(Parcel in) {
        sortingId = in.readLong();
        sortingCaption = in.readString();
        isSelected = in.readInt();
    }

    public static final Creator<SortingDataEntity> CREATOR = new Creator<SortingDataEntity>() {
        @Override
        public SortingDataEntity createFromParcel(Parcel in) {
            return new SortingDataEntity(in);
        }

        @Override
        public SortingDataEntity[] newArray(int size) {
            return new SortingDataEntity[size];
        }
    };

    public int getIsSelected() {
        return isSelected;
    }

    public String getSortingCaption() {
        return sortingCaption;
    }

    public long getSortingId() {
        return sortingId;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setSortingCaption(String sortingCaption) {
        this.sortingCaption = sortingCaption;
    }

    public void setSortingId(long sortingId) {
        this.sortingId = sortingId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sortingId);
        dest.writeString(sortingCaption);
        dest.writeInt(isSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
