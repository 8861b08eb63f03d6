/*
 * Describes one redeemable gold group, both as a Gson target for JSON and as an Android Parcelable
 * so it can travel between components. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, because a Parcel is a flat stream with no field names. That
 * order is a long, a string, a float, a string, four nested parcelables, then the branch list.
 * CREATOR is the hook Android uses to rebuild the object from a Parcel.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RedeemMyGoldGroupEntity implements Parcelable {
    @SerializedName("book_my_gold_master_id")
    @Expose
    private long bookMyGoldMasterId;

    @SerializedName("group_title")
    @Expose
    private String groupTitle ;

    /**
     * Read as a float. Gson parses a JSON number into it and leaves 0 when the key is absent.
     */
    @SerializedName("payment_required_percentage")
    @Expose
    private float paymentRequiredPercentage;

    @SerializedName("part_payment_msg")
    @Expose
    private String partPaymentMsg ;

    @SerializedName("my_gold_balance_details")
    @Expose
    private MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity;

    @SerializedName("redeem_rate")
    @Expose
    private MetalRateEntity metalRateEntity;

    @SerializedName("redeem_in_rupees")
    @Expose
    private BuyInRupeesEntity redeemInRupeesEntity;

    @SerializedName("redeem_in_grams")
    @Expose
    private BuyInGramsEntity redeemInGramsEntity;

    @SerializedName("branches")
    @Expose
    private ArrayList<BranchEntity> alBranch;

    /**
     * Reads the fields in the order writeToParcel wrote them. Adding, removing or reordering a
     * field in one place without the other shifts every later read and corrupts the rebuilt
     * object.
     */
    public RedeemMyGoldGroupEntity(Parcel in) {
        bookMyGoldMasterId = in.readLong();
        groupTitle = in.readString();
        paymentRequiredPercentage = in.readFloat();
        partPaymentMsg = in.readString();
        // Each nested object must itself be Parcelable. readParcelable returns null when null was
        // written, so any of these four can come back null.
        myGoldBalanceDetailsEntity = in.readParcelable(MyGoldBalanceDetailsEntity.class.getClassLoader());
        metalRateEntity = in.readParcelable(MetalRateEntity.class.getClassLoader());
        redeemInRupeesEntity = in.readParcelable(BuyInRupeesEntity.class.getClassLoader());
        redeemInGramsEntity = in.readParcelable(BuyInGramsEntity.class.getClassLoader());
        // Pairs with writeTypedList. If a null list was written, this returns null rather than an
        // empty list.
        alBranch = in.createTypedArrayList(BranchEntity.CREATOR);
    }

    /**
     * Android looks up this field by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<RedeemMyGoldGroupEntity> CREATOR = new Creator<RedeemMyGoldGroupEntity>() {
        @Override
        public RedeemMyGoldGroupEntity createFromParcel(Parcel in) {
            return new RedeemMyGoldGroupEntity(in);
        }

        @Override
        public RedeemMyGoldGroupEntity[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new RedeemMyGoldGroupEntity[size];
        }
    };

    public ArrayList<BranchEntity> getAlBranch() {
        return alBranch;
    }

    public long getBookMyGoldMasterId() {
        return bookMyGoldMasterId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public MetalRateEntity getMetalRateEntity() {
        return metalRateEntity;
    }

    public MyGoldBalanceDetailsEntity getMyGoldBalanceDetailsEntity() {
        return myGoldBalanceDetailsEntity;
    }

    public String getPartPaymentMsg() {
        return partPaymentMsg;
    }

    public float getPaymentRequiredPercentage() {
        return paymentRequiredPercentage;
    }

    public BuyInGramsEntity getRedeemInGramsEntity() {
        return redeemInGramsEntity;
    }

    public BuyInRupeesEntity getRedeemInRupeesEntity() {
        return redeemInRupeesEntity;
    }

    public void setAlBranch(ArrayList<BranchEntity> alBranch) {
        this.alBranch = alBranch;
    }

    public void setBookMyGoldMasterId(long bookMyGoldMasterId) {
        this.bookMyGoldMasterId = bookMyGoldMasterId;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setMetalRateEntity(MetalRateEntity metalRateEntity) {
        this.metalRateEntity = metalRateEntity;
    }

    public void setMyGoldBalanceDetailsEntity(MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity) {
        this.myGoldBalanceDetailsEntity = myGoldBalanceDetailsEntity;
    }

    public void setPartPaymentMsg(String partPaymentMsg) {
        this.partPaymentMsg = partPaymentMsg;
    }

    public void setPaymentRequiredPercentage(float paymentRequiredPercentage) {
        this.paymentRequiredPercentage = paymentRequiredPercentage;
    }

    public void setRedeemInGramsEntity(BuyInGramsEntity redeemInGramsEntity) {
        this.redeemInGramsEntity = redeemInGramsEntity;
    }

    public void setRedeemInRupeesEntity(BuyInRupeesEntity redeemInRupeesEntity) {
        this.redeemInRupeesEntity = redeemInRupeesEntity;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(bookMyGoldMasterId);
        dest.writeString(groupTitle);
        dest.writeFloat(paymentRequiredPercentage);
        dest.writeString(partPaymentMsg);
        dest.writeParcelable(myGoldBalanceDetailsEntity, flags);
        dest.writeParcelable(metalRateEntity, flags);
        dest.writeParcelable(redeemInRupeesEntity, flags);
        dest.writeParcelable(redeemInGramsEntity, flags);
        // writeTypedList accepts a null list and records it, so the reading side gets null back.
        dest.writeTypedList(alBranch);
    }
}
