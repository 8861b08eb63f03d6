/*
 * Adds product-card fields to BannerEntity, so Gson fills both the inherited fields and these from
 * one JSON object. Captions, prices, rating and the single image are kept as strings, beside a
 * list of attributes and a list of image strings. It holds data only, and its getters and setters
 * pass references straight through.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcomProductEntity extends BannerEntity {

	@SerializedName("item_name")
	@Expose
	private String itemName;
	@SerializedName("item_price")
	@Expose
	private String itemPrice;

	@SerializedName("item_price_old")
	@Expose
	private String itemPriceOld;

	@SerializedName("item_image")
	@Expose
	private String itemImage;

	@SerializedName("discount_offer")
	@Expose
	private String discountOffer;

	/**
	 * Rating is a String here, while EcomProductDetailsEntity reads the same rating key as a
	 * float, so the two values cannot be assigned to each other directly.
	 */
	@SerializedName("rating")
	@Expose
	private String rating;

	@SerializedName("btn_wishlist_caption")
	@Expose
	private String btnWishlistCaption;

	@SerializedName("btn_buy_now_caption")
	@Expose
	private String btnBuyNowCaption;

	@SerializedName("btn_add_to_cart_caption")
	@Expose
	private String btnAddToCartCaption;
	/**
	 * Read from is_added_wishlist, the same key that EcomProductDetailsEntity stores as
	 * isAddedWishlist; only the Java names differ.
	 */
	@SerializedName("is_added_wishlist")
	@Expose
	private int isAddedToWishlist;
	@SerializedName("btn_i_m_interested_caption")
	@Expose
	private String btnImInterestedCaption;
	@SerializedName("btn_remove_caption")
	@Expose
	private String btnRemoveCaption;

	/**
	 * Read from display_attributes; it is null when the key is absent, so check before iterating.
	 */
	@SerializedName("display_attributes")
	@Expose
	private ArrayList<CatalogProductAttributesEntity> alProductAttributes;

	/**
	 * Uses the item_images key, as EcomProductDetailsEntity.alProductImages does, while itemImage
	 * holds the separate single item_image string.
	 */
	@SerializedName("item_images")
	@Expose
	private ArrayList<String> alProductImages;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(String itemPrice) {
		this.itemPrice = itemPrice;
	}

	public String getItemPriceOld() {
		return itemPriceOld;
	}

	public void setItemPriceOld(String itemPriceOld) {
		this.itemPriceOld = itemPriceOld;
	}

	public String getItemImage() {
		return itemImage;
	}

	public void setItemImage(String itemImage) {
		this.itemImage = itemImage;
	}

	public String getDiscountOffer() {
		return discountOffer;
	}

	public void setDiscountOffer(String discountOffer) {
		this.discountOffer = discountOffer;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getBtnWishlistCaption() {
		return btnWishlistCaption;
	}

	public void setBtnWishlistCaption(String btnWishlistCaption) {
		this.btnWishlistCaption = btnWishlistCaption;
	}

	public String getBtnBuyNowCaption() {
		return btnBuyNowCaption;
	}

	public void setBtnBuyNowCaption(String btnBuyNowCaption) {
		this.btnBuyNowCaption = btnBuyNowCaption;
	}

	public String getBtnAddToCartCaption() {
		return btnAddToCartCaption;
	}

	public void setBtnAddToCartCaption(String btnAddToCartCaption) {
		this.btnAddToCartCaption = btnAddToCartCaption;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this entity.
	 */
	public ArrayList<CatalogProductAttributesEntity> getAlProductAttributes() {
		return alProductAttributes;
	}

	public void setAlProductAttributes(ArrayList<CatalogProductAttributesEntity> alProductAttributes) {
		this.alProductAttributes = alProductAttributes;
	}

	public ArrayList<String> getAlProductImages() {
		return alProductImages;
	}

	public void setAlProductImages(ArrayList<String> alProductImages) {
		this.alProductImages = alProductImages;
	}


	public int getIsAddedToWishlist() {
		return isAddedToWishlist;
	}

	public void setIsAddedToWishlist(int isAddedToWishlist) {
		this.isAddedToWishlist = isAddedToWishlist;
	}

	public String getBtnImInterestedCaption() {
		return btnImInterestedCaption;
	}

	public void setBtnImInterestedCaption(String btnImInterestedCaption) {
		this.btnImInterestedCaption = btnImInterestedCaption;
	}

	public String getBtnRemoveCaption() {
		return btnRemoveCaption;
	}

	public void setBtnRemoveCaption(String btnRemoveCaption) {
		this.btnRemoveCaption = btnRemoveCaption;
	}
}
