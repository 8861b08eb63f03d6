/*
 * Holds one page of the offers list as Gson parses it: the screen title, the MyOffersEntity items
 * from my_offers, and next_page.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyOffersListDataEntity
{
    @SerializedName ( "screen_title" )
    @Expose
    private String screenTitle;

    @SerializedName ( "my_offers" )
    @Expose
    private ArrayList < MyOffersEntity > alMyOffers;

    /**
     * A boxed Integer, so a missing or null next_page stays null instead of becoming 0. Unboxing
     * it without a null check throws NullPointerException.
     */
    @SerializedName ( "next_page" )
    @Expose
    private Integer nextPage;

    public ArrayList < MyOffersEntity > getAlMyOffers ( )
    {
        return alMyOffers;
    }

    public Integer getNextPage ( )
    {
        return nextPage;
    }

    public String getScreenTitle ( )
    {
        return screenTitle;
    }

    public void setAlMyOffers ( ArrayList < MyOffersEntity > alMyOffers )
    {
        this.alMyOffers = alMyOffers;
    }

    public void setNextPage ( Integer nextPage )
    {
        this.nextPage = nextPage;
    }

    public void setScreenTitle ( String screenTitle )
    {
        this.screenTitle = screenTitle;
    }
}
