/*
 * Holds one filter group: its name, id, display type, search flag and values. It also has a local
 * selected flag. Each FilterEntity in filterValues carries its own selection, so the state of the
 * group and of its values are stored apart. Nothing here keeps them in step.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FilterParentEntity {

    @SerializedName("filter_name")
    @Expose
    private String filterName;
    @SerializedName("filter_id")
    @Expose
    private long filterId;
    @SerializedName("is_search_required")
    @Expose
    private int isSearchRequired;
    @SerializedName("display_type")
    @Expose
    private int displayType;
    @SerializedName("filter_values")
    @Expose
    private ArrayList<FilterEntity> filterValues = null;

    private boolean isSelected;

    /**
     * Sets the flag to false explicitly. Because Gson can use this no-argument constructor, new
     * groups start with nothing selected.
     */
    public FilterParentEntity() {
        this.isSelected = false;
    }

    public int getDisplayType() {
        return displayType;
    }

    public long getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public ArrayList<FilterEntity> getFilterValues() {
        return filterValues;
    }

    public int getIsSearchRequired() {
        return isSearchRequired;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setFilterValues(ArrayList<FilterEntity> filterValues) {
        this.filterValues = filterValues;
    }

    public void setIsSearchRequired(int isSearchRequired) {
        this.isSearchRequired = isSearchRequired;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
