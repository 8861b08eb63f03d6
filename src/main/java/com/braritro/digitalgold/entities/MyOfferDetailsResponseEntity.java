/*
 * Wraps the offer details response: Gson fills code and message as strings and data as
 * MyOfferDetailsDataEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyOfferDetailsResponseEntity
{

    @SerializedName ( "code" )
    @Expose
    private String code;

    @SerializedName ( "message" )
    @Expose
    private String message;

    /**
     * Left null when the JSON lacks a data key. Unlike the jewell points payload, this one cannot
     * be put into a Parcel.
     */
    @SerializedName ( "data" )
    @Expose
    private MyOfferDetailsDataEntity data;

    public String getCode ( )
    {
        return code;
    }

    public MyOfferDetailsDataEntity getData ( )
    {
        return data;
    }

    public String getMessage ( )
    {
        return message;
    }

    public void setCode ( String code )
    {
        this.code = code;
    }

    public void setData ( MyOfferDetailsDataEntity data )
    {
        this.data = data;
    }

    public void setMessage ( String message )
    {
        this.message = message;
    }
}
