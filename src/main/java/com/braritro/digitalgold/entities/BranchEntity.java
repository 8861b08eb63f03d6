/*
 * Describes one store branch: id, name, location, address, balance text, coordinates, contacts and
 * state. Gson maps these from JSON, and the class is Parcelable so it can be passed between
 * screens. distance is the one field without Gson annotations, and the shown code sets it only
 * through setDistance. It is still written to and read from the Parcel. The write and read orders
 * match field for field.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchEntity implements Parcelable {
    /**
     * A long id that is 0 when the JSON omits "branch_id". A default instance therefore carries id
     * 0.
     */
    @Expose
    @SerializedName("branch_id")
    private long branchId;

    @Expose
    @SerializedName("branch_name")
    private String branchName;

    @Expose
    @SerializedName("branch_location")
    private String branchLocation;

    @Expose
    @SerializedName("branch_address")
    private String branchAddress;

    @Expose
    @SerializedName("branch_balance")
    private String branchBalance;

    /**
     * Latitude and longitude are doubles that default to 0.0 when absent. This class cannot tell a
     * missing coordinate from a real zero.
     */
    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    @Expose
    @SerializedName("contact_number")
    private String contactNumber;

    @Expose
    @SerializedName("contact_email")
    private String contactEmail;

    @Expose
    @SerializedName("branch_state")
    private String branchState;

    /**
     * Not declared in the JSON mapping; its value comes from setDistance or the Parcel. This class
     * fixes no unit for it.
     */
    private float distance;

    /**
     * Used for Gson mapping and for building by hand. It leaves the id, coordinates and distance
     * at zero and every string null.
     */
    public BranchEntity() {
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public String getBranchBalance() {
        return branchBalance;
    }

    public long getBranchId() {
        return branchId;
    }

    public String getBranchLocation() {
        return branchLocation;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchState() {
        return branchState;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public float getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchBalance(String branchBalance) {
        this.branchBalance = branchBalance;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setBranchLocation(String branchLocation) {
        this.branchLocation = branchLocation;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBranchState(String branchState) {
        this.branchState = branchState;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The sequence is a long id, four strings, two doubles, three strings and a float. The
        // Parcel constructor must read this same sequence.
        dest.writeLong(branchId);
        dest.writeString(branchName);
        dest.writeString(branchLocation);
        dest.writeString(branchAddress);
        dest.writeString(branchBalance);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(contactNumber);
        dest.writeString(contactEmail);
        dest.writeString(branchState);
        // distance travels in the Parcel even though it does not come from JSON. A value set with
        // setDistance therefore survives passing the object to another component.
        dest.writeFloat(distance);
    }

    /**
     * Reads in writeToParcel's order. For example, swapping the latitude and longitude reads would
     * silently swap the coordinates, since both are doubles, and raise no error.
     */
    public BranchEntity(Parcel in) {
        branchId = in.readLong();
        branchName = in.readString();
        branchLocation = in.readString();
        branchAddress = in.readString();
        branchBalance = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        contactNumber = in.readString();
        contactEmail = in.readString();
        branchState = in.readString();
        distance = in.readFloat();
    }

    /**
     * Used whenever a BranchEntity, or a typed list of them, is read back from a Parcel or Bundle.
     */
    public static final Parcelable.Creator<BranchEntity> CREATOR = new Parcelable.Creator<BranchEntity>() {
        @Override
        public BranchEntity createFromParcel(Parcel in) {
            return new BranchEntity(in);
        }

        @Override
        public BranchEntity[] newArray(int size) {
            return new BranchEntity[size];
        }
    };
}
