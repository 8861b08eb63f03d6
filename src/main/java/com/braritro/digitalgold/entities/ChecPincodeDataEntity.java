/*
 * Holds a pincode check result mapped by Gson: an int deliverable flag and a delivery note string.
 * Each is filled from its snake_case JSON key, or left 0 or null when the key is absent.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChecPincodeDataEntity {

    @SerializedName("deliverable")
    @Expose
    private int deliverable;
    @SerializedName("delivery_note")
    @Expose
    private String deliveryNote;

    public int getDeliverable() {
        return deliverable;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliverable(int deliverable) {
        this.deliverable = deliverable;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }
}
