/*
 * Holds the data block of the gift card list reply, filled by Gson from JSON through the
 * @SerializedName keys and read back through plain getters. Besides the cards it carries the
 * screen's display texts, a top banner, the category list with the chosen category id, and the
 * paging values total_item and nextpage. No value is computed or checked here, and keys absent
 * from the JSON leave object and list fields null and numeric fields 0, so readers must allow for
 * both.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetAllFGiftCardListDataEntity {

    /**
     * Category id from selected_category_id, kept as a long so ids beyond int range are not cut;
     * it reads 0 when the key is missing.
     */
    @SerializedName("selected_category_id")
    @Expose
    private long selectedCategoryId;

    @SerializedName("screen_title")
    @Expose
    private String screenTitle;

    @SerializedName("jewell_coin_equal_rs_text")
    @Expose
    private String jewellCoinEqualRsText;

    @SerializedName("btn_my_gift_card_caption")
    @Expose
    private String btnMyGiftCardCaption;

    @SerializedName("my_gift_card_text")
    @Expose
    private String myGiftCardText;

    @SerializedName("top_banner")
    @Expose
    private BannerEntity bannerEntity;

    /**
     * Categories sent under the category key; the field stays null, not empty, when the key is
     * absent.
     */
    @SerializedName("category")
    @Expose
    private ArrayList<CategoryEntity> alCategories;

    @SerializedName("total_item")
    @Expose
    private int totalItem;

    /**
     * Page number sent under nextpage; no paging is done in this class, the value is only kept for
     * the caller to request the following page.
     */
    @SerializedName("nextpage")
    @Expose
    private int nextPage;

    /**
     * Cards of this reply under gift_card; like the category list it stays null when the key is
     * missing.
     */
    @SerializedName("gift_card")
    @Expose
    private ArrayList<FGiftCardEntity> alFGiftCard;


    public long getSelectedCategoryId() {
        return selectedCategoryId;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getJewellCoinEqualRsText() {
        return jewellCoinEqualRsText;
    }

    public String getBtnMyGiftCardCaption() {
        return btnMyGiftCardCaption;
    }

    public String getMyGiftCardText() {
        return myGiftCardText;
    }

    public BannerEntity getBannerEntity() {
        return bannerEntity;
    }

    public ArrayList<CategoryEntity> getAlCategories() {
        return alCategories;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public int getNextPage() {
        return nextPage;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * holder of this object.
     */
    public ArrayList<FGiftCardEntity> getAlFGiftCard() {
        return alFGiftCard;
    }

    public void setSelectedCategoryId(long selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setJewellCoinEqualRsText(String jewellCoinEqualRsText) {
        this.jewellCoinEqualRsText = jewellCoinEqualRsText;
    }

    public void setBtnMyGiftCardCaption(String btnMyGiftCardCaption) {
        this.btnMyGiftCardCaption = btnMyGiftCardCaption;
    }

    public void setMyGiftCardText(String myGiftCardText) {
        this.myGiftCardText = myGiftCardText;
    }

    public void setBannerEntity(BannerEntity bannerEntity) {
        this.bannerEntity = bannerEntity;
    }

    public void setAlCategories(ArrayList<CategoryEntity> alCategories) {
        this.alCategories = alCategories;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    /**
     * Keeps the reference it is given, so later edits to the passed list show through
     * getAlFGiftCard.
     */
    public void setAlFGiftCard(ArrayList<FGiftCardEntity> alFGiftCard) {
        this.alFGiftCard = alFGiftCard;
    }
}
