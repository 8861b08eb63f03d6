/*
 * Models one product summary read from JSON by Gson: an id, name, price, image, material and a
 * wishlist marker, each exposed through a plain getter and setter with no checks.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductEntity {
    @SerializedName("product_id")
    @Expose
    private long productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * The price stays as the text the server sends, so any arithmetic needs parsing first, and its
     * formatting is whatever the JSON holds.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("product_material")
    @Expose
    private String productMaterial;
    /**
     * An int, not a boolean, so the JSON number is kept as sent; a missing key leaves 0.
     */
    @SerializedName("product_is_added_to_wishlist")
    @Expose
    private int productIsAddedToWishlist;

    public long getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public int getProductIsAddedToWishlist() {
        return productIsAddedToWishlist;
    }

    public String getProductMaterial() {
        return productMaterial;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    /**
     * Any long is accepted, including 0 and negative values.
     */
    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductIsAddedToWishlist(int productIsAddedToWishlist) {
        this.productIsAddedToWishlist = productIsAddedToWishlist;
    }

    public void setProductMaterial(String productMaterial) {
        this.productMaterial = productMaterial;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
