/*
 * Groups studded details under a subtitle, with the rows kept as CatalogProductAttributesEntity
 * items read from the details key. The list has no initializer, so it is null when that key is
 * absent.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StuddedDetailsEntity {

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    @Expose
    @SerializedName("details")
    private ArrayList<CatalogProductAttributesEntity> alStud;

    public ArrayList<CatalogProductAttributesEntity> getAlStud() {
        return alStud;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setAlStud(ArrayList<CatalogProductAttributesEntity> alStud) {
        this.alStud = alStud;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
