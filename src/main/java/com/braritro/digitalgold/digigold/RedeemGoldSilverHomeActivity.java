/*
 * Shows a redeem screen for digital metal holdings, built from one server response and a second,
 * language-specific FAQ response. onCreate inflates the layout and calls initWidgets, which posts
 * the redeem-data request; its handler always ends in mapNDisplayData, which fills up to three
 * metal tabs, the balance panel and recent transactions, and then starts the FAQ request for the
 * chosen language. Tab clicks re-map the balance panel from the cached group entities, and the
 * redeem button passes the matching group to RedeemGoldSilverActivity. Invoice downloads from the
 * transaction list run as a chain of callbacks: invoice request, then file download, then viewer.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.braritro.digitalgold.databinding.ActivityRedeemGoldSilverHomeBinding;
import com.braritro.digitalgold.entities.DigiGoldRedeemGroupEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.GoldSilverFaqDataEntity;
import com.braritro.digitalgold.entities.GoldSilverFaqResponseEntity;
import com.braritro.digitalgold.entities.LanguageEntity;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;
import com.braritro.digitalgold.entities.RedeemDataEntity;
import com.braritro.digitalgold.entities.RedeemResponseEntity;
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
 * Activity for the redeem home screen; it is also the click listener for its own buttons, the
 * transaction-row callback target and the receiver of invoice and file download results.
 */
public class RedeemGoldSilverHomeActivity extends CommonBaseActivity implements View.OnClickListener, MyTransactionsAdapter.MyTransactionsClick, DownloadFile.OnFileDownload, GetDownloadInvoice.GetDownloadedInvoice {

    /**
     * Scroll container for the whole redeem content; hidden and replaced by tvNoData when no
     * redeem data arrives.
     */
    private NestedScrollView nsvRedeem;

    private TextView tvRedeemableBalanceTitle, tvUnRedeemableBalanceTitle, tvUnRedeemableBalance, tvTransactionsTitle;

    private RadioGroup rgMetals;
    /**
     * The three tabs match the first, second and third server groups by list position, and their
     * labels come from the group titles, so they are not bound to a fixed metal;
     * currentRadioForMetal remembers which tab is active.
     */
    private RadioButton rb24KtGold, rbSilver, rbPlatinum, currentRadioForMetal;

    private LinearLayout llGroup2, llGroup3, llCurrentBalance, llTransactionTitles;

    private RecyclerView rvRedeemBalance, rvTransactions;

    private Button btnRedeemNow;

    /**
     * Payload of the last successful redeem-data response; cleared at the start of every request,
     * so it is null while loading and after any failed response.
     */
    private RedeemDataEntity redeemDataEntity;

    /**
     * Group handed to the redeem screen; it is set only when a group id matches, so otherwise it
     * keeps the value from an earlier redeem tap.
     */
    private DigiGoldRedeemGroupEntity selectedDigiGoldRedeemGroupEntity;

    /**
     * Server message from the last redeem-data response, kept so the no-data view can show it when
     * no payload arrived.
     */
    private String strMsgFromResponse;

    /**
     * Cached entities for tabs one to three; mapNDisplayData clears all three before refilling
     * them, so a tab whose group is absent maps to null.
     */
    private DigiGoldRedeemGroupEntity digiGoldRedeemGroupEntity1, digiGoldRedeemGroupEntity2, digiGoldRedeemGroupEntity3;

    /**
     * Group ids of the three tabs, used on the redeem tap to find the group again in the full
     * list.
     */
    private long group1Id, group2Id, group3Id;

    private TextView tvRedeemAtStoreText;

    private TextView tvTransactionsViewAll;

    private ProgressBar pbLoadRedeemFaqs, pbLoadRedeemGold;

    private LinearLayout llFaqs;
    private TextView tvFaqsTitle;
    private RecyclerView rvFaqs;
    private TextView tvNoData;

    /**
     * Transaction whose invoice is being downloaded; set on the download tap and cleared once the
     * file callback has run.
     */
    private RecentTransactionsEntity recentTransactionsEntityToDownload;

    /**
     * Download path taken from the invoice response; reset at the start of every invoice response.
     */
    private String strInvoiceUrl;

    /**
     * Most recently created instance, exposed through getInstance; null until onCreate has run
     * and again once that instance is destroyed.
     */
    private static RedeemGoldSilverHomeActivity redeemGoldSilverHomeActivity;

    private RequestQueue redeemRequestQueue;

    /**
     * FAQ languages offered by the server; reset to an empty list on every redeem-data request and
     * replaced from the payload, which may leave it null.
     */
    private ArrayList<LanguageEntity> alLanguages = new ArrayList<>();

    private ImageView ivLanguageSelection;
    private LinearLayout llFaqLanguages;
    private AppCompatSpinner spnrFaqLanguage;

    /**
     * Language id sent with the FAQ request; 0 until the payload supplies a default, and updated
     * when the user picks a language in the spinner.
     */
    private long defaultLanguageId = 0;

    /**
     * Last FAQ payload; cleared before each FAQ request so a failed request leaves it null.
     */
    private GoldSilverFaqDataEntity goldSilverFaqDataEntity;

    private ActivityRedeemGoldSilverHomeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedeemGoldSilverHomeBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);

        // currentActivity is the shared base-class field that every request and dialog below uses
        // as its context.
        currentActivity = RedeemGoldSilverHomeActivity.this;
        MyApplication.setCurrentActivity(currentActivity);

        // Saved for static access through getInstance.
        redeemGoldSilverHomeActivity = this;

        try {
            // Wrapped in try/catch so a failure to lock portrait orientation does not stop the
            // screen from opening.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initToolBar();

        // Replaces the app-name title set in initToolBar; mapNDisplayData may replace it again
        // with the server's screen title.
        setTitle(currentActivity.getResources().getString(R.string.redeem_gold_silver));

        initWidgets();
    }

    /**
     * Copies the binding's views into fields, wires the click listeners and starts the first
     * redeem-data request, so it must run after setContentView.
     */
    private void initWidgets() {
        nsvRedeem = binding.nsvRedeem;
        rgMetals = binding.rgMetals;
        llGroup2 = binding.llGroup2;
        llGroup3 = binding.llGroup3;
        rb24KtGold = binding.rb24KtGold;
        rbSilver = binding.rbSilver;
        rbPlatinum = binding.rbPlatinum;
        llCurrentBalance = binding.layoutRedeemableBalance.llCurrentBalance;
        tvRedeemableBalanceTitle = binding.layoutRedeemableBalance.tvRedeemableBalanceTitle;
        rvRedeemBalance = binding.layoutRedeemableBalance.rvRedeemBalance;
        tvUnRedeemableBalanceTitle = binding.layoutRedeemableBalance.tvUnRedeemableBalanceTitle;
        tvUnRedeemableBalance = binding.layoutRedeemableBalance.tvUnRedeemableBalance;
        tvRedeemAtStoreText = binding.tvRedeemAtStoreText;
        btnRedeemNow = binding.btnRedeemNow;
        llTransactionTitles = binding.llTransactionTitles;
        tvTransactionsTitle = binding.tvTransactionsTitle;
        tvTransactionsViewAll = binding.tvTransactionsViewAll;
        rvTransactions = binding.rvTransactions;

        pbLoadRedeemFaqs = binding.pbLoadRedeemFaqs;
        llFaqs = binding.llFaqs;
        tvFaqsTitle = binding.tvFaqsTitle;
        rvFaqs = binding.rvFaqs;

        pbLoadRedeemGold = binding.pbLoadRedeemGold;
        tvNoData = binding.tvNoData;

        ivLanguageSelection = binding.ivLanguageSelection;
        llFaqLanguages = binding.llFaqLanguages;
        spnrFaqLanguage = binding.spnrFaqLanguage;

        btnRedeemNow.setOnClickListener(this);

        // The tabs use this activity's onClick rather than the radio group's checked listener, and
        // onClick unchecks the other two tabs itself.
        rb24KtGold.setOnClickListener(this);
        rbSilver.setOnClickListener(this);
        rbPlatinum.setOnClickListener(this);

        tvTransactionsViewAll.setOnClickListener(this);

        rvRedeemBalance.setItemAnimator(new DefaultItemAnimator());

        // Only the transactions list gets a fixed layout manager here; the balance list gets a
        // grid in mapDataForBranchAndBalance, whose span count depends on the data.
        rvTransactions.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvTransactions.setItemAnimator(new DefaultItemAnimator());

        // The first tab is the default, so the first successful response maps group one into the
        // balance panel.
        currentRadioForMetal = rb24KtGold;

        callGetRedeemDataAPI();
    }

    /**
     * Installs the layout's toolbar as the action bar with the up arrow, whose tap reaches
     * onOptionsItemSelected as android.R.id.home.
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
     * Clears every value derived from an earlier response, so a retry starts from the same state
     * as the first load, and then posts the request on the screen's Volley queue.
     */
    private void callGetRedeemDataAPI() {

        startProgress();

        // mapNDisplayData reads these after the response; resetting them here means a failed
        // response leads to an FAQ request with language 0.
        alLanguages = new ArrayList<>();
        defaultLanguageId = 0;

        strMsgFromResponse = null;

        redeemDataEntity = null;

        final String serverUrl = URLs.getRedeemData;

        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest strReq = new HeaderStringRequest(Request.Method.POST, serverUrl,
                response -> onRedeemDataResponse(serverUrl, response),
                error -> onRedeemDataError(error)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley sends the request, not when it is queued; if the
                // parameters come back empty, the default body from the superclass is sent
                // instead.
                String requestBody = getParameterToGetRedeemData();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    // Encoded with the platform default charset, since getBytes is called without
                    // one.
                    return requestBody.getBytes();
                }
                return super.getBody();
            }

        };
        requestQueue.add(strReq);
    }

    @NonNull
    private String getParameterToGetRedeemData() {
        JSONObject jParams = UDF.commonParametersForJson(currentActivity, true, true);
        return jParams.toString();
    }

    /**
     * Returns the last instance stored in onCreate, or null if none exists.
     */
    public static RedeemGoldSilverHomeActivity getInstance() {
        return redeemGoldSilverHomeActivity;
    }

    @Override
    public void onClick(View view) {
        // A tap on the tab that is already active does nothing; any other tab becomes current, the
        // other two are unchecked by hand and the balance panel is re-mapped from the cached
        // group.
        if (view == rb24KtGold) {
            if (currentRadioForMetal != rb24KtGold) {
                currentRadioForMetal = rb24KtGold;
                rbSilver.setChecked(false);
                rbPlatinum.setChecked(false);
                mapDataForBranchAndBalance(digiGoldRedeemGroupEntity1);
            }
        } else if (view == rbSilver) {
            if (currentRadioForMetal != rbSilver) {
                currentRadioForMetal = rbSilver;
                rb24KtGold.setChecked(false);
                rbPlatinum.setChecked(false);
                mapDataForBranchAndBalance(digiGoldRedeemGroupEntity2);
            }
        } else if (view == rbPlatinum) {
            if (currentRadioForMetal != rbPlatinum) {
                currentRadioForMetal = rbPlatinum;
                rbSilver.setChecked(false);
                rb24KtGold.setChecked(false);
                mapDataForBranchAndBalance(digiGoldRedeemGroupEntity3);
            }
        } else if (view == btnRedeemNow) {
            // Reads the list from the last payload and looks the group up again by the stored id
            // of the active tab; tab two uses group2Id, tab three group3Id and any other state
            // group1Id.
            final ArrayList<DigiGoldRedeemGroupEntity> alDigiGoldRedeemGroupEntities =
                    redeemDataEntity.getAlDigiGoldRedeemGroups();

            // Pick the group that belongs to the selected metal tab
            if (currentRadioForMetal == rbSilver) {
                if (alDigiGoldRedeemGroupEntities != null && !alDigiGoldRedeemGroupEntities.isEmpty()) {
                    for (DigiGoldRedeemGroupEntity digiGoldRedeemGroupEntity : alDigiGoldRedeemGroupEntities) {
                        if (digiGoldRedeemGroupEntity.getGroupId() == group2Id) {
                            selectedDigiGoldRedeemGroupEntity = digiGoldRedeemGroupEntity;
                            break;
                        }
                    }
                }
            } else if (currentRadioForMetal == rbPlatinum) {
                if (alDigiGoldRedeemGroupEntities != null && !alDigiGoldRedeemGroupEntities.isEmpty()) {
                    for (DigiGoldRedeemGroupEntity digiGoldRedeemGroupEntity : alDigiGoldRedeemGroupEntities) {
                        if (digiGoldRedeemGroupEntity.getGroupId() == group3Id) {
                            selectedDigiGoldRedeemGroupEntity = digiGoldRedeemGroupEntity;
                            break;
                        }
                    }
                }
            } else {
                if (alDigiGoldRedeemGroupEntities != null && !alDigiGoldRedeemGroupEntities.isEmpty()) {
                    for (DigiGoldRedeemGroupEntity digiGoldRedeemGroupEntity : alDigiGoldRedeemGroupEntities) {
                        if (digiGoldRedeemGroupEntity.getGroupId() == group1Id) {
                            selectedDigiGoldRedeemGroupEntity = digiGoldRedeemGroupEntity;
                            break;
                        }
                    }
                }
            }


            // The intent carries the server captions and terms data for the next screen, plus the
            // branch id stored in preferences under "branch_id".
            Intent intent = new Intent(currentActivity, RedeemGoldSilverActivity.class);
            intent.putExtra("redeemBtnCaption", redeemDataEntity.getRedeemBtnCaption());
            intent.putExtra("enterOtpToRedeemText", redeemDataEntity.getEnterOtpToRedeemText());
            intent.putExtra("sendOtpBtnCaption", redeemDataEntity.getSendOtpBtnCaption());
            intent.putExtra("screenTitle", redeemDataEntity.getScreenTitle());
            intent.putExtra("tncTitle", redeemDataEntity.getTermsNConditionsTitle());
            intent.putExtra("tncUrl", redeemDataEntity.getTermsNConditionsUrl());
            intent.putExtra("selectedBranchId", ApplicationPreferences.getLongValue("branch_id", currentActivity));
            // Putting the entity in an extra needs DigiGoldRedeemGroupEntity to be Serializable or
            // Parcelable.
            intent.putExtra("selectedDigiGoldRedeemGroupEntity", selectedDigiGoldRedeemGroupEntity);

            // The string names the shared-element transition used for the navigation from the
            // tapped view.
            UDF.moveToOtherActivity(currentActivity, intent, view, "transitionRedeemGoldSilver");

        } else if (view == tvTransactionsViewAll) {
            // Opens the full transaction list filtered by the REDEEMED constant.
            UDF.moveToDigiGoldTransactionList(Tags.Constants.REDEEMED, currentActivity, view);
        }
    }

    /**
     * Parses the redeem-data response and stores the payload only when the code is "200" (compared
     * ignoring case) and data is present. Any other code goes first to the base class's
     * handleServerResponseCode, and a toast with the server message is shown only if that returns
     * false. The finally block always runs mapNDisplayData, so a bad response still shows the
     * no-data view and still starts the FAQ load.
     */
    void onRedeemDataResponse(String functionName, String response) {
        try {

            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient parsing lets Gson accept JSON that is not strictly well-formed instead of
            // throwing.
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", functionName + " " + response);
            RedeemResponseEntity redeemResponseEntity = gson.fromJson(reader, RedeemResponseEntity.class);

            if (redeemResponseEntity != null) {
                try {
                    // Saved before the code is checked, so a failure message can appear in the
                    // no-data view.
                    strMsgFromResponse = redeemResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(redeemResponseEntity.getCode())) {
                        if (redeemResponseEntity.getCode().equalsIgnoreCase("200")) {

                            if (redeemResponseEntity.getData() != null) {
                                redeemDataEntity = redeemResponseEntity.getData();
                            }

                        } else if (handleServerResponseCode(redeemResponseEntity.getCode(), redeemResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(redeemResponseEntity.getMessage())) {
                            UDF.showToast(currentActivity, redeemResponseEntity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

            // A parse error is reported as a toast with the exception message, then the finally
            // block still maps the now-empty state.
            UDF.showToast(currentActivity, e.getMessage());

        } finally {

            dismissLoadingDialog();
            mapNDisplayData();
        }
    }

    /**
     * Used as the retry action of the no-internet dialog; it closes the dialog and repeats the
     * whole redeem-data request.
     */
    void retryRedeemDataRequest(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        callGetRedeemDataAPI();
    }

    /**
     * On a network error mapNDisplayData is not called, so the screen keeps its previous content;
     * only a NoConnectionError gets the retry dialog, and every other error goes to the base
     * class's handleError.
     */
    void onRedeemDataError(VolleyError error) {
        try {
            dismissLoadingDialog();

            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryRedeemDataRequest(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as onRedeemFaqResponse's redeem-data twin, except that it stores the FAQ payload
     * and always ends in mapNDisplayFaqData.
     */
    void onRedeemFaqResponse(String functionName, String response) {
        try {

            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", functionName + " " + response);

            GoldSilverFaqResponseEntity goldSilverFaqResponseEntity = gson.fromJson(reader, GoldSilverFaqResponseEntity.class);

            if (goldSilverFaqResponseEntity != null) {
                try {

                    if (!TextUtils.isEmpty(goldSilverFaqResponseEntity.getCode())) {
                        if (goldSilverFaqResponseEntity.getCode().equalsIgnoreCase("200")) {

                            if (goldSilverFaqResponseEntity.getData() != null) {
                                goldSilverFaqDataEntity = goldSilverFaqResponseEntity.getData();
                            }

                        } else if (handleServerResponseCode(goldSilverFaqResponseEntity.getCode(), goldSilverFaqResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(goldSilverFaqResponseEntity.getMessage())) {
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
     * The language id is captured by the retry lambda, so a retry asks for the same language as
     * the failed request.
     */
    void retryRedeemFaqRequest(final long languageId, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getRedeemedGoldFaqs(languageId);
    }

    /**
     * Like onRedeemDataError, but the retry repeats the FAQ request for the given language.
     */
    void onRedeemFaqError(final long languageId, VolleyError error) {
        try {
            dismissLoadingDialog();

            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryRedeemFaqRequest(languageId, sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the balance panel for one group: each title or text is shown only when non-empty, and
     * a null group hides the whole panel.
     */
    private void mapDataForBranchAndBalance(final DigiGoldRedeemGroupEntity digiGoldRedeemGroupEntity) {
        if (digiGoldRedeemGroupEntity != null) {

            if (!TextUtils.isEmpty(digiGoldRedeemGroupEntity.getRedeemAtStoreText())) {
                tvRedeemAtStoreText.setVisibility(View.VISIBLE);
                tvRedeemAtStoreText.setText(digiGoldRedeemGroupEntity.getRedeemAtStoreText());
            } else {
                tvRedeemAtStoreText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(digiGoldRedeemGroupEntity.getRedeemableBalanceTitle())) {
                tvRedeemableBalanceTitle.setVisibility(View.VISIBLE);
                tvRedeemableBalanceTitle.setText(digiGoldRedeemGroupEntity.getRedeemableBalanceTitle());

                // Only METAL_TYPE_GOLD gets the gold icon; every other metal type, the third tab's
                // included, shows the silver icon.
                if (digiGoldRedeemGroupEntity.getMetalType() == Tags.Constants.METAL_TYPE_GOLD) {
                    tvRedeemableBalanceTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(currentActivity, R.drawable.ic_redeem_gold), null, null, null);
                } else {
                    tvRedeemableBalanceTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(currentActivity, R.drawable.ic_redeem_silver), null, null, null);
                }
            } else {
                tvRedeemableBalanceTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(digiGoldRedeemGroupEntity.getUnredeemableBalanceTitle())) {
                tvUnRedeemableBalanceTitle.setVisibility(View.VISIBLE);
                tvUnRedeemableBalanceTitle.setText(digiGoldRedeemGroupEntity.getUnredeemableBalanceTitle());
            } else {
                tvUnRedeemableBalanceTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(digiGoldRedeemGroupEntity.getUnredeemableBalanceText())) {
                llCurrentBalance.setVisibility(View.VISIBLE);
                tvUnRedeemableBalance.setVisibility(View.VISIBLE);
                // The text is rendered as HTML; when it is empty, the unredeemable title is hidden
                // as well, even if its own text was set just above.
                tvUnRedeemableBalance.setText(Html.fromHtml(digiGoldRedeemGroupEntity.getUnredeemableBalanceText()));
            } else {
                tvUnRedeemableBalanceTitle.setVisibility(View.GONE);
                tvUnRedeemableBalance.setVisibility(View.GONE);
            }

            if (digiGoldRedeemGroupEntity.getAlRedeemableGroupBalance() != null && !digiGoldRedeemGroupEntity.getAlRedeemableGroupBalance().isEmpty()) {
                llCurrentBalance.setVisibility(View.VISIBLE);
                rvRedeemBalance.setVisibility(View.VISIBLE);
                // The grid has one column per balance entry, so all entries share a single row;
                // for example, three entries make a three-column grid.
                rvRedeemBalance.setLayoutManager(new GridLayoutManager(currentActivity, digiGoldRedeemGroupEntity.getAlRedeemableGroupBalance().size()));
                RedeemGroupBalanceAdapter redeemGroupBalanceAdapter = new RedeemGroupBalanceAdapter(digiGoldRedeemGroupEntity.getAlRedeemableGroupBalance());
                rvRedeemBalance.setAdapter(redeemGroupBalanceAdapter);

            } else {
                // With no balance entries the redeemable title is hidden too, overriding its
                // visibility set earlier in this method.
                tvRedeemableBalanceTitle.setVisibility(View.GONE);
                rvRedeemBalance.setVisibility(View.GONE);
            }
        } else {
            // llCurrentBalance is made visible again only by the text or balance-list branches
            // above when a later group has data.
            llCurrentBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the screen from redeemDataEntity and then always starts the FAQ load. It runs from
     * the finally block of the response handler, so it must cope with a null payload. The group
     * count decides which tab rows are shown, and only the first three groups are used.
     */
    private void mapNDisplayData() {

        // Cleared first, so a group missing from this response leaves its tab mapped to null
        // rather than to an older group.
        digiGoldRedeemGroupEntity1 = null;
        digiGoldRedeemGroupEntity2 = null;
        digiGoldRedeemGroupEntity3 = null;

        if (redeemDataEntity != null) {

            nsvRedeem.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(redeemDataEntity.getScreenTitle())) {
                setTitle(redeemDataEntity.getScreenTitle());
            }

            if (!TextUtils.isEmpty(redeemDataEntity.getRedeemNowBtnCaption())) {
                btnRedeemNow.setVisibility(View.VISIBLE);
                btnRedeemNow.setText(redeemDataEntity.getRedeemNowBtnCaption());
            } else {
                btnRedeemNow.setVisibility(View.GONE);
            }

            final ArrayList<DigiGoldRedeemGroupEntity> alDigiGoldRedeemGroupEntities = redeemDataEntity.getAlDigiGoldRedeemGroups();

            if (alDigiGoldRedeemGroupEntities != null && !alDigiGoldRedeemGroupEntities.isEmpty()) {

                // With a single group, tabs two and three are hidden and tab one is unchecked,
                // disabled and has its listener removed, so the panel shows group one and cannot
                // change.
                if (alDigiGoldRedeemGroupEntities.size() == 1) {
                    llGroup2.setVisibility(View.GONE);
                    llGroup3.setVisibility(View.GONE);

                    rb24KtGold.setOnClickListener(null);
                    rb24KtGold.setChecked(false);
                    rb24KtGold.setEnabled(false);

                } else if (alDigiGoldRedeemGroupEntities.size() == 2) {

                    llGroup2.setVisibility(View.VISIBLE);
                    llGroup3.setVisibility(View.GONE);

                } else {

                    llGroup2.setVisibility(View.VISIBLE);
                    llGroup3.setVisibility(View.VISIBLE);
                }

                // Group one always comes from index 0 here, since the list is known to be
                // non-empty.
                digiGoldRedeemGroupEntity1 = alDigiGoldRedeemGroupEntities.get(0);

                if (digiGoldRedeemGroupEntity1 != null) {
                    group1Id = digiGoldRedeemGroupEntity1.getGroupId();
                    rb24KtGold.setText(digiGoldRedeemGroupEntity1.getGroupTitle());

                    // Only the group of the active tab is mapped, so a reload keeps the user's tab
                    // when it still exists.
                    if (currentRadioForMetal == rb24KtGold) {
                        mapDataForBranchAndBalance(digiGoldRedeemGroupEntity1);
                    }
                }

                if (alDigiGoldRedeemGroupEntities.size() > 1) {
                    digiGoldRedeemGroupEntity2 = alDigiGoldRedeemGroupEntities.get(1);
                }
                if (digiGoldRedeemGroupEntity2 != null) {
                    group2Id = digiGoldRedeemGroupEntity2.getGroupId();
                    rbSilver.setText(digiGoldRedeemGroupEntity2.getGroupTitle());

                    if (currentRadioForMetal == rbSilver) {
                        mapDataForBranchAndBalance(digiGoldRedeemGroupEntity2);
                    }
                }

                if (alDigiGoldRedeemGroupEntities.size() > 2) {
                    digiGoldRedeemGroupEntity3 = alDigiGoldRedeemGroupEntities.get(2);
                }
                if (digiGoldRedeemGroupEntity3 != null) {
                    group3Id = digiGoldRedeemGroupEntity3.getGroupId();
                    rbPlatinum.setText(digiGoldRedeemGroupEntity3.getGroupTitle());

                    if (currentRadioForMetal == rbPlatinum) {
                        mapDataForBranchAndBalance(digiGoldRedeemGroupEntity3);
                    }
                }
            } else {
                // No groups at all hides the whole tab row; the balance panel is left as it was.
                rgMetals.setVisibility(View.GONE);
            }

            // The transaction section is shown only when the payload has a redeemed-transactions
            // entity with at least one transaction; the title is replaced only when the server
            // sends one.
            if (redeemDataEntity.getRedeemedTransactionsEntity() != null && redeemDataEntity.getRedeemedTransactionsEntity().getAlDigiGoldRecentTransactions() != null && !redeemDataEntity.getRedeemedTransactionsEntity().getAlDigiGoldRecentTransactions().isEmpty()) {
                MyTransactionsAdapter transactionsAdapter = new MyTransactionsAdapter(currentActivity, redeemDataEntity.getRedeemedTransactionsEntity().getAlDigiGoldRecentTransactions());
                rvTransactions.setAdapter(transactionsAdapter);
                if (!TextUtils.isEmpty(redeemDataEntity.getRedeemedTransactionsEntity().getRedeemedTransactionTitle())) {
                    tvTransactionsTitle.setText(redeemDataEntity.getRedeemedTransactionsEntity().getRedeemedTransactionTitle());
                }
                llTransactionTitles.setVisibility(View.VISIBLE);
                rvTransactions.setVisibility(View.VISIBLE);
            } else {
                llTransactionTitles.setVisibility(View.GONE);
                rvTransactions.setVisibility(View.GONE);
            }

            // Both values come from the payload and feed the FAQ language logic below;
            // getAlLanguages may return null, which that logic treats like an empty list.
            alLanguages = redeemDataEntity.getAlLanguages();
            defaultLanguageId = redeemDataEntity.getFaqDefaultLanguageId();

        } else {
            nsvRedeem.setVisibility(View.GONE);

            // The server message replaces the no-data text only when one was received.
            if (!TextUtils.isEmpty(strMsgFromResponse)) {
                tvNoData.setText(strMsgFromResponse);
            }
            tvNoData.setVisibility(View.VISIBLE);
        }

        // This block runs for both a successful and a failed payload, so an FAQ request is always
        // made after the redeem-data response is handled.
        if (alLanguages != null && !alLanguages.isEmpty()) {
            llFaqs.setVisibility(View.VISIBLE);

            // With several languages, the FAQ request is not made directly: it comes from the
            // spinner's selection listener, which fires for the selection set just below.
            if (alLanguages.size() > 1) {
                llFaqLanguages.setVisibility(View.VISIBLE);
                ivLanguageSelection.setVisibility(View.VISIBLE);

                final LanguageSelectionSpinnerAdapter spinnerAdapter = new LanguageSelectionSpinnerAdapter(currentActivity, alLanguages);
                spnrFaqLanguage.setAdapter(spinnerAdapter);

                spnrFaqLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (view != null) {
                            // Reads the LanguageEntity from the selected item view's tag and makes
                            // its id the current language; calls with no item view are ignored.
                            final LanguageEntity languageEntity = (LanguageEntity) view.getTag();
                            defaultLanguageId = languageEntity.getLanguageId();

                            getRedeemedGoldFaqs(defaultLanguageId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Selects the spinner row whose id equals the server default; if none matches, the
                // spinner stays on its first row.
                for (int i = 0; i < alLanguages.size(); i++) {
                    if (alLanguages.get(i).getLanguageId() == defaultLanguageId) {
                        spnrFaqLanguage.setSelection(i);
                        break;
                    }
                }

            } else {
                // A single language needs no picker, so its id becomes the current language and
                // its FAQs are requested at once.
                ivLanguageSelection.setVisibility(View.GONE);

                defaultLanguageId = alLanguages.get(0).getLanguageId();

                getRedeemedGoldFaqs(defaultLanguageId);
            }

        } else {
            // With no language list, FAQs are requested with whatever defaultLanguageId holds: the
            // server default, or 0 after a failed load.
            llFaqLanguages.setVisibility(View.GONE);
            ivLanguageSelection.setVisibility(View.GONE);

            getRedeemedGoldFaqs(defaultLanguageId);
        }
    }

    /**
     * Applies the last FAQ payload; a null payload changes nothing, so the previous FAQs stay on
     * screen, and an empty list clears the adapter but does not hide llFaqs.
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

    /**
     * Shows the FAQ progress bar, clears the old FAQ payload and posts a request for the given
     * language; the result reaches onRedeemFaqResponse or onRedeemFaqError.
     */
    private void getRedeemedGoldFaqs(final long languageId) {

        startFaqProgress();

        goldSilverFaqDataEntity = null;

        final String serverUrl = URLs.getRedeemFaqs;

        RequestQueue requestQueue = getRequestQueue();
        HeaderStringRequest strReq = new HeaderStringRequest(Request.Method.POST, serverUrl,
                response -> onRedeemFaqResponse(serverUrl, response),
                error -> onRedeemFaqError(languageId, error)) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Built at send time like the redeem-data body, with the language id added to the
                // common parameters.
                String requestBody = getParameterToGetRedeemFaq(languageId);
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }

        };
        requestQueue.add(strReq);
    }

    @NonNull
    private String getParameterToGetRedeemFaq(final long languageId) {
        JSONObject jParams = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // If the put fails, the exception is only printed and the body is sent without
            // language_id.
            jParams.put("language_id", languageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jParams.toString();
    }

    /**
     * Null check guards against calls made before initWidgets has bound the progress bar.
     */
    private void startFaqProgress() {
        try {
            if (pbLoadRedeemFaqs != null) {
                pbLoadRedeemFaqs.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
     * Hides both progress bars whichever request finished, so one request completing also hides
     * the other's bar, and then runs the base-class dismissal.
     */
    @Override
    public final void dismissLoadingDialog() {
        try {

            if (pbLoadRedeemFaqs != null) {
                pbLoadRedeemFaqs.setVisibility(View.GONE);
            }

            if (pbLoadRedeemGold != null) {
                pbLoadRedeemGold.setVisibility(View.GONE);
            }

            super.dismissLoadingDialog();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadInvoiceClick(RecentTransactionsEntity recentTransactionsEntity, int position, View viewClicked) {
        // Stores the transaction and starts the invoice download only when both its type and id
        // are positive; other taps are ignored.
        if(recentTransactionsEntity != null){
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
     * Shows the loading dialog and asks the server for the invoice of the stored transaction; it
     * relies on recentTransactionsEntityToDownload having been set by onDownloadInvoiceClick.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        new GetDownloadInvoice(currentActivity, recentTransactionsEntityToDownload.getTransactionType(), recentTransactionsEntityToDownload.getTransactionId()).downloadInvoice();
    }

    /**
     * Lease cancellation from a transaction row does nothing on this screen.
     */
    @Override
    public void onCancelLeaseClick(RecentTransactionsEntity recentTransactionsEntity, int position, View viewClicked) {
        
    }

    /**
     * Redeem from a transaction row does nothing on this screen.
     */
    @Override
    public void onRedeemClick(RecentTransactionsEntity recentTransactionsEntity, int position, View viewClicked) {
        
    }

    /**
     * Transfer from a transaction row does nothing on this screen.
     */
    @Override
    public void onTransferClick(RecentTransactionsEntity recentTransactionsEntity, int position, View viewClicked) {
        
    }

    /**
     * Final step of the invoice chain: closes the loading state and opens the file in a PDF or
     * image viewer, or shows a file-not-found toast if the file is missing or opening it throws.
     */
    @Override
    public void OnFileDownloaded(File downloadedFile) {

        dismissLoadingDialog();

        if (downloadedFile != null && downloadedFile.exists()) {
            try {
                // The type is taken from the text after the last dot in the full path; for
                // example, "/files/inv_12.PDF" gives "PDF", which lowercases to "pdf" and opens
                // the PDF viewer, while "jpg" opens the image viewer.
                String[] fileNameParts = downloadedFile.getAbsolutePath().split("\\.");
                if (fileNameParts[fileNameParts.length - 1].toLowerCase(Locale.ENGLISH).contains("pdf")) {
                    UDF.viewPdf(downloadedFile, currentActivity);
                } else {
                    UDF.viewImage(downloadedFile, currentActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
        }

        // Cleared on every outcome, so a later permission callback needs a new download tap first.
        recentTransactionsEntityToDownload = null;
    }

    /**
     * Reads the invoice response and, if it holds a download path, starts the file download; a
     * non-200 code goes through handleServerResponseCode and then the toast, as in the other
     * handlers.
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {

        try {
            strInvoiceUrl = null;

            if (getDownloadInvoiceResponseEntity != null) {
                if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                    if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {

                        if (getDownloadInvoiceResponseEntity.getData() != null) {
                            final GetDownloadInvoiceDataEntity getDownloadInvoiceDataEntity = getDownloadInvoiceResponseEntity.getData();
                            if (!TextUtils.isEmpty(getDownloadInvoiceDataEntity.getDownloadPath())) {
                                strInvoiceUrl = getDownloadInvoiceDataEntity.getDownloadPath();
                            }
                        }

                    } else if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                        UDF.showToast(currentActivity, getDownloadInvoiceResponseEntity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            dismissLoadingDialog();
        }

        // Any case that produced no path, including errors and non-200 codes, only closes the
        // loading state.
        if (!TextUtils.isEmpty(strInvoiceUrl)) {

            final String fileToUrl = strInvoiceUrl;
            // The file name is the text after the last slash; for example,
            // ".../invoice/inv_12.pdf" gives "inv_12.pdf", and a path with no slash is used whole
            // because lastIndexOf returns -1.
            final String fileName = fileToUrl.substring(fileToUrl.lastIndexOf('/') + 1);

            showLoadingDialogOnUi();
            // This activity is passed as the listener, so the finished file comes back through
            // OnFileDownloaded.
            new DownloadFile(currentActivity, strInvoiceUrl, fileName, this);
        } else {
            dismissLoadingDialog();
        }
    }


    private RequestQueue getRequestQueue() {
        if (redeemRequestQueue == null) {
            redeemRequestQueue = Volley.newRequestQueue(currentActivity);
        }
        return redeemRequestQueue;
    }

    @Override
    protected void onDestroy() {
        if (redeemRequestQueue != null) {
            redeemRequestQueue.stop();
            redeemRequestQueue = null;
        }
        if (redeemGoldSilverHomeActivity == this) {
            redeemGoldSilverHomeActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);

        if (item.getItemId() == android.R.id.home) {

            backPressed();
        }
        return true;
    }
}
