/*
 * Loads a paged list of offers with Volley POST requests and shows it in a RecyclerView, or an
 * empty-state message instead. initWidget resets the paging state and fetches the first page.
 * MyOffersListCallbacks routes the response, the error and the retry click back through the static
 * dispatch methods to parseResponse, handleRequestError and dismissAndRetry. The fields page,
 * isLoadMore and alMyOffersListOriginal are shared by the scroll listener, the request body and
 * the parser: page holds the next page to request, and isLoadMore decides whether a response is
 * appended or replaces the list. Each parsed response ends in mapNDisplayData, which builds or
 * refreshes the adapter.
 */
package com.braritro.digitalgold.myoffers;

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
import com.braritro.digitalgold.adapter.MyOffersListAdapter;
import com.braritro.digitalgold.databinding.ActivityMyOffersListBinding;
import com.braritro.digitalgold.entities.MyOffersEntity;
import com.braritro.digitalgold.entities.MyOffersListDataEntity;
import com.braritro.digitalgold.entities.MyOffersListResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOffersListActivity extends CommonBaseActivity implements MyOffersListAdapter.MyOffersItemClick {
    // Static reference to the current instance, exposed through getInstance()
    private static MyOffersListActivity myOffersListActivity;
    private CommonBaseActivity mActivity;

    private RecyclerView rvMyOffersList;
    private ProgressBar pbLoadMyOffersList;
    private TextView tvNoMyOffers;

    private String strURL, strMsgFromResponse;

    private RequestQueue queue;
    private RecyclerView.OnScrollListener scrollListener;

    private MyOffersListAdapter MyOffersListAdapter;

    private ArrayList<MyOffersEntity> alMyOffersListOriginal;

    /**
     * isLoadMore is true while a scroll-triggered next-page request is pending, so its response is
     * appended. isFirstRequest stays true until a non-empty list has been shown, and only while it
     * is true can the empty message appear.
     */
    private boolean isLoadMore, isFirstRequest = true;
    public static final int ZERO = 0;
    /**
     * Page number sent in the next request body. After a response it holds the server's nextPage,
     * or 1 when there is none, and only a value above 1 enables scroll paging.
     */
    private int page;

    private ActivityMyOffersListBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyOffersListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            // A failure to lock the orientation is only logged, so setup still continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mActivity = this;
        // getInstance() returns this reference. It is overwritten by every newly created instance
        // and cleared when this one is destroyed.
        myOffersListActivity = this; // Assign 'this' to the static instance so it can be accessed from other classes
        MyApplication.setCurrentActivity(this);
        initToolBar();
        initWidget();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this instance, so destroying an older instance does
        // not wipe the reference a newer one has set. Stopping the queue halts its dispatchers, so
        // pending requests are not processed further.
        if (myOffersListActivity == this)
            myOffersListActivity = null;
        if (queue != null)
            queue.stop();
        super.onDestroy();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(com.braritro.digitalgold.R.id.toolbar);
        setSupportActionBar(toolbar);
        // Check if the ActionBar is not null before using it
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Re-initializes the widgets when a new intent arrives.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs the full reset, so a new intent reloads from page 1 and discards the loaded list.
        initWidget();
    }

    /*Initialization Methods Starts*/

    /**
     * Method to initialize content view elements
     */
    private void initWidget() {
        rvMyOffersList = binding.rvMyOffersList;
        pbLoadMyOffersList = binding.pbLoadMyOffersList;
        tvNoMyOffers = binding.tvNoMyOffers;

        rvMyOffersList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMyOffersList.setItemAnimator(new DefaultItemAnimator());
        strURL = URLs.getMyOffers;

        initScrollListener();

        // Reset before fetching, so the request body sends page 1 and the response replaces the
        // list rather than appending to it.
        alMyOffersListOriginal = new ArrayList<>();
        isLoadMore = false;
        isFirstRequest = true;
        page = 1;
        getMyOffersList();
    }

    /**
     * Adds the scroll listener used for pagination of the offers list.
     */
    private void initScrollListener() {
        // initWidget runs again on every new intent. Removing the old listener keeps only one
        // attached; otherwise each scroll would trigger one fetch per listener.
        if (scrollListener != null) {
            rvMyOffersList.removeOnScrollListener(scrollListener);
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
                // Any vertical scroll hides the soft keyboard.
                if (dy != ZERO) {
                    UDF.hideSoftKeyboard(mActivity);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Fetches the next page when the last item is fully visible and no load is
                // pending; page > 1 means the last response named a next page. Example: 10 items
                // loaded with nextPage 2 give a last visible position of 9 == 10 - 1, so page 2 is
                // requested.
                if (!isLoadMore && null != layoutManager && null != alMyOffersListOriginal && layoutManager.findLastCompletelyVisibleItemPosition() == alMyOffersListOriginal.size() - 1 && page > 1) {
                    getMyOffersList();
                    // Set right after queuing. The response arrives later through the queue, so
                    // parseResponse sees true and appends, and further scrolls are ignored until
                    // the flag is reset.
                    isLoadMore = true;
                }
            }

        };
        rvMyOffersList.addOnScrollListener(scrollListener);
    }


    /*Initialization methods ends*/

    /**
     * Api call to get the offers list
     */
    private void getMyOffersList() {
        CommonBaseActivity.showProgressBar(pbLoadMyOffersList);
        // The queue is created once and reused. On later calls any still-pending list request is
        // cancelled by tag and the cache is cleared, so only the newest request's response is
        // handled and it is not served from cache.
        if (queue == null) {
            queue = Volley.newRequestQueue(mActivity);
        } else {
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
        }

        // Two separate callback instances act as the success listener and the error listener; both
        // point at this activity.
        HeaderStringRequest offersListRequest = new HeaderStringRequest(Request.Method.POST, strURL,
                new MyOffersListCallbacks(this),
                new MyOffersListCallbacks(this)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley sends the request, so it carries the value of page
                // at that moment. An empty string falls back to the default body.
                String requestBody = getRequestParameters(MyOffersListActivity.this);
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", ":" + requestBody);
                    return requestBody.getBytes(StandardCharsets.UTF_8);
                }
                return super.getBody();
            }
        };
        // Same tag that getMyOffersList and handleRequestError cancel.
        offersListRequest.setTag("SEARCHING_COUPONS");
        queue.add(offersListRequest);
    }


    private void hideLoading() {
        hideProgressBar(pbLoadMyOffersList);
    }

    /**
     * Dismisses the dialog first, then re-requests with the current page and isLoadMore values.
     */
    private void dismissAndRetry(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getMyOffersList();
    }

    /**
     * Static entry the request body uses to build its parameters.
     */
    public static String getRequestParameters(MyOffersListActivity activity) {
        return activity.getParametersMyOffersList();
    }

    /**
     * Returns parameters for offer list request with pagination.
     *
     * @return JSON string for offer list request
     */
    private String getParametersMyOffersList() {
        // Prepare common parameters
        JSONObject jsonObject = UDF.commonParametersForJson(mActivity, true, true);

        // Add page parameters for pagination
        try {
            // If page cannot be added, the exception is only logged and the common parameters are
            // sent without it.
            jsonObject.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Callback for Offer list response
     *
     * @param strResponse Offer list response
     */
    public static void dispatchResponse(MyOffersListActivity activity, String strResponse) {
        // Entry point for MyOffersListCallbacks, which forwards every successful response here.
        activity.parseResponse(strResponse);
    }

    private void parseResponse(String strResponse) {
        try {
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(strResponse));
            // Lenient reading lets Gson accept JSON that strict parsing would reject.
            reader.setStrictness(Strictness.LENIENT);

            // Print the response to the log for quick debugging
            UDF.printLog("Response", strURL + ":" + strResponse);
            MyOffersListResponseEntity baseEntity = gson.fromJson(reader, MyOffersListResponseEntity.class);

            // A null result or an empty code counts as a fetch failure and shows a toast; the
            // finally block still redraws the current list.
            if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getCode())) {
                if (!TextUtils.isEmpty(baseEntity.getMessage())) {
                    // Only a non-empty message overwrites the stored one, which manageEmptyList
                    // later shows.
                    strMsgFromResponse = baseEntity.getMessage();
                }

                if (baseEntity.getCode().equalsIgnoreCase("200")) {
                    if (baseEntity.getData() != null) {
                        MyOffersListDataEntity myOffersDataEntity = baseEntity.getData();
                        if (myOffersDataEntity != null) {
                            // page still holds the requested number here, so the title comes only
                            // from a first-page response. The nextPage update below must stay
                            // after this check.
                            if (page == 1 && !TextUtils.isEmpty(myOffersDataEntity.getScreenTitle())) {
                                setTitle(myOffersDataEntity.getScreenTitle());
                            }

                            // If nextPage is absent, page goes back to 1, so no further page is
                            // requested.
                            if (myOffersDataEntity.getNextPage() != null) {
                                // Example: requesting page 1 with nextPage 2 sets page to 2; a
                                // later response without nextPage sets it back to 1, which stops
                                // scroll paging.
                                page = myOffersDataEntity.getNextPage();
                            } else page = 1;

                            ArrayList<MyOffersEntity> alMyOffers = myOffersDataEntity.getAlMyOffers();
                            // A missing list leaves the current list untouched. A next-page
                            // response is appended, and any other response replaces the list with
                            // a copy. Example: 10 items shown and page 2 returns 5 with no
                            // nextPage, giving 15 items and page 1.
                            if (alMyOffers != null) {
                                if (isLoadMore) {
                                    if (alMyOffersListOriginal == null) {
                                        alMyOffersListOriginal = new ArrayList<>();
                                    }
                                    alMyOffersListOriginal.addAll(alMyOffers);
                                } else {
                                    alMyOffersListOriginal = new ArrayList<>(alMyOffers);
                                }
                            }
                        }
                    } else {
                        // The list is emptied, but mapNDisplayData shows the empty message only
                        // before a first successful display; otherwise the old rows stay on
                        // screen.
                        alMyOffersListOriginal = new ArrayList<>();
                    }
                } else {
                    // Let the base activity handle other response codes
                    if (handleServerResponseCode(baseEntity.getCode(), baseEntity.getMessage())) {
                        hideLoading();
                    }
                }
            } else {
                UDF.showToast(mActivity, mActivity.getResources().getString(R.string.error_fetch_product_list));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            UDF.showToast(mActivity, "Exception : " + ex.getMessage());
        } finally {
            // Runs on every path, including exceptions, so the spinner is hidden and the list,
            // possibly unchanged, is redrawn.
            hideLoading();
            mapNDisplayData(alMyOffersListOriginal);
        }
    }

    /**
     * Callback for Offer List request fail
     */
    public static void dispatchError(MyOffersListActivity activity, VolleyError error) {
        activity.handleRequestError(error);
    }

    private void handleRequestError(VolleyError error) {
        try {
            // Cancels any other pending list request and clears the cache before the error is
            // reported.
            queue.cancelAll("SEARCHING_COUPONS");
            queue.getCache().clear();
            hideLoading();

            if (null != error) {
                error.printStackTrace();
                // No connection shows a dialog whose retry click comes back through
                // MyOffersListCallbacks to dismissAndRetry. isLoadMore is left as it is, so a
                // failed next-page load retries as an append. Other errors clear isLoadMore, so
                // scrolling can request the same page again.
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(mActivity.getResources().getString(R.string.msg_no_internet), mActivity, new MyOffersListCallbacks(this));
                } else {
                    isLoadMore = false;
                    handleError(error);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void dispatchDialogClick(MyOffersListActivity activity, SweetAlertDialog sweetAlertDialog) {
        activity.dismissAndRetry(sweetAlertDialog);
    }

    private void manageEmptyList() {
        try {
            // The adapter is removed so no stale rows remain behind the message. The server's last
            // message is preferred over the default text.
            rvMyOffersList.setAdapter(null);
            tvNoMyOffers.setText((TextUtils.isEmpty(strMsgFromResponse) ? mActivity.getResources().getString(R.string.msg_no_my_offer) : strMsgFromResponse));

            tvNoMyOffers.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @param alMyOffersListOriginal Offers to display; the empty message is shown on the first request
     *                          when the list is null or empty
     */
    private void mapNDisplayData(ArrayList<MyOffersEntity> alMyOffersListOriginal) {
        try {
            // Receives the field itself. A non-empty list hides the empty message. During a
            // next-page load the existing adapter is refreshed; otherwise a new adapter is built
            // for the new list object.
            if (null != alMyOffersListOriginal && !alMyOffersListOriginal.isEmpty()) {
                tvNoMyOffers.setVisibility(View.GONE);
                if (isLoadMore && MyOffersListAdapter != null) {
                    MyOffersListAdapter.notifyDataSetChanged();
                    isLoadMore = false;
                } else {
                    MyOffersListAdapter = new MyOffersListAdapter(mActivity, alMyOffersListOriginal);
                    rvMyOffersList.setAdapter(MyOffersListAdapter);
                }
                isFirstRequest = false;
            } else if (isFirstRequest) {
                manageEmptyList();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /* Common methods ends */

    /*Getters Starts*/
    public static MyOffersListActivity getInstance() {
        // Null once the instance it pointed to is destroyed, so callers must check.
        return myOffersListActivity;
    }
    /*Getters Ends*/

    /**
     * Opens the offer details screen on view now click
     *
     * @param myOffersEntity MyOffersEntity instance
     * @param iPosition Clicked item position from recycler list
     */
    @Override
    public void onMyOfferViewNowClick(MyOffersEntity myOffersEntity, int iPosition, View view) {
        // Offers without a positive cardId are ignored. The id is passed under the key "cardId",
        // with a shared-element transition named "transitionMyOfferDetails".
        if (null != myOffersEntity && myOffersEntity.getCardId() > 0) {
            Intent intent = new Intent(mActivity, MyOfferDetailsActivity.class);
            intent.putExtra("cardId", myOffersEntity.getCardId());
            UDF.moveToOtherActivity(mActivity, intent, view, "transitionMyOfferDetails");
        }
    }
}
