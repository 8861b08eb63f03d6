/*
 * Loads transactions page by page over Volley into a list whose adapter is replaced for a first
 * page and refreshed for later pages. page holds the next page to ask for: each successful reply
 * sets it from the server, and the scroll listener posts a TransactionListRunnable once the last
 * row is fully visible. The filter menu fetches filter definitions on first use, and Apply turns
 * the checked values into jaAppliedFilter, resets to page 1 and reloads. The static handle, retry
 * and scroll methods take the activity as an argument so the response handler, dialog handler and
 * runnable created here can drive it. An invoice download runs GetDownloadInvoice, then
 * DownloadFile, then a viewer, under one loading dialog.
 */
package com.braritro.digitalgold.digigold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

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
import com.braritro.digitalgold.adapter.FilterTitleAdapter;
import com.braritro.digitalgold.adapter.FilterValuesCheckboxAdapter;
import com.braritro.digitalgold.adapter.MyTransactionsAdapter;
import com.braritro.digitalgold.databinding.ActivityDigiGoldTransactionListBinding;
import com.braritro.digitalgold.entities.DigiGoldTransactionsDataEntity;
import com.braritro.digitalgold.entities.DigiGoldTransactionsResponseEntity;
import com.braritro.digitalgold.entities.FilterEntity;
import com.braritro.digitalgold.entities.FilterParentEntity;
import com.braritro.digitalgold.entities.FilterResponseEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * Paged list of DigiGold (or, for Tags.Constants.BOOK_MY_GOLD, book-my-gold) transactions of one
 * type, with the filter panel and invoice download. The type comes in the "transactionType" extra
 * (UDF.moveToDigiGoldTransactionList).
 */
public class DigiGoldTransactionListActivity extends CommonBaseActivity implements
        MyTransactionsAdapter.MyTransactionsClick, GetDownloadInvoice.GetDownloadedInvoice,
        DownloadFile.OnFileDownload, View.OnClickListener, FilterTitleAdapter.OnFilterItemClickListener,
        FilterValuesCheckboxAdapter.OnFilterValueClickListener {
    /**
     * Static pointer to the live screen, set in onCreate and cleared in onDestroy only while it
     * still points at that instance; may be null.
     */
    private static DigiGoldTransactionListActivity digiGoldTransactionListActivity;
    private ActivityDigiGoldTransactionListBinding binding;
    /**
     * Defaults to TRANSACTION_TYPE_ALL; BOOK_MY_GOLD switches both the list and filter URLs and is
     * sent as transaction_type.
     */
    private int transactionType;
    /**
     * Next page to request, starting at 1; each 200 reply overwrites it with the server's next
     * page, and the scroll listener asks for more only while it is above 1.
     */
    private int page = 1;
    /**
     * True while a later page is being fetched; it makes the reply append rather than replace and
     * makes mapNDisplayData refresh the existing adapter. mapNDisplayData and the error handler
     * reset it.
     */
    private boolean isLoadMore;
    /**
     * A first-page reply replaces this list and a load-more reply appends to it; the adapter is
     * handed this same list, so notifyDataSetChanged picks up appended rows.
     */
    private ArrayList<RecentTransactionsEntity> alTransactions = new ArrayList<>();
    /**
     * Null until the filters are fetched; its entities carry the checked flags that
     * selectedFilters reads, and it is kept across panel openings so choices persist.
     */
    private ArrayList<FilterParentEntity> alFilterData;
    /**
     * Index of the filter title shown in the panel, kept between openings.
     */
    private int currentSelection = 0;
    /**
     * Set when a download is tapped; OnFileDownloaded clears it once a file download finishes.
     */
    private RecentTransactionsEntity recentTransactionsEntityToDownload;
    private MyTransactionsAdapter adapter;
    private RequestQueue requestQueue;
    /**
     * Snapshot of the checked values taken at Apply; checking boxes without pressing Apply does
     * not change later page requests.
     */
    private JSONArray jaAppliedFilter;

    public static DigiGoldTransactionListActivity getInstance() {
        return digiGoldTransactionListActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDigiGoldTransactionListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        digiGoldTransactionListActivity = this;
        MyApplication.setCurrentActivity(this);
        transactionType = getIntent().getIntExtra("transactionType", Tags.Constants.TRANSACTION_TYPE_ALL);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.transactions));
        binding.rvDigiGoldTranscations.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutFilter.rvFilterTitles.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutFilter.rvFilterData.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutFilter.btnApplyFilter.setOnClickListener(this);
        binding.layoutFilter.btnCancelFilter.setOnClickListener(this);
        binding.rvDigiGoldTranscations.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The next page is asked for once the last row is fully shown and the server
                // named one.
                if (!isLoadMore && lm != null && page > 1 && lm.findLastCompletelyVisibleItemPosition() == alTransactions.size() - 1)
                    recyclerView.post(new TransactionListRunnable(DigiGoldTransactionListActivity.this, 1));
            }
        });
        // The first page loads at once, with no filter.
        getTransactions();
    }

    private boolean isBookMyGold() {
        return transactionType == Tags.Constants.BOOK_MY_GOLD;
    }

    /**
     * One queue serves both the list and filter requests and is created on first use.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }

    /**
     * Builds one object per filter that has at least one checked value, e.g. filter 3 with values
     * 7 and 9 checked gives {"filter_id":3,"filter_value_ids":[7,9]}; with no filters or nothing
     * checked the array is empty.
     */
    private JSONArray selectedFilters() {
        JSONArray jaFilter = new JSONArray();
        if (alFilterData != null) {
            try {
                for (FilterParentEntity filter : alFilterData) {
                    JSONArray values = new JSONArray();
                    if (filter.getFilterValues() != null)
                        for (FilterEntity value : filter.getFilterValues())
                            if (value.isSelected()) values.put(value.getFilterValueId());
                    if (values.length() > 0)
                        jaFilter.put(new JSONObject().put("filter_id", filter.getFilterId()).put("filter_value_ids", values));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jaFilter;
    }

    private void getTransactions() {
        // The inline progress bar is hidden again in the finally of handleTransactionListResponse
        // or in handleTransactionListError.
        binding.pbLoadDigiGoldTransactions.setVisibility(View.VISIBLE);
        String url = isBookMyGold() ? URLs.getBookMyGoldTransactions : URLs.getDigiGoldTransactions;
        // The trailing number passed to the handlers selects the list path; getFilters passes 1 to
        // its response handler.
        TransactionListDialogHandler errorListener = new TransactionListDialogHandler(this, 0);
        getRequestQueue().add(new HeaderStringRequest(Request.Method.POST, url,
                new TransactionListResponseHandler(this, url, 0), errorListener) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
                try {
                    jsonObject.put("transaction_type", transactionType);
                    jsonObject.put("page", page);
                    // The filter key is sent only when at least one value was applied, so an empty
                    // Apply loads the list unfiltered.
                    if (jaAppliedFilter != null && jaAppliedFilter.length() > 0) jsonObject.put("filter", jaAppliedFilter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    private void getFilters() {
        // The filter fetch blocks with the loading dialog rather than the inline progress bar.
        showLoadingDialogOnUi();
        String url = isBookMyGold() ? URLs.getBookMyGoldFilters : URLs.getDigiGoldFilters;
        getRequestQueue().add(new HeaderStringRequest(Request.Method.POST, url,
                new TransactionListResponseHandler(this, url, 1), new TransactionListDialogHandler(this, 0)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
                try {
                    jsonObject.put("transaction_type", transactionType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    /**
     * Parses a list reply and, in its finally block, always hides the progress bar and redraws the
     * list, even when parsing fails or the code is not 200.
     */
    public static void handleTransactionListResponse(DigiGoldTransactionListActivity activity, String url, String response) {
        UDF.printLog("Response", url + ":" + response);
        try {
            DigiGoldTransactionsResponseEntity entity = new Gson().fromJson(response, DigiGoldTransactionsResponseEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null) {
                    DigiGoldTransactionsDataEntity data = entity.getData();
                    // page still holds the page just requested here, so only the reply for page 1
                    // can set the title.
                    if (activity.page == 1 && !TextUtils.isEmpty(data.getScreenTitle()))
                        activity.setTitle(data.getScreenTitle());
                    // For example, a reply for page 1 naming next page 2 sets page to 2, which
                    // lets the scroll listener fetch page 2 later.
                    activity.page = data.getNextPage();
                    // Outside a load-more, a fresh list drops earlier rows, so Apply and a retried
                    // first page start clean.
                    if (!activity.isLoadMore)
                        activity.alTransactions = new ArrayList<>();
                    if (data.getAlDigiGoldTransactions() != null)
                        activity.alTransactions.addAll(data.getAlDigiGoldTransactions());
                } else if (!activity.handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                    UDF.showToast(activity, entity.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            activity.binding.pbLoadDigiGoldTransactions.setVisibility(View.GONE);
            // With nothing loaded mapNDisplayData shows the empty-state text instead of the list.
            activity.mapNDisplayData();
        }
    }

    /**
     * Handles the filter reply: on a 200 it sets the panel title and replaces alFilterData, which
     * also drops any earlier checked values.
     */
    public static void handleTransactionListSecondary(DigiGoldTransactionListActivity activity, String url, String response) {
        UDF.printLog("Response", url + ":" + response);
        activity.dismissLoadingDialog();
        try {
            FilterResponseEntity entity = new Gson().fromJson(response, FilterResponseEntity.class);
            if (entity != null && "200".equalsIgnoreCase(entity.getCode()) && entity.getData() != null) {
                if (!TextUtils.isEmpty(entity.getData().getFilterTitle()))
                    activity.binding.layoutFilter.tvFilterTitle.setText(entity.getData().getFilterTitle());
                activity.alFilterData = entity.getData().getAlFilters();
            } else if (entity != null && !activity.handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                UDF.showToast(activity, entity.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whatever the outcome; when no filters arrived it only shows the no-data toast.
        activity.mapNDisplayFilterData();
    }

    public static void handleTransactionListError(DigiGoldTransactionListActivity activity, VolleyError error) {
        activity.binding.pbLoadDigiGoldTransactions.setVisibility(View.GONE);
        activity.dismissLoadingDialog();
        // Clearing the flag lets the scroll listener ask for the page again.
        activity.isLoadMore = false;
        if (error instanceof NoConnectionError)
            UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, new TransactionListDialogHandler(activity, 0));
        else
            activity.handleError(error);
    }

    public static void retryTransactionList(DigiGoldTransactionListActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        // page above 1 means a later page was being fetched, so the retried reply appends; at page
        // 1 it replaces the list.
        activity.isLoadMore = activity.page > 1;
        activity.getTransactions();
    }

    public static void dismissTransactionListDialog(DigiGoldTransactionListActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    public static void scrollTransactionListDown(DigiGoldTransactionListActivity activity) {
        // Scrolls down 150 pixels so newly appended rows come into view.
        activity.binding.rvDigiGoldTranscations.smoothScrollBy(0, 150);
    }

    public static void loadMoreTransactions(DigiGoldTransactionListActivity activity) {
        // The flag is set before the request so the reply appends rather than replaces.
        activity.isLoadMore = true;
        activity.getTransactions();
    }

    private void mapNDisplayData() {
        if (alTransactions != null && !alTransactions.isEmpty()) {
            binding.rvDigiGoldTranscations.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
            // A load-more reuses the adapter and nudges the list down; any other reply builds a
            // new adapter over the replaced list.
            if (isLoadMore && adapter != null) {
                adapter.notifyDataSetChanged();
                binding.rvDigiGoldTranscations.post(new TransactionListRunnable(this, 0));
            } else {
                adapter = new MyTransactionsAdapter(this, alTransactions);
                binding.rvDigiGoldTranscations.setAdapter(adapter);
            }
        } else {
            binding.rvDigiGoldTranscations.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
        // Cleared after every redraw so the next reply defaults to replacing the list.
        isLoadMore = false;
    }

    private void mapNDisplayFilterData() {
        if (alFilterData != null && !alFilterData.isEmpty()) {
            // The current title is marked selected before the title adapter is built, then its
            // values fill the second list.
            alFilterData.get(currentSelection).setSelected(true);
            binding.layoutFilter.rvFilterTitles.setAdapter(new FilterTitleAdapter(this, alFilterData));
            onFilterItemClick(alFilterData.get(currentSelection), currentSelection);
            binding.llFilter.setVisibility(View.VISIBLE);
        } else {
            UDF.showToast(this, getResources().getString(R.string.msg_no_data));
        }
    }

    @Override
    public void onFilterItemClick(FilterParentEntity filterEntity, int position) {
        currentSelection = position;
        if (filterEntity != null && filterEntity.getFilterValues() != null)
            binding.layoutFilter.rvFilterData.setAdapter(new FilterValuesCheckboxAdapter(this, filterEntity));
    }

    @Override
    public void onFilterValueClick(View view, FilterParentEntity parentEntity, int position, FilterEntity childEntity) {
        // The checkbox adapter keeps each value's selected state; the request reads it on Apply.
    }

    @Override
    public void onClick(View v) {
        if (v == binding.layoutFilter.btnApplyFilter) {
            // Apply restarts from page 1 with the new filter snapshot, replacing the rows on
            // screen.
            page = 1;
            isLoadMore = false;
            jaAppliedFilter = selectedFilters();
            getTransactions();
        }
        // Any click routed here, Apply or cancel, closes the panel.
        binding.llFilter.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (digiGoldTransactionListActivity == this)
            digiGoldTransactionListActivity = null;
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        } else if (item.getItemId() == R.id.menu_filter) {
            // Filters are fetched only on first use; afterwards the kept list, with its checked
            // values, is shown again.
            if (alFilterData == null || alFilterData.isEmpty())
                getFilters();
            else
                mapNDisplayFilterData();
        }
        return true;
    }

    @Override
    public void onDownloadInvoiceClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
        // Rows without a positive transaction type and ID are ignored.
        if (recentTransactionsEntity != null && recentTransactionsEntity.getTransactionType() > 0 && recentTransactionsEntity.getTransactionId() > 0) {
            recentTransactionsEntityToDownload = recentTransactionsEntity;
            // Goes straight to the download path through the same method a storage permission
            // grant would call.
            onExternalStoragePermissionAllowed();
        }
    }

    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        new GetDownloadInvoice(this, recentTransactionsEntityToDownload.getTransactionType(),
                recentTransactionsEntityToDownload.getTransactionId()).downloadInvoice();
    }

    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity entity) {
        String strInvoiceUrl = null;
        if (entity != null && "200".equalsIgnoreCase(entity.getCode()) && entity.getData() != null)
            strInvoiceUrl = entity.getData().getDownloadPath();
        else if (entity != null && !handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage()))
            UDF.showToast(this, entity.getMessage());
        // The file name is the text after the last slash, e.g. "a/b/inv_12.pdf" gives
        // "inv_12.pdf"; without a URL only the loading dialog is dismissed.
        if (!TextUtils.isEmpty(strInvoiceUrl))
            new DownloadFile(this, strInvoiceUrl, strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1), this);
        else
            dismissLoadingDialog();
    }

    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            // The check is on the lower-cased name, so "INV.PDF" opens in the PDF viewer and any
            // other name opens as an image.
            if (file.getName().toLowerCase().endsWith("pdf"))
                UDF.viewPdf(file, this);
            else
                UDF.viewImage(file, this);
        } else {
            UDF.showToast(this, getResources().getString(R.string.msg_file_not_found));
        }
        recentTransactionsEntityToDownload = null;
    }

    @Override
    public void onRedeemClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
        // Only the tapped view is passed on; the row's entity is not used.
        UDF.moveToRedeemGoldSilver(this, view);
    }

    @Override
    public void onTransferClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
    }

    @Override
    public void onCancelLeaseClick(RecentTransactionsEntity recentTransactionsEntity, int position, View view) {
        // Passes the tapped row and view to the cancel-lease screen launcher.
        UDF.moveToCancelLeaseActivity(recentTransactionsEntity, this, view);
    }
}
