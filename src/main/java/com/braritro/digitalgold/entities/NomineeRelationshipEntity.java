/*
 * Models one choice in the nominee relationship list: a display title and an int flag named
 * isOther. Gson maps it from the relationship objects nested inside NomineeDetailsEntity's JSON,
 * and it is parcelled as an element of that entity's typed list.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NomineeRelationshipEntity implements Parcelable {

    @Expose
    @SerializedName("nominee_title")
    private String nomineeTitle;

    /**
     * An int flag rather than a boolean. It is 0 when the JSON omits is_other.
     */
    @Expose
    @SerializedName("is_other")
    private int isOther;

    public NomineeRelationshipEntity() {}

    public int getIsOther() {
        return isOther;
    }

    public String getNomineeTitle() {
        return nomineeTitle;
    }

    public void setIsOther(int isOther) {
        this.isOther = isOther;
    }

    public void setNomineeTitle(String nomineeTitle) {
        this.nomineeTitle = nomineeTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The title is written first and the flag second. The Parcel constructor reads them back
        // in that same order.
        parcel.writeString(nomineeTitle);
        parcel.writeInt(isOther);
    }

    public NomineeRelationshipEntity(Parcel in) {
        nomineeTitle = in.readString();
        isOther = in.readInt();
    }

    public static final Creator<NomineeRelationshipEntity> CREATOR = new Creator<NomineeRelationshipEntity>() {
        @Override
        public NomineeRelationshipEntity createFromParcel(Parcel in) {
            return new NomineeRelationshipEntity(in);
        }

        @Override
        public NomineeRelationshipEntity[] newArray(int size) {
            return new NomineeRelationshipEntity[size];
        }
    };
}
