/*
 * Drives a screen for starting a recurring digital-metal purchase plan (SIP): it loads plan data
 * from the server, lets the user pick a metal group, a duration option and an amount, checks the
 * amount locally and then on the server, and hands off to a personal-details or billing-summary
 * screen. Loading flows from callGetBuyDigiGoldDataAPI through processBuyDataResponse into
 * mapNDisplayData, which builds the group spinner, duration radios and amount presets, then starts
 * a second request for how-to-use and terms content in the chosen language. The same screen lists
 * the user's existing plans and can stop one, after which only that list is rebuilt. Every request
 * goes through Volley, Gson parses each response, and the parsed data sits in activity fields that
 * later steps read.
 */
package com.braritro.digitalgold.digigold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.PersonalDetailsActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBenefitsAdapter;
import com.braritro.digitalgold.adapter.DigiGoldSIPMetalSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.LanguageSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.MyDigiGoldSipAdapter;
import com.braritro.digitalgold.adapter.TermsAndConditionsAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityDigiGoldSipActivityBinding;
import com.braritro.digitalgold.entities.BuyDigiGoldValidateDataEntity;
import com.braritro.digitalgold.entities.BuyDigiGoldValidateResponseEntity;
import com.braritro.digitalgold.entities.BuyingOptionsEntity;
import com.braritro.digitalgold.entities.DigiGoldGroupEntity;
import com.braritro.digitalgold.entities.DigiGoldSipOptionEntity;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.braritro.digitalgold.entities.GetDigiGoldSIPDataEntity;
import com.braritro.digitalgold.entities.GetDigiGoldSIPResponseEntity;
import com.braritro.digitalgold.entities.GetDigiGoldSIPUseTNCDataEntity;
import com.braritro.digitalgold.entities.GetDigiGoldSIPUseTNCResponseEntity;
import com.braritro.digitalgold.entities.LanguageEntity;
import com.braritro.digitalgold.entities.MyDigiGoldSipEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.StopMyDigiGoldSIP;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click target for the proceed button and the view-all link, as the callback for plan
 * list rows (stop, view transactions), and as the receiver of stop-plan results, so all three
 * flows meet in this activity's state.
 */
public class DigiGoldSIPActivity extends CommonBaseActivity implements MyDigiGoldSipAdapter.GetMySipClick, StopMyDigiGoldSIP.StopDigiGoldSIPResponse, View.OnClickListener {

    /**
     * Holds the most recently created instance for getInstance; onCreate sets it and onDestroy
     * clears it while it still refers to the instance being destroyed.
     */
    private static DigiGoldSIPActivity digiGoldSIPActivity;
    private com.braritro.digitalgold.databinding.ActivityDigiGoldSipActivityBinding binding;
    private ProgressBar pbLoadBuyDigiGoldSIPData, pbLoadDigiGoldSipBenefits;
    private NestedScrollView svBuyDigiGoldSIP;
    private LinearLayout llDigiGoldSipMetalGroup;
    private AppCompatSpinner spnrDigiGoldMetal;
    /**
     * Last checked duration radio; the click handlers uncheck the previous radio themselves
     * instead of relying on the RadioGroup, and presets follow the same approach with
     * rbLastRadioForPopular.
     */
    private RadioButton rbLastRadioForDuration;
    private RadioGroup rgGoldSIPDuration;
    private TextView tvEnterSIPAmount;
    private ET etSIPAmount;
    private LinearLayout llDigiGoldSipAmount;
    private TextView tvGstExtraGold;
    private TextView tvPopularOptionsDigiGoldSIP;
    private HorizontalScrollView hsvPopularOptions;
    private RadioGroup rgPopularBuyingOptionsGold;
    private Button btnProceedToStartSIP;
    private LinearLayout llMySips;
    private TextView tvMySipTitle;
    private RecyclerView rvMySips;
    private TextView tvViewAll;
    /**
     * Main screen data from the last successful load; each load nulls it first, so a failed or
     * non-200 load leaves it null and mapNDisplayData shows the no-data message.
     */
    private GetDigiGoldSIPDataEntity getDigiGoldSIPDataEntity;
    /**
     * Server validation result for the chosen option and amount; it is nulled before each
     * validation and passed on to the next screen by proceedToBuy.
     */
    private BuyDigiGoldValidateDataEntity buyDigiGoldValidateDataEntity;
    /**
     * Server message from the last main load, kept so the no-data view can show why nothing
     * loaded; a generic string replaces it when blank.
     */
    private String strMsgFromResponse;
    private TextView tvNoData;
    private RadioButton rbLastRadioForPopular;
    private LinearLayout llLanguageSelection;
    private AppCompatSpinner spnrLanguage;
    private TextView tvHowToUseTitle;
    private RecyclerView rvHowToUseDigiGoldSip;
    private TextView tvTermAndConditions;
    private RecyclerView rvTermsAndConditions;
    private LinearLayout llHowToUseDigiGoldSip;
    /**
     * Language used for the how-to-use and terms request; it starts as the server default and is
     * overwritten by the language spinner or by the single available language.
     */
    private long defaultLanguageId;
    /**
     * Duration option the user last picked, with its group id written into it on selection; it
     * feeds validation, the validate request and the next screen's intent, and on reload it is
     * used to reselect the matching metal group.
     */
    private DigiGoldSipOptionEntity selectedDigiGoldSipOptionEntity;
    /**
     * Preference value where 0 means whole-number amounts only; any other value turns on decimal
     * entry and decimal formatting of preset amounts.
     */
    private int requiredAmountRoundOff;
    /**
     * How-to-use and terms content for the current language; it stays null until a content request
     * succeeds and is cleared at the start of each one.
     */
    private GetDigiGoldSIPUseTNCDataEntity getDigiGoldSIPUseTNCDataEntity;
    /**
     * Registered as a field initializer, so registration happens at construction, before the
     * activity starts, as AndroidX requires; results go to handleMandateResult.
     */
    private final ActivityResultLauncher<Intent> manageAutoPayIntentResult =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::handleMandateResult
            );
    /**
     * When true, the next finished main load skips rebuilding groups, options and languages and
     * only refreshes the user's plan list, which keeps the current selections and typed amount;
     * mapNDisplayData resets it only after a load that returned data.
     */
    private boolean isFromStopSip = false;
    private RequestQueue requestQueue;

    /**
     * Returns the stored instance, or null if none has been created yet or the last one was
     * destroyed.
     */
    public static DigiGoldSIPActivity getInstance() {
        return digiGoldSIPActivity;
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        if (digiGoldSIPActivity == this) {
            digiGoldSIPActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // View binding is inflated and installed after super.onCreate, and currentActivity and
        // the static instance are assigned right after it, before any method that reads them runs.
        super.onCreate(savedInstanceState);
        binding = com.braritro.digitalgold.databinding.ActivityDigiGoldSipActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        MyApplication.setCurrentActivity(this);
        digiGoldSIPActivity = this;
        // A failure to lock portrait orientation is only logged, and the screen carries on without
        // the lock.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // This title is a fallback; a non-empty screen title from the server replaces it once data
        // loads.
        setTitle(currentActivity.getResources().getString(R.string.title_digi_gold_sip));
        initWidgets();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        if (intent.hasExtra("is_from_notification")) {
            callGetBuyDigiGoldDataAPI();
        }
    }

    /**
     * Installs the layout toolbar as the action bar with an up arrow; onCreate replaces the
     * app-name title set here straight afterwards.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);// for back Button
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {
        pbLoadBuyDigiGoldSIPData = binding.pbLoadBuyDigiGoldSIPData;
        svBuyDigiGoldSIP = binding.svBuyDigiGoldSIP;
        llDigiGoldSipMetalGroup = binding.llDigiGoldSipMetalGroup;
        spnrDigiGoldMetal = binding.spnrDigiGoldMetal;
        llDigiGoldSipAmount = binding.llDigiGoldSipAmount;
        rgGoldSIPDuration = binding.rgGoldSIPDuration;
        tvEnterSIPAmount = binding.tvEnterSIPAmount;
        etSIPAmount = binding.etSIPAmount;
        tvGstExtraGold = binding.tvGstExtraGold;
        tvPopularOptionsDigiGoldSIP = binding.tvPopularOptionsDigiGoldSIP;
        hsvPopularOptions = binding.hsvPopularOptions;
        rgPopularBuyingOptionsGold = binding.rgPopularBuyingOptionsGold;
        llMySips = binding.llMySips;
        tvMySipTitle = binding.tvMySipTitle;
        rvMySips = binding.rvMySips;
        tvViewAll = binding.tvViewAll;
        llLanguageSelection = binding.llLanguageSelection;
        spnrLanguage = binding.spnrLanguage;
        pbLoadDigiGoldSipBenefits = binding.pbLoadDigiGoldSipBenefits;
        llHowToUseDigiGoldSip = binding.llHowToUseDigiGoldSip;
        tvHowToUseTitle = binding.tvHowToUseTitle;
        rvHowToUseDigiGoldSip = binding.rvHowToUseDigiGoldSip;
        tvTermAndConditions = binding.tvTermAndConditions;
        rvTermsAndConditions = binding.rvTermsAndConditions;
        btnProceedToStartSIP = binding.btnProceedToStartSIP;
        tvNoData = binding.tvNoData;
        // Caps typed length at the integer resource value; autofill is turned off for the field on
        // API 26 and up, where that setting exists.
        etSIPAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentActivity.getResources().getInteger(R.integer.amount_length_9))});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            etSIPAmount.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        // The lists use vertical linear layout managers with nested scrolling off, so they scroll
        // together with the surrounding NestedScrollView page.
        rvMySips.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvMySips.setNestedScrollingEnabled(false);
        rvHowToUseDigiGoldSip.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvHowToUseDigiGoldSip.setNestedScrollingEnabled(false);
        rvTermsAndConditions.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvTermsAndConditions.setNestedScrollingEnabled(false);

        btnProceedToStartSIP.setOnClickListener(this);
        tvViewAll.setOnClickListener(this);

        // Reads the decimal preference, default 0; with 0 the keyboard accepts only the digits 0
        // to 9, so no decimal point can be typed, otherwise the inherited setupEditTextListeners
        // handles input with 2 as its first argument.
        requiredAmountRoundOff = ApplicationPreferences.getIntValue("required_decimal_in_digi_gold_sip", 0, currentActivity);
        if (requiredAmountRoundOff == 0) {
            etSIPAmount.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        } else {
            setupEditTextListeners(2, currentActivity, etSIPAmount);
        }

        // The first load starts only after every view field is assigned, because the response path
        // writes to all of them.
        callGetBuyDigiGoldDataAPI();
    }

    /**
     * Starts the main data load: shows the page spinner, clears the previous message and data so a
     * failed load falls through to the no-data view, and posts the common parameters as the body.
     * Each call uses the activity's shared RequestQueue.
     */
    private void callGetBuyDigiGoldDataAPI() {
        showProgressBar(pbLoadBuyDigiGoldSIPData);
        strMsgFromResponse = null;
        String tag_json_req = URLs.getDigiGoldSIPData;
        getDigiGoldSIPDataEntity = null;
        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest jsonObjectRequest = new HeaderStringRequest(Request.Method.POST, tag_json_req,
                response -> processBuyDataResponse(tag_json_req, response),
                this::processBuyDataError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String param = getParameterToGetDigiGoldSIPData();
                if (!TextUtils.isEmpty(param)) {
                    UDF.printLog("RequestBody", param);
                    return param.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    @NonNull
    private String getParameterToGetDigiGoldSIPData() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        return jsonObject.toString();
    }

    /**
     * Parses the main response leniently with Gson. Whatever happens, including the early return
     * on a null result and any exception, the finally block renders the page and hides the
     * spinner, so the screen always leaves the loading state. Only code 200 with data fills
     * getDigiGoldSIPDataEntity; any other code goes to handleServerResponseCode and leaves the
     * data null, so mapNDisplayData shows the saved message.
     */
    void processBuyDataResponse(String requestUrl, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names,
            // instead of throwing.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", requestUrl + " " + response);
            GetDigiGoldSIPResponseEntity responseEntity = gson.fromJson(reader, GetDigiGoldSIPResponseEntity.class);
            if (responseEntity == null) return;
            try {
                // The message is stored before the code check so that a failed response can still
                // show it in the no-data view.
                strMsgFromResponse = responseEntity.getMessage();
                if (!TextUtils.isEmpty(responseEntity.getCode())) {
                    // The code is compared case-insensitively with the string 200; an empty code
                    // skips every branch and the data stays null.
                    if (responseEntity.getCode().equalsIgnoreCase("200")) {
                        if (responseEntity.getData() != null) {
                            getDigiGoldSIPDataEntity = responseEntity.getData();
                            if (!TextUtils.isEmpty(getDigiGoldSIPDataEntity.getScreenTitle())) {
                                setTitle(getDigiGoldSIPDataEntity.getScreenTitle());
                            }
                        }
                    } else if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                        hideProgressBar(pbLoadBuyDigiGoldSIPData);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideProgressBar(pbLoadBuyDigiGoldSIPData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure shows the exception message as a toast; the finally block still runs
            // afterwards.
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            mapNDisplayData();
            hideProgressBar(pbLoadBuyDigiGoldSIPData);
        }
    }

    /**
     * Retry callback for the no-connection dialog: closes the dialog and repeats the whole main
     * load.
     */
    void retryBuyDataRequest(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        callGetBuyDigiGoldDataAPI();
    }

    /**
     * For a network failure, no connection offers a retry dialog bound to retryBuyDataRequest and
     * every other error goes to the inherited handleError. The page is not re-rendered here, so
     * whatever was on screen stays.
     */
    void processBuyDataError(VolleyError error) {
        try {
            hideProgressBar(pbLoadBuyDigiGoldSIPData);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryBuyDataRequest);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to validate the chosen option and amount before leaving the screen. onClick
     * calls it only after isValidated passes, so selectedDigiGoldSipOptionEntity is non-null when
     * the body is built. A blocking loading dialog is used here instead of the page spinner.
     */
    private void validateBuyDigiGoldSIP() {
        buyDigiGoldValidateDataEntity = null;
        showLoadingDialogOnUi();
        String tag_json_req = URLs.validateBuyDigiGoldSIP;
        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest jsonObjectRequest = new HeaderStringRequest(Request.Method.POST, tag_json_req, response -> processValidateResponse(tag_json_req, response),
                this::processValidateError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String param = getParameterToValidateBuyDigiGoldSIP();
                if (!TextUtils.isEmpty(param)) {
                    UDF.printLog("RequestBody", param);
                    return param.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    @NonNull
    private String getParameterToValidateBuyDigiGoldSIP() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("group_id", selectedDigiGoldSipOptionEntity.getGroupId());
            jsonObject.put("digi_gold_sip_option_id", selectedDigiGoldSipOptionEntity.getDigiGoldSipOptionId());
            // The amount is sent as the field's text, not as a parsed number, so a value like
            // 500.50 keeps its typed form.
            jsonObject.put("amount", etSIPAmount.getValue());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * On code 200 with data the result is stored and proceedToBuy opens the next screen; a 200
     * without data, or an error code that handleServerResponseCode does not handle, shows the
     * server message in a warning dialog. The finally block always dismisses the loading dialog,
     * including after the early return on a null parse.
     */
    void processValidateResponse(String requestUrl, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", requestUrl + " " + response);
            BuyDigiGoldValidateResponseEntity responseEntity = gson.fromJson(reader, BuyDigiGoldValidateResponseEntity.class);
            if (responseEntity == null) return;
            try {
                if (!TextUtils.isEmpty(responseEntity.getCode())) {
                    if (responseEntity.getCode().equalsIgnoreCase("200")) {
                        if (responseEntity.getData() != null) {
                            buyDigiGoldValidateDataEntity = responseEntity.getData();
                            proceedToBuy();
                        } else {
                            if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                                UDF.showWarningSweetDialog(responseEntity.getMessage(), currentActivity);
                            }
                        }
                    } else if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                        UDF.showWarningSweetDialog(responseEntity.getMessage(), currentActivity);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                dismissLoadingDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Retry for a dropped connection during validation; reruns validateBuyDigiGoldSIP with the
     * current selection and amount.
     */
    private void retryValidateRequest(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        validateBuyDigiGoldSIP();
    }

    void processValidateError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryValidateRequest);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the main data. With data present and outside stop-plan mode it rebuilds the group
     * spinner, captions, button and languages; in both modes it refreshes the plan list. Without
     * data it hides the page and the proceed button and shows strMsgFromResponse, or the generic
     * no-data text when that is blank.
     */
    private void mapNDisplayData() {
        if (getDigiGoldSIPDataEntity != null) {
            svBuyDigiGoldSIP.setVisibility(View.VISIBLE);
            if (!isFromStopSip) {
                if (getDigiGoldSIPDataEntity.getAlDigiGoldSipGroups() != null && !getDigiGoldSIPDataEntity.getAlDigiGoldSipGroups().isEmpty()) {
                    llDigiGoldSipMetalGroup.setVisibility(View.VISIBLE);
                    // Each caption appears only when the server sends a non-empty value; an empty
                    // start-button caption hides the proceed button entirely, so no plan can be
                    // started.
                    if (!TextUtils.isEmpty(getDigiGoldSIPDataEntity.getStartSipBtnCaption())) {
                        btnProceedToStartSIP.setVisibility(View.VISIBLE);
                        btnProceedToStartSIP.setText(getDigiGoldSIPDataEntity.getStartSipBtnCaption());
                    } else {
                        btnProceedToStartSIP.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(getDigiGoldSIPDataEntity.getEnterSipAmountTitle())) {
                        tvEnterSIPAmount.setVisibility(View.VISIBLE);
                        tvEnterSIPAmount.setText(getDigiGoldSIPDataEntity.getEnterSipAmountTitle());
                    } else {
                        tvEnterSIPAmount.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(getDigiGoldSIPDataEntity.getGstCaption())) {
                        tvGstExtraGold.setVisibility(View.VISIBLE);
                        tvGstExtraGold.setText(getDigiGoldSIPDataEntity.getGstCaption());
                    } else {
                        tvGstExtraGold.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(getDigiGoldSIPDataEntity.getBuyingOptionsCaption())) {
                        tvPopularOptionsDigiGoldSIP.setVisibility(View.VISIBLE);
                        tvPopularOptionsDigiGoldSIP.setText(getDigiGoldSIPDataEntity.getBuyingOptionsCaption());
                    } else {
                        tvPopularOptionsDigiGoldSIP.setVisibility(View.GONE);
                    }
                    DigiGoldSIPMetalSelectionSpinnerAdapter adapter = new DigiGoldSIPMetalSelectionSpinnerAdapter(currentActivity, getDigiGoldSIPDataEntity.getAlDigiGoldSipGroups());
                    spnrDigiGoldMetal.setAdapter(adapter);
                    // The listener casts the row view's tag to DigiGoldGroupEntity, so the
                    // adapter's views must carry that tag; a null view is ignored.
                    spnrDigiGoldMetal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (view != null) {
                                DigiGoldGroupEntity object = (DigiGoldGroupEntity) view.getTag();
                                mapNDisplayDataAccordingToSelectedGroup(object);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    // On a reload with a previous choice, finds the group whose id matches the
                    // chosen option's group id, selects it and rebuilds its options at once.
                    // Example: groups with ids 3 and 7 and a previous option in group 7 select
                    // index 1. Without a match the spinner keeps its own selection.
                    if (selectedDigiGoldSipOptionEntity != null) {
                        for (int i = 0; i < getDigiGoldSIPDataEntity.getAlDigiGoldSipGroups().size(); i++) {
                            DigiGoldGroupEntity objDigiGoldGroupEntity = getDigiGoldSIPDataEntity.getAlDigiGoldSipGroups().get(i);
                            if (objDigiGoldGroupEntity.getGroupId() == selectedDigiGoldSipOptionEntity.getGroupId()) {
                                spnrDigiGoldMetal.setSelection(i);
                                mapNDisplayDataAccordingToSelectedGroup(objDigiGoldGroupEntity);
                                break;
                            }
                        }
                    }
                } else {
                    // With no groups every input section is hidden, though languages are still
                    // mapped below so how-to-use and terms can load.
                    llDigiGoldSipMetalGroup.setVisibility(View.GONE);
                    rgGoldSIPDuration.setVisibility(View.GONE);
                    tvEnterSIPAmount.setVisibility(View.GONE);
                    llDigiGoldSipAmount.setVisibility(View.GONE);
                    tvGstExtraGold.setVisibility(View.GONE);
                    tvPopularOptionsDigiGoldSIP.setVisibility(View.GONE);
                    hsvPopularOptions.setVisibility(View.GONE);
                }
                // Language mapping runs in both branches and starts the how-to-use and terms
                // request.
                mapLanguages();
            }
            mapNDisplayMySip();
            // Reset only here, in the branch with data; a stop-plan reload that returns no data
            // leaves the flag set for the next load.
            isFromStopSip = false;
            tvNoData.setVisibility(View.GONE);
        } else {
            svBuyDigiGoldSIP.setVisibility(View.GONE);
            btnProceedToStartSIP.setVisibility(View.GONE);
            if (TextUtils.isEmpty(strMsgFromResponse)) {
                strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_no_data);
            }
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(strMsgFromResponse);
        }
    }

    /**
     * Picks the language for the how-to-use and terms request. With no languages the selector is
     * hidden and the server default id is used. With one language its id replaces the default and
     * the selector is left as it was. With several, a spinner is shown and selecting a row sends
     * the request, so here the request goes out through the listener.
     */
    private void mapLanguages() {
        ArrayList<LanguageEntity> languages = getDigiGoldSIPDataEntity.getAlLanguages();
        defaultLanguageId = getDigiGoldSIPDataEntity.getDefaultLanguageId();
        if (languages == null || languages.isEmpty()) {
            llLanguageSelection.setVisibility(View.GONE);
            getDigiGoldSIPUseTNC(defaultLanguageId);
        } else if (languages.size() > 1) {
            llLanguageSelection.setVisibility(View.VISIBLE);
            LanguageSelectionSpinnerAdapter languageSelectionSpinnerAdapter = new LanguageSelectionSpinnerAdapter(currentActivity, languages);
            spnrLanguage.setAdapter(languageSelectionSpinnerAdapter);
            spnrLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (view != null) {
                        // The tag cast requires the language adapter's row views to carry a
                        // LanguageEntity; the choice also becomes the new defaultLanguageId.
                        LanguageEntity object = (LanguageEntity) view.getTag();
                        defaultLanguageId = object.getLanguageId();
                        getDigiGoldSIPUseTNC(defaultLanguageId);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Preselects the server default. Example: languages with ids 1 and 2 and default 2
            // select index 1, whose listener fetches content for id 2. If the default is not in
            // the list, no selection is made here.
            for (int i = 0; i < languages.size(); i++) {
                LanguageEntity object = languages.get(i);
                if (object.getLanguageId() == defaultLanguageId) {
                    spnrLanguage.setSelection(i);
                    break;
                }
            }
        } else {
            defaultLanguageId = languages.get(0).getLanguageId();
            getDigiGoldSIPUseTNC(defaultLanguageId);
        }
    }

    /**
     * Loads how-to-use and terms for a language under its own progress bar. The field is cleared
     * first, but the views keep showing old content until a successful response replaces it. The
     * language id is captured in the error lambda so a retry asks for the same language.
     */
    private void getDigiGoldSIPUseTNC(long languageId) {
        showProgressBar(pbLoadDigiGoldSipBenefits);
        getDigiGoldSIPUseTNCDataEntity = null;
        String tag_json_req = URLs.getDigiGoldSIPUseTNC;
        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest jsonObjectRequest = new HeaderStringRequest(Request.Method.POST, tag_json_req,
                response -> processUseTNCResponse(tag_json_req, response), error -> processUseTNCError(languageId, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String param = getParameterToGetGoldSIPPlanBenefitsUseTNC(languageId);
                if (!TextUtils.isEmpty(param)) {
                    UDF.printLog("RequestBody", param);
                    return param.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(jsonObjectRequest);
    }

    @NonNull
    private String getParameterToGetGoldSIPPlanBenefitsUseTNC(long languageId) {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("language_id", languageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Same lenient parse pattern as the main load. Code 200 with data stores it; other codes go to
     * handleServerResponseCode and, when that returns false, a non-empty message appears as a
     * toast. The finally block always renders and hides the progress bar.
     */
    void processUseTNCResponse(String requestUrl, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", requestUrl + " " + response);
            GetDigiGoldSIPUseTNCResponseEntity responseEntity = gson.fromJson(reader, GetDigiGoldSIPUseTNCResponseEntity.class);
            if (responseEntity == null) return;
            try {
                if (!TextUtils.isEmpty(responseEntity.getCode())) {
                    if (responseEntity.getCode().equalsIgnoreCase("200")) {
                        if (responseEntity.getData() != null) {
                            getDigiGoldSIPUseTNCDataEntity = responseEntity.getData();
                        }
                    } else if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                        hideProgressBar(pbLoadDigiGoldSipBenefits);
                    } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                        UDF.showToast(currentActivity, responseEntity.getMessage());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideProgressBar(pbLoadDigiGoldSipBenefits);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            mapNDisplayGiftCardBenefitsUseTNC();
            hideProgressBar(pbLoadDigiGoldSipBenefits);
        }
    }

    void retryUseTNCRequest(long languageId, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getDigiGoldSIPUseTNC(languageId);
    }

    /**
     * Hides the content spinner first, then offers a retry for the same language on no connection,
     * or passes other errors to handleError.
     */
    void processUseTNCError(long languageId, VolleyError error) {
        try {
            hideProgressBar(pbLoadDigiGoldSipBenefits);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryUseTNCRequest(languageId, sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds up to three duration radios for a group; a null group or a group id of 0 or less
     * changes nothing. Example: a group with five options shows the first three, so a default
     * option in fourth or fifth place gets no radio and is never auto-selected. An empty option
     * list hides the duration, amount, GST and preset sections.
     */
    private void mapNDisplayDataAccordingToSelectedGroup(DigiGoldGroupEntity digiGoldGroupEntity) {
        if (digiGoldGroupEntity != null && digiGoldGroupEntity.getGroupId() > 0) {
            if (digiGoldGroupEntity.getAlDigiGoldSipOption() != null && !digiGoldGroupEntity.getAlDigiGoldSipOption().isEmpty()) {
                ArrayList<DigiGoldSipOptionEntity> alDigiGoldSipOptions = digiGoldGroupEntity.getAlDigiGoldSipOption();
                rgGoldSIPDuration.setVisibility(View.VISIBLE);
                llDigiGoldSipAmount.setVisibility(View.VISIBLE);
                tvEnterSIPAmount.setVisibility(getDigiGoldSIPDataEntity != null && !TextUtils.isEmpty(getDigiGoldSIPDataEntity.getEnterSipAmountTitle()) ? View.VISIBLE : View.GONE);
                tvGstExtraGold.setVisibility(getDigiGoldSIPDataEntity != null && !TextUtils.isEmpty(getDigiGoldSIPDataEntity.getGstCaption()) ? View.VISIBLE : View.GONE);
                // Old radios are removed so that switching groups does not stack buttons from the
                // previous group.
                rgGoldSIPDuration.removeAllViews();
                int alSipOptionSize = alDigiGoldSipOptions.size();
                if (alSipOptionSize > 3) {
                    alSipOptionSize = 3;
                }
                for (int i = 0; i < alSipOptionSize; i++) {
                    View view = getLayoutInflater().inflate(R.layout.raw_radiobutton_digigold_sip, null);
                    RadioButton radioButton = view.findViewById(R.id.rbDisplayName);
                    radioButton.setText(alDigiGoldSipOptions.get(i).getDigiGoldSipOption());
                    // The tag stores the option's index in this group's list, read back in the
                    // click handler.
                    radioButton.setTag(i);
                    // Clicking a duration unchecks the previous one, clears the amount, records
                    // the option with the group id written into it, and rebuilds the amount
                    // presets for that option, so selectedDigiGoldSipOptionEntity always belongs
                    // to the group whose radio was clicked last.
                    radioButton.setOnClickListener(v -> {
                        int index = (int) v.getTag();
                        if (rbLastRadioForDuration != null) {
                            rbLastRadioForDuration.setChecked(false);
                        }
                        rbLastRadioForDuration = (RadioButton) v;
                        rbLastRadioForDuration.setChecked(true);
                        etSIPAmount.setValue("");
                        selectedDigiGoldSipOptionEntity = alDigiGoldSipOptions.get(index);
                        selectedDigiGoldSipOptionEntity.setGroupId(digiGoldGroupEntity.getGroupId());
                        mapNDisplayDataAccordingToSelectedOptions(selectedDigiGoldSipOptionEntity);
                    });
                    // The server's default option is selected by simulating a click, which runs
                    // the handler above even before the view is added, so that option's amount and
                    // presets appear without user action.
                    if (digiGoldGroupEntity.getDefaultDigiGoldSipOptionId() == alDigiGoldSipOptions.get(i).getDigiGoldSipOptionId()) {
                        radioButton.performClick();
                    }
                    rgGoldSIPDuration.addView(view);
                }
            } else {
                rgGoldSIPDuration.setVisibility(View.GONE);
                tvEnterSIPAmount.setVisibility(View.GONE);
                llDigiGoldSipAmount.setVisibility(View.GONE);
                tvGstExtraGold.setVisibility(View.GONE);
                tvPopularOptionsDigiGoldSIP.setVisibility(View.GONE);
                hsvPopularOptions.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the amount with the option's default and builds one radio per preset after removing
     * the old ones; an option without presets hides the preset caption and strip.
     */
    private void mapNDisplayDataAccordingToSelectedOptions(DigiGoldSipOptionEntity digiGoldSipOption) {
        if (digiGoldSipOption != null) {
            setAmountValue(digiGoldSipOption.getDefaultAmt());
            if (digiGoldSipOption.getAlBuyingOptions() != null && !digiGoldSipOption.getAlBuyingOptions().isEmpty()) {
                ArrayList<BuyingOptionsEntity> alPopularBuyOptions = digiGoldSipOption.getAlBuyingOptions();
                rgPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                hsvPopularOptions.setVisibility(View.VISIBLE);
                tvPopularOptionsDigiGoldSIP.setVisibility(getDigiGoldSIPDataEntity != null && !TextUtils.isEmpty(getDigiGoldSIPDataEntity.getBuyingOptionsCaption()) ? View.VISIBLE : View.GONE);
                rgPopularBuyingOptionsGold.removeAllViews();
                for (int i = 0; i < alPopularBuyOptions.size(); i++) {
                    View view = getLayoutInflater().inflate(R.layout.raw_radio_popular_gm, null);
                    RadioButton radioButton = view.findViewById(R.id.rbGmGold);
                    radioButton.setText(alPopularBuyOptions.get(i).getCaption());
                    radioButton.setTag(i);
                    // A preset click unchecks the previous preset and clears the field, then
                    // writes the preset's captionValue, parsed with UDF.getDouble, as the amount.
                    // Example: captionValue "1000" becomes 1000.0 and is formatted by
                    // setAmountValue.
                    radioButton.setOnClickListener(v -> {
                        int index = (int) v.getTag();
                        if (rbLastRadioForPopular != null) {
                            rbLastRadioForPopular.setChecked(false);
                            etSIPAmount.setValue("");
                        }
                        rbLastRadioForPopular = (RadioButton) v;
                        rbLastRadioForPopular.setChecked(true);
                        setAmountValue(UDF.getDouble(alPopularBuyOptions.get(index).getCaptionValue()));
                    });
                    rgPopularBuyingOptionsGold.addView(view);
                }
            } else {
                tvPopularOptionsDigiGoldSIP.setVisibility(View.GONE);
                hsvPopularOptions.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows how-to-use and terms from the latest content response; when that response failed the
     * field is null and the sections already on screen are left untouched. An empty terms list
     * hides the terms title too, even when the title text is set.
     */
    private void mapNDisplayGiftCardBenefitsUseTNC() {
        if (getDigiGoldSIPUseTNCDataEntity != null) {
            if (!TextUtils.isEmpty(getDigiGoldSIPUseTNCDataEntity.getHowToUseTitle())) {
                tvHowToUseTitle.setText(getDigiGoldSIPUseTNCDataEntity.getHowToUseTitle());
                tvHowToUseTitle.setVisibility(View.VISIBLE);
            } else {
                tvHowToUseTitle.setVisibility(View.GONE);
            }
            if (getDigiGoldSIPUseTNCDataEntity.getAlHowToUse() != null && !getDigiGoldSIPUseTNCDataEntity.getAlHowToUse().isEmpty()) {
                llHowToUseDigiGoldSip.setVisibility(View.VISIBLE);
                DigiGoldBenefitsAdapter digiGoldBenefitsAdapter = new DigiGoldBenefitsAdapter(getDigiGoldSIPUseTNCDataEntity.getAlHowToUse());
                rvHowToUseDigiGoldSip.setAdapter(digiGoldBenefitsAdapter);
            } else {
                llHowToUseDigiGoldSip.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(getDigiGoldSIPUseTNCDataEntity.getTermsNConditionsTitle())) {
                tvTermAndConditions.setText(getDigiGoldSIPUseTNCDataEntity.getTermsNConditionsTitle());
                tvTermAndConditions.setVisibility(View.VISIBLE);
            } else {
                tvTermAndConditions.setVisibility(View.GONE);
            }
            if (getDigiGoldSIPUseTNCDataEntity.getAlTermsNConditions() != null && !getDigiGoldSIPUseTNCDataEntity.getAlTermsNConditions().isEmpty()) {
                rvTermsAndConditions.setVisibility(View.VISIBLE);
                TermsAndConditionsAdapter termsAndConditionsAdapter = new TermsAndConditionsAdapter(getDigiGoldSIPUseTNCDataEntity.getAlTermsNConditions());
                rvTermsAndConditions.setAdapter(termsAndConditionsAdapter);
            } else {
                tvTermAndConditions.setVisibility(View.GONE);
                rvTermsAndConditions.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lists the user's plans with a fresh adapter on each call; the caller must ensure
     * getDigiGoldSIPDataEntity is non-null, which mapNDisplayData does. The title and the view-all
     * link appear only with non-empty text.
     */
    private void mapNDisplayMySip() {
        if (getDigiGoldSIPDataEntity.getAlMyDigiGoldSip() != null && !getDigiGoldSIPDataEntity.getAlMyDigiGoldSip().isEmpty()) {
            llMySips.setVisibility(View.VISIBLE);
            ArrayList<MyDigiGoldSipEntity> list = getDigiGoldSIPDataEntity.getAlMyDigiGoldSip();
            if (!TextUtils.isEmpty(getDigiGoldSIPDataEntity.getMyDigiGoldSipTitle())) {
                tvMySipTitle.setVisibility(View.VISIBLE);
                tvMySipTitle.setText(getDigiGoldSIPDataEntity.getMyDigiGoldSipTitle());
            } else {
                tvMySipTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(getDigiGoldSIPDataEntity.getViewAllText())) {
                tvViewAll.setVisibility(View.VISIBLE);
                tvViewAll.setText(getDigiGoldSIPDataEntity.getViewAllText());
            } else {
                tvViewAll.setVisibility(View.GONE);
            }
            MyDigiGoldSipAdapter myDigiGoldSipAdapter = new MyDigiGoldSipAdapter(currentActivity, list);
            rvMySips.setAdapter(myDigiGoldSipAdapter);
        } else {
            llMySips.setVisibility(View.GONE);
        }
    }

    /**
     * Local checks before the server call: an option with id above 0 must be chosen, the field
     * must not be empty, and the parsed amount must lie between the option's min and max
     * inclusive. Example: with min 500 and max 10000, input 400 fails the min check and 10000
     * passes. Limits in messages are rounded with %.0f, so a max of 9999.6 reads as 10000.
     */
    private boolean isValidated() {
        if (selectedDigiGoldSipOptionEntity != null && selectedDigiGoldSipOptionEntity.getDigiGoldSipOptionId() > 0) {
            if (etSIPAmount.getValue().isEmpty()) {
                String strMsg = currentActivity.getResources().getString(R.string.please_enter_the_amount_to_proceed);
                // The server's blank-input text overrides the built-in message when it is
                // non-empty.
                if (!TextUtils.isEmpty(getDigiGoldSIPDataEntity.getBlankInputMsg())) {
                    strMsg = getDigiGoldSIPDataEntity.getBlankInputMsg();
                }
                etSIPAmount.setError(strMsg);
                return false;
            }
            if (UDF.getDouble(etSIPAmount.getValue()) > selectedDigiGoldSipOptionEntity.getMaxAmt()) {
                etSIPAmount.setError(currentActivity.getResources().getString(R.string.msg_maximum_rs, String.format(Locale.ENGLISH, "%.0f", selectedDigiGoldSipOptionEntity.getMaxAmt())));
                etSIPAmount.requestFocus();
                return false;
            }
            if (UDF.getDouble(etSIPAmount.getValue()) < selectedDigiGoldSipOptionEntity.getMinAmt()) {
                etSIPAmount.setError(currentActivity.getResources().getString(R.string.msg_min_rs_buy_sell, String.format(Locale.ENGLISH, "%.0f", selectedDigiGoldSipOptionEntity.getMinAmt())));
                etSIPAmount.requestFocus();
                return false;
            }
            return true;
        } else {
            UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.please_select_an_option_to_proceed), currentActivity);
            return false;
        }
    }

    /**
     * Chooses the next screen from the validation result: requiredPersonalDetails equal to 1 goes
     * to personal details, any other value to the billing summary. Both receive the parsed amount,
     * the chosen option and the validation data, with the proceed button as the shared element for
     * the transition named by transitionName.
     */
    private void proceedToBuy() {
        if (buyDigiGoldValidateDataEntity != null) {
            Intent intent;
            String transitionName;
            if (buyDigiGoldValidateDataEntity.getRequiredPersonalDetails() == 1) {
                intent = new Intent(currentActivity, PersonalDetailsActivity.class);
                transitionName = "transitionPersonalDetails";
            } else {
                intent = new Intent(currentActivity, DigiGoldSIPBillingSummaryActivity.class);
                transitionName = "transitionBillSummary";
            }
            intent.putExtra("totalAmount", UDF.getDouble(etSIPAmount.getValue()));
            intent.putExtra("selectedDigiGoldSipOptionEntity", selectedDigiGoldSipOptionEntity);
            intent.putExtra("buyDigiGoldValidateDataEntity", buyDigiGoldValidateDataEntity);
            UDF.moveToOtherActivity(currentActivity, intent, btnProceedToStartSIP, transitionName);
        }
    }

    /**
     * Writes a preset or default amount into the field in the format matching the round-off
     * preference: getFormattedData with 0 as its second argument when round-off is 0, otherwise
     * getFormattedAmount.
     */
    private void setAmountValue(double amount) {
        if (requiredAmountRoundOff == 0) {
            etSIPAmount.setValue(UDF.getFormattedData(amount, 0));
        } else {
            etSIPAmount.setValue(UDF.getFormattedAmount(amount));
        }
    }

    // Activity Result Handler
    void handleMandateResult(ActivityResult result) {
        // Only RESULT_OK is handled; any other result code produces no message. The response extra
        // is shown as it is in a long toast.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                String response = data.getStringExtra("response");
                Toast.makeText(this, "Mandate response: " + response, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "No response received", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Dispatches by view identity: the proceed button runs local validation and then the server
     * check, and the view-all link opens the full plan list with the link as the shared view.
     */
    @Override
    public void onClick(View view) {
        if (view == btnProceedToStartSIP) {
            if (isValidated()) {
                validateBuyDigiGoldSIP();
            }
        } else if (view == tvViewAll) {
            UDF.moveToMyDigiGoldSIP(currentActivity, view);
        }
    }

    /**
     * Result of a stop-plan request. On 200 with a message, a success dialog opens whose confirm
     * reloads the page in stop-plan mode; a 200 without a message reloads the same way without a
     * dialog. Other codes go to handleServerResponseCode, and an empty code shows the message as a
     * warning. The finally block dismisses the loading dialog in every path.
     */
    @Override
    public void onStopDigiGoldSIPResponse(EmptyResponseEntity objEmptyResponseEntity) {
        try {
            if (!TextUtils.isEmpty(objEmptyResponseEntity.getCode())) {
                if (objEmptyResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (!TextUtils.isEmpty(objEmptyResponseEntity.getMessage())) {
                        UDF.showSuccessSweetDialog(objEmptyResponseEntity.getMessage(), currentActivity, this::retryStopSipRequest, false);
                    } else {
                        refreshTransactions();
                    }
                } else if (handleServerResponseCode(objEmptyResponseEntity.getCode(), objEmptyResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                }
            } else if (!TextUtils.isEmpty(objEmptyResponseEntity.getMessage())) {
                UDF.showWarningSweetDialog(objEmptyResponseEntity.getMessage(), currentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Confirm action for the stop-plan success dialog: closes it and reloads with isFromStopSip
     * set, so only the plan list is rebuilt.
     */
    void retryStopSipRequest(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        isFromStopSip = true;
        callGetBuyDigiGoldDataAPI();
    }

    /**
     * Runs after the user confirms: closes the dialog and sends the stop request through a new
     * StopMyDigiGoldSIP; this activity implements that class's response callback,
     * onStopDigiGoldSIPResponse.
     */
    private void confirmStopSipRequest(MyDigiGoldSipEntity objMyDigiGoldSipEntity, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        StopMyDigiGoldSIP stopMyDigiGoldSIP = new StopMyDigiGoldSIP(currentActivity);
        stopMyDigiGoldSIP.stopDigiGoldSIP(objMyDigiGoldSipEntity.getMyDigiGoldSipId());
    }

    @Override
    public void onStopSipClick(MyDigiGoldSipEntity objMyDigiGoldSipEntity) {
        if (objMyDigiGoldSipEntity != null && !objMyDigiGoldSipEntity.getStopSipNotAllowedMsg().isEmpty()) {
            UDF.showInfoSweetDialog(objMyDigiGoldSipEntity.getStopSipNotAllowedMsg(), currentActivity);
            return;
        }
        if (objMyDigiGoldSipEntity != null && objMyDigiGoldSipEntity.getMyDigiGoldSipId() > 0) {
            if (!TextUtils.isEmpty(objMyDigiGoldSipEntity.getStopSipConfirmationMsg())) {
                UDF.showWarningSweetDialog(objMyDigiGoldSipEntity.getBtnstopSipCaption(), objMyDigiGoldSipEntity.getStopSipConfirmationMsg(), currentActivity, currentActivity.getResources().getString(R.string.yes), currentActivity.getResources().getString(R.string.no), sweetAlertDialog -> confirmStopSipRequest(objMyDigiGoldSipEntity, sweetAlertDialog));
            } else {
                StopMyDigiGoldSIP stopMyDigiGoldSIP = new StopMyDigiGoldSIP(currentActivity);
                stopMyDigiGoldSIP.stopDigiGoldSIP(objMyDigiGoldSipEntity.getMyDigiGoldSipId());
            }

        }
    }

    /**
     * Opens the transactions screen for a plan with an id above 0, using the row's shared view for
     * the transition; position is not used.
     */
    @Override
    public void onViewTransactionsClick(MyDigiGoldSipEntity objMyDigiGoldSipEntity, int position, View sharedView) {
        if (objMyDigiGoldSipEntity != null && objMyDigiGoldSipEntity.getMyDigiGoldSipId() > 0) {
            UDF.moveToMyDigiGoldSIPTransactions(currentActivity, objMyDigiGoldSipEntity.getMyDigiGoldSipId(), sharedView);
        }
    }

    /**
     * Public reload that keeps the user's current group, option and amount and rebuilds only the
     * plan list, through the same stop-plan mode flag.
     */
    public void refreshTransactions() {
        isFromStopSip = true;
        callGetBuyDigiGoldDataAPI();
    }
}
