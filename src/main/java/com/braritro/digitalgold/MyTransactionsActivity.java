/*
 * Shows the user's transactions as a paged list loaded by POST requests, with a filter panel and
 * invoice download on the same screen. Setup runs shortly after creation: it resets paging and
 * asks for page 1, each response sets the next page number, and scrolling to the last row asks for
 * that page and appends it. The filter menu fetches filter groups, displays their values as
 * checkboxes, and keeps the ticked value ids per group in a map that every transactions request
 * sends. An invoice click fetches the invoice path, downloads that file, and opens it as a PDF or
 * as an image.
 */
package com.braritro.digitalgold;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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
import com.braritro.digitalgold.adapter.FilterTitleAdapter;
import com.braritro.digitalgold.adapter.FilterValuesCheckboxAdapter;
import com.braritro.digitalgold.adapter.MyTransactionsAdapter;
import com.braritro.digitalgold.databinding.ActivityMyTransactionsBinding;
import com.braritro.digitalgold.entities.DigiGoldTransactionsDataEntity;
import com.braritro.digitalgold.entities.DigiGoldTransactionsResponseEntity;
import com.braritro.digitalgold.entities.FilterDataEntity;
import com.braritro.digitalgold.entities.FilterEntity;
import com.braritro.digitalgold.entities.FilterParentEntity;
import com.braritro.digitalgold.entities.FilterResponseEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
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
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTransactionsActivity extends CommonBaseActivity implements
        MyTransactionsAdapter.MyTransactionsClick, GetDownloadInvoice.GetDownloadedInvoice,
        DownloadFile.OnFileDownload, View.OnClickListener, FilterTitleAdapter.OnFilterItemClickListener,
        FilterValuesCheckboxAdapter.OnFilterValueClickListener {
    /**
     * Tag on both transaction and filter requests. requestMyTransactions cancels everything with
     * this tag on the transaction queue before adding a new request. Filter requests use their own
     * queue, so that cancel never reaches them.
     */
    private final String TAG_REQ = "SEARCHING_COUPONS";
    /**
     * Latest created instance, handed out by getInstance; it is null before creation and after its
     * own onDestroy.
     */
    private static MyTransactionsActivity myTransactionsActivity;
    /**
     * Queue for transaction requests, created on the first request and reused for every later page
     * and filter change until onDestroy stops it.
     */
    private RequestQueue queue;
    private ActivityMyTransactionsBinding binding;
    private RecyclerView rvMyTransactions, rvFilterTitles, rvFilterData;
    private ProgressBar pbLoadMyTransactions;
    private MyTransactionsAdapter myTransactionsAdapter;
    private FilterValuesCheckboxAdapter filterValuesCheckboxAdapter;
    /**
     * Page number sent in the next transactions request. It is set to 1 on setup and on filter
     * apply, then replaced by the server's next page after each successful response; the scroll
     * listener only asks for more while it is above 1.
     */
    private int page = 1;
    /**
     * True while a next-page request is pending. It makes the response append instead of replace,
     * and stops the scroll listener from firing again meanwhile.
     */
    private boolean isLoadMore;
    /**
     * Rows collected so far across pages. The adapter is built from this list and refreshed with
     * notifyDataSetChanged after an append.
     */
    private ArrayList<RecentTransactionsEntity> alDigiGoldTransactions;
    /**
     * Transaction whose invoice is being fetched; set on click, read when the invoice request
     * starts, cleared once the file callback finishes.
     */
    private RecentTransactionsEntity recentTransactionsEntityToDownload;
    private String strInvoiceUrl;
    private TextView tvNoData;
    /**
     * Text for the empty list or empty filter toast. getFilters seeds it with a generic no-data
     * string, and requestMyTransactions clears it before taking the server message.
     */
    private String strMsgFromResponse;
    private LinearLayout llFilter;
    private Button btnApplyFilter, btnCancelFilter;
    private TextView tvFilterTitle;
    /**
     * Filter groups from the server, fetched once and reused each time the panel opens, so their
     * selected flags persist between openings.
     */
    private ArrayList<FilterParentEntity> alFilterData;
    /**
     * Filter group id mapped to the ticked value ids of that group; null until the first value
     * click, and sent as the "filter" array with every transactions request.
     */
    private HashMap<Long, ArrayList<Long>> alSelectedFilterData;
    /**
     * Index of the filter group whose values are shown; kept so that reopening the panel shows the
     * same group.
     */
    private int currentSelection = 0;

    public static MyTransactionsActivity getInstance() {
        return myTransactionsActivity;
    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        // The static reference is cleared only if it still points at this instance, so a newer
        // instance created meanwhile keeps its own.
        if (myTransactionsActivity == this) {
            myTransactionsActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated and set as content before initToolBar looks up the toolbar
        // by id.
        super.onCreate(savedInstanceState);
        binding = ActivityMyTransactionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        myTransactionsActivity = this;
        MyApplication.setCurrentActivity(this);
        // Portrait is requested here; any failure is only logged and the screen keeps working.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Replaces the app name set by initToolBar; the first page response may replace it again
        // with its screen title.
        setTitle(currentActivity.getResources().getString(R.string.my_transactions));
        // Widgets are set up half a second after onCreate, through a wrapper that catches any
        // exception. Until then the view fields are null, which is why startProgress and
        // dismissLoadingDialog check pbLoadMyTransactions before using it.
        new Handler().postDelayed(() -> initWidgetsSafely(), 500);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);


    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Home goes back. The filter item fetches filter data when none is cached, since an
        // earlier fetch may have returned nothing, and otherwise redraws the cached groups. The
        // panel is shown at once in both cases, before any fetch completes.
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            backPressed();
        } else if (itemId == R.id.menu_filter) {
            if (alFilterData == null || alFilterData.size() == 0)
                getFilters();
            else
                mapNDisplayFilterData(alFilterData);
            llFilter.setVisibility(View.VISIBLE);
        }
        return true;
    }

    private void getFilters() {
        // The filter list is reset to empty before the request, so a failed or empty fetch leaves
        // nothing cached and the next menu tap fetches again. The no-data text gives the later
        // toast something to show when the server sends no message.
        showLoadingDialogOnUi();
        final String reqUrl = URLs.getMyTransactionFilters;
        alFilterData = new ArrayList<>();
        strMsgFromResponse = currentActivity.getResources().getString(R.string.msg_no_data);
        // A fresh queue for each filter fetch, distinct from the transaction queue. Each callback
        // stops it after handling its result.
        RequestQueue queue = Volley.newRequestQueue(currentActivity);
        Request request = new HeaderStringRequest(Request.Method.POST,
                reqUrl,
                response -> {
                    parseFilterResponse(reqUrl, response);
                    queue.stop();
                },
                error -> {
                    handleFiltersError(queue, error);
                    queue.stop();
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Posting the parameters
                String requestBody = getFilterRequestParams();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", ":" + requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };

        // Adding request to request queue
        request.setTag(TAG_REQ);
        queue.add(request);
    }

    /**
     * Shows the progress bar and clears the last server message before sending. On a reused queue
     * it first cancels pending tagged requests and clears the cache, so only the newest request
     * delivers a response and that response comes from the network.
     */
    private void requestMyTransactions() {
        startProgress();
        strMsgFromResponse = null;
        final String reqUrl = URLs.getMyTransactions;

        if (queue == null) {
            queue = Volley.newRequestQueue(currentActivity);
        } else {
            queue.cancelAll(TAG_REQ);
            queue.getCache().clear();
        }
        Request<String> request = new HeaderStringRequest(Request.Method.POST,
                reqUrl,
                response -> parseTransactionsResponse(reqUrl, response),
                this::handleTransactionsError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Posting the parameters
                String requestBody = getMyTransactionsParams();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };

        // Adding request to request queue
        request.setTag(TAG_REQ);
        queue.add(request);
    }

    @NonNull
    private String getMyTransactionsParams() {
        JSONObject loginObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {

            if (alSelectedFilterData != null && alSelectedFilterData.size() > 0) {
                JSONArray jaFilterData = new JSONArray();
                for (int i = 0; i < alSelectedFilterData.size(); i++) {
                    JSONObject joFilter = new JSONObject();
                    // Takes the i-th key in the map's iteration order, by building the key array
                    // again on every pass.
                    Long filterId = (Long) alSelectedFilterData.keySet().toArray()[i];
                    joFilter.put("filter_id", filterId);
                    joFilter.put("filter_value_ids", new JSONArray(alSelectedFilterData.get(filterId)));
                    jaFilterData.put(joFilter);
                }
                loginObject.put("filter", jaFilterData);
            }

            loginObject.put("page", page);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return loginObject.toString();
    }

    @NonNull
    private String getFilterRequestParams() {
        JSONObject loginObject = UDF.commonParametersForJson(currentActivity, true, true);
        return loginObject.toString();
    }
    

    private void initScrollListener() {
        rvMyTransactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

                // Any vertical scroll hides the soft keyboard.
                if (dy != 0) {
                    UDF.hideSoftKeyboard(currentActivity);
                }
                // With 10 rows loaded, a next-page request fires once position 9 is fully on
                // screen.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page once the last item is fully visible
                if (!isLoadMore && linearLayoutManager != null && alDigiGoldTransactions != null &&
                        linearLayoutManager.findLastCompletelyVisibleItemPosition() == alDigiGoldTransactions.size() - 1) {
                    // Paging stops once the stored next page is 1 or less. The flag is set after
                    // the call, which is still before any response, because Volley delivers
                    // responses later on the main thread.
                    if (page > 1) {
                        requestMyTransactions();
                        isLoadMore = true;
                    }
                }
            }
        });
    }

    private void initToolBar() {
        // Needs the toolbar from the layout set in onCreate; the home arrow it enables is handled
        // in onOptionsItemSelected.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }


    private void initWidgets() {
        // Runs once, from the delayed call in onCreate. It binds the views and wires up both
        // recycler lists and the filter buttons, then resets paging and starts the first request,
        // so the list loads only after this runs.
        rvMyTransactions = binding.rvMyTransactions;
        pbLoadMyTransactions = binding.pbLoadMyTransactions;
        tvNoData = binding.tvNoData;
        llFilter = binding.llFilter;
        btnApplyFilter = binding.layoutFilter.btnApplyFilter;
        btnCancelFilter = binding.layoutFilter.btnCancelFilter;
        tvFilterTitle = binding.layoutFilter.tvFilterTitle;
        rvFilterTitles = binding.layoutFilter.rvFilterTitles;
        rvFilterData = binding.layoutFilter.rvFilterData;
        rvMyTransactions.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvMyTransactions.setItemAnimator(new DefaultItemAnimator());
        btnApplyFilter.setOnClickListener(this);
        btnCancelFilter.setOnClickListener(this);

        rvFilterTitles.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvFilterData.setLayoutManager(new LinearLayoutManager(currentActivity));

        rvFilterTitles.setItemAnimator(new DefaultItemAnimator());
        rvFilterData.setItemAnimator(new DefaultItemAnimator());

        page = 1;
        isLoadMore = false;
        alDigiGoldTransactions = new ArrayList<>();
        initScrollListener();
        requestMyTransactions();
    }

    /**
     * @param TAG      url of the request, used for logging
     * @param response filter list response; sets the filter title and the filter list,
     *                 then displays the filters
     */
    private void parseFilterResponse(String TAG, String response) {
        // Parses leniently so that loosely formed JSON is still read. A "200" code stores the
        // panel title and the groups. Any other code goes to handleServerResponseCode, and a
        // non-empty server message replaces the default toast text. The finally block always
        // closes the loading state and redraws the panel, even after an exception.
        try {
            /* no need to match data according to fields */
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);

            UDF.printLog("Response", TAG + ":" + response);

            FilterResponseEntity mCountryListResponse;
            mCountryListResponse = gson.fromJson(reader, FilterResponseEntity.class);
            if (mCountryListResponse != null) {
                if (!TextUtils.isEmpty(mCountryListResponse.getCode())) {
                    if (!TextUtils.isEmpty(mCountryListResponse.getMessage()))
                        strMsgFromResponse = mCountryListResponse.getMessage();

                    // Check for response code ==200
                    if (mCountryListResponse.getCode().equalsIgnoreCase("200")) {
                        if (mCountryListResponse.getData() != null) {
                            FilterDataEntity data = mCountryListResponse.getData();
                            if (!TextUtils.isEmpty(data.getFilterTitle())) {
                                tvFilterTitle.setText(data.getFilterTitle());
                            }
                            // May leave the list null if the data holds no filters.
                            // mapNDisplayFilterData accepts null, and the next menu tap fetches
                            // again.
                            alFilterData = data.getAlFilters();

                        }

                    } else if (handleServerResponseCode(mCountryListResponse.getCode(), mCountryListResponse.getMessage())) {
                        dismissLoadingDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, "Exception : " + e.getMessage());
        } finally {
            dismissLoadingDialog();
            mapNDisplayFilterData(alFilterData);
        }
    }

    private void handleFiltersError(RequestQueue mRequestQueue, VolleyError e) {
        // Clears this fetch's queue cache and closes the loading dialog. No connection opens a
        // dialog whose retry fetches again; other errors go to handleError. Exceptions here are
        // only logged.
        try {
            /*clearing the cache*/
            mRequestQueue.getCache().clear();
            dismissLoadingDialog();
            if (e != null) {
                e.printStackTrace();
                if (e instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity, this::retryGetFilters);

                } else {
                    handleError(e);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Closes the network dialog before fetching again, so the new loading dialog is not stacked
     * under it.
     */
    private void retryGetFilters(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getFilters();
    }

    private void parseTransactionsResponse(String TAG, String response) {
        // Reads the response leniently and keeps its message even when null, so the empty view
        // then keeps its earlier text. On "200" it replaces page with the server's next page, then
        // appends or replaces rows depending on isLoadMore. The finally block always redraws the
        // list and closes the progress, whatever failed before.
        try {
            /* no need to match data according to fields */
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", TAG + " " + response);
            DigiGoldTransactionsResponseEntity mResponseEntity = gson.fromJson(reader, DigiGoldTransactionsResponseEntity.class);
            if (mResponseEntity != null) {
                try {
                    strMsgFromResponse = mResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(mResponseEntity.getCode())) {
                        // Check for response code ==200
                        if (mResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (mResponseEntity.getData() != null) {
                                DigiGoldTransactionsDataEntity data = mResponseEntity.getData();
                                // Only the first page may set the screen title.
                                if (page == 1 && !TextUtils.isEmpty(data.getScreenTitle()))
                                    setTitle(data.getScreenTitle());
                                // For example, after requesting page 1 the server replies next
                                // page 2; that 2 is stored here, and scrolling to the end then
                                // asks for page 2.
                                page = data.getNextPage();
                                ArrayList<RecentTransactionsEntity> alDigiGoldTransactionsNewPage = data.getAlDigiGoldTransactions();
                                // A missing row list leaves the current rows as they are; filter
                                // apply has already emptied them for a fresh first page.
                                if (alDigiGoldTransactionsNewPage != null) {
                                    if (isLoadMore) {
                                        if (alDigiGoldTransactions == null)
                                            alDigiGoldTransactions = new ArrayList<>();
                                        alDigiGoldTransactions.addAll(alDigiGoldTransactionsNewPage);
                                    } else {
                                        // Copies into a new list, so later appends never change
                                        // the list held by the response object.
                                        alDigiGoldTransactions = new ArrayList<>(alDigiGoldTransactionsNewPage);
                                    }
                                }
                            }

                        } else if (handleServerResponseCode(mResponseEntity.getCode(), mResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(mResponseEntity.getMessage())) {
                            UDF.showToast(currentActivity, mResponseEntity.getMessage());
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
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }


    /**
     * Retries in the same mode as the failed call. A stored page of 3 means a next-page fetch, so
     * rows are appended; a page of 1 replaces them.
     */
    private void retryGetTransactions(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        isLoadMore = page > 1;
        requestMyTransactions();
    }

    /**
     * @param e considering error response and displaying error type
     */
    private void handleTransactionsError(VolleyError e) {
        // Cancels other tagged requests, clears the cache and resets isLoadMore, so the scroll
        // listener can try again. The list is not redrawn here. No connection offers a retry
        // dialog, and other errors go to handleError.
        try {
            /*Cancelling an ongoing requests */
            queue.cancelAll(TAG_REQ);

            /*clearing the cache*/
            queue.getCache().clear();
            dismissLoadingDialog();
            isLoadMore = false;
            if (e != null) {
                e.printStackTrace();
                if (e instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity, this::retryGetTransactions);
                } else {
                    handleError(e);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Runs after the appended rows are laid out, moving the list down by its scrollY plus 150
     * pixels to show part of the new page.
     */
    private void scrollListDown() {
        try {
            if (rvMyTransactions != null) {
                rvMyTransactions.smoothScrollBy(0, rvMyTransactions.getScrollY() + 150);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWidgetsSafely() {
        // Any setup exception is only logged, leaving the screen without a list or filter panel.
        try {
            initWidgets();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void manageEmptyData() {
        // Detaches the adapter and shows the empty view. Without a server message the view keeps
        // whatever text it already had.
        rvMyTransactions.setAdapter(null);
        rvMyTransactions.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(strMsgFromResponse)) {
            tvNoData.setText(strMsgFromResponse);
        }
    }

    private void mapNDisplayData() {
        // An append with an adapter already in place only notifies it, ends load-more, and scrolls
        // after layout. Any other case builds a new adapter over the current list, which also
        // resets the scroll position.
        if (alDigiGoldTransactions != null && alDigiGoldTransactions.size() > 0) {
            rvMyTransactions.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            if (isLoadMore && myTransactionsAdapter != null) {
                myTransactionsAdapter.notifyDataSetChanged();
                isLoadMore = false;
                rvMyTransactions.post(this::scrollListDown);
            } else {
                myTransactionsAdapter = new MyTransactionsAdapter(currentActivity, alDigiGoldTransactions);
                rvMyTransactions.setAdapter(myTransactionsAdapter);
            }
        } else {
            manageEmptyData();
        }
    }

    private void mapNDisplayFilterData(ArrayList<FilterParentEntity> alFilterData) {
        // Marks the current group as selected, rebuilds the title list, and shows that group's
        // values through the same path as a title tap. With no groups it clears both lists and
        // shows the stored message as a toast.
        if (alFilterData != null && alFilterData.size() > 0) {
            alFilterData.get(currentSelection).setSelected(true);
            FilterTitleAdapter filterTitleAdapter = new FilterTitleAdapter(currentActivity, alFilterData);
            rvFilterTitles.setAdapter(filterTitleAdapter);
            onFilterItemClick(alFilterData.get(currentSelection), currentSelection);
        } else {
            rvFilterTitles.setAdapter(null);
            rvFilterData.setAdapter(null);
            UDF.showToast(currentActivity, strMsgFromResponse);
        }
    }

    private void startProgress() {
        // The progress bar is null until setup runs, and any failure is only logged.
        try {
            if (pbLoadMyTransactions != null)
                pbLoadMyTransactions.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        try {
            if (pbLoadMyTransactions != null) {
                pbLoadMyTransactions.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * on click of the download invoice button of a transaction it starts the invoice download
     *
     * @param recentTransactionsEntity transaction that was clicked
     * @param position                 tells about position of item
     * @param ivView                   tells about view clicked on MyTransactionsActivity adapter
     */

    @Override
    public void onDownloadInvoiceClick(RecentTransactionsEntity recentTransactionsEntity,
                                       int position, View ivView) {
        // The download starts only when both the transaction type and the id are positive. This
        // calls onExternalStoragePermissionAllowed directly, without going through a permission
        // prompt.
        if (recentTransactionsEntity != null) {
            recentTransactionsEntityToDownload = recentTransactionsEntity;
            try {
                if (recentTransactionsEntityToDownload.getTransactionType() > 0 &&
                        recentTransactionsEntityToDownload.getTransactionId() > 0) {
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

    @Override
    public void onExternalStoragePermissionAllowed() {
        // Shows the loading dialog and asks for the invoice of the stored transaction;
        // onInvoiceDownload below handles the invoice response.
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        new GetDownloadInvoice(currentActivity, recentTransactionsEntityToDownload.getTransactionType(),
                recentTransactionsEntityToDownload.getTransactionId()).downloadInvoice();
    }

    /**
     * @param digiGoldInvoice invoice response fetched from server; on success the file at its
     *                        download path is downloaded
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity digiGoldInvoice) {
        try {
            // Cleared first, so a path from an earlier invoice is never downloaded again.
            strInvoiceUrl = null;
            if (digiGoldInvoice != null) {
                if (!TextUtils.isEmpty(digiGoldInvoice.getCode())) {
                    // Check for response code ==200
                    if (digiGoldInvoice.getCode().equalsIgnoreCase("200")) {
                        if (digiGoldInvoice.getData() != null) {

                            GetDownloadInvoiceDataEntity data = digiGoldInvoice.getData();
                            if (!TextUtils.isEmpty(data.getDownloadPath())) {
                                strInvoiceUrl = data.getDownloadPath();
                            }
                        }
                    } else if (handleServerResponseCode(digiGoldInvoice.getCode(), digiGoldInvoice.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(digiGoldInvoice.getMessage())) {
                        UDF.showToast(currentActivity, digiGoldInvoice.getMessage());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last '/'. A path ending in /invoices/123.pdf
            // gives 123.pdf, and a path with no '/' is used whole.
            String strDestPath = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            // Keeps the loading dialog up while the file downloads, with this activity as the
            // listener that gets the file.
            new DownloadFile(currentActivity, strInvoiceUrl, strDestPath, this);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * @param downloadedFileToPath downloaded file; a pdf is opened as pdf, anything else as image.
     *                             If the file is missing a file not found toast is shown
     */
    @Override
    public void OnFileDownloaded(File downloadedFileToPath) {
        // Closes the loading dialog whatever the outcome. A missing file, or a failure while
        // opening it, shows the file-not-found toast.
        dismissLoadingDialog();
        if (downloadedFileToPath != null && downloadedFileToPath.exists()) {
            try {
                // Takes the text after the last '.' of the full path: /files/123.pdf gives pdf. A
                // name with no dot yields the part after a dot elsewhere in the path, or the whole
                // path.
                String extension = downloadedFileToPath.getAbsolutePath().
                        split("\\.")
                        [(downloadedFileToPath.getAbsolutePath().
                                split("\\.").length) - 1];
                if (extension.toLowerCase(Locale.ENGLISH).contains("pdf"))
                    UDF.viewPdf(downloadedFileToPath, currentActivity);
                else
                    UDF.viewImage(downloadedFileToPath, currentActivity);
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
        }
        // Cleared whether or not the file opened, so the next invoice click starts fresh.
        recentTransactionsEntityToDownload = null;

    }

    /**
     * Transfer, cancel-lease and redeem clicks from the adapter have no effect on this screen.
     */
    @Override
    public void onTransferClick(RecentTransactionsEntity recentTransaction, int position, View v) {

    }

    @Override
    public void onCancelLeaseClick(RecentTransactionsEntity recentTransaction, int position, View v) {

    }

    @Override
    public void onRedeemClick(RecentTransactionsEntity recentTransaction, int position, View v) {

    }

    @Override
    public void onClick(View v) {
        // Apply resets to page 1 with an empty list, requests with the current ticks and hides the
        // panel. Cancel only hides it, so ticks already recorded in alSelectedFilterData remain
        // and go with the next request.
        if (v == btnApplyFilter) {
            page = 1;
            isLoadMore = false;
            alDigiGoldTransactions = new ArrayList<>();
            requestMyTransactions();
            llFilter.setVisibility(View.GONE);
        } else if (v == btnCancelFilter)
            llFilter.setVisibility(View.GONE);
    }

    @Override
    public void onFilterItemClick(FilterParentEntity filterEntity, int position) {
        // Restores ticks from the selection map onto the group's value entities before building a
        // new checkbox adapter for them. It only ever sets ticks and never clears them. Groups
        // with no values leave the values list unchanged.
        currentSelection = position;
        if (filterEntity != null && filterEntity.getFilterValues() != null && filterEntity.getFilterValues().size() > 0) {

            if (alSelectedFilterData != null && alSelectedFilterData.size() > 0 &&
                    alSelectedFilterData.containsKey(filterEntity.getFilterId())) {
                ArrayList<FilterEntity> alFilterValues = filterEntity.getFilterValues();
                ArrayList<Long> alValueSelected = alSelectedFilterData.get(filterEntity.getFilterId());
                if (alValueSelected != null && alValueSelected.size() > 0) {
                    for (FilterEntity currentValue : alFilterValues) {
                        if (alValueSelected.contains(currentValue.getFilterValueId())) {
                            currentValue.setSelected(true);
                        }
                    }
                }
            }
            filterValuesCheckboxAdapter = new FilterValuesCheckboxAdapter(currentActivity, filterEntity);
            rvFilterData.setAdapter(filterValuesCheckboxAdapter);
        }

    }

    @Override
    public void onFilterValueClick(View v, FilterParentEntity filterEntity, int filterValuePosition, FilterEntity filterValue) {
        // The clicked value's isSelected flag is read as its new state. The map is created on the
        // first click.
        if (filterEntity != null && filterValue != null) {
            if (alSelectedFilterData == null) {
                alSelectedFilterData = new HashMap<>();
            }
            if (filterValue.isSelected()) {
                // A specific value was ticked: its id is added to its group's list, with no
                // duplicates.
                if (filterValue.getFilterValueId() != Tags.Constants.TRANSACTION_TYPE_ALL) {

                    if (alSelectedFilterData.size() > 0 &&
                            alSelectedFilterData.containsKey(filterEntity.getFilterId())) {
                        ArrayList<Long> filterValues = alSelectedFilterData.get(filterEntity.getFilterId());
                        if (filterValues != null && filterValues.size() > 0) {
                            if (!filterValues.contains(filterValue.getFilterValueId())) {
                                filterValues.add(filterValue.getFilterValueId());
                                alSelectedFilterData.put(filterEntity.getFilterId(), filterValues);
                            }
                        } else {
                            filterValues = new ArrayList<>();
                            filterValues.add(filterValue.getFilterValueId());
                            alSelectedFilterData.put(filterEntity.getFilterId(), filterValues);
                        }
                    } else {
                        ArrayList<Long> filterValues = new ArrayList<>();
                        filterValues.add(filterValue.getFilterValueId());
                        alSelectedFilterData.put(filterEntity.getFilterId(), filterValues);
                    }
                    // When every other value is selected, "all" gets selected too
                    for (int i = 0; i < filterEntity.getFilterValues().size(); i++) {
                        FilterEntity existingFilterValue = filterEntity.getFilterValues().get(i);
                        if (existingFilterValue.getFilterValueId() != Tags.Constants.TRANSACTION_TYPE_ALL &&
                                !existingFilterValue.isSelected()) {
                            return;
                        }
                    }
                    for (int i = 0; i < filterEntity.getFilterValues().size(); i++) {
                        FilterEntity existingFilterValue = filterEntity.getFilterValues().get(i);
                        if (existingFilterValue.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL) {
                            existingFilterValue.setSelected(true);
                            try {
                                if (filterValuesCheckboxAdapter != null)
                                    filterValuesCheckboxAdapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return;
                        }
                    }
                } else {
                    // "All" was ticked: the group's entry is rebuilt from every value id above
                    // zero, and every row is ticked and refreshed.
                    if (alSelectedFilterData.size() > 0) {
                        alSelectedFilterData.remove(filterEntity.getFilterId());
                    }
                    ArrayList<Long> filterValues = new ArrayList<>();
                    for (int i = 0; i < filterEntity.getFilterValues().size(); i++) {
                        FilterEntity existingFilterValue = filterEntity.getFilterValues().get(i);
                        if (existingFilterValue.getFilterValueId() > 0)
                            filterValues.add(existingFilterValue.getFilterValueId());
                        existingFilterValue.setSelected(true);
                        try {
                            if (filterValuesCheckboxAdapter != null)
                                filterValuesCheckboxAdapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    alSelectedFilterData.put(filterEntity.getFilterId(), filterValues);
                }

            } else {
                // "All" was unticked: the group is dropped from the map and every value in it is
                // unticked.
                if (filterValue.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL) {
                    if (alSelectedFilterData.size() > 0) {
                        alSelectedFilterData.remove(filterEntity.getFilterId());
                    }
                    for (int i = 0; i < filterEntity.getFilterValues().size(); i++) {
                        FilterEntity existingFilterValue = filterEntity.getFilterValues().get(i);
                        existingFilterValue.setSelected(false);
                        try {
                            if (filterValuesCheckboxAdapter != null)
                                filterValuesCheckboxAdapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A specific value was unticked; this is handled only when its group already
                    // has an entry.
                    if (alSelectedFilterData.size() > 0 && alSelectedFilterData.containsKey(filterEntity.getFilterId())) {
                        ArrayList<Long> filterValues = alSelectedFilterData.get(filterEntity.getFilterId());
                        if (filterValues != null && filterValues.size() > 0) {
                            // Long.valueOf makes these calls remove by value rather than by list
                            // index.
                            filterValues.remove(Long.valueOf(Tags.Constants.TRANSACTION_TYPE_ALL));
                            filterValues.remove(Long.valueOf(filterValue.getFilterValueId()));

                        }
                        // Unticks "all", then adds back the id of any value still ticked. The
                        // clicked value is now unticked, so it is not added back.
                        for (int i = 0; i < filterEntity.getFilterValues().size(); i++) {
                            FilterEntity existingFilterValue = filterEntity.getFilterValues().get(i);
                            if (existingFilterValue.getFilterValueId() == Tags.Constants.TRANSACTION_TYPE_ALL &&
                                    existingFilterValue.isSelected()) {
                                existingFilterValue.setSelected(false);
                                try {
                                    if (filterValuesCheckboxAdapter != null)
                                        filterValuesCheckboxAdapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (existingFilterValue.isSelected()) {
                                if (filterValues != null && filterValues.size() > 0) {
                                    if (!filterValues.contains(existingFilterValue.getFilterValueId())) {
                                        filterValues.add(existingFilterValue.getFilterValueId());
                                    }
                                } else {
                                    filterValues = new ArrayList<>();
                                    filterValues.add(existingFilterValue.getFilterValueId());
                                }

                            }
                        }
                        // A group left with no ticked ids is dropped, so it is not sent as an
                        // empty filter.
                        if (filterValues == null || filterValues.size() == 0) {
                            alSelectedFilterData.remove(filterEntity.getFilterId());
                        } else {
                            alSelectedFilterData.put(filterEntity.getFilterId(), filterValues);
                        }
                    }
                }

            }
        }
    }
}
