/*
 * Shows one Gold SIP plan, fetched by the plan id passed in the intent, and lets the user pay the
 * next installment, enable auto-pay, get a store code to redeem the plan, confirm that redemption
 * and open its invoice. onCreate reads the id and calls initWidgets, which starts the details
 * fetch. The result is stored in getCurrentGoldSIPPlanDetailsDataEntity, and mapNDisplayData
 * renders it; the click handlers later read the same entity. Redemption takes two POST requests on
 * one lazily created queue: the first fills and shows the code panel, the second shows the success
 * panel and records a transaction type and id. Those two values then drive the invoice fetch, the
 * file download and the viewer. A profile-gated click is remembered in btnClickedView and
 * performed again when the profile screen returns RESULT_OK.
 */
package com.braritro.digitalgold.goldsip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.ProfileActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.GoldSIPPaidInstallmentAdapter;
import com.braritro.digitalgold.databinding.ActivityGoldSipdetailsBinding;
import com.braritro.digitalgold.ecom.ApiResponseListener;
import com.braritro.digitalgold.entities.BillingDetailsEntity;
import com.braritro.digitalgold.entities.GetCurrentGoldSIPPlanDetailsDataEntity;
import com.braritro.digitalgold.entities.GetCurrentGoldSIPPlanDetailsResponseEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.DefaultCallbacks;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetCurrentGoldSIPPlanDetails;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.StringReader;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the asynchronous results of its three helpers through the implemented callbacks: plan
 * details in onGettingGoldSIPPlanDetails, the invoice path in onInvoiceDownload and the downloaded
 * file in OnFileDownloaded.
 */
public class GoldSIPDetailsActivity extends CommonBaseActivity implements View.OnClickListener,
        GetCurrentGoldSIPPlanDetails.GetCurrentGoldSIPPlanDetail,
        GetDownloadInvoice.GetDownloadedInvoice, DownloadFile.OnFileDownload {

    /**
     * Set in onCreate to the newest instance and cleared in onDestroy when it still refers to
     * that instance.
     */
    private static GoldSIPDetailsActivity goldSIPDetailsActivity;

    //view class
    private ActivityGoldSipdetailsBinding binding;
    /**
     * Bound in initWidgets from the view binding. The redeem-code views come from the included
     * GoldSipCode layout and the success views from GoldSipsucces.
     */
    private TextView tvSipSummary, tvInvestInAmountGoldText, tvInstallmentSummary, tvRedeemTitle, tvRedeemCodeTitle, tvRedeemCode,
            tvRedeemCodeMsg, tvRedeemedText, tvTotalAmountCaptionCurrent, tvTotalAmountCurrent, tvSelectedBranchTitleForCurrent,
            tvSelectedBranchForCurrent, tvGolSIPPaymentSuccessMsg, tvSuccessStatusText,tvDownloadInvoice;
    private Button btnProceedToPay, btnEnableAutoPay, btnRedeemGoldSip,btnRedeemOk,btnGoldSIPPaymentSuccessOk;
    private RecyclerView rvSipDetails, rvSchemeDetails;
    private LinearLayout llCurrentPlanPayment, llBranchForCurrent,llGoldSIPCode,llGoldSIPSuccess;
    private ImageView ivRedeemed;
    /**
     * Holds the button whose action needed a complete profile. onClick clears it on every click
     * and sets it only for the pay and auto-pay buttons. handleProfileResult clicks it again after
     * the profile screen succeeds.
     */
    private Button btnClickedView;
    /**
     * Holds the formatted weight text, copied from the plan in mapNDisplayData and passed on as
     * the "weight" extra by proceedToPay.
     */
    private String weight;
    /**
     * Comes from the "sipPlanId" intent extra and stays 0 when that extra is absent. It is used
     * both for the details fetch and for the my_sip_id body field.
     */
    private long sipPlanId;
    /**
     * Copied from the plan's payable amount and metal rate in mapNDisplayData, then forwarded
     * unchanged as payment-summary extras.
     */
    private double installmentAmount, metalRate;
    /**
     * Latest plan details. It is set back to null at the start of every details response, so a
     * failed or empty response leaves it null.
     */
    private GetCurrentGoldSIPPlanDetailsDataEntity getCurrentGoldSIPPlanDetailsDataEntity;
    /**
     * strMsgFromResponse keeps the message of the latest redeem-status response and is cleared
     * before each status request. strInvoiceUrl keeps the download path from the invoice response.
     */
    private String strMsgFromResponse, strInvoiceUrl;
    /**
     * Both values are set by displaySuccessPopup. They must both be above 0 for the download link
     * to appear and for a tap on it to do anything.
     */
    private int transactionType;
    private long transactionId;
    /**
     * Created on first use by getRedeemRequestQueue and shared by the code request and the status
     * request, then stopped in onDestroy.
     */
    private RequestQueue redeemRequestQueue;

    /**
     * Returns null before any onCreate and after the registered instance is destroyed.
     */
    public static GoldSIPDetailsActivity getInstance() {
        return goldSIPDetailsActivity;
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only when it still points here. A newer instance created
        // before this one is destroyed therefore stays registered.
        if (goldSIPDetailsActivity == this) {
            goldSIPDetailsActivity = null;
        }
        if (redeemRequestQueue != null) {
            // Stopping the queue keeps pending redeem requests from delivering into a destroyed
            // screen. Nulling it lets a later call create a fresh queue.
            redeemRequestQueue.stop();
            redeemRequestQueue = null;
        }
        super.onDestroy();
    }

    private RequestQueue getRedeemRequestQueue() {
        // Lazy creation means no queue exists until the user starts a redemption.
        if (redeemRequestQueue == null) {
            redeemRequestQueue = Volley.newRequestQueue(currentActivity);
        }
        return redeemRequestQueue;
    }

    /**
     * This method is fetch data which is pass to this activity {@link Intent}
     *
     * @param intent intent data
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            // If the extra is absent, sipPlanId keeps its default of 0. The default passed to
            // getLongExtra also yields 0.
            if (intent.hasExtra("sipPlanId")) {
                sipPlanId = intent.getLongExtra("sipPlanId", 0);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldSipdetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // currentActivity must be set before initWidgets, because the layout managers, drawables
        // and fetch helper all use it.
        currentActivity = this;
        goldSIPDetailsActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // Any failure to lock the orientation is only printed, so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        //init tool bar
        initToolBar();
        // Replaces the app-name title that initToolBar sets. mapNDisplayData can override it again
        // with the server's screen title.
        setTitle(currentActivity.getResources().getString(R.string.payment_summary));
        // Must run before initWidgets, because initWidgets starts the details fetch using
        // sipPlanId.
        getIntentData(getIntent());
        initWidgets();
        askForNotificationPermission();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Enables the up arrow. Its android.R.id.home selection is sent to backPressed in
            // onOptionsItemSelected.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWidgets() {
        llCurrentPlanPayment = binding.llCurrentPlanPayment;
        btnProceedToPay = binding.btnProceedToPay;
        btnRedeemGoldSip = binding.btnRedeemGoldSip;

        tvInvestInAmountGoldText = binding.tvInvestInAmountGoldText;
        tvSipSummary = binding.tvSipSummary;
        rvSipDetails = binding.rvSipDetails;
        rvSchemeDetails = binding.rvSchemeDetails;
        tvTotalAmountCaptionCurrent = binding.tvTotalAmountCaptionCurrent;
        tvTotalAmountCurrent = binding.tvTotalAmountCurrent;
        tvInstallmentSummary = binding.tvInstallmentSummary;

        ivRedeemed = binding.ivRedeemed;
        tvRedeemedText = binding.tvRedeemedText;

        tvRedeemTitle=binding.GoldSipCode.tvRedeemTitle;
        tvRedeemCodeTitle=binding.GoldSipCode.tvRedeemCodeTitle;
        tvRedeemCode=binding.GoldSipCode.tvRedeemCode;
        tvRedeemCodeMsg=binding.GoldSipCode.tvRedeemCodeMsg;
        btnRedeemOk=binding.GoldSipCode.btnRedeemOk;

        btnEnableAutoPay = binding.btnEnableAutoPay;
        llGoldSIPCode = binding.llGoldSIPCode;
        llBranchForCurrent = binding.llBranchForCurrent;
        tvSelectedBranchTitleForCurrent = binding.layoutCurrentBillingSummaryBranch.tvSelectedBranchTitle;
        tvSelectedBranchForCurrent = binding.layoutCurrentBillingSummaryBranch.tvSelectedBranch;
        llGoldSIPSuccess=binding.llGoldSIPSuccess;
        tvGolSIPPaymentSuccessMsg = binding.GoldSipsucces.tvPaymentSuccessMsg;
        tvSuccessStatusText = binding.GoldSipsucces.tvSuccessStatusText;
        btnGoldSIPPaymentSuccessOk = binding.GoldSipsucces.btnPaymentSuccessOk;
        tvDownloadInvoice = binding.GoldSipsucces.tvDownloadInvoice;

        btnRedeemOk.setOnClickListener(this);
        // Tapping the code text copies it to the clipboard instead of running an action.
        tvRedeemCode.setOnClickListener(this);
        btnProceedToPay.setOnClickListener(this);
        btnRedeemGoldSip.setOnClickListener(this);
        btnEnableAutoPay.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);
        btnGoldSIPPaymentSuccessOk.setOnClickListener(this);

        // Both lists stack vertically. The scheme list uses the ScreenHelpers animator and the SIP
        // details list uses a plain DefaultItemAnimator.
        rvSchemeDetails.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvSchemeDetails);
        rvSipDetails.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvSipDetails.setItemAnimator(new DefaultItemAnimator());

        // Asynchronous; the result comes back through onGettingGoldSIPPlanDetails.
        new GetCurrentGoldSIPPlanDetails(currentActivity).getGoldSIPPlanDetails(sipPlanId);
    }

    //listener that repeats the clicked action once the profile has been completed
    private final ActivityResultLauncher<Intent> profileCompletionActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new GoldSIPDetailsListener(this, 2));

    /**
     * Onclick listener
     *
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        // Reset first so that only a pay or auto-pay click can be replayed later.
        btnClickedView = null;
        if (v == btnProceedToPay) {
            btnClickedView = btnProceedToPay;
            // Payment goes ahead only when the allow flag is exactly 1. Otherwise the server's
            // not-allowed message is shown, if there is one. mapNDisplayData keeps the button
            // visible but grey in that case.
            if (getCurrentGoldSIPPlanDetailsDataEntity.getAllowForPayment() == 1) {
                if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getBtnPayInstallmentConfirmMessage())) {
                    // When the server sends a confirmation text, the payment waits behind a dialog
                    // whose focus is on No. The dialog listener is given this activity, the
                    // clicked view and 9.
                    UDF.showWarningSweetDialogWithFocusOnNo(getCurrentGoldSIPPlanDetailsDataEntity.getSiptitle(),
                            getCurrentGoldSIPPlanDetailsDataEntity.getBtnPayInstallmentConfirmMessage(), currentActivity, new ApiResponseListener(this, v, 9),
                            new DefaultCallbacks(3));
                } else {
                    proceedToPay(v);
                }
            }
            else if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getNotAllowForPaymentMsg())) {
                UDF.showWarningSweetDialog(getCurrentGoldSIPPlanDetailsDataEntity.getNotAllowForPaymentMsg(), currentActivity);
            }
        }
        else if(v==btnRedeemOk)
        {
            // Acts only while the code panel is visible; proceedForSIPRedemption checks that.
            proceedForSIPRedemption();
        }
        else if(v == tvRedeemCode)
        {
            ClipboardManager clipboard = (ClipboardManager) currentActivity.getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
            // If the clipboard service is unavailable, nothing is copied and no toast appears.
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                ScreenHelpers.showShortToast(currentActivity, R.string.code_copied, currentActivity);
            }
        }
        else if(v == btnRedeemGoldSip)
        {
            validateAndGetCodeToRedeem();
        }
        else if (v == btnEnableAutoPay) {
            btnClickedView = btnEnableAutoPay;
            // Same gate as payment: the allow flag must be 1 and the profile must be complete. An
            // incomplete profile leads to a dialog that can open the profile screen, after which
            // btnClickedView replays this click.
            if (getCurrentGoldSIPPlanDetailsDataEntity.getAllowEnableAutoPay() == 1) {
                if (UDF.isProfileCompleted(currentActivity))
                {
                    UDF.moveToEnableAutoPay(currentActivity, getCurrentGoldSIPPlanDetailsDataEntity.getMySipId(), v);
                }
                else
                {
                    UDF.showCancellableInfoSweetDialog(currentActivity.getResources().getString(R.string.complete_profile_before_proceed_enable_auto_pay),
                            currentActivity, new GoldSIPDetailsListener(this,5));
                }
            }
            else if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getNotAllowEnableAutoPayMsg())) {
                UDF.showWarningSweetDialog(getCurrentGoldSIPPlanDetailsDataEntity.getNotAllowEnableAutoPayMsg(), currentActivity);
            }
        }
        else if (v == tvDownloadInvoice) {
            // Calls the permission-allowed hook directly, which shows a loader and requests the
            // invoice for the stored transaction. The click is ignored until a redemption success
            // has stored both ids.
            if (transactionType > 0 && transactionId > 0) {
                onExternalStoragePermissionAllowed();
            }
        }
        else if (v == btnGoldSIPPaymentSuccessOk)
        {
            // Finishes whichever of the other Gold SIP screens are still open and not already
            // finishing. It then opens the Gold SIP screen through UDF and finishes this one.
            if (GoldSIPInstallmentListActivity.getInstance() != null && !GoldSIPInstallmentListActivity.getInstance().isFinishing()) {
                GoldSIPInstallmentListActivity.getInstance().finish();
            }
            if (GoldSIPInvestmentActivity.getInstance() != null && !GoldSIPInvestmentActivity.getInstance().isFinishing()) {
                GoldSIPInvestmentActivity.getInstance().finish();
            }
            if (GoldSIPHomeActivity.getInstance() != null && !GoldSIPHomeActivity.getInstance().isFinishing()) {
                GoldSIPHomeActivity.getInstance().finish();
            }
            UDF.moveToGoldSIP(currentActivity, 0, null);
            currentActivity.finish();
        }
    }

    /**
     * This method is for on back press action
     */
    @Override
    public void backPressed() {
        // Back does nothing while the code panel is up. That panel is closed only by
        // hideRedeemPopupsAction or by a successful status response.
        if(llGoldSIPCode.getVisibility()!=View.VISIBLE)
        {
            super.backPressed();
        }

    }


    /*
    API result of the current Gold SIP plan details
     */
    @Override
    public void onGettingGoldSIPPlanDetails(GetCurrentGoldSIPPlanDetailsResponseEntity response) {
        try {
            getCurrentGoldSIPPlanDetailsDataEntity = null;
            if (response != null && !TextUtils.isEmpty(response.getCode())) {
                // A code of "200" with data stores the plan. Any other code goes first to the base
                // class handleServerResponseCode, and the response message is toasted only when
                // that handler returns false.
                if (response.getCode().equalsIgnoreCase("200")) {
                    if (response.getData() != null) {
                        getCurrentGoldSIPPlanDetailsDataEntity = response.getData();
                    }
                }
                else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                    dismissLoadingDialog();
                }
                else if (!TextUtils.isEmpty(response.getMessage())) {
                    UDF.showToast(currentActivity, response.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        } finally {
            // Runs even after an exception. It changes nothing when no plan was stored, so earlier
            // views stay as they were.
            mapNDisplayData();
        }
    }

    private void mapNDisplayData() {
        // Each optional view below is shown with its server text when that text is non-empty and
        // hidden otherwise. This keeps the layout in step with whatever fields the response
        // carries.
        if (getCurrentGoldSIPPlanDetailsDataEntity != null) {
            // Cached in fields because proceedToPay sends them as extras, and proceedToPay may run
            // later from a dialog or a replayed click.
            installmentAmount = getCurrentGoldSIPPlanDetailsDataEntity.getPayableAmount();
            weight = UDF.getFormattedWeight(getCurrentGoldSIPPlanDetailsDataEntity.getWeight(), currentActivity);
            metalRate = getCurrentGoldSIPPlanDetailsDataEntity.getMetalRate();
            if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getScreenTitle())) {
                setTitle(getCurrentGoldSIPPlanDetailsDataEntity.getScreenTitle());
            }
            if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getSiptitle())) {
                tvInvestInAmountGoldText.setVisibility(View.VISIBLE);
                tvInvestInAmountGoldText.setText(getCurrentGoldSIPPlanDetailsDataEntity.getSiptitle());
            } else {
                tvInvestInAmountGoldText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getSipSummary())) {
                tvSipSummary.setVisibility(View.VISIBLE);
                tvSipSummary.setText(getCurrentGoldSIPPlanDetailsDataEntity.getSipSummary());
            } else {
                tvSipSummary.setVisibility(View.GONE);
            }
            if (getCurrentGoldSIPPlanDetailsDataEntity.getAlSipDetails() != null && !getCurrentGoldSIPPlanDetailsDataEntity.getAlSipDetails().isEmpty()) {
                rvSipDetails.setVisibility(View.VISIBLE);
                // Both lists use the same adapter class. The SIP details list passes true as the
                // last argument, and the paid-installments list below passes false.
                GoldSIPPaidInstallmentAdapter adapter = new GoldSIPPaidInstallmentAdapter(currentActivity, getCurrentGoldSIPPlanDetailsDataEntity.getAlSipDetails(),true);
                rvSipDetails.setAdapter(adapter);
            } else {
                rvSipDetails.setVisibility(View.GONE);
            }

            // Set without an empty check, so an empty or null title or amount simply clears the
            // text.
            tvTotalAmountCaptionCurrent.setText(getCurrentGoldSIPPlanDetailsDataEntity.getTotalAmountTitleText());
            tvTotalAmountCurrent.setText(getCurrentGoldSIPPlanDetailsDataEntity.getTotalAmountText());
            if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getInstallmentSummaryTitle())) {
                tvInstallmentSummary.setVisibility(View.VISIBLE);
                tvInstallmentSummary.setText(getCurrentGoldSIPPlanDetailsDataEntity.getInstallmentSummaryTitle());
            } else {
                tvInstallmentSummary.setVisibility(View.GONE);
            }
            if (getCurrentGoldSIPPlanDetailsDataEntity.getAlPaidInstallmentDetails() != null && !getCurrentGoldSIPPlanDetailsDataEntity.getAlPaidInstallmentDetails().isEmpty()) {
                rvSchemeDetails.setVisibility(View.VISIBLE);
                GoldSIPPaidInstallmentAdapter adapter = new GoldSIPPaidInstallmentAdapter(currentActivity, getCurrentGoldSIPPlanDetailsDataEntity.getAlPaidInstallmentDetails(),false);
                rvSchemeDetails.setAdapter(adapter);
            } else {
                rvSchemeDetails.setVisibility(View.GONE);
            }

            // Display redeemed image
            if (getCurrentGoldSIPPlanDetailsDataEntity.getIsRedeemed() == 1) {
                ivRedeemed.setVisibility(View.VISIBLE);
            } else {
                ivRedeemed.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getRedeemedText()))
            {
                tvRedeemedText.setText(getCurrentGoldSIPPlanDetailsDataEntity.getRedeemedText());
                tvRedeemedText.setVisibility(View.VISIBLE);
            }
            else
            {
                tvRedeemedText.setVisibility(View.GONE);
            }

            // The button is shown whenever it has a caption, even when payment is not allowed. In
            // that case only its background turns grey, and a tap shows the not-allowed message
            // from onClick.
            if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getBtnProceedToPayCaption())) {
                btnProceedToPay.setVisibility(View.VISIBLE);
                btnProceedToPay.setText(getCurrentGoldSIPPlanDetailsDataEntity.getBtnProceedToPayCaption());
                if (getCurrentGoldSIPPlanDetailsDataEntity.getAllowForPayment() == 1) {
                    btnProceedToPay.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.btn_view_btn_corner));
                } else {
                    btnProceedToPay.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.gray_btn_corner_20));
                }
            } else {
                btnProceedToPay.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getBtnEnableAutoPayCaption())) {
                btnEnableAutoPay.setVisibility(View.VISIBLE);
                btnEnableAutoPay.setText(getCurrentGoldSIPPlanDetailsDataEntity.getBtnEnableAutoPayCaption());
                if (getCurrentGoldSIPPlanDetailsDataEntity.getAllowEnableAutoPay() == 1) {
                    btnEnableAutoPay.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.btn_view_btn_corner));
                } else {
                    btnEnableAutoPay.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.gray_btn_corner_20));
                }
            } else {
                btnEnableAutoPay.setVisibility(View.GONE);
            }

            // Unlike pay and auto-pay, redeem has no allow flag here, so a caption alone makes it
            // visible and active.
            if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getBtnRedeemCaption())) {
                btnRedeemGoldSip.setVisibility(View.VISIBLE);
                btnRedeemGoldSip.setText(getCurrentGoldSIPPlanDetailsDataEntity.getBtnRedeemCaption());
            } else {
                btnRedeemGoldSip.setVisibility(View.GONE);
            }

            // Shown on every render that has a stored plan.
            llCurrentPlanPayment.setVisibility(View.VISIBLE);

            // The branch block is hidden only when both the branch and its title are empty. Inside
            // the block, each line is shown or hidden on its own.
            if (TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranch())
                    && TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranchTitle())) {
                llBranchForCurrent.setVisibility(View.GONE);
            } else {
                llBranchForCurrent.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranchTitle())) {
                    tvSelectedBranchTitleForCurrent.setVisibility(View.VISIBLE);
                    tvSelectedBranchTitleForCurrent.setText(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranchTitle());
                } else {
                    tvSelectedBranchTitleForCurrent.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranch())) {
                    tvSelectedBranchForCurrent.setVisibility(View.VISIBLE);
                    tvSelectedBranchForCurrent.setText(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranch());
                } else {
                    tvSelectedBranchForCurrent.setVisibility(View.GONE);
                }

            }
        }
    }

    private void proceedToPay(View v) {
        // When the profile is incomplete, the dialog can open the profile screen. btnClickedView
        // was set to the pay button in onClick, so a successful return taps it again and re-enters
        // this check.
        if (UDF.isProfileCompleted(currentActivity)) {
            Intent gotToPaymentWindowScreen = new Intent(currentActivity, GoldSIPPaymentSummaryActivity.class);
            gotToPaymentWindowScreen.putExtra("installmentAmount", installmentAmount);
            gotToPaymentWindowScreen.putExtra("weight", weight);
            gotToPaymentWindowScreen.putExtra("metalRate", metalRate);
            gotToPaymentWindowScreen.putExtra("sipPlanId", sipPlanId);
            gotToPaymentWindowScreen.putExtra("billingScreenTitle", getCurrentGoldSIPPlanDetailsDataEntity.getBillingScreenTitle());
            gotToPaymentWindowScreen.putExtra("payAtStoreCaption", getCurrentGoldSIPPlanDetailsDataEntity.getBtnPayAtStoreCaption());
            gotToPaymentWindowScreen.putExtra("payOnlineCaption", getCurrentGoldSIPPlanDetailsDataEntity.getBtnPayNowCaption());
            // The branch title and branch from the plan are copied into its billing entity before
            // it is sent. A null entity is still put as a null extra.
            BillingDetailsEntity billingDetailsEntity = getCurrentGoldSIPPlanDetailsDataEntity.getBillingDetailsEntity();
            if (billingDetailsEntity != null) {
                billingDetailsEntity.setSelectedBranchTitle(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranchTitle());
                billingDetailsEntity.setSelectedBranch(getCurrentGoldSIPPlanDetailsDataEntity.getSelectedBranch());
            }
            gotToPaymentWindowScreen.putExtra("billingDetailsEntity", billingDetailsEntity);
            // Opens the payment summary with a shared-element transition from the clicked view,
            // using the name transitionGoldSIPPaymentSummary.
            UDF.moveToOtherActivity(currentActivity, gotToPaymentWindowScreen, v, "transitionGoldSIPPaymentSummary");
        } else {
            UDF.showCancellableInfoSweetDialog(currentActivity.getResources().getString(R.string.complete_profile_before_proceed_buy_digi_gold),
                    currentActivity, new GoldSIPDetailsListener(this,6));
        }
    }

    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        //Do invoice download procedure
        new GetDownloadInvoice(currentActivity, transactionType, transactionId).downloadInvoice();
    }

    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity response) {
        try {
            // Reset so that only a "200" response with a non-empty path leads to a download. Every
            // other outcome reaches the else branch below and just dismisses the loader.
            strInvoiceUrl = null;
            if (response != null && !TextUtils.isEmpty(response.getCode())) {
                if (response.getCode().equalsIgnoreCase("200")) {
                    if (response.getData() != null) {
                        GetDownloadInvoiceDataEntity dataEntity = response.getData();
                        if (!TextUtils.isEmpty(dataEntity.getDownloadPath())) {
                            strInvoiceUrl = dataEntity.getDownloadPath();
                        }
                    }
                } else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                    dismissLoadingDialog();
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    UDF.showToast(currentActivity, response.getMessage());
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last '/', so a path ending in /inv/123.pdf gives
            // 123.pdf. A path without any '/' gives lastIndexOf -1 and keeps the whole string.
            String fileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            // The loader stays up until OnFileDownloaded receives the result.
            new DownloadFile(currentActivity, strInvoiceUrl, fileName, this);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                // Splits on literal dots and tests the last piece, lowercased, for "pdf". For
                // example, /files/Inv.PDF yields PDF, then pdf, and opens the PDF viewer; anything
                // else opens the image viewer. A path with no dot tests the whole path.
                String strArray[] = file.getAbsolutePath().split("\\.");
                if (strArray[strArray.length - 1].toLowerCase(Locale.ENGLISH).contains("pdf")) {
                    UDF.viewPdf(file, currentActivity);
                } else {
                    UDF.viewImage(file, currentActivity);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                ScreenHelpers.showShortToast(currentActivity, R.string.msg_file_not_found, currentActivity);
            }
        } else {
            ScreenHelpers.showShortToast(currentActivity, R.string.msg_file_not_found, currentActivity);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final @NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        // The toolbar up arrow goes through backPressed, so it is also blocked while the code
        // panel is visible. The method returns true for every item.
        if (id == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    public void proceedForSIPRedemption()
    {
        // Public, but it checks the status only while the code panel is visible, which is the only
        // time the OK button can be seen.
        if(llGoldSIPCode.getVisibility()==View.VISIBLE)
        {
            getSIPRedeemStatus();
        }
    }

    private void handleRedeemStatusError(VolleyError error) {
        try {
            // The loader is closed before any dialog. A lost connection gets a network dialog
            // built with listener tag 8, and every other error goes to the base class handleError.
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity, new GoldSIPDetailsListener(this,8));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Parses the raw status response leniently with Gson. A "200" with data swaps in the success
     * panel, and a "200" without data shows the message as a warning. A "671" shows the message in
     * a yes/no warning. Other codes go to the base handler first, and the message is shown only
     * when that handler returns false.
     */
    private void handleRedeemStatusResponse(String strUrl, String strRawRes) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(strRawRes));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + strRawRes);
            SellDigiGoldResponseEntity response = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (response != null) {
                try {
                    if (!TextUtils.isEmpty(response.getCode())) {
                        strMsgFromResponse = response.getMessage();
                        if (response.getCode().equalsIgnoreCase("200")) {
                            if(response.getData()!=null)
                            {
                                //Show success popup
                                displaySuccessPopup(response.getData());
                            }
                            else
                            {
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    UDF.showWarningSweetDialog(response.getMessage(), currentActivity);
                                }
                            }
                        } else if (response.getCode().equalsIgnoreCase("671")) {
                            // Yes goes to the listener built with 0, and No gets DefaultCallbacks
                            // with 3.
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity,
                                    currentActivity.getResources().getString(R.string.yes),
                                    currentActivity.getResources().getString(R.string.no),new GoldSIPDetailsListener(this,0) ,
                                    new DefaultCallbacks(3));
                        } else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            if (TextUtils.isEmpty(strMsgFromResponse)) {
                                strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                            }
                            // Shown with a listener built with 3, the same tag used when wiring
                            // this dialog elsewhere.
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, new GoldSIPDetailsListener(this,3));
                        }
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
            // A parse failure is toasted with the exception's message. The finally block closes
            // the loader on every path.
            UDF.showToast(currentActivity, ee.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    private void displaySuccessPopup(SellDigiGoldDataEntity dataEntity) {
        // Clears the previous redemption's invoice and transaction values first. A null data
        // entity then leaves both ids at 0, and no panel changes.
        strInvoiceUrl = null;
        transactionType = 0;
        transactionId=0;
        if(dataEntity != null) {
            transactionType = dataEntity.getTransactionType();
            transactionId = dataEntity.getTransactionId();
            // The caption, title and message replace the layout's text only when non-empty;
            // otherwise the existing text stays.
            if(!TextUtils.isEmpty(dataEntity.getBtnOkCaption()))
            {
                btnGoldSIPPaymentSuccessOk.setText(dataEntity.getBtnOkCaption());
            }
            if(!TextUtils.isEmpty(dataEntity.getPopupTitle())) {
                tvSuccessStatusText.setText(dataEntity.getPopupTitle());
            }
            if(!TextUtils.isEmpty(dataEntity.getPopupMessage())) {
                tvGolSIPPaymentSuccessMsg.setText(dataEntity.getPopupMessage());
            }
            // The invoice link needs a title and both ids above 0. Type 2 with id 15 and a title
            // shows it; type 0 hides it.
            if(!TextUtils.isEmpty(dataEntity.getDownloadInvoiceTitle()) && transactionType>0 && transactionId>0)
            {
                tvDownloadInvoice.setText(dataEntity.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            }
            else
            {
                //Hide download invoice
                tvDownloadInvoice.setVisibility(View.GONE);
            }
            //Handle visibility of layout
            llGoldSIPCode.setVisibility(View.GONE);
            // Hiding the code panel here also lets back presses work again.
            llGoldSIPSuccess.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    private String getParameterToGetRedeemStatus() {
        JSONObject mainObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // Sends the code currently displayed, trimmed, along with the common parameters. A
            // JSONException is rethrown unchecked.
            mainObject.put("code_to_display_at_store", tvRedeemCode.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return mainObject.toString();
    }

    private void getSIPRedeemStatus() {
        showLoadingDialogOnUi();
        // Cleared so that a message from an earlier status response cannot be shown for this one.
        strMsgFromResponse = null;
        String strUrl = URLs.getSipRedeemStatus;
        // One request queue is shared by this screen's redeem requests.
        RequestQueue requestQueue = getRedeemRequestQueue();
        // The response listener receives the URL and 1, and the error listener is built with 1.
        // Both send results back into this activity.
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, strUrl, new GoldSIPDetailsResponseListener(this,strUrl,1), new GoldSIPDetailsListener(this,1)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // getBody is called when the queue sends the request, so the body reflects
                // tvRedeemCode at that moment. String.getBytes uses the platform default charset,
                // which is UTF-8 on Android.
                String requestBody = getParameterToGetRedeemStatus();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * This and the public static methods below take the activity explicitly and simply dismiss the
     * given dialog or forward to a private instance method. That gives code outside the class a
     * way to reach these handlers.
     */
    public static void retryRedeemStatusAction(GoldSIPDetailsActivity context, SweetAlertDialog dialogInstance) {
        dialogInstance.dismiss();
        context.getSIPRedeemStatus();
    }

    public static void triggerSuccessOkAction(GoldSIPDetailsActivity context, SweetAlertDialog dialogInstance) {
        dialogInstance.dismiss();
        // A programmatic click runs the same finish-and-navigate path as a real tap on the success
        // OK button.
        context.btnGoldSIPPaymentSuccessOk.performClick();
    }

    public static void forwardRedeemStatusError(GoldSIPDetailsActivity context, VolleyError error) {
        context.handleRedeemStatusError(error);
    }

    public static void forwardRedeemStatusResponse(GoldSIPDetailsActivity context, String strUrl, String strRawRes) {
        context.handleRedeemStatusResponse(strUrl, strRawRes);
    }

    public static void confirmProceedToPay(GoldSIPDetailsActivity context, View v, SweetAlertDialog dialogInstance) {
        context.onConfirmProceedToPay(v, dialogInstance);
    }

    public static void openProfileFromDialog(GoldSIPDetailsActivity context, SweetAlertDialog dialogInstance) {
        context.openProfileForCompletion(dialogInstance);
    }

    public static void openProfileFromPayment(GoldSIPDetailsActivity context, SweetAlertDialog dialogInstance) {
        context.openProfileForPayment(dialogInstance);
    }

    public static void retryValidateCode(GoldSIPDetailsActivity context, SweetAlertDialog dialogInstance) {
        context.retryValidateCodeAction(dialogInstance);
    }

    public static void forwardValidateCodeResponse(GoldSIPDetailsActivity context, String strUrl, String strRawRes) {
        context.handleValidateCodeResponse(strUrl, strRawRes);
    }

    public static void forwardValidateCodeError(GoldSIPDetailsActivity context, VolleyError error) {
        context.handleValidateCodeError(error);
    }

    public static void hideRedeemPopups(GoldSIPDetailsActivity context, SweetAlertDialog dialogInstance) {
        context.hideRedeemPopupsAction(dialogInstance);
    }

    public static void forwardProfileResult(GoldSIPDetailsActivity context, ActivityResult result) {
        context.handleProfileResult(result);
    }

    private void hideRedeemPopupsAction(SweetAlertDialog dialogInstance) {
        // Closes both the code panel and the success panel together.
        dialogInstance.dismiss();
        llGoldSIPCode.setVisibility(View.GONE);
        llGoldSIPSuccess.setVisibility(View.GONE);
    }

    private void onConfirmProceedToPay(View view, SweetAlertDialog dialogInstance) {
        dialogInstance.dismiss();
        // Passes the view the confirmation dialog was given, so the payment screen's transition
        // starts from that view.
        proceedToPay(view);
    }

    private void openProfileForCompletion(SweetAlertDialog dialogInstance) {
        // Both profile openers do the same thing. The isAsActivityResult extra is set to true, and
        // the shared launcher brings the result back through its listener.
        dialogInstance.dismiss();
        Intent openProfileScreen = new Intent(currentActivity, ProfileActivity.class);
        openProfileScreen.putExtra("isAsActivityResult", true);
        profileCompletionActivityResultLauncher.launch(openProfileScreen);
    }

    private void openProfileForPayment(SweetAlertDialog dialogInstance) {
        dialogInstance.dismiss();
        Intent openProfileScreen = new Intent(currentActivity, ProfileActivity.class);
        openProfileScreen.putExtra("isAsActivityResult", true);
        profileCompletionActivityResultLauncher.launch(openProfileScreen);
    }

    private void handleProfileResult(ActivityResult result) {
        // Only RESULT_OK replays the remembered click, and that click runs through onClick's
        // checks again. Any other result leaves the screen as it was.
        if (result.getResultCode() == Activity.RESULT_OK) {
            btnClickedView.performClick();
        }
    }

    /**
     * Parses the code response leniently. A "200" with data fills and shows the code panel, and a
     * "200" without data does nothing besides closing the loader. Other codes go to the base
     * handler first, then to an error dialog with the message.
     */
    private void handleValidateCodeResponse(String strUrl, String strRawRes) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(strRawRes));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + strRawRes);
            SellDigiGoldResponseEntity response = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (response != null) {
                try {
                    if (!TextUtils.isEmpty(response.getCode())) {
                        if (response.getCode().equalsIgnoreCase("200")) {
                            if (response.getData() != null) {
                                //Render popup here
                                showCodeDialog(response.getData());
                            }
                        } else if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            UDF.showErrorSweetDialog(response.getMessage(), currentActivity);
                        }
                    }
                } catch (Exception ee) {
                    ee.printStackTrace();
                    dismissLoadingDialog();
                }
            }

        } catch (Exception ee) {
            ee.printStackTrace();
            UDF.showToast(currentActivity, ee.getMessage());
        } finally {
            // Runs on every path, including after a successful render, so the loader never stays
            // open.
            dismissLoadingDialog();
        }
    }

    private void handleValidateCodeError(VolleyError error) {
        try {
            // Same handling as the status error, except the no-connection dialog is built with
            // listener tag 4.
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity, new GoldSIPDetailsListener(this,4));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    @NonNull
    private String getParameterToValidateAndGetCode() {
        JSONObject mainObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // The plan id from the intent identifies which SIP the code is requested for.
            mainObject.put("my_sip_id", sipPlanId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return mainObject.toString();
    }

    private void retryValidateCodeAction(SweetAlertDialog dialogInstance) {
        dialogInstance.dismiss();
        // Repeats the whole code request, loader included.
        validateAndGetCodeToRedeem();
    }

    private void showCodeDialog(SellDigiGoldDataEntity dataObj) {
        if (dataObj != null) {
            if (!TextUtils.isEmpty(dataObj.getPopupTitle())) {
                tvRedeemTitle.setVisibility(View.VISIBLE);
                tvRedeemTitle.setText(dataObj.getPopupTitle());
            } else {
                tvRedeemTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataObj.getPopupMessage())) {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                // The popup message is parsed as HTML, so markup in the server text is rendered
                // rather than shown literally.
                tvRedeemCodeTitle.setText(Html.fromHtml(dataObj.getPopupMessage()));
            } else {
                tvRedeemCodeTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataObj.getCodeToDisplayAtStore())) {
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(dataObj.getCodeToDisplayAtStore());
            } else {
                tvRedeemCode.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataObj.getPopupMessageOther())) {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(dataObj.getPopupMessageOther());
            } else {
                tvRedeemCodeMsg.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataObj.getBtnOkCaption())) {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(dataObj.getBtnOkCaption());
            } else {
                // Without an OK caption the OK button is hidden, and the status check cannot be
                // started from the panel.
                btnRedeemOk.setVisibility(View.GONE);
            }
            //Show popup
            llGoldSIPCode.setVisibility(View.VISIBLE);
        }
    }

    private void validateAndGetCodeToRedeem() {
        // Same request pattern as getSIPRedeemStatus, but it leaves strMsgFromResponse untouched.
        // The response listener is built with 0 and the error listener with 7.
        showLoadingDialogOnUi();
        String  strUrl = URLs.validateAndGetCodeToRedeemSip;
        RequestQueue requestQueue = getRedeemRequestQueue();
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, strUrl, new GoldSIPDetailsResponseListener(this,strUrl,0), new GoldSIPDetailsListener(this,7)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Built at send time from sipPlanId through getParameterToValidateAndGetCode.
                String requestBody = getParameterToValidateAndGetCode();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(stringRequest);
    }
}
