/*
 * Holds the content for a lease cancellation screen: button captions, a note, a confirmation
 * message, a maturity date with its title, and a list of transaction details. Gson fills it from
 * the JSON keys named in the SerializedName annotations. It implements Parcelable so an instance
 * can be passed between Android components. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and that shared order is the only format the two sides agree
 * on.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancelLeaseDetailsEntity implements Parcelable {
    @Expose
    @SerializedName("btn_back_caption")
    private String btnBackCaption;
    @Expose
    @SerializedName("btn_cancel_lease_caption")
    private String btnCancelLeaseCaption;
    @Expose
    @SerializedName("cancel_lease_note")
    private String calcenLeaseNote;
    @Expose
    @SerializedName("cancel_lease_confirmation_msg")
    private String cancelLeaseConfirmationMsg;
    @Expose
    @SerializedName("maturity_date")
    private String maturityDate;
    @Expose
    @SerializedName("maturity_date_title")
    private String maturityDateTitle;
    /**
     * The element type must be Parcelable with a CREATOR, because this list is written with
     * writeTypedList and rebuilt with TransactionDetailsEntity.CREATOR.
     */
    @Expose
    @SerializedName("transaction_details")
    private ArrayList<TransactionDetailsEntity> alTransactionDetails;

    /**
     * Reads six strings and then the list, in the same sequence writeToParcel uses. Every field is
     * a plain string, so swapping two reads raises no error and just puts, for example, the back
     * caption into the cancel caption field.
     */
    public CancelLeaseDetailsEntity(Parcel in) {
        cancelLeaseConfirmationMsg = in.readString();
        btnCancelLeaseCaption = in.readString();
        btnBackCaption = in.readString();
        calcenLeaseNote = in.readString();
        maturityDate = in.readString();
        maturityDateTitle = in.readString();
        alTransactionDetails = in.createTypedArrayList(TransactionDetailsEntity.CREATOR);
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel; newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Creator<CancelLeaseDetailsEntity> CREATOR = new Creator<CancelLeaseDetailsEntity>() {
        @Override
        public CancelLeaseDetailsEntity createFromParcel(Parcel in) {
            return new CancelLeaseDetailsEntity(in);
        }

        @Override
        public CancelLeaseDetailsEntity[] newArray(int size) {
            return new CancelLeaseDetailsEntity[size];
        }
    };

    public ArrayList<TransactionDetailsEntity> getAlTransactionDetails() {
        return alTransactionDetails;
    }

    public String getBtnBackCaption() {
        return btnBackCaption;
    }

    public String getBtnCancelLeaseCaption() {
        return btnCancelLeaseCaption;
    }

    public String getCalcenLeaseNote() {
        return calcenLeaseNote;
    }

    public String getCancelLeaseConfirmationMsg() {
        return cancelLeaseConfirmationMsg;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public String getMaturityDateTitle() {
        return maturityDateTitle;
    }

    public void setAlTransactionDetails(ArrayList<TransactionDetailsEntity> alTransactionDetails) {
        this.alTransactionDetails = alTransactionDetails;
    }

    public void setBtnBackCaption(String btnBackCaption) {
        this.btnBackCaption = btnBackCaption;
    }

    public void setBtnCancelLeaseCaption(String btnCancelLeaseCaption) {
        this.btnCancelLeaseCaption = btnCancelLeaseCaption;
    }

    public void setCalcenLeaseNote(String calcenLeaseNote) {
        this.calcenLeaseNote = calcenLeaseNote;
    }

    public void setCancelLeaseConfirmationMsg(String cancelLeaseConfirmationMsg) {
        this.cancelLeaseConfirmationMsg = cancelLeaseConfirmationMsg;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setMaturityDateTitle(String maturityDateTitle) {
        this.maturityDateTitle = maturityDateTitle;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(cancelLeaseConfirmationMsg);
        parcel.writeString(btnCancelLeaseCaption);
        parcel.writeString(btnBackCaption);
        parcel.writeString(calcenLeaseNote);
        parcel.writeString(maturityDate);
        parcel.writeString(maturityDateTitle);
        // Written last. A null list is recorded as absent, and createTypedArrayList then gives
        // back null rather than an empty list.
        parcel.writeTypedList(alTransactionDetails);
    }
}
