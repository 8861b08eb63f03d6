/*
 * Amount-based counterpart to the gram limits. It holds captions for buying, selling and redeeming
 * in rupees, minimum and maximum amounts, a GST caption, an amount prefix, a minimum-amount
 * caption and a blank-input message. Gson maps each field from its JSON key, and Parcelable lets
 * the object move between Android components. The Parcel constructor is the only constructor and
 * reads nine values in writeToParcel's order: three strings, two doubles, then four strings.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyInRupeesEntity implements Parcelable {
    @SerializedName("buy_in_rupees_caption")
    @Expose
    private String buyInRupeesCaption;
    @SerializedName("sell_in_rupees_caption")
    @Expose
    private String sellInRupeesCaption;
    @SerializedName("redeem_in_rupees_caption")
    @Expose
    private String redeemInRupeesCaption;
    /**
     * Held as a double exactly as Gson parses the JSON number. A missing key leaves 0.0.
     */
    @SerializedName("max_amt")
    @Expose
    private double maxAmt;
    @SerializedName("min_amt")
    @Expose
    private double minAmt;
    @SerializedName("gst_caption")
    @Expose
    private String gstCaption;
    /**
     * Only stored text. Nothing in this class prepends it to an amount.
     */
    @SerializedName("amt_prefix")
    @Expose
    private String amtPrefix;
    @SerializedName("min_amt_caption")
    @Expose
    private String minAmtCaption;
    @SerializedName("blank_input_msg")
    @Expose
    private String blankInputMsg;

    /**
     * maxAmt is read before minAmt, matching writeToParcel. Swapping them on one side only would
     * silently swap the limits: a written maximum of 50000 and minimum of 10 would read back as
     * minimum 50000 and maximum 10.
     */
    public BuyInRupeesEntity(Parcel in) {
        buyInRupeesCaption = in.readString();
        sellInRupeesCaption = in.readString();
        redeemInRupeesCaption = in.readString();
        maxAmt = in.readDouble();
        minAmt = in.readDouble();
        gstCaption = in.readString();
        amtPrefix = in.readString();
        minAmtCaption = in.readString();
        blankInputMsg = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<BuyInRupeesEntity> CREATOR = new Creator<BuyInRupeesEntity>() {
        @Override
        public BuyInRupeesEntity createFromParcel(Parcel in) {
            return new BuyInRupeesEntity(in);
        }

        @Override
        public BuyInRupeesEntity[] newArray(int size) {
            return new BuyInRupeesEntity[size];
        }
    };

    public String getAmtPrefix() {
        return amtPrefix;
    }

    public String getBlankInputMsg() {
        return blankInputMsg;
    }

    public String getBuyInRupeesCaption() {
        return buyInRupeesCaption;
    }

    public String getGstCaption() {
        return gstCaption;
    }

    /**
     * Returns the stored bound unchanged. Any comparison with a user's entry happens in the
     * calling code.
     */
    public double getMaxAmt() {
        return maxAmt;
    }

    public double getMinAmt() {
        return minAmt;
    }

    public String getMinAmtCaption() {
        return minAmtCaption;
    }

    public String getRedeemInRupeesCaption() {
        return redeemInRupeesCaption;
    }

    public String getSellInRupeesCaption() {
        return sellInRupeesCaption;
    }

    public void setAmtPrefix(String amtPrefix) {
        this.amtPrefix = amtPrefix;
    }

    public void setBlankInputMsg(String blankInputMsg) {
        this.blankInputMsg = blankInputMsg;
    }

    public void setBuyInRupeesCaption(String buyInRupeesCaption) {
        this.buyInRupeesCaption = buyInRupeesCaption;
    }

    public void setGstCaption(String gstCaption) {
        this.gstCaption = gstCaption;
    }

    public void setMaxAmt(double maxAmt) {
        this.maxAmt = maxAmt;
    }

    public void setMinAmt(double minAmt) {
        this.minAmt = minAmt;
    }

    public void setMinAmtCaption(String minAmtCaption) {
        this.minAmtCaption = minAmtCaption;
    }

    public void setRedeemInRupeesCaption(String redeemInRupeesCaption) {
        this.redeemInRupeesCaption = redeemInRupeesCaption;
    }

    public void setSellInRupeesCaption(String sellInRupeesCaption) {
        this.sellInRupeesCaption = sellInRupeesCaption;
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are held in the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(buyInRupeesCaption);
        dest.writeString(sellInRupeesCaption);
        dest.writeString(redeemInRupeesCaption);
        dest.writeDouble(maxAmt);
        dest.writeDouble(minAmt);
        dest.writeString(gstCaption);
        dest.writeString(amtPrefix);
        dest.writeString(minAmtCaption);
        dest.writeString(blankInputMsg);
    }
}
