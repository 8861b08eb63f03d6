/*
 * Gson model for the refer-a-friend screen data: a button caption, the user's referral code with
 * its title, body text, a link, the screen title, and a share title and share content. It holds no
 * logic. Each field is filled from the JSON key in its annotation and left null when that key is
 * missing, so any text shown or shared from here may be null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferFriendEntity {
    @SerializedName("btn_refer_caption")
    @Expose
    private String btnReferCaption;
    @SerializedName("refer_code")
    @Expose
    private String referCode;
    @SerializedName("refer_code_title")
    @Expose
    private String referCodeTitle;
    @SerializedName("refer_content")
    @Expose
    private String referContent;
    /**
     * Kept as a raw string, with no parsing or validation in this class.
     */
    @SerializedName("refer_url")
    @Expose
    private String referUrl;
    @SerializedName("screen_title")
    @Expose
    private String screenTitle;
    /**
     * Named as a pair with shareTitle. This class never merges either of them with referCode or
     * referUrl, so any such joining happens outside it.
     */
    @SerializedName("share_content")
    @Expose
    private String shareContent;
    @SerializedName("share_title")
    @Expose
    private String shareTitle;

    public String getBtnReferCaption() {
        return btnReferCaption;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getReferCodeTitle() {
        return referCodeTitle;
    }

    public String getReferContent() {
        return referContent;
    }

    public String getReferUrl() {
        return referUrl;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setBtnReferCaption(String btnReferCaption) {
        this.btnReferCaption = btnReferCaption;
    }

    public void setReferCode(String referCode) {
        this.referCode = referCode;
    }

    public void setReferCodeTitle(String referCodeTitle) {
        this.referCodeTitle = referCodeTitle;
    }

    public void setReferContent(String referContent) {
        this.referContent = referContent;
    }

    public void setReferUrl(String referUrl) {
        this.referUrl = referUrl;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
