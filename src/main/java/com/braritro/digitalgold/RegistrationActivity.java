/*
 * Collects and submits a customer's profile (name, email, mobile number, nearest branch and an
 * optional reference code), then hands control to the dashboard. onCreate reads the landing extras
 * and calls initWidgets, which prefills and configures the fields from the first cached customer
 * record. Tapping OK runs validated, which copies the field values into the str* fields and
 * selectedBranchId; createProfile then POSTs them, so validation must run first. onProfileResponse
 * and onProfileRequestError handle the reply, can re-enter createProfile as a retry, and end in
 * moveToRegistrationSuccessActivity, which forwards the landing extras unchanged.
 */
package com.braritro.digitalgold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityRegistrationBinding;
import com.braritro.digitalgold.entities.BranchEntity;
import com.braritro.digitalgold.entities.CustomerEntity;
import com.braritro.digitalgold.entities.VerifyOTPResponseEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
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

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends CommonBaseActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate and cleared when that instance is destroyed. It is null until the first
     * onCreate.
     */
    private static RegistrationActivity registrationActivity;
    /**
     * Alias of this, set in onCreate, used wherever a context or resources are needed.
     */
    private CommonBaseActivity activity;
    private ActivityRegistrationBinding binding;
    private TextInputEditText tietName, tietEmail, tietBranch;
    private TextView tvMobileNoTitle, tvOk, tvSkip;
    private TextInputLayout tilEmail, tilBranch;
    private ET tvCountryCode, etMobileNumber, etReferenceCode;
    private View viewCountryCode;
    /**
     * Flags copied from the cached customer record in initWidgets. Only the value 1 switches on
     * the matching mandatory check in validated; any other value leaves that field optional.
     */
    private int requiredMobileNumber = 0;
    private int requiredEmail = 0;
    private int requiredBranch = 0;
    /**
     * Branches offered by BranchSelectionActivity. It is replaced in initWidgets by the cached
     * customer's list, and tapping the branch field does nothing while it is empty.
     */
    private ArrayList<BranchEntity> alBranch = new ArrayList<>();
    private String selectNearestBranchText;
    /**
     * Id sent as branch_id. It stays 0 until a branch is matched, auto-selected or picked, and
     * validated treats any value of 0 or less as no branch chosen.
     */
    private long selectedBranchId;
    private String strName, strEmail, strMobile, strReferenceCode;
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED. A result changes the selection only when it is
     * RESULT_OK and carries a branch with a positive id and a non-empty location; a cancelled or
     * incomplete result leaves the previous choice in place.
     */
    private final ActivityResultLauncher<Intent> branchSelectionActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() == RESULT_OK && data != null
                        && data.hasExtra("selectedBranchEntity")) {
                    BranchEntity selectedBranchEntity = data.getParcelableExtra("selectedBranchEntity");
                    if (selectedBranchEntity != null
                            && selectedBranchEntity.getBranchId() > 0
                            && !TextUtils.isEmpty(selectedBranchEntity.getBranchLocation())) {
                        selectedBranchId = selectedBranchEntity.getBranchId();
                        tietBranch.setText(selectedBranchEntity.getBranchLocation());
                    }
                }
            });
    /**
     * Landing details taken from the launching intent and passed on untouched to the dashboard
     * after registration or skip.
     */
    private String strLanding;
    private long catalogueId;
    private long bannerId;
    private long productId;
    private long myDigiGoldSipId;
    private int selectedTab = 0;
    private String strSearchQuery;
    /**
     * Static so one Volley queue serves every attempt, including retries. It is built on the
     * application context, so the queue never holds a reference to a particular activity instance.
     */
    private static RequestQueue profileRequestQueue;

    public static RegistrationActivity getInstance() {
        return registrationActivity;
    }

    @Override
    public void onDestroy() {
        // The check ensures that destroying an older instance does not clear the reference to a
        // newer one that has already run onCreate.
        if (registrationActivity == this) {
            registrationActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Left empty, so this screen adds no back-press handling of its own.
     */
    @Override
    public void backPressed() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        // Published for getInstance before the widgets are set up.
        registrationActivity = this;
        MyApplication.setCurrentActivity(this);
        // Any exception from locking the orientation is printed and ignored, so screen setup
        // always continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Runs after initToolBar, so this profile title replaces the app_name title that
        // initToolBar sets.
        setTitle(activity.getResources().getString(R.string.profile));
        getIntentData(getIntent());
        initWidgets();
    }

    /**
     * Each field is overwritten only when its key is present. An absent key keeps the default (0,
     * or null for the strings), and that default is later forwarded to the dashboard as is.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("strLanding"))
                strLanding = intent.getStringExtra("strLanding");
            if (intent.hasExtra("catalogueId"))
                catalogueId = intent.getLongExtra("catalogueId", 0);
            if (intent.hasExtra("bannerId"))
                bannerId = intent.getLongExtra("bannerId", 0);
            if (intent.hasExtra("productId"))
                productId = intent.getLongExtra("productId", 0);
            if (intent.hasExtra("myDigiGoldSipId"))
                myDigiGoldSipId = intent.getLongExtra("myDigiGoldSipId", 0);
            if (intent.hasExtra("selectedTab"))
                selectedTab = intent.getIntExtra("selectedTab", 0);
            if (intent.hasExtra("strSearchQuery"))
                strSearchQuery = intent.getStringExtra("strSearchQuery");
        }
    }

    private void initToolBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            // The up arrow is hidden, so the toolbar offers no way back from this screen.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {
        tietName = binding.tietName;
        tietEmail = binding.tietEmail;
        tietBranch = binding.tietBranch;
        tilEmail = binding.tilEmail;
        tvMobileNoTitle = binding.tvMobileNoTitle;
        tvCountryCode = binding.tvCountryCode;
        viewCountryCode = binding.viewCountryCode;
        etMobileNumber = binding.etMobileNumber;
        etReferenceCode = binding.etReferenceCode;
        tilBranch = binding.tilBranch;
        tvOk = binding.tvOk;
        tvSkip = binding.tvSkip;
        // The reference code field gets its minimum width from the otp_length resource and its
        // maximum length from contact_number_length, the same length limit used for the mobile
        // number.
        etReferenceCode.setMinWidth(activity.getResources().getInteger(R.integer.otp_length));

        etReferenceCode.setMaxLength(activity.getResources().getInteger(R.integer.contact_number_length));
        tvOk.setOnClickListener(this);
        tvSkip.setOnClickListener(this);
        etMobileNumber.setMaxLength(activity.getResources().getInteger(R.integer.contact_number_length));

        // A referrer saved in preferences prefills the reference code.
        // moveToRegistrationSuccessActivity clears this preference once the user leaves the
        // screen.
        strReferenceCode = ApplicationPreferences.getValue("referrer", "", activity);
        if (!TextUtils.isEmpty(strReferenceCode))
            etReferenceCode.setValue(strReferenceCode);

        ArrayList<CustomerEntity> alCustomer = ApplicationPreferences.getCustomerData("customer_data", activity);
        // Only the first cached customer record is used. Without one, every field keeps its layout
        // defaults, all required flags stay 0 and the branch field gets no click handler.
        if (alCustomer != null && alCustomer.size() > 0) {
            CustomerEntity customerEntity = alCustomer.get(0);
            if (customerEntity != null) {
                selectNearestBranchText = customerEntity.getSelectNearestBranchText();

                // Enabled fields use the toolbar title colour for both hint and text. Disabled
                // fields use a separate hint colour and text colour, so locked fields look muted.
                ColorStateList hintEnabledToolbarTitleTextColor = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.toolbar_title_text_color));
                int colorTextEnabledToolbarTitleTextColor = ContextCompat.getColor(
                        activity, R.color.toolbar_title_text_color);

                ColorStateList hintEnabledAppBottomTabBackground = ColorStateList.valueOf(
                        ContextCompat.getColor(activity, R.color.permission_popup_text));
                int colorTextEnabledAppBottomTabBackground = ContextCompat.getColor(
                        activity, R.color.side_menu_divider);

                // The cached email is shown even when editing is disabled, and validated still
                // reads it from the field.
                if (!TextUtils.isEmpty(customerEntity.getEmail()))
                    tietEmail.setText(customerEntity.getEmail());
                if (customerEntity.getEnableEmail() == 1) {
                    tietEmail.setEnabled(true);
                    setHintAndTextColor(tilEmail, tietEmail,
                            hintEnabledToolbarTitleTextColor, colorTextEnabledToolbarTitleTextColor);
                } else {
                    tietEmail.setEnabled(false);
                    setHintAndTextColor(tilEmail, tietEmail,
                            hintEnabledAppBottomTabBackground, colorTextEnabledAppBottomTabBackground);
                }
                // The country code, title and divider are recoloured together with the number
                // field, so the whole mobile row looks enabled or disabled as one unit.
                if (customerEntity.getEnableMobileNumber() == 1) {
                    etMobileNumber.setEnabled(true);
                    tvCountryCode.setTextColor(colorTextEnabledToolbarTitleTextColor);
                    etMobileNumber.setTextColor(colorTextEnabledToolbarTitleTextColor);
                    tvMobileNoTitle.setTextColor(colorTextEnabledToolbarTitleTextColor);
                    viewCountryCode.setBackgroundColor(colorTextEnabledToolbarTitleTextColor);
                } else {
                    etMobileNumber.setEnabled(false);
                    tvCountryCode.setTextColor(colorTextEnabledAppBottomTabBackground);
                    etMobileNumber.setTextColor(colorTextEnabledAppBottomTabBackground);
                    tvMobileNoTitle.setTextColor(colorTextEnabledAppBottomTabBackground);
                    viewCountryCode.setBackgroundColor(colorTextEnabledAppBottomTabBackground);
                }
                if (!TextUtils.isEmpty(customerEntity.getMobileNumber()))
                    etMobileNumber.setText(customerEntity.getMobileNumber());

                // Without a country code, both the code view and its divider are hidden.
                if (!TextUtils.isEmpty(customerEntity.getCountryCode())) {
                    tvCountryCode.setText(customerEntity.getCountryCode());
                    tvCountryCode.setVisibility(View.VISIBLE);
                    viewCountryCode.setVisibility(View.VISIBLE);
                } else {
                    tvCountryCode.setVisibility(View.GONE);
                    viewCountryCode.setVisibility(View.GONE);
                }

                requiredMobileNumber = customerEntity.getRequiredMobileNumber();
                requiredEmail = customerEntity.getRequiredEmail();
                if (requiredEmail == 1) {
                    tilEmail.setHint(activity.getResources().getString(R.string.email_star));
                } else {
                    tilEmail.setHint(activity.getResources().getString(R.string.email));
                }
                if (requiredMobileNumber == 1) {
                    tvMobileNoTitle.setText(activity.getResources().getString(R.string.mobile_number_star));
                } else {
                    tvMobileNoTitle.setText(activity.getResources().getString(R.string.mobile_number));
                }
                requiredBranch = customerEntity.getRequiredBranch();
                // Any value other than 1 is stored as 0, so later checks only ever see 0 or 1.
                if (requiredBranch == 1) {
                    requiredBranch = 1;
                    tilBranch.setHint(activity.getResources().getString(R.string.branch_star));
                } else {
                    requiredBranch = 0;
                    tilBranch.setHint(activity.getResources().getString(R.string.branch));
                }
                if (customerEntity.getEnableBranch() == 1) {
                    tietBranch.setEnabled(true);
                    tietBranch.setClickable(true);
                    setHintAndTextColor(tilBranch, tietBranch,
                            hintEnabledToolbarTitleTextColor, colorTextEnabledToolbarTitleTextColor);
                    // The trailing arrow appears only while the branch field can be opened.
                    tietBranch.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(activity,
                                    R.drawable.ic_arrow_right_24dp),
                            null);
                } else {
                    tietBranch.setEnabled(false);
                    tietBranch.setClickable(false);
                    setHintAndTextColor(tilBranch, tietBranch,
                            hintEnabledAppBottomTabBackground, colorTextEnabledAppBottomTabBackground);
                    tietBranch.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            null,
                            null);
                }

                // Resets the selection and list before the cached branches are read, so nothing
                // from an earlier call carries over.
                selectedBranchId = 0;
                alBranch = new ArrayList<>();
                if (customerEntity.getAlBranches() != null && customerEntity.getAlBranches().size() > 0) {
                    tietBranch.setOnClickListener(this);
                    // Giving the field focus, for example by keyboard navigation, also opens the
                    // branch picker, so focus and tap behave the same.
                    tietBranch.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus)
                            tietBranch.performClick();
                    });
                    tilBranch.setVisibility(View.VISIBLE);
                    alBranch = customerEntity.getAlBranches();
                    // A positive cached branch id is saved under branch_id and then searched for
                    // in the list. If no entry matches, the field stays empty and selectedBranchId
                    // stays 0. If several entries share the id, the last one wins.
                    if (customerEntity.getBranchId() > 0) {
                        ApplicationPreferences.setLongValue("branch_id"
                                , customerEntity.getBranchId(), activity);
                        for (BranchEntity branchEntity : alBranch) {
                            if (branchEntity.getBranchId() == customerEntity.getBranchId()) {
                                selectedBranchId = branchEntity.getBranchId();
                                tietBranch.setText(branchEntity.getBranchLocation());
                            }
                        }
                    }
                    // A single available branch is selected automatically and locked
                    if (alBranch.size() == 1) {
                        // Example: the list holds one branch with id 7 and a non-empty location,
                        // and the customer has no matching branch. selectedBranchId becomes 7, its
                        // location is shown, and the field is disabled without an arrow, so the
                        // user cannot change it. A branch already matched above is left as it is.
                        if (selectedBranchId <= 0) {
                            if (alBranch.get(0).getBranchId() > 0
                                    && !TextUtils.isEmpty(alBranch.get(0).getBranchLocation())) {
                                selectedBranchId = alBranch.get(0).getBranchId();
                                tietBranch.setText(alBranch.get(0).getBranchLocation());
                                tietBranch.setEnabled(false);
                                tietBranch.setClickable(false);
                                setHintAndTextColor(tilBranch, tietBranch,
                                        hintEnabledAppBottomTabBackground, colorTextEnabledAppBottomTabBackground);
                                tietBranch.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                        null,
                                        null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the hint colour on the layout and the text colour on the input, so the two stay paired
     * wherever a field is enabled or disabled.
     */
    private void setHintAndTextColor(@NonNull TextInputLayout textInputLayout,
                                     @NonNull TextInputEditText textInputEditText,
                                     ColorStateList textColorHintEnabled, int textColorEnabled) {
        textInputLayout.setDefaultHintTextColor(textColorHintEnabled);
        textInputEditText.setTextColor(textColorEnabled);
    }

    /**
     * Checks fields in order: name, email, mobile, branch, then reference code. The first failure
     * shows an error or dialog, focuses the field where possible and returns false, and the later
     * fields keep their previous str* values. Each value is trimmed before it is stored, and the
     * stored values are what getParametersToRegistration sends.
     */
    private boolean validated() {
        if (tietName != null) {
            if (TextUtils.isEmpty(tietName.getText().toString().trim())) {
                tietName.setError(activity.getResources().getString(R.string.msg_name_to_proceed));
                tietName.requestFocus();
                return false;
            } else {
                strName = tietName.getText().toString().trim();
            }
        } else {
            return false;
        }

        if (tietEmail != null) {
            // A required email must be non-blank and pass UDF.emailValidation. An optional email
            // is checked only when something was typed, so a blank optional email is accepted and
            // sent as an empty string.
            if (requiredEmail == 1) {
                if (TextUtils.isEmpty(tietEmail.getText().toString().trim())) {
                    tietEmail.setError(activity.getResources().getString(R.string.msg_email_blank));
                    tietEmail.requestFocus();
                    return false;
                } else if (!UDF.emailValidation(tietEmail.getText().toString().toString().trim())) {
                    tietEmail.setError(activity.getResources().getString(R.string.val_msg_email));
                    tietEmail.requestFocus();
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(tietEmail.getText().toString().trim())) {
                    if (!UDF.emailValidation(tietEmail.getText().toString().toString().trim())) {
                        tietEmail.setError(activity.getResources().getString(R.string.val_msg_email));
                        tietEmail.requestFocus();
                        return false;
                    }
                }
            }
            strEmail = tietEmail.getText().toString().trim();
        } else {
            return false;
        }

        // A required number must not be blank. Any non-blank number, required or not, goes through
        // UDF.mobileNoValidationNSetErrorMsg with the configured min and max digit counts, and a
        // non-empty returned message counts as invalid.
        if (requiredMobileNumber == 1) {
            if (TextUtils.isEmpty(etMobileNumber.getText().toString().trim())) {
                etMobileNumber.setError(activity.getResources().getString(R.string.msg_mobile_number_blank));
                etMobileNumber.requestFocus();
                return false;
            } else if (!TextUtils.isEmpty(etMobileNumber.getValue().trim())) {
                String errorMsg = UDF.mobileNoValidationNSetErrorMsg(
                        activity, etMobileNumber, Tags.Constants.MOBILE_NUMBER_MIN_DIGITS
                        , Tags.Constants.MOBILE_NUMBER_MAX_DIGITS);
                if (!TextUtils.isEmpty(errorMsg)) {
                    etMobileNumber.requestFocus();
                    return false;
                }
            }
            strMobile = etMobileNumber.getValue();
        } else {
            if (!TextUtils.isEmpty(etMobileNumber.getValue().trim())) {
                String errorMsg = UDF.mobileNoValidationNSetErrorMsg(
                        activity, etMobileNumber, Tags.Constants.MOBILE_NUMBER_MIN_DIGITS
                        , Tags.Constants.MOBILE_NUMBER_MAX_DIGITS);
                if (!TextUtils.isEmpty(errorMsg)) {
                    etMobileNumber.requestFocus();
                    return false;
                }
            }
            strMobile = etMobileNumber.getValue();
        }

        if (requiredBranch == 1) {
            // The branch check applies only while the branch layout is visible, so a required
            // branch cannot block submission when the picker is hidden.
            if (tilBranch.getVisibility() == View.VISIBLE && selectedBranchId <= 0) {
                UDF.showWarningSweetDialog(activity.getResources().getString(R.string.please_select_a_branch_to_proceed), activity);
                return false;
            }
        }

        if (etReferenceCode != null) {
            // An empty reference code is allowed. A non-empty one must be 4 to 15 characters long:
            // for example, "AB1" (3) fails the minimum check and a 16-character code fails the
            // maximum check.
            if (!TextUtils.isEmpty(etReferenceCode.getValue().toString().trim())) {
                if (etReferenceCode.getValue().length() < 4) {
                    etReferenceCode.setError(activity.getResources().getString(R.string.msg_min_refrence_code_length));
                    etReferenceCode.requestFocus();
                    return false;
                } else if (etReferenceCode.getValue().length() > 15) {
                    etReferenceCode.setError(activity.getResources().getString(R.string.msg_max_refrence_code_length));
                    etReferenceCode.requestFocus();
                    return false;
                }
            }
            if (etReferenceCode != null)
                strReferenceCode = etReferenceCode.getValue().trim();
        }
        return true;
    }

    /**
     * Returns the field itself rather than a copy, so callers see the same list that the picker
     * uses.
     */
    public ArrayList<BranchEntity> getAlBranch() {
        return alBranch;
    }

    @Override
    public void onClick(View view) {
        // OK submits only after validation. Skip finishes a running dashboard first; because
        // finish() makes isFinishing() return true, moveToRegistrationSuccessActivity then starts
        // a fresh dashboard with the landing extras.
        if (view == tvOk) {
            if (validated()) {
                createProfile();
            }
        } else if (view == tvSkip) {
            if (DashBoardActivity.getInstance() != null && !DashBoardActivity.getInstance().isFinishing()) {
                DashBoardActivity.getInstance().finish();
            }
            moveToRegistrationSuccessActivity();
        } else if (view == tietBranch) {
            // The current selection and the nearest-branch text go to the picker so it can mark
            // the existing choice.
            if (alBranch != null && alBranch.size() > 0) {
                Intent intent = new Intent(activity, BranchSelectionActivity.class);
                intent.putExtra("selectedBranchId", selectedBranchId);
                intent.putExtra("selectNearestBranchText", selectNearestBranchText);
                branchSelectionActivityResultLauncher.launch(intent);
            }
        }
    }

    /**
     * A single Volley queue is created on first use and reused. Both the no-internet retry and the 655 retry
     * call back into this method.
     */
    private void createProfile() {
        // The loading dialog shown here is dismissed by whichever response or error handler runs
        // next.
        showLoadingDialogOnUi();
        String url = URLs.registerCustomerProfile;
        if (profileRequestQueue == null)
            profileRequestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        RequestQueue requestQueue = profileRequestQueue;
        HeaderStringRequest myReq = new HeaderStringRequest(Request.Method.POST,
                url,
                response -> onProfileResponse(url, response),
                error -> onProfileRequestError(error)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String oParameters = getParametersToRegistration();
                if (!TextUtils.isEmpty(oParameters)) {
                    UDF.printLog("RequestBody", ":" + oParameters);
                    return oParameters.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(myReq);
    }

    @NonNull
    private String getParametersToRegistration() {
        // Starts from the shared parameters built by UDF.commonParametersForJson and adds the five
        // profile fields. A JSONException is only printed, so whatever was added before the
        // failure is still sent. branch_id is 0 when no branch was chosen.
        JSONObject jsonObject = UDF.commonParametersForJson(activity, true, true);
        try {
            jsonObject.put("full_name", strName);
            jsonObject.put("ref_code", strReferenceCode);
            jsonObject.put("email", strEmail);
            jsonObject.put("mobile_number", strMobile);
            jsonObject.put("branch_id", selectedBranchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Parses the reply leniently into VerifyOTPResponseEntity. Code 200 with data sets the
     * first-visit flag, caches the returned customer as a one-item list, and moves on, after a
     * success dialog if there is a message. Other codes go first to the base class's
     * handleServerResponseCode, then to the 655 retry, and otherwise a warning appears and the
     * reference code field is cleared. Parse errors show a toast.
     */
    private void onProfileResponse(String urlName, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", urlName + ":" + response);
            VerifyOTPResponseEntity otpResponseEntity =
                    gson.fromJson(reader, VerifyOTPResponseEntity.class);
            if (otpResponseEntity != null) {
                if (!TextUtils.isEmpty(otpResponseEntity.getCode())) {
                    if (otpResponseEntity.getCode().equalsIgnoreCase("200")
                            && otpResponseEntity.getData() != null) {
                        ApplicationPreferences.setBooleanValue(
                                "first_visit_customer", true, activity);
                        CustomerEntity customerEntity = otpResponseEntity.getData();
                        if (customerEntity != null) {
                            ArrayList<CustomerEntity> alData = new ArrayList<>();
                            alData.add(customerEntity);
                            ApplicationPreferences.setCustomerData(
                                    "customer_data", alData, activity);
                        }
                        if (!TextUtils.isEmpty(otpResponseEntity.getMessage())) {
                            UDF.showSuccessSweetDialog(otpResponseEntity.getMessage(),
                                    activity, sweetAlertDialog -> {
                                        sweetAlertDialog.dismiss();
                                        moveToRegistrationSuccessActivity();
                                    }, false);
                        } else {
                            moveToRegistrationSuccessActivity();
                        }
                    } else if (handleServerResponseCode(otpResponseEntity.getCode(),
                            otpResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else if (otpResponseEntity.getCode().equalsIgnoreCase("655")) {
                        String message =
                                activity.getString(R.string.msg_reference_code_not_found);
                        if (!TextUtils.isEmpty(otpResponseEntity.getMessage())) {
                            message = otpResponseEntity.getMessage();
                        }

                        UDF.showWarningSweetDialog(activity.getResources().getString(R.string.profile),
                                message, activity, sweetAlertDialog -> {
                                    etReferenceCode.setValue("");
                                    strReferenceCode = "";
                                    createProfile();
                                    sweetAlertDialog.dismiss();
                                }, sweetAlertDialog -> sweetAlertDialog.dismiss());
                    } else {
                        etReferenceCode.setValue("");
                        if (!TextUtils.isEmpty(otpResponseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(otpResponseEntity.getMessage(), activity);
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(otpResponseEntity.getMessage())) {
                        UDF.showWarningSweetDialog(otpResponseEntity.getMessage(), activity);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            UDF.showToast(activity, "Exception : " + exception.getMessage());
        } finally {
            {
                // The finally block dismisses the loading dialog after every path, including while
                // a success or warning dialog is still open.
                dismissLoadingDialog();
            }
        }
    }

    /**
     * A NoConnectionError offers a dialog whose action resubmits through createProfile. Every
     * other error goes to the base class's handleError. A null error only dismisses the loading
     * dialog.
     */
    private void onProfileRequestError(VolleyError error) {
        dismissLoadingDialog();

        if (error != null) {
            error.printStackTrace();
            if (error instanceof NoConnectionError) {
                UDF.showNetworkErrorSweetDialog(activity.getResources()
                                .getString(R.string.msg_no_internet), activity,
                        sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            createProfile();
                        });
            } else {
                handleError(error);
            }
        }
    }

    /**
     * Clears the stored referrer so it will not prefill the next registration. If a dashboard is
     * alive and not finishing, the landing extras are delivered to it through
     * onOtpVerificationDone. Otherwise a new dashboard is started in a cleared task with the same
     * extras. Either way this activity finishes.
     */
    private void moveToRegistrationSuccessActivity() {
        UDF.removeUnNecessaryActivities();
        dismissLoadingDialog();
        ApplicationPreferences.setValue("referrer", null, activity);
        if (DashBoardActivity.getInstance() != null && !DashBoardActivity.getInstance().isFinishing()) {
            Intent intent = new Intent();
            intent.putExtra("strLanding", strLanding);
            intent.putExtra("selectedTab", selectedTab);
            intent.putExtra("catalogueId", catalogueId);
            intent.putExtra("bannerId", bannerId);
            intent.putExtra("productId", productId);
            intent.putExtra("myDigiGoldSipId", myDigiGoldSipId);
            intent.putExtra("strSearchQuery", strSearchQuery);
            DashBoardActivity.getInstance().onOtpVerificationDone(intent);
        } else {
            try {
                Intent intent = new Intent(activity, DashBoardActivity.class);
                intent.putExtra("strLanding", strLanding);
                intent.putExtra("selectedTab", selectedTab);
                intent.putExtra("catalogueId", catalogueId);
                intent.putExtra("bannerId", bannerId);
                intent.putExtra("productId", productId);
                intent.putExtra("myDigiGoldSipId", myDigiGoldSipId);
                intent.putExtra("strSearchQuery", strSearchQuery);
                // NEW_TASK together with CLEAR_TASK removes every earlier activity in the task, so
                // the new dashboard becomes its root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                UDF.moveToOtherActivity(activity, intent, tvOk,
                        "transitionDashBoardActivity");
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }
}
