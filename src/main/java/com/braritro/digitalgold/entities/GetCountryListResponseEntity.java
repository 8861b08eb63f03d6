/*
 * Wraps the country list reply as a code string, a message and a GetCountryListDataEntity under
 * data, filled by Gson from those keys. A missing data key leaves getData null, so callers check
 * it before reading the countries.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCountryListResponseEntity {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("data")
    @Expose
    private GetCountryListDataEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public GetCountryListDataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(GetCountryListDataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
