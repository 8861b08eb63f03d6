/*
 * Holds one product's title, image reference and attribute rows, filled either by Gson from JSON
 * or rebuilt from an Android Parcel. The Parcel constructor and writeToParcel must keep the same
 * field order: title, then image, then the typed list. Reordering or adding a field on only one
 * side would misread every value after it. CREATOR is what Android calls to rebuild single
 * instances and arrays of this type.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcomOrderDetailsEnity implements Parcelable {
    @Expose
    @SerializedName("product_title")
    private String productTitle;

    @Expose
    @SerializedName("product_image")
    private String productImage;

    @Expose
    @SerializedName("product_details")
    private ArrayList<CatalogProductAttributesEntity> alProductDetails;

    /**
     * Reads fields in exactly the order writeToParcel writes them; list items are rebuilt through
     * CatalogProductAttributesEntity.CREATOR, so that type must be Parcelable.
     */
    public EcomOrderDetailsEnity(Parcel in) {
        productTitle = in.readString();
        productImage = in.readString();
        alProductDetails = in.createTypedArrayList(CatalogProductAttributesEntity.CREATOR);
    }

    public static final Creator<EcomOrderDetailsEnity> CREATOR = new Creator<EcomOrderDetailsEnity>() {
        @Override
        public EcomOrderDetailsEnity createFromParcel(Parcel in) {
            return new EcomOrderDetailsEnity(in);
        }

        @Override
        public EcomOrderDetailsEnity[] newArray(int size) {
            return new EcomOrderDetailsEnity[size];
        }
    };

    public ArrayList<CatalogProductAttributesEntity> getAlProductDetails() {
        return alProductDetails;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setAlProductDetails(ArrayList<CatalogProductAttributesEntity> alProductDetails) {
        this.alProductDetails = alProductDetails;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(this.productTitle);
        parcel.writeString(this.productImage);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // null list stays null after the round trip.
        parcel.writeTypedList(this.alProductDetails);
    }
}
