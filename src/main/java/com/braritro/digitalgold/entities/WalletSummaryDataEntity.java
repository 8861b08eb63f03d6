/*
 * Data of the getWalletSummary reply: titles, the jewell point balance and the wallet groups.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletSummaryDataEntity {

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    @Expose
    @SerializedName("my_wallet_summary_title")
    private String myWalletSummaryTitle;

    /**
     * The field name differs from its JSON key. The annotation, not the field name, decides which
     * key Gson reads.
     */
    @Expose
    @SerializedName("jewell_point_balance")
    private JewellPointBalanceEntity jewellPointBalanceEntity;

    /**
     * Null when the reply has no wallet_groups key. An empty JSON array gives an empty list
     * instead.
     */
    @Expose
    @SerializedName("wallet_groups")
    private ArrayList<WalletGroupEntity> alWalletGroups;

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getMyWalletSummaryTitle() {
        return myWalletSummaryTitle;
    }

    public JewellPointBalanceEntity getJewellPointBalanceEntity() {
        return jewellPointBalanceEntity;
    }

    public ArrayList<WalletGroupEntity> getAlWalletGroups() {
        return alWalletGroups;
    }
}
