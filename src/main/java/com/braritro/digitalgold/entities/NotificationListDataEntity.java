/*
 * Holds the "data" part of a notification list response: the screen title, one page of
 * NotificationEntity records, and a next_page value for requesting the following page. Gson fills
 * it, and it has no Parcelable support.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationListDataEntity {

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    /**
     * Null when the "notifications" key is absent, so callers should check before iterating.
     */
    @Expose
    @SerializedName("notifications")
    private ArrayList<NotificationEntity> alNotifications;

    /**
     * An int that is 0 when the key is missing. Its exact meaning is set by the server.
     */
    @Expose
    @SerializedName("next_page")
    private int nextPage;

    public ArrayList<NotificationEntity> getAlNotifications() {
        return alNotifications;
    }

    public int getNextPage() {
        return nextPage;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setAlNotifications(ArrayList<NotificationEntity> alNotifications) {
        this.alNotifications = alNotifications;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
