/*
 * Shows the user's orders in two tabs, new orders and repairing orders, and loads each tab page by
 * page from a server with Volley POST requests into a RecyclerView. A tab change or a selectedTab
 * intent extra resets the shared paging state (page, isLoadMore, alOrderRepairing and the adapter)
 * and fetches the first page; scrolling to the last row fetches the next page while page is above
 * 1. Tapping an order opens its description popup, or for ecommerce orders asks
 * ValidateAndGetCodeToGeneratePickUpCode for a pick-up code, whose result fills the pick-up code
 * panel. Confirming that panel checks the code through GetPickUpStatus. On success a panel can
 * fetch the transaction's invoice path with GetDownloadInvoice, download it with DownloadFile and
 * open it. A static instance lets other code reach the live screen.
 */
package com.braritro.digitalgold.orderrepairing;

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
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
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
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.OrderRepairingListAdapter;
import com.braritro.digitalgold.databinding.ActivityOrderRepairingListBinding;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.OrderRepairingDataEntity;
import com.braritro.digitalgold.entities.OrderRepairingEntity;
import com.braritro.digitalgold.entities.OrderRepairingResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.HeaderStringRequest;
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
 * The helpers and the adapter report back through the implemented callbacks, so each asynchronous
 * result lands in one of the overridden methods below.
 */
public class OrderRepairingListActivity extends CommonBaseActivity implements OrderRepairingListAdapter.OrderRepairingClick, View.OnClickListener, GetDownloadInvoice.GetDownloadedInvoice, DownloadFile.OnFileDownload,
        ValidateAndGetCodeToGeneratePickUpCode.GetPickUpCodeData, GetPickUpStatus.GetPickUpCodeStatus {
    private ActivityOrderRepairingListBinding binding;
    /**
     * Set in onCreate and cleared in onDestroy only when it still points at that instance, so
     * destroying an older instance does not wipe a newer one.
     */
    private static OrderRepairingListActivity orderRepairingListActivity;
    /**
     * Always this activity; used as the context for Volley, the dialogs and the helper classes.
     */
    private CommonBaseActivity activity;

    // region  Member Variables

    private RadioButton rbNewOrders, rbRepairingOrder;
    private RadioGroup rgOrderRepairingTabs;
    private RecyclerView rvOrderRepairing;
    private ProgressBar pbLoadOrderRepairing;
    private TextView tvNoData;

    /**
     * Created lazily on the first fetch and stopped in onDestroy; reused for every later page and
     * tab.
     */
    private RequestQueue queue;
    /**
     * Chosen by onTabChecked for the checked tab and reused for every page request and the
     * response log.
     */
    private String strUrl;
    private OrderRepairingListAdapter orderRepairingListAdapter;

    /**
     * Replaced by a fresh list for a first page or a tab change and appended to for load-more. The
     * adapter is built over this same instance, so notifyDataSetChanged after an append shows the
     * new rows.
     */
    private ArrayList<OrderRepairingEntity> alOrderRepairing = new ArrayList<>();

    private TextView tvOrderRepairingNo, tvDescription;
    private ImageView ivCloseDescription;
    private LinearLayout llOrderRepairingDescriptionPopup;
    /**
     * The last server message. It is cleared before each list fetch and shown in the empty state;
     * onPickUpCodeStatus also writes it.
     */
    private String strMsgFromResponse;

    /**
     * True while a next-page request is in flight. It blocks further scroll-triggered requests and
     * makes the response append instead of replace. mapNDisplayData clears it, and so do a
     * non-connection error and a tab reset; a NoConnectionError leaves it as it was for the retry.
     */
    private boolean isLoadMore;
    /**
     * The page number sent in the request body. After each successful response it takes the
     * server's next page value, and scrolling fetches more only while it is above 1. For example,
     * page 1 returns nextPage 2, so reaching the end requests page 2.
     */
    private int page = 1;


    private LinearLayout llPickUpCodeSuccess, llPickUpCode;
    private TextView tvSuccessStatusText, tvPaymentSuccessMsg, tvDownloadInvoice, tvRedeemCode, tvRedeemTitle, tvRedeemCodeTitle, tvRedeemCodeMsg;
    private Button btnPaymentSuccessOk, btnRedeemOk;

    /**
     * Taken from the pick-up status success data; the invoice link is shown and acted on only when
     * both values are above zero.
     */
    private int transactionType;
    private long transactionId;

    /**
     * The invoice download path from the last invoice response, or null when none was usable.
     */
    private String strInvoiceUrl;

    // endregion


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderRepairingListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These must be set before initWidgets, because checking the default tab there already
        // starts a fetch that uses activity as its context.
        activity = this;
        orderRepairingListActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initToolBar sets the app name as the title, so the screen title has to be set after it.
        initToolBar();
        setTitle(activity.getResources().getString(R.string.order_repairing_details));
        initWidgets();
        // initWidgets has already selected the new orders tab and queued a fetch. A selectedTab
        // extra may switch tabs or refetch; the older request is cancelled by its tag in
        // getOrderRepairingList.
        getIntentData(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Lets a relaunch of an existing instance with a selectedTab extra switch or refresh the
        // tab.
        super.onNewIntent(intent);
        getIntentData(intent);
    }

    @Override
    public void backPressed() {
        // Back first closes an open description popup and only leaves the screen when no popup is
        // showing.
        if (llOrderRepairingDescriptionPopup != null && llOrderRepairingDescriptionPopup.getVisibility() == View.VISIBLE) {
            llOrderRepairingDescriptionPopup.setVisibility(View.GONE);
        } else {
            super.backPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        // The toolbar up arrow goes through backPressed so it also closes the popup first; every
        // item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    /**
     * This returns null before the first onCreate. It keeps the last created instance until that
     * instance is destroyed.
     */
    public static OrderRepairingListActivity getInstance() {
        return orderRepairingListActivity;
    }

    @Override
    protected void onDestroy() {
        if (orderRepairingListActivity == this)
            orderRepairingListActivity = null;
        // Stopping the queue on destroy keeps pending responses from reaching the views of a
        // finished screen.
        if (queue != null)
            queue.stop();
        super.onDestroy();
    }

    // region --------------- Custom Class Methods
    // --------------------------------------------------
    // Custom Class Methods
    // --------------------------------------------------

    private void getIntentData(Intent intent) {
        // get the tab to select
        if (intent != null && intent.hasExtra("selectedTab")) {
            // 1 selects the repairing orders tab and any other value selects new orders; see
            // applySelectedTab.
            int selectedTab = intent.getIntExtra("selectedTab", 0);
            setCurrentSelectedTab(selectedTab);
        }
    }

    private void getOrderRepairingList() {
        // S: display progress bar
        showProgressBar(pbLoadOrderRepairing);
        // Cleared so a message from an earlier response does not show in this fetch's empty state.
        strMsgFromResponse = null;

        // The first call creates the queue. Later calls cancel any earlier request with the same
        // tag, so a response for a previous page or tab is not delivered. They also clear the
        // cache so this page is fetched fresh.
        if (queue == null) {
            queue = Volley.newRequestQueue(activity);
        } else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }

        // Request a string response from the provided URL
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, strUrl, response -> {
            handleOrderListResponse(response);
        }, error -> {
            handleOrderListError(error);
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Volley asks for the body when it sends the request, so the page value read here
                // is the one current at send time.
                String httpPostBody = getParameterToGetOrderRepairing();
                if (!TextUtils.isEmpty(httpPostBody)) {
                    UDF.printLog("RequestBody", httpPostBody);
                    return httpPostBody.getBytes();
                }
                return super.getBody();
            }
        };

        // The tag lets getOrderRepairingList and handleOrderListError cancel this request.
        stringRequest.setTag("SEARCHING_COUPONS");
        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    @NonNull
    private String getParameterToGetOrderRepairing() {
        // The common request fields come from UDF, and only the page number is added here; a
        // JSONException on put is logged and the body is sent without it.
        JSONObject jsonRequestParams = UDF.commonParametersForJson(activity, true, true);

        try {
            jsonRequestParams.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonRequestParams.toString();
    }

    private void handleOrderListResponse(String response) {
        try {
            Gson gson = new Gson();
            // Lenient parsing lets Gson accept slightly malformed JSON from the server instead of
            // throwing.
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", strUrl + " " + response);
            // Parse JSON response into OrderRepairingResponseEntity
            OrderRepairingResponseEntity orderRepairingResponseEntity = gson.fromJson(reader, OrderRepairingResponseEntity.class);

            // A null entity, for example from an empty body, skips straight to the finally block,
            // which redraws whatever list is held.
            if (orderRepairingResponseEntity != null) {
                try {
                    // case: success/fail
                    strMsgFromResponse = orderRepairingResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(orderRepairingResponseEntity.getCode())) {
                        if (orderRepairingResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (orderRepairingResponseEntity.getData() != null) {
                                OrderRepairingDataEntity orderRepairingDataEntity = orderRepairingResponseEntity.getData();
                                // nextPage drives paging: the scroll listener asks for more only
                                // while this value is above 1.
                                page = orderRepairingDataEntity.getNextPage();
                                ArrayList<OrderRepairingEntity> alOrders = orderRepairingDataEntity.getAlOrders();

                                // A null order list leaves the current list untouched, so
                                // load-more with no data keeps the rows already shown.
                                if (alOrders != null) {
                                    // For example, page 1 returns 10 orders, so the list becomes a
                                    // copy of those 10; a load-more response with 10 more makes it
                                    // 20, and mapNDisplayData then just notifies the existing
                                    // adapter.
                                    if (isLoadMore) {
                                        if (alOrderRepairing == null) {
                                            alOrderRepairing = new ArrayList<>();
                                        }
                                        alOrderRepairing.addAll(alOrders);
                                    } else {
                                        // The list is copied so that later appends do not change
                                        // the list inside the parsed entity.
                                        alOrderRepairing = new ArrayList<>(alOrders);
                                    }
                                }
                            }
                        } else {
                            // For non-200 codes, handleServerResponseCode decides first; only when
                            // it returns false is the server message shown as a warning.
                            if (handleServerResponseCode(orderRepairingResponseEntity.getCode(), orderRepairingResponseEntity.getMessage())) {
                                hideProgressBar(pbLoadOrderRepairing);
                            } else {
                                if (!TextUtils.isEmpty(orderRepairingResponseEntity.getMessage())) {
                                    UDF.showWarningSweetDialog(orderRepairingResponseEntity.getMessage(), activity);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressBar(pbLoadOrderRepairing);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(activity, e.getMessage());
        } finally {
            // The finally block always redraws the list or the empty state and hides the progress
            // bar, even after a parse error.
            mapNDisplayData();
            hideProgressBar(pbLoadOrderRepairing);
        }
    }

    private void handleOrderListError(VolleyError error) {
        try {
            // Cancelling and clearing again keeps a failed request from leaving stale cache or a
            // duplicate tagged request behind.
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            // S: hide progress bar
            hideProgressBar(pbLoadOrderRepairing);

            // A null error only hides the progress bar; there is nothing to report.
            if (error != null) {
                error.printStackTrace();
            } else {
                return;
            }

            // A missing connection shows a dialog whose retry reissues the request for the same
            // page with the same isLoadMore state.
            if (error instanceof NoConnectionError) {
                // S: network error
                UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, this::retryOrderRepairingList);
            } else {
                // Clearing isLoadMore lets scrolling ask for the page again after other errors.
                isLoadMore = false;
                // display error msg dialog
                handleError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow is shown only when an action bar exists; its taps go to
        // onOptionsItemSelected.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setting the title to the actionbar
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {
        // RadioButton
        rgOrderRepairingTabs = binding.rgOrderRepairingTabs;
        rbNewOrders = binding.rbNewOrders;
        tvNoData = binding.tvNoData;
        rbRepairingOrder = binding.rbRepairingOrder;
        rvOrderRepairing = binding.rvOrderRepairing;
        pbLoadOrderRepairing = binding.pbLoadOrderRepairing;
        //
        ivCloseDescription = binding.layoutDescriptionPopup.ivCloseDescription;
        tvOrderRepairingNo = binding.layoutDescriptionPopup.tvOrderRepairingNo;
        tvDescription = binding.layoutDescriptionPopup.tvDescription;
        //  Order Repairing Description
        llOrderRepairingDescriptionPopup = binding.llOrderRepairingDescriptionPopup;
        llPickUpCodeSuccess = binding.llPickUpCodeSuccess;

        // PickUpCode
        tvRedeemTitle = binding.PickUpCode.tvRedeemTitle;
        tvRedeemCodeTitle = binding.PickUpCode.tvRedeemCodeTitle;
        tvRedeemCode = binding.PickUpCode.tvRedeemCode;
        tvRedeemCodeMsg = binding.PickUpCode.tvRedeemCodeMsg;
        btnRedeemOk = binding.PickUpCode.btnRedeemOk;
        llPickUpCode = binding.llPickUpCode;

        //PickUpCodeSuccess
        tvSuccessStatusText = binding.PickUpsucces.tvSuccessStatusText;
        tvPaymentSuccessMsg = binding.PickUpsucces.tvPaymentSuccessMsg;
        tvDownloadInvoice = binding.PickUpsucces.tvDownloadInvoice;
        btnPaymentSuccessOk = binding.PickUpsucces.btnPaymentSuccessOk;

        // Every clickable view in both popups shares one listener, and onClick tells them apart by
        // identity.
        ivCloseDescription.setOnClickListener(this);
        btnRedeemOk.setOnClickListener(this);
        tvRedeemCode.setOnClickListener(this);
        btnPaymentSuccessOk.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);

        // configure RecyclerView
        rvOrderRepairing.setLayoutManager(new LinearLayoutManager(activity));
        rvOrderRepairing.setItemAnimator(new DefaultItemAnimator());
        //init paging
        initScrollListener();

        // The listener must be set before the default tab is checked, because that check is what
        // fires onTabChecked and the first fetch.
        rgOrderRepairingTabs.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));

        // select the new orders tab by default
        rgOrderRepairingTabs.check(rbNewOrders.getId());
    }

    /**
     * Drives paging: reaching the last row asks for the next page.
     */
    private void initScrollListener() {
        rvOrderRepairing.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // fetch next page
                if (!isLoadMore) {
                    if (linearLayoutManager != null && alOrderRepairing != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == alOrderRepairing.size() - 1) {
                        // S: check if have more data to load
                        if (page > 1) {
                            getOrderRepairingList();
                            // Setting the flag after queuing is enough, because the response is
                            // delivered later on this same main thread.
                            isLoadMore = true;
                        }
                    }
                }
            }
        });
    }

    /**
     * Every tab change starts from page 1 with an empty list. Dropping the adapter makes
     * mapNDisplayData build a new one that knows which tab it renders.
     */
    private void onTabChecked(RadioGroup radioGroup, int checkedId) {
        // reset the page Count, as changing the tab The list gets changed
        page = 1;
        // reset the isLoadMore
        isLoadMore = false;
        // resetting the OrderRepairingList
        alOrderRepairing = new ArrayList<>();
        // reset the adapter, as changing the tab
        orderRepairingListAdapter = null;
        // The checked tab's label turns semi-bold and the other turns regular, and the tab picks
        // the endpoint used for every page.
        if (checkedId == rbNewOrders.getId()) {

            rbNewOrders.setTypeface(ResourcesCompat.getFont(activity, R.font.montserrat_semi_bold));
            rbRepairingOrder.setTypeface(ResourcesCompat.getFont(activity, R.font.montserrat_regular));
            strUrl = URLs.getMyNewOrders;
        } else {
            rbRepairingOrder.setTypeface(ResourcesCompat.getFont(activity, R.font.montserrat_semi_bold));
            rbNewOrders.setTypeface(ResourcesCompat.getFont(activity, R.font.montserrat_regular));
            strUrl = URLs.getMyRepairingOrders;
        }
        getOrderRepairingList();
    }

    private void retryOrderRepairingList(SweetAlertDialog sweetAlertDialog) {
        // Retrying reuses the current page and isLoadMore, so it repeats the request that failed.
        sweetAlertDialog.dismiss();
        getOrderRepairingList();
    }

    /**
     * Either refreshes the existing adapter after a load-more or builds a new adapter over
     * alOrderRepairing, passing whether the repairing tab is checked.
     */
    private void mapNDisplayData() {
        if (alOrderRepairing != null && !alOrderRepairing.isEmpty()) {
            rvOrderRepairing.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);

            // case: load more adapter
            if (isLoadMore && orderRepairingListAdapter != null) {
                orderRepairingListAdapter.notifyDataSetChanged();
                isLoadMore = false;
                // The scroll is posted so that it runs after the RecyclerView has laid out the
                // appended rows.
                rvOrderRepairing.post(() -> scrollDownAfterDisplay());
            } else {
                // case: Initialize adapter
                orderRepairingListAdapter = new OrderRepairingListAdapter(activity, alOrderRepairing, rbRepairingOrder.isChecked());
                rvOrderRepairing.setAdapter(orderRepairingListAdapter);
            }
        } else {
            //display no data found
            manageEmptyData();
        }
    }

    private void manageEmptyData() {
        // Removing the adapter drops the old rows. Without a server message, tvNoData keeps
        // whatever text it had before.
        rvOrderRepairing.setAdapter(null);
        rvOrderRepairing.setVisibility(View.GONE);
        // display no data msg
        tvNoData.setVisibility(View.VISIBLE);
        // case: have message from response show
        if (!TextUtils.isEmpty(strMsgFromResponse)) {
            tvNoData.setText(strMsgFromResponse);
        }
    }

    private void scrollDownAfterDisplay() {
        try {
            if (rvOrderRepairing != null) {
                // Nudges the list down by 150 pixels plus the view's own scrollY, bringing newly
                // appended rows into view.
                rvOrderRepairing.smoothScrollBy(0, (rvOrderRepairing.getScrollY() + 150));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion

    // region --------------- Overridden Methods
    // --------------------------------------------------
    // Overridden Methods
    // --------------------------------------------------

    @Override
    public void onOrderRepairingClick(OrderRepairingEntity orderRepairingEntity) {
        if (orderRepairingEntity != null) {
            // The popup opens only for orders with a non-empty description; other taps do nothing
            // here.
            if (!TextUtils.isEmpty(orderRepairingEntity.getOrderDesc())) {
                // Show Description in a Popup dialog
                tvOrderRepairingNo.setText(orderRepairingEntity.getOrderNumber());
                tvDescription.setText(orderRepairingEntity.getOrderDesc());
                llOrderRepairingDescriptionPopup.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onEcommerceOrderGeneratePickUpCode(OrderRepairingEntity orderRepairingEntity, View view) {
        // request a pick-up code for the ecommerce order
        if (orderRepairingEntity != null && orderRepairingEntity.getEcommerceOrderId() > 0) {
            ValidateAndGetCodeToGeneratePickUpCode codeForPickUp = new ValidateAndGetCodeToGeneratePickUpCode(activity);
            codeForPickUp.getCodeToGeneratePickUpCode(orderRepairingEntity.getEcommerceOrderId());
        }
    }

    @Override
    public void onEcommerceOrderDetailClick(OrderRepairingEntity orderRepairingEntity, View view) {
        // redirect to the ecommerce order detail page
        if (orderRepairingEntity != null && orderRepairingEntity.getEcommerceOrderId() > 0) {
            // The tapped view is passed along with the ecommerce id, so the detail screen opens
            // from that row.
            UDF.moveToOrderDetails(activity, orderRepairingEntity.getEcommerceOrderId(), view);
        }
    }

    // endregion

    @Override
    public void onExternalStoragePermissionAllowed() {
        // Also called directly from the invoice link click. It uses transactionType and
        // transactionId saved by displaySuccessPopup, and the result arrives in onInvoiceDownload.
        super.onExternalStoragePermissionAllowed();
        // Request the invoice download path
        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(activity, transactionType, transactionId);
        getDownloadInvoice.downloadInvoice();
    }


    /**
     * Keeps the server's download path when the code is 200, then downloads the file. On any
     * failure the loading dialog is dismissed, because strInvoiceUrl stays null.
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity downloadInvoiceResponseEntity) {
        try {
            // Reset first so that a failed or empty response cannot reuse the path from an earlier
            // invoice.
            strInvoiceUrl = null;
            if (downloadInvoiceResponseEntity != null && !TextUtils.isEmpty(downloadInvoiceResponseEntity.getCode())) {
                if (downloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (downloadInvoiceResponseEntity.getData() != null) {
                        GetDownloadInvoiceDataEntity data = downloadInvoiceResponseEntity.getData();
                        if (!TextUtils.isEmpty(data.getDownloadPath())) {
                            strInvoiceUrl = data.getDownloadPath();
                        }
                    }
                } else {
                    if (handleServerResponseCode(downloadInvoiceResponseEntity.getCode(), downloadInvoiceResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else {
                        if (!TextUtils.isEmpty(downloadInvoiceResponseEntity.getMessage())) {
                            UDF.showToast(activity, downloadInvoiceResponseEntity.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        // The file name is the text after the last slash. For example, a path ending in
        // /invoices/INV-7.pdf gives INV-7.pdf; a path with no slash is used whole.
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // Extract the file name from the file url
            String strFileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);

            // The loading dialog stays up during the download and is dismissed in
            // OnFileDownloaded.
            showLoadingDialogOnUi();
            // Download the file from the url
            new DownloadFile(activity, strInvoiceUrl, strFileName, this);
        } else {
            // S: dismiss progress dialog
            dismissLoadingDialog();
        }
    }

    /**
     * The extension is the text after the last dot of the absolute path. For example, INV-7.PDF
     * gives PDF, which lowercases to pdf and opens as a PDF; any other extension opens as an
     * image.
     */
    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                String fileAbsPath = file.getAbsolutePath();
                String[] split_file = fileAbsPath.split("\\.");
                String file_extension = split_file[split_file.length - 1];

                if (file_extension.toLowerCase(Locale.ENGLISH).contains("pdf")) {
                    UDF.viewPdf(file, activity);
                } else {
                    UDF.viewImage(file, activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(activity, activity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToast(activity, activity.getResources().getString(R.string.msg_file_not_found));
        }
    }

    // region Handle Validate And Generate PickUp Code API

    @Override
    public void onPickUpCode(SellDigiGoldResponseEntity sellDigiGoldResponseEntity) {
        // A 200 response with data fills and shows the pick-up code panel. Other codes go to
        // handleServerResponseCode first and otherwise show the message as a warning.
        try {
            if (sellDigiGoldResponseEntity != null && !TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (sellDigiGoldResponseEntity.getData() != null) {
                        showCodeDialog(sellDigiGoldResponseEntity.getData());
                    }
                } else {
                    if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else {
                        if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(sellDigiGoldResponseEntity.getMessage(), activity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }

    }

    /**
     * Each part of the panel is shown only when the server sent text for it, and the popup message
     * is rendered as HTML. The text of tvRedeemCode is what proceedForGetStatusForPickUp later
     * sends.
     */
    private void showCodeDialog(SellDigiGoldDataEntity sellDigiGoldDataEntity) {
        if (sellDigiGoldDataEntity != null) {

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle())) {
                tvRedeemTitle.setVisibility(View.VISIBLE);
                tvRedeemTitle.setText(sellDigiGoldDataEntity.getPopupTitle());
            } else {
                tvRedeemTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage())) {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                tvRedeemCodeTitle.setText(Html.fromHtml(sellDigiGoldDataEntity.getPopupMessage()));
            } else {
                tvRedeemCodeTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getCodeToDisplayAtStore())) {
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(sellDigiGoldDataEntity.getCodeToDisplayAtStore());
            } else {
                tvRedeemCode.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessageOther())) {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(sellDigiGoldDataEntity.getPopupMessageOther());
            } else {
                tvRedeemCodeMsg.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption())) {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());
            } else {
                btnRedeemOk.setVisibility(View.GONE);
            }
            // The panel itself is shown whenever data is present, even if every field inside it is
            // hidden.
            llPickUpCode.setVisibility(View.VISIBLE);
        }
    }
    // endregion
    // region  Get PickUp Code Status
    @Override
    public void onPickUpCodeStatus(SellDigiGoldResponseEntity sellDigiGoldResponseEntity) {
        // A 200 response with data switches to the success panel. For code 671, a yes/no dialog
        // appears where yes reloads the screen and no only closes it. Other codes fall back to a
        // generic error, and closing that warning also hides the pick-up panel.
        try {
            if (sellDigiGoldResponseEntity != null && !TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                // Stored before branching so the yes/no and warning dialogs below can show the
                // server text.
                strMsgFromResponse = sellDigiGoldResponseEntity.getMessage();
                if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (sellDigiGoldResponseEntity.getData() != null) {
                        displaySuccessPopup(sellDigiGoldResponseEntity.getData());
                    } else {
                        if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(sellDigiGoldResponseEntity.getMessage(), activity);
                        }
                    }
                } else {
                    if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("671")) {
                        UDF.showWarningSweetDialog(strMsgFromResponse, activity, activity.getResources().getString(R.string.yes), activity.getResources().getString(R.string.no), this::onSuccessOkClicked, SweetAlertDialog::dismiss);
                    } else {
                        if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else {
                            // With no server text, the generic error string is shown so the
                            // warning is never blank.
                            if (TextUtils.isEmpty(strMsgFromResponse)) {
                                strMsgFromResponse = activity.getResources().getString(R.string.error_msg);
                            }
                            UDF.showWarningSweetDialog(strMsgFromResponse, activity, sDialog -> hidePickUpCodeDialog(sDialog));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }

    }

    /**
     * Clicks from both popups are told apart by view identity. The success OK button recreates the
     * activity, reloading the lists from scratch.
     */
    @Override
    public void onClick(View view) {
        if (view == ivCloseDescription) {
            llOrderRepairingDescriptionPopup.setVisibility(View.GONE);
        }else if(view == btnRedeemOk){
            proceedForGetStatusForPickUp();
        }else if(view == tvRedeemCode){
            // Copy the code on the Clipboard
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                UDF.showToast(activity, activity.getResources().getString(R.string.code_copied));
            }
        }else if(view == btnPaymentSuccessOk){
            // Reload the screen
            activity.recreate();
        }else if(view == tvDownloadInvoice){
            // The invoice is fetched only for a transaction with positive type and id saved by
            // displaySuccessPopup.
            if(transactionType > 0 && transactionId > 0){
                // Download the invoice of the transaction
                try {
                    onExternalStoragePermissionAllowed();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
    public void proceedForGetStatusForPickUp() {

        // The status check only runs while the code panel is showing, and sends the code currently
        // displayed.
        if(llPickUpCode.getVisibility() == View.VISIBLE){
            GetPickUpStatus codeStatus = new GetPickUpStatus(activity);
            codeStatus.getPickUpCodeStatus(tvRedeemCode.getText().toString());
        }
    }

    private void onSuccessOkClicked(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        // Reuses the success OK button's click, so this path recreates the activity the same way.
        btnPaymentSuccessOk.performClick();
      }

    private void hidePickUpCodeDialog(SweetAlertDialog sDialog) {
        // Closing the warning also hides the code panel, so proceedForGetStatusForPickUp will not
        // run again for that code.
        sDialog.dismiss();
        llPickUpCode.setVisibility(View.GONE);
    }

    // endregion
    public void setCurrentSelectedTab(int tabPosition){
        // Public entry point, reachable through getInstance. runOnUiThread runs the change at once
        // when already on the main thread and posts it otherwise.
        activity.runOnUiThread(() -> applySelectedTab(tabPosition));
    }

    private void applySelectedTab(int selectedTab) {
        // Checking a tab that is not yet selected fires onTabChecked, which resets and fetches.
        // RadioGroup does not fire its listener for a tab that is already checked, so that case
        // resets the state and fetches here.
        if (selectedTab == 1) {
            // S: check if the current selected Tab is not the repairing orders tab
            if (!rbRepairingOrder.isChecked()) {
                // select repairing orders tab
                rgOrderRepairingTabs.check(rbRepairingOrder.getId());
            } else {
                // reset the page Count
                page = 1;
                isLoadMore = false;
                // reset the order repairing list
                alOrderRepairing = new ArrayList<>();
                orderRepairingListAdapter = null;
                getOrderRepairingList();
            }
        } else {
            // S: check if the current selected Tab is not the new orders tab
            if (!rbNewOrders.isChecked()) {
                // select new orders tab
                rgOrderRepairingTabs.check(rbNewOrders.getId());
            } else {
                // reset the page Count
                page = 1;
                isLoadMore = false;
                // reset the order repairing list
                alOrderRepairing = new ArrayList<>();
                orderRepairingListAdapter = null;
                getOrderRepairingList();
            }
        }
    }

    private void displaySuccessPopup(SellDigiGoldDataEntity sellDigiGoldDataEntity) {
        // The transaction fields are reset first, so a response without data leaves no stale
        // transaction for the invoice link.
        strInvoiceUrl = null;
        transactionType = 0;
        transactionId = 0;
        if (sellDigiGoldDataEntity != null) {

            transactionType = sellDigiGoldDataEntity.getTransactionType();
            transactionId = sellDigiGoldDataEntity.getTransactionId();

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption())) {
                btnPaymentSuccessOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle())) {
                tvSuccessStatusText.setText(sellDigiGoldDataEntity.getPopupTitle());
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage())) {
                tvPaymentSuccessMsg.setText(sellDigiGoldDataEntity.getPopupMessage());
            }
            // The invoice link appears only with a title and a positive transaction type and id,
            // the same condition onClick checks before downloading.
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getDownloadInvoiceTitle()) && transactionType > 0 && transactionId > 0) {
                tvDownloadInvoice.setText(sellDigiGoldDataEntity.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            } else {
                tvDownloadInvoice.setVisibility(View.GONE);
            }

            // Replaces the code panel with the success panel. Texts without server values keep
            // what the layout already shows.
            llPickUpCode.setVisibility(View.GONE);
            llPickUpCodeSuccess.setVisibility(View.VISIBLE);
        }
    }

}
