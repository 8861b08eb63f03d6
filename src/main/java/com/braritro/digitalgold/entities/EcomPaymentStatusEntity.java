/*
 * Holds the payment-status result that Gson fills from a JSON response and that Android can pass
 * between components as a Parcelable. Labels and amounts stay as text, alongside two lists of
 * nested entities and a numeric transaction type and id. writeToParcel and the Parcel constructor
 * must walk the same fields in the same order with matching read and write calls. A Parcel carries
 * no field names, so any mismatch shifts every later value.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcomPaymentStatusEntity implements Parcelable {

	@SerializedName("status")
	@Expose
	private String status;
	@SerializedName("screen_title")
	@Expose
	private String screenTitle;
	@SerializedName("transaction_status_text")
	@Expose
	private String transactionStatusText;
	@SerializedName("payment_status_text")
	@Expose
	private String paymentStatusText;
	@SerializedName("order_detail_text")
	@Expose
	private String orderDetailText;
	/**
	 * Nested order rows, kept as an ArrayList because the Parcel round trip writes it with
	 * writeTypedList and rebuilds it with createTypedArrayList using
	 * EcomOrderDetailsEnity.CREATOR.
	 */
	@SerializedName("order_details")
	@Expose
	private ArrayList<EcomOrderDetailsEnity> alOrderDetails;
	@SerializedName("payment_details_text")
	@Expose
	private String paymentDetailsText;
	@SerializedName("payment_details")
	@Expose
	private ArrayList<CatalogProductAttributesEntity> alPaymentDetails;
	@SerializedName("total_amount_paid_text")
	@Expose
	private String totalAmountPaidText;
	@SerializedName("total_amount_paid")
	@Expose
	private String totalAmountPaid;
	@SerializedName("inclusive_all_taxes")
	@Expose
	private String inclusiveAllTaxes;
	@SerializedName("download_invoice_title")
	@Expose
	private String downloadInvoiceTitle;
	@SerializedName("enable_auto_pay_title")
	@Expose
	private String enableAutoPayTitle;
	@SerializedName("btn_ok_caption")
	@Expose
	private String btnOkCaption;
	/**
	 * Left at 0 when the JSON has no transaction_type key; transactionId below behaves the same
	 * way, since both are primitives.
	 */
	@SerializedName("transaction_type")
	@Expose
	private int transactionType;

	@SerializedName("transaction_id")
	@Expose
	private long transactionId;

	/**
	 * Android finds this through the public static field named CREATOR, so it must keep that name;
	 * createFromParcel simply delegates to the Parcel constructor.
	 */
	public final static Parcelable.Creator<EcomPaymentStatusEntity> CREATOR = new Creator<EcomPaymentStatusEntity>() {


		public EcomPaymentStatusEntity createFromParcel(Parcel in) {
			return new EcomPaymentStatusEntity(in);
		}

		// Returns an array of the requested size whose slots are all null.
		public EcomPaymentStatusEntity[] newArray(int size) {
			return (new EcomPaymentStatusEntity[size]);
		}

	};
	
	/**
	 * Gson uses this no-arg constructor when it builds the object from JSON, leaving every field
	 * at its default until the matching key is read.
	 */
	public EcomPaymentStatusEntity() {
	}


	/**
	 * 
	 * @return The status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * 
	 * @param status
	 *            The status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public ArrayList<EcomOrderDetailsEnity> getAlOrderDetails() {
		return alOrderDetails;
	}

	public void setAlOrderDetails(ArrayList<EcomOrderDetailsEnity> alOrderDetails) {
		this.alOrderDetails = alOrderDetails;
	}

	public ArrayList<CatalogProductAttributesEntity> getAlPaymentDetails() {
		return alPaymentDetails;
	}

	public void setAlPaymentDetails(ArrayList<CatalogProductAttributesEntity> alPaymentDetails) {
		this.alPaymentDetails = alPaymentDetails;
	}

	public String getBtnOkCaption() {
		return btnOkCaption;
	}

	public void setBtnOkCaption(String btnOkCaption) {
		this.btnOkCaption = btnOkCaption;
	}

	public String getDownloadInvoiceTitle() {
		return downloadInvoiceTitle;
	}

	public void setDownloadInvoiceTitle(String downloadInvoiceTitle) {
		this.downloadInvoiceTitle = downloadInvoiceTitle;
	}

	public String getEnableAutoPayTitle() {
		return enableAutoPayTitle;
	}

	public void setEnableAutoPayTitle(String enableAutoPayTitle) {
		this.enableAutoPayTitle = enableAutoPayTitle;
	}

	public String getInclusiveAllTaxes() {
		return inclusiveAllTaxes;
	}

	public void setInclusiveAllTaxes(String inclusiveAllTaxes) {
		this.inclusiveAllTaxes = inclusiveAllTaxes;
	}

	public String getOrderDetailText() {
		return orderDetailText;
	}

	public void setOrderDetailText(String orderDetailText) {
		this.orderDetailText = orderDetailText;
	}

	public String getPaymentDetailsText() {
		return paymentDetailsText;
	}

	public void setPaymentDetailsText(String paymentDetailsText) {
		this.paymentDetailsText = paymentDetailsText;
	}

	public String getPaymentStatusText() {
		return paymentStatusText;
	}

	public void setPaymentStatusText(String paymentStatusText) {
		this.paymentStatusText = paymentStatusText;
	}

	public String getScreenTitle() {
		return screenTitle;
	}

	public void setScreenTitle(String screenTitle) {
		this.screenTitle = screenTitle;
	}

	public String getTotalAmountPaid() {
		return totalAmountPaid;
	}

	public void setTotalAmountPaid(String totalAmountPaid) {
		this.totalAmountPaid = totalAmountPaid;
	}

	public String getTotalAmountPaidText() {
		return totalAmountPaidText;
	}

	public void setTotalAmountPaidText(String totalAmountPaidText) {
		this.totalAmountPaidText = totalAmountPaidText;
	}

	public long getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(long transactionId) {
		this.transactionId = transactionId;
	}

	public String getTransactionStatusText() {
		return transactionStatusText;
	}

	public void setTransactionStatusText(String transactionStatusText) {
		this.transactionStatusText = transactionStatusText;
	}

	public int getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	/**
	 * Returns 0 because no field written here is a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}


	/**
	 * The field order here is the wire format. A null string or list is written as a marker and
	 * comes back as null, so a missing alOrderDetails stays null after the round trip rather than
	 * becoming an empty list. The flags argument is not used.
	 */
	public void writeToParcel(@NonNull Parcel dest, int flags) {
		dest.writeString(status);
		dest.writeString(screenTitle);
		dest.writeString(transactionStatusText);
		dest.writeString(paymentStatusText);
		dest.writeString(orderDetailText);
		// writeTypedList writes the size, or -1 for a null list, then each element through its own
		// writeToParcel.
		dest.writeTypedList(alOrderDetails);
		dest.writeString(paymentDetailsText);
		dest.writeTypedList(alPaymentDetails);
		dest.writeString(totalAmountPaidText);
		dest.writeString(totalAmountPaid);
		dest.writeString(inclusiveAllTaxes);
		dest.writeString(downloadInvoiceTitle);
		dest.writeString(enableAutoPayTitle);
		dest.writeString(btnOkCaption);
		dest.writeInt(transactionType);
		dest.writeLong(transactionId);
	}

	/**
	 * Reads in exactly the order writeToParcel wrote: five strings, the order list, one string,
	 * the payment list, six strings, then the int and the long. Adding a field means inserting its
	 * write and its read at the same position in both methods.
	 */
	public EcomPaymentStatusEntity(Parcel in) {
		this.status = in.readString();
		this.screenTitle = in.readString();
		this.transactionStatusText = in.readString();
		this.paymentStatusText = in.readString();
		this.orderDetailText = in.readString();
		// createTypedArrayList reads the size written by writeTypedList and returns null when that
		// size was -1.
		this.alOrderDetails = in.createTypedArrayList(EcomOrderDetailsEnity.CREATOR);
		this.paymentDetailsText = in.readString();
		this.alPaymentDetails = in.createTypedArrayList(CatalogProductAttributesEntity.CREATOR);
		this.totalAmountPaidText = in.readString();
		this.totalAmountPaid = in.readString();
		this.inclusiveAllTaxes = in.readString();
		this.downloadInvoiceTitle = in.readString();
		this.enableAutoPayTitle = in.readString();
		this.btnOkCaption = in.readString();
		this.transactionType = in.readInt();
		this.transactionId = in.readLong();
	}
}
