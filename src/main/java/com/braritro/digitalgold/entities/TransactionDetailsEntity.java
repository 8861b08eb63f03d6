/*
 * Holds one title and value pair of text, mapped by Gson from the JSON keys title and value and
 * made Parcelable so it can travel in Intents or Bundles. Both fields are strings, written and
 * read in the same order, title first, by writeToParcel and by the Parcel constructor that CREATOR
 * calls.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetailsEntity implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Must read title and then value, mirroring writeToParcel, because the parcel holds only the
     * values in sequence.
     */
    public TransactionDetailsEntity(Parcel in) {
      title=in.readString();
      value=in.readString();
    }

    public static final Creator<TransactionDetailsEntity> CREATOR = new Creator<TransactionDetailsEntity>() {
        @Override
        public TransactionDetailsEntity createFromParcel(Parcel in) {
            return new TransactionDetailsEntity(in);
        }

        @Override
        public TransactionDetailsEntity[] newArray(int size) {
            return new TransactionDetailsEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
      dest.writeString(title);
      dest.writeString(value);
    }
}
