/*
 * Describes one row of a gold balance breakdown, several of which sit in a list inside
 * DigiGoldBalanceEntity. Each row has a numeric balance, a title and value pair for display, a
 * group id and a unit string, all filled by Gson from their keys.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DigiGoldBalanceDetailsEntity {
    /**
     * A double, so decimal amounts carry binary rounding. The display value string is taken from
     * the server as sent and is never computed from this number here.
     */
    @Expose
    @SerializedName("digi_gold_balance")
    private double digiGoldBalance;
    @Expose
    @SerializedName("digi_gold_balance_details_title")
    private String digiGoldBalanceDetailsTitle;
    @Expose
    @SerializedName("digi_gold_balance_details_value")
    private String digiGoldBalanceDetailsValue;
    /**
     * A long read from "group_id", which is 0 when the key is missing.
     */
    @Expose
    @SerializedName("group_id")
    private long groupId;
    /**
     * Kept as free text beside the balance; no conversion between units happens here.
     */
    @Expose
    @SerializedName("unit")
    private String unit;

    public double getDigiGoldBalance() {
        return digiGoldBalance;
    }

    public String getDigiGoldBalanceDetailsTitle() {
        return digiGoldBalanceDetailsTitle;
    }

    public String getDigiGoldBalanceDetailsValue() {
        return digiGoldBalanceDetailsValue;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getUnit() {
        return unit;
    }

    public void setDigiGoldBalance(double digiGoldBalance) {
        this.digiGoldBalance = digiGoldBalance;
    }

    public void setDigiGoldBalanceDetailsTitle(String digiGoldBalanceDetailsTitle) {
        this.digiGoldBalanceDetailsTitle = digiGoldBalanceDetailsTitle;
    }

    public void setDigiGoldBalanceDetailsValue(String digiGoldBalanceDetailsValue) {
        this.digiGoldBalanceDetailsValue = digiGoldBalanceDetailsValue;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
