/*
 * Holds the server's settings for a personal-details screen: a title, body text, a next-button
 * caption, a selected branch, and many int switches named with enable_, required_ and _visible.
 * Gson fills the fields from the @SerializedName keys, and Android then passes the object between
 * components as a Parcelable. writeToParcel and the Parcel constructor, reached through CREATOR,
 * walk all 28 fields in one identical sequence that mixes strings and ints, and that sequence is
 * the only contract between them. Getters and setters just read and replace fields.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalDetailsEntity implements Parcelable {
    /**
     * Text fields are Strings that stay null when their key is missing, both after Gson parsing
     * and after a Parcel round trip.
     */
    @Expose
    @SerializedName("personal_details_screen_title")
    private String personalDetailsScreenTitle;
    @Expose
    @SerializedName("personal_details_text")
    private String personalDetailsText;
    /**
     * All switches are primitive ints, so an omitted key leaves 0. Nothing in this class checks or
     * combines them; for example, an enable_ flag and its matching required_ flag are stored
     * independently.
     */
    @Expose
    @SerializedName("required_personal_details")
    private int requiredPersonalDetails;
    /**
     * These enable_ fields cover name, address, email and PAN. Mobile number, dates and state have
     * their own enable_ fields further down, each with a matching required_ field.
     */
    @Expose
    @SerializedName("enable_name")
    private int enableName;
    @Expose
    @SerializedName("enable_address")
    private int enableAddress;
    @Expose
    @SerializedName("enable_email")
    private int enableEmail;
    @Expose
    @SerializedName("enable_pan")
    private int enablePan;
    @Expose
    @SerializedName("required_name")
    private int requiredName;
    @Expose
    @SerializedName("required_address")
    private int requiredAddress;
    @Expose
    @SerializedName("required_pan")
    private int requiredPan;
    @Expose
    @SerializedName("required_pan_image")
    private int requiredPanImage;
    /**
     * required_mobile and required_mobile_number are separate keys with separate fields, and both
     * are parcelled. Dropping either one means changing both parcel methods.
     */
    @Expose
    @SerializedName("required_mobile")
    private int requiredMobile;
    @Expose
    @SerializedName("required_email")
    private int requiredEmail;
    /**
     * requiredPanVisible, like requiredCountryVisible and requiredStateVisible below, has no
     * enable_ counterpart in this class.
     */
    @Expose
    @SerializedName("required_pan_visible")
    private int requiredPanVisible;
    /**
     * This caption string sits among int fields. writeToParcel and the Parcel constructor keep it
     * at the same position, right after requiredPanVisible.
     */
    @Expose
    @SerializedName("btn_personal_details_next_caption")
    private String btnPersonalDetailsNextCaption;
    @Expose
    @SerializedName("enable_mobile_number")
    private int enableMobileNumber;
    @Expose
    @SerializedName("enable_dob")
    private int enableDob;
    @Expose
    @SerializedName("enable_spouse_dob")
    private int enableSpouseDob;
    @Expose
    @SerializedName("enable_anniversary_date")
    private int enableAnniversaryDate;
    /**
     * The required_ flags for mobile number and dates are declared after their enable_ flags and
     * are parcelled in that same order.
     */
    @Expose
    @SerializedName("required_mobile_number")
    private int requiredMobileNumber;
    @Expose
    @SerializedName("required_dob")
    private int requiredDob;
    @Expose
    @SerializedName("required_spouse_dob")
    private int requiredSpouseDob;
    @Expose
    @SerializedName("required_anniversary_date")
    private int requiredAnniversaryDate;

    /**
     * These four are parcelled last among the ints, in this order: country visible, state visible,
     * enable state, required state.
     */
    @Expose
    @SerializedName("required_country_visible")
    private int requiredCountryVisible;
    @Expose
    @SerializedName("required_state_visible")
    private int requiredStateVisible;
    @Expose
    @SerializedName("enable_state")
    private int enableState;
    @Expose
    @SerializedName("required_state")
    private int requiredState;
    /**
     * The last field written and read. Appending new fields after it in both parcel methods leaves
     * every earlier position unchanged.
     */
    @Expose
    @SerializedName("selected_branch")
    private String selectedBranch;

    /**
     * Leaves every field null or 0. Gson can use it to create the object before assigning fields.
     */
    public PersonalDetailsEntity() {
    }

    public String getBtnPersonalDetailsNextCaption() {
        return btnPersonalDetailsNextCaption;
    }

    public int getEnableAddress() {
        return enableAddress;
    }

    public int getEnableAnniversaryDate() {
        return enableAnniversaryDate;
    }

    public int getEnableDob() {
        return enableDob;
    }

    public int getEnableEmail() {
        return enableEmail;
    }

    public int getEnableMobileNumber() {
        return enableMobileNumber;
    }

    public int getEnableName() {
        return enableName;
    }

    public int getEnablePan() {
        return enablePan;
    }

    public int getEnableSpouseDob() {
        return enableSpouseDob;
    }

    public int getEnableState() {
        return enableState;
    }

    public String getPersonalDetailsScreenTitle() {
        return personalDetailsScreenTitle;
    }

    public String getPersonalDetailsText() {
        return personalDetailsText;
    }

    public int getRequiredAddress() {
        return requiredAddress;
    }

    public int getRequiredAnniversaryDate() {
        return requiredAnniversaryDate;
    }

    public int getRequiredCountryVisible() {
        return requiredCountryVisible;
    }

    public int getRequiredDob() {
        return requiredDob;
    }

    public int getRequiredEmail() {
        return requiredEmail;
    }

    public int getRequiredMobile() {
        return requiredMobile;
    }

    public int getRequiredMobileNumber() {
        return requiredMobileNumber;
    }

    public int getRequiredName() {
        return requiredName;
    }

    public int getRequiredPan() {
        return requiredPan;
    }

    public int getRequiredPanImage() {
        return requiredPanImage;
    }

    public int getRequiredPanVisible() {
        return requiredPanVisible;
    }

    public int getRequiredPersonalDetails() {
        return requiredPersonalDetails;
    }

    public int getRequiredSpouseDob() {
        return requiredSpouseDob;
    }

    public int getRequiredState() {
        return requiredState;
    }

    public int getRequiredStateVisible() {
        return requiredStateVisible;
    }

    public String getSelectedBranch() {
        return selectedBranch;
    }

    public void setBtnPersonalDetailsNextCaption(String btnPersonalDetailsNextCaption) {
        this.btnPersonalDetailsNextCaption = btnPersonalDetailsNextCaption;
    }

    public void setEnableAddress(int enableAddress) {
        this.enableAddress = enableAddress;
    }

    public void setEnableAnniversaryDate(int enableAnniversaryDate) {
        this.enableAnniversaryDate = enableAnniversaryDate;
    }

    public void setEnableDob(int enableDob) {
        this.enableDob = enableDob;
    }

    public void setEnableEmail(int enableEmail) {
        this.enableEmail = enableEmail;
    }

    public void setEnableMobileNumber(int enableMobileNumber) {
        this.enableMobileNumber = enableMobileNumber;
    }

    public void setEnableName(int enableName) {
        this.enableName = enableName;
    }

    public void setEnablePan(int enablePan) {
        this.enablePan = enablePan;
    }

    public void setEnableSpouseDob(int enableSpouseDob) {
        this.enableSpouseDob = enableSpouseDob;
    }

    public void setEnableState(int enableState) {
        this.enableState = enableState;
    }

    public void setPersonalDetailsScreenTitle(String personalDetailsScreenTitle) {
        this.personalDetailsScreenTitle = personalDetailsScreenTitle;
    }

    public void setPersonalDetailsText(String personalDetailsText) {
        this.personalDetailsText = personalDetailsText;
    }

    public void setRequiredAddress(int requiredAddress) {
        this.requiredAddress = requiredAddress;
    }

    public void setRequiredAnniversaryDate(int requiredAnniversaryDate) {
        this.requiredAnniversaryDate = requiredAnniversaryDate;
    }

    public void setRequiredCountryVisible(int requiredCountryVisible) {
        this.requiredCountryVisible = requiredCountryVisible;
    }

    public void setRequiredDob(int requiredDob) {
        this.requiredDob = requiredDob;
    }

    public void setRequiredEmail(int requiredEmail) {
        this.requiredEmail = requiredEmail;
    }

    public void setRequiredMobile(int requiredMobile) {
        this.requiredMobile = requiredMobile;
    }

    public void setRequiredMobileNumber(int requiredMobileNumber) {
        this.requiredMobileNumber = requiredMobileNumber;
    }

    public void setRequiredName(int requiredName) {
        this.requiredName = requiredName;
    }

    public void setRequiredPan(int requiredPan) {
        this.requiredPan = requiredPan;
    }

    public void setRequiredPanImage(int requiredPanImage) {
        this.requiredPanImage = requiredPanImage;
    }

    public void setRequiredPanVisible(int requiredPanVisible) {
        this.requiredPanVisible = requiredPanVisible;
    }

    public void setRequiredPersonalDetails(int requiredPersonalDetails) {
        this.requiredPersonalDetails = requiredPersonalDetails;
    }

    public void setRequiredSpouseDob(int requiredSpouseDob) {
        this.requiredSpouseDob = requiredSpouseDob;
    }

    public void setRequiredState(int requiredState) {
        this.requiredState = requiredState;
    }

    public void setRequiredStateVisible(int requiredStateVisible) {
        this.requiredStateVisible = requiredStateVisible;
    }

    public void setSelectedBranch(String selectedBranch) {
        this.selectedBranch = selectedBranch;
    }

    /**
     * Writes all 28 fields in declaration order, strings through writeString and switches through
     * writeInt; the flags argument is not used. Any reorder, insertion or type change here must be
     * mirrored in the Parcel constructor, because a Parcel carries no field names and the reader
     * simply takes the next value of the type it asks for.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(personalDetailsScreenTitle);
        parcel.writeString(personalDetailsText);
        parcel.writeInt(requiredPersonalDetails);
        parcel.writeInt(enableName);
        parcel.writeInt(enableAddress);
        parcel.writeInt(enableEmail);
        parcel.writeInt(enablePan);
        parcel.writeInt(requiredName);
        parcel.writeInt(requiredAddress);
        parcel.writeInt(requiredPan);
        parcel.writeInt(requiredPanImage);
        parcel.writeInt(requiredMobile);
        parcel.writeInt(requiredEmail);
        parcel.writeInt(requiredPanVisible);
        // Example: if this write moved before requiredPanVisible, the reader would meet string
        // data where it expects an int, lose alignment, and fill every later field with wrong
        // values.
        parcel.writeString(btnPersonalDetailsNextCaption);
        parcel.writeInt(enableMobileNumber);
        parcel.writeInt(enableDob);
        parcel.writeInt(enableSpouseDob);
        parcel.writeInt(enableAnniversaryDate);
        parcel.writeInt(requiredMobileNumber);
        parcel.writeInt(requiredDob);
        parcel.writeInt(requiredSpouseDob);
        parcel.writeInt(requiredAnniversaryDate);
        parcel.writeInt(requiredCountryVisible);
        parcel.writeInt(requiredStateVisible);
        parcel.writeInt(enableState);
        parcel.writeInt(requiredState);
        parcel.writeString(selectedBranch);
    }

    /**
     * Lets Android recreate instances from a Parcel: createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<PersonalDetailsEntity> CREATOR = new Creator<PersonalDetailsEntity>() {
        @Override
        public PersonalDetailsEntity createFromParcel(Parcel parcel) {
            return new PersonalDetailsEntity(parcel);
        }

        @Override
        public PersonalDetailsEntity[] newArray(int i) {
            return new PersonalDetailsEntity[i];
        }
    };

    /**
     * Mirror of writeToParcel: 4 strings and 24 ints read in the same sequence, so the nth read
     * takes the nth value written. There is no validation, so whatever ints were written,
     * including 0 from missing JSON keys, come back unchanged.
     */
    public PersonalDetailsEntity(Parcel in) {
        personalDetailsScreenTitle = in.readString();
        personalDetailsText = in.readString();
        requiredPersonalDetails = in.readInt();
        enableName = in.readInt();
        enableAddress = in.readInt();
        enableEmail = in.readInt();
        enablePan = in.readInt();
        requiredName = in.readInt();
        requiredAddress = in.readInt();
        requiredPan = in.readInt();
        requiredPanImage = in.readInt();
        requiredMobile = in.readInt();
        requiredEmail = in.readInt();
        requiredPanVisible = in.readInt();
        // Read as a string at position 15, matching its write between requiredPanVisible and
        // enableMobileNumber.
        btnPersonalDetailsNextCaption = in.readString();
        enableMobileNumber = in.readInt();
        enableDob = in.readInt();
        enableSpouseDob = in.readInt();
        enableAnniversaryDate = in.readInt();
        requiredMobileNumber = in.readInt();
        requiredDob = in.readInt();
        requiredSpouseDob = in.readInt();
        requiredAnniversaryDate = in.readInt();
        requiredCountryVisible = in.readInt();
        requiredStateVisible = in.readInt();
        enableState = in.readInt();
        requiredState = in.readInt();
        selectedBranch = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
