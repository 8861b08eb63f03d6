/*
 * Carries one metal group's redemption data: texts, rate, weights, balances, branches and redeem
 * options. Gson fills it from JSON, and it travels between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order with matching
 * types, because a Parcel stores values by position with no keys. CREATOR rebuilds instances
 * through that constructor. Nested lists are parceled with their element types' own CREATORs, so
 * those element classes must be Parcelable as well.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DigiGoldRedeemGroupEntity implements Parcelable {
    @SerializedName("group_id")
    @Expose
    private long groupId;
    @SerializedName("metal_name")
    @Expose
    private String metalName;
    @SerializedName("metal_type")
    @Expose
    private int metalType;
    @SerializedName("group_title")
    @Expose
    private String groupTitle;
    @SerializedName("select_qty_to_redeem_text")
    @Expose
    private String selectQtyToRedeem;
    @SerializedName("input_category_text")
    @Expose
    private String inputCategoryText;
    @SerializedName("redeemable_balance_title")
    @Expose
    private String redeemableBalanceTitle;
    @SerializedName("unredeemable_balance_title")
    @Expose
    private String unredeemableBalanceTitle;
    /**
     * Kept as a String, while ratePer is a float, and nothing here converts between the two.
     */
    @SerializedName("metal_rate")
    @Expose
    private String metalRate;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("rate_per")
    @Expose
    private float ratePer;
    /**
     * The weights are strings, not numbers, so callers parse them if they need arithmetic.
     */
    @SerializedName("redeemable_weight")
    @Expose
    private ArrayList<String> alRedeemableWeight;
    @SerializedName("unredeemable_balance_text")
    @Expose
    private String unredeemableBalanceText;
    @SerializedName("redeemable_group_balance")
    @Expose
    private ArrayList<RedeemableGroupBalanceEntity> alRedeemableGroupBalance;
    @SerializedName("branches")
    @Expose
    private ArrayList<BranchEntity> alBranch;
    @SerializedName("redeem_at_store_text")
    @Expose
    private String redeemAtStoreText;
    @SerializedName("blank_input_msg")
    @Expose
    private String blankInputMsg;
    /**
     * Stored as received, and nothing in this class compares it against the redeemable weights.
     */
    @SerializedName("min_weight")
    @Expose
    private double minWeight;
    @SerializedName("redeem_options_caption")
    @Expose
    private String redeemOptionsCaption;
    @SerializedName("redeem_options")
    @Expose
    private ArrayList<BuyingOptionsEntity> alRedeemOptions;
    /**
     * Taken from the JSON as is, not summed from alRedeemableGroupBalance, so the two can differ
     * if the server sends them that way.
     */
    @SerializedName("total_redeemable_weight")
    @Expose
    private double totalRedeemableWeight;
    /**
     * An int flag rather than a boolean, carried through the parcel with writeInt and readInt.
     */
    @SerializedName("is_input_multi_selection")
    @Expose
    private int isInputMultiSelection;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. To add a field, insert a
     * matching read and write at the same position in both methods. A mismatch shifts every later
     * value: for example, an extra writeInt before ratePer without its readInt makes readFloat
     * consume the int's bytes. Gson, finding no no-argument constructor, creates instances without
     * running this one, so JSON-parsed objects never pass through it.
     */
    public DigiGoldRedeemGroupEntity(Parcel in) {
        groupId = in.readLong();
        metalName = in.readString();
        metalType = in.readInt();
        groupTitle = in.readString();
        selectQtyToRedeem = in.readString();
        inputCategoryText = in.readString();
        redeemableBalanceTitle = in.readString();
        unredeemableBalanceTitle = in.readString();
        metalRate = in.readString();
        unit = in.readString();
        ratePer = in.readFloat();
        // A list written as null comes back as null here rather than empty, so the
        // null-versus-empty state survives the round trip.
        alRedeemableWeight = in.createStringArrayList();
        unredeemableBalanceText = in.readString();
        // Each element is rebuilt by RedeemableGroupBalanceEntity.CREATOR, which must mirror that
        // class's own writeToParcel. A null list again reads back as null.
        alRedeemableGroupBalance = in.createTypedArrayList(RedeemableGroupBalanceEntity.CREATOR);
        // Same rule applies to BranchEntity: its CREATOR and writeToParcel must agree.
        alBranch = in.createTypedArrayList(BranchEntity.CREATOR);
        redeemAtStoreText = in.readString();
        blankInputMsg = in.readString();
        minWeight = in.readDouble();
        redeemOptionsCaption = in.readString();
        // Reads with BuyingOptionsEntity.CREATOR, the same element type that
        // DigiGoldSipOptionEntity parcels.
        alRedeemOptions = in.createTypedArrayList(BuyingOptionsEntity.CREATOR);
        totalRedeemableWeight = in.readDouble();
        isInputMultiSelection = in.readInt();
    }

    /**
     * Android locates this through the public static final field named CREATOR. newArray lets the
     * framework build typed arrays when unparceling arrays of this class.
     */
    public static final Creator<DigiGoldRedeemGroupEntity> CREATOR = new Creator<DigiGoldRedeemGroupEntity>() {
        @Override
        public DigiGoldRedeemGroupEntity createFromParcel(Parcel in) {
            return new DigiGoldRedeemGroupEntity(in);
        }

        @Override
        public DigiGoldRedeemGroupEntity[] newArray(int size) {
            return new DigiGoldRedeemGroupEntity[size];
        }
    };

    /**
     * Returns the stored list itself rather than a copy, as the other list getters here also do.
     */
    public ArrayList<BranchEntity> getAlBranch() {
        return alBranch;
    }

    public ArrayList<BuyingOptionsEntity> getAlRedeemOptions() {
        return alRedeemOptions;
    }

    public ArrayList<RedeemableGroupBalanceEntity> getAlRedeemableGroupBalance() {
        return alRedeemableGroupBalance;
    }

    public ArrayList<String> getAlRedeemableWeight() {
        return alRedeemableWeight;
    }

    public String getBlankInputMsg() {
        return blankInputMsg;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getInputCategoryText() {
        return inputCategoryText;
    }

    public int getIsInputMultiSelection() {
        return isInputMultiSelection;
    }

    public String getMetalName() {
        return metalName;
    }

    public String getMetalRate() {
        return metalRate;
    }

    public int getMetalType() {
        return metalType;
    }

    public double getMinWeight() {
        return minWeight;
    }

    public float getRatePer() {
        return ratePer;
    }

    public String getRedeemAtStoreText() {
        return redeemAtStoreText;
    }

    public String getRedeemOptionsCaption() {
        return redeemOptionsCaption;
    }

    public String getRedeemableBalanceTitle() {
        return redeemableBalanceTitle;
    }

    public String getSelectQtyToRedeem() {
        return selectQtyToRedeem;
    }

    public double getTotalRedeemableWeight() {
        return totalRedeemableWeight;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnredeemableBalanceText() {
        return unredeemableBalanceText;
    }

    public String getUnredeemableBalanceTitle() {
        return unredeemableBalanceTitle;
    }

    public void setAlBranch(ArrayList<BranchEntity> alBranch) {
        this.alBranch = alBranch;
    }

    public void setAlRedeemOptions(ArrayList<BuyingOptionsEntity> alRedeemOptions) {
        this.alRedeemOptions = alRedeemOptions;
    }

    public void setAlRedeemableGroupBalance(ArrayList<RedeemableGroupBalanceEntity> alRedeemableGroupBalance) {
        this.alRedeemableGroupBalance = alRedeemableGroupBalance;
    }

    public void setAlRedeemableWeight(ArrayList<String> alRedeemableWeight) {
        this.alRedeemableWeight = alRedeemableWeight;
    }

    public void setBlankInputMsg(String blankInputMsg) {
        this.blankInputMsg = blankInputMsg;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setInputCategoryText(String inputCategoryText) {
        this.inputCategoryText = inputCategoryText;
    }

    public void setIsInputMultiSelection(int isInputMultiSelection) {
        this.isInputMultiSelection = isInputMultiSelection;
    }

    public void setMetalName(String metalName) {
        this.metalName = metalName;
    }

    public void setMetalRate(String metalRate) {
        this.metalRate = metalRate;
    }

    public void setMetalType(int metalType) {
        this.metalType = metalType;
    }

    public void setMinWeight(double minWeight) {
        this.minWeight = minWeight;
    }

    public void setRatePer(float ratePer) {
        this.ratePer = ratePer;
    }

    public void setRedeemAtStoreText(String redeemAtStoreText) {
        this.redeemAtStoreText = redeemAtStoreText;
    }

    public void setRedeemOptionsCaption(String redeemOptionsCaption) {
        this.redeemOptionsCaption = redeemOptionsCaption;
    }

    public void setRedeemableBalanceTitle(String redeemableBalanceTitle) {
        this.redeemableBalanceTitle = redeemableBalanceTitle;
    }

    public void setSelectQtyToRedeem(String selectQtyToRedeem) {
        this.selectQtyToRedeem = selectQtyToRedeem;
    }

    public void setTotalRedeemableWeight(double totalRedeemableWeight) {
        this.totalRedeemableWeight = totalRedeemableWeight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnredeemableBalanceText(String unredeemableBalanceText) {
        this.unredeemableBalanceText = unredeemableBalanceText;
    }

    public void setUnredeemableBalanceTitle(String unredeemableBalanceTitle) {
        this.unredeemableBalanceTitle = unredeemableBalanceTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(groupId);
        parcel.writeString(metalName);
        parcel.writeInt(metalType);
        parcel.writeString(groupTitle);
        parcel.writeString(selectQtyToRedeem);
        parcel.writeString(inputCategoryText);
        parcel.writeString(redeemableBalanceTitle);
        parcel.writeString(unredeemableBalanceTitle);
        parcel.writeString(metalRate);
        parcel.writeString(unit);
        parcel.writeFloat(ratePer);
        // Pairs with createStringArrayList in the constructor, and a null list is written so that
        // it reads back as null.
        parcel.writeStringList(alRedeemableWeight);
        parcel.writeString(unredeemableBalanceText);
        // writeTypedList calls each element's own writeToParcel, matching createTypedArrayList on
        // the read side.
        parcel.writeTypedList(alRedeemableGroupBalance);
        parcel.writeTypedList(alBranch);
        parcel.writeString(redeemAtStoreText);
        parcel.writeString(blankInputMsg);
        parcel.writeDouble(minWeight);
        parcel.writeString(redeemOptionsCaption);
        parcel.writeTypedList(alRedeemOptions);
        // The two doubles and the closing int must stay last here and last in the constructor,
        // because later fields depend on every earlier one being in place.
        parcel.writeDouble(totalRedeemableWeight);
        parcel.writeInt(isInputMultiSelection);
    }
}
