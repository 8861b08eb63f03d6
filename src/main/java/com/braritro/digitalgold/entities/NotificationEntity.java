/*
 * Models one notification entry read by Gson from the notification list JSON. It carries its ids,
 * text, image URL, link and several target ids that tie the notification to a catalogue item, an
 * item, a collection or a SIP record. The two Bitmap fields have no JSON key and are set only
 * through their setters. The Parcelable form covers just part of the state: notificationTime,
 * alFCMData and both Bitmaps are not written, so an instance rebuilt from a Parcel has them at
 * their defaults.
 */
package com.braritro.digitalgold.entities;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationEntity implements Parcelable {

    @Expose
    @SerializedName("notification_log_id")
    private long notificationId = 0;

    @Expose
    @SerializedName("message_id")
    private long messageId = 0;

    @Expose
    @SerializedName("fcm_token")
    private String fcmToken;

    @Expose
    @SerializedName("notification_time")
    private String notificationTime;

    /**
     * Starts as a non-null empty string, so it stays non-null when the key is absent. An explicit
     * JSON null, or a null read back from a Parcel, still replaces it with null.
     */
    @Expose
    @SerializedName("notification_type")
    private String type = "";

    @Expose
    @SerializedName("update_type")
    private int updateType = 0;

    @Expose
    @SerializedName("notification_title")
    private String notificationTitle;

    @Expose
    @SerializedName("notification_message")
    private String notificationMessage;

    @Expose
    @SerializedName("notification_image")
    private String notificationImage;

    @Expose
    @SerializedName("extra_info")
    private String extraInfo;

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * Each target id is 0 when its key is missing from the JSON.
     */
    @Expose
    @SerializedName("catalogue_category_id")
    private long catalogueCategoryId;

    @Expose
    @SerializedName("catalogue_product_id")
    private long catalogueProductId;

    @Expose
    @SerializedName("item_category_id")
    private long itemCategoryId;

    @Expose
    @SerializedName("item_id")
    private long itemId;

    @Expose
    @SerializedName("ecom_collection_detail_id")
    private long ecomCollectionDetailId;

    @Expose
    @SerializedName("my_digi_gold_sip_id")
    private long myDigiGoldSipId;

    /**
     * Filled only from the JSON. It is not written to the Parcel, so it is null after
     * unparcelling.
     */
    @Expose
    @SerializedName("notification_fcm_info")
    private ArrayList<FcmTokensEntity> alFCMData;

    private Bitmap imagePath, bannerImagePath;

    /**
     * Gson instantiates through this constructor, so the field initializers above apply whenever a
     * key is absent.
     */
    public NotificationEntity() {}

    public ArrayList<FcmTokensEntity> getAlFCMData() {
        return alFCMData;
    }

    public Bitmap getBannerImagePath() {
        return bannerImagePath;
    }

    public long getCatalogueCategoryId() {
        return catalogueCategoryId;
    }

    public long getCatalogueProductId() {
        return catalogueProductId;
    }

    public long getEcomCollectionDetailId() {
        return ecomCollectionDetailId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public Bitmap getImagePath() {
        return imagePath;
    }

    public long getItemCategoryId() {
        return itemCategoryId;
    }

    public long getItemId() {
        return itemId;
    }

    public String getLink() {
        return link;
    }

    public long getMessageId() {
        return messageId;
    }

    public long getMyDigiGoldSipId() {
        return myDigiGoldSipId;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public String getNotificationImage() {
        return notificationImage;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getType() {
        return type;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setAlFCMData(ArrayList<FcmTokensEntity> alFCMData) {
        this.alFCMData = alFCMData;
    }

    public void setBannerImagePath(Bitmap bannerImagePath) {
        this.bannerImagePath = bannerImagePath;
    }

    public void setCatalogueCategoryId(long catalogueCategoryId) {
        this.catalogueCategoryId = catalogueCategoryId;
    }

    public void setCatalogueProductId(long catalogueProductId) {
        this.catalogueProductId = catalogueProductId;
    }

    public void setEcomCollectionDetailId(long ecomCollectionDetailId) {
        this.ecomCollectionDetailId = ecomCollectionDetailId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setImagePath(Bitmap imagePath) {
        this.imagePath = imagePath;
    }

    public void setItemCategoryId(long itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMyDigiGoldSipId(long myDigiGoldSipId) {
        this.myDigiGoldSipId = myDigiGoldSipId;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }

    public void setNotificationImage(String notificationImage) {
        this.notificationImage = notificationImage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel layout is fixed here: two longs, six strings, six longs and one int. The
        // Parcel constructor mirrors this sequence exactly, so any change must be made in both
        // places together.
        parcel.writeLong(notificationId);
        parcel.writeLong(messageId);
        // notificationTime is left out between the token and the type. Adding it means inserting
        // the same read at the matching position in the constructor.
        parcel.writeString(fcmToken);
        parcel.writeString(type);
        parcel.writeString(notificationTitle);
        parcel.writeString(notificationMessage);
        parcel.writeString(notificationImage);
        parcel.writeString(extraInfo);
        parcel.writeString(link);
        parcel.writeLong(catalogueCategoryId);
        parcel.writeLong(catalogueProductId);
        parcel.writeLong(itemCategoryId);
        parcel.writeLong(itemId);
        parcel.writeLong(ecomCollectionDetailId);
        parcel.writeLong(myDigiGoldSipId);
        // updateType is the final value, so nothing else may be read after it.
        parcel.writeInt(updateType);
    }

    /**
     * Reads the values in writeToParcel's order. Fields never written, such as notificationTime,
     * alFCMData and the Bitmaps, keep their initial values here, which is null for each of them.
     */
    public NotificationEntity(Parcel in) {
        notificationId = in.readLong();
        messageId = in.readLong();
        fcmToken = in.readString();
        type = in.readString();
        notificationTitle = in.readString();
        notificationMessage = in.readString();
        notificationImage = in.readString();
        extraInfo = in.readString();
        link = in.readString();
        catalogueCategoryId = in.readLong();
        catalogueProductId = in.readLong();
        itemCategoryId = in.readLong();
        itemId = in.readLong();
        ecomCollectionDetailId = in.readLong();
        myDigiGoldSipId = in.readLong();
        updateType = in.readInt();
    }

    /**
     * Android uses this CREATOR to restore NotificationEntity objects, including the elements of a
     * typed list that contains them.
     */
    public static final Creator<NotificationEntity> CREATOR = new Creator<NotificationEntity>() {
        @Override
        public NotificationEntity createFromParcel(Parcel in) {
            return new NotificationEntity(in);
        }

        @Override
        public NotificationEntity[] newArray(int size) {
            return new NotificationEntity[size];
        }
    };
}
