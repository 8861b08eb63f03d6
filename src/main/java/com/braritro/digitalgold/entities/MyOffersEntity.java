/*
 * Describes one card in the offers list, bound by Gson from an element of the my_offers array. Its
 * card_id, card_image, card_name, card_number and card_valid_till_text keys match those in
 * MyOfferDetailsDataEntity.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyOffersEntity
{
    /**
     * A primitive long, so a missing card_id reads as 0 and cannot be told apart from an id of 0.
     */
    @SerializedName ( "card_id" )
    @Expose
    private long cardId;

    @SerializedName ( "card_image" )
    @Expose
    private String cardImage;

    @SerializedName ( "card_name" )
    @Expose
    private String cardName;

    /**
     * Kept as a String, so the value stays exactly as sent, including any leading zeros.
     */
    @SerializedName ( "card_number" )
    @Expose
    private String cardNumber;

    @SerializedName ( "card_valid_till_text" )
    @Expose
    private String cardValidTillText;

    /**
     * The button caption comes from the response, so it is null when btn_view_now_caption is
     * absent.
     */
    @SerializedName ( "btn_view_now_caption" )
    @Expose
    private String btnViewNowCaption;

    public String getBtnViewNowCaption ( )
    {
        return btnViewNowCaption;
    }

    public long getCardId ( )
    {
        return cardId;
    }

    public String getCardImage ( )
    {
        return cardImage;
    }

    public String getCardName ( )
    {
        return cardName;
    }

    public String getCardNumber ( )
    {
        return cardNumber;
    }

    public String getCardValidTillText ( )
    {
        return cardValidTillText;
    }

    public void setBtnViewNowCaption ( String btnViewNowCaption )
    {
        this.btnViewNowCaption = btnViewNowCaption;
    }

    public void setCardId ( long cardId )
    {
        this.cardId = cardId;
    }

    public void setCardImage ( String cardImage )
    {
        this.cardImage = cardImage;
    }

    public void setCardName ( String cardName )
    {
        this.cardName = cardName;
    }

    public void setCardNumber ( String cardNumber )
    {
        this.cardNumber = cardNumber;
    }

    public void setCardValidTillText ( String cardValidTillText )
    {
        this.cardValidTillText = cardValidTillText;
    }
}
