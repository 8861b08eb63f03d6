/*
 * Bundles the balance section and the transaction section of the digital gold data as two nested
 * objects, each parsed by Gson from its own key. DigiGoldDetailsDataEntity holds one instance
 * under "digi_gold_data".
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DigiGoldDataEntity {
    @Expose
    @SerializedName("digi_gold_balance")
    private DigiGoldBalanceEntity digiGoldBalanceEntity;
    @Expose
    @SerializedName("digi_gold_transactions")
    private DigiGoldTransactionsEntity digiGoldTransactionsEntity;

    public DigiGoldBalanceEntity getDigiGoldBalanceEntity() {
        return digiGoldBalanceEntity;
    }

    /**
     * Either section is null when its key is absent, and one being missing does not affect the
     * other.
     */
    public DigiGoldTransactionsEntity getDigiGoldTransactionsEntity() {
        return digiGoldTransactionsEntity;
    }

    public void setDigiGoldBalanceEntity(DigiGoldBalanceEntity digiGoldBalanceEntity) {
        this.digiGoldBalanceEntity = digiGoldBalanceEntity;
    }

    public void setDigiGoldTransactionsEntity(DigiGoldTransactionsEntity digiGoldTransactionsEntity) {
        this.digiGoldTransactionsEntity = digiGoldTransactionsEntity;
    }
}
