/*
 * Drives the screen where a user sets up a gold SIP plan. It loads the plan for the planId and
 * investmentType passed in the Intent and lays out one of three input modes: an amount, an amount
 * converted to a gold weight, or a weight converted to an amount. It then recomputes totals,
 * discounts and a templated maturity-benefit text on every input or duration change. Three POST
 * requests run in order: plan details on start, then benefits, how-it-works and terms for the
 * chosen language, then validation when the start button is pressed. Fields such as
 * installmentAmount, specialDiscount, weight and selectedSchemeDurationEntity are shared by the
 * calculations, the validation body and the extras for the next screen, so calculateInstallments
 * must have run for the current input before validateGoldSIPDetails reads them.
 */
package com.braritro.digitalgold.goldsip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.PersonalDetailsActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBenefitsAdapter;
import com.braritro.digitalgold.adapter.ErrorMessages;
import com.braritro.digitalgold.adapter.GoldSchemeDurationArrayAdapter;
import com.braritro.digitalgold.adapter.LanguageSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.TermsAndConditionsAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityGoldSipInvestmentBinding;
import com.braritro.digitalgold.entities.GoldSIPPlanDetailsResponseEntity;
import com.braritro.digitalgold.entities.GoldSipPlanDetailsDataEntity;
import com.braritro.digitalgold.entities.LanguageEntity;
import com.braritro.digitalgold.entities.SchemeDurationEntity;
import com.braritro.digitalgold.entities.ValidateGoldSIPDetailsResponseEntity;
import com.braritro.digitalgold.entities.ValidateGoldSipPlanDataEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.facebook.drawee.controller.BaseControllerListener;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both click listener and spinner-selection listener. The click callback handles only
 * the start button, and the selection callback handles only the scheme-duration spinner; the
 * preset amount/weight spinner and the language spinner get their own anonymous listeners.
 */
public class GoldSIPInvestmentActivity extends CommonBaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Set to the newest instance in onCreate and cleared when it is destroyed, so getInstance
     * returns the open screen, or null when there is none.
     */
    private static GoldSIPInvestmentActivity goldSIPInvestmentActivity = null;

    private ActivityGoldSipInvestmentBinding binding;

    private SimpleDraweeView ivInvestInGold;
    private ET etAmountForGoldSIP;
    private LinearLayout llAmountWeightSelection;
    private LinearLayout llInvestInGoldCalculation;
    private TextView tvGramCalculation;
    private Button btnStartNowInvestment;
    private LinearLayout llMaturityBenefits;
    private TextView tvEnterAmountTitle, tvInputCategory, tvRedemptionAfterMaturity, tvTotalPaymentTitle, tvTotalPaymentAmount, tvTotalInstallmentsPeriod;
    private LinearLayout llSpecialDiscount;
    private TextView tvSpecialDiscountTitle, tvSpecialDiscountAmount, tvSpecialDiscountPer, tvBuyJewelleryWorthTitle, tvBuyJewelleryWorthAmount, tvAfterPeriod;
    private LinearLayout llBenefitsOfGoldSIP;
    private TextView tvBenefitsOfInvestmentTitle;
    private RecyclerView rvBenefitsOfGoldSip;
    private TextView tvHowItWorksTitle;
    private RecyclerView rvHowItsWorksGoldSip;
    private TextView tvTermAndConditions;
    private RecyclerView rvTermsAndConditions;
    private RelativeLayout rlSchemeDuration;
    private AppCompatSpinner acsSelectSchemeDuration;
    private TextView tvSelectSchemePlanTitle;
    private LinearLayout llMaturityBenefitsForInvestmentInGold;
    private TextView tvMaturityBenefits;
    private LinearLayout llGoldRate;
    private TextView tvGoldBuyingRateTitle, tvGoldRate, tvGoldPurity;
    private LinearLayout llInstallmentAmount, llInstallmentWeight;
    private ET etWeightForGoldSIP;
    private TextView tvAmountCalculation;
    private AppCompatSpinner spnrAmountWeight;
    private TextView tvRsSelection;
    private TextView tvGmSelection;
    private LinearLayout llLanguageSelection;
    private AppCompatSpinner spnrLanguage;
    private ProgressBar pbLoadSIPBenefits;

    /**
     * Plan id read from the Intent; it stays 0 when the extra is absent and is sent as sip_plan_id
     * in every request this screen makes.
     */
    private long planId;

    /**
     * Compared against Tags.Constants INVESTMENT_TYPE_AMOUNT, INVESTMENT_TYPE_GOLD and
     * INVESTMENT_TYPE_WEIGHT. For any other value no mode-specific branch matches, so no input row
     * is laid out and no calculation runs.
     */
    private int investmentType;

    /**
     * Message of the most recent response from any of the three requests; it is reset only before
     * the plan-details request.
     */
    private String strMsgFromResponse;

    /**
     * Plan from the first request. It is not reset before a reload, so a failed retry redraws
     * whatever plan was stored before.
     */
    private GoldSipPlanDetailsDataEntity goldSipPlanDetailsDataEntity;
    /**
     * Validation result. It is set to null before each validation request so that navigation only
     * follows a fresh successful response.
     */
    private ValidateGoldSipPlanDataEntity validateGoldSipPlanDataEntity;
    /**
     * Placeholder tokens in the server's maturity-benefit template. They are used with
     * String.replaceAll, so they are read as regular expressions; angle brackets are literal in
     * Java regex, but a new token containing characters such as $, . or ( would need quoting.
     */
    private final String BENEFIT_PER = "<benefit_per>";
    private final String CALC_AMT = "<calc_amt>";
    private final String WEIGHT = "<weight>";
    private final String CALC_GRAM = "<calc_gram>";
    private final String TOTAL_AMOUNT_WITHOUT_BENEFIT = "<total_amount_without_benefit>";
    private final String TOTAL_AMOUNT_WITH_BENEFIT = "<total_amount_with_benefit>";
    private final String SINGLE_INSTALLMENT_AMOUNT = "<single_installment_amount>";

    /**
     * Duration currently chosen. It stays null until the plan's default is matched or the user
     * picks one, and while null the gold and weight modes compute no discount.
     */
    private SchemeDurationEntity selectedSchemeDurationEntity;

    /**
     * Both values are copied from the duration only in amount mode; the gold and weight
     * calculations overwrite specialDiscountPercentage with the duration's benefit percentage
     * instead.
     */
    private int totalInstallments;
    private double specialDiscountPercentage;

    /**
     * Limits for the free amount field. onClick enforces them only when the preset spinner is
     * hidden and the mode is not weight mode.
     */
    private double minAmount;
    private double maxAmount;
    private double amountMultipleOf;

    /**
     * Limits for the free weight field, enforced in onClick only in weight mode and only when the
     * preset spinner is hidden.
     */
    private double minWeight;
    private double maxWeight;
    private double weightMultipleOf;
    private int weightDecimalPoints;

    /**
     * Rate, its unit and the quantity it is quoted for, copied from the plan only in gold and
     * weight modes; in amount mode they keep 0, null and 0. A unit of "kg" makes the conversions
     * multiply ratePer by 1000.
     */
    private double metalRate;
    private String unit;
    private float ratePer;
    /**
     * Benefits, how-it-works and terms for the chosen language; it is set to null before each
     * language request.
     */
    private GoldSipPlanDetailsDataEntity goldSipPlanDetailsDataForHowToUseEntity;
    /**
     * Language sent with the benefits request. It starts as the plan's default and then follows
     * the language spinner.
     */
    private long defaultLanguageId = 0;
    /**
     * Formatted weight string shared by the calculations, the validation body and the next screen;
     * it is set to "0" when the input field is empty.
     */
    private String weight;

    /**
     * Results of the last calculateInstallments run, sent for validation and passed on.
     * specialDiscount holds a currency value in amount and gold modes but a weight in weight mode.
     */
    private double totalPaymentAmount;
    private double installmentAmount;
    private double specialDiscount;
    private double buyJewelleryAmount;

    /**
     * Returns the instance stored in onCreate, possibly one that has since been finished, or null
     * if none was created.
     */
    public static GoldSIPInvestmentActivity getInstance() {
        return goldSIPInvestmentActivity;
    }

    @Override
    public void onDestroy() {
        if (goldSIPInvestmentActivity == this) {
            goldSIPInvestmentActivity = null;
        }
        super.onDestroy();
    }

    private static RequestQueue sharedRequestQueue;

    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    /**
     * Installs the bound layout after calling super.onCreate, registers this screen as
     * currentActivity, as the application's current activity and as the static instance, and locks
     * portrait orientation. A failure while locking is only logged. Toolbar, Intent data and
     * widgets are then set up in that order.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldSipInvestmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        MyApplication.setCurrentActivity(this);
        goldSIPInvestmentActivity = this;
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        initToolBar();
        // Replaces the app-name title set in initToolBar; mapNDisplayData may later replace it
        // again with the plan's screen title.
        setTitle(currentActivity.getResources().getString(R.string.gold_sip));
        // Must run before initWidgets, because initWidgets ends by sending the plan request that
        // needs planId, and the response handler lays out views by investmentType.
        getIntentData(getIntent());
        initWidgets();
    }

    /**
     * Always reports the item as handled; only the Up arrow has an action, which goes through
     * backPressed.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    /**
     * Tolerates a null Intent and missing extras; each field then keeps its default of 0.
     */
    private void getIntentData(Intent data) {
        if (data != null) {
            if (data.hasExtra("planId")) {
                planId = data.getLongExtra("planId", 0);
            }
            if (data.hasExtra("investmentType")) {
                investmentType = data.getIntExtra("investmentType", 0);
            }
        }
    }

    /**
     * Shows the Up arrow only when the support action bar exists after the toolbar is installed.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Caches the binding's views in fields, sets up the input fields and the three lists, and
     * attaches listeners. It ends by starting the plan-details request, so every view the response
     * handler touches is already bound.
     */
    private void initWidgets() {
        ivInvestInGold = binding.ivInvestInGold;
        etAmountForGoldSIP = binding.etAmountForGoldSIP;
        llInvestInGoldCalculation = binding.llInvestInGoldCalculation;
        tvGramCalculation = binding.tvGramCalculation;
        btnStartNowInvestment = binding.btnStartNowInvestment;
        llMaturityBenefits = binding.llMaturityBenefits;
        tvEnterAmountTitle = binding.tvEnterAmountTitle;
        tvInputCategory = binding.tvInputCategory;
        tvRedemptionAfterMaturity = binding.tvRedemptionAfterMaturity;
        tvTotalPaymentTitle = binding.tvTotalPaymentTitle;
        tvTotalPaymentAmount = binding.tvTotalPaymentAmount;
        tvTotalInstallmentsPeriod = binding.tvTotalInstallmentsPeriod;
        llSpecialDiscount = binding.llSpecialDiscount;
        tvSpecialDiscountTitle = binding.tvSpecialDiscountTitle;
        tvSpecialDiscountAmount = binding.tvSpecialDiscountAmount;
        tvSpecialDiscountPer = binding.tvSpecialDiscountPer;
        tvBuyJewelleryWorthTitle = binding.tvBuyJewelleryWorthTitle;
        tvBuyJewelleryWorthAmount = binding.tvBuyJewelleryWorthAmount;
        tvAfterPeriod = binding.tvAfterPeriod;
        llBenefitsOfGoldSIP = binding.llBenefitsOfGoldSIP;
        tvBenefitsOfInvestmentTitle = binding.tvBenefitsOfInvestmentTitle;
        rvBenefitsOfGoldSip = binding.rvBenefitsOfGoldSip;
        tvHowItWorksTitle = binding.tvHowItWorksTitle;
        rvHowItsWorksGoldSip = binding.rvHowItsWorksGoldSip;
        tvTermAndConditions = binding.tvTermAndConditions;
        rvTermsAndConditions = binding.rvTermsAndConditions;
        rlSchemeDuration = binding.rlSchemeDuration;
        acsSelectSchemeDuration = binding.acsSelectSchemeDuration;
        tvSelectSchemePlanTitle = binding.tvSelectSchemePlanTitle;
        llMaturityBenefitsForInvestmentInGold = binding.llMaturityBenefitsForInvestmentInGold;
        tvMaturityBenefits = binding.tvMaturityBenefits;
        llGoldRate = binding.llGoldRate;
        tvGoldBuyingRateTitle = binding.tvGoldBuyingRateTitle;
        tvGoldRate = binding.tvGoldRate;
        tvGoldPurity = binding.tvGoldPurity;
        llInstallmentAmount = binding.llInstallmentAmount;
        llInstallmentWeight = binding.llInstallmentWeight;
        etWeightForGoldSIP = binding.etWeightForGoldSIP;
        tvAmountCalculation = binding.tvAmountCalculation;
        llAmountWeightSelection = binding.llAmountWeightSelection;
        spnrAmountWeight = binding.spnrAmountWeight;
        tvRsSelection = binding.tvRsSelection;
        tvGmSelection = binding.tvGmSelection;
        llLanguageSelection = binding.llLanguageSelection;
        spnrLanguage = binding.spnrLanguage;
        pbLoadSIPBenefits = binding.pbLoadSIPBenefits;

        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length, currentActivity, etAmountForGoldSIP);
        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length_9, currentActivity, etWeightForGoldSIP);
        // Weight decimal places come from preferences, with 4 when none is stored, and configure
        // the weight field's listeners; the amount field always gets 2 places.
        weightDecimalPoints = ApplicationPreferences.getIntValue("weight_decimal_point", 4, currentActivity);
        setupEditTextListeners(weightDecimalPoints, currentActivity, etWeightForGoldSIP);
        setupEditTextListeners(2, currentActivity, etAmountForGoldSIP);

        rvBenefitsOfGoldSip.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvBenefitsOfGoldSip);
        rvHowItsWorksGoldSip.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvHowItsWorksGoldSip);
        rvTermsAndConditions.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvTermsAndConditions);

        btnStartNowInvestment.setOnClickListener(this);

        // Every text change in either field reruns calculateInstallments. The mode decides which
        // field is read, so an edit to the other field just recomputes from unchanged input.
        etAmountForGoldSIP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateInstallments();
            }
        });

        etWeightForGoldSIP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateInstallments();
            }
        });

        // Sent last, once all fields and watchers exist.
        callGetGoldSipInvestmentDetails();
    }

    /**
     * Shows the blocking loading dialog and posts the plan-details request. Both the response
     * handler and the error handler dismiss the dialog again.
     */
    private void callGetGoldSipInvestmentDetails() {
        showLoadingDialogOnUi();
        strMsgFromResponse = null;
        final String requestUrl = URLs.getGoldSIPPlanDetails;
        // One request queue is shared by every request of this screen.
        RequestQueue requestQueue = getRequestQueue(currentActivity);
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, requestUrl, response -> onInvestmentDetailsResponse(requestUrl, response), error -> onGetInvestmentDetailsError(error)) {
            // Volley builds the body when it sends the request, so the body uses planId as it is
            // at send time; an empty body falls back to Volley's default.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToGetInvestmentPlanDetails();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(stringRequest);
    }

    @NonNull
    private String getParameterToGetInvestmentPlanDetails() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("sip_plan_id", planId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Parses through a lenient JsonReader so that slightly malformed JSON can still be mapped.
     * Only code "200" with data stores the plan. Other codes go to handleServerResponseCode, and
     * when that returns false the server message is shown as a toast. The finally block always
     * calls mapNDisplayData, so a failed parse redraws from the plan stored earlier, or does
     * nothing when there is none.
     */
    void onInvestmentDetailsResponse(String requestUrl, String jsonResponse) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(jsonResponse));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", requestUrl + " " + jsonResponse);
            GoldSIPPlanDetailsResponseEntity response = gson.fromJson(reader, GoldSIPPlanDetailsResponseEntity.class);
            if (response != null) {
                try {
                    strMsgFromResponse = response.getMessage();
                    if (!TextUtils.isEmpty(response.getCode())) {
                        if (response.getCode().equalsIgnoreCase("200")) {
                            if (response.getData() != null) {
                                goldSipPlanDetailsDataEntity = response.getData();
                            }
                        } else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(response.getMessage()))
                            UDF.showToast(currentActivity, response.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            UDF.showToast(currentActivity, ex.getMessage());
        } finally {
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /**
     * A no-connection error shows a dialog whose retry action resends the same request; any other
     * Volley error goes to handleError.
     */
    void onGetInvestmentDetailsError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(
                            currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity,
                            sweetAlertDialog -> retryGetInvestmentDetails(sweetAlertDialog));
                } else
                    handleError(error);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Closes the dialog before resending; the new request shows its own loading dialog.
     */
    void retryGetInvestmentDetails(SweetAlertDialog sw) {
        sw.dismiss();
        callGetGoldSipInvestmentDetails();
    }

    /**
     * Lays out the screen from the stored plan in a fixed order: image, mode rows, preset spinner,
     * durations, limits and default values, texts, and finally languages, which start the benefits
     * request. The default duration is processed before the default amount and weight are written
     * into the fields, so the first calculation reads whatever the field holds at that moment.
     * Nothing happens when no plan is stored.
     */
    private void mapNDisplayData() {
        if (goldSipPlanDetailsDataEntity != null) {
            if (!TextUtils.isEmpty(goldSipPlanDetailsDataEntity.getScreenTitle())) {
                setTitle(goldSipPlanDetailsDataEntity.getScreenTitle());
            }
            System.gc();
            if (!TextUtils.isEmpty(goldSipPlanDetailsDataEntity.getSectionImage())) {
                System.gc();
                final String imageUrl = UDF.getSimplifiedUrl(goldSipPlanDetailsDataEntity.getSectionImage());
                try {
                    // Glide loads the image with the placeholder drawable as a thumbnail. If Glide
                    // fails, or throws while the request is built, the same URL is loaded again
                    // through Fresco. The failure callback returns true, so Glide leaves the target
                    // and its Fresco controller alone.
                    Glide.with((Activity) currentActivity)
                            .load(imageUrl)
                            .thumbnail(Glide.with((Activity) currentActivity).load(R.drawable.ic_place_holder))
                            .addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    UDF.printLog("Glide:", "failed");
                                    loadImageToView(imageUrl, ivInvestInGold);
                                    if (e != null) {
                                        e.printStackTrace();
                                    }
                                    return true;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            }).into(ivInvestInGold);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadImageToView(imageUrl, ivInvestInGold);
                }
            }

            // Amount mode shows free amount entry with the maturity table and hides the rate row
            // and the converted-value texts. Each title appears only when the server supplied its
            // text.
            if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT) {
                ivInvestInGold.setVisibility(View.VISIBLE);
                llMaturityBenefits.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(goldSipPlanDetailsDataEntity.getRedemptionAfterMaturityText())) {
                    tvRedemptionAfterMaturity.setText(goldSipPlanDetailsDataEntity.getRedemptionAfterMaturityText());
                    tvRedemptionAfterMaturity.setVisibility(View.VISIBLE);
                } else
                    tvRedemptionAfterMaturity.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(goldSipPlanDetailsDataEntity.getTotalPaymentText())) {
                    tvTotalPaymentTitle.setText(goldSipPlanDetailsDataEntity.getTotalPaymentText());
                    tvTotalPaymentTitle.setVisibility(View.VISIBLE);
                } else
                    tvTotalPaymentTitle.setVisibility(View.GONE);
                // The discount container is shown when a title exists but is not hidden here
                // otherwise; onSchemeDurationItemSelected can also reveal it when the duration has
                // a percentage text.
                if (!TextUtils.isEmpty(goldSipPlanDetailsDataEntity.getSpecialDiscountText())) {
                    llSpecialDiscount.setVisibility(View.VISIBLE);
                    tvSpecialDiscountTitle.setText(goldSipPlanDetailsDataEntity.getSpecialDiscountText());
                    tvSpecialDiscountTitle.setVisibility(View.VISIBLE);
                } else
                    tvSpecialDiscountTitle.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(goldSipPlanDetailsDataEntity.getBuyJewelleryText())) {
                    tvBuyJewelleryWorthTitle.setText(goldSipPlanDetailsDataEntity.getBuyJewelleryText());
                    tvBuyJewelleryWorthTitle.setVisibility(View.VISIBLE);
                } else
                    tvBuyJewelleryWorthTitle.setVisibility(View.GONE);
                llInvestInGoldCalculation.setVisibility(View.GONE);
                tvInputCategory.setVisibility(View.GONE);
                llInstallmentWeight.setVisibility(View.GONE);
                llInstallmentAmount.setVisibility(View.VISIBLE);
                llGoldRate.setVisibility(View.GONE);
                tvAmountCalculation.setVisibility(View.GONE);
            } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD || investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
                ivInvestInGold.setVisibility(View.VISIBLE);
                llMaturityBenefits.setVisibility(View.GONE);
                llInvestInGoldCalculation.setVisibility(View.VISIBLE);
                tvInputCategory.setVisibility(View.VISIBLE);
                llGoldRate.setVisibility(View.VISIBLE);
                if (investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD) {
                    llInstallmentAmount.setVisibility(View.VISIBLE);
                    tvGramCalculation.setVisibility(View.VISIBLE);
                    tvAmountCalculation.setVisibility(View.GONE);
                    llInstallmentWeight.setVisibility(View.GONE);
                    tvGramCalculation.setText(currentActivity.getResources().getString(R.string.equal_s_g, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), 0.0D)));
                } else {
                    llInstallmentWeight.setVisibility(View.VISIBLE);
                    llInstallmentAmount.setVisibility(View.GONE);
                    tvAmountCalculation.setVisibility(View.VISIBLE);
                    tvGramCalculation.setVisibility(View.GONE);
                    tvAmountCalculation.setText(currentActivity.getResources().getString(R.string.rs_s_slash, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), 0.0D)));
                }
                // Rate data is stored only in these two modes, because only their conversions use
                // it.
                metalRate = goldSipPlanDetailsDataEntity.getMetalRate();
                ratePer = goldSipPlanDetailsDataEntity.getRatePer();
                unit = goldSipPlanDetailsDataEntity.getUnit();
                tvInputCategory.setText(goldSipPlanDetailsDataEntity.getMetalCategory());
                tvGoldBuyingRateTitle.setText(goldSipPlanDetailsDataEntity.getMetalRateCaption());
                // The rate is rounded to a whole number, for example 6123.6 shows as 6124,
                // followed by the server's suffix.
                tvGoldRate.setText(currentActivity.getResources().getString(R.string.rs_s_s, String.format(Locale.ENGLISH, "%.0f", goldSipPlanDetailsDataEntity.getMetalRate()), goldSipPlanDetailsDataEntity.getMetalRateSuffix()));
                tvGoldPurity.setText(currentActivity.getResources().getString(R.string.pipe_s, goldSipPlanDetailsDataEntity.getMetalCategory()));
            }

            // With multi-selection switched on and a non-empty preset list, a spinner of preset
            // values replaces both free-entry rows. Picking a value writes it into the hidden
            // field of the current mode, which the watchers then recalculate from.
            if (goldSipPlanDetailsDataEntity.getIsInputMultiSelection() == 1 && (goldSipPlanDetailsDataEntity.getAlMultiSelectionData() != null && !goldSipPlanDetailsDataEntity.getAlMultiSelectionData().isEmpty())) {
                llAmountWeightSelection.setVisibility(View.VISIBLE);
                llMaturityBenefits.setVisibility(View.GONE);
                llInstallmentAmount.setVisibility(View.GONE);
                llInstallmentWeight.setVisibility(View.GONE);
                try {
                    if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT) {
                        // In amount mode the spinner and its container stretch to full width. Gold
                        // mode shows the currency label and weight mode the gram label next to it.
                        spnrAmountWeight.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        spnrAmountWeight.setDropDownWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                        llAmountWeightSelection.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        tvRsSelection.setVisibility(View.VISIBLE);
                    } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD) {
                        tvRsSelection.setVisibility(View.VISIBLE);
                    } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
                        tvGmSelection.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                spnrAmountWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // The chosen string is parsed and rewritten: amounts with no decimals, so
                        // a parsed 1000.0 becomes "1000", and weights through getFormattedWeight.
                        final String strValue = spnrAmountWeight.getSelectedItem().toString();
                        if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT || investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD) {
                            etAmountForGoldSIP.setValue(String.format(Locale.ENGLISH, "%.0f", UDF.getDouble(strValue)));
                        } else {
                            etWeightForGoldSIP.setValue(UDF.getFormattedWeight(UDF.getDouble(strValue), currentActivity));
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(currentActivity, android.R.layout.simple_spinner_item, goldSipPlanDetailsDataEntity.getAlMultiSelectionData());
                spnrAmountWeight.setAdapter(arrayAdapter);

                // A single preset cannot be changed, so the spinner is disabled and its
                // background, including the drop-down indicator, is removed.
                if (goldSipPlanDetailsDataEntity.getAlMultiSelectionData().size() == 1) {
                    spnrAmountWeight.setEnabled(false);
                    spnrAmountWeight.setBackground(null);
                }
                // The default is found by exact double equality between each parsed preset and the
                // plan's default. If none matches, the spinner keeps its first item selected.
                if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT || investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD) {
                    if (goldSipPlanDetailsDataEntity.getDefaultAmount() > 0) {
                        ArrayList<String> alAmounts = goldSipPlanDetailsDataEntity.getAlMultiSelectionData();
                        for (int i = 0; i < alAmounts.size(); i++) {
                            double st = UDF.getDouble(alAmounts.get(i));
                            if (st == goldSipPlanDetailsDataEntity.getDefaultAmount()) {
                                spnrAmountWeight.setSelection(i);
                                break;
                            }
                        }
                    }
                } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
                    if (goldSipPlanDetailsDataEntity.getDefaultWeight() > 0) {
                        ArrayList<String> alWeights = goldSipPlanDetailsDataEntity.getAlMultiSelectionData();
                        for (int i = 0; i < alWeights.size(); i++) {
                            double st = UDF.getDouble(alWeights.get(i));
                            if (st == goldSipPlanDetailsDataEntity.getDefaultWeight()) {
                                spnrAmountWeight.setSelection(i);
                                break;
                            }
                        }
                    }
                }
            } else
                llAmountWeightSelection.setVisibility(View.GONE);

            // The variable-duration flag only decides whether the selector and its title are
            // visible. The duration list is processed either way, so a default duration still
            // feeds the calculations when the selector is hidden.
            if (goldSipPlanDetailsDataEntity.getIsVariableDurationScheme() == 1) {
                if (!TextUtils.isEmpty(goldSipPlanDetailsDataEntity.getSelectSchemeDurationText())) {
                    tvSelectSchemePlanTitle.setVisibility(View.VISIBLE);
                    tvSelectSchemePlanTitle.setText(goldSipPlanDetailsDataEntity.getSelectSchemeDurationText());
                } else
                    tvSelectSchemePlanTitle.setVisibility(View.GONE);
                rlSchemeDuration.setVisibility(View.VISIBLE);
            } else {
                rlSchemeDuration.setVisibility(View.GONE);
                tvSelectSchemePlanTitle.setVisibility(View.GONE);
            }
            if (goldSipPlanDetailsDataEntity.getAlSchemeDurations() != null && !goldSipPlanDetailsDataEntity.getAlSchemeDurations().isEmpty()) {
                ArrayList<SchemeDurationEntity> alSchemeDurations = goldSipPlanDetailsDataEntity.getAlSchemeDurations();
                GoldSchemeDurationArrayAdapter arrayAdapter = new GoldSchemeDurationArrayAdapter(currentActivity, goldSipPlanDetailsDataEntity.getAlSchemeDurations());
                acsSelectSchemeDuration.setAdapter(arrayAdapter);
                acsSelectSchemeDuration.setOnItemSelectedListener(this);
                // The default duration is set on the spinner and in the field and processed at
                // once, without waiting for the spinner callback. With no matching id nothing is
                // selected here.
                for (int i = 0; i < alSchemeDurations.size(); i++) {
                    if (alSchemeDurations.get(i).getDurationId() == goldSipPlanDetailsDataEntity.getDefaultDurationId()) {
                        acsSelectSchemeDuration.setSelection(i);
                        selectedSchemeDurationEntity = alSchemeDurations.get(i);
                        onSchemeDurationItemSelected();
                        break;
                    }
                }
            }

            // Limits are copied for both fields in every mode; onClick picks the pair that matches
            // the mode.
            minAmount = goldSipPlanDetailsDataEntity.getMinAmount();
            maxAmount = goldSipPlanDetailsDataEntity.getMaxAmount();
            amountMultipleOf = goldSipPlanDetailsDataEntity.getEnterAmountMultipleOf();

            minWeight = goldSipPlanDetailsDataEntity.getMinWeight();
            maxWeight = goldSipPlanDetailsDataEntity.getMaxWeight();
            weightMultipleOf = goldSipPlanDetailsDataEntity.getEnterWeightMultipleOf();

            // Only defaults above 0 prefill a field. The amount is written with no decimal places,
            // for example 500.0 as "500".
            if (goldSipPlanDetailsDataEntity.getDefaultAmount() > 0) {
                etAmountForGoldSIP.setValue(String.format(Locale.ENGLISH, "%.0f", goldSipPlanDetailsDataEntity.getDefaultAmount()));
            }
            // Fixed-amount and fixed-weight flags lock the field, so only a default or preset
            // value can be used.
            etAmountForGoldSIP.setEnabled(!(goldSipPlanDetailsDataEntity.getIsFixedAmtScheme() == 1));
            if (goldSipPlanDetailsDataEntity.getDefaultWeight() > 0) {
                etWeightForGoldSIP.setValue(UDF.getFormattedWeight(goldSipPlanDetailsDataEntity.getDefaultWeight(), currentActivity));
            }
            etWeightForGoldSIP.setEnabled(!(goldSipPlanDetailsDataEntity.getIsFixedWtScheme() == 1));


            if (!TextUtils.isEmpty(goldSipPlanDetailsDataEntity.getEnterMonthlyAmountText())) {
                tvEnterAmountTitle.setText(goldSipPlanDetailsDataEntity.getEnterMonthlyAmountText());
                tvEnterAmountTitle.setVisibility(View.VISIBLE);
            } else
                tvEnterAmountTitle.setVisibility(View.GONE);
            // Without a button text the start button is hidden, and validation cannot be started
            // from this screen.
            if (!TextUtils.isEmpty(goldSipPlanDetailsDataEntity.getBtnStartNowText())) {
                btnStartNowInvestment.setText(goldSipPlanDetailsDataEntity.getBtnStartNowText());
                btnStartNowInvestment.setVisibility(View.VISIBLE);
            } else
                btnStartNowInvestment.setVisibility(View.GONE);

            // More than one language shows the selector, and its callback sends the benefits
            // request. Exactly one language uses that language's id directly. No languages hides
            // the selector and uses the plan's default id as received.
            ArrayList<LanguageEntity> alLanguages = goldSipPlanDetailsDataEntity.getAlLanguages();
            defaultLanguageId = goldSipPlanDetailsDataEntity.getDefaultLanguageId();
            if (alLanguages != null && !alLanguages.isEmpty()) {
                if (alLanguages.size() > 1) {
                    llLanguageSelection.setVisibility(View.VISIBLE);
                    LanguageSelectionSpinnerAdapter languageSelectionSpinnerAdapter = new LanguageSelectionSpinnerAdapter(currentActivity, alLanguages);
                    spnrLanguage.setAdapter(languageSelectionSpinnerAdapter);
                    spnrLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            if (view != null) {
                                // Reads the LanguageEntity stored as the item view's tag, so the
                                // language adapter has to set it; a null view is ignored.
                                defaultLanguageId = ((LanguageEntity) view.getTag()).getLanguageId();
                                getGoldSIPPlanBenefitsUseTNC(defaultLanguageId);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    // Selecting the default only moves the spinner; the benefits request for it
                    // comes from the selection callback, not from a direct call.
                    for (int i = 0; i < alLanguages.size(); i++) {
                        if (alLanguages.get(i).getLanguageId() == defaultLanguageId) {
                            spnrLanguage.setSelection(i);
                            break;
                        }
                    }
                } else {
                    // The selector's visibility is not changed in this branch.
                    defaultLanguageId = alLanguages.get(0).getLanguageId();
                    getGoldSIPPlanBenefitsUseTNC(defaultLanguageId);
                }
            } else {
                llLanguageSelection.setVisibility(View.GONE);
                getGoldSIPPlanBenefitsUseTNC(defaultLanguageId);
            }
        }
    }

    /**
     * Shows the inline progress bar instead of the blocking dialog and clears earlier benefits
     * data, so a failed response leaves the three sections hidden. Every language change sends a
     * new request and responses are not matched to a language, so the last one to arrive is what
     * gets shown.
     */
    private void getGoldSIPPlanBenefitsUseTNC(long languageId) {
        showProgressBar(pbLoadSIPBenefits);
        goldSipPlanDetailsDataForHowToUseEntity = null;
        final String requestUrl = URLs.getGoldSIPPlanBenefitsUseTNC;
        RequestQueue requestQueue = getRequestQueue(currentActivity);
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, requestUrl, response -> onPlanBenefitsResponse(requestUrl, response), error -> onGetPlanBenefitsError(languageId, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToGetGoldSIPPlanBenefitsUseTNC(languageId);
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(stringRequest);
    }

    @NonNull
    private String getParameterToGetGoldSIPPlanBenefitsUseTNC(long languageId) {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("language_id", languageId);
            jsonObject.put("sip_plan_id", planId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Same handling as the plan-details response, but the result goes to the benefits field and
     * the progress bar is hidden instead of the dialog. The finally block always redraws the three
     * sections.
     */
    void onPlanBenefitsResponse(String requestUrl, String jsonResponse) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(jsonResponse));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", requestUrl + " " + jsonResponse);
            GoldSIPPlanDetailsResponseEntity response = gson.fromJson(reader, GoldSIPPlanDetailsResponseEntity.class);
            if (response != null) {
                try {
                    strMsgFromResponse = response.getMessage();
                    if (!TextUtils.isEmpty(response.getCode())) {
                        if (response.getCode().equalsIgnoreCase("200")) {
                            if (response.getData() != null) {
                                goldSipPlanDetailsDataForHowToUseEntity = response.getData();
                            }
                        } else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                            hideProgressBar(pbLoadSIPBenefits);
                        } else if (!TextUtils.isEmpty(response.getMessage()))
                            UDF.showToast(currentActivity, response.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    hideProgressBar(pbLoadSIPBenefits);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            UDF.showToast(currentActivity, ex.getMessage());
        } finally {
            mapNDisplayGoldSIPPlanBenefitsUseTNC();
            hideProgressBar(pbLoadSIPBenefits);
        }
    }

    /**
     * First hides every section, leaving only the benefits list visible, then reveals each title
     * only when both its text and its list are present. The outer benefits container opens when
     * either the benefits or the how-it-works list has items. With no data, everything stays
     * hidden except the benefits list.
     */
    private void mapNDisplayGoldSIPPlanBenefitsUseTNC() {
        llBenefitsOfGoldSIP.setVisibility(View.GONE);
        tvBenefitsOfInvestmentTitle.setVisibility(View.GONE);
        rvBenefitsOfGoldSip.setVisibility(View.VISIBLE);
        tvHowItWorksTitle.setVisibility(View.GONE);
        rvHowItsWorksGoldSip.setVisibility(View.GONE);
        tvTermAndConditions.setVisibility(View.GONE);
        rvTermsAndConditions.setVisibility(View.GONE);
        if (goldSipPlanDetailsDataForHowToUseEntity != null) {
            if (!TextUtils.isEmpty(goldSipPlanDetailsDataForHowToUseEntity.getBenefitsOfInvestmentTitle())) {
                tvBenefitsOfInvestmentTitle.setText(goldSipPlanDetailsDataForHowToUseEntity.getBenefitsOfInvestmentTitle());
                tvBenefitsOfInvestmentTitle.setVisibility(View.VISIBLE);
            }
            if (goldSipPlanDetailsDataForHowToUseEntity.getAlBenefitsOfInvestment() != null && !goldSipPlanDetailsDataForHowToUseEntity.getAlBenefitsOfInvestment().isEmpty()) {
                llBenefitsOfGoldSIP.setVisibility(View.VISIBLE);
                // Benefits and how-it-works both use DigiGoldBenefitsAdapter; terms use
                // TermsAndConditionsAdapter.
                DigiGoldBenefitsAdapter digiGoldBenefitsAdapter = new DigiGoldBenefitsAdapter(goldSipPlanDetailsDataForHowToUseEntity.getAlBenefitsOfInvestment());
                rvBenefitsOfGoldSip.setAdapter(digiGoldBenefitsAdapter);
            } else {
                tvBenefitsOfInvestmentTitle.setVisibility(View.GONE);
                rvBenefitsOfGoldSip.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goldSipPlanDetailsDataForHowToUseEntity.getHowItsWorksTitle())) {
                tvHowItWorksTitle.setText(goldSipPlanDetailsDataForHowToUseEntity.getHowItsWorksTitle());
                tvHowItWorksTitle.setVisibility(View.VISIBLE);
            }
            if (goldSipPlanDetailsDataForHowToUseEntity.getAlHowItWorks() != null && !goldSipPlanDetailsDataForHowToUseEntity.getAlHowItWorks().isEmpty()) {
                rvHowItsWorksGoldSip.setVisibility(View.VISIBLE);
                llBenefitsOfGoldSIP.setVisibility(View.VISIBLE);
                DigiGoldBenefitsAdapter digiGoldBenefitsAdapter = new DigiGoldBenefitsAdapter(goldSipPlanDetailsDataForHowToUseEntity.getAlHowItWorks());
                rvHowItsWorksGoldSip.setAdapter(digiGoldBenefitsAdapter);
            } else
                tvHowItWorksTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(goldSipPlanDetailsDataForHowToUseEntity.getTermsAndConditionsTitle())) {
                tvTermAndConditions.setText(goldSipPlanDetailsDataForHowToUseEntity.getTermsAndConditionsTitle());
                tvTermAndConditions.setVisibility(View.VISIBLE);
            }
            if (goldSipPlanDetailsDataForHowToUseEntity.getAlTermsAndConditions() != null && !goldSipPlanDetailsDataForHowToUseEntity.getAlTermsAndConditions().isEmpty()) {
                rvTermsAndConditions.setVisibility(View.VISIBLE);
                TermsAndConditionsAdapter termsAndConditionsAdapter = new TermsAndConditionsAdapter(goldSipPlanDetailsDataForHowToUseEntity.getAlTermsAndConditions());
                rvTermsAndConditions.setAdapter(termsAndConditionsAdapter);
            } else
                tvTermAndConditions.setVisibility(View.GONE);
        }
    }

    /**
     * The language id is captured so that the retry asks again for the same language.
     */
    void onGetPlanBenefitsError(long languageId, VolleyError error) {
        try {
            hideProgressBar(pbLoadSIPBenefits);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(
                            currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity,
                            sweetAlertDialog -> retryGetPlanBenefits(languageId, sweetAlertDialog));
                } else
                    handleError(error);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Closes the dialog before resending the benefits request for the same language.
     */
    void retryGetPlanBenefits(long languageId, SweetAlertDialog sw) {
        sw.dismiss();
        getGoldSIPPlanBenefitsUseTNC(languageId);
    }

    /**
     * Reads the SchemeDurationEntity stored as the item view's tag, so
     * GoldSchemeDurationArrayAdapter has to set it; a null view leaves the current duration
     * unchanged.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (view != null) {
            selectedSchemeDurationEntity = (SchemeDurationEntity) view.getTag();
            onSchemeDurationItemSelected();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Nothing happens without a selected duration. Amount mode copies the installment count,
     * discount percentage and their labels from the duration. The other modes only recalculate,
     * taking their percentage from the duration inside calculateInstallments.
     */
    private void onSchemeDurationItemSelected() {
        if (selectedSchemeDurationEntity != null) {
            if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT) {
                if (!TextUtils.isEmpty(selectedSchemeDurationEntity.getTotalInstallmentsText())) {
                    tvTotalInstallmentsPeriod.setText(selectedSchemeDurationEntity.getTotalInstallmentsText());
                    tvTotalInstallmentsPeriod.setVisibility(View.VISIBLE);
                } else
                    tvTotalInstallmentsPeriod.setVisibility(View.GONE);
                totalInstallments = selectedSchemeDurationEntity.getTotalInstallments();

                if (!TextUtils.isEmpty(selectedSchemeDurationEntity.getSpecialDiscountPercentageText())) {
                    llSpecialDiscount.setVisibility(View.VISIBLE);
                    tvSpecialDiscountPer.setText(selectedSchemeDurationEntity.getSpecialDiscountPercentageText());
                    tvSpecialDiscountPer.setVisibility(View.VISIBLE);
                } else
                    tvSpecialDiscountPer.setVisibility(View.GONE);
                specialDiscountPercentage = selectedSchemeDurationEntity.getSpecialDiscountPercentage();

                if (!TextUtils.isEmpty(selectedSchemeDurationEntity.getAfterMonthsText())) {
                    tvAfterPeriod.setText(selectedSchemeDurationEntity.getAfterMonthsText());
                    tvAfterPeriod.setVisibility(View.VISIBLE);
                } else
                    tvAfterPeriod.setVisibility(View.GONE);
            }
            calculateInstallments();
        }
    }

    /**
     * Recomputes from the input field of the current mode and updates both the labels and the
     * shared fields used for validation. With an empty field every amount shows 0, weight becomes
     * "0", installmentAmount and specialDiscount are reset, and the maturity text is hidden.
     */
    private void calculateInstallments() {
        if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT) {
            if (TextUtils.isEmpty(etAmountForGoldSIP.getValue())) {
                tvGramCalculation.setText(currentActivity.getResources().getString(R.string.equal_s_g, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), 0.0D)));
                tvTotalPaymentAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(0.0)));
                tvSpecialDiscountAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(0.0)));
                tvBuyJewelleryWorthAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(0.0)));
                weight = "0";

                installmentAmount = 0;
                specialDiscount = 0;

                llMaturityBenefitsForInvestmentInGold.setVisibility(View.GONE);
            } else {
                // Example: an installment of 1000, 12 installments and 5% give a total of 12000, a
                // discount of 1000 × 5 / 100 = 50 and a jewellery value of 12050; the percentage
                // applies to one installment, not to the total.
                installmentAmount = UDF.getDouble(etAmountForGoldSIP.getValue());
                totalPaymentAmount = installmentAmount * totalInstallments;
                tvTotalPaymentAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(totalPaymentAmount)));
                specialDiscount = (installmentAmount * specialDiscountPercentage) / 100;
                tvSpecialDiscountAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(specialDiscount)));
                buyJewelleryAmount = totalPaymentAmount + specialDiscount;
                tvBuyJewelleryWorthAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(buyJewelleryAmount)));
                if (selectedSchemeDurationEntity != null) {
                    // When the duration does not ask for the table and has a template, the
                    // template replaces the table. Its tokens are filled with the values above and
                    // it is rendered as HTML, so the template may carry markup. The
                    // benefit-percentage token is filled only when its text exists. Without a
                    // selected duration neither view is toggled.
                    if (selectedSchemeDurationEntity.getRequiredTabular() == 0 && !TextUtils.isEmpty(selectedSchemeDurationEntity.getMaturityBenefitText())) {
                        llMaturityBenefits.setVisibility(View.GONE);
                        llMaturityBenefitsForInvestmentInGold.setVisibility(View.VISIBLE);
                        String maturityBenefit = selectedSchemeDurationEntity.getMaturityBenefitText();
                        if (!TextUtils.isEmpty(selectedSchemeDurationEntity.getBenefitPercentageText())) {
                            maturityBenefit = selectedSchemeDurationEntity.getMaturityBenefitText().replaceAll(BENEFIT_PER, selectedSchemeDurationEntity.getBenefitPercentageText());
                        }
                        maturityBenefit = maturityBenefit.
                                replaceAll(CALC_AMT, UDF.getFormattedAmount(specialDiscount)).
                                replaceAll(TOTAL_AMOUNT_WITHOUT_BENEFIT, UDF.getFormattedAmount(totalPaymentAmount)).
                                replaceAll(TOTAL_AMOUNT_WITH_BENEFIT, UDF.getFormattedAmount(buyJewelleryAmount)).
                                replaceAll(SINGLE_INSTALLMENT_AMOUNT, UDF.getFormattedAmount(installmentAmount));
                        tvMaturityBenefits.setText(Html.fromHtml(maturityBenefit));
                    } else {
                        llMaturityBenefits.setVisibility(View.VISIBLE);
                        llMaturityBenefitsForInvestmentInGold.setVisibility(View.GONE);
                    }
                }
            }
        } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD) {
            if (TextUtils.isEmpty(etAmountForGoldSIP.getValue())) {
                tvGramCalculation.setText(currentActivity.getResources().getString(R.string.equal_s_g, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), 0.0D)));
                tvTotalPaymentAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(0.0)));
                tvSpecialDiscountAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(0.0)));
                tvBuyJewelleryWorthAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(0.0)));
                weight = "0";

                installmentAmount = 0;
                specialDiscount = 0;

                llMaturityBenefitsForInvestmentInGold.setVisibility(View.GONE);
            } else {
                // The duration's benefit percentage overwrites specialDiscountPercentage and gives
                // a currency discount on one installment; for example, 2000 at 3% gives 60.
                if (selectedSchemeDurationEntity != null) {
                    installmentAmount = UDF.getDouble(etAmountForGoldSIP.getValue());
                    specialDiscountPercentage = selectedSchemeDurationEntity.getBenefitPercentage();
                    specialDiscount = (installmentAmount * specialDiscountPercentage) / 100;
                    if (!TextUtils.isEmpty(selectedSchemeDurationEntity.getMaturityBenefitText())) {
                        llMaturityBenefitsForInvestmentInGold.setVisibility(View.VISIBLE);
                        String maturityBenefit = selectedSchemeDurationEntity.getMaturityBenefitText().
                                replaceAll(BENEFIT_PER, TextUtils.isEmpty(selectedSchemeDurationEntity.getBenefitPercentageText()) ? "" : selectedSchemeDurationEntity.getBenefitPercentageText()).
                                replaceAll(CALC_AMT, UDF.getFormattedAmount(specialDiscount));
                        tvMaturityBenefits.setText(Html.fromHtml(maturityBenefit));
                    } else
                        llMaturityBenefitsForInvestmentInGold.setVisibility(View.GONE);
                } else {
                    specialDiscount = 0;
                    llMaturityBenefitsForInvestmentInGold.setVisibility(View.GONE);
                }
                // Zeroed because a jewellery value exists only in amount mode. The weight
                // conversion runs with or without a duration.
                buyJewelleryAmount = 0;
                calculateWeightBasedOnAmount(etAmountForGoldSIP.getValue());
            }
        } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
            if (TextUtils.isEmpty(etWeightForGoldSIP.getValue())) {
                tvAmountCalculation.setText(currentActivity.getResources().getString(R.string.rs_s_slash, String.format(Locale.ENGLISH, UDF.getFormattedAmount(0.0))));
                tvTotalPaymentAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(0.0)));
                tvSpecialDiscountAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(0.0)));
                tvBuyJewelleryWorthAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.getFormattedAmount(0.0)));
                weight = "0";

                installmentAmount = 0;
                specialDiscount = 0;

                llMaturityBenefitsForInvestmentInGold.setVisibility(View.GONE);
            } else {
                // The amount is metalRate × weight, formatted and then passed with ratePer to
                // ErrorMessages.divideAndFormat; for a "kg" unit the divisor is ratePer × 1000.
                // For example, a weight of 2 at a rate of 6000 gives 12000 before that division.
                double baseWeight = UDF.getDouble(etWeightForGoldSIP.getValue());
                double baseAmount = UDF.getDouble(UDF.getFormattedAmount(metalRate * baseWeight));
                installmentAmount = ErrorMessages.applyRatePer(baseAmount, ratePer);
                if (!TextUtils.isEmpty(unit) && unit.equalsIgnoreCase("kg")) {
                    baseAmount = UDF.getDouble(UDF.getFormattedAmount(metalRate * baseWeight));
                    installmentAmount = ErrorMessages.applyRatePer(baseAmount, ratePer * 1000);
                }
                weight = UDF.getFormattedWeight(baseWeight, currentActivity);
                if (selectedSchemeDurationEntity != null) {
                    specialDiscountPercentage = selectedSchemeDurationEntity.getBenefitPercentage();
                    // Here specialDiscount is a weight, for example 2 at 5% gives 0.1, and
                    // specialAmount is the matching currency value on the installment. Both are
                    // filled into the template along with the entered weight.
                    specialDiscount = (baseWeight * specialDiscountPercentage) / 100;
                    double specialAmount = (installmentAmount * specialDiscountPercentage) / 100;
                    if (!TextUtils.isEmpty(selectedSchemeDurationEntity.getMaturityBenefitText())) {
                        llMaturityBenefitsForInvestmentInGold.setVisibility(View.VISIBLE);
                        String maturityBenefit = selectedSchemeDurationEntity.getMaturityBenefitText().
                                replaceAll(BENEFIT_PER, TextUtils.isEmpty(selectedSchemeDurationEntity.getBenefitPercentageText()) ? "" : selectedSchemeDurationEntity.getBenefitPercentageText()).
                                replaceAll(CALC_GRAM, UDF.getFormattedWeight(specialDiscount, currentActivity)).
                                replaceAll(CALC_AMT, UDF.getFormattedAmount(specialAmount)).
                                replaceAll(WEIGHT, weight);
                        tvMaturityBenefits.setText(Html.fromHtml(maturityBenefit));
                    } else
                        llMaturityBenefitsForInvestmentInGold.setVisibility(View.GONE);
                } else {
                    specialDiscount = 0;
                    llMaturityBenefitsForInvestmentInGold.setVisibility(View.GONE);
                }
                // Zeroes the jewellery value and shows the converted installment amount.
                buyJewelleryAmount = 0;
                tvAmountCalculation.setText(currentActivity.getResources().getString(R.string.rs_s_slash, String.format(Locale.ENGLISH, UDF.getFormattedAmount(installmentAmount))));
            }
        }
    }

    /**
     * Converts an amount into a weight as ratePer × amount / metalRate, passing each step through
     * getFormattedWeight, and stores the result in installmentAmount and weight. For a "kg" unit
     * the quote quantity is scaled by 1000: an amount of 6000, ratePer 1 and a rate of 6000000
     * give 6000 × 1000 / 6000000 = 1.
     */
    private void calculateWeightBasedOnAmount(String amount) {
        double enteredAmount = UDF.getDouble(amount);
        installmentAmount = enteredAmount;

        double baseAmount = UDF.getDouble(UDF.getFormattedWeight(ratePer * enteredAmount, currentActivity));
        double goldRate = metalRate;
        double baseWeight = UDF.getDouble(UDF.getFormattedWeight(baseAmount / goldRate, currentActivity));

        if (!TextUtils.isEmpty(unit) && unit.equalsIgnoreCase("kg")) {
            baseAmount = UDF.getDouble(UDF.getFormattedWeight(enteredAmount * (ratePer * 1000), currentActivity));
            goldRate = metalRate;
            baseWeight = UDF.getDouble(UDF.getFormattedWeight(baseAmount / goldRate, currentActivity));
        }
        weight = UDF.getFormattedWeight(baseWeight, currentActivity);

        // Values of 1000 or more are shown divided by 1000 with the equal_s_k string; for example,
        // 1500 shows as 1.5. Smaller values use equal_s_g.
        if (baseWeight >= 1000) {
            String calcWeight = UDF.getFormattedWeight(baseWeight / 1000, currentActivity);
            tvGramCalculation.setText(currentActivity.getResources().getString(R.string.equal_s_k, calcWeight));
        } else
            tvGramCalculation.setText(currentActivity.getResources().getString(R.string.equal_s_g, weight));

        // Replaces the maturity text that calculateInstallments rendered just before. The gram
        // token gets the whole converted weight and the amount token gets the discount the caller
        // computed.
        if (selectedSchemeDurationEntity != null && !TextUtils.isEmpty(selectedSchemeDurationEntity.getMaturityBenefitText())) {
            String maturityBenefit = selectedSchemeDurationEntity.getMaturityBenefitText().
                    replaceAll(BENEFIT_PER, TextUtils.isEmpty(selectedSchemeDurationEntity.getBenefitPercentageText()) ? "" : selectedSchemeDurationEntity.getBenefitPercentageText()).
                    replaceAll(CALC_GRAM, UDF.getFormattedWeight(baseWeight, currentActivity)).
                    replaceAll(CALC_AMT, UDF.getFormattedAmount(specialDiscount));
            tvMaturityBenefits.setText(Html.fromHtml(maturityBenefit));
        }
    }

    /**
     * Fallback loader through Fresco with the memory cache switched off. It reuses the view's
     * existing controller and only logs failures; any exception while building is caught and
     * logged.
     */
    private void loadImageToView(String imageUrl, SimpleDraweeView imageView) {
        try {
            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFailure(String id, Throwable throwable) {
                    ErrorMessages.appendAndPrintLog(throwable, new StringBuilder(), ":", id, "onFailure");
                }

                @Override
                public void onSubmit(String id, Object callerContext) {
                    super.onSubmit(id, callerContext);
                }
            };
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).disableMemoryCache().build();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder().setOldController(imageView.getController()).setImageRequest(imageRequest);
            controller.setControllerListener(controllerListener);
            imageView.setController(controller.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only the start button is handled. When the preset spinner is visible, the value came from
     * the server's list and the range checks are skipped. Otherwise weight mode checks the
     * minimum, maximum and step of the weight field, and the other modes check the same on the
     * amount field. Each failure puts an error message on the field and focuses it.
     */
    @Override
    public void onClick(View view) {
        if (view == btnStartNowInvestment) {
            if (llAmountWeightSelection.getVisibility() == View.VISIBLE)
                validateGoldSIPDetails();
            else if (investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
                if (UDF.getDouble(etWeightForGoldSIP.getValue()) >= minWeight) {
                    if (UDF.getDouble(etWeightForGoldSIP.getValue()) <= maxWeight) {
                        // The step check divides and tests the float quotient for a zero
                        // fractional part: 1.5 with a step of 0.5 gives 3.0 and passes, while 1.2
                        // gives 2.4 and is refused.
                        float modulus = UDF.getFloat(String.valueOf(UDF.getDouble(etWeightForGoldSIP.getValue()) / weightMultipleOf));
                        if (modulus % 1 == 0) {
                            validateGoldSIPDetails();
                        } else {
                            etWeightForGoldSIP.setError(currentActivity.getResources().getString(R.string.msg_weight_multiple_of, UDF.getFormattedWeight(weightMultipleOf, currentActivity)));
                            etWeightForGoldSIP.requestFocus();
                        }
                    } else {
                        etWeightForGoldSIP.setError(currentActivity.getResources().getString(R.string.msg_maximum_weight, UDF.getFormattedWeight(maxWeight, currentActivity), unit));
                        etWeightForGoldSIP.requestFocus();
                    }
                } else {
                    etWeightForGoldSIP.setError(currentActivity.getResources().getString(R.string.msg_min_weight, UDF.getFormattedWeight(minWeight, currentActivity), unit));
                    etWeightForGoldSIP.requestFocus();
                }
            } else {
                if (UDF.getDouble(etAmountForGoldSIP.getValue()) >= minAmount) {
                    if (UDF.getDouble(etAmountForGoldSIP.getValue()) <= maxAmount) {
                        // Double remainder: 1250 with a step of 100 leaves 50 and is refused. A
                        // step of 0 makes the remainder NaN, so every amount is refused.
                        if (UDF.getDouble(etAmountForGoldSIP.getValue()) % amountMultipleOf == 0) {
                            validateGoldSIPDetails();
                        } else {
                            etAmountForGoldSIP.setError(currentActivity.getResources().getString(R.string.msg_min_amount_multiple_of, String.format(Locale.ENGLISH, "%.0f", amountMultipleOf)));
                            etAmountForGoldSIP.requestFocus();
                        }
                    } else {
                        etAmountForGoldSIP.setError(currentActivity.getResources().getString(R.string.msg_maximum_rs, String.format(Locale.ENGLISH, "%.0f", maxAmount)));
                        etAmountForGoldSIP.requestFocus();
                    }
                } else {
                    etAmountForGoldSIP.setError(currentActivity.getResources().getString(R.string.msg_min_rs_buy_sell, String.format(Locale.ENGLISH, "%.0f", minAmount)));
                    etAmountForGoldSIP.requestFocus();
                }
            }
        }
    }

    /**
     * Clears the earlier result, shows the loading dialog and posts the validation request built
     * from the last calculation.
     */
    private void validateGoldSIPDetails() {
        showLoadingDialogOnUi();
        final String requestUrl = URLs.validateGoldSIPDetails;
        validateGoldSipPlanDataEntity = null;
        RequestQueue requestQueue = getRequestQueue(currentActivity);
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, requestUrl, response -> onValidateDetailsResponse(requestUrl, response), error -> onValidateDetailsError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToValidateGoldSipDetails();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(stringRequest);
    }

    @NonNull
    private String getParameterToValidateGoldSipDetails() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("sip_plan_id", planId);
            jsonObject.put("payment_amount", installmentAmount);
            if (selectedSchemeDurationEntity != null) {
                jsonObject.put("duration_month", selectedSchemeDurationEntity.getDurationId());
            }
            if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT) {
                jsonObject.put("total_payment_amount", totalPaymentAmount);
                jsonObject.put("special_discount_amount", specialDiscount);
                jsonObject.put("buy_jewellery_amount", buyJewelleryAmount);
            } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD || investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
                jsonObject.put("weight", UDF.getDouble(weight));
                jsonObject.put("metal_rate", metalRate);
                jsonObject.put("unit", unit);
                jsonObject.put("rate_per", ratePer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Messages for codes other than success are shown in a warning dialog here rather than a
     * toast. The finally block always calls proceedToPersonalDetails, which navigates only when
     * this response stored data.
     */
    void onValidateDetailsResponse(String requestUrl, String jsonResponse) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(jsonResponse));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", requestUrl + " " + jsonResponse);
            ValidateGoldSIPDetailsResponseEntity response = gson.fromJson(reader, ValidateGoldSIPDetailsResponseEntity.class);
            if (response != null) {
                try {
                    strMsgFromResponse = response.getMessage();
                    if (!TextUtils.isEmpty(response.getCode())) {
                        if (response.getCode().equalsIgnoreCase("200")) {
                            if (response.getData() != null) {
                                validateGoldSipPlanDataEntity = response.getData();
                            }
                        } else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(response.getMessage()))
                            UDF.showWarningSweetDialog(response.getMessage(), currentActivity);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            UDF.showToast(currentActivity, ex.getMessage());
        } finally {
            proceedToPersonalDetails();
            dismissLoadingDialog();
        }
    }

    /**
     * A response asking for personal details opens PersonalDetailsActivity; otherwise
     * GoldSIPNomineeDetailsActivity opens. Both receive the same extras, which mirror the
     * validation body. They keep their field types (double installmentAmount, long planId, int
     * investmentType, String weight, float ratePer), so the receiving screen must read them with
     * the matching getters. The validation entity goes through putExtra, so it must stay
     * Serializable or Parcelable for this to compile.
     */
    private void proceedToPersonalDetails() {
        if (validateGoldSipPlanDataEntity != null) {
            Intent intent = null;
            String transitionName = "";
            if (validateGoldSipPlanDataEntity.getRequiredPersonalDetails() == 1) {
                intent = new Intent(currentActivity, PersonalDetailsActivity.class);
                transitionName = "transitionPersonalDetails";
            } else {
                intent = new Intent(currentActivity, GoldSIPNomineeDetailsActivity.class);
                transitionName = "transitionGoldSIPNomineeDetails";
            }
            intent.putExtra("installmentAmount", installmentAmount);
            intent.putExtra("planId", planId); //sip_plan_id
            intent.putExtra("investmentType", investmentType);
            intent.putExtra("validateGoldSipPlanDataEntity", validateGoldSipPlanDataEntity);
            if (selectedSchemeDurationEntity != null) {
                intent.putExtra("durationId", selectedSchemeDurationEntity.getDurationId());//duration_month
            }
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
            // The start button and the transition name are passed along for the screen change.
            UDF.moveToOtherActivity(currentActivity, intent, btnStartNowInvestment, transitionName);
        }
    }

    /**
     * Same handling as the other request errors: a no-connection error offers a retry of the
     * validation, and any other error goes to handleError.
     */
    void onValidateDetailsError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(
                            currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity,
                            sweetAlertDialog -> retryValidateDetails(sweetAlertDialog));
                } else
                    handleError(error);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Closes the dialog and sends the validation again with the current calculated fields, not the
     * values of the first attempt.
     */
    void retryValidateDetails(SweetAlertDialog sw) {
        sw.dismiss();
        validateGoldSIPDetails();
    }
}
