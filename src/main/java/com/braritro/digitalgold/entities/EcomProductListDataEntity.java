/*
 * Holds the parsed server response for a product list screen: the title, the category tabs with
 * the selected category, a page of products, sort options, the cart count and the search text.
 * Gson fills the fields by their JSON keys, and the screen reads them back through the getters.
 * The @Expose marks only take effect when Gson is built to skip fields without them. Any key
 * missing from the response leaves its field at its starting value: null for objects and lists,
 * and 0 for numbers.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcomProductListDataEntity {

    @SerializedName("screen_title")
    @Expose
    private String screenTitle;
    @SerializedName("selected_item_category_id")
    @Expose
    private long selectedItemCategoryId;
    @SerializedName("item_category_title")
    @Expose
    private String itemCategoryTitle;
    @SerializedName("item_category")
    @Expose
    private ArrayList<CategoryEntity> alCatalogCategories = null;
    @SerializedName("item_list")
    @Expose
    private ArrayList<EcomProductBannersEntity> alEcomProductsBanners = null;
    @SerializedName("nextpage")
    @Expose
    private Integer nextPage;
    @SerializedName("sorting")
    @Expose
    private ArrayList<SortingDataEntity> alSorting;
    @SerializedName("last_used_value")
    @Expose
    private String lastUsedValue;
    @SerializedName("max_btn_count")
    @Expose
    private int maxBtnCount;
    @SerializedName("cart_count")
    @Expose
    private int cartCount;
    @SerializedName("search")
    @Expose
    private String search;

    public ArrayList<CategoryEntity> getAlCatalogCategories() {
        return alCatalogCategories;
    }

    public ArrayList<EcomProductBannersEntity> getAlEcomProductsBanners() {
        return alEcomProductsBanners;
    }

    public ArrayList<SortingDataEntity> getAlSorting() {
        return alSorting;
    }

    public int getCartCount() {
        return cartCount;
    }

    public String getItemCategoryTitle() {
        return itemCategoryTitle;
    }

    public String getLastUsedValue() {
        return lastUsedValue;
    }

    public int getMaxBtnCount() {
        return maxBtnCount;
    }

    public Integer getNextPage() {
        return nextPage;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getSearch() {
        return search;
    }

    public long getSelectedItemCategoryId() {
        return selectedItemCategoryId;
    }

    public void setAlCatalogCategories(ArrayList<CategoryEntity> alCatalogCategories) {
        this.alCatalogCategories = alCatalogCategories;
    }

    public void setAlEcomProductsBanners(ArrayList<EcomProductBannersEntity> alEcomProductsBanners) {
        this.alEcomProductsBanners = alEcomProductsBanners;
    }

    public void setAlSorting(ArrayList<SortingDataEntity> alSorting) {
        this.alSorting = alSorting;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public void setItemCategoryTitle(String itemCategoryTitle) {
        this.itemCategoryTitle = itemCategoryTitle;
    }

    public void setLastUsedValue(String lastUsedValue) {
        this.lastUsedValue = lastUsedValue;
    }

    public void setMaxBtnCount(int maxBtnCount) {
        this.maxBtnCount = maxBtnCount;
    }

    public void setNextPage(Integer nextPage) {
        this.nextPage = nextPage;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setSelectedItemCategoryId(long selectedItemCategoryId) {
        this.selectedItemCategoryId = selectedItemCategoryId;
    }
}
