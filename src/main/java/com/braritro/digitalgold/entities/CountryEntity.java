/*
 * One country of the login country list: id, dialling code, name and whether mobile OTP is allowed (1).
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryEntity {

    @Expose
    @SerializedName("country_id")
    private long countryId;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("country_name")
    private String countryName;

    @Expose
    @SerializedName("allow_mobile_otp")
    private int allowMobileOtp;

    public long getCountryId() {
        return countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getAllowMobileOtp() {
        return allowMobileOtp;
    }
}
