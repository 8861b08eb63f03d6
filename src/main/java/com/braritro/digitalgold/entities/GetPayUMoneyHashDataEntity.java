/*
 * Carries a named hash value as two strings, hash_name and hash_data, read from the data block of
 * GetPayUMoneyHashResponseEntity. Both stay null when their keys are absent, and no hashing is
 * done in this class.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPayUMoneyHashDataEntity {

    @Expose
    @SerializedName("hash_name")
    private String hashName;

    @Expose
    @SerializedName("hash_data")
    private String hashData;


    public GetPayUMoneyHashDataEntity(){}


    public String getHashData() {
        return hashData;
    }

    public String getHashName() {
        return hashName;
    }


    public void setHashData(String hashData) {
        this.hashData = hashData;
    }

    public void setHashName(String hashName) {
        this.hashName = hashName;
    }
}
