/*
 * Runs a gift card checkout screen. It shows one card denomination, lets the user pick a quantity
 * within the allowed range, works out the points earned and the amount payable, and then takes the
 * user through a server-chosen payment gateway. onCreate reads the intent extras, binds the views,
 * configures the CCAvenue WebView, starts the payment-options request and fills the summary. Buy
 * Now leads to verifyPaymentDetails, whose response picks Razorpay, CCAvenue, PayU or Cashfree.
 * Each gateway result or exit calls getPaymentStatus, which reports to the server and shows the
 * outcome. The per-attempt fields (paymentMethod, the gateway entities, the card id and the error
 * code and description) are reset before each verify call and read later when the status body is
 * built.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.PaymentOptionSelectionAdapter;
import com.braritro.digitalgold.databinding.ActivityFgiftCardBillingSummaryBinding;
import com.braritro.digitalgold.entities.FGiftCardDenominationEntity;
import com.braritro.digitalgold.entities.GetCCAvenueRSADataEntity;
import com.braritro.digitalgold.entities.GetCCAvenueRSAResponseEntity;
import com.braritro.digitalgold.entities.PaymentMethodsEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionListDataEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionListResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.entities.VerifyPaidCouponPaytmDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCCAvenueDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCashFreeDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentPayUMoneyDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentRazorPayDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentResponseEntity;
import com.braritro.digitalgold.paymentgateway.PayWithCashFree;
import com.braritro.digitalgold.paymentgateway.PayWithPayUMoney;
import com.braritro.digitalgold.utility.GetCCAvenueRSA;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.braritro.digitalgold.utility.ccavenue.RSAUtility;
import com.braritro.digitalgold.utility.ccavenue.ServiceUtility;
import com.facebook.drawee.view.SimpleDraweeView;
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
 * The activity is its own listener for view clicks, payment-option picks, Razorpay results,
 * CCAvenue RSA key results, PayU status and Cashfree checkout callbacks. Every one of these
 * payment paths ends in getPaymentStatus, so the server, not the client callback, decides what the
 * user is told.
 */
public class FGiftCardBillingSummaryActivity extends CommonBaseActivity implements View.OnClickListener,
        PaymentOptionSelectionAdapter.OnItemClickListener, PaymentResultWithDataListener,
        GetCCAvenueRSA.GetCCAvenueRSAData, PayWithPayUMoney.onPayUMoneyPaymentStatus, CFCheckoutResponseCallback {
    private static FGiftCardBillingSummaryActivity fGiftCardBillingSummaryActivity;
    /**
     * Created lazily by getRequestQueue and shared by the payment-options, verify and status
     * requests. onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Zero serves as the missing-extra default for qcProductId and as the reset value for
     * myFreedeemGiftCardId. It is also the threshold a payment option id must exceed before it is
     * sent or accepted.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * parsePaymentStatusResponse accepts this code alongside "200". When the server sends no
     * message, it picks the processing text instead of the success text.
     */
    private static final String GIFT_CARD_PROCESSING_RESPONSE_CODE = "674";
    private ActivityFgiftCardBillingSummaryBinding binding;
    private FGiftCardDenominationEntity fGiftCardDenominationEntity;
    /**
     * Labels and contact details are copied from intent extras in getIntentData. A missing extra
     * leaves the field null. mobileNo and emailId are also sent in the verify request body.
     */
    private String screenTitle, selectQtyText, totalJewellPointsText, totalPayableAmtText, mobileNoText, mobileNo, emailIdText,
            emailId, giftCardDeliveryText, termsNConditionsTitle, termsNConditionsUrl;
    /**
     * qcProductId comes from the intent and goes into the verify body. myFreedeemGiftCardId is set
     * from the verify response, sent with every status request, and reset to zero before each
     * verify call.
     */
    private long qcProductId, myFreedeemGiftCardId;
    private SimpleDraweeView ivFGiftCard;
    private TextView tvGiftCardTitle, tvGiftCardWorthRs, tvJewellPointsText, tvSelectQuantityCaption, tvDecreaseQuantity,
            tvQuantity, tvIncreaseQuantity, tvTotalJewellPointsEarnCaption, tvJewellPointsEarn, tvTotalAmountCaption, tvTotalAmount,
            tvMobileNoTitle, tvMobileNo, tvEmailIdTitle, tvEmailId, tvGiftCardDeliveryInfo;
    private CheckBox cbTNC;
    private Button btnBuyNowFGiftCard;

    /**
     * Created on the main looper in renderView before the background encryption starts, so
     * encryptWithRsaKey can post UI work back to the main thread. It is null until the first
     * renderView.
     */
    private Handler handler;
    /**
     * Its visibility is the only marker that the CCAvenue page is open. The post methods set it to
     * VISIBLE, removeWebView sets it to GONE, and backPressed reads it.
     */
    private RelativeLayout rlPayWithCCAvenue;
    private WebView wvCCAvenue;
    /**
     * The starting value of 1 is overwritten by minQuantity in mapData. onClick keeps
     * currentQuantity within minQuantity and maxQuantity.
     */
    private int currentQuantity = 1, minQuantity, maxQuantity;
    private LinearLayout llTotalJewellPointsEarn;
    /**
     * Both totals are recomputed by manageIncreaseDecreaseQuantity from the current quantity and
     * are sent in the verify body. For example, quantity 3 at a denomination price of 500 gives
     * 1500 payable, and 10 points per unit gives 30 points.
     */
    private double totalJewellPointsEarned = 0, totalPayableAmount = 0;
    /**
     * encVal holds the CCAvenue encrypted request, either produced here with the RSA key or taken
     * from the server. paymentMethod comes from the verify response, and the status body is built
     * only when it is non-empty. strMsgFromResponse keeps the latest server message for dialogs,
     * and a resource text replaces it when it is empty.
     */
    private String encVal, paymentMethod, responseTxnId, responseBankTxnId, responseOrderId, responseTxnAmount, responseCurrency,
            responseMid, responsePaymentStatus, responseResponseCode, responseGatewayName, responsePaymentMode, responseMessage,
            responseTxnDate, responseBankName, responseCheckSumHash, strMsgFromResponse;
    /**
     * verifyPaymentDetails resets these to -1 and an empty string. The Razorpay and PayU error
     * callbacks set them, and parametersToGetPaymentStatus passes them on, so a failure is
     * reported with the attempt it belongs to.
     */
    private int errorCode;
    private String errorDescription;
    /**
     * getPaymentOptions replaces this with an empty list before each fetch. It is refilled only
     * when the server returns a non-empty list. Its size decides whether Buy Now shows the chooser
     * dialog, auto-selects the single option, or verifies with no option.
     */
    private ArrayList<PaymentOptionSelectionEntity> alPaymentOptions = new ArrayList<>();
    /**
     * Cleared each time the chooser opens. It is set by onPaymentOptionSelect or by the
     * single-option case in onClick. Its id is sent only when it is above zero, and
     * payWithRazorPay reads its method flags.
     */
    private PaymentOptionSelectionEntity selectedPaymentOptionEntity;
    /**
     * Closed in the finally block of parseVerifyPaymentResponse, so the chooser goes away whatever
     * the verify outcome is.
     */
    private Dialog dialogPaymentOptionSelection = null;
    /**
     * verifyPaymentDetails clears all the gateway entities. At most one of them is then filled
     * from the verify response for the chosen method, and the CCAvenue, PayU and Cashfree ones are
     * handed to the status body builder.
     */
    private VerifyPaymentRazorPayDataEntity verifyPaymentRazorPayDataEntity;
    private VerifyPaymentCCAvenueDataEntity verifyPaymentCCAvenueDataEntity;
    private VerifyPaidCouponPaytmDataEntity verifyPaidCouponPaytmDataEntity;
    private VerifyPaymentPayUMoneyDataEntity verifyPaymentPayUMoneyDataEntity;
    private VerifyPaymentCashFreeDataEntity verifyPaymentCashFreeDataEntity;

    /**
     * Returns null when no instance has been created yet or after the stored one is destroyed, so
     * callers must check.
     */
    public static FGiftCardBillingSummaryActivity getInstance() {
        return fGiftCardBillingSummaryActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout once. initWidgets takes every view reference from this
        // binding, so it must be set before initWidgets runs.
        binding = ActivityFgiftCardBillingSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // currentActivity comes from the base class and is used as the context for dialogs,
        // resources, requests and the gateway helpers throughout this class.
        currentActivity = this;
        // Holds the most recent instance for other screens; it is null until the first onCreate
        // and again after that instance's onDestroy.
        fGiftCardBillingSummaryActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // Locks the screen to portrait. A failure is only logged and setup continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The order matters. getIntentData must fill the denomination entity and labels before
        // initWidgets, because initWidgets calls mapData, which reads them without checks.
        // initWidgets also sets the title to screenTitle last, and that title replaces the two
        // earlier ones.
        initToolBar();
        setTitle(currentActivity.getResources().getString(R.string.gift_card));
        getIntentData(getIntent());
        initWidgets();

        askForNotificationPermission();

    }

    @Override
    public void onDestroy() {
        // The shared reference is cleared only if it still points to this instance, so a newer
        // instance created before this one is destroyed stays reachable.
        if (fGiftCardBillingSummaryActivity == this) {
            fGiftCardBillingSummaryActivity = null;
        }
        if (requestQueue != null) {
            // Stopping the queue halts its dispatchers, so requests still queued are not sent
            // after the screen is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * A null intent leaves every field at its default. Missing extras give null strings and zero
     * for qcProductId. A missing denomination entity makes mapData fail later.
     */
    private void getIntentData(Intent data) {
        if (data != null) {
            fGiftCardDenominationEntity = data.getParcelableExtra("fGiftCardDenominationEntity");
            screenTitle = data.getStringExtra("screenTitle");
            qcProductId = data.getLongExtra("qcProductId", DEFAULT_VALUE);
            selectQtyText = data.getStringExtra("selectQtyText");
            totalJewellPointsText = data.getStringExtra("totalJewellPointsText");
            totalPayableAmtText = data.getStringExtra("totalPayableAmtText");
            mobileNoText = data.getStringExtra("mobileNoText");
            mobileNo = data.getStringExtra("mobileNo");
            emailIdText = data.getStringExtra("emailIdText");
            emailId = data.getStringExtra("emailId");
            giftCardDeliveryText = data.getStringExtra("giftCardDeliveryText");
            termsNConditionsTitle = data.getStringExtra("termsNConditionsTitle");
            termsNConditionsUrl = data.getStringExtra("termsNConditionsUrl");
        }
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected, which routes it to
     * backPressed and its CCAvenue exit confirmation.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWidgets() {
        try {
            // Registers this activity for Cashfree checkout results, so onPaymentVerify and
            // onPaymentFailure arrive here. A CFException is only logged, and Cashfree results
            // then do not reach this screen.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (CFException e) {
            e.printStackTrace();
        }
        setTitle(screenTitle);
        ivFGiftCard = binding.ivFGiftCard;
        tvGiftCardTitle = binding.tvGiftCardTitle;
        tvGiftCardWorthRs = binding.tvGiftCardWorthRs;
        tvJewellPointsText = binding.tvJewellPointsText;
        tvSelectQuantityCaption = binding.tvSelectQuantityCaption;
        tvDecreaseQuantity = binding.tvDecreaseQuantity;
        tvQuantity = binding.tvQuantity;
        tvIncreaseQuantity = binding.tvIncreaseQuantity;
        llTotalJewellPointsEarn = binding.llTotalJewellPointsEarn;
        tvTotalJewellPointsEarnCaption = binding.tvTotalJewellPointsEarnCaption;
        tvJewellPointsEarn = binding.tvJewellPointsEarn;
        tvTotalAmountCaption = binding.tvTotalAmountCaption;
        tvTotalAmount = binding.tvTotalAmount;
        tvMobileNoTitle = binding.tvMobileNoTitle;
        tvMobileNo = binding.tvMobileNo;
        tvEmailIdTitle = binding.tvEmailIdTitle;
        tvEmailId = binding.tvEmailId;
        tvGiftCardDeliveryInfo = binding.tvGiftCardDeliveryInfo;
        cbTNC = binding.cbTNC;
        btnBuyNowFGiftCard = binding.btnBuyNowFGiftCard;

        rlPayWithCCAvenue = binding.rlPayWithCCAvenue;
        wvCCAvenue = binding.layoutPayWithCCAvenue.wvCCAvenue;

        tvDecreaseQuantity.setOnClickListener(this);
        tvIncreaseQuantity.setOnClickListener(this);
        btnBuyNowFGiftCard.setOnClickListener(this);

        // Loading without cache, together with the cleanup in removeWebView, keeps one CCAvenue
        // session from reusing pages from another.
        wvCCAvenue.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvCCAvenue.getSettings().setJavaScriptEnabled(true);
        // The client drives the loading dialog: each page start shows it and each page finish
        // hides it. The exception is a page finishing on the cancel or redirect URL, which closes
        // the payment view instead.
        wvCCAvenue.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Matching is exact apart from letter case, so a cancel or redirect URL with extra
                // query text does not close the view. When it matches, removeWebView requests the
                // status and the status parser later dismisses the loader.
                if (verifyPaymentCCAvenueDataEntity != null
                        && (url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getCancelUrl())
                        || url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getRedirectUrl()))) {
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
                try {
                    String urlOnOverride = request.getUrl().toString();
                    UDF.printLog("URL in ShouldOverride:", urlOnOverride);
                    // UPI app links cannot load inside the WebView. They are handed to an external
                    // app through ACTION_VIEW, and returning true stops the WebView from trying to
                    // load them.
                    if (urlOnOverride.contains("phonepe://pay?")
                            || urlOnOverride.contains("tez://upi/pay?")
                            || urlOnOverride.contains("paytmmp://pay?")
                            || urlOnOverride.contains("upi://pay?pa")) {
                        Intent activity = new Intent(Intent.ACTION_VIEW);
                        activity.setData(Uri.parse(urlOnOverride));
                        currentActivity.startActivity(activity);
                        return true;
                    }
                } catch (ActivityNotFoundException e) {
                    view.stopLoading();
                    Toast.makeText(currentActivity.getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                    view.loadUrl("javascript:(function() { document.getElementsByClassName(\"intent-off\")[0].click();})()");
                }
                // The default returns false, so the WebView loads ordinary URLs itself.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        // The options request is asynchronous, so mapData fills the screen before the options
        // arrive. Buy Now pressed before then sees the empty list.
        getPaymentOptions();
        mapData();

    }

    /**
     * Resets the selection first, so a choice from an earlier attempt is never reused. The list
     * uses the current alPaymentOptions, and a tap comes back through onPaymentOptionSelect, which
     * this activity implements for the adapter.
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

            // The dialog is shown only while the activity is not finishing and the dialog is not
            // already showing, which avoids a window error on a closing screen.
            if (currentActivity != null && !currentActivity.isFinishing() && !dialogPaymentOptionSelection.isShowing()) {
                dialogPaymentOptionSelection.show();
            }
            // Makes the window background transparent so only the layout's own background shows.
            if (dialogPaymentOptionSelection.getWindow() != null) {
                dialogPaymentOptionSelection.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Volley queue on first use and returns the same queue afterward, so onDestroy has
     * one queue to stop.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(currentActivity);
        }
        return requestQueue;
    }

    private void getPaymentOptions() {
        showLoadingDialogOnUi();
        // Starting from an empty list means a failed or empty response leaves no options. Buy Now
        // then verifies without a payment option id.
        alPaymentOptions = new ArrayList<>();
        String url = URLs.getFGiftCardPaymentOption;
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> parsePaymentOptionsResponse(url, response),
                error -> onPaymentOptionsErrorInternal(error)
        ) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body holds only the common parameters from UDF. An empty body falls back to
                // the request's default body.
                String requestBody = parametersToGetPaymentOptions();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }

        });
    }

    private void getPaymentStatus(String razorPayPaymentId, String razorPaymentOrderId, String razorPaymentSignature) {
        showLoadingDialogOnUi();
        String url = URLs.getFGiftCardPaymentStatus;
        // Clears the previous server message, so the status dialog falls back to a resource text
        // when this response carries none.
        strMsgFromResponse = "";
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> parsePaymentStatusResponse(url, response),
                error -> onPaymentStatusErrorInternal(razorPayPaymentId, razorPaymentOrderId, razorPaymentSignature, error)
        ) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built only when a payment method came from the verify response.
                // Otherwise the request's default body is sent.
                if (!TextUtils.isEmpty(paymentMethod)) {
                    String requestBody = parametersToGetPaymentStatus(razorPayPaymentId, razorPaymentOrderId, razorPaymentSignature);
                    if (!TextUtils.isEmpty(requestBody)) {
                        UDF.printLog("RequestBody", requestBody);
                        return requestBody.getBytes();
                    }
                }
                return super.getBody();
            }

        });
    }

    /**
     * Runs when the user confirms leaving the CCAvenue page. removeWebView hides it and still
     * requests the payment status, so an abandoned payment is checked on the server.
     */
    void exitAfterPaymentDismiss(SweetAlertDialog dialog) {
        dialog.dismiss();
        removeWebView();

    }

    void parsePaymentOptionsResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient parsing lets Gson accept loosely formed JSON from the server instead of
            // throwing.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            PaymentOptionSelectionListResponseEntity paymentOptionSelectionListResponseEntity = gson.fromJson(reader, PaymentOptionSelectionListResponseEntity.class);
            // A null entity or empty code is ignored without a message. Only code "200" with a
            // non-empty option list replaces alPaymentOptions. Other codes go to
            // handleServerResponseCodeAlt.
            if (paymentOptionSelectionListResponseEntity != null && !TextUtils.isEmpty(paymentOptionSelectionListResponseEntity.getCode())) {
                if (paymentOptionSelectionListResponseEntity.getCode().equalsIgnoreCase("200") &&
                        paymentOptionSelectionListResponseEntity.getData() != null) {
                    PaymentOptionSelectionListDataEntity paymentOptionSelectionListDataEntity =
                            paymentOptionSelectionListResponseEntity.getData();
                    if (paymentOptionSelectionListDataEntity.getAlPaymentOptions() != null && !paymentOptionSelectionListDataEntity.getAlPaymentOptions().isEmpty()) {
                        this.alPaymentOptions = paymentOptionSelectionListDataEntity.getAlPaymentOptions();
                    }
                } else if (handleServerResponseCodeAlt(paymentOptionSelectionListResponseEntity.getCode(),
                        paymentOptionSelectionListResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse or mapping failure shows its message as a toast, and the finally block still
            // hides the loader.
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Closes the network dialog and repeats the options fetch from the start, which resets the
     * list again.
     */
    void retryGetPaymentOptionsAction(SweetAlertDialog dialog) {
        dialog.dismiss();
        getPaymentOptions();
    }

    void onPaymentOptionsErrorInternal(VolleyError error) {
        String message;
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                // Only a missing connection offers a retry. Every other Volley error goes to the
                // base class handleError.
                if (error instanceof NoConnectionError) {
                    message = currentActivity.getResources().getString(R.string.msg_no_internet);
                    UDF.showNetworkErrorSweetDialog(message, currentActivity, sweetAlertDialog -> retryGetPaymentOptionsAction(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only code "200" or the processing code with a non-empty data status leads to a status
     * dialog. "created" and "captured" show success, while "failed", "pending", "cancelled" and
     * "late_authorized" show warnings, each with a resource text when the server message is empty.
     * Example: code "200", status "pending" and message "wait" shows a warning reading "wait". Any
     * other status shows nothing, and only the loader is dismissed in the finally block.
     */
    void parsePaymentStatusResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            SellDigiGoldResponseEntity sellDigiGoldResponseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (sellDigiGoldResponseEntity != null && !TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                strMsgFromResponse = sellDigiGoldResponseEntity.getMessage();
                if ((sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200")
                        || sellDigiGoldResponseEntity.getCode().equalsIgnoreCase(GIFT_CARD_PROCESSING_RESPONSE_CODE))
                        && sellDigiGoldResponseEntity.getData() != null &&
                        !TextUtils.isEmpty(sellDigiGoldResponseEntity.getData().getStatus())) {

                    String responseStatus = sellDigiGoldResponseEntity.getData().getStatus();
                    if (responseStatus.equalsIgnoreCase("created") || responseStatus.equalsIgnoreCase("captured")) {
                        dismissLoadingDialog();
                        if (TextUtils.isEmpty(strMsgFromResponse)) {
                            // With the processing code and no message, the processing text is
                            // shown. With "200" and no message, the success text is shown.
                            if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase(GIFT_CARD_PROCESSING_RESPONSE_CODE))
                                strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_gift_card_processing);
                            else
                                strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_gift_card_payment_success);
                        }
                        // Confirming success finishes the details screen and recreates the gift
                        // card list screen when they are still open, opens the user's gift cards,
                        // and then finishes this screen.
                        UDF.showSuccessSweetDialog(strMsgFromResponse, currentActivity, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                if (FGiftCardDetailsActivity.getInstance() != null && !FGiftCardDetailsActivity.getInstance().isFinishing()) {
                                    FGiftCardDetailsActivity.getInstance().finish();
                                }
                                if (FGiftCardActivity.getInstance() != null && !FGiftCardActivity.getInstance().isFinishing()) {
                                    FGiftCardActivity.getInstance().recreate();
                                }
                                UDF.moveToMyFGiftCard(currentActivity, btnBuyNowFGiftCard);
                                currentActivity.finish();
                            }
                        }, false);
                    } else if (responseStatus.equalsIgnoreCase("failed")) {
                        if (TextUtils.isEmpty(strMsgFromResponse)) {
                            strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_failed);
                        }
                        UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                    } else if (responseStatus.equalsIgnoreCase("pending")) {
                        if (TextUtils.isEmpty(strMsgFromResponse)) {
                            strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_pending);
                        }
                        UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                    } else if (responseStatus.equalsIgnoreCase("cancelled")) {
                        if (TextUtils.isEmpty(strMsgFromResponse)) {
                            strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_cancelled);
                        }
                        UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                    } else if (responseStatus.equalsIgnoreCase("late_authorized")) {
                        if (TextUtils.isEmpty(strMsgFromResponse)) {
                            strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_late_authorise);
                        }
                        UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                    }
                } else if (handleServerResponseCodeAlt(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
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
     * Retries with the same Razorpay ids that failed, so the server sees the same attempt again.
     */
    void retryPaymentStatusAction
            (String paymentId, String orderId, String razorPaymentSignature, SweetAlertDialog dialog) {
        dialog.dismiss();
        getPaymentStatus(paymentId, orderId, razorPaymentSignature);
    }

    /**
     * A missing connection offers a retry that repeats the status request with the same ids. Other
     * errors go to handleError.
     */
    void onPaymentStatusErrorInternal(
            String paymentId, String razorPaymentOrderId, String razorPaymentSignature, VolleyError error) {
        String message;
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    message = currentActivity.getResources().getString(R.string.msg_no_internet);
                    UDF.showNetworkErrorSweetDialog(message, currentActivity, sweetAlertDialog -> retryPaymentStatusAction(
                            paymentId, razorPaymentOrderId, razorPaymentSignature, sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to the main thread by encryptWithRsaKey after RSA encryption. UDF builds the form
     * body from the CCAvenue entity and encVal, and the payment layout is shown before the form is
     * posted to the transaction URL.
     */
    void postCCAvenueBillingDataInternal() {
        dismissLoadingDialog();
        try {
            String postData = UDF.getCCAvenueBillingData(verifyPaymentCCAvenueDataEntity, encVal);
            UDF.printLog("postData", postData);
            rlPayWithCCAvenue.setVisibility(View.VISIBLE);
            wvCCAvenue.postUrl(verifyPaymentCCAvenueDataEntity.getTransactionUrl(), postData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when no RSA key is involved. The server-supplied encrypted request is sent as
     * encRequest together with the access code, as a form post to the transaction URL.
     */
    void postEncryptedCCAvenueDataInternal() {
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
     * Runs on the background executor from renderView, so every UI step is posted through handler.
     * A non-empty key encrypts the amount and currency parameters, with the final character of the
     * joined text dropped. Without a key, the server's encVal is used if it is present. Otherwise,
     * or on any exception, onRenderFailed is posted.
     */
    private void encryptWithRsaKey(String rsa) {
        try {
            if (!TextUtils.isEmpty(rsa)) {
                //encryption process
                StringBuilder vEncVal = new StringBuilder();
                vEncVal.append(ServiceUtility.addToPostParams("amount", verifyPaymentCCAvenueDataEntity.getAmount()));
                vEncVal.append(ServiceUtility.addToPostParams("currency", verifyPaymentCCAvenueDataEntity.getCurrency()));
                String amount = vEncVal.substring(0, vEncVal.length() - 1);
                encVal = RSAUtility.encrypt(amount, rsa);
                // encVal must be set before this post, because postCCAvenueBillingDataInternal
                // reads it on the main thread.
                handler.post(this::postCCAvenueBillingDataInternal);
            } else if (!TextUtils.isEmpty(verifyPaymentCCAvenueDataEntity.getEncVal())) {
                handler.post(this::postEncryptedCCAvenueDataInternal);
            } else {
                handler.post(this::onRenderFailed);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(this::onRenderFailed);
        }
    }

    /**
     * The gateway is chosen by the payment method together with that gateway's required fields. A
     * known method with a missing field falls to the final else and shows the generic warning. The
     * finally block always hides the loader and closes the option chooser.
     */
    void parseVerifyPaymentResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + ":" + response);
            VerifyPaymentResponseEntity verifyPaymentResponseEntity = gson.fromJson(reader, VerifyPaymentResponseEntity.class);
            if (verifyPaymentResponseEntity != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getCode())) {

                strMsgFromResponse = verifyPaymentResponseEntity.getMessage();
                if (verifyPaymentResponseEntity.getCode().equalsIgnoreCase("200") &&
                        verifyPaymentResponseEntity.getData() != null) {
                    // The card id is stored before the method check, so a later status request
                    // carries it even if gateway setup fails.
                    myFreedeemGiftCardId = verifyPaymentResponseEntity.getData().getMyFreedeemGiftCardId();
                    if (TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPaymentMethod())) {
                        if (TextUtils.isEmpty(strMsgFromResponse)) {
                            strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                        }
                        UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                    } else {
                        // Stored before the field checks. A later status request therefore builds
                        // its body even when the chosen gateway could not start.
                        paymentMethod = verifyPaymentResponseEntity.getData().getPaymentMethod();
                        if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_RAZOR_PAY)
                                && verifyPaymentResponseEntity.getData().getRazorpay() != null &&
                                !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getAuthKey())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getAmount())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getCurrency())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getName())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getOrderId())
                        ) {
                            // The loader is hidden before Razorpay Checkout opens over this
                            // screen. The result arrives in onPaymentSuccess or onPaymentError.
                            verifyPaymentRazorPayDataEntity = verifyPaymentResponseEntity.getData().getRazorpay();
                            dismissLoadingDialog();
                            payWithRazorPay();
                        } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_CC_AVENUE)
                                && verifyPaymentResponseEntity.getData().getCcAvenue() != null &&
                                !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getAccessCode())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getMerchantId())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getOrderId())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getAmount())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getCurrency())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getTransactionUrl())
                        ) {
                            verifyPaymentCCAvenueDataEntity = verifyPaymentResponseEntity.getData().getCcAvenue();
                            // Starts either the RSA key request or the background encryption. The
                            // page then loads in the WebView.
                            payWithCCAvenue();
                        } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_PAY_U_MONEY)
                                && verifyPaymentResponseEntity.getData().getPayumoney() != null &&
                                !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getAmount())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getProductInfo())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getKey())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getPhone())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getTransactionId())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getName())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getSurl())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getFurl())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getEmail())
                        ) {
                            verifyPaymentPayUMoneyDataEntity = verifyPaymentResponseEntity.getData().getPayumoney();
                            // Hands control to the PayU helper. The results arrive through this
                            // activity's onPayUMoney callbacks, and each of them requests the
                            // payment status.
                            new PayWithPayUMoney(currentActivity, verifyPaymentPayUMoneyDataEntity, selectedPaymentOptionEntity);
                        } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_CASH_FREE)
                                && verifyPaymentResponseEntity.getData().getCashfree() != null &&
                                !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCashfree().getPaymentSessionId())
                                && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCashfree().getOrderId())
                        ) {
                            verifyPaymentCashFreeDataEntity = verifyPaymentResponseEntity.getData().getCashfree();
                            // Passes the sandbox flag from the response to the Cashfree helper.
                            // Results come back through the checkout callback registered in
                            // initWidgets.
                            new PayWithCashFree(currentActivity, verifyPaymentCashFreeDataEntity, verifyPaymentResponseEntity.getData().getIsSandbox());
                        } else {
                            if (TextUtils.isEmpty(strMsgFromResponse)) {
                                strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                            }
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                        }
                    }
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
            try {
                dismissLoadingDialog();
                // The chooser is closed whether verification succeeded or failed, so the user
                // returns to the summary screen or to the gateway.
                if (dialogPaymentOptionSelection != null && dialogPaymentOptionSelection.isShowing()) {
                    dialogPaymentOptionSelection.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the network dialog and resends the verify request, which resets all per-attempt state
     * again.
     */
    void retryVerifyAction(SweetAlertDialog dialog) {
        dialog.dismiss();
        verifyPaymentDetails();
    }

    /**
     * A missing connection offers a retry of the verify request. Other errors go to handleError.
     */
    void onVerifyPaymentDetailsErrorInternal(VolleyError error) {
        String message;
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    message = currentActivity.getResources().getString(R.string.msg_no_internet);
                    UDF.showNetworkErrorSweetDialog(message, currentActivity, sweetAlertDialog -> retryVerifyAction(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables each stepper only while a step in that direction stays within the range. It then
     * recomputes both totals from the quantity. Example: min 1, max 5 and quantity 1 disables
     * decrease and enables increase. Points are shown with no decimals, so 12.6 appears as 13, and
     * the points row is hidden when the total is zero or less.
     */
    private void manageIncreaseDecreaseQuantity() {
        tvDecreaseQuantity.setEnabled(currentQuantity > minQuantity);
        tvIncreaseQuantity.setEnabled(currentQuantity < maxQuantity);
        tvQuantity.setText(String.valueOf(currentQuantity));
        totalJewellPointsEarned = currentQuantity * fGiftCardDenominationEntity.getJewellPointsPerQty();
        tvJewellPointsEarn.setText(String.format(Locale.ENGLISH, "%.0f", totalJewellPointsEarned));
        if (totalJewellPointsEarned > 0) {
            llTotalJewellPointsEarn.setVisibility(View.VISIBLE);
        } else {
            llTotalJewellPointsEarn.setVisibility(View.GONE);
        }
        totalPayableAmount = currentQuantity * fGiftCardDenominationEntity.getDenominationPrice();
        tvTotalAmount.setText(currentActivity.getResources().getString(R.string.rs_s_fredeem,
                UDF.getFormattedAmount(totalPayableAmount)));
    }

    /**
     * Needs a non-null fGiftCardDenominationEntity, since it is read without a check. The
     * placeholder is the thumbnail. On a load failure the image is loaded again through
     * UDF.loadImageToView, and returning true keeps Glide from clearing that fallback.
     */
    private void mapData() {
        System.gc();
        if (!TextUtils.isEmpty(fGiftCardDenominationEntity.getImageMobile())) {
            System.gc();
            // The image URL is run through UDF.getSimplifiedUrl first. The fallback loaders use
            // that same string.
            String imageUrl = UDF.getSimplifiedUrl(fGiftCardDenominationEntity.getImageMobile());
            try {
                Glide.with(((Activity) currentActivity))
                        .load(imageUrl)
                        .thumbnail(Glide.with(((Activity) currentActivity)).load(R.drawable.ic_place_holder))
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                UDF.printLog("Glide:", "failed");
                                UDF.loadImageToView(imageUrl, ivFGiftCard);
                                if (e != null) {
                                    e.printStackTrace();
                                }
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(ivFGiftCard);

            } catch (Exception exception) {
                exception.printStackTrace();
                UDF.loadImageToView(imageUrl, ivFGiftCard);
            }
        }
        tvGiftCardTitle.setText(fGiftCardDenominationEntity.getGiftCardTitle());
        tvGiftCardWorthRs.setText(fGiftCardDenominationEntity.getGiftCardWorthRs());

        // From API 24 the mode-aware Html.fromHtml is used, and older versions use the
        // single-argument form. The points text is rendered as HTML either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvJewellPointsText.setText(Html.fromHtml(fGiftCardDenominationEntity.getJewellPointsText(),
                    Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvJewellPointsText.setText(Html.fromHtml(fGiftCardDenominationEntity.getJewellPointsText()));
        }
        tvSelectQuantityCaption.setText(selectQtyText);
        // The quantity starts at the minimum, so the first totals are for the smallest allowed
        // purchase. If the minimum equals the maximum, both steppers end up disabled.
        minQuantity = fGiftCardDenominationEntity.getMinQtyPerTransaction();
        maxQuantity = fGiftCardDenominationEntity.getMaxQtyPerTransaction();
        currentQuantity = minQuantity;
        manageIncreaseDecreaseQuantity();

        tvTotalJewellPointsEarnCaption.setText(totalJewellPointsText);
        tvJewellPointsEarn.setText(String.format(Locale.ENGLISH, "%.0f", totalJewellPointsEarned));
        if (totalJewellPointsEarned > 0) {
            llTotalJewellPointsEarn.setVisibility(View.VISIBLE);
        } else {
            llTotalJewellPointsEarn.setVisibility(View.GONE);
        }
        tvTotalAmountCaption.setText(totalPayableAmtText);
        tvTotalAmount.setText(currentActivity.getResources().getString(R.string.rs_s_fredeem, UDF.getFormattedAmount(totalPayableAmount)));
        tvMobileNoTitle.setText(mobileNoText);
        tvMobileNo.setText(mobileNo);
        tvEmailIdTitle.setText(emailIdText);
        tvEmailId.setText(emailId);
        tvGiftCardDeliveryInfo.setText(giftCardDeliveryText);
        // UDF sets up the terms checkbox from the terms URL and title. onClick enforces the
        // checkbox only while it is visible.
        UDF.manageTermsNUse(currentActivity, cbTNC, termsNConditionsUrl, termsNConditionsTitle);

        // With no caption from the entity, Buy Now is hidden and no purchase can start from this
        // screen.
        if (!TextUtils.isEmpty(fGiftCardDenominationEntity.getBtnBuyNowCaption())) {
            btnBuyNowFGiftCard.setText(fGiftCardDenominationEntity.getBtnBuyNowCaption());
            btnBuyNowFGiftCard.setVisibility(View.VISIBLE);
        } else {
            btnBuyNowFGiftCard.setVisibility(View.GONE);
        }
    }

    @NonNull
    private String parametersToGetPaymentOptions() {
        // Only the common parameters from UDF, with both boolean options on, make up the
        // payment-options request body.
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        return jsonObject.toString();
    }

    @NonNull
    private String parametersToGetPaymentStatus(String razorPayPaymentId, String razorPaymentOrderId, String razorPaymentSignature) {
        // The card id from the verify response is added here. UDF then merges the gateway-specific
        // fields: Razorpay ids, the error code and description, and whichever CCAvenue, PayU or
        // Cashfree entity the attempt used.
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("my_freedeem_gift_card_id", myFreedeemGiftCardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return UDF.parametersToGetPaymentStatus(jsonObject, paymentMethod, razorPayPaymentId,
                razorPaymentOrderId, razorPaymentSignature, errorCode, errorDescription,
                verifyPaymentCCAvenueDataEntity, verifyPaymentPayUMoneyDataEntity, verifyPaymentCashFreeDataEntity);
    }

    @NonNull
    private String parametersToVerifyPaymentDetails() {
        JSONObject jsonObj = UDF.commonParametersForJson(currentActivity, true, true);

        try {
            // The option id is sent only when one was chosen with an id above zero, so a purchase
            // with no options lets the server choose.
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > DEFAULT_VALUE) {
                jsonObj.put("payment_gateway_option_id", selectedPaymentOptionEntity.getPaymentOptionId());
            }
            jsonObj.put("qc_product_id", qcProductId);
            jsonObj.put("qc_type_product_id", fGiftCardDenominationEntity.getQcTypeProductId());
            jsonObj.put("purchased_quantity", currentQuantity);
            jsonObj.put("purchase_amount", totalPayableAmount);
            jsonObj.put("jewell_points_earn", totalJewellPointsEarned);
            jsonObj.put("mobile_no", mobileNo);
            jsonObj.put("email", emailId);

        } catch (JSONException e) {
            // A JSON error is rethrown unchecked. Because this runs inside getBody, it leaves the
            // request instead of sending a partial body.
            throw new RuntimeException(e);
        }
        return jsonObj.toString();
    }

    /**
     * Does nothing unless the verify response supplied CCAvenue data. The chosen option id, or
     * zero when none is chosen, goes to the RSA request, and the key comes back in
     * onCCAvenueRSAReceived.
     */
    private void payWithCCAvenue() {
        if (verifyPaymentCCAvenueDataEntity != null) {
            GetCCAvenueRSA objGetCCAvenueRSA = new GetCCAvenueRSA(currentActivity);
            long paymentOptionIdForCCAvenue = DEFAULT_VALUE;
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > DEFAULT_VALUE) {
                paymentOptionIdForCCAvenue = selectedPaymentOptionEntity.getPaymentOptionId();
            }
            if (verifyPaymentCCAvenueDataEntity.getCcavenueWithoutRSA() == 1) {
                // Without an RSA key the encrypted request supplied by the server is posted.
                renderView(null);
            } else {
                // The RSA key lookup is asynchronous. Encryption and the page load start only when
                // the key arrives.
                objGetCCAvenueRSA.getRSA(paymentOptionIdForCCAvenue,
                        verifyPaymentCCAvenueDataEntity.getAccessCode(),
                        verifyPaymentCCAvenueDataEntity.getOrderId());
            }
        }
    }

    /**
     * Builds the Razorpay Checkout options from the verify response. The theme colour resource has
     * "#ff" replaced by "#", so "#ff1a2b3c" becomes "#1a2b3c". A flag value of 1 enables a method,
     * and any other value disables it.
     */
    private void payWithRazorPay() {
        final Checkout co = new Checkout();
        co.setImage(R.mipmap.ic_launcher);
        co.setKeyID(verifyPaymentRazorPayDataEntity.getAuthKey());
        try {
            JSONObject options = new JSONObject();

            options.put("name", verifyPaymentRazorPayDataEntity.getName());
            options.put("description", verifyPaymentRazorPayDataEntity.getDescription());
            options.put("image", verifyPaymentRazorPayDataEntity.getImage());
            options.put("theme.color", getResources().getString(R.color.common_btn_title_color).replace("#ff", "#"));
            options.put("currency", verifyPaymentRazorPayDataEntity.getCurrency());
            options.put("order_id", verifyPaymentRazorPayDataEntity.getOrderId());
            options.put("amount", verifyPaymentRazorPayDataEntity.getAmount());

            JSONObject methods = new JSONObject();
            // The chosen option can restrict which methods Checkout offers. It is used only when
            // it has a positive id and a methods entity.
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > DEFAULT_VALUE
                    && selectedPaymentOptionEntity.getPaymentMethodsEntity() != null) {
                PaymentMethodsEntity paymentMethods = selectedPaymentOptionEntity.getPaymentMethodsEntity();

                methods.put("netbanking", (paymentMethods.getNetBanking() == 1));
                methods.put("card", (paymentMethods.getCard() == 1));
                methods.put("wallet", (paymentMethods.getWallet() == 1));
                methods.put("upi", (paymentMethods.getUpi() == 1));
                methods.put("emi", (paymentMethods.getEmi() == 1));
                methods.put("cardless_emi", (paymentMethods.getCardLessEmi() == 1));
                methods.put("bank_transfer", (paymentMethods.getBankTransfer() == 1));
                methods.put("emandate", (paymentMethods.getEmandate() == 1));
                methods.put("paylater", (paymentMethods.getPayLater() == 1));
            } else {
                // default value as true
                methods.put("netbanking", true);
                methods.put("card", true);
                methods.put("wallet", true);
                methods.put("upi", true);
                methods.put("emi", true);
                methods.put("cardless_emi", true);
                methods.put("bank_transfer", true);
                methods.put("emandate", true);
                methods.put("paylater", true);
            }
            options.put("method", methods);

            JSONObject preFill = new JSONObject();
            preFill.put("email", verifyPaymentRazorPayDataEntity.getPrefillEmail());
            preFill.put("contact", verifyPaymentRazorPayDataEntity.getPrefillContact());
            preFill.put("name", verifyPaymentRazorPayDataEntity.getPrefillName());
            options.put("prefill", preFill);

            UDF.printLog("CheckoutParams", options.toString());

            // Opens Razorpay Checkout. An exception while building the options or opening it shows
            // a toast, and no status request is made.
            co.open(currentActivity, options);
        } catch (Exception e) {
            UDF.showToast(currentActivity, "Error in payment: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Closes the CCAvenue view, requests the payment status, then clears web storage, cookies,
     * cache, form data, history and SSL choices so the next session starts fresh.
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
     * The handler is created on the main looper before the task is submitted, so encryptWithRsaKey
     * can post back to it. Calling shutdown after execute lets the single task finish and then
     * ends the thread.
     */
    private void renderView(String rsaKeyUrl) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        showLoadingDialogOnUi();
        executor.execute(() -> encryptWithRsaKey(rsaKeyUrl));
        executor.shutdown();
    }

    /**
     * Resets every per-attempt field before the request, so values from an earlier attempt never
     * reach the new status request body.
     */
    private void verifyPaymentDetails() {

        showLoadingDialogOnUi();
        paymentMethod = "";
        verifyPaymentRazorPayDataEntity = null;
        verifyPaymentCCAvenueDataEntity = null;
        verifyPaymentPayUMoneyDataEntity = null;
        verifyPaidCouponPaytmDataEntity = null;
        verifyPaymentCashFreeDataEntity = null;
        strMsgFromResponse = "";
        myFreedeemGiftCardId = DEFAULT_VALUE;
        errorCode = -1;
        errorDescription = "";

        String url = URLs.verifyFGiftCard;
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> parseVerifyPaymentResponse(url, response),
                error -> onVerifyPaymentDetailsErrorInternal(error)
        ) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = parametersToVerifyPaymentDetails();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }

        });
    }

    @Override
    public void backPressed() {
        // The exit confirmation appears only while the CCAvenue page is visible. Confirming goes
        // through exitAfterPaymentDismiss, which still checks the status.
        if (rlPayWithCCAvenue != null && rlPayWithCCAvenue.getVisibility() == View.VISIBLE) {
            // Ask for confirmation before leaving the screen while the payment page is shown.
            UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.payment), currentActivity.getResources().getString(R.string.are_you_sure_to_exit_from_payment),
                    currentActivity, sweetAlertDialog -> exitAfterPaymentDismiss(sweetAlertDialog),
                    sweetAlertDialog -> sweetAlertDialog.dismiss());
        } else {
            super.backPressed();
        }
    }

    @Override
    public void onCCAvenueRSAReceived(GetCCAvenueRSAResponseEntity getCCAvenueRSAResponseEntity) {
        try {
            // A null response or one with an empty code is ignored, and the finally block still
            // hides the loader.
            if (getCCAvenueRSAResponseEntity != null && !TextUtils.isEmpty(getCCAvenueRSAResponseEntity.getCode())) {
                if (getCCAvenueRSAResponseEntity.getCode().equalsIgnoreCase("200")
                        && getCCAvenueRSAResponseEntity.getData() != null) {
                    GetCCAvenueRSADataEntity getCCAvenueRSADataEntity = getCCAvenueRSAResponseEntity.getData();
                    // The key is used only when it is non-empty and does not contain "ERROR".
                    // Otherwise the server message, if any, is shown as a warning and the page is
                    // not opened.
                    if (getCCAvenueRSADataEntity != null && !TextUtils.isEmpty(getCCAvenueRSADataEntity.getRsaPublicKey())
                            && !ServiceUtility.chkNull(getCCAvenueRSADataEntity.getRsaPublicKey()).equals("")
                            && ServiceUtility.chkNull(getCCAvenueRSADataEntity.getRsaPublicKey()).toString().indexOf("ERROR") == -1) {

                        renderView(getCCAvenueRSADataEntity.getRsaPublicKey());
                    } else if (!TextUtils.isEmpty(getCCAvenueRSAResponseEntity.getMessage())) {
                        UDF.showWarningSweetDialog(getCCAvenueRSAResponseEntity.getMessage(), currentActivity);
                    }
                } else if (handleServerResponseCodeAlt(getCCAvenueRSAResponseEntity.getCode(),
                        getCCAvenueRSAResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else if (!TextUtils.isEmpty(getCCAvenueRSAResponseEntity.getMessage())) {
                    UDF.showWarningSweetDialog(getCCAvenueRSAResponseEntity.getMessage(), currentActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The loader is dismissed in every case, including right after renderView starts the
            // encryption. The WebView shows it again when the page starts loading.
            dismissLoadingDialog();
        }
    }

    @Override
    public void onClick(View view) {
        // Quantity steps are bounded here as well as by the disabled state of the steppers. For
        // example, tapping increase at max 5 with quantity 5 leaves it at 5 and only redraws.
        if (view == tvDecreaseQuantity) {
            if (currentQuantity > minQuantity) {
                currentQuantity -= 1;
            }
            manageIncreaseDecreaseQuantity();
        } else if (view == tvIncreaseQuantity) {
            if (currentQuantity < maxQuantity) {
                currentQuantity += 1;
            }
            manageIncreaseDecreaseQuantity();
        } else if (view == btnBuyNowFGiftCard) {
            // A visible, unchecked terms box blocks payment with a warning.
            if (cbTNC.getVisibility() == View.VISIBLE && !cbTNC.isChecked()) {
                UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.msg_t_n_c_agree_to_payment), currentActivity);
            } else {
                // More than one option opens the chooser. Exactly one is selected automatically,
                // and none sends the verify request with no option id.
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

    /**
     * The result is true for every menu item, and only the home item leads to backPressed and its
     * CCAvenue check.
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
     * Taps on entries with an id of zero or less are ignored, so the chooser stays open and no
     * verify request is sent.
     */
    @Override
    public void onPaymentOptionSelect(PaymentOptionSelectionEntity paymentOptionSelectionEntity, int position) {
        if (paymentOptionSelectionEntity != null && paymentOptionSelectionEntity.getPaymentOptionId() > DEFAULT_VALUE) {
            selectedPaymentOptionEntity = paymentOptionSelectionEntity;
            verifyPaymentDetails();
        }
    }

    /**
     * The ids come from PaymentData, not from the first parameter, and the status request carries
     * them. Without PaymentData no status request is made. Checkout user data is cleared either
     * way.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        if (paymentData != null) {
            String razorPayPaymentId = paymentData.getPaymentId();
            String razorPaymentOrderId = paymentData.getOrderId();
            String razorPaymentSignature = paymentData.getSignature();
            getPaymentStatus(razorPayPaymentId, razorPaymentOrderId, razorPaymentSignature);
        }
        try {
            Checkout.clearUserData(currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The error is stored for the status body. The order id is taken from the verify response
     * entity, and when PaymentData is null the payment id and signature are sent as empty strings.
     */
    @Override
    public void onPaymentError(int errorCode, String errorDescription, PaymentData paymentData) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        if (paymentData != null) {
            String razorPayPaymentId = paymentData.getPaymentId();
            String razorPaymentOrderId = verifyPaymentRazorPayDataEntity.getOrderId();
            String razorPaymentSignature = paymentData.getSignature();
            getPaymentStatus(razorPayPaymentId, razorPaymentOrderId, razorPaymentSignature);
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
     * Each PayU outcome only asks the server for the status, so the callback's own id and response
     * text are not used.
     */
    @Override
    public void onPayUMoneySuccess(String paymentId, String response) {
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneyFailure(String paymentId, String response) {
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneyCancel() {
        getPaymentStatus(null, null, null);
    }

    /**
     * The PayU error is stored for the status body, and empty strings replace the Razorpay ids.
     */
    @Override
    public void onPayUMoneyError(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        getPaymentStatus("", "", "");
    }

    /**
     * Cashfree success is logged and then confirmed with the server through the status request.
     */
    @Override
    public void onPaymentVerify(String orderId) {
        UDF.printLog("onPaymentVerify", orderId);
        getPaymentStatus(null, null, null);
    }

    /**
     * A Cashfree failure is logged with its message and order id. The server status request then
     * decides what the user sees.
     */
    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId) {
        UDF.printLog("onPaymentFailure", cfErrorResponse.getMessage() + "::" + orderId);
        getPaymentStatus(null, null, null);
    }

}
