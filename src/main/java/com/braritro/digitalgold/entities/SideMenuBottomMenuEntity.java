/*
 * Describes one side or bottom menu item: name, code, icon, URL, two int flags and an optional
 * list of SubMenuEntity children, added to the fields inherited from BannerEntity. Gson builds it
 * from JSON inside SideMenuBottomMenuDataEntity. Its accessors only get and set fields.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SideMenuBottomMenuEntity extends BannerEntity {

    @Expose
    @SerializedName("menu_name")
    private String menuName;

    @Expose
    @SerializedName("menu_code")
    private String menuCode;

    @Expose
    @SerializedName("menu_icon")
    private String menuIcon;

    @Expose
    @SerializedName("menu_url")
    private String menuUrl;

    /**
     * menuIsHighlight and displayInGuestUser are ints, not booleans. Both read 0 when their keys
     * are absent, so callers compare numbers.
     */
    @Expose
    @SerializedName("menu_is_highlight")
    private int menuIsHighlight;

    @Expose
    @SerializedName("display_in_guest_user")
    private int displayInGuestUser;

    /**
     * Has no initializer, unlike the lists in SideMenuBottomMenuDataEntity, so it is null when
     * sub_menu is absent. Callers must check it before iterating.
     */
    @Expose
    @SerializedName("sub_menu")
    private ArrayList<SubMenuEntity> alSubMenu;

    public ArrayList<SubMenuEntity> getAlSubMenu() {
        return alSubMenu;
    }

    public int getDisplayInGuestUser() {
        return displayInGuestUser;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public int getMenuIsHighlight() {
        return menuIsHighlight;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setAlSubMenu(ArrayList<SubMenuEntity> alSubMenu) {
        this.alSubMenu = alSubMenu;
    }

    public void setDisplayInGuestUser(int displayInGuestUser) {
        this.displayInGuestUser = displayInGuestUser;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public void setMenuIsHighlight(int menuIsHighlight) {
        this.menuIsHighlight = menuIsHighlight;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }
}
