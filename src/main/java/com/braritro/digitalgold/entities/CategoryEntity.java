/*
 * Holds one category record that Gson reads from JSON. Besides the main category fields it has
 * optional sub-category, gift-card and image fields, plus two local selection flags that the JSON
 * mapping never names. Every field except banner is also flattened into an Android Parcel by
 * writeToParcel and rebuilt by the Parcel constructor through CREATOR, so those two must list
 * fields in the same order. cloneCategoryEntity builds a fresh instance from a subset of another
 * instance's fields.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class CategoryEntity implements Parcelable {
    @SerializedName("category_id")
    @Expose
    private long categoryId;
    @SerializedName("sub_category_id")
    @Expose
    private long subCategoryId;
    /**
     * Filled from the JSON key qc_product_id, not from a key that matches the field name.
     */
    @SerializedName("qc_product_id")
    @Expose
    private long giftCardId;
    private boolean isChecked = true;
    private boolean isSelected = false;
    /**
     * Gson accepts either category_name or item_category_name. If a payload holds more than one of
     * these keys, the one read last wins.
     */
    @SerializedName(value = "category_name", alternate = {"item_category_name"})
    @Expose
    private String name;
    @SerializedName(value = "catalogue_category_id", alternate = {"item_category_id"})
    @Expose
    private long catalogueCategoryId;
    @SerializedName("sort_order")
    @Expose
    private long sort_order;
    @SerializedName("parent_id")
    @Expose
    private long parent_id;
    @SerializedName("is_special")
    @Expose
    private long isSpecial;
    @SerializedName("is_giftcard")
    @Expose
    private int isGiftCard;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sub_category_name")
    @Expose
    private String subCategoryName;
    @SerializedName("logo")
    @Expose
    private String subCategoryIcon;
    /**
     * Three alternate keys feed this one field, so the image comes from whichever variant the
     * response uses.
     */
    @SerializedName(value = "image", alternate = {"sub_category_image", "item_category_image"})
    @Expose
    private String catalogCategoryImage;
    @SerializedName("category_icon")
    @Expose
    private String categoryIcon;
    /**
     * Parsed from JSON but never written to or read from the Parcel.
     */
    @SerializedName("banner")
    @Expose
    private BannerEntity banner;
    @SerializedName("selection_number")
    @Expose
    private int selectionNumber;

    /**
     * Must be declared explicitly, because the Parcel constructor removes the implicit default
     * one. Gson calls it, so the initializers for isChecked and isSelected take effect.
     */
    public CategoryEntity() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A long read where an int or
     * string was written would shift every later field. Booleans come back as bytes, and any
     * nonzero byte means true. banner is not read, so it stays null here.
     */
    public CategoryEntity(Parcel in) {
        categoryId = in.readLong();
        subCategoryId = in.readLong();
        giftCardId = in.readLong();
        sort_order = in.readLong();
        parent_id = in.readLong();
        isSpecial = in.readLong();
        isGiftCard = in.readInt();
        status = in.readString();
        name = in.readString();
        catalogueCategoryId = in.readLong();
        subCategoryName = in.readString();
        subCategoryIcon = in.readString();
        categoryIcon = in.readString();
        catalogCategoryImage = in.readString();
        selectionNumber = in.readInt();
        isChecked = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR field by name when it unparcels. newArray returns
     * an array of nulls for the framework to fill.
     */
    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel in) {
            return new CategoryEntity(in);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };

    public BannerEntity getBanner() {
        return banner;
    }

    public String getCatalogCategoryImage() {
        return catalogCategoryImage;
    }

    public long getCatalogueCategoryId() {
        return catalogueCategoryId;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public long getGiftCardId() {
        return giftCardId;
    }

    public int getIsGiftCard() {
        return isGiftCard;
    }

    public long getIsSpecial() {
        return isSpecial;
    }

    public String getName() {
        return name;
    }

    public long getParent_id() {
        return parent_id;
    }

    public int getSelectionNumber() {
        return selectionNumber;
    }

    public long getSort_order() {
        return sort_order;
    }

    public String getStatus() {
        return status;
    }

    public String getSubCategoryIcon() {
        return subCategoryIcon;
    }

    public long getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBanner(BannerEntity banner) {
        this.banner = banner;
    }

    public void setCatalogCategoryImage(String catalogCategoryImage) {
        this.catalogCategoryImage = catalogCategoryImage;
    }

    public void setCatalogueCategoryId(long catalogueCategoryId) {
        this.catalogueCategoryId = catalogueCategoryId;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setGiftCardId(long giftCardId) {
        this.giftCardId = giftCardId;
    }

    public void setIsGiftCard(int isGiftCard) {
        this.isGiftCard = isGiftCard;
    }

    public void setIsSpecial(long isSpecial) {
        this.isSpecial = isSpecial;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectionNumber(int selectionNumber) {
        this.selectionNumber = selectionNumber;
    }

    public void setSort_order(long sort_order) {
        this.sort_order = sort_order;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubCategoryIcon(String subCategoryIcon) {
        this.subCategoryIcon = subCategoryIcon;
    }

    public void setSubCategoryId(long subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    /**
     * Copies from the argument only, never from this, so any instance can act as the receiver.
     * subCategoryId, giftCardId, subCategoryName, subCategoryIcon and banner are not copied and
     * stay 0 or null in the result. String references are shared, and since strings are immutable,
     * neither object can change the other's text.
     */
    public CategoryEntity cloneCategoryEntity(@NotNull CategoryEntity categoryEntity) {

        CategoryEntity newCategoryEntity = new CategoryEntity();
        newCategoryEntity.setCategoryId(categoryEntity.getCategoryId());
        newCategoryEntity.setSort_order(categoryEntity.getSort_order());
        newCategoryEntity.setParent_id(categoryEntity.getParent_id());
        newCategoryEntity.setIsSpecial(categoryEntity.getIsSpecial());
        newCategoryEntity.setIsGiftCard(categoryEntity.getIsGiftCard());
        newCategoryEntity.setStatus(categoryEntity.getStatus());
        newCategoryEntity.setName(categoryEntity.getName());
        newCategoryEntity.setCatalogueCategoryId(categoryEntity.getCatalogueCategoryId());
        newCategoryEntity.setChecked(categoryEntity.isChecked());
        newCategoryEntity.setSelected(categoryEntity.isSelected());
        newCategoryEntity.setCatalogCategoryImage(categoryEntity.getCatalogCategoryImage());
        newCategoryEntity.setCategoryIcon(categoryEntity.getCategoryIcon());
        newCategoryEntity.setSelectionNumber(categoryEntity.getSelectionNumber());
        return newCategoryEntity;
    }

    /**
     * Returns 0 because the parcel holds only primitives and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen fields, then the two flags as single bytes, 1 for true and 0 for false. The
     * order must stay in step with the Parcel constructor: adding a field here means adding the
     * matching read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(categoryId);
        dest.writeLong(subCategoryId);
        dest.writeLong(giftCardId);
        dest.writeLong(sort_order);
        dest.writeLong(parent_id);
        dest.writeLong(isSpecial);
        dest.writeInt(isGiftCard);
        dest.writeString(status);
        dest.writeString(name);
        dest.writeLong(catalogueCategoryId);
        dest.writeString(subCategoryName);
        dest.writeString(subCategoryIcon);
        dest.writeString(categoryIcon);
        dest.writeString(catalogCategoryImage);
        dest.writeInt(selectionNumber);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
