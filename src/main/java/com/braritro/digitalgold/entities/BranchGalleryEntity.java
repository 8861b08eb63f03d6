/*
 * Holds one gallery image record. The server supplies the original and thumb references, the image
 * name and the caption through Gson, matched by their JSON keys. A local image path and two flags
 * hold client-side state that no JSON key maps to. Parcelable support lets a whole record, local
 * state included, pass between Android components. The Parcel constructor and writeToParcel must
 * keep the same field order.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchGalleryEntity implements Parcelable {
    @SerializedName("original")
    @Expose
    private String original;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("image_name")
    @Expose
    private String imageName;
    @SerializedName("caption")
    @Expose
    private String caption = "";
    private String strLocalImagePath;
    private boolean isUploading = false;
    private boolean isForAdd = false;

    public BranchGalleryEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: five strings, then two
     * bytes. Reordering either side shifts every later value.
     */
    public BranchGalleryEntity(Parcel in) {
        original = in.readString();
        thumb = in.readString();
        imageName = in.readString();
        caption = in.readString();
        strLocalImagePath = in.readString();
        // Each boolean travels as one byte, and any non-zero byte reads back as true, matching the
        // 1 or 0 written in writeToParcel.
        isUploading = in.readByte() != 0;
        isForAdd = in.readByte() != 0;
    }

    /**
     * The Parcelable contract requires this field. Android finds the static CREATOR by name to
     * rebuild single instances and arrays.
     */
    public static final Creator<BranchGalleryEntity> CREATOR = new Creator<BranchGalleryEntity>() {
        @Override
        public BranchGalleryEntity createFromParcel(Parcel in) {
            return new BranchGalleryEntity(in);
        }

        @Override
        public BranchGalleryEntity[] newArray(int size) {
            return new BranchGalleryEntity[size];
        }
    };

    public String getCaption() {
        return caption;
    }

    public String getImageName() {
        return imageName;
    }

    public String getOriginal() {
        return original;
    }

    public String getStrLocalImagePath() {
        return strLocalImagePath;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isForAdd() {
        return isForAdd;
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setForAdd(boolean forAdd) {
        isForAdd = forAdd;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setStrLocalImagePath(String strLocalImagePath) {
        this.strLocalImagePath = strLocalImagePath;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(original);
        dest.writeString(thumb);
        dest.writeString(imageName);
        dest.writeString(caption);
        dest.writeString(strLocalImagePath);
        // Writes 1 for true and 0 for false. For example, a record both uploading and marked for
        // add ends with the bytes 1, 1.
        dest.writeByte((byte) (isUploading ? 1 : 0));
        dest.writeByte((byte) (isForAdd ? 1 : 0));
    }
}
