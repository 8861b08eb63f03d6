/*
 * Describes one banner item parsed by Gson. It holds an image, a title, a link and a video url,
 * plus many numeric ids that point at possible destinations such as a catalogue category, product,
 * collection, item or menu. Nothing in the class picks one destination; it only stores what the
 * response contains and exposes it through getters and setters.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerEntity {

    /**
     * All ids are long primitives, so a key the response leaves out reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    @Expose
    @SerializedName("banner_id")
    private long bannerId;

    @Expose
    @SerializedName("catalogue_category_id")
    private long catalogueCategoryId;

    @Expose
    @SerializedName("catalogue_product_id")
    private long catalogueProductId;

    @Expose
    @SerializedName("ecom_collection_detail_id")
    private long ecomCollectionDetailId;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("item_category_id")
    private long itemCategoryId;

    @Expose
    @SerializedName("item_id")
    private long itemId;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("side_menu_id")
    private long sideMenuId;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * videoUrl and link are plain strings with no validation, and they are null when their keys
     * are missing.
     */
    @Expose
    @SerializedName("video_url")
    private String videoUrl;

    /**
     * videoDisplayType and dashboardPopupDisplayType are numeric codes stored as received. This
     * class gives them no meaning and no range.
     */
    @Expose
    @SerializedName("video_display_type")
    private int videoDisplayType;

    @Expose
    @SerializedName("dashboard_popup_display_type")
    private int dashboardPopupDisplayType;

    /**
     * menu_id is separate from side_menu_id; both are kept, and either may be 0.
     */
    @Expose
    @SerializedName("menu_id")
    private long menuId;

    /**
     * bannerType is a free-form string rather than an enum, so any value the server sends is kept
     * as is.
     */
    @Expose
    @SerializedName("banner_type")
    private String bannerType;

    public long getBannerId() {
        return bannerId;
    }

    public long getCatalogueCategoryId() {
        return catalogueCategoryId;
    }

    public long getCatalogueProductId() {
        return catalogueProductId;
    }

    public long getEcomCollectionDetailId() {
        return ecomCollectionDetailId;
    }

    public String getImage() {
        return image;
    }

    public long getItemCategoryId() {
        return itemCategoryId;
    }

    public long getItemId() {
        return itemId;
    }

    public String getLink() {
        return link;
    }

    public long getSideMenuId() {
        return sideMenuId;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoDisplayType() {
        return videoDisplayType;
    }

    public int getDashboardPopupDisplayType() {
        return dashboardPopupDisplayType;
    }

    public String getBannerType() {
        return bannerType;
    }

    public long getMenuId() {
        return menuId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setBannerId(long bannerId) {
        this.bannerId = bannerId;
    }

    public void setCatalogueCategoryId(long catalogueCategoryId) {
        this.catalogueCategoryId = catalogueCategoryId;
    }

    public void setCatalogueProductId(long catalogueProductId) {
        this.catalogueProductId = catalogueProductId;
    }

    public void setEcomCollectionDetailId(long ecomCollectionDetailId) {
        this.ecomCollectionDetailId = ecomCollectionDetailId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSideMenuId(long sideMenuId) {
        this.sideMenuId = sideMenuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoDisplayType(int videoDisplayType) {
        this.videoDisplayType = videoDisplayType;
    }

    public void setDashboardPopupDisplayType(int dashboardPopupDisplayType) {
        this.dashboardPopupDisplayType = dashboardPopupDisplayType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setMenuId(long menuId) {
        this.menuId = menuId;
    }

    /**
     * Setters assign without checks, so code that builds a banner by hand must supply whatever ids
     * and strings its reader expects.
     */
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
