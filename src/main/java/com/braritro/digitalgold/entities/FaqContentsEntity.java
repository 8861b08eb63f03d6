/*
 * Holds one FAQ entry, a title and its content text, as parsed by Gson. Either one is null when
 * its key is absent.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqContentsEntity {

    @SerializedName("faq_content_title")
    @Expose
    private String faqContentTitle;
    @SerializedName("faq_content_value")
    @Expose
    private String faqContentValue;

    public String getFaqContentTitle() {
        return faqContentTitle;
    }

    public String getFaqContentValue() {
        return faqContentValue;
    }

    public void setFaqContentTitle(String faqContentTitle) {
        this.faqContentTitle = faqContentTitle;
    }

    public void setFaqContentValue(String faqContentValue) {
        this.faqContentValue = faqContentValue;
    }
}
