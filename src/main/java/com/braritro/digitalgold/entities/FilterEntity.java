/*
 * Holds one selectable filter value with its id and name from JSON. It also has a local selected
 * flag that the screen toggles.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterEntity {

    @SerializedName("value_id")
    @Expose
    private long filterValueId;
    @SerializedName("value_name")
    @Expose
    private String filterValueName;
    private boolean isSelected;

    public long getFilterValueId() {
        return filterValueId;
    }

    public String getFilterValueName() {
        return filterValueName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFilterValueId(long filterValueId) {
        this.filterValueId = filterValueId;
    }

    public void setFilterValueName(String filterValueName) {
        this.filterValueName = filterValueName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
