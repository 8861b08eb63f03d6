/*
 * Holds the details of one offer card as Gson parses them from JSON. It covers the card's id,
 * image, name and number, display texts, terms, available offers, redemption history, a redeem
 * flag with its message, and language options. It has plain getters and setters and no Parcelable
 * support, so it can only be passed by reference, not through a Parcel. Lists stay null when their
 * keys are missing.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyOfferDetailsDataEntity
{
    @SerializedName ( "screen_title" )
    @Expose
    private String screenTitle;

    /**
     * A primitive long, so a missing card_id becomes 0. MyOffersEntity uses the same key.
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

    @SerializedName ( "card_number" )
    @Expose
    private String cardNumber;

    @SerializedName ( "available_at_all_store_text" )
    @Expose
    private String availableAtAllStoreText;

    @SerializedName ( "card_valid_till_text" )
    @Expose
    private String cardValidTillText;

    @SerializedName ( "description_title" )
    @Expose
    private String descriptionTitle;

    @SerializedName ( "description" )
    @Expose
    private String description;

    @SerializedName ( "terms_n_conditions_title" )
    @Expose
    private String termsNConditionsTitle;

    /**
     * Here terms_n_conditions maps to a list of strings, while MyJewellPointsSummaryDataEntity
     * maps the same key to a TitleValuesEntity. Each response must send the shape its class
     * expects, or Gson throws a JsonSyntaxException.
     */
    @SerializedName ( "terms_n_conditions" )
    @Expose
    private ArrayList < String > alTermsNConditions;

    @SerializedName ( "msg_redeem_not_allowed" )
    @Expose
    private String msgRedeemNotAllowed;

    @SerializedName ( "available_offers" )
    @Expose
    private ArrayList < String > alAvailableOffers;

    /**
     * Kept as an int, not a boolean, so the JSON must send a number, because Gson rejects true or
     * false for an int field. A missing key leaves it at 0.
     */
    @SerializedName ( "allow_redeem" )
    @Expose
    private int allowRedeem;

    @SerializedName ( "redemption_history_title" )
    @Expose
    private String redemptionHistoryTitle;

    @SerializedName ( "redemption_history" )
    @Expose
    private ArrayList < CatalogProductAttributesEntity > alRedemptionHIstory;

    @SerializedName ( "btn_redeem_text" )
    @Expose
    private String btnRedeemText;

    @SerializedName ( "languages" )
    @Expose
    private ArrayList < LanguageEntity > alLanguages;

    /**
     * It is 0 when default_language_id is absent, like the other primitive fields here.
     */
    @SerializedName ( "default_language_id" )
    @Expose
    private long defaultLanguageId;

    /**
     * List getters hand out the stored list itself, so a caller that sorts or edits it changes
     * this entity.
     */
    public ArrayList < String > getAlAvailableOffers ( )
    {
        return alAvailableOffers;
    }

    public ArrayList < LanguageEntity > getAlLanguages ( )
    {
        return alLanguages;
    }

    public ArrayList < CatalogProductAttributesEntity > getAlRedemptionHIstory ( )
    {
        return alRedemptionHIstory;
    }

    public ArrayList < String > getAlTermsNConditions ( )
    {
        return alTermsNConditions;
    }

    public int getAllowRedeem ( )
    {
        return allowRedeem;
    }

    public String getAvailableAtAllStoreText ( )
    {
        return availableAtAllStoreText;
    }

    public String getBtnRedeemText ( )
    {
        return btnRedeemText;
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

    public long getDefaultLanguageId ( )
    {
        return defaultLanguageId;
    }

    public String getDescription ( )
    {
        return description;
    }

    public String getDescriptionTitle ( )
    {
        return descriptionTitle;
    }

    public String getMsgRedeemNotAllowed ( )
    {
        return msgRedeemNotAllowed;
    }

    public String getRedemptionHistoryTitle ( )
    {
        return redemptionHistoryTitle;
    }

    public String getScreenTitle ( )
    {
        return screenTitle;
    }

    public String getTermsNConditionsTitle ( )
    {
        return termsNConditionsTitle;
    }

    /**
     * List setters keep the caller's reference rather than a copy, so later changes to that list
     * are visible here. Passing null clears the field.
     */
    public void setAlAvailableOffers ( ArrayList < String > alAvailableOffers )
    {
        this.alAvailableOffers = alAvailableOffers;
    }

    public void setAlLanguages ( ArrayList < LanguageEntity > alLanguages )
    {
        this.alLanguages = alLanguages;
    }

    public void setAlRedemptionHIstory ( ArrayList < CatalogProductAttributesEntity > alRedemptionHIstory )
    {
        this.alRedemptionHIstory = alRedemptionHIstory;
    }

    public void setAlTermsNConditions ( ArrayList < String > alTermsNConditions )
    {
        this.alTermsNConditions = alTermsNConditions;
    }

    public void setAllowRedeem ( int allowRedeem )
    {
        this.allowRedeem = allowRedeem;
    }

    public void setAvailableAtAllStoreText ( String availableAtAllStoreText )
    {
        this.availableAtAllStoreText = availableAtAllStoreText;
    }

    public void setBtnRedeemText ( String btnRedeemText )
    {
        this.btnRedeemText = btnRedeemText;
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

    public void setDefaultLanguageId ( long defaultLanguageId )
    {
        this.defaultLanguageId = defaultLanguageId;
    }

    public void setDescription ( String description )
    {
        this.description = description;
    }

    public void setDescriptionTitle ( String descriptionTitle )
    {
        this.descriptionTitle = descriptionTitle;
    }

    public void setMsgRedeemNotAllowed ( String msgRedeemNotAllowed )
    {
        this.msgRedeemNotAllowed = msgRedeemNotAllowed;
    }

    public void setRedemptionHistoryTitle ( String redemptionHistoryTitle )
    {
        this.redemptionHistoryTitle = redemptionHistoryTitle;
    }

    public void setScreenTitle ( String screenTitle )
    {
        this.screenTitle = screenTitle;
    }

    public void setTermsNConditionsTitle ( String termsNConditionsTitle )
    {
        this.termsNConditionsTitle = termsNConditionsTitle;
    }
}
