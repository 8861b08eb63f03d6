/*
 * Models the data block of a product detail response, which Gson fills by matching each field's
 * serialized name to a JSON key. It carries ids, display titles, share text, image and zoom image
 * lists, video links, two attribute lists and a list of recommended products that are themselves
 * catalogue entries. Every getter returns the stored value or reference as is, and every setter
 * replaces it with no checks or copying. Absent keys leave Java's defaults: zero for numbers and
 * null for strings and lists.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductDetailsEntity {

    /**
     * Kept as the int the JSON sends rather than a boolean, so callers compare the number
     * themselves.
     */
    @SerializedName("allow_share")
    @Expose
    private int allowShare;
    @SerializedName("is_added_wishlist")
    @Expose
    private int isAddedWishlist;
    /**
     * Ids are long so large server values fit; a missing key leaves 0, which nothing here tells
     * apart from a sent 0.
     */
    @SerializedName("branch_id")
    @Expose
    private long branchId;
    @SerializedName("retailer_id")
    @Expose
    private long retailerId;
    @SerializedName("catalogue_product_id")
    @Expose
    private long catalogProductId;
    @SerializedName("product_detail_title")
    @Expose
    private String productDetailTitle;
    /**
     * Gson matches on this exact key string, so the Java field may be renamed freely but the key
     * must stay exactly as the server sends it.
     */
    @SerializedName("recomended_product_title")
    @Expose
    private String recommendedProductTitle;
    @SerializedName("screen_title")
    @Expose
    private String screenTitle;
    @SerializedName("catalogue_product_name")
    @Expose
    private String catalogProductName;
    /**
     * Held as a String while the other ids are long, so a caller that needs a number must parse
     * it.
     */
    @SerializedName("catalogue_category_id")
    @Expose
    private String catalogCategoryId;
    /**
     * Despite its coupon name, this field is filled from the catalogue product share message key.
     */
    @SerializedName("share_catalogue_product_msg")
    @Expose
    private String shareCouponMsg;
    @SerializedName("share_catalogue_product_id")
    @Expose
    private String shareCatalogProductId;
    /**
     * Images and zoom images are two separate lists, and nothing here ties their lengths or order
     * together, so an index valid in one may be out of range in the other.
     */
    @SerializedName("product_images")
    @Expose
    private ArrayList<String> alProductImages;
    @SerializedName("product_zoom_images")
    @Expose
    private ArrayList<String> alProductZoomImages;
    @SerializedName("product_video")
    @Expose
    private String productVideo;
    @SerializedName("product_video_thumb")
    @Expose
    private String productVideoThumb;
    @SerializedName("top_attributes")
    @Expose
    private ArrayList<CatalogProductAttributesEntity> alTopProductAttributes;
    /**
     * The explicit null matches Java's default, so a response without this key yields null rather
     * than an empty list, and callers must check before iterating.
     */
    @SerializedName("recomended_product_list")
    @Expose
    private ArrayList<CatalogProductEntity> alRecommendedCatalogProducts = null;
    @SerializedName("product_detail_attributes")
    @Expose
    private ArrayList<CatalogProductAttributesEntity> alProductDetailAttributes;

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen by every other
     * holder of this entity.
     */
    public ArrayList<CatalogProductAttributesEntity> getAlProductDetailAttributes() {
        return alProductDetailAttributes;
    }

    public ArrayList<String> getAlProductImages() {
        return alProductImages;
    }

    public ArrayList<String> getAlProductZoomImages() {
        return alProductZoomImages;
    }

    public ArrayList<CatalogProductEntity> getAlRecommendedCatalogProducts() {
        return alRecommendedCatalogProducts;
    }

    public ArrayList<CatalogProductAttributesEntity> getAlTopProductAttributes() {
        return alTopProductAttributes;
    }

    public int getAllowShare() {
        return allowShare;
    }

    public long getBranchId() {
        return branchId;
    }

    public String getCatalogCategoryId() {
        return catalogCategoryId;
    }

    public long getCatalogProductId() {
        return catalogProductId;
    }

    public String getCatalogProductName() {
        return catalogProductName;
    }

    public int getIsAddedWishlist() {
        return isAddedWishlist;
    }

    public String getProductDetailTitle() {
        return productDetailTitle;
    }

    public String getProductVideo() {
        return productVideo;
    }

    public String getProductVideoThumb() {
        return productVideoThumb;
    }

    public String getRecommendedProductTitle() {
        return recommendedProductTitle;
    }

    public long getRetailerId() {
        return retailerId;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getShareCatalogProductId() {
        return shareCatalogProductId;
    }

    public String getShareCouponMsg() {
        return shareCouponMsg;
    }

    public void setAlProductDetailAttributes(ArrayList<CatalogProductAttributesEntity> alProductDetailAttributes) {
        this.alProductDetailAttributes = alProductDetailAttributes;
    }

    public void setAlProductImages(ArrayList<String> alProductImages) {
        this.alProductImages = alProductImages;
    }

    public void setAlProductZoomImages(ArrayList<String> alProductZoomImages) {
        this.alProductZoomImages = alProductZoomImages;
    }

    /**
     * Stores the given reference without copying, so later edits to the caller's list show through
     * here.
     */
    public void setAlRecommendedCatalogProducts(ArrayList<CatalogProductEntity> alRecommendedCatalogProducts) {
        this.alRecommendedCatalogProducts = alRecommendedCatalogProducts;
    }

    public void setAlTopProductAttributes(ArrayList<CatalogProductAttributesEntity> alTopProductAttributes) {
        this.alTopProductAttributes = alTopProductAttributes;
    }

    /**
     * Any int is accepted; no range is checked.
     */
    public void setAllowShare(int allowShare) {
        this.allowShare = allowShare;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setCatalogCategoryId(String catalogCategoryId) {
        this.catalogCategoryId = catalogCategoryId;
    }

    public void setCatalogProductId(long catalogProductId) {
        this.catalogProductId = catalogProductId;
    }

    public void setCatalogProductName(String catalogProductName) {
        this.catalogProductName = catalogProductName;
    }

    public void setIsAddedWishlist(int isAddedWishlist) {
        this.isAddedWishlist = isAddedWishlist;
    }

    public void setProductDetailTitle(String productDetailTitle) {
        this.productDetailTitle = productDetailTitle;
    }

    public void setProductVideo(String productVideo) {
        this.productVideo = productVideo;
    }

    public void setProductVideoThumb(String productVideoThumb) {
        this.productVideoThumb = productVideoThumb;
    }

    public void setRecommendedProductTitle(String recommendedProductTitle) {
        this.recommendedProductTitle = recommendedProductTitle;
    }

    public void setRetailerId(long retailerId) {
        this.retailerId = retailerId;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setShareCatalogProductId(String shareCatalogProductId) {
        this.shareCatalogProductId = shareCatalogProductId;
    }

    /**
     * Sets the same slot that Gson fills from the share message key and that getShareCouponMsg
     * returns.
     */
    public void setShareCouponMsg(String shareCouponMsg) {
        this.shareCouponMsg = shareCouponMsg;
    }
}
