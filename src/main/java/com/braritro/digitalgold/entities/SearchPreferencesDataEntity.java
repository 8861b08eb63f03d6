/*
 * Gson model for the search-preferences screen. It holds the catalogue category list, a nested
 * SearchPreferencesEntity of search tags, and the screen title, each filled from its JSON key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchPreferencesDataEntity {
    /**
     * Starts as null, so a missing item_category key leaves it null and callers see null rather
     * than an empty list.
     */
    @SerializedName("item_category")
    @Expose
    private ArrayList<CategoryEntity> alCatalogCategories = null;

    /**
     * Gson matches the key exactly as spelled, search_preferrence, so the annotation must keep the
     * server's spelling.
     */
    @SerializedName("search_preferrence")
    @Expose
    private SearchPreferencesEntity searchPreferencesEntity;

    @SerializedName("screen_title")
    @Expose
    private String screenTitle;

    public ArrayList<CategoryEntity> getAlCatalogCategories() {
        return alCatalogCategories;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public SearchPreferencesEntity getSearchPreferencesEntity() {
        return searchPreferencesEntity;
    }

    public void setAlCatalogCategories(ArrayList<CategoryEntity> alCatalogCategories) {
        this.alCatalogCategories = alCatalogCategories;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setSearchPreferencesEntity(SearchPreferencesEntity searchPreferencesEntity) {
        this.searchPreferencesEntity = searchPreferencesEntity;
    }
}
