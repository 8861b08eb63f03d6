/*
 * Holds one page of repair order entries together with the next_page value. Gson maps it from the
 * "data" object of OrderRepairingResponseEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderRepairingDataEntity {

    /**
     * Null when the "orders" key is absent from the JSON.
     */
    @Expose
    @SerializedName("orders")
    private ArrayList<OrderRepairingEntity> alOrders;

    /**
     * An int defaulting to 0 when the key is missing.
     */
    @Expose
    @SerializedName("next_page")
    private int nextPage;

    public ArrayList<OrderRepairingEntity> getAlOrders() {
        return alOrders;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setAlOrders(ArrayList<OrderRepairingEntity> alOrders) {
        this.alOrders = alOrders;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
