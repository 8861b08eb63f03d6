/*
 * Holds a titled FAQ list that Gson decodes from the faq_title and faq_contents keys; it is the
 * data payload of GoldSilverFaqResponseEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoldSilverFaqDataEntity {

    /**
     * The getter returns this same list, so a caller that edits it changes the entity.
     */
    @SerializedName("faq_contents")
    @Expose
    private ArrayList<FaqContentsEntity> alFaqs;

    @SerializedName("faq_title")
    @Expose
    private String faqTitle;

    public ArrayList<FaqContentsEntity> getAlFaqs() {
        return alFaqs;
    }

    public String getFaqTitle() {
        return faqTitle;
    }

    public void setAlFaqs(ArrayList<FaqContentsEntity> alFaqs) {
        this.alFaqs = alFaqs;
    }

    public void setFaqTitle(String faqTitle) {
        this.faqTitle = faqTitle;
    }

}
