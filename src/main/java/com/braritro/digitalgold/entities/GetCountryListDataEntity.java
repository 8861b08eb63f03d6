/*
 * Holds the country list data: the countries sent under countries and the id of the default one.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetCountryListDataEntity {

    /**
     * The key default_country_id maps to the field defaultCountyId; Gson matches on the key, so
     * the key string, not the field spelling, must agree with the server.
     */
    @SerializedName("default_country_id")
    @Expose
    private long defaultCountyId;

    @SerializedName("countries")
    @Expose
    private ArrayList<CountryEntity> alCountry;

    public ArrayList<CountryEntity> getAlCountry() {
        return alCountry;
    }

    public long getDefaultCountyId() {
        return defaultCountyId;
    }

    public void setAlCountry(ArrayList<CountryEntity> alCountry) {
        this.alCountry = alCountry;
    }

    public void setDefaultCountyId(long defaultCountyId) {
        this.defaultCountyId = defaultCountyId;
    }
}
