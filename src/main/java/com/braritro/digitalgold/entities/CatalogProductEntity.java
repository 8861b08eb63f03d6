/*
 * Represents one catalogue product as the server returns it: a name, a main image, extra image
 * strings, display attributes, several numeric identifiers and a wishlist flag. It is a plain Gson
 * mapping with getters and setters. Other entities in this package reuse it, both in product lists
 * and as the payload of the wishlist update reply. Unlike its attribute entries, it is not
 * Parcelable.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatalogProductEntity {

    @Expose
    @SerializedName("catalogue_product_name")
    private String catalogProductName;
    @Expose
    @SerializedName("catalogue_product_image")
    private String catalogProductImage;
    /**
     * Image strings for the product; null if the key is missing, so check before use.
     */
    @Expose
    @SerializedName("product_images")
    private ArrayList<String> alProductImages;
    /**
     * The entries are CatalogProductAttributesEntity, which is Parcelable, but this list is only
     * ever filled by Gson here.
     */
    @Expose
    @SerializedName("display_attributes")
    private ArrayList<CatalogProductAttributesEntity> alProductAttributes;
    /**
     * The identifier fields are primitive long, so a missing key reads as 0, and a caller cannot
     * tell an absent id from a real id of 0.
     */
    @Expose
    @SerializedName("catalogue_product_id")
    private long catalogProductId;
    @Expose
    @SerializedName("retailer_id")
    private long retailerId;
    @Expose
    @SerializedName("catalogue_category_id")
    private long catalogCategoryId;
    @Expose
    @SerializedName("item_id")
    private long itemId;
    @Expose
    @SerializedName("branch_id")
    private long branchId;
    /**
     * Kept as the int the JSON sends; the getter does not turn it into a boolean, and an absent
     * key reads as 0.
     */
    @Expose
    @SerializedName("is_added_wishlist")
    private int isAddedToWishlist;

    public ArrayList<CatalogProductAttributesEntity> getAlProductAttributes() {
        return alProductAttributes;
    }

    public ArrayList<String> getAlProductImages() {
        return alProductImages;
    }

    public long getBranchId() {
        return branchId;
    }

    public long getCatalogCategoryId() {
        return catalogCategoryId;
    }

    public long getCatalogProductId() {
        return catalogProductId;
    }

    public String getCatalogProductImage() {
        return catalogProductImage;
    }

    public String getCatalogProductName() {
        return catalogProductName;
    }

    public int getIsAddedToWishlist() {
        return isAddedToWishlist;
    }

    public long getItemId() {
        return itemId;
    }

    public long getRetailerId() {
        return retailerId;
    }

    public void setAlProductAttributes(ArrayList<CatalogProductAttributesEntity> alProductAttributes) {
        this.alProductAttributes = alProductAttributes;
    }

    public void setAlProductImages(ArrayList<String> alProductImages) {
        this.alProductImages = alProductImages;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setCatalogCategoryId(long catalogCategoryId) {
        this.catalogCategoryId = catalogCategoryId;
    }

    public void setCatalogProductId(long catalogProductId) {
        this.catalogProductId = catalogProductId;
    }

    public void setCatalogProductImage(String catalogProductImage) {
        this.catalogProductImage = catalogProductImage;
    }

    public void setCatalogProductName(String catalogProductName) {
        this.catalogProductName = catalogProductName;
    }

    /**
     * Changes only this local copy; nothing here sends the new value to the server.
     */
    public void setIsAddedToWishlist(int isAddedToWishlist) {
        this.isAddedToWishlist = isAddedToWishlist;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setRetailerId(long retailerId) {
        this.retailerId = retailerId;
    }
}
