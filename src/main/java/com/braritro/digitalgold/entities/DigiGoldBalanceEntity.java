/*
 * Groups a balance heading with the rows listed under it, read from "digi_gold_balance_title" and
 * "digi_gold_balance_details". DigiGoldDataEntity holds one instance of this under
 * "digi_gold_balance".
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldBalanceEntity {
    @Expose
    @SerializedName("digi_gold_balance_details")
    private ArrayList<DigiGoldBalanceDetailsEntity> alEntityDigiGoldBalanceDetails;
    @Expose
    @SerializedName("digi_gold_balance_title")
    private String digiGoldBalanceTitle;

    /**
     * Returns the stored list itself. It is null when the key was missing, while an empty JSON
     * array gives an empty list. Row order follows the JSON array.
     */
    public ArrayList<DigiGoldBalanceDetailsEntity> getAlEntityDigiGoldBalanceDetails() {
        return alEntityDigiGoldBalanceDetails;
    }

    public String getDigiGoldBalanceTitle() {
        return digiGoldBalanceTitle;
    }

    public void setAlEntityDigiGoldBalanceDetails(ArrayList<DigiGoldBalanceDetailsEntity> alEntityDigiGoldBalanceDetails) {
        this.alEntityDigiGoldBalanceDetails = alEntityDigiGoldBalanceDetails;
    }

    public void setDigiGoldBalanceTitle(String digiGoldBalanceTitle) {
        this.digiGoldBalanceTitle = digiGoldBalanceTitle;
    }
}
