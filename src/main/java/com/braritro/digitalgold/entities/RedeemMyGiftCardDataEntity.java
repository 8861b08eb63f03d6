/*
 * Gson-mapped holder for the data block of a gift-card redemption reply: Gson fills each field
 * from the JSON key named in its SerializedName annotation, and the getters pass those texts on
 * for display. A field whose key is missing from the JSON stays null, so callers must cope with
 * null text.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemMyGiftCardDataEntity {
    @SerializedName("btn_ok_caption")
    @Expose
    private String btnOkCaption;
    @SerializedName("popup_message")
    @Expose
    private String popupMessage;
    @SerializedName("popup_title")
    @Expose
    private String popupTitle;
    /**
     * Bound to the JSON key redeem_code. If the server renames the key, the annotation string must
     * change, not the Java name, or Gson will leave this field null.
     */
    @SerializedName("redeem_code")
    @Expose
    private String redeemCode;
    @SerializedName("redeem_message")
    @Expose
    private String redeemMessage;

    public String getBtnOkCaption() {
        return btnOkCaption;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public String getRedeemMessage() {
        return redeemMessage;
    }

    public void setBtnOkCaption(String btnOkCaption) {
        this.btnOkCaption = btnOkCaption;
    }

    public void setPopupMessage(String popupMessage) {
        this.popupMessage = popupMessage;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public void setRedeemMessage(String redeemMessage) {
        this.redeemMessage = redeemMessage;
    }
}
