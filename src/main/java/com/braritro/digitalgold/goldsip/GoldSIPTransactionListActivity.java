/*
 * Shows the user's Gold SIP plans, fetched from the server one page at a time, and lets the user
 * open a plan's details or start a new investment. onCreate reads the intent extras, wires the
 * scroll listener and requests page 1. Each POST carries the current page. The response handler
 * stores the server's next page and replaces or appends the plan list, then mapNDisplayData builds
 * or refreshes the adapter. Reaching the last fully visible row requests the next page, and
 * isLoadMore blocks a second request until the first is answered.
 */
package com.braritro.digitalgold.goldsip;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.GoldSipInvestedAdapter;
import com.braritro.digitalgold.databinding.ActivityGoldSipTransactionListBinding;
import com.braritro.digitalgold.entities.GoldSipTransactionsDataEntity;
import com.braritro.digitalgold.entities.GoldSipTransactionsResponseEntity;
import com.braritro.digitalgold.entities.InvestedPlanEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class GoldSIPTransactionListActivity extends CommonBaseActivity implements GoldSipInvestedAdapter.GetInvestedPlanClick, View.OnClickListener {
    /**
     * Set in onCreate to the most recently created instance. getInstance returns null until an
     * instance has been created, and again once that instance is destroyed.
     */
    private static GoldSIPTransactionListActivity goldSIPTransactionListActivity;
    private RecyclerView rvGoldSipTransactions;
    private ProgressBar pbLoadGoldSipTransactions;
    private TextView tvNoData;
    /**
     * True while a next-page request is pending. It decides whether the response appends to or
     * replaces alInvestedPlans, and whether mapNDisplayData refreshes the existing adapter or
     * builds a new one; it is cleared after that refresh or on a non-connection error.
     */
    private boolean isLoadMore;
    /**
     * Zero unless the intent carries planId; only a value above zero is sent as sip_plan_id.
     */
    private long planId;
    /**
     * page is the next page to request: it starts at 1 and is overwritten with the server's next
     * page after each successful 200 response. The scroll listener loads more only while it is
     * above 1, so a next page of 0 or 1 stops paging.
     */
    private int investmentType, page = 1;
    /**
     * Title of the confirmation dialog; stays empty unless the intent supplies it.
     */
    private String sectionTitle = "";
    private TextView tvMyInvestment;
    private Button btnStartNewInvestment;
    /**
     * Load-more responses append to this list in place; any other successful response replaces it
     * with a copy of the server's list.
     */
    private ArrayList<InvestedPlanEntity> alInvestedPlans;
    private GoldSipInvestedAdapter goldSipInvestmentAdapter;
    /**
     * Cleared before every request and shown in the empty state when the response set it.
     */
    private String strMsgFromResponse;
    /**
     * Set only from a page-1 response that also has a screen title, and never cleared afterwards;
     * while empty, the start button skips the confirmation dialog.
     */
    private String msgStartNewSip;
    /**
     * Created on the first request, reused for later pages and stopped in onDestroy.
     */
    private RequestQueue queue;
    private ActivityGoldSipTransactionListBinding binding;
    public static final int ZERO = 0;


    public static GoldSIPTransactionListActivity getInstance() {
        return goldSIPTransactionListActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldSipTransactionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // currentActivity serves as the Context for requests, dialogs and navigation throughout
        // this class.
        currentActivity = this;
        goldSIPTransactionListActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // A failure here is only logged, so the screen still opens in its default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Replaces the app_name title set by initToolBar; a page-1 response with a screen title
        // replaces it again.
        setTitle(currentActivity.getResources().getString(R.string.transactions));
        initWidgets();
    }

    /**
     * Installs the layout's toolbar as the action bar with an up arrow, whose press arrives in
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
     * Initializes all widgets from layout and sets click listeners.
     */
    private void initWidgets() {
        rvGoldSipTransactions = binding.rvGoldSipTransactions;
        pbLoadGoldSipTransactions = binding.pbLoadGoldSipTransactions;
        tvNoData = binding.tvNoData;
        tvMyInvestment = binding.tvMyInvestment;
        btnStartNewInvestment = binding.btnStartNewInvestment;
        // Resetting paging here makes the first request ask for page 1 and replace the list rather
        // than append to it.
        page = 1;
        isLoadMore = false;
        alInvestedPlans = new ArrayList<>();
        rvGoldSipTransactions.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvGoldSipTransactions.setHasFixedSize(true);
        btnStartNewInvestment.setOnClickListener(this);
        // The extras must be read before the first request, because the request body includes
        // planId.
        getIntentData(getIntent());
        initScrollListener();
        getGetGoldSIPTransactions();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points to this instance, so destroying
        // an older instance does not erase a newer one.
        if (goldSIPTransactionListActivity == this)
            goldSIPTransactionListActivity = null;
        // Stops the queue's dispatchers once this screen is gone; the queue exists only after a
        // request has been made.
        if (queue != null)
            queue.stop();
        super.onDestroy();
    }

    /**
     * Starts a new investment, asking for confirmation first when the server sent a message for it
     *
     * @param view View pressed
     */
    @Override
    public void onClick(View view) {
        if (view == btnStartNewInvestment) {
            // When the server sent a confirmation message, the user must confirm in a dialog; the
            // confirm listener dismisses it and opens the investment screen, and the other
            // listener cancels the dialog.
            if (!TextUtils.isEmpty(msgStartNewSip)) {
                UDF.showWarningSweetDialogWithFocusOnNo(sectionTitle, msgStartNewSip, currentActivity,
                        (SweetAlertDialog sweetAlertDialog) -> {
                            proceedToInvest(view, sweetAlertDialog);
                        }, SweetAlertDialog::cancel);
            } else {
                UDF.moveToGoldSIPInvestment(currentActivity, planId, investmentType, view);
            }
        }
    }

    private void initScrollListener() {
        rvGoldSipTransactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                try {
                    super.onScrollStateChanged(recyclerView, newState);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement hides the soft keyboard.
                if (dy != ZERO) {
                    UDF.hideSoftKeyboard(currentActivity);
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more when no load is pending and the last row is fully visible while the
                // next page is above 1. Example: page 1 returns ten plans and next page 2; fully
                // showing position 9 requests page 2, and isLoadMore then blocks further scroll
                // events until the response is handled.
                if (!isLoadMore && linearLayoutManager != null && alInvestedPlans != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == alInvestedPlans.size() - 1 && page > 1) {
                    getGetGoldSIPTransactions();
                    isLoadMore = true;
                }
            }
        });
    }

    /**
     * Each extra is read only when present, so a missing one keeps the field default: planId 0,
     * investmentType 0, sectionTitle empty.
     */
    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("planId")) {
                planId = intent.getLongExtra("planId", 0);
            }
            if (intent.hasExtra("investmentType")) {
                investmentType = intent.getIntExtra("investmentType", 0);
            }
            if (intent.hasExtra("sectionTitle")) {
                sectionTitle = intent.getStringExtra("sectionTitle");
            }
        }
    }

    /**
     * This method will request the current page of Gold SIP transactions from the server
     */
    private void getGetGoldSIPTransactions() {
        startProgress();
        // Cleared so the empty state can show only a message from this request's own response.
        strMsgFromResponse = null;
        String url = URLs.getGoldSIPAllTransactions;

        // The first call creates the queue; later calls cancel any pending request with the same
        // tag and clear the queue's cache before adding the new one.
        if (queue == null) {
            queue = Volley.newRequestQueue(currentActivity);
        } else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }

        // Both callbacks come back on the main thread through Volley's default delivery, so they
        // may touch views directly.
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url,
                response -> handleTransactionsResponse(url, response), this::handleTransactionsFailure) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley sends the request, so it carries the page and
                // planId current at that moment.
                String requestBody = getParameterToGetGoldSipTransactionData();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", "" + requestBody);
                    return requestBody.getBytes();

                }
                // Reached only when the built JSON string is empty.
                return super.getBody();
            }
        };
        // The tag lets the next fetch and handleTransactionsFailure cancel this request.
        stringRequest.setTag("SEARCHING_COUPONS");
        queue.add(stringRequest);
    }

    @NonNull
    private String getParameterToGetGoldSipTransactionData() {
        boolean isIncludeFCM = true;
        boolean isIncludeApiKey = true;

        //create jsonObject and put value into it and return
        JSONObject parameters = UDF.commonParametersForJson(currentActivity, isIncludeFCM, isIncludeApiKey);
        try {
            parameters.put("page", page);
            // sip_plan_id is added only for a positive planId, so without the extra the server
            // receives just the common fields and the page.
            if (planId > 0) {
                parameters.put("sip_plan_id", planId);
            }
        } catch (JSONException e) {
            // If a put fails, the partly filled object is still sent.
            e.printStackTrace();
        }
        return parameters.toString();
    }

    /**
     * Callback for the response of the Gold SIP transactions api, updates the header on the first page and collects the invested plans
     *
     * @param url      Url
     * @param response String response from the server
     */
    private void handleTransactionsResponse(String url, String response) {
        GoldSipTransactionsResponseEntity goldSipTransactionsResponseEntity;
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient mode lets Gson read JSON that strict parsing would reject.
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", "" + url + " " + response);
            goldSipTransactionsResponseEntity = gson.fromJson(reader, GoldSipTransactionsResponseEntity.class);
            // A null entity skips to the finally block, which redraws the current list or the
            // empty state.
            if (goldSipTransactionsResponseEntity != null) {
                try {
                    strMsgFromResponse = goldSipTransactionsResponseEntity.getMessage();
                    // A missing code leaves the list and page unchanged; only the stored message
                    // is updated.
                    if (!TextUtils.isEmpty(goldSipTransactionsResponseEntity.getCode())) {
                        if (goldSipTransactionsResponseEntity.getCode().equalsIgnoreCase("200")) {
                            // On Success Status Code 200: Data, Message and No Error
                            if (goldSipTransactionsResponseEntity.getData() != null) {
                                GoldSipTransactionsDataEntity goldSipTransactionsDataEntity = goldSipTransactionsResponseEntity.getData();
                                // Header fields come only from page 1, and only when it has a
                                // screen title; a page-1 response without one leaves the header
                                // text, button and confirmation message as they were.
                                if (page == 1) {
                                    if (!TextUtils.isEmpty(goldSipTransactionsDataEntity.getScreenTitle())) {
                                        setTitle(goldSipTransactionsDataEntity.getScreenTitle());
                                        if (!TextUtils.isEmpty(goldSipTransactionsDataEntity.getHeaderText())) {
                                            tvMyInvestment.setText(goldSipTransactionsDataEntity.getHeaderText());
                                            tvMyInvestment.setVisibility(View.VISIBLE);
                                        } else {
                                            tvMyInvestment.setVisibility(View.GONE);
                                        }
                                        if (!TextUtils.isEmpty(goldSipTransactionsDataEntity.getBtnStartNewSipCaption())) {
                                            btnStartNewInvestment.setText(goldSipTransactionsDataEntity.getBtnStartNewSipCaption());
                                            btnStartNewInvestment.setVisibility(View.VISIBLE);
                                        } else {
                                            btnStartNewInvestment.setVisibility(View.GONE);
                                        }
                                        if (!TextUtils.isEmpty(goldSipTransactionsDataEntity.getMsgStartNewSip())) {
                                            msgStartNewSip = goldSipTransactionsDataEntity.getMsgStartNewSip();
                                        }

                                    }
                                }
                                //get the next page number here
                                page = goldSipTransactionsDataEntity.getNextPage();
                                // page has just been set to the server's next page; a null list
                                // leaves alInvestedPlans unchanged but still advances paging.
                                ArrayList<InvestedPlanEntity> investedPlanEntities = goldSipTransactionsDataEntity.getAlGoldSipTransactions();
                                if (investedPlanEntities != null) {
                                    // A load-more appends, while any other response replaces the
                                    // list with a copy, so reloading page 1 does not duplicate
                                    // rows.
                                    if (isLoadMore) {
                                        if (alInvestedPlans == null) {
                                            alInvestedPlans = new ArrayList<>();
                                        }
                                        alInvestedPlans.addAll(investedPlanEntities);
                                    } else {
                                        alInvestedPlans = new ArrayList<>(investedPlanEntities);
                                    }
                                }
                            }
                        } else if (handleServerResponseCode(goldSipTransactionsResponseEntity.getCode(), goldSipTransactionsResponseEntity.getMessage())) {
                            // The base class has handled this code itself; returning here still
                            // runs the finally block, so the list is redrawn and the loader
                            // hidden.
                            dismissLoadingDialog();
                            return;
                        } else if (!TextUtils.isEmpty(goldSipTransactionsResponseEntity.getMessage())) {
                            // Other non-200 codes only show the message as a toast, and the
                            // current list stays.
                            UDF.showToast(currentActivity, goldSipTransactionsResponseEntity.getMessage());
                        }
                    }
                } catch (Exception e) {
                    // A failure while applying the data is logged and the loader hidden; the
                    // finally block then redraws whatever the list holds.
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure shows the exception's message as a toast.
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            // Runs after every outcome, including the early return and caught errors, so the view
            // always matches alInvestedPlans.
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /*
     * Method to retry loading the transactions
     */
    void retryTransactions(SweetAlertDialog sweetAlertDialog) {
        // The dialog is dismissed first, then the same page is requested again, since only a
        // successful response advances page.
        sweetAlertDialog.dismiss();
        getGetGoldSIPTransactions();
    }

    /**
     * Callback for the error returned by volley library. It handles the 'No connection error' with a retry dialog and passes other errors on
     *
     * @param error Error, VolleyError type which contains info about the error occurred
     */
    void handleTransactionsFailure(VolleyError error) {
        try {
            // The queue is non-null here because the failing request was added to it.
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                // A missing connection offers a retry dialog and leaves isLoadMore unchanged, so a
                // successful retry of a load-more still appends; any other error clears isLoadMore
                // and goes to the base class's handleError.
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity,
                            this::retryTransactions);
                } else {
                    isLoadMore = false;
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollRecyclerDown() {
        try {
            if (rvGoldSipTransactions != null) {
                // Scrolls by the view's own scroll offset plus 150 pixels, e.g. 150 when that
                // offset is 0.
                rvGoldSipTransactions.smoothScrollBy(0, rvGoldSipTransactions.getScrollY() + 150);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Confirm action of the start dialog: closes it, then opens the investment screen with the
     * same planId and investmentType as the direct path.
     */
    private void proceedToInvest(View view, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        UDF.moveToGoldSIPInvestment(currentActivity, planId, investmentType, view);
    }

    private void manageEmptyData() {
        // Detaching the adapter removes old rows; the no-data text keeps its previous content when
        // this response sent no message.
        rvGoldSipTransactions.setAdapter(null);
        rvGoldSipTransactions.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(strMsgFromResponse)) {
            tvNoData.setText(strMsgFromResponse);
        }
    }

    /**
     * Method will map the arraylist of invested plans to display
     * If the list is empty, the empty state is shown instead
     */
    private void mapNDisplayData() {
        // An empty or missing list shows the empty state, even during a load-more.
        if ((alInvestedPlans == null || alInvestedPlans.isEmpty())) {
            manageEmptyData();
            return;
        }
        rvGoldSipTransactions.setVisibility(View.VISIBLE);
        tvNoData.setVisibility(View.GONE);

        // A pending load-more with an existing adapter refreshes in place and clears the flag;
        // otherwise a new adapter is built on the current list, as for page 1.
        if (isLoadMore && goldSipInvestmentAdapter != null) {
            goldSipInvestmentAdapter.notifyDataSetChanged();
            isLoadMore = false;
            // Posted rather than called directly, so the scroll runs after the current callback
            // has returned.
            rvGoldSipTransactions.post(this::scrollRecyclerDown);
        } else {
            goldSipInvestmentAdapter = new GoldSipInvestedAdapter(currentActivity, alInvestedPlans);
            rvGoldSipTransactions.setAdapter(goldSipInvestmentAdapter);
        }
    }


    private void startProgress() {
        try {
            if (pbLoadGoldSipTransactions != null) {
                pbLoadGoldSipTransactions.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void dismissLoadingDialog() {
        try {
            // Hides both the base class's loading dialog and this screen's progress bar, which
            // startProgress showed.
            super.dismissLoadingDialog();
            if (pbLoadGoldSipTransactions != null) {
                pbLoadGoldSipTransactions.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the details of the clicked invested plan
     */
    @Override
    public void onInvestedPlanClick(InvestedPlanEntity investedPlanEntity, int position, View view) {
        // Only plans with a positive SIP id open details; the id travels as the sipPlanId extra
        // with the transition name transitionGoldSIPPaymentSummary.
        if (investedPlanEntity != null && investedPlanEntity.getMySipId() > 0) {
            Intent intent = new Intent(currentActivity, GoldSIPDetailsActivity.class);
            intent.putExtra("sipPlanId", investedPlanEntity.getMySipId());
            UDF.moveToOtherActivity(currentActivity, intent, view, "transitionGoldSIPPaymentSummary");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Returns true for every item after the base class runs; only the up arrow also calls
        // backPressed.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }
}
