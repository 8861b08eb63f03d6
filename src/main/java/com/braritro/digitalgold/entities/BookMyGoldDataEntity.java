/*
 * Top-level data payload for the book-my-gold screen as Gson maps it. It holds the screen title, a
 * language list with a default language id, the user's gold data and the benefits block. It does
 * not implement Parcelable, so it cannot go into a Bundle as it is. The getters return the nested
 * entities by reference.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookMyGoldDataEntity {

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    /**
     * Defaults to 0 when the key is absent. This class does not check that the id matches any
     * entry in alLanguages.
     */
    @Expose
    @SerializedName("default_language_id")
    private long defaultLanguageId;

    /**
     * Null, not an empty list, when "languages" is missing from the JSON.
     */
    @Expose
    @SerializedName("languages")
    private ArrayList<LanguageEntity> alLanguages;

    @Expose
    @SerializedName("my_gold_data")
    private MyGoldDataEntity myGoldDataEntity;

    @Expose
    @SerializedName("benefits_of_book_gold")
    private BenefitsOfBookGoldEntity benefitsOfBookGold;

    public ArrayList<LanguageEntity> getAlLanguages() {
        return alLanguages;
    }

    public BenefitsOfBookGoldEntity getBenefitsOfBookGold() {
        return benefitsOfBookGold;
    }

    public long getDefaultLanguageId() {
        return defaultLanguageId;
    }

    public MyGoldDataEntity getMyGoldDataEntity() {
        return myGoldDataEntity;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setAlLanguages(ArrayList<LanguageEntity> alLanguages) {
        this.alLanguages = alLanguages;
    }

    public void setBenefitsOfBookGold(BenefitsOfBookGoldEntity benefitsOfBookGold) {
        this.benefitsOfBookGold = benefitsOfBookGold;
    }

    public void setDefaultLanguageId(long defaultLanguageId) {
        this.defaultLanguageId = defaultLanguageId;
    }

    public void setMyGoldDataEntity(MyGoldDataEntity myGoldDataEntity) {
        this.myGoldDataEntity = myGoldDataEntity;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
