/*
 * One wallet group (e.g. a product line): title, value and its per-metal rows.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Built by Gson from one entry of the wallet_groups array in WalletSummaryDataEntity. groupTitle
 * and groupValue are kept as the server formats them.
 */
public class WalletGroupEntity {

    @Expose
    @SerializedName("group_title")
    private String groupTitle;

    @Expose
    @SerializedName("group_value")
    private String groupValue;

    /**
     * This is null, not empty, when the reply lacks "wallet_group_list", so check it before
     * iterating.
     */
    @Expose
    @SerializedName("wallet_group_list")
    private ArrayList<WalletGroupListEntity> alWalletGroupList;

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getGroupValue() {
        return groupValue;
    }

    public ArrayList<WalletGroupListEntity> getAlWalletGroupList() {
        return alWalletGroupList;
    }
}
