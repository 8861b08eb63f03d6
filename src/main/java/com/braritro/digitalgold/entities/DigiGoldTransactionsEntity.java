/*
 * Holds the section titles for transaction lists together with a list of recent transactions, all
 * mapped from JSON by Gson. It has only getters and setters, and absent keys leave their fields
 * null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldTransactionsEntity {

    @SerializedName("digi_gold_transaction_title")
    @Expose
    private String digiGoldTransactionTitle;
    @SerializedName("my_gold_transaction_title")
    @Expose
    private String myGoldTransactionTitle;
    @SerializedName("lease_gold_transaction_title")
    @Expose
    private String leaseGoldTransactionTitle;
    @SerializedName("redeemed_transaction_title")
    @Expose
    private String redeemedTransactionTitle;
    /**
     * Uses the same element type as the paged list in DigiGoldTransactionsDataEntity, so recent
     * items and paged items parse identically, and a change to RecentTransactionsEntity affects
     * both.
     */
    @SerializedName("recent_transactions")
    @Expose
    private ArrayList<RecentTransactionsEntity> alDigiGoldRecentTransactions;

    /**
     * Returns the stored list itself, so changes through it alter this entity.
     */
    public ArrayList<RecentTransactionsEntity> getAlDigiGoldRecentTransactions() {
        return alDigiGoldRecentTransactions;
    }

    public String getDigiGoldTransactionTitle() {
        return digiGoldTransactionTitle;
    }

    public String getLeaseGoldTransactionTitle() {
        return leaseGoldTransactionTitle;
    }

    public String getMyGoldTransactionTitle() {
        return myGoldTransactionTitle;
    }

    public String getRedeemedTransactionTitle() {
        return redeemedTransactionTitle;
    }

    public void setAlDigiGoldRecentTransactions(ArrayList<RecentTransactionsEntity> alDigiGoldRecentTransactions) {
        this.alDigiGoldRecentTransactions = alDigiGoldRecentTransactions;
    }

    public void setDigiGoldTransactionTitle(String digiGoldTransactionTitle) {
        this.digiGoldTransactionTitle = digiGoldTransactionTitle;
    }

    public void setLeaseGoldTransactionTitle(String leaseGoldTransactionTitle) {
        this.leaseGoldTransactionTitle = leaseGoldTransactionTitle;
    }

    public void setMyGoldTransactionTitle(String myGoldTransactionTitle) {
        this.myGoldTransactionTitle = myGoldTransactionTitle;
    }

    public void setRedeemedTransactionTitle(String redeemedTransactionTitle) {
        this.redeemedTransactionTitle = redeemedTransactionTitle;
    }
}
