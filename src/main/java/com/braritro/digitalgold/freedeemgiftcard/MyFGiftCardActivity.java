/*
 * Shows a paged list of the user's gift cards, fetched from the server with Volley POST requests.
 * Both onCreate and onNewIntent go through initWidgets, which resets paging, installs the scroll
 * listener and requests the first page. Each response either replaces or extends alMyFGiftCard,
 * depending on isLoadMore, and stores the server's next page number. mapNDisplayData then builds a
 * new adapter, refreshes the existing one, or shows the empty-state text. Scrolling to the last
 * item requests the next page while page is above 1, and tapping a card shows its info message in
 * a dialog.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.MyFGiftCardAdapter;
import com.braritro.digitalgold.databinding.ActivityMyFgiftCardBinding;
import com.braritro.digitalgold.entities.FGiftCardEntity;
import com.braritro.digitalgold.entities.GetAllFGiftCardListDataEntity;
import com.braritro.digitalgold.entities.GetAllFGiftCardListResponseEntity;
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

public class MyFGiftCardActivity extends CommonBaseActivity
        implements MyFGiftCardAdapter.MyFGiftCardClick {
    /**
     * Created on the first request and reused for later ones; stopped in onDestroy.
     */
    private RequestQueue queue;
    /**
     * Page number sent in the request body. After each successful response it becomes the server's
     * next page, and more pages load only while it is above 1.
     */
    private int page = 1;
    public static final int ZERO_VALUE = 0;
    /**
     * True while an appended page is expected. It decides whether a response appends or replaces,
     * and whether mapNDisplayData refreshes the adapter or creates a new one.
     */
    private boolean isLoadMore;

    private RecyclerView rvMyFGiftCard;
    private TextView tvNoData;
    private MyFGiftCardAdapter myFGiftCardAdapter;
    private ArrayList<FGiftCardEntity> alMyFGiftCard;
    /**
     * Message from the latest response, cleared before each request and shown in the empty-state
     * text.
     */
    private String strMsgFromResponse;
    private ProgressBar pbLoadMyFGiftCard;

    private ActivityMyFgiftCardBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFgiftCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        MyApplication.setCurrentActivity(MyFGiftCardActivity.this);

        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initToolBar();
        setTitle(currentActivity.getResources().getString(R.string.my_gift_card));
        initWidgets();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads only when opened from a notification and no info message is active, which
        // restarts the list at page 1.
        if (!isInfoMessageActive() && intent != null && intent.hasExtra("is_from_notification")) {
            initWidgets();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatchers so no further requests run once the activity is destroyed.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                backPressed();
                break;
        }
        // Returns true for every item, so the event counts as consumed even when it is not the
        // home button.
        return true;
    }

    private void initToolBar() {
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // onCreate replaces this title right afterwards, and the first page's screen title may
        // replace it again.
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {
        rvMyFGiftCard = binding.rvMyFGiftCard;
        tvNoData = binding.tvNoData;
        pbLoadMyFGiftCard = binding.pbLoadMyFGiftCard;

        rvMyFGiftCard.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvMyFGiftCard.setItemAnimator(new DefaultItemAnimator());

        // Reset before requesting so the first response replaces the list instead of appending to
        // an old one.
        page = 1;
        isLoadMore = false;
        alMyFGiftCard = new ArrayList<>();
        initScrollListener();
        getMyFGiftCardList();
    }

    private void getMyFGiftCardList() {
        // Tags each list request so an earlier one still in flight is cancelled when a new request
        // or an error occurs.
        String tag_string_req = "SEARCHING_COUPONS";
        showProgressBar(pbLoadMyFGiftCard);
        final String url = URLs.getMyFGiftCard;
        strMsgFromResponse = null;
        if (queue == null) {
            queue = Volley.newRequestQueue(currentActivity);
        } else {
            queue.cancelAll(tag_string_req);
            queue.getCache().clear();
        }

        HeaderStringRequest strReq = new HeaderStringRequest(Request.Method.POST,
                url,
                response -> {
                    try {
                        Gson gson = new Gson();
                        JsonReader jr = new JsonReader(new StringReader(response));
                        // Lenient parsing accepts responses that depart slightly from strict JSON
                        // syntax.
                        jr.setStrictness(Strictness.LENIENT);
                        UDF.printLog("Response", url + " " + response);

                        GetAllFGiftCardListResponseEntity mResponse = gson.fromJson(jr, GetAllFGiftCardListResponseEntity.class);
                        if (mResponse != null) {
                            try {
                                strMsgFromResponse = mResponse.getMessage();
                                // An empty code ends processing here, but the finally block still
                                // redraws whatever list is held.
                                if (TextUtils.isEmpty(mResponse.getCode())) {
                                    return;
                                }

                                if (mResponse.getCode().equalsIgnoreCase("200")) {
                                    if (mResponse.getData() != null) {
                                        GetAllFGiftCardListDataEntity mDataEntity = mResponse.getData();
                                        // Only the first page may change the title, so later pages
                                        // keep it as it is.
                                        if (page == 1) {
                                            if (!TextUtils.isEmpty(mDataEntity.getScreenTitle())) {
                                                setTitle(mDataEntity.getScreenTitle());
                                            }
                                        }

                                        // For example, a request for page 1 that returns nextPage
                                        // 2 lets the next scroll to the end fetch page 2. A
                                        // returned value of 0 or 1 stops further loading.
                                        page = mDataEntity.getNextPage();

                                        ArrayList<FGiftCardEntity> alFGiftCard = mDataEntity.getAlFGiftCard();
                                        if (alFGiftCard != null) {
                                            // Appending turns 10 held cards plus 10 new ones into
                                            // 20. Any other response replaces the list with a copy
                                            // of the received cards.
                                            if (isLoadMore) {
                                                if (alMyFGiftCard == null)
                                                    alMyFGiftCard = new ArrayList<>();
                                                alMyFGiftCard.addAll(alFGiftCard);
                                            } else {
                                                alMyFGiftCard = new ArrayList<>(alFGiftCard);
                                            }
                                        }
                                    }
                                } else if (handleServerResponseCode(mResponse.getCode(), mResponse.getMessage())) {
                                    hideProgressBar(pbLoadMyFGiftCard);
                                } else if (!TextUtils.isEmpty(mResponse.getMessage())) {
                                    UDF.showWarningSweetDialog(mResponse.getMessage(), currentActivity);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgressBar(pbLoadMyFGiftCard);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        UDF.showToast(currentActivity, e.getMessage());
                    } finally {
                        // Runs on every path, including the early return and parse failures, so
                        // the list or empty state is always redrawn and the spinner always hidden.
                        mapNDisplayData();
                        hideProgressBar(pbLoadMyFGiftCard);
                    }
                },
                error -> {
                    try {
                        // Drops any other tagged request still in the queue before reporting the
                        // failure.
                        queue.cancelAll(tag_string_req);
                        queue.getCache().clear();
                        hideProgressBar(pbLoadMyFGiftCard);

                        if (error != null) {
                            error.printStackTrace();
                            // On a connection loss the retry button repeats the same page request
                            // and leaves isLoadMore unchanged. Other errors clear it so the next
                            // scroll can try again.
                            if (error instanceof NoConnectionError) {
                                UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, this::retryAfterDialogDismiss);
                            } else {
                                isLoadMore = false;
                                handleError(error);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when the request is sent, so it uses the page value current at
                // that moment.
                final String jsonStrParams = getParameterToGetAllFGiftCard();
                if (!TextUtils.isEmpty(jsonStrParams)) {
                    UDF.printLog("RequestBody", jsonStrParams);
                    // String.getBytes() with no argument encodes using the platform default
                    // charset.
                    return jsonStrParams.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        // Adding the request to the queue along with a unique string tag
        strReq.setTag(tag_string_req);
        queue.add(strReq);
    }

    void retryAfterDialogDismiss(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // Requests the same page again, since page changes only on a successful response.
        getMyFGiftCardList();
    }

    @NonNull
    private String getParameterToGetAllFGiftCard() {
        // Adds the page number to the shared parameter set. A failed put is only logged, so the
        // request then goes out without a page.
        JSONObject request = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            request.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request.toString();
    }

    private void initScrollListener() {
        // Clearing first stops repeated initWidgets calls from stacking listeners, which would
        // fire several loads per scroll.
        rvMyFGiftCard.clearOnScrollListeners();
        rvMyFGiftCard.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
                if (dy != ZERO_VALUE) {
                    UDF.hideSoftKeyboard(currentActivity);
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoadMore
                        && linearLayoutManager != null
                        && alMyFGiftCard != null
                        && linearLayoutManager.findLastCompletelyVisibleItemPosition() == alMyFGiftCard.size() - 1) {
                    if (page > 1) {
                        // fetch more data
                        getMyFGiftCardList();
                        // Volley delivers the response on the main thread after this callback
                        // returns, so the flag is already true when the response decides whether
                        // to append.
                        isLoadMore = true;
                    }
                }
            }
        });
    }

    private void manageEmptyData() {
        // Detaches the old adapter so no stale rows remain behind the empty-state text.
        rvMyFGiftCard.setAdapter(null);
        rvMyFGiftCard.setVisibility(View.GONE);
        tvNoData.setVisibility(View.VISIBLE);

        // The server message replaces the layout's default empty text only when it is non-empty.
        if (!TextUtils.isEmpty(strMsgFromResponse)) {
            tvNoData.setText(strMsgFromResponse);
        }
    }

    private void mapNDisplayData() {
        if (alMyFGiftCard != null && alMyFGiftCard.size() > 0) {
            rvMyFGiftCard.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // For an appended page the existing adapter is refreshed instead of replaced, because
            // setting a new adapter would send the list back to the top.
            if (isLoadMore && myFGiftCardAdapter != null) {
                myFGiftCardAdapter.notifyDataSetChanged();
                isLoadMore = false;

                // Posted so the scroll runs after the refreshed rows are laid out. It moves down
                // by getScrollY() plus 150 pixels to bring the new cards into view.
                rvMyFGiftCard.post(() -> {
                    try {
                        if (rvMyFGiftCard != null)
                            rvMyFGiftCard.smoothScrollBy(0, rvMyFGiftCard.getScrollY() + 150);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                // A first page or a reload gets a fresh adapter bound to the current list.
                myFGiftCardAdapter = new MyFGiftCardAdapter(currentActivity, alMyFGiftCard);
                rvMyFGiftCard.setAdapter(myFGiftCardAdapter);
            }
        } else {
            manageEmptyData();
        }
    }

    @Override
    public void onMyFGiftCardClick(FGiftCardEntity fGiftCardEntity) {
        // Cards without an info message ignore the tap.
        if (fGiftCardEntity != null && !TextUtils.isEmpty(fGiftCardEntity.getGiftCardInfoMessage())) {
            UDF.showInfoSweetDialog(fGiftCardEntity.getGiftCardInfoMessage(), currentActivity);
        }
    }
}
