/*
 * One shipping address of the customer. Parcelable, as the address list hands it to the edit screen.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries one shipping address parsed by Gson and lets it cross between Android components as a
 * Parcelable. writeToParcel writes the id as a long, then the eight strings in a fixed order. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The getters
 * expose the fields read-only.
 */
public class EcomAddressEntity implements Parcelable {

    @Expose
    @SerializedName("shipping_address_id")
    private long shippingAddressId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    @Expose
    @SerializedName("address1")
    private String address1;

    @Expose
    @SerializedName("address2")
    private String address2;

    @Expose
    @SerializedName("landmark")
    private String landmark;

    @Expose
    @SerializedName("pincode")
    private String pincode;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    /**
     * No-argument constructor for building the object without a Parcel; Gson can use it and then
     * fill the fields by reflection.
     */
    public EcomAddressEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on only one side shifts every later value, so that, for example, the city
     * would land in pincode.
     */
    protected EcomAddressEntity(Parcel in) {
        shippingAddressId = in.readLong();
        name = in.readString();
        mobileNumber = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        landmark = in.readString();
        pincode = in.readString();
        city = in.readString();
        state = in.readString();
    }

    /**
     * Android rebuilds single instances and arrays through this field, so it must stay public
     * static final and keep the name CREATOR.
     */
    public static final Creator<EcomAddressEntity> CREATOR = new Creator<EcomAddressEntity>() {
        @Override
        public EcomAddressEntity createFromParcel(Parcel in) {
            return new EcomAddressEntity(in);
        }

        @Override
        public EcomAddressEntity[] newArray(int size) {
            return new EcomAddressEntity[size];
        }
    };

    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(shippingAddressId);
        dest.writeString(name);
        dest.writeString(mobileNumber);
        dest.writeString(address1);
        dest.writeString(address2);
        dest.writeString(landmark);
        dest.writeString(pincode);
        dest.writeString(city);
        dest.writeString(state);
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
