/*
 * Holds the buying rate data: a list of metal rates and a countdown time, parsed by Gson from
 * metal_rates and count_down_time.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetBuyDigiGoldRateDataEntity {

    @SerializedName("metal_rates")
    @Expose
    private ArrayList<MetalRateEntity> alMetalRates;

    /**
     * A missing count_down_time leaves 0, and a fractional JSON number would fail to parse into
     * this int.
     */
    @SerializedName("count_down_time")
    @Expose
    private int countDownTime;

    public ArrayList<MetalRateEntity> getAlMetalRates() {
        return alMetalRates;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setAlMetalRates(ArrayList<MetalRateEntity> alMetalRates) {
        this.alMetalRates = alMetalRates;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }
}
