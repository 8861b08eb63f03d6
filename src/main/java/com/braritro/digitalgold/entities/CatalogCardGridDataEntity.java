/*
 * Maps one page of a catalogue product listing: the products, a screen title, sort options,
 * categories for filtering, the selected category and paging counters. It is only a Gson target
 * with plain accessors. Nothing here works out the next page, so callers read current, next,
 * nextPage, page and total exactly as the server sent them.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatalogCardGridDataEntity {
    /**
     * Starts as null, so a response without product_list leaves it null rather than empty; callers
     * must check it before iterating.
     */
    @Expose
    @SerializedName("product_list")
    private ArrayList<CatalogProductEntity> alCatalogProducts = null;
    @Expose
    @SerializedName("screen_title")
    private String catalogProductListTitle;
    /**
     * The paging values are boxed Integer, so a missing key gives null instead of 0, and callers
     * can tell an absent value from zero. Unboxing such a null into an int throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("current")
    private Integer current;
    @Expose
    @SerializedName("sorting")
    private ArrayList<SortingDataEntity> alSorting;
    @Expose
    @SerializedName("next")
    private Integer next;
    @Expose
    @SerializedName("nextpage")
    private Integer nextPage;
    @Expose
    @SerializedName("page")
    private Integer page;
    /**
     * This is a primitive long, unlike the paging counters, so an absent key leaves it at 0.
     */
    @Expose
    @SerializedName("selected_catalogue_category_id")
    private long selectedCatalogCategoryId;
    @Expose
    @SerializedName("totalpage")
    private Integer total;
    /**
     * When reading, Gson accepts either catalogue_category or sub_category_for_filter, so one
     * field serves both response shapes. When writing, it always uses catalogue_category.
     */
    @Expose
    @SerializedName(value = "catalogue_category", alternate = {"sub_category_for_filter"})
    private ArrayList<CategoryEntity> alCatalogCategories = null;
    /**
     * Kept as a raw string; nothing here parses its format.
     */
    @Expose
    @SerializedName("last_used_value")
    private String lastUsedValue;

    public ArrayList<CategoryEntity> getAlCatalogCategories() {
        return alCatalogCategories;
    }

    public ArrayList<CatalogProductEntity> getAlCatalogProducts() {
        return alCatalogProducts;
    }

    public ArrayList<SortingDataEntity> getAlSorting() {
        return alSorting;
    }

    public String getCatalogProductListTitle() {
        return catalogProductListTitle;
    }

    public Integer getCurrent() {
        return current;
    }

    public String getLastUsedValue() {
        return lastUsedValue;
    }

    public Integer getNext() {
        return next;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public Integer getPage() {
        return page;
    }

    public long getSelectedCatalogCategoryId() {
        return selectedCatalogCategoryId;
    }

    public Integer getTotal() {
        return total;
    }

    public void setAlCatalogCategories(ArrayList<CategoryEntity> alCatalogCategories) {
        this.alCatalogCategories = alCatalogCategories;
    }

    public void setAlCatalogProducts(ArrayList<CatalogProductEntity> alCatalogProducts) {
        this.alCatalogProducts = alCatalogProducts;
    }

    public void setAlSorting(ArrayList<SortingDataEntity> alSorting) {
        this.alSorting = alSorting;
    }

    public void setCatalogProductListTitle(String catalogProductListTitle) {
        this.catalogProductListTitle = catalogProductListTitle;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setLastUsedValue(String lastUsedValue) {
        this.lastUsedValue = lastUsedValue;
    }

    public void setNext(Integer next) {
        this.next = next;
    }

    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setSelectedCatalogCategoryId(long selectedCatalogCategoryId) {
        this.selectedCatalogCategoryId = selectedCatalogCategoryId;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
