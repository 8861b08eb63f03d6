/*
 * Models one entry in a transaction history, filled by Gson from JSON and passed between Android
 * components as a Parcelable. It carries ids, a type code, a date with its color, three title and
 * value pairs plus an extra value, and redeem, transfer and cancel-lease captions. It also holds a
 * list of detail rows and a nested cancel-lease object. The Parcel constructor and writeToParcel
 * must read and write the same fields in the same order, since a Parcel holds no field names. A
 * selection flag is kept alongside the data.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecentTransactionsEntity implements Parcelable {
    @SerializedName("transaction_date")
    @Expose
    private String transactionDate;
    @SerializedName("transaction_title")
    @Expose
    private String transactionTitle;
    /**
     * The color text is kept as sent; nothing here parses or checks it.
     */
    @SerializedName("transaction_date_color")
    @Expose
    private String transactionDateColor;
    @SerializedName("transaction_title_1")
    @Expose
    private String transactionTitle1;
    @SerializedName("transaction_title_2")
    @Expose
    private String transactionTitle2;
    @SerializedName("transaction_title_3")
    @Expose
    private String transactionTitle3;
    @SerializedName("transaction_value_1")
    @Expose
    private String transactionValue1;
    /**
     * Filled from the key transaction_value_1_1, and parcelled straight after transactionValue1.
     */
    @SerializedName("transaction_value_1_1")
    @Expose
    private String transactionValue11;
    @SerializedName("transaction_value_2")
    @Expose
    private String transactionValue2;
    @SerializedName("transaction_value_3")
    @Expose
    private String transactionValue3;
    @SerializedName("transaction_download_invoice_title")
    @Expose
    private String transactionDownloadInvoiceTitle;
    @SerializedName("transaction_for_days")
    @Expose
    private String transactionForDays;
    /**
     * An int kept as the JSON number; it is parcelled between transactionForDays and redeemText.
     */
    @SerializedName("allow_redeem")
    @Expose
    private int allowRedeem;
    @SerializedName("redeem_text")
    @Expose
    private String redeemText;
    @SerializedName("transfer_title")
    @Expose
    private String transferTitle;
    @SerializedName("transaction_details")
    @Expose
    private ArrayList<TransactionDetailsEntity> alTransactionDetails;
    @SerializedName("transaction_cancel_lease_title")
    @Expose
    private String transactionCancelLeaseTitle;
    @SerializedName("btn_ecommerce_details_caption")
    @Expose
    private String btnEcommerceDetailsCaption;
    @SerializedName("cancel_lease_details")
    @Expose
    private CancelLeaseDetailsEntity cancelLeaseDetailsEntity;
    /**
     * Both ids are parcelled first, transactionId before myGiftCardId, which is the reverse of
     * their declaration order.
     */
    @SerializedName("my_gift_card_id")
    @Expose
    private long myGiftCardId;
    @SerializedName("transaction_id")
    @Expose
    private long transactionId;
    /**
     * A numeric type code; nothing here maps it to a meaning.
     */
    @SerializedName("transaction_type")
    @Expose
    private int transactionType;
    /**
     * Has no serialized name or Expose mark and is neither written to nor read from the Parcel, so
     * every instance rebuilt from a Parcel starts unselected.
     */
    private boolean isSelected = false;

    /**
     * Reads values back in the exact order writeToParcel wrote them: two longs, an int, then the
     * strings, the redeem int, the detail list and the nested object. If one read is added,
     * dropped or moved, every later read takes the wrong bytes. For example, dropping the
     * transactionDate read would hand the date text to transactionTitle.
     */
    public RecentTransactionsEntity(Parcel in) {
        transactionId = in.readLong();
        myGiftCardId = in.readLong();
        transactionType = in.readInt();
        transactionDate = in.readString();
        transactionTitle = in.readString();
        transactionDateColor = in.readString();
        transactionTitle1 = in.readString();
        transactionTitle2 = in.readString();
        transactionTitle3 = in.readString();
        transactionValue1 = in.readString();
        transactionValue11 = in.readString();
        transactionValue2 = in.readString();
        transactionValue3 = in.readString();
        transactionDownloadInvoiceTitle = in.readString();
        transactionForDays = in.readString();
        allowRedeem = in.readInt();
        redeemText = in.readString();
        transferTitle = in.readString();
        // Uses the detail entity's CREATOR to rebuild each element; when writeTypedList was given
        // null, this returns null rather than an empty list.
        alTransactionDetails = in.createTypedArrayList(TransactionDetailsEntity.CREATOR);
        transactionCancelLeaseTitle = in.readString();
        btnEcommerceDetailsCaption = in.readString();
        // The class loader is passed so the nested Parcelable's class can be found while
        // unmarshalling; a null written by writeParcelable reads back as null.
        cancelLeaseDetailsEntity = in.readParcelable(CancelLeaseDetailsEntity.class.getClassLoader());

    }

    /**
     * Lets the platform rebuild instances wherever it unmarshals this type, by delegating to the
     * Parcel constructor; newArray only allocates an empty array of the requested size.
     */
    public static final Creator<RecentTransactionsEntity> CREATOR = new Creator<RecentTransactionsEntity>() {
        @Override
        public RecentTransactionsEntity createFromParcel(Parcel in) {
            return new RecentTransactionsEntity(in);
        }

        @Override
        public RecentTransactionsEntity[] newArray(int size) {
            return new RecentTransactionsEntity[size];
        }
    };

    /**
     * Returns the stored list itself, or null when neither JSON nor Parcel supplied one.
     */
    public ArrayList<TransactionDetailsEntity> getAlTransactionDetails() {
        return alTransactionDetails;
    }

    public int getAllowRedeem() {
        return allowRedeem;
    }

    public String getBtnEcommerceDetailsCaption() {
        return btnEcommerceDetailsCaption;
    }

    public CancelLeaseDetailsEntity getCancelLeaseDetailsEntity() {
        return cancelLeaseDetailsEntity;
    }

    public long getMyGiftCardId() {
        return myGiftCardId;
    }

    public String getRedeemText() {
        return redeemText;
    }

    public String getTransactionCancelLeaseTitle() {
        return transactionCancelLeaseTitle;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionDateColor() {
        return transactionDateColor;
    }

    public String getTransactionDownloadInvoiceTitle() {
        return transactionDownloadInvoiceTitle;
    }

    public String getTransactionForDays() {
        return transactionForDays;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public String getTransactionTitle1() {
        return transactionTitle1;
    }

    public String getTransactionTitle2() {
        return transactionTitle2;
    }

    public String getTransactionTitle3() {
        return transactionTitle3;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public String getTransactionValue1() {
        return transactionValue1;
    }

    public String getTransactionValue11() {
        return transactionValue11;
    }

    public String getTransactionValue2() {
        return transactionValue2;
    }

    public String getTransactionValue3() {
        return transactionValue3;
    }

    public String getTransferTitle() {
        return transferTitle;
    }

    /**
     * A local flag only; see the field for why it does not survive parcelling.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setAlTransactionDetails(ArrayList<TransactionDetailsEntity> alTransactionDetails) {
        this.alTransactionDetails = alTransactionDetails;
    }

    public void setAllowRedeem(int allowRedeem) {
        this.allowRedeem = allowRedeem;
    }

    public void setBtnEcommerceDetailsCaption(String btnEcommerceDetailsCaption) {
        this.btnEcommerceDetailsCaption = btnEcommerceDetailsCaption;
    }

    public void setCancelLeaseDetailsEntity(CancelLeaseDetailsEntity cancelLeaseDetailsEntity) {
        this.cancelLeaseDetailsEntity = cancelLeaseDetailsEntity;
    }

    public void setMyGiftCardId(long myGiftCardId) {
        this.myGiftCardId = myGiftCardId;
    }

    public void setRedeemText(String redeemText) {
        this.redeemText = redeemText;
    }

    /**
     * Changes only this instance; copies made through a Parcel start with their own false value.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTransactionCancelLeaseTitle(String transactionCancelLeaseTitle) {
        this.transactionCancelLeaseTitle = transactionCancelLeaseTitle;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionDateColor(String transactionDateColor) {
        this.transactionDateColor = transactionDateColor;
    }

    public void setTransactionDownloadInvoiceTitle(String transactionDownloadInvoiceTitle) {
        this.transactionDownloadInvoiceTitle = transactionDownloadInvoiceTitle;
    }

    public void setTransactionForDays(String transactionForDays) {
        this.transactionForDays = transactionForDays;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionTitle(String transactionTitle) {
        this.transactionTitle = transactionTitle;
    }

    public void setTransactionTitle1(String transactionTitle1) {
        this.transactionTitle1 = transactionTitle1;
    }

    public void setTransactionTitle2(String transactionTitle2) {
        this.transactionTitle2 = transactionTitle2;
    }

    public void setTransactionTitle3(String transactionTitle3) {
        this.transactionTitle3 = transactionTitle3;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionValue1(String transactionValue1) {
        this.transactionValue1 = transactionValue1;
    }

    public void setTransactionValue11(String transactionValue11) {
        this.transactionValue11 = transactionValue11;
    }

    public void setTransactionValue2(String transactionValue2) {
        this.transactionValue2 = transactionValue2;
    }

    public void setTransactionValue3(String transactionValue3) {
        this.transactionValue3 = transactionValue3;
    }

    public void setTransferTitle(String transferTitle) {
        this.transferTitle = transferTitle;
    }

    /**
     * Returns 0: no special object types such as file descriptors are flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int i) {
        dest.writeLong(transactionId);
        dest.writeLong(myGiftCardId);
        dest.writeInt(transactionType);
        dest.writeString(transactionDate);
        dest.writeString(transactionTitle);
        dest.writeString(transactionDateColor);
        dest.writeString(transactionTitle1);
        dest.writeString(transactionTitle2);
        dest.writeString(transactionTitle3);
        dest.writeString(transactionValue1);
        dest.writeString(transactionValue11);
        dest.writeString(transactionValue2);
        dest.writeString(transactionValue3);
        dest.writeString(transactionDownloadInvoiceTitle);
        dest.writeString(transactionForDays);
        dest.writeInt(allowRedeem);
        dest.writeString(redeemText);
        dest.writeString(transferTitle);
        // A null list is written as a marker that the reader turns back into null, so null versus
        // empty is preserved across the Parcel.
        dest.writeTypedList(alTransactionDetails);
        dest.writeString(transactionCancelLeaseTitle);
        dest.writeString(btnEcommerceDetailsCaption);
        // The flags argument is passed unchanged to the nested object's own writeToParcel.
        dest.writeParcelable(cancelLeaseDetailsEntity, i);

    }
}
