/*
 * Adds display strings to EcomPaymentStatusEntity's fields for a success screen, lease prompts,
 * transaction identifiers, a bill summary list and invoice details. Gson fills the fields from
 * JSON, and the Parcelable half lets the object travel inside Android Intents or Bundles. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order, starting
 * with the parent's fields through super, because a Parcel is read back strictly in the sequence
 * it was written.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Declares Parcelable itself and overrides writeToParcel and describeContents. It relies on
 * EcomPaymentStatusEntity for a Parcel constructor and for a writeToParcel that this class chains
 * to.
 */
public class GetPaymentStatusEntity extends EcomPaymentStatusEntity implements Parcelable {

    @Expose
    @SerializedName("success_msg")
    private String successMsg;

    @Expose
    @SerializedName("success_screen_title")
    private String successScreenTitle;

    @Expose
    @SerializedName("lease_your_gold_btn_caption")
    private String leaseYourGoldBtnCaption;

    /**
     * statusMessage1 and statusMessage are separate keys, and the parcel order puts statusMessage1
     * first, unlike the declaration order here.
     */
    @Expose
    @SerializedName("status_message1")
    private String statusMessage1;

    @Expose
    @SerializedName("status_message")
    private String statusMessage;

    @Expose
    @SerializedName("transaction_order_id_title")
    private String transactionOrderIdTitle;

    @Expose
    @SerializedName("transaction_order_id_value")
    private String transactionOrderIdValue;

    @Expose
    @SerializedName("party_name")
    private String partyName;

    @Expose
    @SerializedName("customer_name")
    private String customerName;


    @Expose
    @SerializedName("lease_gold_desc")
    private String leaseGoldDesc;

    @Expose
    @SerializedName("lease_gold_know_more_caption")
    private String leaseGoldKnowMoreCaption;

    /**
     * Parcelled as a typed list, so BillSummaryEntity must itself be Parcelable with a CREATOR. A
     * null list survives the round trip as null.
     */
    @Expose
    @SerializedName("bill_summary")
    private ArrayList<BillSummaryEntity> alBillSummary;

    @Expose
    @SerializedName("total_bill_amount_text")
    private String totalBillAmountText;

    @Expose
    @SerializedName("total_bill_amount_caption")
    private String totalBillAmountCaption;

    @Expose
    @SerializedName("download_invoice_caption")
    private String downloadInvoiceCaption;

    @Expose
    @SerializedName("invoice_url")
    private String invoiceUrl;


    /**
     * Used by Gson; it leaves this class's fields null until deserialisation or setters fill them.
     */
    public GetPaymentStatusEntity(){

    }

    /**
     * Rebuilds an instance from a Parcel. super(in) must run first to consume the parent's values,
     * and then each field is read in exactly the order writeToParcel wrote it. Moving one read
     * shifts every later value into the wrong field; for example, customerName would receive the
     * transaction order id title.
     */
    public GetPaymentStatusEntity(Parcel in) {
        super(in);
        successMsg = in.readString();
        successScreenTitle = in.readString();
        statusMessage1 = in.readString();
        statusMessage = in.readString();
        leaseYourGoldBtnCaption = in.readString();
        leaseGoldDesc = in.readString();
        leaseGoldKnowMoreCaption = in.readString();
        partyName = in.readString();
        customerName = in.readString();
        transactionOrderIdTitle = in.readString();
        transactionOrderIdValue = in.readString();
        // Reads the list length written by writeTypedList and builds each element through
        // BillSummaryEntity.CREATOR; a length of -1 yields null.
        alBillSummary = in.createTypedArrayList(BillSummaryEntity.CREATOR);
        totalBillAmountText = in.readString();
        totalBillAmountCaption = in.readString();
        downloadInvoiceCaption = in.readString();
        invoiceUrl = in.readString();
    }

    /**
     * Required static hook that Android looks up by name to unmarshal this type; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<GetPaymentStatusEntity> CREATOR = new Creator<GetPaymentStatusEntity>() {
        @Override
        public GetPaymentStatusEntity createFromParcel(Parcel in) {
            return new GetPaymentStatusEntity(in);
        }

        @Override
        public GetPaymentStatusEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when
            // reading Parcelable arrays.
            return new GetPaymentStatusEntity[size];
        }
    };

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<BillSummaryEntity> getAlBillSummary() {
        return alBillSummary;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDownloadInvoiceCaption() {
        return downloadInvoiceCaption;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getLeaseGoldDesc() {
        return leaseGoldDesc;
    }

    public String getLeaseGoldKnowMoreCaption() {
        return leaseGoldKnowMoreCaption;
    }

    public String getLeaseYourGoldBtnCaption() {
        return leaseYourGoldBtnCaption;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getStatusMessage1() {
        return statusMessage1;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public String getSuccessScreenTitle() {
        return successScreenTitle;
    }

    public String getTotalBillAmountCaption() {
        return totalBillAmountCaption;
    }

    public String getTotalBillAmountText() {
        return totalBillAmountText;
    }

    public String getTransactionOrderIdTitle() {
        return transactionOrderIdTitle;
    }

    public String getTransactionOrderIdValue() {
        return transactionOrderIdValue;
    }


    public void setAlBillSummary(ArrayList<BillSummaryEntity> alBillSummary) {
        this.alBillSummary = alBillSummary;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDownloadInvoiceCaption(String downloadInvoiceCaption) {
        this.downloadInvoiceCaption = downloadInvoiceCaption;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public void setLeaseGoldDesc(String leaseGoldDesc) {
        this.leaseGoldDesc = leaseGoldDesc;
    }

    public void setLeaseGoldKnowMoreCaption(String leaseGoldKnowMoreCaption) {
        this.leaseGoldKnowMoreCaption = leaseGoldKnowMoreCaption;
    }

    public void setLeaseYourGoldBtnCaption(String leaseYourGoldBtnCaption) {
        this.leaseYourGoldBtnCaption = leaseYourGoldBtnCaption;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStatusMessage1(String statusMessage1) {
        this.statusMessage1 = statusMessage1;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public void setSuccessScreenTitle(String successScreenTitle) {
        this.successScreenTitle = successScreenTitle;
    }

    public void setTotalBillAmountCaption(String totalBillAmountCaption) {
        this.totalBillAmountCaption = totalBillAmountCaption;
    }

    public void setTotalBillAmountText(String totalBillAmountText) {
        this.totalBillAmountText = totalBillAmountText;
    }

    public void setTransactionOrderIdTitle(String transactionOrderIdTitle) {
        this.transactionOrderIdTitle = transactionOrderIdTitle;
    }

    public void setTransactionOrderIdValue(String transactionOrderIdValue) {
        this.transactionOrderIdValue = transactionOrderIdValue;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent's fields first so that the Parcel constructor's super(in) finds them
        // at the start.
        super.writeToParcel(dest, flags);
        dest.writeString(successMsg);
        dest.writeString(successScreenTitle);
        dest.writeString(statusMessage1);
        dest.writeString(statusMessage);
        dest.writeString(leaseYourGoldBtnCaption);
        dest.writeString(leaseGoldDesc);
        dest.writeString(leaseGoldKnowMoreCaption);
        dest.writeString(partyName);
        dest.writeString(customerName);
        dest.writeString(transactionOrderIdTitle);
        dest.writeString(transactionOrderIdValue);
        // A null list is written as a -1 length marker, and each element is written through its
        // own writeToParcel.
        dest.writeTypedList(alBillSummary);
        dest.writeString(totalBillAmountText);
        dest.writeString(totalBillAmountCaption);
        dest.writeString(downloadInvoiceCaption);
        dest.writeString(invoiceUrl);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors that need special handling.
        return 0;
    }
}
