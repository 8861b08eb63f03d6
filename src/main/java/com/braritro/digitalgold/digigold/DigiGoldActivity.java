/*
 * Runs the digital gold landing screen. It posts one request for the screen data, keeps the result
 * in fields, and lets mapNDisplayData turn those fields into the action tabs and either an
 * existing-customer layout (balance and recent transactions) or a new-customer layout.
 * mapNDisplayData then starts a second request for the FAQs in one language, and mapNDisplayFaq
 * draws the FAQ tabs and the benefits section from that reply. The two stages share
 * isTransactionDone, which mapNDisplayData sets and the FAQ stage reads, and benefitsOfGoldEntity,
 * which the FAQ stage clears and refills. Invoice downloads run as a callback chain: an adapter
 * click, the invoice request, the file download and finally opening the file.
 */
package com.braritro.digitalgold.digigold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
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
import com.braritro.digitalgold.adapter.DigiGoldBenefitsAdapter;
import com.braritro.digitalgold.adapter.DigiGoldFaqAdapter;
import com.braritro.digitalgold.adapter.LanguageSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.MyTransactionsAdapter;
import com.braritro.digitalgold.databinding.ActivityDigiGoldBinding;
import com.braritro.digitalgold.entities.BenefitsOfGoldEntity;
import com.braritro.digitalgold.entities.DigiGoldBalanceEntity;
import com.braritro.digitalgold.entities.DigiGoldDataEntity;
import com.braritro.digitalgold.entities.DigiGoldDetailsDataEntity;
import com.braritro.digitalgold.entities.DigiGoldFaqDataEntity;
import com.braritro.digitalgold.entities.DigiGoldFaqEntity;
import com.braritro.digitalgold.entities.DigiGoldFaqResponseEntity;
import com.braritro.digitalgold.entities.DigiGoldResponseEntity;
import com.braritro.digitalgold.entities.DigiGoldTransactionsEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.LanguageEntity;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;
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

public class DigiGoldActivity extends CommonBaseActivity implements View.OnClickListener, MyTransactionsAdapter.MyTransactionsClick, DownloadFile.OnFileDownload, GetDownloadInvoice.GetDownloadedInvoice {

    /**
     * Holds whichever instance ran onCreate most recently. getInstance returns it, so the result
     * is null if onCreate has not yet run.
     */
    private static DigiGoldActivity digiGoldActivity;
    private LinearLayout llNewCustomer, llExistingCustomer, llCurrentBalance, llTransactions, llFaqs, llDigiGold;
    private LinearLayout llFaqLanguages, llLanguageSelection;
    private TextView tvLeaseDigiGold, tvSellDigiGold, tvRedeemDigiGold, tvTotalDigiGoldBalanceTitle,
            tvTransactionsTitle, tvBenefitsOfDigiGoldTitle, tvStartBuyingDigitalGold, tvViewAll,
            tvBuyDigiGold, tvFaqsTitle;
    private View viewSellDigiGold, viewBuyDigiGold, viewLeaseGold;
    private RecyclerView rvTotalDigiBalance, rvTransactions, rvBenefitsOfDigiGold, rvFaqs;
    private ProgressBar pbLoadDigiGold;
    /**
     * The transaction whose invoice is being fetched. onDownloadInvoiceClick sets it,
     * onExternalStoragePermissionAllowed reads its type and id, and OnFileDownloaded sets it back
     * to null when the chain ends.
     */
    private RecentTransactionsEntity recentTransactionsEntityToDownload;
    /**
     * Filled only from a code "200" screen-data reply and reset to null before every screen-data
     * request, so mapNDisplayData treats a failed load as a customer with no balance or
     * transactions.
     */
    private DigiGoldDataEntity digiGoldDataEntity;
    /**
     * Both replies write this field, and callGetFaqsAPI clears it. Since mapNDisplayData always
     * starts a FAQ request, the benefits mapNDisplayFaq shows always come from the latest FAQ
     * reply.
     */
    private BenefitsOfGoldEntity benefitsOfGoldEntity;
    /**
     * Tab switches from the server. mapNDisplayData shows a tab only when its value is exactly 1,
     * and each request resets all three to 0.
     */
    private int requireSellGold, requireRedeemGold, requireLeaseGold;
    /**
     * FAQ tab entries from the latest FAQ reply. Each FAQ request replaces the list with an empty
     * one, so a failed request hides the FAQ section.
     */
    private ArrayList<DigiGoldFaqEntity> alFaqs = new ArrayList<>();
    /**
     * Zero means no banner. Only a positive value is sent, as banner_id.
     */
    private long bannerId;
    private String strMsgFromResponse, strInvoiceUrl, strFaqsTitle;
    /**
     * Read once per load in initWidgets. onClick uses it to choose between opening a flow and
     * asking the user to log in.
     */
    private boolean isLoggedIn = false;
    private ArrayList<LanguageEntity> alLanguages = new ArrayList<>();
    /**
     * Starts as the server's default FAQ language and is then replaced by the only language or by
     * the spinner choice. It is sent as language_id.
     */
    private long defaultLanguageId = 0;
    private AppCompatSpinner spnrLanguage, spnrFaqLanguage;
    private ActivityDigiGoldBinding binding;
    /**
     * True when the reply has any balance details or recent transactions. It chooses the progress
     * bar in startFaqProgress and, when false, lets mapNDisplayFaq switch to the benefits layout.
     */
    private boolean isTransactionDone = false;
    private RadioGroup rgFaqs;
    /**
     * The FAQ tab clicked last. It outlives tab rebuilds so mapNDisplayFaq can click the new tab
     * whose text matches; checking is managed by hand through this field.
     */
    private RadioButton lastChecked;
    private HorizontalScrollView hsvFaqs;
    private ProgressBar pbLoadDigiGoldFaqs;
    private ImageView ivLanguageSelection;
    /**
     * One queue shared by every request of this screen, built on the application context.
     */
    private static RequestQueue digiGoldRequestQueue;

    /**
     * Returns the static instance set in onCreate, which is null before the first onCreate and
     * once that instance is destroyed.
     */
    public static DigiGoldActivity getInstance() {
        return digiGoldActivity;
    }

    @Override
    public void onDestroy() {
        if (digiGoldActivity == this)
            digiGoldActivity = null;
        super.onDestroy();
    }

    private RequestQueue getDigiGoldRequestQueue() {
        if (digiGoldRequestQueue == null) {
            digiGoldRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return digiGoldRequestQueue;
    }

    /**
     * Binds the layout and registers this instance as the static, base-class and application
     * current activity. It then locks the screen to portrait; a failure there is only logged.
     * setTitle runs after initToolBar, so the digi_gold title replaces the app_name title set
     * there, and a non-empty screen title in the reply may replace it again.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityDigiGoldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        digiGoldActivity = this;
        currentActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        setTitle(currentActivity.getResources().getString(R.string.digi_gold));
        getIntentData(getIntent());

    }

    /**
     * Reloads only for intents carrying is_from_notification while no info message is active. Any
     * other new intent leaves the current screen data as it is.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isInfoMessageActive() && intent != null && intent.hasExtra("is_from_notification")) {
            getIntentData(intent);
        }
    }

    /**
     * Resets bannerId before reading the extra, so a banner from an earlier intent is never sent
     * again. Every call ends in initWidgets, which rebinds views and starts a fresh request.
     */
    private void getIntentData(Intent intent) {
        bannerId = 0;
        if (intent != null && intent.hasExtra("bannerId")) {
            bannerId = intent.getLongExtra("bannerId", 0);
        }
        initWidgets();
    }

    /**
     * Installs the layout toolbar as the action bar and enables the up arrow;
     * onOptionsItemSelected handles that arrow.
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
     * Runs on every load, not only at creation. It rebinds all views and click listeners, gives
     * each list a vertical LinearLayoutManager and turns off nested scrolling on every list.
     */
    private void initWidgets() {
        tvBuyDigiGold = binding.tvBuyDigiGold;
        tvSellDigiGold = binding.tvSellDigiGold;
        viewSellDigiGold = binding.viewSellDigiGold;
        viewBuyDigiGold = binding.viewBuyDigiGold;
        tvLeaseDigiGold = binding.tvLeaseDigiGold;
        tvRedeemDigiGold = binding.tvRedeemDigiGold;
        tvStartBuyingDigitalGold = binding.tvStartBuyingDigitalGold;
        tvViewAll = binding.tvViewAll;

        llExistingCustomer = binding.llExistingCustomer;
        llTransactions = binding.llTransactions;
        llNewCustomer = binding.llNewCustomer;
        pbLoadDigiGold = binding.pbLoadDigiGold;
        pbLoadDigiGoldFaqs = binding.pbLoadDigiGoldFaqs;

        rvTransactions = binding.rvTransactions;
        tvTransactionsTitle = binding.tvTransactionsTitle;

        tvBenefitsOfDigiGoldTitle = binding.tvBenefitsOfDigiGoldTitle;
        rvBenefitsOfDigiGold = binding.rvBenefitsOfDigiGold;

        llFaqs = binding.llFaqs;
        tvFaqsTitle = binding.tvFaqsTitle;
        rgFaqs = binding.rgFaqs;
        rvFaqs = binding.rvFaqs;
        viewLeaseGold = binding.viewLeaseGold;

        llDigiGold = binding.llDigiGold;
        llFaqLanguages = binding.llFaqLanguages;
        ivLanguageSelection = binding.ivLanguageSelection;

        hsvFaqs = binding.hsvFaqs;

        spnrFaqLanguage = binding.spnrFaqLanguage;

        llCurrentBalance = binding.layoutDigiGoldBalance.llCurrentBalance;
        tvTotalDigiGoldBalanceTitle = binding.layoutDigiGoldBalance.tvTotalDigiGoldBalanceTitle;
        rvTotalDigiBalance = binding.layoutDigiGoldBalance.rvTotalDigiBalance;
        llLanguageSelection = binding.llLanguageSelection;
        spnrLanguage = binding.spnrLanguage;

        tvBuyDigiGold.setOnClickListener(this);
        tvSellDigiGold.setOnClickListener(this);
        tvLeaseDigiGold.setOnClickListener(this);
        tvRedeemDigiGold.setOnClickListener(this);
        tvStartBuyingDigitalGold.setOnClickListener(this);
        tvViewAll.setOnClickListener(this);

        rvTotalDigiBalance.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvTotalDigiBalance.setNestedScrollingEnabled(false);
        rvTransactions.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvTransactions.setNestedScrollingEnabled(false);

        rvBenefitsOfDigiGold.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvBenefitsOfDigiGold.setNestedScrollingEnabled(false);

        rvFaqs.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvFaqs.setNestedScrollingEnabled(false);

        // Login state is taken only here, so a login finished elsewhere takes effect only after
        // the next load through this method.
        isLoggedIn = UDF.isLogin(currentActivity);
        llDigiGold.setBackgroundColor(ContextCompat.getColor(currentActivity, R.color.common_btn_title_color));
        hsvFaqs.setBackgroundColor(ContextCompat.getColor(currentActivity, R.color.common_btn_title_color));

        // Must stay last: the response handler draws into the views bound above.
        callGetDigiGoldAPI();
    }

    /**
     * Clears every field the reply fills before sending, so a failed, partial or non-200 reply
     * leaves safe defaults for mapNDisplayData. Example: no tabs beyond buy, and the new-customer
     * layout. Each call uses the shared Volley RequestQueue. The success and error listeners are
     * onDigiGoldResponse and onDigiGoldError.
     */
    private void callGetDigiGoldAPI() {
        startProgress();
        alLanguages = new ArrayList<>();
        defaultLanguageId = 0;
        requireLeaseGold = 0;
        requireSellGold = 0;
        requireRedeemGold = 0;
        strMsgFromResponse = null;
        benefitsOfGoldEntity = null;
        digiGoldDataEntity = null;
        String url = URLs.getDigiGold;
        RequestQueue requestQueue = getDigiGoldRequestQueue();
        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> onDigiGoldResponse(url, response), this::onDigiGoldError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String parameters = getParameterToGetDigiGoldData();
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
     * Starts from the shared common parameters and adds banner_id only when bannerId is positive.
     * A JSONException is only logged, so the request still goes out without the banner.
     */
    @NonNull
    private String getParameterToGetDigiGoldData() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        if (bannerId > 0) {
            try {
                jsonObject.put("banner_id", bannerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    /**
     * Parses leniently with Gson and accepts only the code "200", compared without regard to case.
     * Any other code goes first to handleServerResponseCode; when that returns false, the server
     * message is shown as a toast. The finally block always runs mapNDisplayData, even after a
     * parse failure, so the screen is drawn from whatever fields were set.
     */
    void onDigiGoldResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            DigiGoldResponseEntity digiGoldResponseEntity = gson.fromJson(jsonReader, DigiGoldResponseEntity.class);
            if (digiGoldResponseEntity != null) {
                try {
                    strMsgFromResponse = digiGoldResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(digiGoldResponseEntity.getCode())) {
                        if (digiGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            // Example: code "200" with null data leaves every field at its reset
                            // value. mapNDisplayData then counts 3, subtracts 1 for sell and 1 for
                            // redeem, shows only the buy tab and opens the new-customer layout.
                            if (digiGoldResponseEntity.getData() != null) {
                                DigiGoldDetailsDataEntity digiGoldDetailsDataEntity = digiGoldResponseEntity.getData();
                                if (!TextUtils.isEmpty(digiGoldDetailsDataEntity.getScreenTitle())) {
                                    setTitle(digiGoldDetailsDataEntity.getScreenTitle());
                                }
                                // This list may be null. mapNDisplayData checks for null before it
                                // uses it.
                                alLanguages = digiGoldDetailsDataEntity.getAlLanguages();
                                defaultLanguageId = digiGoldDetailsDataEntity.getFaqDefaultLanguageId();
                                requireLeaseGold = digiGoldDetailsDataEntity.getRequireLeaseGold();
                                requireSellGold = digiGoldDetailsDataEntity.getRequireSellGold();
                                requireRedeemGold = digiGoldDetailsDataEntity.getRequireRedeemGold();
                                digiGoldDataEntity = digiGoldDetailsDataEntity.getDigiGoldDataEntity();
                                benefitsOfGoldEntity = digiGoldDetailsDataEntity.getBenefitsOfGoldEntity();
                            }
                        } else {
                            if (handleServerResponseCode(digiGoldResponseEntity.getCode(), digiGoldResponseEntity.getMessage())) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(digiGoldResponseEntity.getMessage())) {
                                UDF.showToast(currentActivity, digiGoldResponseEntity.getMessage());
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            UDF.showToast(currentActivity, exception.getMessage());
        } finally {
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /**
     * Hides the loaders. A NoConnectionError gets a retry dialog that calls retryDigiGoldRequest;
     * any other error goes to handleError. mapNDisplayData is not called here, so the views keep
     * their earlier state.
     */
    void onDigiGoldError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryDigiGoldRequest);
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the network dialog before resending, so a failing retry can show a fresh dialog.
     */
    void retryDigiGoldRequest(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        callGetDigiGoldAPI();
    }

    /**
     * Shows the FAQ loader and clears the FAQ title, list and benefits before sending. The lambdas
     * capture languageId, so the reply and any retry use the language that was asked for, even if
     * defaultLanguageId changes in the meantime.
     */
    private void callGetFaqsAPI(long languageId) {
        startFaqProgress();
        strFaqsTitle = "";
        alFaqs = new ArrayList<>();
        benefitsOfGoldEntity = null;
        String url = URLs.getDigiGoldFaqs;
        RequestQueue requestQueue = getDigiGoldRequestQueue();
        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> onFaqResponse(url, response), error -> onFaqError(languageId, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String parameters = getParameterToGetFaqData(languageId);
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
     * Always adds language_id, including 0 when no language list came back. A JSONException is
     * only logged.
     */
    @NonNull
    private String getParameterToGetFaqData(long languageId) {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("language_id", languageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Follows the same parse and code rules as onDigiGoldResponse, but fills the FAQ title, tab
     * list and benefits. The finally block always runs mapNDisplayFaq, so a failure hides the FAQ
     * section because alFaqs was emptied before the request.
     */
    void onFaqResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            DigiGoldFaqResponseEntity digiGoldResponseEntity = gson.fromJson(jsonReader, DigiGoldFaqResponseEntity.class);
            if (digiGoldResponseEntity != null) {
                try {
                    strMsgFromResponse = digiGoldResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(digiGoldResponseEntity.getCode())) {
                        if (digiGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (digiGoldResponseEntity.getData() != null) {
                                DigiGoldFaqDataEntity data = digiGoldResponseEntity.getData();
                                strFaqsTitle = data.getFaqTitle();
                                alFaqs = data.getAlFaqs();
                                benefitsOfGoldEntity = data.getBenefitsOfGoldEntity();
                            }
                        } else {
                            if (handleServerResponseCode(digiGoldResponseEntity.getCode(), digiGoldResponseEntity.getMessage())) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(digiGoldResponseEntity.getMessage())) {
                                UDF.showToast(currentActivity, digiGoldResponseEntity.getMessage());
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            UDF.showToast(currentActivity, exception.getMessage());
        } finally {
            mapNDisplayFaq();
            dismissLoadingDialog();
        }
    }

    /**
     * Handles errors the same way as onDigiGoldError. The retry dialog asks again for the same
     * languageId, not for the current defaultLanguageId.
     */
    void onFaqError(long languageId, VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryFaqRequest(languageId, sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog first, then repeats the FAQ request for the language that failed.
     */
    void retryFaqRequest(long languageId, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        callGetFaqsAPI(languageId);
    }

    /**
     * Matches the clicked view by identity against the bound action views. Each action opens its
     * flow only when isLoggedIn is true; otherwise it asks for login with the DIGI_GOLD_LANDING
     * tag.
     */
    @Override
    public void onClick(View v) {
        if (v == tvBuyDigiGold) {
            if (isLoggedIn) {
                Intent intent = new Intent(currentActivity, BuyDigiGoldActivity.class);
                UDF.moveToOtherActivity(currentActivity, intent, v, "transitionBuyDigiGold");
            } else {
                UDF.askForLogin(currentActivity, Tags.Constants.DIGI_GOLD_LANDING);
            }
        } else if (v == tvSellDigiGold) {
            if (isLoggedIn) {
                UDF.moveToSellGold(currentActivity, v);
            } else {
                UDF.askForLogin(currentActivity, Tags.Constants.DIGI_GOLD_LANDING);
            }
        } else if (v == tvLeaseDigiGold) {
            if (isLoggedIn) {
                UDF.moveToLeaseGold(currentActivity, v);
            } else {
                UDF.askForLogin(currentActivity, Tags.Constants.DIGI_GOLD_LANDING);
            }
        } else if (v == tvRedeemDigiGold) {
            if (isLoggedIn) {
                UDF.moveToRedeemGoldSilver(currentActivity, v);
            } else {
                UDF.askForLogin(currentActivity, Tags.Constants.DIGI_GOLD_LANDING);
            }
        } else if (v == tvStartBuyingDigitalGold) {
            // Reuses the buy branch through performClick, so the start-buying caption gets the
            // same login check and transition as the buy tab.
            tvBuyDigiGold.performClick();
        } else if (v == tvViewAll) {
            if (isLoggedIn) {
                UDF.moveToDigiGoldTransactionList(Tags.Constants.TRANSACTION_TYPE_ALL, currentActivity, v);
            } else {
                UDF.askForLogin(currentActivity, Tags.Constants.DIGI_GOLD_LANDING);
            }
        }
    }

    /**
     * Forwards the cancel-lease click from a recent transaction row, with its shared-transition
     * view, to the cancel lease screen.
     */
    @Override
    public void onCancelLeaseClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
        UDF.moveToCancelLeaseActivity(recentTransactionsEntity, currentActivity, view);
    }

    @Override
    public void onRedeemClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
    }

    @Override
    public void onTransferClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
    }

    /**
     * Keeps the transaction in a field for the next callbacks. It continues only when both its
     * type and id are positive, then goes straight into onExternalStoragePermissionAllowed. Any
     * exception is only logged.
     */
    @Override
    public void onDownloadInvoiceClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
        if (recentTransactionsEntity != null) {
            recentTransactionsEntityToDownload = recentTransactionsEntity;
            try {
                if (recentTransactionsEntityToDownload.getTransactionType() > 0 && recentTransactionsEntityToDownload.getTransactionId() > 0) {
                    onExternalStoragePermissionAllowed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the base handling first, then shows the loader and requests the invoice for the stored
     * transaction. This class implements the GetDownloadedInvoice callback onInvoiceDownload,
     * which takes the reply.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(currentActivity, recentTransactionsEntityToDownload.getTransactionType(), recentTransactionsEntityToDownload.getTransactionId());
        getDownloadInvoice.downloadInvoice();
    }

    /**
     * Clears strInvoiceUrl first and sets it only when the code is "200" and the download path is
     * not empty. Other codes go through handleServerResponseCode, or show the server message as a
     * toast. With no URL, the loader is hidden and the chain stops here.
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        try {
            strInvoiceUrl = null;
            if (getDownloadInvoiceResponseEntity != null && !TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (getDownloadInvoiceResponseEntity.getData() != null) {
                        GetDownloadInvoiceDataEntity getDownloadInvoiceDataEntity = getDownloadInvoiceResponseEntity.getData();
                        if (!TextUtils.isEmpty(getDownloadInvoiceDataEntity.getDownloadPath())) {
                            strInvoiceUrl = getDownloadInvoiceDataEntity.getDownloadPath();
                        }
                    }
                } else {
                    if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                        UDF.showToast(currentActivity, getDownloadInvoiceResponseEntity.getMessage());
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            String urlPath = strInvoiceUrl;
            // Takes the text after the last '/' as the file name. Example: a path ending in
            // /invoices/INV-7.pdf gives INV-7.pdf. With no '/', lastIndexOf returns -1, so the
            // whole string is used.
            String fileName = urlPath.substring(urlPath.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            // Passes this activity as the listener, so the downloaded file arrives at
            // OnFileDownloaded.
            new DownloadFile(currentActivity, strInvoiceUrl, fileName, this);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * Hides the loader and opens the file by its extension. Whatever the outcome, the stored
     * transaction is cleared at the end.
     */
    @Override
    public void OnFileDownloaded(File invoiceFile) {
        dismissLoadingDialog();
        if (invoiceFile != null && invoiceFile.exists()) {

            try {
                String fileName = invoiceFile.getAbsolutePath();
                // Takes the text after the last '.' in the absolute path. Example:
                // /files/INV-7.PDF gives "PDF", then "pdf" after lower-casing, so viewPdf opens
                // it. Any other extension, such as "jpg", opens with viewImage. Locale.ENGLISH
                // keeps the lower-casing the same on every device locale.
                String[] split = fileName.split("\\.");
                String extension = split[split.length - 1];
                extension = extension.toLowerCase(Locale.ENGLISH);
                if (extension.contains("pdf")) {
                    UDF.viewPdf(invoiceFile, currentActivity);
                } else {
                    UDF.viewImage(invoiceFile, currentActivity);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                UDF.showToastLong(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToastLong(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
        }
        recentTransactionsEntityToDownload = null;
    }

    /**
     * Turns the stored reply fields into visible views and then starts the FAQ load. It must run
     * after the reply fields are set and before any FAQ reply, because it sets isTransactionDone,
     * which the FAQ stage reads.
     */
    private void mapNDisplayData() {
        DigiGoldBalanceEntity digiGoldBalanceEntity = null;
        DigiGoldTransactionsEntity digiGoldTransactionsEntity = null;
        if (digiGoldDataEntity != null) {
            digiGoldBalanceEntity = digiGoldDataEntity.getDigiGoldBalanceEntity();
            digiGoldTransactionsEntity = digiGoldDataEntity.getDigiGoldTransactionsEntity();
        }

        // number of visible action tabs, used as the weight sum of the tab row
        int totalTabDisplay = 3;
        // Tab count example: lease 1, sell 1, redeem 0. The count goes 3 to 4 for lease, stays 4
        // for sell, then drops to 3 for the missing redeem, giving buy, sell and lease, and the
        // lease divider is hidden.
        if (requireLeaseGold == 1) {
            ++totalTabDisplay;
            tvLeaseDigiGold.setVisibility(View.VISIBLE);
            viewLeaseGold.setVisibility(View.VISIBLE);
        } else {
            tvLeaseDigiGold.setVisibility(View.GONE);
            viewLeaseGold.setVisibility(View.GONE);
        }
        if (requireSellGold == 1) {
            tvSellDigiGold.setVisibility(View.VISIBLE);
            viewSellDigiGold.setVisibility(View.VISIBLE);
        } else {
            tvSellDigiGold.setVisibility(View.GONE);
            viewSellDigiGold.setVisibility(View.GONE);
            --totalTabDisplay;
        }
        if (requireRedeemGold == 1) {
            tvRedeemDigiGold.setVisibility(View.VISIBLE);
        } else {
            tvRedeemDigiGold.setVisibility(View.GONE);
            // When redeem is hidden, the divider of the last shown optional tab is hidden: the
            // lease divider if lease is shown, otherwise the sell divider.
            if (requireLeaseGold == 1) {
                viewLeaseGold.setVisibility(View.GONE);
            } else if (requireSellGold == 1) {
                viewSellDigiGold.setVisibility(View.GONE);
            }
            --totalTabDisplay;
        }

        // A count of 1 means only buy is shown, so its divider is hidden too.
        if (totalTabDisplay == 1) {
            viewBuyDigiGold.setVisibility(View.GONE);
        } else {
            viewBuyDigiGold.setVisibility(View.VISIBLE);
        }

        llDigiGold.setWeightSum(totalTabDisplay);
        isTransactionDone = false;

        // A customer counts as existing when either the balance details or the recent transactions
        // list is non-empty. Both lists are checked for null before they are read.
        if ((digiGoldBalanceEntity != null && digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails() != null && !digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails().isEmpty()) ||
                (digiGoldTransactionsEntity != null && digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions() != null && !digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions().isEmpty())) {

            isTransactionDone = true;
            llNewCustomer.setVisibility(View.GONE);
            llExistingCustomer.setVisibility(View.VISIBLE);
            if (digiGoldBalanceEntity != null && digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails() != null && !digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails().isEmpty()) {
                llCurrentBalance.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(digiGoldBalanceEntity.getDigiGoldBalanceTitle())) {
                    tvTotalDigiGoldBalanceTitle.setVisibility(View.VISIBLE);
                    tvTotalDigiGoldBalanceTitle.setText(digiGoldBalanceEntity.getDigiGoldBalanceTitle());
                } else {
                    tvTotalDigiGoldBalanceTitle.setVisibility(View.GONE);
                }
                DigiGoldBalanceAdapter digiGoldBalanceAdapter = new DigiGoldBalanceAdapter(currentActivity, digiGoldBalanceEntity.getAlEntityDigiGoldBalanceDetails());
                rvTotalDigiBalance.setAdapter(digiGoldBalanceAdapter);
            } else {
                llCurrentBalance.setVisibility(View.GONE);
            }

            if (digiGoldTransactionsEntity != null && digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions() != null && !digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions().isEmpty()) {
                llTransactions.setVisibility(View.VISIBLE);
                tvViewAll.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(digiGoldTransactionsEntity.getDigiGoldTransactionTitle())) {
                    tvTransactionsTitle.setVisibility(View.VISIBLE);
                    tvTransactionsTitle.setText(digiGoldTransactionsEntity.getDigiGoldTransactionTitle());
                } else {
                    tvTransactionsTitle.setVisibility(View.GONE);
                }
                MyTransactionsAdapter myTransactionsAdapter = new MyTransactionsAdapter(currentActivity, digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions());
                rvTransactions.setAdapter(myTransactionsAdapter);
            } else {
                tvViewAll.setVisibility(View.GONE);
                llTransactions.setVisibility(View.GONE);
            }
            // Existing customers use the FAQ-section language spinner, so the language spinner of
            // the new-customer layout is hidden.
            llLanguageSelection.setVisibility(View.GONE);

            // No languages: loads FAQs for the default id, which may be 0. Exactly one language
            // (the next branch, since the list is not empty): that language's id is used directly
            // and no spinner is shown.
            if (alLanguages == null || alLanguages.isEmpty()) {
                llFaqLanguages.setVisibility(View.GONE);
                ivLanguageSelection.setVisibility(View.GONE);
                callGetFaqsAPI(defaultLanguageId);
            } else if (alLanguages.size() <= 1) {
                defaultLanguageId = alLanguages.get(0).getLanguageId();
                callGetFaqsAPI(defaultLanguageId);
            } else {
                llFaqLanguages.setVisibility(View.VISIBLE);
                ivLanguageSelection.setVisibility(View.VISIBLE);
                // With two or more languages the FAQ load is not called here. It comes from the
                // spinner's selection callback, which Android fires on the first layout and again
                // when setSelection changes the item.
                LanguageSelectionSpinnerAdapter languageSelectionSpinnerAdapter = new LanguageSelectionSpinnerAdapter(currentActivity, alLanguages);
                spnrFaqLanguage.setAdapter(languageSelectionSpinnerAdapter);

                spnrFaqLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (view != null) {
                            // Expects each row view's tag to be its LanguageEntity. The null check
                            // skips callbacks that arrive without a row view.
                            LanguageEntity languageEntity = (LanguageEntity) view.getTag();
                            defaultLanguageId = languageEntity.getLanguageId();
                            callGetFaqsAPI(defaultLanguageId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Moves the spinner to the server's default language. If that id is not in the
                // list, the spinner stays on the first item and that item's language is loaded.
                for (int i = 0; i < alLanguages.size(); i++) {
                    if (alLanguages.get(i).getLanguageId() == defaultLanguageId) {
                        spnrFaqLanguage.setSelection(i);
                        break;
                    }
                }
            }
        } else {
            // New-customer layout: the FAQ-section language row is hidden, and the language choice
            // uses spnrLanguage in llLanguageSelection, with the same empty, one and many rules as
            // above.
            llNewCustomer.setVisibility(View.VISIBLE);
            llFaqLanguages.setVisibility(View.GONE);
            ivLanguageSelection.setVisibility(View.GONE);
            if (alLanguages == null || alLanguages.isEmpty()) {
                llLanguageSelection.setVisibility(View.GONE);
                callGetFaqsAPI(defaultLanguageId);
            } else if (alLanguages.size() <= 1) {
                defaultLanguageId = alLanguages.get(0).getLanguageId();
                callGetFaqsAPI(defaultLanguageId);
            } else {
                llLanguageSelection.setVisibility(View.VISIBLE);
                LanguageSelectionSpinnerAdapter languageSelectionSpinnerAdapter = new LanguageSelectionSpinnerAdapter(currentActivity, alLanguages);
                spnrLanguage.setAdapter(languageSelectionSpinnerAdapter);

                spnrLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (view != null) {
                            LanguageEntity languageEntity = (LanguageEntity) view.getTag();
                            defaultLanguageId = languageEntity.getLanguageId();
                            callGetFaqsAPI(defaultLanguageId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                for (int i = 0; i < alLanguages.size(); i++) {
                    if (alLanguages.get(i).getLanguageId() == defaultLanguageId) {
                        spnrLanguage.setSelection(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the FAQ tabs from alFaqs and, for customers with no balance or transactions, fills
     * the benefits section. It runs after every FAQ reply, whether it succeeded or failed.
     */
    private void mapNDisplayFaq() {
        if (alFaqs != null && !alFaqs.isEmpty()) {
            llFaqs.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(strFaqsTitle)) {
                tvFaqsTitle.setVisibility(View.VISIBLE);
                tvFaqsTitle.setText(strFaqsTitle);
            } else {
                tvFaqsTitle.setVisibility(View.GONE);
            }
            // Clears the old tabs so a language change does not add duplicates. lastChecked may
            // still point to a removed tab until a new tab is clicked.
            rgFaqs.removeAllViews();
            RadioButton firstTab = null;
            boolean tabClicked = false;
            for (int i = 0; i < alFaqs.size(); i++) {
                DigiGoldFaqEntity digiGoldFaqEntity = alFaqs.get(i);
                if (digiGoldFaqEntity != null) {
                    View view = getLayoutInflater().inflate(R.layout.raw_faq_tabs, null);
                    RadioButton rb = view.findViewById(R.id.rbFaqTab);
                    rb.setText(digiGoldFaqEntity.getFaqTabTitle());
                    rb.setTag(digiGoldFaqEntity);
                    // Only one tab stays marked by hand: the previous one is unchecked and set
                    // back to the regular font, the clicked one is checked and set to the medium
                    // font, and its non-empty contents replace the list adapter. Empty or missing
                    // contents leave the list empty.
                    rb.setOnClickListener(v -> {
                        if (lastChecked != null) {
                            lastChecked.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
                            lastChecked.setChecked(false);
                        }
                        lastChecked = (RadioButton) v;
                        lastChecked.setChecked(true);
                        lastChecked.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_medium));
                        DigiGoldFaqEntity entity = (DigiGoldFaqEntity) v.getTag();
                        if (entity != null && entity.getAlFaqContents() != null && !entity.getAlFaqContents().isEmpty()) {
                            rvFaqs.setAdapter(null);
                            DigiGoldFaqAdapter digiGoldFaqAdapter = new DigiGoldFaqAdapter(entity.getAlFaqContents());
                            rvFaqs.setAdapter(digiGoldFaqAdapter);
                        } else {
                            rvFaqs.setAdapter(null);
                        }
                    });
                    rgFaqs.addView(view);
                    if (firstTab == null) {
                        firstTab = rb;
                    }

                    // Keeps the user's tab across reloads by matching on text. With nothing chosen
                    // yet, the first non-null entry is clicked; if no new tab's text matches, the
                    // first tab is clicked.
                    if (lastChecked != null) {
                        if (lastChecked.getText().equals(rb.getText())) {
                            rb.performClick();
                            tabClicked = true;
                        }
                    } else if (i == 0){
                        rb.performClick();
                        tabClicked = true;
                    }
                }
            }
            if (!tabClicked && firstTab != null) {
                firstTab.performClick();
            }
        } else {
            llFaqs.setVisibility(View.GONE);
        }
        // Runs only when mapNDisplayData found no balance or transactions and the FAQ reply
        // carried benefits. It forces the new-customer layout and hides the balance section and
        // view-all.
        if (!isTransactionDone && benefitsOfGoldEntity != null) {
            llNewCustomer.setVisibility(View.VISIBLE);
            llExistingCustomer.setVisibility(View.GONE);
            llCurrentBalance.setVisibility(View.GONE);
            tvViewAll.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(benefitsOfGoldEntity.getBenefitsOfGoldTitle())) {
                tvBenefitsOfDigiGoldTitle.setVisibility(View.VISIBLE);
                tvBenefitsOfDigiGoldTitle.setText(benefitsOfGoldEntity.getBenefitsOfGoldTitle());
            } else {
                tvBenefitsOfDigiGoldTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(benefitsOfGoldEntity.getStartBuyingGoldCaption())) {
                tvStartBuyingDigitalGold.setVisibility(View.VISIBLE);
                tvStartBuyingDigitalGold.setText(benefitsOfGoldEntity.getStartBuyingGoldCaption());
            } else {
                tvStartBuyingDigitalGold.setVisibility(View.GONE);
            }
            // With no benefit items, the list is emptied and the title hidden even if one was
            // sent. The list itself is not hidden here.
            if (benefitsOfGoldEntity.getAlBenefits() != null && !benefitsOfGoldEntity.getAlBenefits().isEmpty()) {
                DigiGoldBenefitsAdapter digiGoldBenefitsAdapter = new DigiGoldBenefitsAdapter(benefitsOfGoldEntity.getAlBenefits());
                rvBenefitsOfDigiGold.setAdapter(digiGoldBenefitsAdapter);
                rvBenefitsOfDigiGold.setVisibility(View.VISIBLE);
            } else {
                rvBenefitsOfDigiGold.setAdapter(null);
                tvBenefitsOfDigiGoldTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Existing customers see the loader inside the FAQ section, new customers the main loader. The
     * choice depends on isTransactionDone being set before the FAQ call.
     */
    private void startFaqProgress() {
        try {
            if (isTransactionDone) {
                if (pbLoadDigiGoldFaqs != null) {
                    pbLoadDigiGoldFaqs.setVisibility(View.VISIBLE);
                }
            } else if (pbLoadDigiGold != null) {
                pbLoadDigiGold.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Shows the main loader for the screen-data request. It is null-guarded because it can run
     * before initWidgets has bound the views.
     */
    private void startProgress() {
        try {
            if (pbLoadDigiGold != null) {
                pbLoadDigiGold.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Hides both the main and the FAQ loader, whichever request finished, and then runs the base
     * dismissal. Any exception is only logged.
     */
    @Override
    public final void dismissLoadingDialog() {
        try {
            if (pbLoadDigiGold != null) {
                pbLoadDigiGold.setVisibility(View.GONE);
            }
            if (pbLoadDigiGoldFaqs != null) {
                pbLoadDigiGoldFaqs.setVisibility(View.GONE);
            }
            super.dismissLoadingDialog();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The up arrow leads to backPressed. The method returns true for every item, so each menu
     * selection counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }
}
