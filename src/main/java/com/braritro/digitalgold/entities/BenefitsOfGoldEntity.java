/*
 * Holds a Gson-mapped benefits section made of a title, a list of benefit lines and a caption.
 * Each field is filled only from the JSON key named in its annotation. The getters hand back the
 * stored references as they are, so callers share the same list instance.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BenefitsOfGoldEntity {

    @Expose
    @SerializedName("benefits_of_gold_title")
    private String benefitsOfGoldTitle;

    /**
     * Null when the JSON has no "benefits" key, not an empty list. Each element is one benefit
     * string, in the order the server sent them.
     */
    @Expose
    @SerializedName("benefits")
    private ArrayList<String> alBenefits;

    @Expose
    @SerializedName("start_buying_gold_caption")
    private String startBuyingGoldCaption;

    public ArrayList<String> getAlBenefits() {
        return alBenefits;
    }

    public String getBenefitsOfGoldTitle() {
        return benefitsOfGoldTitle;
    }

    public String getStartBuyingGoldCaption() {
        return startBuyingGoldCaption;
    }

    public void setAlBenefits(ArrayList<String> alBenefits) {
        this.alBenefits = alBenefits;
    }

    public void setBenefitsOfGoldTitle(String benefitsOfGoldTitle) {
        this.benefitsOfGoldTitle = benefitsOfGoldTitle;
    }

    public void setStartBuyingGoldCaption(String startBuyingGoldCaption) {
        this.startBuyingGoldCaption = startBuyingGoldCaption;
    }
}
