/*
 * Holds the app-wide configuration returned as JSON and turned into objects by Gson. Each field is
 * bound to a snake_case key through @SerializedName and carries @Expose, so it is still read when
 * Gson is set to skip unannotated fields. Most switches are plain ints and most labels are
 * Strings, so a key missing from the response leaves 0 or null. Nested data goes into an
 * AppConfigVersioningEntity and two lists of SideMenuBottomMenuEntity. The class does no checking
 * or conversion: every getter returns the stored value or reference as is, and every setter
 * overwrites it.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppConfigDataEntity {

    /**
     * The display_*_on_top and display_search_below_top values are stored as ints rather than
     * booleans, so the JSON must carry numbers for them. What each number means is decided by the
     * code that reads the getters, not here.
     */
    @Expose
    @SerializedName("display_add_to_cart_on_top")
    private int displayAddToCartOnTop;

    @Expose
    @SerializedName("display_search_below_top")
    private int displaySearchBelowTop;

    @Expose
    @SerializedName("display_search_on_top")
    private int displaySearchOnTop;

    @Expose
    @SerializedName("display_wishlist_on_top")
    private int displayWishlistOnTop;

    /**
     * Display strings such as this title stay null when the response omits the key, so code that
     * shows them must cope with null.
     */
    @Expose
    @SerializedName("ecom_catalogue_title")
    private String ecomCatalogueTitle;

    /**
     * A numeric style code kept exactly as received. The class defines no allowed range, so an
     * unexpected number passes through unchanged.
     */
    @Expose
    @SerializedName("ecom_product_list_button_style")
    private int ecomProductListButtonStyle;

    @Expose
    @SerializedName("hide_skip_button_on_login")
    private int hideSkipButtonOnLogin;

    @Expose
    @SerializedName("jewell_coin_label")
    private String jewellCoinLabel;

    /**
     * Another numeric code read straight from login_via. When the key is absent it reads 0, the
     * same as an explicit 0.
     */
    @Expose
    @SerializedName("login_via")
    private int loginVia;

    @Expose
    @SerializedName("my_offers_title")
    private String myOffersTitle;

    @Expose
    @SerializedName("pan_number_caption")
    private String panNumberCaption;

    @Expose
    @SerializedName("pan_number_image_caption")
    private String panNumberImageCaption;

    @Expose
    @SerializedName("pan_number_input_limit")
    private int panNumberCharacterLimit;

    /**
     * Held independently of panNumberCharacterLimit. Nothing in this class relates the two, so
     * both come straight from the response and each defaults to 0 if omitted.
     */
    @Expose
    @SerializedName("pan_number_min_input_limit")
    private int panNumberMinInputLimit;

    @Expose
    @SerializedName("pincode_caption")
    private String pincodeCaption;

    /**
     * Bound to pincode_input_limit, not to a key containing "character". Like pincodeInputType and
     * pincodeCaption, it is passed through untouched, with 0 when the key is missing.
     */
    @Expose
    @SerializedName("pincode_input_limit")
    private int pincodeCharacterLimit;

    @Expose
    @SerializedName("pincode_input_type")
    private int pincodeInputType;

    /**
     * Kept as a raw string. No URL parsing or validation happens here, so a malformed or missing
     * value reaches the caller as is.
     */
    @Expose
    @SerializedName("privacy_policy_url")
    private String privacyPolicyUrl;

    @Expose
    @SerializedName("rating_show_in_product_list")
    private int ratingShowInProductList;

    /**
     * The field name drops the "a" of its key refer_a_friend_title. Only the annotation string has
     * to match the response.
     */
    @Expose
    @SerializedName("refer_a_friend_title")
    private String referFriendTitle;

    @Expose
    @SerializedName("refund_policy_url")
    private String refundPolicyUrl;

    /**
     * Stored beside alBottomMenu, but the class does not tie the two together. Gson fills the list
     * from bottom_menu_details whatever this value is.
     */
    @Expose
    @SerializedName("required_bottom_menu_dynamic")
    private int requiredBottomMenuDynamic;

    @Expose
    @SerializedName("required_buttons_in_ecom_product_list")
    private int requiredButtonsInEcomProductList;

    /**
     * An integer switch only. No decimal formatting or rounding is applied inside this class,
     * whatever the value.
     */
    @Expose
    @SerializedName("required_decimal_in_digi_gold_sip")
    private int requiredDecimalInDigiGoldSIP;

    @Expose
    @SerializedName("required_light_back_bottom_menu")
    private int requiredLightBackBottomMenu;

    @Expose
    @SerializedName("required_pager_in_catalogue_product_list")
    private int requiredPagerInCatalogueProductList;

    @Expose
    @SerializedName("required_pager_in_ecom_product_list")
    private int requiredPagerInEcomProductList;

    /**
     * Only the switch is stored; no amount is rounded here.
     */
    @Expose
    @SerializedName("required_round_off_amount")
    private int requiredRoundOffAmount;

    @Expose
    @SerializedName("required_side_menu_dynamic")
    private int requiredSideMenuDynamic;

    @Expose
    @SerializedName("required_top_logo_title_left")
    private int requiredTopLogoTitleLeft;

    /**
     * The should_display_* group are ints as well. An omitted key gives 0, so callers that treat 0
     * as one particular state get that state by default.
     */
    @Expose
    @SerializedName("should_display_ecom_catalogue")
    private int shouldDisplayEcomCatalogue;

    @Expose
    @SerializedName("should_display_my_document")
    private int shouldDisplayMyDocument;

    @Expose
    @SerializedName("should_display_my_offers")
    private int shouldDisplayMyOffers;

    @Expose
    @SerializedName("should_display_order")
    private int shouldDisplayOrder;

    @Expose
    @SerializedName("should_display_refer_a_friend")
    private int shouldDisplayReferFriend;

    /**
     * A plain string path with no checks. It is null when top_logo_path is absent.
     */
    @Expose
    @SerializedName("top_logo_path")
    private String topLogoPath;

    @Expose
    @SerializedName("weight_decimal_point")
    private int weightDecimalPoint;

    /**
     * A nested object parsed from app_versioning into AppConfigVersioningEntity. Unlike the two
     * menu lists it has no initializer, so it is null when the key is missing, and callers must
     * check it before reading version fields.
     */
    @Expose
    @SerializedName("app_versioning")
    private AppConfigVersioningEntity appVersioningEntity;

    /**
     * A label string, null when call_to_store_label is absent.
     */
    @Expose
    @SerializedName("call_to_store_label")
    private String callToStoreLabel;

    /**
     * Starts as an empty list. When side_menu_details is absent and Gson builds the object through
     * the implicit no-argument constructor, this initializer has run and the key is never
     * assigned, so getAlSideMenu returns an empty list instead of null.
     */
    @Expose
    @SerializedName("side_menu_details")
    private ArrayList<SideMenuBottomMenuEntity> alSideMenu = new ArrayList<>();

    /**
     * Has the same empty-list default as alSideMenu and is filled from bottom_menu_details.
     */
    @Expose
    @SerializedName("bottom_menu_details")
    private ArrayList<SideMenuBottomMenuEntity> alBottomMenu = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this entity's bottom menu for every other holder.
     */
    public ArrayList<SideMenuBottomMenuEntity> getAlBottomMenu() {
        return alBottomMenu;
    }

    /**
     * Returns the live side-menu list, as getAlBottomMenu does.
     */
    public ArrayList<SideMenuBottomMenuEntity> getAlSideMenu() {
        return alSideMenu;
    }

    /**
     * May return null when the response had no app_versioning object.
     */
    public AppConfigVersioningEntity getAppVersioningEntity() {
        return appVersioningEntity;
    }

    public String getCallToStoreLabel() {
        return callToStoreLabel;
    }

    public int getDisplayAddToCartOnTop() {
        return displayAddToCartOnTop;
    }

    public int getDisplaySearchBelowTop() {
        return displaySearchBelowTop;
    }

    public int getDisplaySearchOnTop() {
        return displaySearchOnTop;
    }

    public int getDisplayWishlistOnTop() {
        return displayWishlistOnTop;
    }

    public String getEcomCatalogueTitle() {
        return ecomCatalogueTitle;
    }

    public int getEcomProductListButtonStyle() {
        return ecomProductListButtonStyle;
    }

    public int getHideSkipButtonOnLogin() {
        return hideSkipButtonOnLogin;
    }

    public String getJewellCoinLabel() {
        return jewellCoinLabel;
    }

    public int getLoginVia() {
        return loginVia;
    }

    public String getMyOffersTitle() {
        return myOffersTitle;
    }

    public String getPanNumberCaption() {
        return panNumberCaption;
    }

    public int getPanNumberCharacterLimit() {
        return panNumberCharacterLimit;
    }

    public String getPanNumberImageCaption() {
        return panNumberImageCaption;
    }

    public int getPanNumberMinInputLimit() {
        return panNumberMinInputLimit;
    }

    public String getPincodeCaption() {
        return pincodeCaption;
    }

    public int getPincodeCharacterLimit() {
        return pincodeCharacterLimit;
    }

    public int getPincodeInputType() {
        return pincodeInputType;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public int getRatingShowInProductList() {
        return ratingShowInProductList;
    }

    public String getReferFriendTitle() {
        return referFriendTitle;
    }

    public String getRefundPolicyUrl() {
        return refundPolicyUrl;
    }

    public int getRequiredBottomMenuDynamic() {
        return requiredBottomMenuDynamic;
    }

    public int getRequiredButtonsInEcomProductList() {
        return requiredButtonsInEcomProductList;
    }

    public int getRequiredDecimalInDigiGoldSIP() {
        return requiredDecimalInDigiGoldSIP;
    }

    public int getRequiredLightBackBottomMenu() {
        return requiredLightBackBottomMenu;
    }

    public int getRequiredPagerInCatalogueProductList() {
        return requiredPagerInCatalogueProductList;
    }

    public int getRequiredPagerInEcomProductList() {
        return requiredPagerInEcomProductList;
    }

    public int getRequiredRoundOffAmount() {
        return requiredRoundOffAmount;
    }

    public int getRequiredSideMenuDynamic() {
        return requiredSideMenuDynamic;
    }

    public int getRequiredTopLogoTitleLeft() {
        return requiredTopLogoTitleLeft;
    }

    public int getShouldDisplayEcomCatalogue() {
        return shouldDisplayEcomCatalogue;
    }

    public int getShouldDisplayMyDocument() {
        return shouldDisplayMyDocument;
    }

    public int getShouldDisplayMyOffers() {
        return shouldDisplayMyOffers;
    }

    public int getShouldDisplayOrder() {
        return shouldDisplayOrder;
    }

    public int getShouldDisplayReferFriend() {
        return shouldDisplayReferFriend;
    }

    public String getTopLogoPath() {
        return topLogoPath;
    }

    public int getWeightDecimalPoint() {
        return weightDecimalPoint;
    }

    /**
     * Replaces the reference wholesale. Passing null makes getAlBottomMenu return null, which
     * undoes the empty-list default.
     */
    public void setAlBottomMenu(ArrayList<SideMenuBottomMenuEntity> alBottomMenu) {
        this.alBottomMenu = alBottomMenu;
    }

    /**
     * Replaces the side-menu reference in the same way, including with null.
     */
    public void setAlSideMenu(ArrayList<SideMenuBottomMenuEntity> alSideMenu) {
        this.alSideMenu = alSideMenu;
    }

    /**
     * Stores the given reference, so later changes made to that object through another holder show
     * up here.
     */
    public void setAppVersioningEntity(AppConfigVersioningEntity appVersioningEntity) {
        this.appVersioningEntity = appVersioningEntity;
    }

    public void setCallToStoreLabel(String callToStoreLabel) {
        this.callToStoreLabel = callToStoreLabel;
    }

    public void setDisplayAddToCartOnTop(int displayAddToCartOnTop) {
        this.displayAddToCartOnTop = displayAddToCartOnTop;
    }

    public void setDisplaySearchBelowTop(int displaySearchBelowTop) {
        this.displaySearchBelowTop = displaySearchBelowTop;
    }

    public void setDisplaySearchOnTop(int displaySearchOnTop) {
        this.displaySearchOnTop = displaySearchOnTop;
    }

    public void setDisplayWishlistOnTop(int displayWishlistOnTop) {
        this.displayWishlistOnTop = displayWishlistOnTop;
    }

    public void setEcomCatalogueTitle(String ecomCatalogueTitle) {
        this.ecomCatalogueTitle = ecomCatalogueTitle;
    }

    public void setEcomProductListButtonStyle(int ecomProductListButtonStyle) {
        this.ecomProductListButtonStyle = ecomProductListButtonStyle;
    }

    public void setHideSkipButtonOnLogin(int hideSkipButtonOnLogin) {
        this.hideSkipButtonOnLogin = hideSkipButtonOnLogin;
    }

    public void setJewellCoinLabel(String jewellCoinLabel) {
        this.jewellCoinLabel = jewellCoinLabel;
    }

    public void setLoginVia(int loginVia) {
        this.loginVia = loginVia;
    }

    public void setMyOffersTitle(String myOffersTitle) {
        this.myOffersTitle = myOffersTitle;
    }

    public void setPanNumberCaption(String panNumberCaption) {
        this.panNumberCaption = panNumberCaption;
    }

    /**
     * No bounds check: a zero or negative limit is stored as given.
     */
    public void setPanNumberCharacterLimit(int panNumberCharacterLimit) {
        this.panNumberCharacterLimit = panNumberCharacterLimit;
    }

    public void setPanNumberImageCaption(String panNumberImageCaption) {
        this.panNumberImageCaption = panNumberImageCaption;
    }

    public void setPanNumberMinInputLimit(int panNumberMinInputLimit) {
        this.panNumberMinInputLimit = panNumberMinInputLimit;
    }

    public void setPincodeCaption(String pincodeCaption) {
        this.pincodeCaption = pincodeCaption;
    }

    public void setPincodeCharacterLimit(int pincodeCharacterLimit) {
        this.pincodeCharacterLimit = pincodeCharacterLimit;
    }

    public void setPincodeInputType(int pincodeInputType) {
        this.pincodeInputType = pincodeInputType;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setRatingShowInProductList(int ratingShowInProductList) {
        this.ratingShowInProductList = ratingShowInProductList;
    }

    public void setReferFriendTitle(String referFriendTitle) {
        this.referFriendTitle = referFriendTitle;
    }

    public void setRefundPolicyUrl(String refundPolicyUrl) {
        this.refundPolicyUrl = refundPolicyUrl;
    }

    public void setRequiredBottomMenuDynamic(int requiredBottomMenuDynamic) {
        this.requiredBottomMenuDynamic = requiredBottomMenuDynamic;
    }

    public void setRequiredButtonsInEcomProductList(int requiredButtonsInEcomProductList) {
        this.requiredButtonsInEcomProductList = requiredButtonsInEcomProductList;
    }

    public void setRequiredDecimalInDigiGoldSIP(int requiredDecimalInDigiGoldSIP) {
        this.requiredDecimalInDigiGoldSIP = requiredDecimalInDigiGoldSIP;
    }

    public void setRequiredLightBackBottomMenu(int requiredLightBackBottomMenu) {
        this.requiredLightBackBottomMenu = requiredLightBackBottomMenu;
    }

    public void setRequiredPagerInCatalogueProductList(int requiredPagerInCatalogueProductList) {
        this.requiredPagerInCatalogueProductList = requiredPagerInCatalogueProductList;
    }

    public void setRequiredPagerInEcomProductList(int requiredPagerInEcomProductList) {
        this.requiredPagerInEcomProductList = requiredPagerInEcomProductList;
    }

    public void setRequiredRoundOffAmount(int requiredRoundOffAmount) {
        this.requiredRoundOffAmount = requiredRoundOffAmount;
    }

    public void setRequiredSideMenuDynamic(int requiredSideMenuDynamic) {
        this.requiredSideMenuDynamic = requiredSideMenuDynamic;
    }

    public void setRequiredTopLogoTitleLeft(int requiredTopLogoTitleLeft) {
        this.requiredTopLogoTitleLeft = requiredTopLogoTitleLeft;
    }

    public void setShouldDisplayEcomCatalogue(int shouldDisplayEcomCatalogue) {
        this.shouldDisplayEcomCatalogue = shouldDisplayEcomCatalogue;
    }

    public void setShouldDisplayMyDocument(int shouldDisplayMyDocument) {
        this.shouldDisplayMyDocument = shouldDisplayMyDocument;
    }

    public void setShouldDisplayMyOffers(int shouldDisplayMyOffers) {
        this.shouldDisplayMyOffers = shouldDisplayMyOffers;
    }

    public void setShouldDisplayOrder(int shouldDisplayOrder) {
        this.shouldDisplayOrder = shouldDisplayOrder;
    }

    public void setShouldDisplayReferFriend(int shouldDisplayReferFriend) {
        this.shouldDisplayReferFriend = shouldDisplayReferFriend;
    }

    public void setTopLogoPath(String topLogoPath) {
        this.topLogoPath = topLogoPath;
    }

    /**
     * Stored without a range check, like every other setter in the class.
     */
    public void setWeightDecimalPoint(int weightDecimalPoint) {
        this.weightDecimalPoint = weightDecimalPoint;
    }
}
