/*
 * Shows one digi gold SIP's summary header and a paged list of its transactions, fetched by POST
 * from the server. onCreate reads the SIP id from the intent and builds the views, then
 * callGetMyDigiGoldSIPTransactions resets paging and posts the first request.
 * handleTransactionsResponse stores the header entity, replaces or appends rows and sets the next
 * page number, and mapNDisplayData then renders that shared state; scrolling to the bottom
 * requests further pages while the server reports one. Row invoice clicks go through
 * GetDownloadInvoice and DownloadFile to open the file, and the stop button goes through
 * StopMyDigiGoldSIP, whose success reloads this screen and refreshes other open SIP screens.
 */
package com.braritro.digitalgold.digigold;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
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
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.PersonalDetailsActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.MyTransactionsAdapter;
import com.braritro.digitalgold.databinding.ActivityMyDigiGoldSipTransactionsBinding;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.braritro.digitalgold.entities.GetDigiGoldSIPDataEntity;
import com.braritro.digitalgold.entities.GetDigiGoldSIPResponseEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.MyDigiGoldSipEntity;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.StopMyDigiGoldSIP;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the adapter's row clicks and for the result callbacks of
 * GetDownloadInvoice, DownloadFile and StopMyDigiGoldSIP; each of those helpers is constructed
 * with currentActivity.
 */
public class MyDigiGoldSIPTransactionsActivity extends CommonBaseActivity implements View.OnClickListener, MyTransactionsAdapter.MyTransactionsClick, GetDownloadInvoice.GetDownloadedInvoice, DownloadFile.OnFileDownload, StopMyDigiGoldSIP.StopDigiGoldSIPResponse {

    /**
     * Created on the first fetch and reused after that. Every fetch is tagged "SEARCHING_COUPONS",
     * so cancelAll with that tag drops whichever fetch is still pending.
     */
    private RequestQueue queue;
    /**
     * Assigned in initWidgets just before the first fetch. Every request built in
     * getMyDigiGoldSIPTransactions posts to this URL.
     */
    private String strUrl;
    /**
     * Cleared before each fetch and set from the response message. manageEmptyData shows it in
     * place of the default empty text.
     */
    private String strMsgFromResponse;
    private String strInvoiceUrl;
    /**
     * True while a next-page request is pending. The response handler then appends rows instead of
     * replacing them, and mapNDisplayData notifies the existing adapter instead of building a new
     * one. It is reset after rendering and on non-connection errors.
     */
    private boolean isLoadMore = false;
    /**
     * Comes from the "myDigiGoldSipId" intent extra and is 0 when that extra is absent. It is sent
     * as my_digi_gold_sip_id.
     */
    private long myDigiGoldSipId;
    /**
     * Page to request next. It starts at 1 and is replaced by the server's next page after each
     * successful response. More pages load only while it is above 1, so a reply whose next page is
     * 0 or 1 ends paging.
     */
    private int page = 1;
    /**
     * Row whose invoice is being fetched. It is held from the row click through the invoice and
     * file callbacks, and OnFileDownloaded clears it.
     */
    private RecentTransactionsEntity recentTransactionsEntityToDownload;

    private ArrayList<RecentTransactionsEntity> alDigiGoldTransactions;
    private MyTransactionsAdapter myDigiGoldSipTransactionsAdapter;
    /**
     * Header data. It is taken only from the first response that carries it, so later pages never
     * overwrite it. A full reload sets it back to null.
     */
    private MyDigiGoldSipEntity myDigiGoldSipEntity;

    private NestedScrollView nsvMyDigiGoldSIPTransaction;
    private SimpleDraweeView ivMySip;
    private TextView tvNoData;
    private TextView tvStopSip;
    private TextView tvGoldSipStatus;
    private LinearLayout llStopSip;
    private TextView tvSipAmount;
    private TextView tvSipDuration;
    private TextView tvSipMetalType;
    private TextView tvTotalAmountInvested;
    private TextView tvSipTotalCredit;
    private TextView tvTotalInvestedTime;
    private TextView tvSipDateTime;
    private TextView tvSipStoppedDateTime;
    private View viewSipDurationDivider;
    private RecyclerView rvMyTransactions;
    private LinearLayout llMyDigiGoldSipDetails;
    private ProgressBar pbLoadMyDigiGoldSIPTransactions;
    private ActivityMyDigiGoldSipTransactionsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyDigiGoldSipTransactionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        MyApplication.setCurrentActivity(currentActivity);
        try {
            // If locking to portrait throws, the exception is only logged and creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Replaces the app_name title set by initToolBar. The first page's screen title may
        // replace this one again.
        setTitle(currentActivity.getResources().getString(R.string.transactions));
        getIntentData(getIntent());
        initWidgets();
    }

    @Override
    public final void onNewIntent(Intent a_intent) {
        super.onNewIntent(a_intent);
        if (a_intent != null && a_intent.hasExtra("is_from_notification")) {
            getIntentData(a_intent);
            callGetMyDigiGoldSIPTransactions();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the tagged fetch before stopping the queue keeps a late response from
        // reaching this activity's views after it is destroyed.
        if (queue != null) {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.stop();
        }
        super.onDestroy();
    }

    /**
     * Full reload. Setting isLoadMore to false makes the response replace the list and makes
     * mapNDisplayData build a fresh adapter and scroll to the top. The header is set to null so
     * the next response's header is taken.
     */
    private void callGetMyDigiGoldSIPTransactions() {
        page = 1;
        isLoadMore = false;
        myDigiGoldSipEntity = null;
        alDigiGoldTransactions = new ArrayList<>();
        getMyDigiGoldSIPTransactions();
    }

    private void getIntentData(Intent a_intent) {

        // Reset first so that an intent without the extra yields 0 instead of keeping the previous
        // SIP's id.
        myDigiGoldSipId = 0L;

        if (a_intent != null) {
            myDigiGoldSipId = a_intent.getLongExtra("myDigiGoldSipId", 0L);

            try {
                // When opened from a notification, it finishes the other purchase and SIP screens
                // that are still alive and recreates DigiGoldActivity instead of finishing it. Any
                // exception here is only logged.
                if (a_intent.hasExtra("is_from_notification")) {

                    if (DigiGoldSIPBillingSummaryActivity.getInstance() != null && !DigiGoldSIPBillingSummaryActivity.getInstance().isFinishing())
                        DigiGoldSIPBillingSummaryActivity.getInstance().finish();

                    if (DigiGoldSIPActivity.getInstance() != null && !DigiGoldSIPActivity.getInstance().isFinishing())
                        DigiGoldSIPActivity.getInstance().finish();

                    if (BuyDigiGoldActivity.getInstance() != null && !BuyDigiGoldActivity.getInstance().isFinishing())
                        BuyDigiGoldActivity.getInstance().finish();

                    if (PersonalDetailsActivity.getInstance() != null && !PersonalDetailsActivity.getInstance().isFinishing())
                        PersonalDetailsActivity.getInstance().finish();

                    if (DigiGoldActivity.getInstance() != null && !DigiGoldActivity.getInstance().isFinishing())
                        DigiGoldActivity.getInstance().recreate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getMyDigiGoldSIPTransactions() {

        // The progress bar stays visible until the response handler or the error handler hides it.
        showProgressBar(pbLoadMyDigiGoldSIPTransactions);
        strMsgFromResponse = null;

        // If a request is still pending it is cancelled, and the cache is cleared, so a superseded
        // page cannot be delivered and the reply is not served from a cached copy.
        if (queue == null)
            queue = Volley.newRequestQueue(currentActivity);
        else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }

        // Volley delivers both the response and the error callbacks on the main thread, so these
        // handlers can update views directly.
        Request<String> request = new HeaderStringRequest(Request.Method.POST, strUrl, a_response -> {
            handleTransactionsResponse(strUrl, a_response);
        }, a_error -> handleFetchError(a_error)){
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley sends the request, so it uses the values of page
                // and myDigiGoldSipId at that moment.
                String requestBody = getParameterToGetMyDigiGoldSIP();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };
        // Must match the tag passed to cancelAll in this method, in handleFetchError and in
        // onDestroy.
        request.setTag("SEARCHING_COUPONS");
        queue.add(request);
    }

    @NonNull
    private String getParameterToGetMyDigiGoldSIP() {
        // Starts from UDF's common JSON parameters and adds the SIP id and the page. For example,
        // id 42 on page 2 adds "my_digi_gold_sip_id":42 and "page":2. If a put throws, the error
        // is only logged and whatever parameters were already added are still sent.
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);

        try {
            jsonObject.put("my_digi_gold_sip_id", myDigiGoldSipId);
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void initToolBar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // onCreate replaces this title right after the call.
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Every view and strUrl must be assigned before the final call, because that call starts the
     * first fetch and its response renders into these views.
     */
    private void initWidgets() {

        nsvMyDigiGoldSIPTransaction = binding.nsvMyDigiGoldSIPTransaction;
        ivMySip = binding.ivMySip;
        tvSipAmount = binding.tvSipAmount;
        tvSipDuration = binding.tvSipDuration;
        viewSipDurationDivider = binding.viewSipDurationDivider;
        tvSipMetalType = binding.tvSipMetalType;
        tvTotalAmountInvested = binding.tvTotalAmountInvested;
        tvSipTotalCredit = binding.tvSipTotalCredit;
        tvTotalInvestedTime = binding.tvTotalInvestedTime;
        tvSipDateTime = binding.tvSipDateTime;
        llStopSip = binding.llStopSip;
        tvStopSip = binding.tvStopSip;
        tvGoldSipStatus = binding.tvGoldSipStatus;
        tvSipStoppedDateTime = binding.tvSipStoppedDateTime;
        rvMyTransactions = binding.rvMyTransactions;
        llMyDigiGoldSipDetails = binding.llMyDigiGoldSipDetails;
        pbLoadMyDigiGoldSIPTransactions = binding.pbLoadMyDigiGoldSIPTransactions;
        tvNoData = binding.tvNoData;

        // mapNDisplayData later replaces this listener with one that calls onStopSipClick, so
        // onClick handles the stop button only until a header has been shown.
        llStopSip.setOnClickListener(this);

        rvMyTransactions.setLayoutManager(new LinearLayoutManager(currentActivity));
        // Nested scrolling is turned off so that the outer NestedScrollView moves the header and
        // the list together. The outer view's scroll listener is what drives paging.
        rvMyTransactions.setNestedScrollingEnabled(false);

        strUrl = URLs.getMyDigiGoldSIPTransactions;

        // The cast selects NestedScrollView's own listener type, which reports scroll offsets for
        // the whole content.
        nsvMyDigiGoldSIPTransaction.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            handleScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });

        callGetMyDigiGoldSIPTransactions();
    }

    /**
     * A lenient JsonReader lets Gson accept loosely formed JSON. Only a "200" code updates the
     * header, the page and the list; other codes go to handleServerResponseCode or to a toast.
     * Because of the finally block, mapNDisplayData runs after every response, including failed
     * ones, and renders whatever state exists. Example: page 1 returns 10 rows with next page 2,
     * which gives 10 rows and page 2; scrolling down then fetches page 2, which returns 5 rows
     * with next page 0, which gives 15 rows and stops paging.
     */
    private void handleTransactionsResponse(String a_url, String a_serverResponse) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(a_serverResponse));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", a_url + " " + a_serverResponse);

            GetDigiGoldSIPResponseEntity dataFromResponse = gson.fromJson(reader, GetDigiGoldSIPResponseEntity.class);
            if (dataFromResponse != null) {

                try {
                    strMsgFromResponse = dataFromResponse.getMessage();

                    if (!TextUtils.isEmpty(dataFromResponse.getCode())) {
                        if (dataFromResponse.getCode().equalsIgnoreCase("200")) {
                            if (dataFromResponse.getData() != null) {
                                GetDigiGoldSIPDataEntity data = dataFromResponse.getData();

                                // At this point page still holds the page just requested, so only
                                // the first page's title is applied.
                                if (page == 1 && !TextUtils.isEmpty(data.getScreenTitle()))
                                    setTitle(data.getScreenTitle());

                                if (myDigiGoldSipEntity == null && data.getMyDigiGoldSipEntity() != null)
                                    myDigiGoldSipEntity = data.getMyDigiGoldSipEntity();

                                // Updated before the rows are merged, so the next scroll request
                                // asks for the page the server named.
                                page = data.getNextPage();
                                ArrayList<RecentTransactionsEntity> alTemp = data.getAlMyDigiGoldSIPTransactions();
                                if (alTemp != null) {
                                    // A load-more response appends to the rows already shown. Any
                                    // other response replaces them with a new list copied from the
                                    // server rows.
                                    if (isLoadMore) {
                                        if (alDigiGoldTransactions == null)
                                            alDigiGoldTransactions = new ArrayList<>();
                                        alDigiGoldTransactions.addAll(alTemp);
                                    } else {
                                        alDigiGoldTransactions = new ArrayList<>(alTemp);
                                    }
                                }
                            }
                        } else {
                            // Progress is hidden here only when handleServerResponseCode returns
                            // true. Otherwise the server message, if there is one, is shown as a
                            // toast.
                            if (handleServerResponseCode(dataFromResponse.getCode(), dataFromResponse.getMessage()))
                                hideProgressBar(pbLoadMyDigiGoldSIPTransactions);
                            else if (!TextUtils.isEmpty(dataFromResponse.getMessage()))
                                UDF.showToast(currentActivity, dataFromResponse.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressBar(pbLoadMyDigiGoldSIPTransactions);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse and other outer errors show the exception's message as a toast. The finally
            // block still renders and hides progress.
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            mapNDisplayData();
            hideProgressBar(pbLoadMyDigiGoldSIPTransactions);
        }
    }

    /**
     * Cancels and clears the queue so that no stale request is left. A missing connection opens a
     * retry dialog and leaves isLoadMore unchanged, so a retried next page still appends. Other
     * errors reset isLoadMore so that a later scroll can try again, then pass the error to
     * handleError. mapNDisplayData is not called on any error path.
     */
    void handleFetchError(VolleyError a_error) {
        try {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            hideProgressBar(pbLoadMyDigiGoldSIPTransactions);

            if (a_error != null) {
                a_error.printStackTrace();

                if (a_error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, a_param -> retryFetchTransactions(a_param));
                } else {
                    isLoadMore = false;
                    handleError(a_error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries with the current page and isLoadMore rather than resetting them as a full reload
     * would.
     */
    void retryFetchTransactions(SweetAlertDialog a_param) {
        a_param.dismiss();
        getMyDigiGoldSIPTransactions();
    }

    // Loads the next page once the list has been scrolled down to its end.
    void handleScrollChange(NestedScrollView a_v, int a_scrollX, int a_scrollY, int a_oldScrollX, int a_oldScrollY) {
        try {
            // Fires when the scroll offset reaches the content height minus the viewport height
            // while moving down. For example, with content 2000 px tall in an 800 px viewport, it
            // fires at scrollY 1200 or more. If the view has no child, the exception this raises
            // is caught and logged.
            if (a_scrollY >= a_v.getChildAt(a_v.getChildCount() - 1).getMeasuredHeight() - a_v.getMeasuredHeight() && a_scrollY > a_oldScrollY) {
                LinearLayoutManager layoutManager = ((LinearLayoutManager) rvMyTransactions.getLayoutManager());
                // Also requires that no page is already loading and that the last row is fully
                // visible, which prevents duplicate requests while the user stays at the bottom.
                if (!isLoadMore && layoutManager != null && alDigiGoldTransactions != null && layoutManager.findLastCompletelyVisibleItemPosition() == alDigiGoldTransactions.size() - 1) {
                    if (page > 1) {
                        getMyDigiGoldSIPTransactions();
                        // Set after the request is queued. This is fine because the response is
                        // delivered later on this same main thread.
                        isLoadMore = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from the confirmation dialog that onStopSipClick opens. The dialog is dismissed before
     * the stop request starts.
     */
    void confirmStopSipFromMap(SweetAlertDialog a_param) {
        a_param.dismiss();
        StopMyDigiGoldSIP stopMyDigiGoldSIP = new StopMyDigiGoldSIP(currentActivity);
        stopMyDigiGoldSIP.stopDigiGoldSIP(myDigiGoldSipEntity.getMyDigiGoldSipId());
    }

    @Override
    public void onClick(View a_v) {
        // The not-allowed message takes priority over stopping. Stopping requires an id above 0,
        // and it asks for confirmation only when a confirmation message exists; otherwise it stops
        // at once.
        if (a_v == llStopSip) {
            if (myDigiGoldSipEntity != null && !myDigiGoldSipEntity.getStopSipNotAllowedMsg().isEmpty())
                UDF.showInfoSweetDialog(myDigiGoldSipEntity.getStopSipNotAllowedMsg(), currentActivity);
            else if (myDigiGoldSipEntity != null && myDigiGoldSipEntity.getMyDigiGoldSipId() > 0L)
                if (!TextUtils.isEmpty(myDigiGoldSipEntity.getStopSipConfirmationMsg()))
                    UDF.showWarningSweetDialog(myDigiGoldSipEntity.getBtnstopSipCaption(), myDigiGoldSipEntity.getStopSipConfirmationMsg(), currentActivity, currentActivity.getResources().getString(R.string.yes), currentActivity.getResources().getString(R.string.no), a_param -> confirmStopSip(a_param));
                else {
                    StopMyDigiGoldSIP stopMyDigiGoldSIP = new StopMyDigiGoldSIP(currentActivity);
                    stopMyDigiGoldSIP.stopDigiGoldSIP(myDigiGoldSipEntity.getMyDigiGoldSipId());
                }
        }
    }

    @Override
    public void onDownloadInvoiceClick(RecentTransactionsEntity a_transactionsEntity, int a_transactionType, View a_view) {
        if (a_transactionsEntity != null) {
            recentTransactionsEntityToDownload = a_transactionsEntity;
            try {
                if (recentTransactionsEntityToDownload.getTransactionType() > 0 && recentTransactionsEntityToDownload.getTransactionId() > 0L) {
                    try {
                        onExternalStoragePermissionAllowed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Redeem, transfer and cancel-lease row clicks do nothing on this screen.
     */
    @Override
    public void onRedeemClick(RecentTransactionsEntity a_transactionsEntity, int a_transactionType, View a_view) {

    }

    @Override
    public void onTransferClick(RecentTransactionsEntity a_transactionsEntity, int a_transactionType, View a_view) {

    }

    @Override
    public void onCancelLeaseClick(RecentTransactionsEntity a_transactionsEntity, int a_transactionType, View a_view) {

    }

    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(currentActivity, recentTransactionsEntityToDownload.getTransactionType(), recentTransactionsEntityToDownload.getTransactionId());
        getDownloadInvoice.downloadInvoice();
    }

    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity a_responseEntity) {
        try {
            // Reset so that only a "200" reply with a non-empty download path leads to a file
            // download. Every other outcome dismisses the loading dialog below.
            strInvoiceUrl = null;

            if (a_responseEntity != null && !TextUtils.isEmpty(a_responseEntity.getCode())) {
                if (a_responseEntity.getCode().equalsIgnoreCase("200")) {
                    if (a_responseEntity.getData() != null) {
                        GetDownloadInvoiceDataEntity data = a_responseEntity.getData();
                        if (!TextUtils.isEmpty(data.getDownloadPath()))
                            strInvoiceUrl = data.getDownloadPath();
                    }
                } else {
                    if (handleServerResponseCode(a_responseEntity.getCode(), a_responseEntity.getMessage()))
                        dismissLoadingDialog();
                    else if (!TextUtils.isEmpty(a_responseEntity.getMessage()))
                        UDF.showToast(currentActivity, a_responseEntity.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }

        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last '/'. For example, "a/b/inv.pdf" gives
            // "inv.pdf". A path with no '/' gives lastIndexOf -1, so the substring starts at 0 and
            // the whole string is used.
            String fileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            // Shown again so that the dialog covers the file download until OnFileDownloaded
            // dismisses it.
            showLoadingDialogOnUi();
            new DownloadFile(currentActivity, strInvoiceUrl, fileName, this);
        } else
            dismissLoadingDialog();
    }

    /**
     * Runs from the confirmation dialog that onClick opens. It dismisses the dialog and then sends
     * the stop request for the header's SIP id.
     */
    void confirmStopSip(SweetAlertDialog a_param) {
        a_param.dismiss();
        StopMyDigiGoldSIP stopMyDigiGoldSIP = new StopMyDigiGoldSIP(currentActivity);
        stopMyDigiGoldSIP.stopDigiGoldSIP(myDigiGoldSipEntity.getMyDigiGoldSipId());
    }

    @Override
    public void onStopDigiGoldSIPResponse(EmptyResponseEntity a_responseEntity) {

        try {
            if (!TextUtils.isEmpty(a_responseEntity.getCode())) {
                if (a_responseEntity.getCode().equalsIgnoreCase("200")) {
                    if (!TextUtils.isEmpty(a_responseEntity.getMessage()))
                        UDF.showSuccessSweetDialog(a_responseEntity.getMessage(), currentActivity, a_param -> refreshAfterStop(a_param), false);
                } else {
                    if (handleServerResponseCode(a_responseEntity.getCode(), a_responseEntity.getMessage()))
                        dismissLoadingDialog();
                }
            } else if (!TextUtils.isEmpty(a_responseEntity.getMessage()))
                UDF.showWarningSweetDialog(a_responseEntity.getMessage(), currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Reloads this screen from page 1. It also asks DigiGoldSIPActivity and
     * MyDigiGoldSIPListActivity to refresh when they are alive and not finishing.
     */
    void refreshAfterStop(SweetAlertDialog a_param) {
        a_param.dismiss();
        callGetMyDigiGoldSIPTransactions();
        if (DigiGoldSIPActivity.getInstance() != null && !DigiGoldSIPActivity.getInstance().isFinishing())
            DigiGoldSIPActivity.getInstance().refreshTransactions();

        if (MyDigiGoldSIPListActivity.getInstance() != null && !MyDigiGoldSIPListActivity.getInstance().isFinishing())
            MyDigiGoldSIPListActivity.getInstance().refreshTransactions();
    }

    private void manageEmptyData() {
        tvNoData.setVisibility(View.VISIBLE);
        // Without a server message, tvNoData keeps whatever text it already has.
        if (!TextUtils.isEmpty(strMsgFromResponse))
            tvNoData.setText(strMsgFromResponse);
    }

    /**
     * Renders the shared header and list state after each response. Empty text fields in the
     * header are hidden, and a visible header makes the scroll view visible. A load-more result
     * updates the existing adapter and scrolls a little down, while any other result builds a new
     * adapter and scrolls to the top.
     */
    private void mapNDisplayData() {

        if (myDigiGoldSipEntity != null) {
            nsvMyDigiGoldSIPTransaction.setVisibility(View.VISIBLE);
            llMyDigiGoldSipDetails.setVisibility(View.VISIBLE);

            // Glide loads the icon while the placeholder shows as a thumbnail. If Glide itself
            // throws, the URL is handed to UDF.loadImageToView instead.
            if (!TextUtils.isEmpty(myDigiGoldSipEntity.getMyDigiGoldSipIcon())) {
                String imageUrl = UDF.getSimplifiedUrl(myDigiGoldSipEntity.getMyDigiGoldSipIcon());
                try {

                    // The placeholder loads as a thumbnail until the icon arrives. On failure the
                    // listener tries again with UDF.loadImageToView. Returning true keeps
                    // Glide from applying its own failure handling to the target.
                    Glide.with((Activity) currentActivity).load(imageUrl).thumbnail(Glide.with((Activity) currentActivity).load(R.drawable.ic_place_holder)).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            UDF.printLog("Glide:", "failed");
                            UDF.loadImageToView(imageUrl, ivMySip);

                            if (e != null)
                                e.printStackTrace();

                            return true;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(ivMySip);
                } catch (Exception e) {
                    e.printStackTrace();
                    UDF.loadImageToView(imageUrl, ivMySip);
                }
            }

            // Amount and duration are set even when empty, unlike the optional fields below, which
            // are hidden when empty.
            tvSipAmount.setText(myDigiGoldSipEntity.getDigiGoldSipAmount());
            tvSipDuration.setText(myDigiGoldSipEntity.getDuration());

            if (!TextUtils.isEmpty(myDigiGoldSipEntity.getMetalType())){
                viewSipDurationDivider.setVisibility(View.VISIBLE);
                tvSipMetalType.setVisibility(View.VISIBLE);
                tvSipMetalType.setText(myDigiGoldSipEntity.getMetalType());
            } else {
                tvSipMetalType.setVisibility(View.GONE);
                viewSipDurationDivider.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(myDigiGoldSipEntity.getTotalAmountInvested())){
                tvTotalAmountInvested.setVisibility(View.VISIBLE);
                tvTotalAmountInvested.setText(myDigiGoldSipEntity.getTotalAmountInvested());
            } else
                tvTotalAmountInvested.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(myDigiGoldSipEntity.getStartDateTime())){
                tvSipDateTime.setVisibility(View.VISIBLE);
                tvSipDateTime.setText(myDigiGoldSipEntity.getStartDateTime());
            } else
                tvSipDateTime.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(myDigiGoldSipEntity.getTotalCredit())){
                tvSipTotalCredit.setVisibility(View.VISIBLE);
                tvSipTotalCredit.setText(myDigiGoldSipEntity.getTotalCredit());
            } else
                tvSipTotalCredit.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(myDigiGoldSipEntity.getTotalInvested())){
                tvTotalInvestedTime.setVisibility(View.VISIBLE);
                tvTotalInvestedTime.setText(myDigiGoldSipEntity.getTotalInvested());
            } else
                tvTotalInvestedTime.setVisibility(View.GONE);

            // The stop button appears only with a caption. Its listener is replaced here so that
            // clicks go to onStopSipClick.
            if (!myDigiGoldSipEntity.getBtnstopSipCaption().isEmpty()) {
                llStopSip.setVisibility(View.VISIBLE);
                tvStopSip.setText(myDigiGoldSipEntity.getBtnstopSipCaption());
                llStopSip.setOnClickListener(a_view -> onStopSipClick(a_view));
            } else
                llStopSip.setVisibility(View.GONE);

            if (!myDigiGoldSipEntity.getStatusText().isEmpty()) {
                tvGoldSipStatus.setVisibility(View.VISIBLE);

                // API 24 and later use the flagged Html.fromHtml overload, and older versions use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    tvGoldSipStatus.setText(Html.fromHtml(myDigiGoldSipEntity.getStatusText(), Html.FROM_HTML_MODE_LEGACY));
                else
                    tvGoldSipStatus.setText(Html.fromHtml(myDigiGoldSipEntity.getStatusText()));
            } else
                tvGoldSipStatus.setVisibility(View.GONE);

            if (!myDigiGoldSipEntity.getStatusDateText().isEmpty()) {
                tvSipStoppedDateTime.setVisibility(View.VISIBLE);
                tvSipStoppedDateTime.setText(myDigiGoldSipEntity.getStatusDateText());
            } else
                tvSipStoppedDateTime.setVisibility(View.GONE);

        } else
            llMyDigiGoldSipDetails.setVisibility(View.GONE);

        if (alDigiGoldTransactions != null && !alDigiGoldTransactions.isEmpty()) {

            nsvMyDigiGoldSIPTransaction.setVisibility(View.VISIBLE);
            rvMyTransactions.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);

            // Reuses the adapter after new rows were appended to the list. Posting the scroll lets
            // it run after the list has laid out the new rows.
            if (isLoadMore && myDigiGoldSipTransactionsAdapter != null) {
                myDigiGoldSipTransactionsAdapter.notifyDataSetChanged();
                isLoadMore = false;
                rvMyTransactions.post(() -> scrollTransactionsDown());
            } else {
                // A first page or a full reload gets a new adapter over the current list, then
                // scrolls back to the first row.
                myDigiGoldSipTransactionsAdapter = new MyTransactionsAdapter(currentActivity, alDigiGoldTransactions);
                rvMyTransactions.setAdapter(myDigiGoldSipTransactionsAdapter);
                rvMyTransactions.post(() -> scrollTransactionsToTop());
            }
        } else {
            rvMyTransactions.setVisibility(View.GONE);
            // The no-data text appears only while the scroll view is still GONE. Once a header has
            // been shown, the header branch has made the scroll view VISIBLE, so an empty list
            // with a header shows no empty text.
            if (nsvMyDigiGoldSIPTransaction.getVisibility() == View.GONE)
                manageEmptyData();
        }
    }

    /**
     * Uses the same rules as onClick: the not-allowed message first, then an id above 0, then
     * confirmation if a message exists. Here a confirmed dialog goes to confirmStopSipFromMap.
     */
    private void onStopSipClick(View a_param) {

        if (myDigiGoldSipEntity != null && !myDigiGoldSipEntity.getStopSipNotAllowedMsg().isEmpty())
            UDF.showInfoSweetDialog(myDigiGoldSipEntity.getStopSipNotAllowedMsg(), currentActivity);
        else if (myDigiGoldSipEntity != null && myDigiGoldSipEntity.getMyDigiGoldSipId() > 0L)
            if (!TextUtils.isEmpty(myDigiGoldSipEntity.getStopSipConfirmationMsg()))
                UDF.showWarningSweetDialog(myDigiGoldSipEntity.getBtnstopSipCaption(), myDigiGoldSipEntity.getStopSipConfirmationMsg(), currentActivity, currentActivity.getResources().getString(R.string.yes), currentActivity.getResources().getString(R.string.no), a_param1 -> confirmStopSipFromMap(a_param1));
            else {
                StopMyDigiGoldSIP stopMyDigiGoldSIP = new StopMyDigiGoldSIP(currentActivity);
                stopMyDigiGoldSIP.stopDigiGoldSIP(myDigiGoldSipEntity.getMyDigiGoldSipId());
            }
    }

    void scrollTransactionsDown() {
        try {
            if (rvMyTransactions != null)
                rvMyTransactions.smoothScrollBy(0, rvMyTransactions.getScrollY() + 150);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void scrollTransactionsToTop() {
        try {
            if (rvMyTransactions != null)
                rvMyTransactions.smoothScrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFileDownloaded(File file) {

        dismissLoadingDialog();

        if (file != null && file.exists()) {
            try {
                String[] parts = file.getAbsolutePath().split("\\.");
                if (parts[parts.length - 1].toLowerCase(Locale.ENGLISH).contains("pdf"))
                    UDF.viewPdf(file, currentActivity);
                else
                    UDF.viewImage(file, currentActivity);

            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));

        // Cleared on every outcome, so the next invoice click starts without a leftover row.
        recentTransactionsEntityToDownload = null;
    }

}
