/*
 * Shows SIP entries in a paged RecyclerView and lets the user open an entry's transactions or stop
 * an entry. onCreate builds the views and fetches page 1. Each POST sends the current page, and
 * each response stores the server's next page, then replaces or appends the list and redraws
 * through mapNDisplayData. Scrolling to the last fully visible row while page is above 1 requests
 * the next page with isLoadMore set, so that response appends. A successful stop shows a dialog
 * whose callback reloads from page 1, and a static reference exposes the live instance until it is
 * destroyed.
 */
package com.braritro.digitalgold.digigold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.MyDigiGoldSipAdapter;
import com.braritro.digitalgold.databinding.ActivityMyDigiGoldSipListBinding;
import com.braritro.digitalgold.entities.EmptyResponseEntity;
import com.braritro.digitalgold.entities.GetDigiGoldSIPDataEntity;
import com.braritro.digitalgold.entities.GetDigiGoldSIPResponseEntity;
import com.braritro.digitalgold.entities.MyDigiGoldSipEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.StopMyDigiGoldSIP;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDigiGoldSIPListActivity extends CommonBaseActivity implements MyDigiGoldSipAdapter.GetMySipClick,
        StopMyDigiGoldSIP.StopDigiGoldSIPResponse {

    private ActivityMyDigiGoldSipListBinding binding;
    private RecyclerView rvMySipList;
    private ProgressBar pbLoadMyDigiGoldSIP;
    private TextView tvNoData;
    /**
     * Compared with the vertical scroll delta; any nonzero dy hides the keyboard.
     */
    public static final int DEFAULT_OFFSET = 0;
    /**
     * True while a next-page request is pending. It makes handleSipResponse append and
     * mapNDisplayData notify the existing adapter instead of building a new one. It is cleared by
     * callGetMyDigiGoldSIP, by a non-network error and by a redraw after an append.
     */
    private boolean isLoadMore;
    /**
     * Page sent in the request body. It starts at 1 and is replaced by the server's next page
     * after each code-200 response. Scroll paging only runs while it is above 1, so a next page of
     * 1 or less ends scroll loading.
     */
    private int page;
    private MyDigiGoldSipAdapter myDigiGoldSipAdapter;
    /**
     * On load-more it is appended in place, so notifyDataSetChanged shows the new rows; a
     * first-page load replaces it with a new list, which needs a new adapter.
     */
    private ArrayList<MyDigiGoldSipEntity> alDigiGoldTransactions;
    private String strUrl;
    private RequestQueue queue;
    /**
     * Message from the latest response. It is cleared before each request and shown as the
     * empty-state text when the list ends up empty.
     */
    private String strMsgFromResponse;
    /**
     * Set in onCreate and cleared in onDestroy only if it still points at this instance.
     */
    private static MyDigiGoldSIPListActivity myDigiGoldSIPListActivity;

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {
        rvMySipList = binding.rvMySipList;
        pbLoadMyDigiGoldSIP = binding.pbLoadMyDigiGoldSIP;
        tvNoData = binding.tvNoData;

        rvMySipList.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvMySipList.setItemAnimator(new DefaultItemAnimator());
        strUrl = URLs.getMyDigiGoldSIP;

        initScrollListener();
        callGetMyDigiGoldSIP();
    }

    /**
     * Resets to page 1 with an empty list and no load-more, so the next response replaces
     * everything. Used for the first load, notification intents, refreshTransactions and after a
     * stop.
     */
    private void callGetMyDigiGoldSIP() {
        isLoadMore = false;
        page = 1;
        alDigiGoldTransactions = new ArrayList<>();
        getMyDigiGoldSIP();
    }

    private void getMyDigiGoldSIP() {
        showProgressBar(pbLoadMyDigiGoldSIP);

        // Cleared so a message from an earlier response is not shown for this one.
        strMsgFromResponse = null;

        // The queue is built once and reused. Later calls cancel any pending request with this tag
        // and clear the cache, so a stale response is neither delivered nor served from cache.
        if (queue == null) {
            queue = Volley.newRequestQueue(currentActivity);
        } else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }

        HeaderStringRequest jsRequest = new HeaderStringRequest(Request.Method.POST, strUrl,
                response -> handleSipResponse(response), this::handleSipError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley asks for it, so page is read at send time, not
                // when the request is created.
                String requestBody = getParameterToGetMyDigiGoldSIP();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                }
                return super.getBody();
            }
        };

        // The tag lets later calls, the error path and onDestroy cancel this request.
        jsRequest.setTag("SEARCHING_COUPONS");
        queue.add(jsRequest);
    }

    private void initScrollListener() {
        rvMySipList.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                if (dy != DEFAULT_OFFSET) {
                    UDF.hideSoftKeyboard(currentActivity);
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads the next page only when no load is pending, the last fully visible row is
                // the last item held, and the server has reported a next page above 1. Example:
                // with 10 rows held and page 2, seeing row index 9 in full requests page 2.
                if (!isLoadMore && (linearLayoutManager != null)
                        && (alDigiGoldTransactions != null
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() == alDigiGoldTransactions.size() - 1)
                        && page > 1) {
                    //bottom of list!
                    getMyDigiGoldSIP();
                    // Setting it after queuing is still in time, because Volley delivers the
                    // response later on the main thread. Meanwhile it stops further scrolling from
                    // queuing the same page again.
                    isLoadMore = true;
                }
            }
        });
    }

    @NonNull
    private String getParameterToGetMyDigiGoldSIP() {
        // Adds page to the common parameters; if put throws, the exception is only logged and the
        // body goes without page.
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("page", page);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void handleSipResponse(String response) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient parsing lets Gson accept slightly malformed JSON instead of throwing.
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + response);

            GetDigiGoldSIPResponseEntity objectFromAPI = gson.fromJson(reader, GetDigiGoldSIPResponseEntity.class);

            if (objectFromAPI != null) {
                try {
                    strMsgFromResponse = objectFromAPI.getMessage();
                    // Only code 200 touches the list. Other codes go to handleServerResponseCode,
                    // and if that returns false, a non-empty message is shown as a toast. A
                    // missing code changes nothing, but the finally block still redraws.
                    if (!TextUtils.isEmpty(objectFromAPI.getCode())) {
                        if (objectFromAPI.getCode().equalsIgnoreCase("200")) {
                            if (objectFromAPI.getData() != null) {
                                GetDigiGoldSIPDataEntity digiGoldSIPDataEntity = objectFromAPI.getData();
                                // The server title replaces the screen title only on the first
                                // page.
                                if (page == 1 && !TextUtils.isEmpty(digiGoldSIPDataEntity.getScreenTitle())) {
                                    setTitle(digiGoldSIPDataEntity.getScreenTitle());
                                }
                                // The next page is stored even when the returned list is null.
                                page = digiGoldSIPDataEntity.getNextPage();
                                ArrayList<MyDigiGoldSipEntity> tnxList = digiGoldSIPDataEntity.getAlMyDigiGoldSip();
                                if (tnxList != null) {
                                    // Example: page 1 with 10 rows sets a new list of 10; a
                                    // load-more response with 10 more leaves 20 in the same list.
                                    // A null list leaves the held rows unchanged.
                                    if (isLoadMore) {
                                        if (alDigiGoldTransactions == null)
                                            alDigiGoldTransactions = new ArrayList<>();
                                        alDigiGoldTransactions.addAll(tnxList);
                                    } else
                                        alDigiGoldTransactions = new ArrayList<>(tnxList);
                                }
                            }
                        } else if (handleServerResponseCode(objectFromAPI.getCode(), objectFromAPI.getMessage())) {
                            hideProgressBar(pbLoadMyDigiGoldSIP);
                        } else if (!TextUtils.isEmpty(objectFromAPI.getMessage())) {
                            UDF.showToast(currentActivity, objectFromAPI.getMessage());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressBar(pbLoadMyDigiGoldSIP);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            // Redraws and hides the progress bar on every path, including parse failures, so the
            // empty state shows when nothing was loaded.
            mapNDisplayData();
            hideProgressBar(pbLoadMyDigiGoldSIP);
        }
    }

    void handleSipError(VolleyError error) {
        try {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            hideProgressBar(pbLoadMyDigiGoldSIP);

            if (error != null) {
                error.printStackTrace();
                // With no connection, a retry dialog repeats the request with page and isLoadMore
                // unchanged. Other errors clear isLoadMore so scrolling can load again, then pass
                // the error to handleError. The list is not redrawn on this path.
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources()
                            .getString(R.string.msg_no_internet), currentActivity, this::retryGetMyDigiGoldSIP);
                } else {
                    isLoadMore = false;
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends with the current page and load-more state, so a failed next-page load is retried as
     * an append.
     */
    void retryGetMyDigiGoldSIP(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getMyDigiGoldSIP();
    }

    /**
     * Called after an append so that the newly added rows scroll toward view.
     */
    private void scrollListDown() {
        try {
            if (rvMySipList != null) {
                rvMySipList.smoothScrollBy(0, rvMySipList.getScrollY() + 150);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads from page 1, and if DigiGoldSIPActivity has a live instance that is not finishing,
     * refreshes it as well.
     */
    void afterStopSipResponse(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        callGetMyDigiGoldSIP();
        if (DigiGoldSIPActivity.getInstance() != null && !DigiGoldSIPActivity.getInstance().isFinishing()) {
            DigiGoldSIPActivity.getInstance().refreshTransactions();
        }
    }

    /**
     * Confirm callback for the warning dialog: closes it, then sends the stop request for this
     * entry's id.
     */
    private void confirmStopSip(MyDigiGoldSipEntity myDigiGoldSipEntity, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        new StopMyDigiGoldSIP(currentActivity).stopDigiGoldSIP(myDigiGoldSipEntity.getMyDigiGoldSipId());
    }

    private void manageEmptyData() {
        // The adapter is detached as the list is hidden; a server message, if any, replaces the
        // no-data text.
        rvMySipList.setAdapter(null);
        rvMySipList.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(strMsgFromResponse))
            tvNoData.setText(strMsgFromResponse);
    }

    /**
     * Three outcomes: the empty state, an in-place notify of the existing adapter after an append,
     * or a new adapter for a first-page list.
     */
    private void mapNDisplayData() {
        if (alDigiGoldTransactions == null || alDigiGoldTransactions.isEmpty()) {
            manageEmptyData();
        } else {
            rvMySipList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            if (isLoadMore && myDigiGoldSipAdapter != null) {
                myDigiGoldSipAdapter.notifyDataSetChanged();
                isLoadMore = false;
                // Posted to the view's queue so the scroll runs after this notify has been
                // handled.
                rvMySipList.post(() -> {
                    scrollListDown();
                });
            } else {
                myDigiGoldSipAdapter = new MyDigiGoldSipAdapter(currentActivity, alDigiGoldTransactions);
                rvMySipList.setAdapter(myDigiGoldSipAdapter);
            }
        }
    }

    /**
     * Returns null before onCreate and after onDestroy.
     */
    public static MyDigiGoldSIPListActivity getInstance() {
        return myDigiGoldSIPListActivity;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry is_from_notification trigger a reload from page 1.
        if (intent != null && intent.hasExtra("is_from_notification")) {
            callGetMyDigiGoldSIP();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyDigiGoldSipListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be set before initWidgets, which uses currentActivity for the layout manager, the
        // queue and the request parameters.
        currentActivity = this;
        myDigiGoldSIPListActivity = MyDigiGoldSIPListActivity.this;

        MyApplication.setCurrentActivity(this);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initToolBar();
        // Overrides the app-name title set by initToolBar; a page-1 screen title from the server
        // replaces it later.
        setTitle(currentActivity.getResources().getString(R.string.title_my_digi_gold_sip));
        initWidgets();
    }

    @Override
    public void onDestroy() {
        // Cancels pending tagged requests and stops the queue, so no response reaches a destroyed
        // screen.
        if (queue != null) {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.stop();
        }
        if (myDigiGoldSIPListActivity == this) {
            myDigiGoldSIPListActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewTransactionsClick(MyDigiGoldSipEntity obj, int position, View view) {
        // Only entries with a positive id open the transactions screen.
        if (obj != null && obj.getMyDigiGoldSipId() > 0) {
            UDF.moveToMyDigiGoldSIPTransactions(currentActivity, obj.getMyDigiGoldSipId(), view);
        }
    }

    @Override
    public void onStopSipClick(MyDigiGoldSipEntity obj) {
        // A non-empty not-allowed message takes priority and only shows an info dialog. The getter
        // must not return null here, since isEmpty is called on it directly.
        if (obj != null && !obj.getStopSipNotAllowedMsg().isEmpty()) {
            UDF.showInfoSweetDialog(obj.getStopSipNotAllowedMsg(), currentActivity);
        } else if (obj != null && obj.getMyDigiGoldSipId() > 0) {
            // With a confirmation message, the stop waits for the warning dialog's callback;
            // without one, it is sent at once.
            if (!TextUtils.isEmpty(obj.getStopSipConfirmationMsg())) {
                UDF.showWarningSweetDialog(obj.getBtnstopSipCaption(),
                        obj.getStopSipConfirmationMsg(), currentActivity,
                        currentActivity.getResources().getString(R.string.yes),
                        currentActivity.getResources().getString(R.string.no),
                        sweetAlertDialog -> confirmStopSip(obj, sweetAlertDialog));
            } else {
                new StopMyDigiGoldSIP(currentActivity).stopDigiGoldSIP(obj.getMyDigiGoldSipId());
            }
        }
    }

    @Override
    public void onStopDigiGoldSIPResponse(EmptyResponseEntity objectFromAPI) {
        try {
            // Code 200 with a message shows a success dialog whose callback reloads; code 200
            // without a message shows nothing and does not reload. Other codes go to
            // handleServerResponseCode, and a missing code with a message shows a warning. The
            // finally block always dismisses the loading dialog.
            if (!TextUtils.isEmpty(objectFromAPI.getCode())) {
                if (objectFromAPI.getCode().equalsIgnoreCase("200")) {
                    if (!TextUtils.isEmpty(objectFromAPI.getMessage()))
                        UDF.showSuccessSweetDialog(objectFromAPI.getMessage(), currentActivity,
                                this::afterStopSipResponse, false);
                } else if (handleServerResponseCode(objectFromAPI.getCode(), objectFromAPI.getMessage())) {
                    dismissLoadingDialog();
                }
            } else if (!TextUtils.isEmpty(objectFromAPI.getMessage())) {
                UDF.showWarningSweetDialog(objectFromAPI.getMessage(), currentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Public entry point for a full reload from page 1.
     */
    public void refreshTransactions() {
        callGetMyDigiGoldSIP();
    }
}
