/*
 * One home-screen category tile; categoryType ("DigiGold", "GoldSIP", "GiftCard", "EStore",
 *  "BookMyGold") picks the screen it opens.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeCategoryEntity {

    @Expose
    @SerializedName("category_name")
    private String categoryName;

    @Expose
    @SerializedName("category_image")
    private String categoryImage;

    @Expose
    @SerializedName("category_type")
    private String categoryType;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getCategoryType() {
        return categoryType;
    }
}
