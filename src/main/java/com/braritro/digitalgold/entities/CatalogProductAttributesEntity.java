/*
 * Holds one title and value pair shown for a catalogue product, plus an integer required tag. Gson
 * fills it from JSON, and it is Parcelable so attribute entries can travel inside Intents or
 * Bundles. writeToParcel and the Parcel constructor must keep the same layout: two strings
 * followed by one int.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogProductAttributesEntity implements Parcelable {
    @Expose
    @SerializedName("attribute_title")
    private String attributeTitle;
    @Expose
    @SerializedName("attribute_value")
    private String attributeValue;
    /**
     * Stored as an int; nothing here gives its values a meaning, and a missing JSON key leaves it
     * at 0.
     */
    @Expose
    @SerializedName("required_tag")
    private int requiredTag;

    /**
     * Reads title, then value, then tag. Reading the int before the strings would misalign the
     * Parcel and produce wrong data for every field.
     */
    public CatalogProductAttributesEntity(Parcel in) {
        attributeTitle = in.readString();
        attributeValue = in.readString();
        requiredTag = in.readInt();
    }

    /**
     * Framework hook that rebuilds instances from a Parcel; newArray returns an array filled with
     * null.
     */
    public static final Creator<CatalogProductAttributesEntity> CREATOR = new Creator<CatalogProductAttributesEntity>() {
        @Override
        public CatalogProductAttributesEntity createFromParcel(Parcel in) {
            return new CatalogProductAttributesEntity(in);
        }

        @Override
        public CatalogProductAttributesEntity[] newArray(int size) {
            return new CatalogProductAttributesEntity[size];
        }
    };

    public String getAttributeTitle() {
        return attributeTitle;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public int getRequiredTag() {
        return requiredTag;
    }

    public void setAttributeTitle(String attributeTitle) {
        this.attributeTitle = attributeTitle;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setRequiredTag(int requiredTag) {
        this.requiredTag = requiredTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(attributeTitle);
        parcel.writeString(attributeValue);
        parcel.writeInt(requiredTag);
    }
}
