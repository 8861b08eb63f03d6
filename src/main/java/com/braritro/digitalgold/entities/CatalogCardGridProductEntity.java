/*
 * Describes one block of catalogue content that can carry products, a banner list, zoom banners
 * and a title. The type string and the integer banners_type are stored as received. No code here
 * picks which list applies, so callers use those two values to decide what to show.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CatalogCardGridProductEntity {
    @Expose
    @SerializedName("banner_title")
    private String bannerTitle;
    /**
     * All three lists start as null and stay null when their key is missing from the JSON, so each
     * needs a null check on its own.
     */
    @Expose
    @SerializedName("product_list")
    private ArrayList<CatalogProductEntity> alCatalogProducts = null;
    @Expose
    @SerializedName("banner_list")
    private ArrayList<BannerEntity> bannerList = null;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * A primitive int, so an absent banners_type reads as 0.
     */
    @Expose
    @SerializedName("banners_type")
    private int bannersType;
    @Expose
    @SerializedName("zoombanners")
    private ArrayList<BannerEntity> zoomBanners = null;

    public ArrayList<CatalogProductEntity> getAlCatalogProducts() {
        return alCatalogProducts;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }


    public ArrayList<BannerEntity> getBannerList() {
        return bannerList;
    }

    public int getBannersType() {
        return bannersType;
    }

    public String getType() {
        return type;
    }

    public ArrayList<BannerEntity> getZoomBanners() {
        return zoomBanners;
    }

    public void setAlCatalogProducts(ArrayList<CatalogProductEntity> alCatalogProducts) {
        this.alCatalogProducts = alCatalogProducts;
    }

    public void setBannerList(ArrayList<BannerEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setBannersType(int bannersType) {
        this.bannersType = bannersType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setZoomBanners(ArrayList<BannerEntity> zoomBanners) {
        this.zoomBanners = zoomBanners;
    }
}
