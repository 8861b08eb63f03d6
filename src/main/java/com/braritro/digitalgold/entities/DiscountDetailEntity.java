/*
 * Carries a discount's title and description as two strings read from discount_title and
 * discount_desc. The accessors store and return them as given, with no validation or defaults.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountDetailEntity {
    @Expose
    @SerializedName("discount_desc")
    private String discountDesc;

    @Expose
    @SerializedName("discount_title")
    private String discountTitle;

    public String getDiscountDesc() {
        return discountDesc;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }
}
