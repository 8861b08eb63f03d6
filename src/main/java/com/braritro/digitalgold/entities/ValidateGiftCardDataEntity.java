/*
 * Holds the data part of a gift card validation response: display captions, quantity, amounts, a
 * bill summary list and jewell point redemption settings, on top of the fields inherited from
 * PersonalDetailsEntity. Gson fills it from JSON by the key given in each SerializedName, and it
 * is passed between components as a Parcelable. The parcel form is the parent's fields first, then
 * this class's fields in one fixed sequence shared by writeToParcel and the Parcel constructor, so
 * those two lists must always change together. Only fields named in both lists survive a parcel
 * round trip; any other field comes back at its Java default.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ValidateGiftCardDataEntity extends PersonalDetailsEntity implements Parcelable {

    /**
     * Filled from JSON only; this field is not in the parcel sequence, so a copy rebuilt from a
     * Parcel holds null here.
     */
    @SerializedName("total_redeemable_amt_text")
    @Expose
    private String totalRedeemableAmtText;

    @SerializedName("screen_title")
    @Expose
    private String screenTitle;

    /**
     * Parcelled with writeLong and readLong; changing its type means changing both calls together,
     * or every field after it is read from the wrong bytes.
     */
    @SerializedName("gift_card_id")
    @Expose
    private long giftCardId;

    @SerializedName("gift_card_image")
    @Expose
    private String giftCardImage;

    @SerializedName("gift_card_title")
    @Expose
    private String giftCardTitle;

    @SerializedName("gift_card_worth_rs_text")
    @Expose
    private String giftCardWorthRsText;

    @SerializedName("gift_card_qty_text")
    @Expose
    private String giftCardQtyText;

    /**
     * The numeric quantity, parcelled as an int; giftCardQtyText is a separate display string, and
     * nothing in this class keeps the two in agreement.
     */
    @SerializedName("gift_card_qty")
    @Expose
    private int giftCardQty;

    @SerializedName("total_amount_title")
    @Expose
    private String totalAmountTitle;

    @SerializedName("total_amount_text")
    @Expose
    private String totalAmountText;

    /**
     * Kept as a double and parcelled with writeDouble and readDouble, so a value such as 0.1 plus
     * 0.2 becomes 0.30000000000000004 if a caller adds amounts in this type.
     */
    @SerializedName("total_payable_amount")
    @Expose
    private double totalPayableAmount;

    /**
     * The JSON key is spelled bnt_proceed_to_pay_caption; the incoming key must match it exactly,
     * or Gson leaves this field null.
     */
    @SerializedName("bnt_proceed_to_pay_caption")
    @Expose
    private String btnProceedToPayCaption;

    /**
     * Stored as a plain string; nothing in this class checks that it is a well-formed address.
     */
    @SerializedName("terms_n_conditions_url")
    @Expose
    private String termsNConditionsUrl;

    @SerializedName("terms_n_conditions_title")
    @Expose
    private String termsNConditionsTitle;

    @SerializedName("buy_for_self_text")
    @Expose
    private String buyForSelfText;

    @SerializedName("send_as_gift_text")
    @Expose
    private String sendAsGiftText;

    @SerializedName("enter_receiver_name_text")
    @Expose
    private String enterReceiverNameText;

    @SerializedName("enter_receiver_number_text")
    @Expose
    private String enterReceiverNumberText;

    @SerializedName("send_as_gift_declaration_text")
    @Expose
    private String sendAsGiftDeclarationText;

    @SerializedName("transfer_details_text")
    @Expose
    private String transferDetailsText;

    /**
     * As with the proceed caption, the JSON key begins with bnt, and only that exact key fills
     * this field.
     */
    @SerializedName("bnt_transfer_caption")
    @Expose
    private String btnTransferCaption;

    @SerializedName("selected_branch_title")
    @Expose
    private String selectedBranchTitle;

    /**
     * Parcelled with writeTypedList and createTypedArrayList using BillSummaryEntity.CREATOR, so
     * no class name is stored per item and every element must be a BillSummaryEntity; a null list
     * is read back as null.
     */
    @SerializedName("bill_summary")
    @Expose
    private ArrayList<BillSummaryEntity> alBillSummary;

    @SerializedName("discount_amount")
    @Expose
    private double discountAmount;

    /**
     * Declared as an int, so Gson expects a JSON number under this key; a JSON true or false here
     * makes parsing fail.
     */
    @SerializedName("allow_jewell_points_redeem")
    @Expose
    private int allowJewellPointsRedeem;

    @SerializedName("points_want_to_redeem_text")
    @Expose
    private String pointsWantToRedeemText;

    @SerializedName("jewell_point_balance_text")
    @Expose
    private String jewellPointBalanceText;

    /**
     * The balance is held as a String while maxAllowedJewellPoints is an int, so comparing the two
     * requires the caller to parse this value first.
     */
    @SerializedName("jewell_point_balance")
    @Expose
    private String jewellPointBalance;

    @SerializedName("max_allowed_jewell_points")
    @Expose
    private int maxAllowedJewellPoints;

    /**
     * This field and btnRedeemCaption come only from JSON and are absent from the parcel sequence,
     * so both are null on a copy rebuilt from a Parcel.
     */
    @SerializedName("added_gift_card_count_text")
    @Expose
    private String addedGiftCardCountText;

    @SerializedName("btn_redeem_caption")
    @Expose
    private String btnRedeemCaption;

    /**
     * Leaves every field at its default; Gson can use this constructor when it builds the object
     * from JSON.
     */
    public ValidateGiftCardDataEntity() {
    }

    /**
     * Must call super(in) first so the parent's fields are consumed before these; the reads below
     * then follow writeToParcel exactly, and a read of the wrong kind or in the wrong place shifts
     * every later field.
     */
    public ValidateGiftCardDataEntity(Parcel in) {
        super(in);
            screenTitle=in.readString();
            giftCardId=in.readLong();
            giftCardImage=in.readString();
            giftCardTitle=in.readString();
            giftCardWorthRsText=in.readString();
            giftCardQtyText=in.readString();
            giftCardQty=in.readInt();
            totalAmountTitle=in.readString();
            totalAmountText=in.readString();
            totalPayableAmount=in.readDouble();
            btnProceedToPayCaption=in.readString();
            termsNConditionsUrl=in.readString();
            termsNConditionsTitle=in.readString();
            buyForSelfText=in.readString();
            sendAsGiftText=in.readString();
            enterReceiverNameText=in.readString();
            enterReceiverNumberText=in.readString();
            sendAsGiftDeclarationText=in.readString();
            transferDetailsText=in.readString();
            btnTransferCaption=in.readString();
            selectedBranchTitle=in.readString();
            // Needs the element CREATOR to rebuild each item, pairing with writeTypedList in
            // writeToParcel.
            alBillSummary=in.createTypedArrayList(BillSummaryEntity.CREATOR);
            discountAmount=in.readDouble();
            allowJewellPointsRedeem=in.readInt();
            pointsWantToRedeemText=in.readString();
            jewellPointBalanceText=in.readString();
            jewellPointBalance=in.readString();
            maxAllowedJewellPoints=in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild the object. Because it
     * calls this class's constructor, an unparcelled object keeps the ValidateGiftCardDataEntity
     * type rather than becoming a plain PersonalDetailsEntity.
     */
    public static final Creator<ValidateGiftCardDataEntity> CREATOR = new Creator<ValidateGiftCardDataEntity>() {
        @Override
        public ValidateGiftCardDataEntity createFromParcel(Parcel in) {
            return new ValidateGiftCardDataEntity(in);
        }

        @Override
        public ValidateGiftCardDataEntity[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, used when a whole array of
            // these objects is unparcelled.
            return new ValidateGiftCardDataEntity[size];
        }
    };

    public String getAddedGiftCardCountText() {
        return addedGiftCardCountText;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public ArrayList<BillSummaryEntity> getAlBillSummary() {
        return alBillSummary;
    }

    public int getAllowJewellPointsRedeem() {
        return allowJewellPointsRedeem;
    }

    public String getBtnProceedToPayCaption() {
        return btnProceedToPayCaption;
    }

    public String getBtnRedeemCaption() {
        return btnRedeemCaption;
    }

    public String getBtnTransferCaption() {
        return btnTransferCaption;
    }

    public String getBuyForSelfText() {
        return buyForSelfText;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getEnterReceiverNameText() {
        return enterReceiverNameText;
    }

    public String getEnterReceiverNumberText() {
        return enterReceiverNumberText;
    }

    public long getGiftCardId() {
        return giftCardId;
    }

    public String getGiftCardImage() {
        return giftCardImage;
    }

    public int getGiftCardQty() {
        return giftCardQty;
    }

    public String getGiftCardQtyText() {
        return giftCardQtyText;
    }

    public String getGiftCardTitle() {
        return giftCardTitle;
    }

    public String getGiftCardWorthRsText() {
        return giftCardWorthRsText;
    }

    public String getJewellPointBalance() {
        return jewellPointBalance;
    }

    public String getJewellPointBalanceText() {
        return jewellPointBalanceText;
    }

    public int getMaxAllowedJewellPoints() {
        return maxAllowedJewellPoints;
    }

    public String getPointsWantToRedeemText() {
        return pointsWantToRedeemText;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getSelectedBranchTitle() {
        return selectedBranchTitle;
    }

    public String getSendAsGiftDeclarationText() {
        return sendAsGiftDeclarationText;
    }

    public String getSendAsGiftText() {
        return sendAsGiftText;
    }

    public String getTermsNConditionsTitle() {
        return termsNConditionsTitle;
    }

    public String getTermsNConditionsUrl() {
        return termsNConditionsUrl;
    }

    public String getTotalAmountText() {
        return totalAmountText;
    }

    public String getTotalAmountTitle() {
        return totalAmountTitle;
    }

    public double getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public String getTotalRedeemableAmtText() {
        return totalRedeemableAmtText;
    }

    public String getTransferDetailsText() {
        return transferDetailsText;
    }

    public void setAddedGiftCardCountText(String addedGiftCardCountText) {
        this.addedGiftCardCountText = addedGiftCardCountText;
    }

    public void setAlBillSummary(ArrayList<BillSummaryEntity> alBillSummary) {
        this.alBillSummary = alBillSummary;
    }

    public void setAllowJewellPointsRedeem(int allowJewellPointsRedeem) {
        this.allowJewellPointsRedeem = allowJewellPointsRedeem;
    }

    public void setBtnProceedToPayCaption(String btnProceedToPayCaption) {
        this.btnProceedToPayCaption = btnProceedToPayCaption;
    }

    public void setBtnRedeemCaption(String btnRedeemCaption) {
        this.btnRedeemCaption = btnRedeemCaption;
    }

    public void setBtnTransferCaption(String btnTransferCaption) {
        this.btnTransferCaption = btnTransferCaption;
    }

    public void setBuyForSelfText(String buyForSelfText) {
        this.buyForSelfText = buyForSelfText;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setEnterReceiverNameText(String enterReceiverNameText) {
        this.enterReceiverNameText = enterReceiverNameText;
    }

    public void setEnterReceiverNumberText(String enterReceiverNumberText) {
        this.enterReceiverNumberText = enterReceiverNumberText;
    }

    public void setGiftCardId(long giftCardId) {
        this.giftCardId = giftCardId;
    }

    public void setGiftCardImage(String giftCardImage) {
        this.giftCardImage = giftCardImage;
    }

    public void setGiftCardQty(int giftCardQty) {
        this.giftCardQty = giftCardQty;
    }

    public void setGiftCardQtyText(String giftCardQtyText) {
        this.giftCardQtyText = giftCardQtyText;
    }

    public void setGiftCardTitle(String giftCardTitle) {
        this.giftCardTitle = giftCardTitle;
    }

    public void setGiftCardWorthRsText(String giftCardWorthRsText) {
        this.giftCardWorthRsText = giftCardWorthRsText;
    }

    public void setJewellPointBalance(String jewellPointBalance) {
        this.jewellPointBalance = jewellPointBalance;
    }

    public void setJewellPointBalanceText(String jewellPointBalanceText) {
        this.jewellPointBalanceText = jewellPointBalanceText;
    }

    public void setMaxAllowedJewellPoints(int maxAllowedJewellPoints) {
        this.maxAllowedJewellPoints = maxAllowedJewellPoints;
    }

    public void setPointsWantToRedeemText(String pointsWantToRedeemText) {
        this.pointsWantToRedeemText = pointsWantToRedeemText;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setSelectedBranchTitle(String selectedBranchTitle) {
        this.selectedBranchTitle = selectedBranchTitle;
    }

    public void setSendAsGiftDeclarationText(String sendAsGiftDeclarationText) {
        this.sendAsGiftDeclarationText = sendAsGiftDeclarationText;
    }

    public void setSendAsGiftText(String sendAsGiftText) {
        this.sendAsGiftText = sendAsGiftText;
    }

    public void setTermsNConditionsTitle(String termsNConditionsTitle) {
        this.termsNConditionsTitle = termsNConditionsTitle;
    }

    public void setTermsNConditionsUrl(String termsNConditionsUrl) {
        this.termsNConditionsUrl = termsNConditionsUrl;
    }

    public void setTotalAmountText(String totalAmountText) {
        this.totalAmountText = totalAmountText;
    }

    public void setTotalAmountTitle(String totalAmountTitle) {
        this.totalAmountTitle = totalAmountTitle;
    }

    public void setTotalPayableAmount(double totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    public void setTotalRedeemableAmtText(String totalRedeemableAmtText) {
        this.totalRedeemableAmtText = totalRedeemableAmtText;
    }

    public void setTransferDetailsText(String transferDetailsText) {
        this.transferDetailsText = transferDetailsText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent's fields first, matching super(in) in the Parcel constructor; each
        // later write must stay at the same position as its read there, so a new field is added at
        // the same point in both.
        super.writeToParcel(dest, flags);
        dest.writeString(screenTitle);
        dest.writeLong(giftCardId);
        dest.writeString(giftCardImage);
        dest.writeString(giftCardTitle);
        dest.writeString(giftCardWorthRsText);
        dest.writeString(giftCardQtyText);
        dest.writeInt(giftCardQty);
        dest.writeString(totalAmountTitle);
        dest.writeString(totalAmountText);
        dest.writeDouble(totalPayableAmount);
        dest.writeString(btnProceedToPayCaption);
        dest.writeString(termsNConditionsUrl);
        dest.writeString(termsNConditionsTitle);
        dest.writeString(buyForSelfText);
        dest.writeString(sendAsGiftText);
        dest.writeString(enterReceiverNameText);
        dest.writeString(enterReceiverNumberText);
        dest.writeString(sendAsGiftDeclarationText);
        dest.writeString(transferDetailsText);
        dest.writeString(btnTransferCaption);
        dest.writeString(selectedBranchTitle);
        // A null list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(alBillSummary);
        dest.writeDouble(discountAmount);
        dest.writeInt(allowJewellPointsRedeem);
        dest.writeString(pointsWantToRedeemText);
        dest.writeString(jewellPointBalanceText);
        dest.writeString(jewellPointBalance);
        dest.writeInt(maxAllowedJewellPoints);
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors in the written parcel.
        return 0;
    }
}
