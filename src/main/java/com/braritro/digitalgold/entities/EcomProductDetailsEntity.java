/*
 * Carries the data for one product detail screen as Gson maps it from JSON. It covers display text
 * and button captions, image and video strings, prices as text, counts, and several lists and
 * nested objects for attributes, price breakup, studded details, discount and recommended items.
 * It is a plain holder with no Parcelable support and no logic, so every value reaches its reader
 * exactly as parsed. Each getter returns the stored reference and each setter stores the reference
 * it is given, so lists are shared, not copied.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcomProductDetailsEntity {

	@SerializedName("screen_title")
	@Expose
	private String screenTitle;
	/**
	 * The two image lists come from separate keys, item_zoom_images and item_images; nothing here
	 * ties their sizes or order together.
	 */
	@SerializedName("item_zoom_images")
	@Expose
	private ArrayList<String> alItemZoomImages;
	@SerializedName("item_images")
	@Expose
	private ArrayList<String> alProductImages;
	/**
	 * Ids are long and stay 0 when the key is absent, so this class alone cannot tell 0 apart from
	 * a missing id.
	 */
	@SerializedName("item_id")
	@Expose
	private long itemId;
	@SerializedName("item_category_id")
	@Expose
	private long itemCategoryId;
	@SerializedName("item_name")
	@Expose
	private String itemName;
	/**
	 * Read from a JSON number as a float, and a missing key leaves 0.0f. EcomProductEntity maps
	 * the same rating key to a String, so the two models need different handling.
	 */
	@SerializedName("rating")
	@Expose
	private float rating;
	@SerializedName("inclusive_all_taxes")
	@Expose
	private String inclusiveAllTaxes;
	/**
	 * Prices stay strings, so nothing in this class parses, compares or totals them.
	 */
	@SerializedName("item_price")
	@Expose
	private String itemPrice;
	@SerializedName("item_price_old")
	@Expose
	private String itemPriceOld;
	@SerializedName("in_out_stock_text")
	@Expose
	private String inOutStockText;
	/**
	 * cartCount and wishlistCount are plain ints copied from the response; the setters only change
	 * the stored value.
	 */
	@SerializedName("cart_count")
	@Expose
	private int cartCount;
	@SerializedName("wishlist_count")
	@Expose
	private int wishlistCount;
	/**
	 * An int, not a boolean, so callers compare it against numbers; the class puts no limit on its
	 * value.
	 */
	@SerializedName("is_added_wishlist")
	@Expose
	private int isAddedWishlist;
	@SerializedName("btn_add_to_cart_caption")
	@Expose
	private String btnAddToCartCaption;
	@SerializedName("btn_buy_now_caption")
	@Expose
	private String btnBuyNowCaption;
	@SerializedName("btn_i_m_interested_caption")
	@Expose
	private String btnImInterestedCaption;
	@SerializedName("check_delivery_location_text")
	@Expose
	private String checkDeliveryLocationText;
	@SerializedName("btn_check_pincode_caption")
	@Expose
	private String btnCheckPincodeCaption;
	@SerializedName("item_detail_title")
	@Expose
	private String itemDetailTitle;
	/**
	 * productVideoThumb and productVideo come from separate keys, so either may be null while the
	 * other is set.
	 */
	@SerializedName("product_video_thumb")
	@Expose
	private String productVideoThumb;
	@SerializedName("product_video")
	@Expose
	private String productVideo;
	/**
	 * Stored as read; nothing here checks it against how many button captions are non-null.
	 */
	@SerializedName("max_btn_count")
	@Expose
	private int maxBtnCount;
	@SerializedName("item_description")
	@Expose
	private String itemDescription;
	@SerializedName("grand_total_title")
	@Expose
	private String grandTotalTitle;
	@SerializedName("product_detail_banner_image")
	@Expose
	private String productDetailBannerImage;
	/**
	 * Nested BannerEntity read from the banner key; it stays null when the key is absent or set to
	 * JSON null.
	 */
	@SerializedName("banner")
	@Expose
	private BannerEntity bannerEntity;
	@SerializedName("rating_title")
	@Expose
	private String ratingTitle;
	/**
	 * Three attribute lists share the CatalogProductAttributesEntity type but come from different
	 * keys: top_attributes, item_detail_attributes and price_breakup.
	 */
	@SerializedName("top_attributes")
	@Expose
	private ArrayList<CatalogProductAttributesEntity> alTopProductAttributes;
	@SerializedName("item_detail_attributes")
	@Expose
	private ArrayList<CatalogProductAttributesEntity> alProductDetailAttributes;
	@SerializedName("price_breakup_title")
	@Expose
	private String priceBreakUpTitle;
	@SerializedName("price_breakup")
	@Expose
	private ArrayList<CatalogProductAttributesEntity> alPriceBreakUp;
	@SerializedName("studded_detail_title")
	@Expose
	private String studdedDetailTitle;
	/**
	 * List of StuddedDetailsEntity rows, with its title held separately in studdedDetailTitle; the
	 * two are independent keys, so a title can arrive without any rows.
	 */
	@SerializedName("studded_details")
	@Expose
	private ArrayList<StuddedDetailsEntity> alStuddedDetails;
	/**
	 * Nested DiscountDetailEntity, null when discount_detail is absent.
	 */
	@SerializedName("discount_detail")
	@Expose
	private DiscountDetailEntity discountDetailEntity;
	/**
	 * The keys recomended_item_title and recomended_item_list must match the JSON strings exactly
	 * as written; the Java names can change freely, but a changed key string leaves the value
	 * null.
	 */
	@SerializedName("recomended_item_title")
	@Expose
	private String recommendedItemTitle;
	/**
	 * The explicit null initializer has the same effect as the default. Gson replaces it only when
	 * the key is present, so check for null before iterating.
	 */
	@SerializedName("recomended_item_list")
	@Expose
	private ArrayList<EcomProductBannersEntity> alRecommendedProducts = null;

	public String getScreenTitle() {
		return screenTitle;
	}

	public void setScreenTitle(String screenTitle) {
		this.screenTitle = screenTitle;
	}

	/**
	 * Returns the live list, so adding or removing items through it changes what this entity
	 * holds.
	 */
	public ArrayList<String> getAlItemZoomImages() {
		return alItemZoomImages;
	}

	public void setAlItemZoomImages(ArrayList<String> alItemZoomImages) {
		this.alItemZoomImages = alItemZoomImages;
	}

	public ArrayList<String> getAlProductImages() {
		return alProductImages;
	}

	public void setAlProductImages(ArrayList<String> alProductImages) {
		this.alProductImages = alProductImages;
	}

	public long getItemId() {
		return itemId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	public long getItemCategoryId() {
		return itemCategoryId;
	}

	public void setItemCategoryId(long itemCategoryId) {
		this.itemCategoryId = itemCategoryId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public float getRating() {
		return rating;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public String getInclusiveAllTaxes() {
		return inclusiveAllTaxes;
	}

	public void setInclusiveAllTaxes(String inclusiveAllTaxes) {
		this.inclusiveAllTaxes = inclusiveAllTaxes;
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

	public String getInOutStockText() {
		return inOutStockText;
	}

	public void setInOutStockText(String inOutStockText) {
		this.inOutStockText = inOutStockText;
	}

	public int getCartCount() {
		return cartCount;
	}

	public void setCartCount(int cartCount) {
		this.cartCount = cartCount;
	}

	public int getWishlistCount() {
		return wishlistCount;
	}

	public void setWishlistCount(int wishlistCount) {
		this.wishlistCount = wishlistCount;
	}

	public int getIsAddedWishlist() {
		return isAddedWishlist;
	}

	public void setIsAddedWishlist(int isAddedWishlist) {
		this.isAddedWishlist = isAddedWishlist;
	}

	public String getBtnAddToCartCaption() {
		return btnAddToCartCaption;
	}

	public void setBtnAddToCartCaption(String btnAddToCartCaption) {
		this.btnAddToCartCaption = btnAddToCartCaption;
	}

	public String getBtnBuyNowCaption() {
		return btnBuyNowCaption;
	}

	public void setBtnBuyNowCaption(String btnBuyNowCaption) {
		this.btnBuyNowCaption = btnBuyNowCaption;
	}

	public String getBtnImInterestedCaption() {
		return btnImInterestedCaption;
	}

	public void setBtnImInterestedCaption(String btnImInterestedCaption) {
		this.btnImInterestedCaption = btnImInterestedCaption;
	}

	public String getCheckDeliveryLocationText() {
		return checkDeliveryLocationText;
	}

	public void setCheckDeliveryLocationText(String checkDeliveryLocationText) {
		this.checkDeliveryLocationText = checkDeliveryLocationText;
	}

	public String getBtnCheckPincodeCaption() {
		return btnCheckPincodeCaption;
	}

	public void setBtnCheckPincodeCaption(String btnCheckPincodeCaption) {
		this.btnCheckPincodeCaption = btnCheckPincodeCaption;
	}

	public String getItemDetailTitle() {
		return itemDetailTitle;
	}

	public void setItemDetailTitle(String itemDetailTitle) {
		this.itemDetailTitle = itemDetailTitle;
	}

	public String getProductVideoThumb() {
		return productVideoThumb;
	}

	public void setProductVideoThumb(String productVideoThumb) {
		this.productVideoThumb = productVideoThumb;
	}

	public String getProductVideo() {
		return productVideo;
	}

	public void setProductVideo(String productVideo) {
		this.productVideo = productVideo;
	}

	public int getMaxBtnCount() {
		return maxBtnCount;
	}

	public void setMaxBtnCount(int maxBtnCount) {
		this.maxBtnCount = maxBtnCount;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public String getGrandTotalTitle() {
		return grandTotalTitle;
	}

	public void setGrandTotalTitle(String grandTotalTitle) {
		this.grandTotalTitle = grandTotalTitle;
	}

	public String getProductDetailBannerImage() {
		return productDetailBannerImage;
	}

	public void setProductDetailBannerImage(String productDetailBannerImage) {
		this.productDetailBannerImage = productDetailBannerImage;
	}

	public BannerEntity getBannerEntity() {
		return bannerEntity;
	}

	public void setBannerEntity(BannerEntity bannerEntity) {
		this.bannerEntity = bannerEntity;
	}

	public String getRatingTitle() {
		return ratingTitle;
	}

	public void setRatingTitle(String ratingTitle) {
		this.ratingTitle = ratingTitle;
	}

	/**
	 * Follows the same live-reference rule as the other list getters; a null return means the key
	 * was absent or null.
	 */
	public ArrayList<CatalogProductAttributesEntity> getAlTopProductAttributes() {
		return alTopProductAttributes;
	}

	public void setAlTopProductAttributes(ArrayList<CatalogProductAttributesEntity> alTopProductAttributes) {
		this.alTopProductAttributes = alTopProductAttributes;
	}

	public ArrayList<CatalogProductAttributesEntity> getAlProductDetailAttributes() {
		return alProductDetailAttributes;
	}

	public void setAlProductDetailAttributes(ArrayList<CatalogProductAttributesEntity> alProductDetailAttributes) {
		this.alProductDetailAttributes = alProductDetailAttributes;
	}

	public String getPriceBreakUpTitle() {
		return priceBreakUpTitle;
	}

	public void setPriceBreakUpTitle(String priceBreakUpTitle) {
		this.priceBreakUpTitle = priceBreakUpTitle;
	}

	public ArrayList<CatalogProductAttributesEntity> getAlPriceBreakUp() {
		return alPriceBreakUp;
	}

	public void setAlPriceBreakUp(ArrayList<CatalogProductAttributesEntity> alPriceBreakUp) {
		this.alPriceBreakUp = alPriceBreakUp;
	}

	public String getStuddedDetailTitle() {
		return studdedDetailTitle;
	}

	public void setStuddedDetailTitle(String studdedDetailTitle) {
		this.studdedDetailTitle = studdedDetailTitle;
	}

	public ArrayList<StuddedDetailsEntity> getAlStuddedDetails() {
		return alStuddedDetails;
	}

	public void setAlStuddedDetails(ArrayList<StuddedDetailsEntity> alStuddedDetails) {
		this.alStuddedDetails = alStuddedDetails;
	}

	public DiscountDetailEntity getDiscountDetailEntity() {
		return discountDetailEntity;
	}

	public void setDiscountDetailEntity(DiscountDetailEntity discountDetailEntity) {
		this.discountDetailEntity = discountDetailEntity;
	}

	public String getRecommendedItemTitle() {
		return recommendedItemTitle;
	}

	public void setRecommendedItemTitle(String recommendedItemTitle) {
		this.recommendedItemTitle = recommendedItemTitle;
	}

	/**
	 * Returns null unless the JSON held recomended_item_list or a caller set a list.
	 */
	public ArrayList<EcomProductBannersEntity> getAlRecommendedProducts() {
		return alRecommendedProducts;
	}

	public void setAlRecommendedProducts(ArrayList<EcomProductBannersEntity> alRecommendedProducts) {
		this.alRecommendedProducts = alRecommendedProducts;
	}

}
