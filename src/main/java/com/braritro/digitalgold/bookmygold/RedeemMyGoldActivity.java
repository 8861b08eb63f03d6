/*
 * Lets the user choose an amount or weight of one of up to two metal groups, get a code from the
 * server for it, and then confirm that code through a status check. onCreate wires the views and
 * requests the screen data. The response fills the groups by position: the first goes into the
 * gold views and the second into the silver views. It also attaches watchers that keep totalAmount
 * and totalWeight in step with the field being typed in. The proceed button checks limits, terms
 * and profile before requesting a code, shown in an inline panel whose OK sends it back; success
 * reveals a result panel with an optional invoice download.
 */
package com.braritro.digitalgold.bookmygold;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.braritro.digitalgold.ProfileActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.MyGoldBalanceAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityRedeemMyGoldBinding;
import com.braritro.digitalgold.databinding.LayoutBuyGoldBinding;
import com.braritro.digitalgold.databinding.LayoutBuyInGramsGoldBinding;
import com.braritro.digitalgold.databinding.LayoutBuyInGramsSilverBinding;
import com.braritro.digitalgold.databinding.LayoutBuyInRupeesGoldBinding;
import com.braritro.digitalgold.databinding.LayoutBuyInRupeesSilverBinding;
import com.braritro.digitalgold.databinding.LayoutBuySilverBinding;
import com.braritro.digitalgold.databinding.LayoutMyGoldBalanceBinding;
import com.braritro.digitalgold.databinding.LayoutPopupPaymentSuccessBinding;
import com.braritro.digitalgold.databinding.LayoutPopupRedeemCodeBinding;
import com.braritro.digitalgold.digigold.SellGoldActivity;
import com.braritro.digitalgold.entities.BuyInGramsEntity;
import com.braritro.digitalgold.entities.BuyInRupeesEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.entities.MyGoldBalanceDetailsEntity;
import com.braritro.digitalgold.entities.RedeemMyGoldDataEntity;
import com.braritro.digitalgold.entities.RedeemMyGoldGroupEntity;
import com.braritro.digitalgold.entities.RedeemMyGoldResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.HeaderStringRequest;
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
 * Handles clicks for every tappable view itself. It also receives the invoice lookup result in
 * onInvoiceDownload and the downloaded file in OnFileDownloaded, so the whole invoice chain
 * reports back to this activity.
 */
public class RedeemMyGoldActivity extends CommonBaseActivity implements View.OnClickListener,
        GetDownloadInvoice.GetDownloadedInvoice, DownloadFile.OnFileDownload {

    /**
     * Last created instance, returned by getInstance; onCreate sets it and onDestroy clears it.
     */
    private static RedeemMyGoldActivity redeemMyGoldActivity;
    /**
     * One Volley queue shared by every request from every instance. getRequestQueue builds it on
     * the application context, so the queue holds no reference to an activity.
     */
    private static RequestQueue sharedRequestQueue;
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED; results are delivered to handleProfileResult.
     */
    private final ActivityResultLauncher<Intent> profileCompletionActivityResultLauncher = registerForActivityResult
            (new ActivityResultContracts.StartActivityForResult(),
                    this::handleProfileResult);
    private ActivityRedeemMyGoldBinding binding;
    private Activity activity;
    private RadioButton rb24KtGold, rbSilver;
    /**
     * Payload of the last successful data response. callGetRedeemDataAPI resets it to null before
     * each request, and mapNDisplayData shows the form only when it is non-null.
     */
    private RedeemMyGoldDataEntity redeemMyGoldDataEntity;
    private LinearLayout ll24KtGold, llSilver;
    private LinearLayout llGroup1, llGroup2;
    private Button btnProceedToBuy;
    private ScrollView svBuyDigiGold;
    private TextView tvGoldRate, tvGoldPurity, tvSilverPurity, tvSilverRate, tvGramCalculationGold, tvRupeeCalculationSilver
            , tvRupeesCalculationGold, tvGramCalculationSilver, tvGstExtraGold, tvGstExtraRupeeSilver, tvGoldBuyingRateTitle, tvSilverBuyingRateTitle
            , tvGstExtraGramGold, tvGstExtraGramSilver, tvMinimumAmountSilver, tvMinimumAmountGold, tvRedeemCode, tvPopularBuyingOptionsGold, tvPopularBuyingOptionsSilver, tvRemainingAmount,
            tvSuccessStatusText, tvDownloadInvoice;
    private TextView tvRedeemTitle, tvRedeemCodeTitle, tvRedeemCodeMsg, tvRedeemSuccessMsg;
    private Button btnRedeemOk;
    private TextView btnRedeemSuccessOk;
    private RadioGroup rgPopularBuyingOptionsSilver, rgPopularBuyingOptionsGold;
    private RecyclerView rvTotalMyGoldBalance;
    private ProgressBar pbLoadRedeemGold;
    /**
     * group1 values belong to the first server group (gold views) and group2 values to the second
     * (silver views). strMsgFromResponse keeps the latest server message, which mapNDisplayData
     * uses as the no-data text.
     */
    private String group1Unit, group2Unit, strMsgFromResponse, selectedUnit, paymentRequiredMsgGroup1, paymentRequiredMsgGroup2;
    /**
     * selectedBuyType is set by getSelectedData. strInvoiceUrl holds the download path from the
     * last invoice lookup and is cleared at the start of each lookup.
     */
    private String group1AmountPrefix, group2AmountPrefix, selectedBuyType, strInvoiceUrl;
    /**
     * selectedGroupId is copied from group1Id or group2Id by getSelectedData. transactionId and
     * transactionType come from the status success response; both must be above zero for the
     * invoice download to run.
     */
    private long group1Id, group2Id, selectedGroupId, transactionId;
    private int transactionType;
    /**
     * The RatePer values divide the computed price, so a rate quoted for ratePer units is turned
     * into a per-unit price. The percentages set the pay-at-store share, and selectedPercentage is
     * the copy the request uses.
     */
    private float group1RatePer, group2RatePer, selectedRatePer, paymentRequiredPercentageGroup1,
            paymentRequiredPercentageGroup2, selectedPercentage;
    /**
     * totalAmount and totalWeight are shared by all four input fields, and whichever watcher fired
     * last owns them. The code request sends these totals, not the field text. The min and max
     * limits come from each group's rupee and gram entities.
     */
    private double group1Rate, group2Rate, selectedMetalRate, group1MinAmount, group2MinAmount,
            group1maxAmount, group2maxAmount, totalAmount, totalWeight,
            group1MinWeight, group1maxWeight, group2MinWeight, group2maxWeight;
    private TextView tvNoData, tvMyGoldBookingBalance, tvMetalTitle, tvWeightTitle, tvMetalRateTitle, tvAmountTitle;
    private LinearLayout llCurrentBalance;
    private RadioGroup rgMetals;
    private RadioButton rbBuyInRupeesGold, rbBuyInGramsGold, rbBuyInRupeesSilver, rbBuyInGramsSilver;
    private RadioButton currentRadioForMetal, currentRadioBuy;   //currentRadioForMetal is used to check current selected metal type between Gold or Silver and currentRadioBuy is used to check current selected buying option type between Rupees or Gram
    private LinearLayout llBuyInRupeesGold, llBuyInGramsGold, llBuyInRupeesSilver, llBuyInGramsSilver, llRedeemDigiGoldCode, llRedeemGoldSilverSuccess;
    private ET etBuyInRupeesGold, etBuyInGramGold, etBuyInRupeesSilver, etBuyInGramSilver;
    /**
     * Only enforced by getSelectedData, and only while the box is visible.
     */
    private CheckBox cbTNC;

    /**
     * Shows the gold gram panel and hides the rupee panel. The rupee option is unchecked here by
     * hand so that only one of the two options appears selected.
     */
    private void buyInGramsGold() {
        this.rbBuyInRupeesGold.setChecked(false);
        llBuyInGramsGold.setVisibility(View.VISIBLE);
        llBuyInRupeesGold.setVisibility(View.GONE);
    }

    /**
     * Silver counterpart of buyInGramsGold, using the silver panels and options.
     */
    private void buyInGramsSilver() {
        this.rbBuyInRupeesSilver.setChecked(false);
        llBuyInGramsSilver.setVisibility(View.VISIBLE);
        llBuyInRupeesSilver.setVisibility(View.GONE);
    }

    /**
     * Shows the gold rupee panel and unchecks the gram option by hand, the mirror of
     * buyInGramsGold.
     */
    private void buyInRupeesGold() {
        this.rbBuyInGramsGold.setChecked(false);
        llBuyInRupeesGold.setVisibility(View.VISIBLE);
        llBuyInGramsGold.setVisibility(View.GONE);
    }

    /**
     * Silver counterpart of buyInRupeesGold.
     */
    private void buyInRupeesSilver() {
        this.rbBuyInGramsSilver.setChecked(false);
        llBuyInRupeesSilver.setVisibility(View.VISIBLE);
        llBuyInGramsSilver.setVisibility(View.GONE);
    }

    /**
     * Turns a typed gold weight into a price and shows it in target. Example with rate 6000,
     * group1RatePer 1 and a gram unit: input "2" sets totalWeight to 2 and totalAmount to 12000.
     * When rate is zero or below, nothing runs and both totals keep their previous values.
     */
    private void calculateNSetDataForGramFromGramGold(double rate, String s, TextView target, float paymentRequiredPercentage, String paymentRequiredMsg) {
        if (rate > 0) {
            totalWeight = UDF.getDouble(s);
            double amount = totalWeight * rate;
            // Rate applies per group1RatePer units (grams, or kilograms when the unit is kg)
            totalAmount = UDF.getDouble(UDF.getFormattedAmount(amount)) / group1RatePer;
            // For a kg unit the rate covers group1RatePer kilograms while the input is in grams,
            // hence the extra 1000. Example: rate 90000, ratePer 1, input 500 gives 45000000 /
            // 1000 = 45000. The kg result overwrites the one computed just above.
            if (!TextUtils.isEmpty(group1Unit) && group1Unit.equalsIgnoreCase("kg")) {
                totalAmount = UDF.getDouble(UDF.getFormattedAmount(amount)) / (group1RatePer * 1000);
            }
            String temp = UDF.getFormattedAmount(totalAmount);
            target.setText(activity.getResources().getString(R.string.rs_s_slash, temp));
            // Must run after the totals are set, because it reads them to build the pay-at-store
            // line.
            manageAdvanceAmount(paymentRequiredPercentage, paymentRequiredMsg);
        }
    }

    /**
     * Silver version of calculateNSetDataForGramFromGramGold, using the group2 unit and ratePer.
     * Example with rate 80, ratePer 1 and a gram unit: input "10" gives totalAmount 800.
     */
    private void calculateNSetDataForGramFromGramSilver(double rate, String s, TextView target, float paymentRequiredPercentage, String paymentRequiredMsg) {
        if (rate > 0) {
            totalWeight = UDF.getDouble(s);
            double amount = totalWeight * rate;
            // Rate applies per group2RatePer units (grams, or kilograms when the unit is kg)
            totalAmount = UDF.getDouble(UDF.getFormattedAmount(amount)) / group2RatePer;
            // Same kg handling as the gold version: the weight in grams times the per-kilogram
            // rate, divided by ratePer × 1000.
            if (!TextUtils.isEmpty(group2Unit) && group2Unit.equalsIgnoreCase("kg")) {
                totalAmount = UDF.getDouble(UDF.getFormattedAmount(amount)) / (group2RatePer * 1000);
            }
            String temp = UDF.getFormattedAmount(totalAmount);
            target.setText(activity.getResources().getString(R.string.rs_s_slash, temp));
            manageAdvanceAmount(paymentRequiredPercentage, paymentRequiredMsg);
        }
    }

    /**
     * Turns a typed gold amount into a weight as amount × ratePer ÷ rate. Each stage goes through
     * UDF.getFormattedWeight and is parsed back, so the stored weight carries the formatted
     * precision. Example: 12000 at rate 6000, ratePer 1 and a gram unit gives totalWeight 2.
     */
    private void calculateNSetDataForGramFromRupeeGold(double rate, String s, TextView tvResult, float paymentRequiredPercentage, String paymentRequiredMsg) {
        if (rate > 0) {
            totalAmount = UDF.getDouble(s);
            totalWeight = UDF.getDouble(
                    UDF.getFormattedWeight(
                            UDF.getDouble(UDF.getFormattedWeight
                                    (totalAmount * group1RatePer, activity)) / rate, activity));
            // For a kg unit, multiplying by ratePer × 1000 gives grams. Example: 45000 at a rate
            // of 90000 per 1 kg gives 500, the inverse of the gram-to-amount case.
            if (!TextUtils.isEmpty(group1Unit) && group1Unit.equalsIgnoreCase("kg")) {
                totalWeight = UDF.getDouble(
                        UDF.getFormattedWeight(
                                UDF.getDouble(UDF.getFormattedWeight
                                        (totalAmount * (group1RatePer * 1000), activity)) / rate, activity));
            }
            String tempWeight = UDF.getFormattedWeight(totalWeight, activity);
            String weightAmount;
            // Weights from 1000 up are shown divided by 1000 with the s_k_s text, smaller ones
            // with s_g_s. Example: 2500 is shown as 2500 / 1000 in the first form.
            // group1AmountPrefix is passed as the second argument in both cases.
            if (totalWeight >= 1000) {
                weightAmount = UDF.getFormattedWeight(totalWeight / 1000, activity);
                tvResult.setText(activity.getResources().getString(R.string.s_k_s, weightAmount, group1AmountPrefix));
            } else
                tvResult.setText(activity.getResources().getString(R.string.s_g_s, tempWeight, group1AmountPrefix));
            manageAdvanceAmount(paymentRequiredPercentage, paymentRequiredMsg);
        }
    }

    /**
     * Silver version of calculateNSetDataForGramFromRupeeGold, using group2RatePer, group2Unit and
     * group2AmountPrefix. Example: 800 at rate 80 and ratePer 1 gives totalWeight 10.
     */
    private void calculateNSetDataForGramFromRupeeSilver(double rate, String s, TextView tvResult, float paymentRequiredPercentage, String paymentRequiredMsg) {
        if (rate > 0) {
            totalAmount = UDF.getDouble(s);
            totalWeight = UDF.getDouble(
                    UDF.getFormattedWeight(
                            UDF.getDouble(UDF.getFormattedWeight
                                    (totalAmount * group2RatePer, activity)) / rate, activity));
            if (!TextUtils.isEmpty(group2Unit) && group2Unit.equalsIgnoreCase("kg")) {
                totalWeight = UDF.getDouble(
                        UDF.getFormattedWeight(
                                UDF.getDouble(UDF.getFormattedWeight
                                        (totalAmount * (group2RatePer * 1000), activity)) / rate, activity));
            }
            String tempWeight = UDF.getFormattedWeight(totalWeight, activity);
            String weightAmount;
            if (totalWeight >= 1000) {
                weightAmount = UDF.getFormattedWeight(totalWeight / 1000, activity);
                tvResult.setText(activity.getResources().getString(R.string.s_k_s, weightAmount, group2AmountPrefix));
            } else
                tvResult.setText(activity.getResources().getString(R.string.s_g_s, tempWeight, group2AmountPrefix));
            manageAdvanceAmount(paymentRequiredPercentage, paymentRequiredMsg);
        }
    }

    /**
     * Loads the screen data. The stored payload and message are cleared first, so a non-200 reply
     * or a parse failure leaves mapNDisplayData on its no-data branch. The reply goes to
     * handleRedeemDataResponse; a network failure goes to handleRedeemDataError.
     */
    private void callGetRedeemDataAPI() {
        startProgress();
        strMsgFromResponse = null;
        redeemMyGoldDataEntity = null;
        String serviceURL = URLs.getRedeemMyGoldData;
        RequestQueue requestQueue = getRequestQueue(activity);
        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, serviceURL,
                response -> handleRedeemDataResponse(serviceURL, response),
                this::handleRedeemDataError) {
            // Volley calls getBody when it sends the request, so the body reflects screen state at
            // send time, not at construction.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToGetRedeemData();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    // String.getBytes uses the platform default charset, which is UTF-8 on
                    // Android.
                    return requestBody.getBytes();
                }
                // Falls back to the parent body only when the built string is empty.
                return super.getBody();
            }

        };
        requestQueue.add(headerStringRequest);
    }

    /**
     * Fills the result panel from a successful status reply. Invoice state is reset first, so a
     * null entity leaves transactionType and transactionId at 0 and the invoice link has no
     * effect. With a null entity no panel changes.
     */
    private void displaySuccessPopup(SellDigiGoldDataEntity responseDataEntity) {
        strInvoiceUrl = null;
        transactionType = 0;
        transactionId = 0;
        if (responseDataEntity != null) {
            transactionType = responseDataEntity.getTransactionType();
            transactionId = responseDataEntity.getTransactionId();
            if (!TextUtils.isEmpty(responseDataEntity.getBtnOkCaption()))
                btnRedeemSuccessOk.setText(responseDataEntity.getBtnOkCaption());
            if (!TextUtils.isEmpty(responseDataEntity.getPopupTitle()))
                tvSuccessStatusText.setText(responseDataEntity.getPopupTitle());
            if (!TextUtils.isEmpty(responseDataEntity.getPopupMessage()))
                tvRedeemSuccessMsg.setText(responseDataEntity.getPopupMessage());
            // The link needs a non-empty title and both ids above zero, the same id check onClick
            // makes before starting a download.
            if (!TextUtils.isEmpty(responseDataEntity.getDownloadInvoiceTitle()) && transactionType > 0 &&
                    transactionId > 0) {
                tvDownloadInvoice.setText(responseDataEntity.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            } else {
                tvDownloadInvoice.setVisibility(View.GONE);
            }
            // Finishes a SellGoldActivity instance that is still alive and calls
            // UDF.finishDigiGoldActivity, and only then swaps the panels.
            if (SellGoldActivity.getInstance() != null && !SellGoldActivity.getInstance().isFinishing()) {
                SellGoldActivity.getInstance().finish();
            }
            UDF.finishDigiGoldActivity();
            // proceedForMyGoldRedemption acts only while the code panel is visible. Hiding it here
            // means its OK button cannot send a second status request.
            llRedeemDigiGoldCode.setVisibility(View.GONE);
            llRedeemGoldSilverSuccess.setVisibility(View.VISIBLE);
        }
    }

    public static RedeemMyGoldActivity getInstance() {
        return redeemMyGoldActivity;
    }

    @Override
    public void onDestroy() {
        // Compared with this so that destroying an older instance after a newer onCreate does not
        // clear the newer one's registration.
        if (redeemMyGoldActivity == this) {
            redeemMyGoldActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Synchronized lazy creation: the first caller builds the queue and every later call, from any
     * instance, reuses it.
     */
    private static synchronized RequestQueue getRequestQueue(Activity context) {
        if (sharedRequestQueue == null)
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return sharedRequestQueue;
    }

    /**
     * Sends the code currently shown in tvRedeemCode for a status check. It is reached through
     * proceedForMyGoldRedemption or the no-connection retry. It uses the loading dialog rather
     * than the inline bar.
     */
    private void getMyGoldRedeemStatus() {
        showLoadingDialogOnUi();
        strMsgFromResponse = null;
        String serviceURL = URLs.getMyGoldRedeemStatus;
        RequestQueue requestQueue = getRequestQueue(activity);
        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, serviceURL,
                response -> handleRedeemStatusResponse(serviceURL, response),
                this::handleRedeemStatusError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToGetRedeemStatus();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }

        };
        requestQueue.add(headerStringRequest);
    }

    @NonNull
    private String getParameterToGetRedeemData() {
        // Sends only the common parameters from UDF.commonParametersForJson; no screen state is
        // added.
        JSONObject dataObj = UDF.commonParametersForJson(activity, true, true);
        return dataObj.toString();
    }

    @NonNull
    private String getParameterToGetRedeemStatus() {
        JSONObject dataObj = UDF.commonParametersForJson(activity, true, true);
        try {
            // Reads the code from the view rather than from a field, so a request made before
            // showCodeDialog has filled tvRedeemCode sends whatever text that view holds.
            dataObj.put("code_to_display_at_store", tvRedeemCode.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObj.toString();
    }

    @NonNull
    private String getParameterToValidateAndGetCode() {
        JSONObject dataObj = UDF.commonParametersForJson(activity, true, true);
        try {
            // Every value comes from the selected fields set by getSelectedData and from the
            // shared totals, so getSelectedData must run before this body is built.
            dataObj.put("book_my_gold_master_id", selectedGroupId);
            dataObj.put("buy_type", selectedBuyType);
            // The weight is formatted with the app's weight pattern in Locale.ENGLISH, which keeps
            // a dot as the decimal separator, and is then parsed back to a number for the JSON.
            dataObj.put("weight", UDF.getDouble(String.format(Locale.ENGLISH,
                    UDF.getWeightDecimalPointsFormat(activity), totalWeight)));
            dataObj.put("amount", UDF.getDouble(UDF.getFormattedAmount(totalAmount)));
            // Pay-at-store share is totalAmount × selectedPercentage ÷ 100. Example: 45000 at 10
            // gives 4500. A percentage of zero or below sends 0.
            if (selectedPercentage > 0) {
                dataObj.put("pay_at_store_amount",
                        UDF.getDouble(UDF.getFormattedAmount(totalAmount * selectedPercentage / 100)));
            } else {
                dataObj.put("pay_at_store_amount", 0);
            }
            // metal_rate, unit and rate_per repeat the group values that the totals were computed
            // from.
            dataObj.put("metal_rate", selectedMetalRate);
            dataObj.put("unit", selectedUnit);
            dataObj.put("rate_per", selectedRatePer);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObj.toString();
    }

    /**
     * Last checks before asking for a code: the terms box while visible, then profile completion.
     * When both pass, it copies the active group's id, rate, unit, ratePer and percentage into the
     * selected fields. It then takes the buy type from currentRadioBuy and requests the code. An
     * incomplete profile instead shows a dialog that can open the profile screen.
     */
    private void getSelectedData() {

        if (cbTNC.getVisibility() == View.VISIBLE && !cbTNC.isChecked()) {
            UDF.showToast(activity, activity.getResources().getString(R.string.msg_t_n_c_agree_to_redeem_gold));
            return;
        }
        if (UDF.isProfileCompleted(activity)) {
            // The group choice here follows currentRadioForMetal, while onClick's limit checks
            // read rbSilver.isChecked().
            if (currentRadioForMetal == rbSilver) {
                selectedGroupId = group2Id;
                selectedMetalRate = group2Rate;
                selectedUnit = group2Unit;
                selectedRatePer = group2RatePer;
                selectedPercentage = paymentRequiredPercentageGroup2;
                // Any option other than the silver gram option counts as rupees; the gold branch
                // below uses the same rule.
                if (currentRadioBuy == rbBuyInGramsSilver)
                    selectedBuyType = Tags.Constants.BUY_TYPE_GRAM;
                else
                    selectedBuyType = Tags.Constants.BUY_TYPE_RUPEES;
            } else {
                selectedGroupId = group1Id;
                selectedMetalRate = group1Rate;
                selectedUnit = group1Unit;
                selectedRatePer = group1RatePer;
                selectedPercentage = paymentRequiredPercentageGroup1;
                if (currentRadioBuy == rbBuyInGramsGold)
                    selectedBuyType = Tags.Constants.BUY_TYPE_GRAM;
                else
                    selectedBuyType = Tags.Constants.BUY_TYPE_RUPEES;
            }
            validateAndGetCodeToRedeem();
        } else UDF.showCancellableInfoSweetDialog(
                activity.getResources().getString(R.string.complete_profile_before_proceed_buy_digi_gold),
                activity, this::launchProfileCompletion);
    }

    /**
     * Enables the up arrow, which onOptionsItemSelected sends to backPressed. onCreate replaces
     * the app_name title set here right afterwards.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Caches view references from the nested bindings, hides views this screen never uses, limits
     * all four inputs to the amount_length_9 length and registers click handling. It ends by
     * starting the data request, so it must run after onCreate has assigned activity.
     */
    private void initWidgets() {
        // Initialize to IDs
        this.llGroup1 = binding.llGroup1;
        this.llGroup2 = binding.llGroup2;
        this.rb24KtGold = binding.rb24KtGold;
        rbSilver = binding.rbSilver;
        this.ll24KtGold = binding.ll24KtGold;
        this.llSilver = binding.llSilver;
        pbLoadRedeemGold = binding.pbLoadRedeemGold;
        this.btnProceedToBuy = binding.btnProceedToBuy;
        LayoutBuyGoldBinding layoutBuyGold = binding.layoutBuyGold;
        tvGoldBuyingRateTitle = layoutBuyGold.tvGoldBuyingRateTitle;
        View tvGoldBuyingTimer = layoutBuyGold.tvGoldBuyingTimer;
        tvGoldRate = layoutBuyGold.tvGoldRate;
        tvGoldPurity = layoutBuyGold.tvGoldPurity;
        rbBuyInRupeesGold = layoutBuyGold.rbBuyInRupeesGold;
        rbBuyInGramsGold = layoutBuyGold.rbBuyInGramsGold;
        llBuyInRupeesGold = layoutBuyGold.llBuyInRupeesGold;
        llBuyInGramsGold = layoutBuyGold.llBuyInGramsGold;
        LayoutBuyInRupeesGoldBinding layoutBuyInRuppesGold = layoutBuyGold.layoutBuyInRuppesGold;
        etBuyInRupeesGold = layoutBuyInRuppesGold.etBuyInRupeesGold;
        tvGramCalculationGold = layoutBuyInRuppesGold.tvGramCalculationGold;
        tvGstExtraGold = layoutBuyInRuppesGold.tvGstExtraGold;
        tvMinimumAmountGold = layoutBuyInRuppesGold.tvMinimumAmountGold;
        LayoutBuyInGramsGoldBinding layoutBuyInGramsGold = layoutBuyGold.layoutBuyInGramsGold;
        etBuyInGramGold = layoutBuyInGramsGold.etBuyInGramGold;
        tvRupeesCalculationGold = layoutBuyInGramsGold.tvRupeesCalculationGold;
        tvPopularBuyingOptionsGold = layoutBuyInGramsGold.tvPopularBuyingOptionsGold;
        View hsvPopularGramsGold = layoutBuyInGramsGold.hsvPopularGramsGold;
        rgPopularBuyingOptionsGold = layoutBuyInGramsGold.rgPopularBuyingOptionsGold;
        LayoutBuySilverBinding layoutBuySilver = binding.layoutBuySilver;
        tvSilverBuyingRateTitle = layoutBuySilver.tvSilverBuyingRateTitle;
        View tvSilverBuyingTimer = layoutBuySilver.tvSilverBuyingTimer;
        tvSilverRate = layoutBuySilver.tvSilverRate;
        tvSilverPurity = layoutBuySilver.tvSilverPurity;
        tvGstExtraGramGold = layoutBuyInGramsGold.tvGstExtraGramGold;
        rbBuyInRupeesSilver = layoutBuySilver.rbBuyInRupeesSilver;
        rbBuyInGramsSilver = layoutBuySilver.rbBuyInGramsSilver;
        llBuyInRupeesSilver = layoutBuySilver.llBuyInRupeesSilver;
        llBuyInGramsSilver = layoutBuySilver.llBuyInGramsSilver;
        LayoutBuyInRupeesSilverBinding layoutBuyInRuppesSilver = layoutBuySilver.layoutBuyInRuppesSilver;
        etBuyInRupeesSilver = layoutBuyInRuppesSilver.etBuyInRupeesSilver;
        tvGramCalculationSilver = layoutBuyInRuppesSilver.tvGramCalculationSilver;
        tvGstExtraRupeeSilver = layoutBuyInRuppesSilver.tvGstExtraRupeeSilver;
        tvMinimumAmountSilver = layoutBuyInRuppesSilver.tvMinimumAmountSilver;
        LayoutBuyInGramsSilverBinding layoutBuyInGramsSilver = layoutBuySilver.layoutBuyInGramsSilver;
        etBuyInGramSilver = layoutBuyInGramsSilver.etBuyInGramSilver;
        tvRupeeCalculationSilver = layoutBuyInGramsSilver.tvRupeeCalculationSilver;
        tvGstExtraGramSilver = layoutBuyInGramsSilver.tvGstExtraGramSilver;
        tvPopularBuyingOptionsSilver = layoutBuyInGramsSilver.tvPopularBuyingOptionsSilver;
        rgPopularBuyingOptionsSilver = layoutBuyInGramsSilver.rgPopularBuyingOptionsSilver;
        tvNoData = binding.tvNoData;
        LayoutMyGoldBalanceBinding layoutBookGoldBalance = binding.layoutBookGoldBalance;
        this.llCurrentBalance = layoutBookGoldBalance.llCurrentBalance;
        this.tvMyGoldBookingBalance = layoutBookGoldBalance.tvMyGoldBookingBalance;
        this.tvMetalTitle = layoutBookGoldBalance.tvMetalTitle;
        this.tvWeightTitle = layoutBookGoldBalance.tvWeightTitle;
        this.tvMetalRateTitle = layoutBookGoldBalance.tvMetalRateTitle;
        this.tvAmountTitle = layoutBookGoldBalance.tvAmountTitle;
        this.rvTotalMyGoldBalance = layoutBookGoldBalance.rvTotalMyGoldBalance;
        rgMetals = binding.rgMetals;
        svBuyDigiGold = binding.svBuyDigiGold;
        tvRemainingAmount = binding.tvRemainingAmount;
        this.cbTNC = binding.cbTNC;
        llRedeemGoldSilverSuccess = binding.llRedeemGoldSilverSuccess;
        llRedeemDigiGoldCode = binding.llRedeemDigiGoldCode;
        LayoutPopupRedeemCodeBinding redeemDigiGoldCode = binding.RedeemDigiGoldCode;
        tvRedeemTitle = redeemDigiGoldCode.tvRedeemTitle;
        tvRedeemCodeTitle = redeemDigiGoldCode.tvRedeemCodeTitle;
        tvRedeemCode = redeemDigiGoldCode.tvRedeemCode;
        tvRedeemCodeMsg = redeemDigiGoldCode.tvRedeemCodeMsg;
        btnRedeemOk = redeemDigiGoldCode.btnRedeemOk;
        LayoutPopupPaymentSuccessBinding layoutPopupRedeemSuccess = binding.layoutPopupRedeemSuccess;
        tvRedeemSuccessMsg = layoutPopupRedeemSuccess.tvPaymentSuccessMsg;
        btnRedeemSuccessOk = layoutPopupRedeemSuccess.btnPaymentSuccessOk;
        tvDownloadInvoice = layoutPopupRedeemSuccess.tvDownloadInvoice;
        tvSuccessStatusText = layoutPopupRedeemSuccess.tvSuccessStatusText;

        //Show Gold Metal Type by default,Set Click Listeners
        tvSilverBuyingTimer.setVisibility(View.GONE);
        tvGoldBuyingTimer.setVisibility(View.GONE);
        hsvPopularGramsGold.setVisibility(View.GONE);
        // The same length limit applies to the rupee and the gram fields of both metals.
        etBuyInRupeesGold.setMaxLength(activity.getResources().getInteger(R.integer.amount_length_9));
        etBuyInRupeesSilver.setMaxLength(activity.getResources().getInteger(R.integer.amount_length_9));
        etBuyInGramGold.setMaxLength(activity.getResources().getInteger(R.integer.amount_length_9));
        etBuyInGramSilver.setMaxLength(activity.getResources().getInteger(R.integer.amount_length_9));
        rb24KtGold.setOnClickListener(this);
        rbSilver.setOnClickListener(this);
        this.btnProceedToBuy.setOnClickListener(this);
        rbBuyInRupeesGold.setOnClickListener(this);
        rbBuyInGramsGold.setOnClickListener(this);
        rbBuyInRupeesSilver.setOnClickListener(this);
        rbBuyInGramsSilver.setOnClickListener(this);
        // The code panel's OK, the code text, the result OK and the invoice link all go to
        // onClick, which compares the view by identity.
        btnRedeemOk.setOnClickListener(this);
        tvRedeemCode.setOnClickListener(this);
        btnRedeemSuccessOk.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);
        rvTotalMyGoldBalance.setLayoutManager(new LinearLayoutManager(activity));
        // Tells RecyclerView that adapter changes do not change its size, so it can skip
        // relayouts.
        rvTotalMyGoldBalance.setHasFixedSize(true);
        // Gold with its rupee option is the starting state. mapNDisplayGroupData reads these two
        // references to decide which panels to show.
        currentRadioForMetal = rb24KtGold;
        currentRadioBuy = rbBuyInRupeesGold;

        callGetRedeemDataAPI();
    }

    /**
     * Parses the reply leniently with Gson. Code 200 stores the payload. Other codes first go to
     * handleServerResponseCode, and if it returns false any message is toasted. The finally block
     * always runs mapNDisplayData, so a parse failure or a non-200 code still ends on the no-data
     * text.
     */
    void handleRedeemDataResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            RedeemMyGoldResponseEntity redeemMyGoldResponseEntity = gson.fromJson(reader, RedeemMyGoldResponseEntity.class);
            if (redeemMyGoldResponseEntity != null) {
                try {
                    strMsgFromResponse = redeemMyGoldResponseEntity.getMessage();
                    // A missing or empty code skips every branch and leaves the payload null.
                    if (!TextUtils.isEmpty(redeemMyGoldResponseEntity.getCode())) {
                        if (redeemMyGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (redeemMyGoldResponseEntity.getData() != null) {
                                redeemMyGoldDataEntity = redeemMyGoldResponseEntity.getData();
                            }
                        } else if (handleServerResponseCode(redeemMyGoldResponseEntity.getCode(), redeemMyGoldResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(redeemMyGoldResponseEntity.getMessage())) {
                            UDF.showToast(activity, redeemMyGoldResponseEntity.getMessage());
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
     * Retry hook for the no-connection dialog; it closes the dialog and sends the same data
     * request again.
     */
    void retryRedeemDataDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
        callGetRedeemDataAPI();
    }

    /**
     * Network failures land here. A NoConnectionError offers a retry dialog and any other error
     * goes to the inherited handleError. mapNDisplayData is not called, so the panels are left as
     * they were.
     */
    void handleRedeemDataError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(
                            activity.getResources().getString(R.string.msg_no_internet),
                            activity, this::retryRedeemDataDialog);
                } else handleError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the status reply for a shown code. 200 with data shows the result panel, and 200
     * without data shows the message as a warning. Code 671 asks a yes/no question: yes runs the
     * result OK path and no only closes the dialog. Other codes not taken by
     * handleServerResponseCode show a warning whose confirm hides both panels.
     */
    void handleRedeemStatusResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            SellDigiGoldResponseEntity responseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (responseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(responseEntity.getCode())) {
                        strMsgFromResponse = responseEntity.getMessage();
                        if (responseEntity.getCode().equalsIgnoreCase("200")) {
                            if (responseEntity.getData() != null) {
                                displaySuccessPopup(responseEntity.getData());
                            } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                                UDF.showWarningSweetDialog(responseEntity.getMessage(), activity);
                            }
                        } else if (responseEntity.getCode().equalsIgnoreCase("671")) {
                            UDF.showWarningSweetDialog(strMsgFromResponse, activity,
                                    activity.getResources().getString(R.string.yes),
                                    activity.getResources().getString(R.string.no),
                                    this::onRedeemSuccessDismissed,
                                    SweetAlertDialog::dismiss);
                        } else if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                            if (TextUtils.isEmpty(strMsgFromResponse))
                                strMsgFromResponse = activity.getResources().getString(R.string.error_msg);
                            // The confirm callback hides both the code panel and the result panel.
                            UDF.showWarningSweetDialog(strMsgFromResponse, activity,
                                    this::hideRedeemPopups);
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
     * Retry hook that reissues the status request for the code still shown in tvRedeemCode.
     */
    void retryRedeemStatusDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
        getMyGoldRedeemStatus();
    }

    /**
     * Same scheme as handleRedeemDataError, but the retry goes to retryRedeemStatusDialog.
     */
    void handleRedeemStatusError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(
                            activity.getResources().getString(R.string.msg_no_internet),
                            activity, this::retryRedeemStatusDialog);
                } else handleError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Yes branch of the 671 dialog. Clicking the result OK reuses its exit path in onClick, which
     * finishes this screen.
     */
    void onRedeemSuccessDismissed(SweetAlertDialog dialog) {
        dialog.dismiss();
        btnRedeemSuccessOk.performClick();
    }

    /**
     * Confirm callback of the status warning. Hiding both panels leaves neither the code panel nor
     * the result panel on screen.
     */
    void hideRedeemPopups(SweetAlertDialog dialog) {
        dialog.dismiss();
        llRedeemDigiGoldCode.setVisibility(View.GONE);
        llRedeemGoldSilverSuccess.setVisibility(View.GONE);
    }

    /**
     * Opens the profile screen through the result launcher, with the isAsActivityResult extra set;
     * the outcome comes back to handleProfileResult.
     */
    void launchProfileCompletion(SweetAlertDialog dialog) {
        dialog.dismiss();
        Intent activityIntent = new Intent(activity, ProfileActivity.class);
        activityIntent.putExtra("isAsActivityResult", true);
        profileCompletionActivityResultLauncher.launch(activityIntent);
    }

    /**
     * On RESULT_OK, proceed is clicked again after 500 ms, rerunning every limit check and
     * getSelectedData with the updated profile. Any other result does nothing. The Handler posts
     * to the looper of the thread that creates it.
     */
    void handleProfileResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (btnProceedToBuy != null)
                        btnProceedToBuy.performClick();
                }
            }, 500);
        }
    }

    /**
     * Reply to the code request. 200 with data fills and shows the code panel, and 200 without
     * data shows nothing. Other codes go to handleServerResponseCode first; if it returns false,
     * an error dialog shows the message.
     */
    void handleValidateResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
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
                            UDF.showErrorSweetDialog(responseEntity.getMessage(), activity);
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
     * Retry hook for the code request. The body is rebuilt from the current selected fields and
     * totals.
     */
    void retryValidateDialog(SweetAlertDialog dialog) {
        dialog.dismiss();
        validateAndGetCodeToRedeem();
    }

    /**
     * Same scheme as the other error handlers, with retryValidateDialog as the retry.
     */
    void handleValidateError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(
                            activity.getResources().getString(R.string.msg_no_internet),
                            activity, this::retryValidateDialog);
                } else handleError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the pay-at-store line only when the message is non-empty and totalAmount, the
     * percentage and totalWeight are all positive; otherwise the line is hidden. The
     * <pay_at_store_amt> placeholder in the server text is replaced by the formatted share.
     * Example: totalAmount 45000 at 10 percent puts the formatted 4500 in its place.
     */
    private void manageAdvanceAmount(float paymentRequiredPercentage, String paymentRequiredMsg) {
        if (!TextUtils.isEmpty(paymentRequiredMsg) && totalAmount > 0 && paymentRequiredPercentage > 0 && totalWeight > 0) {
            tvRemainingAmount.setVisibility(View.VISIBLE);
            double amount = totalAmount * paymentRequiredPercentage / 100;
            String paymentRequiredText = paymentRequiredMsg.replace("<pay_at_store_amt>", UDF.getFormattedAmount(amount));
            tvRemainingAmount.setText(paymentRequiredText);
        } else {
            tvRemainingAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the screen from the stored payload. With data it shows the form, fills the balance
     * table, maps the groups, attaches input watchers and applies the terms settings. Without data
     * it hides the form and shows the server message, or msg_no_data when there is none.
     */
    private void mapNDisplayData() {
        if (redeemMyGoldDataEntity != null) {
            tvNoData.setVisibility(View.GONE);
            svBuyDigiGold.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(redeemMyGoldDataEntity.getRedeemBtnCaption())) {
                btnProceedToBuy.setText(redeemMyGoldDataEntity.getRedeemBtnCaption());
            }
            MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity = redeemMyGoldDataEntity.getMyGoldBalanceDetailsEntity();
            // The balance block needs a non-null entity with a non-empty list. Empty column titles
            // are shown as "-".
            if (myGoldBalanceDetailsEntity != null && myGoldBalanceDetailsEntity.getAlMyGoldBalance() != null && !myGoldBalanceDetailsEntity.getAlMyGoldBalance().isEmpty()) {

                if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getMyGoldBookingBalanceTitle())) {
                    tvMyGoldBookingBalance.setVisibility(View.VISIBLE);
                    tvMyGoldBookingBalance.setText(myGoldBalanceDetailsEntity.getMyGoldBookingBalanceTitle());
                } else tvMyGoldBookingBalance.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getMetalTitle())) {
                    tvMetalTitle.setText(myGoldBalanceDetailsEntity.getMetalTitle());
                } else tvMetalTitle.setText("-");
                if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getWeightTitle())) {
                    tvWeightTitle.setText(myGoldBalanceDetailsEntity.getWeightTitle());
                } else tvWeightTitle.setText("-");
                if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getRateTitle())) {
                    tvMetalRateTitle.setText(myGoldBalanceDetailsEntity.getRateTitle());
                } else tvMetalRateTitle.setText("-");
                if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getAmountTitle())) {
                    tvAmountTitle.setText(myGoldBalanceDetailsEntity.getAmountTitle());
                } else tvAmountTitle.setText("-");

                MyGoldBalanceAdapter adapter = new MyGoldBalanceAdapter(myGoldBalanceDetailsEntity.getAlMyGoldBalance());
                rvTotalMyGoldBalance.setAdapter(adapter);
                llCurrentBalance.setVisibility(View.VISIBLE);
            } else llCurrentBalance.setVisibility(View.GONE);
            svBuyDigiGold.setVisibility(View.VISIBLE);
            btnProceedToBuy.setVisibility(View.VISIBLE);
            mapNDisplayGroupData();
            // Runs after mapNDisplayGroupData, so the rates, units and prefixes the watchers read
            // are already set.
            setTextChangeListeners();
            // While the matching total is not positive, the preview texts show the current total
            // in the weight format or the amount format, which is zero on a first load.
            if (totalAmount <= 0) {
                tvGramCalculationGold.setText(activity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), totalWeight), group1AmountPrefix));
                tvGramCalculationSilver.setText(activity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), totalWeight), group2AmountPrefix));
            }
            if (totalWeight <= 0) {
                tvRupeesCalculationGold.setText(activity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                tvRupeeCalculationSilver.setText(activity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
            }
            // The terms URL and title from the payload are applied to cbTNC, the box
            // getSelectedData checks.
            UDF.manageTermsNUse(activity, cbTNC, redeemMyGoldDataEntity.getTermsNConditionsUrl(), redeemMyGoldDataEntity.getTermsNConditionsTitle());
        } else {
            // An empty server message falls back to msg_no_data.
            if (TextUtils.isEmpty(strMsgFromResponse))
                strMsgFromResponse = activity.getResources().getString(R.string.msg_no_data);
            tvNoData.setText(strMsgFromResponse);
            tvNoData.setVisibility(View.VISIBLE);
            svBuyDigiGold.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the server's group list by position: index 0 fills the gold views and group1 fields,
     * index 1 the silver views and group2 fields. Entries beyond the second are ignored. A single
     * group hides the second block. A null or empty list hides the metal selector and sets no
     * group values.
     */
    private void mapNDisplayGroupData() {
        ArrayList<RedeemMyGoldGroupEntity> alRedeemMyGoldGroups = redeemMyGoldDataEntity.getAlRedeemMyGoldGroups();
        if (alRedeemMyGoldGroups != null && !alRedeemMyGoldGroups.isEmpty()) {
            // With one group, the gold radio loses its listener and is unchecked and disabled, so
            // onClick never receives it.
            if (alRedeemMyGoldGroups.size() == 1) {
                llGroup2.setVisibility(View.GONE);
                rb24KtGold.setOnClickListener(null);
                rb24KtGold.setChecked(false);
                rb24KtGold.setEnabled(false);
            } else {
                llGroup2.setVisibility(View.VISIBLE);
            }

            //Group1 Data
            RedeemMyGoldGroupEntity redeemMyGoldGroup1 = null;
            if (alRedeemMyGoldGroups.size() > 0)
                redeemMyGoldGroup1 = alRedeemMyGoldGroups.get(0);
            if (redeemMyGoldGroup1 != null) {
                group1Id = redeemMyGoldGroup1.getBookMyGoldMasterId();
                paymentRequiredPercentageGroup1 = redeemMyGoldGroup1.getPaymentRequiredPercentage();
                paymentRequiredMsgGroup1 = redeemMyGoldGroup1.getPartPaymentMsg();
                if (redeemMyGoldGroup1.getMetalRateEntity() != null) {
                    MetalRateEntity metalRateEntity = redeemMyGoldGroup1.getMetalRateEntity();
                    tvGoldBuyingRateTitle.setText(metalRateEntity.getBuyingRateCaption());
                    group1Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                    group1Unit = metalRateEntity.getUnit();
                    group1RatePer = metalRateEntity.getRatePer();
                    // %.0f in Locale.ENGLISH rounds half up to a whole number: a rate of 6123.5 is
                    // shown as 6124.
                    tvGoldRate.setText(activity.getResources().getString(R.string.rs_s_s,
                            String.format(Locale.ENGLISH, "%.0f", group1Rate), metalRateEntity.getRatePrefix()));
                    tvGoldPurity.setText(metalRateEntity.getMetalTypePurity());
                }
                rb24KtGold.setText(redeemMyGoldGroup1.getGroupTitle());
                // Panel visibility follows the remembered selection, so re-mapping the data keeps
                // the user's current metal and option.
                if (currentRadioForMetal == rb24KtGold)
                    ll24KtGold.setVisibility(View.VISIBLE);
                else ll24KtGold.setVisibility(View.GONE);
                if (currentRadioBuy == rbBuyInRupeesGold) {
                    buyInRupeesGold();
                } else if (currentRadioBuy == rbBuyInGramsGold) {
                    buyInGramsGold();
                }
                BuyInRupeesEntity redeemInRupeesEntity = redeemMyGoldGroup1.getRedeemInRupeesEntity();
                if (redeemInRupeesEntity != null) {
                    group1MinAmount = redeemInRupeesEntity.getMinAmt();
                    group1maxAmount = redeemInRupeesEntity.getMaxAmt();
                    rbBuyInRupeesGold.setText(redeemInRupeesEntity.getRedeemInRupeesCaption());
                    if (!TextUtils.isEmpty(redeemInRupeesEntity.getGstCaption())) {
                        tvGstExtraGold.setVisibility(View.VISIBLE);
                        tvGstExtraGold.setText(redeemInRupeesEntity.getGstCaption());
                    } else tvGstExtraGold.setVisibility(View.GONE);
                    // Reset to empty first so a missing prefix does not keep an old value; it is
                    // the second argument of the weight preview texts.
                    group1AmountPrefix = "";
                    if (!TextUtils.isEmpty(redeemInRupeesEntity.getAmtPrefix()))
                        group1AmountPrefix = redeemInRupeesEntity.getAmtPrefix();
                    // The same redeem-at-store text is used for the rupee minimum line here and
                    // for the gram options title below.
                    if (!TextUtils.isEmpty(redeemMyGoldDataEntity.getRedeemAtStoreText())) {
                        tvMinimumAmountGold.setVisibility(View.VISIBLE);
                        tvMinimumAmountGold.setText(redeemMyGoldDataEntity.getRedeemAtStoreText());
                    } else tvMinimumAmountGold.setVisibility(View.GONE);
                }

                BuyInGramsEntity redeemInGramsEntity = redeemMyGoldGroup1.getRedeemInGramsEntity();
                if (redeemInGramsEntity != null) {
                    group1MinWeight = redeemInGramsEntity.getMinWeight();
                    group1maxWeight = redeemInGramsEntity.getMaxWeight();
                    rbBuyInGramsGold.setText(redeemInGramsEntity.getRedeemInGramCaption());
                    if (!TextUtils.isEmpty(redeemInGramsEntity.getGstCaption())) {
                        tvGstExtraGramGold.setVisibility(View.VISIBLE);
                        tvGstExtraGramGold.setText(redeemInGramsEntity.getGstCaption());
                    } else tvGstExtraGramGold.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(redeemMyGoldDataEntity.getRedeemAtStoreText())) {
                        tvPopularBuyingOptionsGold.setVisibility(View.VISIBLE);
                        tvPopularBuyingOptionsGold.setText(redeemMyGoldDataEntity.getRedeemAtStoreText());
                    } else tvPopularBuyingOptionsGold.setVisibility(View.GONE);
                    // The popular options group stays hidden whatever the server sends.
                    rgPopularBuyingOptionsGold.setVisibility(View.GONE);
                }
            }

            //Group2 Data
            RedeemMyGoldGroupEntity redeemMyGoldGroup2 = null;
            if (alRedeemMyGoldGroups.size() > 1)
                redeemMyGoldGroup2 = alRedeemMyGoldGroups.get(1);
            if (redeemMyGoldGroup2 != null) {
                // Group 2 is filled exactly like group 1, but into the silver views and fields.
                group2Id = redeemMyGoldGroup2.getBookMyGoldMasterId();
                paymentRequiredPercentageGroup2 = redeemMyGoldGroup2.getPaymentRequiredPercentage();
                paymentRequiredMsgGroup2 = redeemMyGoldGroup2.getPartPaymentMsg();
                if (redeemMyGoldGroup2.getMetalRateEntity() != null) {
                    MetalRateEntity metalRateEntity = redeemMyGoldGroup2.getMetalRateEntity();
                    tvSilverBuyingRateTitle.setText(metalRateEntity.getBuyingRateCaption());
                    group2Rate = UDF.getDouble(metalRateEntity.getMetalRate());
                    group2Unit = metalRateEntity.getUnit();
                    group2RatePer = metalRateEntity.getRatePer();
                    tvSilverPurity.setText(metalRateEntity.getMetalTypePurity());
                    tvSilverRate.setText(activity.getResources().getString(R.string.rs_s_s,
                            String.format(Locale.ENGLISH, "%.0f", group2Rate), metalRateEntity.getRatePrefix()));
                }
                rbSilver.setText(redeemMyGoldGroup2.getGroupTitle());
                // Same rule as group 1: the silver panel is visible only while silver is the
                // remembered metal.
                if (currentRadioForMetal == rbSilver)
                    llSilver.setVisibility(View.VISIBLE);
                else llSilver.setVisibility(View.GONE);
                if (currentRadioBuy == rbBuyInRupeesSilver) {
                    buyInRupeesSilver();
                } else if (currentRadioBuy == rbBuyInGramsSilver) {
                    buyInGramsSilver();
                }
                BuyInRupeesEntity redeemInRupeesEntity = redeemMyGoldGroup2.getRedeemInRupeesEntity();
                if (redeemInRupeesEntity != null) {
                    group2MinAmount = redeemInRupeesEntity.getMinAmt();
                    group2maxAmount = redeemInRupeesEntity.getMaxAmt();
                    rbBuyInRupeesSilver.setText(redeemInRupeesEntity.getRedeemInRupeesCaption());
                    if (!TextUtils.isEmpty(redeemInRupeesEntity.getGstCaption())) {
                        tvGstExtraRupeeSilver.setVisibility(View.VISIBLE);
                        tvGstExtraRupeeSilver.setText(redeemInRupeesEntity.getGstCaption());
                    } else tvGstExtraRupeeSilver.setVisibility(View.GONE);
                    group2AmountPrefix = "";
                    if (!TextUtils.isEmpty(redeemInRupeesEntity.getAmtPrefix()))
                        group2AmountPrefix = redeemInRupeesEntity.getAmtPrefix();
                    if (!TextUtils.isEmpty(redeemMyGoldDataEntity.getRedeemAtStoreText())) {
                        tvMinimumAmountSilver.setVisibility(View.VISIBLE);
                        tvMinimumAmountSilver.setText(redeemMyGoldDataEntity.getRedeemAtStoreText());
                    } else tvMinimumAmountSilver.setVisibility(View.GONE);
                }

                BuyInGramsEntity redeemInGramsEntity = redeemMyGoldGroup2.getRedeemInGramsEntity();
                if (redeemInGramsEntity != null) {
                    group2MinWeight = redeemInGramsEntity.getMinWeight();
                    group2maxWeight = redeemInGramsEntity.getMaxWeight();
                    rbBuyInGramsSilver.setText(redeemInGramsEntity.getRedeemInGramCaption());
                    if (!TextUtils.isEmpty(redeemInGramsEntity.getGstCaption())) {
                        tvGstExtraGramSilver.setVisibility(View.VISIBLE);
                        tvGstExtraGramSilver.setText(redeemInGramsEntity.getGstCaption());
                    } else tvGstExtraGramSilver.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(redeemMyGoldDataEntity.getRedeemAtStoreText())) {
                        tvPopularBuyingOptionsSilver.setVisibility(View.VISIBLE);
                        tvPopularBuyingOptionsSilver.setText(redeemMyGoldDataEntity.getRedeemAtStoreText());
                    } else tvPopularBuyingOptionsSilver.setVisibility(View.GONE);
                    // Kept hidden, as for gold.
                    rgPopularBuyingOptionsSilver.setVisibility(View.GONE);
                }
            }
            // If an entry already exists when the data is mapped again, recalculateAmountWeight is
            // called to reapply it.
            if ((totalWeight > 0) || (totalAmount > 0))
                recalculateAmountWeight();
        } else rgMetals.setVisibility(View.GONE);
    }

    /**
     * Checks the fields in the order gold rupees, gold grams, silver rupees, silver grams and
     * writes only the first non-empty one back with its own value; the other fields are not
     * touched.
     */
    private void recalculateAmountWeight() {
        if (!TextUtils.isEmpty(etBuyInRupeesGold.getValue()))
            etBuyInRupeesGold.setValue(etBuyInRupeesGold.getValue());
        else if (!TextUtils.isEmpty(etBuyInGramGold.getValue()))
            etBuyInGramGold.setValue(etBuyInGramGold.getValue());
        else if (!TextUtils.isEmpty(etBuyInRupeesSilver.getValue()))
            etBuyInRupeesSilver.setValue(etBuyInRupeesSilver.getValue());
        else if (!TextUtils.isEmpty(etBuyInGramSilver.getValue()))
            etBuyInGramSilver.setValue(etBuyInGramSilver.getValue());
    }

    /**
     * Empties all four inputs and hides the pay-at-store line. It runs on every metal or option
     * switch so that an entry made under one option is not carried into another.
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
     * Sets input precision and attaches one watcher per field. Each watcher recomputes the shared
     * totals from its own field, using its group's rate, percentage and message. An emptied field
     * sets both totals to 0 and shows a zero preview.
     */
    private void setTextChangeListeners() {
        // Gram fields use the stored weight_decimal_point preference, 4 when it is unset; rupee
        // fields use 2.
        int weightPrecision = ApplicationPreferences.getIntValue("weight_decimal_point", 4, activity);
        setupEditTextListeners(2, activity, etBuyInRupeesGold);
        setupEditTextListeners(weightPrecision, activity, etBuyInGramGold);
        setupEditTextListeners(2, activity, etBuyInRupeesSilver);
        setupEditTextListeners(weightPrecision, activity, etBuyInGramSilver);
        etBuyInRupeesGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    calculateNSetDataForGramFromRupeeGold(group1Rate, s.toString(), tvGramCalculationGold, paymentRequiredPercentageGroup1, paymentRequiredMsgGroup1);
                } else {
                    // Zeroing both totals means the code request cannot send the values of an
                    // entry that has been cleared.
                    totalAmount = 0;
                    totalWeight = 0;
                    tvGramCalculationGold.setText(activity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), totalWeight),
                            group1AmountPrefix));
                }
            }
        });
        etBuyInGramGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Gram input is priced with group1Rate; the result goes to the gold rupee
                    // preview.
                    calculateNSetDataForGramFromGramGold(group1Rate, s.toString(), tvRupeesCalculationGold, paymentRequiredPercentageGroup1, paymentRequiredMsgGroup1);
                } else {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvRupeesCalculationGold.setText(activity.getResources().getString(R.string.rs_s_slash, UDF.getFormattedAmount(totalAmount)));
                }
            }
        });
        etBuyInRupeesSilver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Silver rupee input uses the group2 rate, percentage and message, and writes
                    // its weight to the silver gram preview.
                    calculateNSetDataForGramFromRupeeSilver(group2Rate, s.toString(), tvGramCalculationSilver, paymentRequiredPercentageGroup2, paymentRequiredMsgGroup2);
                } else {
                    totalAmount = 0;
                    totalWeight = 0;
                    tvGramCalculationSilver.setText(activity.getResources().getString(R.string.s_g_s, String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), totalWeight),
                            group2AmountPrefix));
                }
            }
        });
        etBuyInGramSilver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // Silver gram input is priced with group2Rate, and the result goes to the
                    // silver rupee preview.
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
     * Fills the code panel from the code reply. Each part is shown only when its text is
     * non-empty, and the popup message is rendered as HTML. The panel becomes visible even when
     * every part is hidden.
     */
    private void showCodeDialog(SellDigiGoldDataEntity data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getPopupTitle())) {
                tvRedeemTitle.setVisibility(View.VISIBLE);
                tvRedeemTitle.setText(data.getPopupTitle());
            } else tvRedeemTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getPopupMessage())) {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                tvRedeemCodeTitle.setText(Html.fromHtml(data.getPopupMessage()));
            } else tvRedeemCodeTitle.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getCodeToDisplayAtStore())) {
                tvRedeemCode.setVisibility(View.VISIBLE);
                // This text is what getParameterToGetRedeemStatus sends and what tapping the code
                // copies.
                tvRedeemCode.setText(data.getCodeToDisplayAtStore());
            } else tvRedeemCode.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getPopupMessageOther())) {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(data.getPopupMessageOther());
            } else tvRedeemCodeMsg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getBtnOkCaption())) {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(data.getBtnOkCaption());
            } else btnRedeemOk.setVisibility(View.GONE);
            llRedeemDigiGoldCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the inline bar used for the data load; the overridden dismissLoadingDialog hides it
     * again.
     */
    private void startProgress() {
        try {
            if (pbLoadRedeemGold != null) {
                pbLoadRedeemGold.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a code for the selected entry. Volley builds the body at send time from the
     * selected fields and the shared totals; the reply goes to handleValidateResponse.
     */
    private void validateAndGetCodeToRedeem() {
        showLoadingDialogOnUi();
        String requestURL = URLs.validateAndGetRedeemCodeForMyGold;
        RequestQueue requestQueue = getRequestQueue(activity);
        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, requestURL,
                response -> handleValidateResponse(requestURL, response),
                this::handleValidateError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToValidateAndGetCode();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }

        };
        requestQueue.add(headerStringRequest);
    }


    /**
     * Hides the inline bar and also calls the parent's dismissLoadingDialog, so one call clears both kinds
     * of progress indicator.
     */
    @Override
    public final void dismissLoadingDialog() {
        try {
            if (pbLoadRedeemGold != null) {
                pbLoadRedeemGold.setVisibility(View.GONE);
            }
            super.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a downloaded invoice. The text after the last dot of the path is lowercased and
     * checked for pdf, so /files/INV-12.PDF goes to UDF.viewPdf and anything else to
     * UDF.viewImage. A path with no dot is checked whole. A missing file, or an exception while
     * opening it, shows msg_file_not_found.
     */
    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                String[] temp = file.getAbsolutePath().split("\\.");
                if (temp[temp.length - 1].toLowerCase(Locale.ENGLISH).contains("pdf")) {
                    UDF.viewPdf(file, activity);
                } else {
                    UDF.viewImage(file, activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(activity, activity.getResources().getString(R.string.msg_file_not_found));
            }
        } else UDF.showToast(activity, activity.getResources().getString(R.string.msg_file_not_found));
    }


    @Override
    public void onClick(View v) {
        // Focus is cleared from all four inputs before their values are read for the limit checks.
        if (v == btnProceedToBuy) {
            etBuyInRupeesGold.clearFocus();
            etBuyInGramGold.clearFocus();
            etBuyInRupeesSilver.clearFocus();
            etBuyInGramSilver.clearFocus();
            if (rbSilver.isChecked()) {
                // A maximum weight or amount of zero or below stops the click with the no-balance
                // toast before any limit check.
                if (group2maxWeight <= 0 || group2maxAmount <= 0) {
                    UDF.showToast(activity, activity.getResources().getString(R.string.msg_no_balance));
                    return;
                }
                if (rbBuyInGramsSilver.isChecked()) {
                    // Limits are inclusive. With a minimum of 1 and a maximum of 10, entries 1 and
                    // 10 pass, 0.5 shows the minimum toast and 10.5 the maximum toast. The checks
                    // read the field text, while the request sends the totals the watchers
                    // computed.
                    if (UDF.getDouble(etBuyInGramSilver.getValue()) >= group2MinWeight) {
                        if (UDF.getDouble(etBuyInGramSilver.getValue()) <= group2maxWeight)
                            getSelectedData();
                        else
                            UDF.showToast(activity, activity.getResources().getString(R.string.msg_maximum_weight,
                                    String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), group2maxWeight), group2Unit));
                    } else
                        UDF.showToast(activity, activity.getResources().getString(R.string.msg_min_weight,
                                String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), group2MinWeight), group2Unit));
                } else {
                    // Rupee limits follow the same inclusive rule, using the group 2 minimum and
                    // maximum amounts.
                    if (UDF.getDouble(etBuyInRupeesSilver.getValue()) >= group2MinAmount) {
                        if (UDF.getDouble(etBuyInRupeesSilver.getValue()) <= group2maxAmount)
                            getSelectedData();
                        else
                            UDF.showToast(activity, activity.getResources().getString(R.string.msg_maximum_rs, UDF.getFormattedAmount(group2maxAmount)));
                    } else
                        UDF.showToast(activity, activity.getResources().getString(R.string.msg_min_rs_buy_sell, UDF.getFormattedAmount(group2MinAmount)));
                }
            } else {
                // Gold path, taken whenever rbSilver is unchecked, with the group 1 limits and
                // unit.
                if (group1maxWeight <= 0 || group1maxAmount <= 0) {
                    UDF.showToast(activity, activity.getResources().getString(R.string.msg_no_balance));
                    return;
                }
                if (rbBuyInGramsGold.isChecked()) {
                    if (UDF.getDouble(etBuyInGramGold.getValue()) >= group1MinWeight) {
                        if (UDF.getDouble(etBuyInGramGold.getValue()) <= group1maxWeight)
                            getSelectedData();
                        else
                            UDF.showToast(activity, activity.getResources().getString(R.string.msg_maximum_weight,
                                    String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), group1maxWeight), group1Unit));
                    } else
                        UDF.showToast(activity, activity.getResources().getString(R.string.msg_min_weight,
                                String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(activity), group1MinWeight), group1Unit));
                } else {
                    if (UDF.getDouble(etBuyInRupeesGold.getValue()) >= group1MinAmount) {
                        if (UDF.getDouble(etBuyInRupeesGold.getValue()) <= group1maxAmount)
                            getSelectedData();
                        else
                            UDF.showToast(activity, activity.getResources().getString(R.string.msg_maximum_rs, UDF.getFormattedAmount(group1maxAmount)));
                    } else
                        UDF.showToast(activity, activity.getResources().getString(R.string.msg_min_rs_buy_sell,
                                UDF.getFormattedAmount(group1MinAmount)));
                }
            }
        } else if (v == rb24KtGold) {
            // Switching metal clears all inputs, swaps the panels and clicks that metal's rupee
            // option, so currentRadioBuy moves to the new metal. Clicking the metal that is
            // already current does nothing.
            if (currentRadioForMetal != rb24KtGold) {
                currentRadioForMetal = rb24KtGold;
                rbSilver.setChecked(false);
                resetData();
                ll24KtGold.setVisibility(View.VISIBLE);
                llSilver.setVisibility(View.GONE);
                rbBuyInRupeesGold.performClick();
            }
        } else if (v == rbSilver) {
            if (currentRadioForMetal != rbSilver) {
                currentRadioForMetal = rbSilver;
                rb24KtGold.setChecked(false);
                resetData();
                llSilver.setVisibility(View.VISIBLE);
                ll24KtGold.setVisibility(View.GONE);
                rbBuyInRupeesSilver.performClick();
            }
        } else if (v == rbBuyInRupeesGold) {
            // Option handlers act only on a real change: they clear the inputs before swapping
            // panels, so the shared totals are not reused across options.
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
        } else if (v == btnRedeemSuccessOk) {
            // Exit path: finishes the digi-gold screens and a live BookMyGoldHomeActivity
            // instance, calls UDF.moveToBookMyGold and finishes this screen. The yes branch of the
            // 671 dialog reuses it.
            UDF.finishDigiGoldActivity();
            if (BookMyGoldHomeActivity.getInstance() != null && !BookMyGoldHomeActivity.getInstance().isFinishing()) {
                BookMyGoldHomeActivity.getInstance().finish();
            }
            UDF.moveToBookMyGold(activity, 0, null);
            activity.finish();
        } else if (v == tvDownloadInvoice) {
            // The download needs ids from a success reply. It calls
            // onExternalStoragePermissionAllowed directly rather than going through a permission
            // request.
            if (transactionType > 0 && transactionId > 0)
                onExternalStoragePermissionAllowed();
        } else if (v == btnRedeemOk) {
            proceedForMyGoldRedemption();
        } else if (v == tvRedeemCode) {
            // Copies the shown code as plain text. When the clipboard service is unavailable,
            // nothing is copied and no toast appears.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                UDF.showToast(activity, activity.getResources().getString(R.string.code_copied));
            }
        }
    }


    /**
     * Order matters here. activity is assigned before initWidgets, which uses it and starts the
     * data request. The static instance is registered before any network callback can query it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedeemMyGoldBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        this.activity = this;
        redeemMyGoldActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // Failure to lock portrait is only logged and does not stop setup.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        setTitle(activity.getResources().getString(R.string.redeem_my_gold));
        initWidgets();
        askForNotificationPermission();
    }

    /**
     * Also called directly from the invoice link. It starts a two-step fetch: GetDownloadInvoice
     * reports to onInvoiceDownload, which starts DownloadFile, whose file reaches
     * OnFileDownloaded.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(activity, transactionType, transactionId);
        getDownloadInvoice.downloadInvoice();
    }

    /**
     * Takes the invoice path from a 200 reply; other codes go to handleServerResponseCode first
     * and then a toast with the message. When there is no path, the loading dialog is dismissed
     * and the chain stops there.
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity responseEntity) {
        try {
            strInvoiceUrl = null;
            if (responseEntity != null) {
                if (!TextUtils.isEmpty(responseEntity.getCode())) {
                    if (responseEntity.getCode().equalsIgnoreCase("200")) {
                        if (responseEntity.getData() != null) {
                            GetDownloadInvoiceDataEntity data = responseEntity.getData();
                            if (!TextUtils.isEmpty(data.getDownloadPath()))
                                strInvoiceUrl = data.getDownloadPath();
                        }
                    } else if (handleServerResponseCode(responseEntity.getCode(), responseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(responseEntity.getMessage())) {
                        UDF.showToast(activity, responseEntity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last slash: a path ending /inv/T123.pdf gives
            // T123.pdf, and a path without a slash is used whole, since lastIndexOf returns -1.
            String fileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            // Passing this as the callback routes the downloaded file to OnFileDownloaded.
            new DownloadFile(activity, strInvoiceUrl, fileName, this);
        } else dismissLoadingDialog();
    }

    /**
     * Always returns true after passing the item to the parent; the up arrow also triggers
     * backPressed.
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
     * Acts only while the code panel is visible, so the status request is sent only for a code
     * that has been shown.
     */
    public void proceedForMyGoldRedemption() {
        if (llRedeemDigiGoldCode.getVisibility() == View.VISIBLE)
            getMyGoldRedeemStatus();
    }
}
