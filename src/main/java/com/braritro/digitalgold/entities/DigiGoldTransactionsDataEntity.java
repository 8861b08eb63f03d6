/*
 * Holds one page of transaction history: a screen title, a next-page number and the list of
 * transactions, all mapped from JSON by Gson.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldTransactionsDataEntity {
    @SerializedName("screen_title")
    @Expose
    private String screenTitle;
    /**
     * This is 0 when the key is absent. Nothing here interprets the value, so callers decide what
     * it means for further loading.
     */
    @SerializedName("next_page")
    @Expose
    private int nextPage;
    /**
     * This is null when the key is absent and empty for an empty array.
     */
    @SerializedName("transactions")
    @Expose
    private ArrayList<RecentTransactionsEntity> alDigiGoldTransactions;

    public ArrayList<RecentTransactionsEntity> getAlDigiGoldTransactions() {
        return alDigiGoldTransactions;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setAlDigiGoldTransactions(ArrayList<RecentTransactionsEntity> alDigiGoldTransactions) {
        this.alDigiGoldTransactions = alDigiGoldTransactions;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
