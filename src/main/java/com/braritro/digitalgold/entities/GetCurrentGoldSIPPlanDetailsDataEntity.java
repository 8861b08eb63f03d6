/*
 * Carries the data block for a gold SIP plan detail screen, filled by Gson from the JSON keys and
 * then read through getters. It mixes display texts and button captions, amounts held as doubles,
 * integer flags for payment, redemption and auto pay, two lists of PaidInstallmentsEntity, and
 * nested billing and auto pay objects. No field is computed or checked here; every value is what
 * the server sent, and any missing key leaves strings, lists and nested objects null and numbers
 * 0. Setters replace values without validation, so a caller can adjust an instance before handing
 * it on.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCurrentGoldSIPPlanDetailsDataEntity {

    @SerializedName("screen_title")
    @Expose
    private String screenTitle;

    @SerializedName("sip_summary")
    @Expose
    private String sipSummary;

    @SerializedName("btn_pay_now_caption")
    @Expose
    private String btnPayNowCaption;

    @SerializedName("btn_pay_at_store_caption")
    @Expose
    private String btnPayAtStoreCaption;

    @SerializedName("btn_pay_installment_confirm_message")
    @Expose
    private String btnPayInstallmentConfirmMessage;

    /**
     * Rate, weight and payable amount are independent doubles; nothing here ties them together, so
     * a metalRate of 6000 and a weight of 0.5 do not force a payableAmount of 3000, and a caller
     * wanting that relation must compute it itself.
     */
    @SerializedName("metal_rate")
    @Expose
    private double metalRate;

    @SerializedName("weight")
    @Expose
    private double weight;

    @SerializedName("payable_amount")
    @Expose
    private double payableAmount;

    /**
     * Preformatted total text, separate from payableAmount, so changing one through its setter
     * does not update the other.
     */
    @SerializedName("total_amount_text")
    @Expose
    private String totalAmountText;

    /**
     * Read as a JSON number into an int and kept as sent, with no meaning of its values fixed in
     * this class; a missing key gives 0, and the related text is carried separately in
     * notAllowForPaymentMsg.
     */
    @SerializedName("allow_for_payment")
    @Expose
    private int allowForPayment;

    @SerializedName("not_allow_for_payment_msg")
    @Expose
    private String notAllowForPaymentMsg;

    @SerializedName("installment_summary_title")
    @Expose
    private String installmentSummaryTitle;

    /**
     * Mapped from sip_title; the accessors keep the lower-case spelling getSiptitle and
     * setSiptitle.
     */
    @SerializedName("sip_title")
    @Expose
    private String siptitle;

    /**
     * This list and alSipDetails share the PaidInstallmentsEntity type but come from different
     * keys, paid_installment_details and sip_details, so they are filled independently and either
     * may be null while the other is set.
     */
    @SerializedName("paid_installment_details")
    @Expose
    private ArrayList<PaidInstallmentsEntity> alPaidInstallmentDetails;

    /**
     * Integer code taken straight from investment_type; its values are not interpreted in this
     * class.
     */
    @SerializedName("investment_type")
    @Expose
    private int investmentType;

    @SerializedName("sip_details")
    @Expose
    private ArrayList<PaidInstallmentsEntity> alSipDetails;

    @SerializedName("btn_redeem_caption")
    @Expose
    private String btnRedeemCaption;

    /**
     * Integer flag from is_redeemed rather than a boolean, so a JSON true or false would not parse
     * into it; redeemedText and btnRedeemCaption are separate texts sent alongside.
     */
    @SerializedName("is_redeemed")
    @Expose
    private int isRedeemed;

    @SerializedName("redeemed_text")
    @Expose
    private String redeemedText;

    /**
     * Id as a long from my_sip_id; it reads 0 when the key is absent, which a caller cannot tell
     * apart from an id of 0 sent by the server.
     */
    @SerializedName("my_sip_id")
    @Expose
    private long mySipId;

    @SerializedName("btn_proceed_to_pay_caption")
    @Expose
    private String btnProceedToPayCaption;

    @SerializedName("total_amount_title_text")
    @Expose
    private String totalAmountTitleText;

    @SerializedName("billing_screen_title")
    @Expose
    private String billingScreenTitle;

    /**
     * Another integer flag, from allow_enable_auto_pay, kept as sent and 0 when missing.
     */
    @SerializedName("allow_enable_auto_pay")
    @Expose
    private int allowEnableAutoPay;

    /**
     * The JSON key is now_allow_enable_auto_pay_msg while the field is notAllowEnableAutoPayMsg;
     * Gson matches on the key, so renaming the field is harmless but changing the key string stops
     * this message from being read.
     */
    @SerializedName("now_allow_enable_auto_pay_msg")
    @Expose
    private String notAllowEnableAutoPayMsg;

    @SerializedName("selected_branch_title")
    @Expose
    private String selectedBranchTitle;

    /**
     * Branch held as display text only, with selectedBranchTitle as its label; no branch id is
     * kept in this class.
     */
    @SerializedName("selected_branch")
    @Expose
    private String selectedBranch;

    /**
     * Nested object parsed from billing_details; null when the key is absent or sent as JSON null.
     */
    @SerializedName("billing_details")
    @Expose
    private BillingDetailsEntity billingDetailsEntity;

    /**
     * Nested object parsed from enable_auto_pay_details; null on the same conditions as the
     * billing details.
     */
    @SerializedName("enable_auto_pay_details")
    @Expose
    private EnableAutoPayDetailsEntity enableAutoPayDetailsEntity;

    @SerializedName("btn_enable_auto_pay_caption")
    @Expose
    private String btnEnableAutoPayCaption;

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getSipSummary() {
        return sipSummary;
    }

    public String getBtnPayNowCaption() {
        return btnPayNowCaption;
    }

    public String getBtnPayAtStoreCaption() {
        return btnPayAtStoreCaption;
    }

    public String getBtnPayInstallmentConfirmMessage() {
        return btnPayInstallmentConfirmMessage;
    }

    public double getMetalRate() {
        return metalRate;
    }

    public double getWeight() {
        return weight;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public String getTotalAmountText() {
        return totalAmountText;
    }

    public int getAllowForPayment() {
        return allowForPayment;
    }

    public String getNotAllowForPaymentMsg() {
        return notAllowForPaymentMsg;
    }

    public String getInstallmentSummaryTitle() {
        return installmentSummaryTitle;
    }

    public String getSiptitle() {
        return siptitle;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this object's state.
     */
    public ArrayList<PaidInstallmentsEntity> getAlPaidInstallmentDetails() {
        return alPaidInstallmentDetails;
    }

    public int getInvestmentType() {
        return investmentType;
    }

    public ArrayList<PaidInstallmentsEntity> getAlSipDetails() {
        return alSipDetails;
    }

    public String getBtnRedeemCaption() {
        return btnRedeemCaption;
    }

    public int getIsRedeemed() {
        return isRedeemed;
    }

    public String getRedeemedText() {
        return redeemedText;
    }

    public long getMySipId() {
        return mySipId;
    }

    public String getBtnProceedToPayCaption() {
        return btnProceedToPayCaption;
    }

    public String getTotalAmountTitleText() {
        return totalAmountTitleText;
    }

    public String getBillingScreenTitle() {
        return billingScreenTitle;
    }

    public int getAllowEnableAutoPay() {
        return allowEnableAutoPay;
    }

    public String getNotAllowEnableAutoPayMsg() {
        return notAllowEnableAutoPayMsg;
    }

    public String getSelectedBranchTitle() {
        return selectedBranchTitle;
    }

    public String getSelectedBranch() {
        return selectedBranch;
    }

    public BillingDetailsEntity getBillingDetailsEntity() {
        return billingDetailsEntity;
    }

    public EnableAutoPayDetailsEntity getEnableAutoPayDetailsEntity() {
        return enableAutoPayDetailsEntity;
    }

    public String getBtnEnableAutoPayCaption() {
        return btnEnableAutoPayCaption;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setSipSummary(String sipSummary) {
        this.sipSummary = sipSummary;
    }

    public void setBtnPayNowCaption(String btnPayNowCaption) {
        this.btnPayNowCaption = btnPayNowCaption;
    }

    public void setBtnPayAtStoreCaption(String btnPayAtStoreCaption) {
        this.btnPayAtStoreCaption = btnPayAtStoreCaption;
    }

    public void setBtnPayInstallmentConfirmMessage(String btnPayInstallmentConfirmMessage) {
        this.btnPayInstallmentConfirmMessage = btnPayInstallmentConfirmMessage;
    }

    public void setMetalRate(double metalRate) {
        this.metalRate = metalRate;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setTotalAmountText(String totalAmountText) {
        this.totalAmountText = totalAmountText;
    }

    public void setAllowForPayment(int allowForPayment) {
        this.allowForPayment = allowForPayment;
    }

    public void setNotAllowForPaymentMsg(String notAllowForPaymentMsg) {
        this.notAllowForPaymentMsg = notAllowForPaymentMsg;
    }

    public void setInstallmentSummaryTitle(String installmentSummaryTitle) {
        this.installmentSummaryTitle = installmentSummaryTitle;
    }

    public void setSiptitle(String siptitle) {
        this.siptitle = siptitle;
    }

    /**
     * Keeps the given list reference, so a later change to that list shows through the getter.
     */
    public void setAlPaidInstallmentDetails(ArrayList<PaidInstallmentsEntity> alPaidInstallmentDetails) {
        this.alPaidInstallmentDetails = alPaidInstallmentDetails;
    }

    public void setInvestmentType(int investmentType) {
        this.investmentType = investmentType;
    }

    public void setAlSipDetails(ArrayList<PaidInstallmentsEntity> alSipDetails) {
        this.alSipDetails = alSipDetails;
    }

    public void setBtnRedeemCaption(String btnRedeemCaption) {
        this.btnRedeemCaption = btnRedeemCaption;
    }

    public void setIsRedeemed(int isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    public void setRedeemedText(String redeemedText) {
        this.redeemedText = redeemedText;
    }

    public void setMySipId(long mySipId) {
        this.mySipId = mySipId;
    }

    public void setBtnProceedToPayCaption(String btnProceedToPayCaption) {
        this.btnProceedToPayCaption = btnProceedToPayCaption;
    }

    public void setTotalAmountTitleText(String totalAmountTitleText) {
        this.totalAmountTitleText = totalAmountTitleText;
    }

    public void setBillingScreenTitle(String billingScreenTitle) {
        this.billingScreenTitle = billingScreenTitle;
    }

    public void setAllowEnableAutoPay(int allowEnableAutoPay) {
        this.allowEnableAutoPay = allowEnableAutoPay;
    }

    public void setNotAllowEnableAutoPayMsg(String notAllowEnableAutoPayMsg) {
        this.notAllowEnableAutoPayMsg = notAllowEnableAutoPayMsg;
    }

    public void setSelectedBranchTitle(String selectedBranchTitle) {
        this.selectedBranchTitle = selectedBranchTitle;
    }

    public void setSelectedBranch(String selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    public void setBillingDetailsEntity(BillingDetailsEntity billingDetailsEntity) {
        this.billingDetailsEntity = billingDetailsEntity;
    }

    public void setEnableAutoPayDetailsEntity(EnableAutoPayDetailsEntity enableAutoPayDetailsEntity) {
        this.enableAutoPayDetailsEntity = enableAutoPayDetailsEntity;
    }

    public void setBtnEnableAutoPayCaption(String btnEnableAutoPayCaption) {
        this.btnEnableAutoPayCaption = btnEnableAutoPayCaption;
    }
}
