/*
 * Lets the user redeem the gold or silver balance of one group passed in the launching intent. The
 * screen shows the group's balances and takes a weight either from a spinner of fixed weights or
 * from a gram field with quick-pick radio options, then prices that weight from the group's rate.
 * On submit, the weight is checked against the redeemable balance and a terms box, then posted to
 * the server, whose reply fills a panel with a code to show at a store. Confirming that panel
 * posts the code back to ask for redemption status; a success reply swaps in a success panel with
 * an optional invoice link that fetches the invoice, downloads it and opens it as a PDF or an
 * image. totalWeight and totalAmount are written by the price calculation and read by the submit
 * checks and the request body, while a static instance reference and a lazily created request
 * queue are both released in onDestroy.
 */
package com.braritro.digitalgold.digigold;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.ErrorMessages;
import com.braritro.digitalgold.adapter.RedeemGroupBalanceAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityRedeemGoldSilverBinding;
import com.braritro.digitalgold.databinding.LayoutBuyInGramsGoldBinding;
import com.braritro.digitalgold.databinding.LayoutPopupPaymentSuccessBinding;
import com.braritro.digitalgold.databinding.LayoutPopupRedeemCodeBinding;
import com.braritro.digitalgold.databinding.LayoutRedeemBalanceBinding;
import com.braritro.digitalgold.entities.BuyingOptionsEntity;
import com.braritro.digitalgold.entities.DigiGoldRedeemGroupEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.RedeemableGroupBalanceEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every button and link wired in initWidgets. It is also the
 * DownloadFile callback that receives the saved invoice file, and the GetDownloadInvoice callback
 * that receives the invoice path from the server.
 */
public class RedeemGoldSilverActivity extends CommonBaseActivity implements View.OnClickListener, DownloadFile.OnFileDownload, GetDownloadInvoice.GetDownloadedInvoice {
    private TextView btnRedeemSuccessOk, tvRedeemRupeesCalculation, tvRedeemableBalanceTitle, tvUnRedeemableBalanceTitle, tvUnRedeemableBalance, tvRupeesCalculationGold, tvRedeemCode, tvRedeemCodeMsg, tvRedeemTitle, tvRedeemCodeTitle, tvRedeemSuccessMsg, tvDownloadInvoice, tvSuccessStatusText;
    private Button btnRedeemOk, btnSendOtpNRedeem;
    /**
     * Points at the most recently created instance so other screens can reach it through
     * getInstance. onDestroy clears it only when it still refers to the instance being destroyed.
     */
    @SuppressLint("StaticFieldLeak")
    public static RedeemGoldSilverActivity redeemGoldSilverActivity;
    /**
     * strBlankMsg comes from the group and is shown when the gram field is empty.
     * strMsgFromResponse holds the message of the last status reply. The other four come from
     * intent extras and stay null when an extra is absent.
     */
    private String strBlankMsg, strMsgFromResponse, redeemBtnCaption, screenTitle, tncTitle, tncUrl;
    private ET etBuyInGramGold;
    /**
     * totalWeight and totalAmount are rewritten by every price calculation, and they are what the
     * onClick checks and the request body use. totalRedeemableWeight is the group's balance
     * rounded to the configured weight decimals. minWeight stays 0 unless the group supplies one.
     */
    private double groupRate, totalWeight, totalAmount, totalRedeemableWeight, minWeight = 0;
    private LinearLayout llRedeemableWeightSpnr, llCurrentBalance, llRedeemInGrams, llRedeemDigiGoldCode, llRedeemGoldSilverSuccess;
    private DigiGoldRedeemGroupEntity selectedDigiGoldRedeemGroupEntity;
    private RecyclerView rvRedeemBalance;
    /**
     * When requiredAmountRoundOff is 1, the displayed price is rounded to a whole amount.
     * transactionType and transactionId come from the success reply, and both must be positive for
     * the invoice link to show or do anything.
     */
    private int requiredAmountRoundOff, transactionType;
    /**
     * selectedBranchId stays 0 when the intent lacks the extra, and it is sent unchanged as
     * branch_id.
     */
    private long groupId, selectedBranchId, transactionId;
    private AppCompatSpinner spnrRedeemableWeight;
    /**
     * Holds the radio option picked last, so that choosing another option can uncheck it. Each
     * option is inflated inside its own layout before being added to the group, so unchecking is
     * done by hand here.
     */
    private RadioButton rbLastRadioForGold;
    private CheckBox cbTNC;
    /**
     * Passed to ErrorMessages.applyRatePer together with the product of rate and weight. It is
     * multiplied by 1000 first when the group unit is kg.
     */
    private float groupRatePer;
    private String groupUnit, strInvoiceUrl;
    /**
     * Created on first use by getRequestQueue and shared by both server calls. It is stopped and
     * released in onDestroy.
     */
    private RequestQueue requestQueue;


    /**
     * Queries the redemption status only while the code panel is visible, because the request body
     * reads the code shown in that panel. Otherwise the call does nothing.
     */
    public void proceedForDigiGoldRedemption() {
        if (llRedeemDigiGoldCode.getVisibility() == View.VISIBLE) {
            getDigiGoldRedeemStatus();
        }
    }

    /**
     * Installs the layout's toolbar as the action bar and enables its up arrow, which
     * onOptionsItemSelected routes to backPressed. The title set here is replaced in onCreate, and
     * may be replaced again in initWidgets.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Copies each extra only when it is present, so a missing extra leaves the field at its
     * default: null, or 0 for selectedBranchId. A missing group entity leaves
     * selectedDigiGoldRedeemGroupEntity null, which makes initWidgets skip all group setup but
     * still set up the terms box.
     */
    private void getIntentData(Intent data) {
        if (data != null) {
            if (data.hasExtra("redeemBtnCaption"))
                redeemBtnCaption = data.getStringExtra("redeemBtnCaption");
            if (data.hasExtra("screenTitle"))
                screenTitle = data.getStringExtra("screenTitle");
            if (data.hasExtra("tncTitle"))
                tncTitle = data.getStringExtra("tncTitle");
            if (data.hasExtra("tncUrl"))
                tncUrl = data.getStringExtra("tncUrl");
            if (data.hasExtra("selectedBranchId"))
                selectedBranchId = data.getLongExtra("selectedBranchId", 0);
            if (data.hasExtra("selectedDigiGoldRedeemGroupEntity"))
                selectedDigiGoldRedeemGroupEntity = data.getParcelableExtra("selectedDigiGoldRedeemGroupEntity");
        }
    }

    private ActivityRedeemGoldSilverBinding binding;

    /**
     * Order matters here. currentActivity is set before any helper uses it, and the intent is read
     * before initWidgets because that method relies on the caption, title, terms and group fields
     * taken from it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedeemGoldSilverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // currentActivity is the base-class reference passed to every helper call, and the static
        // reference backs getInstance.
        currentActivity = this;
        redeemGoldSilverActivity = this;

        MyApplication.setCurrentActivity(this);
        // A failure to lock portrait orientation is logged and otherwise ignored, so the screen
        // still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Replaces the app-name title set in initToolBar. initWidgets overrides it again with
        // screenTitle when that extra is non-empty.
        setTitle(currentActivity.getResources().getString(R.string.redeem_gold_silver));


        getIntentData(getIntent());
        initWidgets();
        askForNotificationPermission();
    }

    /**
     * Binds views from the main layout and its included layouts, wires the click handlers, then
     * configures one of two input modes from the group entity. When getIsInputMultiSelection is 1
     * the user picks from a spinner of fixed weights; otherwise the user types into a free gram
     * field with optional quick-pick radio options.
     */
    private void initWidgets() {
        cbTNC = binding.cbTNC;
        tvRedeemRupeesCalculation = binding.tvRedeemRupeesCalculation;
        llRedeemInGrams = binding.llRedeemInGrams;
        llRedeemableWeightSpnr = binding.llRedeemableWeightSpnr;
        llRedeemDigiGoldCode = binding.llRedeemDigiGoldCode;
        llRedeemGoldSilverSuccess = binding.llRedeemGoldSilverSuccess;
        btnSendOtpNRedeem = binding.btnSendOtpNRedeem;
        spnrRedeemableWeight = binding.spnrRedeemableWeight;
        TextView tvEnterQuantityText = binding.tvEnterQuantityText;

        LayoutBuyInGramsGoldBinding layoutBuyInGramsGoldBinding = binding.layoutRedeemInGramsGold;

        etBuyInGramGold = layoutBuyInGramsGoldBinding.etBuyInGramGold;
        tvRupeesCalculationGold = layoutBuyInGramsGoldBinding.tvRupeesCalculationGold;
        RadioGroup rgPopularBuyingOptionsGold = layoutBuyInGramsGoldBinding.rgPopularBuyingOptionsGold;
        TextView tvPopularBuyingOptionsGold = layoutBuyInGramsGoldBinding.tvPopularBuyingOptionsGold;
        View tvGstExtraGramGold = layoutBuyInGramsGoldBinding.tvGstExtraGramGold;

        LayoutRedeemBalanceBinding layoutRedeemBalanceBinding = binding.layoutRedeemableBalance;

        llCurrentBalance = layoutRedeemBalanceBinding.llCurrentBalance;
        tvRedeemableBalanceTitle = layoutRedeemBalanceBinding.tvRedeemableBalanceTitle;
        rvRedeemBalance = layoutRedeemBalanceBinding.rvRedeemBalance;
        tvUnRedeemableBalanceTitle = layoutRedeemBalanceBinding.tvUnRedeemableBalanceTitle;
        tvUnRedeemableBalance = layoutRedeemBalanceBinding.tvUnRedeemableBalance;

        LayoutPopupPaymentSuccessBinding layoutPopupPaymentSuccessBinding = binding.layoutPopupRedeemSuccess;
        tvRedeemSuccessMsg = layoutPopupPaymentSuccessBinding.tvPaymentSuccessMsg;
        btnRedeemSuccessOk = layoutPopupPaymentSuccessBinding.btnPaymentSuccessOk;
        tvDownloadInvoice = layoutPopupPaymentSuccessBinding.tvDownloadInvoice;
        tvSuccessStatusText = layoutPopupPaymentSuccessBinding.tvSuccessStatusText;

        LayoutPopupRedeemCodeBinding layoutPopupRedeemCodeBinding = binding.RedeemDigiGoldCode;
        tvRedeemTitle = layoutPopupRedeemCodeBinding.tvRedeemTitle;
        tvRedeemCodeTitle = layoutPopupRedeemCodeBinding.tvRedeemCodeTitle;
        tvRedeemCode = layoutPopupRedeemCodeBinding.tvRedeemCode;
        tvRedeemCodeMsg = layoutPopupRedeemCodeBinding.tvRedeemCodeMsg;
        btnRedeemOk = layoutPopupRedeemCodeBinding.btnRedeemOk;

        // Limits the gram field's length to the integer resource amount_length_9.
        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length_9, currentActivity, etBuyInGramGold);

        btnRedeemOk.setOnClickListener(this);
        tvRedeemCode.setOnClickListener(this);
        btnSendOtpNRedeem.setOnClickListener(this);
        btnRedeemSuccessOk.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);

        ScreenHelpers.setDefaultItemAnimator(rvRedeemBalance);
        if (!TextUtils.isEmpty(screenTitle))
            setTitle(screenTitle);
        tvGstExtraGramGold.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(redeemBtnCaption))
            btnSendOtpNRedeem.setText(redeemBtnCaption);

        // Read from stored preferences with a default of 0, so the displayed price is not rounded
        // unless the stored value is 1.
        requiredAmountRoundOff = ApplicationPreferences.getIntValue("required_round_off_amount", 0, currentActivity);

        // The weight decimals default to 4 and are passed to the base-class listener setup for the
        // gram field.
        int weightDecimalPoint = ApplicationPreferences.getIntValue("weight_decimal_point", 4, currentActivity);
        setupEditTextListeners(weightDecimalPoint, currentActivity, etBuyInGramGold);
        if (selectedDigiGoldRedeemGroupEntity != null) {

            // The quantity prompt above the input is shown only when the group provides its text.
            if (!TextUtils.isEmpty(selectedDigiGoldRedeemGroupEntity.getSelectQtyToRedeem())) {
                tvEnterQuantityText.setVisibility(View.VISIBLE);
                tvEnterQuantityText.setText(selectedDigiGoldRedeemGroupEntity.getSelectQtyToRedeem());
            } else {
                tvEnterQuantityText.setVisibility(View.GONE);
            }

            // These values are cached in fields that calculateAmountFromGram, the onClick checks
            // and getParameterToValidateAndGetCode read later.
            groupId = selectedDigiGoldRedeemGroupEntity.getGroupId();
            groupRate = UDF.getDouble(selectedDigiGoldRedeemGroupEntity.getMetalRate());
            groupUnit = selectedDigiGoldRedeemGroupEntity.getUnit();
            groupRatePer = selectedDigiGoldRedeemGroupEntity.getRatePer();
            minWeight = selectedDigiGoldRedeemGroupEntity.getMinWeight();
            // strBlankMsg may be empty, in which case an empty gram field is not flagged as blank.
            // The next statement rounds the balance by formatting it with the weight decimal
            // pattern and parsing it back. With four decimals, 1.23456 becomes 1.2346, so the
            // onClick comparisons use the same precision the user sees.
            strBlankMsg = selectedDigiGoldRedeemGroupEntity.getBlankInputMsg();
            //calculate data for group
            totalRedeemableWeight = UDF.getDouble(String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), selectedDigiGoldRedeemGroupEntity.getTotalRedeemableWeight()));

            // Fills the balance section before the input mode is chosen, hiding the parts whose
            // titles or lists are empty.
            mapDataForBranchAndBalance(selectedDigiGoldRedeemGroupEntity);

            //find is multi input then load spinner
            //or display along with popular options
            if (selectedDigiGoldRedeemGroupEntity.getIsInputMultiSelection() == 1) {

                // In spinner mode, the category caption above the spinner is shown only when the
                // group provides text for it.
                if (!TextUtils.isEmpty(selectedDigiGoldRedeemGroupEntity.getInputCategoryText())) {
                    binding.tvInputCategory.setVisibility(View.VISIBLE);
                    binding.tvInputCategory.setText(selectedDigiGoldRedeemGroupEntity.getInputCategoryText());
                } else
                    binding.tvInputCategory.setVisibility(View.GONE);

                // Only one of the spinner block and the gram block is visible at a time, and
                // onClick takes the branch that matches it.
                llRedeemableWeightSpnr.setVisibility(View.VISIBLE);
                llRedeemInGrams.setVisibility(View.GONE);

                // Android calls this for the spinner's initial selection once the adapter is set,
                // as well as for user choices, so the first weight is priced without any action
                // from the user. The terms box is made visible here, which means onClick then
                // requires it to be ticked.
                spnrRedeemableWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Reads the item's text rather than its position. An empty string zeroes
                        // the weight, the amount and both price labels instead of running the
                        // calculation.
                        String strWeight = spnrRedeemableWeight.getSelectedItem().toString();
                        cbTNC.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(strWeight)) {
                            calculateAmountFromGram(strWeight);
                        } else {
                            totalWeight = 0;
                            totalAmount = 0;
                            tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, "0.00"));
                            tvRedeemRupeesCalculation.setText(currentActivity.getResources().getString(R.string.rs_s_slash, "0.00"));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // The spinner lists the group's redeemable weight strings exactly as given. They
                // are parsed as numbers only in calculateAmountFromGram.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, selectedDigiGoldRedeemGroupEntity.getAlRedeemableWeight());
                spnrRedeemableWeight.setAdapter(adapter);

                // With a single weight there is nothing to choose, so the spinner is disabled and
                // loses its background. onClick then does not reopen it when the weight exceeds
                // the balance.
                if (selectedDigiGoldRedeemGroupEntity.getAlRedeemableWeight().size() == 1) {
                    spnrRedeemableWeight.setEnabled(false);
                    spnrRedeemableWeight.setBackground(null);
                }
            } else {
                // Gram-field mode: the spinner block is hidden and the typed weight drives
                // pricing.
                llRedeemableWeightSpnr.setVisibility(View.GONE);
                llRedeemInGrams.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(selectedDigiGoldRedeemGroupEntity.getRedeemOptionsCaption())) {
                    tvPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                    tvPopularBuyingOptionsGold.setText(selectedDigiGoldRedeemGroupEntity.getRedeemOptionsCaption());
                } else
                    tvPopularBuyingOptionsGold.setVisibility(View.GONE);

                // Any children already in the radio group are removed, then each option is
                // inflated from its own layout and tagged with its list index.
                // onPopularOptionClicked uses that index to look up the option's value.
                if (selectedDigiGoldRedeemGroupEntity.getAlRedeemOptions() != null && !selectedDigiGoldRedeemGroupEntity.getAlRedeemOptions().isEmpty()) {
                    ArrayList<BuyingOptionsEntity> alRedeemOptions = selectedDigiGoldRedeemGroupEntity.getAlRedeemOptions();
                    rgPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                    rgPopularBuyingOptionsGold.removeAllViews();

                    for (int j = 0; j < alRedeemOptions.size(); j++) {

                        @SuppressLint("InflateParams")
                        View view = getLayoutInflater().inflate(R.layout.raw_radio_popular_gm, null);
                        RadioButton radioButton = view.findViewById(R.id.rbGmGold);
                        radioButton.setText(alRedeemOptions.get(j).getCaption());
                        radioButton.setTag(j);
                        radioButton.setOnClickListener(v -> onPopularOptionClicked(alRedeemOptions, v));
                        rgPopularBuyingOptionsGold.addView(view);
                    }

                } else {
                    // Without options, both the caption and the radio group are hidden, even when
                    // a caption was set above.
                    tvPopularBuyingOptionsGold.setVisibility(View.GONE);
                    rgPopularBuyingOptionsGold.setVisibility(View.GONE);
                }

                // Only afterTextChanged reacts. It reprices on each edit, and an empty field
                // zeroes the weight, the amount and this block's own price label, leaving
                // tvRedeemRupeesCalculation at its last value.
                etBuyInGramGold.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String gram = editable.toString();
                        if (!TextUtils.isEmpty(gram)) {
                            calculateAmountFromGram(gram);
                        } else {
                            totalWeight = 0;
                            totalAmount = 0;
                            tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, "0.00"));
                        }
                    }
                });
                // Prefills the field with the full redeemable balance, formatted to the weight
                // decimals. The watcher above is already registered, so a text change caused here
                // goes through the same pricing as typing.
                etBuyInGramGold.setValue(String.format(java.util.Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalRedeemableWeight));
            }
        }
        // Runs in both modes, and even without a group, using the terms url and title from the
        // intent.
        UDF.manageTermsNUse(currentActivity, cbTNC, tncUrl, tncTitle);
    }

    /**
     * Sets totalWeight from the parsed string and totalAmount from rate times weight passed
     * through ErrorMessages.applyRatePer. The product is first formatted and parsed back through
     * UDF, so it carries amount precision before the rate-per step. For kg units the same product
     * is used with 1000 times groupRatePer instead. Example: weight 2.5 at rate 6000 gives 15000,
     * which goes to applyRatePer with groupRatePer, or with 1000 times groupRatePer for kg.
     */
    private void calculateAmountFromGram(String strWeight) {

        double weight = UDF.getDouble(strWeight);
        totalWeight = weight;

        double originalRate =  UDF.getDouble(UDF.getFormattedAmount(groupRate * weight));
        double gramAmount = ErrorMessages.applyRatePer(originalRate, groupRatePer);

        if (!TextUtils.isEmpty(groupUnit) && groupUnit.equalsIgnoreCase("kg")) {

            gramAmount = UDF.getDouble(UDF.getFormattedAmount(weight * groupRate));
            gramAmount = ErrorMessages.applyRatePer(gramAmount, (1000 * groupRatePer));
        }

        // totalAmount keeps the unrounded value, and that is what getParameterToValidateAndGetCode
        // sends, even when the labels show a rounded figure.
        totalAmount = gramAmount;

        String strGramAmount = UDF.getFormattedAmount(gramAmount);

        // With round-off on, Math.round gives the nearest whole amount for display, so 1234.56
        // shows as 1235 and 1234.49 as 1234. The result is then formatted like any other amount,
        // and both price labels receive the same text.
        if (requiredAmountRoundOff == 1) {
            tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(Math.round(gramAmount))));
            tvRedeemRupeesCalculation.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(Math.round(gramAmount))));
        } else {
            tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, strGramAmount));
            tvRedeemRupeesCalculation.setText(currentActivity.getResources().getString(R.string.rs_s_slash, strGramAmount));
        }
    }

    /**
     * Unchecks the previously picked option and resets the field to 0, then writes the new
     * option's caption value into the gram field, formatted to the weight decimals; the text
     * watcher then reprices. The view's tag holds the option's index into alRedeemableOptions, set
     * when the buttons were built.
     */
    private void onPopularOptionClicked(ArrayList<BuyingOptionsEntity> alRedeemableOptions, View view) {
        int index = (Integer) view.getTag();
        if (rbLastRadioForGold != null) {
            rbLastRadioForGold.setChecked(false);
            etBuyInGramGold.setValue("0");
        }
        rbLastRadioForGold = (RadioButton) view;
        rbLastRadioForGold.setChecked(true);
        etBuyInGramGold.setValue(String.format(java.util.Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), UDF.getDouble(alRedeemableOptions.get(index).getCaptionValue())));
    }

    /**
     * Asks the server for the redemption status of the code currently in tvRedeemCode.
     * strMsgFromResponse is cleared first so a message from an earlier reply cannot be shown. Each
     * call reuses this screen's request queue.
     */
    private void getDigiGoldRedeemStatus() {
        showLoadingDialogOnUi();
        strMsgFromResponse = null;
        // The URL also serves as the tag printed in the response log line.
        final String REQUEST_TAG = URLs.getDigiGoldRedeemStatus;

        RequestQueue requestQueue = getRequestQueue();

        // Volley delivers both listeners on the main thread, so they can update views directly.
        Response.Listener<String> strReqSuccListener = response -> onRedeemStatusResponse(REQUEST_TAG, response);

        Response.ErrorListener strReqErrListener = this::onRedeemStatusError;

        // getBody runs when Volley sends the request, so the body holds the code text shown at
        // that moment. If the body were empty, the base request's body would be used instead.
        HeaderStringRequest strReq = new HeaderStringRequest(Request.Method.POST, REQUEST_TAG, strReqSuccListener, strReqErrListener) {

            @Override
            public byte[] getBody() throws AuthFailureError {

                String requestBody = getParameterToGetRedeemStatus();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    // getBytes encodes the JSON text with the platform default charset.
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(strReq);
    }

    @Override
    public void onClick(View view) {

        // Submit runs its checks in order and stops at the first failure, calling
        // validateAndGetCodeToRedeem only when all of them pass. Spinner mode checks the balance,
        // the maximum weight and the terms box. Gram mode also checks for a blank field and for
        // minWeight, and it reports errors on the field instead of with toasts.
        if (view == btnSendOtpNRedeem) {

            if (selectedDigiGoldRedeemGroupEntity.getIsInputMultiSelection() == 1) {

                // Having no redeemable balance at all is reported before any weights are compared.
                if (totalRedeemableWeight <= 0) {
                    ScreenHelpers.showShortToast(currentActivity, R.string.msg_no_balance, currentActivity);
                } else if (totalWeight > totalRedeemableWeight) {

                    // When the spinner weight is over the balance, the toast shows the maximum in
                    // the weight format with the group unit. The spinner is reopened when it is
                    // enabled, so the user can pick a smaller weight.
                    String strMaxWeight = String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalRedeemableWeight);
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_maximum_weight, strMaxWeight, groupUnit));
                    if (spnrRedeemableWeight.isEnabled())
                        spnrRedeemableWeight.performClick();
                } else {
                    // The terms box counts only while it is visible; a hidden box never blocks
                    // submit.
                    if (cbTNC.getVisibility() == View.VISIBLE && !cbTNC.isChecked())
                        ScreenHelpers.showShortToast(currentActivity, R.string.msg_t_n_c_agree_to_payment, currentActivity);
                    else
                        validateAndGetCodeToRedeem();

                }

            } else {
                // A blank field is flagged only when the group supplied a blank message. Otherwise
                // a blank field reaches the later checks with totalWeight 0, as set by the
                // watcher.
                if (TextUtils.isEmpty(etBuyInGramGold.getValue()) && !TextUtils.isEmpty(strBlankMsg)) {
                    etBuyInGramGold.setError(strBlankMsg);
                    etBuyInGramGold.requestFocus();
                } else if (totalRedeemableWeight <= 0) {
                    String strError = currentActivity.getResources().getString(R.string.msg_no_balance);
                    etBuyInGramGold.setError(strError);
                    etBuyInGramGold.requestFocus();
                    etBuyInGramGold.selectAll();
                } else if (totalWeight < minWeight) {

                    // Example: with minWeight 0.5 and four decimals configured, an entry of 0.25
                    // fails here, and the minimum is shown as 0.5000 with the group unit.
                    String strMinWeight = String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), minWeight);
                    String strError = currentActivity.getResources().getString(R.string.msg_min_weight, strMinWeight, groupUnit);

                    etBuyInGramGold.setError(strError);
                    etBuyInGramGold.requestFocus();
                    etBuyInGramGold.selectAll();
                } else if (totalWeight > totalRedeemableWeight) {

                    // A weight above the balance, such as 3 against a balance of 2.5, stops here,
                    // with the balance given as the maximum.
                    String strMaxWeight = String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalRedeemableWeight);
                    String strError = currentActivity.getResources().getString(R.string.msg_maximum_weight, strMaxWeight, groupUnit);
                    etBuyInGramGold.setError(strError);
                    etBuyInGramGold.requestFocus();
                    etBuyInGramGold.selectAll();
                } else {
                    if (cbTNC.getVisibility() == View.VISIBLE && !cbTNC.isChecked())
                        ScreenHelpers.showShortToast(currentActivity, R.string.msg_t_n_c_agree_to_payment, currentActivity);
                    else
                        validateAndGetCodeToRedeem();
                }
            }
        } else if (view == btnRedeemSuccessOk) {
            // Closes the digi-gold screen through UDF and the redeem home screen if it is still
            // alive, then opens digi gold again and finishes this screen. The status dialog's yes
            // choice reaches this same path through performClick.
            UDF.finishDigiGoldActivity();
            //finish redeem home
            if (RedeemGoldSilverHomeActivity.getInstance() != null && !RedeemGoldSilverHomeActivity.getInstance().isFinishing())
                RedeemGoldSilverHomeActivity.getInstance().finish();
            //finish this screen
            UDF.moveToDigiGold(currentActivity, 0L, null);
            currentActivity.finish();
        } else if (view == tvDownloadInvoice) {

            // The invoice download needs both ids from the success reply; without them the tap
            // does nothing. The download starts by calling the storage-permission callback
            // directly, and any exception it throws is only logged.
            if (transactionType > 0 && transactionId > 0) {
                try {
                    onExternalStoragePermissionAllowed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view == btnRedeemOk) {
            proceedForDigiGoldRedemption();
        } else if (view == tvRedeemCode) {

            // Copies the displayed store code to the clipboard. The confirmation toast appears
            // only when a clipboard service was obtained.
            ClipboardManager clipBoard = (ClipboardManager) currentActivity.getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
            if (clipBoard != null) {
                clipBoard.setPrimaryClip(clip);
                ScreenHelpers.showShortToast(currentActivity, R.string.code_copied, currentActivity);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Always returns true after delegating to the base class. The up arrow goes through
        // backPressed, so its panel guard applies to it too.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        if (id == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    /**
     * Back is ignored while the code panel or the success panel is showing, so the user has to
     * leave through those panels' buttons. Otherwise the base behaviour runs.
     */
    @Override
    public void backPressed() {
        if (llRedeemGoldSilverSuccess.getVisibility() != View.VISIBLE && llRedeemDigiGoldCode.getVisibility() != View.VISIBLE)
            super.backPressed();
    }

    /**
     * Clears the invoice fields before reading the new reply, so a null entity leaves no earlier
     * transaction downloadable and changes no panels. With data, captions are replaced only by
     * non-empty texts, and the invoice link shows only with a title and two positive ids. A live
     * sell screen is finished, and the code panel gives way to the success panel.
     */
    private void displaySuccessPopup(SellDigiGoldDataEntity sellDigiGoldDataEntity) {
        strInvoiceUrl = null;
        transactionType = 0;
        transactionId = 0;
        if (sellDigiGoldDataEntity != null) {

            transactionType = sellDigiGoldDataEntity.getTransactionType();
            transactionId = sellDigiGoldDataEntity.getTransactionId();
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption()))
                btnRedeemSuccessOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle()))
                tvSuccessStatusText.setText(sellDigiGoldDataEntity.getPopupTitle());
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage()))
                tvRedeemSuccessMsg.setText(sellDigiGoldDataEntity.getPopupMessage());
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getDownloadInvoiceTitle()) && transactionType > 0 && transactionId > 0) {
                tvDownloadInvoice.setText(sellDigiGoldDataEntity.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            } else
                tvDownloadInvoice.setVisibility(View.GONE);
            if (SellGoldActivity.getInstance() != null && !SellGoldActivity.getInstance().isFinishing())
                SellGoldActivity.getInstance().finish();

            UDF.finishDigiGoldActivity();
            llRedeemDigiGoldCode.setVisibility(View.GONE);
            llRedeemGoldSilverSuccess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the status reply and branches on its code. 200 with data shows the success panel, and
     * 200 without data shows its message as a warning. 671 asks a yes or no question whose yes
     * runs confirmRedeemSuccessOk. Other codes go to the base handleServerResponseCode first, and
     * otherwise the message is shown with dismissRedeemStatusDialog as the close action. The
     * finally block dismisses the loading dialog on every path, including parse failures.
     */
    void onRedeemStatusResponse(String REQUEST_TAG, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient strictness lets Gson accept reply text that is not strictly valid JSON.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", REQUEST_TAG + " " + response);

            SellDigiGoldResponseEntity responseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);

            if (responseEntity != null) {

                try {

                    if (!TextUtils.isEmpty(responseEntity.getCode())) {

                        // Stored before branching, because the 671 dialog and the final warning
                        // both display this field.
                        strMsgFromResponse = responseEntity.getMessage();

                        if (responseEntity.getCode().equalsIgnoreCase("200")) {
                            if (responseEntity.getData() != null) {
                                displaySuccessPopup(responseEntity.getData());
                            } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                                UDF.showWarningSweetDialog(responseEntity.getMessage(), currentActivity);
                            }
                        } else if (responseEntity.getCode().equalsIgnoreCase("671")) {
                            // Choosing yes dismisses the dialog and simulates a tap on the success
                            // OK button, which leaves this flow. Choosing no only closes the
                            // dialog and keeps the code panel showing.
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, currentActivity.getResources().getString(R.string.yes), currentActivity.getResources().getString(R.string.no), this::confirmRedeemSuccessOk, dialog -> dialog.dismiss());
                        } else if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {

                            if (TextUtils.isEmpty(strMsgFromResponse))
                                strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                            // Closing this warning hides both the code panel and the success
                            // panel, which returns the screen to the input form.
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, this::dismissRedeemStatusDialog);
                        }
                    }
                } catch (Exception e) {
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
     * Reuses the success button's handler, so the yes choice leaves the screen in the same way as
     * a finished redemption.
     */
    void confirmRedeemSuccessOk(SweetAlertDialog dialog) {
        dialog.dismiss();
        btnRedeemSuccessOk.performClick();
    }

    /**
     * Retry action for the no-connection dialog: it sends the status request again with the code
     * still shown in the panel.
     */
    void retryRedeemStatus(SweetAlertDialog dialog) {
        dialog.dismiss();
        getDigiGoldRedeemStatus();
    }

    /**
     * Failure path: the loader is hidden first, a missing connection gets a dialog with a retry
     * action, and every other error goes to the base handleError.
     */
    void onRedeemStatusError(VolleyError error) {

        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryRedeemStatus);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiding both panels shows the input form again and allows back navigation, because
     * backPressed checks exactly these two panels.
     */
    void dismissRedeemStatusDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
        llRedeemDigiGoldCode.setVisibility(View.GONE);
        llRedeemGoldSilverSuccess.setVisibility(View.GONE);
    }

    /**
     * Adds the displayed code, trimmed, to the common parameters from UDF. A JSONException is
     * rethrown unchecked, so it escapes from getBody.
     */
    @NonNull
    private String getParameterToGetRedeemStatus() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("code_to_display_at_store", tvRedeemCode.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }


    // Display dialog box that contains code to redeem items
    private void showCodeDialog(SellDigiGoldDataEntity sellDigiGoldDataEntity) {

        // Fills the code panel from the reply. Each text view is shown only when its value is
        // non-empty, and the popup message is rendered as HTML. The OK button, which triggers the
        // status request, is hidden when no caption is given. A null entity leaves the panel
        // hidden.
        if (sellDigiGoldDataEntity != null) {

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle())) {
                tvRedeemTitle.setVisibility(View.VISIBLE);
                tvRedeemTitle.setText(sellDigiGoldDataEntity.getPopupTitle());
            } else
                tvRedeemTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage())) {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                tvRedeemCodeTitle.setText(Html.fromHtml(sellDigiGoldDataEntity.getPopupMessage()));
            } else
                tvRedeemCodeTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getCodeToDisplayAtStore())) {
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(sellDigiGoldDataEntity.getCodeToDisplayAtStore());
            } else
                tvRedeemCode.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessageOther())) {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(sellDigiGoldDataEntity.getPopupMessageOther());
            } else
                tvRedeemCodeMsg.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption())) {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());
            } else
                btnRedeemOk.setVisibility(View.GONE);

            // Making the panel visible also enables proceedForDigiGoldRedemption and blocks back
            // navigation until the panel is hidden.
            llRedeemDigiGoldCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the validation reply in the same way as the status reply. 200 with data opens the
     * code panel, and 200 without data shows nothing. Other codes go to handleServerResponseCode,
     * then to an error dialog when there is a message. The loader is dismissed in finally on every
     * path.
     */
    void onValidateCodeResponse(String REQUEST_TAG, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", REQUEST_TAG + " " + response);

            SellDigiGoldResponseEntity responseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);

            if (responseEntity != null) {

                try {

                    if (!TextUtils.isEmpty(responseEntity.getCode())) {
                        if (responseEntity.getCode().equalsIgnoreCase("200")) {
                            if (responseEntity.getData() != null) {
                                showCodeDialog(responseEntity.getData());
                            }
                        } else if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                            UDF.showErrorSweetDialog(responseEntity.getMessage(), currentActivity);
                        }
                    }
                } catch (Exception e) {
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
     * Retry action for the no-connection dialog: it rebuilds the validation request from the
     * current weight and amount fields.
     */
    void retryValidateAndGetCode(SweetAlertDialog dialog) {
        dialog.dismiss();
        validateAndGetCodeToRedeem();
    }

    /**
     * Failure path for validation: the loader is hidden, a missing connection offers a retry, and
     * any other error goes to handleError.
     */
    void onValidateCodeError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryValidateAndGetCode);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request body for validation. It holds the group id, the weight and unrounded amount from the
     * last price calculation, the rate fields and the branch id from the intent. A JSONException
     * is rethrown unchecked.
     */
    @NonNull
    private String getParameterToValidateAndGetCode() {

        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("group_id", groupId);
            jsonObject.put("weight", totalWeight);
            jsonObject.put("amount", totalAmount);
            jsonObject.put("metal_rate", groupRate);
            jsonObject.put("unit", groupUnit);
            jsonObject.put("rate_per", groupRatePer);
            jsonObject.put("branch_id", selectedBranchId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * Sets up the balance section. The redeemable title gets the gold icon when the metal type
     * equals METAL_TYPE_GOLD, and the silver icon otherwise. An empty unredeemable text hides its
     * title as well, and an empty redeemable list hides the redeemable title and the grid. The
     * whole section is hidden only for a null entity.
     */
    private void mapDataForBranchAndBalance(DigiGoldRedeemGroupEntity selectedDigiGoldRedeemGroupEntity) {

        if (selectedDigiGoldRedeemGroupEntity != null) {

            if (!TextUtils.isEmpty(selectedDigiGoldRedeemGroupEntity.getRedeemableBalanceTitle())) {
                tvRedeemableBalanceTitle.setVisibility(View.VISIBLE);
                tvRedeemableBalanceTitle.setText(selectedDigiGoldRedeemGroupEntity.getRedeemableBalanceTitle());
                if (selectedDigiGoldRedeemGroupEntity.getMetalType() == Tags.Constants.METAL_TYPE_GOLD) {
                    tvRedeemableBalanceTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(currentActivity, R.drawable.ic_redeem_gold), null, null, null);
                } else {
                    tvRedeemableBalanceTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(currentActivity, R.drawable.ic_redeem_silver), null, null, null);
                }
            } else
                tvRedeemableBalanceTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(selectedDigiGoldRedeemGroupEntity.getUnredeemableBalanceTitle())) {
                tvUnRedeemableBalanceTitle.setVisibility(View.VISIBLE);
                tvUnRedeemableBalanceTitle.setText(selectedDigiGoldRedeemGroupEntity.getUnredeemableBalanceTitle());
            } else
                tvUnRedeemableBalanceTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(selectedDigiGoldRedeemGroupEntity.getUnredeemableBalanceText())) {
                llCurrentBalance.setVisibility(View.VISIBLE);

                tvUnRedeemableBalance.setVisibility(View.VISIBLE);

                tvUnRedeemableBalance.setText(Html.fromHtml(selectedDigiGoldRedeemGroupEntity.getUnredeemableBalanceText()));
            } else {
                tvUnRedeemableBalanceTitle.setVisibility(View.GONE);
                tvUnRedeemableBalance.setVisibility(View.GONE);
            }

            if (selectedDigiGoldRedeemGroupEntity.getAlRedeemableGroupBalance() != null && !selectedDigiGoldRedeemGroupEntity.getAlRedeemableGroupBalance().isEmpty()) {

                ArrayList<RedeemableGroupBalanceEntity> alRedeemableBalance = selectedDigiGoldRedeemGroupEntity.getAlRedeemableGroupBalance();

                llCurrentBalance.setVisibility(View.VISIBLE);

                rvRedeemBalance.setVisibility(View.VISIBLE);
                // The span count equals the number of balance entries, so all entries sit side by
                // side in one row; for example, three entries give three columns. The emptiness
                // check above keeps the span count at least 1, which GridLayoutManager requires.
                rvRedeemBalance.setLayoutManager(new GridLayoutManager(currentActivity, alRedeemableBalance.size()));
                // Create an instance of your adapter
                RedeemGroupBalanceAdapter adapter = new RedeemGroupBalanceAdapter(alRedeemableBalance);

                // Set the adapter to the RecyclerView
                rvRedeemBalance.setAdapter(adapter);
            } else {
                tvRedeemableBalanceTitle.setVisibility(View.GONE);
                rvRedeemBalance.setVisibility(View.GONE);
            }
        } else {
            llCurrentBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loader and posts the validation request on the shared queue. A reply goes to
     * onValidateCodeResponse and a failure to onValidateCodeError.
     */
    private void validateAndGetCodeToRedeem() {
        showLoadingDialogOnUi();

        final String REQUEST_TAG = URLs.validateAndGetCodeToRedeemDigiGold;

        RequestQueue requestQueue = getRequestQueue();

        Response.Listener<String> strReqSuccListener = response -> onValidateCodeResponse(REQUEST_TAG, response);

        Response.ErrorListener strReqErrListener = this::onValidateCodeError;

        HeaderStringRequest strReq = new HeaderStringRequest(Request.Method.POST, REQUEST_TAG, strReqSuccListener, strReqErrListener) {

            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {

                // Built at send time from the current price and group fields.
                String requestBody = getParameterToValidateAndGetCode();
                if (!TextUtils.isEmpty(requestBody)) {

                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(strReq);
    }

    /**
     * Besides its role as the permission callback, this is called directly from the invoice tap.
     * The loader stays up until onInvoiceDownload decides what comes next.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(currentActivity, transactionType, transactionId);
        getDownloadInvoice.downloadInvoice();
    }

    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity data) {
        try {
            strInvoiceUrl = null;
            if (data != null) {

                if (!TextUtils.isEmpty(data.getCode())) {
                    if (data.getCode().equalsIgnoreCase("200")) {

                        if (data.getData() != null) {
                            GetDownloadInvoiceDataEntity getDownloadInvoiceDataEntity = data.getData();

                            if (!TextUtils.isEmpty(getDownloadInvoiceDataEntity.getDownloadPath())){
                                strInvoiceUrl = getDownloadInvoiceDataEntity.getDownloadPath();
                            }
                        }
                    } else if (handleServerResponseCode(data.getCode(), data.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(data.getMessage())) {
                        UDF.showToast(currentActivity, data.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }

        if (!TextUtils.isEmpty(strInvoiceUrl)) {

            String fileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);

            // The loader is shown again for the file download, because the branches above may have
            // dismissed it.
            showLoadingDialogOnUi();
            new DownloadFile(currentActivity, strInvoiceUrl, fileName, this);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Hides the loader and opens the saved file according to its extension. The text after the
     * last dot of the path is lowercased and checked for pdf, so r1.pdf opens as a PDF and r1.jpg
     * as an image. A missing file or an exception from the viewer shows the file-not-found toast.
     */
    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();

        if (file != null && file.exists()) {

            try {
                String[] arr = file.getAbsolutePath().split("\\.");
                String fileExtension = arr[arr.length - 1];

                if (fileExtension.toLowerCase(Locale.ENGLISH).contains("pdf"))
                    UDF.viewPdf(file, currentActivity);
                else
                    UDF.viewImage(file, currentActivity);
            } catch (Exception ex) {
                ex.printStackTrace();
                ScreenHelpers.showShortToast(currentActivity, R.string.msg_file_not_found, currentActivity);
            }
        } else
            ScreenHelpers.showShortToast(currentActivity, R.string.msg_file_not_found, currentActivity);
    }

    /**
     * Returns the last instance created, which may already be finishing, or null once it is
     * destroyed.
     */
    public static RedeemGoldSilverActivity getInstance() {
        return redeemGoldSilverActivity;
    }

    /**
     * Creates one queue per screen instance on first use, so both requests share it. After
     * onDestroy sets it to null, a later call would create a new queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(currentActivity);
        return requestQueue;
    }

    /**
     * Stops the queue so no further queued requests are dispatched for this screen. The static
     * reference is cleared only if it still points here, so destroying an older instance does not
     * clear a newer one.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        if (redeemGoldSilverActivity == this)
            redeemGoldSilverActivity = null;
        super.onDestroy();
    }
}
