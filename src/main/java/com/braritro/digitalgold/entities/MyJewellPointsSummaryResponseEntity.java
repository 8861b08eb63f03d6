/*
 * Wraps the jewell points summary response as Gson parses it. code and message stay as strings,
 * and data carries the Parcelable payload.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyJewellPointsSummaryResponseEntity
{
    @SerializedName ( "code" )
    @Expose
    private String code;

    @SerializedName ( "message" )
    @Expose
    private String message;

    /**
     * Null when the response has no data key, so callers check it before reading the summary or
     * parcelling it.
     */
    @SerializedName ( "data" )
    @Expose
    private MyJewellPointsSummaryDataEntity data;

    public String getCode ( )
    {
        return code;
    }

    public MyJewellPointsSummaryDataEntity getData ( )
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

    public void setData ( MyJewellPointsSummaryDataEntity data )
    {
        this.data = data;
    }

    public void setMessage ( String message )
    {
        this.message = message;
    }
}
