/*
 * Describes one gift card denomination, with its price, per-quantity points, quantity limits and
 * display text. Gson fills it from JSON, and it can also be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in exactly that order. Any field added or moved must change both in step.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FGiftCardDenominationEntity implements Parcelable {

    @SerializedName("qc_type_product_id")
    @Expose
    private long qcTypeProductId;
    @SerializedName("image_mobile")
    @Expose
    private String imageMobile;
    @SerializedName("gift_card_title")
    @Expose
    private String giftCardTitle;
    @SerializedName("gift_card_worth")
    @Expose
    private String giftCardWorth;
    @SerializedName("earn_upto_text")
    @Expose
    private String earnUptoText;
    @SerializedName("btn_buy_now_caption")
    @Expose
    private String btnBuyNowCaption;
    @SerializedName("gift_card_worth_rs")
    @Expose
    private String giftCardWorthRs;
    @SerializedName("jewell_points_text")
    @Expose
    private String jewellPointsText;
    @SerializedName("denomination_price")
    @Expose
    private double denominationPrice;
    @SerializedName("jewell_points_per_qty")
    @Expose
    private double jewellPointsPerQty;
    @SerializedName("max_qty_per_transaction")
    @Expose
    private int maxQtyPerTransaction;
    @SerializedName("min_qty_per_transaction")
    @Expose
    private int minQtyPerTransaction;

    /**
     * Reads the values in the same sequence writeToParcel wrote them: a long, seven strings, two
     * doubles, then two ints. Reading them in another order would give wrong values or a misread
     * parcel. Parcel string reads return null for strings that were written as null.
     */
    public FGiftCardDenominationEntity(Parcel in) {
        qcTypeProductId = in.readLong();
        imageMobile = in.readString();
        giftCardTitle = in.readString();
        giftCardWorth = in.readString();
        earnUptoText = in.readString();
        btnBuyNowCaption = in.readString();
        giftCardWorthRs = in.readString();
        jewellPointsText = in.readString();
        denominationPrice = in.readDouble();
        jewellPointsPerQty = in.readDouble();
        maxQtyPerTransaction = in.readInt();
        minQtyPerTransaction = in.readInt();
    }

    /**
     * Android uses this static CREATOR field to rebuild the object from a Parcel. It must stay
     * public static final and keep this name.
     */
    public static final Creator<FGiftCardDenominationEntity> CREATOR = new Creator<FGiftCardDenominationEntity>() {
        @Override
        public FGiftCardDenominationEntity createFromParcel(Parcel in) {
            return new FGiftCardDenominationEntity(in);
        }

        @Override
        public FGiftCardDenominationEntity[] newArray(int size) {
            return new FGiftCardDenominationEntity[size];
        }
    };

    public String getBtnBuyNowCaption() {
        return btnBuyNowCaption;
    }

    public double getDenominationPrice() {
        return denominationPrice;
    }

    public String getEarnUptoText() {
        return earnUptoText;
    }

    public String getGiftCardTitle() {
        return giftCardTitle;
    }

    public String getGiftCardWorth() {
        return giftCardWorth;
    }

    public String getGiftCardWorthRs() {
        return giftCardWorthRs;
    }

    public String getImageMobile() {
        return imageMobile;
    }

    public double getJewellPointsPerQty() {
        return jewellPointsPerQty;
    }

    public String getJewellPointsText() {
        return jewellPointsText;
    }

    public int getMaxQtyPerTransaction() {
        return maxQtyPerTransaction;
    }

    public int getMinQtyPerTransaction() {
        return minQtyPerTransaction;
    }

    public long getQcTypeProductId() {
        return qcTypeProductId;
    }

    public void setBtnBuyNowCaption(String btnBuyNowCaption) {
        this.btnBuyNowCaption = btnBuyNowCaption;
    }

    public void setDenominationPrice(double denominationPrice) {
        this.denominationPrice = denominationPrice;
    }

    public void setEarnUptoText(String earnUptoText) {
        this.earnUptoText = earnUptoText;
    }

    public void setGiftCardTitle(String giftCardTitle) {
        this.giftCardTitle = giftCardTitle;
    }

    public void setGiftCardWorth(String giftCardWorth) {
        this.giftCardWorth = giftCardWorth;
    }

    public void setGiftCardWorthRs(String giftCardWorthRs) {
        this.giftCardWorthRs = giftCardWorthRs;
    }

    public void setImageMobile(String imageMobile) {
        this.imageMobile = imageMobile;
    }

    public void setJewellPointsPerQty(double jewellPointsPerQty) {
        this.jewellPointsPerQty = jewellPointsPerQty;
    }

    public void setJewellPointsText(String jewellPointsText) {
        this.jewellPointsText = jewellPointsText;
    }

    public void setMaxQtyPerTransaction(int maxQtyPerTransaction) {
        this.maxQtyPerTransaction = maxQtyPerTransaction;
    }

    public void setMinQtyPerTransaction(int minQtyPerTransaction) {
        this.minQtyPerTransaction = minQtyPerTransaction;
    }

    public void setQcTypeProductId(long qcTypeProductId) {
        this.qcTypeProductId = qcTypeProductId;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(qcTypeProductId);
        parcel.writeString(imageMobile);
        parcel.writeString(giftCardTitle);
        parcel.writeString(giftCardWorth);
        parcel.writeString(earnUptoText);
        parcel.writeString(btnBuyNowCaption);
        parcel.writeString(giftCardWorthRs);
        parcel.writeString(jewellPointsText);
        parcel.writeDouble(denominationPrice);
        parcel.writeDouble(jewellPointsPerQty);
        parcel.writeInt(maxQtyPerTransaction);
        parcel.writeInt(minQtyPerTransaction);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
