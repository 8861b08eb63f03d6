/*
 * Holds one block of home-screen data that Gson decodes from JSON. It carries lists of banners,
 * catalogues, categories, e-commerce catalogues and products, message headers and metal rates,
 * plus integer display settings and titles. Each field maps to the JSON key in its
 * @SerializedName, and the getters and setters only read and replace fields, so the class adds no
 * logic. Keys absent from a response leave lists and strings null and numbers 0, so callers must
 * null-check any list before using it.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * No constructor is declared, so Gson can use the implicit no-argument one, and field initializers
 * run before JSON values are applied.
 */
public class HomeDisplayDataEntity {

    @SerializedName("banners")
    @Expose
    private ArrayList<BannerEntity> alBanners;
    /**
     * This field is a long, unlike the int settings below, so ids beyond the int range decode
     * without Gson throwing a number format error.
     */
    @SerializedName("banner_id")
    @Expose
    private long bannerId;
    @SerializedName("banner_title")
    @Expose
    private String bannerTitle;
    @SerializedName("catalogues")
    @Expose
    private ArrayList<CatalogueEntity> alCatalogues;
    /**
     * Display-type values are raw ints copied from JSON with no mapping to constants, so any value
     * the server sends, including an unknown one, is stored unchanged.
     */
    @SerializedName("catalogue_display_type")
    @Expose
    private int catalogueDisplayType;
    @SerializedName("categories")
    @Expose
    private ArrayList<HomeCategoryEntity> alCategories;
    @SerializedName("category_option_display_type")
    @Expose
    private int categoryOptionDisplayType;
    @SerializedName("default_categories")
    @Expose
    private ArrayList<HomeCategoryEntity> alDefaultCategories;
    /**
     * A missing key yields 0 rather than a sentinel, so a count of 0 and an absent count cannot be
     * told apart here.
     */
    @SerializedName("display_attributes_count")
    @Expose
    private int displayAttributesCount;
    @SerializedName("ecom_catalogues")
    @Expose
    private ArrayList<CategoryEntity> alEcomCatalogCategories = null;
    @SerializedName("item_list")
    @Expose
    private ArrayList<EcomProductEntity> alEcomProducts;
    @SerializedName("message_header_text")
    @Expose
    private ArrayList<MessageHeaderEntity> alMessageHeader;
    @SerializedName("metal_rates")
    @Expose
    private ArrayList<MetalRateEntity> alMetalRates;
    @SerializedName("max_btn_count")
    @Expose
    private int maxBtnCount;
    @SerializedName("metal_rate_display_type")
    @Expose
    private int metalRateDisplayType;
    @SerializedName("metal_rate_title")
    @Expose
    private String metalRateTitle;
    @SerializedName("required_more_option")
    @Expose
    private int requiredMoreOption;
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * List getters return the stored ArrayList itself, so adding or removing items through the
     * returned reference changes this entity's data.
     */
    public ArrayList<BannerEntity> getAlBanners() {
        return alBanners;
    }

    public ArrayList<CatalogueEntity> getAlCatalogues() {
        return alCatalogues;
    }

    public ArrayList<HomeCategoryEntity> getAlCategories() {
        return alCategories;
    }

    public ArrayList<HomeCategoryEntity> getAlDefaultCategories() {
        return alDefaultCategories;
    }

    public ArrayList<CategoryEntity> getAlEcomCatalogCategories() {
        return alEcomCatalogCategories;
    }

    public ArrayList<EcomProductEntity> getAlEcomProducts() {
        return alEcomProducts;
    }

    public ArrayList<MessageHeaderEntity> getAlMessageHeader() {
        return alMessageHeader;
    }

    public ArrayList<MetalRateEntity> getAlMetalRates() {
        return alMetalRates;
    }

    public long getBannerId() {
        return bannerId;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public int getCatalogueDisplayType() {
        return catalogueDisplayType;
    }

    public int getCategoryOptionDisplayType() {
        return categoryOptionDisplayType;
    }

    public int getDisplayAttributesCount() {
        return displayAttributesCount;
    }

    public int getMaxBtnCount() {
        return maxBtnCount;
    }

    public int getMetalRateDisplayType() {
        return metalRateDisplayType;
    }

    public String getMetalRateTitle() {
        return metalRateTitle;
    }

    public int getRequiredMoreOption() {
        return requiredMoreOption;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters store the caller's list reference without copying it, so later changes to that list
     * show through the getters.
     */
    public void setAlBanners(ArrayList<BannerEntity> alBanners) {
        this.alBanners = alBanners;
    }

    public void setAlCatalogues(ArrayList<CatalogueEntity> alCatalogues) {
        this.alCatalogues = alCatalogues;
    }

    public void setAlCategories(ArrayList<HomeCategoryEntity> alCategories) {
        this.alCategories = alCategories;
    }

    public void setAlDefaultCategories(ArrayList<HomeCategoryEntity> alDefaultCategories) {
        this.alDefaultCategories = alDefaultCategories;
    }

    public void setAlEcomCatalogCategories(ArrayList<CategoryEntity> alEcomCatalogCategories) {
        this.alEcomCatalogCategories = alEcomCatalogCategories;
    }

    public void setAlEcomProducts(ArrayList<EcomProductEntity> alEcomProducts) {
        this.alEcomProducts = alEcomProducts;
    }

    public void setAlMessageHeader(ArrayList<MessageHeaderEntity> alMessageHeader) {
        this.alMessageHeader = alMessageHeader;
    }

    public void setAlMetalRates(ArrayList<MetalRateEntity> alMetalRates) {
        this.alMetalRates = alMetalRates;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setCatalogueDisplayType(int catalogueDisplayType) {
        this.catalogueDisplayType = catalogueDisplayType;
    }

    public void setCategoryOptionDisplayType(int categoryOptionDisplayType) {
        this.categoryOptionDisplayType = categoryOptionDisplayType;
    }

    public void setDisplayAttributesCount(int displayAttributesCount) {
        this.displayAttributesCount = displayAttributesCount;
    }

    public void setMaxBtnCount(int maxBtnCount) {
        this.maxBtnCount = maxBtnCount;
    }

    public void setMetalRateDisplayType(int metalRateDisplayType) {
        this.metalRateDisplayType = metalRateDisplayType;
    }

    public void setMetalRateTitle(String metalRateTitle) {
        this.metalRateTitle = metalRateTitle;
    }

    public void setRequiredMoreOption(int requiredMoreOption) {
        this.requiredMoreOption = requiredMoreOption;
    }

    public void setType(int type) {
        this.type = type;
    }
}
