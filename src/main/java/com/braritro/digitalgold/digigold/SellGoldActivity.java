/*
 * Runs the screen for selling held metal back: it loads current sell rates, then the sell screen
 * data (groups, balances, captions, terms), shows up to three metal groups in fixed slots,
 * converts entered rupees to weight or weight to rupees as the user types, checks the entry
 * against minimums and the held balance, asks the server to validate it and opens
 * SellingDetailsActivity with the result. Loading is chained: the rate response fetches the screen
 * data on first load and only re-renders the groups on later refreshes, which a countdown timer
 * triggers. The per-group fields, totalAmount, totalWeight and the two current-radio fields are
 * shared state that every step reads and writes.
 */
package com.braritro.digitalgold.digigold;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBalanceAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivitySellGoldBinding;
import com.braritro.digitalgold.entities.BuyDigiGoldDetailsDataEntity;
import com.braritro.digitalgold.entities.BuyDigiGoldResponseEntity;
import com.braritro.digitalgold.entities.BuyInGramsEntity;
import com.braritro.digitalgold.entities.BuyInRupeesEntity;
import com.braritro.digitalgold.entities.BuyingOptionsEntity;
import com.braritro.digitalgold.entities.DigiGoldBalanceDetailsEntity;
import com.braritro.digitalgold.entities.DigiGoldBalanceEntity;
import com.braritro.digitalgold.entities.DigiGoldGroupEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateDataEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateResponseEntity;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.entities.SellDigiGoldValidateDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldValidateResponseEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.GetBuyDigiGoldRate;
import com.braritro.digitalgold.utility.HeaderStringRequest;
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
 * Serves as the click listener for the metal radios, the mode radios and the proceed button. It
 * also receives rate responses through the GetBuyDigiRateGold interface it implements. Volley
 * delivers its responses on the main thread, so all state changes here happen on that one thread.
 */
public class SellGoldActivity extends CommonBaseActivity implements View.OnClickListener, GetBuyDigiGoldRate.GetBuyDigiRateGold
{
    private ActivitySellGoldBinding binding;
    /**
     * Every view reference is copied out of binding once, in initWidgets. llGroup2 and llGroup3
     * are the rows for slots 2 and 3, hidden when the server sends fewer groups.
     */
    private LinearLayout llGroup2, llGroup3, ll24KtGold, llSilver, llPlatinum, llBuyInRupeesGold, llBuyInGramsGold
            , llBuyInRupeesSilver, llBuyInGramsSilver, llBuyInRupeesPlatinum, llBuyInGramsPlatinum, llCurrentBalance;
    private HorizontalScrollView hsvPopularGramsGold, hsvPopularGramsSilver, hsvPopularGramsPlatinum;
    /**
     * rbLastRadioFor* remember the popular-weight option last checked for each metal, so the next
     * pick can uncheck it. currentRadioForMetal and currentRadioBuy hold the chosen metal and the
     * chosen rupees-or-grams radio. They are compared by identity throughout, and they start as
     * the gold radio and the gold rupees radio.
     */
    private RadioButton rb24KtGold, rbSilver, rbPlatinum, rbBuyInRupeesGold, rbBuyInGramsGold, rbBuyInRupeesSilver
            , rbBuyInGramsSilver, rbBuyInRupeesPlatinum, rbBuyInGramsPlatinum , rbLastRadioForGold,
            rbLastRadioForSilver, rbLastRadioForPlatinum, currentRadioForMetal, currentRadioBuy;
    private Button btnProceedToBuy;
    private RadioGroup rgMetals, rgRupeesGramsSilver, rgRupeesGramsPlatinum, rgPopularBuyingOptionsGold
            , rgPopularBuyingOptionsSilver, rgPopularBuyingOptionsPlatinum;
    private TextView tvGoldBuyingRateTitle, tvGoldBuyingTimer, tvGoldRate, tvGoldPurity, tvSilverBuyingRateTitle
            ,  tvSilverBuyingTimer,  tvSilverRate, tvSilverPurity, tvPlatinumBuyingRateTitle, tvPlatinumBuyingTimer
            , tvPlatinumRate, tvPlatinumPurity, tvRupeesCalculationGold,  tvGramCalculationGold, tvRupeeCalculationSilver
            , tvGramCalculationSilver, tvRupeeCalculationPlatinum, tvGramCalculationPlatinum, tvGstExtraGramGold
            , tvGstExtraGold, tvMinimumAmountGold, tvPopularBuyingOptionsGold, tvGstExtraRupeeSilver
            , tvMinimumAmountPlatinum, tvPopularBuyingOptionsSilver, tvGstExtraGramSilver, tvMinimumAmountSilver
            , tvGstExtraGramPlatinum, tvGstExtraRupeePlatinum
            , tvPopularBuyingOptionsPlatinum, tvNoData, tvTotalDigiGoldBalanceTitle;
    private ProgressBar pbLoadSellDigiGoldData;
    /**
     * Holds the most recently created instance, returned by getInstance. onDestroy clears it
     * while it still refers to that instance.
     */
    private static SellGoldActivity sellGoldActivity;
    /**
     * Holds six entry fields: one rupees field and one grams field per metal. resetData empties
     * all six whenever the metal or the mode changes.
     */
    private ET etBuyInRupeesGold, etBuyInGramGold, etBuyInRupeesSilver, etBuyInGramSilver, etBuyInRupeesPlatinum,
            etBuyInGramPlatinum;

    /**
     * countDownTime is the rate validity in minutes taken from the rate response, and it is zero
     * when the response has none. requiredAmountRoundOff equal to 1 limits rupee entry to digits
     * and rounds computed amounts to whole rupees. weightDecimalPoints is read in
     * setTextChangeListeners.
     */
    private int countDownTime, requiredAmountRoundOff, weightDecimalPoints;
    /**
     * remainingMinutes receives the raw millisecond count from each timer tick and is forwarded to
     * the details screen. The groupNId fields are the server group ids of slots 1 to 3.
     * getSelectedData copies one of them into selectedGroupId.
     */
    private long remainingMinutes, group1Id, group2Id, group3Id, selectedGroupId;
    /**
     * Each rate is the price for ratePer units, so an amount is weight times rate divided by
     * ratePer. For example, 2 units at rate 6000 with ratePer 1 gives 12000.
     */
    private float group1RatePer, group2RatePer, group3RatePer,selectedRatePer;
    /**
     * Replaced on every rate response. It is left empty when the response is not 200 or carries no
     * data.
     */
    private ArrayList<MetalRateEntity> alMetalRates;
    /**
     * Stays null until the first sell-data request creates it. onBuyDigiGoldRate treats a
     * non-empty list as the sign of a rate refresh rather than a first load.
     */
    private ArrayList<DigiGoldGroupEntity> alDigiGoldGroups;
    private DigiGoldBalanceEntity digiGoldBalanceEntity;
    /**
     * totalAmount and totalWeight are the live results of whichever field was edited last, and
     * both drop to zero when that field is emptied. The group minimums come from the
     * sell-in-rupees and sell-in-grams entities. groupNMetalBalance is the held balance, expressed
     * in groupNMetalBalanceUnit.
     */
    private double group1Rate, group1MinAmount, group1MinWeight, totalAmount, totalWeight, group2Rate, group2MinAmount
            , group3Rate, group3MinAmount, group3MinWeight, group2MinWeight, group1MetalBalance , group2MetalBalance ,
            group3MetalBalance, selectedMetalRate ;
    /**
     * groupNUnit is the unit of the rate and may differ from the balance unit, so the proceed
     * checks convert between grams and kilograms. Amount prefixes are replaced with an empty
     * string when the server sends none.
     */
    private String group1Unit, proceedToSellBtnCaption, group1AmountPrefix
            , group2Unit, group2AmountPrefix, group3Unit, group3AmountPrefix, group1MetalBalanceUnit
            , group2MetalBalanceUnit, group3MetalBalanceUnit, selectedUnit, selectedSellType, strMsgFromResponse;
    /**
     * Compared with equalsIgnoreCase, so an upper-case unit also matches. A kilogram is taken as
     * 1000 grams in every conversion.
     */
    private final String KG = "kg";
    /**
     * mapNDisplayData renders nothing while this is null. callGetSellDigiGoldDataAPI clears it
     * before each request.
     */
    private BuyDigiGoldDetailsDataEntity buyDigiGoldDetailsDataEntity;
    /**
     * At most one timer exists. initTimer and onFinish cancel the old one and drop its reference.
     */
    private CountDownTimer timer;
    /**
     * isPaused follows onPause and onResume. requiredMetalRateRefresh remembers a rate refresh
     * that was skipped while paused.
     */
    private boolean isPaused = false, requiredMetalRateRefresh = false;
    private CheckBox cbTNCSellGold;
    private ScrollView svSellDigiGold;
    private RecyclerView rvTotalDigiBalance;
    /**
     * Created lazily by getRequestQueue and shared by the sell-data request and the validation
     * request. onDestroy stops it and clears it.
     */
    private RequestQueue requestQueue;

    /**
     * Unchecks the opposite radio itself, then swaps the two panels. Only the two gold variants
     * also move focus to their field.
     */
    private void buyInRupeesGold()
    {
        rbBuyInGramsGold.setChecked(false);
        llBuyInRupeesGold.setVisibility(View.VISIBLE);
        llBuyInGramsGold.setVisibility(View.GONE);
        etBuyInRupeesGold.requestFocus();
    }

    private void buyInGramsGold()
    {
        rbBuyInRupeesGold.setChecked(false);
        llBuyInGramsGold.setVisibility(View.VISIBLE);
        llBuyInRupeesGold.setVisibility(View.GONE);
        etBuyInGramGold.requestFocus();
    }

    /**
     * Does the same panel swap for silver, without a focus change.
     */
    private void buyInRupeesSilver()
    {
        rbBuyInGramsSilver.setChecked(false);
        llBuyInRupeesSilver.setVisibility(View.VISIBLE);
        llBuyInGramsSilver.setVisibility(View.GONE);
    }

    private void buyInGramsSilver()
    {
        rbBuyInRupeesSilver.setChecked(false);
        llBuyInGramsSilver.setVisibility(View.VISIBLE);
        llBuyInRupeesSilver.setVisibility(View.GONE);
    }

    /**
     * Does the same panel swap for platinum, without a focus change.
     */
    private void buyInRupeesPlatinum()
    {
        rbBuyInGramsPlatinum.setChecked(false);
        llBuyInRupeesPlatinum.setVisibility(View.VISIBLE);
        llBuyInGramsPlatinum.setVisibility(View.GONE);
    }

    private void buyInGramsPlatinum()
    {
        rbBuyInRupeesPlatinum.setChecked(false);
        llBuyInGramsPlatinum.setVisibility(View.VISIBLE);
        llBuyInRupeesPlatinum.setVisibility(View.GONE);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // The order matters. The binding and content view come first. The activity references are
        // set next, so helpers that use currentActivity see this screen. The toolbar, title and
        // widgets follow, and initWidgets ends by requesting rates.
        super.onCreate(savedInstanceState);
        binding = ActivitySellGoldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = SellGoldActivity.this;
        MyApplication.setCurrentActivity(this);
        sellGoldActivity = SellGoldActivity.this;
        try
        {
            // portrait orientation for mobile
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        initToolBar();
        // Replaces the app name that initToolBar set. A screen title from the sell-data response
        // later replaces this one again.
        setTitle(currentActivity.getResources().getString(R.string.sell_gold_silver));
        initWidgets();
        // Inherited from the base activity. It runs after the widgets and the first rate request
        // are set up.
        askForNotificationPermission();
    }

    private void initToolBar()
    {
        // Uses the layout's toolbar as the action bar and turns on the up arrow.
        // onOptionsItemSelected maps that arrow to backPressed.
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets()
    {
        // Copies the nested binding views into fields, so the rest of the class never walks the
        // binding tree.
        rb24KtGold = binding.rb24KtGold;
        llGroup2 = binding.llGroup2;
        llGroup3 = binding.llGroup3;
        rbSilver = binding.rbSilver;
        rbPlatinum = binding.rbPlatinum;
        ll24KtGold = binding.ll24KtGold;
        llSilver = binding.llSilver;
        llPlatinum = binding.llPlatinum;
        btnProceedToBuy = binding.btnProceedToBuy;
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
        hsvPopularGramsGold = binding.layoutBuyGold.layoutBuyInGramsGold.hsvPopularGramsGold;
        hsvPopularGramsSilver = binding.layoutBuySilver.layoutBuyInGramsSilver.hsvPopularGramsSilver;
        rgPopularBuyingOptionsGold = binding.layoutBuyGold.layoutBuyInGramsGold.rgPopularBuyingOptionsGold;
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
        hsvPopularGramsPlatinum = binding.layoutBuyPlatinum.layoutBuyInGramsPlatinum.hsvPopularGramsPlatinum;
        pbLoadSellDigiGoldData = binding.pbLoadSellDigiGoldData;
        tvNoData = binding.tvNoData;
        llCurrentBalance = binding.layoutDigiGoldBalance.llCurrentBalance;
        tvTotalDigiGoldBalanceTitle = binding.layoutDigiGoldBalance.tvTotalDigiGoldBalanceTitle;
        rvTotalDigiBalance = binding.layoutDigiGoldBalance.rvTotalDigiBalance;
        rgMetals = binding.rgMetals;
        svSellDigiGold = binding.svSellDigiGold;
        cbTNCSellGold = binding.cbTNCSellGold;


        // set input length
        int amountMaxLength = currentActivity.getResources().getInteger(R.integer.amount_length_9);

        // setFilters replaces any filters an EditText already has. The same resource-defined
        // length applies to all six fields, grams included.
        etBuyInRupeesGold.setFilters(new InputFilter[]{new InputFilter.LengthFilter(amountMaxLength)});
        etBuyInRupeesSilver.setFilters(new InputFilter[]{new InputFilter.LengthFilter(amountMaxLength)});
        etBuyInRupeesPlatinum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(amountMaxLength)});

        etBuyInGramGold.setFilters(new InputFilter[]{new InputFilter.LengthFilter(amountMaxLength)});
        etBuyInGramSilver.setFilters(new InputFilter[]{new InputFilter.LengthFilter(amountMaxLength)});
        etBuyInGramPlatinum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(amountMaxLength)});

        // Only the metal radios, the six mode radios and the proceed button go through onClick.
        // The popular-weight options get their own listeners in mapNDisplayGroupData.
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

        // GST captions and the popular-option rows start hidden. mapNDisplayGroupData shows them
        // only when the server sends a caption or options for them.
        tvGstExtraGold.setVisibility(View.GONE);
        tvGstExtraGramGold.setVisibility(View.GONE);
        tvGstExtraGramSilver.setVisibility(View.GONE);
        tvGstExtraRupeeSilver.setVisibility(View.GONE);
        tvGstExtraGramPlatinum.setVisibility(View.GONE);
        tvGstExtraRupeePlatinum.setVisibility(View.GONE);

        tvPopularBuyingOptionsGold.setVisibility(View.GONE);
        hsvPopularGramsGold.setVisibility(View.GONE);
        hsvPopularGramsSilver.setVisibility(View.GONE);
        tvPopularBuyingOptionsSilver.setVisibility(View.GONE);
        hsvPopularGramsPlatinum.setVisibility(View.GONE);
        tvPopularBuyingOptionsPlatinum.setVisibility(View.GONE);


        // The minimum-amount labels get the error color and start hidden. mapNDisplayGroupData
        // fills in their text from each group's minimum amount.
        tvMinimumAmountGold.setTextColor(ContextCompat.getColor(currentActivity,R.color.error_msg));
        tvMinimumAmountSilver.setTextColor(ContextCompat.getColor(currentActivity,R.color.error_msg));
        tvMinimumAmountPlatinum.setTextColor(ContextCompat.getColor(currentActivity,R.color.error_msg));
        tvMinimumAmountGold.setVisibility(View.GONE);
        tvMinimumAmountSilver.setVisibility(View.GONE);
        tvMinimumAmountPlatinum.setVisibility(View.GONE);

        // Gives the balance list a vertical layout and stops it from handling nested scrolling
        // inside svSellDigiGold.
        rvTotalDigiBalance.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvTotalDigiBalance.setNestedScrollingEnabled(false);

        // mapNDisplayGroupData compares these two fields by identity to decide which metal panel
        // and which mode panel to show.
        currentRadioForMetal = rb24KtGold;
        currentRadioBuy = rbBuyInRupeesGold;

        // Any value other than 1, including the default 0, allows decimal rupee entry and keeps
        // computed amounts unrounded.
        requiredAmountRoundOff = ApplicationPreferences.getIntValue("required_round_off_amount", 0, currentActivity);
        // Must run last, because the rate response renders into the widgets assigned above.
        getMetalRate();
    }

    private void getMetalRate()
    {
        // while paused, the refresh is postponed until onResume
        try
        {
            // The flag is raised before the check and lowered only when the request actually goes
            // out. A skipped call therefore leaves it true for onResume, which calls this method
            // again.
            requiredMetalRateRefresh = true;
            if (!isPaused)
            {
                requiredMetalRateRefresh = false;
                // A new helper is built for each refresh. The sell-rate URL is passed so this
                // screen gets selling rates.
                GetBuyDigiGoldRate getBuyDigiGoldRate = new GetBuyDigiGoldRate(currentActivity);
                getBuyDigiGoldRate.getDigiGoldRate(URLs.getSellDigiGoldRate);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBuyDigiGoldRate(GetBuyDigiGoldRateResponseEntity getBuyDigiGoldRateResponseEntity)
    {
        try
        {
            // Resets both values first. A response that fails or lacks a countdown then leaves no
            // timer restart and an empty rate list, instead of stale data.
            countDownTime = 0;
            alMetalRates = new ArrayList<>();
            if (getBuyDigiGoldRateResponseEntity != null)
            {
                strMsgFromResponse = getBuyDigiGoldRateResponseEntity.getMessage();
                // The code is a string and success is the literal "200". A blank code skips every
                // branch and goes straight to the finally block.
                if (!TextUtils.isEmpty(getBuyDigiGoldRateResponseEntity.getCode()))
                {
                    if (getBuyDigiGoldRateResponseEntity.getCode().equalsIgnoreCase("200"))
                    {
                        if (getBuyDigiGoldRateResponseEntity.getData() != null)
                        {
                            GetBuyDigiGoldRateDataEntity getBuyDigiGoldRateDataEntity = getBuyDigiGoldRateResponseEntity.getData();
                            // Only a positive countdown replaces the zero set above.
                            // mapNDisplayGroupData starts the timer only when the value is
                            // positive.
                            if (getBuyDigiGoldRateDataEntity.getCountDownTime() > 0)
                            {
                                countDownTime = getBuyDigiGoldRateDataEntity.getCountDownTime();
                            }
                            alMetalRates = getBuyDigiGoldRateDataEntity.getAlMetalRates();
                        }
                    }
                    else if(!handleServerResponseCode(getBuyDigiGoldRateResponseEntity.getCode(), getBuyDigiGoldRateResponseEntity.getMessage()))
                    {
                        if (!TextUtils.isEmpty(getBuyDigiGoldRateResponseEntity.getMessage()))
                        {
                            UDF.showToast(currentActivity, getBuyDigiGoldRateResponseEntity.getMessage());
                        }
                    }
                    else
                    {
                        dismissLoadingDialog();
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        finally
        {
            // Runs on every path, including exceptions. If groups are already loaded, this was a
            // refresh and only the group rendering repeats with the new rates. Otherwise the
            // screen data is fetched, and its handler renders everything, groups included.
            if (alDigiGoldGroups != null && !alDigiGoldGroups.isEmpty())
            {
                mapNDisplayGroupData();
            }
            else
            {
                callGetSellDigiGoldDataAPI();
            }
        }
    }

    private void callGetSellDigiGoldDataAPI()
    {
        // Shows the progress bar, then clears every field the response fills. A failed or partial
        // response therefore leaves nothing from an earlier load for mapNDisplayData to show.
        startProgress();
        strMsgFromResponse = null;
        buyDigiGoldDetailsDataEntity = null;
        proceedToSellBtnCaption =  null;
        digiGoldBalanceEntity =  null;
        // An empty list rather than null. If the response brings no groups, mapNDisplayGroupData
        // hides the metal selector.
        alDigiGoldGroups = new ArrayList<>();

        String url = URLs.getSellDigiGoldData;
        RequestQueue queue = getRequestQueue();
        // POST with a JSON body built from the common parameters. One request queue is shared
        // by all calls of this screen.
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url,
                response -> onSellDataResponse(url, response), error -> onSellDataError(error))
        {
            @Override
            public byte[] getBody() throws AuthFailureError
            {
                // Volley asks for the body when it sends the request. A non-empty string goes out
                // as bytes in the platform default charset, and an empty one falls back to
                // Volley's default body.
                String params = getParameterToGetDigiGoldData();
                if (!TextUtils.isEmpty(params))
                {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                }
                else
                {
                    return super.getBody();
                }
            }
        };
        queue.add(stringRequest);
    }

    private RequestQueue getRequestQueue()
    {
        // Built once per activity instance. onDestroy nulls it, so a later call here would build a
        // fresh queue.
        if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(SellGoldActivity.this);
        }
        return requestQueue;
    }

    private void startProgress()
    {
        try
        {
            // The null check lets this run before initWidgets has assigned the progress bar.
            if (pbLoadSellDigiGoldData != null)
            {
                pbLoadSellDigiGoldData.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @NonNull
    private String getParameterToGetDigiGoldData()
    {
        // The sell-data request carries only the common parameters, with both flags passed as
        // true.
        JSONObject requiredParams = UDF.commonParametersForJson(currentActivity, true, true);
        return requiredParams.toString();
    }

    @Override
    public final void dismissLoadingDialog()
    {
        try
        {
            // Hides this screen's progress bar as well as the base dialog. Some paths call it
            // twice, from a catch block and from a finally block.
            if (pbLoadSellDigiGoldData != null)
            {
                pbLoadSellDigiGoldData.setVisibility(View.GONE);
            }
            super.dismissLoadingDialog();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onSellDataResponse(String url, String response)
    {
        try
        {
            Gson gson = new Gson();
            // A lenient reader lets Gson accept JSON that strict parsing would reject, such as
            // unquoted names. Every response goes through the same print before parsing.
            JsonReader jsonReader =  new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            BuyDigiGoldResponseEntity buyDigiGoldResponseEntity = gson.fromJson(jsonReader, BuyDigiGoldResponseEntity.class);
            // A null parse result skips straight to the finally block. There, mapNDisplayData
            // renders nothing because the details entity was cleared when the request started.
            if (buyDigiGoldResponseEntity != null)
            {
                try
                {
                    strMsgFromResponse = buyDigiGoldResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(buyDigiGoldResponseEntity.getCode()))
                    {
                        if (buyDigiGoldResponseEntity.getCode().equalsIgnoreCase("200"))
                        {
                            if (buyDigiGoldResponseEntity.getData() != null)
                            {
                                // These fields are only stored here. mapNDisplayData reads them in
                                // the finally block below.
                                buyDigiGoldDetailsDataEntity = buyDigiGoldResponseEntity.getData();

                                if (!TextUtils.isEmpty(buyDigiGoldDetailsDataEntity.getScreenTitle()))
                                {
                                    setTitle(buyDigiGoldDetailsDataEntity.getScreenTitle());
                                }
                                proceedToSellBtnCaption =  buyDigiGoldDetailsDataEntity.getProceedToBuyBtnCaption();
                                digiGoldBalanceEntity = buyDigiGoldDetailsDataEntity.getDigiGoldBalanceEntity();
                                alDigiGoldGroups = buyDigiGoldDetailsDataEntity.getAlDigiGoldGroups();
                                // Configures the terms checkbox with the server URL and title.
                                // getSelectedData blocks the sale only while that checkbox is
                                // visible and unchecked.
                                UDF.manageTermsNUse(currentActivity
                                        , cbTNCSellGold
                                        , buyDigiGoldDetailsDataEntity.getTermsNConditionsUrl()
                                        , buyDigiGoldDetailsDataEntity.getTermsNConditionsTitle());
                            }
                        }
                        else if(!handleServerResponseCode(buyDigiGoldResponseEntity.getCode(), buyDigiGoldResponseEntity.getMessage()))
                        {
                            if (!TextUtils.isEmpty(buyDigiGoldResponseEntity.getMessage()))
                            {
                                UDF.showToast(currentActivity, buyDigiGoldResponseEntity.getMessage());
                            }
                        }
                        else
                        {
                            dismissLoadingDialog();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A parse failure or other error shows its exception message as a toast before the
            // finally block runs.
            UDF.showToast(currentActivity, e.getMessage());
        }
        finally
        {
            // Always renders and hides progress, whether parsing succeeded or not. Rendering is a
            // no-op when no details entity was stored.
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    private void onSellDataError(VolleyError error)
    {
        try
        {
            // Hides progress before any dialog, so the retry dialog is not shown over a spinning
            // bar.
            dismissLoadingDialog();
            if (error != null)
            {
                error.printStackTrace();
                if (error instanceof NoConnectionError)
                {
                    // A missing connection shows a dialog whose action dismisses it and repeats
                    // the whole sell-data request. That request clears the stored state again
                    // before sending. Every other error goes to the inherited handleError.
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> onSellDataRetry(sweetAlertDialog));
                }
                else
                {
                    handleError(error);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onSellDataRetry(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismiss();
        callGetSellDigiGoldDataAPI();
    }

    private void mapNDisplayData()
    {
        // Nothing on the screen changes unless the last sell-data response carried data.
        if (buyDigiGoldDetailsDataEntity != null)
        {
            // The sell button is shown only when the server sends a caption for it.
            if (!TextUtils.isEmpty(proceedToSellBtnCaption))
            {
                btnProceedToBuy.setVisibility(View.VISIBLE);
                btnProceedToBuy.setText(proceedToSellBtnCaption);
            }
            else {  btnProceedToBuy.setVisibility(View.GONE); }

            // The balance card appears only when the balance list is non-empty. A new adapter is
            // attached on each render.
            if (digiGoldBalanceEntity != null  && digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails() != null
                    && !digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails().isEmpty())
            {
                llCurrentBalance.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(digiGoldBalanceEntity.getDigiGoldBalanceTitle()))
                {
                    tvTotalDigiGoldBalanceTitle.setVisibility(View.VISIBLE);
                    tvTotalDigiGoldBalanceTitle.setText(digiGoldBalanceEntity.getDigiGoldBalanceTitle());
                }
                else
                {
                    tvTotalDigiGoldBalanceTitle.setVisibility(View.VISIBLE);
                }
                DigiGoldBalanceAdapter digiGoldBalanceAdapter = new DigiGoldBalanceAdapter(currentActivity, digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails());
                rvTotalDigiBalance.setAdapter(digiGoldBalanceAdapter);
            }
            else
            {
                llCurrentBalance.setVisibility(View.GONE);
            }
            // The scroll content stays hidden until data has been rendered at least once.
            svSellDigiGold.setVisibility(View.VISIBLE);
            btnProceedToBuy.setVisibility(TextUtils.isEmpty(proceedToSellBtnCaption) ? View.GONE : View.VISIBLE);

            // Group mapping comes first because it fills the rates, units, rate-per values and
            // prefixes that the text watchers read on every change.
            mapNDisplayGroupData();
            setTextChangeListeners();

            // With no amount entered yet, the rupee-mode weight previews show totalWeight, which
            // is zero on first load, with each slot's prefix.
            if (totalAmount <= 0)
            {
                tvGramCalculationGold.setText(currentActivity.getResources()
                        .getString(R.string.s_g_s
                                , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)
                                , group1AmountPrefix));
                tvGramCalculationSilver.setText(currentActivity.getResources()
                        .getString(R.string.s_g_s
                                , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)
                                , group2AmountPrefix));
                tvGramCalculationPlatinum.setText(currentActivity.getResources()
                        .getString(R.string.s_g_s
                                , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)
                                , group3AmountPrefix));
            }
            // With no weight entered, the grams-mode rupee previews show totalAmount. Rounding
            // applies when requiredAmountRoundOff is 1, so 1234.5 would show as 1235.
            if (totalWeight <= 0)
            {
                if (requiredAmountRoundOff == 1)
                {
                    tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(Math.round(totalAmount))));
                    tvRupeeCalculationSilver.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(Math.round(totalAmount))));
                    tvRupeeCalculationPlatinum.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(Math.round(totalAmount))));
                }
                else
                {
                    tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                    tvRupeeCalculationSilver.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                    tvRupeeCalculationPlatinum.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        }
    }

    private void mapNDisplayGroupData()
    {
        if (alDigiGoldGroups != null && !alDigiGoldGroups.isEmpty())
        {

            // The group count decides how many slots are visible. With a single group, slots 2 and
            // 3 are hidden, and the slot-1 radio is unchecked, disabled and detached from onClick.
            if (alDigiGoldGroups.size() == 1)
            {
                llGroup2.setVisibility(View.GONE);
                llGroup3.setVisibility(View.GONE);
                rb24KtGold.setOnClickListener(null);
                rb24KtGold.setChecked(false);
                rb24KtGold.setEnabled(false);

            }
            else if (alDigiGoldGroups.size() == 2)
            {
                llGroup2.setVisibility(View.VISIBLE);
                llGroup3.setVisibility(View.GONE);
            }
            else
            {
                // Three or more groups show all slots, but only the first three entries are ever
                // read.
                llGroup2.setVisibility(View.VISIBLE);
                llGroup3.setVisibility(View.VISIBLE);
            }

            // ---------------- Group1 Metals ---------------------- //
            DigiGoldGroupEntity digiGoldGroupEntityGold =  alDigiGoldGroups.get(0);
            if (digiGoldGroupEntityGold != null)
            {
                // Slot 1 always takes list index 0, whatever metal that group is.
                group1Id = digiGoldGroupEntityGold.getGroupId();
                if (alMetalRates != null && !alMetalRates.isEmpty())
                {
                    // The first rate whose group id matches wins. When none matches, the slot-1
                    // rate, unit and rate-per keep their earlier values.
                    for (MetalRateEntity metalRateEntity : alMetalRates)
                    {
                        if (metalRateEntity.getGroupId() == group1Id)
                        {
                            tvGoldBuyingRateTitle.setText(metalRateEntity.getSellingRateCaption());
                            group1Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                            group1Unit = metalRateEntity.getUnit();
                            group1RatePer = metalRateEntity.getRatePer();

                            tvGoldRate.setText(currentActivity.getResources()
                                    .getString(R.string.rs_s_s
                                            , metalRateEntity.getMetalRate()
                                            , metalRateEntity.getRatePrefix()));
                            tvGoldPurity.setText(metalRateEntity.getMetalTypePurity());
                            // The balance is looked up only inside a rate match. A group with no
                            // matching rate therefore keeps its previous balance and balance unit.
                            if (digiGoldBalanceEntity != null && digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails() != null)
                            for (DigiGoldBalanceDetailsEntity digiGoldBalanceDetailsEntity : digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails())
                            {
                                if (digiGoldBalanceDetailsEntity.getGroupId() == group1Id)
                                {
                                    group1MetalBalance = digiGoldBalanceDetailsEntity.getDigiGoldBalance();
                                    group1MetalBalanceUnit = digiGoldBalanceDetailsEntity.getUnit();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                // Each present slot calls initTimer with the same countdown. Each call cancels the
                // previous timer, so exactly one runs after a render.
                if (countDownTime > 0)
                {
                    initTimer(countDownTime);
                }
                rb24KtGold.setText(digiGoldGroupEntityGold.getGroupTitle());
                // The panel follows currentRadioForMetal, so a refresh after the timer keeps the
                // metal the user had chosen.
                if (currentRadioForMetal == rb24KtGold)
                {
                    ll24KtGold.setVisibility(View.VISIBLE);
                }
                else
                {
                    ll24KtGold.setVisibility(View.GONE);
                }

                // Re-applies the current mode so the right input panel stays visible after a
                // refresh.
                if (currentRadioBuy == rbBuyInRupeesGold)
                {
                    buyInRupeesGold();
                }
                else if (currentRadioBuy == rbBuyInGramsGold)
                {
                    buyInGramsGold();
                }

                BuyInRupeesEntity buyInRupeesEntity = digiGoldGroupEntityGold.getSellInRupeesEntity();
                if (buyInRupeesEntity != null)
                {
                    // Read by the proceed check for gold, where an entered amount below it is
                    // refused.
                    group1MinAmount = buyInRupeesEntity.getMinAmt();
                    rbBuyInRupeesGold.setText(buyInRupeesEntity.getSellInRupeesCaption());
                    if (!TextUtils.isEmpty(buyInRupeesEntity.getGstCaption()))
                    {
                        tvGstExtraGold.setVisibility(View.VISIBLE);
                        tvGstExtraGold.setText(buyInRupeesEntity.getGstCaption());
                    }
                    else
                    {
                        tvGstExtraGold.setVisibility(View.GONE);
                    }
                    group1AmountPrefix = buyInRupeesEntity.getAmtPrefix();
                    if (TextUtils.isEmpty(group1AmountPrefix))
                    {
                        group1AmountPrefix = "";
                    }
                    // The gold minimum is formatted by UDF.getFormattedAmount, while the silver
                    // and platinum minimums use a fixed two-decimal format, so 100 would show as
                    // 100.00.
                    tvMinimumAmountGold.setText(currentActivity.getResources()
                            .getString(R.string.msg_min_rs_buy_sell
                                    , UDF.getFormattedAmount(group1MinAmount)));
                }

                BuyInGramsEntity buyInRupeesGramsEntity = digiGoldGroupEntityGold.getSellInGramsEntity();
                if (buyInRupeesGramsEntity != null)
                {
                    // Compared against the raw grams entry when gold is sold by weight.
                    group1MinWeight = buyInRupeesGramsEntity.getMinWeight();
                    rbBuyInGramsGold.setText(buyInRupeesGramsEntity.getSellInGramCaption());
                    if (!TextUtils.isEmpty(buyInRupeesGramsEntity.getGstCaption()))
                    {
                        tvGstExtraGramGold.setVisibility(View.VISIBLE);
                        tvGstExtraGramGold.setText(buyInRupeesGramsEntity.getGstCaption());
                    }
                    else
                    {
                        tvGstExtraGramGold.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(buyInRupeesGramsEntity.getBuyingOptionsCaption()))
                    {
                        tvPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                        tvPopularBuyingOptionsGold.setText(buyInRupeesGramsEntity.getBuyingOptionsCaption());
                    }
                    else
                    {
                        tvPopularBuyingOptionsGold.setVisibility(View.GONE);
                    }

                    if (buyInRupeesGramsEntity.getAlBuyingOptions() != null && !buyInRupeesGramsEntity.getAlBuyingOptions().isEmpty())
                    {
                        final ArrayList<BuyingOptionsEntity> alBuyingOptions =  buyInRupeesGramsEntity.getAlBuyingOptions();
                        rgPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                        // The option row is cleared before it is rebuilt, so a refresh does not
                        // stack duplicate options.
                        rgPopularBuyingOptionsGold.removeAllViews();
                        for (int i = 0; i < alBuyingOptions.size(); i++)
                        {
                            View menuListRaw = getLayoutInflater().inflate(R.layout.raw_radio_popular_gm, null);
                            RadioButton radioButton = menuListRaw.findViewById(R.id.rbGmGold);
                            radioButton.setText(alBuyingOptions.get(i).getCaption());
                            // The tag holds the option's index into alBuyingOptions, which the
                            // click listener uses to find the weight value.
                            radioButton.setTag(i);
                            radioButton.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    int position = (int) v.getTag();
                                    if (rbLastRadioForGold != null)
                                    {
                                        // Unchecks the previous option and writes "0" into the
                                        // grams field before the new value goes in, so only one
                                        // option per metal stays checked.
                                        rbLastRadioForGold.setChecked(false);
                                        etBuyInGramGold.setValue("0");
                                    }
                                    rbLastRadioForGold = (RadioButton) v;
                                    rbLastRadioForGold.setChecked(true);
                                    etBuyInGramGold.setValue(alBuyingOptions.get(position).getCaptionValue());
                                }
                            });
                            // Adds the root of the inflated row to the group, not just the radio
                            // button.
                            rgPopularBuyingOptionsGold.addView(radioButton.getRootView());
                        }
                    }
                    else
                    {
                        tvPopularBuyingOptionsGold.setVisibility(View.GONE);
                        rgPopularBuyingOptionsGold.setVisibility(View.GONE);
                    }
                }
            }

            // ---------------- Group2 Metals ---------------------- //
            DigiGoldGroupEntity digiGoldGroupEntitySilver = null;
            // Slot 2 exists only when at least two groups arrived. Otherwise its whole block is
            // skipped and its fields keep their earlier values.
            if (alDigiGoldGroups.size() > 1)
            {
                digiGoldGroupEntitySilver =  alDigiGoldGroups.get(1);
            }
            if (digiGoldGroupEntitySilver != null)
            {
                group2Id = digiGoldGroupEntitySilver.getGroupId();
                if (alMetalRates != null && !alMetalRates.isEmpty())
                {
                    for (MetalRateEntity metalRateEntity : alMetalRates)
                    {
                        if (metalRateEntity.getGroupId() == group2Id)
                        {
                            tvSilverBuyingRateTitle.setText(metalRateEntity.getSellingRateCaption());
                            // The same matching rules as slot 1 apply, with the silver-named views
                            // used for slot 2.
                            group2Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                            group2Unit = metalRateEntity.getUnit();
                            group2RatePer = metalRateEntity.getRatePer();
                            tvSilverPurity.setText(metalRateEntity.getMetalTypePurity());
                            tvSilverRate.setText(currentActivity.getResources()
                                    .getString(R.string.rs_s_s
                                            , metalRateEntity.getMetalRate()
                                            , metalRateEntity.getRatePrefix()));


                            if (digiGoldBalanceEntity != null && digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails() != null)
                            for (DigiGoldBalanceDetailsEntity digiGoldBalanceDetailsEntity : digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails())
                            {
                                if (digiGoldBalanceDetailsEntity.getGroupId() == group2Id)
                                {
                                    group2MetalBalance = digiGoldBalanceDetailsEntity.getDigiGoldBalance();
                                    group2MetalBalanceUnit = digiGoldBalanceDetailsEntity.getUnit();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                if (countDownTime > 0)
                {
                    initTimer(countDownTime);
                }
                rbSilver.setText(digiGoldGroupEntitySilver.getGroupTitle());

                if (currentRadioForMetal == rbSilver)
                {
                    llSilver.setVisibility(View.VISIBLE);
                }
                else
                {
                    llSilver.setVisibility(View.GONE);
                }

                if (currentRadioBuy == rbBuyInRupeesSilver)
                {
                    buyInRupeesSilver();
                }
                else if (currentRadioBuy == rbBuyInGramsSilver)
                {
                    buyInGramsSilver();
                }

                BuyInRupeesEntity buyInRupeesEntity2 = digiGoldGroupEntitySilver.getSellInRupeesEntity();
                if (buyInRupeesEntity2 != null)
                {
                    // The slot-2 minimum amount that the proceed check enforces when selling by
                    // rupees.
                    group2MinAmount = buyInRupeesEntity2.getMinAmt();
                    rbBuyInRupeesSilver.setText(buyInRupeesEntity2.getSellInRupeesCaption());
                    if (!TextUtils.isEmpty(buyInRupeesEntity2.getGstCaption()))
                    {
                        tvGstExtraRupeeSilver.setVisibility(View.VISIBLE);
                        tvGstExtraRupeeSilver.setText(buyInRupeesEntity2.getGstCaption());
                    }
                    else
                    {
                        tvGstExtraRupeeSilver.setVisibility(View.GONE);
                    }
                    group2AmountPrefix = buyInRupeesEntity2.getAmtPrefix();
                    if (TextUtils.isEmpty(group2AmountPrefix))
                    {
                        group2AmountPrefix = "";
                    }
                    tvMinimumAmountSilver.setText(currentActivity.getResources()
                            .getString(R.string.msg_min_rs_buy_sell
                                    , String.format(Locale.ENGLISH, "%.2f", group2MinAmount)));
                }

                BuyInGramsEntity buyInRupeesGramsEntity2 = digiGoldGroupEntitySilver.getSellInGramsEntity();
                if (buyInRupeesGramsEntity2 != null)
                {
                    // The slot-2 minimum weight, compared against the raw grams entry.
                    group2MinWeight = buyInRupeesGramsEntity2.getMinWeight();
                    rbBuyInGramsSilver.setText(buyInRupeesGramsEntity2.getSellInGramCaption());
                    if (!TextUtils.isEmpty(buyInRupeesGramsEntity2.getGstCaption()))
                    {
                        tvGstExtraGramSilver.setVisibility(View.VISIBLE);
                        tvGstExtraGramSilver.setText(buyInRupeesGramsEntity2.getGstCaption());
                    }
                    else
                    {
                        tvGstExtraGramSilver.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(buyInRupeesGramsEntity2.getBuyingOptionsCaption()))
                    {
                        tvPopularBuyingOptionsSilver.setVisibility(View.VISIBLE);
                        tvPopularBuyingOptionsSilver.setText(buyInRupeesGramsEntity2.getBuyingOptionsCaption());
                    }
                    else
                    {
                        tvPopularBuyingOptionsSilver.setVisibility(View.GONE);
                    }

                    if (buyInRupeesGramsEntity2.getAlBuyingOptions() != null && !buyInRupeesGramsEntity2.getAlBuyingOptions().isEmpty())
                    {
                        final ArrayList<BuyingOptionsEntity> alBuyingOptions =  buyInRupeesGramsEntity2.getAlBuyingOptions();
                        rgPopularBuyingOptionsSilver.setVisibility(View.VISIBLE);
                        // The slot-2 option row is rebuilt from scratch, in the same way as slot
                        // 1.
                        rgPopularBuyingOptionsSilver.removeAllViews();
                        for (int j = 0; j < alBuyingOptions.size(); j++)
                        {
                            View menuListRaw = getLayoutInflater().inflate(R.layout.raw_radio_popular_gm, null);
                            RadioButton radioButton = menuListRaw.findViewById(R.id.rbGmGold);
                            radioButton.setText(alBuyingOptions.get(j).getCaption());
                            radioButton.setTag(j);
                            radioButton.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    int position = (int) v.getTag();
                                    if (rbLastRadioForSilver != null)
                                    {
                                        rbLastRadioForSilver.setChecked(false);
                                        etBuyInGramSilver.setValue("0");
                                    }

                                    rbLastRadioForSilver = (RadioButton) v;
                                    rbLastRadioForSilver.setChecked(true);
                                    etBuyInGramSilver.setValue(alBuyingOptions.get(position).getCaptionValue());
                                }
                            });
                            rgPopularBuyingOptionsSilver.addView(radioButton.getRootView());
                        }
                    }
                    else
                    {
                        tvPopularBuyingOptionsSilver.setVisibility(View.GONE);
                        rgPopularBuyingOptionsSilver.setVisibility(View.GONE);
                    }
                }
            }

            // ---------------- Group3 Metals ---------------------- //
            DigiGoldGroupEntity digiGoldGroupEntityPlatinum = null;
            // Slot 3 exists only when at least three groups arrived.
            if (alDigiGoldGroups.size() > 2)
            {
                digiGoldGroupEntityPlatinum =  alDigiGoldGroups.get(2);
            }
            if (digiGoldGroupEntityPlatinum != null)
            {
                group3Id = digiGoldGroupEntityPlatinum.getGroupId();
                if (alMetalRates != null && !alMetalRates.isEmpty())
                {
                    for (MetalRateEntity metalRateEntity : alMetalRates)
                    {
                        if (metalRateEntity.getGroupId() == group3Id)
                        {
                            tvPlatinumBuyingRateTitle.setText(metalRateEntity.getSellingRateCaption());
                            // The same matching rules apply, with the platinum-named views used
                            // for slot 3.
                            group3Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                            group3Unit = metalRateEntity.getUnit();
                            group3RatePer = metalRateEntity.getRatePer();
                            tvPlatinumPurity.setText(metalRateEntity.getMetalTypePurity());
                            tvPlatinumRate.setText(currentActivity.getResources()
                                    .getString(R.string.rs_s_s
                                            , metalRateEntity.getMetalRate()
                                            , metalRateEntity.getRatePrefix()));


                            if (digiGoldBalanceEntity != null && digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails() != null)
                            for (DigiGoldBalanceDetailsEntity digiGoldBalanceDetailsEntity : digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails())
                            {
                                if (digiGoldBalanceDetailsEntity.getGroupId() == group3Id)
                                {
                                    group3MetalBalance = digiGoldBalanceDetailsEntity.getDigiGoldBalance();
                                    group3MetalBalanceUnit = digiGoldBalanceDetailsEntity.getUnit();
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                if (countDownTime > 0)
                {
                    initTimer(countDownTime);
                }
                rbPlatinum.setText(digiGoldGroupEntityPlatinum.getGroupTitle());

                if (currentRadioForMetal == rbPlatinum)
                {
                    llPlatinum.setVisibility(View.VISIBLE);
                }
                else
                {
                    llPlatinum.setVisibility(View.GONE);
                }

                if (currentRadioBuy == rbBuyInRupeesPlatinum)
                {
                    buyInRupeesPlatinum();
                }
                else if (currentRadioBuy == rbBuyInGramsPlatinum)
                {
                    buyInGramsPlatinum();
                }

                BuyInRupeesEntity buyInRupeesEntity3 = digiGoldGroupEntityPlatinum.getSellInRupeesEntity();
                if (buyInRupeesEntity3 != null)
                {
                    // The slot-3 minimum amount that the proceed check enforces when selling by
                    // rupees.
                    group3MinAmount = buyInRupeesEntity3.getMinAmt();
                    rbBuyInRupeesPlatinum.setText(buyInRupeesEntity3.getSellInRupeesCaption());
                    if (!TextUtils.isEmpty(buyInRupeesEntity3.getGstCaption()))
                    {
                        tvGstExtraRupeePlatinum.setVisibility(View.VISIBLE);
                        tvGstExtraRupeePlatinum.setText(buyInRupeesEntity3.getGstCaption());
                    }
                    else
                    {
                        tvGstExtraRupeePlatinum.setVisibility(View.GONE);
                    }
                    group3AmountPrefix = buyInRupeesEntity3.getAmtPrefix();
                    if (TextUtils.isEmpty(group3AmountPrefix))
                    {
                        group3AmountPrefix = "";
                    }
                    tvMinimumAmountPlatinum.setText(currentActivity.getResources()
                            .getString(R.string.msg_min_rs_buy_sell
                                    , String.format(Locale.ENGLISH, "%.2f",group3MinAmount)));
                }

                BuyInGramsEntity buyInRupeesGramsEntity3 = digiGoldGroupEntityPlatinum.getSellInGramsEntity();
                if (buyInRupeesGramsEntity3 != null)
                {
                    group3MinWeight = buyInRupeesGramsEntity3.getMinWeight();
                    rbBuyInGramsPlatinum.setText(buyInRupeesGramsEntity3.getSellInGramCaption());
                    if (!TextUtils.isEmpty(buyInRupeesGramsEntity3.getGstCaption()))
                    {
                        tvGstExtraGramPlatinum.setVisibility(View.VISIBLE);
                        tvGstExtraGramPlatinum.setText(buyInRupeesGramsEntity3.getGstCaption());
                    }
                    else
                    {
                        tvGstExtraGramPlatinum.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(buyInRupeesGramsEntity3.getBuyingOptionsCaption()))
                    {
                        tvPopularBuyingOptionsPlatinum.setVisibility(View.VISIBLE);
                        tvPopularBuyingOptionsPlatinum.setText(buyInRupeesGramsEntity3.getBuyingOptionsCaption());
                    }
                    else
                    {
                        tvPopularBuyingOptionsPlatinum.setVisibility(View.GONE);
                    }

                    if (buyInRupeesGramsEntity3.getAlBuyingOptions() != null && !buyInRupeesGramsEntity3.getAlBuyingOptions().isEmpty())
                    {
                        final ArrayList<BuyingOptionsEntity> alBuyingOptions =  buyInRupeesGramsEntity3.getAlBuyingOptions();
                        rgPopularBuyingOptionsPlatinum.setVisibility(View.VISIBLE);
                        // The slot-3 option row is rebuilt from scratch, in the same way as the
                        // other slots.
                        rgPopularBuyingOptionsPlatinum.removeAllViews();
                        for (int k = 0; k < alBuyingOptions.size(); k++)
                        {
                            View menuListRaw = getLayoutInflater().inflate(R.layout.raw_radio_popular_gm, null);
                            RadioButton radioButton = menuListRaw.findViewById(R.id.rbGmGold);
                            radioButton.setText(alBuyingOptions.get(k).getCaption());
                            radioButton.setTag(k);
                            radioButton.setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    int position = (int) v.getTag();

                                    if (rbLastRadioForPlatinum != null)
                                    {
                                        rbLastRadioForPlatinum.setChecked(false);
                                        etBuyInGramPlatinum.setValue("0");
                                    }
                                    rbLastRadioForPlatinum = (RadioButton) v;
                                    rbLastRadioForPlatinum.setChecked(true);
                                    etBuyInGramPlatinum.setValue(alBuyingOptions.get(position).getCaptionValue());
                                }
                            });
                            rgPopularBuyingOptionsPlatinum.addView(radioButton.getRootView());
                        }
                    }
                    else
                    {
                        tvPopularBuyingOptionsPlatinum.setVisibility(View.GONE);
                        rgPopularBuyingOptionsPlatinum.setVisibility(View.GONE);
                    }
                }
            }
            // When something is already entered, it is replayed so the totals and previews follow
            // the rates just mapped.
            if (totalWeight > 0 || totalAmount > 0)
            {
                recalculateAmountWeight();
            }
        }
        else
        {
            // With no groups at all, the metal selector is hidden.
            rgMetals.setVisibility(View.GONE);
        }
    }

    private void initTimer(int countDownTime)
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }

        // The countdown is in minutes, so 5 becomes 300000 ms, with a tick every 1000 ms.
        timer = new CountDownTimer(countDownTime * 60 * 1000L, 1000)
        {
            public void onTick(long millisUntilFinished)
            {
                try
                {
                    // Stores the raw milliseconds left. The details screen receives this value as
                    // remainingMinutes.
                    remainingMinutes = millisUntilFinished;
                    long totalSecs = millisUntilFinished / 1000;
                    String strTimer;
                    // Formats the time as minutes, a dot and two-digit seconds. For example, 125 s
                    // left gives 2.05 min and 45 s gives 0.45 min.
                    if (totalSecs >= 60)
                    {
                        int minutes = (int) (totalSecs / 60);
                        long seconds = totalSecs - (minutes * 60L);
                        strTimer = minutes + "." + String.format(Locale.ENGLISH, "%02d", seconds) + " min";
                    }
                    else
                    {
                        strTimer = "0." + String.format(Locale.ENGLISH, "%02d", totalSecs) + " min";
                    }
                    // All three labels share the one countdown, whichever slots are visible.
                    tvGoldBuyingTimer.setText(strTimer);
                    tvSilverBuyingTimer.setText(strTimer);
                    tvPlatinumBuyingTimer.setText(strTimer);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            public void onFinish()
            {
                // Drops the finished timer and requests fresh rates. If the screen is paused,
                // getMetalRate only raises the flag, and onResume makes the request.
                timer.cancel();
                timer = null;
                getMetalRate();
            }
        }.start();
    }

    @Override
    public final void onResume()
    {
        try
        {
            super.onResume();
            // Clears the paused flag before the refresh check, so getMetalRate actually sends the
            // request.
            isPaused = false;
            if (requiredMetalRateRefresh)
            {
                getMetalRate();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override public final void onPause()
    {
        try
        {
            super.onPause();
            // Set after the base call. A timer that finishes while paused then defers its refresh.
            isPaused = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == btnProceedToBuy)
        {
            // Focus is cleared from every entry field before any value is read.
            etBuyInRupeesGold.clearFocus();
            etBuyInGramGold.clearFocus();
            etBuyInRupeesSilver.clearFocus();
            etBuyInRupeesPlatinum.clearFocus();
            etBuyInGramSilver.clearFocus();
            etBuyInGramPlatinum.clearFocus();
            // The branch follows which metal radio is checked. Gold is the fallback when neither
            // silver nor platinum is checked.
            if (rbSilver.isChecked())
            {
                // A balance of zero or less stops the sale at once with the no-balance message.
                if (group2MetalBalance > 0)
                {
                    if (rbBuyInGramsSilver.isChecked())
                    {
                        // The raw grams entry must reach the slot minimum weight before the
                        // balance limit is checked.
                        if (UDF.getDouble(etBuyInGramSilver.getValue()) >= group2MinWeight)
                        {
                            // A balance held in kilograms is converted to grams for the limit. For
                            // example, 1.5 kg allows up to 1500 g.
                            double maxWeight = group2MetalBalance;
                            if (!TextUtils.isEmpty(group2MetalBalanceUnit) && group2MetalBalanceUnit.equalsIgnoreCase(KG))
                            {
                                maxWeight = group2MetalBalance * 1000;
                            }
                            if (maxWeight > 0)
                            {
                                if (UDF.getDouble(etBuyInGramSilver.getValue()) <= maxWeight)
                                {
                                    getSelectedData();
                                }
                                else
                                {
                                    // The message shows the balance in its own unit, not the
                                    // converted grams.
                                    UDF.showToast(currentActivity
                                            , currentActivity.getResources()
                                                    .getString(R.string.msg_maximum_weight_sell
                                                            , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group2MetalBalance)
                                                            , group2MetalBalanceUnit));
                                }
                            }
                            else
                            {
                                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_no_balance));
                            }
                        }
                        else
                        {
                            UDF.showToast(currentActivity
                                    , currentActivity.getResources()
                                            .getString(R.string.msg_min_weight
                                                    , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group2MinWeight)
                                                    , group2MetalBalanceUnit));
                        }
                    }
                    else
                    {
                        // Despite its name, this holds the entered rupee amount, which is tested
                        // against both the minimum and the computed maximum.
                        double minAmount = UDF.getDouble(etBuyInRupeesSilver.getValue());
                        // With matching units, the maximum is balance times rate divided by
                        // rate-per. For example, 3 g at 6000 per 1 g gives 18000.
                        double maxAmount = (group2MetalBalance * group2Rate) / group2RatePer;
                        if (!TextUtils.isEmpty(group2MetalBalanceUnit) && !TextUtils.isEmpty(group2Unit)
                                && !group2MetalBalanceUnit.equalsIgnoreCase(group2Unit))
                        {
                            // A rate per kilogram with a balance in grams: 80000 per 1 kg and 500
                            // g gives 80000 / (1 × 1000) × 500 = 40000.
                            if (group2Unit.equalsIgnoreCase(KG))
                            {
                                maxAmount = (group2Rate / (group2RatePer * 1000) * (group2MetalBalance));
                            }
                            else if (group2MetalBalanceUnit.equalsIgnoreCase(KG))
                            {
                                maxAmount = (group2MetalBalance * 1000) * group2Rate / group2RatePer;
                            }
                        }
                        // The order is a positive maximum, then the minimum, then the maximum.
                        // Only an entry passing all three reaches getSelectedData.
                        if (maxAmount > 0)
                        {
                            if (minAmount >= group2MinAmount)
                            {
                                if (minAmount <= maxAmount)
                                {
                                    getSelectedData();
                                }
                                else
                                {
                                    UDF.showToast(currentActivity
                                            , currentActivity.getResources()
                                                    .getString(R.string.msg_maximum_rs_sell, UDF.getFormattedAmount(maxAmount)));
                                }
                            }
                            else
                            {
                                UDF.showToast(currentActivity
                                        , currentActivity.getResources()
                                                .getString(R.string.msg_min_rs_buy_sell, UDF.getFormattedAmount(group2MinAmount)));
                            }
                        }
                        else
                        {
                            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_no_balance));
                        }
                    }
                }
                else
                {
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_no_balance));
                }
            }
            else if (rbPlatinum.isChecked())
            {
                // Platinum runs the same checks as silver, against the slot-3 fields.
                if (group3MetalBalance > 0)
                {
                    if (rbBuyInGramsPlatinum.isChecked())
                    {
                        if (UDF.getDouble(etBuyInGramPlatinum.getValue()) >= group3MinWeight)
                        {
                            double maxWeight = group3MetalBalance;
                            // Converts a slot-3 balance held in kilograms to grams before
                            // comparing.
                            if (!TextUtils.isEmpty(group3MetalBalanceUnit) && group3MetalBalanceUnit.equalsIgnoreCase(KG))
                            {
                                maxWeight = group3MetalBalance * 1000;
                            }
                            if (maxWeight > 0)
                            {
                                if (UDF.getDouble(etBuyInGramPlatinum.getValue()) <= maxWeight)
                                {
                                    getSelectedData();
                                }
                                else
                                {
                                    UDF.showToast(currentActivity
                                            , currentActivity.getResources()
                                                    .getString(R.string.msg_maximum_weight_sell
                                                            , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group3MetalBalance)
                                                            , group3MetalBalanceUnit));
                                }
                            }
                            else
                            {
                                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_no_balance));
                            }
                        }
                        else
                        {
                            UDF.showToast(currentActivity
                                    , currentActivity.getResources()
                                            .getString(R.string.msg_min_weight
                                                    , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group3MinWeight)
                                                    , group3MetalBalanceUnit));
                        }
                    }
                    else
                    {
                        double minAmount = UDF.getDouble(etBuyInRupeesPlatinum.getValue());
                        // The slot-3 maximum amount uses the same unit cases as silver.
                        double maxAmount = (group3MetalBalance * group3Rate) / group3RatePer;
                        if (!TextUtils.isEmpty(group3MetalBalanceUnit) && !TextUtils.isEmpty(group3Unit)
                                && !group3MetalBalanceUnit.equalsIgnoreCase(group3Unit))
                        {
                            if (group3Unit.equalsIgnoreCase(KG))
                            {
                                maxAmount = (group3Rate / (group3RatePer * 1000) * (group3MetalBalance));
                            }
                            else if (group3MetalBalanceUnit.equalsIgnoreCase(KG))
                            {
                                maxAmount = (group3MetalBalance * 1000) * group3Rate / group3RatePer;
                            }
                        }
                        if (maxAmount > 0)
                        {
                            if (minAmount >= group3MinAmount)
                            {
                                if (minAmount <= maxAmount)
                                {
                                    getSelectedData();
                                }
                                else
                                {
                                    UDF.showToast(currentActivity
                                            , currentActivity.getResources()
                                                    .getString(R.string.msg_maximum_rs_sell, UDF.getFormattedAmount(maxAmount)));
                                }
                            }
                            else
                            {
                                UDF.showToast(currentActivity
                                        , currentActivity.getResources()
                                                .getString(R.string.msg_min_rs_buy_sell, UDF.getFormattedAmount(group3MinAmount)));
                            }
                        }
                        else
                        {
                            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_no_balance));
                        }
                    }
                }
                else
                {
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_no_balance));
                }

            }
            else
            {
                // Gold runs the same checks against the slot-1 fields. Here the balance test is
                // the only positivity check before the weight and amount limits.
                if (group1MetalBalance > 0)
                {
                    if (rbBuyInGramsGold.isChecked())
                    {
                        if (UDF.getDouble(etBuyInGramGold.getValue()) >= group1MinWeight)
                        {
                            double maxWeight = group1MetalBalance;
                            // Converts a slot-1 balance held in kilograms to grams before
                            // comparing.
                            if (!TextUtils.isEmpty(group1MetalBalanceUnit) && group1MetalBalanceUnit.equalsIgnoreCase(KG))
                            {
                                maxWeight = group1MetalBalance * 1000;
                            }
                            if (UDF.getDouble(etBuyInGramGold.getValue()) <= maxWeight)
                            {
                                getSelectedData();
                            }
                            else
                            {
                                UDF.showToast(currentActivity
                                        , currentActivity.getResources()
                                                .getString(R.string.msg_maximum_weight_sell
                                                        , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group1MetalBalance)
                                                        , group1MetalBalanceUnit));
                            }
                        }
                        else
                        {
                            UDF.showToast(currentActivity
                                    , currentActivity.getResources()
                                            .getString(R.string.msg_min_weight
                                                    , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), group1MinWeight)
                                                    , group1Unit));
                        }
                    }
                    else
                    {
                        double minAmount = UDF.getDouble(etBuyInRupeesGold.getValue());
                        // The slot-1 maximum amount uses the same unit cases as the other metals.
                        double maxAmount = (group1MetalBalance * group1Rate) / group1RatePer;
                        if (!TextUtils.isEmpty(group1MetalBalanceUnit) && !TextUtils.isEmpty(group1Unit)
                                && !group1MetalBalanceUnit.equalsIgnoreCase(group1Unit))
                        {
                            if (group1Unit.equalsIgnoreCase(KG))
                            {
                                maxAmount = (group1Rate / (group1RatePer * 1000) * (group1MetalBalance));
                            }
                            else if (group1MetalBalanceUnit.equalsIgnoreCase(KG))
                            {
                                maxAmount = (group1MetalBalance * 1000) * group1Rate / group1RatePer;
                            }
                        }
                        if (minAmount >= group1MinAmount)
                        {
                            if (minAmount <= maxAmount)
                            {
                                getSelectedData();
                            }
                            else
                            {
                                UDF.showToast(currentActivity
                                        , currentActivity.getResources()
                                                .getString(R.string.msg_maximum_rs_sell, UDF.getFormattedAmount(maxAmount)));
                            }
                        }
                        else
                        {
                            UDF.showToast(currentActivity
                                    , currentActivity.getResources()
                                            .getString(R.string.msg_min_rs_buy_sell,
                                                    UDF.getFormattedAmount(group1MinAmount)));
                        }
                    }
                }
                else
                {
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_no_balance));
                }
            }
        }
        else if (v == rb24KtGold)
        {
            // Acts only on a real change of metal. It unchecks the other metal radios, empties all
            // fields and shows the gold panel.
            if (currentRadioForMetal != rb24KtGold)
            {
                currentRadioForMetal = rb24KtGold;
                rbSilver.setChecked(false);
                rbPlatinum.setChecked(false);
                resetData();
                ll24KtGold.setVisibility(View.VISIBLE);
                llSilver.setVisibility(View.GONE);
                llPlatinum.setVisibility(View.GONE);
                // performClick checks the rupees radio and routes back into onClick. That branch
                // then makes rupees the current mode and shows the rupees panel.
                rbBuyInRupeesGold.performClick();
            }
        }
        else if (v == rbSilver)
        {
            // The silver switch follows the same pattern: uncheck the others, reset the fields,
            // show the silver panel and select silver rupees.
            if (currentRadioForMetal != rbSilver)
            {
                currentRadioForMetal = rbSilver;
                rb24KtGold.setChecked(false);
                rbPlatinum.setChecked(false);
                resetData();
                llSilver.setVisibility(View.VISIBLE);
                ll24KtGold.setVisibility(View.GONE);
                llPlatinum.setVisibility(View.GONE);
                rbBuyInRupeesSilver.performClick();
            }
        }
        else if (v == rbPlatinum)
        {
            // The platinum switch follows the same pattern, with the platinum panel and platinum
            // rupees.
            if (currentRadioForMetal != rbPlatinum)
            {
                currentRadioForMetal = rbPlatinum;
                rb24KtGold.setChecked(false);
                rbSilver.setChecked(false);
                resetData();
                llSilver.setVisibility(View.GONE);
                ll24KtGold.setVisibility(View.GONE);
                llPlatinum.setVisibility(View.VISIBLE);
                rbBuyInRupeesPlatinum.performClick();
            }
        }
        else if (v == rbBuyInRupeesGold)
        {
            // Mode radios ignore repeat clicks. One currentRadioBuy covers all metals, so
            // switching metal always registers as a mode change for the new metal's radio.
            if (currentRadioBuy != rbBuyInRupeesGold)
            {
                currentRadioBuy = rbBuyInRupeesGold;
                resetData();
                buyInRupeesGold();
            }
        }
        else if (v == rbBuyInGramsGold)
        {
            // Empties all fields before switching gold to grams, so no rupee total carries over.
            if (currentRadioBuy != rbBuyInGramsGold)
            {
                currentRadioBuy = rbBuyInGramsGold;
                resetData();
                buyInGramsGold();
            }
        }
        else if (v == rbBuyInRupeesSilver)
        {
            if (currentRadioBuy != rbBuyInRupeesSilver)
            {
                currentRadioBuy = rbBuyInRupeesSilver;
                resetData();
                buyInRupeesSilver();
            }
        }
        else if (v == rbBuyInGramsSilver)
        {
            if (currentRadioBuy != rbBuyInGramsSilver)
            {
                currentRadioBuy = rbBuyInGramsSilver;
                resetData();
                buyInGramsSilver();
            }
        }
        else if (v == rbBuyInRupeesPlatinum)
        {
            if (currentRadioBuy != rbBuyInRupeesPlatinum)
            {
                currentRadioBuy = rbBuyInRupeesPlatinum;
                resetData();
                buyInRupeesPlatinum();
            }
        }
        else if (v == rbBuyInGramsPlatinum)
        {
            if (currentRadioBuy != rbBuyInGramsPlatinum)
            {
                currentRadioBuy = rbBuyInGramsPlatinum;
                resetData();
                buyInGramsPlatinum();
            }
        }
    }

    private void getSelectedData()
    {

        // The terms checkbox blocks the sale only while it is visible and unchecked.
        if (cbTNCSellGold.getVisibility() == View.VISIBLE && !cbTNCSellGold.isChecked())
        {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_t_n_c_agree_to_payment));
            return;
        }

        // Copies the slot that matches the chosen metal into the selected fields. The validation
        // body and the details screen read those fields.
        if (currentRadioForMetal == rbSilver)
        {
            selectedGroupId =  group2Id;
            selectedMetalRate =  group2Rate;
            selectedUnit =  group2Unit;
            selectedRatePer =  group2RatePer;
            // The sell type is the grams constant only when that metal's grams radio is current.
            // Otherwise it is rupees.
            if (currentRadioBuy == rbBuyInGramsSilver)
            {
                selectedSellType = Tags.Constants.BUY_TYPE_GRAM;
            }
            else
            {
                selectedSellType = Tags.Constants.BUY_TYPE_RUPEES;
            }
        }
        else if (currentRadioForMetal == rbPlatinum)
        {
            selectedGroupId =  group3Id;
            selectedMetalRate =  group3Rate;
            selectedUnit =  group3Unit;
            selectedRatePer =  group3RatePer;
            if (currentRadioBuy == rbBuyInGramsPlatinum)
            {
                selectedSellType = Tags.Constants.BUY_TYPE_GRAM;
            }
            else
            {
                selectedSellType = Tags.Constants.BUY_TYPE_RUPEES;
            }
        }
        else
        {
            selectedGroupId =  group1Id;
            selectedMetalRate =  group1Rate;
            selectedUnit =  group1Unit;
            selectedRatePer =  group1RatePer;
            if (currentRadioBuy == rbBuyInGramsGold)
            {
                selectedSellType = Tags.Constants.BUY_TYPE_GRAM;
            }
            else
            {
                selectedSellType = Tags.Constants.BUY_TYPE_RUPEES;
            }
        }
        // Reached only after onClick's balance and limit checks and the terms check have passed.
        validateDigiGoldSell();
    }

    private void onValidateResponse(String url, String response)
    {
        try
        {
            Gson gson = new Gson();
            JsonReader jsonReader =  new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            SellDigiGoldValidateResponseEntity sellDigiGoldValidateResponseEntity = gson.fromJson(jsonReader, SellDigiGoldValidateResponseEntity.class);
            if (sellDigiGoldValidateResponseEntity != null)
            {
                try
                {
                    String code = sellDigiGoldValidateResponseEntity.getCode();
                    if (!TextUtils.isEmpty(code))
                    {
                        // A 200 response with data moves on to the details screen. A 200 response
                        // without data shows the server message in a warning dialog instead.
                        if (code.equalsIgnoreCase("200"))
                        {
                            if (sellDigiGoldValidateResponseEntity.getData() != null)
                            {
                                SellDigiGoldValidateDataEntity sellDigiGoldValidateDataEntity = sellDigiGoldValidateResponseEntity.getData();
                                proceedTosell(sellDigiGoldValidateDataEntity);
                            }
                            else if (!TextUtils.isEmpty(sellDigiGoldValidateResponseEntity.getMessage()))
                            {
                                UDF.showWarningSweetDialog(sellDigiGoldValidateResponseEntity.getMessage(), currentActivity);
                            }
                        }
                        else if(!handleServerResponseCode(sellDigiGoldValidateResponseEntity.getCode(), sellDigiGoldValidateResponseEntity.getMessage()))
                        {
                            if (!TextUtils.isEmpty(sellDigiGoldValidateResponseEntity.getMessage()))
                            {
                                UDF.showWarningSweetDialog(sellDigiGoldValidateResponseEntity.getMessage(), currentActivity);
                            }
                        }
                        else
                        {
                            dismissLoadingDialog();
                        }
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        }
        finally
        {
            // Always hides the loading dialog that validateDigiGoldSell showed.
            dismissLoadingDialog();
        }
    }

    private void proceedTosell(SellDigiGoldValidateDataEntity sellDigiGoldValidateDataEntity)
    {
        // The receiving screen must read these exact keys. The selected metal is sent as the
        // radio's label text.
        Intent intent = new Intent(currentActivity, SellingDetailsActivity.class);
        intent.putExtra("totalAmount", totalAmount);
        intent.putExtra("totalWeight", totalWeight);
        intent.putExtra("selectedMetal", currentRadioForMetal.getText().toString());
        intent.putExtra("selectedGroupId", selectedGroupId);
        intent.putExtra("remainingMinutes", remainingMinutes);
        intent.putExtra("selectedSellType", selectedSellType);
        intent.putExtra("selectedMetalRate", selectedMetalRate);
        intent.putExtra("selectedUnit", selectedUnit);
        intent.putExtra("selectedRatePer", selectedRatePer);
        // For this putExtra overload to apply, the validation entity has to be Serializable or
        // Parcelable.
        intent.putExtra("sellDigiGoldValidateDataEntity", sellDigiGoldValidateDataEntity);
        // The proceed button and a transition name are handed to UDF.moveToOtherActivity.
        UDF.moveToOtherActivity(currentActivity, intent, btnProceedToBuy, "transitionSellingDetails");
    }

    /**
     * Writes a field's own value back through setValue. The TextWatchers added in
     * setTextChangeListeners recompute totalAmount and totalWeight from these fields with the
     * current rates. Only the first non-empty field is replayed, in the order shown. Switching
     * metal or mode empties all six fields, so normally only one holds text.
     */
    // The popular-option clicks, as SellGoldClickListener names them; the same work as the
    // anonymous listeners set in mapNDisplayGroupData.
    static void onGoldBuyingOptionClick(SellGoldActivity activity, ArrayList<BuyingOptionsEntity> items, View v)
    {
        if (activity.rbLastRadioForGold != null) { activity.rbLastRadioForGold.setChecked(false); activity.etBuyInGramGold.setValue("0"); }
        activity.rbLastRadioForGold = (RadioButton) v;
        activity.rbLastRadioForGold.setChecked(true);
        // The tag is an index into items, so items must be the same list that was iterated when
        // the tags were set.
        activity.etBuyInGramGold.setValue(items.get((int) v.getTag()).getCaptionValue());
    }

    static void onSilverBuyingOptionClick(SellGoldActivity activity, ArrayList<BuyingOptionsEntity> items, View v)
    {
        if (activity.rbLastRadioForSilver != null) { activity.rbLastRadioForSilver.setChecked(false); activity.etBuyInGramSilver.setValue("0"); }
        activity.rbLastRadioForSilver = (RadioButton) v;
        activity.rbLastRadioForSilver.setChecked(true);
        // Does the same work for silver, using its own last-checked field and grams field.
        activity.etBuyInGramSilver.setValue(items.get((int) v.getTag()).getCaptionValue());
    }

    static void onPlatinumBuyingOptionClick(SellGoldActivity activity, ArrayList<BuyingOptionsEntity> items, View v)
    {
        if (activity.rbLastRadioForPlatinum != null) { activity.rbLastRadioForPlatinum.setChecked(false); activity.etBuyInGramPlatinum.setValue("0"); }
        activity.rbLastRadioForPlatinum = (RadioButton) v;
        activity.rbLastRadioForPlatinum.setChecked(true);
        // Does the same work for platinum, using its own last-checked field and grams field.
        activity.etBuyInGramPlatinum.setValue(items.get((int) v.getTag()).getCaptionValue());
    }

    private void recalculateAmountWeight()
    {
        // mapNDisplayGroupData calls this after a rate refresh when either total is non-zero, so
        // the entered value is priced again at the new rate.
        if (!TextUtils.isEmpty(etBuyInRupeesGold.getValue()))
        {
            etBuyInRupeesGold.setValue(etBuyInRupeesGold.getValue());
        }
        else if (!TextUtils.isEmpty(etBuyInGramGold.getValue()))
        {
            etBuyInGramGold.setValue(etBuyInGramGold.getValue());
        }
        else if (!TextUtils.isEmpty(etBuyInRupeesSilver.getValue()))
        {
            etBuyInRupeesSilver.setValue(etBuyInRupeesSilver.getValue());
        }
        else if (!TextUtils.isEmpty(etBuyInGramSilver.getValue()))
        {
            etBuyInGramSilver.setValue(etBuyInGramSilver.getValue());
        }
        else if (!TextUtils.isEmpty(etBuyInRupeesPlatinum.getValue()))
        {
            etBuyInRupeesPlatinum.setValue(etBuyInRupeesPlatinum.getValue());
        }
        else if (!TextUtils.isEmpty(etBuyInGramPlatinum.getValue()))
        {
            etBuyInGramPlatinum.setValue(etBuyInGramPlatinum.getValue());
        }
    }

    private void resetData()
    {
        // Empties every field of every metal and mode. After this, recalculateAmountWeight has
        // nothing to replay.
        etBuyInGramGold.setValue("");
        etBuyInRupeesGold.setValue("");
        etBuyInGramSilver.setValue("");
        etBuyInRupeesSilver.setValue("");
        etBuyInGramPlatinum.setValue("");
        etBuyInRupeesPlatinum.setValue("");
    }

    private void setTextChangeListeners()
    {
        // The preference default of 4 applies when no weight precision has been stored.
        weightDecimalPoints = ApplicationPreferences.getIntValue("weight_decimal_point", 4, currentActivity);

        if (requiredAmountRoundOff == 1)
        {
            // In round-off mode the rupee fields accept digits only, with no decimal separator.
            etBuyInRupeesGold.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            etBuyInRupeesSilver.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            etBuyInRupeesPlatinum.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
        }
        else
        {
            // Otherwise the rupee fields go through the inherited setupEditTextListeners with 2,
            // and the grams fields below go through it with weightDecimalPoints.
            setupEditTextListeners(2, currentActivity, etBuyInRupeesGold);
            setupEditTextListeners(2, currentActivity, etBuyInRupeesSilver);
            setupEditTextListeners(2, currentActivity, etBuyInRupeesPlatinum);
        }

        setupEditTextListeners(weightDecimalPoints, currentActivity, etBuyInGramGold);
        setupEditTextListeners(weightDecimalPoints, currentActivity, etBuyInGramSilver);
        setupEditTextListeners(weightDecimalPoints, currentActivity, etBuyInGramPlatinum);

        // Each watcher works only in afterTextChanged. It reads the slot rate at that moment, so a
        // refreshed rate applies to the next edit.
        etBuyInRupeesGold.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Non-empty text computes weight from rupees. Empty text zeros both totals and
                // shows a zero weight preview with the slot prefix.
                if (!TextUtils.isEmpty(editable))
                {
                    calculateNSetDataForGramFromRupeeGold(group1Rate, editable.toString(), tvGramCalculationGold);
                }
                else
                {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvGramCalculationGold.setText(currentActivity.getResources()
                            .getString(R.string.s_g_s
                                    , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)
                                    , group1AmountPrefix));
                }
            }
        });
        etBuyInGramGold.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Non-empty text computes rupees from weight. Empty text zeros both totals and
                // shows a zero amount.
                if (!TextUtils.isEmpty(editable))
                {
                    calculateNSetDataForGramFromGramGold(group1Rate, editable.toString(), tvRupeesCalculationGold);
                }
                else
                {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvRupeesCalculationGold.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        });

        etBuyInRupeesSilver.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Silver rupees entry uses the slot-2 rate and writes its result to the silver
                // weight preview.
                if (!TextUtils.isEmpty(editable))
                {
                    calculateNSetDataForGramFromRupeeSilver(group2Rate, editable.toString(), tvGramCalculationSilver);
                }
                else
                {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvGramCalculationSilver.setText(currentActivity.getResources()
                            .getString(R.string.s_g_s
                                    , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)
                                    , group2AmountPrefix));
                }
            }
        });
        etBuyInGramSilver.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Silver grams entry uses the slot-2 rate and writes its result to the silver
                // rupee preview.
                if (!TextUtils.isEmpty(editable))
                {
                    calculateNSetDataForGramFromGramSilver(group2Rate, editable.toString(), tvRupeeCalculationSilver);
                }
                else
                {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvRupeeCalculationSilver.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        });


        etBuyInRupeesPlatinum.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Platinum rupees entry uses the slot-3 rate and writes its result to the platinum
                // weight preview.
                if (!TextUtils.isEmpty(editable))
                {
                    calculateNSetDataForGramFromRupeePlatinum(group3Rate, editable.toString(), tvGramCalculationPlatinum);
                }
                else
                {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvGramCalculationPlatinum.setText(currentActivity.getResources()
                            .getString(R.string.s_g_s
                                    , String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)
                                    , group3AmountPrefix));
                }
            }
        });
        etBuyInGramPlatinum.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Platinum grams entry uses the slot-3 rate and writes its result to the platinum
                // rupee preview.
                if (!TextUtils.isEmpty(editable))
                {
                    calculateNSetDataForGramFromGramPlatinum(group3Rate, editable.toString(), tvRupeeCalculationPlatinum);
                }
                else
                {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvRupeeCalculationPlatinum.setText(currentActivity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        });
    }

    private void calculateNSetDataForGramFromRupeeGold(double rate, String editableString, TextView tvDataView)
    {
        // Both totals are set here. A rupees entry makes totalAmount the typed value and
        // totalWeight the derived grams.
        totalAmount = UDF.getDouble(editableString);
        // Computes amount times rate-per, then divides by rate, passing each step through
        // UDF.getFormattedWeight and parsing it back. For example, 5000 at 6000 per 1 g gives
        // about 0.833 g, at that helper's precision.
        double gmCalculated = UDF.getDouble(UDF.getFormattedWeight(totalAmount * group1RatePer, currentActivity));
        gmCalculated = UDF.getDouble(UDF.getFormattedWeight((gmCalculated/rate), currentActivity));
        // With a rate per kilogram the result is in grams. For example, 4000 at 80000 per 1 kg
        // gives 4000 × 1000 / 80000 = 50 g.
        if (!TextUtils.isEmpty(group1Unit) && group1Unit.equalsIgnoreCase(KG))
        {
            gmCalculated = UDF.getDouble(UDF.getFormattedWeight(totalAmount * (group1RatePer * 1000), currentActivity));
            gmCalculated = UDF.getDouble(UDF.getFormattedWeight((gmCalculated/rate), currentActivity));
        }
        totalWeight = gmCalculated;
        String weightConverted = UDF.getFormattedWeight(gmCalculated, currentActivity);
        // Results of 1000 g or more are displayed in kilograms, so 1500 g shows as 1.5.
        // totalWeight itself stays in grams.
        if (gmCalculated >= 1000)
        {
            weightConverted = UDF.getFormattedWeight(gmCalculated/1000, currentActivity);
            tvDataView.setText(currentActivity.getResources().getString(R.string.s_k_s
                    , weightConverted
                    , group1AmountPrefix));
        }
        else
        {
            tvDataView.setText(currentActivity.getResources().getString(R.string.s_g_s, weightConverted, group1AmountPrefix));
        }
    }

    private void calculateNSetDataForGramFromRupeeSilver(double rate, String editableString, TextView tvDataView)
    {
        // Slot 2 uses the same conversion with its own rate-per, unit and prefix.
        totalAmount = UDF.getDouble(editableString);
        double gmCalculated = UDF.getDouble(UDF.getFormattedWeight(totalAmount * group2RatePer, currentActivity));
        gmCalculated = UDF.getDouble(UDF.getFormattedWeight((gmCalculated/rate), currentActivity));
        if (!TextUtils.isEmpty(group2Unit) && group2Unit.equalsIgnoreCase(KG))
        {
            gmCalculated = UDF.getDouble(UDF.getFormattedWeight(totalAmount * (group2RatePer * 1000), currentActivity));
            gmCalculated = UDF.getDouble(UDF.getFormattedWeight((gmCalculated/rate), currentActivity));
        }
        totalWeight = gmCalculated;
        String weightConverted = UDF.getFormattedWeight(gmCalculated, currentActivity);
        if (gmCalculated >= 1000)
        {
            weightConverted = UDF.getFormattedWeight(gmCalculated/1000, currentActivity);
            tvDataView.setText(currentActivity.getResources().getString(R.string.s_k_s
                    , weightConverted
                    , group2AmountPrefix));
        }
        else
        {
            tvDataView.setText(currentActivity.getResources().getString(R.string.s_g_s, weightConverted, group2AmountPrefix));
        }
    }

    private void calculateNSetDataForGramFromRupeePlatinum(double rate, String editableString, TextView tvDataView)
    {

        // Slot 3 uses the same conversion with its own rate-per, unit and prefix.
        totalAmount = UDF.getDouble(editableString);
        double gmCalculated = UDF.getDouble(UDF.getFormattedWeight(totalAmount * group3RatePer, currentActivity));
        gmCalculated = UDF.getDouble(UDF.getFormattedWeight((gmCalculated/rate), currentActivity));
        if (!TextUtils.isEmpty(group3Unit) && group3Unit.equalsIgnoreCase(KG))
        {
            gmCalculated = UDF.getDouble(UDF.getFormattedWeight(totalAmount * (group3RatePer * 1000), currentActivity));
            gmCalculated = UDF.getDouble(UDF.getFormattedWeight((gmCalculated/rate), currentActivity));
        }
        totalWeight = gmCalculated;
        String weightConverted = UDF.getFormattedWeight(gmCalculated, currentActivity);
        if (gmCalculated >= 1000)
        {
            weightConverted = UDF.getFormattedWeight(gmCalculated/1000, currentActivity);
            tvDataView.setText(currentActivity.getResources().getString(R.string.s_k_s
                    , weightConverted
                    , group3AmountPrefix));
        }
        else
        {
            tvDataView.setText(currentActivity.getResources().getString(R.string.s_g_s, weightConverted, group3AmountPrefix));
        }
    }

    private void calculateNSetDataForGramFromGramGold(double rate, String editableString, TextView tvDataView)
    {
        // A grams entry makes totalWeight the typed value and totalAmount the derived rupees.
        totalWeight = UDF.getDouble(editableString);
        // Computes weight times rate, formatted as an amount and parsed back, then divides by
        // rate-per. For example, 2 g at 6000 per 1 g gives 12000.
        double amountCalculated = totalWeight * rate;
        amountCalculated = UDF.getDouble(UDF.getFormattedAmount(amountCalculated));
        amountCalculated = amountCalculated/group1RatePer;
        // With a rate per kilogram, grams times rate is divided by rate-per times 1000. For
        // example, 500 g at 80000 per 1 kg gives 40000.
        if (!TextUtils.isEmpty(group1Unit) && group1Unit.equalsIgnoreCase(KG))
        {
            amountCalculated = UDF.getDouble(UDF.getFormattedAmount(totalWeight * rate));
            amountCalculated = amountCalculated/(group1RatePer * 1000);
        }
        String amountFormatted;
        // In round-off mode the stored total is rounded too, so 12345.6 is stored and shown as
        // 12346. Otherwise the unrounded value is kept.
        if (requiredAmountRoundOff == 1)
        {
            totalAmount = Math.round(amountCalculated);
            amountFormatted = UDF.getFormattedAmount(Math.round(amountCalculated));
        }
        else
        {
            totalAmount = amountCalculated;
            amountFormatted = UDF.getFormattedAmount(amountCalculated);
        }
        tvDataView.setText(currentActivity.getResources().getString(R.string.rs_s_slash, amountFormatted));
    }

    private void calculateNSetDataForGramFromGramSilver(double rate, String editableString, TextView tvDataView)
    {
        // Slot 2 uses the same weight-to-rupees conversion with its own rate-per and unit.
        totalWeight = UDF.getDouble(editableString);
        double amountCalculated = totalWeight * rate;
        amountCalculated = UDF.getDouble(UDF.getFormattedAmount(amountCalculated));
        amountCalculated = amountCalculated/group2RatePer;
        if (!TextUtils.isEmpty(group2Unit) && group2Unit.equalsIgnoreCase(KG))
        {
            amountCalculated = UDF.getDouble(UDF.getFormattedAmount(totalWeight * rate));
            amountCalculated = amountCalculated/(group2RatePer * 1000);
        }
        String amountFormatted;
        if (requiredAmountRoundOff == 1)
        {
            totalAmount = Math.round(amountCalculated);
            amountFormatted = UDF.getFormattedAmount(Math.round(amountCalculated));
        }
        else
        {
            totalAmount = amountCalculated;
            amountFormatted = UDF.getFormattedAmount(amountCalculated);
        }
        tvDataView.setText(currentActivity.getResources().getString(R.string.rs_s_slash, amountFormatted));
    }

    private void calculateNSetDataForGramFromGramPlatinum(double rate, String editableString, TextView tvDataView)
    {
        // Slot 3 uses the same weight-to-rupees conversion with its own rate-per and unit.
        totalWeight = UDF.getDouble(editableString);
        double amountCalculated = totalWeight * rate;
        amountCalculated = UDF.getDouble(UDF.getFormattedAmount(amountCalculated));
        amountCalculated = amountCalculated/group3RatePer;
        if (!TextUtils.isEmpty(group3Unit) && group3Unit.equalsIgnoreCase(KG))
        {
            amountCalculated = UDF.getDouble(UDF.getFormattedAmount(totalWeight * rate));
            amountCalculated = amountCalculated/(group3RatePer * 1000);
        }
        String amountFormatted;
        if (requiredAmountRoundOff == 1)
        {
            totalAmount = Math.round(amountCalculated);
            amountFormatted = UDF.getFormattedAmount(Math.round(amountCalculated));
        }
        else
        {
            totalAmount = amountCalculated;
            amountFormatted = UDF.getFormattedAmount(amountCalculated);
        }
        tvDataView.setText(currentActivity.getResources().getString(R.string.rs_s_slash, amountFormatted));
    }

    private void validateDigiGoldSell()
    {
        // The loading dialog stays up until onValidateResponse or onValidateError hides it.
        showLoadingDialogOnUi();
        String url = URLs.validateSellDigiGoldDetails;
        RequestQueue queue = getRequestQueue();
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url,
                response -> onValidateResponse(url, response), error -> onValidateError(error))
        {
            @Override
            public byte[] getBody() throws AuthFailureError
            {
                // The body is built when Volley sends the request. A retry therefore sends the
                // selected fields and totals as they are at that moment.
                String params = getParameterToValidateDigiGoldData();
                if (!TextUtils.isEmpty(params))
                {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                }
                else
                {
                    return super.getBody();
                }
            }
        };
        queue.add(stringRequest);
    }

    @NonNull
    private String getParameterToValidateDigiGoldData()
    {
        JSONObject requiredParams = UDF.commonParametersForJson(currentActivity, true, true);
        try
        {
            // Sends both weight and amount whatever the sell type, along with the rate, unit and
            // rate-per the client priced with.
            requiredParams.put("group_id", selectedGroupId);
            requiredParams.put("sell_type", selectedSellType);
            requiredParams.put("weight", totalWeight);
            requiredParams.put("amount", totalAmount);
            requiredParams.put("metal_rate", selectedMetalRate);
            requiredParams.put("unit", selectedUnit);
            requiredParams.put("rate_per", selectedRatePer);
        } catch (JSONException e)
        {
            // A JSONException from put, which Android's JSONObject raises for NaN or infinite
            // numbers, is rethrown unchecked.
            throw new RuntimeException(e);
        }
        return requiredParams.toString();
    }

    private void onValidateError(VolleyError error)
    {
        try
        {
            dismissLoadingDialog();
            if (error != null)
            {
                error.printStackTrace();
                if (error instanceof NoConnectionError)
                {
                    // A missing connection offers a retry, which repeats the validation with the
                    // current selected values. Every other error goes to the inherited
                    // handleError.
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> onValidateRetry(sweetAlertDialog));
                }
                else
                {
                    handleError(error);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onValidateRetry(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismiss();
        validateDigiGoldSell();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item)
    {
        super.onOptionsItemSelected(item);
        // Only the up arrow is handled, through the inherited backPressed. The method returns true
        // for every item.
        switch (item.getItemId())
        {
            case android.R.id.home:
                backPressed();
                break;
        }
        return true;
    }

    public static SellGoldActivity getInstance()
    {
        return sellGoldActivity;
    }

    @Override public final void onDestroy()
    {
        // The timer is cancelled first, so its onFinish cannot request rates for a destroyed
        // screen. Stopping the queue halts further dispatch of queued requests.
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
        if (requestQueue != null)
        {
            requestQueue.stop();
            requestQueue = null;
        }
        // The static reference is cleared only when it still points at this instance, so a newer
        // instance stays reachable through getInstance.
        if (sellGoldActivity == this)
        {
            sellGoldActivity = null;
        }
        super.onDestroy();
    }
}
