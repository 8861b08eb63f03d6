/*
 * Holds the data part of a sell digital gold reply as Gson maps it from JSON, adding popup texts,
 * a code to show at the store, a SIP id and an OTP transaction id to the fields inherited from
 * EcomPaymentStatusEntity. Callers reach it through SellDigiGoldResponseEntity.getData(). Its
 * getters and setters only read and replace fields, with no checks.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SellDigiGoldDataEntity extends EcomPaymentStatusEntity {

    @Expose
    @SerializedName("code_to_display_at_store")
    private String codeToDisplayAtStore;

    @Expose
    @SerializedName("btn_cancel_caption")
    private String btnCancelCaption;
    /**
     * A long with no initializer, so it reads 0 when my_sip_id is missing from the JSON. The same
     * holds for otpTransactionId.
     */
    @Expose
    @SerializedName("my_sip_id")
    private long mySipId;
    @Expose
    @SerializedName("popup_title")
    private String popupTitle;
    @Expose
    @SerializedName("popup_message")
    private String popupMessage;
    /**
     * Mapped from a key separate from popup_message. Like the other String fields, it stays null
     * when its key is absent.
     */
    @Expose
    @SerializedName("popup_message_other")
    private String popupMessageOther;
    @Expose
    @SerializedName("otp_transaction_id")
    private long otpTransactionId;
    @Expose
    @SerializedName("enter_otp_text")
    private String enterOtpText;

    public String getBtnCancelCaption() {
        return btnCancelCaption;
    }

    public String getCodeToDisplayAtStore() {
        return codeToDisplayAtStore;
    }

    public String getEnterOtpText() {
        return enterOtpText;
    }

    public long getMySipId() {
        return mySipId;
    }

    public long getOtpTransactionId() {
        return otpTransactionId;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public String getPopupMessageOther() {
        return popupMessageOther;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setBtnCancelCaption(String btnCancelCaption) {
        this.btnCancelCaption = btnCancelCaption;
    }

    public void setCodeToDisplayAtStore(String codeToDisplayAtStore) {
        this.codeToDisplayAtStore = codeToDisplayAtStore;
    }

    public void setEnterOtpText(String enterOtpText) {
        this.enterOtpText = enterOtpText;
    }

    public void setMySipId(long mySipId) {
        this.mySipId = mySipId;
    }

    public void setOtpTransactionId(long otpTransactionId) {
        this.otpTransactionId = otpTransactionId;
    }

    public void setPopupMessage(String popupMessage) {
        this.popupMessage = popupMessage;
    }

    public void setPopupMessageOther(String popupMessageOther) {
        this.popupMessageOther = popupMessageOther;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }
}
