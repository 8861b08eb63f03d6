/*
 * Holds the server-supplied text, field values, flags and suggestion lists for a nominee details
 * form, and can be passed between Android components as a Parcelable. Gson fills each field from
 * the snake_case JSON key named in its @SerializedName. Parcelling runs through writeToParcel and
 * the Parcel constructor, which must handle the same fields in the same order. The nested
 * relationship options are parcelled element by element through NomineeRelationshipEntity.CREATOR.
 */
package com.braritro.digitalgold.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NomineeDetailsEntity implements Parcelable {

    @Expose
    @SerializedName("nominee_details_title")
    private String nomineeDetailsTitle;

    @Expose
    @SerializedName("nominee_details_text")
    private String nomineeDetailsText;

    @Expose
    @SerializedName("nominee_name")
    private String nomineeName;

    @Expose
    @SerializedName("nominee_relationship")
    private String nomineeRelationship;

    @Expose
    @SerializedName("nominee_nationality")
    private String nomineeNationality;

    @Expose
    @SerializedName("nominee_dob")
    private String nomineeDob;

    @Expose
    @SerializedName("nominee_acknowledgement")
    private String nomineeAcknowledgement;

    /**
     * Options for the relationship picker. When the key is absent this stays null, and null also
     * survives a parcel round trip.
     */
    @Expose
    @SerializedName("nominee_relationships")
    private ArrayList<NomineeRelationshipEntity> alNomineeRelationships;

    @Expose
    @SerializedName("other_nominee_caption")
    private String otherNomineeCaption;

    @Expose
    @SerializedName("other_nominee_relation")
    private String otherNomineeRelation;

    @Expose
    @SerializedName("btn_nominee_details_next_caption")
    private String btnNomineeDetailsNextCaption;

    /**
     * The required and enable settings are int flags, not booleans. A key missing from the JSON
     * leaves the field at 0, so any test against them must treat 0 as the "not set" value.
     */
    @Expose
    @SerializedName("required_name")
    private int requiredName;

    @Expose
    @SerializedName("required_relationship")
    private int requiredRelationship;

    @Expose
    @SerializedName("required_dob")
    private int requiredDob;

    @Expose
    @SerializedName("required_subscriber")
    private int requiredSubscriber;

    @Expose
    @SerializedName("enable_subscriber")
    private int enableSubscriber;

    /**
     * Both suggestion lists stay null when their keys are missing, so callers should check for
     * null before iterating.
     */
    @Expose
    @SerializedName("subscriber_name_suggestions")
    private ArrayList<String> alSubscriberNameSuggestions;

    @Expose
    @SerializedName("nominee_name_suggestions")
    private ArrayList<String> alNomineeNameSuggestions;

    @Expose
    @SerializedName("subscriber_name")
    private String subscriberName;

    /**
     * Gson builds the object through this no-arg constructor. Fields whose keys are absent from
     * the JSON therefore keep their Java defaults: null for strings and lists, and 0 for ints.
     */
    public NomineeDetailsEntity() {}

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes to it also
     * changes this entity.
     */
    public ArrayList<String> getAlNomineeNameSuggestions() {
        return alNomineeNameSuggestions;
    }

    public ArrayList<NomineeRelationshipEntity> getAlNomineeRelationships() {
        return alNomineeRelationships;
    }

    public ArrayList<String> getAlSubscriberNameSuggestions() {
        return alSubscriberNameSuggestions;
    }

    public String getBtnNomineeDetailsNextCaption() {
        return btnNomineeDetailsNextCaption;
    }

    public int getEnableSubscriber() {
        return enableSubscriber;
    }

    public String getNomineeAcknowledgement() {
        return nomineeAcknowledgement;
    }

    public String getNomineeDetailsText() {
        return nomineeDetailsText;
    }

    public String getNomineeDetailsTitle() {
        return nomineeDetailsTitle;
    }

    public String getNomineeDob() {
        return nomineeDob;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public String getNomineeNationality() {
        return nomineeNationality;
    }

    public String getNomineeRelationship() {
        return nomineeRelationship;
    }

    public String getOtherNomineeCaption() {
        return otherNomineeCaption;
    }

    public String getOtherNomineeRelation() {
        return otherNomineeRelation;
    }

    public int getRequiredDob() {
        return requiredDob;
    }

    public int getRequiredName() {
        return requiredName;
    }

    public int getRequiredRelationship() {
        return requiredRelationship;
    }

    public int getRequiredSubscriber() {
        return requiredSubscriber;
    }

    public String getSubscriberName() {
        return subscriberName;
    }

    public void setAlNomineeNameSuggestions(ArrayList<String> alNomineeNameSuggestions) {
        this.alNomineeNameSuggestions = alNomineeNameSuggestions;
    }

    public void setAlNomineeRelationships(ArrayList<NomineeRelationshipEntity> alNomineeRelationships) {
        this.alNomineeRelationships = alNomineeRelationships;
    }

    public void setAlSubscriberNameSuggestions(ArrayList<String> alSubscriberNameSuggestions) {
        this.alSubscriberNameSuggestions = alSubscriberNameSuggestions;
    }

    public void setBtnNomineeDetailsNextCaption(String btnNomineeDetailsNextCaption) {
        this.btnNomineeDetailsNextCaption = btnNomineeDetailsNextCaption;
    }

    public void setEnableSubscriber(int enableSubscriber) {
        this.enableSubscriber = enableSubscriber;
    }

    public void setNomineeAcknowledgement(String nomineeAcknowledgement) {
        this.nomineeAcknowledgement = nomineeAcknowledgement;
    }

    public void setNomineeDetailsText(String nomineeDetailsText) {
        this.nomineeDetailsText = nomineeDetailsText;
    }

    public void setNomineeDetailsTitle(String nomineeDetailsTitle) {
        this.nomineeDetailsTitle = nomineeDetailsTitle;
    }

    public void setNomineeDob(String nomineeDob) {
        this.nomineeDob = nomineeDob;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public void setNomineeNationality(String nomineeNationality) {
        this.nomineeNationality = nomineeNationality;
    }

    public void setNomineeRelationship(String nomineeRelationship) {
        this.nomineeRelationship = nomineeRelationship;
    }

    public void setOtherNomineeCaption(String otherNomineeCaption) {
        this.otherNomineeCaption = otherNomineeCaption;
    }

    public void setOtherNomineeRelation(String otherNomineeRelation) {
        this.otherNomineeRelation = otherNomineeRelation;
    }

    public void setRequiredDob(int requiredDob) {
        this.requiredDob = requiredDob;
    }

    public void setRequiredName(int requiredName) {
        this.requiredName = requiredName;
    }

    public void setRequiredRelationship(int requiredRelationship) {
        this.requiredRelationship = requiredRelationship;
    }

    public void setRequiredSubscriber(int requiredSubscriber) {
        this.requiredSubscriber = requiredSubscriber;
    }

    public void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the parcel layout. The constructor below must read the fields in
        // exactly this sequence, and a new field must be added at the same position in both
        // places.
        parcel.writeString(nomineeDetailsTitle);
        parcel.writeString(nomineeDetailsText);
        parcel.writeString(nomineeName);
        parcel.writeString(nomineeRelationship);
        parcel.writeString(nomineeNationality);
        parcel.writeString(nomineeDob);
        parcel.writeString(nomineeAcknowledgement);
        // writeTypedList writes a count of -1 for a null list, and createTypedArrayList reads that
        // count back as null. Each element is written by NomineeRelationshipEntity.writeToParcel.
        parcel.writeTypedList(alNomineeRelationships);
        parcel.writeString(otherNomineeCaption);
        parcel.writeString(otherNomineeRelation);
        parcel.writeString(btnNomineeDetailsNextCaption);
        // The five int flags follow the eleven leading values: seven strings, the relationship
        // list, then three more strings. Moving them changes the offsets of every later read.
        parcel.writeInt(requiredName);
        parcel.writeInt(requiredRelationship);
        parcel.writeInt(requiredDob);
        parcel.writeInt(requiredSubscriber);
        parcel.writeInt(enableSubscriber);
        // writeStringList marks a null list with -1, just as writeTypedList does, so a null
        // suggestion list comes back null.
        parcel.writeStringList(alSubscriberNameSuggestions);
        parcel.writeStringList(alNomineeNameSuggestions);
        parcel.writeString(subscriberName);
    }

    /**
     * Rebuilds the entity by reading back what writeToParcel wrote. If one read is missing or out
     * of order, every later read picks up the wrong slot. For example, dropping the nomineeDob
     * read would put the acknowledgement text into nomineeDob.
     */
    public NomineeDetailsEntity(Parcel in) {
        nomineeDetailsTitle = in.readString();
        nomineeDetailsText = in.readString();
        nomineeName = in.readString();
        nomineeRelationship = in.readString();
        nomineeNationality = in.readString();
        nomineeDob = in.readString();
        nomineeAcknowledgement = in.readString();
        // Reads the count and then creates each element with NomineeRelationshipEntity.CREATOR,
        // which calls that class's Parcel constructor.
        alNomineeRelationships=in.createTypedArrayList(NomineeRelationshipEntity.CREATOR);
        otherNomineeCaption = in.readString();
        otherNomineeRelation = in.readString();
        btnNomineeDetailsNextCaption = in.readString();
        requiredName = in.readInt();
        requiredRelationship = in.readInt();
        requiredDob = in.readInt();
        requiredSubscriber = in.readInt();
        enableSubscriber = in.readInt();
        alSubscriberNameSuggestions = in.createStringArrayList();
        alNomineeNameSuggestions = in.createStringArrayList();
        subscriberName = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * for example when the entity is read back out of an Intent extra.
     */
    public static final Creator<NomineeDetailsEntity> CREATOR = new Creator<NomineeDetailsEntity>() {
        @Override
        public NomineeDetailsEntity createFromParcel(Parcel in) {
            return new NomineeDetailsEntity(in);
        }

        @Override
        public NomineeDetailsEntity[] newArray(int size) {
            // Gives Android an array of the requested size with every slot null. The framework
            // fills the slots itself.
            return new NomineeDetailsEntity[size];
        }
    };
}
