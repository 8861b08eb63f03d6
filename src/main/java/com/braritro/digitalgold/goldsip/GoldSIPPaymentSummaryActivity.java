/*
 * Shows the billing summary for a gold SIP payment, either a new plan or an instalment of an
 * existing one, and takes the user through paying online or paying at a store. onCreate reads the
 * intent extras, mapNDisplayPaymentData fills the views from a BillingDetailsEntity, and
 * getPaymentOptions loads the gateway list. Paying online runs verifyPaymentDetails;
 * handleVerifyPaymentResponse then picks a gateway by the returned payment method, and every
 * gateway callback ends in getPaymentStatus, whose reply opens the success panel. The four
 * verify-payment entities, paymentMethod, errorCode and errorDescription are shared state:
 * verifyPaymentDetails resets them, the gateway step fills one of them, and the status request
 * reads them. Paying at a store runs verifyNGetCodeForGoldSipPayAtStore to show a code, then
 * getPaymentStatusForPayAtStore when the user taps OK.
 */
package com.braritro.digitalgold.goldsip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.braritro.digitalgold.ProfileActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBillingSummaryAdapter;
import com.braritro.digitalgold.adapter.PaymentOptionSelectionAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityGoldSipPaymentSummaryBinding;
import com.braritro.digitalgold.entities.BillingDetailsEntity;
import com.braritro.digitalgold.entities.GetCCAvenueRSADataEntity;
import com.braritro.digitalgold.entities.GetCCAvenueRSAResponseEntity;
import com.braritro.digitalgold.entities.GetCurrentGoldSIPPlanDetailsDataEntity;
import com.braritro.digitalgold.entities.GetCurrentGoldSIPPlanDetailsResponseEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.PaymentMethodsEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionListDataEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionListResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.entities.ValidateGoldSipPlanDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCCAvenueDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCashFreeDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentPayUMoneyDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentRazorPayDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentResponseEntity;
import com.braritro.digitalgold.paymentgateway.PayWithCashFree;
import com.braritro.digitalgold.paymentgateway.PayWithPayUMoney;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetCCAvenueRSA;
import com.braritro.digitalgold.utility.GetCurrentGoldSIPPlanDetails;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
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

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for every asynchronous result it starts: button clicks, payment
 * option picks, the Razorpay result, invoice and file downloads, the RSA key fetch, plan detail
 * reloads, and the PayU and Cashfree callbacks. All of these report back into the shared fields
 * below rather than returning values.
 */
public class GoldSIPPaymentSummaryActivity extends CommonBaseActivity implements View.OnClickListener, PaymentOptionSelectionAdapter.OnItemClickListener, PaymentResultWithDataListener, DownloadFile.OnFileDownload, GetDownloadInvoice.GetDownloadedInvoice, GetCCAvenueRSA.GetCCAvenueRSAData, GetCurrentGoldSIPPlanDetails.GetCurrentGoldSIPPlanDetail, PayWithPayUMoney.onPayUMoneyPaymentStatus, CFCheckoutResponseCallback {
    private ActivityGoldSipPaymentSummaryBinding binding;
    /**
     * Comes straight from the intent for a new plan; for an existing SIP (sipPlanId above zero)
     * mapNDisplayPaymentData builds a fresh one from the separate extras, so both flows render
     * through the same code.
     */
    private ValidateGoldSipPlanDataEntity validateGoldSipPlanDataEntity;
    /**
     * Filled only by onGettingGoldSIPPlanDetails after a rate change forces the current plan to be
     * reloaded; it is cleared at the start of each reload.
     */
    private GetCurrentGoldSIPPlanDetailsDataEntity getCurrentGoldSIPPlanDetailsDataEntity;
    /**
     * getInstance returns the most recently created instance, set in onCreate and cleared in its
     * onDestroy.
     */
    private static GoldSIPPaymentSummaryActivity goldSIPPaymentSummaryActivity;
    /**
     * Created lazily by getRequestQueue and shared by every request this screen sends; onDestroy
     * stops it.
     */
    private RequestQueue requestQueue;
    /**
     * sipPlanId above zero marks an instalment payment on an existing SIP, and in that case planId
     * and durationId stay 0. mySipId comes from a payment status reply and gates the
     * enable-autopay button; transactionId, together with transactionType, gates the invoice
     * download.
     */
    private long planId, durationId, sipPlanId,
            transactionId, mySipId;
    /**
     * investmentType decides which extras getIntentData reads and which keys
     * parametersToVerifyPayment sends. transactionType is copied from the success data and must be
     * above zero for the invoice link to work.
     */
    private int investmentType, transactionType;
    /**
     * installmentAmount is the payable amount sent as payment_amount. totalPaymentAmount,
     * specialDiscount and buyJewelleryAmount are read and sent only for the amount investment
     * type, and metalRate goes with weight.
     */
    private double totalPaymentAmount, specialDiscount, buyJewelleryAmount, installmentAmount,
            metalRate;
    private float ratePer;
    /**
     * weight is kept as text and parsed with UDF.getDouble only when the request is built.
     * strMsgFromResponse holds the last server message; each request clears it first, and the
     * dialogs and manageRateChange read it.
     */
    private String strSubscriberName, strNomineeName, strNomineeRelationship,
            strNomineeNationality, unit, weight, strInvoiceUrl, strMsgFromResponse;
    private int nomineeIsOther;
    private RecyclerView rvBillingDetails;
    private TextView tvTotalAmount, tvSchemeName, tvTotalAmountCaption, tvGolSIPPaymentSuccessMsg, tvSuccessStatusText;
    private TextView tvDownloadInvoice, tvSelectedBranch, tvSelectedBranchTitle, tvAgentCode;
    private Button btnProceedToPay, btnProceedToPayAtStore, btnRedeemOk, btnGoldSIPPaymentSuccessOk, btnEnableAutoPay;
    private TextView tvRedeemTitle, tvRedeemCode, tvRedeemCodeTitle, tvRedeemCodeMsg;
    private WebView wvCCAvenue;
    private CheckBox cbTNC, cbPointsToRedeem;
    private LinearLayout llGoldSIPSuccess, llGoldSIPCode, llBranch, llJewellPoints, llAgentCode;
    private RelativeLayout rlPayWithCCAvenue;
    private String strJewellCoinLabel, payOnlineCaption, payAtStoreCaption, billingScreenTitle, paymentMethod;
    private Handler handler;
    private String encVal;
    private ET etAgentCode, etJewellPointsToRedeem;
    /**
     * installmentAmount minus the redeemed points. When it reaches zero there is nothing left to
     * pay, so onClick and handleVerifyPaymentResponse skip the gateway step entirely.
     */
    private double installmentAmountToDisplay = 0;
    /**
     * After a verify call at most one of these four entities is set, matching paymentMethod.
     * verifyPaymentDetails nulls all four, and parametersToGetPaymentStatus passes all four on.
     */
    private VerifyPaymentRazorPayDataEntity verifyPaymentRazorPayDataEntity;
    private VerifyPaymentCCAvenueDataEntity verifyPaymentCCAvenueDataEntity;
    private VerifyPaymentPayUMoneyDataEntity verifyPaymentPayUMoneyDataEntity;
    private VerifyPaymentCashFreeDataEntity verifyPaymentCashFreeDataEntity;

    /**
     * Stays at -1 and empty until a gateway error callback fills them in; they go into the status
     * request so the server receives the gateway's failure reason.
     */
    private int errorCode;
    private String errorDescription;

    /**
     * Replaced with an empty list on every load and filled only when the server returns a
     * non-empty list. onClick branches on its size: more than one opens a picker, exactly one is
     * chosen automatically, and none sends the verify request without an option.
     */
    private ArrayList<PaymentOptionSelectionEntity> alPaymentOptions = new ArrayList<>();
    private PaymentOptionSelectionEntity selectedPaymentOptionEntity;
    /**
     * Kept as a field so handleVerifyPaymentResponse can close the picker once the verify call has
     * answered, whatever the outcome.
     */
    private Dialog dialogPaymentOptionSelection = null;
    /**
     * Remembers which button sent the user to complete their profile, so handleActivityResult can
     * click the same button again on return.
     */
    private boolean isPayForOnline = false;
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to run
     * before the activity reaches STARTED; registering later from a click would throw.
     */
    private final ActivityResultLauncher<Intent> profileCompletionActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleActivityResult);
    private BillingDetailsEntity billingDetailsEntity;
    /**
     * maxJewellPoints caps redemption and is checked in isValidated. inputJewellPoints is what the
     * user typed, parsed by the text watcher, and is sent as jewell_points; for example, with a
     * maximum of 200 and 250 typed, payment online is blocked.
     */
    private int maxJewellPoints = 0, inputJewellPoints = 0;

    public static GoldSIPPaymentSummaryActivity getInstance() {
        return goldSIPPaymentSummaryActivity;
    }

    /**
     * Order matters here: the binding must exist before any view is read, currentActivity must be
     * set before the helpers that load resources through it, and getIntentData must run before
     * initWidgets because mapNDisplayPaymentData reads the extras it stores.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldSipPaymentSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // currentActivity is inherited and is used as the Context by nearly every helper and UDF
        // call in this class.
        currentActivity = this;
        goldSIPPaymentSummaryActivity = this;
        MyApplication.setCurrentActivity(this);

        // Any exception from locking the screen to portrait is only printed, and setup carries on.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initToolBar();

        // The points label comes from preferences and falls back to the string resource; it is
        // used in the maximum-points error message in isValidated.
        strJewellCoinLabel = ApplicationPreferences.getValue("jewell_coin_label", currentActivity.getResources().getString(R.string.lbl_jewell_coin), currentActivity);

        // This is only the default title. mapNDisplayPaymentData replaces it with
        // billingScreenTitle when the server supplies one.
        setTitle(currentActivity.getResources().getString(R.string.payment_summary));

        getIntentData(getIntent());

        initWidgets();

        askForNotificationPermission();

    }

    /**
     * The static reference is cleared only if it still points at this instance, so destroying an
     * older copy does not wipe out a newer one. Stopping the queue halts its dispatch threads for
     * this screen.
     */
    @Override
    public void onDestroy() {
        if (goldSIPPaymentSummaryActivity == this) {
            goldSIPPaymentSummaryActivity = null;
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Two intent shapes are accepted. The sipPlanId shape is for an instalment and returns early,
     * ignoring every other key. Otherwise each key is read only when present, and a missing key
     * leaves the field at its default of 0 or null.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("sipPlanId")) {
                sipPlanId = intent.getLongExtra("sipPlanId", 0);
                installmentAmount = intent.getDoubleExtra("installmentAmount", 0);
                // The display amount starts equal to the payable amount, since no points have been
                // redeemed yet.
                installmentAmountToDisplay = intent.getDoubleExtra("installmentAmount", 0);
                weight = intent.getStringExtra("weight");
                metalRate = intent.getDoubleExtra("metalRate", 0);
                billingDetailsEntity = intent.getParcelableExtra("billingDetailsEntity");
                payAtStoreCaption = intent.getStringExtra("payAtStoreCaption");
                payOnlineCaption = intent.getStringExtra(PAY_ONLINE_CAPTION);
                billingScreenTitle = intent.getStringExtra(BILLING_SCREEN_TITLE);
                return;
            }
            // New-plan shape. investmentType has to be read before the type-specific block below,
            // because that block branches on it.
            if (intent.hasExtra("validateGoldSipPlanDataEntity")) {
                validateGoldSipPlanDataEntity = intent.getParcelableExtra("validateGoldSipPlanDataEntity");
            }
            if (intent.hasExtra("planId")) {
                planId = intent.getLongExtra("planId", 0);
            }
            if (intent.hasExtra("durationId")) {
                durationId = intent.getLongExtra("durationId", 0);
            }
            if (intent.hasExtra("investmentType")) {
                investmentType = intent.getIntExtra("investmentType", 0);
            }
            if (intent.hasExtra("installmentAmount")) {
                installmentAmount = intent.getDoubleExtra("installmentAmount", 0);
                installmentAmountToDisplay = intent.getDoubleExtra("installmentAmount", 0);
            }
            if (intent.hasExtra("strSubscriberName")) {
                strSubscriberName = intent.getStringExtra("strSubscriberName");
            }
            if (intent.hasExtra("strNomineeName")) {
                strNomineeName = intent.getStringExtra("strNomineeName");
            }
            if (intent.hasExtra("strNomineeRelationship")) {
                strNomineeRelationship = intent.getStringExtra("strNomineeRelationship");
            }
            if (intent.hasExtra("nomineeIsOther")) {
                nomineeIsOther = intent.getIntExtra("nomineeIsOther", 0);
            }
            if (intent.hasExtra("strNomineeNationality")) {
                strNomineeNationality = intent.getStringExtra("strNomineeNationality");
            }
            // Amount-type plans carry money totals, while gold and weight plans carry weight,
            // rate, unit and ratePer. An unknown type reads neither set, so those fields stay at 0
            // or null.
            if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT) {
                if (intent.hasExtra("totalPaymentAmount")) {
                    totalPaymentAmount = intent.getDoubleExtra("totalPaymentAmount", 0);
                }
                if (intent.hasExtra("specialDiscount")) {
                    specialDiscount = intent.getDoubleExtra("specialDiscount", 0);
                }
                if (intent.hasExtra("buyJewelleryAmount")) {
                    buyJewelleryAmount = intent.getDoubleExtra("buyJewelleryAmount", 0);
                }
            } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD || investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
                if (intent.hasExtra("weight")) {
                    weight = intent.getStringExtra("weight");
                }
                if (intent.hasExtra("metalRate")) {
                    metalRate = intent.getDoubleExtra("metalRate", 0);
                }
                if (intent.hasExtra("unit")) {
                    unit = intent.getStringExtra("unit");
                }
                if (intent.hasExtra("ratePer")) {
                    ratePer = intent.getFloatExtra("ratePer", 0);
                }
            }
        }
    }

    /**
     * Also sets the app name as the title. onCreate overrides it right afterwards with the payment
     * summary title.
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
     * Registers this activity as the Cashfree checkout callback before any payment can start,
     * binds every view, and sets up the CCAvenue WebView. The last two calls need all the bound
     * views in place, so they must stay at the end.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWidgets() {
        try {
            // A CFException here is only printed, and Cashfree results would then not reach this
            // activity.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (CFException exception) {
            exception.printStackTrace();
        }

        btnProceedToPay = binding.btnProceedToPay;
        btnProceedToPayAtStore = binding.btnProceedToPayAtStore;
        cbTNC = binding.cbTNC;
        llGoldSIPSuccess = binding.llGoldSIPSuccess;
        tvTotalAmountCaption = binding.tvTotalAmountCaption;
        tvTotalAmount = binding.tvTotalAmount;
        rvBillingDetails = binding.rvBillingDetails;
        tvSchemeName = binding.tvSchemeName;
        tvGolSIPPaymentSuccessMsg = binding.GoldSipsucces.tvPaymentSuccessMsg;
        tvSuccessStatusText = binding.GoldSipsucces.tvSuccessStatusText;
        btnGoldSIPPaymentSuccessOk = binding.GoldSipsucces.btnPaymentSuccessOk;
        btnEnableAutoPay = binding.GoldSipsucces.btnEnableAutoPay;
        tvDownloadInvoice = binding.GoldSipsucces.tvDownloadInvoice;
        tvRedeemTitle = binding.GoldSipCode.tvRedeemTitle;
        tvRedeemCodeTitle = binding.GoldSipCode.tvRedeemCodeTitle;
        tvRedeemCode = binding.GoldSipCode.tvRedeemCode;
        tvRedeemCodeMsg = binding.GoldSipCode.tvRedeemCodeMsg;
        btnRedeemOk = binding.GoldSipCode.btnRedeemOk;
        llGoldSIPCode = binding.llGoldSIPCode;
        rlPayWithCCAvenue = binding.rlPayWithCCAvenue;
        wvCCAvenue = binding.layoutPayWithCCAvenue.wvCCAvenue;
        llBranch = binding.llBranch;
        tvSelectedBranchTitle = binding.layoutBillingSummaryBranch.tvSelectedBranchTitle;
        tvSelectedBranch = binding.layoutBillingSummaryBranch.tvSelectedBranch;
        llJewellPoints = binding.llJewellPoints;
        cbPointsToRedeem = binding.layoutJewellPoints.cbPointsToRedeem;
        tvJewellPointsBalanceText = binding.layoutJewellPoints.tvJewellPointsBalanceText;
        etJewellPointsToRedeem = binding.layoutJewellPoints.etJewellPointsToRedeem;
        llAgentCode = binding.llAgentCode;
        tvAgentCode = binding.layoutAgentCode.tvAgentCode;
        etAgentCode = binding.layoutAgentCode.etAgentCode;
        // Input length caps come from the contact_number_length and pin_code_length integer
        // resources. The agent code additionally goes through the 4 to 15 character check in
        // isAgentCodeValidated.
        etAgentCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentActivity.getResources().getInteger(R.integer.contact_number_length))});
        etJewellPointsToRedeem.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentActivity.getResources().getInteger(R.integer.pin_code_length))});

        // Init the WebView
        wvCCAvenue.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The gateway page needs scripts to run, and the javascript: URL loaded in the UPI
        // fallback below depends on this setting as well.
        wvCCAvenue.getSettings().setJavaScriptEnabled(true);
        // The loader is shown when each page starts and hidden when it finishes. The one exception
        // is a finished page whose URL equals the gateway's cancel or redirect URL: that means the
        // user has left the gateway, so removeWebView hides the panel and asks the server for the
        // payment status.
        wvCCAvenue.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The URL match is exact apart from letter case, so a finished URL must equal the
                // stored cancel or redirect URL in full.
                if (verifyPaymentCCAvenueDataEntity != null && (url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getCancelUrl()) || url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getRedirectUrl()))) {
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
                // UPI deep links are passed to an installed app through ACTION_VIEW. Returning
                // true stops the WebView from trying to load a scheme it cannot handle.
                String url = request.getUrl().toString();
                UDF.printLog("URL in ShouldOverride:", url);
                try {
                    // Use this to open your other UPI apps installed in your device
                    if (url.contains("phonepe://pay?") || url.contains("tez://upi/pay?") || url.contains("paytmmp://pay?") || url.contains("upi://pay?pa")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);

                        return true;// Means we have handled the loading of the URL
                    }
                } catch (ActivityNotFoundException e) {
                    view.stopLoading();
                    Toast.makeText(getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                    view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");

                }
                // All other URLs load inside the WebView as usual.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        btnRedeemOk.setOnClickListener(this);
        tvRedeemCode.setOnClickListener(this);
        btnProceedToPay.setOnClickListener(this);
        btnProceedToPayAtStore.setOnClickListener(this);
        btnGoldSIPPaymentSuccessOk.setOnClickListener(this);
        btnEnableAutoPay.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);

        rvBillingDetails.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvBillingDetails.setItemAnimator(new DefaultItemAnimator());

        // Renders the summary first and then loads the gateway options; the options are only
        // needed when the user taps pay online.
        mapNDisplayPaymentData();

        getPaymentOptions();
    }
    /**
     * Intent extra keys shared by both intent shapes in getIntentData.
     */
    private static final String BILLING_SCREEN_TITLE = "billingScreenTitle";
    private static final String PAY_ONLINE_CAPTION = "payOnlineCaption";
    private TextView tvJewellPointsBalanceText;

    /**
     * Applies only while the agent code panel is visible and the field is not blank; an empty code
     * passes. The blank test trims the text, but the 4 and 15 character bounds count it as typed,
     * spaces included.
     */
    private boolean isAgentCodeValidated() {
        if (llAgentCode.getVisibility() == View.VISIBLE) {
            if (etAgentCode != null && !TextUtils.isEmpty(etAgentCode.getValue().trim())) {
                if (etAgentCode.getValue().length() < 4) {
                    etAgentCode.setError(currentActivity.getResources().getString(R.string.msg_min_refrence_code_length));
                    etAgentCode.requestFocus();
                    return false;
                }
                if (etAgentCode.getValue().length() > 15) {
                    etAgentCode.setError(currentActivity.getResources().getString(R.string.msg_max_refrence_code_length));
                    etAgentCode.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Used only by the pay-online button. Too many points puts the error, with the maximum and the
     * coin label, on the field and selects its text so the next keystroke replaces it. For
     * example, with a maximum of 100 and 150 typed, this returns false before the agent code is
     * looked at.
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

    /**
     * Confirming an exit from the gateway page does not simply close it: removeWebView also asks
     * the server for the payment status.
     */
    void backPressedConfirmed(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        removeWebView();
    }

    /**
     * The JSON is read leniently. alPaymentOptions, already emptied by getPaymentOptions, is
     * replaced only by a 200 reply carrying a non-empty list; any other reply leaves it empty,
     * which onClick treats as paying with no chosen option. The finally block hides the loader on
     * every path.
     */
    void handlePaymentOptionsResponse(String url, String response) {
        try {
            Gson gson;
            JsonReader reader;

            gson = new Gson();
            reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", url + ":" + response);
            PaymentOptionSelectionListResponseEntity paymentOptionSelectionListResponseEntity = gson.fromJson(reader, PaymentOptionSelectionListResponseEntity.class);
            if (paymentOptionSelectionListResponseEntity != null && !TextUtils.isEmpty(paymentOptionSelectionListResponseEntity.getCode())) {
                if (paymentOptionSelectionListResponseEntity.getCode().equalsIgnoreCase("200") && (paymentOptionSelectionListResponseEntity.getData() != null)) {
                    PaymentOptionSelectionListDataEntity paymentOptionSelectionListDataEntity = paymentOptionSelectionListResponseEntity.getData();
                    if (paymentOptionSelectionListDataEntity.getAlPaymentOptions() != null && !paymentOptionSelectionListDataEntity.getAlPaymentOptions().isEmpty()) {
                        alPaymentOptions = paymentOptionSelectionListDataEntity.getAlPaymentOptions();
                    }
                } else if (handleServerResponseCode(paymentOptionSelectionListResponseEntity.getCode(), paymentOptionSelectionListResponseEntity.getMessage())) {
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

    /**
     * Retries re-send the whole options request, which empties the list again before it is
     * refilled.
     */
    void retryPaymentOptions(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getPaymentOptions();
    }

    /**
     * Only a NoConnectionError gets a retry dialog; every other Volley error goes to the inherited
     * handleError.
     */
    void handlePaymentOptionsError(VolleyError volleyError) {
        try {
            dismissLoadingDialog();
            if (volleyError != null) {
                volleyError.printStackTrace();

                if (volleyError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryPaymentOptions);
                } else {
                    handleError(volleyError);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to getPaymentStatus. The server message is stored first, so the status
     * dialogs can show it. A 200 reply with a non-empty status goes to
     * handlePaymentStatusResponse; failing that, handleServerResponseCode gets the code, and if it
     * does not handle it, a warning appears with the message or the generic error text.
     */
    void handlePaymentStatusBody(String url, String response) {
        try {
            Gson gson;
            JsonReader reader;

            gson = new Gson();
            reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", url + ":" + response);
            SellDigiGoldResponseEntity sellDigiGoldResponseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (sellDigiGoldResponseEntity != null && !TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                strMsgFromResponse = sellDigiGoldResponseEntity.getMessage();
                if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200") && (sellDigiGoldResponseEntity.getData() != null) && !TextUtils.isEmpty(sellDigiGoldResponseEntity.getData().getStatus())) {
                    handlePaymentStatusResponse(sellDigiGoldResponseEntity.getData());
                } else if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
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

    /**
     * The lambda that calls this captured the gateway ids, so a retry repeats the same status
     * query.
     */
    void retryPaymentStatus(String payment_id, String order_id, String signature, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getPaymentStatus(payment_id, order_id, signature);
    }

    void handlePaymentStatusError(String payment_id, String order_id, String signature, VolleyError volleyError) {
        try {
            dismissLoadingDialog();
            if (volleyError != null) {
                volleyError.printStackTrace();

                if (volleyError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryPaymentStatus(payment_id, order_id, signature, sweetAlertDialog));
                } else {
                    handleError(volleyError);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The 671 confirmation reuses the success OK button's click path, which closes the SIP flow
     * screens and opens the gold SIP screen.
     */
    void onPayAtStoreSuccessOk(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        btnGoldSIPPaymentSuccessOk.performClick();
    }

    /**
     * Hides both the code panel and the success panel, returning the user to the summary so they
     * can try again.
     */
    void dismissPayAtStoreCode(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        llGoldSIPCode.setVisibility(View.GONE);
        llGoldSIPSuccess.setVisibility(View.GONE);
    }

    /**
     * Handles the status reply for a pay-at-store code. 200 opens the success panel, 670 means the
     * rate changed, and 671 asks a yes/no question where yes completes like success and no just
     * closes the dialog. Any other code goes to handleServerResponseCode first; failing that, the
     * warning's confirm hides the code panel through dismissPayAtStoreCode.
     */
    void handlePayAtStoreStatusResponse(String url, String response) {
        try {
            Gson gson;
            JsonReader reader;

            gson = new Gson();
            reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", url + ":" + response);
            SellDigiGoldResponseEntity sellDigiGoldResponseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (sellDigiGoldResponseEntity != null && !TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                strMsgFromResponse = sellDigiGoldResponseEntity.getMessage();
                if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200") && (sellDigiGoldResponseEntity.getData() != null)) {
                    dismissLoadingDialog();
                    displaySuccessPopup(sellDigiGoldResponseEntity.getData());
                } else if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("670")) {
                    dismissLoadingDialog();
                    manageRateChange();
                } else if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("671")) {
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, currentActivity.getResources().getString(R.string.yes), currentActivity.getResources().getString(R.string.no), this::onPayAtStoreSuccessOk, SweetAlertDialog::dismissWithAnimation);
                } else if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else {
                    if (TextUtils.isEmpty(strMsgFromResponse)) {
                        strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                    }
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, this::dismissPayAtStoreCode);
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

    void retryPayAtStoreStatus(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getPaymentStatusForPayAtStore();
    }

    void handlePayAtStoreStatusError(VolleyError volleyError) {
        try {
            dismissLoadingDialog();
            if (volleyError != null) {
                volleyError.printStackTrace();

                if (volleyError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryPayAtStoreStatus);
                } else {
                    handleError(volleyError);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after the user accepts a rate change. An instalment payment refetches the plan, and
     * onGettingGoldSIPPlanDetails re-renders it. A new plan closes the earlier flow screens that
     * are still alive and restarts GoldSIPInvestmentActivity with the same planId and
     * investmentType. If either of those is 0, the screens are closed but this activity stays
     * open.
     */
    void confirmRateChange(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();

        if (sipPlanId > 0) {
            new GetCurrentGoldSIPPlanDetails(currentActivity).getGoldSIPPlanDetails(sipPlanId);
        } else {
            if (GoldSIPInvestmentActivity.getInstance() != null && !GoldSIPInvestmentActivity.getInstance().isFinishing()) {
                GoldSIPInvestmentActivity.getInstance().finish();
            }
            if (GoldSIPDetailsActivity.getInstance() != null && !GoldSIPDetailsActivity.getInstance().isFinishing()) {
                GoldSIPDetailsActivity.getInstance().finish();
            }
            if (PersonalDetailsActivity.getInstance() != null && !PersonalDetailsActivity.getInstance().isFinishing()) {
                PersonalDetailsActivity.getInstance().finish();
            }
            if (GoldSIPNomineeDetailsActivity.getInstance() != null && !GoldSIPNomineeDetailsActivity.getInstance().isFinishing()) {
                GoldSIPNomineeDetailsActivity.getInstance().finish();
            }
            if (planId > 0 && investmentType > 0) {
                Intent intent = new Intent(currentActivity, GoldSIPInvestmentActivity.class);
                intent.putExtra("planId", planId);
                intent.putExtra("investmentType", investmentType);
                UDF.moveToOtherActivity(currentActivity, intent, btnProceedToPayAtStore, "transitionGoldSIPInvestment");
                currentActivity.finish();
            }
        }
    }

    /**
     * One queue per activity, created on first use, so onDestroy has a single queue to stop.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(currentActivity);
        }
        return requestQueue;
    }

    /**
     * The list is emptied before sending so options from an earlier load cannot survive a failed
     * reload. Each request's body is built in getBody when Volley sends it, and an empty parameter
     * string falls back to the superclass body.
     */
    private void getPaymentOptions() {
        RequestQueue requestQueue;
        String URL;

        showLoadingDialogOnUi();

        alPaymentOptions = new ArrayList<>();

        requestQueue = getRequestQueue();

        URL = URLs.getGoldSipPaymentOptions;

        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, URL, response -> handlePaymentOptionsResponse(URL, response), this::handlePaymentOptionsError) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = parametersToGetPaymentOptions();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                }

                return super.getBody();
            }
        };

        requestQueue.add(headerStringRequest);
    }


    /**
     * The body carries the code text currently shown in tvRedeemCode, so this must run after
     * showCodeDialog has filled it in; proceedForPayAtStore makes sure the code panel is visible
     * first.
     */
    private void getPaymentStatusForPayAtStore() {
        RequestQueue requestQueue;
        String URL;

        showLoadingDialogOnUi();

        requestQueue = getRequestQueue();

        URL = URLs.getGoldSipPaymentStatusForPayAtStore;

        strMsgFromResponse = "";

        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, URL, response -> handlePayAtStoreStatusResponse(URL, response), this::handlePayAtStoreStatusError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String parameters = parametersToGetPaymentStatusForPayAtStore();
                if (!TextUtils.isEmpty(parameters)) {
                    UDF.printLog("RequestBody", parameters);
                    return parameters.getBytes();
                }
                return super.getBody();
            }
        };

        requestQueue.add(headerStringRequest);
    }

    /**
     * Every gateway outcome funnels into here. The parameter body is built only when paymentMethod
     * is non-empty, that is, after a verify reply named a method; otherwise the superclass body is
     * sent. Callers pass real gateway ids, empty strings, or nulls, depending on what their
     * callback gives them.
     */
    private void getPaymentStatus(String payment_id, String order_id, String signature) {
        RequestQueue requestQueue;
        String URL;

        showLoadingDialogOnUi();

        requestQueue = getRequestQueue();

        URL = URLs.getGoldSipPaymentStatus;

        strMsgFromResponse = "";

        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, URL, response -> handlePaymentStatusBody(URL, response), volleyError -> handlePaymentStatusError(payment_id, order_id, signature, volleyError)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String parameters;
                if (!TextUtils.isEmpty(paymentMethod)) {
                    parameters = parametersToGetPaymentStatus(payment_id, order_id, signature);
                    if (!TextUtils.isEmpty(parameters)) {
                        UDF.printLog("RequestBody", parameters);
                        return parameters.getBytes();
                    }
                }

                return super.getBody();
            }
        };

        requestQueue.add(headerStringRequest);
    }

    /**
     * Checking the box enables the points field and disables the store button, greying it out,
     * because pay at store does not take points. An empty or non-positive entry is prefilled with
     * the maximum: for example, a 1000 bill with a 200 maximum becomes 200 points and 800 to pay
     * through the text watcher. Unchecking clears the field and restores the full amount and zero
     * points.
     */
    public void handleJewellPointsToggled(BillingDetailsEntity billingDetailsEntity, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            etJewellPointsToRedeem.setEnabled(true);
            btnProceedToPayAtStore.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.gray_btn_corner_20));
            btnProceedToPayAtStore.setClickable(false);
            if (UDF.getInteger(etJewellPointsToRedeem.getValue()) <= 0) {
                etJewellPointsToRedeem.setValue(String.valueOf(billingDetailsEntity.getMaxAllowedJewellPoints()));
            } else {
                etJewellPointsToRedeem.setValue(etJewellPointsToRedeem.getValue());
            }
        } else {
            etJewellPointsToRedeem.setEnabled(false);
            btnProceedToPayAtStore.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.btn_view_btn_corner));
            btnProceedToPayAtStore.setClickable(true);
            etJewellPointsToRedeem.setValue("");
            installmentAmountToDisplay = installmentAmount;
            inputJewellPoints = 0;
        }
    }

    /**
     * Only RESULT_OK replays the button the user pressed before the profile screen; a cancelled
     * result leaves the screen as it was.
     */
    void handleActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (isPayForOnline) {
                btnProceedToPay.performClick();
            } else {
                btnProceedToPayAtStore.performClick();
            }
        }
    }

    /**
     * Both profile prompts open ProfileActivity for a result and differ only in which button
     * handleActivityResult clicks afterwards.
     */
    void profileCompletedForOnline(SweetAlertDialog sweetAlertDialog) {
        isPayForOnline = true;
        sweetAlertDialog.dismiss();
        Intent intent = new Intent(currentActivity, ProfileActivity.class);
        intent.putExtra("isAsActivityResult", true);
        profileCompletionActivityResultLauncher.launch(intent);
    }

    void profileCompletedForStore(SweetAlertDialog sweetAlertDialog) {
        isPayForOnline = false;
        sweetAlertDialog.dismiss();
        Intent intent = new Intent(currentActivity, ProfileActivity.class);
        intent.putExtra("isAsActivityResult", true);
        profileCompletionActivityResultLauncher.launch(intent);
    }

    /**
     * The home arrow goes through backPressed, so the gateway and success-panel guards apply to it
     * too. The menu event always reports as handled.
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
     * Posted to the main thread from renderRsaEncrypt. UDF builds the form body from the CCAvenue
     * entity and the RSA-encrypted encVal, and the panel is shown before the WebView posts it to
     * the transaction URL. A failure is only printed, and the loader is already hidden at that
     * point.
     */
    void renderCcAvenuePost() {
        dismissLoadingDialog();

        try {
            String postData;
            postData = UDF.getCCAvenueBillingData(verifyPaymentCCAvenueDataEntity, encVal);

            UDF.printLog("postData", postData);

            rlPayWithCCAvenue.setVisibility(View.VISIBLE);

            wvCCAvenue.postUrl(verifyPaymentCCAvenueDataEntity.getTransactionUrl(), postData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when no RSA key is used: the server-supplied encVal and access code are posted as they
     * are, with no encryption on the device.
     */
    void renderCcAvenueEncPost() {
        dismissLoadingDialog();

        try {
            encVal = verifyPaymentCCAvenueDataEntity.getEncVal();
            String postData = "encRequest=" + encVal + "&access_code=" + verifyPaymentCCAvenueDataEntity.getAccessCode();

            UDF.printLog("postData", postData);

            rlPayWithCCAvenue.setVisibility(View.VISIBLE);

            wvCCAvenue.postUrl(verifyPaymentCCAvenueDataEntity.getTransactionUrl(), postData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the executor thread that renderView starts. With a key, it joins the amount and
     * currency parameters, drops the last character of the joined text, RSA-encrypts it, and posts
     * renderCcAvenuePost. Without a key, it falls back to the server's encVal if there is one, and
     * otherwise to onRenderFailed. Views are only touched through handler.post, because this code
     * is not on the main thread.
     */
    public void renderRsaEncrypt(String rsaKey) {
        try {
            if (!TextUtils.isEmpty(rsaKey)) {
                StringBuilder vEncVal = new StringBuilder();
                vEncVal.append(ServiceUtility.addToPostParams("amount", verifyPaymentCCAvenueDataEntity.getAmount()));
                vEncVal.append(ServiceUtility.addToPostParams("currency", verifyPaymentCCAvenueDataEntity.getCurrency()));

                encVal = RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length() - 1), rsaKey);
                handler.post(this::renderCcAvenuePost);
            } else if (!TextUtils.isEmpty(verifyPaymentCCAvenueDataEntity.getEncVal())) {
                handler.post(this::renderCcAvenueEncPost);
            } else {
                handler.post(this::onRenderFailed);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(this::onRenderFailed);
        }
    }

    /**
     * A NoConnectionError offers a retry that re-runs the whole verify-and-get-code request.
     */
    private void handleVerifyPayAtStoreError(RequestQueue requestQueue, VolleyError volleyError) {
        try {
            // Cancels anything still tagged on the activity's queue, which only the pay-at-store
            // request is, and clears its cache before the error is shown.
            requestQueue.cancelAll("SEARCHING_COUPONS");
            requestQueue.getCache().clear();

            dismissLoadingDialog();
            if (volleyError != null) {
                volleyError.printStackTrace();

                if (volleyError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryVerifyPayAtStore);
                } else {
                    handleError(volleyError);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to the verify-and-get-code request. 200 shows the store code panel, and
     * 670 starts the rate-change prompt. For other codes handleServerResponseCode goes first, and
     * an error dialog appears only when the server sent a message, so an unknown code with no
     * message shows nothing. The inner catch keeps branch failures from reaching the outer toast,
     * which is left for parse errors.
     */
    void handleVerifyPayAtStoreResponse(String url, String response) {
        try {
            Gson gson;
            JsonReader reader;

            gson = new Gson();
            reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", url + " " + response);
            SellDigiGoldResponseEntity sellDigiGoldResponseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (sellDigiGoldResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                        strMsgFromResponse = sellDigiGoldResponseEntity.getMessage();
                        if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200") && (sellDigiGoldResponseEntity.getData() != null)) {
                            showCodeDialog(sellDigiGoldResponseEntity.getData());
                        } else if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("670")) {
                            dismissLoadingDialog();
                            manageRateChange();
                        } else if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), strMsgFromResponse)) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(strMsgFromResponse)) {
                            UDF.showErrorSweetDialog(strMsgFromResponse, currentActivity);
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

    void retryVerifyPayAtStore(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        verifyNGetCodeForGoldSipPayAtStore();
    }

    /**
     * Handles the reply to verifyPaymentDetails. When nothing is left to pay, the reply is treated
     * as the final status with no gateway. Otherwise paymentMethod is stored, because the later
     * status request needs it, and the gateway whose required fields are all non-empty is started.
     * Razorpay opens a checkout. CCAvenue goes through payWithCCAvenue. Creating PayWithPayUMoney
     * or PayWithCashFree starts those flows, and their results come back through this activity's
     * callbacks. Any missing field falls to the generic warning.
     */
    void handleVerifyPaymentResponse(String url, String response) {
        try {
            Gson gson;
            JsonReader reader;

            gson = new Gson();
            reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", url + ":" + response);
            VerifyPaymentResponseEntity verifyPaymentResponseEntity = gson.fromJson(reader, VerifyPaymentResponseEntity.class);
            if (verifyPaymentResponseEntity != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getCode())) {
                strMsgFromResponse = verifyPaymentResponseEntity.getMessage();
                if (verifyPaymentResponseEntity.getCode().equalsIgnoreCase("200") && (verifyPaymentResponseEntity.getData() != null)) {
                    if (installmentAmountToDisplay == 0) {
                        handlePaymentStatusResponse(verifyPaymentResponseEntity.getData());
                    } else if (!TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPaymentMethod())) {
                        // Stored before the field checks, so it stays set even when the gateway
                        // data turns out to be incomplete.
                        paymentMethod = verifyPaymentResponseEntity.getData().getPaymentMethod();
                        if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_RAZOR_PAY) && verifyPaymentResponseEntity.getData().getRazorpay() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getAuthKey()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getAmount()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getCurrency()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getName()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getOrderId())) {
                            verifyPaymentRazorPayDataEntity = verifyPaymentResponseEntity.getData().getRazorpay();
                            // The loader is hidden before the checkout opens so it does not sit
                            // over the gateway's own screen.
                            dismissLoadingDialog();
                            payWithRazorPay();
                        } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_CC_AVENUE) && verifyPaymentResponseEntity.getData().getCcAvenue() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getAccessCode()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getMerchantId()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getOrderId()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getAmount()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getCurrency()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getTransactionUrl())) {
                            verifyPaymentCCAvenueDataEntity = verifyPaymentResponseEntity.getData().getCcAvenue();
                            payWithCCAvenue();
                        } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_PAY_U_MONEY) && verifyPaymentResponseEntity.getData().getPayumoney() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getAmount()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getProductInfo()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getKey()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getPhone()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getTransactionId()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getName()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getSurl()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getFurl()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getEmail())) {
                            verifyPaymentPayUMoneyDataEntity = verifyPaymentResponseEntity.getData().getPayumoney();
                            new PayWithPayUMoney(currentActivity, verifyPaymentPayUMoneyDataEntity, selectedPaymentOptionEntity);
                        } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_CASH_FREE) && verifyPaymentResponseEntity.getData().getCashfree() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCashfree().getPaymentSessionId()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCashfree().getOrderId())) {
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
                    dismissLoadingDialog();
                    manageRateChange();
                } else if (handleServerResponseCode(verifyPaymentResponseEntity.getCode(), verifyPaymentResponseEntity.getMessage())) {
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
            // Whatever the outcome, the loader and the payment option picker are closed here, so a
            // second tap on a payment option cannot start another verify while this one is still
            // showing.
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

    void retryVerifyPayment(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        verifyPaymentDetails();
    }

    void handleVerifyPaymentError(VolleyError volleyError) {
        try {
            dismissLoadingDialog();
            if (volleyError != null) {
                volleyError.printStackTrace();

                if (volleyError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryVerifyPayment);
                } else {
                    handleError(volleyError);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog the user cannot cancel, so they must accept before confirmRateChange runs. If
     * the server sent no message, nothing is shown and the flow stops.
     */
    private void manageRateChange() {
        if (!TextUtils.isEmpty(strMsgFromResponse)) {
            UDF.showNonCancellableInfoSweetDialog(strMsgFromResponse, currentActivity, this::confirmRateChange);
        }
    }

    /**
     * mySipId is taken before the status is checked, so the autopay button works on the success
     * panel. created and captured open the success panel; failed, pending, cancelled and
     * late_authorized show the server message or a fallback for that status; any other status
     * shows nothing. The status is read without a null check, and handlePaymentStatusBody only
     * calls this with a non-empty one.
     */
    private void handlePaymentStatusResponse(SellDigiGoldDataEntity data) {
        if (data != null) {
            mySipId = data.getMySipId();
            String status = data.getStatus();
            if (status.equalsIgnoreCase("created") || status.equalsIgnoreCase("captured")) {
                // success
                dismissLoadingDialog();
                displaySuccessPopup(data);
            } else if (status.equalsIgnoreCase("failed")) {
                // failed
                if (TextUtils.isEmpty(strMsgFromResponse)) {
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_failed);
                }
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            } else if (status.equalsIgnoreCase("pending")) {
                // pending
                if (TextUtils.isEmpty(strMsgFromResponse)) {
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_pending);
                }
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            } else if (status.equalsIgnoreCase("cancelled")) {
                // cancelled
                if (TextUtils.isEmpty(strMsgFromResponse)) {
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_cancelled);
                }
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            } else if (status.equalsIgnoreCase("late_authorized")) {
                // late authorized
                if (TextUtils.isEmpty(strMsgFromResponse)) {
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_late_authorise);
                }
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            }
        }
    }

    /**
     * The invoice fields are reset first so ids from an earlier transaction can never be
     * downloaded. The invoice link appears only when there is a title and both ids are above zero.
     * Empty captions leave the existing texts in place. Showing this panel also makes backPressed
     * ignore the back key.
     */
    private void displaySuccessPopup(SellDigiGoldDataEntity data) {
        strInvoiceUrl = null;
        transactionType = 0;
        transactionId = 0;
        if (data != null) {
            transactionType = data.getTransactionType();
            transactionId = data.getTransactionId();
            if (!TextUtils.isEmpty(data.getBtnOkCaption())) {
                btnGoldSIPPaymentSuccessOk.setText(data.getBtnOkCaption());
            }
            if (!TextUtils.isEmpty(data.getEnableAutoPayTitle())) {
                btnEnableAutoPay.setVisibility(View.VISIBLE);
                btnEnableAutoPay.setText(data.getEnableAutoPayTitle());
            } else {
                btnEnableAutoPay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getPopupTitle())) {
                tvSuccessStatusText.setText(data.getPopupTitle());
            }
            if (!TextUtils.isEmpty(data.getPopupMessage())) {
                tvGolSIPPaymentSuccessMsg.setText(data.getPopupMessage());
            }
            if (!TextUtils.isEmpty(data.getDownloadInvoiceTitle()) && transactionType > 0 && transactionId > 0) {
                tvDownloadInvoice.setText(data.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            } else {
                tvDownloadInvoice.setVisibility(View.GONE);
            }
            llGoldSIPCode.setVisibility(View.GONE);
            llGoldSIPSuccess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For an instalment payment, the separate extras are wrapped into a
     * ValidateGoldSipPlanDataEntity so both flows render through the same code. This also runs
     * again after a rate-change reload. Buttons whose captions are empty are hidden, so the server
     * decides which payment routes are offered.
     */
    private void mapNDisplayPaymentData() {
        if (sipPlanId > 0) {
            validateGoldSipPlanDataEntity = new ValidateGoldSipPlanDataEntity();
            validateGoldSipPlanDataEntity.setBillingDetailsEntity(billingDetailsEntity);
            validateGoldSipPlanDataEntity.setBtnPayAtStoreCaption(payAtStoreCaption);
            validateGoldSipPlanDataEntity.setBtnPayNowCaption(payOnlineCaption);
            validateGoldSipPlanDataEntity.setBillingScreenTitle(billingScreenTitle);
        }
        if (validateGoldSipPlanDataEntity != null) {
            if (!TextUtils.isEmpty(validateGoldSipPlanDataEntity.getBillingScreenTitle())) {
                setTitle(validateGoldSipPlanDataEntity.getBillingScreenTitle());
            }
            if (!TextUtils.isEmpty(validateGoldSipPlanDataEntity.getBtnPayNowCaption())) {
                btnProceedToPay.setText(validateGoldSipPlanDataEntity.getBtnPayNowCaption());
                btnProceedToPay.setVisibility(View.VISIBLE);
            } else {
                btnProceedToPay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(validateGoldSipPlanDataEntity.getBtnPayAtStoreCaption())) {
                btnProceedToPayAtStore.setVisibility(View.VISIBLE);
                btnProceedToPayAtStore.setText(validateGoldSipPlanDataEntity.getBtnPayAtStoreCaption());
            } else {
                btnProceedToPayAtStore.setVisibility(View.GONE);
            }

            BillingDetailsEntity billingDetailsEntity = validateGoldSipPlanDataEntity.getBillingDetailsEntity();
            if (billingDetailsEntity != null) {
                if (!TextUtils.isEmpty(billingDetailsEntity.getTotalBillAmountCaption())) {
                    tvTotalAmountCaption.setText(billingDetailsEntity.getTotalBillAmountCaption());
                }
                if (!TextUtils.isEmpty(billingDetailsEntity.getTotalBillAmountText())) {
                    tvTotalAmount.setText(billingDetailsEntity.getTotalBillAmountText());
                }
                if (!TextUtils.isEmpty(billingDetailsEntity.getSchemeName())) {
                    tvSchemeName.setText(billingDetailsEntity.getSchemeName());
                }
                // The bill total replaces whatever payable amount was set before, whether it came
                // from the intent or from the reload in onGettingGoldSIPPlanDetails, and the
                // display amount is reset to match it.
                this.installmentAmount = billingDetailsEntity.getTotalBillAmount();
                installmentAmountToDisplay = billingDetailsEntity.getTotalBillAmount();
                if ((billingDetailsEntity.getAlBillSummary() != null) && !billingDetailsEntity.getAlBillSummary().isEmpty()) {
                    rvBillingDetails.setVisibility(View.VISIBLE);
                    DigiGoldBillingSummaryAdapter digiGoldBillingSummaryAdapter = new DigiGoldBillingSummaryAdapter(billingDetailsEntity.getAlBillSummary());
                    rvBillingDetails.setAdapter(digiGoldBillingSummaryAdapter);
                } else {
                    rvBillingDetails.setAdapter(null);
                    rvBillingDetails.setVisibility(View.GONE);
                }
                // The branch block is hidden only when both the title and the branch are empty;
                // otherwise each row shows or hides on its own.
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
                if (!TextUtils.isEmpty(billingDetailsEntity.getAgentCodeCaption())) {
                    llAgentCode.setVisibility(View.VISIBLE);
                    tvAgentCode.setText(billingDetailsEntity.getAgentCodeCaption());
                } else {
                    llAgentCode.setVisibility(View.GONE);
                }
                // Points redemption is offered only when the flag equals 1; any other value hides
                // the whole block and leaves maxJewellPoints unchanged.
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
                            // Points are taken off one for one. For example, an amount of 1000
                            // with 150 typed shows 850, and 1000 typed shows 0, which later skips
                            // the gateway. Empty text, or an unchecked box, restores the full
                            // amount and zero points.
                            if (!TextUtils.isEmpty(s) && cbPointsToRedeem.isChecked()) {
                                inputJewellPoints = UDF.getInteger(s.toString());
                                installmentAmountToDisplay = installmentAmount - inputJewellPoints;
                            } else {
                                installmentAmountToDisplay = installmentAmount;
                                inputJewellPoints = 0;
                            }
                            tvTotalAmount.setText(currentActivity.getResources().getString(R.string.rs_s, UDF.formatAmount(UDF.getFormattedAmount(installmentAmountToDisplay))));
                        }
                    });
                    // The same billing entity is passed to the toggle handler so that checking the
                    // box can prefill its maximum.
                    cbPointsToRedeem.setOnCheckedChangeListener((compoundButton, b) -> handleJewellPointsToggled(billingDetailsEntity, compoundButton, b));
                } else {
                    llJewellPoints.setVisibility(View.GONE);
                }
                // onClick enforces the terms box only while it is visible, so whatever visibility
                // this call leaves decides whether agreement is required.
                UDF.manageTermsNUse(currentActivity, cbTNC, billingDetailsEntity.getTermsNConditionsUrl(), billingDetailsEntity.getTermsNConditionsTitle());
            }
        }
    }

    /**
     * The options request sends only the common parameters built by UDF.
     */
    @NonNull
    private String parametersToGetPaymentOptions() {
        return UDF.commonParametersForJson(currentActivity, true, true).toString();
    }

    /**
     * All four gateway entities are passed on; after a verify reply only the one matching
     * paymentMethod is set, and the error fields carry any gateway failure.
     */
    @NonNull
    private String parametersToGetPaymentStatus(String payment_id, String order_id, String signature) {
        return UDF.parametersToGetPaymentStatus(currentActivity, paymentMethod, payment_id, order_id, signature, errorCode, errorDescription, verifyPaymentCCAvenueDataEntity, verifyPaymentPayUMoneyDataEntity, verifyPaymentCashFreeDataEntity);
    }

    /**
     * The code is read back from the view rather than from the reply, so this reflects the code
     * currently shown in the panel.
     */
    private String parametersToGetPaymentStatusForPayAtStore() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);

        try {
            jsonObject.put("code_to_display_at_store", tvRedeemCode.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Shared by the online verify call and the pay-at-store code request. An instalment sends the
     * SIP id, weight and rate. A new plan sends the plan and duration plus either the money totals
     * or the weight details, and the subscriber and nominee fields. A JSONException is only
     * printed, and whatever keys were already added are still sent.
     */
    @NonNull
    private JSONObject parametersToVerifyPayment() {
        JSONObject jsonObject;

        jsonObject = UDF.commonParametersForJson(currentActivity, true, true);

        try {
            jsonObject.put("payment_amount", installmentAmount);

            if (sipPlanId > 0) {
                // The instalment's sipPlanId goes out under the key my_sip_id, not sip_plan_id.
                jsonObject.put("my_sip_id", sipPlanId);
                jsonObject.put("weight", UDF.getDouble(weight));
                jsonObject.put("metal_rate", metalRate);
            } else {
                if (investmentType == Tags.Constants.INVESTMENT_TYPE_AMOUNT) {
                    jsonObject.put("sip_plan_id", planId);
                    jsonObject.put("duration_month", durationId);
                    jsonObject.put("total_payment_amount", totalPaymentAmount);
                    jsonObject.put("special_discount_amount", specialDiscount);
                    jsonObject.put("buy_jewellery_amount", buyJewelleryAmount);
                } else if (investmentType == Tags.Constants.INVESTMENT_TYPE_GOLD || investmentType == Tags.Constants.INVESTMENT_TYPE_WEIGHT) {
                    jsonObject.put("sip_plan_id", planId);
                    jsonObject.put("duration_month", durationId);
                    jsonObject.put("weight", UDF.getDouble(weight));
                    jsonObject.put("metal_rate", metalRate);
                    jsonObject.put("unit", unit);
                    jsonObject.put("rate_per", ratePer);
                }
                jsonObject.put("subscriber_name", strSubscriberName);
                jsonObject.put("nominee_name", strNomineeName);
                jsonObject.put("nominee_relationship", strNomineeRelationship);
                jsonObject.put("nominee_is_other", nomineeIsOther);
                jsonObject.put("nominee_nationality", strNomineeNationality);
            }

            // The agent code is sent only while its panel is visible, which matches the check in
            // isAgentCodeValidated.
            if (llAgentCode.getVisibility() == View.VISIBLE) {
                jsonObject.put("agent_code", etAgentCode.getValue().trim());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Adds the chosen option id, or 0 when none was chosen or its id is not positive, and the
     * redeemed points. Unlike the base builder, a JSONException here is rethrown as a
     * RuntimeException.
     */
    @NonNull
    private String parametersToVerifyPaymentDetails() {
        JSONObject jsonObject = parametersToVerifyPayment();
        try {
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > 0) {
                jsonObject.put("payment_gateway_option_id", selectedPaymentOptionEntity.getPaymentOptionId());
            } else {
                jsonObject.put("payment_gateway_option_id", 0);
            }

            jsonObject.put("jewell_points", inputJewellPoints);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * When the without-RSA flag is 1, renderView runs with a null key, which leads
     * renderRsaEncrypt to post the server's encVal. Otherwise GetCCAvenueRSA fetches a key for
     * this option, access code and order, and onCCAvenueRSAReceived continues from there.
     */
    private void payWithCCAvenue() {
        if (verifyPaymentCCAvenueDataEntity != null) {
            GetCCAvenueRSA getCCAvenueRSA = new GetCCAvenueRSA(currentActivity);
            long paymentOptionId = 0;
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > 0) {
                paymentOptionId = selectedPaymentOptionEntity.getPaymentOptionId();
            }
            if (verifyPaymentCCAvenueDataEntity.getCcavenueWithoutRSA() == 1) {
                renderView(null);
            } else {
                getCCAvenueRSA.getRSA(paymentOptionId, verifyPaymentCCAvenueDataEntity.getAccessCode(), verifyPaymentCCAvenueDataEntity.getOrderId());
            }
        }
    }


    /**
     * Opens the Razorpay checkout with the key, order, amount and prefill data from the verify
     * reply; the result comes back to onPaymentSuccess or onPaymentError. The theme colour
     * resource string has its ff alpha pair removed, turning #ff1a2b3c into #1a2b3c.
     */
    private void payWithRazorPay() {
        Checkout checkout = new Checkout();
        checkout.setImage(R.mipmap.ic_launcher);
        checkout.setKeyID(verifyPaymentRazorPayDataEntity.getAuthKey());
        try {
            JSONObject options = new JSONObject();
            options.put("name", verifyPaymentRazorPayDataEntity.getName());
            options.put("description", verifyPaymentRazorPayDataEntity.getDescription());
            options.put("image", verifyPaymentRazorPayDataEntity.getImage());
            options.put("theme.color", getResources().getString(R.color.common_btn_title_color).replace("#ff", "#"));
            options.put("currency", verifyPaymentRazorPayDataEntity.getCurrency());
            options.put("order_id", verifyPaymentRazorPayDataEntity.getOrderId());
            options.put("amount", verifyPaymentRazorPayDataEntity.getAmount());
            JSONObject paymentMethodsIntegration = new JSONObject();
            // A chosen option turns each checkout method on only when its flag equals 1; with no
            // usable option, every method is allowed.
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > 0 && selectedPaymentOptionEntity.getPaymentMethodsEntity() != null) {
                PaymentMethodsEntity paymentMethodsEntity = selectedPaymentOptionEntity.getPaymentMethodsEntity();

                paymentMethodsIntegration.put("netbanking", paymentMethodsEntity.getNetBanking() == 1);
                paymentMethodsIntegration.put("card", paymentMethodsEntity.getCard() == 1);
                paymentMethodsIntegration.put("wallet", paymentMethodsEntity.getWallet() == 1);
                paymentMethodsIntegration.put("upi", paymentMethodsEntity.getUpi() == 1);
                paymentMethodsIntegration.put("emi", paymentMethodsEntity.getEmi() == 1);
                paymentMethodsIntegration.put("cardless_emi", paymentMethodsEntity.getCardLessEmi() == 1);
                paymentMethodsIntegration.put("bank_transfer", paymentMethodsEntity.getBankTransfer() == 1);
                paymentMethodsIntegration.put("emandate", paymentMethodsEntity.getEmandate() == 1);
                paymentMethodsIntegration.put("paylater", paymentMethodsEntity.getPayLater() == 1);
            } else {
                paymentMethodsIntegration.put("netbanking", true);
                paymentMethodsIntegration.put("card", true);
                paymentMethodsIntegration.put("wallet", true);
                paymentMethodsIntegration.put("upi", true);
                paymentMethodsIntegration.put("emi", true);
                paymentMethodsIntegration.put("cardless_emi", true);
                paymentMethodsIntegration.put("bank_transfer", true);
                paymentMethodsIntegration.put("emandate", true);
                paymentMethodsIntegration.put("paylater", true);
            }
            options.put("method", paymentMethodsIntegration);
            JSONObject preFill = new JSONObject();
            preFill.put("email", verifyPaymentRazorPayDataEntity.getPrefillEmail());
            preFill.put("contact", verifyPaymentRazorPayDataEntity.getPrefillContact());
            preFill.put("name", verifyPaymentRazorPayDataEntity.getPrefillName());
            options.put("prefill", preFill);

            UDF.printLog("CheckoutParams", options.toString());

            checkout.open(currentActivity, options);
        } catch (Exception e) {
            UDF.showToast(currentActivity, "Error in payment: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The status request uses the ids and signature from paymentData; if paymentData is null, no
     * status request is made. Stored checkout user data is cleared either way.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        if (paymentData != null) {
            getPaymentStatus(paymentData.getPaymentId(), paymentData.getOrderId(), paymentData.getSignature());
        }

        try {
            Checkout.clearUserData(currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The code and description are stored for the status body. The order id comes from the verify
     * entity because paymentData may be null here, in which case empty strings stand in for the
     * payment id and signature.
     */
    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        errorCode = code;
        errorDescription = description;
        if (paymentData != null) {
            getPaymentStatus(paymentData.getPaymentId(), verifyPaymentRazorPayDataEntity.getOrderId(), paymentData.getSignature());
        } else {
            getPaymentStatus("", verifyPaymentRazorPayDataEntity.getOrderId(), "");
        }
        try {
            Checkout.clearUserData(currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While the gateway page is open, the user must confirm before leaving, which also triggers a
     * status check. While the success panel is showing, back does nothing; in every other case the
     * inherited behaviour applies.
     */
    @Override
    public void backPressed() {
        if (rlPayWithCCAvenue != null && rlPayWithCCAvenue.getVisibility() == View.VISIBLE) {
            UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.payment), currentActivity.getResources().getString(R.string.are_you_sure_to_exit_from_payment), currentActivity, this::backPressedConfirmed, SweetAlertDialog::dismissWithAnimation);
        } else if (llGoldSIPSuccess.getVisibility() == View.VISIBLE) {
            // do nothing cause user is on success screen
        } else {
            super.backPressed();
        }
    }

    /**
     * Closes each screen of the gold SIP flow that is still alive, using their static instance
     * getters, so that after success the back stack does not lead back into the payment flow.
     */
    private void removeUnnecessaryActivity() {
        if (GoldSIPInstallmentListActivity.getInstance() != null && !GoldSIPInstallmentListActivity.getInstance().isFinishing()) {
            GoldSIPInstallmentListActivity.getInstance().finish();
        }
        if (GoldSIPDetailsActivity.getInstance() != null && !GoldSIPDetailsActivity.getInstance().isFinishing()) {
            GoldSIPDetailsActivity.getInstance().finish();
        }
        if (GoldSIPInvestmentActivity.getInstance() != null && !GoldSIPInvestmentActivity.getInstance().isFinishing()) {
            GoldSIPInvestmentActivity.getInstance().finish();
        }
        if (PersonalDetailsActivity.getInstance() != null && !PersonalDetailsActivity.getInstance().isFinishing()) {
            PersonalDetailsActivity.getInstance().finish();
        }
        if (GoldSIPNomineeDetailsActivity.getInstance() != null && !GoldSIPNomineeDetailsActivity.getInstance().isFinishing()) {
            GoldSIPNomineeDetailsActivity.getInstance().finish();
        }
        if (GoldSIPHomeActivity.getInstance() != null && !GoldSIPHomeActivity.getInstance().isFinishing()) {
            GoldSIPHomeActivity.getInstance().finish();
        }
        if (GoldSIPTransactionListActivity.getInstance() != null && !GoldSIPTransactionListActivity.getInstance().isFinishing()) {
            GoldSIPTransactionListActivity.getInstance().finish();
        }
    }

    /**
     * Hides the gateway panel and asks the server for the final status, then wipes web storage,
     * cookies, cache, form data, history and SSL choices, so the next gateway session starts
     * without any of this session's state.
     */
    private void removeWebView() {
        rlPayWithCCAvenue.setVisibility(View.GONE);
        getPaymentStatus(null, null, null);
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        wvCCAvenue.clearCache(true);
        wvCCAvenue.clearFormData();
        wvCCAvenue.clearHistory();
        wvCCAvenue.clearSslPreferences();
    }

    /**
     * A new main-thread handler is created for each run, and renderRsaEncrypt posts its UI work
     * through it. RSA encryption runs on a single-thread executor, and calling shutdown right
     * after submitting lets that one task finish before the thread ends.
     */
    private void renderView(String rsa_key) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        showLoadingDialogOnUi();
        newSingleThreadExecutor.execute(() -> renderRsaEncrypt(rsa_key));
        newSingleThreadExecutor.shutdown();
    }

    @Override
    public void onCCAvenueRSAReceived(GetCCAvenueRSAResponseEntity sippersonalDetailsResponseEntity) {
        try {
            if (sippersonalDetailsResponseEntity != null && !TextUtils.isEmpty(sippersonalDetailsResponseEntity.getCode())) {
                if (sippersonalDetailsResponseEntity.getCode().equalsIgnoreCase("200") && (sippersonalDetailsResponseEntity.getData() != null)) {
                    GetCCAvenueRSADataEntity getCCAvenueRSADataEntity = sippersonalDetailsResponseEntity.getData();

                    if (getCCAvenueRSADataEntity != null && !TextUtils.isEmpty(getCCAvenueRSADataEntity.getRsaPublicKey()) && !ServiceUtility.chkNull(getCCAvenueRSADataEntity.getRsaPublicKey()).equals("") && !ServiceUtility.chkNull(getCCAvenueRSADataEntity.getRsaPublicKey()).toString().contains("ERROR")) {
                        renderView(getCCAvenueRSADataEntity.getRsaPublicKey());
                    } else if (!TextUtils.isEmpty(sippersonalDetailsResponseEntity.getMessage())) {
                        UDF.showWarningSweetDialog(sippersonalDetailsResponseEntity.getMessage(), currentActivity);
                    }
                } else if (handleServerResponseCode(sippersonalDetailsResponseEntity.getCode(), sippersonalDetailsResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else if (!TextUtils.isEmpty(sippersonalDetailsResponseEntity.getMessage())) {
                    UDF.showWarningSweetDialog(sippersonalDetailsResponseEntity.getMessage(), currentActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Each part of the code panel is shown only when the server supplied text for it, and the
     * popup message is rendered as HTML. Making the panel visible is what allows
     * proceedForPayAtStore to send its status request.
     */
    private void showCodeDialog(SellDigiGoldDataEntity sellDigiGoldDataEntity) {
        if (sellDigiGoldDataEntity != null) {
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle())) {
                tvRedeemTitle.setVisibility(View.VISIBLE);
                tvRedeemTitle.setText(sellDigiGoldDataEntity.getPopupTitle());
            } else {
                tvRedeemTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage())) {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                tvRedeemCodeTitle.setText(Html.fromHtml(sellDigiGoldDataEntity.getPopupMessage()));
            } else {
                tvRedeemCodeTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getCodeToDisplayAtStore())) {
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(sellDigiGoldDataEntity.getCodeToDisplayAtStore());
            } else {
                tvRedeemCode.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessageOther())) {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(sellDigiGoldDataEntity.getPopupMessageOther());
            } else {
                tvRedeemCodeMsg.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption())) {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());
            } else {
                btnRedeemOk.setVisibility(View.GONE);
            }
            llGoldSIPCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request is tagged so that handleVerifyPayAtStoreError can cancel it by tag. The message
     * is reset to null here and to an empty string elsewhere; TextUtils.isEmpty treats both the
     * same way.
     */
    private void verifyNGetCodeForGoldSipPayAtStore() {
        RequestQueue requestQueue;
        String URL;

        showLoadingDialogOnUi();

        strMsgFromResponse = null;

        URL = URLs.verifyNGetCodeForGoldSipPayAtStore;

        requestQueue = getRequestQueue();

        HeaderStringRequest searchingCouponRequest = new HeaderStringRequest(Request.Method.POST, URL, response -> handleVerifyPayAtStoreResponse(URL, response), volleyError -> handleVerifyPayAtStoreError(requestQueue, volleyError)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = getParameterToGetCodeForPayAtStore();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                }
                return super.getBody();
            }
        };

        searchingCouponRequest.setTag("SEARCHING_COUPONS");

        requestQueue.add(searchingCouponRequest);
    }

    @NonNull
    private String getParameterToGetCodeForPayAtStore() {
        return parametersToVerifyPayment().toString();
    }

    /**
     * Clears the method, all gateway entities, the message and the error fields before each
     * attempt, so a retry or a second option can never send a previous attempt's data in its
     * status request.
     */
    private void verifyPaymentDetails() {
        RequestQueue requestQueue;
        String URL;

        showLoadingDialogOnUi();

        paymentMethod = "";
        verifyPaymentRazorPayDataEntity = null;
        verifyPaymentCCAvenueDataEntity = null;
        verifyPaymentPayUMoneyDataEntity = null;
        verifyPaymentCashFreeDataEntity = null;

        strMsgFromResponse = "";

        errorCode = -1;
        errorDescription = "";

        requestQueue = getRequestQueue();

        URL = URLs.verifyGoldSipPayment;
        HeaderStringRequest verifyPaymentRequest = new HeaderStringRequest(Request.Method.POST, URL, response -> handleVerifyPaymentResponse(URL, response), this::handleVerifyPaymentError) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = parametersToVerifyPaymentDetails();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                }
                return super.getBody();
            }
        };

        requestQueue.add(verifyPaymentRequest);
    }

    @Override
    public void onClick(View v) {
        // Paying online validates the points and agent code, then the terms, then profile
        // completion. With nothing left to pay it verifies with no option. With several options it
        // opens the picker, with exactly one it selects that one, and with none it verifies
        // without an option, which sends id 0.
        if (v == btnProceedToPay) {
            if (isValidated()) {
                if (cbTNC.getVisibility() == View.VISIBLE && !cbTNC.isChecked()) {
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_t_n_c_agree_to_payment));
                } else if (UDF.isProfileCompleted(currentActivity)) {
                    if (installmentAmountToDisplay == 0) {
                        selectedPaymentOptionEntity = null;
                        verifyPaymentDetails();
                    } else if (alPaymentOptions != null && alPaymentOptions.size() > 1) {
                        displayPaymentOptionsDialog();
                    } else if (alPaymentOptions != null && alPaymentOptions.size() == 1) {
                        selectedPaymentOptionEntity = alPaymentOptions.get(0);
                        verifyPaymentDetails();
                    } else {
                        verifyPaymentDetails();
                    }
                } else {
                    UDF.showCancellableInfoSweetDialog(currentActivity.getResources().getString(R.string.complete_profile_before_proceed_buy_digi_gold), currentActivity, this::profileCompletedForOnline);
                }
            }
        } else if (v == btnProceedToPayAtStore) {
            // Paying at a store checks only the agent code, because the points toggle keeps this
            // button disabled while points are being redeemed.
            if (isAgentCodeValidated()) {
                if (cbTNC.getVisibility() == View.VISIBLE && !cbTNC.isChecked()) {
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_t_n_c_agree_to_payment));
                } else if (UDF.isProfileCompleted(currentActivity)) {
                    verifyNGetCodeForGoldSipPayAtStore();
                } else {
                    UDF.showCancellableInfoSweetDialog(currentActivity.getResources().getString(R.string.complete_profile_before_proceed_buy_digi_gold), currentActivity, this::profileCompletedForStore);
                }
            }
        } else if (v == btnGoldSIPPaymentSuccessOk) {
            // The flow screens are closed before moving to the gold SIP screen, and this activity
            // finishes last.
            removeUnnecessaryActivity();
            UDF.moveToGoldSIP(currentActivity, 0, null);
            currentActivity.finish();
        } else if (v == tvDownloadInvoice) {
            if (transactionType > 0 && transactionId > 0) {
                // Calls the permission-granted handler directly to start the invoice download; it
                // runs only when both transaction ids are set.
                onExternalStoragePermissionAllowed();
            }
        } else if (v == btnRedeemOk) {
            proceedForPayAtStore();
        } else if (v == tvRedeemCode) {
            // Tapping the store code copies it to the clipboard; if the clipboard service cannot
            // be obtained, nothing happens.
            ClipboardManager clipboardManager = (ClipboardManager) currentActivity.getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(clipData);
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.code_copied));
            }
        } else if (v == btnEnableAutoPay) {
            // Autopay needs the SIP id from a status reply; without one the tap is ignored.
            if (mySipId > 0) {
                removeUnnecessaryActivity();
                UDF.moveToGoldSIP(currentActivity, 0, null);
                UDF.moveToEnableAutoPay(currentActivity, mySipId, v);
                currentActivity.finish();
            }
        }
    }

    /**
     * The file type is taken from the text after the last dot in the path, lowercased:
     * /x/INV-7.PDF gives pdf and opens the PDF viewer. Anything whose extension does not contain
     * pdf opens as an image.
     */
    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();

        if (file != null && file.exists()) {
            try {
                String[] name = file.getAbsolutePath().split("\\.");
                String fileName = name[(name.length) - 1].toLowerCase(Locale.ENGLISH);
                if (fileName.contains("pdf")) {
                    UDF.viewPdf(file, currentActivity);
                } else {
                    UDF.viewImage(file, currentActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
        }
    }

    /**
     * Shows the loader and requests the invoice for the current transaction; onInvoiceDownload
     * receives the reply.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        new GetDownloadInvoice(currentActivity, transactionType, transactionId).downloadInvoice();
    }

    /**
     * Takes the download path from a 200 reply, then downloads it under the text after its last
     * slash, so .../invoices/INV-7.pdf is saved as INV-7.pdf and handed to OnFileDownloaded. With
     * no path, the loader is simply hidden.
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        try {
            strInvoiceUrl = null;
            if (getDownloadInvoiceResponseEntity != null && !TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (getDownloadInvoiceResponseEntity.getData() != null) {
                        GetDownloadInvoiceDataEntity dataEntity = getDownloadInvoiceResponseEntity.getData();

                        if (!TextUtils.isEmpty(dataEntity.getDownloadPath())) {
                            strInvoiceUrl = dataEntity.getDownloadPath();
                        }
                    }
                } else if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                    UDF.showToast(currentActivity, getDownloadInvoiceResponseEntity.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            String name = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            new DownloadFile(currentActivity, strInvoiceUrl, name, this);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Options whose id is not positive are ignored. The picker stays open until
     * handleVerifyPaymentResponse closes it.
     */
    @Override
    public void onPaymentOptionSelect(PaymentOptionSelectionEntity paymentOptionSelectionListDataEntity, int position) {
        if (paymentOptionSelectionListDataEntity != null && paymentOptionSelectionListDataEntity.getPaymentOptionId() > 0) {
            this.selectedPaymentOptionEntity = paymentOptionSelectionListDataEntity;
            verifyPaymentDetails();
        }
    }

    /**
     * Runs only while the code panel is visible, so the status request always carries the code
     * shown in it.
     */
    public void proceedForPayAtStore() {
        if (llGoldSIPCode.getVisibility() == View.VISIBLE) {
            getPaymentStatusForPayAtStore();
        }
    }

    /**
     * The selection is cleared before the picker opens; picking an option in it leads to
     * onPaymentOptionSelect, which starts verification. The transparent background is applied to
     * the window after it is shown.
     */
    private void displayPaymentOptionsDialog() {
        try {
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

            if (currentActivity != null && !currentActivity.isFinishing() && !dialogPaymentOptionSelection.isShowing()) {
                dialogPaymentOptionSelection.show();
            }

            if (dialogPaymentOptionSelection.getWindow() != null) {
                dialogPaymentOptionSelection.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every PayU outcome ends in the same status request; success and cancel send null ids, and
     * the server works from the stored PayU entity.
     */
    @Override
    public void onPayUMoneySuccess(String transactionId, String paymentId) {
        getPaymentStatus(null, null, null);
    }

    /**
     * Refreshes the plan after a rate change. The fields are updated in the finally block, so they
     * change whenever data arrived, even after a server-code branch. The branch and its title are
     * copied into the billing entity, because mapNDisplayPaymentData reads them from there.
     * Payment is re-rendered only when the allow flag is 1; otherwise the server's refusal message
     * is shown.
     */
    @Override
    public void onGettingGoldSIPPlanDetails(GetCurrentGoldSIPPlanDetailsResponseEntity getCurrentGoldSIPPlanDetailsResponseEntity) {
        try {
            getCurrentGoldSIPPlanDetailsDataEntity = null;
            if (getCurrentGoldSIPPlanDetailsResponseEntity != null && !TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsResponseEntity.getCode())) {
                if (getCurrentGoldSIPPlanDetailsResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if ((getCurrentGoldSIPPlanDetailsResponseEntity.getData() != null)) {
                        getCurrentGoldSIPPlanDetailsDataEntity = getCurrentGoldSIPPlanDetailsResponseEntity.getData();
                    }
                } else if (handleServerResponseCode(getCurrentGoldSIPPlanDetailsResponseEntity.getCode(), getCurrentGoldSIPPlanDetailsResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsResponseEntity.getMessage())) {
                    UDF.showToast(currentActivity, getCurrentGoldSIPPlanDetailsResponseEntity.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        } finally {
            if (getCurrentGoldSIPPlanDetailsDataEntity != null) {
                this.billingDetailsEntity = getCurrentGoldSIPPlanDetailsDataEntity.getBillingDetailsEntity();
                if (this.billingDetailsEntity != null) {
                    billingDetailsEntity.setSelectedBranchTitle(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranchTitle());
                    billingDetailsEntity.setSelectedBranch(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranch());
                }
                this.payAtStoreCaption = getCurrentGoldSIPPlanDetailsDataEntity.getBtnPayAtStoreCaption();
                this.payOnlineCaption = getCurrentGoldSIPPlanDetailsDataEntity.getBtnPayNowCaption();
                this.billingScreenTitle = getCurrentGoldSIPPlanDetailsDataEntity.getBillingScreenTitle();
                // This payable amount is overwritten by the bill total when mapNDisplayPaymentData
                // runs with billing details present.
                this.installmentAmount = getCurrentGoldSIPPlanDetailsDataEntity.getPayableAmount();
                this.weight = UDF.getFormattedWeight(getCurrentGoldSIPPlanDetailsDataEntity.getWeight(), currentActivity);
                this.metalRate = getCurrentGoldSIPPlanDetailsDataEntity.getMetalRate();
                if (getCurrentGoldSIPPlanDetailsDataEntity.getAllowForPayment() == 1) {
                    mapNDisplayPaymentData();
                } else if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getNotAllowForPaymentMsg())) {
                    UDF.showWarningSweetDialog(getCurrentGoldSIPPlanDetailsDataEntity.getNotAllowForPaymentMsg(), currentActivity);
                }
            }
        }
    }

    /**
     * Records the PayU error so the status body carries it, and sends empty strings rather than
     * nulls for the ids.
     */
    @Override
    public void onPayUMoneyError(int code, String codeDescription) {
        errorCode = code;
        errorDescription = codeDescription;
        getPaymentStatus("", "", "");
    }

    @Override
    public void onPayUMoneyCancel() {
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneyFailure(String paymentId, String failureStatus) {
        getPaymentStatus(null, null, null);
    }

    /**
     * Cashfree reports completion with only an order id; the status request relies on the stored
     * Cashfree entity and paymentMethod.
     */
    @Override
    public void onPaymentVerify(String orderId) {
        UDF.printLog("onPaymentVerify", orderId);
        getPaymentStatus(null, null, null);
    }

    /**
     * The error response is dereferenced for logging, and the status request is then sent exactly
     * as on success, leaving the server to report failure.
     */
    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId) {
        UDF.printLog("onPaymentFailure", cfErrorResponse.getMessage() + "::" + orderId);
        getPaymentStatus(null, null, null);
    }

}
