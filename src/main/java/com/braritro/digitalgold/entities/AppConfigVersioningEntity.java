/*
 * Holds the app_versioning block of the configuration response, bound by Gson to snake_case keys.
 * version and updated_at stay strings, so any version comparison or date handling happens in the
 * caller. platformId and updateType are numeric codes that default to 0 when absent.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigVersioningEntity {

    @Expose
    @SerializedName("new_update")
    private String newUpdate;

    @Expose
    @SerializedName("platform_id")
    private int platformId;

    /**
     * The field name updateAt differs from the key updated_at. Parsing uses the annotation, so
     * only the key string must match the server.
     */
    @Expose
    @SerializedName("updated_at")
    private String updateAt;

    @Expose
    @SerializedName("update_message")
    private String updateMessage;

    @Expose
    @SerializedName("update_type")
    private int updateType;

    @Expose
    @SerializedName("version")
    private String version;

    public String getNewUpdate() {
        return newUpdate;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getVersion() {
        return version;
    }

    public void setNewUpdate(String newUpdate) {
        this.newUpdate = newUpdate;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
