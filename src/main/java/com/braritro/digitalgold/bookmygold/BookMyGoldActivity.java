/*
 * Runs a screen for booking gold or silver, entered either as an amount or as a weight, with an
 * optional part payment. At creation it fetches metal rates through GetBuyDigiGoldRate. The first
 * rate callback then loads the screen data (groups, balances, captions) with a Volley POST; later
 * rate callbacks only remap that data. The first group in the server list drives the gold controls
 * and the second drives the silver controls. Text listeners convert each entry into the other unit
 * and a part-payment message, and they keep totalAmount and totalWeight up to date. Proceed checks
 * the group's limits, snapshots the chosen group, posts a validation request and, on success,
 * opens the next screen. A countdown tied to the rate refetches rates when it ends, and the
 * refetch waits while the screen is paused.
 */
package com.braritro.digitalgold.bookmygold;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.PersonalDetailsActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.MyGoldBalanceAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityBookMyGoldBinding;
import com.braritro.digitalgold.entities.BookMyGoldValidateDataEntity;
import com.braritro.digitalgold.entities.BookMyGoldValidateResponseEntity;
import com.braritro.digitalgold.entities.BuyInGramsEntity;
import com.braritro.digitalgold.entities.BuyInRupeesEntity;
import com.braritro.digitalgold.entities.BuyingOptionsEntity;
import com.braritro.digitalgold.entities.DigiGoldGroupEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateDataEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateResponseEntity;
import com.braritro.digitalgold.entities.GetMyGoldDataResponseEntity;
import com.braritro.digitalgold.entities.GetMyGoldDetailsDataEntity;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.entities.MyGoldBalanceDetailsEntity;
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
 * Implements the click listener for the metal, mode and proceed controls. It also implements the
 * rate helper's callback interface, so rate results come back to onBuyDigiGoldRate.
 */
public class BookMyGoldActivity extends CommonBaseActivity implements View.OnClickListener, GetBuyDigiGoldRate.GetBuyDigiRateGold {
    /**
     * Codes compared with a group's getBuyInOption(): 1 allows only amount entry, 2 only weight
     * entry and 3 both. Every check in this class handles 0 the same way as 3.
     */
    private final int ONLY_IN_RUPEES = 1;
    private final int ONLY_IN_GRAMS = 2;
    private final int BOTH_IN_RUPEES_GRAMS = 3;
    private final int NOTHING = 0;
    /**
     * Placeholders that manageAdvanceForAmount and manageAdvanceForGram replace in a group's
     * part-payment message. They stand for the amount left to pay at the store, the amount paid
     * now, the full amount and the booking weight.
     */
    private final String PAY_AT_STORE_AMT = "<pay_at_store_amt>";
    private final String PAYABLE_AMT = "<payable_amt>";
    private final String TOTAL_AMT = "<total_amt>";
    private final String TOTAL_BOOKING_WEIGHT = "<booking_wt>";
    /**
     * currentRadioForMetal and currentRadioBuy record the chosen metal and entry mode; onClick
     * compares against them to ignore a click on the radio that is already chosen. currentRadioBuy
     * is one field shared by gold and silver. rbLastRadioForGold and rbLastRadioForSilver hold the
     * last chosen preset-weight radio so it can be unchecked later.
     */
    private RadioButton rb24KtGold, rbSilver, currentRadioForMetal, currentRadioBuy, rbBuyInRupeesGold, rbBuyInGramsGold, rbBuyInRupeesSilver, rbBuyInGramsSilver, rbLastRadioForGold, rbLastRadioForSilver;
    private LinearLayout llGroup2, ll24KtGold, llSilver, llBuyInRupeesSilver, llBuyInGramsSilver, llBuyInRupeesGold, llBuyInGramsGold, llCurrentBalance;
    private ArrayList<DigiGoldGroupEntity> alDigiGoldGroups;
    private MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity;
    private ArrayList<MetalRateEntity> alMetalRates;
    private Button btnProceedToBuy;
    private TextView tvRemainingAmount, tvMyGoldBookingBalance, tvMetalTitle, tvWeightTitle, tvMetalRateTitle, tvAmountTitle, tvGoldBuyingRateTitle, tvGoldPurity, tvGoldBuyingTimer, tvGoldRate, tvGstExtraGold, tvMinimumAmountGold, tvGramCalculationGold, tvRupeesCalculationGold, tvGstExtraGramGold, tvSilverBuyingRateTitle, tvSilverBuyingTimer, tvSilverPurity, tvSilverRate, tvRupeeCalculationSilver, tvGstExtraRupeeSilver, tvGramCalculationSilver, tvMinimumAmountSilver, tvGstExtraGramSilver, tvPopularBuyingOptionsGold, tvPopularBuyingOptionsSilver, tvNoData;
    private RadioGroup rgMetals, rgRupeesGramsGold, rgRupeesGramsSilver, rgPopularBuyingOptionsGold, rgPopularBuyingOptionsSilver;
    /**
     * Rate and limits per group. group1 values come from the first entry of the server group list
     * and serve the gold controls; group2 values come from the second entry and serve the silver
     * controls. They stay 0 until mapNDisplayGroupData fills them. They keep their last values
     * when a later mapping finds no matching rate or the mode is not offered.
     */
    private double group1Rate, group2Rate, group1MinAmount, group1maxAmount, group2MinAmount, group2maxAmount, group1MinWeight, group2MinWeight, group1maxWeight, group2maxWeight;
    private ScrollView svBuyDigiGold;
    private ProgressBar pbLoadBuyDigiGoldData;
    private String strMsgFromResponse;
    @SuppressLint("StaticFieldLeak")
    private static BookMyGoldActivity bookMyGoldActivity;
    private Activity activity;
    /**
     * countDownTime is in minutes, since initTimer multiplies it by 60000. weightDecimalPoints is
     * read from preferences with 4 as the default and is passed to the two weight fields.
     */
    private int countDownTime, weightDecimalPoints;
    private CountDownTimer timer;
    /**
     * Holds the milliseconds left on the rate timer, as last reported by onTick. It is forwarded
     * to the next screen under this name.
     */
    private long remainingMinutes;
    private GetMyGoldDetailsDataEntity getMyGoldDetailsDataEntity;
    private String proceedToBuyBtnCaption, selectedUnit, group1Unit, group2Unit, selectedBuyType, paymentRequiredMsgGroup1, paymentRequiredMsgGroup2, group1AmountPrefix, group2AmountPrefix;
    private long group1Id, group2Id, selectedGroupId;
    /**
     * totalAmount depends on the mode. In amount entry it is the typed value, which is the part
     * paid now when a part percentage applies. In weight entry it is the full price of the weight.
     * In both modes totalWeight is the booking weight. The text listeners rewrite both values, and
     * the request body and the intent read them.
     */
    private double totalAmount, selectedMetalRate, totalWeight;
    /**
     * The selected fields are a snapshot of the chosen group, taken by getSelectedData just before
     * validation. A payment-required percentage counts as a part payment only when it lies
     * strictly between 0 and 100.
     */
    private float group1RatePer, group2RatePer, selectedRatePer, paymentRequiredPercentageGroup1, paymentRequiredPercentageGroup2, selectedPercentage;
    private BookMyGoldValidateDataEntity bookMyGoldValidateDataEntity;
    private ET etBuyInRupeesGold, etBuyInRupeesSilver, etBuyInGramGold, etBuyInGramSilver;
    private View viewBuyGold, viewBuySilver;
    private RecyclerView rvTotalMyGoldBalance;
    private ActivityBookMyGoldBinding binding;
    /**
     * isPaused is true between onPause and onResume. While it is true, getMetalRate only sets
     * requiredMetalRateRefresh, and onResume then performs the deferred fetch.
     */
    private boolean isPaused = false;
    private boolean requiredMetalRateRefresh = false;
    /**
     * Created lazily by getVolleyQueue; onDestroy stops it and drops the reference.
     */
    private RequestQueue volleyQueue;

    /**
     * Creates the queue on first use so both POST requests share it. activity must already be set,
     * which onCreate does before initWidgets runs.
     */
    private RequestQueue getVolleyQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(activity);
        }
        return volleyQueue;
    }

    /**
     * Returns the instance most recently set in onCreate, or null if none has been created yet or
     * it has been destroyed.
     */
    public static BookMyGoldActivity getInstance() {
        return bookMyGoldActivity;
    }

    /**
     * Copies the view references from the binding and caps each entry field's length from an
     * integer resource. It wires the click listeners and sets gold with amount entry as the
     * starting selection. It ends by requesting metal rates, and that callback goes on to load the
     * screen data, so binding and activity must be set before this runs.
     */
    @SuppressLint("CutPasteId")
    private void initWidgets() {
        rb24KtGold = binding.rb24KtGold;
        rbSilver = binding.rbSilver;
        ll24KtGold = binding.ll24KtGold;
        llSilver = binding.llSilver;
        btnProceedToBuy = binding.btnProceedToBuy;
        //buy gold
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
        rgRupeesGramsGold = binding.layoutBuyGold.rgRupeesGramsGold;
        //buy silver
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
        //progress bar and no data
        pbLoadBuyDigiGoldData = binding.pbLoadBuyDigiGoldData;
        tvNoData = binding.tvNoData;
        llCurrentBalance = binding.layoutBookGoldBalance.llCurrentBalance;
        tvMyGoldBookingBalance = binding.layoutBookGoldBalance.tvMyGoldBookingBalance;
        tvMetalTitle = binding.layoutBookGoldBalance.tvMetalTitle;
        tvWeightTitle = binding.layoutBookGoldBalance.tvWeightTitle;
        tvMetalRateTitle = binding.layoutBookGoldBalance.tvMetalRateTitle;
        tvAmountTitle = binding.layoutBookGoldBalance.tvAmountTitle;
        rvTotalMyGoldBalance = binding.layoutBookGoldBalance.rvTotalMyGoldBalance;
        rgMetals = binding.rgMetals;
        llGroup2 = binding.llGroup2;
        svBuyDigiGold = binding.svBuyDigiGold;
        tvRemainingAmount = binding.tvRemainingAmount;
        viewBuyGold = binding.layoutBuyGold.viewBuyGold;
        viewBuySilver = binding.layoutBuySilver.viewBuySilver;
        etBuyInRupeesGold.setMaxLength(activity.getResources().getInteger(R.integer.amount_length_9));
        etBuyInRupeesSilver.setMaxLength(activity.getResources().getInteger(R.integer.amount_length_9));
        etBuyInGramGold.setMaxLength(activity.getResources().getInteger(R.integer.amount_length_9));
        etBuyInGramSilver.setMaxLength(activity.getResources().getInteger(R.integer.amount_length_9));
        rb24KtGold.setOnClickListener(this);
        rbSilver.setOnClickListener(this);
        btnProceedToBuy.setOnClickListener(this);
        rbBuyInRupeesGold.setOnClickListener(this);
        rbBuyInGramsGold.setOnClickListener(this);
        rbBuyInRupeesSilver.setOnClickListener(this);
        rbBuyInGramsSilver.setOnClickListener(this);
        rvTotalMyGoldBalance.setLayoutManager(new LinearLayoutManager(activity));
        ScreenHelpers.setDefaultItemAnimator(rvTotalMyGoldBalance);
        // onClick ignores a click on the radio recorded here, so gold and amount entry count as
        // already chosen until the user picks another radio.
        currentRadioForMetal = rb24KtGold;
        currentRadioBuy = rbBuyInRupeesGold;
        getMetalRate();
    }

    /**
     * Handles every rate result, whether it is the first one or a timer refresh. The countdown
     * length and the rate list are reset before parsing, so a failed or non-200 response restarts
     * no timer and matches no rate. The finally block then either remaps the loaded groups or, if
     * none are loaded yet, requests the screen data.
     */
    @Override
    public void onBuyDigiGoldRate(GetBuyDigiGoldRateResponseEntity response) {
        try {
            countDownTime = 0;
            alMetalRates = new ArrayList<>();
            if (response != null) {
                strMsgFromResponse = response.getMessage();
                if (!TextUtils.isEmpty(response.getCode())) {
                    if (response.getCode().equalsIgnoreCase("200")) {
                        if (response.getData() != null) {
                            GetBuyDigiGoldRateDataEntity getBuyDigiGoldRateDataEntity = response.getData();
                            // Only a positive countdown replaces the 0 set above. Zero or a
                            // negative value leaves the timer unstarted in mapNDisplayGroupData.
                            if (getBuyDigiGoldRateDataEntity.getCountDownTime() > 0) {
                                countDownTime = getBuyDigiGoldRateDataEntity.getCountDownTime();
                            }
                            alMetalRates = getBuyDigiGoldRateDataEntity.getAlMetalRates();
                        }
                    } else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                        dismissLoadingDialog();
                    } else {
                        if (!TextUtils.isEmpty(response.getMessage())) {
                            UDF.showToast(activity, response.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        } finally {

            // Runs even after an exception. If groups are present, the new rates are mapped into
            // them, so group1Rate and group2Rate change only for groups that match an entry in
            // alMetalRates. If no groups are present, the data request is made, which is how the
            // first data load follows the first rate call.
            if (alDigiGoldGroups != null && !alDigiGoldGroups.isEmpty()) {
                mapNDisplayGroupData();
            } else {
                GetBookMyGoldDataAPI();
            }
        }
    }

    /**
     * Fetches rates now, or marks the fetch as owed when the screen is paused. The flag is set
     * first and cleared only when the request is actually issued, so onResume sees it in every
     * deferred case.
     */
    private void getMetalRate() {
        try {
            requiredMetalRateRefresh = true;
            if (!isPaused) {
                requiredMetalRateRefresh = false;
                // The helper receives this activity, which implements its callback interface; the
                // result is handled in onBuyDigiGoldRate.
                new GetBuyDigiGoldRate(activity).getDigiGoldRate(URLs.getBookMyGoldRate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the clicked view. Proceed checks the visible entry against the chosen group's
     * limits. A metal radio switches sections and chooses the entry mode that group allows. A mode
     * radio switches the entry layouts. Each switch first clears all four entries through
     * resetData.
     */
    @Override
    public void onClick(View v) {
        if (v == btnProceedToBuy) {
            // Focus is taken from all four entry fields before any value is read for the limit
            // checks.
            etBuyInRupeesGold.clearFocus();
            etBuyInGramGold.clearFocus();
            etBuyInRupeesSilver.clearFocus();
            etBuyInGramSilver.clearFocus();
            // Silver uses the group2 limits and gold uses the group1 limits. A value must lie
            // within min and max, both inclusive, to reach getSelectedData; otherwise a toast
            // names the bound it broke. For example, with group1MinAmount 100 and group1maxAmount
            // 50000, an entry of 99.5 gets the minimum message, while 100 and 50000 pass.
            if (rbSilver.isChecked()) {
                if (rbBuyInGramsSilver.isChecked()) {
                    // Weights in the messages are formatted with the preference decimal pattern
                    // and followed by the group's unit.
                    if (UDF.getDouble(etBuyInGramSilver.getValue()) >= group2MinWeight) {
                        if (UDF.getDouble(etBuyInGramSilver.getValue()) <= group2maxWeight) {
                            getSelectedData();
                        } else {
                            UDF.showToast(activity, activity.getResources().getString(R.string.msg_maximum_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), group2maxWeight), group2Unit));
                        }
                    } else {
                        UDF.showToast(activity, activity.getResources().getString(R.string.msg_min_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), group2MinWeight), group2Unit));
                    }

                } else {
                    // Amount limits apply to silver amount entry; the messages use
                    // UDF.getFormattedAmount instead of a unit.
                    if (UDF.getDouble(etBuyInRupeesSilver.getValue()) >= group2MinAmount) {
                        if (UDF.getDouble(etBuyInRupeesSilver.getValue()) <= group2maxAmount) {
                            getSelectedData();
                        } else {
                            UDF.showToast(activity, activity.getResources().getString(R.string.msg_maximum_rs, UDF.getFormattedAmount(group2maxAmount)));
                        }
                    } else {
                        UDF.showToast(activity, activity.getResources().getString(R.string.msg_min_rs_buy_sell, UDF.getFormattedAmount(group2MinAmount)));
                    }
                }
            } else {
                if (rbBuyInGramsGold.isChecked()) {
                    if (UDF.getDouble(etBuyInGramGold.getValue()) >= group1MinWeight) {
                        if (UDF.getDouble(etBuyInGramGold.getValue()) <= group1maxWeight) {
                            getSelectedData();
                        } else {
                            UDF.showToast(activity, activity.getResources().getString(R.string.msg_maximum_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), group1maxWeight), group1Unit));
                        }
                    } else {
                        UDF.showToast(activity, activity.getResources().getString(R.string.msg_min_weight, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), group1MinWeight), group1Unit));
                    }
                } else {
                    if (UDF.getDouble(etBuyInRupeesGold.getValue()) >= group1MinAmount) {
                        if (UDF.getDouble(etBuyInRupeesGold.getValue()) <= group1maxAmount) {
                            getSelectedData();
                        } else {
                            UDF.showToast(activity, activity.getResources().getString(R.string.msg_maximum_rs, UDF.getFormattedAmount(group1maxAmount)));
                        }
                    } else {
                        UDF.showToast(activity, activity.getResources().getString(R.string.msg_min_rs_buy_sell, UDF.getFormattedAmount(group1MinAmount)));
                    }
                }
            }
        } else if (v == rb24KtGold) {
            // Ignored when gold is already chosen. Otherwise silver is unchecked by hand, the
            // entries are cleared and the gold section is shown. The group tag set by
            // mapNDisplayGroupData picks the mode: weight for option 2, and amount for options 1,
            // 3 and 0 or when the tag is still null because no data has loaded.
            if (currentRadioForMetal != rb24KtGold) {
                currentRadioForMetal = (RadioButton) v;
                rbSilver.setChecked(false);
                resetData();
                ll24KtGold.setVisibility(View.VISIBLE);
                llSilver.setVisibility(View.GONE);
                DigiGoldGroupEntity entity = (DigiGoldGroupEntity) rb24KtGold.getTag();
                if (entity == null) {
                    // performClick goes back through onClick. If currentRadioBuy already points to
                    // this radio, that branch does nothing and the layout stays as it is.
                    rbBuyInRupeesGold.performClick();
                    etBuyInRupeesGold.requestFocus();
                } else {
                    if (entity.getBuyInOption() == BOTH_IN_RUPEES_GRAMS || entity.getBuyInOption() == ONLY_IN_RUPEES || entity.getBuyInOption() == NOTHING) {
                        rbBuyInRupeesGold.performClick();
                        etBuyInRupeesGold.requestFocus();
                    } else if (entity.getBuyInOption() == ONLY_IN_GRAMS) {
                        rbBuyInGramsGold.performClick();
                        etBuyInGramGold.requestFocus();
                    }
                }
            }
        } else if (v == rbSilver) {
            // Same steps as the gold branch, using the silver controls and the group2 tag.
            if (currentRadioForMetal != rbSilver) {
                currentRadioForMetal = rbSilver;
                rb24KtGold.setChecked(false);
                resetData();
                llSilver.setVisibility(View.VISIBLE);
                ll24KtGold.setVisibility(View.GONE);
                DigiGoldGroupEntity entity = (DigiGoldGroupEntity) rbSilver.getTag();
                if (entity == null) {
                    rbBuyInRupeesSilver.performClick();
                    etBuyInRupeesSilver.requestFocus();
                } else {
                    if (entity.getBuyInOption() == BOTH_IN_RUPEES_GRAMS || entity.getBuyInOption() == ONLY_IN_RUPEES || entity.getBuyInOption() == NOTHING) {
                        rbBuyInRupeesSilver.performClick();
                        etBuyInRupeesSilver.requestFocus();
                    } else if (entity.getBuyInOption() == ONLY_IN_GRAMS) {
                        rbBuyInGramsSilver.performClick();
                        etBuyInGramSilver.requestFocus();
                    }
                }
            }
        } else if (v == rbBuyInRupeesGold) {
            // Skipped when this mode is already current. Otherwise the entries are cleared and the
            // amount layout is shown. Because currentRadioBuy is shared by both metals, switching
            // metal and back runs this logic again.
            if (currentRadioBuy != rbBuyInRupeesGold) {
                currentRadioBuy = rbBuyInRupeesGold;
                resetData();
                buyInRupeesGold();
            }
        } else if (v == rbBuyInGramsGold) {
            if (currentRadioBuy != rbBuyInGramsGold) {
                currentRadioBuy = rbBuyInGramsGold;
                // Entering weight mode removes the check from the last preset weight, so no preset
                // looks chosen over an empty field.
                if (rbLastRadioForGold != null) {
                    rbLastRadioForGold.setChecked(false);
                }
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
                if (rbLastRadioForSilver != null) {
                    rbLastRadioForSilver.setChecked(false);
                }
                resetData();
                buyInGramsSilver();
            }
        }
    }

    /**
     * Clears all four entries and hides the part-payment message. totalAmount and totalWeight are
     * not changed here.
     */
    private void resetData() {
        etBuyInGramGold.setValue("");
        etBuyInGramSilver.setValue("");
        etBuyInRupeesSilver.setValue("");
        etBuyInRupeesGold.setValue("");
        tvRemainingAmount.setText("");
        tvRemainingAmount.setVisibility(View.GONE);
    }

    /**
     * Each of the four mode helpers unchecks the opposite mode radio, shows its own entry layout,
     * hides the other layout and focuses its field. None of them changes field values or totals.
     */
    private void buyInGramsSilver() {
        rbBuyInRupeesSilver.setChecked(false);
        llBuyInGramsSilver.setVisibility(View.VISIBLE);
        llBuyInRupeesSilver.setVisibility(View.GONE);
        etBuyInGramSilver.requestFocus();
    }

    private void buyInRupeesSilver() {
        rbBuyInGramsSilver.setChecked(false);
        llBuyInRupeesSilver.setVisibility(View.VISIBLE);
        llBuyInGramsSilver.setVisibility(View.GONE);
        etBuyInRupeesSilver.requestFocus();
    }

    private void buyInGramsGold() {
        rbBuyInRupeesGold.setChecked(false);
        llBuyInGramsGold.setVisibility(View.VISIBLE);
        llBuyInRupeesGold.setVisibility(View.GONE);
        etBuyInGramGold.requestFocus();
    }

    private void buyInRupeesGold() {
        rbBuyInGramsGold.setChecked(false);
        llBuyInRupeesGold.setVisibility(View.VISIBLE);
        llBuyInGramsGold.setVisibility(View.GONE);
        etBuyInRupeesGold.requestFocus();
    }

    /**
     * Applies decimal limits and adds the four recalculation listeners: 2 places for amounts and
     * the preference value for weights. The rate, percentage and message are read from the fields
     * at each edit, so a rate refresh affects the next edit without new listeners. Empty text sets
     * both totals to 0 and shows a zero result. mapNDisplayData calls this after the groups are
     * mapped.
     */
    private void setTextChangeListeners() {
        weightDecimalPoints = ApplicationPreferences.getIntValue("weight_decimal_point", 4, activity);
        // setupEditTextListeners is inherited; its first argument is the number of decimal places
        // allowed for that field.
        setupEditTextListeners(2, activity, etBuyInRupeesGold);
        setupEditTextListeners(weightDecimalPoints, activity, etBuyInGramGold);
        setupEditTextListeners(2, activity, etBuyInRupeesSilver);
        setupEditTextListeners(weightDecimalPoints, activity, etBuyInGramSilver);
        etBuyInRupeesGold.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Empty text resets both totals to 0 and shows a zero weight followed by the group
                // prefix.
                if (!TextUtils.isEmpty(s)) {
                    calculateNSetDataForGramFromRupeeGold(group1Rate, s.toString(), tvGramCalculationGold, paymentRequiredPercentageGroup1, paymentRequiredMsgGroup1);
                } else {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvGramCalculationGold.setText(activity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), totalWeight), group1AmountPrefix));
                }
            }
        });
        etBuyInGramGold.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {

                // Empty text resets both totals to 0 and shows a zero amount.
                if (!TextUtils.isEmpty(s)) {
                    calculateNSetDataForGramFromGramGold(group1Rate, s.toString(), tvRupeesCalculationGold, paymentRequiredPercentageGroup1, paymentRequiredMsgGroup1);
                } else {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvRupeesCalculationGold.setText(activity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        });
        etBuyInRupeesSilver.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    calculateNSetDataForGramFromRupeeSilver(group2Rate, s.toString(), tvGramCalculationSilver, paymentRequiredPercentageGroup2, paymentRequiredMsgGroup2);
                } else {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvGramCalculationSilver.setText(activity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), totalWeight), group2AmountPrefix));
                }
            }
        });
        etBuyInGramSilver.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s)) {
                    calculateNSetDataForGramFromGramSilver(group2Rate, s.toString(), tvRupeeCalculationSilver, paymentRequiredPercentageGroup2, paymentRequiredMsgGroup2);
                } else {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvRupeeCalculationSilver.setText(activity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        });
    }

    /**
     * Converts a typed amount into a booking weight for group 1, and does nothing while the rate
     * is still 0. totalAmount keeps the typed figure. A percentage strictly between 0 and 100
     * marks that figure as the part paid now, so it is grossed up before dividing by the rate. For
     * example, 500 typed at 25% becomes 2000; with group1RatePer 1 and rate 5000 that is about 0.4
     * before the formatter rounds it.
     */
    private void calculateNSetDataForGramFromRupeeGold(double rate, String amount, TextView tvGramCalculation, float copParentAdvValue, String paymentRequiredMsg) {
        if (rate > 0) {
            double am = UDF.getDouble(amount);
            totalAmount = am;
            // the entered amount is an advance; gross it up to the full booking amount
            double fullAmount = (copParentAdvValue > 0 && copParentAdvValue < 100) ? (am * 100) / copParentAdvValue : am;

            // The amount times group1RatePer passes through the weight formatter before the
            // division, and the quotient is formatted again. totalWeight therefore holds the
            // rounded figure that is shown and later sent.
            double weightToDisplay = UDF.getDouble(UDF.getFormattedWeight(fullAmount * group1RatePer, activity));
            double weight = weightToDisplay / rate;

            totalWeight = UDF.getDouble(UDF.getFormattedWeight(weight, activity));

            weight = totalWeight;

            String weightF = UDF.getFormattedWeight(weight, activity);
            // Weights of 1000 or more are shown divided by 1000 with the kilo string; for example,
            // 1250 reads as 1.25.
            if (weight >= 1000) {
                weightF = UDF.getFormattedWeight(weight / 1000, activity);
                tvGramCalculation.setText(activity.getResources().getString(R.string.s_k_s, weightF, group1AmountPrefix));
            } else {
                tvGramCalculation.setText(activity.getResources().getString(R.string.s_g_s, weightF, group1AmountPrefix));
            }
            // The part-payment message is built from the totals just written, with the typed
            // amount as the part paid now.
            manageAdvanceForAmount(copParentAdvValue, paymentRequiredMsg);
        }
    }

    /**
     * Same steps as the gold version, using group2RatePer and the silver prefix.
     */
    private void calculateNSetDataForGramFromRupeeSilver(double rate, String amount, TextView tvGramCalculation, float copParentAdvValue, String paymentRequiredMsg) {
        if (rate > 0) {
            double am = UDF.getDouble(amount);
            totalAmount = am;
            // the entered amount is an advance; gross it up to the full booking amount
            double fullAmount = (copParentAdvValue > 0 && copParentAdvValue < 100) ? (am * 100) / copParentAdvValue : am;

            double weightToDisplay = UDF.getDouble(UDF.getFormattedWeight(fullAmount * group2RatePer, activity));
            double weight = weightToDisplay / rate;

            totalWeight = UDF.getDouble(UDF.getFormattedWeight(weight, activity));

            weight = totalWeight;

            String weightF = UDF.getFormattedWeight(weight, activity);
            if (weight >= 1000) {
                weightF = UDF.getFormattedWeight(weight / 1000, activity);
                tvGramCalculation.setText(activity.getResources().getString(R.string.s_k_s, weightF, group2AmountPrefix));
            } else {
                tvGramCalculation.setText(activity.getResources().getString(R.string.s_g_s, weightF, group2AmountPrefix));
            }
            manageAdvanceForAmount(copParentAdvValue, paymentRequiredMsg);
        }
    }

    /**
     * Converts a typed weight into a price for group 1, and does nothing while the rate is 0.
     * totalWeight is the typed weight. Rate times weight is formatted and passed to applyRatePer
     * with group1RatePer, and the result is stored as totalAmount, the full price. When a
     * percentage is set, only the part paid now is shown: if totalAmount came to 10000 at 25%,
     * 2500 is shown and totalAmount stays 10000.
     */
    private void calculateNSetDataForGramFromGramGold(double rate, String weight, TextView tvRupeesCalculation, float copParentAdvValue, String paymentRequiredMsg) {
        if (rate > 0) {
            double am = rate * UDF.getDouble(weight);
            totalWeight = UDF.getDouble(weight);
            double amount = com.braritro.digitalgold.adapter.ErrorMessages.applyRatePer(UDF.getDouble(UDF.getFormattedAmount(am)), group1RatePer);
            totalAmount = amount;
            amount = (copParentAdvValue > 0) ? (amount * copParentAdvValue) / 100 : amount;

            String amountF = UDF.getFormattedAmount(amount);
            tvRupeesCalculation.setText(activity.getResources().getString(R.string.rs_s_slash, amountF));
            manageAdvanceForGram(copParentAdvValue, paymentRequiredMsg);
        }
    }

    /**
     * Same steps as the gold version, using group2RatePer.
     */
    private void calculateNSetDataForGramFromGramSilver(double rate, String weight, TextView tvRupeesCalculation, float copParentAdvValue, String paymentRequiredMsg) {
        if (rate > 0) {
            double am = rate * UDF.getDouble(weight);
            totalWeight = UDF.getDouble(weight);
            double amount = com.braritro.digitalgold.adapter.ErrorMessages.applyRatePer(UDF.getDouble(UDF.getFormattedAmount(am)), group2RatePer);
            totalAmount = amount;
            amount = (copParentAdvValue > 0) ? (amount * copParentAdvValue) / 100 : amount;
            String amountF = UDF.getFormattedAmount(amount);
            tvRupeesCalculation.setText(activity.getResources().getString(R.string.rs_s_slash, amountF));
            manageAdvanceForGram(copParentAdvValue, paymentRequiredMsg);
        }
    }

    /**
     * Passed to the no-connection dialog. It closes the dialog and resends the validation using
     * the selected fields and totals as they are now.
     */
    void retryValidateBookMyGold(SweetAlertDialog id) {
        id.dismiss();
        validateBookMyGold();
    }

    /**
     * Passed to the no-connection dialog for the data load. It closes the dialog and repeats the
     * whole data request.
     */
    void retryGetBookMyGoldData(SweetAlertDialog id) {
        id.dismiss();
        GetBookMyGoldDataAPI();
    }

    /**
     * Order matters here: binding and activity are set before initWidgets, which reads both and
     * starts the rate request. Each creation replaces the static instance.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookMyGoldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = BookMyGoldActivity.this;
        bookMyGoldActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // Requested inside its own try, so a failure here does not stop the remaining setup.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initToolBar sets the app name as the title, and the next line replaces it. A non-empty
        // screen title from the data response replaces it again later.
        initToolBar();
        setTitle(activity.getResources().getString(R.string.book_my_gold));
        initWidgets();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Always reports the item as handled; the up arrow goes to the base activity's backPressed.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    /**
     * Shows the progress bar and clears everything from a previous load, so a failed response
     * leaves nothing stale to display. It then posts the common parameters. Results go to
     * onBookMyGoldDataResponse or onGetBookMyGoldDataError.
     */
    private void GetBookMyGoldDataAPI() {
        startProgress();
        strMsgFromResponse = null;
        proceedToBuyBtnCaption = null;
        myGoldBalanceDetailsEntity = null;
        getMyGoldDetailsDataEntity = null;
        // Holds an empty, non-null list until the response fills it; mapNDisplayGroupData treats
        // an empty list the same as having no groups.
        alDigiGoldGroups = new ArrayList<>();
        String url = URLs.getBookMyGoldData;
        RequestQueue requestQueue = getVolleyQueue();
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> onBookMyGoldDataResponse(url, response), this::onGetBookMyGoldDataError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Volley calls getBody when it sends the request, so the body is built at that
                // point rather than when the request is queued.
                String requestBody = getParameterToGetBookMyGoldData();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Sends only the shared parameters from UDF.commonParametersForJson; nothing specific to this
     * screen is added.
     */
    @NonNull
    private String getParameterToGetBookMyGoldData() {
        JSONObject jsonRequestParameters = UDF.commonParametersForJson(activity, true, true);
        return jsonRequestParameters.toString();
    }

    /**
     * Parses the reply with Gson. From a 200 response it keeps the screen title, button caption,
     * balances and group list. Other codes go to the base handler or a toast. The finally block
     * always maps whatever was stored and hides the loader. Because the fields were cleared when
     * the request was made, a failed parse leaves mapNDisplayData with nothing to show, and the
     * form stays hidden.
     */
    void onBookMyGoldDataResponse(String url, String jsonResponse) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(jsonResponse));
            // Lenient reading lets Gson accept JSON that strict parsing would reject.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + jsonResponse);
            GetMyGoldDataResponseEntity response = gson.fromJson(reader, GetMyGoldDataResponseEntity.class);
            if (response != null) {
                try {
                    strMsgFromResponse = response.getMessage();
                    if (!TextUtils.isEmpty(response.getCode())) {
                        if (response.getCode().equalsIgnoreCase("200")) {
                            if (response.getData() != null) {
                                getMyGoldDetailsDataEntity = response.getData();
                                if (!TextUtils.isEmpty(getMyGoldDetailsDataEntity.getScreenTitle())) {
                                    setTitle(getMyGoldDetailsDataEntity.getScreenTitle());
                                }
                                proceedToBuyBtnCaption = getMyGoldDetailsDataEntity.getProceedToBuyBtnCaption();
                                myGoldBalanceDetailsEntity = getMyGoldDetailsDataEntity.getMyGoldBalanceDetailsEntity();
                                alDigiGoldGroups = getMyGoldDetailsDataEntity.getAlDigiGoldGroups();
                            }
                        } else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            UDF.showToast(activity, response.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /**
     * Hides the loader first. A lost connection offers a retry of the data request; other errors
     * go to the base handleError.
     */
    void onGetBookMyGoldDataError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, this::retryGetBookMyGoldData);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the data call returned a body. It fills the balance table, hiding it
     * when the balance list is missing or empty and showing "-" for any missing column title. It
     * then reveals the form and button, maps the groups, adds the text listeners and sets the zero
     * captions.
     */
    private void mapNDisplayData() {
        if (getMyGoldDetailsDataEntity != null) {
            if (!TextUtils.isEmpty(proceedToBuyBtnCaption)) {
                btnProceedToBuy.setText(proceedToBuyBtnCaption);
            }
            if (myGoldBalanceDetailsEntity != null) {
                if (myGoldBalanceDetailsEntity.getAlMyGoldBalance() != null && !myGoldBalanceDetailsEntity.getAlMyGoldBalance().isEmpty()) {
                    if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getMyGoldBookingBalanceTitle())) {
                        tvMyGoldBookingBalance.setVisibility(View.VISIBLE);
                        tvMyGoldBookingBalance.setText(myGoldBalanceDetailsEntity.getMyGoldBookingBalanceTitle());
                    } else {
                        tvMyGoldBookingBalance.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getMetalTitle())) {
                        tvMetalTitle.setText(myGoldBalanceDetailsEntity.getMetalTitle());
                    } else {
                        tvMetalTitle.setText("-");
                    }

                    if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getWeightTitle())) {
                        tvWeightTitle.setText(myGoldBalanceDetailsEntity.getWeightTitle());
                    } else {
                        tvWeightTitle.setText("-");
                    }
                    if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getRateTitle())) {
                        tvMetalRateTitle.setText(myGoldBalanceDetailsEntity.getRateTitle());
                    } else {
                        tvMetalRateTitle.setText("-");
                    }
                    if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getAmountTitle())) {
                        tvAmountTitle.setText(myGoldBalanceDetailsEntity.getAmountTitle());
                    } else {
                        tvAmountTitle.setText("-");
                    }
                    // The adapter receives the server's balance list as it is, one row per entry.
                    MyGoldBalanceAdapter myGoldBalanceAdapter = new MyGoldBalanceAdapter(myGoldBalanceDetailsEntity.getAlMyGoldBalance());
                    rvTotalMyGoldBalance.setAdapter(myGoldBalanceAdapter);
                    llCurrentBalance.setVisibility(View.VISIBLE);
                } else {
                    llCurrentBalance.setVisibility(View.GONE);
                }
            } else {
                llCurrentBalance.setVisibility(View.GONE);
            }
            svBuyDigiGold.setVisibility(View.VISIBLE);
            btnProceedToBuy.setVisibility(View.VISIBLE);
            mapNDisplayGroupData();
            setTextChangeListeners();
            // When no total is held yet, as on a fresh load, the result captions start at zero. A
            // positive total keeps the caption computed earlier.
            if (totalAmount <= 0) {
                tvGramCalculationGold.setText(activity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), totalWeight), group1AmountPrefix));
                tvGramCalculationSilver.setText(activity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), totalWeight), group2AmountPrefix));
            }
            if (totalWeight <= 0) {
                tvRupeesCalculationGold.setText(activity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                tvRupeeCalculationSilver.setText(activity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
            }
        }
    }

    /**
     * Binds the first group to the gold controls and the second to the silver controls. From the
     * matching metal rate it takes the rate, unit and rate-per; from the group it takes the part
     * percentage and message, the offered modes, the limits, the captions and the preset weights.
     * It runs after the first data load and after each rate refresh. After a refresh, a held entry
     * is recalculated at the end. With no groups, the metal chooser is hidden.
     */
    private void mapNDisplayGroupData() {
        if (alDigiGoldGroups != null && !alDigiGoldGroups.isEmpty()) {
            // With only one group, the second section is hidden and the gold radio is unchecked,
            // disabled and detached from clicks. That group still feeds the gold section below.
            if (alDigiGoldGroups.size() == 1) {
                llGroup2.setVisibility(View.GONE);
                rb24KtGold.setOnClickListener(null);
                rb24KtGold.setChecked(false);
                rb24KtGold.setEnabled(false);
            } else {
                llGroup2.setVisibility(View.VISIBLE);
            }
            DigiGoldGroupEntity group1 = alDigiGoldGroups.get(0);
            DigiGoldGroupEntity group2 = null;
            if (alDigiGoldGroups.size() > 1) {
                group2 = alDigiGoldGroups.get(1);
            }

            if (group1 != null) {
                group1Id = group1.getBookMyGoldMasterId();
                paymentRequiredPercentageGroup1 = group1.getPaymentRequiredPercentage();
                paymentRequiredMsgGroup1 = group1.getPartPaymentMsg();
                //mapping metal rates
                if (alMetalRates != null && !alMetalRates.isEmpty()) {
                    for (MetalRateEntity metalRateEntity : alMetalRates) {
                        if (metalRateEntity.getBookMyGoldMasterId() == group1.getBookMyGoldMasterId()) {
                            tvGoldBuyingRateTitle.setText(metalRateEntity.getBuyingRateCaption());
                            group1Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                            group1Unit = metalRateEntity.getUnit();
                            group1RatePer = metalRateEntity.getRatePer();
                            // The displayed rate is rounded to a whole number with %.0f, so 5234.6
                            // shows as 5235. Calculations use the unrounded group1Rate.
                            tvGoldRate.setText(activity.getResources().getString(R.string.rs_s_s, String.format(Locale.ENGLISH, "%.0f", group1Rate), metalRateEntity.getRatePrefix()));
                            tvGoldPurity.setText(metalRateEntity.getMetalTypePurity());
                            break;
                        }
                    }
                }
                // initTimer cancels any running timer, so calling it for both groups still leaves
                // a single timer.
                if (countDownTime > 0) {
                    initTimer(countDownTime);
                }
                rb24KtGold.setText(group1.getGroupTitle());
                // onClick reads this tag to pick the entry mode when gold is chosen.
                rb24KtGold.setTag(group1);
                if (currentRadioForMetal == rb24KtGold) {
                    ll24KtGold.setVisibility(View.VISIBLE);
                } else {
                    ll24KtGold.setVisibility(View.GONE);
                }
                // The amount/weight toggle and its divider are shown only when both modes are
                // offered, which is option 3 or 0.
                if (group1.getBuyInOption() == 3 || group1.getBuyInOption() == 0) {
                    rgRupeesGramsGold.setVisibility(View.VISIBLE);
                    viewBuyGold.setVisibility(View.VISIBLE);
                } else {
                    rgRupeesGramsGold.setVisibility(View.GONE);
                    viewBuyGold.setVisibility(View.GONE);
                }
                // While gold is chosen, groups limited to one mode have that mode forced. For
                // options 0 and 3, the current choice is kept.
                if (currentRadioForMetal == rb24KtGold && group1.getBuyInOption() == 2) {
                    currentRadioBuy = rbBuyInGramsGold;
                } else if (currentRadioForMetal == rb24KtGold && group1.getBuyInOption() == 1) {
                    currentRadioBuy = rbBuyInRupeesGold;
                }
                // Applies the current mode so the correct gold layout shows after mapping. When
                // currentRadioBuy is a silver radio, neither branch runs.
                if (currentRadioBuy == rbBuyInRupeesGold) {
                    buyInRupeesGold();
                } else if (currentRadioBuy == rbBuyInGramsGold) {
                    buyInGramsGold();
                }
                BuyInRupeesEntity buyInRupeesEntity = group1.getBuyInRupeesEntity();
                // Amount limits and captions are read only when the amount mode is offered.
                // Otherwise the amount layout is hidden, and group1MinAmount and group1maxAmount
                // keep their earlier values, which are 0 on the first load.
                if (buyInRupeesEntity != null && (group1.getBuyInOption() == ONLY_IN_RUPEES || group1.getBuyInOption() == NOTHING || group1.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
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
                    // A missing prefix becomes an empty string so the formatted captions never
                    // show "null".
                    if (TextUtils.isEmpty(group1AmountPrefix)) {
                        group1AmountPrefix = "";
                    }
                    if (!TextUtils.isEmpty(buyInRupeesEntity.getMinAmtCaption())) {
                        tvMinimumAmountGold.setVisibility(View.VISIBLE);
                        tvMinimumAmountGold.setText(buyInRupeesEntity.getMinAmtCaption());
                    } else {
                        tvMinimumAmountGold.setVisibility(View.GONE);
                    }
                } else {
                    llBuyInRupeesGold.setVisibility(View.GONE);
                }
                //buy in grams gold
                BuyInGramsEntity buyInGramsEntity = group1.getBuyInGramsEntity();
                if (buyInGramsEntity != null && (group1.getBuyInOption() == ONLY_IN_GRAMS || group1.getBuyInOption() == NOTHING || group1.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
                    group1MinWeight = buyInGramsEntity.getMinWeight();
                    group1maxWeight = buyInGramsEntity.getMaxWeight();
                    rbBuyInGramsGold.setText(buyInGramsEntity.getBuyInGramCaption());
                    if (!TextUtils.isEmpty(buyInGramsEntity.getGstCaption())) {
                        tvGstExtraGramGold.setVisibility(View.VISIBLE);
                        tvGstExtraGramGold.setText(buyInGramsEntity.getGstCaption());
                    } else {
                        tvGstExtraGramGold.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(buyInGramsEntity.getBuyingOptionsCaption())) {
                        tvPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                        tvPopularBuyingOptionsGold.setText(buyInGramsEntity.getBuyingOptionsCaption());
                    } else {
                        tvPopularBuyingOptionsGold.setVisibility(View.GONE);
                    }
                    // Each preset weight gets its own inflated radio, tagged with its list index,
                    // which the click handler uses to look up the weight. The old radios are
                    // removed first, so remapping after a rate refresh does not add duplicates.
                    if (buyInGramsEntity.getAlBuyingOptions() != null && !buyInGramsEntity.getAlBuyingOptions().isEmpty()) {
                        ArrayList<BuyingOptionsEntity> alBuyingOptions = buyInGramsEntity.getAlBuyingOptions();
                        rgPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                        rgPopularBuyingOptionsGold.removeAllViews();
                        for (int i = 0; i < alBuyingOptions.size(); i++) {
                            View view = getLayoutInflater().inflate(R.layout.raw_radio_popular_gm, null);
                            RadioButton rb = view.findViewById(R.id.rbGmGold);
                            rb.setText(alBuyingOptions.get(i).getCaption());
                            rb.setTag(i);
                            rb.setOnClickListener(v -> onPopularBuyingOptionGoldClick(alBuyingOptions, v));
                            rgPopularBuyingOptionsGold.addView(view);
                        }
                    } else {
                        tvPopularBuyingOptionsGold.setVisibility(View.GONE);
                        rgPopularBuyingOptionsGold.setVisibility(View.GONE);
                    }
                } else {
                    llBuyInGramsGold.setVisibility(View.GONE);
                }
            }
            // Same binding as group 1, applied to the silver controls. Here the silver entry mode
            // is left to onClick and is not set from the option code.
            if (group2 != null) {
                group2Id = group2.getBookMyGoldMasterId();
                paymentRequiredPercentageGroup2 = group2.getPaymentRequiredPercentage();
                paymentRequiredMsgGroup2 = group2.getPartPaymentMsg();
                //mapping metal rates
                if (alMetalRates != null && !alMetalRates.isEmpty()) {
                    for (MetalRateEntity metalRateEntity : alMetalRates) {
                        if (metalRateEntity.getBookMyGoldMasterId() == group2.getBookMyGoldMasterId()) {
                            tvSilverBuyingRateTitle.setText(metalRateEntity.getBuyingRateCaption());
                            group2Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                            group2Unit = metalRateEntity.getUnit();
                            group2RatePer = metalRateEntity.getRatePer();
                            tvSilverPurity.setText(metalRateEntity.getMetalTypePurity());
                            tvSilverRate.setText(activity.getResources().getString(R.string.rs_s_s, String.format(Locale.ENGLISH, "%.0f", group2Rate), metalRateEntity.getRatePrefix()));
                            break;
                        }
                    }
                }
                // Starting the timer again here replaces the one just started for group 1,
                // restarting the same countdown.
                if (countDownTime > 0) {
                    initTimer(countDownTime);
                }
                rbSilver.setText(group2.getGroupTitle());
                rbSilver.setTag(group2);
                if (currentRadioForMetal == rbSilver) {
                    llSilver.setVisibility(View.VISIBLE);
                } else {
                    llSilver.setVisibility(View.GONE);
                }
                if (group2.getBuyInOption() == 3 || group2.getBuyInOption() == 0) {
                    rgRupeesGramsSilver.setVisibility(View.VISIBLE);
                    viewBuySilver.setVisibility(View.VISIBLE);
                } else {
                    rgRupeesGramsSilver.setVisibility(View.GONE);
                    viewBuySilver.setVisibility(View.GONE);
                }

                BuyInRupeesEntity buyInRupeesEntity = group2.getBuyInRupeesEntity();
                if (buyInRupeesEntity != null && (group2.getBuyInOption() == ONLY_IN_RUPEES || group2.getBuyInOption() == NOTHING || group2.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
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
                BuyInGramsEntity buyInGramsEntity = group2.getBuyInGramsEntity();
                if (buyInGramsEntity != null && (group2.getBuyInOption() == ONLY_IN_GRAMS || group2.getBuyInOption() == NOTHING || group2.getBuyInOption() == BOTH_IN_RUPEES_GRAMS)) {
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
                        rgPopularBuyingOptionsSilver.setVisibility(View.VISIBLE);
                        rgPopularBuyingOptionsSilver.removeAllViews();
                        for (int i = 0; i < alBuyingOptions.size(); i++) {
                            View view = getLayoutInflater().inflate(R.layout.raw_radio_popular_gm, null);
                            RadioButton rb = view.findViewById(R.id.rbGmGold);
                            rb.setText(alBuyingOptions.get(i).getCaption());
                            rb.setTag(i);
                            rb.setOnClickListener(v -> onPopularBuyingOptionSilverClick(alBuyingOptions, v));
                            rgPopularBuyingOptionsSilver.addView(view);
                        }
                    } else {
                        tvPopularBuyingOptionsSilver.setVisibility(View.GONE);
                        rgPopularBuyingOptionsSilver.setVisibility(View.GONE);
                    }
                } else {
                    llBuyInGramsSilver.setVisibility(View.GONE);
                }
            }
            // Runs only when an entry is held, which in practice means after a rate refresh, so
            // the held value is recalculated at the new rates. On the first load both totals are
            // 0.
            if (totalWeight > 0 || totalAmount > 0) {
                recalculateAmountWeight();
            }
        } else {
            rgMetals.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a preset weight. The previously chosen preset is unchecked and the field is set to
     * "0" before the preset's captionValue is written, so of the presets only the clicked radio
     * stays checked. The position comes from the tag set when the radio was inflated.
     */
    void onPopularBuyingOptionGoldClick(ArrayList<BuyingOptionsEntity> alBuyingOptions, View v) {
        int position = (Integer) v.getTag();
        if (rbLastRadioForGold != null) {
            rbLastRadioForGold.setChecked(false);
            etBuyInGramGold.setValue("0");
        }
        rbLastRadioForGold = (RadioButton) v;
        rbLastRadioForGold.setChecked(true);
        etBuyInGramGold.setValue(alBuyingOptions.get(position).getCaptionValue());
    }

    /**
     * Same steps as the gold version, using the silver preset radios and the silver weight field.
     */
    void onPopularBuyingOptionSilverClick(ArrayList<BuyingOptionsEntity> alBuyingOptions, View v) {
        int position = (Integer) v.getTag();
        if (rbLastRadioForSilver != null) {
            rbLastRadioForSilver.setChecked(false);
            etBuyInGramSilver.setValue("0");
        }
        rbLastRadioForSilver = (RadioButton) v;
        rbLastRadioForSilver.setChecked(true);
        etBuyInGramSilver.setValue(alBuyingOptions.get(position).getCaptionValue());
    }

    /**
     * Writes the first non-empty field back with its own value, checking in this order: gold
     * amount, gold weight, silver amount, silver weight. Only that one field is handled. It is
     * called after remapping when a total is positive.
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
        }
    }

    /**
     * A 200 response with data stores the validation result and continues through proceedToBuy. A
     * 200 response without data, or an error code the base handler does not take, shows the server
     * message in a warning dialog. The finally block hides the loader on every path.
     */
    void onValidateBookMyGoldResponse(String url, String jsonResponse) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(jsonResponse));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + jsonResponse);
            BookMyGoldValidateResponseEntity response = gson.fromJson(reader, BookMyGoldValidateResponseEntity.class);
            if (response != null) {
                try {
                    if (!TextUtils.isEmpty(response.getCode())) {
                        if (response.getCode().equalsIgnoreCase("200")) {
                            if (response.getData() != null) {
                                bookMyGoldValidateDataEntity = response.getData();
                                proceedToBuy();
                            } else {
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    UDF.showWarningSweetDialog(response.getMessage(), activity);
                                }
                            }
                        } else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            UDF.showWarningSweetDialog(response.getMessage(), activity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Hides the loader first. A lost connection offers a retry of the validation; other errors go
     * to the base handleError.
     */
    void onValidateBookMyGoldError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, this::retryValidateBookMyGold);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the next screen from getRequiredPersonalDetails: 1 sends the user to personal
     * details first, and any other value goes to the billing summary. It passes the totals, the
     * snapshot fields and the validation data. The amount figures follow the same split as the
     * request body. In weight mode with a part percentage, the amount passed is the share of the
     * full price paid now; in amount mode, the typed amount already is that share.
     */
    private void proceedToBuy() {
        if (bookMyGoldValidateDataEntity != null) {
            Intent intent;
            String transition;
            if (bookMyGoldValidateDataEntity.getRequiredPersonalDetails() == 1) {
                intent = new Intent(activity, PersonalDetailsActivity.class);
                transition = "transitionPersonalDetails";
            } else {
                intent = new Intent(activity, BookMyGoldBillingSummaryActivity.class);
                transition = "transitionBillSummary";
            }
            // Weight mode with a part percentage: totalAmount times selectedPercentage goes to
            // applyRatePer with 100, for example 10000 × 25.
            if (selectedBuyType.equalsIgnoreCase(Tags.Constants.BUY_TYPE_GRAM) && (selectedPercentage > 0 && selectedPercentage < 100)) {
                double totalAmountToPass = (totalAmount * selectedPercentage);
                totalAmountToPass = com.braritro.digitalgold.adapter.ErrorMessages.applyRatePer(totalAmountToPass, 100);
                intent.putExtra("totalAmount", totalAmountToPass);
            } else {
                // In every other case totalAmount is passed through the amount formatter and
                // parsed back before it is sent.
                double tempTotalAmount = UDF.getDouble(UDF.getFormattedAmount(totalAmount));
                intent.putExtra("totalAmount", tempTotalAmount);
            }
            // A percentage of 0, or of 100 or more, means full payment, so nothing is left to pay
            // at the store.
            if (!(selectedPercentage > 0 && selectedPercentage < 100)) {
                intent.putExtra("payAtStoreAmount", 0);
            } else {
                if (selectedBuyType.equalsIgnoreCase(Tags.Constants.BUY_TYPE_GRAM)) {
                    double percentage = 100 - selectedPercentage;
                    // Weight mode: the store pays the remaining percentage of the full price, for
                    // example 10000 × 75 passed to applyRatePer with 100.
                    double payAtStoreAmount = (totalAmount * percentage);
                    payAtStoreAmount = com.braritro.digitalgold.adapter.ErrorMessages.applyRatePer(payAtStoreAmount, 100);
                    intent.putExtra("payAtStoreAmount", payAtStoreAmount);
                } else {
                    // Amount mode: totalAmount is the part paid now, so the store share is the
                    // grossed-up total minus that part. For 500 at 25%: 500 × 100 / 25 − 500 =
                    // 1500.
                    double payAtStoreAmount = totalAmount * (float) 100 / selectedPercentage - totalAmount;
                    payAtStoreAmount = UDF.getDouble(UDF.getFormattedAmount(payAtStoreAmount));
                    intent.putExtra("payAtStoreAmount", payAtStoreAmount);
                }
            }
            intent.putExtra("totalWeight", totalWeight);
            // The metal is passed as the radio's displayed text, which is the group title set in
            // mapNDisplayGroupData.
            intent.putExtra("selectedMetal", currentRadioForMetal.getText().toString());
            intent.putExtra("selectedGroupId", selectedGroupId);
            intent.putExtra("remainingMinutes", remainingMinutes);
            intent.putExtra("selectedBuyType", selectedBuyType);
            intent.putExtra("selectedMetalRate", selectedMetalRate);
            intent.putExtra("selectedUnit", selectedUnit);
            intent.putExtra("selectedRatePer", selectedRatePer);
            intent.putExtra("bookMyGoldValidateDataEntity", bookMyGoldValidateDataEntity);
            UDF.moveToOtherActivity(activity, intent, btnProceedToBuy, transition);
        }
    }

    /**
     * Snapshots the active group's id, rate, unit, rate-per and percentage, together with the buy
     * type taken from the mode radio, and then starts validation. For each metal, any mode other
     * than its weight radio counts as the amount type.
     */
    private void getSelectedData() {
        if (currentRadioForMetal == rbSilver) {
            selectedGroupId = group2Id;
            selectedMetalRate = group2Rate;
            selectedUnit = group2Unit;
            selectedRatePer = group2RatePer;
            selectedPercentage = paymentRequiredPercentageGroup2;
            if (currentRadioBuy == rbBuyInGramsSilver) {
                selectedBuyType = Tags.Constants.BUY_TYPE_GRAM;
            } else {
                selectedBuyType = Tags.Constants.BUY_TYPE_RUPEES;
            }

        } else {
            selectedGroupId = group1Id;
            selectedMetalRate = group1Rate;
            selectedUnit = group1Unit;
            selectedRatePer = group1RatePer;
            selectedPercentage = paymentRequiredPercentageGroup1;
            if (currentRadioBuy == rbBuyInGramsGold) {
                selectedBuyType = Tags.Constants.BUY_TYPE_GRAM;
            } else {
                selectedBuyType = Tags.Constants.BUY_TYPE_RUPEES;
            }
        }
        validateBookMyGold();
    }

    /**
     * Builds the validation body from the snapshot and the totals. weight is formatted to the
     * preference decimal places. amount is what is paid now and pay_at_store_amount is the rest.
     * In weight mode with totalAmount 10000 at 25%, that gives amount 2500 and pay_at_store_amount
     * 7500. In amount mode with 500 typed at 25%, it gives amount 500 and pay_at_store_amount
     * 1500.
     */
    @NonNull
    private String getParameterToValidateDigiGoldData() {
        JSONObject jsonRequestParameters = UDF.commonParametersForJson(activity, true, true);
        try {
            jsonRequestParameters.put("book_my_gold_master_id", selectedGroupId);
            jsonRequestParameters.put("buy_type", selectedBuyType);
            jsonRequestParameters.put("weight", UDF.getDouble(String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), totalWeight)));
            // Starts as totalAmount, which is already the part paid now in amount mode and the
            // full price in weight mode.
            double payableAmount = totalAmount;
            if (selectedBuyType.equalsIgnoreCase(Tags.Constants.BUY_TYPE_GRAM) && (selectedPercentage > 0 && selectedPercentage < 100)) {
                double totalAmountToPass = (totalAmount * selectedPercentage);
                payableAmount = UDF.getDouble(UDF.getFormattedAmount(totalAmountToPass / 100));
            } else {
                payableAmount = UDF.getDouble(UDF.getFormattedAmount(payableAmount));
            }
            jsonRequestParameters.put("amount", payableAmount);
            // Full payment, meaning a percentage of 0 or at least 100, sends 0 for the store
            // share.
            if (!(selectedPercentage > 0 && selectedPercentage < 100)) {
                jsonRequestParameters.put("pay_at_store_amount", 0);
            } else {
                if (selectedBuyType.equalsIgnoreCase(Tags.Constants.BUY_TYPE_GRAM)) {
                    double percentage = 100 - selectedPercentage;
                    double payAtStoreAmount = (totalAmount * percentage);
                    payAtStoreAmount = UDF.getDouble(UDF.getFormattedAmount(payAtStoreAmount / 100));
                    jsonRequestParameters.put("pay_at_store_amount", payAtStoreAmount);
                } else {
                    double payAtStoreAmount = totalAmount * (float) 100 / selectedPercentage - totalAmount;
                    payAtStoreAmount = UDF.getDouble(UDF.getFormattedAmount(payAtStoreAmount));
                    jsonRequestParameters.put("pay_at_store_amount", payAtStoreAmount);
                }
            }
            jsonRequestParameters.put("metal_rate", selectedMetalRate);
            jsonRequestParameters.put("unit", selectedUnit);
            jsonRequestParameters.put("rate_per", selectedRatePer);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonRequestParameters.toString();
    }

    /**
     * Counts down countDownTime minutes, ticking every second, and shows the time left on both
     * timers. Any earlier timer is cancelled first. When it finishes, rates are fetched again. The
     * rate callback restarts the timer through mapNDisplayGroupData if the new countdown is
     * positive and the groups are loaded.
     */
    @SuppressLint("DefaultLocale")
    private void initTimer(int countDownTime) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The L suffix keeps minutes × 60000 in long arithmetic.
        timer = new CountDownTimer(countDownTime * 60000L, 1000) {
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                try {
                    remainingMinutes = millisUntilFinished;
                    long secondsToDisplay = (millisUntilFinished / 1000);
                    String display;
                    if (secondsToDisplay >= 60) {
                        int minute = (int) (secondsToDisplay / 60);
                        // Minutes and zero-padded seconds joined by a dot: 125 seconds left reads
                        // "2.05 min", and 45 seconds reads "0.45 min".
                        display = minute + "." + String.format(Locale.ENGLISH, "%02d", secondsToDisplay - (minute * (long) 60)) + " min";
                    } else {
                        display = "0." + String.format(Locale.ENGLISH, "%02d", secondsToDisplay) + " min";
                    }
                    tvGoldBuyingTimer.setText(display);
                    tvSilverBuyingTimer.setText(display);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Clears the field before fetching. If the screen is paused, the fetch waits for
            // onResume.
            public void onFinish() {
                timer.cancel();
                timer = null;
                getMetalRate();
            }
        }.start();
    }

    /**
     * Cancels the timer and stops the request queue. The static instance is cleared only if it
     * still points to this activity, so a newer instance from a later onCreate keeps its
     * reference.
     */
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
        if (bookMyGoldActivity == this) {
            bookMyGoldActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Marks the screen as paused so rate fetches are deferred; the timer itself keeps running.
     */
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
     * Clears the pause flag and performs a rate fetch that was deferred while paused, for example
     * when the timer ended in the background.
     */
    @Override
    public final void onResume() {
        try {
            super.onResume();
            isPaused = false;
            if (requiredMetalRateRefresh) {
                getMetalRate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the inline progress bar used while the screen data loads.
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
     * Also hides this screen's progress bar, so every dismiss call in this class clears the bar
     * and the base loading dialog together.
     */
    @Override
    public final void dismissLoadingDialog() {
        try {
            if (pbLoadBuyDigiGoldData != null) {
                pbLoadBuyDigiGoldData.setVisibility(View.GONE);
            }
            super.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the previous validation result, shows the loading dialog and posts the body built by
     * getParameterToValidateDigiGoldData. The body is built when Volley sends the request, so it
     * uses the snapshot fields and totals from that moment.
     */
    private void validateBookMyGold() {
        bookMyGoldValidateDataEntity = null;
        showLoadingDialogOnUi();
        String url = URLs.validateBookMyGoldDetails;
        RequestQueue requestQueue = getVolleyQueue();
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> onValidateBookMyGoldResponse(url, response), this::onValidateBookMyGoldError) {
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
        requestQueue.add(stringRequest);
    }

    /**
     * Fills the part-payment message for weight mode, where totalAmount is the full price. The
     * store share is total × (100 − p) / 100 and the part paid now is total × p / 100. With 10000
     * at 25%, that is 7500 at the store, 2500 now and 10000 in total. It is shown only when a
     * message exists, the total is positive and p is strictly between 0 and 100; otherwise it is
     * hidden.
     */
    private void manageAdvanceForGram(float copParentAdvValue, String paymentRequiredMsg) {
        if (!TextUtils.isEmpty(paymentRequiredMsg) && totalAmount > 0 && (copParentAdvValue > 0 && copParentAdvValue < 100)) {
            tvRemainingAmount.setVisibility(View.VISIBLE);
            String payAtBranch = String.valueOf((totalAmount * (100 - copParentAdvValue)) / 100);
            String payableAmount = String.valueOf((totalAmount * copParentAdvValue) / 100);
            String totalAmt = String.valueOf(totalAmount);
            String totalWeightF = UDF.getFormattedWeight(totalWeight, activity);
            payableAmount = UDF.getFormattedAmount(Double.parseDouble(payableAmount));
            payAtBranch = UDF.getFormattedAmount(Double.parseDouble(payAtBranch));
            totalAmt = UDF.getFormattedAmount(Double.parseDouble(totalAmt));
            // String.replace changes every occurrence of a placeholder, so a message may use each
            // placeholder more than once.
            paymentRequiredMsg = paymentRequiredMsg.replace(PAY_AT_STORE_AMT, payAtBranch);
            paymentRequiredMsg = paymentRequiredMsg.replace(PAYABLE_AMT, payableAmount);
            paymentRequiredMsg = paymentRequiredMsg.replace(TOTAL_AMT, totalAmt);
            paymentRequiredMsg = paymentRequiredMsg.replace(TOTAL_BOOKING_WEIGHT, totalWeightF);
            tvRemainingAmount.setText(paymentRequiredMsg);
        } else {
            tvRemainingAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Amount-mode version, where totalAmount is the part paid now. The store share is total × 100
     * / p − total, and the full amount is the sum of the two parts. With 500 at 25%, that is 1500
     * at the store and 2000 in total. Unlike the weight version, it also needs a positive
     * totalWeight before the message is shown.
     */
    private void manageAdvanceForAmount(float copParentAdvValue, String paymentRequiredMsg) {
        if (!TextUtils.isEmpty(paymentRequiredMsg) && totalAmount > 0 && (copParentAdvValue > 0 && copParentAdvValue < 100) && totalWeight > 0) {
            tvRemainingAmount.setVisibility(View.VISIBLE);
            String payAtBranch = String.valueOf(((totalAmount * 100) / copParentAdvValue) - totalAmount);
            String payableAmount = String.valueOf(totalAmount);
            String totalAmt = String.valueOf(Double.parseDouble(payableAmount) + Double.parseDouble(payAtBranch));
            String totalWeightF = UDF.getFormattedWeight(totalWeight, activity);
            payableAmount = UDF.getFormattedAmount(Double.parseDouble(payableAmount));
            payAtBranch = UDF.getFormattedAmount(Double.parseDouble(payAtBranch));
            totalAmt = UDF.getFormattedAmount(Double.parseDouble(totalAmt));
            paymentRequiredMsg = paymentRequiredMsg.replace(PAY_AT_STORE_AMT, payAtBranch);
            paymentRequiredMsg = paymentRequiredMsg.replace(PAYABLE_AMT, payableAmount);
            paymentRequiredMsg = paymentRequiredMsg.replace(TOTAL_AMT, totalAmt);
            paymentRequiredMsg = paymentRequiredMsg.replace(TOTAL_BOOKING_WEIGHT, totalWeightF);
            tvRemainingAmount.setText(paymentRequiredMsg);
        } else {
            tvRemainingAmount.setVisibility(View.GONE);
        }
    }
}
