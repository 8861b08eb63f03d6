/*
 * Carries the gram-based limits and texts for buying, selling and redeeming. These are three
 * captions, a minimum and maximum weight, a GST caption, a blank-input message, and two lists of
 * BuyingOptionsEntity with their captions. Gson fills it from JSON keys, and Parcelable moves it
 * between Android components, with each list parcelled element by element through
 * BuyingOptionsEntity. The only constructor takes a Parcel, so Java code cannot create an empty
 * instance directly. The parcel layout is three strings, two doubles, three strings, a list, a
 * string and a list.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BuyInGramsEntity implements Parcelable {
    @SerializedName("buy_in_grams_caption")
    @Expose
    private String buyInGramCaption;
    @SerializedName("sell_in_grams_caption")
    @Expose
    private String sellInGramCaption;
    @SerializedName("redeem_in_grams_caption")
    @Expose
    private String redeemInGramCaption;
    /**
     * Both weight bounds are stored as parsed, and a missing key leaves 0.0. Nothing in this class
     * checks that minWeight is at most maxWeight.
     */
    @SerializedName("max_weight")
    @Expose
    private double maxWeight;
    @SerializedName("min_weight")
    @Expose
    private double minWeight;
    @SerializedName("gst_caption")
    @Expose
    private String gstCaption;
    @SerializedName("blank_input_msg")
    @Expose
    private String blankInputMsg;
    @SerializedName("buying_options_caption")
    @Expose
    private String buyingOptionsCaption;
    /**
     * The buying list shares BuyingOptionsEntity with the redeem list, so both are read back
     * through the same CREATOR.
     */
    @SerializedName("buying_options")
    @Expose
    private ArrayList<BuyingOptionsEntity> alBuyingOptions;
    @SerializedName("redeem_options_caption")
    @Expose
    private String redeemOptionsCaption;
    @SerializedName("redeem_options")
    @Expose
    private ArrayList<BuyingOptionsEntity> alRedeemOptions;

    /**
     * Reads in writeToParcel's order. The two doubles sit between the third and fourth strings, so
     * inserting a field anywhere shifts every later read.
     */
    public BuyInGramsEntity(Parcel in) {
        buyInGramCaption = in.readString();
        sellInGramCaption = in.readString();
        redeemInGramCaption = in.readString();
        maxWeight = in.readDouble();
        minWeight = in.readDouble();
        gstCaption = in.readString();
        blankInputMsg = in.readString();
        buyingOptionsCaption = in.readString();
        // createTypedArrayList rebuilds each element with BuyingOptionsEntity.CREATOR. A list
        // written as null comes back null, and an empty list comes back empty.
        alBuyingOptions = in.createTypedArrayList(BuyingOptionsEntity.CREATOR);
        redeemOptionsCaption = in.readString();
        // Read last because writeToParcel writes it last, after the redeem options caption.
        alRedeemOptions = in.createTypedArrayList(BuyingOptionsEntity.CREATOR);
    }

    public static final Creator<BuyInGramsEntity> CREATOR = new Creator<BuyInGramsEntity>() {
        @Override
        public BuyInGramsEntity createFromParcel(Parcel in) {
            return new BuyInGramsEntity(in);
        }

        @Override
        public BuyInGramsEntity[] newArray(int size) {
            return new BuyInGramsEntity[size];
        }
    };

    /**
     * Returns the held list itself, so a caller that modifies it changes this object.
     */
    public ArrayList<BuyingOptionsEntity> getAlBuyingOptions() {
        return alBuyingOptions;
    }

    public ArrayList<BuyingOptionsEntity> getAlRedeemOptions() {
        return alRedeemOptions;
    }

    public String getBlankInputMsg() {
        return blankInputMsg;
    }

    public String getBuyInGramCaption() {
        return buyInGramCaption;
    }

    public String getBuyingOptionsCaption() {
        return buyingOptionsCaption;
    }

    public String getGstCaption() {
        return gstCaption;
    }

    public double getMaxWeight() {
        return maxWeight;
    }

    public double getMinWeight() {
        return minWeight;
    }

    public String getRedeemInGramCaption() {
        return redeemInGramCaption;
    }

    public String getRedeemOptionsCaption() {
        return redeemOptionsCaption;
    }

    public String getSellInGramCaption() {
        return sellInGramCaption;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setAlBuyingOptions(ArrayList<BuyingOptionsEntity> alBuyingOptions) {
        this.alBuyingOptions = alBuyingOptions;
    }

    public void setAlRedeemOptions(ArrayList<BuyingOptionsEntity> alRedeemOptions) {
        this.alRedeemOptions = alRedeemOptions;
    }

    public void setBlankInputMsg(String blankInputMsg) {
        this.blankInputMsg = blankInputMsg;
    }

    public void setBuyInGramCaption(String buyInGramCaption) {
        this.buyInGramCaption = buyInGramCaption;
    }

    public void setBuyingOptionsCaption(String buyingOptionsCaption) {
        this.buyingOptionsCaption = buyingOptionsCaption;
    }

    public void setGstCaption(String gstCaption) {
        this.gstCaption = gstCaption;
    }

    public void setMaxWeight(double maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMinWeight(double minWeight) {
        this.minWeight = minWeight;
    }

    public void setRedeemInGramCaption(String redeemInGramCaption) {
        this.redeemInGramCaption = redeemInGramCaption;
    }

    public void setRedeemOptionsCaption(String redeemOptionsCaption) {
        this.redeemOptionsCaption = redeemOptionsCaption;
    }

    public void setSellInGramCaption(String sellInGramCaption) {
        this.sellInGramCaption = sellInGramCaption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(buyInGramCaption);
        dest.writeString(sellInGramCaption);
        dest.writeString(redeemInGramCaption);
        dest.writeDouble(maxWeight);
        dest.writeDouble(minWeight);
        dest.writeString(gstCaption);
        dest.writeString(blankInputMsg);
        dest.writeString(buyingOptionsCaption);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. It pairs with createTypedArrayList in the constructor.
        dest.writeTypedList(alBuyingOptions);
        dest.writeString(redeemOptionsCaption);
        dest.writeTypedList(alRedeemOptions);
    }
}
