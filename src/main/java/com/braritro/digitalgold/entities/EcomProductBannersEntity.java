/*
 * One row of an ecommerce product list: a product, or a banner when type is "banner"; the
 * banner fields and ids come from BannerEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represents one row of a product list parsed by Gson. It holds product fields such as name,
 * image, discount, rating, attributes, an image list and button captions, alongside what it
 * inherits from BannerEntity. The type string tells which kind of row it is. Only the wishlist
 * flag has a setter, so it alone can change after parsing, while every other field keeps its
 * parsed value.
 */
public class EcomProductBannersEntity extends BannerEntity {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("item_name")
    private String itemName;

    @Expose
    @SerializedName("item_image")
    private String itemImage;

    @Expose
    @SerializedName("discount_offer")
    private String discountOffer;

    @Expose
    @SerializedName("rating")
    private String rating;

    /**
     * Wishlist state kept as an int; it stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("is_added_to_wishlist")
    private int isAddedToWishlist;

    /**
     * These lists are null, not empty, when their keys are missing, so iterate only after a null
     * check.
     */
    @Expose
    @SerializedName("product_attributes")
    private ArrayList<CatalogProductAttributesEntity> alProductAttributes;

    @Expose
    @SerializedName("product_images")
    private ArrayList<String> alProductImages;

    @Expose
    @SerializedName("btn_add_to_cart_caption")
    private String btnAddToCartCaption;

    @Expose
    @SerializedName("btn_buy_now_caption")
    private String btnBuyNowCaption;

    @Expose
    @SerializedName("btn_im_interested_caption")
    private String btnImInterestedCaption;

    public String getType() {
        return type;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getDiscountOffer() {
        return discountOffer;
    }

    public String getRating() {
        return rating;
    }

    public int getIsAddedToWishlist() {
        return isAddedToWishlist;
    }

    public ArrayList<CatalogProductAttributesEntity> getAlProductAttributes() {
        return alProductAttributes;
    }

    public ArrayList<String> getAlProductImages() {
        return alProductImages;
    }

    public String getBtnAddToCartCaption() {
        return btnAddToCartCaption;
    }

    public String getBtnBuyNowCaption() {
        return btnBuyNowCaption;
    }

    public String getBtnImInterestedCaption() {
        return btnImInterestedCaption;
    }

    /**
     * Changes only this object's flag; nothing in this class sends the change anywhere else.
     */
    public void setIsAddedToWishlist(int isAddedToWishlist) {
        this.isAddedToWishlist = isAddedToWishlist;
    }
}
