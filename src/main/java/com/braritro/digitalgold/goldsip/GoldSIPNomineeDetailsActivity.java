/*
 * Collects a gold SIP subscriber's name, nominee name, relationship and nationality, then posts
 * them to the server and, on success, forwards everything to the payment summary screen. The form
 * is prefilled and configured from plan data passed in the launching intent, so onCreate reads the
 * intent extras before building the widgets: initWidgets takes the required-field flags, captions,
 * relationship options and name suggestions from that data. The Next button runs isValidated,
 * which copies the form into string fields. updateNomineeDetails then serialises those fields only
 * when Volley asks for the request body. Static bridge methods let listener and callback objects
 * built around this activity reach its private widgets and handlers.
 */
package com.braritro.digitalgold.goldsip;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.NomineeArrayAdapter;
import com.braritro.digitalgold.adapter.SuggestionArrayAdapter;
import com.braritro.digitalgold.controls.SearchableDropDown;
import com.braritro.digitalgold.databinding.ActivityGoldSipNomineeDetailsBinding;
import com.braritro.digitalgold.ecom.ApiResponseListener;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.braritro.digitalgold.entities.NomineeDetailsEntity;
import com.braritro.digitalgold.entities.NomineeRelationshipEntity;
import com.braritro.digitalgold.entities.ValidateGoldSipPlanDataEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through View.OnClickListener, telling the source apart by comparing view
 * references in onClick.
 */
public class GoldSIPNomineeDetailsActivity extends CommonBaseActivity implements View.OnClickListener {
    private static final String OUTPUT_PATTERN_DATE = "dd-MM-yyyy";
    private Button btnNext;
    private AppCompatSpinner spnrRelationship;
    private SearchableDropDown sddNomineeName, sddSubscriberName;
    private TextInputEditText tietRelationship, tietRelation;
    private TextInputLayout tilRelation;
    private RelativeLayout rlRelationship;
    private RadioGroup rgNationality;
    private RadioButton rbIndianNationality, rbOtherNationality;
    /**
     * Set to 1 while the chosen relationship entry is flagged as "other". In that case the
     * free-text relation field replaces the spinner text both in validation and in the request; it
     * is 0 otherwise.
     */
    private int nomineeIsOther = 0;
    private String strEmail;
    /**
     * Received from the launching intent and passed through unchanged to the payment summary
     * screen.
     */
    private long planId, durationId;
    /**
     * Decides which group of extras is read in getIntentData and forwarded in
     * proceedToBillingDetails: amount figures for the amount type, weight, rate and unit for the
     * gold or weight types.
     */
    private int investmentType;
    private String strNomineeName, strSubscriberName, strNomineeNationality, strNomineeRelationship;
    private double installmentAmount;
    private double totalPaymentAmount;
    private double specialDiscount;
    private double buyJewelleryAmount;
    private String weight;
    private double metalRate;
    private String unit;
    private float ratePer;
    private ValidateGoldSipPlanDataEntity validateGoldSipPlanDataEntity;
    /**
     * Each flag is 1 when the server data marks that field mandatory and is set in initWidgets.
     * isValidated checks a field only when its flag is 1. They stay 0 when no nominee data
     * arrives, so nothing is then required.
     */
    private int requiredNomineeName, requiredSubscriberName, requiredRelationship;
    /**
     * Set in onCreate and returned by getInstance. onDestroy clears it only when it still points
     * at the instance being destroyed, so a newer instance created before an older one is torn
     * down keeps its reference. It is null when no instance is alive.
     */
    private static GoldSIPNomineeDetailsActivity goldSIPNomineeDetailsActivity;
    private ActivityGoldSipNomineeDetailsBinding binding;
    /**
     * Created lazily on the first send, then stopped and dropped in onDestroy.
     */
    private RequestQueue requestQueue;

    /**
     * Each extra is read only when present, so a missing one leaves its field at the default (0 or
     * null). The amount extras and the weight extras are mutually exclusive by investment type,
     * and a type matching neither group reads neither.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("validateGoldSipPlanDataEntity")) {
                validateGoldSipPlanDataEntity = intent.getParcelableExtra("validateGoldSipPlanDataEntity");
            }
            if (intent.hasExtra("strEmail")) {
                strEmail = intent.getStringExtra("strEmail");
            }
            if (intent.hasExtra("planId")) {
                planId = intent.getLongExtra("planId", 0);
            }
            if (intent.hasExtra("durationId")) {
                durationId = intent.getLongExtra("durationId", 0);
            }
            if (intent.hasExtra("investmentType")) {
                investmentType = intent.getIntExtra("investmentType", 0);
            }
            if (intent.hasExtra("installmentAmount")) {
                installmentAmount = intent.getDoubleExtra("installmentAmount", 0);
            }
            // This branch depends on investmentType having been read just above, so the order of
            // these reads matters.
            if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT) {
                if (intent.hasExtra("totalPaymentAmount")) {
                    totalPaymentAmount = intent.getDoubleExtra("totalPaymentAmount", 0);
                }
                if (intent.hasExtra("specialDiscount")) {
                    specialDiscount = intent.getDoubleExtra("specialDiscount", 0);
                }
                if (intent.hasExtra("buyJewelleryAmount")) {
                    buyJewelleryAmount = intent.getDoubleExtra("buyJewelleryAmount", 0);
                }
            } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD || investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
                if (intent.hasExtra("weight")) {
                    weight = intent.getStringExtra("weight");
                }
                if (intent.hasExtra("metalRate")) {
                    metalRate = intent.getDoubleExtra("metalRate", 0);
                }
                if (intent.hasExtra("unit")) {
                    unit = intent.getStringExtra("unit");
                }
                if (intent.hasExtra("ratePer")) {
                    ratePer = intent.getFloatExtra("ratePer", 0);
                }
            }
        }
    }

    /**
     * Shows the Up arrow. The app-name title set here is replaced by onCreate, and may be replaced
     * again by the server-supplied title in initWidgets.
     */
    private void initToolBar() {
        Toolbar tbToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(tbToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Binds the views, wires the listeners, and then configures every field from the nominee
     * entity in the plan data. Without that entity no field is required, the relationship row
     * keeps its layout visibility, and no suggestion adapters are attached.
     */
    private void initWidgets() {
        btnNext = binding.btnNext;
        spnrRelationship = binding.spnrRelationship;
        TextView tvDetailsText = binding.tvDetailsText;
        TextView tvAcknowledgement = binding.tvAcknowledgement;
        tietRelationship = binding.tietRelationship;
        tietRelation = binding.tietRelation;
        rbIndianNationality = binding.rbIndianNationality;
        rbOtherNationality = binding.rbOtherNationality;
        rlRelationship = binding.rlRelationship;
        rgNationality = binding.rgNationality;
        TextInputLayout tilNomineeName = binding.tilNomineeName;
        TextInputLayout tilSubscriberName = binding.tilSubscriberName;
        TextInputLayout tilRelationship = binding.tilRelationship;
        tilRelation = binding.tilRelation;
        sddNomineeName = binding.sddNomineeName;
        sddSubscriberName = binding.sddSubscriberName;

        tietRelation.setMaxWidth(currentActivity.getResources().getInteger(R.integer._25));
        btnNext.setOnClickListener(this);
        sddNomineeName.setOnClickListener(this);
        // The nominee field's focus listener is given index 0 and the subscriber's index 1. The
        // filter listeners in onClick use 0 for the subscriber and 1 for the nominee; the helper
        // classes decide what each index routes to.
        sddNomineeName.setOnFocusChangeListener(new GoldSIPNomineeFocusListener(this, 0));
        sddSubscriberName.setOnClickListener(this);
        sddSubscriberName.setOnFocusChangeListener(new GoldSIPNomineeFocusListener(this, 1));
        rlRelationship.setOnClickListener(this);
        tietRelationship.setOnClickListener(this);

        if (validateGoldSipPlanDataEntity != null && validateGoldSipPlanDataEntity.getNomineeDetailsEntity() != null) {
            NomineeDetailsEntity nomineeDetailsEntity = validateGoldSipPlanDataEntity.getNomineeDetailsEntity();

            if (nomineeDetailsEntity != null) {
                // The server flags are compared with exactly 1. Any other value makes the field
                // optional and selects the hint without the star.
                if (nomineeDetailsEntity.getRequiredName() == 1) {
                    requiredNomineeName = 1;
                    ScreenHelpers.setHintFromResource(
                            currentActivity,
                            R.string.nominee_name_star,
                            tilNomineeName);
                } else {
                    requiredNomineeName = 0;
                    ScreenHelpers.setHintFromResource(
                            currentActivity,
                            R.string.nominee_name,
                            tilNomineeName);
                }
                if (nomineeDetailsEntity.getRequiredSubscriber() == 1) {
                    requiredSubscriberName = 1;
                    ScreenHelpers.setHintFromResource(
                            currentActivity,
                            R.string.subscriber_name_star,
                            tilSubscriberName);
                } else {
                    requiredSubscriberName = 0;
                    ScreenHelpers.setHintFromResource(
                            currentActivity,
                            R.string.subscriber_name,
                            tilSubscriberName);
                }
                if (nomineeDetailsEntity.getRequiredRelationship() == 1) {
                    requiredRelationship = 1;
                    ScreenHelpers.setHintFromResource(
                            currentActivity,
                            R.string.relationship_star,
                            tilRelationship);
                } else {
                    requiredRelationship = 0;
                    ScreenHelpers.setHintFromResource(
                            currentActivity,
                            R.string.relationship,
                            tilRelationship);
                }
                if (!TextUtils.isEmpty(nomineeDetailsEntity.getNomineeName())) {
                    sddNomineeName.setText(nomineeDetailsEntity.getNomineeName());
                }
                if (!TextUtils.isEmpty(nomineeDetailsEntity.getSubscriberName())) {
                    sddSubscriberName.setText(nomineeDetailsEntity.getSubscriberName());
                }
                // The relationship row is shown only when the server supplies at least one
                // relationship. The hint of the free-text field comes from the server's caption
                // for the "other" relation.
                if (nomineeDetailsEntity.getAlNomineeRelationships() != null && !nomineeDetailsEntity.getAlNomineeRelationships().isEmpty()) {
                    rlRelationship.setVisibility(View.VISIBLE);
                    tilRelation.setHint(nomineeDetailsEntity.getOtherNomineeCaption());
                    spnrRelationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The chosen entity is read from the row view's tag, not from the
                            // adapter position. A null view or a null tag leaves the form
                            // unchanged.
                            if (view != null) {
                                NomineeRelationshipEntity entity = (NomineeRelationshipEntity) view.getTag();
                                if (entity != null) {
                                    GoldSIPNomineeDetailsActivity activity = GoldSIPNomineeDetailsActivity.this;
                                    // Mirrors the spinner choice into the read-only text field.
                                    // That field is what validation and the request read when the
                                    // choice is not "other".
                                    GoldSIPNomineeDetailsActivity.getRelationshipEditText(activity).setText(GoldSIPNomineeDetailsActivity.getRelationshipSpinner(activity).getSelectedItem().toString());
                                    // Picking an "other" entry shows the free-text field and
                                    // refills it with the saved other relation, or blanks it.
                                    // Switching away and back therefore discards anything the user
                                    // typed.
                                    if (entity.getIsOther() == 1) {
                                        GoldSIPNomineeDetailsActivity.getOtherRelationLayout(activity).setVisibility(View.VISIBLE);
                                        if (!TextUtils.isEmpty(nomineeDetailsEntity.getOtherNomineeRelation())) {
                                            GoldSIPNomineeDetailsActivity.getOtherRelationEditText(activity).setText(nomineeDetailsEntity.getOtherNomineeRelation());
                                        } else {
                                            GoldSIPNomineeDetailsActivity.getOtherRelationEditText(activity).setText("");
                                        }
                                        GoldSIPNomineeDetailsActivity.setNomineeIsOther(activity, 1);
                                    } else {
                                        GoldSIPNomineeDetailsActivity.setNomineeIsOther(activity, 0);
                                        GoldSIPNomineeDetailsActivity.getOtherRelationLayout(activity).setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Blank first entry so that no relationship is preselected
                    NomineeRelationshipEntity nomineeRelationshipEntity = new NomineeRelationshipEntity();
                    nomineeRelationshipEntity.setNomineeTitle("");
                    nomineeRelationshipEntity.setIsOther(0);
                    // The insert mutates the list held inside the plan data entity itself. Spinner
                    // positions, including the search loop below, count this blank entry as
                    // position 0.
                    nomineeDetailsEntity.getAlNomineeRelationships().add(0, nomineeRelationshipEntity);
                    NomineeArrayAdapter nomineeArrayAdapter = new NomineeArrayAdapter(currentActivity, nomineeDetailsEntity.getAlNomineeRelationships());
                    spnrRelationship.setAdapter(nomineeArrayAdapter);

                    // Example: a server list of Spouse and Other becomes blank, Spouse, Other. A
                    // saved relationship "Other" matches at i = 2, so position 2 is selected. The
                    // saved other relation is restored, with nomineeIsOther set to 1, only if that
                    // entry is flagged other and a saved relation exists. Titles are compared
                    // case-sensitively, and no match leaves the blank entry selected.
                    if (!TextUtils.isEmpty(nomineeDetailsEntity.getNomineeRelationship())) {
                        for (int i = 0; i < nomineeDetailsEntity.getAlNomineeRelationships().size(); i++) {
                            if (nomineeDetailsEntity.getAlNomineeRelationships().get(i).getNomineeTitle().equals(nomineeDetailsEntity.getNomineeRelationship())) {
                                spnrRelationship.setSelection(i);
                                tietRelationship.setText(spnrRelationship.getSelectedItem().toString());
                                if (nomineeDetailsEntity.getAlNomineeRelationships().get(i).getIsOther() == 1
                                        && !TextUtils.isEmpty(nomineeDetailsEntity.getOtherNomineeRelation())) {
                                    tietRelation.setText(nomineeDetailsEntity.getOtherNomineeRelation());
                                    nomineeIsOther = 1;
                                } else {
                                    nomineeIsOther = 0;
                                }
                                break;
                            }
                        }
                    } else {
                        // With no saved relationship, the mirror text is cleared half a second
                        // later. This comes after the spinner's first selection callback, which
                        // may already have copied the first entry's text into the field.
                        spnrRelationship.postDelayed(() -> resetRelationshipSpinner(), 500);
                    }
                } else {
                    rlRelationship.setVisibility(View.GONE);
                }
                // The saved nationality is matched case-insensitively against the Indian radio
                // button's label, and any other non-empty value checks the other button. An empty
                // value leaves both buttons as the layout defines them.
                if (!TextUtils.isEmpty(nomineeDetailsEntity.getNomineeNationality())) {
                    if (nomineeDetailsEntity.getNomineeNationality().equalsIgnoreCase(rbIndianNationality.getText().toString())) {
                        rbIndianNationality.setChecked(true);
                    } else {
                        rbOtherNationality.setChecked(true);
                    }
                }
                if (!TextUtils.isEmpty(nomineeDetailsEntity.getNomineeDetailsTitle())) {
                    setTitle(nomineeDetailsEntity.getNomineeDetailsTitle());
                }
                if (!TextUtils.isEmpty(nomineeDetailsEntity.getNomineeDetailsText())) {
                    tvDetailsText.setVisibility(View.VISIBLE);
                    tvDetailsText.setText(nomineeDetailsEntity.getNomineeDetailsText());
                } else {
                    tvDetailsText.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(nomineeDetailsEntity.getNomineeAcknowledgement())) {
                    tvAcknowledgement.setVisibility(View.VISIBLE);
                    tvAcknowledgement.setText(nomineeDetailsEntity.getNomineeAcknowledgement());
                } else {
                    tvAcknowledgement.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(nomineeDetailsEntity.getBtnNomineeDetailsNextCaption())) {
                    btnNext.setVisibility(View.VISIBLE);
                    btnNext.setText(nomineeDetailsEntity.getBtnNomineeDetailsNextCaption());
                } else {
                    btnNext.setVisibility(View.GONE);
                }
                // alNominees keeps the list reference so onClick can tell whether there is
                // anything to show. With no suggestions, the dropdown drawables are disabled, any
                // open list is dismissed, and alNominees stays the empty list from its
                // initializer.
                if (nomineeDetailsEntity.getAlNomineeNameSuggestions() != null && !nomineeDetailsEntity.getAlNomineeNameSuggestions().isEmpty()) {
                    alNominees = nomineeDetailsEntity.getAlNomineeNameSuggestions();
                    nomineeSuggestionArrayAdapter = new SuggestionArrayAdapter(currentActivity, nomineeDetailsEntity.getAlNomineeNameSuggestions());
                    sddNomineeName.setAdapter(nomineeSuggestionArrayAdapter);
                } else {
                    sddNomineeName.enableDrawables(false);
                    sddNomineeName.dismissDropDown();
                }
                // The subscriber field is editable only when enableSubscriber is 1. A disabled
                // field still holds any prefilled name, which validation and the request both use.
                if (nomineeDetailsEntity.getEnableSubscriber() == 1) {
                    sddSubscriberName.setEnabled(true);
                    if (nomineeDetailsEntity.getAlSubscriberNameSuggestions() != null && !nomineeDetailsEntity.getAlSubscriberNameSuggestions().isEmpty()) {
                        alSubscribers = nomineeDetailsEntity.getAlSubscriberNameSuggestions();
                        subscriberSuggestionArrayAdapter = new SuggestionArrayAdapter(currentActivity, nomineeDetailsEntity.getAlSubscriberNameSuggestions());
                        sddSubscriberName.setAdapter(subscriberSuggestionArrayAdapter);
                    } else {
                        sddSubscriberName.enableDrawables(false);
                        sddSubscriberName.dismissDropDown();
                    }
                } else {
                    sddSubscriberName.enableDrawables(false);
                    sddSubscriberName.dismissDropDown();
                    sddSubscriberName.setEnabled(false);
                }
            }
        }
    }

    /**
     * Checks run in the order subscriber, nominee, relationship, and stop at the first failure,
     * focusing or opening that control. Only after every check passes are the trimmed texts copied
     * into the string fields. A blank optional field leaves its string at the value from an
     * earlier successful run, or null.
     */
    private boolean isValidated() {
        if (requiredSubscriberName == 1) {
            if (TextUtils.isEmpty(sddSubscriberName.getText().toString().trim())) {
                sddSubscriberName.setError(currentActivity.getResources().getString(R.string.msg_enter_subscriber_name));
                sddSubscriberName.requestFocus();
                return false;
            }
        }
        if (requiredNomineeName == 1) {
            if (TextUtils.isEmpty(sddNomineeName.getText().toString().trim())) {
                sddNomineeName.setError(currentActivity.getResources().getString(R.string.msg_enter_nominee_name));
                sddNomineeName.requestFocus();
                return false;
            }
        }
        // For a required relationship with an "other" entry chosen, only the free-text field is
        // checked. Otherwise the mirror text must be non-blank; if it is blank, a toast is shown
        // and the spinner is opened so the user can pick at once.
        if (requiredRelationship == 1) {
            if (nomineeIsOther == 1) {
                if (ScreenHelpers.isBlank(tietRelation)) {
                    ScreenHelpers.setErrorFromResource(
                            currentActivity,
                            R.string.msg_nominee_relation,
                            tietRelation);
                    tietRelation.requestFocus();
                    return false;
                }
            } else {
                if (ScreenHelpers.isBlank(tietRelationship)) {
                    ScreenHelpers.showShortToast(
                            currentActivity,
                            R.string.msg_select_nominee_relationship, currentActivity);
                    spnrRelationship.performClick();
                    return false;
                }
            }
        }
        if (nomineeIsOther == 1) {
            if (!ScreenHelpers.isBlank(tietRelation)) {
                strNomineeRelationship = ScreenHelpers.trimmedText(tietRelation);
            }
        } else {
            if (!ScreenHelpers.isBlank(tietRelationship)) {
                strNomineeRelationship = ScreenHelpers.trimmedText(tietRelationship);
            }
        }
        if (!TextUtils.isEmpty(sddNomineeName.getText().toString().trim())) {
            strNomineeName = sddNomineeName.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(sddSubscriberName.getText().toString().trim())) {
            strSubscriberName = sddSubscriberName.getText().toString().trim();
        }
        // When neither radio button is checked, getCheckedRadioButtonId returns -1, so the
        // other-nationality label is taken.
        if (rgNationality.getCheckedRadioButtonId() == rbIndianNationality.getId()) {
            strNomineeNationality = rbIndianNationality.getText().toString().trim();
        } else {
            strNomineeNationality = rbOtherNationality.getText().toString().trim();
        }
        return true;
    }

    /**
     * Both lists start empty and are replaced in initWidgets, in the same branch that creates the
     * matching adapter. A non-empty list therefore means the adapter exists, which is the
     * condition onClick relies on before filtering.
     */
    private ArrayList<String> alSubscribers = new ArrayList<>(), alNominees = new ArrayList<>();
    private SuggestionArrayAdapter nomineeSuggestionArrayAdapter, subscriberSuggestionArrayAdapter;

    /**
     * Gaining focus simulates a click, which makes onClick filter with an empty string and list
     * every suggestion. Losing focus does nothing.
     */
    private void onNomineeFocusChanged(@androidx.annotation.NonNull View view, boolean hasFocus) {
        if (hasFocus) {
            sddNomineeName.performClick();
        }
    }

    private void onSubscriberFocusChanged(@androidx.annotation.NonNull View view, boolean hasFocus) {
        if (hasFocus) {
            sddSubscriberName.performClick();
        }
    }

    /**
     * Clears the relationship mirror text. setSelected only changes the view's selected state and
     * leaves the chosen spinner item as it was. Any exception is printed and swallowed because
     * this runs from a delayed post.
     */
    private void resetRelationshipSpinner() {
        try {
            spnrRelationship.setSelected(true);
            tietRelationship.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position argument is not used; this shows the dropdown with whatever the adapter
     * currently holds.
     */
    private void showSubscriberDropDown(int position) {
        sddSubscriberName.showDropDown();
    }

    private void showNomineeDropDown(int position) {
        sddNomineeName.showDropDown();
    }

    /**
     * Parses leniently, so loosely formed JSON still maps onto the generic code-and-message
     * entity. Code "200" moves on to the next screen. Any other code goes first to the inherited
     * handleServerResponseCode, and the server message is shown in a warning dialog only when that
     * returns false. A response without a code does nothing further.
     */
    private void onUpdateResponse(String url, String responseString) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(responseString));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + responseString);
            EmptyResponseEntity emptyResponseEntity = gson.fromJson(jsonReader, EmptyResponseEntity.class);
            if (emptyResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(emptyResponseEntity.getCode())) {
                        if (emptyResponseEntity.getCode().equalsIgnoreCase("200")) {
                            dismissLoadingDialog();
                            proceedToBillingDetails();
                        } else {
                            if (handleServerResponseCode(emptyResponseEntity.getCode(), emptyResponseEntity.getMessage())) {
                                dismissLoadingDialog();

                            } else {
                                if (!TextUtils.isEmpty(emptyResponseEntity.getMessage())) {
                                    UDF.showWarningSweetDialog(emptyResponseEntity.getMessage(), currentActivity);
                                }
                            }
                        }
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Resends using the strings captured by the last successful validation, without validating
     * again.
     */
    private void onUpdateConfirmed(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        updateNomineeDetails();
    }

    /**
     * A no-connection error shows the no-internet dialog with a callback object built around this
     * activity. All other errors go to the inherited handleError. A null error only dismisses the
     * loading dialog.
     */
    private void onUpdateError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity,
                            new GoldSIPNomineeCallback(this));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the subscriber name into the billing details of the plan data so the next screen
     * receives it. It then forwards every received extra plus the validated form fields, applying
     * the same investment-type rule as getIntentData. Nothing happens when no plan data came in.
     */
    private void proceedToBillingDetails() {
        if (validateGoldSipPlanDataEntity != null) {
            validateGoldSipPlanDataEntity.getBillingDetailsEntity().setName(strSubscriberName);
            Intent intent = new Intent(currentActivity, GoldSIPPaymentSummaryActivity.class);
            intent.putExtra("installmentAmount", installmentAmount);
            intent.putExtra("strEmail", strEmail);
            intent.putExtra("planId", planId);
            intent.putExtra("durationId", durationId);
            intent.putExtra("investmentType", investmentType);
            intent.putExtra("validateGoldSipPlanDataEntity", validateGoldSipPlanDataEntity);
            intent.putExtra("strSubscriberName", strSubscriberName);
            intent.putExtra("strNomineeName", strNomineeName);
            intent.putExtra("strNomineeRelationship", strNomineeRelationship);
            intent.putExtra("nomineeIsOther", nomineeIsOther);
            intent.putExtra("strNomineeNationality", strNomineeNationality);
            if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT) {
                intent.putExtra("totalPaymentAmount", totalPaymentAmount);
                intent.putExtra("specialDiscount", specialDiscount);
                intent.putExtra("buyJewelleryAmount", buyJewelleryAmount);
            } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD || investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
                intent.putExtra("weight", weight);
                intent.putExtra("metalRate", metalRate);
                intent.putExtra("unit", unit);
                intent.putExtra("ratePer", ratePer);
            }
            UDF.moveToOtherActivity(currentActivity, intent, btnNext, "transitionGoldSIPPaymentSummary");
        }
    }

    /**
     * Shows the loading dialog before queueing; the response or error handler dismisses it.
     * Responses go to an ApiResponseListener built with this activity, the URL and the code 11.
     * Errors go to a GoldSIPNomineeCallback.
     */
    private void updateNomineeDetails() {
        showLoadingDialogOnUi();
        final String url = URLs.updateNomineeDetails;
        // All sends share one request queue, created on first use.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(currentActivity);//Creating a Request Queue
        }
        RequestQueue queue = requestQueue;

        //Initializing our request using volley library
        final HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST,
                url, new ApiResponseListener(this, url,
                11), new GoldSIPNomineeCallback(this)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley dispatches the request, not when it is created, so
                // it carries the field values current at send time. An empty string falls back to
                // the default body.
                String strData = getParameterToUpdateNomineeDetails();
                if (!TextUtils.isEmpty(strData)) {
                    UDF.printLog("RequestBody", strData);
                    return strData.getBytes();
                }
                return super.getBody();
            }
        };

        //Adding request to the queue
        queue.add(stringRequest);
    }

    @NonNull
    private String getParameterToUpdateNomineeDetails() {
        // Starts from the shared parameters UDF supplies and adds the five nominee keys.
        // org.json's put removes a key whose value is null, so an optional name never set is left
        // out rather than sent as null.
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("subscriber_name", strSubscriberName);
            jsonObject.put("nominee_name", strNomineeName);
            jsonObject.put("nominee_relationship", strNomineeRelationship);
            jsonObject.put("nominee_is_other", nomineeIsOther);
            jsonObject.put("nominee_nationality", strNomineeNationality);
        } catch (JSONException e) {
            // A JSONException becomes an unchecked exception, which would surface from getBody
            // during dispatch.
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    @Override
    public void onClick(@androidx.annotation.NonNull View view) {
        // Next sends only after validation succeeds, since the request body is built from the
        // strings that isValidated fills in.
        if (view == btnNext) {
            if (isValidated()) {
                updateNomineeDetails();
            }
        } else if (view == rlRelationship || view == tietRelationship) {
            spnrRelationship.performClick();
        } else if (view == sddSubscriberName && alSubscribers != null && !alSubscribers.isEmpty()) {
            try {
                subscriberSuggestionArrayAdapter.getFilter().filter("", new GoldSIPNomineeFilterListener(this, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view == sddNomineeName && alNominees != null && !alNominees.isEmpty()) {
            try {
                nomineeSuggestionArrayAdapter.getFilter().filter("", new GoldSIPNomineeFilterListener(this, 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldSipNomineeDetailsBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        setContentView(view);
        currentActivity = this;
        MyApplication.setCurrentActivity(this);
        goldSIPNomineeDetailsActivity = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initToolBar();
        setTitle(currentActivity.getResources().getString(R.string.nominee_details));
        getIntentData(getIntent());
        initWidgets();
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers and drops it, so the next send after re-creation builds a
        // new one.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        if (goldSIPNomineeDetailsActivity == this) {
            goldSIPNomineeDetailsActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Always reports the item as handled. Only the Up button triggers the inherited
        // backPressed.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }

        return true;
    }

    /**
     * These static bridges let objects outside the class, and the anonymous spinner listener,
     * reach private fields and methods. Each takes the target activity explicitly instead of
     * relying on getInstance.
     */
    public static void setNomineeIsOther(GoldSIPNomineeDetailsActivity activity, int nomineeIsOther) {
        activity.nomineeIsOther = nomineeIsOther;
    }

    public static AppCompatSpinner getRelationshipSpinner(GoldSIPNomineeDetailsActivity activity) {
        return activity.spnrRelationship;
    }

    public static TextInputEditText getRelationshipEditText(GoldSIPNomineeDetailsActivity activity) {
        return activity.tietRelationship;
    }

    public static TextInputLayout getOtherRelationLayout(GoldSIPNomineeDetailsActivity activity) {
        return activity.tilRelation;
    }

    public static TextInputEditText getOtherRelationEditText(GoldSIPNomineeDetailsActivity activity) {
        return activity.tietRelation;
    }

    public static String getUpdateNomineeParameters(GoldSIPNomineeDetailsActivity activity) {
        return activity.getParameterToUpdateNomineeDetails();
    }

    public static void onNomineeFocusChanged(GoldSIPNomineeDetailsActivity activity, @androidx.annotation.NonNull View view, boolean hasFocus) {
        activity.onNomineeFocusChanged(view, hasFocus);
    }

    public static void showNomineeDropDown(GoldSIPNomineeDetailsActivity activity, int position) {
        activity.showNomineeDropDown(position);
    }

    public static void onUpdateError(GoldSIPNomineeDetailsActivity activity, VolleyError error) {
        activity.onUpdateError(error);
    }

    public static void onSubscriberFocusChanged(GoldSIPNomineeDetailsActivity activity, @androidx.annotation.NonNull View view, boolean hasFocus) {
        activity.onSubscriberFocusChanged(view, hasFocus);
    }

    public static void onUpdateConfirmed(GoldSIPNomineeDetailsActivity activity, SweetAlertDialog sweetAlertDialog) {
        activity.onUpdateConfirmed(sweetAlertDialog);
    }

    public static void showSubscriberDropDown(GoldSIPNomineeDetailsActivity activity, int position) {
        activity.showSubscriberDropDown(position);
    }

    public static void resetRelationshipSpinner(GoldSIPNomineeDetailsActivity activity) {
        activity.resetRelationshipSpinner();
    }

    public static void onUpdateResponse(GoldSIPNomineeDetailsActivity goldSIPNomineeDetailsActivity, String url, String response) {
        goldSIPNomineeDetailsActivity.onUpdateResponse(url, response);
    }

    /**
     * Returns null before the first onCreate and after the live instance is destroyed.
     */
    public static GoldSIPNomineeDetailsActivity getInstance() {
        return goldSIPNomineeDetailsActivity;
    }
}
