/*
 * Wraps the payment_options array of a response; Gson fills the list with
 * PaymentOptionSelectionEntity items.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentOptionSelectionListDataEntity {
    /**
     * Stays null when the key is missing or null, while an empty JSON array gives an empty list,
     * so callers must check for null before iterating.
     */
    @Expose
    @SerializedName("payment_options")
    private ArrayList<PaymentOptionSelectionEntity> alPaymentOptions = null;

    public ArrayList<PaymentOptionSelectionEntity> getAlPaymentOptions() {
        return alPaymentOptions;
    }

    public void setAlPaymentOptions(ArrayList<PaymentOptionSelectionEntity> alPaymentOptions) {
        this.alPaymentOptions = alPaymentOptions;
    }
}
