/*
 * Carries the jewell points summary that Gson fills from JSON by the @SerializedName keys, and
 * lets it be handed between Android components as a Parcelable. @Expose only matters when the Gson
 * instance is built to skip fields without it, and every field here carries it. The Parcel
 * constructor and writeToParcel work as a pair. A Parcel is an unlabelled stream, so both must
 * walk the fields in the same order. Nested lists and objects are parcelled through their own
 * types: JewellPointsBalanceSummaryEntity, LanguageEntity and TitleValuesEntity.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyJewellPointsSummaryDataEntity implements Parcelable
{
    @SerializedName ( "screen_title" )
    @Expose
    private String screenTitle;

    @SerializedName ( "my_jewell_points_text" )
    @Expose
    private String myJewellPointsText;

    @SerializedName ( "total_balance_text" )
    @Expose
    private String totalBalanceText;

    @SerializedName ( "balance_text" )
    @Expose
    private String balanceText;

    /**
     * A primitive double, so when the JSON has no jewell_points_balance key or sends null, Gson
     * leaves it at 0.0. A reader cannot tell that from a real zero balance.
     */
    @SerializedName ( "jewell_points_balance" )
    @Expose
    private double jewellPointsBalance;

    @SerializedName ( "redeem_jewell_points_screen_title" )
    @Expose
    private String redeemJewellPointsScreenTitle;

    @SerializedName ( "enter_points_to_redeem_text" )
    @Expose
    private String enterPointsToRedeemText;

    /**
     * Stays null when balance_summary is absent, and the null survives parcelling. writeTypedList
     * writes -1 for a null list and createTypedArrayList turns that back into null, so readers of
     * the rebuilt object still need a null check.
     */
    @SerializedName ( "balance_summary" )
    @Expose
    private ArrayList < JewellPointsBalanceSummaryEntity > alJewellPointsBalanceSummaryEntity;

    /**
     * TitleValuesEntity must be Parcelable because writeParcelable and readParcelable take it. A
     * null value is written as a null marker and read back as null.
     */
    @SerializedName ( "how_to_use_jewell_points" )
    @Expose
    private TitleValuesEntity howToUseJewellPoints;

    @SerializedName ( "terms_n_conditions" )
    @Expose
    private TitleValuesEntity termsNConditions;

    @SerializedName ( "languages" )
    @Expose
    private ArrayList < LanguageEntity > alLanguages;

    /**
     * A primitive long, so it is 0 when default_language_id is missing.
     */
    @SerializedName ( "default_language_id" )
    @Expose
    private long defaultLanguageId;

    /**
     * Rebuilds an instance in exactly the order writeToParcel wrote it: four strings, a double,
     * two strings, a typed list, two parcelables, a typed list and a long. A new field needs its
     * read and its write at the same position, or every later value shifts. For example, dropping
     * the readString for balanceText would make readDouble consume that string's bytes.
     */
    public MyJewellPointsSummaryDataEntity ( Parcel in )
    {
        screenTitle = in.readString ( );
        myJewellPointsText = in.readString ( );
        totalBalanceText = in.readString ( );
        balanceText = in.readString ( );
        jewellPointsBalance = in.readDouble ( );
        redeemJewellPointsScreenTitle = in.readString ( );
        enterPointsToRedeemText = in.readString ( );
        alJewellPointsBalanceSummaryEntity = in.createTypedArrayList ( JewellPointsBalanceSummaryEntity.CREATOR );
        // The class loader lets readParcelable resolve the class name that writeParcelable stored
        // ahead of the object.
        howToUseJewellPoints = in.readParcelable ( TitleValuesEntity.class.getClassLoader ( ) );
        termsNConditions = in.readParcelable ( TitleValuesEntity.class.getClassLoader ( ) );
        alLanguages = in.createTypedArrayList ( LanguageEntity.CREATOR );
        defaultLanguageId = in.readLong ( );
    }

    /**
     * Android looks up this public static CREATOR when unparcelling, and reading the object back
     * fails at runtime without it. newArray only allocates an empty array of the requested size.
     */
    public static final Creator < MyJewellPointsSummaryDataEntity > CREATOR = new Creator < MyJewellPointsSummaryDataEntity > ( )
    {
        @Override
        public MyJewellPointsSummaryDataEntity createFromParcel ( Parcel in )
        {
            return new MyJewellPointsSummaryDataEntity ( in );
        }

        @Override
        public MyJewellPointsSummaryDataEntity[] newArray ( int size )
        {
            return new MyJewellPointsSummaryDataEntity[size];
        }
    };

    /**
     * List getters return the stored list itself, not a copy. Changes a caller makes show up in
     * this entity and in anything parcelled from it later.
     */
    public ArrayList < JewellPointsBalanceSummaryEntity > getAlJewellPointsBalanceSummaryEntity ( )
    {
        return alJewellPointsBalanceSummaryEntity;
    }

    public ArrayList < LanguageEntity > getAlLanguages ( )
    {
        return alLanguages;
    }

    public String getBalanceText ( )
    {
        return balanceText;
    }

    public long getDefaultLanguageId ( )
    {
        return defaultLanguageId;
    }

    public String getEnterPointsToRedeemText ( )
    {
        return enterPointsToRedeemText;
    }

    public TitleValuesEntity getHowToUseJewellPoints ( )
    {
        return howToUseJewellPoints;
    }

    public double getJewellPointsBalance ( )
    {
        return jewellPointsBalance;
    }

    public String getMyJewellPointsText ( )
    {
        return myJewellPointsText;
    }

    public String getRedeemJewellPointsScreenTitle ( )
    {
        return redeemJewellPointsScreenTitle;
    }

    public String getScreenTitle ( )
    {
        return screenTitle;
    }

    public TitleValuesEntity getTermsNConditions ( )
    {
        return termsNConditions;
    }

    public String getTotalBalanceText ( )
    {
        return totalBalanceText;
    }

    public void setAlJewellPointsBalanceSummaryEntity ( ArrayList < JewellPointsBalanceSummaryEntity > alJewellPointsBalanceSummaryEntity )
    {
        this.alJewellPointsBalanceSummaryEntity = alJewellPointsBalanceSummaryEntity;
    }

    public void setAlLanguages ( ArrayList < LanguageEntity > alLanguages )
    {
        this.alLanguages = alLanguages;
    }

    public void setBalanceText ( String balanceText )
    {
        this.balanceText = balanceText;
    }

    public void setDefaultLanguageId ( long defaultLanguageId )
    {
        this.defaultLanguageId = defaultLanguageId;
    }

    public void setEnterPointsToRedeemText ( String enterPointsToRedeemText )
    {
        this.enterPointsToRedeemText = enterPointsToRedeemText;
    }

    public void setHowToUseJewellPoints ( TitleValuesEntity howToUseJewellPoints )
    {
        this.howToUseJewellPoints = howToUseJewellPoints;
    }

    public void setJewellPointsBalance ( double jewellPointsBalance )
    {
        this.jewellPointsBalance = jewellPointsBalance;
    }

    public void setMyJewellPointsText ( String myJewellPointsText )
    {
        this.myJewellPointsText = myJewellPointsText;
    }

    public void setRedeemJewellPointsScreenTitle ( String redeemJewellPointsScreenTitle )
    {
        this.redeemJewellPointsScreenTitle = redeemJewellPointsScreenTitle;
    }

    public void setScreenTitle ( String screenTitle )
    {
        this.screenTitle = screenTitle;
    }

    public void setTermsNConditions ( TitleValuesEntity termsNConditions )
    {
        this.termsNConditions = termsNConditions;
    }

    public void setTotalBalanceText ( String totalBalanceText )
    {
        this.totalBalanceText = totalBalanceText;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents ( )
    {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. flags is passed on to the
     * nested parcelables so that flags such as PARCELABLE_WRITE_RETURN_VALUE reach them too.
     */
    @Override
    public void writeToParcel ( Parcel dest, int flags )
    {
        dest.writeString ( screenTitle );
        dest.writeString ( myJewellPointsText );
        dest.writeString ( totalBalanceText );
        dest.writeString ( balanceText );
        dest.writeDouble ( jewellPointsBalance );
        dest.writeString ( redeemJewellPointsScreenTitle );
        dest.writeString ( enterPointsToRedeemText );
        // writeTypedList stores the count and each element but no class name, which is why the
        // reader must name JewellPointsBalanceSummaryEntity.CREATOR explicitly.
        dest.writeTypedList ( alJewellPointsBalanceSummaryEntity );
        dest.writeParcelable ( howToUseJewellPoints, flags );
        dest.writeParcelable ( termsNConditions, flags );
        dest.writeTypedList ( alLanguages );
        dest.writeLong ( defaultLanguageId );
    }
}
