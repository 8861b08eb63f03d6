/*
 * Shows the user's gift cards in a paged list and runs three server flows from it: choosing cards
 * and redeeming them for a code, transferring one card, and downloading an invoice. Each call is a
 * POST through HeaderStringRequest on a Volley queue kept in a field, and each response is parsed
 * leniently with Gson by a handler that updates views on this screen. Redemption runs in order:
 * validate each card as it is added, validate the whole selection, collect personal details when
 * required, redeem, then check the shown code's status. Paging state lives in page and isLoadMore,
 * which the request, the scroll listener and the display code all share.
 */
package com.braritro.digitalgold.giftcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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
import com.braritro.digitalgold.PersonalDetailsActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.MyTransactionsAdapter;
import com.braritro.digitalgold.databinding.ActivityMyGiftCardBinding;
import com.braritro.digitalgold.databinding.LayoutPopupPaymentSuccessBinding;
import com.braritro.digitalgold.databinding.LayoutPopupRedeemCodeBinding;
import com.braritro.digitalgold.entities.DigiGoldTransactionsDataEntity;
import com.braritro.digitalgold.entities.DigiGoldTransactionsResponseEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;
import com.braritro.digitalgold.entities.RedeemMyGiftCardDataEntity;
import com.braritro.digitalgold.entities.RedeemMyGiftCardResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.entities.ValidateGiftCardDataEntity;
import com.braritro.digitalgold.entities.ValidateGiftCardResponseEntity;
import com.braritro.digitalgold.utility.DownloadFile;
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
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives row clicks from MyTransactionsAdapter, clicks on its own views, and the invoice and
 * file download callbacks. The redeem code and success popups are included layouts inside this
 * screen. They are shown and hidden by visibility rather than opened as dialogs.
 */
public class MyGiftCardActivity extends CommonBaseActivity implements MyTransactionsAdapter.MyTransactionsClick, View.OnClickListener, GetDownloadInvoice.GetDownloadedInvoice, DownloadFile.OnFileDownload {

    /**
     * Holds the most recently created instance so that other code can reach it through
     * getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static MyGiftCardActivity myGiftCardActivity;

    /**
     * Returns null before the first onCreate and after that instance is destroyed.
     */
    public static MyGiftCardActivity getInstance() {
        return myGiftCardActivity;
    }

    /**
     * Used as the vertical scroll delta that counts as "not moved" and as the horizontal offset
     * for the smooth scroll after a page is appended.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Message from the last list or redeem status response. manageEmptyData shows it instead of
     * the layout's empty text. It is cleared before each of those requests so that an older
     * message is not shown for a newer result.
     */
    private String strMsgFromResponse;
    /**
     * Created on first use and reused by every request. onDestroy stops and drops it, so a later
     * getSharedQueue or getMyGiftCardAPI call builds a new one.
     */
    private RequestQueue queue;
    private ArrayList<RecentTransactionsEntity> alMyGiftCards;
    private MyTransactionsAdapter myTransactionsAdapter;
    /**
     * True while a next page request is pending. It makes the response append rows instead of
     * replacing them, and it stops the scroll listener from queuing another page.
     */
    private boolean isLoadMore;
    /**
     * Zero means no banner filter. The request only sends banner_id when this is above zero.
     */
    private long bannerId;
    /**
     * Page number sent with the next list request. It starts at 1 and is replaced by the server's
     * next page value on each successful response. A value of 1 or less stops scroll paging.
     */
    private int page = 1;
    private String strUrl;
    private ActivityMyGiftCardBinding binding;

    private RecyclerView rvMyGiftCard;
    private ProgressBar pbLoadMyGiftCards;
    private TextView tvNoData;

    private LinearLayout llRedeemCode;
    private LinearLayout llRedeemSelectedPanel;
    private TextView tvGiftCardCount;
    private TextView tvGiftCardAmount;
    private TextView tvRedeem;
    private TextView tvTotalRedeemableAmtText;

    private LinearLayout llRedeemGiftCardSuccess;

    private TextView tvRedeemTitle;
    private TextView tvRedeemCodeTitle;
    private TextView tvRedeemCode;
    private TextView tvRedeemCodeMsg;
    private Button btnRedeemOk;

    private TextView tvSuccessStatusText;
    private TextView tvPaymentSuccessMsg;
    private TextView tvDownloadInvoice;
    private Button btnPaymentSuccessOk;

    /**
     * Ids of the cards the user has added for redemption, in the order they were added. Every
     * validate and redeem body sends them as my_gift_card_ids.
     */
    private ArrayList<Long> alSelectedGiftCards = new ArrayList<>();

    /**
     * Result of validating the whole selection or a single transfer. It is passed on to
     * PersonalDetailsActivity or GiftCardPaymentSummaryActivity.
     */
    private ValidateGiftCardDataEntity validateGiftCardDataEntity;
    /**
     * Result of the latest add-to-selection validation. Its texts fill the selected panel.
     */
    private ValidateGiftCardDataEntity validateGiftCardToAddDataEntity;
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Identify the invoice to fetch. Both must be above zero before a download starts, and both
     * are set back to zero after each download finishes.
     */
    private int transactionType;
    private long transactionId;
    private String strInvoiceUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyGiftCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before setTitle and initWidgets, which read currentActivity.
        currentActivity = MyGiftCardActivity.this;
        MyApplication.setCurrentActivity(this);
        myGiftCardActivity = this;

        // A failure to lock portrait orientation is logged so that the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initToolBar first sets the app name as title. The next line replaces it with the gift
        // card title, and the first page response may replace it again with the server's screen
        // title.
        initToolBar();
        setTitle(currentActivity.getResources().getString(R.string.my_gift_card));
        getIntentData(getIntent());
    }

    /**
     * Resets bannerId before reading the extra, so a new intent without bannerId clears an earlier
     * filter. It then rebinds views and reloads the list from page 1.
     */
    private void getIntentData(Intent intent) {
        bannerId = 0;
        if (intent != null && intent.hasExtra("bannerId")) {
            bannerId = intent.getLongExtra("bannerId", 0);
        }
        initWidgets();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Ignores new intents while the base class reports an active info message. Only intents
        // carrying is_from_notification reload the screen; any other intent leaves the screen as
        // it is.
        if (isInfoMessageActive()) return;
        if (intent != null && intent.hasExtra("is_from_notification")) {
            getIntentData(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts dispatch of pending requests on this queue.
        if (queue != null) {
            queue.stop();
            queue = null;
        }
        // Only clears the static reference if it still points here, so destroying an older
        // instance does not erase a newer one.
        if (myGiftCardActivity == this) {
            myGiftCardActivity = null;
        }
        super.onDestroy();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Runs again on every getIntentData call. Click listeners are replaced rather than added, and
     * initScrollListener removes its previous listener, so repeated calls do not stack handlers.
     */
    private void initWidgets() {
        rvMyGiftCard = binding.rvMyGiftCard;
        pbLoadMyGiftCards = binding.pbLoadMyGiftCards;
        tvNoData = binding.tvNoData;

        llRedeemCode = binding.llRedeemCode;
        llRedeemSelectedPanel = binding.llRedeemSelectedPanel;
        tvGiftCardCount = binding.tvGiftCardCount;
        tvGiftCardAmount = binding.tvGiftCardAmount;
        tvRedeem = binding.tvRedeem;
        tvTotalRedeemableAmtText = binding.tvTotalRedeemableAmtText;
        llRedeemGiftCardSuccess = binding.llRedeemGiftCardSuccess;

        LayoutPopupRedeemCodeBinding layoutPopupRedeemCodeBinding = binding.layoutPopupRedeemCode;

        tvRedeemTitle = layoutPopupRedeemCodeBinding.tvRedeemTitle;
        tvRedeemCodeTitle = layoutPopupRedeemCodeBinding.tvRedeemCodeTitle;
        tvRedeemCode = layoutPopupRedeemCodeBinding.tvRedeemCode;
        tvRedeemCodeMsg = layoutPopupRedeemCodeBinding.tvRedeemCodeMsg;
        btnRedeemOk = layoutPopupRedeemCodeBinding.btnRedeemOk;

        LayoutPopupPaymentSuccessBinding layoutPopupPaymentSuccessBinding = binding.layoutPopupRedeemGiftCard;

        tvSuccessStatusText = layoutPopupPaymentSuccessBinding.tvSuccessStatusText;
        tvPaymentSuccessMsg = layoutPopupPaymentSuccessBinding.tvPaymentSuccessMsg;
        tvDownloadInvoice = layoutPopupPaymentSuccessBinding.tvDownloadInvoice;
        btnPaymentSuccessOk = layoutPopupPaymentSuccessBinding.btnPaymentSuccessOk;

        // Resets paging so that the fetch at the end of this method asks for page 1 and replaces
        // the list.
        page = 1;
        isLoadMore = false;
        alMyGiftCards = new ArrayList<>();
        strUrl = URLs.getMyGiftCards;

        rvMyGiftCard.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvMyGiftCard);

        btnRedeemOk.setOnClickListener(this);
        tvRedeemCode.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);
        btnPaymentSuccessOk.setOnClickListener(this);
        tvRedeem.setOnClickListener(this);

        initScrollListener();
        getMyGiftCardAPI();
    }

    @Override
    public void backPressed() {
        // Back is swallowed while the redeem code panel is visible. That panel is only closed by
        // the status flow: displaySuccessPopup, invokeRedeemStatusHide or the success OK button.
        if (llRedeemCode.getVisibility() != View.VISIBLE) {
            super.backPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // The toolbar up arrow goes through the same back guard. True is returned for every item,
        // so every menu selection counts as handled here.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    private void getMyGiftCardAPI() {
        startProgress();
        strMsgFromResponse = null;
        // A reused queue first cancels pending requests with this tag, including a pending redeem
        // request, so their listeners are not delivered after this one starts. The queue's cache
        // is also cleared.
        if (queue == null) {
            queue = Volley.newRequestQueue(currentActivity);
        } else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, strUrl,
                response -> {
                    try {
                        Gson gson = new Gson();
                        JsonReader jsonReader = new JsonReader(new StringReader(response));
                        // Lenient strictness lets Gson accept loosely formed JSON rather than
                        // throwing on it.
                        jsonReader.setStrictness(Strictness.LENIENT);
                        UDF.printLog("Response", strUrl + " " + response);
                        DigiGoldTransactionsResponseEntity response1 = gson.fromJson(jsonReader, DigiGoldTransactionsResponseEntity.class);
                        if (response1 != null) {
                            try {
                                strMsgFromResponse = response1.getMessage();
                                if (!TextUtils.isEmpty(response1.getCode())) {
                                    if (response1.getCode().equalsIgnoreCase("200")) {
                                        if (response1.getData() != null) {
                                            DigiGoldTransactionsDataEntity dataEntity = response1.getData();
                                            // Only the first page may change the screen title, so
                                            // paging further keeps the title stable.
                                            if (page == 1) {
                                                if (!TextUtils.isEmpty(dataEntity.getScreenTitle())) {
                                                    setTitle(dataEntity.getScreenTitle());
                                                }
                                            }
                                            // Example: a request for page 1 that answers next page
                                            // 2 sets page to 2. Scrolling to the last row then
                                            // requests page 2. If it answers 0 or 1, paging stops.
                                            page = dataEntity.getNextPage();
                                            ArrayList<RecentTransactionsEntity> alDigiGoldTransactions = dataEntity.getAlDigiGoldTransactions();
                                            // A missing list in a 200 response leaves the current
                                            // rows untouched.
                                            if (alDigiGoldTransactions != null) {
                                                // Appends to the same list object that was given to
                                                // the adapter when it was created, which is why
                                                // mapNDisplayData only needs notifyDataSetChanged in
                                                // this case.
                                                if (isLoadMore) {
                                                    if (alMyGiftCards == null) {
                                                        alMyGiftCards = new ArrayList<>();
                                                    }
                                                    alMyGiftCards.addAll(alDigiGoldTransactions);
                                                } else {
                                                    // Copies the rows into a new list. Because
                                                    // isLoadMore is false, mapNDisplayData then builds a
                                                    // new adapter around it.
                                                    alMyGiftCards = new ArrayList<>(alDigiGoldTransactions);
                                                }
                                            }
                                        }
                                    } else {
                                        // For codes other than 200, the base class's
                                        // handleServerResponseCode gets the first chance. Only
                                        // when it returns false is the server message shown as a
                                        // toast.
                                        if (handleServerResponseCode(response1.getCode(), response1.getMessage())) {
                                            dismissLoadingDialog();
                                        } else if (!TextUtils.isEmpty(response1.getMessage())) {
                                            UDF.showToast(currentActivity, response1.getMessage());
                                        }
                                    }
                                }
                            } catch (Exception le) {
                                le.printStackTrace();
                                dismissLoadingDialog();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        UDF.showToast(currentActivity, e.getMessage());
                    } finally {
                        // Runs on success, on a server error code and on a parse failure. This
                        // resets isLoadMore after an append and shows the empty state when no rows
                        // exist.
                        mapNDisplayData();
                        dismissLoadingDialog();
                    }
                },
                error -> {
                    try {
                        // On a network error, pending tagged requests are cancelled and isLoadMore
                        // is cleared so that scrolling can trigger the page again. page keeps its
                        // value for the retry.
                        queue.cancelAll("SEARCHING_COUPONS");
                        queue.getCache().clear();
                        dismissLoadingDialog();
                        isLoadMore = false;
                        if (error != null) {
                            error.printStackTrace();
                            if (error instanceof NoConnectionError) {
                                // Retry repeats the request with the current page, marked as
                                // load-more when page is above 1.
                                UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> invokeMyGiftCardRetry(sweetAlertDialog));
                            } else {
                                handleError(error);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }) {
            // Volley asks for the body when it sends the request, so page and bannerId are read at
            // that moment. If the body is empty, the default body is used.
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToGetMyGiftCard();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };

        stringRequest.setTag("SEARCHING_COUPONS");
        queue.add(stringRequest);
    }

    /**
     * Example: if page 1 failed, page is still 1, so the retry replaces the list. If page 3
     * failed, the retry appends.
     */
    void invokeMyGiftCardRetry(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        isLoadMore = page > 1;
        getMyGiftCardAPI();
    }

    /**
     * Used by all requests in this screen, so they all share the one queue field.
     */
    private RequestQueue getSharedQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(currentActivity);
        }
        return queue;
    }

    @NonNull
    private String getParameterToGetMyGiftCard() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // Example body: the common parameters plus "banner_id": 12 and "page": 2. A bannerId
            // of 0 sends only page.
            if (bannerId > 0) {
                jsonObject.put("banner_id", bannerId);
            }
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Shows the inline list progress bar, not the base loading dialog. dismissLoadingDialog hides
     * both.
     */
    private void startProgress() {
        try {
            if (pbLoadMyGiftCards != null) {
                pbLoadMyGiftCards.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void dismissLoadingDialog() {
        try {
            super.dismissLoadingDialog();
            if (pbLoadMyGiftCards != null) {
                pbLoadMyGiftCards.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the earlier listener first, because initWidgets can run again on a new intent.
     */
    private void initScrollListener() {
        if (scrollListener != null) {
            rvMyGiftCard.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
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
                if (dy != ZERO_VALUE) {
                    UDF.hideSoftKeyboard(currentActivity);
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoadMore && linearLayoutManager != null && alMyGiftCards != null) {
                    // Example: with 10 rows, paging starts when row 9 is fully visible and page is
                    // 2 or more. RecyclerView also calls onScrolled with zero deltas after a
                    // layout, so a short first page that fits on screen can load the next page
                    // without the user scrolling.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == alMyGiftCards.size() - 1) {
                        if (page > 1) {
                            getMyGiftCardAPI();
                            // Set after the request is queued. The response arrives later on the
                            // main thread, so the flag is already true when it is handled and the
                            // rows are appended, not replaced. It also keeps this listener from
                            // queuing more requests until mapNDisplayData or a failed
                            // response resets it.
                            isLoadMore = true;
                        }
                    }
                }
            }
        };
        rvMyGiftCard.addOnScrollListener(scrollListener);
    }

    /**
     * Nudges the list down by the view's scrollY plus 150 pixels. When scrollY is 0, that is 150
     * pixels, which brings newly appended rows into view.
     */
    private void scrollRecyclerView() {
        try {
            if (rvMyGiftCard != null) {
                rvMyGiftCard.smoothScrollBy(ZERO_VALUE, rvMyGiftCard.getScrollY() + 150);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRedeemClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
        if (recentTransactionsEntity != null) {
            validateGiftCardToAddRedeemList(recentTransactionsEntity, position);
        }
    }

    @Override
    public void onDownloadInvoiceClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
        if (recentTransactionsEntity != null) {
            // The ids are stored in fields because onExternalStoragePermissionAllowed takes no
            // arguments and reads them from there.
            transactionId = recentTransactionsEntity.getTransactionId();
            transactionType = recentTransactionsEntity.getTransactionType();
            try {
                if (transactionId > 0 && transactionType > 0) {
                    onExternalStoragePermissionAllowed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCancelLeaseClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {

    }

    @Override
    public void onTransferClick(RecentTransactionsEntity entity, int position, View view) {
        // Transfer is only started for rows with a positive gift card id.
        if (entity != null && entity.getMyGiftCardId() > 0) {
            validateGiftCardTransferAPI(entity.getMyGiftCardId(), view);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by comparing the clicked view with the view references cached in
        // initWidgets.
        if (view == btnRedeemOk) {
            proceedForGiftCardRedemption();
        } else if (view == tvRedeemCode) {
            // Copies the displayed redeem code. The confirmation toast is only shown when the
            // clipboard service is available.
            ClipboardManager clipboard = (ClipboardManager) currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                ScreenHelpers.showShortToast(currentActivity, R.string.redeem_code_copied, currentActivity);
            }
        } else if (view == tvDownloadInvoice) {
            // The invoice link in the success popup uses the ids that displaySuccessPopup stored.
            // After a download resets them to zero, tapping the link again does nothing.
            if (transactionType > 0 && transactionId > 0) {
                onExternalStoragePermissionAllowed();
            }
        } else if (view == btnPaymentSuccessOk) {
            // Ends the redemption flow. It hides both popups, clears paging, rows and selection,
            // detaches the adapter so old rows disappear, then fetches page 1.
            // invokeRedeemStatusOkClick reaches this through performClick.
            llRedeemGiftCardSuccess.setVisibility(View.GONE);
            llRedeemCode.setVisibility(View.GONE);

            page = 1;
            alMyGiftCards = new ArrayList<>();
            alSelectedGiftCards = new ArrayList<>();

            llRedeemSelectedPanel.setVisibility(View.GONE);
            isLoadMore = false;
            rvMyGiftCard.setAdapter(null);
            getMyGiftCardAPI();
        } else if (view == tvRedeem) {
            // Redemption needs at least one selected card.
            if (alSelectedGiftCards != null && !alSelectedGiftCards.isEmpty()) {
                validateGiftCardRedeemAPI();
            }
        }
    }

    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(currentActivity, transactionType, transactionId);
        getDownloadInvoice.downloadInvoice();
    }

    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity response) {
        try {
            // Cleared first, so every failure path ends at the dismiss at the bottom instead of
            // starting a download.
            strInvoiceUrl = null;
            if (response != null) {
                if (!TextUtils.isEmpty(response.getCode())) {
                    if (response.getCode().equalsIgnoreCase("200")) {
                        if (response.getData() != null) {
                            GetDownloadInvoiceDataEntity invoiceDataEntity = response.getData();
                            if (!TextUtils.isEmpty(invoiceDataEntity.getDownloadPath())) {
                                strInvoiceUrl = invoiceDataEntity.getDownloadPath();
                            }
                        }
                    } else {
                        if (handleServerResponseCode(response.getCode(), response.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            UDF.showWarningSweetDialog(response.getMessage(), currentActivity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }

        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            final String downloadPath = strInvoiceUrl;
            // The file name is the text after the last slash. Example: a path ending in
            // "/files/inv_12.pdf" gives "inv_12.pdf". A path with no slash gives the whole string,
            // since lastIndexOf returns -1 and the substring starts at 0.
            final String downloadedFileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);

            // Keeps a loading dialog up while DownloadFile runs. This activity is passed as the
            // listener, and OnFileDownloaded dismisses the dialog.
            showLoadingDialogOnUi();
            new DownloadFile(currentActivity, downloadPath, downloadedFileName, this);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                String filePath = file.getAbsolutePath();
                // The extension is the text after the last dot of the absolute path. Example:
                // "/data/inv_12.PDF" gives "PDF", which is lowercased and opened as a PDF. Any
                // other extension is opened as an image.
                String[] split = filePath.split("\\.");
                String ext = split[split.length - 1];
                if (ext.toLowerCase(Locale.ENGLISH).contains("pdf")) {
                    UDF.viewPdf(file, currentActivity);
                } else {
                    UDF.viewImage(file, currentActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ScreenHelpers.showShortToast(currentActivity, R.string.msg_file_not_found, currentActivity);
            }
        } else {
            ScreenHelpers.showShortToast(currentActivity, R.string.msg_file_not_found, currentActivity);
        }

        // Clears the invoice ids after every download attempt, whether or not a file was found.
        transactionType = 0;
        transactionId = 0;
    }

    /**
     * Detaches the adapter and shows the empty text. If the last response carried a message, that
     * message replaces the empty text.
     */
    private void manageEmptyData() {
        rvMyGiftCard.setAdapter(null);
        rvMyGiftCard.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(strMsgFromResponse)) {
            tvNoData.setText(strMsgFromResponse);
        }
    }

    /**
     * Reuses the adapter only for an append with an existing adapter. Every other case builds a
     * new adapter around the current list.
     */
    private void mapNDisplayData() {
        if (alMyGiftCards != null && !alMyGiftCards.isEmpty()) {
            rvMyGiftCard.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            if (isLoadMore && myTransactionsAdapter != null) {
                myTransactionsAdapter.notifyDataSetChanged();
                isLoadMore = false;
                // Posted so that the nudge runs after the new rows have been laid out.
                rvMyGiftCard.post(() -> scrollRecyclerView());
            } else {
                myTransactionsAdapter = new MyTransactionsAdapter(currentActivity, alMyGiftCards);
                rvMyGiftCard.setAdapter(myTransactionsAdapter);
            }
        } else {
            manageEmptyData();
        }
    }

    @NonNull
    private String getParameterToGetRedeemStatus() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // Sends the trimmed code text currently shown in the popup. A JSONException is
            // rethrown, so it leaves getBody instead of sending a body without the code.
            jsonObject.put("redeem_code", tvRedeemCode.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * This request has no tag, so list fetches that cancel tagged requests do not cancel it.
     */
    private void getGiftCardRedeemStatus() {
        showLoadingDialogOnUi();
        strMsgFromResponse = null;
        String getGiftCardRedeemStatusUrl = URLs.getGiftCardRedeemStatus;
        RequestQueue redeemStatusQueue = getSharedQueue();
        HeaderStringRequest redeemStatusRequest = new HeaderStringRequest(Request.Method.POST, getGiftCardRedeemStatusUrl,
                response -> {
                    invokeRedeemStatusResponse(getGiftCardRedeemStatusUrl, response);
                },
                error -> invokeRedeemStatusError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToGetRedeemStatus();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        redeemStatusQueue.add(redeemStatusRequest);
    }

    /**
     * A network error offers a retry that repeats the same status check. Other errors go to the
     * base class's handleError.
     */
    void invokeRedeemStatusError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity,
                            sweetAlertDialog -> invokeRedeemStatusRetry(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void invokeRedeemStatusRetry(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getGiftCardRedeemStatus();
    }

    void invokeRedeemStatusResponse(String strUrl, String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + response);
            SellDigiGoldResponseEntity response1 = gson.fromJson(jsonReader, SellDigiGoldResponseEntity.class);
            if (response1 != null) {
                try {
                    if (!TextUtils.isEmpty(response1.getCode())) {
                        strMsgFromResponse = response1.getMessage();
                        // A 200 response with data opens the success popup. A 200 response without
                        // data only shows the server message, if there is one.
                        if (response1.getCode().equalsIgnoreCase("200")) {
                            if (response1.getData() != null) {
                                SellDigiGoldDataEntity dataEntity = response1.getData();
                                displaySuccessPopup(dataEntity);
                            } else {
                                if (!TextUtils.isEmpty(response1.getMessage())) {
                                    UDF.showWarningSweetDialog(response1.getMessage(), currentActivity);
                                }
                            }
                        } else if (response1.getCode().equalsIgnoreCase("671")) {
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, currentActivity.getResources().getString(R.string.yes), currentActivity.getResources().getString(R.string.no),
                                    sweetAlertDialog -> invokeRedeemStatusOkClick(sweetAlertDialog),
                                    SweetAlertDialog::dismiss);
                        } else {
                            // For any other code, the base class's handler runs first. Otherwise a
                            // warning is shown whose confirm action closes both popups through
                            // invokeRedeemStatusHide.
                            if (handleServerResponseCode(response1.getCode(), response1.getMessage())) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(response1.getMessage())) {
                                if (TextUtils.isEmpty(strMsgFromResponse)) {
                                    strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                                }
                                UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, sweetAlertDialog -> invokeRedeemStatusHide(sweetAlertDialog));
                            }
                        }
                    }
                } catch (Exception le) {
                    le.printStackTrace();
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
     * Closes both popups but keeps the selection and the list as they are.
     */
    void invokeRedeemStatusHide(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        llRedeemCode.setVisibility(View.GONE);
        llRedeemGiftCardSuccess.setVisibility(View.GONE);
    }

    /**
     * Reuses the success OK handler through performClick so that the reset and reload follow the
     * same path.
     */
    void invokeRedeemStatusOkClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        btnPaymentSuccessOk.performClick();
    }

    private void displaySuccessPopup(SellDigiGoldDataEntity dataEntity) {
        // Invoice state is cleared before the new response is applied, so a missing data entity
        // leaves no stale ids. Server texts replace the button, title and message only when they
        // are not empty; otherwise the previous text stays.
        strInvoiceUrl = null;
        transactionType = 0;
        transactionId = 0;
        if (dataEntity != null) {
            transactionType = dataEntity.getTransactionType();
            transactionId = dataEntity.getTransactionId();
            if (!TextUtils.isEmpty(dataEntity.getBtnOkCaption())) {
                btnPaymentSuccessOk.setText(dataEntity.getBtnOkCaption());
            }
            if (!TextUtils.isEmpty(dataEntity.getPopupTitle())) {
                tvSuccessStatusText.setText(dataEntity.getPopupTitle());
            }
            if (!TextUtils.isEmpty(dataEntity.getPopupMessage())) {
                tvPaymentSuccessMsg.setText(dataEntity.getPopupMessage());
            }
            // The invoice link is shown only when there is a title and both ids are positive.
            if (!TextUtils.isEmpty(dataEntity.getDownloadInvoiceTitle()) && transactionType > 0 && transactionId > 0) {
                tvDownloadInvoice.setText(dataEntity.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            } else {
                tvDownloadInvoice.setVisibility(View.GONE);
            }

            llRedeemCode.setVisibility(View.GONE);
            llRedeemGiftCardSuccess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs from the finally block of every add validation. The selection always follows the row's
     * selected flag, but when validation failed the entity is null and the panel is hidden.
     */
    private void mapNDisplayAddedData(RecentTransactionsEntity recentTransactionsEntity, ValidateGiftCardDataEntity validateGiftCardToAddDataEntity, int position) {
        if (alSelectedGiftCards == null) {
            alSelectedGiftCards = new ArrayList<>();
        }
        // Example: with ids [5, 7], a selected card 9 gives [5, 7, 9], and an unselected 7 gives
        // [5, 9]. The long id is boxed, so remove matches by value and not by index.
        if (recentTransactionsEntity.isSelected()) {
            alSelectedGiftCards.add(recentTransactionsEntity.getMyGiftCardId());
        } else {
            alSelectedGiftCards.remove(recentTransactionsEntity.getMyGiftCardId());
        }
        // Only a row that is currently bound has a view holder. Rows outside the screen are not
        // restyled here.
        if (rvMyGiftCard != null && rvMyGiftCard.getAdapter() != null && rvMyGiftCard.getAdapter().getItemCount() > position) {
            MyTransactionsAdapter.MyTransactionsViewHolder my_transactionsViewHolder = (MyTransactionsAdapter.MyTransactionsViewHolder) rvMyGiftCard.findViewHolderForAdapterPosition(position);
            if (my_transactionsViewHolder != null) {
                TextView tvTransfer = my_transactionsViewHolder.itemView.findViewById(R.id.tvTransfer);
                ImageView ivAddToRedeem = my_transactionsViewHolder.itemView.findViewById(R.id.ivAddToRedeem);

                // A selected row shows a check icon and a disabled transfer button, so a card
                // being redeemed cannot also be transferred from this row.
                if (recentTransactionsEntity.isSelected()) {
                    ivAddToRedeem.setImageDrawable(ContextCompat.getDrawable(currentActivity, R.drawable.ic_check_circle_white_18dp));
                    tvTransfer.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.disabled_border_attribute_tags));
                    tvTransfer.setTextColor(ContextCompat.getColor(currentActivity, R.color.gray_btn_bg_color));
                    tvTransfer.setEnabled(false);
                } else {
                    ivAddToRedeem.setImageDrawable(ContextCompat.getDrawable(currentActivity, R.drawable.ic_add_white_18dp));
                    tvTransfer.setBackground(ContextCompat.getDrawable(currentActivity, R.drawable.border_attribute_tags));
                    tvTransfer.setTextColor(ContextCompat.getColor(currentActivity, R.color.common_btn_title_color));
                    tvTransfer.setEnabled(true);
                }
            }
        }

        // The panel needs both a validation result and at least one selected id. Each of its four
        // texts is hidden when the server leaves it empty.
        if (validateGiftCardToAddDataEntity != null && alSelectedGiftCards != null && !alSelectedGiftCards.isEmpty()) {
            llRedeemSelectedPanel.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(validateGiftCardToAddDataEntity.getAddedGiftCardCountText())) {
                tvGiftCardCount.setVisibility(View.VISIBLE);
                tvGiftCardCount.setText(validateGiftCardToAddDataEntity.getAddedGiftCardCountText());
            } else {
                tvGiftCardCount.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(validateGiftCardToAddDataEntity.getTotalAmountText())) {
                tvGiftCardAmount.setVisibility(View.VISIBLE);
                tvGiftCardAmount.setText(validateGiftCardToAddDataEntity.getTotalAmountText());
            } else {
                tvGiftCardAmount.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(validateGiftCardToAddDataEntity.getBtnRedeemCaption())) {
                tvRedeem.setVisibility(View.VISIBLE);
                tvRedeem.setText(validateGiftCardToAddDataEntity.getBtnRedeemCaption());
            } else {
                tvRedeem.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(validateGiftCardToAddDataEntity.getTotalRedeemableAmtText())) {
                tvTotalRedeemableAmtText.setVisibility(View.VISIBLE);
                tvTotalRedeemableAmtText.setText(validateGiftCardToAddDataEntity.getTotalRedeemableAmtText());
            } else {
                tvTotalRedeemableAmtText.setVisibility(View.GONE);
            }
        } else {
            llRedeemSelectedPanel.setVisibility(View.GONE);
        }
    }

    @NonNull
    private String getParameterToRedeemMyGiftCard() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            JSONArray jsonArray = new JSONArray();
            // Sends every selected id in selection order.
            for (long id : alSelectedGiftCards) {
                jsonArray.put(id);
            }
            jsonObject.put("my_gift_card_ids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @NonNull
    private String getParameterToValidateGiftCard() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            JSONArray jsonArray = new JSONArray();
            for (long id : alSelectedGiftCards) {
                jsonArray.put(id);
            }
            jsonObject.put("my_gift_card_ids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @NonNull
    private String getParameterToValidateGiftCardForAdd(long myGiftCardId) {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            JSONArray jsonArray = new JSONArray();
            // Sends the current selection plus the tapped id. Example: selection [5, 7] and tapped
            // card 9 gives my_gift_card_ids [5, 7, 9]. An empty or null selection sends just [9].
            if (alSelectedGiftCards != null && !alSelectedGiftCards.isEmpty()) {
                for (long id : alSelectedGiftCards) {
                    jsonArray.put(id);
                }
            }

            jsonArray.put(myGiftCardId);
            jsonObject.put("my_gift_card_ids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @NonNull
    private String getParameterToValidateGiftCard(long myGiftCardId) {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // Transfer validation uses the single key my_gift_card_id rather than an id array. A
            // JSONException here is rethrown out of getBody.
            jsonObject.put("my_gift_card_id", myGiftCardId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    private void validateGiftCardRedeemAPI() {
        showLoadingDialogOnUi();
        // The previous result is cleared, so a failed validation leaves null for the next step.
        validateGiftCardDataEntity = null;
        String validateMyGiftCardForRedeem = URLs.validateMyGiftCardForRedeem;

        RequestQueue queue = getSharedQueue();
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, validateMyGiftCardForRedeem,
                response -> invokeValidateRedeemResponse(validateMyGiftCardForRedeem, response),
                error -> invokeValidateRedeemError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToValidateGiftCard();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };

        queue.add(request);
    }

    /**
     * A network error offers a retry of the whole-selection validation. Other errors go to
     * handleError.
     */
    void invokeValidateRedeemError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> invokeValidateRedeemRetry(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void invokeValidateRedeemRetry(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        validateGiftCardRedeemAPI();
    }

    /**
     * Retries the redeem request with the selection as it is at retry time.
     */
    void invokeRedeemRetry(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        redeemMyGiftCardAPI();
    }

    void invokeValidateRedeemResponse(String strUrl, String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + response);
            ValidateGiftCardResponseEntity response1 = gson.fromJson(jsonReader, ValidateGiftCardResponseEntity.class);
            if (response1 != null) {
                try {
                    if (!TextUtils.isEmpty(response1.getCode())) {
                        // Only a 200 response that carries data moves on. A 200 without data falls
                        // into the error branch, where handleServerResponseCode receives "200".
                        if (response1.getCode().equalsIgnoreCase("200") && response1.getData() != null) {
                            validateGiftCardDataEntity = response1.getData();
                            moveToPersonalDetails(validateGiftCardDataEntity);
                        } else {
                            if (handleServerResponseCode(response1.getCode(), response1.getMessage())) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(response1.getMessage())) {
                                UDF.showWarningSweetDialog(response1.getMessage(), currentActivity);
                            }
                        }
                    }
                } catch (Exception le) {
                    le.printStackTrace();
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

    private void moveToPersonalDetails(ValidateGiftCardDataEntity validateGiftCardDataEntity) {
        if (validateGiftCardDataEntity != null) {
            // A value of 1 sends the user to PersonalDetailsActivity with the validation result,
            // and redemption waits for its result. Any other value redeems at once, provided cards
            // are still selected.
            if (validateGiftCardDataEntity.getRequiredPersonalDetails() == 1) {
                Intent checkPreviewIntent = new Intent(currentActivity, PersonalDetailsActivity.class);
                checkPreviewIntent.putExtra("validateGiftCardDataEntity", validateGiftCardDataEntity);
                checkPreviewIntent.putExtra("isForRedeem", true);
                personalDetailsActivityResultLauncher.launch(checkPreviewIntent);
            } else {
                if (alSelectedGiftCards != null && !alSelectedGiftCards.isEmpty()) {
                    redeemMyGiftCardAPI();
                }
            }
        }
    }

    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, which AndroidX requires.
     */
    private final ActivityResultLauncher<Intent> personalDetailsActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> invokeActivityResult(result));

    void invokeActivityResult(ActivityResult result) {
        // Only RESULT_OK continues to redemption. Cancelling leaves the selection as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (alSelectedGiftCards != null && !alSelectedGiftCards.isEmpty()) {
                redeemMyGiftCardAPI();
            }
        }
    }

    /**
     * This uses the shared queue field. Later cancelAll calls in getMyGiftCardAPI and
     * invokeRedeemError then act on this queue, where this request carries the same tag.
     */
    private void redeemMyGiftCardAPI() {
        showLoadingDialogOnUi();
        String redeemMyGiftCard = URLs.redeemMyGiftCard;
        // Also stores the queue in the field, because invokeRedeemError uses the field directly.
        queue = getSharedQueue();
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, redeemMyGiftCard,
                response -> invokeRedeemResponse(redeemMyGiftCard, response),
                error -> invokeRedeemError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToRedeemMyGiftCard();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };

        request.setTag("SEARCHING_COUPONS");
        queue.add(request);
    }

    /**
     * Cancelling by tag here also drops a pending list fetch that carries the same tag.
     */
    void invokeRedeemError(VolleyError error) {
        try {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> invokeRedeemRetry(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void invokeRedeemResponse(String strUrl, String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + response);
            RedeemMyGiftCardResponseEntity response1 = gson.fromJson(jsonReader, RedeemMyGiftCardResponseEntity.class);
            if (response1 != null) {
                try {
                    if (!TextUtils.isEmpty(response1.getCode())) {
                        // A 200 response with data opens the code panel. A 200 without data only
                        // dismisses the loading dialog.
                        if (response1.getCode().equalsIgnoreCase("200")) {
                            if (response1.getData() != null) {
                                RedeemMyGiftCardDataEntity dataEntity = response1.getData();
                                showRedeemCodeDialog(dataEntity);
                            }
                        } else {
                            if (handleServerResponseCode(response1.getCode(), response1.getMessage())) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(response1.getMessage())) {
                                UDF.showWarningSweetDialog(response1.getMessage(), currentActivity);
                            }
                        }
                    }
                } catch (Exception le) {
                    le.printStackTrace();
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
     * Each part of the code panel is hidden when the server leaves it empty. The popup message is
     * rendered as HTML.
     */
    private void showRedeemCodeDialog(RedeemMyGiftCardDataEntity dataEntity) {
        if (dataEntity != null) {
            if (!TextUtils.isEmpty(dataEntity.getPopupTitle())) {
                tvRedeemTitle.setVisibility(View.VISIBLE);
                tvRedeemTitle.setText(dataEntity.getPopupTitle());
            } else {
                tvRedeemTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataEntity.getPopupMessage())) {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                tvRedeemCodeTitle.setText(Html.fromHtml(dataEntity.getPopupMessage()));
            } else {
                tvRedeemCodeTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataEntity.getRedeemCode())) {
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(dataEntity.getRedeemCode());
            } else {
                tvRedeemCode.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataEntity.getRedeemMessage())) {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(dataEntity.getRedeemMessage());
            } else {
                tvRedeemCodeMsg.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataEntity.getBtnOkCaption())) {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(dataEntity.getBtnOkCaption());
            } else {
                btnRedeemOk.setVisibility(View.GONE);
            }

            // backPressed and proceedForGiftCardRedemption both check this visibility.
            llRedeemCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validates a single card for transfer using the key my_gift_card_id. Its request carries no
     * tag, so it is not affected by cancelAll on the shared queue.
     */
    private void validateGiftCardTransferAPI(long myGiftCardId, View view) {
        showLoadingDialogOnUi();
        validateGiftCardDataEntity = null;
        String validateGiftCardForTransfer = URLs.validateGiftCardForTransfer;

        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, validateGiftCardForTransfer,
                response -> invokeValidateTransferResponse(validateGiftCardForTransfer, myGiftCardId, view, response),
                error -> invokeValidateTransferError(myGiftCardId, view, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToValidateGiftCard(myGiftCardId);
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };

        RequestQueue queue = getSharedQueue();
        queue.add(request);
    }

    /**
     * The retry keeps the card id and the clicked view, so the transition after a retry starts
     * from the same row.
     */
    void invokeValidateTransferError(long myGiftCardId, View view, VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> invokeValidateTransferRetry(myGiftCardId, view, sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void invokeValidateTransferRetry(long myGiftCardId, View view, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        validateGiftCardTransferAPI(myGiftCardId, view);
    }

    void invokeValidateTransferResponse(String strUrl, long myGiftCardId, View view, String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + response);
            ValidateGiftCardResponseEntity response1 = gson.fromJson(jsonReader, ValidateGiftCardResponseEntity.class);
            if (response1 != null) {
                try {
                    if (!TextUtils.isEmpty(response1.getCode())) {
                        // As with redeem validation, a 200 response without data is handled as an
                        // error code.
                        if (response1.getCode().equalsIgnoreCase("200") && response1.getData() != null) {
                            validateGiftCardDataEntity = response1.getData();
                            moveToPayment(myGiftCardId, view);
                        } else {
                            if (handleServerResponseCode(response1.getCode(), response1.getMessage())) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(response1.getMessage())) {
                                UDF.showWarningSweetDialog(response1.getMessage(), currentActivity);
                            }
                        }
                    }
                } catch (Exception le) {
                    le.printStackTrace();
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

    private void validateGiftCardToAddRedeemList(RecentTransactionsEntity entity, int position) {
        showLoadingDialogOnUi();
        // Cleared first, so a failed response reaches mapNDisplayAddedData as null.
        validateGiftCardToAddDataEntity = null;
        String validateMyGiftCardToAdd = URLs.validateMyGiftCardToAdd;

        RequestQueue queue = getSharedQueue();
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, validateMyGiftCardToAdd,
                response -> invokeValidateAddResponse(validateMyGiftCardToAdd, entity, position, response),
                error -> invokeValidateAddError(entity, position, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The id is read when Volley builds the body, and the body combines it with the
                // selection at that moment.
                long myGiftCardId = entity.getMyGiftCardId();
                String requestBody = getParameterToValidateGiftCardForAdd(myGiftCardId);
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };

        queue.add(request);
    }

    void invokeValidateAddError(RecentTransactionsEntity entity, int position, VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> invokeValidateAddRetry(entity, position, sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void invokeValidateAddRetry(RecentTransactionsEntity entity, int position, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        validateGiftCardToAddRedeemList(entity, position);
    }

    private void invokeValidateAddResponse(String strUrl, RecentTransactionsEntity entity, int position, String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + response);
            ValidateGiftCardResponseEntity response1 = gson.fromJson(jsonReader, ValidateGiftCardResponseEntity.class);
            if (response1 != null) {
                try {
                    if (!TextUtils.isEmpty(response1.getCode())) {
                        if (response1.getCode().equalsIgnoreCase("200") && response1.getData() != null) {
                            // The result is only stored here. The finally block applies it to the
                            // selection and the panel on every outcome.
                            validateGiftCardToAddDataEntity = response1.getData();
                        } else {
                            if (handleServerResponseCode(response1.getCode(), response1.getMessage())) {
                                dismissLoadingDialog();
                            } else if (!TextUtils.isEmpty(response1.getMessage())) {
                                UDF.showWarningSweetDialog(response1.getMessage(), currentActivity);
                            }
                        }
                    }
                } catch (Exception le) {
                    le.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            mapNDisplayAddedData(entity, validateGiftCardToAddDataEntity, position);
            dismissLoadingDialog();
        }
    }

    private void moveToPayment(long myGiftCardId, View view) {
        // The view and the transition name are passed so that the navigation can animate from the
        // tapped row. isForTransfer marks this as a transfer rather than a purchase.
        Intent intent = new Intent(currentActivity, GiftCardPaymentSummaryActivity.class);
        intent.putExtra("validateGiftCardDataEntity", validateGiftCardDataEntity);
        intent.putExtra("myGiftCardId", myGiftCardId);
        intent.putExtra("isForTransfer", true);
        UDF.moveToOtherActivity(currentActivity, intent, view, "transitionGiftCardPaymentSummary");
    }

    public void proceedForGiftCardRedemption() {
        // Ignored unless the code panel is showing, because the status request reads its code from
        // that panel.
        if (llRedeemCode.getVisibility() == View.VISIBLE) {
            getGiftCardRedeemStatus();
        }
    }
}
