/*
 * Carries three caption strings for an installment payment screen. Gson fills them from JSON, and
 * Android passes the object between components as a Parcelable. The Parcel constructor and
 * writeToParcel must read and write the three strings in the same order. CREATOR is the hook
 * Android uses to rebuild an instance from a Parcel.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentPaymentEntity implements Parcelable {

    @SerializedName("installment_payment_screen_title")
    @Expose
    private String installmentPaymentScreenTitle;
    @SerializedName("enter_scheme_plan_id_text")
    @Expose
    private String enterSchemePlanIdText;
    @SerializedName("btn_get_details_caption")
    @Expose
    private String btnGetDetailsCaption;

    /**
     * Reads the strings in the exact order writeToParcel wrote them. All three are strings, so
     * swapping two lines would not fail; it would silently put each text into the wrong field.
     */
    public InstallmentPaymentEntity(Parcel in) {
        installmentPaymentScreenTitle = in.readString();
        enterSchemePlanIdText = in.readString();
        btnGetDetailsCaption = in.readString();
    }

    public static final Creator<InstallmentPaymentEntity> CREATOR = new Creator<InstallmentPaymentEntity>() {
        @Override
        public InstallmentPaymentEntity createFromParcel(Parcel in) {
            return new InstallmentPaymentEntity(in);
        }

        @Override
        public InstallmentPaymentEntity[] newArray(int size) {
            return new InstallmentPaymentEntity[size];
        }
    };

    public String getBtnGetDetailsCaption() {
        return btnGetDetailsCaption;
    }

    public String getEnterSchemePlanIdText() {
        return enterSchemePlanIdText;
    }

    public String getInstallmentPaymentScreenTitle() {
        return installmentPaymentScreenTitle;
    }

    public void setBtnGetDetailsCaption(String btnGetDetailsCaption) {
        this.btnGetDetailsCaption = btnGetDetailsCaption;
    }

    public void setEnterSchemePlanIdText(String enterSchemePlanIdText) {
        this.enterSchemePlanIdText = enterSchemePlanIdText;
    }

    public void setInstallmentPaymentScreenTitle(String installmentPaymentScreenTitle) {
        this.installmentPaymentScreenTitle = installmentPaymentScreenTitle;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // This order defines the layout that the Parcel constructor reads back: title, plan id
        // text, then button caption. A null string is written as null and read back as null.
        parcel.writeString(installmentPaymentScreenTitle);
        parcel.writeString(enterSchemePlanIdText);
        parcel.writeString(btnGetDetailsCaption);
    }
}
