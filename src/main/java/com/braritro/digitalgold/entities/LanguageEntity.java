/*
 * Holds one FAQ language choice, an id and its display name, filled by Gson from language_id and
 * language and passed between Android components as a Parcelable.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

//This Entity is used to store Languages Supported for FAQ
public class LanguageEntity implements Parcelable {
    @Expose
    @SerializedName("language_id")
    private long languageId;

    @Expose
    @SerializedName("language")
    private String language;

    /**
     * Reads the long id and then the name, in the same order writeToParcel uses; swapping them
     * would read string bytes as the id.
     */
    public LanguageEntity(Parcel in) {
        languageId = in.readLong();
        language = in.readString();
    }

    public final static Creator<LanguageEntity> CREATOR = new Creator<LanguageEntity>() {
        @Override
        public LanguageEntity createFromParcel(Parcel in) {
            return new LanguageEntity(in);
        }

        @Override
        public LanguageEntity[] newArray(int size) {
            return new LanguageEntity[size];
        }
    };

    public String getLanguage() {
        return language;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    /**
     * Returns 0 because neither field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(languageId);
        dest.writeString(language);
    }
}
