/*
 * Runs the billing step of a digital gold purchase. It shows the bill from the launching intent,
 * lets the user redeem points and enter an agent code, then takes payment through whichever
 * gateway the server names. A countdown bounds how long the quoted metal rate holds; when it runs
 * out, rates are fetched again, and a changed rate restarts the purchase flow. Pressing pay posts
 * the order to a verify endpoint whose reply selects Razorpay checkout, a CCAvenue form in an
 * embedded WebView, PayUMoney, Cashfree, or, for a zero amount, no gateway at all. Gateway
 * callbacks then call getPaymentStatus, carrying shared fields such as paymentMethod, the
 * per-gateway verify entities, errorCode and errorDescription, and the server's status reply
 * chooses between the success screen and a warning.
 */
package com.braritro.digitalgold.digigold;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.PersonalDetailsActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBillingSummaryAdapter;
import com.braritro.digitalgold.adapter.PaymentOptionSelectionAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityBillingSummaryBinding;
import com.braritro.digitalgold.entities.BillingDetailsEntity;
import com.braritro.digitalgold.entities.BuyDigiGoldValidateDataEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateDataEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateResponseEntity;
import com.braritro.digitalgold.entities.GetCCAvenueRSADataEntity;
import com.braritro.digitalgold.entities.GetCCAvenueRSAResponseEntity;
import com.braritro.digitalgold.entities.GetPaymentStatusEntity;
import com.braritro.digitalgold.entities.GetPaymentStatusResponseEntity;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.entities.PaymentMethodsEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionListDataEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionListResponseEntity;
import com.braritro.digitalgold.entities.VerifyPaidCouponPaytmDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCCAvenueDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCashFreeDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentPayUMoneyDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentRazorPayDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentResponseEntity;
import com.braritro.digitalgold.paymentgateway.PayWithCashFree;
import com.braritro.digitalgold.paymentgateway.PayWithPayUMoney;
import com.braritro.digitalgold.paymentgateway.PayWithPaytm;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.GetBuyDigiGoldRate;
import com.braritro.digitalgold.utility.GetCCAvenueRSA;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.braritro.digitalgold.utility.ccavenue.RSAUtility;
import com.braritro.digitalgold.utility.ccavenue.ServiceUtility;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces of each gateway helper and SDK, the payment option adapter,
 * and the rate and RSA fetch helpers, which are all constructed with currentActivity, so their
 * results are handled by the methods below.
 */
public class BillingSummaryActivity extends CommonBaseActivity implements View.OnClickListener,
        PaymentOptionSelectionAdapter.OnItemClickListener, PaymentResultWithDataListener,
        GetBuyDigiGoldRate.GetBuyDigiRateGold, GetCCAvenueRSA.GetCCAvenueRSAData,
        PayWithPayUMoney.onPayUMoneyPaymentStatus, PayWithPaytm.PaytmPaymentStatus, CFCheckoutResponseCallback {
    /**
     * Sent as payment_gateway_option_id when no option with a positive id is selected, for example
     * after a zero-amount pay or when no options were loaded.
     */
    public final static int DEFAULT_ZERO = 0;
    private ActivityBillingSummaryBinding binding;
    private CountDownTimer timer;
    private RequestQueue requestQueue;
    /**
     * Passed straight to CountDownTimer as millisInFuture, so it holds milliseconds;
     * onBuyDigiGoldRate sets it to the server countdown times 60000, so a countdown of 5 gives
     * 300000.
     */
    private long remainingMinutes;
    private TextView tvBillingSummaryTimer;
    /**
     * Replaced by an empty list each time getPaymentOptions starts and refilled only by a reply
     * with at least one option; onClick picks the chooser dialog, an automatic choice or no choice
     * from its size.
     */
    private ArrayList<PaymentOptionSelectionEntity> alPaymentOptions = new ArrayList<>();
    private Dialog dialogPaymentOptionSelection = null;
    /**
     * isPaused is true between onPause and onResume; getMetalRate raises requiredMetalRateRefresh
     * and lowers it only when it actually sends the request, so a fetch skipped while paused is
     * replayed by onResume.
     */
    private boolean isPaused = false;
    private boolean requiredMetalRateRefresh = false;
    private CheckBox cbTNC;
    private Button btnProceedToPay;
    private RelativeLayout rlPayWithCCAvenue;
    private ET etJewellPointsToRedeem;
    private ET etAgentCode;
    /**
     * maxJewellPoints stays 0 unless the bill allows redemption; inputJewellPoints holds the last
     * parsed field value and is 0 whenever the redeem box is unchecked or the field is empty.
     */
    private int maxJewellPoints = 0, inputJewellPoints = 0;
    private WebView wvCCAvenue;
    /**
     * totalAmount comes from the intent and is what the verify body sends as payment_amount;
     * amountToDisplayOrigin is the bill total, and amountToDisplay is that total less redeemed
     * points, which onClick compares with zero.
     */
    private double totalAmount, amountToDisplay, amountToDisplayOrigin;
    private double totalWeight;
    /**
     * CCAvenue encRequest value, either RSA-encrypted on the background thread or copied from the
     * verify reply, and read on the main thread when the form is posted.
     */
    private String encVal;
    private LinearLayout llAgentCode;
    private TextView tvAgentCode;
    private String strJewellCoinLabel;
    private String strMsgFromResponse;
    /**
     * Main-looper handler created in renderView so the background encryption task can post its
     * WebView work back to the UI thread.
     */
    private Handler handler;
    private BuyDigiGoldValidateDataEntity buyDigiGoldValidateDataEntity;
    private long selectedGroupId;
    private String selectedUnit, selectedBuyType;
    private double selectedMetalRate;
    private float selectedRatePer;
    /**
     * Reset to -1 and empty before each verify, filled by gateway error callbacks, and forwarded
     * in the status request body.
     */
    private int errorCode;
    private String errorDescription;
    /**
     * Gateway name from the last verify reply; cleared at the start of each verify, and
     * getPaymentStatus writes a JSON body only while it is non-empty.
     */
    private String paymentMethod;
    /**
     * Set by a tap in the chooser dialog or by onClick when exactly one option exists; its id and
     * allowed methods shape the verify body, the Razorpay method flags and the CCAvenue RSA
     * request.
     */
    private PaymentOptionSelectionEntity selectedPaymentOptionEntity;
    /**
     * Each gateway entity is non-null only after its branch in handleVerifyPaymentResponse passed
     * that gateway's required-field checks; the CCAvenue, PayUMoney and Cashfree ones also feed
     * the status request.
     */
    private VerifyPaymentRazorPayDataEntity verifyPaymentRazorPayDataEntity;
    private VerifyPaymentCashFreeDataEntity verifyPaymentCashFreeDataEntity;
    private VerifyPaymentCCAvenueDataEntity verifyPaymentCCAvenueDataEntity;
    private VerifyPaidCouponPaytmDataEntity verifyPaidCouponPaytmDataEntity;
    private VerifyPaymentPayUMoneyDataEntity verifyPaymentPayUMoneyDataEntity;
    /**
     * Last Paytm transaction fields, filled from the activity result JSON, from a transaction
     * callback bundle, or with fixed values when the user backs out.
     */
    private String responsePaymentStatus,
            responseBankName, responseOrderId,
            responseTxnAmount, responseTxnDate,
            responseMid, responseTxnId,
            responseResponseCode, responsePaymentMode,
            responseBankTxnId, responseCurrency,
            responseGatewayName, responseMessage,
            responseCheckSumHash;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before anything else because the rest of the class uses currentActivity as the
        // context for resources, dialogs, requests and helper objects.
        currentActivity = BillingSummaryActivity.this;
        MyApplication.setCurrentActivity(currentActivity);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Label for the points currency used in the over-limit error; the bundled string is passed
        // as the default value for the preference lookup.
        strJewellCoinLabel = ApplicationPreferences.getValue("jewell_coin_label", currentActivity.getResources().getString(R.string.lbl_jewell_coin), currentActivity);
        setTitle(currentActivity.getResources().getString(R.string.billing_details));
        // Intent data must be read before initWidgets, which needs buyDigiGoldValidateDataEntity
        // to build the bill and remainingMinutes to choose between starting the timer and fetching
        // rates at once.
        getIntentData(getIntent());
        initWidgets();
        askForNotificationPermission();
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
     * Each field is assigned only when its extra is present, so a missing extra leaves the field
     * at its Java default of 0, 0.0 or null.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("totalAmount")) {
                totalAmount = intent.getDoubleExtra("totalAmount", 0.0);
            }
            if (intent.hasExtra("totalWeight")) {
                totalWeight = intent.getDoubleExtra("totalWeight", 0.0);
            }
            if (intent.hasExtra("remainingMinutes")) {
                remainingMinutes = intent.getLongExtra("remainingMinutes", 0);
            }
            if (intent.hasExtra("selectedGroupId")) {
                selectedGroupId = intent.getLongExtra("selectedGroupId", 0);
            }
            if (intent.hasExtra("selectedBuyType")) {
                selectedBuyType = intent.getStringExtra("selectedBuyType");
            }
            if (intent.hasExtra("selectedMetalRate")) {
                selectedMetalRate = intent.getDoubleExtra("selectedMetalRate", 0);
            }
            if (intent.hasExtra("selectedUnit")) {
                selectedUnit = intent.getStringExtra("selectedUnit");
            }
            if (intent.hasExtra("selectedRatePer")) {
                selectedRatePer = intent.getFloatExtra("selectedRatePer", 0);
            }
            if (intent.hasExtra("buyDigiGoldValidateDataEntity")) {
                buyDigiGoldValidateDataEntity = intent.getParcelableExtra("buyDigiGoldValidateDataEntity");
            }
        }
    }

    /**
     * Wires the views, the CCAvenue WebView and the bill sections, then starts the countdown or an
     * immediate rate fetch, and always requests the payment options.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWidgets() {
        try {
            // Registers this activity for Cashfree checkout results before any payment can start;
            // a CFException is only logged.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (CFException e) {
            e.printStackTrace();
        }

        ActivityBillingSummaryBinding binding = this.binding;
        tvBillingSummaryTimer = binding.tvBillingSummaryTimer;
        TextView tvCustomerName = binding.tvCustomerName;
        TextView tvTotalAmountCaption = binding.tvTotalAmountCaption;
        TextView tvTotalAmount = binding.tvTotalAmount;
        cbTNC = binding.cbTNC;
        btnProceedToPay = binding.btnProceedToPay;
        RecyclerView rvBillingDetails = binding.rvBillingDetails;
        rlPayWithCCAvenue = binding.rlPayWithCCAvenue;
        View llJewellPoints = binding.llJewellPoints;
        CheckBox cbPointsToRedeem = binding.layoutJewellPoints.cbPointsToRedeem;
        TextView tvJewellPointsBalanceText = binding.layoutJewellPoints.tvJewellPointsBalanceText;
        etJewellPointsToRedeem = binding.layoutJewellPoints.etJewellPointsToRedeem;
        View llBranch = binding.llBranch;
        TextView tvSelectedBranchTitle = binding.layoutBillingSummaryBranch.tvSelectedBranchTitle;
        TextView tvSelectedBranch = binding.layoutBillingSummaryBranch.tvSelectedBranch;
        wvCCAvenue = binding.layoutPayWithCCAvenue.wvCCAvenue;

        llAgentCode = binding.llAgentCode;
        tvAgentCode = binding.layoutAgentCode.tvAgentCode;
        etAgentCode = binding.layoutAgentCode.etAgentCode;
        // Input limits come from integer resources; isAgentCodeValidated still applies its own 4
        // to 15 character rule.
        etAgentCode.setMaxLength(currentActivity.getResources().getInteger(R.integer.contact_number_length));
        etJewellPointsToRedeem.setMaxLength(currentActivity.getResources().getInteger(R.integer.pin_code_length));

        wvCCAvenue.setVerticalScrollBarEnabled(false);
        // Caching is off so each posted form loads fresh, and JavaScript must be on for the
        // javascript: URL used in the UPI fallback below to run.
        wvCCAvenue.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvCCAvenue.getSettings().setJavaScriptEnabled(true);

        wvCCAvenue.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reaching the cancel or redirect URL from the verify reply, compared
                // case-insensitively, ends the embedded session: removeWebView hides the panel and
                // asks the server for the status. Any other finished page only clears the loader
                // that onPageStarted showed.
                if (verifyPaymentCCAvenueDataEntity != null && (url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getCancelUrl()) ||
                        url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getRedirectUrl()))) {
                    removeWebView();
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("webUrl", url);
                showLoadingDialogOnUi();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Context context = BillingSummaryActivity.this;
                String surl = request.getUrl().toString();
                UDF.printLog("URL in ShouldOverride:", surl);
                try {
                    // UPI deep links are handed to an installed app through ACTION_VIEW, and
                    // returning true stops the WebView from trying to load them itself.
                    if (surl.contains("phonepe://pay?") || surl.contains("tez://upi/pay?") || surl.contains("paytmmp://pay?") || surl.contains("upi://pay?pa")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse(surl);
                        intent.setData(data);
                        context.startActivity(intent);
                        return true;
                    }
                } catch (ActivityNotFoundException e) {
                    view.stopLoading();
                    Toast.makeText(context.getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                    view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");
                }
                // Any other URL takes the default handling and loads in the WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // Without the validate entity, the bill, branch, agent and points sections are left
        // unfilled, but the pay listener, timer and options request are still set up below.
        if (buyDigiGoldValidateDataEntity != null) {
            if (!TextUtils.isEmpty(buyDigiGoldValidateDataEntity.getBillingScreenTitle())) {
                this.setTitle(buyDigiGoldValidateDataEntity.getBillingScreenTitle());
            }

            // An empty caption hides the pay button, so payment cannot be started from this
            // screen.
            if (!TextUtils.isEmpty(buyDigiGoldValidateDataEntity.getProceedToPayBtnCaption())) {
                btnProceedToPay.setVisibility(View.VISIBLE);
                btnProceedToPay.setText(buyDigiGoldValidateDataEntity.getProceedToPayBtnCaption());
            } else {
                btnProceedToPay.setVisibility(View.GONE);
            }

            BillingDetailsEntity billingDetailsEntity = buyDigiGoldValidateDataEntity.getBillingDetails();
            if (billingDetailsEntity != null) {
                // Both amounts start at the bill total; only amountToDisplay changes as points are
                // redeemed.
                amountToDisplay = billingDetailsEntity.getTotalBillAmount();
                amountToDisplayOrigin = billingDetailsEntity.getTotalBillAmount();
                tvCustomerName.setText(billingDetailsEntity.getName());
                if (!TextUtils.isEmpty(billingDetailsEntity.getTotalBillAmountCaption())) {
                    tvTotalAmountCaption.setText(billingDetailsEntity.getTotalBillAmountCaption());
                }
                if (!TextUtils.isEmpty(billingDetailsEntity.getTotalBillAmountText())) {
                    tvTotalAmount.setText(billingDetailsEntity.getTotalBillAmountText());
                }
                rvBillingDetails.setLayoutManager(new LinearLayoutManager(currentActivity));
                rvBillingDetails.setItemAnimator(new DefaultItemAnimator());
                // A null or empty summary list hides the list instead of leaving an empty area.
                if (billingDetailsEntity.getAlBillSummary() != null && billingDetailsEntity.getAlBillSummary().size() > 0) {
                    rvBillingDetails.setVisibility(View.VISIBLE);
                    DigiGoldBillingSummaryAdapter digiGoldBillingSummaryAdapter = new DigiGoldBillingSummaryAdapter(billingDetailsEntity.getAlBillSummary());
                    rvBillingDetails.setAdapter(digiGoldBillingSummaryAdapter);
                } else {
                    rvBillingDetails.setAdapter(null);
                    rvBillingDetails.setVisibility(View.GONE);
                }

                // The branch block shows when either the title or the branch text exists; each
                // line inside hides on its own when empty.
                if (TextUtils.isEmpty(billingDetailsEntity.getSelectedBranch()) && TextUtils.isEmpty(billingDetailsEntity.getSelectedBranchTitle())) {
                    llBranch.setVisibility(View.GONE);
                } else {
                    llBranch.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(billingDetailsEntity.getSelectedBranchTitle())) {
                        tvSelectedBranchTitle.setVisibility(View.VISIBLE);
                        tvSelectedBranchTitle.setText(billingDetailsEntity.getSelectedBranchTitle());
                    } else {
                        tvSelectedBranchTitle.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(billingDetailsEntity.getSelectedBranch())) {
                        tvSelectedBranch.setVisibility(View.VISIBLE);
                        tvSelectedBranch.setText(billingDetailsEntity.getSelectedBranch());
                    } else {
                        tvSelectedBranch.setVisibility(View.GONE);
                    }
                }

                // A caption turns on the agent code section, which in turn enables its validation
                // and adds agent_code to the verify body.
                if (!TextUtils.isEmpty(billingDetailsEntity.getAgentCodeCaption())) {
                    llAgentCode.setVisibility(View.VISIBLE);
                    tvAgentCode.setText(billingDetailsEntity.getAgentCodeCaption());
                } else {
                    llAgentCode.setVisibility(View.GONE);
                }

                // Only a value of exactly 1 enables redemption; any other value hides the section
                // and leaves maxJewellPoints at 0.
                if (billingDetailsEntity.getAllowJewellPointsRedeem() == 1) {
                    llJewellPoints.setVisibility(View.VISIBLE);
                    cbPointsToRedeem.setText(billingDetailsEntity.getPointsWantToRedeemText());
                    tvJewellPointsBalanceText.setText(billingDetailsEntity.getJewellPointBalanceText());
                    maxJewellPoints = billingDetailsEntity.getMaxAllowedJewellPoints();

                    etJewellPointsToRedeem.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Points count only while the box is checked. Example: a bill of
                            // 1000.0 with 150 typed gives amountToDisplay 850.0, shown through the
                            // rs_s string; clearing the field or unchecking restores 1000.0 and
                            // sets inputJewellPoints to 0. Values above the limit are not clamped
                            // here; isValidated rejects them on pay.
                            if (!TextUtils.isEmpty(s) && cbPointsToRedeem.isChecked()) {
                                inputJewellPoints = UDF.getInteger(s.toString());
                                amountToDisplay = amountToDisplayOrigin - inputJewellPoints;
                            } else {
                                amountToDisplay = amountToDisplayOrigin;
                                inputJewellPoints = 0;
                            }
                            String strTotalAmount = currentActivity.getResources().getString(R.string.rs_s, UDF.formatAmount(UDF.getFormattedAmount(amountToDisplay)));
                            tvTotalAmount.setText(strTotalAmount);
                        }
                    });
                    cbPointsToRedeem.setOnCheckedChangeListener((buttonView, isChecked) -> onJewellPointsToggled(billingDetailsEntity, buttonView, isChecked));
                } else {
                    llJewellPoints.setVisibility(View.GONE);
                }
                // onClick insists on the terms checkbox only while it is visible.
                UDF.manageTermsNUse(currentActivity, cbTNC, billingDetailsEntity.getTermsNConditionsUrl(), billingDetailsEntity.getTermsNConditionsTitle());
            }
        }
        btnProceedToPay.setOnClickListener(this);

        // A positive remaining time starts the countdown; zero or less means the quoted rate has
        // lapsed, so any old timer is dropped and rates are fetched immediately.
        if (remainingMinutes > 0) {
            initTimer();
        } else {
            try {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                getMetalRate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Options are requested on every start, whatever the rate state, so the pay button has a
        // list to route on once the reply arrives.
        getPaymentOptions();
    }

    // Setting the value again re-runs the text watcher so the total amount is recalculated
    public void onJewellPointsToggled(BillingDetailsEntity billingDetailsEntity, CompoundButton buttonView, boolean isChecked) {
        // Checking enables the field and, when it holds nothing positive, fills it with the bill's
        // maximum points, so a first check redeems the full allowance. Unchecking disables and
        // clears the field and restores the undiscounted total.
        if (isChecked) {
            etJewellPointsToRedeem.setEnabled(true);
            if (UDF.getInteger(etJewellPointsToRedeem.getValue()) <= 0) {
                etJewellPointsToRedeem.setValue(String.valueOf(billingDetailsEntity.getMaxAllowedJewellPoints()));
            } else {
                etJewellPointsToRedeem.setValue(etJewellPointsToRedeem.getValue());
            }
        } else {
            etJewellPointsToRedeem.setEnabled(false);
            etJewellPointsToRedeem.setValue("");
            amountToDisplay = amountToDisplayOrigin;
            inputJewellPoints = 0;
        }
    }

    private void initTimer() {
        // Cancels a running countdown first so two timers never write to the same label.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new CountDownTimer(remainingMinutes, 1000L) {

            public void onTick(long millisUntilFinished) {
                try {
                    // The label reads as minutes, a dot, and two-digit seconds. Example: 125400 ms
                    // left gives 125 seconds, that is 2 minutes and 5 seconds, so "2.05 min";
                    // 45000 ms gives "0.45 min".
                    long seconds = (millisUntilFinished / 1000);
                    String timerText = "";
                    if (seconds >= 60) {
                        int minutes = (int) (seconds / 60);
                        seconds = seconds - (minutes * 60);
                        timerText = timerText + minutes + "." + String.format(Locale.ENGLISH, "%02d", seconds) + " min";
                    } else
                        timerText = timerText + "0." + String.format(Locale.ENGLISH, "%02d", seconds) + " min";
                    tvBillingSummaryTimer.setText(timerText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                try {
                    // The expired timer is dropped and rates are fetched again; onBuyDigiGoldRate
                    // then restarts the countdown or forces the rate-change restart.
                    timer.cancel();
                    timer = null;
                    getMetalRate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.start();
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: validation, then the terms checkbox, then routing by amount and
        // option count.
        if (view == btnProceedToPay) {
            if (isValidated()) {
                if (cbTNC.getVisibility() == View.VISIBLE && !cbTNC.isChecked()) {
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_t_n_c_agree_to_payment));
                } else {
                    // A total of exactly zero, such as a 500.0 bill fully covered by 500 points,
                    // skips gateway selection and uses the zero-amount verify endpoint.
                    if (amountToDisplay == 0) {
                        selectedPaymentOptionEntity = null;
                        verifyPaymentDetailsWithZeroAmount();
                    } else {
                        // More than one option opens the chooser, and verify waits for
                        // onPaymentOptionSelect. With exactly one, it is picked automatically.
                        // With none, including while the options request is still pending, verify
                        // goes out with whatever selection is already held and sends option id 0
                        // if that is null.
                        if (alPaymentOptions != null && alPaymentOptions.size() > 1) {
                            displayPaymentOptionsDialog();
                        } else {
                            if (alPaymentOptions != null && alPaymentOptions.size() == 1) {
                                selectedPaymentOptionEntity = alPaymentOptions.get(0);
                            }
                            verifyPaymentDetails();
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects points above the bill's limit, for example 1200 typed against a maximum of 1000, by
     * marking the field, focusing it and selecting its text; otherwise it defers to the agent code
     * check.
     */
    private boolean isValidated() {
        if (inputJewellPoints > maxJewellPoints) {
            etJewellPointsToRedeem.setError(currentActivity.getResources().getString(R.string.maximum_d_jewell_points_allowed_for_this_transaction, maxJewellPoints, strJewellCoinLabel));
            etJewellPointsToRedeem.requestFocus();
            etJewellPointsToRedeem.selectAll();
            return false;
        }

        return isAgentCodeValidated();
    }

    private boolean isAgentCodeValidated() {
        // Checked only while the section is visible. A blank code passes; otherwise the untrimmed
        // length must be between 4 and 15 characters inclusive.
        if (llAgentCode.getVisibility() == View.VISIBLE && etAgentCode != null) {
            if (!TextUtils.isEmpty(etAgentCode.getValue().trim())) {
                if (etAgentCode.getValue().length() < 4) {
                    etAgentCode.setError(currentActivity.getResources().getString(R.string.msg_min_refrence_code_length));
                    etAgentCode.requestFocus();
                    return false;
                } else if (etAgentCode.getValue().length() > 15) {
                    etAgentCode.setError(currentActivity.getResources().getString(R.string.msg_max_refrence_code_length));
                    etAgentCode.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }


    // get metal rates
    private void getMetalRate() {
        // The flag is raised first and lowered only when the request is actually sent, so a call
        // made while paused is remembered for onResume.
        try {
            requiredMetalRateRefresh = true;
            if (!isPaused) {
                requiredMetalRateRefresh = false;
                new GetBuyDigiGoldRate(currentActivity).getDigiGoldRate(URLs.getBuyDigiGoldRate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBuyDigiGoldRate(GetBuyDigiGoldRateResponseEntity getBuyDigiGoldRateResponseEntity) {
        // Starts empty so the finally block does nothing when the reply is missing, non-200 or
        // fails to parse, which leaves no timer running.
        ArrayList<MetalRateEntity> alMetalRates = new ArrayList<>();
        try {
            if (getBuyDigiGoldRateResponseEntity != null) {
                strMsgFromResponse = getBuyDigiGoldRateResponseEntity.getMessage();
                if (!TextUtils.isEmpty(getBuyDigiGoldRateResponseEntity.getCode())) {
                    if (getBuyDigiGoldRateResponseEntity.getCode().equalsIgnoreCase("200")) {
                        if (getBuyDigiGoldRateResponseEntity.getData() != null) {
                            GetBuyDigiGoldRateDataEntity getBuyDigiGoldRateDataEntity = getBuyDigiGoldRateResponseEntity.getData();
                            // Converts the server countdown in minutes to milliseconds for the
                            // next timer; for example, 5 becomes 300000.
                            remainingMinutes = 60L * 1000L * getBuyDigiGoldRateDataEntity.getCountDownTime();
                            alMetalRates = getBuyDigiGoldRateDataEntity.getAlMetalRates();
                        }
                    } else if (handleServerResponseCode(getBuyDigiGoldRateResponseEntity.getCode(), getBuyDigiGoldRateResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(getBuyDigiGoldRateResponseEntity.getMessage())) {
                        UDF.showToast(currentActivity, getBuyDigiGoldRateResponseEntity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        } finally {
            // Runs even after an exception above. Only the entry for selectedGroupId is compared:
            // a change in rate, rate-per or unit (case-insensitive) shows a non-cancellable dialog
            // whose button restarts the flow. An unchanged match, or a group missing from the
            // list, restarts the countdown with the new remainingMinutes.
            if (alMetalRates != null && alMetalRates.size() > 0) {
                boolean rateChanged = false;
                for (MetalRateEntity changeMetalRateEntity : alMetalRates) {
                    if (changeMetalRateEntity.getGroupId() == selectedGroupId) {
                        if (selectedMetalRate != UDF.getDouble(changeMetalRateEntity.getMetalRate()) ||
                                selectedRatePer != changeMetalRateEntity.getRatePer() ||
                                !selectedUnit.equalsIgnoreCase(changeMetalRateEntity.getUnit())) {
                            UDF.showNonCancellableInfoSweetDialog(currentActivity.getResources().getString(R.string.msg_gold_rate_refresh), currentActivity, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    onBuyRateChangeDismissed(sweetAlertDialog);
                                }
                            });
                            rateChanged = true;
                        }
                        break;
                    }
                }
                if (!rateChanged) {
                    initTimer();
                }
            }
        }
    }

    /**
     * Button handler of the rate-change dialog.
     */
    void onBuyRateChangeDismissed(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        metalRateChanged();
    }

    /**
     * Finishes the earlier purchase screens that are still alive, calls UDF.finishDigiGoldActivity
     * and UDF.moveToDigiGold, then finishes this screen. Verify code 670 also comes here.
     */
    private void metalRateChanged() {
        if (PersonalDetailsActivity.getInstance() != null && !PersonalDetailsActivity.getInstance().isFinishing()) {
            PersonalDetailsActivity.getInstance().finish();
        }
        if (BuyDigiGoldActivity.getInstance() != null && !BuyDigiGoldActivity.getInstance().isFinishing()) {
            BuyDigiGoldActivity.getInstance().finish();
        }
        UDF.finishDigiGoldActivity();
        UDF.moveToDigiGold(currentActivity, 0, null);
        currentActivity.finish();
    }

    /**
     * Lazily creates one Volley queue shared by every request in this class; onDestroy stops it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(currentActivity);
        }
        return requestQueue;
    }

    private void getPaymentOptions() {
        // The list is emptied before sending, so until the reply arrives onClick treats the screen
        // as having no options.
        showLoadingDialogOnUi();
        alPaymentOptions = new ArrayList<>();
        String endUrl = URLs.getPaymentOptions;
        RequestQueue paymentOptionsRequest = getRequestQueue();
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, endUrl,
                response -> onPaymentOptionsResponse(endUrl, response),
                this::onPaymentOptionsError) {
            // The body is built when Volley sends the request, from the common JSON parameters; an
            // empty string falls back to Volley's default body.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = parametersToGetPaymentOptions();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        paymentOptionsRequest.add(request);
    }

    @NonNull
    private String parametersToGetPaymentOptions() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        return jsonObject.toString();
    }

    void onPaymentOptionsResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient parsing lets Gson accept loosely formed JSON from the server.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            PaymentOptionSelectionListResponseEntity paymentOptionSelectionListResponseEntity = gson.fromJson(reader, PaymentOptionSelectionListResponseEntity.class);
            if (paymentOptionSelectionListResponseEntity != null && !TextUtils.isEmpty(paymentOptionSelectionListResponseEntity.getCode())) {
                if (paymentOptionSelectionListResponseEntity.getCode().equalsIgnoreCase("200") && paymentOptionSelectionListResponseEntity.getData() != null) {
                    PaymentOptionSelectionListDataEntity paymentOptionSelectionListDataEntity = paymentOptionSelectionListResponseEntity.getData();
                    // A 200 reply with a null or empty list leaves alPaymentOptions empty.
                    if (paymentOptionSelectionListDataEntity.getAlPaymentOptions() != null && paymentOptionSelectionListDataEntity.getAlPaymentOptions().size() > 0)
                        alPaymentOptions = paymentOptionSelectionListDataEntity.getAlPaymentOptions();
                } else if (handleServerResponseCodeAlt(paymentOptionSelectionListResponseEntity.getCode(), paymentOptionSelectionListResponseEntity.getMessage())) {
                    // Dismissed here when the base handler reports it dealt with the code; the
                    // finally block dismisses again on every path.
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    void onPaymentOptionsError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                // A connection error offers a retry dialog that sends the options request again;
                // other errors go to the base handleError.
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryGetPaymentOptions(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void retryGetPaymentOptions(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getPaymentOptions();
    }

    private void displayPaymentOptionsDialog() {
        try {
            // Any previous choice is cleared so that only a tap in this dialog, through
            // onPaymentOptionSelect, can set it.
            selectedPaymentOptionEntity = null;
            dialogPaymentOptionSelection = new Dialog(currentActivity);
            dialogPaymentOptionSelection.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogPaymentOptionSelection.setCancelable(true);
            dialogPaymentOptionSelection.setCanceledOnTouchOutside(true);
            dialogPaymentOptionSelection.setContentView(R.layout.dialog_payment_selection);

            RecyclerView rvPaymentOptionSelection = dialogPaymentOptionSelection.findViewById(R.id.rvPaymentOptionSelection);
            rvPaymentOptionSelection.setLayoutManager(new LinearLayoutManager(currentActivity));
            rvPaymentOptionSelection.setItemAnimator(new DefaultItemAnimator());
            PaymentOptionSelectionAdapter paymentOptionSelectionAdapter = new PaymentOptionSelectionAdapter(currentActivity, alPaymentOptions);
            rvPaymentOptionSelection.setAdapter(paymentOptionSelectionAdapter);

            // Shown only while the activity is not finishing and the dialog is not already up.
            if (currentActivity != null && !currentActivity.isFinishing() && !dialogPaymentOptionSelection.isShowing()) {
                dialogPaymentOptionSelection.show();
            }
            // Transparent window background lets the dialog layout's own shape show.
            if (dialogPaymentOptionSelection.getWindow() != null) {
                dialogPaymentOptionSelection.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentOptionSelect(PaymentOptionSelectionEntity paymentOptionSelectionEntity, int position) {
        // Options with id 0 or less are ignored and the dialog stays open; a valid choice starts
        // verify, and handleVerifyPaymentResponse closes the dialog in its finally block.
        if (paymentOptionSelectionEntity != null && paymentOptionSelectionEntity.getPaymentOptionId() > 0) {
            selectedPaymentOptionEntity = paymentOptionSelectionEntity;
            verifyPaymentDetails();
        }
    }

    @Override
    public void onPaymentError(int errorCode, String message, @Nullable PaymentData paymentData) {
        // The code and message are stored for the status body. The order id comes from the
        // Razorpay verify entity, and when no payment data arrives, the payment id and signature
        // are sent as empty strings.
        this.errorCode = errorCode;
        this.errorDescription = message;
        if (paymentData != null) {
            getPaymentStatus(paymentData.getPaymentId(), verifyPaymentRazorPayDataEntity.getOrderId(), paymentData.getSignature());
        } else {
            getPaymentStatus("", verifyPaymentRazorPayDataEntity.getOrderId(), "");
        }
        try {
            // Checkout user data is cleared after each result; a failure to clear it is only
            // logged.
            Checkout.clearUserData(currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        // The status request is sent only when Razorpay supplies payment data with its id, order
        // id and signature.
        if (paymentData != null) {
            getPaymentStatus(paymentData.getPaymentId(), paymentData.getOrderId(), paymentData.getSignature());
        }
        try {
            Checkout.clearUserData(currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void verifyPaymentDetails() {
        // Clears state from any earlier attempt so the status request cannot mix an old gateway's
        // data with the new order.
        showLoadingDialogOnUi();
        paymentMethod = "";
        verifyPaymentRazorPayDataEntity = null;
        verifyPaymentCCAvenueDataEntity = null;
        verifyPaymentCashFreeDataEntity = null;
        verifyPaymentPayUMoneyDataEntity = null;
        strMsgFromResponse = "";
        errorCode = -1;
        errorDescription = "";
        String verifyBuyDigiGoldPayment = URLs.verifyBuyDigiGoldPayment;
        RequestQueue paymentOptionsRequest = getRequestQueue();
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, verifyBuyDigiGoldPayment,
                response -> handleVerifyPaymentResponse(verifyBuyDigiGoldPayment, response),
                this::onVerifyPaymentDetailsError) {
            // Body built at send time from parametersToVerifyPaymentDetails.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = parametersToVerifyPaymentDetails();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        paymentOptionsRequest.add(request);
    }

    @NonNull
    private String parametersToVerifyPaymentDetails() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // payment_amount is the intent total, not the discounted display amount; the redeemed
            // points go separately as jewell_points.
            jsonObject.put("payment_amount", totalAmount);
            jsonObject.put("jewell_points", inputJewellPoints);
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > 0) {
                jsonObject.put("payment_gateway_option_id", selectedPaymentOptionEntity.getPaymentOptionId());
            } else {
                jsonObject.put("payment_gateway_option_id", DEFAULT_ZERO);
            }
            jsonObject.put("group_id", selectedGroupId);
            jsonObject.put("buy_type", selectedBuyType);
            // Weight is rounded by formatting with the configured decimal pattern and parsing
            // back; for example, a %.3f pattern turns 1.23456 into 1.235.
            jsonObject.put("weight", UDF.getDouble(String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)));
            jsonObject.put("metal_rate", selectedMetalRate);
            jsonObject.put("unit", selectedUnit);
            jsonObject.put("rate_per", selectedRatePer);
            // agent_code is sent trimmed, and only while the section is visible; a blank code goes
            // as an empty string.
            if (llAgentCode.getVisibility() == View.VISIBLE) {
                jsonObject.put("agent_code", etAgentCode.getValue().trim());
            }
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so it surfaces from getBody while Volley
            // builds the request.
            throw new RuntimeException(e);
        }

        return jsonObject.toString();
    }

    private void verifyPaymentDetailsWithZeroAmount() {
        // Same body as a normal verify, but the reply is read as a payment status because no
        // gateway is involved.
        showLoadingDialogOnUi();
        paymentMethod = "";
        verifyPaymentRazorPayDataEntity = null;
        verifyPaymentCCAvenueDataEntity = null;
        strMsgFromResponse = "";
        errorCode = -1;
        errorDescription = "";
        String verifyBuyDigiGoldPaymentWithZero = URLs.verifyBuyDigiGoldPaymentWithZero;
        RequestQueue paymentOptionsRequest = getRequestQueue();
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, verifyBuyDigiGoldPaymentWithZero,
                response -> handleZeroAmountVerifyResponse(verifyBuyDigiGoldPaymentWithZero, response),
                this::onZeroAmountVerifyError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = parametersToVerifyPaymentDetails();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        paymentOptionsRequest.add(request);
    }

    void onVerifyPaymentDetailsError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                // A connection error offers a retry that runs the whole verify again, including
                // its state reset; the zero-amount handler below retries its own endpoint the same
                // way.
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryVerifyPaymentDetails(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onZeroAmountVerifyError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryVerifyPaymentDetailsWithZeroAmount(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void retryVerifyPaymentDetails(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        verifyPaymentDetails();
    }

    void retryVerifyPaymentDetailsWithZeroAmount(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        verifyPaymentDetailsWithZeroAmount();
    }

    void handleVerifyPaymentResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            VerifyPaymentResponseEntity verifyPaymentResponseEntity = gson.fromJson(reader, VerifyPaymentResponseEntity.class);
            if (verifyPaymentResponseEntity != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getCode())) {
                // The server message is kept so each warning below can prefer it over the generic
                // error string.
                strMsgFromResponse = verifyPaymentResponseEntity.getMessage();
                if (verifyPaymentResponseEntity.getCode().equalsIgnoreCase("200") && verifyPaymentResponseEntity.getData() != null) {
                    if (!TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPaymentMethod())) {
                        // paymentMethod is stored before the gateway fields are checked, so a
                        // later status request carries it even when no gateway branch matches.
                        paymentMethod = verifyPaymentResponseEntity.getData().getPaymentMethod();
                        // Each branch needs its method name plus every field that gateway's call
                        // uses; a known method with a missing field falls to the generic warning.
                        // The Razorpay branch dismisses the loader itself before opening checkout.
                        if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_RAZOR_PAY) &&
                                verifyPaymentResponseEntity.getData().getRazorpay() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getAuthKey())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getAmount())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getCurrency())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getName())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getOrderId())) {
                            verifyPaymentRazorPayDataEntity = verifyPaymentResponseEntity.getData().getRazorpay();
                            dismissLoadingDialog();
                            payWithRazorPay();
                        } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_CC_AVENUE) &&
                                verifyPaymentResponseEntity.getData().getCcAvenue() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getAccessCode())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getMerchantId())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getOrderId())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getAmount())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getCurrency())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getTransactionUrl())) {
                            verifyPaymentCCAvenueDataEntity = verifyPaymentResponseEntity.getData().getCcAvenue();
                            payWithCCAvenue();
                        } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_PAY_U_MONEY) &&
                                verifyPaymentResponseEntity.getData().getPayumoney() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getAmount())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getProductInfo())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getKey())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getPhone())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getTransactionId())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getName())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getSurl())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getFurl())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getEmail())) {
                            verifyPaymentPayUMoneyDataEntity = verifyPaymentResponseEntity.getData().getPayumoney();
                            // The PayUMoney and Cashfree helpers are only constructed here, with
                            // the verify data, the selected option or the sandbox flag; nothing
                            // else in this class starts them.
                            new PayWithPayUMoney(currentActivity, verifyPaymentPayUMoneyDataEntity, selectedPaymentOptionEntity);
                        } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_CASH_FREE) &&
                                verifyPaymentResponseEntity.getData().getCashfree() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCashfree().getPaymentSessionId())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCashfree().getOrderId())) {
                            verifyPaymentCashFreeDataEntity = verifyPaymentResponseEntity.getData().getCashfree();
                            new PayWithCashFree(currentActivity, verifyPaymentCashFreeDataEntity, verifyPaymentResponseEntity.getData().getIsSandbox());
                        } else {
                            if (TextUtils.isEmpty(strMsgFromResponse)) {
                                strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                            }
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                        }
                    } else {
                        if (TextUtils.isEmpty(strMsgFromResponse)) {
                            strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                        }
                        UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                    }
                } else if (verifyPaymentResponseEntity.getCode().equalsIgnoreCase("670")) {
                    // Code 670 shows the server message in a non-cancellable dialog and then
                    // restarts the purchase flow, as a rate change does.
                    UDF.showNonCancellableInfoSweetDialog(strMsgFromResponse, currentActivity, sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        metalRateChanged();
                    });
                } else if (handleServerResponseCodeAlt(verifyPaymentResponseEntity.getCode(), verifyPaymentResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else {
                    if (TextUtils.isEmpty(strMsgFromResponse)) {
                        strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                    }
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                }
            } else {
                if (TextUtils.isEmpty(strMsgFromResponse)) {
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                }
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            // On every path the loader and the option chooser are closed here.
            try {
                dismissLoadingDialog();
                if (dialogPaymentOptionSelection != null && dialogPaymentOptionSelection.isShowing()) {
                    dialogPaymentOptionSelection.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void handleZeroAmountVerifyResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            // Parsed as a payment status and passed straight to handlePaymentStatusResponse, so a
            // zero-amount purchase can reach the success screen without any gateway.
            GetPaymentStatusResponseEntity getPaymentStatusResponseEntity = gson.fromJson(reader, GetPaymentStatusResponseEntity.class);
            if (getPaymentStatusResponseEntity != null && !TextUtils.isEmpty(getPaymentStatusResponseEntity.getCode())) {
                strMsgFromResponse = getPaymentStatusResponseEntity.getMessage();
                if (getPaymentStatusResponseEntity.getCode().equalsIgnoreCase("200") && getPaymentStatusResponseEntity.getData() != null
                        && !TextUtils.isEmpty(getPaymentStatusResponseEntity.getData().getStatus())) {
                    handlePaymentStatusResponse(getPaymentStatusResponseEntity.getData());
                } else if (handleServerResponseCodeAlt(getPaymentStatusResponseEntity.getCode(), getPaymentStatusResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else {
                    if (TextUtils.isEmpty(strMsgFromResponse)) {
                        strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                    }
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                }
            } else {
                if (TextUtils.isEmpty(strMsgFromResponse)) {
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                }
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            try {
                dismissLoadingDialog();
                if (dialogPaymentOptionSelection != null && dialogPaymentOptionSelection.isShowing()) {
                    dialogPaymentOptionSelection.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void payWithRazorPay() {
        final Activity activity = currentActivity;
        Checkout checkout = new Checkout();
        checkout.setImage(R.mipmap.ic_launcher);
        checkout.setKeyID(verifyPaymentRazorPayDataEntity.getAuthKey());
        try {
            JSONObject options = new JSONObject();
            options.put("name", verifyPaymentRazorPayDataEntity.getName());
            options.put("description", verifyPaymentRazorPayDataEntity.getDescription());
            options.put("image", verifyPaymentRazorPayDataEntity.getImage());
            // For an opaque colour resource, getString gives #ff followed by six hex digits;
            // dropping the ff leaves #RRGGBB, so #ff1a2b3c becomes #1a2b3c.
            options.put("theme.color", currentActivity.getResources().getString(R.color.common_btn_title_color).replace("#ff", "#"));
            options.put("currency", verifyPaymentRazorPayDataEntity.getCurrency());
            options.put("order_id", verifyPaymentRazorPayDataEntity.getOrderId());
            options.put("amount", verifyPaymentRazorPayDataEntity.getAmount());

            JSONObject method = new JSONObject();
            // Each method flag is true only when the selected option's value is exactly 1; without
            // a selected option, every method is allowed.
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > 0 && selectedPaymentOptionEntity.getPaymentMethodsEntity() != null) {
                PaymentMethodsEntity paymentMethodsEntity = selectedPaymentOptionEntity.getPaymentMethodsEntity();
                method.put("netbanking", (paymentMethodsEntity.getNetBanking() == 1));
                method.put("card", (paymentMethodsEntity.getCard() == 1));
                method.put("wallet", (paymentMethodsEntity.getWallet() == 1));
                method.put("upi", (paymentMethodsEntity.getUpi() == 1));
                method.put("emi", (paymentMethodsEntity.getEmi() == 1));
                method.put("cardless_emi", (paymentMethodsEntity.getCardLessEmi() == 1));
                method.put("bank_transfer", (paymentMethodsEntity.getBankTransfer() == 1));
                method.put("emandate", (paymentMethodsEntity.getEmandate() == 1));
                method.put("paylater", (paymentMethodsEntity.getPayLater() == 1));
            } else {
                method.put("netbanking", true);
                method.put("card", true);
                method.put("wallet", true);
                method.put("upi", true);
                method.put("emi", true);
                method.put("cardless_emi", true);
                method.put("bank_transfer", true);
                method.put("emandate", true);
                method.put("paylater", true);
            }
            options.put("method", method);

            JSONObject prefill = new JSONObject();
            prefill.put("email", verifyPaymentRazorPayDataEntity.getPrefillEmail());
            prefill.put("contact", verifyPaymentRazorPayDataEntity.getPrefillContact());
            prefill.put("name", verifyPaymentRazorPayDataEntity.getPrefillName());
            options.put("prefill", prefill);
            UDF.printLog("CheckoutParams", options.toString());
            // Checkout results come back through onPaymentSuccess and onPaymentError.
            checkout.open(activity, options);
        } catch (Exception e) {
            // An exception while building options or opening checkout only shows a toast; no
            // status request follows.
            UDF.showToast(currentActivity, "Error in payment: " + e.getMessage());
            e.printStackTrace();
        }
    }

    private void payWithCCAvenue() {
        if (verifyPaymentCCAvenueDataEntity != null) {
            GetCCAvenueRSA getCCAvenueRSA = new GetCCAvenueRSA(currentActivity);
            long selectedPaymentOptionId = 0;
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > 0) {
                selectedPaymentOptionId = selectedPaymentOptionEntity.getPaymentOptionId();
            }
            // A flag of 1 means the verify reply carries encVal, so no key is fetched. Otherwise
            // the RSA key is requested for this order, with option id 0 when none is selected, and
            // onCCAvenueRSAReceived continues the flow.
            if (verifyPaymentCCAvenueDataEntity.getCcavenueWithoutRSA() == 1) {
                renderView(null);
            } else {
                getCCAvenueRSA.getRSA(selectedPaymentOptionId,
                        verifyPaymentCCAvenueDataEntity.getAccessCode(),
                        verifyPaymentCCAvenueDataEntity.getOrderId());
            }
        }
    }

    @Override
    public void onCCAvenueRSAReceived(GetCCAvenueRSAResponseEntity getCCAvenueRSAResponseEntity) {
        try {
            if (getCCAvenueRSAResponseEntity != null && !TextUtils.isEmpty(getCCAvenueRSAResponseEntity.getCode())) {
                if (getCCAvenueRSAResponseEntity.getCode().equalsIgnoreCase("200") && getCCAvenueRSAResponseEntity.getData() != null) {
                    GetCCAvenueRSADataEntity getCCAvenueRSADataEntity = getCCAvenueRSAResponseEntity.getData();
                    // The key must be non-empty after chkNull and contain no ERROR text; otherwise
                    // the server message is shown, if there is one, and the payment goes no
                    // further.
                    if (getCCAvenueRSADataEntity != null && !TextUtils.isEmpty(getCCAvenueRSADataEntity.getRsaPublicKey()) && !ServiceUtility.chkNull(getCCAvenueRSADataEntity.getRsaPublicKey()).equals("") && !ServiceUtility.chkNull(getCCAvenueRSADataEntity.getRsaPublicKey()).toString().contains("ERROR")) {
                        renderView(getCCAvenueRSADataEntity.getRsaPublicKey());
                    } else {
                        if (!TextUtils.isEmpty(getCCAvenueRSAResponseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(getCCAvenueRSAResponseEntity.getMessage(), currentActivity);
                        }
                    }
                } else if (handleServerResponseCodeAlt(getCCAvenueRSAResponseEntity.getCode(), getCCAvenueRSAResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else {
                    if (!TextUtils.isEmpty(getCCAvenueRSAResponseEntity.getMessage())) {
                        UDF.showWarningSweetDialog(getCCAvenueRSAResponseEntity.getMessage(), currentActivity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The loader is dismissed on every path, including right after renderView.
            dismissLoadingDialog();
        }
    }

    private void renderView(String rsaKey) {
        // Encryption runs on a one-off background thread; shutdown after queuing lets that single
        // task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Created on the main thread before the task is queued, so it exists when the task posts
        // back.
        handler = new Handler(Looper.getMainLooper());
        showLoadingDialogOnUi();
        executor.execute(() -> prepareCCAvenueData(rsaKey));
        executor.shutdown();
    }

    // Runs on the executor; with an RSA key the amount and currency are encrypted, otherwise the server's encVal is posted
    private void prepareCCAvenueData(String rsaKey) {
        try {
            if (!TextUtils.isEmpty(rsaKey)) {
                StringBuilder params = new StringBuilder();
                params.append(ServiceUtility.addToPostParams("amount", verifyPaymentCCAvenueDataEntity.getAmount()));
                params.append(ServiceUtility.addToPostParams("currency", verifyPaymentCCAvenueDataEntity.getCurrency()));
                // The joined pairs lose their last character before encryption, and the result is
                // kept in encVal for postCCAvenueBillingData.
                encVal = RSAUtility.encrypt(params.substring(0, params.length() - 1), rsaKey);
                handler.post(this::postCCAvenueBillingData);
            } else if (!TextUtils.isEmpty(verifyPaymentCCAvenueDataEntity.getEncVal())) {
                handler.post(this::postCCAvenueForm);
            } else {
                // With neither a key nor a server encVal there is nothing to post, so
                // onRenderFailed runs on the main thread.
                handler.post(this::onRenderFailed);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during encryption takes the same path.
            handler.post(this::onRenderFailed);
        }
    }

    void postCCAvenueForm() {
        dismissLoadingDialog();
        try {
            encVal = verifyPaymentCCAvenueDataEntity.getEncVal();
            String postData = "";
            // The body reads encRequest=<encVal>&access_code=<code> and is posted to the
            // transaction URL once the WebView panel is shown; the values are joined without
            // further encoding.
            postData += "encRequest" + "=" + encVal;
            postData += "&";
            postData += "access_code" + "=" + verifyPaymentCCAvenueDataEntity.getAccessCode();
            UDF.printLog("postData", postData);

            rlPayWithCCAvenue.setVisibility(View.VISIBLE);
            wvCCAvenue.postUrl(verifyPaymentCCAvenueDataEntity.getTransactionUrl(), postData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    void postCCAvenueBillingData() {
        dismissLoadingDialog();
        try {
            // On the RSA path, UDF.getCCAvenueBillingData builds the body from the verify entity
            // and the freshly encrypted value.
            String postData = UDF.getCCAvenueBillingData(verifyPaymentCCAvenueDataEntity, encVal);
            UDF.printLog("postData", postData);

            rlPayWithCCAvenue.setVisibility(View.VISIBLE);
            wvCCAvenue.postUrl(verifyPaymentCCAvenueDataEntity.getTransactionUrl(), postData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void backPressed() {
        // While the CCAvenue panel is open, back asks for confirmation. Confirming closes the
        // panel through removeWebView, which also triggers the status check; cancelling keeps the
        // payment open.
        if (rlPayWithCCAvenue != null && rlPayWithCCAvenue.getVisibility() == View.VISIBLE) {
            String title = currentActivity.getResources().getString(R.string.payment);
            String msg = currentActivity.getResources().getString(R.string.are_you_sure_to_exit_from_payment);
            UDF.showWarningSweetDialog(title, msg, currentActivity, sweetAlertDialog -> exitCCAvenuePayment(sweetAlertDialog), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            });
        } else {
            UDF.finishActivity(currentActivity);
        }
    }

    void exitCCAvenuePayment(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        removeWebView();
    }

    private void removeWebView() {
        rlPayWithCCAvenue.setVisibility(View.GONE);
        // The status check is sent before storage is wiped; it passes no identifiers, and its body
        // is built from paymentMethod and the stored verify entities.
        getPaymentStatus(null, null, null);
        //Remove all cached data and cookies
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        // The WebView's own cache, form data, history and SSL choices are cleared too, so the next
        // payment session starts from a blank state.
        wvCCAvenue.clearCache(true);
        wvCCAvenue.clearFormData();
        wvCCAvenue.clearHistory();
        wvCCAvenue.clearSslPreferences();
    }

    private void getPaymentStatus(String razorPayPaytmPaymentId, String razorPayOrderId, String signatureOrChecksumHash) {
        // Every gateway result comes here. The arguments carry only Razorpay identifiers; the
        // other callbacks pass null or empty strings, and the body draws on stored fields instead.
        showLoadingDialogOnUi();
        String getPaymentStatus = URLs.getPaymentStatus;
        strMsgFromResponse = "";
        RequestQueue paymentOptionsRequest = getRequestQueue();
        // The error listener captures the three arguments, so a retry after a connection error
        // sends the same identifiers again.
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, getPaymentStatus,
                response -> onPaymentStatusResponse(getPaymentStatus, response),
                error -> onPaymentStatusError(razorPayPaytmPaymentId, razorPayOrderId, signatureOrChecksumHash, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Without a payment method from a verify reply, no JSON body is built and Volley's
                // default body is sent.
                if (!TextUtils.isEmpty(paymentMethod)) {
                    String requestBody = parametersToGetPaymentStatus(razorPayPaytmPaymentId, razorPayOrderId, signatureOrChecksumHash);
                    if (!TextUtils.isEmpty(requestBody)) {
                        UDF.printLog("RequestBody", requestBody);
                        return requestBody.getBytes();
                    } else {
                        return super.getBody();
                    }
                } else {
                    return super.getBody();
                }
            }
        };
        paymentOptionsRequest.add(request);
    }

    @NonNull
    private String parametersToGetPaymentStatus(String paymentId, String orderId, String signatureOrChecksumHash) {
        // Combines the method, the identifiers, the stored error code and description, and the
        // CCAvenue, PayUMoney and Cashfree verify entities, whichever of them are set.
        return UDF.parametersToGetPaymentStatus(currentActivity, paymentMethod, paymentId, orderId, signatureOrChecksumHash, errorCode, errorDescription, verifyPaymentCCAvenueDataEntity,
                verifyPaymentPayUMoneyDataEntity, verifyPaymentCashFreeDataEntity);
    }

    void retryPaymentStatus(String paymentId, String orderId, String signatureOrChecksumHash, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getPaymentStatus(paymentId, orderId, signatureOrChecksumHash);
    }

    void onPaymentStatusError(String paymentId, String orderId, String signatureOrChecksumHash, VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity, sweetAlertDialog -> retryPaymentStatus(paymentId, orderId, signatureOrChecksumHash, sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onPaymentStatusResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            GetPaymentStatusResponseEntity getPaymentStatusResponseEntity = gson.fromJson(reader, GetPaymentStatusResponseEntity.class);
            if (getPaymentStatusResponseEntity != null && !TextUtils.isEmpty(getPaymentStatusResponseEntity.getCode())) {
                strMsgFromResponse = getPaymentStatusResponseEntity.getMessage();
                // Only a 200 reply with a non-empty status reaches handlePaymentStatusResponse;
                // the finally block closes the loader on every path.
                if (getPaymentStatusResponseEntity.getCode().equalsIgnoreCase("200") && getPaymentStatusResponseEntity.getData() != null
                        && !TextUtils.isEmpty(getPaymentStatusResponseEntity.getData().getStatus())) {
                    handlePaymentStatusResponse(getPaymentStatusResponseEntity.getData());
                } else if (handleServerResponseCodeAlt(getPaymentStatusResponseEntity.getCode(), getPaymentStatusResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else {
                    if (TextUtils.isEmpty(strMsgFromResponse)) {
                        strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                    }
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                }
            } else {
                if (TextUtils.isEmpty(strMsgFromResponse)) {
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                }
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    private void handlePaymentStatusResponse(GetPaymentStatusEntity getPaymentStatusEntity) {
        if (getPaymentStatusEntity != null) {
            String status = getPaymentStatusEntity.getStatus();

            // created and captured both count as success; the comparison ignores case.
            if (status.equalsIgnoreCase("created")
                    || status.equalsIgnoreCase("captured")) {
                dismissLoadingDialog();
                moveToSuccess(getPaymentStatusEntity);
            } else {
                // Known failure states show the server message, or a state-specific fallback when
                // it is empty. Any other status shows nothing, and the caller's finally block only
                // removes the loader.
                if (status.equalsIgnoreCase("failed")) {
                    if (TextUtils.isEmpty(strMsgFromResponse)) {
                        strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_failed);
                    }
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                } else if (status.equalsIgnoreCase("pending")) {
                    if (TextUtils.isEmpty(strMsgFromResponse)) {
                        strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_pending);
                    }
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                } else if (status.equalsIgnoreCase("cancelled")) {
                    if (TextUtils.isEmpty(strMsgFromResponse)) {
                        strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_cancelled);
                    }
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                } else if (status.equalsIgnoreCase("late_authorized")) {
                    if (TextUtils.isEmpty(strMsgFromResponse)) {
                        strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_late_authorise);
                    }
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                }
            }
        }
    }

    private void moveToSuccess(GetPaymentStatusEntity getPaymentStatusEntity) {
        // Closes the details screen, opens the success screen with the status entity as an extra
        // and the pay button as the shared transition view, then finishes this screen.
        if (PersonalDetailsActivity.getInstance() != null && !PersonalDetailsActivity.getInstance().isFinishing()) {
            PersonalDetailsActivity.getInstance().finish();
        }
        Intent intent = new Intent(currentActivity, DigiGoldPaymentSuccessActivity.class);
        intent.putExtra("getPaymentStatusEntity", getPaymentStatusEntity);
        UDF.moveToOtherActivity(currentActivity, intent, btnProceedToPay, "transitionPaymentSuccess");
        currentActivity.finish();
    }

    @Override
    public void onPaymentVerify(String orderId) {
        // Cashfree reports an order id, but the status body is built from the stored Cashfree
        // entity, so null identifiers are passed.
        UDF.printLog("onPaymentVerify", orderId);
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId) {
        UDF.printLog("onPaymentFailure", cfErrorResponse.getMessage() + "::" + orderId);
        getPaymentStatus(null, null, null);
    }

    @Override
    public void clientAuthenticationFailed(final String message) {
        // These error callbacks keep the message as errorDescription for the status body, then ask
        // the server for the actual outcome.
        this.errorDescription = message;
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onErrorProceed(String error) {
        this.errorDescription = error;
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onErrorLoadingWebPage(int iError, String description, String failingUrl) {
        this.errorDescription = description;
        getPaymentStatus(null, null, null);
    }

    /**
     * Success, failure and cancel from PayUMoney all defer to the server status instead of acting
     * on the client result.
     */
    @Override
    public void onPayUMoneySuccess(String paymentId, String orderId) {
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneyFailure(String paymentId, String orderId) {
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneyCancel() {
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneyError(int errorCode, String errorDescription) {
        // Stores the error code and description; identifiers are sent as empty strings rather than
        // null.
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.getPaymentStatus("", "", "");
    }

    @Override
    public final void onPause() {
        try {
            super.onPause();
            // Marks the screen paused so a rate fetch requested now is deferred.
            isPaused = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            isPaused = false;
            // Replays a rate fetch that getMetalRate skipped while paused.
            if (requiredMetalRateRefresh) {
                getMetalRate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Stops the countdown and the queue's dispatchers so no timer tick or queued request runs
        // against a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        // The toolbar up arrow goes through backPressed so an open CCAvenue panel still asks for
        // confirmation; every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A back-press message takes the cancel path; otherwise the JSON response is read and,
        // when every listed key is present, the server status is requested. A missing key throws
        // JSONException, which is logged, and no status request follows.
        if (requestCode == Tags.Constants.PAYTM_REQUEST_CODE) {
            if (data != null) {
                UDF.printLog("Payment Transaction response", "In activity result:" + data.getStringExtra("nativeSdkForMerchantMessage") + " : " + data.getStringExtra("response"));
                // Check which message is return from paytm - Success, failure or cancel the transaction by the user
                String msgType = data.getStringExtra("nativeSdkForMerchantMessage");
                // if it is true then user has pressed on back-button of paytm activity.
                if (!TextUtils.isEmpty(msgType) && msgType.equalsIgnoreCase("onBackPressedCancelTransaction")) {
                    onBackPressCancelTransactionFromPaytm();
                } else {
                    String paytmResponse = data.getStringExtra("response");
                    if (!TextUtils.isEmpty(paytmResponse)) {
                        try {
                            JSONObject jsonObject = new JSONObject(paytmResponse);
                            responsePaymentStatus = jsonObject.getString(Tags.Constants.STATUS);
                            responseBankName = jsonObject.getString(Tags.Constants.BANKNAME);
                            responseOrderId = jsonObject.getString(Tags.Constants.ORDERID);
                            responseTxnAmount = jsonObject.getString(Tags.Constants.TXNAMOUNT);
                            responseTxnDate = jsonObject.getString(Tags.Constants.TXNDATE);
                            responseMid = jsonObject.getString(Tags.Constants.MID);
                            responseTxnId = jsonObject.getString(Tags.Constants.TXNID);
                            responseResponseCode = jsonObject.getString(Tags.Constants.RESPCODE);
                            responsePaymentMode = jsonObject.getString(Tags.Constants.PAYMENTMODE);
                            responseBankTxnId = jsonObject.getString(Tags.Constants.BANKTXNID);
                            responseCurrency = jsonObject.getString(Tags.Constants.CURRENCY);
                            responseGatewayName = jsonObject.getString(Tags.Constants.GATEWAYNAME);
                            responseMessage = jsonObject.getString(Tags.Constants.RESPMSG);
                            responseCheckSumHash = jsonObject.getString(Tags.Constants.CHECKSUMHASH);
                            UDF.printLog("Payment Transaction response", paytmResponse);
                            getPaymentStatus(null, null, null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressedCancelTransaction() {
        UDF.printLog("Payment Transaction response", "OnBackPressCancelTransaction");
        onBackPressCancelTransactionFromPaytm();
    }

    private void onBackPressCancelTransactionFromPaytm() {
        UDF.printLog("Payment Transaction response", "OnBackPressCancelTransaction");
        // Fills the Paytm fields with fixed cancel values plus the order id, amount and merchant
        // id from the Paytm verify entity, then requests the status.
        responsePaymentStatus = "TXN_BACK";
        responseBankName = "";
        responseOrderId = verifyPaidCouponPaytmDataEntity.getOrderId();
        responseTxnAmount = verifyPaidCouponPaytmDataEntity.getAmount();
        responseTxnDate = "";
        responseMid = verifyPaidCouponPaytmDataEntity.getMid();
        responseTxnId = "";
        responseResponseCode = "141";
        responsePaymentMode = "";
        responseBankTxnId = "";
        responseCurrency = "";
        responseGatewayName = "";
        responseMessage = "User has cancelled transaction";
        responseCheckSumHash = "";
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onTransactionResponse(Bundle inResponse) {
        // Null bundles are ignored; both success and cancel bundles go through onPaytmResponse.
        if (inResponse != null) {
            onPaytmResponse(inResponse);
        }
    }

    @Override
    public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
        if (inResponse != null) {
            UDF.printLog("Payment Transaction response", "TransactionCancelled:" + inErrorMessage + " : " + inResponse.toString());
            onPaytmResponse(inResponse);
        }
    }

    private void onPaytmResponse(Bundle inResponse) {
        if (inResponse != null) {
            // Bundle.getString returns null for absent keys, so missing fields end up null before
            // the status request.
            responsePaymentStatus = inResponse.getString(Tags.Constants.STATUS);
            responseBankName = inResponse.getString(Tags.Constants.BANKNAME);
            responseOrderId = inResponse.getString(Tags.Constants.ORDERID);
            responseTxnAmount = inResponse.getString(Tags.Constants.TXNAMOUNT);
            responseTxnDate = inResponse.getString(Tags.Constants.TXNDATE);
            responseMid = inResponse.getString(Tags.Constants.MID);
            responseTxnId = inResponse.getString(Tags.Constants.TXNID);
            responseResponseCode = inResponse.getString(Tags.Constants.RESPCODE);
            responsePaymentMode = inResponse.getString(Tags.Constants.PAYMENTMODE);
            responseBankTxnId = inResponse.getString(Tags.Constants.BANKTXNID);
            responseCurrency = inResponse.getString(Tags.Constants.CURRENCY);
            responseGatewayName = inResponse.getString(Tags.Constants.GATEWAYNAME);
            responseMessage = inResponse.getString(Tags.Constants.RESPMSG);
            responseCheckSumHash = inResponse.getString(Tags.Constants.CHECKSUMHASH);
            UDF.printLog("Payment Transaction response", inResponse.toString());
            getPaymentStatus(null, null, null);
        }
    }

}
