/*
 * Holds the list of catalogues and the id of the one to select by default. Callers match
 * defaultSelectedItemId against each entry's catalogueId; nothing here checks that a matching
 * entry exists.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatalogueItemDataEntity {

    @Expose
    @SerializedName("catalogue_items")
    private ArrayList<CatalogueEntity> alCatalogueItems;
    /**
     * The field name differs from its JSON key, default_selected_catalogue_id. If the key is
     * absent, the value is 0.
     */
    @Expose
    @SerializedName("default_selected_catalogue_id")
    private long defaultSelectedItemId;

    public ArrayList<CatalogueEntity> getAlCatalogueItems() {
        return alCatalogueItems;
    }

    public long getDefaultSelectedItemId() {
        return defaultSelectedItemId;
    }

    public void setAlCatalogueItems(ArrayList<CatalogueEntity> alCatalogueItems) {
        this.alCatalogueItems = alCatalogueItems;
    }

    public void setDefaultSelectedItemId(long defaultSelectedItemId) {
        this.defaultSelectedItemId = defaultSelectedItemId;
    }
}
