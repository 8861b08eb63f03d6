/*
 * Holds a points balance summary decoded by Gson: the balance, a label for the total and a button
 * caption. All three are strings, so the balance arrives already formatted and must be parsed if a
 * caller needs to compute with it. Missing keys leave these fields null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JewellPointBalanceEntity {

    @SerializedName("btn_details_caption")
    @Expose
    private String btnDetailsCaption;
    /**
     * Kept as text, not a number, and null when the key is absent.
     */
    @SerializedName("jewell_points_balance")
    @Expose
    private String jewellPointsBalance;
    @SerializedName("total_jewell_points_balance_text")
    @Expose
    private String totalJewellPointsBalanceText;

    public String getBtnDetailsCaption() {
        return btnDetailsCaption;
    }

    public String getJewellPointsBalance() {
        return jewellPointsBalance;
    }

    public String getTotalJewellPointsBalanceText() {
        return totalJewellPointsBalanceText;
    }

    public void setBtnDetailsCaption(String btnDetailsCaption) {
        this.btnDetailsCaption = btnDetailsCaption;
    }

    public void setJewellPointsBalance(String jewellPointsBalance) {
        this.jewellPointsBalance = jewellPointsBalance;
    }

    public void setTotalJewellPointsBalanceText(String totalJewellPointsBalanceText) {
        this.totalJewellPointsBalanceText = totalJewellPointsBalanceText;
    }
}
