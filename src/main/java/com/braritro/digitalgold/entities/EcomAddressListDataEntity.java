/*
 * Models the address list screen payload: the saved addresses, the id of the default shipping
 * address, and the captions and confirmation message that the server sends for the screen. Gson
 * fills each field from its mapped key, and a key missing from the reply leaves its field null, or
 * 0 for the id. The getters return the stored references directly, so a caller that edits the
 * returned list also edits this object's list.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcomAddressListDataEntity {
    /**
     * Holds EcomAddressEntity items in the order the server sent them; it is null rather than
     * empty when the address key is absent, so check it before iterating.
     */
    @Expose
    @SerializedName("address")
    private ArrayList<EcomAddressEntity> alAddressList;

    @Expose
    @SerializedName("btn_add_new_address_caption")
    private String btnAddNewAddressCaption;

    @Expose
    @SerializedName("btn_delete_caption")
    private String btnDeleteCaption;

    @Expose
    @SerializedName("btn_edit_caption")
    private String btnEditCaption;

    /**
     * This is a primitive long, so an absent key and an explicit 0 read the same, and nothing here
     * checks that the id matches an entry in alAddressList.
     */
    @Expose
    @SerializedName("default_shipping_address_id")
    private long defaultShippingAddressId;

    @Expose
    @SerializedName("msg_delete_confirmation")
    private String msgDeleteConfirmation;

    @Expose
    @SerializedName("screen_title")
    private String screenTitle;

    public ArrayList<EcomAddressEntity> getAlAddressList() {
        return alAddressList;
    }

    public String getBtnAddNewAddressCaption() {
        return btnAddNewAddressCaption;
    }

    public String getBtnDeleteCaption() {
        return btnDeleteCaption;
    }

    public String getBtnEditCaption() {
        return btnEditCaption;
    }

    public long getDefaultShippingAddressId() {
        return defaultShippingAddressId;
    }

    public String getMsgDeleteConfirmation() {
        return msgDeleteConfirmation;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public void setAlAddressList(ArrayList<EcomAddressEntity> alAddressList) {
        this.alAddressList = alAddressList;
    }

    public void setBtnAddNewAddressCaption(String btnAddNewAddressCaption) {
        this.btnAddNewAddressCaption = btnAddNewAddressCaption;
    }

    public void setBtnDeleteCaption(String btnDeleteCaption) {
        this.btnDeleteCaption = btnDeleteCaption;
    }

    public void setBtnEditCaption(String btnEditCaption) {
        this.btnEditCaption = btnEditCaption;
    }

    public void setDefaultShippingAddressId(long defaultShippingAddressId) {
        this.defaultShippingAddressId = defaultShippingAddressId;
    }

    public void setMsgDeleteConfirmation(String msgDeleteConfirmation) {
        this.msgDeleteConfirmation = msgDeleteConfirmation;
    }

    public void setScreenTitle(String screenTitle) {
        this.screenTitle = screenTitle;
    }
}
