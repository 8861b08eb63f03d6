/*
 * Maps one catalogue entry, with its numeric id, image string and name, as listed inside
 * CatalogueItemDataEntity. It is a plain Gson holder with no logic.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CatalogueEntity {
    /**
     * A primitive long, so a missing catalogue_id reads as 0. This is the value callers compare
     * against the default selected id in CatalogueItemDataEntity.
     */
    @Expose
    @SerializedName("catalogue_id")
    private long catalogueId;
    @Expose
    @SerializedName("catalogue_image")
    private String catalogueImage;
    @Expose
    @SerializedName("catalogue_name")
    private String catalogueName;

    public long getCatalogueId() {
        return catalogueId;
    }

    public String getCatalogueImage() {
        return catalogueImage;
    }

    public String getCatalogueName() {
        return catalogueName;
    }

    public void setCatalogueId(long catalogueId) {
        this.catalogueId = catalogueId;
    }

    public void setCatalogueImage(String catalogueImage) {
        this.catalogueImage = catalogueImage;
    }

    public void setCatalogueName(String catalogueName) {
        this.catalogueName = catalogueName;
    }
}
