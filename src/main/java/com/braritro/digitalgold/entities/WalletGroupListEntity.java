/*
 * One metal row of a wallet group: metal name, weight and the branches holding it.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WalletGroupListEntity {

    @Expose
    @SerializedName("metal_name")
    private String metalName;

    @Expose
    @SerializedName("metal_weight")
    private String metalWeight;

    @Expose
    @SerializedName("branches")
    private ArrayList<BranchEntity> alBranches;

    public String getMetalName() {
        return metalName;
    }

    public String getMetalWeight() {
        return metalWeight;
    }

    public ArrayList<BranchEntity> getAlBranches() {
        return alBranches;
    }
}
