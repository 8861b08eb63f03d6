/*
 * Runs the billing step of a gold booking: it shows the bill handed over by the previous screen,
 * takes optional points and an agent code, then pays online or gets a code to pay at a store.
 * Online payment posts to a verify endpoint whose reply picks Razorpay, CCAvenue (in a WebView),
 * PayUMoney or Cashfree; each gateway callback then funnels into one status request that opens the
 * success panel or a warning. Pay-at-store fetches a code, shows it, and confirms it on OK. A
 * countdown refetches the metal rate when it ends and, if the rate changed, closes this flow after
 * a notice.
 */
package com.braritro.digitalgold.bookmygold;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBillingSummaryAdapter;
import com.braritro.digitalgold.adapter.PaymentOptionSelectionAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityBookMyGoldBillingSummaryBinding;
import com.braritro.digitalgold.entities.BillingDetailsEntity;
import com.braritro.digitalgold.entities.BookMyGoldValidateDataEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateDataEntity;
import com.braritro.digitalgold.entities.GetBuyDigiGoldRateResponseEntity;
import com.braritro.digitalgold.entities.GetCCAvenueRSADataEntity;
import com.braritro.digitalgold.entities.GetCCAvenueRSAResponseEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.entities.PaymentMethodsEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionListDataEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionListResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.entities.VerifyPaidCouponPaytmDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCCAvenueDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCashFreeDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentPayUMoneyDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentRazorPayDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentResponseEntity;
import com.braritro.digitalgold.paymentgateway.PayWithCashFree;
import com.braritro.digitalgold.paymentgateway.PayWithPayUMoney;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetBuyDigiGoldRate;
import com.braritro.digitalgold.utility.GetCCAvenueRSA;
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
 * Implements the callback interfaces of the collaborators it starts: the rate fetcher, the invoice
 * and file downloaders, the CCAvenue key fetcher, the PayUMoney wrapper, Razorpay checkout and
 * Cashfree checkout. All their results therefore come back into this same instance and read or
 * write its shared fields.
 */
public class BookMyGoldBillingSummaryActivity extends CommonBaseActivity implements View.OnClickListener, PaymentOptionSelectionAdapter.OnItemClickListener, PaymentResultWithDataListener, GetBuyDigiGoldRate.GetBuyDigiRateGold, DownloadFile.OnFileDownload, GetDownloadInvoice.GetDownloadedInvoice, GetCCAvenueRSA.GetCCAvenueRSAData, PayWithPayUMoney.onPayUMoneyPaymentStatus, CFCheckoutResponseCallback {
    /**
     * Holds the most recently created instance, assigned in onCreate and cleared in its onDestroy.
     */
    private static BookMyGoldBillingSummaryActivity bookMyGoldBillingSummaryActivity;
    /**
     * Created lazily by getRequestQueue and stopped in onDestroy. Every request in this activity
     * goes through this one queue, which is what lets onPayAtStoreCodeError cancel a request by
     * its tag.
     */
    private RequestQueue requestQueue;
    public static final int ZERO = 0;

    /**
     * Screen configuration from the intent: page title, button captions and the billing details
     * that drive most of initWidgets. When it is absent, initWidgets leaves the layout's defaults
     * in place.
     */
    private BookMyGoldValidateDataEntity bookMyGoldValidateDataEntity;
    /**
     * totalAmount is sent unchanged as payment_amount in both the verify and pay-at-store bodies.
     * selectedMetalRate, selectedRatePer and selectedUnit are the quoted rate that
     * onBuyDigiGoldRate compares against a fresh quote for the same group.
     */
    private double totalAmount, totalWeight, selectedMetalRate;
    private float selectedRatePer;
    /**
     * amountToDisplay is the bill before points and paymentAmountToDisplay the amount left after
     * points; for example 5000 with 200 points gives 4800. A paymentAmountToDisplay of exactly
     * zero makes the pay button skip gateway selection and treat the verify reply as the final
     * status.
     */
    private double amountToDisplay, paymentAmountToDisplay = 0;

    private ActivityBookMyGoldBillingSummaryBinding binding;

    private TextView tvBillingSummaryTimer;
    private CheckBox cbPointsToRedeem, cbTNC;
    private ET etJewellPointsToRedeem, etAgentCode;
    private Button btnProceedToPay, btnProceedToPayAtStore;
    private String selectedUnit, selectedBuyType, strJewellCoinLabel;
    /**
     * Despite its name, remainingMinutes holds milliseconds: it is handed straight to
     * CountDownTimer, and onBuyDigiGoldRate stores the countdown minutes times 60000 in it, so 5
     * becomes 300000. selectedGroupId is sent as book_my_gold_master_id and matched against each
     * fresh rate's master id.
     */
    private long remainingMinutes, selectedGroupId;
    /**
     * Sent as pay_at_store_amount in both request bodies; this activity never changes it after
     * reading the intent.
     */
    private double payAtStoreAmount;

    /**
     * Gateway option for the next verify call; null, or an id of zero or less, sends
     * payment_gateway_option_id as 0. It is cleared when the options dialog opens and for
     * zero-amount payments.
     */
    private PaymentOptionSelectionEntity selectedPaymentOptionEntity;
    /**
     * Replaced by onPaymentOptionsResponse only with a non-empty list. getPaymentOptions swaps in
     * an empty list first, so after a failed fetch the pay button verifies with no option
     * selected.
     */
    private ArrayList<PaymentOptionSelectionEntity> alPaymentOptions = new ArrayList<>();
    /**
     * Rebuilt each time the options dialog opens and dismissed in the finally block of
     * onVerifyPaymentResponse, so it closes once the chosen option has been verified.
     */
    private Dialog dialogPaymentOptionSelection = null;
    /**
     * Bound to the main looper in renderView so the background RSA task can post WebView work back
     * to the UI thread.
     */
    private Handler handler;
    /**
     * Rate-validity countdown. initTimer cancels any running instance before creating a new one,
     * and onDestroy cancels it so onFinish cannot start a rate fetch for a destroyed activity.
     */
    private CountDownTimer timer;

    //Success Popup
    private TextView tvDownloadInvoice;
    private Button btnPaymentSuccessOk, btnRedeemOk;
    private TextView tvSuccessStatusText, tvPaymentSuccessMsg;
    //Redeem Code
    private TextView tvRedeemTitle, tvRedeemCodeTitle, tvRedeemCode, tvRedeemCodeMsg;
    //Book My Gold Code And Success
    private LinearLayout llBookMyGoldSuccess, llBookMyGoldCode;

    private RelativeLayout rlPayWithCCAvenue;
    private WebView wvCCAvenue;
    /**
     * Encrypted request payload for CCAvenue: either produced on the device from amount and
     * currency with the RSA key, or copied from the server reply when no key is used.
     */
    private String encVal;

    /**
     * verifyPaymentDetails clears all five gateway entities and onVerifyPaymentResponse sets at
     * most one of them. The CCAvenue, PayUMoney and Cashfree ones feed the status request body,
     * while the Razorpay one supplies the checkout options and the order id.
     */
    private VerifyPaymentRazorPayDataEntity verifyPaymentRazorPayDataEntity;
    private VerifyPaymentCCAvenueDataEntity verifyPaymentCCAvenueDataEntity;
    private VerifyPaymentPayUMoneyDataEntity verifyPaymentPayUMoneyDataEntity;
    private VerifyPaidCouponPaytmDataEntity verifyPaidCouponPaytmDataEntity;
    private VerifyPaymentCashFreeDataEntity verifyPaymentCashFreeDataEntity;
    /**
     * paymentMethod is the gateway name from the last verify reply; while it is empty, the status
     * request goes out without the JSON body. strMsgFromResponse carries the latest server message
     * so later warnings can prefer it over a generic string.
     */
    private String paymentMethod, strMsgFromResponse;
    /**
     * Gateway error details forwarded into the next status request. verifyPaymentDetails resets
     * them to -1 and an empty string, and only the Razorpay and PayUMoney error callbacks fill
     * them.
     */
    private int errorCode;
    private String errorDescription;
    /**
     * isPaused is set in onPause and cleared in onResume. A rate fetch requested while paused only
     * raises requiredMetalRateRefresh, and onResume runs the fetch then.
     */
    private boolean isPaused = false, requiredMetalRateRefresh = false;
    private String strInvoiceUrl;
    /**
     * maxJewellPoints is the cap that validated() enforces; inputJewellPoints is the number typed
     * while the redeem box is checked, reset to 0 otherwise. transactionType and transactionId
     * come from the success reply and must both be positive for the invoice download.
     */
    private int maxJewellPoints = 0, inputJewellPoints = 0, transactionType;
    private long transactionId;
    private LinearLayout llAgentCode;

    private String responsePaymentStatus, responseMid, responseOrderId, responseTxnId, responseTxnAmount, responsePaymentMode, responseCurrency, responseGatewayName, responseResponseCode, responseMessage, responseBankName, responseCheckSumHash, responseBankTxnId, responseTxnDate;

    /**
     * Returns the live instance, or null before onCreate or after this instance's onDestroy.
     */
    public static BookMyGoldBillingSummaryActivity getInstance() {
        return bookMyGoldBillingSummaryActivity;
    }

    /**
     * Each extra is read only when present, so a missing one keeps the field's default (0, 0L or
     * null). totalAmount seeds all three amount fields; initWidgets may later replace the two
     * display amounts with the billing-details total when points are allowed.
     */
    private void getIntentData(Intent data) {
        if (data != null) {
            if (data.hasExtra("totalAmount")) {
                totalAmount = data.getDoubleExtra("totalAmount", 0);
                amountToDisplay = data.getDoubleExtra("totalAmount", 0);
                paymentAmountToDisplay = data.getDoubleExtra("totalAmount", 0);
            }
            if (data.hasExtra("totalWeight"))
                totalWeight = data.getDoubleExtra("totalWeight", 0);
            if (data.hasExtra("remainingMinutes"))
                remainingMinutes = data.getLongExtra("remainingMinutes", 0);
            if (data.hasExtra("selectedGroupId"))
                selectedGroupId = data.getLongExtra("selectedGroupId", 0);
            if (data.hasExtra("selectedBuyType"))
                selectedBuyType = data.getStringExtra("selectedBuyType");
            if (data.hasExtra("selectedMetalRate"))
                selectedMetalRate = data.getDoubleExtra("selectedMetalRate", 0);
            if (data.hasExtra("selectedUnit"))
                selectedUnit = data.getStringExtra("selectedUnit");
            if (data.hasExtra("selectedRatePer"))
                selectedRatePer = data.getFloatExtra("selectedRatePer", 0);
            if (data.hasExtra("payAtStoreAmount"))
                payAtStoreAmount = data.getDoubleExtra("payAtStoreAmount", 0);
            if (data.hasExtra("bookMyGoldValidateDataEntity"))
                bookMyGoldValidateDataEntity = data.getParcelableExtra("bookMyGoldValidateDataEntity");
        }
    }

    /**
     * The refresh flag is raised before the paused check and lowered only when the fetch actually
     * starts, so a call made while paused is remembered and replayed by onResume. The result
     * arrives in onBuyDigiGoldRate; any exception here is printed and swallowed.
     */
    private void getMetalRate() {
        try {
            requiredMetalRateRefresh = true;
            if (isPaused) return;
            requiredMetalRateRefresh = false;
            GetBuyDigiGoldRate getBuyDigiGoldRateRequestID = new GetBuyDigiGoldRate(currentActivity);
            getBuyDigiGoldRateRequestID.getDigiGoldRate(URLs.getBookMyGoldRate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from the shared common parameters and adds the booking fields. The JSON is built when
     * Volley asks for the body, so the agent code and amounts reflect the screen at send time.
     */
    @NonNull
    private String getParameterToGetCodeForPayAtStore() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("payment_amount", totalAmount);
            jsonObject.put("book_my_gold_master_id", selectedGroupId);
            jsonObject.put("buy_type", selectedBuyType);
            // The weight is formatted with the app's weight pattern in the English locale, so the
            // decimal separator is a dot, and parsed back, which rounds it; for a three-decimal
            // pattern, 1.23456 would be sent as 1.235.
            jsonObject.put("weight", UDF.getDouble(String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)));
            jsonObject.put("metal_rate", selectedMetalRate);
            jsonObject.put("unit", selectedUnit);
            jsonObject.put("rate_per", selectedRatePer);
            jsonObject.put("pay_at_store_amount", payAtStoreAmount);
            // The agent code is sent only while its row is visible, which initWidgets decides from
            // the agent code caption.
            if (llAgentCode.getVisibility() == View.VISIBLE)
                jsonObject.put("agent_code", etAgentCode.getValue().trim());

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * Lazily creates the single queue on first use; later calls return the same queue until
     * onDestroy stops it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(currentActivity);
        }
        return requestQueue;
    }

    /**
     * Fetches the gateway options once from initWidgets and again from the retry dialog. The
     * result decides whether the pay button opens a chooser, uses the single option, or verifies
     * with no option.
     */
    private void getPaymentOptions() {
        showLoadingDialogOnUi();
        alPaymentOptions = new ArrayList<>();
        String getPaymentOptionAPI = URLs.getBookMyGoldPaymentOptions;
        RequestQueue requestQueue = getRequestQueue();
        // Success and failure are routed to named handlers; the success handler dismisses the
        // loading dialog in its finally block whatever the reply holds.
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, getPaymentOptionAPI, response -> onPaymentOptionsResponse(getPaymentOptionAPI, response), error -> onPaymentOptionsError(error)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // A non-empty body is logged and sent as the string's bytes; otherwise Volley's
                // default body is used.
                String params = parametersToGetPaymentOptions();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                } else return super.getBody();
            }
        };
        requestQueue.add(request);
    }

    @NonNull
    private String parametersToGetPaymentOptions() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        return jsonObject.toString();
    }

    /**
     * Status check reached by the gateway outcomes: Razorpay passes payment id, order id and
     * signature, PayUMoney and Cashfree pass nulls or empty strings, and closing the CCAvenue page
     * passes nulls. The reply's status then drives handlePaymentStatusResponse through
     * onPaymentStatusResponse.
     */
    private void getPaymentStatus(String razorPayPayment, String orderId, String signature) {
        showLoadingDialogOnUi();
        final String getPaymentStatusAPI = URLs.getBookMyGoldPaymentStatus;
        RequestQueue requestQueue = getRequestQueue();
        // Cleared so a message left by an earlier call cannot be shown for this one.
        strMsgFromResponse = "";
        // The error handler receives the same three ids so the no-connection retry repeats this
        // exact request.
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, getPaymentStatusAPI, response -> onPaymentStatusResponse(getPaymentStatusAPI, response), error -> onPaymentStatusError(razorPayPayment, orderId, signature, error)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // With no paymentMethod recorded from a verify reply, no parameters are built and
                // Volley's default body goes out instead.
                if (!TextUtils.isEmpty(paymentMethod)) {
                    String params = parametersToGetPaymentStatus(razorPayPayment, orderId, signature);
                    if (!TextUtils.isEmpty(params)) {
                        UDF.printLog("RequestBody", params);
                        return params.getBytes();
                    } else return super.getBody();

                } else return super.getBody();
            }
        };
        requestQueue.add(request);
    }

    /**
     * All gateway-specific fields are assembled by UDF from paymentMethod, the three ids, the
     * stored error code and description, and the CCAvenue, PayUMoney and Cashfree entities.
     */
    @NonNull
    private String parametersToGetPaymentStatus(String razorPayPayment, String orderId, String signature) {
        return UDF.parametersToGetPaymentStatus(currentActivity, paymentMethod, razorPayPayment, orderId, signature, errorCode, errorDescription, verifyPaymentCCAvenueDataEntity, verifyPaymentPayUMoneyDataEntity, verifyPaymentCashFreeDataEntity);
    }

    /**
     * Second step of pay-at-store: confirms the code shown in the code panel. Only
     * proceedForPayAtStore and the retry dialog call it, and proceedForPayAtStore only while that
     * panel is visible.
     */
    private void getPaymentStatusForPayAtStore() {
        showLoadingDialogOnUi();
        final String getPaymentStatusForPayAtStoreAPI = URLs.getBookGoldPaymentStatusForPayAtStore;
        RequestQueue requestQueue = getRequestQueue();
        strMsgFromResponse = "";
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, getPaymentStatusForPayAtStoreAPI, response -> onPayAtStoreStatusResponse(getPaymentStatusForPayAtStoreAPI, response), error -> onPayAtStoreStatusError(error)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = parametersToGetPaymentStatusForPayAtStore();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                } else return super.getBody();
            }
        };
        requestQueue.add(request);
    }

    private String parametersToGetPaymentStatusForPayAtStore() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // The code is read back from the on-screen TextView rather than from a stored field,
            // so it is the value showCodeDialog last displayed.
            jsonObject.put("code_to_display_at_store", tvRedeemCode.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Maps the status, compared without case, to an outcome: created or captured opens the success
     * panel, while failed, pending, cancelled and late_authorized show a warning using the server
     * message or a status-specific default. Any other status shows nothing here; both callers
     * still dismiss the loading dialog in their finally blocks.
     */
    private void handlePaymentStatusResponse(SellDigiGoldDataEntity data) {
        if (data != null) {
            String transactionStatus = data.getStatus();
            if (transactionStatus.equalsIgnoreCase("created") || transactionStatus.equalsIgnoreCase("captured")) {
                dismissLoadingDialog();
                displaySuccessPopup(data);//Success Screen
            } else if (transactionStatus.equalsIgnoreCase("failed")) {
                if (TextUtils.isEmpty(strMsgFromResponse))
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_failed);
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            } else if (transactionStatus.equalsIgnoreCase("pending")) {
                if (TextUtils.isEmpty(strMsgFromResponse))
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_pending);
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            } else if (transactionStatus.equalsIgnoreCase("cancelled")) {
                if (TextUtils.isEmpty(strMsgFromResponse))
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_cancelled);
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            } else if (transactionStatus.equalsIgnoreCase("late_authorized")) {
                if (TextUtils.isEmpty(strMsgFromResponse))
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_transaction_late_authorise);
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            }
        }
    }

    private void initTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The first argument is taken as milliseconds and ticks arrive every second. onFinish
        // triggers a rate refetch, whose handler restarts this timer when the selected rate is
        // unchanged.
        timer = new CountDownTimer(remainingMinutes, 1000) {
            public void onTick(long millisUntilFinished) {
                try {
                    // Shows minutes and two-digit seconds joined by a dot: 125 seconds gives
                    // minute 2, remainder 5 and the text 2.05 min; 45 seconds gives 0.45 min.
                    long second = millisUntilFinished / 1000;
                    String strTimer;
                    if (second >= 60) {
                        int minute = (int) (second / 60);
                        long remainingSeconds = second - (minute * 60L);
                        strTimer = minute + "." + String.format(Locale.ENGLISH, "%02d", remainingSeconds) + " min";
                    } else {
                        strTimer = "0." + String.format(Locale.ENGLISH, "%02d", second) + " min";
                    }
                    tvBillingSummaryTimer.setText(strTimer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFinish() {
                try {
                    // The finished timer is dropped before fetching so that initTimer later starts
                    // a fresh one.
                    timer.cancel();
                    timer = null;
                    getMetalRate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        timer.start();
    }

    /**
     * Sets the toolbar as the action bar with an up arrow; the app-name title set here is replaced
     * in onCreate and may be replaced again in initWidgets.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Binds views, configures the CCAvenue WebView and click listeners, fills the screen from
     * bookMyGoldValidateDataEntity, then starts the countdown or an immediate rate fetch, and
     * finally requests payment options. It must run after getIntentData, since it reads the
     * amounts, remaining time and entity that method sets.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWidgets() {
        try {
            // Registers this activity as the Cashfree checkout callback so onPaymentVerify and
            // onPaymentFailure reach it; a registration failure is only printed.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (CFException exception) {
            exception.printStackTrace();
        }

        tvBillingSummaryTimer = binding.tvBillingSummaryTimer;
        TextView tvCustomerName = binding.tvCustomerName;
        TextView tvTotalAmountCaption = binding.tvTotalAmountCaption;
        TextView tvTotalAmount = binding.tvTotalAmount;
        cbTNC = binding.cbTNC;
        btnProceedToPay = binding.btnProceedToPay;
        btnProceedToPayAtStore = binding.btnProceedToPayAtStore;
        RecyclerView rvBillingDetails = binding.rvBillingDetails;

        llBookMyGoldSuccess = binding.llBookMyGoldSuccess;
        llBookMyGoldCode = binding.llBookMyGoldCode;
        btnPaymentSuccessOk = binding.bookMyGoldSucces.btnPaymentSuccessOk;
        tvSuccessStatusText = binding.bookMyGoldSucces.tvSuccessStatusText;
        tvPaymentSuccessMsg = binding.bookMyGoldSucces.tvPaymentSuccessMsg;
        tvDownloadInvoice = binding.bookMyGoldSucces.tvDownloadInvoice;

        tvRedeemTitle = binding.BookMyGoldCode.tvRedeemTitle;
        tvRedeemCodeTitle = binding.BookMyGoldCode.tvRedeemCodeTitle;
        tvRedeemCode = binding.BookMyGoldCode.tvRedeemCode;
        tvRedeemCodeMsg = binding.BookMyGoldCode.tvRedeemCodeMsg;
        btnRedeemOk = binding.BookMyGoldCode.btnRedeemOk;

        rlPayWithCCAvenue = binding.rlPayWithCCAvenue;
        wvCCAvenue = binding.layoutPayWithCCAvenue.wvCCAvenue;

        View llBranch = binding.llBranch;
        TextView tvSelectedBranchTitle = binding.layoutBillingSummaryBranch.tvSelectedBranchTitle;
        TextView tvSelectedBranch = binding.layoutBillingSummaryBranch.tvSelectedBranch;

        View llJewellPoints = binding.llJewellPoints;
        cbPointsToRedeem = binding.layoutJewellPoints.cbPointsToRedeem;
        TextView tvJewellPointsBalanceText = binding.layoutJewellPoints.tvJewellPointsBalanceText;
        etJewellPointsToRedeem = binding.layoutJewellPoints.etJewellPointsToRedeem;

        llAgentCode = binding.llAgentCode;
        TextView tvAgentCode = binding.layoutAgentCode.tvAgentCode;
        etAgentCode = binding.layoutAgentCode.etAgentCode;

        // The agent code field is capped by the contact-number length resource and the points
        // field by the pin-code length resource; isAgentCodeValidated separately enforces 4 to 15
        // characters.
        etAgentCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentActivity.getResources().getInteger(R.integer.contact_number_length))});
        etJewellPointsToRedeem.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentActivity.getResources().getInteger(R.integer.pin_code_length))});

        wvCCAvenue.setVerticalScrollBarEnabled(false);
        // Cache is disabled so each posted payment loads from the network; removeWebView
        // additionally clears cache, cookies and storage after a payment.
        wvCCAvenue.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvCCAvenue.getSettings().setJavaScriptEnabled(true);
        wvCCAvenue.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);

                // Reaching the gateway's cancel or redirect URL, compared without case, ends the
                // WebView payment: removeWebView hides it and asks for the payment status. Any
                // other finished page only dismisses the loading dialog that onPageStarted raised.
                if (verifyPaymentCCAvenueDataEntity != null && (url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getCancelUrl()) || url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getRedirectUrl()))) {
                    removeWebView();
                } else {
                    dismissLoadingDialog();
                }
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("webUrl", url);
                showLoadingDialogOnUi();
            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Context context = BookMyGoldBillingSummaryActivity.this;
                String url = request.getUrl().toString();
                UDF.printLog("URL in ShouldOverride:", url);
                try {
                    // UPI payment links matching the listed schemes are handed to an external app
                    // with ACTION_VIEW instead of loading inside the WebView; returning true stops
                    // the WebView from handling them itself.
                    if (url.contains("phonepe://pay?") || url.contains("tez://upi/pay?") || url.contains("paytmmp://pay?") || url.contains("upi://pay?pa")) {
                        Intent paymentIntent = new Intent(Intent.ACTION_VIEW);
                        paymentIntent.setData(Uri.parse(url));
                        context.startActivity(paymentIntent);
                        return true;
                    }
                } catch (ActivityNotFoundException e) {
                    // With no app able to open the link, the load is stopped, a toast is shown,
                    // and a script clicks the first element of class intent-off on the page.
                    view.stopLoading();
                    Toast.makeText(context.getApplicationContext(), "UPI supported applications not found", Toast.LENGTH_LONG).show();
                    view.loadUrl("javascript:(function() { " + "document.getElementsByClassName(\"intent-off\")[0].click();" + "})()");
                }
                // All other URLs keep the WebView's default handling.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        tvDownloadInvoice.setOnClickListener(this);
        btnPaymentSuccessOk.setOnClickListener(this);
        btnRedeemOk.setOnClickListener(this);
        tvRedeemCode.setOnClickListener(this);

        // The screen content below is filled only when the entity is present. Each optional
        // caption hides its view when empty, so a missing pay-now or pay-at-store caption removes
        // that button from the screen.
        if (bookMyGoldValidateDataEntity != null) {
            if (!TextUtils.isEmpty(bookMyGoldValidateDataEntity.getBillingScreenTitle()))
                setTitle(bookMyGoldValidateDataEntity.getBillingScreenTitle());

            if (!TextUtils.isEmpty(bookMyGoldValidateDataEntity.getBtnPayNowCaption())) {
                btnProceedToPay.setVisibility(View.VISIBLE);
                btnProceedToPay.setText(bookMyGoldValidateDataEntity.getBtnPayNowCaption());
            } else btnProceedToPay.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(bookMyGoldValidateDataEntity.getBtnPayAtStoreCaption())) {
                btnProceedToPayAtStore.setVisibility(View.VISIBLE);
                btnProceedToPayAtStore.setText(bookMyGoldValidateDataEntity.getBtnPayAtStoreCaption());
            } else btnProceedToPayAtStore.setVisibility(View.GONE);

            BillingDetailsEntity billingDetailsEntity = bookMyGoldValidateDataEntity.getBillingDetails();
            if (billingDetailsEntity != null) {
                tvCustomerName.setText(billingDetailsEntity.getName());

                if (!TextUtils.isEmpty(billingDetailsEntity.getTotalBillAmountCaption()))
                    tvTotalAmountCaption.setText(billingDetailsEntity.getTotalBillAmountCaption());

                if (!TextUtils.isEmpty(billingDetailsEntity.getTotalBillAmountCaption()))
                    tvTotalAmountCaption.setText(billingDetailsEntity.getTotalBillAmountCaption());

                if (!TextUtils.isEmpty(billingDetailsEntity.getTotalBillAmountText()))
                    tvTotalAmount.setText(billingDetailsEntity.getTotalBillAmountText());

                rvBillingDetails.setLayoutManager(new LinearLayoutManager(currentActivity));
                rvBillingDetails.setItemAnimator(new DefaultItemAnimator());
                // The summary list is shown only when it has rows; otherwise the adapter is
                // detached and the list hidden.
                if (billingDetailsEntity.getAlBillSummary() != null && !billingDetailsEntity.getAlBillSummary().isEmpty()) {
                    rvBillingDetails.setVisibility(View.VISIBLE);
                    rvBillingDetails.setAdapter(new DigiGoldBillingSummaryAdapter(billingDetailsEntity.getAlBillSummary()));
                } else {
                    rvBillingDetails.setAdapter(null);
                    rvBillingDetails.setVisibility(View.GONE);
                }

                // The branch block hides only when both title and name are empty; with one
                // present, each sub-view is shown or hidden on its own.
                if (TextUtils.isEmpty(billingDetailsEntity.getSelectedBranch()) && TextUtils.isEmpty(billingDetailsEntity.getSelectedBranchTitle())) {
                    llBranch.setVisibility(View.GONE);
                } else {
                    llBranch.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(billingDetailsEntity.getSelectedBranchTitle())) {
                        tvSelectedBranchTitle.setVisibility(View.VISIBLE);
                        tvSelectedBranchTitle.setText(billingDetailsEntity.getSelectedBranchTitle());
                    } else tvSelectedBranchTitle.setVisibility(View.GONE);

                    if (!TextUtils.isEmpty(billingDetailsEntity.getSelectedBranch())) {
                        tvSelectedBranch.setVisibility(View.VISIBLE);
                        tvSelectedBranch.setText(billingDetailsEntity.getSelectedBranch());
                    } else tvSelectedBranch.setVisibility(View.GONE);
                }

                // A non-empty agent code caption makes the agent row visible, which in turn adds
                // agent_code to both request bodies and turns on the length checks.
                if (!TextUtils.isEmpty(billingDetailsEntity.getAgentCodeCaption())) {
                    llAgentCode.setVisibility(View.VISIBLE);
                    tvAgentCode.setText(billingDetailsEntity.getAgentCodeCaption());
                } else llAgentCode.setVisibility(View.GONE);

                // Points redemption is offered only when the flag equals 1. In that case the
                // display amounts switch from the intent's totalAmount to the billing total, while
                // totalAmount stays the value sent as payment_amount.
                if (billingDetailsEntity.getAllowJewellPointsRedeem() == 1) {
                    llJewellPoints.setVisibility(View.VISIBLE);
                    amountToDisplay = billingDetailsEntity.getTotalBillAmount();
                    paymentAmountToDisplay = billingDetailsEntity.getTotalBillAmount();
                    cbPointsToRedeem.setText(billingDetailsEntity.getPointsWantToRedeemText());
                    tvJewellPointsBalanceText.setText(billingDetailsEntity.getJewellPointBalanceText());
                    maxJewellPoints = billingDetailsEntity.getMaxAllowedJewellPoints();
                    etJewellPointsToRedeem.addTextChangedListener(new TextWatcher() {

                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Recomputes the payable amount on every edit: only while the box is
                            // checked is the typed value subtracted, so 5000 with 350 points gives
                            // 4650. Otherwise the full amount shows and points reset to 0. The cap
                            // is not applied here; validated() checks it when paying.
                            if (!TextUtils.isEmpty(editable) && cbPointsToRedeem.isChecked()) {
                                inputJewellPoints = UDF.getInteger(editable.toString());
                                paymentAmountToDisplay = amountToDisplay - inputJewellPoints;
                            } else {
                                paymentAmountToDisplay = amountToDisplay;
                                inputJewellPoints = 0;
                            }

                            // The total label is rebuilt from the rs_s string with the formatted
                            // amount, so it reflects the points immediately.
                            String strAmount = getResources().getString(R.string.rs_s, UDF.formatAmount(UDF.getFormattedAmount(paymentAmountToDisplay)));
                            tvTotalAmount.setText(strAmount);
                        }
                    });
                    // The toggle locks or unlocks pay-at-store and seeds the points field; see
                    // handleJewellPointsToggle.
                    cbPointsToRedeem.setOnCheckedChangeListener((compoundButton, isChecked) -> handleJewellPointsToggle(billingDetailsEntity, compoundButton, isChecked));
                } else llJewellPoints.setVisibility(View.GONE);

                // UDF wires the terms checkbox to the given URL and title; both pay buttons refuse
                // to proceed while that box is visible and unchecked.
                UDF.manageTermsNUse(currentActivity, cbTNC, billingDetailsEntity.getTermsNConditionsUrl(), billingDetailsEntity.getTermsNConditionsTitle());
            }
        }
        btnProceedToPay.setOnClickListener(this);
        btnProceedToPayAtStore.setOnClickListener(this);

        // With time left on the quoted rate the countdown starts; with none, any old timer is
        // cancelled and the rate is fetched right away, and its handler then starts the countdown.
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
        // Payment options load alongside the rate check; until they arrive alPaymentOptions is
        // empty.
        getPaymentOptions();
    }

    /**
     * Checks only when the agent row is visible and a non-blank code is entered, so an empty code
     * passes. The untrimmed length must be 4 to 15; a failing field gets an error message and
     * focus, and the method returns false.
     */
    private boolean isAgentCodeValidated() {
        if (llAgentCode.getVisibility() == View.VISIBLE && etAgentCode != null && !TextUtils.isEmpty(etAgentCode.getValue().trim())) {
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
        return true;
    }

    /**
     * Resets the invoice state before reading the reply so a previous transaction's ids cannot
     * leak into the download link, which appears only with a title and a positive type and id.
     * Online and pay-at-store success both end here, swapping the code panel for the success
     * panel; a null entity leaves the panels as they were.
     */
    private void displaySuccessPopup(SellDigiGoldDataEntity sellDigiGoldDataEntity) {
        strInvoiceUrl = null;
        transactionType=0;
        transactionId=0;
        if (sellDigiGoldDataEntity != null) {
            transactionType = sellDigiGoldDataEntity.getTransactionType();
            transactionId = sellDigiGoldDataEntity.getTransactionId();

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption()))
                btnPaymentSuccessOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle()))
                tvSuccessStatusText.setText(sellDigiGoldDataEntity.getPopupTitle());

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage()))
                tvPaymentSuccessMsg.setText(sellDigiGoldDataEntity.getPopupMessage());

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getDownloadInvoiceTitle()) && transactionType>0 && transactionId>0) {
                tvDownloadInvoice.setText(sellDigiGoldDataEntity.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            }else tvDownloadInvoice.setVisibility(View.GONE);

            llBookMyGoldCode.setVisibility(View.GONE);
            llBookMyGoldSuccess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While the CCAvenue overlay is up, back asks for confirmation, and confirming goes through
     * onRateDialogConfirmed, which closes the overlay and checks the status. While the success or
     * code panel is showing, back does nothing, so the user must use those panels' buttons.
     */
    @Override
    public void backPressed() {
        if (rlPayWithCCAvenue != null && rlPayWithCCAvenue.getVisibility() == View.VISIBLE) {
            UDF.showWarningSweetDialog(currentActivity.getResources().getString(R.string.payment), currentActivity.getResources().getString(R.string.are_you_sure_to_exit_from_payment), currentActivity, dialog -> onRateDialogConfirmed(dialog), dialog -> dialog.dismiss());
        } else if (llBookMyGoldSuccess.getVisibility() != View.VISIBLE && llBookMyGoldCode.getVisibility() != View.VISIBLE)
            UDF.finishActivity(currentActivity);
    }

    /**
     * Reads the new countdown and rate list from a 200 reply; other codes go to the base class
     * handler or a toast. The finally block then compares rates even after an exception, using
     * whatever list was read by then.
     */
    @Override
    public void onBuyDigiGoldRate(GetBuyDigiGoldRateResponseEntity getBuyDigiGoldRateResponseEntity) {
        ArrayList<MetalRateEntity> alMetalRates = new ArrayList<>();
        try {
            if (getBuyDigiGoldRateResponseEntity != null) {
                strMsgFromResponse = getBuyDigiGoldRateResponseEntity.getMessage();
                if (!TextUtils.isEmpty(getBuyDigiGoldRateResponseEntity.getCode())) {
                    if (getBuyDigiGoldRateResponseEntity.getCode().equalsIgnoreCase("200")) {
                        if (getBuyDigiGoldRateResponseEntity.getData() != null) {
                            GetBuyDigiGoldRateDataEntity getBuyDigiGoldRateDataEntity = getBuyDigiGoldRateResponseEntity.getData();
                            // Converts the server's countdown minutes to milliseconds for
                            // initTimer: 3 becomes 180000.
                            remainingMinutes = getBuyDigiGoldRateDataEntity.getCountDownTime() * 60L * 1000L;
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
            if (alMetalRates != null && !alMetalRates.isEmpty()) {
                boolean isRateChanged = false;
                for (MetalRateEntity metalRateEntity : alMetalRates) {
                    // Only the entry for the booked group is compared; a changed rate, rate-per
                    // value or unit (unit compared without case) shows a non-cancellable notice
                    // whose OK leaves this flow. If no entry matches, the timer simply restarts.
                    if (metalRateEntity.getBookMyGoldMasterId() == selectedGroupId) {
                        if (selectedMetalRate != UDF.getDouble(metalRateEntity.getMetalRate()) || selectedRatePer != metalRateEntity.getRatePer() || !selectedUnit.equalsIgnoreCase(metalRateEntity.getUnit())) {
                            UDF.showNonCancellableInfoSweetDialog(currentActivity.getResources().getString(R.string.msg_gold_rate_refresh), currentActivity, dialog -> onMetalRateChangeConfirmed(dialog));
                            isRateChanged = true;
                        }
                        break;
                    }
                }
                // The countdown restarts unless the selected group's rate has changed
                if (!isRateChanged) initTimer();
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Pay now: validate points and agent code and require the terms box if shown, then pick a
        // route. A zero payable amount verifies with no option and the reply is the final status;
        // several options open a chooser; a single option is used directly; with none, the verify
        // call sends option id 0.
        if (view == btnProceedToPay) {
            if (validated()) {
                if (cbTNC.getVisibility() == View.VISIBLE && !cbTNC.isChecked()) {
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_t_n_c_agree_to_payment));
                    return;
                }
                if (paymentAmountToDisplay == 0) {
                    selectedPaymentOptionEntity = null;
                    verifyPaymentDetails();
                } else {
                    if (alPaymentOptions != null && alPaymentOptions.size() > 1) {
                        //show options for payment
                        displayPaymentOptionsDialog();
                    } else {
                        if (alPaymentOptions != null && alPaymentOptions.size() == 1)
                            selectedPaymentOptionEntity = alPaymentOptions.get(0);
                        //Directly pay with default one
                        verifyPaymentDetails();
                    }
                }
            }
        } else if (view == btnProceedToPayAtStore) {
            // Pay at store checks only the agent code and not points; while points are being
            // redeemed handleJewellPointsToggle makes this button unclickable.
            if (isAgentCodeValidated()) {
                if (cbTNC.getVisibility() == View.VISIBLE && !cbTNC.isChecked()) {
                    UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_t_n_c_agree_to_payment));
                    return;
                }
                verifyNGetCodeForBookMyGoldPayAtStore();
            }
        } else if (view == tvDownloadInvoice) {
            // The download link is only shown when both values are positive, and the check is
            // repeated here before the download starts.
            if (transactionType>0 && transactionId>0) {
                onExternalStoragePermissionAllowed();//Invoice download
            }
        } else if (view == btnPaymentSuccessOk) {
            // Closes the earlier screens of this flow through their static instances if they are
            // still alive, opens the book-my-gold screen through UDF with 0L and null, and
            // finishes this one.
            if (PersonalDetailsActivity.getInstance() != null && !PersonalDetailsActivity.getInstance().isFinishing())
                PersonalDetailsActivity.getInstance().finish();
            if (BookMyGoldActivity.getInstance() != null && !BookMyGoldActivity.getInstance().isFinishing())
                BookMyGoldActivity.getInstance().finish();
            if (BookMyGoldHomeActivity.getInstance() != null && !BookMyGoldHomeActivity.getInstance().isFinishing())
                BookMyGoldHomeActivity.getInstance().finish();
            UDF.moveToBookMyGold(currentActivity, 0L, null);
            currentActivity.finish();
        } else if (view == btnRedeemOk) {
            proceedForPayAtStore();
        } else if (view == tvRedeemCode) {
            // Copies the displayed code; the confirming toast appears only when the clipboard
            // service exists.
            ClipboardManager clipboard = (ClipboardManager) currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.code_copied));
            }
        }
    }

    /**
     * Order matters: currentActivity and the static instance are set before initToolBar and
     * initWidgets, which use currentActivity, and getIntentData must run before initWidgets. The
     * title set here is later replaced by the entity's billing title when one is present.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookMyGoldBillingSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        bookMyGoldBillingSummaryActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initToolBar();
        // The points label comes from preferences with the string resource as fallback and is used
        // in the points-limit error message.
        strJewellCoinLabel = ApplicationPreferences.getValue("jewell_coin_label", currentActivity.getResources().getString(R.string.lbl_jewell_coin), currentActivity);
        setTitle(currentActivity.getResources().getString(R.string.billing_details));
        getIntentData(getIntent());
        initWidgets();
        askForNotificationPermission();
    }

    /**
     * The static reference is cleared only if it still points to this instance, so a newer
     * instance created meanwhile keeps its registration. Stopping the queue halts its dispatchers
     * so no further responses are delivered.
     */
    @Override
    public final void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (bookMyGoldBillingSummaryActivity == this) {
            bookMyGoldBillingSummaryActivity = null;
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Runs the invoice lookup for the stored transaction; the loading dialog stays up until
     * onInvoiceDownload or OnFileDownloaded dismisses it.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(currentActivity, transactionType, transactionId);
        getDownloadInvoice.downloadInvoice();
    }

    @Override
    public void OnFileDownloaded(File outputFile) {
        dismissLoadingDialog();
        if (outputFile != null && outputFile.exists()) {
            try {
                // The extension is the text after the last dot of the full path: /files/INV-12.pdf
                // gives pdf, which opens in the PDF viewer; anything else is shown as an image. An
                // error or a missing file gives the same file-not-found toast.
                String[] splitChar = outputFile.getAbsolutePath().split("\\.");
                String extension = splitChar[splitChar.length - 1];
                String str = extension.toLowerCase(Locale.ENGLISH);
                if (str.contains("pdf")) UDF.viewPdf(outputFile, currentActivity);
                else UDF.viewImage(outputFile, currentActivity);
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
    }

    /**
     * A 200 reply with a download path leads to a file download; every other outcome ends with the
     * loading dialog dismissed. DownloadFile reports back to OnFileDownloaded.
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        try {
            strInvoiceUrl = null;
            if (getDownloadInvoiceResponseEntity != null && !TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (getDownloadInvoiceResponseEntity.getData() != null) {
                        GetDownloadInvoiceDataEntity getDownloadInvoiceDataEntity = getDownloadInvoiceResponseEntity.getData();
                        if (!TextUtils.isEmpty(getDownloadInvoiceDataEntity.getDownloadPath()))
                            strInvoiceUrl = getDownloadInvoiceDataEntity.getDownloadPath();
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

        if (TextUtils.isEmpty(strInvoiceUrl)) {
            dismissLoadingDialog();
        } else {
            // The file name is everything after the last slash: a path ending in
            // /invoices/INV-12.pdf gives INV-12.pdf.
            String strName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            new DownloadFile(currentActivity, strInvoiceUrl, strName, this);
        }
    }

    /**
     * The up arrow is routed through backPressed so it obeys the same overlay and panel rules; the
     * method always reports the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) backPressed();
        return true;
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
     * The PayUMoney cancel, failure and success callbacks all request the status without ids; the
     * body is built from the stored PayUMoney entity and paymentMethod.
     */
    @Override
    public void onPayUMoneyCancel() {
        getPaymentStatus(null, null, null);
    }

    /**
     * The error case stores code and message for the status request and passes empty strings
     * instead of nulls.
     */
    @Override
    public void onPayUMoneyError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorDescription = errorMessage;
        getPaymentStatus("", "", "");
    }

    @Override
    public void onPayUMoneyFailure(String paymentId, String signature) {
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneySuccess(String paymentId, String signature) {
        getPaymentStatus(null, null, null);
    }

    /**
     * Razorpay failure: the code and description are stored for the status request. With payment
     * data, its payment id and signature are sent along with the stored order id; without it, only
     * the order id. Saved checkout user data is cleared afterwards.
     */
    @Override
    public void onPaymentError(int errorCode, String description, PaymentData paymentData) {
        this.errorCode = errorCode;
        this.errorDescription = description;
        if (paymentData != null)
            getPaymentStatus(paymentData.getPaymentId(), verifyPaymentRazorPayDataEntity.getOrderId(), paymentData.getSignature()); else
            getPaymentStatus("", verifyPaymentRazorPayDataEntity.getOrderId(), "");

        try {
            Checkout.clearUserData(currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cashfree failure only logs the message and leaves the outcome to the status request.
     */
    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String data) {
        UDF.printLog("onPaymentFailure", cfErrorResponse.getMessage() + "::" + data);
        getPaymentStatus(null, null, null);
    }

    /**
     * Called from the options chooser; an option without a positive id is ignored, so no verify
     * call is made.
     */
    @Override
    public void onPaymentOptionSelect(PaymentOptionSelectionEntity optionSelectionEntity, int position) {
        if (optionSelectionEntity != null && optionSelectionEntity.getPaymentOptionId() > 0) {
            selectedPaymentOptionEntity = optionSelectionEntity;
            verifyPaymentDetails();
        }
    }

    /**
     * Razorpay success sends payment id, order id and signature from the payment data to the
     * status request; when the data is null no status request is made.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        if (paymentData != null)
            getPaymentStatus(paymentData.getPaymentId(), paymentData.getOrderId(), paymentData.getSignature());
        try {
            Checkout.clearUserData(currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cashfree verification callback; the status request body comes from the stored Cashfree
     * entity.
     */
    @Override
    public void onPaymentVerify(String orderId) {
        UDF.printLog("onPaymentVerify", orderId);
        getPaymentStatus(null, null, null);
    }

    /**
     * Resuming replays a rate fetch that getMetalRate deferred while paused.
     */
    @Override
    public final void onResume() {
        try {
            super.onResume();
            isPaused = false;
            if (requiredMetalRateRefresh) getMetalRate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from the code panel's OK button; it does nothing unless the code panel is visible.
     */
    public void proceedForPayAtStore() {
        if (llBookMyGoldCode.getVisibility() == View.VISIBLE) {
            getPaymentStatusForPayAtStore();
        }
    }

    /**
     * Builds a fresh chooser each time and clears any previous choice, so the selection comes only
     * from onPaymentOptionSelect. It is shown only while the activity is not finishing, and its
     * window background is set transparent after showing.
     */
    private void displayPaymentOptionsDialog() {
        try {
            selectedPaymentOptionEntity = null;
            dialogPaymentOptionSelection = new Dialog(currentActivity);
            dialogPaymentOptionSelection.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogPaymentOptionSelection.setCancelable(true);
            dialogPaymentOptionSelection.setCanceledOnTouchOutside(true);
            dialogPaymentOptionSelection.setContentView(R.layout.dialog_payment_selection);
            RecyclerView MyRecyclerView = dialogPaymentOptionSelection.findViewById(R.id.rvPaymentOptionSelection);
            MyRecyclerView.setLayoutManager(new LinearLayoutManager(currentActivity));
            MyRecyclerView.setItemAnimator(new DefaultItemAnimator());
            PaymentOptionSelectionAdapter paymentOptionSelectionAdapter = new PaymentOptionSelectionAdapter(currentActivity, alPaymentOptions);
            MyRecyclerView.setAdapter(paymentOptionSelectionAdapter);
            if (currentActivity != null && !currentActivity.isFinishing() && !dialogPaymentOptionSelection.isShowing())
                dialogPaymentOptionSelection.show();
            if (dialogPaymentOptionSelection.getWindow() != null)
                dialogPaymentOptionSelection.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmed exit from the CCAvenue page: closing the overlay also triggers a status check, so
     * an abandoned payment is still reported.
     */
    void onRateDialogConfirmed(SweetAlertDialog dialog) {
        dialog.dismiss();
        removeWebView();
    }

    /**
     * Parses leniently with Gson. A 200 reply with a non-empty list replaces alPaymentOptions; any
     * other code goes to the base class handler. Parse errors show a toast, and the loading dialog
     * is dismissed in every case.
     */
    void onPaymentOptionsResponse(final String strapi, String response) {
        PaymentOptionSelectionListResponseEntity paymentOptionSelectionListResponseEntity;
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strapi + ":" + response);
            paymentOptionSelectionListResponseEntity = gson.fromJson(reader, PaymentOptionSelectionListResponseEntity.class);
            if (paymentOptionSelectionListResponseEntity != null && !TextUtils.isEmpty(paymentOptionSelectionListResponseEntity.getCode())) {
                if (paymentOptionSelectionListResponseEntity.getCode().equalsIgnoreCase("200") && paymentOptionSelectionListResponseEntity.getData() != null) {
                    PaymentOptionSelectionListDataEntity optionSelectionListDataEntity = paymentOptionSelectionListResponseEntity.getData();
                    if (optionSelectionListDataEntity.getAlPaymentOptions() != null && !optionSelectionListDataEntity.getAlPaymentOptions().isEmpty())
                        alPaymentOptions = optionSelectionListDataEntity.getAlPaymentOptions();
                } else {
                    if (handleServerResponseCode(paymentOptionSelectionListResponseEntity.getCode(), paymentOptionSelectionListResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    }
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
     * Retry from the no-connection dialog repeats the whole options fetch.
     */
    void onPaymentOptionsDialogRetry(SweetAlertDialog dialog) {
        dialog.dismiss();
        getPaymentOptions();
    }

    /**
     * Network loss offers a retry that repeats getPaymentOptions; other errors go to the base
     * class handleError.
     */
    void onPaymentOptionsError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, dialog -> onPaymentOptionsDialogRetry(dialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a 200 reply with a non-empty status reaches handlePaymentStatusResponse; other codes go
     * to the base handler or to a warning with the server message or a generic one.
     */
    void onPaymentStatusResponse(final String strapi, String response) {
        SellDigiGoldResponseEntity sellDigiGoldResponseEntity;
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strapi + ":" + response);
            sellDigiGoldResponseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (sellDigiGoldResponseEntity != null && !TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                strMsgFromResponse = sellDigiGoldResponseEntity.getMessage();
                if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200") && sellDigiGoldResponseEntity.getData() != null && !TextUtils.isEmpty(sellDigiGoldResponseEntity.getData().getStatus())) {
                    handlePaymentStatusResponse(sellDigiGoldResponseEntity.getData());
                } else {
                    if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else {
                        if (TextUtils.isEmpty(strMsgFromResponse))
                            strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                        UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                    }
                }
            } else {
                if (TextUtils.isEmpty(strMsgFromResponse))
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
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
     * Retry from the no-connection dialog replays the status request with the original ids.
     */
    void onPaymentStatusRetryConfirmed(String razorPayPayment, String orderId, String signature, SweetAlertDialog dialog) {
        dialog.dismiss();
        getPaymentStatus(razorPayPayment, orderId, signature);
    }

    /**
     * Network loss offers a retry with the same ids; other errors go to the base class
     * handleError.
     */
    void onPaymentStatusError(String razorPayPayment, String orderId, String signature, VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, dialog -> onPaymentStatusRetryConfirmed(razorPayPayment, orderId, signature, dialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Pay At store
    void onPayAtStoreSuccessDismissed(SweetAlertDialog dialog) {
        // Answering Yes to the 671 prompt acts like the success OK button, closing this flow.
        dialog.dismiss();
        btnPaymentSuccessOk.performClick();
    }

    /**
     * Acknowledging a generic pay-at-store error hides both the code and success panels, returning
     * to the billing view where either pay button can be used again.
     */
    void onPayAtStoreStatusDialogOk(SweetAlertDialog dialog) {
        dialog.dismiss();
        llBookMyGoldCode.setVisibility(View.GONE);
        llBookMyGoldSuccess.setVisibility(View.GONE);
    }

    /**
     * Second pay-at-store reply: 200 opens the success panel; 670 means the rate changed and
     * closes the flow after a notice; 671 asks a yes/no question whose Yes acts like the success
     * OK button; other codes use the base handler or a warning whose OK hides both panels.
     */
    void onPayAtStoreStatusResponse(final String strapi, String response) {
        SellDigiGoldResponseEntity sellDigiGoldResponseEntity;
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strapi + ":" + response);
            sellDigiGoldResponseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (sellDigiGoldResponseEntity != null && !TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                strMsgFromResponse = sellDigiGoldResponseEntity.getMessage();
                if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200") && sellDigiGoldResponseEntity.getData() != null) {
                    dismissLoadingDialog();
                    displaySuccessPopup(sellDigiGoldResponseEntity.getData());//Success Screen
                } else if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("670")) {
                    dismissLoadingDialog();
                    onMetalRateChange(strMsgFromResponse);
                } else if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("671")) {
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, currentActivity.getResources().getString(R.string.yes), currentActivity.getResources().getString(R.string.no), dialog -> onPayAtStoreSuccessDismissed(dialog), dialog -> dialog.dismiss());
                } else {
                    if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else {
                        if (TextUtils.isEmpty(strMsgFromResponse))
                            strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                        UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, dialog -> onPayAtStoreStatusDialogOk(dialog));
                    }
                }
            } else {
                if (TextUtils.isEmpty(strMsgFromResponse))
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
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
     * Retry resends the confirmation with the code still shown in the panel.
     */
    void onPayAtStoreRetryConfirmed(SweetAlertDialog dialog) {
        dialog.dismiss();
        getPaymentStatusForPayAtStore();
    }

    /**
     * Network loss offers a retry of the confirmation; other errors go to the base class
     * handleError.
     */
    void onPayAtStoreStatusError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, dialog -> onPayAtStoreRetryConfirmed(dialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Jewell points Operation
    void handleJewellPointsToggle(BillingDetailsEntity billingDetailsEntity, CompoundButton compoundButton, boolean isEnabled) {
        // Checking the box enables the field, greys out and disables pay-at-store, and fills in
        // the allowed maximum when the field holds nothing positive, so empty or 0 becomes the
        // cap; an existing value is written back unchanged. Unchecking disables and clears the
        // field and restores the full amount and zero points.
        if (isEnabled) {
            etJewellPointsToRedeem.setEnabled(true);
            btnProceedToPayAtStore.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.gray_btn_corner_20));
            btnProceedToPayAtStore.setClickable(false);
            if (UDF.getInteger(etJewellPointsToRedeem.getValue()) <= 0)
                etJewellPointsToRedeem.setValue(String.valueOf(billingDetailsEntity.getMaxAllowedJewellPoints()));
            else etJewellPointsToRedeem.setValue(etJewellPointsToRedeem.getValue());
        } else {
            etJewellPointsToRedeem.setEnabled(false);
            btnProceedToPayAtStore.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.btn_view_btn_corner));
            btnProceedToPayAtStore.setClickable(true);
            etJewellPointsToRedeem.setValue("");
            paymentAmountToDisplay = amountToDisplay;
            inputJewellPoints = 0;
        }
    }

    /**
     * OK on the non-cancellable rate-refresh notice: closes the earlier flow screens that are
     * still alive, opens the book-my-gold screen through UDF and finishes this one; exceptions are
     * only printed.
     */
    void onMetalRateChangeConfirmed(SweetAlertDialog dialog) {
        dialog.dismiss();
        try {
            if (PersonalDetailsActivity.getInstance() != null && !PersonalDetailsActivity.getInstance().isFinishing())
                PersonalDetailsActivity.getInstance().finish();
            if (BookMyGoldActivity.getInstance() != null && !BookMyGoldActivity.getInstance().isFinishing())
                BookMyGoldActivity.getInstance().finish();
            if (BookMyGoldHomeActivity.getInstance() != null && !BookMyGoldHomeActivity.getInstance().isFinishing())
                BookMyGoldHomeActivity.getInstance().finish();
            UDF.moveToBookMyGold(currentActivity, 0L, null);
            currentActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same exit as onMetalRateChangeConfirmed, used for server code 670 from the verify and
     * pay-at-store replies.
     */
    void onMetalRateChangeAcknowledged(SweetAlertDialog dialog) {
        dialog.dismiss();
        if (BookMyGoldActivity.getInstance() != null && !BookMyGoldActivity.getInstance().isFinishing())
            BookMyGoldActivity.getInstance().finish();
        if (BookMyGoldHomeActivity.getInstance() != null && !BookMyGoldHomeActivity.getInstance().isFinishing())
            BookMyGoldHomeActivity.getInstance().finish();
        if (PersonalDetailsActivity.getInstance() != null && !PersonalDetailsActivity.getInstance().isFinishing())
            PersonalDetailsActivity.getInstance().finish();
        UDF.moveToBookMyGold(currentActivity, 0L, null);
        currentActivity.finish();
    }

    /**
     * The dialog cannot be cancelled, so its OK, which leaves this flow, is the only way out.
     */
    private void onMetalRateChange(String strMessage) {
        UDF.showNonCancellableInfoSweetDialog(strMessage, currentActivity, dialog -> onMetalRateChangeAcknowledged(dialog));
    }

    /**
     * The key is used only from a 200 reply when it is non-empty after ServiceUtility.chkNull and
     * does not contain ERROR; otherwise the server message, if any, appears as a warning. The
     * dismissal in finally runs after renderView has raised the loading dialog.
     */
    @Override
    public void onCCAvenueRSAReceived(GetCCAvenueRSAResponseEntity getCCAvenueRSAResponseEntity) {
        try {
            if (getCCAvenueRSAResponseEntity != null && !TextUtils.isEmpty(getCCAvenueRSAResponseEntity.getCode())) {
                if (getCCAvenueRSAResponseEntity.getCode().equalsIgnoreCase("200") && getCCAvenueRSAResponseEntity.getData() != null) {
                    GetCCAvenueRSADataEntity getCCAvenueRSADataEntity = getCCAvenueRSAResponseEntity.getData();
                    if (getCCAvenueRSADataEntity != null && !TextUtils.isEmpty(getCCAvenueRSADataEntity.getRsaPublicKey()) && !ServiceUtility.chkNull(getCCAvenueRSADataEntity.getRsaPublicKey()).equals("") && !ServiceUtility.chkNull(getCCAvenueRSADataEntity.getRsaPublicKey()).toString().contains("ERROR")) {
                        renderView(getCCAvenueRSADataEntity.getRsaPublicKey());
                    } else {
                        if (!TextUtils.isEmpty(getCCAvenueRSAResponseEntity.getMessage()))
                            UDF.showWarningSweetDialog(getCCAvenueRSAResponseEntity.getMessage(), currentActivity);
                    }
                } else {
                    if (handleServerResponseCode(getCCAvenueRSAResponseEntity.getCode(), getCCAvenueRSAResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else {
                        if (!TextUtils.isEmpty(getCCAvenueRSAResponseEntity.getMessage()))
                            UDF.showWarningSweetDialog(getCCAvenueRSAResponseEntity.getMessage(), currentActivity);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Posts the billing form built by UDF with the device-encrypted encVal to the gateway URL and
     * reveals the overlay; the page's later navigation is watched in onPageFinished.
     */
    void postCcAvenueData() {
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
     * Used when no key is available: posts the server-provided encVal and the access code as form
     * fields to the gateway URL.
     */
    void postCcAvenueEncRequest() {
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
     * Hides the overlay and requests the status, then wipes WebView storage, cookies, cache, form
     * data, history and SSL choices so the next payment starts without leftovers.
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
     * RSA encryption runs off the main thread on a new single-thread executor. The progress dialog
     * stays up until postCcAvenueData, postCcAvenueEncRequest or onRenderFailed dismisses it on the
     * main thread.
     */
    private void renderView(String strRSAKey) {
        // A new executor is made per call; shutting it down right after submitting lets its thread
        // end once the task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());
        showLoadingDialogOnUi();
        executor.execute(() -> onRSAKeyReceived(strRSAKey));
        executor.shutdown();
    }

    private void onRSAKeyReceived(final String strRSAKey) {
        try {
            // A non-empty key means amount and currency are encrypted on the device. A null key,
            // used when getCcavenueWithoutRSA is 1, falls back to the server-supplied encVal
            // instead. If neither is present, the generic error is shown.
            if (!TextUtils.isEmpty(strRSAKey)) {
                StringBuilder vEncVal = new StringBuilder();
                // Builds the amount and currency parameters with ServiceUtility, drops the last
                // character of the joined string and RSA-encrypts the rest with the key.
                vEncVal.append(ServiceUtility.addToPostParams("amount", verifyPaymentCCAvenueDataEntity.getAmount()));
                vEncVal.append(ServiceUtility.addToPostParams("currency", verifyPaymentCCAvenueDataEntity.getCurrency()));
                encVal = RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length() - 1), strRSAKey);
                handler.post(() -> postCcAvenueData());
            } else if (!TextUtils.isEmpty(verifyPaymentCCAvenueDataEntity.getEncVal())) {
                handler.post(() -> postCcAvenueEncRequest());
            } else {
                // Neither a key nor a server encVal: onRenderFailed runs on the main thread, as it
                // does for any exception during encryption.
                handler.post(this::onRenderFailed);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(this::onRenderFailed);
        }
    }

    //Pay At store
    void onPayAtStoreCodeResponse(final String strapi, String response) {
        // First pay-at-store reply: 200 with data fills and shows the code panel; 670 closes the
        // flow after a rate notice; other codes go to the base handler or an error dialog. Parse
        // errors show the exception message as a toast, and the loading dialog is dismissed in
        // every case.
        SellDigiGoldResponseEntity sellDigiGoldResponseEntity;
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strapi + " " + response);
            sellDigiGoldResponseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (sellDigiGoldResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                        if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (sellDigiGoldResponseEntity.getData() != null) {
                                showCodeDialog(sellDigiGoldResponseEntity.getData());
                            }
                        } else if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("670")) {
                            dismissLoadingDialog();
                            onMetalRateChange(sellDigiGoldResponseEntity.getMessage());
                        } else if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else {
                            if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getMessage()))
                                UDF.showErrorSweetDialog(sellDigiGoldResponseEntity.getMessage(), currentActivity);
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
     * Retry repeats the code request, rebuilding its body from the current screen values.
     */
    void onPayAtStoreCodeDialogRetry(SweetAlertDialog dialog) {
        dialog.dismiss();
        verifyNGetCodeForBookMyGoldPayAtStore();
    }

    /**
     * Clears the queue's cache and dismisses the loading dialog before offering a retry on network
     * loss or passing other errors to handleError.
     */
    private void onPayAtStoreCodeError(RequestQueue requestQueue, VolleyError error) {
        try {
            // Only the pay-at-store request carries this tag, so cancelling by tag only affects
            // that call.
            requestQueue.cancelAll("SEARCHING_COUPONS");
            requestQueue.getCache().clear();
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, dialog -> onPayAtStoreCodeDialogRetry(dialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the code panel: each part is hidden when its text is empty, the main message is
     * rendered as HTML, and the panel becomes visible at the end. A null entity leaves the panel
     * untouched.
     */
    private void showCodeDialog(SellDigiGoldDataEntity sellDigiGoldDataEntity) {
        if (sellDigiGoldDataEntity != null) {
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle())) {
                tvRedeemTitle.setVisibility(View.VISIBLE);
                tvRedeemTitle.setText(sellDigiGoldDataEntity.getPopupTitle());
            } else tvRedeemTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage())) {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                tvRedeemCodeTitle.setText(Html.fromHtml(sellDigiGoldDataEntity.getPopupMessage()));
            } else tvRedeemCodeTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getCodeToDisplayAtStore())) {
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(sellDigiGoldDataEntity.getCodeToDisplayAtStore());
            } else tvRedeemCode.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessageOther())) {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(sellDigiGoldDataEntity.getPopupMessageOther());
            } else tvRedeemCodeMsg.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption())) {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());
            } else btnRedeemOk.setVisibility(View.GONE);

            llBookMyGoldCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Points must not exceed maxJewellPoints: 600 typed with a cap of 500 fails with an error
     * naming the cap and the points label, and the field text is selected for correction. The
     * agent code check follows.
     */
    private boolean validated() {
        if (inputJewellPoints > maxJewellPoints) {
            etJewellPointsToRedeem.setError(currentActivity.getResources().getString(R.string.maximum_d_jewell_points_allowed_for_this_transaction, maxJewellPoints, strJewellCoinLabel));
            etJewellPointsToRedeem.requestFocus();
            etJewellPointsToRedeem.selectAll();
            return false;
        }
        return isAgentCodeValidated();
    }

    /**
     * First pay-at-store request: sends the booking without points or a gateway option. Its tag
     * lets the error handler cancel outstanding requests of this kind.
     */
    private void verifyNGetCodeForBookMyGoldPayAtStore() {
        showLoadingDialogOnUi();
        final String verifyNGetCodeForBookGoldPayAtStoreAPI = URLs.verifyNGetCodeForBookGoldPayAtStore;
        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, verifyNGetCodeForBookGoldPayAtStoreAPI, response -> onPayAtStoreCodeResponse(verifyNGetCodeForBookGoldPayAtStoreAPI, response), error -> onPayAtStoreCodeError(requestQueue, error)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = getParameterToGetCodeForPayAtStore();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                } else return super.getBody();
            }
        };
        request.setTag("SEARCHING_COUPONS");
        requestQueue.add(request);
    }

    /**
     * Clears the per-attempt state (gateway name, gateway entities, message and error details)
     * before posting, so nothing from an earlier attempt reaches the status request.
     */
    private void verifyPaymentDetails() {
        showLoadingDialogOnUi();
        final String verifyPaymentDetails = URLs.verifyGetBookMyGoldPayment;
        paymentMethod = "";
        verifyPaymentRazorPayDataEntity = null;
        verifyPaymentCCAvenueDataEntity = null;
        verifyPaymentPayUMoneyDataEntity = null;
        verifyPaidCouponPaytmDataEntity = null;
        verifyPaymentCashFreeDataEntity = null;
        strMsgFromResponse = "";
        errorCode = -1;
        errorDescription = "";
        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, verifyPaymentDetails, response -> onVerifyPaymentResponse(verifyPaymentDetails, response), error -> onVerifyPaymentError(error)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = parametersToVerifyPaymentDetails();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                } else return super.getBody();
            }
        };
        requestQueue.add(request);
    }

    /**
     * Same booking fields as the pay-at-store body plus jewell_points and the chosen gateway
     * option id.
     */
    @NonNull
    private String parametersToVerifyPaymentDetails() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("payment_amount", totalAmount);
            jsonObject.put("jewell_points", inputJewellPoints);
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > 0)
                jsonObject.put("payment_gateway_option_id", selectedPaymentOptionEntity.getPaymentOptionId());
            else jsonObject.put("payment_gateway_option_id", 0);
            jsonObject.put("book_my_gold_master_id", selectedGroupId);
            jsonObject.put("buy_type", selectedBuyType);
            jsonObject.put("weight", UDF.getDouble(String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), totalWeight)));
            jsonObject.put("metal_rate", selectedMetalRate);
            jsonObject.put("unit", selectedUnit);
            jsonObject.put("rate_per", selectedRatePer);
            jsonObject.put("pay_at_store_amount", payAtStoreAmount);
            if (llAgentCode.getVisibility() == View.VISIBLE)
                jsonObject.put("agent_code", etAgentCode.getValue().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * When the server says to skip RSA (flag 1), renderView runs with a null key and falls back to
     * the server encVal; otherwise the key is fetched and onCCAvenueRSAReceived continues.
     */
    private void payWithCCAvenue() {
        if (verifyPaymentCCAvenueDataEntity != null) {
            GetCCAvenueRSA getCCAvenueRSA = new GetCCAvenueRSA(currentActivity);
            long paymentOptionId = 0;
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > 0)
                paymentOptionId = selectedPaymentOptionEntity.getPaymentOptionId();

            if (verifyPaymentCCAvenueDataEntity.getCcavenueWithoutRSA() == 1) {
                renderView(null);
            } else
                getCCAvenueRSA.getRSA(paymentOptionId, verifyPaymentCCAvenueDataEntity.getAccessCode(), verifyPaymentCCAvenueDataEntity.getOrderId());
        }
    }

    /**
     * Opens Razorpay checkout with the server-provided key, order and amount; the result returns
     * in onPaymentSuccess or onPaymentError.
     */
    private void payWithRazorPay() {
        Checkout co = new Checkout();
        co.setImage(R.mipmap.ic_launcher);
        co.setKeyID(verifyPaymentRazorPayDataEntity.getAuthKey());
        try {
            JSONObject options = new JSONObject();
            options.put("name", verifyPaymentRazorPayDataEntity.getName());
            options.put("description", verifyPaymentRazorPayDataEntity.getDescription());
            options.put("image", verifyPaymentRazorPayDataEntity.getImage());
            // The colour resource string loses its alpha prefix: #ff1a2b3c becomes #1a2b3c.
            options.put("theme.color", getResources().getString(R.color.common_btn_title_color).replace("#ff", "#"));
            options.put("currency", verifyPaymentRazorPayDataEntity.getCurrency());
            options.put("order_id", verifyPaymentRazorPayDataEntity.getOrderId());
            options.put("amount", verifyPaymentRazorPayDataEntity.getAmount());
            JSONObject method = new JSONObject();
            // With a chosen option, each method is enabled when its flag equals 1; without one,
            // all nine methods are enabled.
            if (selectedPaymentOptionEntity != null && selectedPaymentOptionEntity.getPaymentOptionId() > 0 && selectedPaymentOptionEntity.getPaymentMethodsEntity() != null) {
                PaymentMethodsEntity paymentMethodsEntity = selectedPaymentOptionEntity.getPaymentMethodsEntity();
                method.put("netbanking", paymentMethodsEntity.getNetBanking() == 1);
                method.put("card", paymentMethodsEntity.getCard() == 1);
                method.put("wallet", paymentMethodsEntity.getWallet() == 1);
                method.put("upi", paymentMethodsEntity.getUpi() == 1);
                method.put("emi", paymentMethodsEntity.getEmi() == 1);
                method.put("cardless_emi", paymentMethodsEntity.getCardLessEmi() == 1);
                method.put("bank_transfer", paymentMethodsEntity.getBankTransfer() == 1);
                method.put("emandate", paymentMethodsEntity.getEmandate() == 1);
                method.put("paylater", paymentMethodsEntity.getPayLater() == 1);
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
            JSONObject preFill = new JSONObject();
            preFill.put("email", verifyPaymentRazorPayDataEntity.getPrefillEmail());
            preFill.put("contact", verifyPaymentRazorPayDataEntity.getPrefillContact());
            preFill.put("name", verifyPaymentRazorPayDataEntity.getPrefillName());

            options.put("prefill", preFill);
            UDF.printLog("CheckoutParams", options.toString());
            co.open(currentActivity, options);
        } catch (Exception e) {
            UDF.showToast(currentActivity, "Error in payment: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * A 200 reply with data either completes a zero payment directly or starts the gateway named
     * by its payment method, but only when that gateway's required fields are all non-empty;
     * otherwise a warning. 670 means the rate changed; other codes use the base handler or a
     * warning.
     */
    void onVerifyPaymentResponse(final String strapi, String response) {
        VerifyPaymentResponseEntity verifyPaymentResponseEntity;
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strapi + ":" + response);
            verifyPaymentResponseEntity = gson.fromJson(reader, VerifyPaymentResponseEntity.class);
            if (verifyPaymentResponseEntity != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getCode())) {
                strMsgFromResponse = verifyPaymentResponseEntity.getMessage();
                if (verifyPaymentResponseEntity.getCode().equalsIgnoreCase("200") && verifyPaymentResponseEntity.getData() != null) {
                    // Zero payable amount: the verify reply already carries the final transaction
                    // status.
                    if (paymentAmountToDisplay == 0) {//0 Payment
                        handlePaymentStatusResponse(verifyPaymentResponseEntity.getData());
                    } else {// Payment Via PG
                        if (!TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPaymentMethod())) {
                            // Recorded before any gateway check so the later status request
                            // includes its body.
                            paymentMethod = verifyPaymentResponseEntity.getData().getPaymentMethod();
                            if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_RAZOR_PAY) && verifyPaymentResponseEntity.getData().getRazorpay() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getAuthKey()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getAmount()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getCurrency()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getName()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getRazorpay().getOrderId())) {

                                verifyPaymentRazorPayDataEntity = verifyPaymentResponseEntity.getData().getRazorpay();
                                dismissLoadingDialog();
                                payWithRazorPay();
                            } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_CC_AVENUE) && verifyPaymentResponseEntity.getData().getCcAvenue() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getAccessCode()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getMerchantId()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getOrderId()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getAmount()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getCurrency()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCcAvenue().getTransactionUrl())) {

                                verifyPaymentCCAvenueDataEntity = verifyPaymentResponseEntity.getData().getCcAvenue();
                                // The finally block below dismisses the loading dialog; the
                                // CCAvenue path raises it again while fetching the key or
                                // encrypting.
                                payWithCCAvenue();
                            } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_PAY_U_MONEY) && verifyPaymentResponseEntity.getData().getPayumoney() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getAmount()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getProductInfo()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getKey()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getPhone()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getTransactionId()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getName()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getSurl()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getFurl()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getPayumoney().getEmail())) {

                                verifyPaymentPayUMoneyDataEntity = verifyPaymentResponseEntity.getData().getPayumoney();
                                // Neither the PayUMoney nor the Cashfree wrapper instance is kept;
                                // results come back through the callbacks this activity
                                // implements.
                                new PayWithPayUMoney(currentActivity, verifyPaymentPayUMoneyDataEntity, selectedPaymentOptionEntity);
                            } else if (verifyPaymentResponseEntity.getData().getPaymentMethod().equalsIgnoreCase(Tags.Constants.METHOD_CASH_FREE) && verifyPaymentResponseEntity.getData().getCashfree() != null && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCashfree().getPaymentSessionId()) && !TextUtils.isEmpty(verifyPaymentResponseEntity.getData().getCashfree().getOrderId())) {

                                verifyPaymentCashFreeDataEntity = verifyPaymentResponseEntity.getData().getCashfree();
                                new PayWithCashFree(currentActivity, verifyPaymentCashFreeDataEntity, verifyPaymentResponseEntity.getData().getIsSandbox());
                            } else {
                                if (TextUtils.isEmpty(strMsgFromResponse))
                                    strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                            }
                        } else {
                            if (TextUtils.isEmpty(strMsgFromResponse))
                                strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                        }
                    }
                } else if (verifyPaymentResponseEntity.getCode().equalsIgnoreCase("670")) {
                    dismissLoadingDialog();
                    onMetalRateChange(strMsgFromResponse);
                } else {
                    if (handleServerResponseCode(verifyPaymentResponseEntity.getCode(), verifyPaymentResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else {
                        if (TextUtils.isEmpty(strMsgFromResponse))
                            strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                        UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
                    }
                }
            } else {
                if (TextUtils.isEmpty(strMsgFromResponse))
                    strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            try {
                // Whatever the outcome, the loading dialog and the options chooser are dismissed.
                dismissLoadingDialog();
                if (dialogPaymentOptionSelection != null && dialogPaymentOptionSelection.isShowing())
                    dialogPaymentOptionSelection.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Retry re-runs verifyPaymentDetails, which resets the per-attempt state and posts again.
     */
    void onVerifyPaymentDialogRetry(SweetAlertDialog dialog) {
        dialog.dismiss();
        verifyPaymentDetails();
    }

    /**
     * Network loss offers a retry of the verify call; other errors go to the base class
     * handleError.
     */
    void onVerifyPaymentError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, dialog -> onVerifyPaymentDialogRetry(dialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
