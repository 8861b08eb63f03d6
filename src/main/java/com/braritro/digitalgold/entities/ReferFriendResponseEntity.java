/*
 * Gson envelope for the refer-a-friend reply, pairing code and message strings with the
 * ReferFriendEntity parsed from the data key.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferFriendResponseEntity {
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Null when the reply has no data object, so check it before reading the referral fields.
     */
    @SerializedName("data")
    @Expose
    private ReferFriendEntity data;

    @SerializedName("message")
    @Expose
    private String message;

    public String getCode() {
        return code;
    }

    public ReferFriendEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ReferFriendEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
