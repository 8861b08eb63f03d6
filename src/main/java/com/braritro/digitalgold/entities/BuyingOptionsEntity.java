/*
 * Models one selectable option in the buy or redeem lists. It holds a numeric duration option id,
 * a caption, a caption value and an interest percentage kept as text. Gson fills it from JSON, and
 * Parcelable lets BuyInGramsEntity parcel whole lists of these options. The Parcel constructor
 * reads the long id first and then three strings, matching writeToParcel.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyingOptionsEntity implements Parcelable {
    @SerializedName("duration_option_id")
    @Expose
    private long durationOptionId;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("caption_value")
    @Expose
    private String captionValue;
    /**
     * The interest percentage stays the string received. Any arithmetic on it requires parsing
     * first.
     */
    @SerializedName("interest_percentage")
    @Expose
    private String interestPercentage;

    /**
     * Order matters here: the id as a long, then caption, caption value and interest percentage.
     */
    public BuyingOptionsEntity(Parcel in) {
        durationOptionId = in.readLong();
        caption = in.readString();
        captionValue = in.readString();
        interestPercentage = in.readString();
    }

    /**
     * BuyInGramsEntity's createTypedArrayList calls this directly to rebuild each list element.
     */
    public static final Creator<BuyingOptionsEntity> CREATOR = new Creator<BuyingOptionsEntity>() {
        @Override
        public BuyingOptionsEntity createFromParcel(Parcel in) {
            return new BuyingOptionsEntity(in);
        }

        @Override
        public BuyingOptionsEntity[] newArray(int size) {
            return new BuyingOptionsEntity[size];
        }
    };

    public String getCaption() {
        return caption;
    }

    public String getCaptionValue() {
        return captionValue;
    }

    public long getDurationOptionId() {
        return durationOptionId;
    }

    public String getInterestPercentage() {
        return interestPercentage;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCaptionValue(String captionValue) {
        this.captionValue = captionValue;
    }

    public void setDurationOptionId(long durationOptionId) {
        this.durationOptionId = durationOptionId;
    }

    public void setInterestPercentage(String interestPercentage) {
        this.interestPercentage = interestPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes the id first as a long, then the three strings. The Parcel constructor depends on
        // exactly this order.
        dest.writeLong(durationOptionId);
        dest.writeString(caption);
        dest.writeString(captionValue);
        dest.writeString(interestPercentage);
    }
}
