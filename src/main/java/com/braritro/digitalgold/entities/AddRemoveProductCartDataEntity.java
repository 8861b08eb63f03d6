/*
 * Holds the data part of the cart add/remove response as a Gson-mapped bean: the cart count and
 * two button captions, each bound to a JSON key by @SerializedName. It is reached through
 * AddRemoveProductCartResponseEntity.getData.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddRemoveProductCartDataEntity {

    /**
     * If cart_count is absent from the JSON, Gson leaves this int at 0, so a missing count cannot
     * be told apart from an empty cart.
     */
    @Expose
    @SerializedName("cart_count")
    private int cartCount;
    /**
     * The captions stay null when their keys are missing or null in the JSON, so callers see null
     * rather than an empty string.
     */
    @Expose
    @SerializedName("btn_my_cart_caption")
    private String btnMyCartCaption;
    @Expose
    @SerializedName("btn_ok_caption")
    private String btnOkCaption;

    public String getBtnMyCartCaption() {
        return btnMyCartCaption;
    }

    public String getBtnOkCaption() {
        return btnOkCaption;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setBtnMyCartCaption(String btnMyCartCaption) {
        this.btnMyCartCaption = btnMyCartCaption;
    }

    public void setBtnOkCaption(String btnOkCaption) {
        this.btnOkCaption = btnOkCaption;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }
}
