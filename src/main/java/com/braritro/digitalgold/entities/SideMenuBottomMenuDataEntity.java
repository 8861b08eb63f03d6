/*
 * Holds the menu configuration that Gson reads from the side menu reply: two int flags and the
 * side and bottom menu item lists. Both lists start as empty ArrayLists, so when a key is missing
 * from the JSON the getters return an empty list rather than null. Passing null to a setter can
 * still make a list null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SideMenuBottomMenuDataEntity {

    /**
     * An int flag, not a boolean, that reads 0 when its key is absent. The same holds for
     * displayProfileSection.
     */
    @Expose
    @SerializedName("required_light_back_bottom_menu")
    private int requiredLightBackBottomMenu;

    @Expose
    @SerializedName("display_profile_section")
    private int displayProfileSection;

    /**
     * Side and bottom menus share the SideMenuBottomMenuEntity type. Only the JSON key decides
     * which list an item goes into.
     */
    @Expose
    @SerializedName("side_menu_details")
    private ArrayList<SideMenuBottomMenuEntity> alSideMenu = new ArrayList<>();

    @Expose
    @SerializedName("bottom_menu_details")
    private ArrayList<SideMenuBottomMenuEntity> alBottomMenu = new ArrayList<>();

    public ArrayList<SideMenuBottomMenuEntity> getAlBottomMenu() {
        return alBottomMenu;
    }

    public ArrayList<SideMenuBottomMenuEntity> getAlSideMenu() {
        return alSideMenu;
    }

    public int getDisplayProfileSection() {
        return displayProfileSection;
    }

    public int getRequiredLightBackBottomMenu() {
        return requiredLightBackBottomMenu;
    }

    public void setAlBottomMenu(ArrayList<SideMenuBottomMenuEntity> alBottomMenu) {
        this.alBottomMenu = alBottomMenu;
    }

    public void setAlSideMenu(ArrayList<SideMenuBottomMenuEntity> alSideMenu) {
        this.alSideMenu = alSideMenu;
    }

    public void setDisplayProfileSection(int displayProfileSection) {
        this.displayProfileSection = displayProfileSection;
    }

    public void setRequiredLightBackBottomMenu(int requiredLightBackBottomMenu) {
        this.requiredLightBackBottomMenu = requiredLightBackBottomMenu;
    }
}
