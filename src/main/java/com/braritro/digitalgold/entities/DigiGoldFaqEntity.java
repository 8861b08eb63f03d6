/*
 * Represents one FAQ tab: a tab title from "faq_tab_title" and its FaqContentsEntity entries from
 * "faq_contents", kept in the array's order.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldFaqEntity {
    @Expose
    @SerializedName("faq_contents")
    private ArrayList<FaqContentsEntity> alFaqContents;
    @Expose
    @SerializedName("faq_tab_title")
    private String faqTabTitle;

    /**
     * Returns the list itself, so changes made through it show in this entity. It is null if the
     * key was absent.
     */
    public ArrayList<FaqContentsEntity> getAlFaqContents() {
        return alFaqContents;
    }

    public String getFaqTabTitle() {
        return faqTabTitle;
    }

    public void setAlFaqContents(ArrayList<FaqContentsEntity> alFaqContents) {
        this.alFaqContents = alFaqContents;
    }

    public void setFaqTabTitle(String faqTabTitle) {
        this.faqTabTitle = faqTabTitle;
    }
}
