/*
 * Models the cart screen payload: the products in the cart, the branches offered for in-store
 * pickup, the billing details, the default delivery address, and the captions and titles for
 * shipping, coupons and the order summary. Gson fills each field from its mapped key, and each
 * setter overwrites a single field. No method computes anything or links one field to another.
 * Lists and nested objects are returned by reference, so edits made through a getter change this
 * object. Missing keys leave objects and strings null and numbers 0.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcomGetMyCartDataEntity {

    /**
     * Cart items as EcomProductEntity objects in server order; the field is null, not empty, when
     * item_list is absent, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("item_list")
    private ArrayList<EcomProductEntity> alEcomProductsInMyCart;

    /**
     * The branches offered for in-store pickup; nothing in this class ties this list to
     * defaultInStorePickupBranchId or to the home delivery fields.
     */
    @Expose
    @SerializedName("in_store_pick_up_branches")
    private ArrayList<BranchEntity> alInStoreBranches;

    /**
     * A nested object decoded whole from billing_details; it stays null when that key is missing.
     */
    @Expose
    @SerializedName("billing_details")
    private BillingDetailsEntity billingDetailsEntity;

    @Expose
    @SerializedName("btn_add_new_address_caption")
    private String btnAddNewAddressCaption;

    @Expose
    @SerializedName("btn_apply_coupon_code_caption")
    private String btnApplyCouponCodeCaption;

    @Expose
    @SerializedName("btn_home_delivery_change_caption")
    private String btnHomeDeliveryChangeCaption;

    @Expose
    @SerializedName("btn_in_store_pick_up_change_caption")
    private String btnInStorePickUpChangeCaption;

    /**
     * This is a primitive long, so a missing key and an id of 0 cannot be told apart, and nothing
     * checks that the id is present in alInStoreBranches.
     */
    @Expose
    @SerializedName("default_in_store_pickup_branch_id")
    private long defaultInStorePickupBranchId;

    /**
     * A raw int stored exactly as received, with no range check; whatever number the server sends
     * is kept, and the code that reads it decides what it means.
     */
    @Expose
    @SerializedName("display_coupon_code_input")
    private int displayCouponCodeInput;

    /**
     * The field name uses a lower-case a, but SerializedName fixes the JSON key as
     * default_address, so renaming the field would not affect parsing.
     */
    @Expose
    @SerializedName("default_address")
    private EcomAddressEntity ecomaddressEntity;

    @Expose
    @SerializedName("enter_coupon_code_title")
    private String enterCouponCodeTitle;

    /**
     * The delivery estimate is kept as display text, not as a date, and nothing here parses it.
     */
    @Expose
    @SerializedName("expected_delivery")
    private String expectedDelivery;

    @Expose
    @SerializedName("expected_delivery_title")
    private String expectedDeliveryTitle;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    @Expose
    @SerializedName("home_delivery_text")
    private String homeDeliveryText;

    @Expose
    @SerializedName("in_store_pick_up")
    private String inStorePickUp;

    @Expose
    @SerializedName("items_text")
    private String itemsText;

    /**
     * Kept as a string, so leading zeros or a prefix survive exactly as sent.
     */
    @Expose
    @SerializedName("mobile_number")
    private String mobileNumber;

    @Expose
    @SerializedName("order_summary_title")
    private String orderSummaryTitle;

    /**
     * Another raw int stored unchanged from required_calc_on_shipping_method, with no validation.
     */
    @Expose
    @SerializedName("required_calc_on_shipping_method")
    private int requiredCalcOnShippingMethod;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    @Expose
    @SerializedName("shipping_method_title")
    private String shippingMethodTitle;

    /**
     * Only a label string; the class holds no numeric amount of its own.
     */
    @Expose
    @SerializedName("total_amt_text")
    private String totalAmtText;

    public ArrayList<EcomProductEntity> getAlEcomProductsInMyCart() {
        return alEcomProductsInMyCart;
    }

    public ArrayList<BranchEntity> getAlInStoreBranches() {
        return alInStoreBranches;
    }

    public BillingDetailsEntity getBillingDetailsEntity() {
        return billingDetailsEntity;
    }

    public String getBtnAddNewAddressCaption() {
        return btnAddNewAddressCaption;
    }

    public String getBtnApplyCouponCodeCaption() {
        return btnApplyCouponCodeCaption;
    }

    public String getBtnHomeDeliveryChangeCaption() {
        return btnHomeDeliveryChangeCaption;
    }

    public String getBtnInStorePickUpChangeCaption() {
        return btnInStorePickUpChangeCaption;
    }

    public long getDefaultInStorePickupBranchId() {
        return defaultInStorePickupBranchId;
    }

    public int getDisplayCouponCodeInput() {
        return displayCouponCodeInput;
    }

    public EcomAddressEntity getEcomaddressEntity() {
        return ecomaddressEntity;
    }

    public String getEnterCouponCodeTitle() {
        return enterCouponCodeTitle;
    }

    public String getExpectedDelivery() {
        return expectedDelivery;
    }

    public String getExpectedDeliveryTitle() {
        return expectedDeliveryTitle;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHomeDeliveryText() {
        return homeDeliveryText;
    }

    public String getInStorePickUp() {
        return inStorePickUp;
    }

    public String getItemsText() {
        return itemsText;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getOrderSummaryTitle() {
        return orderSummaryTitle;
    }

    public int getRequiredCalcOnShippingMethod() {
        return requiredCalcOnShippingMethod;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getShippingMethodTitle() {
        return shippingMethodTitle;
    }

    public String getTotalAmtText() {
        return totalAmtText;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getAlEcomProductsInMyCart.
     */
    public void setAlEcomProductsInMyCart(ArrayList<EcomProductEntity> alEcomProductsInMyCart) {
        this.alEcomProductsInMyCart = alEcomProductsInMyCart;
    }

    public void setAlInStoreBranches(ArrayList<BranchEntity> alInStoreBranches) {
        this.alInStoreBranches = alInStoreBranches;
    }

    public void setBillingDetailsEntity(BillingDetailsEntity billingDetailsEntity) {
        this.billingDetailsEntity = billingDetailsEntity;
    }

    public void setBtnAddNewAddressCaption(String btnAddNewAddressCaption) {
        this.btnAddNewAddressCaption = btnAddNewAddressCaption;
    }

    public void setBtnApplyCouponCodeCaption(String btnApplyCouponCodeCaption) {
        this.btnApplyCouponCodeCaption = btnApplyCouponCodeCaption;
    }

    public void setBtnHomeDeliveryChangeCaption(String btnHomeDeliveryChangeCaption) {
        this.btnHomeDeliveryChangeCaption = btnHomeDeliveryChangeCaption;
    }

    public void setBtnInStorePickUpChangeCaption(String btnInStorePickUpChangeCaption) {
        this.btnInStorePickUpChangeCaption = btnInStorePickUpChangeCaption;
    }

    public void setDefaultInStorePickupBranchId(long defaultInStorePickupBranchId) {
        this.defaultInStorePickupBranchId = defaultInStorePickupBranchId;
    }

    public void setDisplayCouponCodeInput(int displayCouponCodeInput) {
        this.displayCouponCodeInput = displayCouponCodeInput;
    }

    public void setEcomaddressEntity(EcomAddressEntity ecomaddressEntity) {
        this.ecomaddressEntity = ecomaddressEntity;
    }

    public void setEnterCouponCodeTitle(String enterCouponCodeTitle) {
        this.enterCouponCodeTitle = enterCouponCodeTitle;
    }

    public void setExpectedDelivery(String expectedDelivery) {
        this.expectedDelivery = expectedDelivery;
    }

    public void setExpectedDeliveryTitle(String expectedDeliveryTitle) {
        this.expectedDeliveryTitle = expectedDeliveryTitle;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHomeDeliveryText(String homeDeliveryText) {
        this.homeDeliveryText = homeDeliveryText;
    }

    public void setInStorePickUp(String inStorePickUp) {
        this.inStorePickUp = inStorePickUp;
    }

    public void setItemsText(String itemsText) {
        this.itemsText = itemsText;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOrderSummaryTitle(String orderSummaryTitle) {
        this.orderSummaryTitle = orderSummaryTitle;
    }

    public void setRequiredCalcOnShippingMethod(int requiredCalcOnShippingMethod) {
        this.requiredCalcOnShippingMethod = requiredCalcOnShippingMethod;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setShippingMethodTitle(String shippingMethodTitle) {
        this.shippingMethodTitle = shippingMethodTitle;
    }

    public void setTotalAmtText(String totalAmtText) {
        this.totalAmtText = totalAmtText;
    }
}
