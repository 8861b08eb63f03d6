/*
 * Data of the getCCAvenueRSA reply: the RSA public key (Base64 X.509) the CCAvenue parameters are
 * encrypted with.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCCAvenueRSADataEntity {

    @Expose
    @SerializedName("rsa_public_key")
    private String rsaPublicKey;

    public String getRsaPublicKey() {
        return rsaPublicKey;
    }
}
