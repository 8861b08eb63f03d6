/*
 * Holds one page of catalogue products as ProductEntity items, plus the next page number. nextPage
 * is a primitive int, so an absent key reads as 0, the same as a real value of 0.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatalogueProductsDataEntity {

    @Expose
    @SerializedName("catalogue_products")
    private ArrayList<ProductEntity> alCatalogueProducts;
    @Expose
    @SerializedName("next_page")
    private int nextPage;

    public ArrayList<ProductEntity> getAlCatalogueProducts() {
        return alCatalogueProducts;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setAlCatalogueProducts(ArrayList<ProductEntity> alCatalogueProducts) {
        this.alCatalogueProducts = alCatalogueProducts;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
