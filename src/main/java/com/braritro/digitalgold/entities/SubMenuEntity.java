/*
 * Describes one sub menu entry under a side or bottom menu item. It adds name, code, icon, URL and
 * a guest flag to the fields inherited from BannerEntity. Gson fills it from the sub_menu list of
 * SideMenuBottomMenuEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubMenuEntity extends BannerEntity {

    /**
     * Keys carry a sub_menu_ prefix, so a menu item's menu_ keys do not fill these fields even
     * though the two types look alike.
     */
    @Expose
    @SerializedName("sub_menu_name")
    private String subMenuName;

    @Expose
    @SerializedName("sub_menu_code")
    private String subMenuCode;

    @Expose
    @SerializedName("sub_menu_icon")
    private String subMenuIcon;

    @Expose
    @SerializedName("sub_menu_url")
    private String subMenuUrl;

    /**
     * Uses the same JSON key as the guest flag on SideMenuBottomMenuEntity. It is an int that
     * reads 0 when absent.
     */
    @Expose
    @SerializedName("display_in_guest_user")
    private int displayInGuestUser;

    public int getDisplayInGuestUser() {
        return displayInGuestUser;
    }

    public String getSubMenuCode() {
        return subMenuCode;
    }

    public String getSubMenuIcon() {
        return subMenuIcon;
    }

    public String getSubMenuName() {
        return subMenuName;
    }

    public String getSubMenuUrl() {
        return subMenuUrl;
    }

    public void setDisplayInGuestUser(int displayInGuestUser) {
        this.displayInGuestUser = displayInGuestUser;
    }

    public void setSubMenuCode(String subMenuCode) {
        this.subMenuCode = subMenuCode;
    }

    public void setSubMenuIcon(String subMenuIcon) {
        this.subMenuIcon = subMenuIcon;
    }

    public void setSubMenuName(String subMenuName) {
        this.subMenuName = subMenuName;
    }

    public void setSubMenuUrl(String subMenuUrl) {
        this.subMenuUrl = subMenuUrl;
    }
}
