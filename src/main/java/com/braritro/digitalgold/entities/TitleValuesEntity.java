/*
 * Carries one heading with a list of text values, filled by Gson from the JSON keys title and
 * values, and passed between Android components as a Parcelable. The Parcel constructor reads the
 * fields in the same order writeToParcel writes them, title first and then the list, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TitleValuesEntity implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("values")
    private ArrayList<String> alValues;

    /**
     * Reads title before the list; a parcel carries no field names, so changing the order here or
     * in writeToParcel alone would misread the data.
     */
    public TitleValuesEntity(Parcel in) {
        title=in.readString();
        alValues=in.createStringArrayList();
    }

    public static final Creator<TitleValuesEntity> CREATOR = new Creator<TitleValuesEntity>() {
        @Override
        public TitleValuesEntity createFromParcel(Parcel in) {
            return new TitleValuesEntity(in);
        }

        @Override
        public TitleValuesEntity[] newArray(int size) {
            return new TitleValuesEntity[size];
        }
    };

    public ArrayList<String> getAlValues() {
        return alValues;
    }

    public String getTitle() {
        return title;
    }

    public void setAlValues(ArrayList<String> alValues) {
        this.alValues = alValues;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeStringList(alValues);
    }
}
