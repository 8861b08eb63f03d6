/*
 * Runs the screen where a user buys a metal held digitally, for up to three server-defined groups
 * shown as tabs, by entering either a rupee amount or a weight. Start-up runs initWidgets, then
 * getMetalRate, then the onBuyDigiGoldRate callback, then a POST for screen data whose response
 * fills the balance, price-alert, SIP and per-group panels and attaches the field watchers. Each
 * watcher converts the typed value with its group's rate into the shared totalAmount and
 * totalWeight fields. The proceed button checks the active value against the group's limits, then
 * sends a validation POST and on success opens the personal-details or billing-summary screen. A
 * countdown timer, restarted from each rate response, refetches rates when it ends, and a fetch
 * requested while the activity is paused waits for onResume.
 */
package com.braritro.digitalgold.digigold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.braritro.digitalgold.adapter.DigiGoldBalanceAdapter;
import com.braritro.digitalgold.adapter.DigiGoldBenefitsAdapter;
import com.braritro.digitalgold.adapter.ErrorMessages;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityBuyDigiGoldBinding;
import com.braritro.digitalgold.entities.BuyDigiGoldDetailsDataEntity;
import com.braritro.digitalgold.entities.BuyDigiGoldResponseEntity;
import com.braritro.digitalgold.entities.BuyDigiGoldValidateDataEntity;
import com.braritro.digitalgold.entities.BuyDigiGoldValidateResponseEntity;
import com.braritro.digitalgold.entities.BuyInGramsEntity;
import com.braritro.digitalgold.entities.BuyInRupeesEntity;
import com.braritro.digitalgold.entities.BuyingOptionsEntity;
import com.braritro.digitalgold.entities.DigiGoldBalanceEntity;
import com.braritro.digitalgold.entities.DigiGoldGroupEntity;
import com.braritro.digitalgold.entities.DigiGoldSIPEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateDataEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateResponseEntity;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.GetBuyDigiGoldRate;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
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
 * Implements View.OnClickListener for every tab, mode radio and button registered in initWidgets.
 * It also implements GetBuyDigiGoldRate.GetBuyDigiRateGold, so rate responses come back through
 * onBuyDigiGoldRate.
 */
public class BuyDigiGoldActivity extends CommonBaseActivity implements View.OnClickListener, GetBuyDigiGoldRate.GetBuyDigiRateGold {
    private ActivityBuyDigiGoldBinding binding;
    private LinearLayout ll24KtGold, llSilver, llPlatinum;
    private RadioButton rbBuyInGramsGold, rbBuyInRupeesGold, rbBuyInGramsSilver, rbBuyInRupeesSilver, rbBuyInGramsPlatinum, rbBuyInRupeesPlatinum, rb24KtGold, rbSilver, rbPlatinum;
    private TextView tvMinimumAmountGold, tvMinimumAmountSilver, tvMinimumAmountPlatinum;
    private TextView tvGramCalculationGold, tvRupeesCalculationGold, tvGramCalculationSilver, tvRupeeCalculationSilver, tvGramCalculationPlatinum, tvRupeeCalculationPlatinum;
    private TextView tvGoldBuyingTimer, tvSilverBuyingTimer, tvPlatinumBuyingTimer, tvGoldBuyingRateTitle, tvSilverBuyingRateTitle, tvPlatinumBuyingRateTitle;
    private LinearLayout llBuyInRupeesGold, llBuyInGramsGold, llBuyInRupeesSilver, llBuyInGramsSilver, llBuyInRupeesPlatinum, llBuyInGramsPlatinum;
    private ET etBuyInRupeesGold, etBuyInGramGold, etBuyInRupeesSilver, etBuyInGramSilver, etBuyInRupeesPlatinum, etBuyInGramPlatinum;
    private TextView tvNoData;
    private TextView tvGoldRate, tvGoldPurity, tvSilverRate, tvSilverPurity, tvPlatinumRate, tvPlatinumPurity;
    private ProgressBar pbLoadBuyDigiGoldData;
    private NestedScrollView svBuyDigiGold;
    /**
     * Buy-in option codes compared with DigiGoldGroupEntity.getBuyInOption(). 1 limits a group to
     * rupee entry, 2 limits it to weight entry and 3 allows both. 0 is treated like 3 wherever the
     * mode radios and entry sections are shown or configured.
     */
    private final int ONLY_IN_RUPEES = 1;
    private final int ONLY_IN_GRAMS = 2;
    private final int BOTH_IN_RUPEES_GRAMS = 3;
    private final int NOTHING = 0;
    /**
     * Shared result of the most recent conversion, written by every field watcher whichever tab
     * the field belongs to. The validation body and the next screen's extras read these values, so
     * they always hold the outcome of the last field that changed, not of the visible tab as such.
     */
    private double totalAmount, totalWeight;
    /**
     * The rbLastRadio fields remember the last chosen popular-option radio per tab so the next
     * choice can uncheck it. currentRadioBuy is the entry-mode radio last selected on any tab and
     * currentRadioForMetal is the selected tab; both start at the first tab's rupee mode, set in
     * initWidgets.
     */
    private RadioButton rbLastRadioForGold, rbLastRadioForSilver, rbLastRadioForPlatinum, currentRadioBuy, currentRadioForMetal;
    /**
     * Per-group rate data indexed by tab position: group1 fields belong to the first tab, group2
     * to the second and group3 to the third. mapNDisplayGroupData fills them from the metal rate
     * entry whose group id matches the group.
     */
    private double group1Rate, group2Rate, group3Rate;
    private String group1Unit, group2Unit, group3Unit;
    private float group1RatePer, group2RatePer, group3RatePer;
    /**
     * Inclusive weight and amount limits per group, taken from the server's buy-in entities. They
     * keep their default 0, or their previous values, until a matching entity is mapped, because
     * the mapping only writes them when the entity exists and the option allows that mode.
     */
    private double group1MinWeight, group2MinWeight, group3MinWeight, group1maxWeight, group2maxWeight, group3maxWeight;
    private double group1MinAmount, group2MinAmount, group3MinAmount, group1maxAmount, group2maxAmount, group3maxAmount;
    private long group1Id, group2Id, group3Id;
    /**
     * Holds the timer's millisUntilFinished from the latest tick, so the value is in milliseconds.
     * It is passed to the next screen under the extra key remainingMinutes.
     */
    private long remainingMinutes;
    /**
     * The selected fields are copied from one group's data by getSelectedData just before
     * validation. The validation request body and proceedToBuy both read them.
     */
    private long selectedGroupId;
    private String selectedBuyType, selectedUnit;
    private double selectedMetalRate;
    private float selectedRatePer;
    private String group1AmountPrefix, group2AmountPrefix, group3AmountPrefix;
    private String proceedToBuyBtnCaption;
    private DigiGoldBalanceEntity digiGoldBalanceEntity;
    private BuyDigiGoldDetailsDataEntity buyDigiGoldDetailsDataEntity;
    private LinearLayout llCurrentBalance, llPriceAlert, llSetPriceAlertInfo;
    private TextView tvTotalDigiGoldBalanceTitle, tvPriceAlertTitle, tvPriceAlertInfo;
    private RadioGroup rgPopularBuyingOptionsGold, rgRupeesGramsGold, rgRupeesGramsSilver, rgPopularBuyingOptionsSilver, rgRupeesGramsPlatinum, rgPopularBuyingOptionsPlatinum;
    private RadioGroup rgMetals;
    private TextView tvGstExtraGold, tvPopularBuyingOptionsGold, tvGstExtraGramGold;
    private TextView tvGstExtraRupeeSilver, tvPopularBuyingOptionsSilver, tvGstExtraGramSilver;
    private TextView tvGstExtraRupeePlatinum, tvPopularBuyingOptionsPlatinum, tvGstExtraGramPlatinum;
    private BuyDigiGoldValidateDataEntity buyDigiGoldValidateDataEntity;
    private View viewBuyGold, viewBuySilver, viewBuyPlatinum;
    private RecyclerView rvTotalDigiBalance, rvBenefitsOfDigiGoldSIP;
    private LinearLayout llGroup2, llGroup3;
    private LinearLayout llDigiGoldSIPSetPriceAlert, llDigiGoldSIP;
    private Button btnSetPriceAlert;
    private TextView tvStartGoldSIPTitle;
    private Button btnStartSIPNow, btnMyDigiGoldSIP;
    private String strMsgFromResponse;
    /**
     * Minutes for the buy timer from the latest rate response. It is reset to 0 at the start of
     * every rate callback, so a failed response or a non-positive server value starts no new
     * timer.
     */
    private int countDownTime;
    /**
     * Decimal places for weight entry, read from the weight_decimal_point preference in
     * setTextChangeListeners, with 4 when the preference is absent.
     */
    private int weightDecimalPoints;
    /**
     * When this equals 1, rupee fields accept digits only and every computed amount is rounded to
     * whole rupees with Math.round; any other value keeps two-decimal rupee entry.
     */
    private int requiredAmountRoundOff;
    private TextView tvAllowToSellInRsGoldMsg, tvAllowToSellInGmGoldMsg, tvAllowToSellInRsSilverMsg, tvAllowToSellInGmSilverMsg, tvAllowToSellInRsPlatinumMsg, tvAllowToSellInGmPlatinumMsg;
    private Button btnProceedToBuy;
    private ArrayList<MetalRateEntity> alMetalRates;
    /**
     * isPaused and requiredMetalRateRefresh together defer a rate fetch that is requested while
     * the activity is paused until onResume.
     */
    private boolean isPaused = false;
    private boolean requiredMetalRateRefresh = false;
    private int count = -1;
    /**
     * Groups from the screen-data response. The list is null before the first request and is
     * replaced by an empty list when a new request starts; onBuyDigiGoldRate uses its emptiness to
     * choose between a full data fetch and a remap.
     */
    private ArrayList<DigiGoldGroupEntity> alDigiGoldGroups;
    private View viewPriceAlert;
    /**
     * Static handle returned by getInstance. It is set in onCreate and cleared in onDestroy only
     * when it still points at the instance being destroyed, so an older instance finishing late
     * does not clear a newer one.
     */
    private static BuyDigiGoldActivity buyDigiGoldActivity;
    /**
     * At most one countdown exists at a time, because initTimer cancels any running timer before
     * creating the next.
     */
    private CountDownTimer timer;
    /**
     * Created lazily by obtainRequestQueue and stopped in onDestroy, so both requests of this
     * screen and their retries share one queue.
     */
    private RequestQueue volleyQueue;

    /**
     * Switches the third tab to weight entry: it unchecks that tab's rupee radio, shows the weight
     * section, hides the rupee section and focuses the weight field. These mode helpers never
     * clear values; onClick calls resetData before them when the mode actually changes.
     */
    private void buyInGramsPlatinum() {
        rbBuyInRupeesPlatinum.setChecked(false);
        llBuyInGramsPlatinum.setVisibility(View.VISIBLE);
        llBuyInRupeesPlatinum.setVisibility(View.GONE);
        etBuyInGramPlatinum.requestFocus();
    }

    /**
     * Weight entry for the second tab, with the same steps as the third tab's helper.
     */
    private void buyInGramsSilver() {

        rbBuyInRupeesSilver.setChecked(false);
        llBuyInGramsSilver.setVisibility(View.VISIBLE);
        llBuyInRupeesSilver.setVisibility(View.GONE);
        etBuyInGramSilver.requestFocus();
    }

    /**
     * Weight entry for the first tab; mapNDisplayGroupData also calls it when the first group
     * allows weight only.
     */
    private void buyInGramsGold() {

        rbBuyInRupeesGold.setChecked(false);
        llBuyInGramsGold.setVisibility(View.VISIBLE);
        llBuyInRupeesGold.setVisibility(View.GONE);
        etBuyInGramGold.requestFocus();
    }


    /**
     * Rupee entry for the first tab; the helpers always hide one section of a tab while showing
     * the other, so a tab never shows both entry sections after one of them runs.
     */
    private void buyInRupeesGold() {
        rbBuyInGramsGold.setChecked(false);
        llBuyInRupeesGold.setVisibility(View.VISIBLE);
        llBuyInGramsGold.setVisibility(View.GONE);
        etBuyInRupeesGold.requestFocus();
    }

    /**
     * Rupee entry for the second tab, mirroring the first tab's helper.
     */
    private void buyInRupeesSilver() {
        rbBuyInGramsSilver.setChecked(false);
        llBuyInRupeesSilver.setVisibility(View.VISIBLE);
        llBuyInGramsSilver.setVisibility(View.GONE);
        etBuyInRupeesSilver.requestFocus();
    }

    /**
     * Rupee entry for the third tab, mirroring the first tab's helper.
     */
    private void buyInRupeesPlatinum() {
        rbBuyInGramsPlatinum.setChecked(false);
        llBuyInRupeesPlatinum.setVisibility(View.VISIBLE);
        llBuyInGramsPlatinum.setVisibility(View.GONE);
        etBuyInRupeesPlatinum.requestFocus();
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow, which
     * onOptionsItemSelected handles. The app-name title set here is replaced in onCreate and may
     * be replaced again by a non-empty screen title from the data response.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);// sets back(<-) Button
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Caches views from the generated binding, limits every entry field's length, registers this
     * activity as click listener, and sets the starting tab and mode before the first rate fetch.
     * The fetch must come last because its callback chain reads the views and defaults stored
     * here.
     */
    private void initWidgets() {

        // Rows for the second and third tabs, shown or hidden by mapNDisplayGroupData according to
        // how many groups arrive.
        llGroup2 = binding.llGroup2;
        llGroup3 = binding.llGroup3;

        rb24KtGold = binding.rb24KtGold;
        rbSilver = binding.rbSilver;
        rbPlatinum = binding.rbPlatinum;

        ll24KtGold = binding.ll24KtGold;
        llSilver = binding.llSilver;
        llPlatinum = binding.llPlatinum;
        btnProceedToBuy = binding.btnProceedToBuy;

        // First tab's panel: rate caption, timer, rate and purity texts, the mode radios, and the
        // rupee and weight sections with their conversion, GST, minimum and popular-option views.
        tvGoldBuyingRateTitle = binding.layoutBuyGold.tvGoldBuyingRateTitle;
        tvGoldBuyingTimer = binding.layoutBuyGold.tvGoldBuyingTimer;
        tvGoldRate = binding.layoutBuyGold.tvGoldRate;
        tvGoldPurity = binding.layoutBuyGold.tvGoldPurity;
        rbBuyInRupeesGold = binding.layoutBuyGold.rbBuyInRupeesGold;
        rbBuyInGramsGold = binding.layoutBuyGold.rbBuyInGramsGold;
        llBuyInRupeesGold = binding.layoutBuyGold.llBuyInRupeesGold;
        llBuyInGramsGold = binding.layoutBuyGold.llBuyInGramsGold;
        etBuyInRupeesGold = binding.layoutBuyGold.layoutBuyInRuppesGold.etBuyInRupeesGold;
        tvGramCalculationGold = binding.layoutBuyGold.layoutBuyInRuppesGold.tvGramCalculationGold;
        tvGstExtraGold = binding.layoutBuyGold.layoutBuyInRuppesGold.tvGstExtraGold;
        tvMinimumAmountGold = binding.layoutBuyGold.layoutBuyInRuppesGold.tvMinimumAmountGold;
        etBuyInGramGold = binding.layoutBuyGold.layoutBuyInGramsGold.etBuyInGramGold;
        tvRupeesCalculationGold = binding.layoutBuyGold.layoutBuyInGramsGold.tvRupeesCalculationGold;
        tvGstExtraGramGold = binding.layoutBuyGold.layoutBuyInGramsGold.tvGstExtraGramGold;
        tvPopularBuyingOptionsGold = binding.layoutBuyGold.layoutBuyInGramsGold.tvPopularBuyingOptionsGold;
        rgPopularBuyingOptionsGold = binding.layoutBuyGold.layoutBuyInGramsGold.rgPopularBuyingOptionsGold;

        // Second tab's panel, with the same set of views as the first.
        tvSilverBuyingRateTitle = binding.layoutBuySilver.tvSilverBuyingRateTitle;
        tvSilverBuyingTimer = binding.layoutBuySilver.tvSilverBuyingTimer;
        tvSilverRate = binding.layoutBuySilver.tvSilverRate;
        tvSilverPurity = binding.layoutBuySilver.tvSilverPurity;
        rgRupeesGramsSilver = binding.layoutBuySilver.rgRupeesGramsSilver;
        rbBuyInRupeesSilver = binding.layoutBuySilver.rbBuyInRupeesSilver;
        rbBuyInGramsSilver = binding.layoutBuySilver.rbBuyInGramsSilver;
        llBuyInRupeesSilver = binding.layoutBuySilver.llBuyInRupeesSilver;
        llBuyInGramsSilver = binding.layoutBuySilver.llBuyInGramsSilver;
        etBuyInRupeesSilver = binding.layoutBuySilver.layoutBuyInRuppesSilver.etBuyInRupeesSilver;
        tvGramCalculationSilver = binding.layoutBuySilver.layoutBuyInRuppesSilver.tvGramCalculationSilver;
        tvGstExtraRupeeSilver = binding.layoutBuySilver.layoutBuyInRuppesSilver.tvGstExtraRupeeSilver;
        tvMinimumAmountSilver = binding.layoutBuySilver.layoutBuyInRuppesSilver.tvMinimumAmountSilver;
        etBuyInGramSilver = binding.layoutBuySilver.layoutBuyInGramsSilver.etBuyInGramSilver;
        tvRupeeCalculationSilver = binding.layoutBuySilver.layoutBuyInGramsSilver.tvRupeeCalculationSilver;
        tvGstExtraGramSilver = binding.layoutBuySilver.layoutBuyInGramsSilver.tvGstExtraGramSilver;
        tvPopularBuyingOptionsSilver = binding.layoutBuySilver.layoutBuyInGramsSilver.tvPopularBuyingOptionsSilver;
        rgPopularBuyingOptionsSilver = binding.layoutBuySilver.layoutBuyInGramsSilver.rgPopularBuyingOptionsSilver;

        // Third tab's panel, with the same set of views as the first.
        tvPlatinumBuyingRateTitle = binding.layoutBuyPlatinum.tvPlatinumBuyingRateTitle;
        tvPlatinumBuyingTimer = binding.layoutBuyPlatinum.tvPlatinumBuyingTimer;
        tvPlatinumRate = binding.layoutBuyPlatinum.tvPlatinumRate;
        tvPlatinumPurity = binding.layoutBuyPlatinum.tvPlatinumPurity;
        rgRupeesGramsPlatinum = binding.layoutBuyPlatinum.rgRupeesGramsPlatinum;
        rbBuyInRupeesPlatinum = binding.layoutBuyPlatinum.rbBuyInRupeesPlatinum;
        rbBuyInGramsPlatinum = binding.layoutBuyPlatinum.rbBuyInGramsPlatinum;
        llBuyInRupeesPlatinum = binding.layoutBuyPlatinum.llBuyInRupeesPlatinum;
        llBuyInGramsPlatinum = binding.layoutBuyPlatinum.llBuyInGramsPlatinum;
        etBuyInRupeesPlatinum = binding.layoutBuyPlatinum.layoutBuyInRupeesPlatinum.etBuyInRupeesPlatinum;
        tvGramCalculationPlatinum = binding.layoutBuyPlatinum.layoutBuyInRupeesPlatinum.tvGramCalculationPlatinum;
        tvGstExtraRupeePlatinum = binding.layoutBuyPlatinum.layoutBuyInRupeesPlatinum.tvGstExtraRupeePlatinum;
        tvMinimumAmountPlatinum = binding.layoutBuyPlatinum.layoutBuyInRupeesPlatinum.tvMinimumAmountPlatinum;
        etBuyInGramPlatinum = binding.layoutBuyPlatinum.layoutBuyInGramsPlatinum.etBuyInGramPlatinum;
        tvRupeeCalculationPlatinum = binding.layoutBuyPlatinum.layoutBuyInGramsPlatinum.tvRupeeCalculationPlatinum;
        tvGstExtraGramPlatinum = binding.layoutBuyPlatinum.layoutBuyInGramsPlatinum.tvGstExtraGramPlatinum;
        tvPopularBuyingOptionsPlatinum = binding.layoutBuyPlatinum.layoutBuyInGramsPlatinum.tvPopularBuyingOptionsPlatinum;
        rgPopularBuyingOptionsPlatinum = binding.layoutBuyPlatinum.layoutBuyInGramsPlatinum.rgPopularBuyingOptionsPlatinum;

        pbLoadBuyDigiGoldData = binding.pbLoadBuyDigiGoldData;
        tvNoData = binding.tvNoData;

        // Balance card, filled by mapNDisplayData when the response carries balance details.
        llCurrentBalance = binding.layoutDigiGoldBalance.llCurrentBalance;
        tvTotalDigiGoldBalanceTitle = binding.layoutDigiGoldBalance.tvTotalDigiGoldBalanceTitle;
        rvTotalDigiBalance = binding.layoutDigiGoldBalance.rvTotalDigiBalance;

        tvAllowToSellInRsGoldMsg = binding.layoutBuyGold.layoutBuyInRuppesGold.tvAllowToSellInRsGoldMsg;
        tvAllowToSellInGmGoldMsg = binding.layoutBuyGold.layoutBuyInGramsGold.tvAllowToSellInGmGoldMsg;

        tvAllowToSellInRsSilverMsg = binding.layoutBuySilver.layoutBuyInRuppesSilver.tvAllowToSellInRsSilverMsg;
        tvAllowToSellInGmSilverMsg = binding.layoutBuySilver.layoutBuyInGramsSilver.tvAllowToSellInGmSilverMsg;

        tvAllowToSellInRsPlatinumMsg = binding.layoutBuyPlatinum.layoutBuyInRupeesPlatinum.tvAllowToSellInRsPlatinumMsg;
        tvAllowToSellInGmPlatinumMsg = binding.layoutBuyPlatinum.layoutBuyInGramsPlatinum.tvAllowToSellInGmPlatinumMsg;

        rgMetals = binding.rgMetals;
        rgRupeesGramsGold = binding.layoutBuyGold.rgRupeesGramsGold;

        svBuyDigiGold = binding.svBuyDigiGold;

        viewBuyGold = binding.layoutBuyGold.viewBuyGold;
        viewBuySilver = binding.layoutBuySilver.viewBuySilver;
        viewBuyPlatinum = binding.layoutBuyPlatinum.viewBuyPlatinum;

        llPriceAlert = binding.llPriceAlert;
        tvPriceAlertTitle = binding.tvPriceAlertTitle;
        tvPriceAlertInfo = binding.tvPriceAlertInfo;
        llSetPriceAlertInfo = binding.llSetPriceAlertInfo;
        btnSetPriceAlert = binding.btnSetPriceAlert;

        // Container shared by the price-alert and SIP cards, hidden by mapNDisplayData when
        // neither card is visible.
        llDigiGoldSIPSetPriceAlert = binding.llDigiGoldSIPSetPriceAlert;
        llDigiGoldSIP = binding.llDigiGoldSIP;
        tvStartGoldSIPTitle = binding.tvStartGoldSIPTitle;
        rvBenefitsOfDigiGoldSIP = binding.rvBenefitsOfDigiGoldSIP;
        btnStartSIPNow = binding.btnStartSIPNow;
        btnMyDigiGoldSIP = binding.btnMyDigiGoldSIP;

        viewPriceAlert = binding.viewPriceAlert;

        // All six fields use the same R.integer.amount_length_9 limit, including the weight
        // fields.
        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length_9, currentActivity, etBuyInRupeesGold);
        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length_9, currentActivity, etBuyInRupeesSilver);
        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length_9, currentActivity, etBuyInRupeesPlatinum);

        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length_9, currentActivity, etBuyInGramGold);
        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length_9, currentActivity, etBuyInGramSilver);
        ScreenHelpers.setMaxLengthFromResource(R.integer.amount_length_9, currentActivity, etBuyInGramPlatinum);


        // Every view registered here is dispatched by identity in onClick; the popular-option
        // radios created later get their own lambdas instead.
        rb24KtGold.setOnClickListener(this);
        rbSilver.setOnClickListener(this);
        rbPlatinum.setOnClickListener(this);
        btnProceedToBuy.setOnClickListener(this);

        rbBuyInRupeesGold.setOnClickListener(this);
        rbBuyInGramsGold.setOnClickListener(this);
        rbBuyInRupeesSilver.setOnClickListener(this);
        rbBuyInGramsSilver.setOnClickListener(this);
        rbBuyInRupeesPlatinum.setOnClickListener(this);
        rbBuyInGramsPlatinum.setOnClickListener(this);
        btnSetPriceAlert.setOnClickListener(this);
        btnStartSIPNow.setOnClickListener(this);
        btnMyDigiGoldSIP.setOnClickListener(this);

        // Both lists stack vertically; their adapters are set only once mapNDisplayData has data
        // for them.
        rvTotalDigiBalance.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvTotalDigiBalance);
        rvBenefitsOfDigiGoldSIP.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvBenefitsOfDigiGoldSIP);

        // Defaults that mapNDisplayGroupData reads to decide which panel and which entry mode to
        // show when the first data arrives.
        currentRadioForMetal = rb24KtGold;
        currentRadioBuy = rbBuyInRupeesGold;

        // Read once here, before setTextChangeListeners and the conversion methods use it; 0 is
        // used when the preference is missing, which leaves rounding off.
        requiredAmountRoundOff = ApplicationPreferences.getIntValue("required_round_off_amount", 0, currentActivity);

        getMetalRate();
    }

    /**
     * Requests fresh rates through GetBuyDigiGoldRate, whose result arrives in onBuyDigiGoldRate.
     * The flag is raised first and cleared only when the request is actually sent, so a call made
     * while paused, for example from the timer's onFinish, is remembered and replayed by onResume.
     * Exceptions are printed and otherwise dropped.
     */
    private void getMetalRate() {
        try {
            requiredMetalRateRefresh = true;
            if (!isPaused) {
                requiredMetalRateRefresh = false;
                GetBuyDigiGoldRate getBuyDigiGoldRate = new GetBuyDigiGoldRate(currentActivity);
                getBuyDigiGoldRate.getDigiGoldRate(URLs.getBuyDigiGoldRate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBuyDigiGoldRate(GetBuyDigiGoldRateResponseEntity entity) {
        try {
            countDownTime = 0;
            GetBuyDigiGoldRateDataEntity getBuyDigiGoldRateDataEntity = null;
            // Cleared before parsing, so after a failed response the matching loops in
            // mapNDisplayGroupData find no entries and each group keeps the rate values stored
            // earlier.
            alMetalRates = new ArrayList<>();
            if (entity != null) {
                // The message is kept even for a 200 response.
                strMsgFromResponse = entity.getMessage();
                if (!TextUtils.isEmpty(entity.getCode())) {
                    if (entity.getCode().equalsIgnoreCase("200")) {
                        if (entity.getData() != null) {
                            getBuyDigiGoldRateDataEntity = entity.getData();
                            if (getBuyDigiGoldRateDataEntity.getCountDownTime() > 0) {
                                countDownTime = getBuyDigiGoldRateDataEntity.getCountDownTime();
                            }
                            alMetalRates = getBuyDigiGoldRateDataEntity.getAlMetalRates();
                        }
                    } else {
                        // Codes other than 200 do not stop the flow: the finally block below still
                        // runs.
                        if (handleServerResponseCode(entity.getCode(), entity.getMessage()))
                            dismissLoadingDialog();
                        else if (!TextUtils.isEmpty(entity.getMessage()))
                            UDF.showToast(currentActivity, entity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        } finally {
            // Runs even after an exception, so the first pass still issues the screen-data
            // request. Later responses, such as the one after a timer finishes, find the groups
            // loaded and only remap them with the new rates.
            if (alDigiGoldGroups != null && !alDigiGoldGroups.isEmpty())
                mapNDisplayGroupData();
            else
                callGetBuyDigiGoldDataAPI();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyDigiGoldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        MyApplication.setCurrentActivity(this);
        buyDigiGoldActivity = this;

        try {
            // Failures of the orientation request are printed and ignored, so start-up continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }


        initToolBar();
        // Overrides the title set inside initToolBar; a non-empty screen title from the data
        // response replaces it later.
        setTitle(currentActivity.getResources().getString(R.string.buy_gold_silver));
        initWidgets();
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            isPaused = false;

            if (requiredMetalRateRefresh)
                getMetalRate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        try {
            super.onPause();
            isPaused = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out up to three group tabs from alDigiGoldGroups, with rates from alMetalRates matched
     * by group id. For each present group it stores the rate, unit, rate-per, limits and prefix in
     * that tab's fields, fills the captions, shows the tab's panel only if it is the selected tab,
     * and configures the entry sections the buy-in option allows. Afterwards, non-zero totals
     * trigger a recalculation so the displayed conversions use the new rates. It runs after each
     * screen-data response and after each later rate response.
     */
    private void mapNDisplayGroupData() {
        if (alDigiGoldGroups != null && !alDigiGoldGroups.isEmpty()) {
            DigiGoldGroupEntity digiGoldGroupEntity1 = null, digiGoldGroupEntity2 = null, digiGoldGroupEntity3 = null;
            // Tab rows 2 and 3 are shown only when that many groups exist; three or more groups
            // show both rows, and groups past the third are never read.
            if (alDigiGoldGroups.size() == 1) {
                // Only the first group: hide the other tabs
                llGroup2.setVisibility(View.GONE);
                llGroup3.setVisibility(View.GONE);
                // With a single group, the first tab's radio loses its click listener and is
                // unchecked and disabled. The first panel stays visible because
                // currentRadioForMetal still points at that tab unless another tab had been chosen
                // earlier.
                rb24KtGold.setOnClickListener(null);
                rb24KtGold.setChecked(false);
                rb24KtGold.setEnabled(false);
            } else if (alDigiGoldGroups.size() == 2) {
                llGroup2.setVisibility(View.VISIBLE);
                llGroup3.setVisibility(View.GONE);
            } else {
                llGroup2.setVisibility(View.VISIBLE);
                llGroup3.setVisibility(View.VISIBLE);
            }
            // The first group is read unconditionally here because the outer check guarantees a
            // non-empty list; a null element skips the whole block.
            digiGoldGroupEntity1 = alDigiGoldGroups.get(0);
            if (digiGoldGroupEntity1 != null) {
                group1Id = digiGoldGroupEntity1.getGroupId();
                if (alMetalRates != null && !alMetalRates.isEmpty()) {
                    // Linear search for the rate entry with this group's id; the first match wins
                    // and the break stops the scan, so a later entry with the same id is ignored.
                    // With no match, the group keeps its previous rate fields and captions.
                    for (MetalRateEntity metalRateEntity : alMetalRates) {
                        if (metalRateEntity.getGroupId() == digiGoldGroupEntity1.getGroupId()) {

                            tvGoldBuyingRateTitle.setText(metalRateEntity.getBuyingRateCaption());
                            group1Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                            group1Unit = metalRateEntity.getUnit();
                            group1RatePer = metalRateEntity.getRatePer();

                            // The rate text is built from the server's string value and rate
                            // prefix through R.string.rs_s_s, while group1Rate holds the same
                            // string parsed by UDF.getDouble for arithmetic.
                            tvGoldRate.setText(currentActivity.getResources().getString(R.string.rs_s_s, metalRateEntity.getMetalRate(), metalRateEntity.getRatePrefix()));
                            tvGoldPurity.setText(metalRateEntity.getMetalTypePurity());

                            // Writes each non-empty field's value back through ET.setValue so the
                            // conversion attached to the field can run again with the rate just
                            // stored; empty fields are left untouched.
                            if (!TextUtils.isEmpty(etBuyInRupeesGold.getValue())) {
                                etBuyInRupeesGold.setValue(etBuyInRupeesGold.getValue());
                            }

                            if (!TextUtils.isEmpty(etBuyInGramGold.getValue())) {
                                etBuyInGramGold.setValue(etBuyInGramGold.getValue());
                            }
                            break;
                        }
                    }
                }

                // Called once for each mapped group, so with three groups the timer is restarted
                // three times in a row. initTimer cancels the previous timer each time, leaving
                // one timer counting from the full countDownTime.
                if (countDownTime > 0) {
                    initTimer(countDownTime);
                }

                rb24KtGold.setText(digiGoldGroupEntity1.getGroupTitle());
                // The tag carries the group entity so the tab click in onClick can pick the entry
                // mode this group allows.
                rb24KtGold.setTag(digiGoldGroupEntity1);

                // The selling message is shown under both the rupee and the weight sections, or
                // hidden under both.
                if (!TextUtils.isEmpty(digiGoldGroupEntity1.getAllowSelllingMsg())) {
                    tvAllowToSellInGmGoldMsg.setText(digiGoldGroupEntity1.getAllowSelllingMsg());
                    tvAllowToSellInRsGoldMsg.setText(digiGoldGroupEntity1.getAllowSelllingMsg());
                    tvAllowToSellInGmGoldMsg.setVisibility(View.VISIBLE);
                    tvAllowToSellInRsGoldMsg.setVisibility(View.VISIBLE);
                } else {
                    tvAllowToSellInGmGoldMsg.setVisibility(View.GONE);
                    tvAllowToSellInRsGoldMsg.setVisibility(View.GONE);
                }


                // Only the selected tab's panel is visible; a remap keeps the user's tab choice
                // because currentRadioForMetal is not changed here.
                if (currentRadioForMetal == rb24KtGold) {
                    ll24KtGold.setVisibility(View.VISIBLE);
                } else {
                    ll24KtGold.setVisibility(View.GONE);
                }

                // The rupees/grams switch and its divider appear only when both modes are allowed,
                // that is for option 3 or 0; a single-mode group hides them.
                if (digiGoldGroupEntity1.getBuyInOption() == BOTH_IN_RUPEES_GRAMS || digiGoldGroupEntity1.getBuyInOption() == NOTHING) {
                    rgRupeesGramsGold.setVisibility(View.VISIBLE);
                    viewBuyGold.setVisibility(View.VISIBLE);
                } else {
                    rgRupeesGramsGold.setVisibility(View.GONE);
                    viewBuyGold.setVisibility(View.GONE);
                }

                // Only the first tab forces its entry mode here: option 2 selects weight, option 1
                // selects rupees, and 3 or 0 keep whatever currentRadioBuy holds, which starts as
                // the first tab's rupee radio. If currentRadioBuy points at another tab's radio,
                // neither helper below runs.
                if (digiGoldGroupEntity1.getBuyInOption() == ONLY_IN_GRAMS) {
                    currentRadioBuy = rbBuyInGramsGold;
                } else if (digiGoldGroupEntity1.getBuyInOption() == ONLY_IN_RUPEES) {
                    currentRadioBuy = rbBuyInRupeesGold;
                }

                if (currentRadioBuy == rbBuyInRupeesGold) {
                    buyInRupeesGold();
                } else if (currentRadioBuy == rbBuyInGramsGold) {
                    buyInGramsGold();
                }

                BuyInRupeesEntity buyInRupeesEntity = digiGoldGroupEntity1.getBuyInRupeesEntity();
                // Rupee limits, caption, GST note, amount prefix and minimum caption are taken
                // only when the rupee entity exists and the option allows rupee entry; otherwise
                // the rupee section is hidden.
                if (buyInRupeesEntity != null && (digiGoldGroupEntity1.getBuyInOption() == ONLY_IN_RUPEES || digiGoldGroupEntity1.getBuyInOption() == NOTHING || digiGoldGroupEntity1.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
                    group1MinAmount = buyInRupeesEntity.getMinAmt();
                    group1maxAmount = buyInRupeesEntity.getMaxAmt();
                    rbBuyInRupeesGold.setText(buyInRupeesEntity.getBuyInRupeesCaption());
                    if (!TextUtils.isEmpty(buyInRupeesEntity.getGstCaption())) {
                        tvGstExtraGold.setVisibility(View.VISIBLE);
                        tvGstExtraGold.setText(buyInRupeesEntity.getGstCaption());
                    } else {
                        tvGstExtraGold.setVisibility(View.GONE);
                    }

                    group1AmountPrefix = buyInRupeesEntity.getAmtPrefix();
                    // A missing prefix becomes an empty string, so the formatted conversion text
                    // receives no null prefix for this group once the rupee entity has been
                    // mapped.
                    if (TextUtils.isEmpty(group1AmountPrefix)) {
                        group1AmountPrefix = "";
                    }

                    // The minimum-amount caption is display text from the server; the check on the
                    // proceed button uses group1MinAmount instead.
                    if (!TextUtils.isEmpty(buyInRupeesEntity.getMinAmtCaption())) {
                        tvMinimumAmountGold.setVisibility(View.VISIBLE);
                        tvMinimumAmountGold.setText(buyInRupeesEntity.getMinAmtCaption());
                    } else {
                        tvMinimumAmountGold.setVisibility(View.GONE);
                    }

                } else {
                    llBuyInRupeesGold.setVisibility(View.GONE);
                }

                BuyInGramsEntity buyInGramsEntity = digiGoldGroupEntity1.getBuyInGramsEntity();
                // Weight settings follow the same rule as rupee settings, with option 2 in place
                // of option 1.
                if (buyInGramsEntity != null && (digiGoldGroupEntity1.getBuyInOption() == ONLY_IN_GRAMS || digiGoldGroupEntity1.getBuyInOption() == NOTHING || digiGoldGroupEntity1.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
                    group1MinWeight = buyInGramsEntity.getMinWeight();
                    group1maxWeight = buyInGramsEntity.getMaxWeight();
                    rbBuyInGramsGold.setText(buyInGramsEntity.getBuyInGramCaption());
                    if (!TextUtils.isEmpty(buyInGramsEntity.getGstCaption())) {
                        tvGstExtraGramGold.setVisibility(View.VISIBLE);
                        tvGstExtraGramGold.setText(buyInGramsEntity.getGstCaption());
                    } else {
                        tvGstExtraGramGold.setVisibility(View.GONE);
                    }

                    // The options caption can be hidden again below when there are no options to
                    // list.
                    if (!TextUtils.isEmpty(buyInGramsEntity.getBuyingOptionsCaption())) {
                        tvPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                        tvPopularBuyingOptionsGold.setText(buyInGramsEntity.getBuyingOptionsCaption());
                    } else {
                        tvPopularBuyingOptionsGold.setVisibility(View.GONE);
                    }

                    // Builds one radio per popular option from R.layout.raw_radio_popular_gm,
                    // removing earlier children first so a remap does not duplicate them. Each
                    // radio is tagged with its position, so three options get the tags 0, 1 and 2,
                    // and its click handler uses that tag to read the option from the same list.
                    if (buyInGramsEntity.getAlBuyingOptions() != null && !buyInGramsEntity.getAlBuyingOptions().isEmpty()) {
                        ArrayList<BuyingOptionsEntity> alBuyingOptions = buyInGramsEntity.getAlBuyingOptions();
                        int index = 0;
                        rgPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                        rgPopularBuyingOptionsGold.removeAllViews();
                        for (BuyingOptionsEntity buyingOptionsEntity : alBuyingOptions) {
                            LayoutInflater inflater = getLayoutInflater();
                            // Inflated with a null parent, so the row gets its parent only when
                            // addView attaches it to the group.
                            View rmChildView = inflater.inflate(R.layout.raw_radio_popular_gm, null);
                            RadioButton rb = rmChildView.findViewById(R.id.rbGmGold);
                            rb.setText(buyingOptionsEntity.getCaption());
                            rb.setTag(index++);
                            // Each lambda captures this mapping's list, so a radio always reads
                            // the options that created it.
                            rb.setOnClickListener(view -> onPopularBuyingOptionGoldClick(alBuyingOptions, view));
                            rgPopularBuyingOptionsGold.addView(rmChildView);
                        }
                    } else {
                        // With no options the caption is hidden as well, even if a caption string
                        // was set just above.
                        tvPopularBuyingOptionsGold.setVisibility(View.GONE);
                        rgPopularBuyingOptionsGold.setVisibility(View.GONE);
                    }
                } else {
                    llBuyInGramsGold.setVisibility(View.GONE);
                }
            }


            // The second and third groups are handled like the first, except that their entry mode
            // is not forced here; it is chosen when their tab is clicked.
            if (alDigiGoldGroups.size() > 1)
                digiGoldGroupEntity2 = alDigiGoldGroups.get(1);
            if (digiGoldGroupEntity2 != null) {
                group2Id = digiGoldGroupEntity2.getGroupId();
                if (alMetalRates != null && !alMetalRates.isEmpty()) {
                    for (MetalRateEntity metalRateEntity : alMetalRates) {
                        if (metalRateEntity.getGroupId() == digiGoldGroupEntity2.getGroupId()) {
                            // Rate caption, parsed rate, unit, rate-per, purity and rate text for
                            // the second tab, taken from the matching rate entry as for the first
                            // tab.
                            tvSilverBuyingRateTitle.setText(metalRateEntity.getBuyingRateCaption());
                            group2Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                            group2Unit = metalRateEntity.getUnit();
                            group2RatePer = metalRateEntity.getRatePer();
                            tvSilverPurity.setText(metalRateEntity.getMetalTypePurity());
                            tvSilverRate.setText(currentActivity.getResources().getString(R.string.rs_s_s, metalRateEntity.getMetalRate(), metalRateEntity.getRatePrefix()));

                            // Same re-run of the field conversions as for the first tab, now with
                            // group2Rate.
                            if (!TextUtils.isEmpty(etBuyInRupeesSilver.getValue())) {
                                etBuyInRupeesSilver.setValue(etBuyInRupeesSilver.getValue());
                            }

                            if (!TextUtils.isEmpty(etBuyInGramSilver.getValue())) {
                                etBuyInGramSilver.setValue(etBuyInGramSilver.getValue());
                            }
                            break;
                        }
                    }
                }

                // Restarts the timer again; only the last restart survives because initTimer
                // cancels the running one.
                if (countDownTime > 0) {
                    initTimer(countDownTime);
                }

                rbSilver.setText(digiGoldGroupEntity2.getGroupTitle());
                rbSilver.setTag(digiGoldGroupEntity2);

                if (!TextUtils.isEmpty(digiGoldGroupEntity2.getAllowSelllingMsg())) {
                    tvAllowToSellInGmSilverMsg.setText(digiGoldGroupEntity2.getAllowSelllingMsg());
                    tvAllowToSellInRsSilverMsg.setText(digiGoldGroupEntity2.getAllowSelllingMsg());
                    tvAllowToSellInGmSilverMsg.setVisibility(View.VISIBLE);
                    tvAllowToSellInRsSilverMsg.setVisibility(View.VISIBLE);
                } else {
                    tvAllowToSellInGmSilverMsg.setVisibility(View.GONE);
                    tvAllowToSellInRsSilverMsg.setVisibility(View.GONE);
                }

                // The second panel is visible only while the second tab is selected.
                if (currentRadioForMetal == rbSilver) {
                    llSilver.setVisibility(View.VISIBLE);
                } else {
                    llSilver.setVisibility(View.GONE);
                }

                if (digiGoldGroupEntity2.getBuyInOption() == BOTH_IN_RUPEES_GRAMS || digiGoldGroupEntity2.getBuyInOption() == NOTHING) {
                    rgRupeesGramsSilver.setVisibility(View.VISIBLE);
                    viewBuySilver.setVisibility(View.VISIBLE);
                } else {
                    rgRupeesGramsSilver.setVisibility(View.GONE);
                    viewBuySilver.setVisibility(View.GONE);
                }
                // Rupee configuration for the second tab, under the same conditions as for the
                // first tab.
                BuyInRupeesEntity buyInRupeesEntity = digiGoldGroupEntity2.getBuyInRupeesEntity();
                if (buyInRupeesEntity != null && (digiGoldGroupEntity2.getBuyInOption() == ONLY_IN_RUPEES || digiGoldGroupEntity2.getBuyInOption() == NOTHING || digiGoldGroupEntity2.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
                    group2MinAmount = buyInRupeesEntity.getMinAmt();
                    group2maxAmount = buyInRupeesEntity.getMaxAmt();
                    rbBuyInRupeesSilver.setText(buyInRupeesEntity.getBuyInRupeesCaption());

                    if (!TextUtils.isEmpty(buyInRupeesEntity.getGstCaption())) {
                        tvGstExtraRupeeSilver.setVisibility(View.VISIBLE);
                        tvGstExtraRupeeSilver.setText(buyInRupeesEntity.getGstCaption());
                    } else {
                        tvGstExtraRupeeSilver.setVisibility(View.GONE);
                    }

                    group2AmountPrefix = buyInRupeesEntity.getAmtPrefix();
                    if (TextUtils.isEmpty(group2AmountPrefix)) {
                        group2AmountPrefix = "";
                    }

                    if (!TextUtils.isEmpty(buyInRupeesEntity.getMinAmtCaption())) {
                        tvMinimumAmountSilver.setVisibility(View.VISIBLE);
                        tvMinimumAmountSilver.setText(buyInRupeesEntity.getMinAmtCaption());
                    } else {
                        tvMinimumAmountSilver.setVisibility(View.GONE);
                    }
                } else {
                    llBuyInRupeesSilver.setVisibility(View.GONE);
                }
                // Weight configuration for the second tab, under the same conditions as for the
                // first tab.
                BuyInGramsEntity buyInGramsEntity = digiGoldGroupEntity2.getBuyInGramsEntity();
                if (buyInGramsEntity != null && (digiGoldGroupEntity2.getBuyInOption() == ONLY_IN_GRAMS || digiGoldGroupEntity2.getBuyInOption() == NOTHING || digiGoldGroupEntity2.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
                    group2MinWeight = buyInGramsEntity.getMinWeight();
                    group2maxWeight = buyInGramsEntity.getMaxWeight();
                    rbBuyInGramsSilver.setText(buyInGramsEntity.getBuyInGramCaption());
                    if (!TextUtils.isEmpty(buyInGramsEntity.getGstCaption())) {
                        tvGstExtraGramSilver.setVisibility(View.VISIBLE);
                        tvGstExtraGramSilver.setText(buyInGramsEntity.getGstCaption());
                    } else {
                        tvGstExtraGramSilver.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(buyInGramsEntity.getBuyingOptionsCaption())) {
                        tvPopularBuyingOptionsSilver.setVisibility(View.VISIBLE);
                        tvPopularBuyingOptionsSilver.setText(buyInGramsEntity.getBuyingOptionsCaption());
                    } else {
                        tvPopularBuyingOptionsSilver.setVisibility(View.GONE);
                    }

                    if (buyInGramsEntity.getAlBuyingOptions() != null && !buyInGramsEntity.getAlBuyingOptions().isEmpty()) {
                        ArrayList<BuyingOptionsEntity> alBuyingOptions = buyInGramsEntity.getAlBuyingOptions();
                        int index = 0;
                        rgPopularBuyingOptionsSilver.setVisibility(View.VISIBLE);
                        rgPopularBuyingOptionsSilver.removeAllViews();
                        for (BuyingOptionsEntity buyingOptionsEntity : alBuyingOptions) {
                            LayoutInflater inflater = getLayoutInflater();
                            View rmChildView = inflater.inflate(R.layout.raw_radio_popular_gm, null);
                            RadioButton rb = rmChildView.findViewById(R.id.rbGmGold);
                            rb.setText(buyingOptionsEntity.getCaption());
                            rb.setTag(index++);
                            rb.setOnClickListener(view -> onPopularBuyingOptionSilverClick(alBuyingOptions, view));
                            rgPopularBuyingOptionsSilver.addView(rmChildView);
                        }
                    } else {
                        tvPopularBuyingOptionsSilver.setVisibility(View.GONE);
                        rgPopularBuyingOptionsSilver.setVisibility(View.GONE);
                    }
                } else {
                    llBuyInGramsSilver.setVisibility(View.GONE);
                }
            }
            // A third group exists only when the list holds at least three entries; otherwise the
            // block below is skipped and its fields keep earlier values.
            if (alDigiGoldGroups.size() > 2)
                digiGoldGroupEntity3 = alDigiGoldGroups.get(2);
            if (digiGoldGroupEntity3 != null) {
                group3Id = digiGoldGroupEntity3.getGroupId();
                if (alMetalRates != null && !alMetalRates.isEmpty()) {
                    for (MetalRateEntity metalRateEntity : alMetalRates) {
                        if (metalRateEntity.getGroupId() == digiGoldGroupEntity3.getGroupId()) {
                            // Third tab's rate fields, matched by group id in the same way.
                            tvPlatinumBuyingRateTitle.setText(metalRateEntity.getBuyingRateCaption());
                            group3Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                            group3Unit = metalRateEntity.getUnit();
                            group3RatePer = metalRateEntity.getRatePer();
                            tvPlatinumPurity.setText(metalRateEntity.getMetalTypePurity());
                            tvPlatinumRate.setText(currentActivity.getResources().getString(R.string.rs_s_s, metalRateEntity.getMetalRate(), metalRateEntity.getRatePrefix()));

                            if (!TextUtils.isEmpty(etBuyInRupeesPlatinum.getValue())) {
                                etBuyInRupeesPlatinum.setValue(etBuyInRupeesPlatinum.getValue());
                            }

                            if (!TextUtils.isEmpty(etBuyInGramPlatinum.getValue())) {
                                etBuyInGramPlatinum.setValue(etBuyInGramPlatinum.getValue());
                            }
                            break;
                        }
                    }
                }

                if (countDownTime > 0) {
                    initTimer(countDownTime);
                }

                rbPlatinum.setText(digiGoldGroupEntity3.getGroupTitle());
                rbPlatinum.setTag(digiGoldGroupEntity3);

                if (!TextUtils.isEmpty(digiGoldGroupEntity3.getAllowSelllingMsg())) {
                    tvAllowToSellInGmPlatinumMsg.setText(digiGoldGroupEntity3.getAllowSelllingMsg());
                    tvAllowToSellInRsPlatinumMsg.setText(digiGoldGroupEntity3.getAllowSelllingMsg());
                    tvAllowToSellInGmPlatinumMsg.setVisibility(View.VISIBLE);
                    tvAllowToSellInRsPlatinumMsg.setVisibility(View.VISIBLE);
                } else {
                    tvAllowToSellInGmPlatinumMsg.setVisibility(View.GONE);
                    tvAllowToSellInRsPlatinumMsg.setVisibility(View.GONE);
                }

                // The third panel is visible only while the third tab is selected.
                if (currentRadioForMetal == rbPlatinum) {
                    llPlatinum.setVisibility(View.VISIBLE);
                } else {
                    llPlatinum.setVisibility(View.GONE);
                }

                if (digiGoldGroupEntity3.getBuyInOption() == BOTH_IN_RUPEES_GRAMS || digiGoldGroupEntity3.getBuyInOption() == NOTHING) {
                    rgRupeesGramsPlatinum.setVisibility(View.VISIBLE);
                    viewBuyPlatinum.setVisibility(View.VISIBLE);
                } else {
                    rgRupeesGramsPlatinum.setVisibility(View.GONE);
                    viewBuyPlatinum.setVisibility(View.GONE);
                }
                BuyInRupeesEntity buyInRupeesEntity = digiGoldGroupEntity3.getBuyInRupeesEntity();
                // Rupee configuration for the third tab, under the same conditions as for the
                // first tab.
                if (buyInRupeesEntity != null && (digiGoldGroupEntity3.getBuyInOption() == ONLY_IN_RUPEES || digiGoldGroupEntity3.getBuyInOption() == NOTHING || digiGoldGroupEntity3.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
                    group3MinAmount = buyInRupeesEntity.getMinAmt();
                    group3maxAmount = buyInRupeesEntity.getMaxAmt();
                    rbBuyInRupeesPlatinum.setText(buyInRupeesEntity.getBuyInRupeesCaption());
                    if (!TextUtils.isEmpty(buyInRupeesEntity.getGstCaption())) {
                        tvGstExtraRupeePlatinum.setVisibility(View.VISIBLE);
                        tvGstExtraRupeePlatinum.setText(buyInRupeesEntity.getGstCaption());
                    } else {
                        tvGstExtraRupeePlatinum.setVisibility(View.GONE);
                    }

                    group3AmountPrefix = buyInRupeesEntity.getAmtPrefix();
                    if (TextUtils.isEmpty(group3AmountPrefix)) {
                        group3AmountPrefix = "";
                    }

                    if (!TextUtils.isEmpty(buyInRupeesEntity.getMinAmtCaption())) {
                        tvMinimumAmountPlatinum.setVisibility(View.VISIBLE);
                        tvMinimumAmountPlatinum.setText(buyInRupeesEntity.getMinAmtCaption());
                    } else {
                        tvMinimumAmountPlatinum.setVisibility(View.GONE);
                    }
                } else {
                    llBuyInRupeesPlatinum.setVisibility(View.GONE);
                }
                BuyInGramsEntity buyInGramsEntity = digiGoldGroupEntity3.getBuyInGramsEntity();
                // Weight configuration for the third tab, under the same conditions as for the
                // first tab.
                if (buyInGramsEntity != null && (digiGoldGroupEntity3.getBuyInOption() == ONLY_IN_GRAMS || digiGoldGroupEntity3.getBuyInOption() == NOTHING || digiGoldGroupEntity3.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
                    group3MinWeight = buyInGramsEntity.getMinWeight();
                    group3maxWeight = buyInGramsEntity.getMaxWeight();
                    rbBuyInGramsPlatinum.setText(buyInGramsEntity.getBuyInGramCaption());
                    if (!TextUtils.isEmpty(buyInGramsEntity.getGstCaption())) {
                        tvGstExtraGramPlatinum.setVisibility(View.VISIBLE);
                        tvGstExtraGramPlatinum.setText(buyInGramsEntity.getGstCaption());
                    } else {
                        tvGstExtraGramPlatinum.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(buyInGramsEntity.getBuyingOptionsCaption())) {
                        tvPopularBuyingOptionsPlatinum.setVisibility(View.VISIBLE);
                        tvPopularBuyingOptionsPlatinum.setText(buyInGramsEntity.getBuyingOptionsCaption());
                    } else {
                        tvPopularBuyingOptionsPlatinum.setVisibility(View.GONE);
                    }

                    if (buyInGramsEntity.getAlBuyingOptions() != null && !buyInGramsEntity.getAlBuyingOptions().isEmpty()) {
                        ArrayList<BuyingOptionsEntity> alBuyingOptions = buyInGramsEntity.getAlBuyingOptions();
                        int index = 0;
                        rgPopularBuyingOptionsPlatinum.setVisibility(View.VISIBLE);
                        rgPopularBuyingOptionsPlatinum.removeAllViews();
                        for (BuyingOptionsEntity buyingOptionsEntity : alBuyingOptions) {
                            LayoutInflater inflater = getLayoutInflater();
                            View rmChildView = inflater.inflate(R.layout.raw_radio_popular_gm, null);
                            RadioButton rb = rmChildView.findViewById(R.id.rbGmGold);
                            rb.setText(buyingOptionsEntity.getCaption());
                            rb.setTag(index++);
                            rb.setOnClickListener(view -> onPopularBuyingOptionPlatinumClick(alBuyingOptions, view));
                            rgPopularBuyingOptionsPlatinum.addView(rmChildView);
                        }
                    } else {
                        tvPopularBuyingOptionsPlatinum.setVisibility(View.GONE);
                        rgPopularBuyingOptionsPlatinum.setVisibility(View.GONE);
                    }
                } else {
                    llBuyInGramsPlatinum.setVisibility(View.GONE);
                }
            }

            // Only non-zero totals trigger a refresh, so an untouched screen does not rewrite any
            // field.
            if (totalWeight > 0 || totalAmount > 0) {
                recalculateAmountWeight();
            }

        } else {
            // No groups received: hide the metal tabs
            rgMetals.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tap on one of the first tab's popular-option radios. The previous choice is
     * unchecked and its field set to 0 before the new option's caption value is written, so the
     * weight field and the totals follow the latest tap. The tag set in mapNDisplayGroupData gives
     * the list position; tag 1, for example, reads the second option's captionValue.
     */
    void onPopularBuyingOptionGoldClick(ArrayList<BuyingOptionsEntity> alBuyingOptions, View view) {
        int position = (Integer) view.getTag();
        if (rbLastRadioForGold != null) {
            rbLastRadioForGold.setChecked(false);
            etBuyInGramGold.setValue("0");
        }
        rbLastRadioForGold = (RadioButton) view;
        rbLastRadioForGold.setChecked(true);
        etBuyInGramGold.setValue(alBuyingOptions.get(position).getCaptionValue());
    }

    /**
     * Same handling as the first tab's options, for the second tab's radios and weight field.
     */
    void onPopularBuyingOptionSilverClick(ArrayList<BuyingOptionsEntity> alBuyingOptions, View view) {
        int position = (Integer) view.getTag();
        if (rbLastRadioForSilver != null) {
            rbLastRadioForSilver.setChecked(false);
            etBuyInGramSilver.setValue("0");
        }
        rbLastRadioForSilver = (RadioButton) view;
        rbLastRadioForSilver.setChecked(true);
        etBuyInGramSilver.setValue(alBuyingOptions.get(position).getCaptionValue());
    }

    /**
     * Same handling as the first tab's options, for the third tab's radios and weight field.
     */
    void onPopularBuyingOptionPlatinumClick(ArrayList<BuyingOptionsEntity> alBuyingOptions, View view) {
        int position = (Integer) view.getTag();
        if (rbLastRadioForPlatinum != null) {
            rbLastRadioForPlatinum.setChecked(false);
            etBuyInGramPlatinum.setValue("0");
        }
        rbLastRadioForPlatinum = (RadioButton) view;
        rbLastRadioForPlatinum.setChecked(true);
        etBuyInGramPlatinum.setValue(alBuyingOptions.get(position).getCaptionValue());
    }

    /**
     * Rewrites one field with its own value so its conversion can run again with current rates.
     * Only the first non-empty field is touched, in the order first-tab rupees, first-tab weight,
     * second-tab rupees, second-tab weight, third-tab rupees, third-tab weight, which fits the
     * shared totals holding just one field's result.
     */
    private void recalculateAmountWeight() {
        if (!TextUtils.isEmpty(etBuyInRupeesGold.getValue())) {
            etBuyInRupeesGold.setValue(etBuyInRupeesGold.getValue());
        } else if (!TextUtils.isEmpty(etBuyInGramGold.getValue())) {
            etBuyInGramGold.setValue(etBuyInGramGold.getValue());
        } else if (!TextUtils.isEmpty(etBuyInRupeesSilver.getValue())) {
            etBuyInRupeesSilver.setValue(etBuyInRupeesSilver.getValue());
        } else if (!TextUtils.isEmpty(etBuyInGramSilver.getValue())) {
            etBuyInGramSilver.setValue(etBuyInGramSilver.getValue());
        } else if (!TextUtils.isEmpty(etBuyInRupeesPlatinum.getValue())) {
            etBuyInRupeesPlatinum.setValue(etBuyInRupeesPlatinum.getValue());
        } else if (!TextUtils.isEmpty(etBuyInGramPlatinum.getValue())) {
            etBuyInGramPlatinum.setValue(etBuyInGramPlatinum.getValue());
        }
    }

    /**
     * Starts the screen-data POST. All response-derived fields are reset first, so if the response
     * fails mapNDisplayData finds no details and changes nothing. The groups become an empty list,
     * so a rate response arriving meanwhile issues this request again instead of remapping.
     */
    private void callGetBuyDigiGoldDataAPI() {
        startProgress();
        strMsgFromResponse = null;
        proceedToBuyBtnCaption = null;
        digiGoldBalanceEntity = null;
        buyDigiGoldDetailsDataEntity = null;
        alDigiGoldGroups = new ArrayList<>();
        String url = URLs.getBuyDigiGoldData;

        RequestQueue queue = obtainRequestQueue();
        HeaderStringRequest postRequest = new HeaderStringRequest(Request.Method.POST, url,
                response -> onBuyDigiGoldDataResponse(url, response),
                error -> onBuyDigiGoldDataError(error)
        ) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToGetDigiGoldData();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };

        queue.add(postRequest);
    }

    @NonNull
    private String getParameterToGetDigiGoldData() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        return jsonObject.toString();
    }

    /**
     * Parses the response with Gson into BuyDigiGoldResponseEntity. A 200 code with data stores
     * the details, button caption, balance and groups, and applies a non-empty screen title; other
     * codes follow the same handleServerResponseCode path as the rate callback. The finally block
     * always renders with mapNDisplayData and hides the progress, so a failure still ends the
     * loading state.
     */
    void onBuyDigiGoldDataResponse(String url, String response) {
        try {
            BuyDigiGoldResponseEntity buyDigiGoldResponseEntity = null;
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient strictness lets Gson accept input that a strict JSON reader would reject.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            buyDigiGoldResponseEntity = gson.fromJson(reader, BuyDigiGoldResponseEntity.class);
            if (buyDigiGoldResponseEntity != null) {
                try {
                    strMsgFromResponse = buyDigiGoldResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(buyDigiGoldResponseEntity.getCode())) {
                        if (buyDigiGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (buyDigiGoldResponseEntity.getData() != null) {
                                buyDigiGoldDetailsDataEntity = buyDigiGoldResponseEntity.getData();
                                if (!TextUtils.isEmpty(buyDigiGoldDetailsDataEntity.getScreenTitle())) {
                                    setTitle(buyDigiGoldDetailsDataEntity.getScreenTitle());
                                }
                                proceedToBuyBtnCaption = buyDigiGoldDetailsDataEntity.getProceedToBuyBtnCaption();
                                digiGoldBalanceEntity = buyDigiGoldDetailsDataEntity.getDigiGoldBalanceEntity();
                                alDigiGoldGroups = buyDigiGoldDetailsDataEntity.getAlDigiGoldGroups();
                            }
                        } else {
                            if (handleServerResponseCode(buyDigiGoldResponseEntity.getCode(), buyDigiGoldResponseEntity.getMessage()))
                                dismissLoadingDialog();
                            else if (!TextUtils.isEmpty(buyDigiGoldResponseEntity.getMessage()))
                                UDF.showToast(currentActivity, buyDigiGoldResponseEntity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure shows the exception message as a toast; the finally block still
            // renders whatever was stored.
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /**
     * Retry action for the no-connection dialog: closes it and resends the screen-data request,
     * which resets the stored data again.
     */
    void retryGetBuyDigiGoldData(SweetAlertDialog dialog) {
        dialog.dismiss();
        callGetBuyDigiGoldDataAPI();
    }

    /**
     * Hides the progress first, then offers a retry dialog for NoConnectionError and passes any
     * other error to the inherited handleError; a null error only hides the progress.
     */
    void onBuyDigiGoldDataError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    String message = currentActivity.getResources().getString(R.string.msg_no_internet);
                    UDF.showNetworkErrorSweetDialog(message, currentActivity,
                            dialog -> retryGetBuyDigiGoldData(dialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the stored screen data and does nothing when no details were received. Order matters
     * here: the groups are mapped before setTextChangeListeners attaches the watchers, and the
     * zero-state conversion texts are written afterwards and only when the totals are zero.
     */
    private void mapNDisplayData() {
        if (buyDigiGoldDetailsDataEntity != null) {
            // The button keeps its layout caption when the server sends none.
            if (!TextUtils.isEmpty(proceedToBuyBtnCaption))
                btnProceedToBuy.setText(proceedToBuyBtnCaption);

            // The balance card needs a non-null balance entity with a non-empty detail list;
            // otherwise it is hidden.
            if (digiGoldBalanceEntity != null && digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails() != null && !digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails().isEmpty()) {
                llCurrentBalance.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(digiGoldBalanceEntity.getDigiGoldBalanceTitle())) {
                    tvTotalDigiGoldBalanceTitle.setVisibility(View.VISIBLE);
                    tvTotalDigiGoldBalanceTitle.setText(digiGoldBalanceEntity.getDigiGoldBalanceTitle());
                } else {
                    tvTotalDigiGoldBalanceTitle.setVisibility(View.GONE);
                }
                // A new adapter is created on each render, replacing the previous one with the
                // latest balance details.
                DigiGoldBalanceAdapter digiGoldBalanceAdapter = new DigiGoldBalanceAdapter(currentActivity, digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails());
                rvTotalDigiBalance.setAdapter(digiGoldBalanceAdapter);
            } else
                llCurrentBalance.setVisibility(View.GONE);

            // The scroll area and proceed button become visible only once details exist, so a
            // failed first load leaves them as the layout defines them.
            svBuyDigiGold.setVisibility(View.VISIBLE);
            btnProceedToBuy.setVisibility(View.VISIBLE);

            mapNDisplayGroupData();

            setTextChangeListeners();

            // With no amount entered, every tab shows a zero weight formatted by
            // UDF.getWeightDecimalPointsFormat together with that tab's own amount prefix.
            if (totalAmount <= 0.0) {
                tvGramCalculationGold.setText(currentActivity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight), group1AmountPrefix));
                tvGramCalculationSilver.setText(currentActivity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight), group2AmountPrefix));
                tvGramCalculationPlatinum.setText(currentActivity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight), group3AmountPrefix));
            }

            if (totalWeight <= 0.0) {
                // With rounding on, the amount is shown as Math.round(totalAmount), so 0.4 would
                // show as 0; otherwise the unrounded amount is formatted.
                if (requiredAmountRoundOff == 1) {
                    tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(Math.round(totalAmount))));
                    tvRupeeCalculationSilver.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(Math.round(totalAmount))));
                    tvRupeeCalculationPlatinum.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(Math.round(totalAmount))));
                } else {
                    tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                    tvRupeeCalculationSilver.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                    tvRupeeCalculationPlatinum.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }

            // The price-alert card needs all three of title, url and button caption. The details
            // entity is stored as the button's tag so onClick can read the url and the setup title
            // later.
            if (!TextUtils.isEmpty(buyDigiGoldDetailsDataEntity.getPriceAlertTitle()) && !TextUtils.isEmpty(buyDigiGoldDetailsDataEntity.getPriceAlertUrl()) && !TextUtils.isEmpty(buyDigiGoldDetailsDataEntity.getBtnPriceAlertCaption())) {
                llDigiGoldSIPSetPriceAlert.setVisibility(View.VISIBLE);
                llPriceAlert.setVisibility(View.VISIBLE);
                tvPriceAlertTitle.setText(buyDigiGoldDetailsDataEntity.getPriceAlertTitle());
                btnSetPriceAlert.setText(buyDigiGoldDetailsDataEntity.getBtnPriceAlertCaption());
                btnSetPriceAlert.setTag(buyDigiGoldDetailsDataEntity);
                if (!TextUtils.isEmpty(buyDigiGoldDetailsDataEntity.getPriceAlertInfo())) {
                    llSetPriceAlertInfo.setVisibility(View.VISIBLE);
                    tvPriceAlertInfo.setText(buyDigiGoldDetailsDataEntity.getPriceAlertInfo());
                } else
                    llSetPriceAlertInfo.setVisibility(View.GONE);
            } else {
                // The divider is hidden here and in the SIP else branch below, so it stays visible
                // only when both the price alert and the SIP card are present.
                viewPriceAlert.setVisibility(View.GONE);
                llPriceAlert.setVisibility(View.GONE);
            }

            DigiGoldSIPEntity digiGoldSIPEntity = buyDigiGoldDetailsDataEntity.getDigiGoldSIPEntity();
            // The SIP card is shown when at least one of its two button captions is present;
            // inside it, the title, the benefit list and each button appear only when their own
            // data is present.
            if (digiGoldSIPEntity != null && (!TextUtils.isEmpty(digiGoldSIPEntity.getBtnStartSipCaption()) || !TextUtils.isEmpty(digiGoldSIPEntity.getBtnMySipCaption()))) {
                llDigiGoldSIPSetPriceAlert.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(digiGoldSIPEntity.getStartSipTodayTitle())) {
                    tvStartGoldSIPTitle.setVisibility(View.VISIBLE);
                    llDigiGoldSIP.setVisibility(View.VISIBLE);
                    tvStartGoldSIPTitle.setText(digiGoldSIPEntity.getStartSipTodayTitle());
                } else {
                    tvStartGoldSIPTitle.setVisibility(View.GONE);
                }

                // The benefit list gets a new adapter on every render, like the balance list.
                if (digiGoldSIPEntity.getAlDigiGoldSIPIntro() != null && !digiGoldSIPEntity.getAlDigiGoldSIPIntro().isEmpty()) {
                    rvBenefitsOfDigiGoldSIP.setVisibility(View.VISIBLE);
                    llDigiGoldSIP.setVisibility(View.VISIBLE);
                    DigiGoldBenefitsAdapter digiGoldBenefitsAdapter = new DigiGoldBenefitsAdapter(digiGoldSIPEntity.getAlDigiGoldSIPIntro());
                    rvBenefitsOfDigiGoldSIP.setAdapter(digiGoldBenefitsAdapter);
                } else {
                    rvBenefitsOfDigiGoldSIP.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(digiGoldSIPEntity.getBtnStartSipCaption())) {
                    btnStartSIPNow.setVisibility(View.VISIBLE);
                    llDigiGoldSIP.setVisibility(View.VISIBLE);
                    btnStartSIPNow.setText(digiGoldSIPEntity.getBtnStartSipCaption());
                } else {
                    btnStartSIPNow.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(digiGoldSIPEntity.getBtnMySipCaption())) {
                    btnMyDigiGoldSIP.setVisibility(View.VISIBLE);
                    llDigiGoldSIP.setVisibility(View.VISIBLE);
                    btnMyDigiGoldSIP.setText(digiGoldSIPEntity.getBtnMySipCaption());
                } else {
                    btnMyDigiGoldSIP.setVisibility(View.GONE);
                }
            } else {
                llDigiGoldSIP.setVisibility(View.GONE);
                viewPriceAlert.setVisibility(View.GONE);
            }
            // Hides the shared container when neither card is visible; the check must follow both
            // branches because either one may have set the container visible.
            if (llPriceAlert.getVisibility() == View.GONE && llDigiGoldSIP.getVisibility() == View.GONE)
                llDigiGoldSIPSetPriceAlert.setVisibility(View.GONE);
        }
    }

    @Override
    public final void dismissLoadingDialog() {
        try {
            if (pbLoadBuyDigiGoldData != null)
                pbLoadBuyDigiGoldData.setVisibility(View.GONE);
            super.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the inline progress bar for the screen-data request; the validation request uses
     * showLoadingDialogOnUi instead, and dismissLoadingDialog hides both.
     */
    private void startProgress() {
        try {
            if (pbLoadBuyDigiGoldData != null) {
                pbLoadBuyDigiGoldData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures input rules and attaches one TextWatcher per field. Each watcher converts a
     * non-empty value with its tab's current rate field into the shared totals and updates the
     * opposite caption. When its field is emptied, a watcher zeroes both totals and shows the zero
     * caption.
     */
    private void setTextChangeListeners() {
        weightDecimalPoints = ApplicationPreferences.getIntValue("weight_decimal_point", 4, currentActivity);

        // With rounding on, rupee fields accept only the digits 0 to 9, so no decimal point can be
        // typed; otherwise setupEditTextListeners receives 2 as the decimal count for them.
        if (requiredAmountRoundOff == 1) {
            etBuyInRupeesGold.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            etBuyInRupeesSilver.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            etBuyInRupeesPlatinum.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        } else {
            setupEditTextListeners(2, currentActivity, etBuyInRupeesGold);
            setupEditTextListeners(2, currentActivity, etBuyInRupeesSilver);
            setupEditTextListeners(2, currentActivity, etBuyInRupeesPlatinum);
        }

        // Set decimal filter only for EditText getting decimal values or decimal field for weight
        setupEditTextListeners(weightDecimalPoints, currentActivity, etBuyInGramGold);
        setupEditTextListeners(weightDecimalPoints, currentActivity, etBuyInGramSilver);
        setupEditTextListeners(weightDecimalPoints, currentActivity, etBuyInGramPlatinum);

        // The watchers act only in afterTextChanged, once the edit is complete; the other two
        // callbacks are left empty.
        etBuyInRupeesGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // group1Rate is read when the text changes, not when the watcher is attached,
                    // so a remap with new rates takes effect on the next edit or rewrite.
                    calculateNSetDataForGramFromRupeeGold(group1Rate, s.toString(), tvGramCalculationGold);
                } else {
                    // Zeroing both totals means clearing any field, for example through resetData,
                    // wipes the result of whichever field set them last.
                    totalAmount = 0.0;
                    totalWeight = 0.0;
                    tvGramCalculationGold.setText(currentActivity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight), group1AmountPrefix));

                }
            }
        });

        etBuyInGramGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // The weight field's watcher computes rupees and shows them in the rupee
                    // caption of the same section.
                    calculateNSetDataForGramFromGramGold(group1Rate, s.toString(), tvRupeesCalculationGold);
                } else {
                    totalAmount = 0.0;
                    totalWeight = 0.0;
                    tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        });

        etBuyInRupeesSilver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // The second tab's rupee watcher uses group2Rate and the second tab's caption
                    // and prefix.
                    calculateNSetDataForGramFromRupeeSilver(group2Rate, s.toString(), tvGramCalculationSilver);
                } else {
                    totalAmount = 0.0;
                    totalWeight = 0.0;
                    tvGramCalculationSilver.setText(currentActivity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight), group2AmountPrefix));

                }
            }
        });

        etBuyInGramSilver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // The second tab's weight watcher uses group2Rate.
                    calculateNSetDataForGramFromGramSilver(group2Rate, s.toString(), tvRupeeCalculationSilver);
                } else {
                    totalAmount = 0.0;
                    totalWeight = 0.0;
                    tvRupeeCalculationSilver.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        });

        etBuyInRupeesPlatinum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // The third tab's rupee watcher uses group3Rate and the third tab's caption
                    // and prefix.
                    calculateNSetDataForGramFromRupeePlatinum(group3Rate, s.toString(), tvGramCalculationPlatinum);
                } else {
                    totalAmount = 0.0;
                    totalWeight = 0.0;
                    tvGramCalculationPlatinum.setText(currentActivity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight), group3AmountPrefix));

                }
            }
        });

        etBuyInGramPlatinum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // The third tab's weight watcher uses group3Rate.
                    calculateNSetDataForGramFromGramPlatinum(group3Rate, s.toString(), tvRupeeCalculationPlatinum);
                } else {
                    totalAmount = 0.0;
                    totalWeight = 0.0;
                    tvRupeeCalculationPlatinum.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        });
    }

    /**
     * Converts a rupee amount into weight for the first tab: weight = ratePer × amount / rate,
     * with the product and the quotient each passed through UDF.getFormattedWeight and parsed
     * back. For example, amount 1000, rate-per 1 and rate 5000 give 0.2.
     */
    private void calculateNSetDataForGramFromRupeeGold(double rate, String value, TextView view) {
        totalAmount = UDF.getDouble(value);
        totalWeight = UDF.getDouble(UDF.getFormattedWeight(UDF.getDouble(UDF.getFormattedWeight(group1RatePer * totalAmount, currentActivity)) / rate, currentActivity));

        // For a kg unit the rate-per is multiplied by 1000 to give grams; for example, amount
        // 1000, rate-per 1 and rate 80000 give 1000 × 1000 / 80000 = 12.5.
        if (!TextUtils.isEmpty(group1Unit) && group1Unit.equalsIgnoreCase("kg")) {
            totalWeight = UDF.getDouble(UDF.getFormattedWeight(UDF.getDouble(UDF.getFormattedWeight(totalAmount * (group1RatePer * 1000.0F), currentActivity)) / rate, currentActivity));
        }
        String finalWeight = UDF.getFormattedWeight(totalWeight, currentActivity);
        // Results of 1000 or more are displayed divided by 1000 with R.string.s_k_s, so 1500 shows
        // as 1.5, while totalWeight keeps the undivided value for validation.
        if (totalWeight >= 1000.0) {
            finalWeight = UDF.getFormattedWeight(totalWeight / 1000.0, currentActivity);
            view.setText(currentActivity.getResources().getString(R.string.s_k_s, finalWeight, group1AmountPrefix));
        } else {
            view.setText(currentActivity.getResources().getString(R.string.s_g_s, finalWeight, group1AmountPrefix));
        }
    }

    /**
     * Converts a weight into rupees for the first tab: amount = weight × rate, formatted and
     * parsed back, then passed with group1RatePer to ErrorMessages.applyRatePer.
     */
    private void calculateNSetDataForGramFromGramGold(double rate, String value, TextView textView) {
        totalWeight = UDF.getDouble(value);
        double amount = totalWeight * rate;
        totalAmount = ErrorMessages.applyRatePer(UDF.getDouble(UDF.getFormattedAmount(amount)), group1RatePer);

        // For a kg unit the rate-per passed to applyRatePer is multiplied by 1000, the same factor
        // the rupee-to-weight conversion uses.
        if (!TextUtils.isEmpty(group1Unit) && group1Unit.equalsIgnoreCase("kg")) {
            totalAmount = ErrorMessages.applyRatePer(UDF.getDouble(UDF.getFormattedAmount(amount)), group1RatePer * 1000.0F);
        }

        String finalAmount = UDF.getFormattedAmount(totalAmount);
        // With rounding on, both the shown text and totalAmount become Math.round of the result;
        // 1234.5, for example, becomes 1235, so the value sent for validation matches the one
        // displayed.
        if (requiredAmountRoundOff == 1) {
            finalAmount = UDF.getFormattedAmount(Math.round(totalAmount));
            totalAmount = Math.round(totalAmount);
        }

        textView.setText(currentActivity.getResources().getString(R.string.rs_s_slash, finalAmount));
    }

    /**
     * Same rupee-to-weight conversion as for the first tab, using the second group's rate-per,
     * unit and prefix.
     */
    private void calculateNSetDataForGramFromRupeeSilver(double rate, String value, TextView textView) {
        totalAmount = UDF.getDouble(value);
        totalWeight = UDF.getDouble(UDF.getFormattedWeight(UDF.getDouble(UDF.getFormattedWeight(group2RatePer * totalAmount, currentActivity)) / rate, currentActivity));

        if (!TextUtils.isEmpty(group2Unit) && group2Unit.equalsIgnoreCase("kg")) {
            totalWeight = UDF.getDouble(UDF.getFormattedWeight(UDF.getDouble(UDF.getFormattedWeight(totalAmount * (group2RatePer * 1000.0F), currentActivity)) / rate, currentActivity));
        }

        String finalWeight = UDF.getFormattedWeight(totalWeight, currentActivity);
        if (totalWeight >= 1000.0) {
            finalWeight = UDF.getFormattedWeight((totalWeight / 1000.0), currentActivity);
            textView.setText(currentActivity.getResources().getString(R.string.s_k_s, finalWeight, group2AmountPrefix));
        } else {
            textView.setText(currentActivity.getResources().getString(R.string.s_g_s, finalWeight, group2AmountPrefix));
        }
    }

    /**
     * Same weight-to-rupee conversion as for the first tab, using the second group's rate-per and
     * unit.
     */
    private void calculateNSetDataForGramFromGramSilver(double rate, String value, TextView textView) {
        totalWeight = UDF.getDouble(value);
        double amount = totalWeight * rate;
        totalAmount = ErrorMessages.applyRatePer(UDF.getDouble(UDF.getFormattedAmount(amount)), group2RatePer);

        if (!TextUtils.isEmpty(group2Unit) && group2Unit.equalsIgnoreCase("kg")) {
            totalAmount = ErrorMessages.applyRatePer(UDF.getDouble(UDF.getFormattedAmount(amount)), group2RatePer * 1000.0F);
        }

        String finalAmount = UDF.getFormattedAmount(totalAmount);
        if (requiredAmountRoundOff == 1) {
            finalAmount = UDF.getFormattedAmount(Math.round(totalAmount));
            totalAmount = Math.round(totalAmount);
        }

        textView.setText(currentActivity.getResources().getString(R.string.rs_s_slash, finalAmount));
    }

    /**
     * Same rupee-to-weight conversion as for the first tab, using the third group's rate-per, unit
     * and prefix.
     */
    private void calculateNSetDataForGramFromRupeePlatinum(double rate, String value, TextView textView) {
        totalAmount = UDF.getDouble(value);
        totalWeight = UDF.getDouble(UDF.getFormattedWeight(UDF.getDouble(UDF.getFormattedWeight(group3RatePer * totalAmount, currentActivity)) / rate, currentActivity));

        if (!TextUtils.isEmpty(group3Unit) && group3Unit.equalsIgnoreCase("kg")) {
            totalWeight = UDF.getDouble(UDF.getFormattedWeight(UDF.getDouble(UDF.getFormattedWeight(totalAmount * (group3RatePer * 1000.0F), currentActivity)) / rate, currentActivity));
        }

        String finalWeight = UDF.getFormattedWeight(totalWeight, currentActivity);
        if (totalWeight >= 1000.0) {
            finalWeight = UDF.getFormattedWeight(totalWeight / 1000.0, currentActivity);
            textView.setText(currentActivity.getResources().getString(R.string.s_k_s, finalWeight, group3AmountPrefix));
        } else {
            textView.setText(currentActivity.getResources().getString(R.string.s_g_s, finalWeight, group3AmountPrefix));
        }
    }

    /**
     * Same weight-to-rupee conversion as for the first tab, using the third group's rate-per and
     * unit.
     */
    private void calculateNSetDataForGramFromGramPlatinum(double rate, String value, TextView textView) {
        totalWeight = UDF.getDouble(value);
        double amount = totalWeight * rate;
        totalAmount = ErrorMessages.applyRatePer(UDF.getDouble(UDF.getFormattedAmount(amount)), group3RatePer);

        if (!TextUtils.isEmpty(group3Unit) && group3Unit.equalsIgnoreCase("kg")) {
            totalAmount = ErrorMessages.applyRatePer(UDF.getDouble(UDF.getFormattedAmount(amount)), group3RatePer * 1000.0F);
        }

        String finalAmount = UDF.getFormattedAmount(totalAmount);
        if (requiredAmountRoundOff == 1) {
            finalAmount = UDF.getFormattedAmount(Math.round(totalAmount));
            totalAmount = Math.round(totalAmount);
        }

        textView.setText(currentActivity.getResources().getString(R.string.rs_s_slash, finalAmount));
    }

    @Override
    public void onClick(View v) {
        if (v == btnProceedToBuy) {
            // Clears focus from all six fields before their values are read.
            etBuyInRupeesGold.clearFocus();
            etBuyInGramGold.clearFocus();
            etBuyInRupeesSilver.clearFocus();
            etBuyInGramSilver.clearFocus();
            etBuyInRupeesPlatinum.clearFocus();
            etBuyInGramPlatinum.clearFocus();

            // The metal is taken from the checked tab, with gold as the fallback, and the mode
            // from the checked grams radio (for gold, currentRadioBuy), with rupees as the fallback.
            if (rbSilver.isChecked()) {
                if (rbBuyInGramsSilver.isChecked()) {
                    // Both bounds are inclusive: with min 0.1 and max 100, a weight of 0.1 or 100
                    // proceeds, while 0.09 gets the minimum-weight toast and 100.01 the maximum
                    // one. The limit in the toast is formatted with the weight decimal format and
                    // followed by the group's unit.
                    if (UDF.getDouble(etBuyInGramSilver.getValue()) >= group2MinWeight) {
                        if (UDF.getDouble(etBuyInGramSilver.getValue()) <= group2maxWeight) {
                            getSelectedData();
                        } else {
                            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_maximum_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group2maxWeight), group2Unit));
                        }
                    } else {
                        UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_min_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group2MinWeight), group2Unit));
                    }
                } else {
                    // Rupee mode uses the amount limits; with min 10 and max 200000, entering 9
                    // shows the minimum toast with 10 formatted by UDF.getFormattedAmount.
                    if (UDF.getDouble(etBuyInRupeesSilver.getValue()) >= group2MinAmount) {
                        if (UDF.getDouble(etBuyInRupeesSilver.getValue()) <= group2maxAmount) {
                            getSelectedData();
                        } else {
                            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_maximum_rs, UDF.getFormattedAmount(group2maxAmount)));
                        }
                    } else {
                        UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_min_rs_buy_sell, UDF.getFormattedAmount(group2MinAmount)));
                    }
                }
            } else if (rbPlatinum.isChecked()) {
                // The third tab applies the same checks with the group3 limits and unit.
                if (rbBuyInGramsPlatinum.isChecked()) {
                    if (UDF.getDouble(etBuyInGramPlatinum.getValue()) >= group3MinWeight) {
                        if (UDF.getDouble(etBuyInGramPlatinum.getValue()) <= group3maxWeight) {
                            getSelectedData();
                        } else {
                            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_maximum_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group3maxWeight), group3Unit));
                        }
                    } else {
                        UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_min_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group3MinWeight), group3Unit));
                    }
                } else {
                    if (UDF.getDouble(etBuyInRupeesPlatinum.getValue()) >= group3MinAmount) {
                        if (UDF.getDouble(etBuyInRupeesPlatinum.getValue()) <= group3maxAmount) {
                            getSelectedData();
                        } else {
                            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_maximum_rs, UDF.getFormattedAmount(group3maxAmount)));
                        }
                    } else {
                        UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_min_rs_buy_sell, UDF.getFormattedAmount(group3MinAmount)));
                    }
                }
            } else {
                // For the first tab, the mode comes from currentRadioBuy rather than from the
                // checked state of the weight radio.
                if (currentRadioBuy == rbBuyInGramsGold) {
                    if (UDF.getDouble(etBuyInGramGold.getValue()) >= group1MinWeight) {
                        if (UDF.getDouble(etBuyInGramGold.getValue()) <= group1maxWeight) {
                            getSelectedData();
                        } else {
                            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_maximum_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group1maxWeight), group1Unit));
                        }
                    } else {
                        UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_min_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group1MinWeight), group1Unit));
                    }
                } else {
                    if (UDF.getDouble(etBuyInRupeesGold.getValue()) >= group1MinAmount) {
                        if (UDF.getDouble(etBuyInRupeesGold.getValue()) <= group1maxAmount) {
                            getSelectedData();
                        } else {
                            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_maximum_rs, UDF.getFormattedAmount(group1maxAmount)));
                        }

                    } else {
                        UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_min_rs_buy_sell, UDF.getFormattedAmount(group1MinAmount)));
                    }
                }
            }
        } else if (v == rb24KtGold) {
            // Only a change of tab acts: other tabs are unchecked, all six fields are cleared and
            // only this tab's panel is shown. The mode is then chosen by performClick on a mode
            // radio, which re-enters onClick, so currentRadioBuy moves to this tab and its section
            // is shown. Rupee mode is used for options 0, 1 and 3 or a missing tag, and weight
            // mode for option 2.
            if (currentRadioForMetal != rb24KtGold) {
                currentRadioForMetal = rb24KtGold;
                rbSilver.setChecked(false);
                rbPlatinum.setChecked(false);
                resetData();
                ll24KtGold.setVisibility(View.VISIBLE);
                llSilver.setVisibility(View.GONE);
                llPlatinum.setVisibility(View.GONE);

                DigiGoldGroupEntity digiGoldGroupEntity = (DigiGoldGroupEntity) rb24KtGold.getTag();
                if (digiGoldGroupEntity == null) {
                    rbBuyInRupeesGold.performClick();
                    etBuyInRupeesGold.requestFocus();
                } else {
                    if (digiGoldGroupEntity.getBuyInOption() == BOTH_IN_RUPEES_GRAMS || digiGoldGroupEntity.getBuyInOption() == ONLY_IN_RUPEES || digiGoldGroupEntity.getBuyInOption() == NOTHING) {
                        rbBuyInRupeesGold.performClick();
                        etBuyInRupeesGold.requestFocus();
                    } else if (digiGoldGroupEntity.getBuyInOption() == ONLY_IN_GRAMS) {
                        rbBuyInGramsGold.performClick();
                        etBuyInGramGold.requestFocus();
                    }
                }
            }

        } else if (v == rbSilver) {
            // Same switching steps for the second tab, reading its group from the tab's tag.
            if (currentRadioForMetal != rbSilver) {
                currentRadioForMetal = rbSilver;
                rb24KtGold.setChecked(false);
                rbPlatinum.setChecked(false);
                resetData();
                llSilver.setVisibility(View.VISIBLE);
                ll24KtGold.setVisibility(View.GONE);
                llPlatinum.setVisibility(View.GONE);

                DigiGoldGroupEntity digiGoldGroupEntity = (DigiGoldGroupEntity) rbSilver.getTag();
                if (digiGoldGroupEntity == null) {
                    rbBuyInRupeesSilver.performClick();
                    etBuyInRupeesSilver.requestFocus();
                } else {
                    if (digiGoldGroupEntity.getBuyInOption() == BOTH_IN_RUPEES_GRAMS || digiGoldGroupEntity.getBuyInOption() == ONLY_IN_RUPEES || digiGoldGroupEntity.getBuyInOption() == NOTHING) {
                        rbBuyInRupeesSilver.performClick();
                        etBuyInRupeesSilver.requestFocus();
                    } else if (digiGoldGroupEntity.getBuyInOption() == ONLY_IN_GRAMS) {
                        rbBuyInGramsSilver.performClick();
                        etBuyInGramSilver.requestFocus();
                    }
                }
            }
        } else if (v == rbPlatinum) {
            // Same switching steps for the third tab, reading its group from the tab's tag.
            if (currentRadioForMetal != rbPlatinum) {
                currentRadioForMetal = rbPlatinum;
                rb24KtGold.setChecked(false);
                rbSilver.setChecked(false);
                resetData();
                llPlatinum.setVisibility(View.VISIBLE);
                ll24KtGold.setVisibility(View.GONE);
                llSilver.setVisibility(View.GONE);

                DigiGoldGroupEntity digiGoldGroupEntity = (DigiGoldGroupEntity) rbPlatinum.getTag();
                if (digiGoldGroupEntity == null) {
                    rbBuyInRupeesPlatinum.performClick();
                    etBuyInRupeesPlatinum.requestFocus();
                } else {
                    if (digiGoldGroupEntity.getBuyInOption() == BOTH_IN_RUPEES_GRAMS || digiGoldGroupEntity.getBuyInOption() == ONLY_IN_RUPEES || digiGoldGroupEntity.getBuyInOption() == NOTHING) {
                        rbBuyInRupeesPlatinum.performClick();
                        etBuyInRupeesPlatinum.requestFocus();
                    } else if (digiGoldGroupEntity.getBuyInOption() == ONLY_IN_GRAMS) {
                        rbBuyInGramsPlatinum.performClick();
                        etBuyInGramPlatinum.requestFocus();
                    }
                }
            }
        } else if (v == rbBuyInRupeesGold) {
            // A mode radio acts only when it differs from currentRadioBuy; the switch clears all
            // fields before showing the new section, so no value typed in the other mode remains.
            if (currentRadioBuy != rbBuyInRupeesGold) {
                currentRadioBuy = rbBuyInRupeesGold;
                resetData();
                buyInRupeesGold();
            }
        } else if (v == rbBuyInGramsGold) {
            if (currentRadioBuy != rbBuyInGramsGold) {
                currentRadioBuy = rbBuyInGramsGold;
                resetData();
                buyInGramsGold();
            }
        } else if (v == rbBuyInRupeesSilver) {
            if (currentRadioBuy != rbBuyInRupeesSilver) {
                currentRadioBuy = rbBuyInRupeesSilver;
                resetData();
                buyInRupeesSilver();
            }
        } else if (v == rbBuyInGramsSilver) {
            if (currentRadioBuy != rbBuyInGramsSilver) {
                currentRadioBuy = rbBuyInGramsSilver;
                resetData();
                buyInGramsSilver();
            }
        } else if (v == rbBuyInRupeesPlatinum) {
            if (currentRadioBuy != rbBuyInRupeesPlatinum) {
                currentRadioBuy = rbBuyInRupeesPlatinum;
                resetData();
                buyInRupeesPlatinum();
            }
        } else if (v == rbBuyInGramsPlatinum) {
            if (currentRadioBuy != rbBuyInGramsPlatinum) {
                currentRadioBuy = rbBuyInGramsPlatinum;
                resetData();
                buyInGramsPlatinum();
            }
        } else if (v == btnSetPriceAlert) {
            // Reads the details entity stored as the tag by mapNDisplayData; without it, or
            // without its url, nothing opens. The page title defaults to
            // R.string.price_alert_setup and is replaced by a trimmed, non-empty setup title.
            BuyDigiGoldDetailsDataEntity buyDigiGoldDetailsDataEntity1 = (BuyDigiGoldDetailsDataEntity) btnSetPriceAlert.getTag();
            String title = currentActivity.getResources().getString(R.string.price_alert_setup);
            if (buyDigiGoldDetailsDataEntity1 != null && !TextUtils.isEmpty(buyDigiGoldDetailsDataEntity1.getPriceAlertUrl())) {
                if (!TextUtils.isEmpty(buyDigiGoldDetailsDataEntity1.getPriceAlertSetupTitle()))
                    title = buyDigiGoldDetailsDataEntity1.getPriceAlertSetupTitle().trim();
                UDF.moveToWebView(currentActivity, buyDigiGoldDetailsDataEntity1.getPriceAlertUrl(), title, v);
            }

        } else if (v == btnStartSIPNow) {
            // Both SIP buttons hand the clicked view to the UDF navigation helpers.
            UDF.moveToDigiGoldSIP(currentActivity, v);
        } else if (v == btnMyDigiGoldSIP) {
            UDF.moveToMyDigiGoldSIP(currentActivity, v);
        }
    }

    /**
     * Empties all six fields, not only the visible ones, so values left on other tabs cannot be
     * picked up later by recalculateAmountWeight.
     */
    private void resetData() {
        etBuyInGramGold.setValue("");
        etBuyInRupeesGold.setValue("");
        etBuyInGramSilver.setValue("");
        etBuyInRupeesSilver.setValue("");
        etBuyInGramPlatinum.setValue("");
        etBuyInRupeesPlatinum.setValue("");
    }

    /**
     * Copies the selected tab's id, rate, unit and rate-per into the selected fields and derives
     * the buy type from currentRadioBuy: that tab's weight radio gives BUY_TYPE_GRAM and anything
     * else BUY_TYPE_RUPEES. Tabs other than the second and third fall back to the first group. It
     * ends by starting validation, which reads these fields.
     */
    private void getSelectedData() {
        if (currentRadioForMetal == rbSilver) {
            selectedGroupId = group2Id;
            selectedMetalRate = group2Rate;
            selectedUnit = group2Unit;
            selectedRatePer = group2RatePer;
            if (currentRadioBuy == rbBuyInGramsSilver) {
                selectedBuyType = Tags.Constants.BUY_TYPE_GRAM;
            } else {
                selectedBuyType = Tags.Constants.BUY_TYPE_RUPEES;
            }
        } else if (currentRadioForMetal == rbPlatinum) {
            selectedGroupId = group3Id;
            selectedMetalRate = group3Rate;
            selectedUnit = group3Unit;
            selectedRatePer = group3RatePer;
            if (currentRadioBuy == rbBuyInGramsPlatinum) {
                selectedBuyType = Tags.Constants.BUY_TYPE_GRAM;
            } else {
                selectedBuyType = Tags.Constants.BUY_TYPE_RUPEES;
            }
        } else {
            selectedGroupId = group1Id;
            selectedMetalRate = group1Rate;
            selectedUnit = group1Unit;
            selectedRatePer = group1RatePer;
            if (currentRadioBuy == rbBuyInGramsGold) {
                selectedBuyType = Tags.Constants.BUY_TYPE_GRAM;
            } else {
                selectedBuyType = Tags.Constants.BUY_TYPE_RUPEES;
            }
        }

        validateDigiGoldBuy();
    }


    private void validateDigiGoldBuy() {
        // The earlier validation result is cleared first, so proceedToBuy can act only on the
        // response to this request.
        buyDigiGoldValidateDataEntity = null;
        // Uses the loading dialog rather than the inline progress bar;
        // onValidateDigiGoldBuyResponse and onValidateError both dismiss it.
        showLoadingDialogOnUi();
        String url = URLs.validateBuyDigiGoldDetails;

        RequestQueue queue = obtainRequestQueue();
        HeaderStringRequest postRequest = new HeaderStringRequest(Request.Method.POST, url,
                response -> onValidateDigiGoldBuyResponse(url, response),
                error -> onValidateError(error)
        ) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToValidateDigiGoldData();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };

        queue.add(postRequest);
    }

    @NonNull
    private String getParameterToValidateDigiGoldData() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("group_id", selectedGroupId);
            jsonObject.put("buy_type", selectedBuyType);
            jsonObject.put("weight", UDF.getDouble(String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)));
            jsonObject.put("amount", UDF.getDouble(UDF.getFormattedAmount(totalAmount)));
            jsonObject.put("metal_rate", selectedMetalRate);
            jsonObject.put("unit", selectedUnit);
            jsonObject.put("rate_per", selectedRatePer);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * Parses the validation response leniently. A 200 code with data stores it and moves on
     * through proceedToBuy. A 200 without data, or another code that handleServerResponseCode does
     * not consume, shows the server message in a warning dialog; the finally block dismisses the
     * loading dialog in every path.
     */
    void onValidateDigiGoldBuyResponse(String url, String response) {
        try {
            BuyDigiGoldValidateResponseEntity buyDigiGoldValidateResponseEntity = null;
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            buyDigiGoldValidateResponseEntity = gson.fromJson(reader, BuyDigiGoldValidateResponseEntity.class);
            if (buyDigiGoldValidateResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(buyDigiGoldValidateResponseEntity.getCode())) {
                        if (buyDigiGoldValidateResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (buyDigiGoldValidateResponseEntity.getData() != null) {
                                buyDigiGoldValidateDataEntity = buyDigiGoldValidateResponseEntity.getData();
                                proceedToBuy();
                            } else {
                                if (!TextUtils.isEmpty(buyDigiGoldValidateResponseEntity.getMessage())) {
                                    UDF.showWarningSweetDialog(buyDigiGoldValidateResponseEntity.getMessage(), currentActivity);
                                }
                            }
                        } else {
                            if (handleServerResponseCode(buyDigiGoldValidateResponseEntity.getCode(), buyDigiGoldValidateResponseEntity.getMessage()))
                                dismissLoadingDialog();
                            else if (!TextUtils.isEmpty(buyDigiGoldValidateResponseEntity.getMessage())) {
                                UDF.showWarningSweetDialog(buyDigiGoldValidateResponseEntity.getMessage(), currentActivity);
                            }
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
     * Opens the next screen: PersonalDetailsActivity when the validation data's
     * required-personal-details value is 1, otherwise BillingSummaryActivity, each with its own
     * transition name. The extras carry the totals, the tab caption, the selected group data, the
     * timer's remaining milliseconds and the validation entity, so the next screen works with the
     * figures that were validated.
     */
    private void proceedToBuy() {
        if (buyDigiGoldValidateDataEntity != null) {
            Intent intent;
            String transitionName;
            if (buyDigiGoldValidateDataEntity.getRequiredPersonalDetails() == 1) {
                intent = new Intent(currentActivity, PersonalDetailsActivity.class);
                transitionName = "transitionPersonalDetails";
            } else {
                intent = new Intent(currentActivity, BillingSummaryActivity.class);
                transitionName = "transitionBillSummary";
            }
            intent.putExtra("totalAmount", totalAmount);
            intent.putExtra("totalWeight", totalWeight);
            // The selected tab's caption is sent as text, which is the group title set in
            // mapNDisplayGroupData.
            intent.putExtra("selectedMetal", currentRadioForMetal.getText().toString());
            intent.putExtra("selectedGroupId", selectedGroupId);
            intent.putExtra("remainingMinutes", remainingMinutes);
            intent.putExtra("selectedBuyType", selectedBuyType);
            intent.putExtra("selectedMetalRate", selectedMetalRate);
            intent.putExtra("selectedUnit", selectedUnit);
            intent.putExtra("selectedRatePer", selectedRatePer);
            intent.putExtra("buyDigiGoldValidateDataEntity", buyDigiGoldValidateDataEntity);

            UDF.moveToOtherActivity(currentActivity, intent, btnProceedToBuy, transitionName);
        }
    }

    /**
     * Retry for the validation no-connection dialog; it reuses the selected fields and totals as
     * they stand at the moment of the retry.
     */
    void retryValidateDigiGoldBuy(SweetAlertDialog dialog) {
        dialog.dismiss();
        validateDigiGoldBuy();
    }

    /**
     * Same handling as onBuyDigiGoldDataError, except that the retry resends validation.
     */
    void onValidateError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    String message = currentActivity.getResources().getString(R.string.msg_no_internet);
                    UDF.showNetworkErrorSweetDialog(message, currentActivity,
                            dialog -> retryValidateDigiGoldBuy(dialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (volleyQueue != null) {
            volleyQueue.stop();
            volleyQueue = null;
        }
        if (buyDigiGoldActivity == this)
            buyDigiGoldActivity = null;
        super.onDestroy();
    }

    /**
     * Creates the queue on first use and returns the same one afterwards until onDestroy drops it.
     */
    private RequestQueue obtainRequestQueue() {
        if (volleyQueue == null)
            volleyQueue = Volley.newRequestQueue(currentActivity);
        return volleyQueue;
    }

    /**
     * Starts a countdown of countDownTime minutes, converted with 60000 ms per minute and ticking
     * every 1000 ms, after cancelling any running timer.
     */
    private void initTimer(int countDownTime) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(((long) countDownTime) * 60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Each tick stores the remaining milliseconds and writes the same text to all
                    // three tabs in a minutes.seconds form: 125000 ms gives 125 s, that is 2 min 5
                    // s, shown as 2.05 min.
                    remainingMinutes = millisUntilFinished;
                    long secondsRem = millisUntilFinished / 1000;
                    String remainingMinInString = "0.00 min";
                    if (secondsRem >= 60) {
                        int minRemaining = (int) (secondsRem / 60);
                        long secondRemaining = secondsRem - (minRemaining * 60L);
                        remainingMinInString = minRemaining + "." + (String.format(Locale.ENGLISH, "%02d", secondRemaining)) + " min";
                    } else {
                        // Under one minute the minutes part is 0, so 42000 ms shows as 0.42 min;
                        // the seconds are always padded to two digits.
                        remainingMinInString = "0." + (String.format(Locale.ENGLISH, "%02d", secondsRem)) + " min";
                    }

                    tvGoldBuyingTimer.setText(remainingMinInString);
                    tvSilverBuyingTimer.setText(remainingMinInString);
                    tvPlatinumBuyingTimer.setText(remainingMinInString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                timer.cancel();
                timer = null;
                //Call to get metal rates to reset countdown
                getMetalRate();
            }
        }.start();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    /**
     * Returns the instance stored in onCreate, which is the most recently created one, or null
     * once it is destroyed.
     */
    public static BuyDigiGoldActivity getInstance() {
        return buyDigiGoldActivity;
    }
}
