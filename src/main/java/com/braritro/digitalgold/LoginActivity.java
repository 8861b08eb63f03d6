/*
 * Runs the one-time-password sign-in screen. It validates a mobile number and/or email and posts
 * them to the send-OTP endpoint through a shared Volley queue. The same form then switches into
 * OTP entry, with a resend countdown, and posts the code to the verify endpoint. The login type
 * stored in preferences picks the layout; type 3 first fetches a country list, and the chosen
 * country reshapes the fields. An OTP can also arrive through the SMS Retriever broadcast, which
 * fills the field and submits it. On success the customer data and token go to preferences and the
 * user moves to registration or the dashboard with the landing extras from the launching intent;
 * outside live builds a hidden panel switches server environment and app key.
 */
package com.braritro.digitalgold;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.adapter.CountryArrayAdapter;
import com.braritro.digitalgold.adapter.StateArrayAdapter;
import com.braritro.digitalgold.controls.ETClear;
import com.braritro.digitalgold.controls.SearchableDropDown;
import com.braritro.digitalgold.databinding.ActivityLoginBinding;
import com.braritro.digitalgold.entities.CountryEntity;
import com.braritro.digitalgold.entities.CustomerEntity;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.braritro.digitalgold.entities.GetCountryListResponseEntity;
import com.braritro.digitalgold.entities.VerifyOTPResponseEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.SMSReceiver;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own click events and the SMSReceiver OTP callbacks. The loading dialog, server-code
 * handling and error handling used below are inherited helpers, since this class does not define
 * them.
 */
public class LoginActivity extends CommonBaseActivity implements View.OnClickListener, SMSReceiver.OTPReceiveListener {

    /**
     * Most recently created instance, returned by getInstance and used by onOTPReceived to check
     * whether the screen is finishing. onDestroy clears it only while it still points at that same
     * instance, so destroying an older screen does not erase a newer one.
     */
    private static LoginActivity loginActivity;
    private CommonBaseActivity activity;
    private ActivityLoginBinding binding;
    private ETClear etOTP, etMobileNumber, etEmailAddress;
    private TextView btnLogin, tvSkip, tvResendOtp, tvResendOtpTimer, tvCountryCode;
    private LinearLayout llResendOtp, llSelectCountry, llAppKey, llMobileNumber, llEmailAddress;
    private SearchableDropDown sddCountry;
    private CountDownTimer timer;
    /**
     * Holds the countdown length in milliseconds, not minutes. otpInput sets it to 30000 or 60000
     * just before initTimer reads it.
     */
    private long remainingMinutes;
    /**
     * Set while a verify request is pending. It blocks a second submit from the button, the
     * keyboard or the SMS callback. The response handler's finally block and the error handler
     * clear it.
     */
    private boolean isVerifyOTPInProcess = false;
    /**
     * strOTP is captured at submit time and read later by the verify request body. strLanding and
     * strSearchQuery come from the launching intent and are forwarded after login.
     */
    private String strOTP, strLanding, strSearchQuery;
    private long catalogueId, bannerId, productId, myDigiGoldSipId, defaultCountryId;
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * noOfTry counts resends since the last fresh send; sendOtp resets it to 0. loginVia is read
     * from preferences once in initWidgets and sent with every request.
     */
    private int noOfTry = 0, loginVia;
    private ArrayList<String> alUrl = new ArrayList<>();
    private ArrayList<String> alAppKey = new ArrayList<>();
    private Button btnChangeMobileNumber, btnChangeEmailAddress;
    // below field is used for demo app URL
    private SearchableDropDown sddUrlSelection, sddAppKeySelection;
    private Button btnCancel, btnSubmit;
    private StateArrayAdapter environmentArrayAdapter, environmentArrayAdapter1;
    private CountryArrayAdapter countryArrayAdapter;
    private ArrayList<CountryEntity> alCountry = new ArrayList<>();
    /**
     * The country whose rules currently shape the form: its code prefix, the mobile length limit,
     * and whether email is shown. It stays null unless the country list loads.
     */
    private CountryEntity selectedCountry;
    private int selectedTab = 0;
    @Nullable
    private SMSReceiver smsReceiver;
    /**
     * Static, so every instance of this screen reuses one queue instead of creating a new one per
     * request.
     */
    private static RequestQueue sharedRequestQueue;

    public static LoginActivity getInstance() {
        return loginActivity;
    }

    /**
     * Created lazily with the application context, not the activity, so the queue does not hold a
     * destroyed screen alive through the static field.
     */
    private RequestQueue getRequestQueue() {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;
        loginActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initToolBar sets the app name as title, and the next line immediately replaces it with
        // the login title.
        initToolBar();
        setTitle(activity.getResources().getString(R.string.login));
        initWidgets();
        getIntentData(getIntent());
        startSMSListener();
    }

    @Override
    public void backPressed() {
        if (llAppKey != null && llAppKey.getVisibility() == View.VISIBLE) {
            llAppKey.setVisibility(View.GONE);
        } else {
            if (doubleBackToExitPressedOnce || !activity.isTaskRoot()) {
                activity.finish();
            } else {
                this.doubleBackToExitPressedOnce = true;
                UDF.showToast(activity, activity.getResources().getString(R.string.msg_press_again_to_exit));

                // Clears the flag after 2000 ms, so two presses further apart than that only show
                // the toast again.
                new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        }
    }

    private void initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Binds views, wires listeners, applies length limits and picks the layout from the stored
     * login type. The environment panel is set up only in non-live builds.
     */
    private void initWidgets() {
        etMobileNumber = binding.etMobileNumber;
        etOTP = binding.etOTP;
        tvResendOtp = binding.tvResendOtp;
        btnLogin = binding.btnLogin;
        tvSkip = binding.tvSkip;

        btnChangeMobileNumber = binding.btnChangeMobileNumber;
        tvResendOtpTimer = binding.tvResendOtpTimer;
        llResendOtp = binding.llResendOtp;
        llSelectCountry = binding.llSelectCountry;
        sddCountry = binding.sddCountry;
        llEmailAddress = binding.llEmailAddress;
        llMobileNumber = binding.llMobileNumber;
        etEmailAddress = binding.etEmailAddress;
        btnChangeEmailAddress = binding.btnChangeEmailAddress;
        tvCountryCode = binding.tvCountryCode;

        sddCountry.setOnClickListener(this);
        sddCountry.setOnFocusChangeListener((view, b) -> handleCountryFocus(view, b));

        tvResendOtp.setOnClickListener(this);
        btnChangeMobileNumber.setOnClickListener(this);
        btnChangeEmailAddress.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        tvSkip.setOnClickListener(this);

        // Starting limits only. manageCountrySelection replaces the mobile limit once a country is
        // chosen.
        etMobileNumber.setMaxLength(activity.getResources().getInteger(R.integer.mobile_number_length));

        etEmailAddress.setMaxLength(activity.getResources().getInteger(R.integer._100));

        etOTP.setMaxLength(activity.getResources().getInteger(R.integer.otp_length));

        etEmailAddress.setOnEditorActionListener((textView, id, keyEvent) -> handleEmailEditorAction(textView, id, keyEvent));
        etMobileNumber.setOnEditorActionListener((textView, id, keyEvent) -> handleMobileEditorAction(textView, id, keyEvent));
        etOTP.setOnEditorActionListener((textView, id, keyEvent) -> handleOtpEditorAction(textView, id, keyEvent));

        loginVia = ApplicationPreferences.getIntValue("login_via", activity);
        // Value 3 shows nothing yet: getCountryList loads countries, and mapNDisplayCountryData
        // then reveals either the country picker or a plain mobile field. Value 2 shows both email
        // and mobile; any other value shows mobile only.
        if (loginVia == 3) {
            // it is for both
            getCountryList();
        } else if (loginVia == 2) {
            // its for email
            llSelectCountry.setVisibility(View.GONE);
            llEmailAddress.setVisibility(View.VISIBLE);
            llMobileNumber.setVisibility(View.VISIBLE);
        } else {
            // it is for mobile only
            llSelectCountry.setVisibility(View.GONE);
            llEmailAddress.setVisibility(View.GONE);
            llMobileNumber.setVisibility(View.VISIBLE);
        }

        // A stored value of 1 hides the skip link; any other value, including the 0 default passed
        // here, shows it.
        if (ApplicationPreferences.getIntValue("hide_skip_button_on_login", 0, activity) == 1) {
            tvSkip.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.VISIBLE);
        }
        
        // below code is for demo app
        if (!MyApplication.isLive()) {
            View tvClientName = binding.tvClientName;

            llAppKey = binding.llAppKey;
            sddUrlSelection = binding.sddUrlSelection;
            sddAppKeySelection = binding.sddAppKeySelection;
            btnCancel = binding.btnCancel;
            btnSubmit = binding.btnSubmit;

            btnCancel.setOnClickListener(this);
            btnSubmit.setOnClickListener(this);

            sddUrlSelection.setOnClickListener(this);
            sddUrlSelection.setOnFocusChangeListener((view, b) -> handleUrlFocusChange(view, b));

            sddAppKeySelection.setOnClickListener(this);
            sddAppKeySelection.setOnFocusChangeListener((view, b) -> handleAppKeyFocusChange(view, b));

            alUrl = new ArrayList<>();
            alUrl.add("LOCAL");
            alUrl.add("PRODUCTION");
            alUrl.add("BETA");
            alUrl.add("DEV1");
            alUrl.add("DEV2");
            alUrl.add("DEV2_NEW");
            alUrl.add("DEV3");
            alUrl.add("DEV4");
            alUrl.add("DEV4ERP");
            alUrl.add("DEV4BRANCH");
            alUrl.add("DIGIGOLD_ERP");
            alUrl.add("ORNATE_SUPPORT");
            alUrl.add("DIGIGOLD_ORNATE_STD_DEV");
            alUrl.add("DEV1_LOCAL");

            alAppKey = new ArrayList<>();
            alAppKey.add("mobile");
            alAppKey.add("qa_production");
            alAppKey.add("ornate_jewellers");
            alAppKey.add("beta_business_type_1");
            alAppKey.add("beta_business_type_2");
            alAppKey.add("beta_business_type_3");
            alAppKey.add("beta_business_type_4");
            alAppKey.add("business_type_1");
            alAppKey.add("business_type_2");
            alAppKey.add("business_type_3");
            alAppKey.add("business_type_4");
            alAppKey.add("tanishq");
            alAppKey.add("decentralize");
            alAppKey.add("erp_ornate");
            alAppKey.add("branch_working");
            alAppKey.add("ornate_support");
            alAppKey.add("erp_ornate_qa");
            alAppKey.add("cp_jewell");
            alAppKey.add("ornate_support_2");
            alAppKey.add("ornate_standard_dev");
            alAppKey.add("erp_ornate_dev");
            alAppKey.add("erp_ornate_qa_2");
            alAppKey.add("digigold_ornate_biz_3");
            alAppKey.add("digigold_ornate_biz_4");
            alAppKey.add("ornate_standard_qa");
            alAppKey.add("cp_jewell_3");
            alAppKey.add("digigold_ornate_standard_qa_2");

            // The environment panel has no visible entry point; a long press on the client name
            // opens it.
            tvClientName.setOnLongClickListener(view -> showAppKeyLayout(view));

            environmentArrayAdapter = new StateArrayAdapter(activity, alUrl);
            sddUrlSelection.setAdapter(environmentArrayAdapter);

            environmentArrayAdapter1 = new StateArrayAdapter(activity, alAppKey);
            sddAppKeySelection.setAdapter(environmentArrayAdapter1);

            // Pre-fills both selectors with the environment and app key currently in use.
            sddUrlSelection.setText(URLs.getUrlType());
            sddAppKeySelection.setText(URLs.appKey);
        }
    }

    /**
     * Returns false, so the long press is not marked consumed and other long-click handling can
     * still run.
     */
    private boolean showAppKeyLayout(View view) {
        llAppKey.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public void onClick(View v) {
        // Resend re-validates the form, then sends with is_resend 1. With noOfTry at 1 (first
        // resend) the link stays usable and otpInput starts a 60 s timer. At 2 it is disabled at
        // once and stays disabled, so one send allows at most two resends.
        if (v == tvResendOtp) {
            if (isValidated()) {
                noOfTry++;
                if (noOfTry > 1) {
                    tvResendOtp.setEnabled(false);
                    tvResendOtp.setTextColor(ContextCompat.getColor(activity, R.color.hint_editText));
                }
                callUserLogin(1);
            }
        } else if (v == btnLogin) {
            // One button serves both stages, and its label decides the action. While it reads the
            // send-OTP text it requests a code; after otpInput relabels it to login, it verifies
            // the entered code.
            if (btnLogin.getText().toString().equalsIgnoreCase(activity.getResources().getString(R.string.send_otp))) {
                sendOtp();
            } else {
                submitOtpNProceed();
            }
        } else if (v == tvSkip) {
            UDF.moveToCustomerDashboard(activity);
        } else if (v == btnChangeMobileNumber) {
            // Returns to the send stage: hides the OTP field and resend row, restores the send
            // label and re-enables the number for editing.
            etOTP.setVisibility(View.INVISIBLE);
            llResendOtp.setVisibility(View.GONE);
            btnLogin.setText(activity.getResources().getString(R.string.send_otp));
            btnChangeMobileNumber.setVisibility(View.GONE);
            etMobileNumber.setEnabled(true);
        } else if (v == btnChangeEmailAddress) {
            etOTP.setVisibility(View.INVISIBLE);
            llResendOtp.setVisibility(View.GONE);
            btnLogin.setText(activity.getResources().getString(R.string.send_otp));
            btnChangeEmailAddress.setVisibility(View.GONE);
            etEmailAddress.setEnabled(true);
        } else if (v == sddUrlSelection) {
            if (alUrl != null && !alUrl.isEmpty()) {
                try {
                    // Filtering with an empty string restores the full list. The dropdown opens
                    // only in the filter callback, after filtering has finished, so it never shows
                    // a stale subset.
                    environmentArrayAdapter.getFilter().filter("", count -> showUrlDropDownNow(count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (v == sddAppKeySelection) {
            if (alAppKey != null && !alAppKey.isEmpty()) {
                try {
                    environmentArrayAdapter1.getFilter().filter("", count -> showAppKeyDropDownNow(count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (v == btnCancel) {
            llAppKey.setVisibility(View.GONE);
        } else if (v == btnSubmit) {
            // Both an environment and an app key must be chosen before anything is changed.
            if (sddUrlSelection != null && TextUtils.isEmpty(sddUrlSelection.getValue())) {
                UDF.showToast(activity, activity.getResources().getString(R.string.please_select_url_type));
            } else if (sddAppKeySelection != null && TextUtils.isEmpty(sddAppKeySelection.getValue())) {
                UDF.showToast(activity, activity.getResources().getString(R.string.please_selection_app_key));
            } else {
                // Preferences are cleared first, so the environment and app key written next
                // survive. first_launch is set so the restarted app behaves as on a first run.
                UDF.clearPreferences(activity);
                ApplicationPreferences.setBooleanValue("first_launch", true, activity);
                URLs.setApplicationURLs(sddUrlSelection.getValue());

                ApplicationPreferences.setValue("environment_url", sddUrlSelection.getValue(), activity);
                ApplicationPreferences.setValue("environment_app_key", sddAppKeySelection.getValue(), activity);
                URLs.appKey = sddAppKeySelection.getValue();

                Intent intent = new Intent(activity, SplashActivity.class);
                // NEW_TASK with CLEAR_TASK drops every existing screen, so the splash screen
                // starts a fresh stack against the new URLs.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        } else if (v == sddCountry) {
            // Opens the full country list, but only after the list has loaded and the adapter
            // exists.
            if (alCountry != null && !alCountry.isEmpty()) {
                try {
                    countryArrayAdapter.getFilter().filter("", count -> showCountryDropDownNow(count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies optional landing extras into fields; missing extras keep their current values.
     * checkNProceedBasedOnLanding and moveToRegistration forward all of them unchanged.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("strLanding")) {
                strLanding = intent.getStringExtra("strLanding");
                // A landing target means the user was sent here to finish an action, so skipping
                // past login is not offered.
                tvSkip.setVisibility(View.GONE);
            }
            if (intent.hasExtra("catalogueId")) {
                catalogueId = intent.getLongExtra("catalogueId", 0);
            }
            if (intent.hasExtra("bannerId")) {
                bannerId = intent.getLongExtra("bannerId", 0);
            }
            if (intent.hasExtra("productId")) {
                productId = intent.getLongExtra("productId", 0);
            }
            if (intent.hasExtra("myDigiGoldSipId")) {
                myDigiGoldSipId = intent.getLongExtra("myDigiGoldSipId", 0);
            }
            if (intent.hasExtra("selectedTab")) {
                selectedTab = intent.getIntExtra("selectedTab", 0);
            }
            if (intent.hasExtra("strSearchQuery")) {
                strSearchQuery = intent.getStringExtra("strSearchQuery");
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is applied only when it carries is_from_notification and no info message is
        // showing; otherwise the earlier landing extras stay.
        if (!isInfoMessageActive() && intent != null && intent.hasExtra("is_from_notification")) {
            getIntentData(intent);
        }
    }

    /**
     * Checks run in a fixed order: country, then email, then mobile. The first failure sets an
     * error or toast and returns false. Sections that are not visible are skipped.
     */
    private boolean isValidated() {
        if (llSelectCountry.getVisibility() == View.VISIBLE) {
            // Fails only when a country is selected and the dropdown text no longer matches its
            // name, ignoring case, for example after the user edits the text. Opening the dropdown
            // again prompts a fresh choice.
            if (selectedCountry != null && !selectedCountry.getCountryName().equalsIgnoreCase(sddCountry.getValue())) {
                UDF.showToast(activity, activity.getResources().getString(R.string.please_select_a_country));
                sddCountry.performClick();
                return false;
            }
        }

        if (llEmailAddress.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(etEmailAddress.getValue().trim())) {
                etEmailAddress.setError(activity.getResources().getString(R.string.msg_email_blank));
                etEmailAddress.requestFocus();
                return false;
            } else if (!UDF.emailValidation(etEmailAddress.getValue().trim())) {
                etEmailAddress.setError(activity.getResources().getString(R.string.val_msg_email));
                etEmailAddress.requestFocus();
                return false;
            }
        }
        if (llMobileNumber.getVisibility() == View.VISIBLE) {
            // A true result from the empty check lets validation go on to the format check. False
            // rejects the number right away.
            if (etMobileNumber.validateNullEmpty(getString(R.string.val_msg_mobile_no))) {
                String msg = "";
                // Countries other than +91 use the min and max digit constants. +91, or no
                // selected country, uses the default rule. The number is valid when the returned
                // message is empty.
                if (selectedCountry != null && !selectedCountry.getCountryCode().equalsIgnoreCase("+91")) {
                    msg = UDF.mobileNoValidationNSetErrorMsg(activity, etMobileNumber, Tags.Constants.MOBILE_NUMBER_MIN_DIGITS, Tags.Constants.MOBILE_NUMBER_MAX_DIGITS);
                } else {
                    msg = UDF.mobileNoValidationNSetErrorMsg(activity, etMobileNumber);
                }
                return TextUtils.isEmpty(msg);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * A fresh send resets the resend counter, so the first code after a send always gets the 30 s
     * timer.
     */
    private void sendOtp() {
        if (isValidated()) {
            noOfTry = 0;
            callUserLogin(0);
        }
    }

    /**
     * Any running countdown is cancelled first, so two timers never update the same label.
     */
    private void initTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        tvResendOtpTimer.setVisibility(View.VISIBLE);
        tvResendOtp.setEnabled(false);
        tvResendOtp.setTextColor(ContextCompat.getColor(activity, R.color.hint_editText));

        // Counts down remainingMinutes in 1 s ticks and shows the time as m:ss.
        timer = new CountDownTimer(remainingMinutes, 1000) {
            public void onTick(long millisUntilFinished) {
                try {
                    // For example, the first tick of a 60000 ms timer gives 60 seconds, so 1
                    // minute with 0 left, shown as "1:00". A tick at 25400 ms gives 25 seconds,
                    // shown as "00:25".
                    long seconds = millisUntilFinished / 1000;
                    String strTimer = "";
                    if (seconds >= 60) {
                        int minutes = (int) (seconds / 60);
                        seconds -= minutes * 60;

                        strTimer = minutes + ":" + String.format(Locale.ENGLISH, "%02d", seconds);
                    } else {
                        strTimer = "00:" + String.format(Locale.ENGLISH, "%02d", seconds);
                    }

                    tvResendOtpTimer.setText(strTimer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // When the countdown ends, the timer label is hidden and the resend link is enabled
            // and recoloured.
            public void onFinish() {
                try {
                    timer.cancel();
                    timer = null;
                    tvResendOtpTimer.setVisibility(View.INVISIBLE);

                    tvResendOtp.setEnabled(true);
                    tvResendOtp.setTextColor(ContextCompat.getColor(activity, R.color.toolbar_title_text_color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Moves the form into the OTP stage. It locks both identity fields, shows the OTP field and
     * resend row, and relabels the button so the next tap verifies.
     */
    private void otpInput() {
        btnChangeMobileNumber.setVisibility(View.VISIBLE);
        btnChangeEmailAddress.setVisibility(View.VISIBLE);
        etMobileNumber.setEnabled(false);
        etEmailAddress.setEnabled(false);

        etOTP.setVisibility(View.VISIBLE);
        etOTP.requestFocus();

        llResendOtp.setVisibility(View.VISIBLE);

        btnLogin.setText(activity.getResources().getString(R.string.login));

        // Countdown length depends on the resend count: 0 gives 30000 ms, 1 gives 60000 ms. Any
        // higher count starts no timer and keeps resend disabled.
        if (noOfTry == 0) {
            remainingMinutes = 30000;
            initTimer();
        } else if (noOfTry == 1) {
            remainingMinutes = 60000;
            initTimer();
        } else {
            tvResendOtp.setEnabled(false);
            tvResendOtp.setTextColor(ContextCompat.getColor(activity, R.color.hint_editText));
        }
    }

    /**
     * isResend is 0 for a fresh send and 1 for a resend. The value goes into the body, and a
     * no-connection retry reuses it.
     */
    private void callUserLogin(int isResend) {
        showLoadingDialogOnUi();

        String url = URLs.sendLoginOtp;

        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> {
            handleLoginResponse(url, response);
        }, error -> handleLoginError(isResend, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String strRequestBody = getParametersCallUserLogin(isResend);
                if (!TextUtils.isEmpty(strRequestBody)) {
                    return strRequestBody.getBytes(StandardCharsets.UTF_8);
                } else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(stringRequest);
    }

    @NonNull
    private String getParametersCallUserLogin(int isResend) {
        // Starts from the shared common parameters and adds only the identities whose sections are
        // visible. When the login type shows both sections, both email and mobile are sent.
        JSONObject parameters = UDF.commonParametersForJson(activity, false, true);
        try {
            if (llEmailAddress.getVisibility() == View.VISIBLE) {
                parameters.put("email_address", etEmailAddress.getValue());
            }
            if (llMobileNumber.getVisibility() == View.VISIBLE) {
                parameters.put("mobile_number", etMobileNumber.getValue());
            }
            if (selectedCountry != null) {
                parameters.put("country_id", selectedCountry.getCountryId());
            }
            parameters.put("login_via", loginVia);
            parameters.put("is_resend", isResend);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parameters.toString();
    }

    private void handleLoginResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient parsing lets Gson accept slightly malformed JSON from the server instead of
            // throwing.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            EmptyResponseEntity responseEntity = gson.fromJson(reader, EmptyResponseEntity.class);
            // A null response or an empty code shows nothing; the finally block only closes the
            // dialog.
            if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getCode())) {
                // Code "200" means the OTP was sent. The server message is shown as a toast and
                // the form switches to OTP entry.
                if (responseEntity.getCode().equalsIgnoreCase("200")) {
                    if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                        UDF.showToast(activity, responseEntity.getMessage());
                    }
                    dismissLoadingDialog();
                    otpInput();
                } else {
                    // The inherited handler gets the first chance at any other code. When it does
                    // not handle the code, the server message is shown as a warning dialog.
                    if (!handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                        if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(responseEntity.getMessage(), activity);
                        }
                    } else {
                        dismissLoadingDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    private void handleLoginError(int isResend, VolleyError error) {
        dismissLoadingDialog();
        if (error != null) {
            error.printStackTrace();
            // With no connection, the dialog's confirm action repeats the same request with the
            // same resend flag. Other Volley errors go to the inherited handler.
            if (error instanceof NoConnectionError) {
                UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity,
                        sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            callUserLogin(isResend);
                        }
                );
            } else {
                handleError(error);
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        unregisterSmsRegister();
        if (loginActivity == this) {
            loginActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Sets the in-process flag itself as well, because the no-connection retry calls this method
     * directly without going through submitOtpNProceed.
     */
    private void callVerifyOTP() {
        isVerifyOTPInProcess = true;
        showLoadingDialogOnUi();

        String url = URLs.verifyLoginOtp;

        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> {
            handleVerifyOtpResponse(url,response);
        }, error -> {
            handleVerifyOtpError(error);
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String strRequestBody = getParametersCallVerifyOTP();
                if (!TextUtils.isEmpty(strRequestBody)) {
                    return strRequestBody.getBytes(StandardCharsets.UTF_8);
                } else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(stringRequest);
    }

    @NonNull
    private String getParametersCallVerifyOTP() {
        // Sends email when the email section is visible and mobile otherwise, never both, together
        // with the OTP captured at submit.
        JSONObject parameters = UDF.commonParametersForJson(activity, false, true);
        try {
            if (llEmailAddress.getVisibility() == View.VISIBLE) {
                parameters.put("email_address", etEmailAddress.getValue());
            } else {
                parameters.put("mobile_number", etMobileNumber.getValue());
            }
            if (selectedCountry != null) {
                parameters.put("country_id", selectedCountry.getCountryId());
            }
            parameters.put("login_via", loginVia);
            parameters.put("otp", strOTP);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parameters.toString();
    }

    /**
     * On code "200" with customer data and a non-empty token, it stores the session and customer
     * fields, marks the user logged in, and routes by the first-time flag. Missing data or an
     * empty token saves nothing and leaves the user on this screen.
     */
    private void handleVerifyOtpResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            VerifyOTPResponseEntity responseEntity = gson.fromJson(reader, VerifyOTPResponseEntity.class);
            if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getCode())) {
                if (responseEntity.getCode().equalsIgnoreCase("200")) {
                    if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                        UDF.showToast(activity, responseEntity.getMessage());
                    }
                    if (responseEntity.getData() != null) {
                        CustomerEntity customerEntity = responseEntity.getData();
                        if (customerEntity != null && !TextUtils.isEmpty(customerEntity.getToken())) {
                            ApplicationPreferences.setValue("token_from_server", customerEntity.getToken(), activity);
                            ApplicationPreferences.setLongValue("customer_id", customerEntity.getCustomerId(), activity);
                            ApplicationPreferences.setValue("mobile_number", customerEntity.getMobileNumber(), activity);
                            ApplicationPreferences.setValue("freedeem_url_for_international", customerEntity.getFreedeemUrlForInternational(), activity);
                            ApplicationPreferences.setLongValue("branch_id", customerEntity.getBranchId(), activity);
                            ArrayList<CustomerEntity> alCustomer = new ArrayList<>();
                            alCustomer.add(customerEntity);
                            ApplicationPreferences.setCustomerData("customer_data", alCustomer, activity);
                            dismissLoadingDialog();

                            // appOpen is set to -1 after a successful login, alongside the isLogin
                            // flag.
                            ApplicationPreferences.setBooleanValue("isLogin", true, activity);

                            ApplicationPreferences.setIntValue("appOpen", -1, activity);

                            // An isFirstTime value of 1 sends the user to registration; any other
                            // value goes to the landing target or the dashboard.
                            if (customerEntity.getIsFirstTime() == 1) {
                                moveToRegistration();
                            } else {
                                checkNProceedBasedOnLanding();
                            }
                        }
                    }
                } else {
                    // A rejected code that the inherited handler does not claim clears the OTP
                    // field and refocuses it, so the user can type a new code straight away.
                    if (!handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                        if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                            etOTP.setValue("");
                            etOTP.requestFocus();
                            UDF.showErrorSweetDialog(responseEntity.getMessage(), activity);
                        }
                    } else {
                        dismissLoadingDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            // Clears the in-process flag on every outcome so the next submit can go through.
            dismissLoadingDialog();
            isVerifyOTPInProcess = false;
        }
    }

    private void handleVerifyOtpError(VolleyError error) {
        // The flag is cleared before anything else, so a no-connection retry or a later manual
        // submit is not blocked.
        isVerifyOTPInProcess = false;
        dismissLoadingDialog();
        if (error != null) {
            error.printStackTrace();
            if (error instanceof NoConnectionError) {
                UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity,
                        sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            callVerifyOTP();
                        }
                );
            } else {
                handleError(error);
            }
        }
    }

    /**
     * Does nothing until the OTP field is visible, that is, before a code has been requested.
     */
    private void submitOtpNProceed() {
        if (etOTP.getVisibility() == View.VISIBLE) {
            // Only a value of exactly 4 characters is submitted. Blank and shorter values get
            // their own error messages.
            if (!TextUtils.isEmpty(etOTP.getValue()) && etOTP.getValue().length() == 4) {
                strOTP = etOTP.getValue();
                // Skips the request while one is pending, so a double tap or an SMS arriving
                // mid-request sends only one verify call.
                if (!isVerifyOTPInProcess) {
                    isVerifyOTPInProcess = true;
                    callVerifyOTP();
                }
            } else {
                if (TextUtils.isEmpty(etOTP.getValue())) {
                    etOTP.setError(activity.getResources().getString(R.string.msg_otp_blank));
                } else if (etOTP.getValue().length() < 4) {
                    etOTP.setError(activity.getResources().getString(R.string.msg_otp_length));
                }
            }
        }
    }

    private void checkNProceedBasedOnLanding() {
        try {
            // If a live dashboard exists, the landing extras are handed to it directly and no new
            // screen starts. Otherwise a new dashboard starts in a cleared task with the same
            // extras.
            if (DashBoardActivity.getInstance() != null && !DashBoardActivity.getInstance().isFinishing()) {
                Intent intentData = new Intent();
                intentData.putExtra("strLanding", strLanding);
                intentData.putExtra("selectedTab", selectedTab);
                intentData.putExtra("catalogueId", catalogueId);
                intentData.putExtra("bannerId", bannerId);
                intentData.putExtra("productId", productId);
                intentData.putExtra("myDigiGoldSipId", myDigiGoldSipId);
                intentData.putExtra("strSearchQuery", strSearchQuery);
                DashBoardActivity.getInstance().onOtpVerificationDone(intentData);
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
                    // CLEAR_TASK removes this screen and anything beneath it, so back from the
                    // dashboard does not return to login.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    UDF.moveToOtherActivity(activity, intent, btnLogin, "transitionDashBoardActivity");
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Closes this screen in both branches once control has passed to the dashboard.
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the landing extras so registration can continue to the same target afterwards. This
     * screen is not finished here.
     */
    private void moveToRegistration() {
        Intent intent = new Intent(activity, RegistrationActivity.class);
        intent.putExtra("strLanding", strLanding);
        intent.putExtra("selectedTab", selectedTab);
        intent.putExtra("catalogueId", catalogueId);
        intent.putExtra("bannerId", bannerId);
        intent.putExtra("productId", productId);
        intent.putExtra("myDigiGoldSipId", myDigiGoldSipId);
        intent.putExtra("strSearchQuery", strSearchQuery);
        UDF.moveToOtherActivity(activity, intent, btnLogin, "transitionRegistration");
    }

    /**
     * The list is reset before the request. On any failure it stays empty, and
     * mapNDisplayCountryData then falls back to the plain mobile layout.
     */
    private void getCountryList() {
        showLoadingDialogOnUi();
        alCountry = new ArrayList<>();

        String url = URLs.getCountryList;

        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> {
            handleCountryListResponse(url,response);
        }, error -> {
            handleCountryListError(error);
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String strRequestBody = getParametersGetCountryList();
                if (!TextUtils.isEmpty(strRequestBody)) {
                    return strRequestBody.getBytes(StandardCharsets.UTF_8);
                } else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(stringRequest);
    }

    @NonNull
    private String getParametersGetCountryList() {
        JSONObject parameters = UDF.commonParametersForJson(activity, false, true);
        return parameters.toString();
    }

    private void handleCountryListResponse(String url,String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            GetCountryListResponseEntity responseEntity = gson.fromJson(reader, GetCountryListResponseEntity.class);
            if (responseEntity != null && !TextUtils.isEmpty(responseEntity.getCode())) {
                // Accepted only with code "200" and a non-empty country list. An empty list is
                // treated like a failure code.
                if (responseEntity.getCode().equalsIgnoreCase("200") && responseEntity.getData() != null && responseEntity.getData().getAlCountry() != null && !responseEntity.getData().getAlCountry().isEmpty()) {
                    alCountry = responseEntity.getData().getAlCountry();
                    defaultCountryId = responseEntity.getData().getDefaultCountyId();
                } else {
                    if (!handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                        if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(responseEntity.getMessage(), activity);
                        }
                    } else {
                        dismissLoadingDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            // Always rebuilds the country section, on success and on error, so the form never
            // stays with all sections hidden after a type 3 start.
            mapNDisplayCountryData();
            dismissLoadingDialog();
        }
    }

    /**
     * A no-connection retry fetches the whole list again. Other errors leave the list empty, and
     * the response handler is never reached.
     */
    private void handleCountryListError(VolleyError error) {
        dismissLoadingDialog();
        if (error != null) {
            error.printStackTrace();
            if (error instanceof NoConnectionError) {
                UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity,
                        sweetAlertDialog -> {
                            sweetAlertDialog.dismiss();
                            getCountryList();
                        }
                );
            } else {
                handleError(error);
            }
        }
    }

    /**
     * With countries, it shows the picker and preselects the country whose id equals the server's
     * default id. If no id matches, no country is preselected.
     */
    private void mapNDisplayCountryData() {
        if (alCountry != null && !alCountry.isEmpty()) {
            llSelectCountry.setVisibility(View.VISIBLE);
            countryArrayAdapter = new CountryArrayAdapter(activity, alCountry);
            sddCountry.setAdapter(countryArrayAdapter);

            llSelectCountry.setVisibility(View.VISIBLE);

            sddCountry.setOnItemClickListener((parent, view, position, id) -> handleCountrySelected(parent, view, position, id));

            for (CountryEntity countryEntity : alCountry) {
                if (countryEntity.getCountryId() == defaultCountryId) {
                    selectedCountry = countryEntity;
                    manageCountrySelection();
                    break;
                }
            }
        } else {
            // Without countries, the form falls back to a mobile-only layout with no picker.
            llMobileNumber.setVisibility(View.VISIBLE);
            llSelectCountry.setVisibility(View.GONE);
        }
    }

    /**
     * Focusing the country field opens the list, the same as tapping it.
     */
    private void handleCountryFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            sddCountry.performClick();
        }
    }

    /**
     * Email Enter or Done sends the OTP only when the mobile section is hidden; otherwise the
     * mobile number still has to be filled in. Returning false leaves the keyboard's default
     * handling in place.
     */
    private boolean handleEmailEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
            if (llMobileNumber.getVisibility() != View.VISIBLE) {
                sendOtp();
            }
        }
        return false;
    }

    private boolean handleMobileEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE) {
            sendOtp();
        }
        return false;
    }

    private boolean handleOtpEditorAction(TextView v, int actionId, KeyEvent event) {
        // Unlike the other two handlers, this one does not require ACTION_DOWN, so any Enter key
        // event counts. The in-process flag in submitOtpNProceed keeps a pending request from
        // being sent twice.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
            submitOtpNProceed();
        }
        return false;
    }

    private void handleUrlFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            sddUrlSelection.performClick();
        }
    }

    private void handleAppKeyFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            sddAppKeySelection.performClick();
        }
    }

    /**
     * The chosen country is read from the tapped row view's tag, not looked up by position in
     * alCountry.
     */
    private void handleCountrySelected(AdapterView<?> parent, View view, int position, long id) {
        selectedCountry = (CountryEntity) view.getTag();
        manageCountrySelection();
    }

    /**
     * The filtered count is ignored; the callback only opens the dropdown once filtering has
     * finished. The next two methods work the same way.
     */
    private void showUrlDropDownNow(int count) {
        sddUrlSelection.showDropDown();
    }

    private void showAppKeyDropDownNow(int count) {
        sddAppKeySelection.showDropDown();
    }

    private void showCountryDropDownNow(int count) {
        sddCountry.showDropDown();
    }

    /**
     * Any country change restarts the flow. It returns to the send stage, clears email, mobile and
     * OTP, and resets the fields to match the new country.
     */
    private void manageCountrySelection() {
        etMobileNumber.setEnabled(true);
        etEmailAddress.setEnabled(true);

        etOTP.setVisibility(View.INVISIBLE);
        llResendOtp.setVisibility(View.GONE);
        btnLogin.setText(activity.getResources().getString(R.string.send_otp));
        btnChangeMobileNumber.setVisibility(View.GONE);
        btnChangeEmailAddress.setVisibility(View.GONE);

        sddCountry.setText(selectedCountry.getCountryName());

        etEmailAddress.setValue("");
        etMobileNumber.setValue("");
        etOTP.setValue("");

        // A country id of 0 or below is treated as no real selection. Only mobile is shown, with
        // the default code text.
        if (selectedCountry != null && selectedCountry.getCountryId() > 0) {
            // +91 keeps the mobile number limit, and any other code switches to the contact number
            // limit, matching the digit rules in isValidated.
            if (selectedCountry.getCountryCode().equalsIgnoreCase("+91")) {
                etMobileNumber.setMaxLength(activity.getResources().getInteger(R.integer.mobile_number_length));
            } else {
                etMobileNumber.setMaxLength(activity.getResources().getInteger(R.integer.contact_number_length));
            }
            // An allowMobileOtp value of 0 shows email as well as mobile and focuses email. Any
            // other value shows mobile only.
            if (selectedCountry.getAllowMobileOtp() == 0) {
                llEmailAddress.setVisibility(View.VISIBLE);
                llMobileNumber.setVisibility(View.VISIBLE);
                tvCountryCode.setText(selectedCountry.getCountryCode());
                etEmailAddress.requestFocus();
            } else {
                llMobileNumber.setVisibility(View.VISIBLE);
                tvCountryCode.setText(selectedCountry.getCountryCode());
                llEmailAddress.setVisibility(View.GONE);
                etMobileNumber.requestFocus();
            }
        } else {
            llMobileNumber.setVisibility(View.VISIBLE);
            tvCountryCode.setText(activity.getResources().getString(R.string.country_code));
            llEmailAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the broadcast receiver before starting the retriever so an early SMS is not
     * missed. Success and failure of the start call are only logged.
     */
    private void startSMSListener() {
        try {
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            Task<Void> task = client.startSmsRetriever();

            task.addOnSuccessListener(unused -> Log.d("SmsRetriever", "Success"));

            task.addOnFailureListener(e -> Log.d("SmsRetriever", "Failed"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOTPReceived(String otp) {
        try {
            Log.d("onOTPReceived", "OTP received");
            if (!getInstance().isFinishing()) {
                if (!TextUtils.isEmpty(otp) && otp.length() == 4) {
                    SMSReceiver smsBroadcastReceiver = smsReceiver;
                    if (smsBroadcastReceiver != null) {
                        // The listener is detached before submitting, so a second delivery cannot
                        // trigger another verify.
                        smsBroadcastReceiver.setOTPListener(null);
                    }
                    etOTP.setValue(otp);
                    submitOtpNProceed();
                }
            }

            unregisterSmsRegister();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPReceivedError(String error) {

    }

    /**
     * The field is nulled after unregistering, so a later call from onOTPReceived or onDestroy
     * does nothing. Any exception from unregisterReceiver is caught and printed.
     */
    private void unregisterSmsRegister() {
        try {
            SMSReceiver smsBroadcastReceiver = smsReceiver;
            if (smsBroadcastReceiver != null) {
                unregisterReceiver(smsBroadcastReceiver);
                smsReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
