/*
 * Holds a filter screen payload. The data comes in two shapes: one flat group with its own title,
 * display type, search flag and values, and a "filters" list of groups that each carry their own
 * values. Which list is filled depends on the response. A missing list stays null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterDataEntity {

    @SerializedName("filter_title")
    @Expose
    private String filterTitle;
    @SerializedName("display_type")
    @Expose
    private int displayType;
    @SerializedName("is_search_required")
    @Expose
    private int isSearchRequired;
    @SerializedName("filter_values")
    @Expose
    private ArrayList<FilterEntity> filterValues = null;
    @SerializedName("filters")
    @Expose
    private ArrayList<FilterParentEntity> alFilters = null;

    public ArrayList<FilterParentEntity> getAlFilters() {
        return alFilters;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getFilterTitle() {
        return filterTitle;
    }

    public ArrayList<FilterEntity> getFilterValues() {
        return filterValues;
    }

    public int getIsSearchRequired() {
        return isSearchRequired;
    }

    public void setAlFilters(ArrayList<FilterParentEntity> alFilters) {
        this.alFilters = alFilters;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
    }

    public void setFilterValues(ArrayList<FilterEntity> filterValues) {
        this.filterValues = filterValues;
    }

    public void setIsSearchRequired(int isSearchRequired) {
        this.isSearchRequired = isSearchRequired;
    }
}
