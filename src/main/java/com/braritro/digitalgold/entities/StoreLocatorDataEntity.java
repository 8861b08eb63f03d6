/*
 * Holds the branch list of a store locator reply. The list has no initializer, so it is null, not
 * empty, when the branches key is missing.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreLocatorDataEntity {

    @Expose
    @SerializedName("branches")
    private ArrayList<BranchEntity> alBranches;

    public ArrayList<BranchEntity> getAlBranches() {
        return alBranches;
    }

    public void setAlBranches(ArrayList<BranchEntity> alBranches) {
        this.alBranches = alBranches;
    }
}
