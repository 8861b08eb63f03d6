/*
 * Describes one purchased gift card for display, built by Gson from the response. It holds the
 * product id, the issuer, the image, and prepared text for the purchase date, value, earned points
 * and info message. The value and date arrive as ready-made strings, so nothing here does any
 * number or date work. Unlike the denomination entity, it is not Parcelable, so it cannot be put
 * into a Bundle as a Parcelable.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FGiftCardEntity {

    @SerializedName("qc_product_id")
    @Expose
    private long qcProductId;
    @SerializedName("vouchers_from")
    @Expose
    private String voucherFrom;
    @SerializedName("image_mobile")
    @Expose
    private String imageMobile;
    @SerializedName("purchased_on_text")
    @Expose
    private String purchasedOnText;
    @SerializedName("gift_card_value")
    @Expose
    private String giftCardValue;
    @SerializedName("earned_jewell_points_text")
    @Expose
    private String earnedJewellPointsText;
    @SerializedName("btn_buy_now_caption")
    @Expose
    private String btnBuyNowCaption;
    @SerializedName("gift_card_info_message")
    @Expose
    private String giftCardInfoMessage;
    @SerializedName("second_line_text")
    @Expose
    private String secondLineText;

    public String getBtnBuyNowCaption() {
        return btnBuyNowCaption;
    }

    public String getEarnedJewellPointsText() {
        return earnedJewellPointsText;
    }

    public String getGiftCardInfoMessage() {
        return giftCardInfoMessage;
    }

    public String getGiftCardValue() {
        return giftCardValue;
    }

    public String getImageMobile() {
        return imageMobile;
    }

    public String getPurchasedOnText() {
        return purchasedOnText;
    }

    public long getQcProductId() {
        return qcProductId;
    }

    public String getSecondLineText() {
        return secondLineText;
    }

    public String getVoucherFrom() {
        return voucherFrom;
    }

    public void setBtnBuyNowCaption(String btnBuyNowCaption) {
        this.btnBuyNowCaption = btnBuyNowCaption;
    }

    public void setEarnedJewellPointsText(String earnedJewellPointsText) {
        this.earnedJewellPointsText = earnedJewellPointsText;
    }

    public void setGiftCardInfoMessage(String giftCardInfoMessage) {
        this.giftCardInfoMessage = giftCardInfoMessage;
    }

    public void setGiftCardValue(String giftCardValue) {
        this.giftCardValue = giftCardValue;
    }

    public void setImageMobile(String imageMobile) {
        this.imageMobile = imageMobile;
    }

    public void setPurchasedOnText(String purchasedOnText) {
        this.purchasedOnText = purchasedOnText;
    }

    public void setQcProductId(long qcProductId) {
        this.qcProductId = qcProductId;
    }

    public void setSecondLineText(String secondLineText) {
        this.secondLineText = secondLineText;
    }

    public void setVoucherFrom(String voucherFrom) {
        this.voucherFrom = voucherFrom;
    }
}
