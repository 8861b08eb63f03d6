/*
 * Envelope of the getSearchPreferences reply: a string code, a message and the SearchPreferencesDataEntity parsed from "data".
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchPreferencesResponseEntity {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("data")
    private SearchPreferencesDataEntity data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public SearchPreferencesDataEntity getData() {
        return data;
    }
}
