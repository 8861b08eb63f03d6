/*
 * Holds the dashboard payload, and DashboardResponseEntity carries one instance as its data. Gson
 * fills each field from the JSON key named in its @SerializedName: lists of banners, catalogues,
 * categories, display blocks and metal rates, plus scalar flags, titles and URLs. Getters and
 * setters read and replace fields directly, with no checks and no copying. A key absent from the
 * JSON leaves its field at the Java default: null for lists, strings and objects, and 0 for ints.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DashboardDataEntity {
    /**
     * "banners" and "top_banner_list" both hold BannerEntity lists but come from separate keys and
     * live in separate fields, while "popup_banner" is a single BannerEntity. Nothing here merges
     * them.
     */
    @Expose
    @SerializedName("banners")
    private ArrayList<BannerEntity> alBanners;
    @Expose
    @SerializedName("catalogues")
    private ArrayList<CatalogueEntity> alCatalogues;
    /**
     * "categories" and "default_categories" share the HomeCategoryEntity type but are read
     * independently. One being null or empty has no effect on the other.
     */
    @Expose
    @SerializedName("categories")
    private ArrayList<HomeCategoryEntity> alCategories;
    @Expose
    @SerializedName("default_categories")
    private ArrayList<HomeCategoryEntity> alDefaultCategories;
    /**
     * The explicit null matches the default. Gson overwrites it only when "ecom_catalogues" is
     * present, and a JSON null there also yields null. The element type is CategoryEntity, not the
     * HomeCategoryEntity used by the two category lists above.
     */
    @Expose
    @SerializedName("ecom_catalogues")
    private ArrayList<CategoryEntity> alEcomCatalogCategories = null;
    @Expose
    @SerializedName("home_display_data")
    private ArrayList<HomeDisplayDataEntity> alHomeDisplayData;
    @Expose
    @SerializedName("metal_rates")
    private ArrayList<MetalRateEntity> alMetalRates;
    @Expose
    @SerializedName("mix_banners")
    private ArrayList<MixBannerEntity> alMixBanners;
    @Expose
    @SerializedName("top_banner_list")
    private ArrayList<BannerEntity> alTopBanners;
    /**
     * Kept as a plain int rather than an enum. Whatever number the server sends is stored
     * unchanged, and a missing key reads as 0.
     */
    @Expose
    @SerializedName("category_option_display_type")
    private int categoryOptionDisplayType;
    @Expose
    @SerializedName("contacts")
    private ContactsEntity contactsEntity;
    /**
     * No range check is made, so a negative or zero count is stored as sent.
     */
    @Expose
    @SerializedName("ecom_cart_count")
    private int ecomCartCount;
    /**
     * The freedeem flags are ints read independently of the freedeem title and URL strings.
     * Setting one never changes the others.
     */
    @Expose
    @SerializedName("freedeem_giftcard_enabled")
    private int freedeemGiftcardEnabled;
    @Expose
    @SerializedName("freedeem_is_visible")
    private int freedeemIsVisible;
    @Expose
    @SerializedName("freedeem_title")
    private String freedeemTitle;
    @Expose
    @SerializedName("freedeem_url")
    private String freedeemUrl;
    @Expose
    @SerializedName("jewellery_calc_title")
    private String jewelleryCalcTitle;
    @Expose
    @SerializedName("jewellery_calc_url")
    private String jewelleryCalcUrl;
    @Expose
    @SerializedName("popup_banner")
    private BannerEntity popupBannerEntity;
    /**
     * These display switches are ints, not booleans. A JSON true or false under these keys makes
     * Gson fail the parse instead of mapping it to a number, and absent keys give 0.
     */
    @Expose
    @SerializedName("required_banner_title_center")
    private int requiredBannerTitleCenter;
    @Expose
    @SerializedName("required_web_display_full_screen")
    private int requiredWebDisplayFullScreen;
    @Expose
    @SerializedName("should_display_ecom_search")
    private int shouldDisplayEcomSearch;
    @Expose
    @SerializedName("should_display_jewellery_calc")
    private int shouldDisplayJewelleryCalc;
    /**
     * Stored independently of requiredWebDisplayFullScreen; neither setter touches the other
     * field.
     */
    @Expose
    @SerializedName("web_display_full_screen_url")
    private String webDisplayFullScreenUrl;

    /**
     * Returns the stored list itself, or null if the key was missing. Adding or removing items
     * through the result changes this entity.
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

    public ArrayList<HomeDisplayDataEntity> getAlHomeDisplayData() {
        return alHomeDisplayData;
    }

    public ArrayList<MetalRateEntity> getAlMetalRates() {
        return alMetalRates;
    }

    public ArrayList<MixBannerEntity> getAlMixBanners() {
        return alMixBanners;
    }

    public ArrayList<BannerEntity> getAlTopBanners() {
        return alTopBanners;
    }

    public int getCategoryOptionDisplayType() {
        return categoryOptionDisplayType;
    }

    public ContactsEntity getContactsEntity() {
        return contactsEntity;
    }

    public int getEcomCartCount() {
        return ecomCartCount;
    }

    public int getFreedeemGiftcardEnabled() {
        return freedeemGiftcardEnabled;
    }

    public int getFreedeemIsVisible() {
        return freedeemIsVisible;
    }

    public String getFreedeemTitle() {
        return freedeemTitle;
    }

    public String getFreedeemUrl() {
        return freedeemUrl;
    }

    public String getJewelleryCalcTitle() {
        return jewelleryCalcTitle;
    }

    public String getJewelleryCalcUrl() {
        return jewelleryCalcUrl;
    }

    public BannerEntity getPopupBannerEntity() {
        return popupBannerEntity;
    }

    public int getRequiredBannerTitleCenter() {
        return requiredBannerTitleCenter;
    }

    public int getRequiredWebDisplayFullScreen() {
        return requiredWebDisplayFullScreen;
    }

    public int getShouldDisplayEcomSearch() {
        return shouldDisplayEcomSearch;
    }

    public int getShouldDisplayJewelleryCalc() {
        return shouldDisplayJewelleryCalc;
    }

    public String getWebDisplayFullScreenUrl() {
        return webDisplayFullScreenUrl;
    }

    /**
     * Stores the given reference as is, null included, so later changes to the caller's list show
     * up here.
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

    public void setAlHomeDisplayData(ArrayList<HomeDisplayDataEntity> alHomeDisplayData) {
        this.alHomeDisplayData = alHomeDisplayData;
    }

    public void setAlMetalRates(ArrayList<MetalRateEntity> alMetalRates) {
        this.alMetalRates = alMetalRates;
    }

    public void setAlMixBanners(ArrayList<MixBannerEntity> alMixBanners) {
        this.alMixBanners = alMixBanners;
    }

    public void setAlTopBanners(ArrayList<BannerEntity> alTopBanners) {
        this.alTopBanners = alTopBanners;
    }

    public void setCategoryOptionDisplayType(int categoryOptionDisplayType) {
        this.categoryOptionDisplayType = categoryOptionDisplayType;
    }

    public void setContactsEntity(ContactsEntity contactsEntity) {
        this.contactsEntity = contactsEntity;
    }

    public void setEcomCartCount(int ecomCartCount) {
        this.ecomCartCount = ecomCartCount;
    }

    public void setFreedeemGiftcardEnabled(int freedeemGiftcardEnabled) {
        this.freedeemGiftcardEnabled = freedeemGiftcardEnabled;
    }

    public void setFreedeemIsVisible(int freedeemIsVisible) {
        this.freedeemIsVisible = freedeemIsVisible;
    }

    public void setFreedeemTitle(String freedeemTitle) {
        this.freedeemTitle = freedeemTitle;
    }

    public void setFreedeemUrl(String freedeemUrl) {
        this.freedeemUrl = freedeemUrl;
    }

    public void setJewelleryCalcTitle(String jewelleryCalcTitle) {
        this.jewelleryCalcTitle = jewelleryCalcTitle;
    }

    public void setJewelleryCalcUrl(String jewelleryCalcUrl) {
        this.jewelleryCalcUrl = jewelleryCalcUrl;
    }

    public void setPopupBannerEntity(BannerEntity popupBannerEntity) {
        this.popupBannerEntity = popupBannerEntity;
    }

    public void setRequiredBannerTitleCenter(int requiredBannerTitleCenter) {
        this.requiredBannerTitleCenter = requiredBannerTitleCenter;
    }

    public void setRequiredWebDisplayFullScreen(int requiredWebDisplayFullScreen) {
        this.requiredWebDisplayFullScreen = requiredWebDisplayFullScreen;
    }

    public void setShouldDisplayEcomSearch(int shouldDisplayEcomSearch) {
        this.shouldDisplayEcomSearch = shouldDisplayEcomSearch;
    }

    public void setShouldDisplayJewelleryCalc(int shouldDisplayJewelleryCalc) {
        this.shouldDisplayJewelleryCalc = shouldDisplayJewelleryCalc;
    }

    public void setWebDisplayFullScreenUrl(String webDisplayFullScreenUrl) {
        this.webDisplayFullScreenUrl = webDisplayFullScreenUrl;
    }
}
