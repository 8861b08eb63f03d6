/*
 * Pairs balance details with transaction data for one response, which Gson maps from the
 * my_gold_balance_details and my_gold_transactions keys; either field is null when its key is
 * absent.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyGoldDataEntity {

    /**
     * The accessor names follow the Java field names, not the JSON keys: this pair ends in Entity,
     * while the transactions pair does not.
     */
    @SerializedName("my_gold_balance_details")
    @Expose
    private MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity;

    @SerializedName("my_gold_transactions")
    @Expose
    private DigiGoldTransactionsEntity myGoldTransactions;

    public MyGoldBalanceDetailsEntity getMyGoldBalanceDetailsEntity() {
        return myGoldBalanceDetailsEntity;
    }

    public DigiGoldTransactionsEntity getMyGoldTransactions() {
        return myGoldTransactions;
    }

    public void setMyGoldBalanceDetailsEntity(MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity) {
        this.myGoldBalanceDetailsEntity = myGoldBalanceDetailsEntity;
    }

    public void setMyGoldTransactions(DigiGoldTransactionsEntity myGoldTransactions) {
        this.myGoldTransactions = myGoldTransactions;
    }
}
