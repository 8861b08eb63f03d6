/*
 * Carries an FCM token together with a notification log id. Gson serializes both, and the
 * primitive long means notification_log_id is always sent.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FcmTokensEntity {
    @Expose
    @SerializedName("fcm_token")
    private String fcmToken;
    @Expose
    @SerializedName("notification_log_id")
    private long notificationId;

    /**
     * Sets notificationId to 0 on purpose. An object built just for a token therefore sends
     * notification_log_id as 0.
     */
    public FcmTokensEntity() {
        notificationId=0;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public long getNotificationId() {
        return notificationId;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setNotificationId(long notificationId) {
        this.notificationId = notificationId;
    }
}
