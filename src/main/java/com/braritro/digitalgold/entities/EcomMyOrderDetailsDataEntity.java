/*
 * Models the order detail screen payload: the ordered products, the payment detail rows, the
 * delivery or pickup information, the amounts, and the captions the screen shows. Amounts, dates
 * and the order number arrive as strings and are stored as text; only transactionId and
 * transactionType are numeric. Gson fills the fields from their mapped keys, and missing keys
 * leave strings and lists null and numbers 0. The accessors are plain: they store and return
 * references without copying or checking them.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcomMyOrderDetailsDataEntity {
    /**
     * Payment rows use CatalogProductAttributesEntity, the same type EcomOrderDetailsEnity uses
     * for product details; the field is null when payment_details is absent.
     */
    @Expose
    @SerializedName("payment_details")
    private ArrayList<CatalogProductAttributesEntity> alPaymentDetails;

    /**
     * The explicit null matches the default value, and Gson replaces it only when item_list is
     * present in the reply.
     */
    @Expose
    @SerializedName("item_list")
    private ArrayList<EcomProductEntity> alEcomOrderedProducts = null;

    @Expose
    @SerializedName("btn_generate_pick_up_code_text")
    private String btnGeneratePickUpCodeText;

    @Expose
    @SerializedName("btn_ok_caption")
    private String btnOkCaption;

    /**
     * The delivery address is one preformatted string, not a structured address object.
     */
    @Expose
    @SerializedName("deliver_on_address")
    private String deliverOnAddress;

    @Expose
    @SerializedName("deliver_on_text")
    private String deliverOnText;

    /**
     * The status is stored as raw text, with no enumeration or mapping applied here.
     */
    @Expose
    @SerializedName("delivery_status")
    private String deliveryStatus;

    @Expose
    @SerializedName("delivery_status_text")
    private String deliveryStatusText;

    @Expose
    @SerializedName("download_invoice_title")
    private String downloadInvoiceTitle;

    @Expose
    @SerializedName("items_text")
    private String itemsText;

    /**
     * The order date stays a string exactly as the server formatted it; nothing parses or
     * validates it.
     */
    @Expose
    @SerializedName("order_date")
    private String orderDate;

    @Expose
    @SerializedName("order_number")
    private String orderNumber;

    @Expose
    @SerializedName("payment_details_text")
    private String paymentDetailsText;

    /**
     * Kept separate from deliverOnAddress; either one, both or neither may be filled, because
     * nothing here enforces which one applies.
     */
    @Expose
    @SerializedName("pick_up_branch_location")
    private String pickupBranchLocation;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    @Expose
    @SerializedName("shipping_method")
    private String shippingMethod;

    @Expose
    @SerializedName("shipping_method_title")
    private String shippingMethodTitle;

    /**
     * The amount paid is text, so any formatting from the server is kept, and it must be parsed
     * before any arithmetic.
     */
    @Expose
    @SerializedName("total_amount_paid")
    private String totalAmountPaid;

    @Expose
    @SerializedName("total_amount_paid_text")
    private String totalAmountPaidText;

    @Expose
    @SerializedName("total_amt_text")
    private String totalAmtText;

    /**
     * This is a primitive long, so 0 stands for both a missing key and a real zero id.
     */
    @Expose
    @SerializedName("transaction_id")
    private long transactionId;

    /**
     * A raw int from transaction_type with no range check; its meaning depends on the code that
     * reads it.
     */
    @Expose
    @SerializedName("transaction_type")
    private int transactionType;

    /**
     * Returns the live list reference, so adding or removing items through it changes this object.
     */
    public ArrayList<EcomProductEntity> getAlEcomOrderedProducts() {
        return alEcomOrderedProducts;
    }

    public ArrayList<CatalogProductAttributesEntity> getAlPaymentDetails() {
        return alPaymentDetails;
    }

    public String getBtnGeneratePickUpCodeText() {
        return btnGeneratePickUpCodeText;
    }

    public String getBtnOkCaption() {
        return btnOkCaption;
    }

    public String getDeliverOnAddress() {
        return deliverOnAddress;
    }

    public String getDeliverOnText() {
        return deliverOnText;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryStatusText() {
        return deliveryStatusText;
    }

    public String getDownloadInvoiceTitle() {
        return downloadInvoiceTitle;
    }

    public String getItemsText() {
        return itemsText;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPaymentDetailsText() {
        return paymentDetailsText;
    }

    public String getPickupBranchLocation() {
        return pickupBranchLocation;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getShippingMethodTitle() {
        return shippingMethodTitle;
    }

    public String getTotalAmountPaid() {
        return totalAmountPaid;
    }

    public String getTotalAmountPaidText() {
        return totalAmountPaidText;
    }

    public String getTotalAmtText() {
        return totalAmtText;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public int getTransactionType() {
        return transactionType;
    }

    /**
     * Replaces the list reference; passing null makes getAlEcomOrderedProducts return null again.
     */
    public void setAlEcomOrderedProducts(ArrayList<EcomProductEntity> alEcomOrderedProducts) {
        this.alEcomOrderedProducts = alEcomOrderedProducts;
    }

    public void setAlPaymentDetails(ArrayList<CatalogProductAttributesEntity> alPaymentDetails) {
        this.alPaymentDetails = alPaymentDetails;
    }

    public void setBtnGeneratePickUpCodeText(String btnGeneratePickUpCodeText) {
        this.btnGeneratePickUpCodeText = btnGeneratePickUpCodeText;
    }

    public void setBtnOkCaption(String btnOkCaption) {
        this.btnOkCaption = btnOkCaption;
    }

    public void setDeliverOnAddress(String deliverOnAddress) {
        this.deliverOnAddress = deliverOnAddress;
    }

    public void setDeliverOnText(String deliverOnText) {
        this.deliverOnText = deliverOnText;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryStatusText(String deliveryStatusText) {
        this.deliveryStatusText = deliveryStatusText;
    }

    public void setDownloadInvoiceTitle(String downloadInvoiceTitle) {
        this.downloadInvoiceTitle = downloadInvoiceTitle;
    }

    public void setItemsText(String itemsText) {
        this.itemsText = itemsText;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentDetailsText(String paymentDetailsText) {
        this.paymentDetailsText = paymentDetailsText;
    }

    public void setPickupBranchLocation(String pickupBranchLocation) {
        this.pickupBranchLocation = pickupBranchLocation;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setShippingMethodTitle(String shippingMethodTitle) {
        this.shippingMethodTitle = shippingMethodTitle;
    }

    public void setTotalAmountPaid(String totalAmountPaid) {
        this.totalAmountPaid = totalAmountPaid;
    }

    public void setTotalAmountPaidText(String totalAmountPaidText) {
        this.totalAmountPaidText = totalAmountPaidText;
    }

    public void setTotalAmtText(String totalAmtText) {
        this.totalAmtText = totalAmtText;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }
}
