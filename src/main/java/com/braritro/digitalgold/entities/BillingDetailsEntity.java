/*
 * Carries the billing screen's content for a gold booking: captions, the total as both a number
 * and ready-made text, a list of BillSummaryEntity rows, branch and terms details, and
 * jewell-point redemption fields. Gson fills it from the "billing_details" JSON object. It is
 * Parcelable so the whole block, summary rows included, can be passed through a Bundle or Intent.
 * The Parcel constructor and writeToParcel walk the same twenty-two fields in the same order. A
 * new field must go at the same position in both, or every later field is read from the wrong
 * slot.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillingDetailsEntity implements Parcelable {
    @Expose
    @SerializedName("billing_header")
    private String billingHeader;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The numeric total is kept apart from totalBillAmountText, and nothing here ties the two
     * together, so setting one does not update the other. It is 0.0 when the JSON omits the key.
     */
    @Expose
    @SerializedName("total_bill_amount")
    private double totalBillAmount;

    @Expose
    @SerializedName("total_bill_amount_text")
    private String totalBillAmountText;

    @Expose
    @SerializedName("total_bill_amount_caption")
    private String totalBillAmountCaption;

    /**
     * Ordered summary rows. They are parcelled as a typed list, so each row goes through
     * BillSummaryEntity's own write and read methods.
     */
    @Expose
    @SerializedName("bill_summary")
    private ArrayList<BillSummaryEntity> alBillSummary;

    @Expose
    @SerializedName("scheme_name")
    private String schemeName;

    @Expose
    @SerializedName("inclusive_taxes_text")
    private String inclusiveTaxesText;

    @Expose
    @SerializedName("terms_n_conditions_url")
    private String termsNConditionsUrl;

    @Expose
    @SerializedName("terms_n_conditions_title")
    private String termsNConditionsTitle;

    @Expose
    @SerializedName("selected_branch_title")
    private String selectedBranchTitle;

    /**
     * A plain display string, not a BranchEntity; no branch id is kept in this class.
     */
    @Expose
    @SerializedName("selected_branch")
    private String selectedBranch;

    /**
     * A raw int copied straight from JSON. This class gives its value no meaning and applies no
     * check. It defaults to 0 when the key is absent.
     */
    @Expose
    @SerializedName("allow_jewell_points_redeem")
    private int allowJewellPointsRedeem;

    @Expose
    @SerializedName("points_want_to_redeem_text")
    private String pointsWantToRedeemText;

    @Expose
    @SerializedName("jewell_point_balance_text")
    private String jewellPointBalanceText;

    /**
     * A String, not a number, so any comparison with maxAllowedJewellPoints needs the caller to
     * parse it. Nothing here checks its format.
     */
    @Expose
    @SerializedName("jewell_point_balance")
    private String jewellPointBalance;

    /**
     * An integer cap with no range check in this class; it is 0 when the key is missing.
     */
    @Expose
    @SerializedName("max_allowed_jewell_points")
    private int maxAllowedJewellPoints;

    @Expose
    @SerializedName("agent_code_caption")
    private String agentCodeCaption;

    @Expose
    @SerializedName("btn_proceed_to_pay_caption")
    private String btnProceedToPayCaption;

    @Expose
    @SerializedName("recurring_note")
    private String recurringNote;

    /**
     * Kept as unparsed text exactly as received; no date format is enforced or converted.
     */
    @Expose
    @SerializedName("next_auto_debit_date")
    private String nextAutoDebitDate;

    @Expose
    @SerializedName("total_amt_text")
    private String totalAmtText;

    /**
     * Reads back in exactly the order writeToParcel writes. That order is the strings, with the
     * double total third, the summary list sixth, and the two ints at their fixed slots. Reading
     * the wrong type at any step, such as readInt where a String was written, shifts every later
     * field.
     */
    public BillingDetailsEntity(Parcel in) {
        billingHeader = in.readString();
        name = in.readString();
        // readDouble must sit between name and totalBillAmountText to mirror writeDouble in
        // writeToParcel.
        totalBillAmount = in.readDouble();
        totalBillAmountText = in.readString();
        totalBillAmountCaption = in.readString();
        // Rebuilds the list with BillSummaryEntity.CREATOR. If a null list was written, this
        // returns null rather than an empty list.
        alBillSummary = in.createTypedArrayList(BillSummaryEntity.CREATOR);
        schemeName = in.readString();
        inclusiveTaxesText = in.readString();
        termsNConditionsUrl = in.readString();
        termsNConditionsTitle = in.readString();
        selectedBranchTitle = in.readString();
        selectedBranch = in.readString();
        // The first int slot, and the thirteenth value in the stream. Its type and position match
        // writeInt(allowJewellPointsRedeem).
        allowJewellPointsRedeem = in.readInt();
        pointsWantToRedeemText = in.readString();
        jewellPointBalanceText = in.readString();
        jewellPointBalance = in.readString();
        maxAllowedJewellPoints = in.readInt();
        agentCodeCaption = in.readString();
        btnProceedToPayCaption = in.readString();
        recurringNote = in.readString();
        nextAutoDebitDate = in.readString();
        totalAmtText = in.readString();
    }

    public String getAgentCodeCaption() {
        return agentCodeCaption;
    }

    public ArrayList<BillSummaryEntity> getAlBillSummary() {
        return alBillSummary;
    }

    public int getAllowJewellPointsRedeem() {
        return allowJewellPointsRedeem;
    }

    public String getBillingHeader() {
        return billingHeader;
    }

    public String getBtnProceedToPayCaption() {
        return btnProceedToPayCaption;
    }

    public String getInclusiveTaxesText() {
        return inclusiveTaxesText;
    }

    public String getJewellPointBalance() {
        return jewellPointBalance;
    }

    public String getJewellPointBalanceText() {
        return jewellPointBalanceText;
    }

    public int getMaxAllowedJewellPoints() {
        return maxAllowedJewellPoints;
    }

    public String getName() {
        return name;
    }

    public String getNextAutoDebitDate() {
        return nextAutoDebitDate;
    }

    public String getPointsWantToRedeemText() {
        return pointsWantToRedeemText;
    }

    public String getRecurringNote() {
        return recurringNote;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getSelectedBranch() {
        return selectedBranch;
    }

    public String getSelectedBranchTitle() {
        return selectedBranchTitle;
    }

    public String getTermsNConditionsTitle() {
        return termsNConditionsTitle;
    }

    public String getTermsNConditionsUrl() {
        return termsNConditionsUrl;
    }

    public String getTotalAmtText() {
        return totalAmtText;
    }

    public double getTotalBillAmount() {
        return totalBillAmount;
    }

    public String getTotalBillAmountCaption() {
        return totalBillAmountCaption;
    }

    public String getTotalBillAmountText() {
        return totalBillAmountText;
    }

    public void setAgentCodeCaption(String agentCodeCaption) {
        this.agentCodeCaption = agentCodeCaption;
    }

    public void setAlBillSummary(ArrayList<BillSummaryEntity> alBillSummary) {
        this.alBillSummary = alBillSummary;
    }

    public void setAllowJewellPointsRedeem(int allowJewellPointsRedeem) {
        this.allowJewellPointsRedeem = allowJewellPointsRedeem;
    }

    public void setBillingHeader(String billingHeader) {
        this.billingHeader = billingHeader;
    }

    public void setBtnProceedToPayCaption(String btnProceedToPayCaption) {
        this.btnProceedToPayCaption = btnProceedToPayCaption;
    }

    public void setInclusiveTaxesText(String inclusiveTaxesText) {
        this.inclusiveTaxesText = inclusiveTaxesText;
    }

    public void setJewellPointBalance(String jewellPointBalance) {
        this.jewellPointBalance = jewellPointBalance;
    }

    public void setJewellPointBalanceText(String jewellPointBalanceText) {
        this.jewellPointBalanceText = jewellPointBalanceText;
    }

    public void setMaxAllowedJewellPoints(int maxAllowedJewellPoints) {
        this.maxAllowedJewellPoints = maxAllowedJewellPoints;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextAutoDebitDate(String nextAutoDebitDate) {
        this.nextAutoDebitDate = nextAutoDebitDate;
    }

    public void setPointsWantToRedeemText(String pointsWantToRedeemText) {
        this.pointsWantToRedeemText = pointsWantToRedeemText;
    }

    public void setRecurringNote(String recurringNote) {
        this.recurringNote = recurringNote;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setSelectedBranch(String selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    public void setSelectedBranchTitle(String selectedBranchTitle) {
        this.selectedBranchTitle = selectedBranchTitle;
    }

    public void setTermsNConditionsTitle(String termsNConditionsTitle) {
        this.termsNConditionsTitle = termsNConditionsTitle;
    }

    public void setTermsNConditionsUrl(String termsNConditionsUrl) {
        this.termsNConditionsUrl = termsNConditionsUrl;
    }

    public void setTotalAmtText(String totalAmtText) {
        this.totalAmtText = totalAmtText;
    }

    public void setTotalBillAmount(double totalBillAmount) {
        this.totalBillAmount = totalBillAmount;
    }

    public void setTotalBillAmountCaption(String totalBillAmountCaption) {
        this.totalBillAmountCaption = totalBillAmountCaption;
    }

    public void setTotalBillAmountText(String totalBillAmountText) {
        this.totalBillAmountText = totalBillAmountText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor. Keep every line here paired
        // with the read at the same position there.
        dest.writeString(billingHeader);
        dest.writeString(name);
        dest.writeDouble(totalBillAmount);
        dest.writeString(totalBillAmountText);
        dest.writeString(totalBillAmountCaption);
        // Writes the row count, then each row through BillSummaryEntity.writeToParcel. A null list
        // is written as a marker that reads back as null.
        dest.writeTypedList(alBillSummary);
        dest.writeString(schemeName);
        dest.writeString(inclusiveTaxesText);
        dest.writeString(termsNConditionsUrl);
        dest.writeString(termsNConditionsTitle);
        dest.writeString(selectedBranchTitle);
        dest.writeString(selectedBranch);
        dest.writeInt(allowJewellPointsRedeem);
        dest.writeString(pointsWantToRedeemText);
        dest.writeString(jewellPointBalanceText);
        dest.writeString(jewellPointBalance);
        // The second int slot. It must stay between jewellPointBalance and agentCodeCaption, as it
        // does in the constructor.
        dest.writeInt(maxAllowedJewellPoints);
        dest.writeString(agentCodeCaption);
        dest.writeString(btnProceedToPayCaption);
        dest.writeString(recurringNote);
        dest.writeString(nextAutoDebitDate);
        dest.writeString(totalAmtText);
    }

    /**
     * readParcelable in BookMyGoldValidateDataEntity resolves this creator, as does any Bundle or
     * Intent that carries this object.
     */
    public static final Creator<BillingDetailsEntity> CREATOR = new Creator<BillingDetailsEntity>() {
        @Override
        public BillingDetailsEntity createFromParcel(Parcel in) {
            return new BillingDetailsEntity(in);
        }

        @Override
        public BillingDetailsEntity[] newArray(int size) {
            return new BillingDetailsEntity[size];
        }
    };
}
