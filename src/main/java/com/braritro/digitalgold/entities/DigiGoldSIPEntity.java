/*
 * Holds the captions and intro lines for the SIP start screen, which Gson maps from JSON by the
 * @SerializedName keys. It has no logic beyond getters and setters, and fields whose keys are
 * absent stay null.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldSIPEntity {
    @SerializedName("btn_start_sip_caption")
    @Expose
    private String btnStartSipCaption;
    @SerializedName("btn_my_sip_caption")
    @Expose
    private String btnMySipCaption;
    @SerializedName("start_sip_today_title")
    @Expose
    private String startSipTodayTitle;
    /**
     * Intro lines are kept in the order the JSON array lists them. The field is null if the key is
     * absent and empty if the array is empty.
     */
    @SerializedName("digi_gold_sip_intro")
    @Expose
    private ArrayList<String> alDigiGoldSIPIntro;

    /**
     * Returns the stored list itself, so edits through it change this entity.
     */
    public ArrayList<String> getAlDigiGoldSIPIntro() {
        return alDigiGoldSIPIntro;
    }

    public String getBtnMySipCaption() {
        return btnMySipCaption;
    }

    public String getBtnStartSipCaption() {
        return btnStartSipCaption;
    }

    public String getStartSipTodayTitle() {
        return startSipTodayTitle;
    }

    public void setAlDigiGoldSIPIntro(ArrayList<String> alDigiGoldSIPIntro) {
        this.alDigiGoldSIPIntro = alDigiGoldSIPIntro;
    }

    public void setBtnMySipCaption(String btnMySipCaption) {
        this.btnMySipCaption = btnMySipCaption;
    }

    public void setBtnStartSipCaption(String btnStartSipCaption) {
        this.btnStartSipCaption = btnStartSipCaption;
    }

    public void setStartSipTodayTitle(String startSipTodayTitle) {
        this.startSipTodayTitle = startSipTodayTitle;
    }
}
