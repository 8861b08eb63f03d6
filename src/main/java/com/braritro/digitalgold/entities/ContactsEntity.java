/*
 * The contact channels shown on the dashboard: phone, WhatsApp, website and social pages.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the contact channels Gson reads from JSON: a call number, a WhatsApp number, a website and
 * four social page links, each kept as the raw string of its key. Only getters are given, so
 * values change only through parsing.
 */
public class ContactsEntity {

    /**
     * Each field stays null when its key is missing from the JSON, so callers must check a
     * getter's result before using it.
     */
    @Expose
    @SerializedName("call_number")
    private String callNumber;

    @Expose
    @SerializedName("whatsapp_number")
    private String whatsappNumber;

    @Expose
    @SerializedName("website")
    private String website;

    @Expose
    @SerializedName("youtube")
    private String youtube;

    @Expose
    @SerializedName("facebook")
    private String facebook;

    @Expose
    @SerializedName("instagram")
    private String instagram;

    @Expose
    @SerializedName("twitter")
    private String twitter;

    public String getCallNumber() {
        return callNumber;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public String getWebsite() {
        return website;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTwitter() {
        return twitter;
    }
}
