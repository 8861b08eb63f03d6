/*
 * Carries the state names offered for selection and the default state, all as plain strings.
 * Nothing checks that defaultState appears in alState, and a missing key leaves either field null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EcomGetStateDataEntity {
    @Expose
    @SerializedName("states")
    private ArrayList<String> alState;

    @Expose
    @SerializedName("default_state")
    private String defaultState;

    public ArrayList<String> getAlState() {
        return alState;
    }

    public String getDefaultState() {
        return defaultState;
    }

    public void setAlState(ArrayList<String> alState) {
        this.alState = alState;
    }

    public void setDefaultState(String defaultState) {
        this.defaultState = defaultState;
    }
}
