/*
 * Describes a single order entry in the repair order list. The fields cover the order id, number,
 * date, status, remark and description, plus server-provided captions for its buttons and its
 * "ordered via ecommerce" label. Gson fills every field from its snake_case key. The class
 * declares no constructor, so Gson uses the implicit default one. It is not Parcelable and has no
 * behavior beyond getters and setters.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderRepairingEntity {

    /**
     * A numeric id read as a long. It is 0 when the JSON omits it.
     */
    @Expose
    @SerializedName("ecommerce_order_id")
    private long ecommerceOrderId;

    /**
     * Stored exactly as the server sends it. Nothing here parses or formats the date.
     */
    @Expose
    @SerializedName("order_date")
    private String orderDate;

    @Expose
    @SerializedName("order_number")
    private String orderNumber;

    /**
     * Status is free text from the server, not an enum, so any comparison against it must match
     * the exact string.
     */
    @Expose
    @SerializedName("order_status")
    private String orderStatus;

    @Expose
    @SerializedName("order_remark")
    private String orderRemark;

    @Expose
    @SerializedName("order_desc_title")
    private String orderDescTitle;

    @Expose
    @SerializedName("order_desc")
    private String orderDesc;

    /**
     * The label text and the two button captions below arrive from the server, so the UI can show
     * them without local string resources.
     */
    @Expose
    @SerializedName("ordered_via_ecommerce_text")
    private String orderedViaEcommerceText;

    /**
     * Null when the key is absent, so a caller showing the button should check for null first.
     */
    @Expose
    @SerializedName("btn_ecommerce_order_detail_text")
    private String btnEcommerceOrderDetailText;

    @Expose
    @SerializedName("btn_generate_pick_up_code_text")
    private String btnGeneratePickUpCodeText;

    /**
     * All accessors return the stored value directly and do no validation or defaulting.
     */
    public String getBtnEcommerceOrderDetailText() {
        return btnEcommerceOrderDetailText;
    }

    public String getBtnGeneratePickUpCodeText() {
        return btnGeneratePickUpCodeText;
    }

    public long getEcommerceOrderId() {
        return ecommerceOrderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderDescTitle() {
        return orderDescTitle;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderedViaEcommerceText() {
        return orderedViaEcommerceText;
    }

    public void setBtnEcommerceOrderDetailText(String btnEcommerceOrderDetailText) {
        this.btnEcommerceOrderDetailText = btnEcommerceOrderDetailText;
    }

    public void setBtnGeneratePickUpCodeText(String btnGeneratePickUpCodeText) {
        this.btnGeneratePickUpCodeText = btnGeneratePickUpCodeText;
    }

    public void setEcommerceOrderId(long ecommerceOrderId) {
        this.ecommerceOrderId = ecommerceOrderId;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderDescTitle(String orderDescTitle) {
        this.orderDescTitle = orderDescTitle;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderedViaEcommerceText(String orderedViaEcommerceText) {
        this.orderedViaEcommerceText = orderedViaEcommerceText;
    }

}
