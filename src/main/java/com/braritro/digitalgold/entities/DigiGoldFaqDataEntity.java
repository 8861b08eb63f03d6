/*
 * Holds the FAQ screen payload: a title, a list of DigiGoldFaqEntity tabs and a
 * BenefitsOfGoldEntity section, which is the same type DigiGoldDetailsDataEntity reads under the
 * same "benefits_of_gold" key. DigiGoldFaqResponseEntity carries one instance as its data.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldFaqDataEntity {
    @Expose
    @SerializedName("faqs")
    private ArrayList<DigiGoldFaqEntity> alFaqs;
    @Expose
    @SerializedName("benefits_of_gold")
    private BenefitsOfGoldEntity benefitsOfGoldEntity;
    @Expose
    @SerializedName("faq_title")
    private String faqTitle;

    /**
     * Returns the stored list, which is null when "faqs" is absent. Tab order is the JSON array
     * order.
     */
    public ArrayList<DigiGoldFaqEntity> getAlFaqs() {
        return alFaqs;
    }

    public BenefitsOfGoldEntity getBenefitsOfGoldEntity() {
        return benefitsOfGoldEntity;
    }

    public String getFaqTitle() {
        return faqTitle;
    }

    public void setAlFaqs(ArrayList<DigiGoldFaqEntity> alFaqs) {
        this.alFaqs = alFaqs;
    }

    public void setBenefitsOfGoldEntity(BenefitsOfGoldEntity benefitsOfGoldEntity) {
        this.benefitsOfGoldEntity = benefitsOfGoldEntity;
    }

    public void setFaqTitle(String faqTitle) {
        this.faqTitle = faqTitle;
    }
}
