/*
 * Drives the book-gold landing screen. On creation it reads an optional banner id from the intent,
 * binds the views and posts a request for the customer's book-gold data. The parsed response
 * decides between an existing-customer layout (balance and recent transactions) and a new-customer
 * layout. The new-customer layout fetches benefits and how-it-works content in the chosen
 * language, which mapNDisplayGiftCardBenefitsUseTNC then renders. A transaction row's invoice
 * click stores that transaction, GetDownloadInvoice resolves a download path, DownloadFile fetches
 * it, and OnFileDownloaded opens it. The fields bookMyGoldDataEntity, strMsgFromResponse and
 * recentTransactionsEntityToDownload carry state from each request to its callbacks.
 */
package com.braritro.digitalgold.bookmygold;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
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
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBenefitsAdapter;
import com.braritro.digitalgold.adapter.LanguageSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.MyGoldBalanceAdapter;
import com.braritro.digitalgold.adapter.MyTransactionsAdapter;
import com.braritro.digitalgold.databinding.ActivityBookMyGoldHomeBinding;
import com.braritro.digitalgold.entities.BenefitsOfBookGoldEntity;
import com.braritro.digitalgold.entities.BookMyGoldDataEntity;
import com.braritro.digitalgold.entities.BookMyGoldResponseEntity;
import com.braritro.digitalgold.entities.DigiGoldTransactionsEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.LanguageEntity;
import com.braritro.digitalgold.entities.MyGoldBalanceDetailsEntity;
import com.braritro.digitalgold.entities.MyGoldDataEntity;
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

/**
 * Acts as its own click listener, as the transaction-row callback target, and as the receiver of
 * both the invoice-path lookup and the file download results, so each of those flows ends in a
 * method of this class.
 */
public class BookMyGoldHomeActivity extends CommonBaseActivity implements View.OnClickListener, MyTransactionsAdapter.MyTransactionsClick, DownloadFile.OnFileDownload, GetDownloadInvoice.GetDownloadedInvoice {

    /**
     * Assigned in onCreate and returned by getInstance, so it always refers to the most recently
     * created instance of this screen.
     */
    private static BookMyGoldHomeActivity bookMyGoldHomeActivity;
    private Activity activity;

    private TextView tvBookMyGold, tvRedeemMyGold;
    private LinearLayout llNewCustomer;
    private LinearLayout llBookMyGold, llExistingCustomer;
    private TextView tvBenefitsOfBookGoldTitle, tvHowItWorksTitle, tvTransactionsTitle, tvNoData, tvViewAll;
    private RecyclerView rvBenefitsOfBookGold, rvHowItsWorksBookGold, rvTransactions;
    private TextView tvMetalTitle, tvMyGoldBookingBalance, tvWeightTitle, tvMetalRateTitle, tvAmountTitle;
    private RecyclerView rvTotalMyGoldBalance;
    private LinearLayout llTransactions;
    private LinearLayout llCurrentBalance;
    /**
     * Holds the message of the last parsed response. manageEmptyData uses it as the no-data text.
     * getBookMyGoldData clears it, and the benefits response overwrites it as well.
     */
    private String strMsgFromResponse;
    private LinearLayout llLanguageSelection;
    private AppCompatSpinner spnrLanguage;
    private ProgressBar pbLoadBookGold;
    /**
     * Zero means no banner; only a positive value is sent as banner_id in the data request.
     */
    private long bannerId;

    /**
     * Read once in initWidgets; every button in onClick checks it before navigating, and asks for
     * login when it is false.
     */
    private boolean isLoggedIn = false;

    /**
     * Set only by a code-200 response that carries data; when it stays null, mapNDisplayData falls
     * through to the empty-state message.
     */
    private BookMyGoldDataEntity bookMyGoldDataEntity;
    /**
     * Starts at 0 and is replaced by the server default, by the only language when there is one,
     * or by the spinner pick. Whatever value it holds is sent as language_id.
     */
    private long defaultLanguageId = 0;
    /**
     * Holds the new-customer benefits and how-it-works content; reset to null before each request
     * so a failed call renders the empty state rather than stale content.
     */
    private BookMyGoldDataEntity bookMyGoldEntityForBenefitsHowToUse;
    private ActivityBookMyGoldHomeBinding binding;
    private static RequestQueue sharedRequestQueue;

    private RequestQueue obtainRequestQueue() {
        if (sharedRequestQueue == null)
            sharedRequestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        return sharedRequestQueue;
    }

    /**
     * Shows the inline progress bar, then posts the benefits request for the given language. The
     * language id is captured in the error lambda so that a no-connection retry asks for the same
     * language again.
     */
    private void getBookMyGoldBenefitsTNC(long languageId) {
        startProgress();
        bookMyGoldEntityForBenefitsHowToUse = null;

        String strUrl = URLs.getBookMyGoldBenefitsTNC;
        // One request queue is shared between requests.
        RequestQueue requestQueue = obtainRequestQueue();
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, strUrl, response -> invokeBenefitsTncResponse(strUrl, response), error -> invokeBenefitsTncError(languageId, error)) {
            // The JSON body is built when Volley serialises the request and is sent as raw bytes;
            // the parent body is used only when the string is empty.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = getParameterToGetBookMyGoldBenefitsTNC(languageId);
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                } else
                    return super.getBody();
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Clears the previous message and data before posting, so the response handler starts from
     * null and only a successful response can fill them in.
     */
    private void getBookMyGoldData() {
        startProgress();
        strMsgFromResponse = null;
        bookMyGoldDataEntity = null;

        String strUrl = URLs.getBookMyGold;
        RequestQueue requestQueue = obtainRequestQueue();
        // A no-connection failure routes to invokeBookMyGoldDataError, whose retry dialog calls
        // this method again.
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, strUrl, response -> invokeBookMyGoldDataResponse(strUrl, response), this::invokeBookMyGoldDataError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String params = getParameterToGetDigiGoldData();
                if (!TextUtils.isEmpty(params)) {
                    UDF.printLog("RequestBody", params);
                    return params.getBytes();
                } else
                    return super.getBody();
            }
        };
        requestQueue.add(stringRequest);
    }

    public static BookMyGoldHomeActivity getInstance() {
        return bookMyGoldHomeActivity;
    }

    @Override
    public void onDestroy() {
        if (bookMyGoldHomeActivity == this) {
            bookMyGoldHomeActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Resets bannerId to 0 before reading the extra, so an intent without "bannerId" never reuses
     * an earlier banner. It then calls initWidgets, which rebinds the views and starts a fresh
     * data load, so every call reloads the screen.
     */
    private void getIntentData(Intent bookMyGoldActivityIntent) {
        bannerId = 0;
        if (bookMyGoldActivityIntent != null && bookMyGoldActivityIntent.hasExtra("bannerId"))
            bannerId = bookMyGoldActivityIntent.getLongExtra("bannerId", 0);

        initWidgets();
    }

    @NonNull
    private String getParameterToGetBookMyGoldBenefitsTNC(long languageId) {
        // Starts from the shared request parameters built by UDF and adds the language id. If put
        // throws, the exception is only logged and the body is sent without language_id.
        JSONObject params = UDF.commonParametersForJson(activity, true, true);
        try {
            params.put("language_id", languageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    @NonNull
    private String getParameterToGetDigiGoldData() {
        JSONObject params = UDF.commonParametersForJson(activity, true, true);
        // Only a positive banner id is added; for 0 the body holds the common parameters alone.
        if (bannerId > 0) {
            try {
                params.put("banner_id", bannerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return params.toString();
    }

    /**
     * Sets the app name as the title, but onCreate replaces it straight after with the
     * book_my_gold string, and a non-empty screen title from the data response replaces that in
     * turn.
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
     * Caches the bound views, wires the three clickable texts and gives each list a vertical
     * linear layout. Nested scrolling is off, so the lists move with their scrolling parent
     * instead of scrolling on their own. It ends by reading the login state and starting the data
     * request, so binding must be set before this runs.
     */
    private void initWidgets() {

        llBookMyGold = binding.llBookMyGold;
        tvBookMyGold = binding.tvBookMyGold;
        tvRedeemMyGold = binding.tvRedeemMyGold;
        llNewCustomer = binding.llNewCustomer;
        tvBenefitsOfBookGoldTitle = binding.tvBenefitsOfBookGoldTitle;
        rvBenefitsOfBookGold = binding.rvBenefitsOfBookGold;
        tvHowItWorksTitle = binding.tvHowItWorksTitle;
        rvHowItsWorksBookGold = binding.rvHowItsWorksBookGold;
        llExistingCustomer = binding.llExistingCustomer;


        tvMetalTitle = binding.layoutBookGoldBalance.tvMetalTitle;
        tvMyGoldBookingBalance = binding.layoutBookGoldBalance.tvMyGoldBookingBalance;
        tvWeightTitle = binding.layoutBookGoldBalance.tvWeightTitle;
        tvMetalRateTitle = binding.layoutBookGoldBalance.tvMetalRateTitle;
        tvAmountTitle = binding.layoutBookGoldBalance.tvAmountTitle;
        rvTotalMyGoldBalance = binding.layoutBookGoldBalance.rvTotalMyGoldBalance;
        llCurrentBalance = binding.layoutBookGoldBalance.llCurrentBalance;

        llTransactions = binding.llTransactions;
        tvTransactionsTitle = binding.tvTransactionsTitle;
        rvTransactions = binding.rvTransactions;
        tvViewAll = binding.tvViewAll;

        pbLoadBookGold = binding.pbLoadBookGold;
        tvNoData = binding.tvNoData;

        llLanguageSelection = binding.llLanguageSelection;
        spnrLanguage = binding.spnrLanguage;

        tvBookMyGold.setOnClickListener(this);
        tvRedeemMyGold.setOnClickListener(this);
        tvViewAll.setOnClickListener(this);

        rvTotalMyGoldBalance.setLayoutManager(new LinearLayoutManager(activity));
        rvTotalMyGoldBalance.setHasFixedSize(true);
        rvTotalMyGoldBalance.setNestedScrollingEnabled(false);

        rvTransactions.setLayoutManager(new LinearLayoutManager(activity));
        rvTransactions.setHasFixedSize(true);
        rvTransactions.setNestedScrollingEnabled(false);

        rvBenefitsOfBookGold.setLayoutManager(new LinearLayoutManager(activity));
        rvBenefitsOfBookGold.setHasFixedSize(true);
        rvBenefitsOfBookGold.setNestedScrollingEnabled(false);

        rvHowItsWorksBookGold.setLayoutManager(new LinearLayoutManager(activity));
        rvHowItsWorksBookGold.setHasFixedSize(true);
        rvHowItsWorksBookGold.setNestedScrollingEnabled(false);

        // Login is sampled here only, so a login made elsewhere is seen when getIntentData runs
        // again.
        isLoggedIn = UDF.isLogin(activity);

        getBookMyGoldData();
    }

    /**
     * Parses leniently with Gson and stores the data only when the code equals "200", ignoring
     * case. The finally block always renders the benefits section and hides progress, even after a
     * parse exception, so the screen never stays in the loading state.
     */
    void invokeBenefitsTncResponse(String strUrl, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", strUrl + " " + response);
            BookMyGoldResponseEntity bookMyGoldResponseEntity = gson.fromJson(reader, BookMyGoldResponseEntity.class);
            if (bookMyGoldResponseEntity != null) {
                try {
                    strMsgFromResponse = bookMyGoldResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(bookMyGoldResponseEntity.getCode())) {
                        if (bookMyGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (bookMyGoldResponseEntity.getData() != null) {
                                bookMyGoldEntityForBenefitsHowToUse = bookMyGoldResponseEntity.getData();
                            }
                        } else if (handleServerResponseCode(bookMyGoldResponseEntity.getCode(), bookMyGoldResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(bookMyGoldResponseEntity.getMessage())) {
                            UDF.showToast(activity, bookMyGoldResponseEntity.getMessage());
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            mapNDisplayGiftCardBenefitsUseTNC();
            dismissLoadingDialog();
        }
    }

    /**
     * Closes the retry dialog before re-issuing the request, so the dialog does not stay over the
     * new progress.
     */
    void retryBenefitsTnc(long languageId, SweetAlertDialog pDialog) {
        pDialog.dismiss();
        getBookMyGoldBenefitsTNC(languageId);
    }

    /**
     * Progress is hidden first. A NoConnectionError gets a dialog whose action retries with the
     * same language id; every other error goes to the base handleError. A null error does nothing
     * beyond hiding progress.
     */
    void invokeBenefitsTncError(long languageId, VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity,
                            sweetAlertDialog -> retryBenefitsTnc(languageId, sweetAlertDialog));
                } else {

                    handleError(error);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Follows the same parse pattern as the benefits handler, but stores the main book-gold data
     * and may retitle the screen. mapNDisplayData always runs in finally, so a failed parse leaves
     * the entity null and ends in the empty state.
     */
    void invokeBookMyGoldDataResponse(String strUrl, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", strUrl + " " + response);
            BookMyGoldResponseEntity bookMyGoldResponseEntity = gson.fromJson(reader, BookMyGoldResponseEntity.class);
            if (bookMyGoldResponseEntity != null) {
                try {
                    strMsgFromResponse = bookMyGoldResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(bookMyGoldResponseEntity.getCode())) {
                        if (bookMyGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (bookMyGoldResponseEntity.getData() != null) {
                                bookMyGoldDataEntity = bookMyGoldResponseEntity.getData();
                                // A non-empty screen title from the server overrides the default
                                // title set in onCreate.
                                if (!TextUtils.isEmpty(bookMyGoldDataEntity.getScreenTitle()))
                                    setTitle(bookMyGoldDataEntity.getScreenTitle());
                            }
                        } else if (handleServerResponseCode(bookMyGoldResponseEntity.getCode(), bookMyGoldResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(bookMyGoldResponseEntity.getMessage())) {
                            UDF.showToast(activity, bookMyGoldResponseEntity.getMessage());
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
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

    void retryBookMyGoldData(SweetAlertDialog pDialog) {
        pDialog.dismiss();
        getBookMyGoldData();
    }

    void invokeBookMyGoldDataError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity,
                            this::retryBookMyGoldData);
                } else {

                    handleError(error);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the previous text of tvNoData when the last message is empty, then always shows it.
     */
    private void manageEmptyData() {
        if (!TextUtils.isEmpty(strMsgFromResponse)) {
            tvNoData.setText(strMsgFromResponse);
        }
        tvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the empty state first. The customer counts as existing when either the balance list or
     * the recent-transaction list is non-empty. For example, an empty balance list with one
     * transaction gives the existing layout, with llCurrentBalance hidden and the transaction list
     * shown. A null entity ends in manageEmptyData.
     */
    private void mapNDisplayData() {
        tvNoData.setVisibility(View.GONE);
        if (bookMyGoldDataEntity != null) {
            llBookMyGold.setVisibility(View.VISIBLE);
            MyGoldDataEntity myGoldDataEntity = bookMyGoldDataEntity.getMyGoldDataEntity();
            if (myGoldDataEntity != null && ((myGoldDataEntity.getMyGoldBalanceDetailsEntity() != null && myGoldDataEntity.getMyGoldBalanceDetailsEntity().getAlMyGoldBalance() != null && !myGoldDataEntity.getMyGoldBalanceDetailsEntity().getAlMyGoldBalance().isEmpty())
                    || (myGoldDataEntity.getMyGoldTransactions() != null && myGoldDataEntity.getMyGoldTransactions().getAlDigiGoldRecentTransactions() != null && !myGoldDataEntity.getMyGoldTransactions().getAlDigiGoldRecentTransactions().isEmpty()))) {

                llNewCustomer.setVisibility(View.GONE);
                llExistingCustomer.setVisibility(View.VISIBLE);
                MyGoldBalanceDetailsEntity myGoldBalanceDetailsEntity = myGoldDataEntity.getMyGoldBalanceDetailsEntity();
                // Rechecked separately because the outer condition may have passed on transactions
                // alone.
                if (myGoldBalanceDetailsEntity != null && myGoldBalanceDetailsEntity.getAlMyGoldBalance() != null && !myGoldBalanceDetailsEntity.getAlMyGoldBalance().isEmpty()) {
                    if (!TextUtils.isEmpty(myGoldBalanceDetailsEntity.getMyGoldBookingBalanceTitle())) {
                        tvMyGoldBookingBalance.setVisibility(View.VISIBLE);
                        tvMyGoldBookingBalance.setText(myGoldBalanceDetailsEntity.getMyGoldBookingBalanceTitle());
                    } else {
                        tvMyGoldBookingBalance.setVisibility(View.GONE);
                    }

                    // Each column header falls back to "-" when the server sends no title, so the
                    // balance table keeps its column layout.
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

                    // Built on the server list itself, so the balance rows show exactly the order
                    // the server sent.
                    MyGoldBalanceAdapter adapter = new MyGoldBalanceAdapter(myGoldBalanceDetailsEntity.getAlMyGoldBalance());
                    rvTotalMyGoldBalance.setAdapter(adapter);

                    llCurrentBalance.setVisibility(View.VISIBLE);

                } else {
                    llCurrentBalance.setVisibility(View.GONE);
                }

                DigiGoldTransactionsEntity digiGoldTransactionsEntity = myGoldDataEntity.getMyGoldTransactions();
                // tvViewAll is shown and hidden together with the transaction block, so the
                // full-list link appears only when there are recent transactions.
                if (digiGoldTransactionsEntity != null && digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions() != null && !digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions().isEmpty()) {

                    llTransactions.setVisibility(View.VISIBLE);
                    tvViewAll.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(digiGoldTransactionsEntity.getMyGoldTransactionTitle())) {
                        tvTransactionsTitle.setVisibility(View.VISIBLE);
                        tvTransactionsTitle.setText(digiGoldTransactionsEntity.getMyGoldTransactionTitle());
                    } else {
                        tvTransactionsTitle.setVisibility(View.GONE);
                    }


                    MyTransactionsAdapter adapter = new MyTransactionsAdapter(activity, digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions());
                    rvTransactions.setAdapter(adapter);
                } else {
                    tvViewAll.setVisibility(View.GONE);
                    llTransactions.setVisibility(View.GONE);
                }

            } else {
                // New-customer branch: the existing-customer views are hidden, and the language
                // list decides how the benefits content is requested.
                llExistingCustomer.setVisibility(View.GONE);
                llCurrentBalance.setVisibility(View.GONE);
                tvViewAll.setVisibility(View.GONE);

                llNewCustomer.setVisibility(View.VISIBLE);

                ArrayList<LanguageEntity> alLanguages = bookMyGoldDataEntity.getAlLanguages();
                // The server default is taken first; the spinner or the single-language case may
                // replace it below.
                defaultLanguageId = bookMyGoldDataEntity.getDefaultLanguageId();
                if (alLanguages != null && !alLanguages.isEmpty()) {

                    // With two or more languages, the spinner is shown and its selection listener
                    // issues the benefits request, so this branch makes no direct request.
                    if (alLanguages.size() > 1) {
                        llLanguageSelection.setVisibility(View.VISIBLE);
                        LanguageSelectionSpinnerAdapter languageSelectionSpinnerAdapter = new LanguageSelectionSpinnerAdapter(activity, alLanguages);
                        spnrLanguage.setAdapter(languageSelectionSpinnerAdapter);
                        spnrLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Reads the chosen LanguageEntity from the row's tag, stores its
                                // id as the current language and reloads the benefits content in
                                // it.
                                if (view != null) {
                                    LanguageEntity languageEntity = (LanguageEntity) view.getTag();
                                    long languageId = languageEntity.getLanguageId();
                                    defaultLanguageId = languageId;
                                    getBookMyGoldBenefitsTNC(defaultLanguageId);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });

                        // Preselects the server default language. When no entry matches, the
                        // spinner keeps its first position.
                        for (int i = 0; i < alLanguages.size(); i++) {
                            if (alLanguages.get(i).getLanguageId() == defaultLanguageId) {
                                spnrLanguage.setSelection(i);
                                break;
                            }
                        }
                    } else {
                        // A single language needs no picker, so its id is used directly and the
                        // content is requested at once.
                        defaultLanguageId = alLanguages.get(0).getLanguageId();
                        getBookMyGoldBenefitsTNC(defaultLanguageId);
                    }

                } else {
                    // Without a language list, the request goes out with the server default, which
                    // stays 0 if the server sent none.
                    llLanguageSelection.setVisibility(View.GONE);
                    getBookMyGoldBenefitsTNC(defaultLanguageId);
                }
            }
        } else {
            manageEmptyData();
        }
    }

    /**
     * The block starts hidden and becomes visible only when at least one list has items. For
     * example, with no benefits and two how-it-works steps, the benefits title and list are hidden
     * and the steps are shown. With both lists empty the block stays hidden, and a missing entity
     * shows the empty state.
     */
    private void mapNDisplayGiftCardBenefitsUseTNC() {
        llNewCustomer.setVisibility(View.GONE);
        if (bookMyGoldEntityForBenefitsHowToUse != null && bookMyGoldEntityForBenefitsHowToUse.getBenefitsOfBookGold() != null) {
            BenefitsOfBookGoldEntity benefitsOfBookGoldEntity = bookMyGoldEntityForBenefitsHowToUse.getBenefitsOfBookGold();
            if (!TextUtils.isEmpty(benefitsOfBookGoldEntity.getBenefitsOfInvestmentTitle())) {
                tvBenefitsOfBookGoldTitle.setText(benefitsOfBookGoldEntity.getBenefitsOfInvestmentTitle());
                tvBenefitsOfBookGoldTitle.setVisibility(View.VISIBLE);
            } else {
                tvBenefitsOfBookGoldTitle.setVisibility(View.GONE);
            }

            if (benefitsOfBookGoldEntity.getAlBenefitsOfInvestment() != null && !benefitsOfBookGoldEntity.getAlBenefitsOfInvestment().isEmpty()) {
                llNewCustomer.setVisibility(View.VISIBLE);
                rvBenefitsOfBookGold.setVisibility(View.VISIBLE);
                DigiGoldBenefitsAdapter adapter = new DigiGoldBenefitsAdapter(benefitsOfBookGoldEntity.getAlBenefitsOfInvestment());
                rvBenefitsOfBookGold.setAdapter(adapter);
            } else {
                // An empty benefits list also hides its title and detaches the adapter, so rows
                // from an earlier language do not remain.
                tvBenefitsOfBookGoldTitle.setVisibility(View.GONE);
                rvBenefitsOfBookGold.setAdapter(null);
                rvBenefitsOfBookGold.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(benefitsOfBookGoldEntity.getHowItWorksTitle())) {
                tvHowItWorksTitle.setText(benefitsOfBookGoldEntity.getHowItWorksTitle());
                tvHowItWorksTitle.setVisibility(View.VISIBLE);
            } else {
                tvHowItWorksTitle.setVisibility(View.GONE);
            }

            if (benefitsOfBookGoldEntity.getAlHowItWorks() != null && !benefitsOfBookGoldEntity.getAlHowItWorks().isEmpty()) {
                rvHowItsWorksBookGold.setVisibility(View.VISIBLE);
                llNewCustomer.setVisibility(View.VISIBLE);
                DigiGoldBenefitsAdapter adapter = new DigiGoldBenefitsAdapter(benefitsOfBookGoldEntity.getAlHowItWorks());
                rvHowItsWorksBookGold.setAdapter(adapter);
            } else {
                tvHowItWorksTitle.setVisibility(View.GONE);
                rvHowItsWorksBookGold.setVisibility(View.GONE);
            }
        } else {
            manageEmptyData();
        }
    }

    /**
     * The null check covers calls made before initWidgets has bound the bar; any exception is only
     * logged.
     */
    private void startProgress() {
        try {
            if (pbLoadBookGold != null) {
                pbLoadBookGold.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hides the inline progress bar and then the base class loading dialog, so a single call
     * clears both indicators; exceptions are only logged.
     */
    @Override
    public final void dismissLoadingDialog() {
        try {
            if (pbLoadBookGold != null) {
                pbLoadBookGold.setVisibility(View.GONE);
            }
            super.dismissLoadingDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the downloaded invoice based on the text after the last dot of its path, compared in
     * lower case. For example, an ending of ".PDF" gives "pdf", which opens in the PDF viewer; any
     * other ending opens as an image. The stored transaction is cleared in every outcome.
     */
    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                // A path with no dot splits into a single element, so the whole path is tested for
                // "pdf".
                String[] strPaths = file.getAbsolutePath().split("\\.");
                if (strPaths[strPaths.length - 1].toLowerCase(Locale.ENGLISH).contains("pdf")) {
                    UDF.viewPdf(file, activity);
                } else {
                    UDF.viewImage(file, activity);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                UDF.showToast(activity, activity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToast(activity, activity.getResources().getString(R.string.msg_file_not_found));
        }
        recentTransactionsEntityToDownload = null;
    }

    /**
     * Each of the three actions needs a logged-in user; otherwise the login prompt opens with the
     * landing-screen tag, whatever was tapped.
     */
    @Override
    public void onClick(View view) {
        if (view == tvBookMyGold) {
            if (isLoggedIn) {
                Intent bookMyGoldIntent = new Intent(activity, BookMyGoldActivity.class);
                // The tapped view and the transition name are passed along for the shared-element
                // animation into the booking screen.
                UDF.moveToOtherActivity(activity, bookMyGoldIntent, view, "transitionBookMyGold");
            } else {
                UDF.askForLogin(activity, Tags.Constants.BOOK_MY_GOLD_LANDING);
            }
        } else if (view == tvRedeemMyGold) {
            if (isLoggedIn) {
                Intent redeemMyGoldIntent = new Intent(activity, RedeemMyGoldActivity.class);
                UDF.moveToOtherActivity(activity, redeemMyGoldIntent, view, "transitionRedeemMyGold");
            } else {
                UDF.askForLogin(activity, Tags.Constants.BOOK_MY_GOLD_LANDING);
            }
        } else if (view == tvViewAll) {
            if (isLoggedIn) {
                // Opens the full transaction list for the book-gold type, using the tapped view
                // for the transition.
                UDF.moveToDigiGoldTransactionList(Tags.Constants.BOOK_MY_GOLD, activity, view);
            } else {
                UDF.askForLogin(activity, Tags.Constants.BOOK_MY_GOLD_LANDING);
            }
        }
    }

    /**
     * Sets the content from the binding, registers this instance both statically and with
     * MyApplication, and locks portrait orientation, logging any failure. The title then changes
     * from the app name to book_my_gold.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookMyGoldHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        bookMyGoldHomeActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        initToolBar();
        setTitle(activity.getResources().getString(R.string.book_my_gold));

        // Reading the intent also binds the widgets and starts the first data load.
        getIntentData(getIntent());

    }

    /**
     * Reloads only for intents carrying "is_from_notification", and only while no info message is
     * active. setIntent is not called, so getIntent still returns the original intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!isInfoMessageActive()) {
            if (intent != null && intent.hasExtra("is_from_notification")) {
                getIntentData(intent);
            }
        }
    }

    /**
     * The up arrow goes back through backPressed. True is returned for every item, so the system
     * treats each menu selection as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            backPressed();
            return true;
        }
        return true;
    }


    /**
     * Set by an invoice click and read by the permission callback to build the invoice request;
     * OnFileDownloaded clears it.
     */
    private RecentTransactionsEntity recentTransactionsEntityToDownload;
    /**
     * Download path from the last invoice response; reset at the start of each response so a
     * failed lookup never reuses an earlier path.
     */
    private String strInvoiceUrl;

    /**
     * Stores the tapped transaction and proceeds only when both its type and id are positive,
     * calling the permission-granted path directly.
     */
    @Override
    public void onDownloadInvoiceClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
        if (recentTransactionsEntity != null) {
            recentTransactionsEntityToDownload = recentTransactionsEntity;
            try {
                if (recentTransactionsEntityToDownload.getTransactionType() > 0 && recentTransactionsEntityToDownload.getTransactionId() > 0) {
                    onExternalStoragePermissionAllowed();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCancelLeaseClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {

    }

    @Override
    public void onRedeemClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {

    }

    @Override
    public void onTransferClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {

    }

    /**
     * Reads the stored transaction, so it must follow onDownloadInvoiceClick. It shows the loading
     * dialog, and GetDownloadInvoice reports the result back through onInvoiceDownload.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();

        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(activity, recentTransactionsEntityToDownload.getTransactionType(), recentTransactionsEntityToDownload.getTransactionId());
        getDownloadInvoice.downloadInvoice();
    }

    /**
     * Takes the download path from a code-200 response. When the base class handles a different
     * code, the loading dialog is hidden; otherwise any server message is shown as a toast.
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        try {

            strInvoiceUrl = null;
            if (getDownloadInvoiceResponseEntity != null) {
                if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                    if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                        if (getDownloadInvoiceResponseEntity.getData() != null) {
                            GetDownloadInvoiceDataEntity getDownloadInvoiceDataEntity = getDownloadInvoiceResponseEntity.getData();
                            if (!TextUtils.isEmpty(getDownloadInvoiceDataEntity.getDownloadPath())) {
                                strInvoiceUrl = getDownloadInvoiceDataEntity.getDownloadPath();
                            }
                        }
                    } else if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                        UDF.showToast(activity, getDownloadInvoiceResponseEntity.getMessage());
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last slash; for example "files/inv/INV_7.pdf"
            // gives "INV_7.pdf". A path without a slash gives -1 + 1 = 0, so the whole string is
            // used.
            String strFileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            // The download starts from the constructor and reports back through OnFileDownloaded
            new DownloadFile(activity, strInvoiceUrl, strFileName, this);
        } else {
            // Without a path no download starts, so the loading dialog is closed here instead of
            // in OnFileDownloaded.
            dismissLoadingDialog();
        }
    }
}
