/*
 * Shows the lease-gold home screen by loading its data from the server, then its FAQs, and opens
 * transaction invoices when asked. onCreate calls initWidgets, which binds the views and calls
 * callGetLeaseGoldAPI. Its response goes through handleLeaseGoldResponse to mapNDisplayData, which
 * fills the screen and picks a FAQ language, and that choice leads to getLeaseGoldFaqs and then
 * mapNDisplayFaqData. The fields alLanguages and defaultLanguageId carry the language state from
 * the main response to the FAQ requests. An invoice tap runs onDownloadInvoiceClick, then
 * onExternalStoragePermissionAllowed, onInvoiceDownload and finally OnFileDownloaded, which opens
 * the saved file.
 */
package com.braritro.digitalgold.digigold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.braritro.digitalgold.adapter.DigiGoldFaqAdapter;
import com.braritro.digitalgold.adapter.LanguageSelectionSpinnerAdapter;
import com.braritro.digitalgold.adapter.MyTransactionsAdapter;
import com.braritro.digitalgold.adapter.RedeemGroupBalanceAdapter;
import com.braritro.digitalgold.databinding.ActivityLeaseGoldHomeBinding;
import com.braritro.digitalgold.entities.DigiGoldTransactionsEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.GoldSilverFaqDataEntity;
import com.braritro.digitalgold.entities.GoldSilverFaqResponseEntity;
import com.braritro.digitalgold.entities.LanguageEntity;
import com.braritro.digitalgold.entities.LeaseGoldDataEntity;
import com.braritro.digitalgold.entities.LeaseGoldResponseEntity;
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

public class LeaseGoldHomeActivity extends CommonBaseActivity implements View.OnClickListener,
        MyTransactionsAdapter.MyTransactionsClick, DownloadFile.OnFileDownload, GetDownloadInvoice.GetDownloadedInvoice {
    private ActivityLeaseGoldHomeBinding binding;

    /**
     * Set in onCreate to the most recently created instance. getInstance returns null before any
     * instance has been created, and after that instance has been destroyed.
     */
    private static LeaseGoldHomeActivity leaseGoldHomeActivity;

    /**
     * Static so that every instance of this activity shares one Volley queue, created on first
     * use.
     */
    private static RequestQueue requestQueue;

    /**
     * Creates the queue lazily from the application context rather than the activity, so the
     * static queue does not keep a destroyed activity reachable.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    private Button btnLeaseNow;
    private TextView tvEarnUptoText,
            tvEarnUptoPercentage,
            tvEarnUptoPerDuration,
            tvGetUptoText,
            tvAverageMarketAppreciation,
            tvTransactionsTitle,
            tvTransactionsViewAll,
            tvFaqsTitle,
            tvNoData;
    private LinearLayout llLeaseGoldBenefitBanner, llTransactionTitles, llFaqs, llEarnUptoPercentage, llFaqLanguages;
    private RecyclerView rvTransactions, rvFaqs, rvLeaseBalance;
    private NestedScrollView nsvLeaseGold;
    private AppCompatSpinner spnrFaqLanguage;
    private ProgressBar pbLoadLeaseGold, pbLoadLeaseGoldFaqs;
    /**
     * Result of the last successful main load, and null while a load is in flight or after one
     * that returned no data; mapNDisplayData and the Lease Now click read it.
     */
    private LeaseGoldDataEntity leaseGoldDataEntity;
    private GoldSilverFaqDataEntity goldSilverFaqDataEntity;
    private String strMsgFromResponse, strFileName, strInvoiceUrl;
    /**
     * The transaction whose invoice is being fetched, set by onDownloadInvoiceClick and cleared in
     * OnFileDownloaded; onExternalStoragePermissionAllowed needs it to be non-null.
     */
    private RecentTransactionsEntity recentTransactionsEntityToDownload;
    /**
     * FAQ languages and the chosen language id, filled from the main response in mapNDisplayData
     * and reset at the start of each main load.
     */
    private ArrayList<LanguageEntity> alLanguages = new ArrayList<>();
    private long defaultLanguageId = 0;
    private ImageView ivLanguageSelection;

    /**
     * Starts a fresh main load: shows the progress bar and clears the language state, message and
     * data first, so values from an earlier load never reach mapNDisplayData when the new response
     * lacks them.
     */
    private void callGetLeaseGoldAPI() {
        startProgress();

        alLanguages = new ArrayList<>();
        defaultLanguageId = 0;

        strMsgFromResponse = null;
        leaseGoldDataEntity = null;

        String getLeaseGoldData = URLs.getLeaseGoldData;

        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, getLeaseGoldData,
                response -> handleLeaseGoldResponse(getLeaseGoldData, response),
                this::handleLeaseGoldError) {
            // Sends the JSON parameters as the POST body, encoded with the platform default
            // charset, which on Android is UTF-8; an empty string falls back to the default Volley
            // body.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String strBody = getParameterToGetLeaseGoldData();
                if (!TextUtils.isEmpty(strBody)) {
                    UDF.printLog("RequestBody", strBody);
                    return strBody.getBytes();
                } else
                    return super.getBody();
            }
        };

        // Each call reuses one shared request queue.
        getRequestQueue().add(headerStringRequest);
    }

    public static LeaseGoldHomeActivity getInstance() {
        return leaseGoldHomeActivity;
    }

    /**
     * Loads the FAQs for one language. The data field is cleared first, so a reply without usable
     * data leaves the FAQ list that is already shown unchanged. An error offers a retry for the
     * same language id, captured here.
     */
    private void getLeaseGoldFaqs(long languageId) {
        startFaqProgress();

        goldSilverFaqDataEntity = null;

        String getLeaseGoldFaqs = URLs.getLeaseGoldFaqs;

        HeaderStringRequest headerStringRequest = new HeaderStringRequest(Request.Method.POST, getLeaseGoldFaqs,
                response -> handleFaqResponse(getLeaseGoldFaqs, response),
                error -> handleFaqError(languageId, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String strBody = getParameterToGetLeaseGoldFaq(languageId);
                if (!TextUtils.isEmpty(strBody)) {
                    UDF.printLog("RequestBody", strBody);
                    return strBody.getBytes();
                } else
                    return super.getBody();
            }
        };

        getRequestQueue().add(headerStringRequest);
    }

    @NonNull
    private String getParameterToGetLeaseGoldData() {
        // The common parameters from UDF make up the whole body of the main request; no extra keys
        // are added.
        JSONObject object = UDF.commonParametersForJson(currentActivity, true, true);
        return object.toString();
    }

    @NonNull
    private String getParameterToGetLeaseGoldFaq(long languageId) {
        JSONObject object = UDF.commonParametersForJson(currentActivity, true, true);
        // Adds language_id to the common parameters; if put throws, the error is only printed and
        // the body goes out without it.
        try {
            object.put("language_id", languageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Sets a title here, but onCreate replaces it with the lease-gold title right after, and
        // mapNDisplayData may later replace it with a server screen title.
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {
        btnLeaseNow = binding.btnLeaseNow;
        tvTransactionsViewAll = binding.tvTransactionsViewAll;
        llLeaseGoldBenefitBanner = binding.llLeaseGoldBenefitBanner;
        tvEarnUptoText = binding.tvEarnUptoText;
        tvEarnUptoPercentage = binding.tvEarnUptoPercentage;
        tvEarnUptoPerDuration = binding.tvEarnUptoPerDuration;
        tvGetUptoText = binding.tvGetUptoText;
        tvAverageMarketAppreciation = binding.tvAverageMarketAppreciation;
        llTransactionTitles = binding.llTransactionTitles;
        tvTransactionsTitle = binding.tvTransactionsTitle;
        rvTransactions = binding.rvTransactions;
        llFaqs = binding.llFaqs;
        tvFaqsTitle = binding.tvFaqsTitle;
        rvFaqs = binding.rvFaqs;
        pbLoadLeaseGold = binding.pbLoadLeaseGold;
        pbLoadLeaseGoldFaqs = binding.pbLoadLeaseGoldFaqs;
        tvNoData = binding.tvNoData;
        nsvLeaseGold = binding.nsvLeaseGold;
        llEarnUptoPercentage = binding.llEarnUptoPercentage;
        rvLeaseBalance = binding.rvLeaseBalance;
        ivLanguageSelection = binding.ivLanguageSelection;
        llFaqLanguages = binding.llFaqLanguages;
        spnrFaqLanguage = binding.spnrFaqLanguage;

        btnLeaseNow.setOnClickListener(this);
        tvTransactionsViewAll.setOnClickListener(this);

        // The transaction and FAQ lists get vertical linear layouts here, while the balance list
        // gets its grid layout in mapNDisplayData, because its column count comes from the
        // response.
        rvTransactions.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvTransactions.setItemAnimator(new DefaultItemAnimator());

        rvFaqs.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvFaqs.setItemAnimator(new DefaultItemAnimator());

        rvLeaseBalance.setItemAnimator(new DefaultItemAnimator());

        // Runs last, after every view field has been assigned, because the response handlers write
        // to those views.
        callGetLeaseGoldAPI();
    }

    /**
     * Parses leniently with a JsonReader, so malformed JSON that Gson can still read is accepted.
     * Only code "200" with a data object fills leaseGoldDataEntity. Any other code goes first to
     * handleServerResponseCode, and when that returns false the server message is shown as a
     * toast.
     */
    void handleLeaseGoldResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            LeaseGoldResponseEntity leaseGoldResponseEntity = gson.fromJson(reader, LeaseGoldResponseEntity.class);
            if (leaseGoldResponseEntity != null) {
                try {
                    strMsgFromResponse = leaseGoldResponseEntity.getMessage();
                    // A missing or empty code is treated like a failure without a message: nothing
                    // is stored and no toast is shown.
                    if (!TextUtils.isEmpty(leaseGoldResponseEntity.getCode())) {
                        if (leaseGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (leaseGoldResponseEntity.getData() != null) {
                                leaseGoldDataEntity = leaseGoldResponseEntity.getData();
                            }
                        } else {
                            if (handleServerResponseCode(leaseGoldResponseEntity.getCode(), leaseGoldResponseEntity.getMessage())) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(leaseGoldResponseEntity.getMessage()))
                                UDF.showToast(currentActivity, leaseGoldResponseEntity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            // A parse failure shows the exception's own message as a toast.
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /**
     * Retry handler for the no-connection dialog: closes the dialog, then repeats the whole main
     * load.
     */
    void retryLeaseGoldRequest(SweetAlertDialog dialog) {
        dialog.dismiss();
        callGetLeaseGoldAPI();
    }

    /**
     * Only a NoConnectionError gets the retry dialog, while other Volley errors go to the base
     * class's handleError. mapNDisplayData is not called on this path, so no FAQ request follows a
     * failed main load.
     */
    void handleLeaseGoldError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity,
                            this::retryLeaseGoldRequest);
                } else {
                    handleError(error);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing and code handling as handleLeaseGoldResponse, but for the FAQ reply. It stores
     * no message, so a failed FAQ load shows no no-data text.
     */
    void handleFaqResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            GoldSilverFaqResponseEntity goldSilverFaqResponseEntity = gson.fromJson(reader, GoldSilverFaqResponseEntity.class);
            if (goldSilverFaqResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(goldSilverFaqResponseEntity.getCode())) {
                        if (goldSilverFaqResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (goldSilverFaqResponseEntity.getData() != null) {
                                goldSilverFaqDataEntity = goldSilverFaqResponseEntity.getData();
                            }
                        } else {
                            if (handleServerResponseCode(goldSilverFaqResponseEntity.getCode(), goldSilverFaqResponseEntity.getMessage())) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(goldSilverFaqResponseEntity.getMessage()))
                                UDF.showToast(currentActivity, goldSilverFaqResponseEntity.getMessage());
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
            mapNDisplayFaqData();
            dismissLoadingDialog();
        }
    }

    /**
     * Retries the FAQ load with the language id captured when the failed request was made, even if
     * the spinner has changed since then.
     */
    void retryLeaseGoldFaqs(long languageId, SweetAlertDialog dialog) {
        dialog.dismiss();
        getLeaseGoldFaqs(languageId);
    }

    /**
     * Mirrors handleLeaseGoldError. The retry dialog keeps languageId so that the retried request
     * asks for the same language.
     */
    void handleFaqError(long languageId, VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity,
                            dialog -> retryLeaseGoldFaqs(languageId, dialog));
                } else {
                    handleError(error);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called through post from mapNDisplayData, so it runs after the newly bound content has been
     * laid out, and the scroll starts from the top of the refreshed page.
     */
    private void scrollToTop() {
        try {
            if (nsvLeaseGold != null)
                nsvLeaseGold.smoothScrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills every section from leaseGoldDataEntity, or shows the no-data text when it is null, and
     * then chooses a FAQ language and starts the FAQ request. It runs in the finally block of
     * handleLeaseGoldResponse, so it also runs after a failed parse.
     */
    private void mapNDisplayData() {
        if (leaseGoldDataEntity != null) {
            tvNoData.setVisibility(View.GONE);
            nsvLeaseGold.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(leaseGoldDataEntity.getScreenTitle())) {
                setTitle(leaseGoldDataEntity.getScreenTitle());
            }

            if (!TextUtils.isEmpty(leaseGoldDataEntity.getLeaseNowBtnCaption())) {
                btnLeaseNow.setText(leaseGoldDataEntity.getLeaseNowBtnCaption());
            }

            if (!TextUtils.isEmpty(leaseGoldDataEntity.getEarnUptoText())) {
                tvEarnUptoText.setVisibility(View.VISIBLE);
                tvEarnUptoText.setText(leaseGoldDataEntity.getEarnUptoText());
            } else {
                tvEarnUptoText.setVisibility(View.GONE);
            }

            // The percentage is hidden through its container, llEarnUptoPercentage, and not
            // through tvEarnUptoPercentage itself; the banner check below tests the container.
            if (!TextUtils.isEmpty(leaseGoldDataEntity.getEarnUptoPercentage())) {
                llEarnUptoPercentage.setVisibility(View.VISIBLE);
                tvEarnUptoPercentage.setText(String.valueOf(leaseGoldDataEntity.getEarnUptoPercentage()));
            } else {
                llEarnUptoPercentage.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(leaseGoldDataEntity.getEarnUptoDuration())) {
                tvEarnUptoPerDuration.setVisibility(View.VISIBLE);
                tvEarnUptoPerDuration.setText(String.valueOf(leaseGoldDataEntity.getEarnUptoDuration()));
            } else {
                tvEarnUptoPerDuration.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(leaseGoldDataEntity.getGetUptoPerText())) {
                tvGetUptoText.setVisibility(View.VISIBLE);
                // The get-upto and market-appreciation texts are HTML from the server and are
                // rendered as styled text.
                tvGetUptoText.setText(Html.fromHtml(leaseGoldDataEntity.getGetUptoPerText()));
            } else {
                tvGetUptoText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(leaseGoldDataEntity.getMarketAppreciationText())) {
                tvAverageMarketAppreciation.setVisibility(View.VISIBLE);
                tvAverageMarketAppreciation.setText(Html.fromHtml(leaseGoldDataEntity.getMarketAppreciationText()));
            } else {
                tvAverageMarketAppreciation.setVisibility(View.GONE);
            }

            // Hides the whole benefit banner only when all five of its parts are GONE. For
            // example, if only the market-appreciation text is present, the banner stays visible
            // with that single line.
            if (tvEarnUptoText.getVisibility() == View.GONE && llEarnUptoPercentage.getVisibility() == View.GONE
                    && tvEarnUptoPerDuration.getVisibility() == View.GONE && tvGetUptoText.getVisibility() == View.GONE
                    && tvAverageMarketAppreciation.getVisibility() == View.GONE) {

                llLeaseGoldBenefitBanner.setVisibility(View.GONE);
            } else {
                llLeaseGoldBenefitBanner.setVisibility(View.VISIBLE);
            }

            if (leaseGoldDataEntity.getAlLeaseGoldBalance() != null && leaseGoldDataEntity.getAlLeaseGoldBalance().size() > 0) {
                rvLeaseBalance.setVisibility(View.VISIBLE);
                // The span count equals the number of balances, so they all sit in one row; three
                // balances give three columns.
                rvLeaseBalance.setLayoutManager(new GridLayoutManager(currentActivity, leaseGoldDataEntity.getAlLeaseGoldBalance().size()));

                RedeemGroupBalanceAdapter redeemGroupBalanceAdapter = new RedeemGroupBalanceAdapter(leaseGoldDataEntity.getAlLeaseGoldBalance());
                rvLeaseBalance.setAdapter(redeemGroupBalanceAdapter);
            } else {
                rvLeaseBalance.setVisibility(View.GONE);
            }

            // When the response has no transaction section, the transaction views keep whatever
            // state they already had.
            if (leaseGoldDataEntity.getLeaseGoldTransactionEntity() != null) {
                DigiGoldTransactionsEntity digiGoldTransactionsEntity = leaseGoldDataEntity.getLeaseGoldTransactionEntity();

                if (!TextUtils.isEmpty(digiGoldTransactionsEntity.getLeaseGoldTransactionTitle())) {
                    tvTransactionsTitle.setVisibility(View.VISIBLE);
                    tvTransactionsTitle.setText(digiGoldTransactionsEntity.getLeaseGoldTransactionTitle());
                } else {
                    // INVISIBLE rather than GONE, so the title still takes up its space in the
                    // layout when the text is empty.
                    tvTransactionsTitle.setVisibility(View.INVISIBLE);
                }

                if (digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions() != null &&
                        !digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions().isEmpty()) {
                    MyTransactionsAdapter adapter = new MyTransactionsAdapter(currentActivity, digiGoldTransactionsEntity.getAlDigiGoldRecentTransactions());
                    rvTransactions.setVisibility(View.VISIBLE);
                    rvTransactions.setAdapter(adapter);

                    llTransactionTitles.setVisibility(View.VISIBLE);
                } else {
                    rvTransactions.setVisibility(View.GONE);
                    llTransactionTitles.setVisibility(View.GONE);
                }
            }

            // May set alLanguages to null; the check below guards against that.
            alLanguages = leaseGoldDataEntity.getAlLanguages();
            defaultLanguageId = leaseGoldDataEntity.getFaqDefaultLanguageId();
        } else {
            // Shows the server message when there is one; otherwise the no-data view keeps
            // whatever text it already had.
            nsvLeaseGold.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(strMsgFromResponse))
                tvNoData.setText(strMsgFromResponse);
            tvNoData.setVisibility(View.VISIBLE);
        }

        // Picks the FAQ language. With several languages the user chooses one from a spinner. With
        // exactly one, it is used directly. With none, for example after a failed load where
        // callGetLeaseGoldAPI reset the list, the request goes out with the current
        // defaultLanguageId, which is then the reset value 0.
        if (alLanguages != null && !alLanguages.isEmpty()) {
            llFaqs.setVisibility(View.VISIBLE);

            // In this branch the FAQ request is not made here; it comes from onItemSelected when
            // the spinner reports its selected item.
            if (alLanguages.size() > 1) {
                llFaqLanguages.setVisibility(View.VISIBLE);
                ivLanguageSelection.setVisibility(View.VISIBLE);

                LanguageSelectionSpinnerAdapter spinnerAdapter = new LanguageSelectionSpinnerAdapter(currentActivity, alLanguages);
                spnrFaqLanguage.setAdapter(spinnerAdapter);
                spnrFaqLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Expects each spinner item view to carry its LanguageEntity as its tag.
                        // The chosen id becomes defaultLanguageId, so a later retry or reload uses
                        // it.
                        if (view != null) {
                            LanguageEntity languageEntity = (LanguageEntity) view.getTag();
                            long languageId = languageEntity.getLanguageId();
                            defaultLanguageId = languageId;
                            getLeaseGoldFaqs(defaultLanguageId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Moves the spinner to the server's default language; if no entry has that id, no
                // setSelection call is made.
                for (int i = 0; i < alLanguages.size(); i++) {
                    if (alLanguages.get(i).getLanguageId() == defaultLanguageId) {
                        spnrFaqLanguage.setSelection(i);
                        break;
                    }
                }
            } else {
                ivLanguageSelection.setVisibility(View.GONE);
                defaultLanguageId = alLanguages.get(0).getLanguageId();
                getLeaseGoldFaqs(defaultLanguageId);
            }
        } else {
            llFaqLanguages.setVisibility(View.GONE);
            ivLanguageSelection.setVisibility(View.GONE);
            getLeaseGoldFaqs(defaultLanguageId);
        }

        nsvLeaseGold.post(this::scrollToTop);
    }

    /**
     * Does nothing when goldSilverFaqDataEntity is null. When data is present, a title is applied
     * only if it is non-empty, and an empty list removes the adapter, which clears the FAQ rows.
     */
    private void mapNDisplayFaqData() {
        if (goldSilverFaqDataEntity != null) {
            if (!TextUtils.isEmpty(goldSilverFaqDataEntity.getFaqTitle())) {
                tvFaqsTitle.setText(goldSilverFaqDataEntity.getFaqTitle());
            }

            if (goldSilverFaqDataEntity.getAlFaqs() != null && !goldSilverFaqDataEntity.getAlFaqs().isEmpty()) {
                llFaqs.setVisibility(View.VISIBLE);

                DigiGoldFaqAdapter digiGoldFaqAdapter = new DigiGoldFaqAdapter(goldSilverFaqDataEntity.getAlFaqs());
                rvFaqs.setAdapter(digiGoldFaqAdapter);
            } else {
                rvFaqs.setAdapter(null);
            }
        }
    }

    private void startFaqProgress() {
        try {
            if (pbLoadLeaseGoldFaqs != null)
                pbLoadLeaseGoldFaqs.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startProgress() {
        try {
            if (pbLoadLeaseGold != null)
                pbLoadLeaseGold.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides both progress bars as well as the base dialog. When mapNDisplayData has just started a
     * FAQ request, the call to this in handleLeaseGoldResponse's finally block also hides the FAQ
     * bar.
     */
    @Override
    public final void dismissLoadingDialog() {
        try {
            if (pbLoadLeaseGold != null)
                pbLoadLeaseGold.setVisibility(View.GONE);

            if (pbLoadLeaseGoldFaqs != null)
                pbLoadLeaseGoldFaqs.setVisibility(View.GONE);

            super.dismissLoadingDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                backPressed();
                break;
        }
        return true;
    }

    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                // If the path has no dot, split returns the whole path, and it is tested for pdf
                // as it is.
                String x[] = file.getAbsolutePath().split("\\.");
                String extension = x[x.length - 1];
                if (extension.toLowerCase(Locale.ENGLISH).contains("pdf"))
                    UDF.viewPdf(file, currentActivity);
                else
                    UDF.viewImage(file, currentActivity);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(currentActivity, R.string.msg_file_not_found, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(currentActivity, R.string.msg_file_not_found, Toast.LENGTH_LONG).show();
        }
        recentTransactionsEntityToDownload = null;
    }

    @Override
    public void onCancelLeaseClick(RecentTransactionsEntity object, int position, View view) {
        UDF.moveToCancelLeaseActivity(object, currentActivity, view);
    }

    @Override
    public void onRedeemClick(RecentTransactionsEntity object, int position, View view) {

    }

    @Override
    public void onTransferClick(RecentTransactionsEntity object, int position, View view) {

    }

    @Override
    public void onClick(View v) {
        if (v == btnLeaseNow) {
            Intent intent = new Intent(currentActivity, LeaseGoldActivity.class);
            intent.putExtra("leaseGoldDataEntity", leaseGoldDataEntity);
            UDF.moveToOtherActivity(currentActivity, intent, v, "transitionLeaseGold");
        } else if (v == tvTransactionsViewAll) {
            UDF.moveToDigiGoldTransactionList(Tags.Constants.LEASED, currentActivity, v);
        }
    }

    /**
     * Records this instance as the current activity and as the static instance before the widgets
     * are set up, since later handlers read currentActivity. Locks the screen to portrait and then
     * starts the first load through initWidgets.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeaseGoldHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        MyApplication.setCurrentActivity(this);
        leaseGoldHomeActivity = this;

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initToolBar();
        setTitle(currentActivity.getResources().getString(R.string.lease_gold));
        initWidgets();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points to this instance, so destroying an
        // older instance does not clear a newer one.
        if (leaseGoldHomeActivity == this)
            leaseGoldHomeActivity = null;
        super.onDestroy();
    }

    /**
     * Starts an invoice fetch only when both the transaction type and the transaction id are
     * positive. It calls onExternalStoragePermissionAllowed directly.
     */
    @Override
    public void onDownloadInvoiceClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
        if (recentTransactionsEntity != null) {
            this.recentTransactionsEntityToDownload = recentTransactionsEntity;
            try {
                if (this.recentTransactionsEntityToDownload.getTransactionType() > 0 && this.recentTransactionsEntityToDownload.getTransactionId() > 0) {
                    onExternalStoragePermissionAllowed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads recentTransactionsEntityToDownload, so it must run after onDownloadInvoiceClick has
     * set it. The invoice request's result is handled by onInvoiceDownload, this class's
     * GetDownloadedInvoice callback.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(currentActivity, recentTransactionsEntityToDownload.getTransactionType(),
                recentTransactionsEntityToDownload.getTransactionId());
        getDownloadInvoice.downloadInvoice();
    }

    /**
     * Gets the invoice path from a "200" reply, then downloads it with this class as the
     * OnFileDownload listener. strInvoiceUrl is cleared first, so any other reply or any failure
     * ends with the loading dialog dismissed.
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
                    } else {
                        if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage()))
                            UDF.showToast(currentActivity, getDownloadInvoiceResponseEntity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last slash; a path ending in /invoices/inv_5.pdf
            // gives inv_5.pdf, and a path without a slash is used whole.
            String fileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            new DownloadFile(currentActivity, strInvoiceUrl, fileName, this);
        } else {
            dismissLoadingDialog();
        }
    }
}
