/*
 * Holds one branch's jewell points balance. Gson fills the fields from the JSON keys named in
 * @SerializedName, and the Parcelable half lets the object travel between Android components. The
 * Parcel constructor reads values in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field means editing both methods together. The nested balance details
 * list is written with writeTypedList and rebuilt through
 * JewellPointsBalanceDetailsEntity.CREATOR. Getters and setters pass values straight through, with
 * no checks, conversion or copying.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//This Entity is used to store jewell points balance
public class JewellPointsBalanceSummaryEntity implements Parcelable {
    @Expose
    @SerializedName("branch_id")
    private long branchId;

    @Expose
    @SerializedName("branch_name")
    private String branchName;

    @Expose
    @SerializedName("points_available_text")
    private String pointsAvailableText;

    @Expose
    @SerializedName("btn_detail_caption")
    private String btnDetailCaption;

    @Expose
    @SerializedName("btn_redeem_caption")
    private String btnRedeemCaption;

    @Expose
    @SerializedName("jewell_points_text")
    private String jewellPointsText;

    /**
     * Point amounts are doubles, so a fractional value such as 12.5 is held exactly as received.
     */
    @Expose
    @SerializedName("jewell_points")
    private double jewellPoints;

    @Expose
    @SerializedName("total_jewell_points_available_text")
    private String totalJewellPointsAvailableText;

    /**
     * Nothing in this class compares jewellPoints with minimumPointsToRedeem or checks that an
     * amount is a multiple of redeemInputMultipleOf; both are carried as received for the caller
     * to apply.
     */
    @Expose
    @SerializedName("minimum_points_to_redeem")
    private double minimumPointsToRedeem;

    @Expose
    @SerializedName("redeem_input_multiple_of")
    private double redeemInputMultipleOf;

    //This Object Array stores all details related to Jewell Points Balance
    @Expose
    @SerializedName("balance_details")
    private ArrayList<JewellPointsBalanceDetailsEntity> alJewellPointsBalanceDetailsEntity;

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading each value in the same
     * order and width: the long branchId first, then five strings, and so on. If one read falls
     * out of step, every later value comes from the wrong bytes; for example, reading jewellPoints
     * before jewellPointsText would turn string data into a double.
     */
    public JewellPointsBalanceSummaryEntity(Parcel in) {
        branchId = in.readLong();
        branchName = in.readString();
        pointsAvailableText = in.readString();
        btnDetailCaption = in.readString();
        btnRedeemCaption = in.readString();
        jewellPointsText = in.readString();
        jewellPoints = in.readDouble();
        totalJewellPointsAvailableText = in.readString();
        minimumPointsToRedeem = in.readDouble();
        redeemInputMultipleOf = in.readDouble();
        // createTypedArrayList rebuilds each detail through the element CREATOR. When a null list
        // was written it returns null, so the list can be null after unparcelling as well as after
        // JSON that has no balance_details key.
        alJewellPointsBalanceDetailsEntity = in.createTypedArrayList(JewellPointsBalanceDetailsEntity.CREATOR);
    }

    /**
     * Android needs this public static CREATOR field to rebuild instances and arrays when the
     * Parcelable is read back.
     */
    public final static Creator<JewellPointsBalanceSummaryEntity> CREATOR = new Creator<JewellPointsBalanceSummaryEntity>() {
        @Override
        public JewellPointsBalanceSummaryEntity createFromParcel(Parcel in) {
            return new JewellPointsBalanceSummaryEntity(in);
        }

        @Override
        public JewellPointsBalanceSummaryEntity[] newArray(int size) {
            return new JewellPointsBalanceSummaryEntity[size];
        }
    };

    /**
     * Returns the live list reference, so changes the caller makes are seen by this entity and by
     * anything else that holds it.
     */
    public ArrayList<JewellPointsBalanceDetailsEntity> getAlJewellPointsBalanceDetailsEntity() {
        return alJewellPointsBalanceDetailsEntity;
    }

    public long getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBtnDetailCaption() {
        return btnDetailCaption;
    }

    public String getBtnRedeemCaption() {
        return btnRedeemCaption;
    }

    public double getJewellPoints() {
        return jewellPoints;
    }

    public String getJewellPointsText() {
        return jewellPointsText;
    }

    public double getMinimumPointsToRedeem() {
        return minimumPointsToRedeem;
    }

    public String getPointsAvailableText() {
        return pointsAvailableText;
    }

    public double getRedeemInputMultipleOf() {
        return redeemInputMultipleOf;
    }

    public String getTotalJewellPointsAvailableText() {
        return totalJewellPointsAvailableText;
    }

    public void setAlJewellPointsBalanceDetailsEntity(ArrayList<JewellPointsBalanceDetailsEntity> alJewellPointsBalanceDetailsEntity) {
        this.alJewellPointsBalanceDetailsEntity = alJewellPointsBalanceDetailsEntity;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setBtnDetailCaption(String btnDetailCaption) {
        this.btnDetailCaption = btnDetailCaption;
    }

    public void setBtnRedeemCaption(String btnRedeemCaption) {
        this.btnRedeemCaption = btnRedeemCaption;
    }

    public void setJewellPoints(double jewellPoints) {
        this.jewellPoints = jewellPoints;
    }

    public void setJewellPointsText(String jewellPointsText) {
        this.jewellPointsText = jewellPointsText;
    }

    public void setMinimumPointsToRedeem(double minimumPointsToRedeem) {
        this.minimumPointsToRedeem = minimumPointsToRedeem;
    }

    public void setPointsAvailableText(String pointsAvailableText) {
        this.pointsAvailableText = pointsAvailableText;
    }

    public void setRedeemInputMultipleOf(double redeemInputMultipleOf) {
        this.redeemInputMultipleOf = redeemInputMultipleOf;
    }

    public void setTotalJewellPointsAvailableText(String totalJewellPointsAvailableText) {
        this.totalJewellPointsAvailableText = totalJewellPointsAvailableText;
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; the flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(branchId);
        dest.writeString(branchName);
        dest.writeString(pointsAvailableText);
        dest.writeString(btnDetailCaption);
        dest.writeString(btnRedeemCaption);
        dest.writeString(jewellPointsText);
        dest.writeDouble(jewellPoints);
        dest.writeString(totalJewellPointsAvailableText);
        dest.writeDouble(minimumPointsToRedeem);
        dest.writeDouble(redeemInputMultipleOf);
        // writeTypedList writes the list size followed by each element's own writeToParcel output,
        // or a marker when the list is null.
        dest.writeTypedList(alJewellPointsBalanceDetailsEntity);
    }

}
