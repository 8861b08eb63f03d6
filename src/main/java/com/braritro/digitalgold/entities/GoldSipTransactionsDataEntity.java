/*
 * Payload for a page of SIP transactions: the invested plans on this page, the header and title
 * texts, and a prompt with a button caption for starting a new SIP. The next_page value is stored
 * as sent and never advanced here. The transactions use InvestedPlanEntity, the same type
 * GoldSipDataEntity reads from invested_plans.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoldSipTransactionsDataEntity {

    /**
     * A missing key leaves 0, the same as a reply that sends 0, so this field alone cannot tell
     * the two apart.
     */
    @Expose
    @SerializedName("next_page")
    private int nextPage;

    @Expose
    @SerializedName("btn_start_new_sip_caption")
    private String btnStartNewSipCaption;

    @Expose
    @SerializedName("msg_start_new_sip")
    private String msgStartNewSip;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    @Expose
    @SerializedName("header_text")
    private String headerText;

    /**
     * Filled from invested_plans, not from a transactions key, despite the field name.
     */
    @Expose
    @SerializedName("invested_plans")
    private ArrayList<InvestedPlanEntity> alGoldSipTransactions;

    public ArrayList<InvestedPlanEntity> getAlGoldSipTransactions() {
        return alGoldSipTransactions;
    }

    public String getBtnStartNewSipCaption() {
        return btnStartNewSipCaption;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getMsgStartNewSip() {
        return msgStartNewSip;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setAlGoldSipTransactions(ArrayList<InvestedPlanEntity> alGoldSipTransactions) {
        this.alGoldSipTransactions = alGoldSipTransactions;
    }

    public void setBtnStartNewSipCaption(String btnStartNewSipCaption) {
        this.btnStartNewSipCaption = btnStartNewSipCaption;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setMsgStartNewSip(String msgStartNewSip) {
        this.msgStartNewSip = msgStartNewSip;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
