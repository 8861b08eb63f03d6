/*
 * Gson model for a titled list of search tag strings, read from search_tags and search_tags_title.
 * The getter returns the stored list itself, so changes made through it are seen by every holder
 * of this object.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchPreferencesEntity {
    @SerializedName("search_tags")
    @Expose
    private ArrayList<String> alSearchTags;

    @SerializedName("search_tags_title")
    @Expose
    private String searchTagsTitle;

    public ArrayList<String> getAlSearchTags() {
        return alSearchTags;
    }

    public String getSearchTagsTitle() {
        return searchTagsTitle;
    }

    public void setAlSearchTags(ArrayList<String> alSearchTags) {
        this.alSearchTags = alSearchTags;
    }

    public void setSearchTagsTitle(String searchTagsTitle) {
        this.searchTagsTitle = searchTagsTitle;
    }
}
