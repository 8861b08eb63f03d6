/*
 * Plain holder that Gson fills from one SIP record's JSON, pairing captions and messages with
 * amounts, dates and status text. Every value except the id is kept as the string in the response,
 * so no parsing, rounding or date handling happens here. The class is not Parcelable, so it cannot
 * be put into an Intent or Bundle the way the Parcelable entities can.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyDigiGoldSipEntity {

    /**
     * The field and its accessors keep the lowercase s in btnstopSipCaption. Gson parses the key
     * btn_stop_sip_caption, so renaming the Java members does not affect parsing.
     */
    @SerializedName("btn_stop_sip_caption")
    @Expose
    private String btnstopSipCaption;

    @SerializedName("btn_view_transaction_caption")
    @Expose
    private String btnViewTransactionCaption;

    /**
     * This and the other amount fields below are strings, so any arithmetic or comparison must
     * parse them first, and that parse can throw if the text is not a plain number.
     */
    @SerializedName("digi_gold_sip_amount")
    @Expose
    private String digiGoldSipAmount;

    @SerializedName("duration")
    @Expose
    private String duration;

    /**
     * Held as raw text, so sorting or reformatting by date requires parsing it first.
     */
    @SerializedName("start_date_time")
    @Expose
    private String startDateTime;

    @SerializedName("metal_type")
    @Expose
    private String metalType;

    @SerializedName("my_digi_gold_sip_icon")
    @Expose
    private String myDigiGoldSipIcon;

    /**
     * The only numeric field. When the key is missing Gson leaves it at 0, which cannot be told
     * apart from a real id of 0.
     */
    @SerializedName("my_digi_gold_sip_id")
    @Expose
    private long myDigiGoldSipId;

    @SerializedName("status_date_text")
    @Expose
    private String statusDateText;

    @SerializedName("status_text")
    @Expose
    private String statusText;

    /**
     * Like every string field here, this is null when the response omits the key, so callers
     * should null-check it before showing it.
     */
    @SerializedName("stop_sip_confirmation_msg")
    @Expose
    private String stopSipConfirmationMsg;

    @SerializedName("stop_sip_not_allowed_msg")
    @Expose
    private String stopSipNotAllowedMsg;

    @SerializedName("total_amount_invested")
    @Expose
    private String totalAmountInvested;

    @SerializedName("total_credit")
    @Expose
    private String totalCredit;

    /**
     * Kept separate from total_amount_invested; the two keys map to distinct fields and are never
     * combined here.
     */
    @SerializedName("total_invested")
    @Expose
    private String totalInvested;

    public String getBtnstopSipCaption() {
        return btnstopSipCaption;
    }

    public String getBtnViewTransactionCaption() {
        return btnViewTransactionCaption;
    }

    public String getDigiGoldSipAmount() {
        return digiGoldSipAmount;
    }

    public String getDuration() {
        return duration;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getMetalType() {
        return metalType;
    }

    public String getMyDigiGoldSipIcon() {
        return myDigiGoldSipIcon;
    }

    public long getMyDigiGoldSipId() {
        return myDigiGoldSipId;
    }

    public String getStatusDateText() {
        return statusDateText;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getStopSipConfirmationMsg() {
        return stopSipConfirmationMsg;
    }

    public String getStopSipNotAllowedMsg() {
        return stopSipNotAllowedMsg;
    }

    public String getTotalAmountInvested() {
        return totalAmountInvested;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    public String getTotalInvested() {
        return totalInvested;
    }

    public void setBtnstopSipCaption(String btnstopSipCaption) {
        this.btnstopSipCaption = btnstopSipCaption;
    }

    public void setBtnViewTransactionCaption(String btnViewTransactionCaption) {
        this.btnViewTransactionCaption = btnViewTransactionCaption;
    }

    public void setDigiGoldSipAmount(String digiGoldSipAmount) {
        this.digiGoldSipAmount = digiGoldSipAmount;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setMetalType(String metalType) {
        this.metalType = metalType;
    }

    public void setMyDigiGoldSipIcon(String myDigiGoldSipIcon) {
        this.myDigiGoldSipIcon = myDigiGoldSipIcon;
    }

    public void setMyDigiGoldSipId(long myDigiGoldSipId) {
        this.myDigiGoldSipId = myDigiGoldSipId;
    }

    public void setStatusDateText(String statusDateText) {
        this.statusDateText = statusDateText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setStopSipConfirmationMsg(String stopSipConfirmationMsg) {
        this.stopSipConfirmationMsg = stopSipConfirmationMsg;
    }

    public void setStopSipNotAllowedMsg(String stopSipNotAllowedMsg) {
        this.stopSipNotAllowedMsg = stopSipNotAllowedMsg;
    }

    public void setTotalAmountInvested(String totalAmountInvested) {
        this.totalAmountInvested = totalAmountInvested;
    }

    public void setTotalCredit(String totalCredit) {
        this.totalCredit = totalCredit;
    }

    public void setTotalInvested(String totalInvested) {
        this.totalInvested = totalInvested;
    }
}
