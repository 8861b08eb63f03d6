/*
 * Groups a titled list of BannerEntity items with an int type, which Gson maps from the banners,
 * banner_title and type keys.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MixBannerEntity {

    @SerializedName("banners")
    @Expose
    private ArrayList<BannerEntity> alBanners;

    @SerializedName("banner_title")
    @Expose
    private String bannerTitle;

    /**
     * A missing type key leaves 0, and a missing banners key leaves alBanners null rather than
     * empty, so callers must check it before iterating.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public ArrayList<BannerEntity> getAlBanners() {
        return alBanners;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public int getType() {
        return type;
    }

    public void setAlBanners(ArrayList<BannerEntity> alBanners) {
        this.alBanners = alBanners;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
