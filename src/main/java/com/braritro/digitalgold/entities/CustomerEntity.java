/*
 * Carries a customer's profile and session values as Gson parses them from JSON, together with
 * many integer settings sent alongside them. Every field maps to one snake_case key. Absent keys
 * leave strings and the branch list null and leave numbers at 0. The getters and setters only read
 * and write the fields, with no checks or conversion, so whatever the integer flags mean is
 * decided by the code that reads them.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CustomerEntity {
    /**
     * Kept as the raw string from the token key; nothing here parses or validates it.
     */
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * countryCode is a String and countryId below is a long. Both come straight from JSON, with no
     * cross-check between them or against countryName.
     */
    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("country_id")
    @Expose
    private long countryId;
    @SerializedName("ref_code")
    @Expose
    private String refCode;
    /**
     * Dates are held as strings, as are spouse_dob and anniversary_date below. Their format is
     * whatever the JSON sends, because no parsing happens in this class.
     */
    @SerializedName("dob")
    @Expose
    private String dateOfBirth;
    @SerializedName("customer_id")
    @Expose
    private long customerId;
    @SerializedName("spouse_dob")
    @Expose
    private String spouseDateOfBirth;
    @SerializedName("anniversary_date")
    @Expose
    private String anniversaryDate;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * profile_image and profile_image_path arrive as two separate strings; this class never joins
     * or compares them.
     */
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    @SerializedName("profile_image_path")
    @Expose
    private String profileImagePath;
    /**
     * An int from is_first_time rather than a boolean, so whatever number the JSON sends is kept
     * as is, and a missing key gives 0.
     */
    @SerializedName("is_first_time")
    @Expose
    private int isFirstTime;
    /**
     * A single id held apart from the branches list. Nothing here checks that it matches an entry
     * in alBranches.
     */
    @SerializedName("branch_id")
    @Expose
    private long branchId;
    /**
     * Gson builds an ArrayList of BranchEntity. A missing key gives null, while an empty JSON
     * array gives an empty list, so callers must handle both cases.
     */
    @SerializedName("branches")
    @Expose
    private ArrayList<BranchEntity> alBranches;
    @SerializedName("pan_number")
    @Expose
    private String panNumber;
    @SerializedName("select_nearest_branch_text")
    @Expose
    private String selectNearestBranchText;
    /**
     * pan_image and pan_image_path come as separate strings, like the profile image pair above,
     * and are stored unchanged.
     */
    @SerializedName("pan_image")
    @Expose
    private String panImage;
    @SerializedName("pan_image_path")
    @Expose
    private String panImagePath;
    /**
     * Display text supplied by the JSON, stored as sent with no formatting or defaulting, so any
     * of these may be null.
     */
    @SerializedName("delete_profile_title")
    @Expose
    private String deleteProfileTitle;
    @SerializedName("delete_profile_msg1")
    @Expose
    private String deleteProfileMsg1;
    @SerializedName("delete_profile_not_allowed_msg")
    @Expose
    private String deleteProfileNotAllowedMsg;
    @SerializedName("delete_profile_msg2")
    @Expose
    private String deleteProfileMsg2;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * The enable_* and required_* integers are stored exactly as received. This class gives no
     * meaning to their values, and a missing key yields 0.
     */
    @SerializedName("enable_mobile_number")
    @Expose
    private int enableMobileNumber;
    @SerializedName("required_mobile_number")
    @Expose
    private int requiredMobileNumber;
    /**
     * Kept as a raw string; no URL parsing or check is done here.
     */
    @SerializedName("freedeem_url_for_international")
    @Expose
    private String freedeemUrlForInternational;
    /**
     * required_country_visible, required_pan_visible and required_state_visible are keys separate
     * from required_pan and required_state, so each of those pairs is read independently and may
     * disagree.
     */
    @SerializedName("required_country_visible")
    @Expose
    private int requiredCountryVisible;
    @SerializedName("required_address")
    @Expose
    private int requiredAddress;
    @SerializedName("required_dob")
    @Expose
    private int requiredDob;
    @SerializedName("required_pan")
    @Expose
    private int requiredPan;
    @SerializedName("required_branch")
    @Expose
    private int requiredBranch;
    @SerializedName("required_email")
    @Expose
    private int requiredEmail;
    @SerializedName("required_anniversary_date")
    @Expose
    private int requiredAnniversaryDate;
    @SerializedName("required_spouse_dob")
    @Expose
    private int requiredSpouseDob;
    @SerializedName("required_pan_image")
    @Expose
    private int requiredPanImage;
    @SerializedName("required_name")
    @Expose
    private int requiredName;
    @SerializedName("required_pan_visible")
    @Expose
    private int requiredPanVisible;
    @SerializedName("required_state")
    @Expose
    private int requiredState;
    @SerializedName("required_state_visible")
    @Expose
    private int requiredStateVisible;
    /**
     * Each enable_* field pairs by name with a required_* field above, but the class keeps them
     * independent and never enforces any relation between a pair.
     */
    @SerializedName("enable_address")
    @Expose
    private int enableAddress;
    @SerializedName("enable_dob")
    @Expose
    private int enableDob;
    @SerializedName("enable_pan")
    @Expose
    private int enablePan;
    @SerializedName("enable_branch")
    @Expose
    private int enableBranch;
    @SerializedName("enable_email")
    @Expose
    private int enableEmail;
    @SerializedName("enable_spouse_dob")
    @Expose
    private int enableSpouseDob;
    @SerializedName("enable_anniversary_date")
    @Expose
    private int enableAnniversaryDate;
    @SerializedName("enable_name")
    @Expose
    private int enableName;
    @SerializedName("enable_state")
    @Expose
    private int enableState;


    /**
     * Does nothing. Every field starts at its Java default until Gson or a setter assigns it.
     */
    public CustomerEntity() {
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes are seen by this
     * object. It may be null.
     */
    public ArrayList<BranchEntity> getAlBranches() {
        return alBranches;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public long getBranchId() {
        return branchId;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public long getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public long getCustomerId() {
        return customerId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDeleteProfileMsg1() {
        return deleteProfileMsg1;
    }

    public String getDeleteProfileMsg2() {
        return deleteProfileMsg2;
    }

    public String getDeleteProfileNotAllowedMsg() {
        return deleteProfileNotAllowedMsg;
    }

    public String getDeleteProfileTitle() {
        return deleteProfileTitle;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Like every getter here, returns the field unchanged with no defaulting, so an absent key
     * reads as 0.
     */
    public int getEnableAddress() {
        return enableAddress;
    }

    public int getEnableAnniversaryDate() {
        return enableAnniversaryDate;
    }

    public int getEnableBranch() {
        return enableBranch;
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

    public String getFreedeemUrlForInternational() {
        return freedeemUrlForInternational;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Returns the raw int; callers compare it against whatever values they expect.
     */
    public int getIsFirstTime() {
        return isFirstTime;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPanImage() {
        return panImage;
    }

    public String getPanImagePath() {
        return panImagePath;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getPincode() {
        return pincode;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getProfileImagePath() {
        return profileImagePath;
    }

    public String getRefCode() {
        return refCode;
    }

    /**
     * The required_* getters return the stored ints as sent; 0 is what a missing key gives, so it
     * cannot be told apart from an explicit 0.
     */
    public int getRequiredAddress() {
        return requiredAddress;
    }

    public int getRequiredAnniversaryDate() {
        return requiredAnniversaryDate;
    }

    public int getRequiredBranch() {
        return requiredBranch;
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

    public int getRequiredSpouseDob() {
        return requiredSpouseDob;
    }

    public int getRequiredState() {
        return requiredState;
    }

    public int getRequiredStateVisible() {
        return requiredStateVisible;
    }

    /**
     * May be null when the JSON omits select_nearest_branch_text.
     */
    public String getSelectNearestBranchText() {
        return selectNearestBranchText;
    }

    public String getSpouseDateOfBirth() {
        return spouseDateOfBirth;
    }

    public String getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getAlBranches.
     */
    public void setAlBranches(ArrayList<BranchEntity> alBranches) {
        this.alBranches = alBranches;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDeleteProfileMsg1(String deleteProfileMsg1) {
        this.deleteProfileMsg1 = deleteProfileMsg1;
    }

    public void setDeleteProfileMsg2(String deleteProfileMsg2) {
        this.deleteProfileMsg2 = deleteProfileMsg2;
    }

    public void setDeleteProfileNotAllowedMsg(String deleteProfileNotAllowedMsg) {
        this.deleteProfileNotAllowedMsg = deleteProfileNotAllowedMsg;
    }

    public void setDeleteProfileTitle(String deleteProfileTitle) {
        this.deleteProfileTitle = deleteProfileTitle;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The enable_* setters overwrite the parsed value outright; nothing keeps them in line with
     * the matching required_* values.
     */
    public void setEnableAddress(int enableAddress) {
        this.enableAddress = enableAddress;
    }

    public void setEnableAnniversaryDate(int enableAnniversaryDate) {
        this.enableAnniversaryDate = enableAnniversaryDate;
    }

    public void setEnableBranch(int enableBranch) {
        this.enableBranch = enableBranch;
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

    public void setFreedeemUrlForInternational(String freedeemUrlForInternational) {
        this.freedeemUrlForInternational = freedeemUrlForInternational;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Accepts any int; no range is checked.
     */
    public void setIsFirstTime(int isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPanImage(String panImage) {
        this.panImage = panImage;
    }

    public void setPanImagePath(String panImagePath) {
        this.panImagePath = panImagePath;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProfileImagePath(String profileImagePath) {
        this.profileImagePath = profileImagePath;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    /**
     * The required_* setters likewise store any int with no check against the enable_* values.
     */
    public void setRequiredAddress(int requiredAddress) {
        this.requiredAddress = requiredAddress;
    }

    public void setRequiredAnniversaryDate(int requiredAnniversaryDate) {
        this.requiredAnniversaryDate = requiredAnniversaryDate;
    }

    public void setRequiredBranch(int requiredBranch) {
        this.requiredBranch = requiredBranch;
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

    public void setRequiredSpouseDob(int requiredSpouseDob) {
        this.requiredSpouseDob = requiredSpouseDob;
    }

    public void setRequiredState(int requiredState) {
        this.requiredState = requiredState;
    }

    public void setRequiredStateVisible(int requiredStateVisible) {
        this.requiredStateVisible = requiredStateVisible;
    }

    /**
     * Replaces the server-sent text outright.
     */
    public void setSelectNearestBranchText(String selectNearestBranchText) {
        this.selectNearestBranchText = selectNearestBranchText;
    }

    public void setSpouseDateOfBirth(String spouseDateOfBirth) {
        this.spouseDateOfBirth = spouseDateOfBirth;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Replaces the stored token string; this object keeps it only in memory and does not store it
     * anywhere else.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
