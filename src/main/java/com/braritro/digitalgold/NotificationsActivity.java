/*
 * Shows the customer's notification log as a paged list backed by one request queue. Each request
 * captures the page it asks for. Its reply clears the list only when that page is 1, then appends
 * the items and stores the server's next page in page. The scroll listener asks for more only
 * while page is above 1 and no request is running. A reply with next page 0 therefore ends paging
 * until reInitScreen starts again from page 1. The static instance is set in onCreate and cleared
 * in onDestroy, so other code can reach the open screen.
 */
package com.braritro.digitalgold;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.adapter.NotificationListAdapter;
import com.braritro.digitalgold.databinding.ActivityNotificationsBinding;
import com.braritro.digitalgold.entities.NotificationEntity;
import com.braritro.digitalgold.entities.NotificationListResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The customer's notifications (getNotificationLog), opened from the home toolbar. Pages are
 * loaded as the list is scrolled to its end while the server gives a next page; a push arriving
 * while the screen is open reloads it from page 1 (reInitScreen). A notification with a link opens
 * it in WebViewActivity.
 */
public class NotificationsActivity extends CommonBaseActivity implements NotificationListAdapter.GetNotificationListClick {
    /**
     * Holds the most recently created screen. It stays null when no screen is open, so callers of
     * getInstance must check for null.
     */
    private static NotificationsActivity notificationsActivity;
    private ActivityNotificationsBinding binding;
    private final ArrayList<NotificationEntity> alNotifications = new ArrayList<>();
    /**
     * Next page to request; 0 once the server reports no further page.
     */
    private int page = 1;
    /**
     * Set before each request and cleared in both the response and error paths, so repeated scroll
     * events cannot queue the same page twice.
     */
    private boolean isLoading = false;
    private RequestQueue requestQueue;

    public static NotificationsActivity getInstance() {
        return notificationsActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        notificationsActivity = this;
        MyApplication.setCurrentActivity(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.lbl_notification));
        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNotifications.setAdapter(new NotificationListAdapter(this, alNotifications));
        binding.rvNotifications.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list. Requiring page above
                // 1 keeps the scroll listener from issuing the first load and stops it once the
                // server reported no next page (page 0).
                if (!recyclerView.canScrollVertically(1) && page > 1 && !isLoading) {
                    getNotificationLog();
                }
            }
        });
        reInitScreen();
    }

    public void reInitScreen() {
        // Runs on the UI thread because it resets page and shows the progress bar, and it may be
        // called while the screen is already open.
        runOnUiThread(() -> {
            page = 1;
            getNotificationLog();
        });
    }

    private void getNotificationLog() {
        isLoading = true;
        showProgressBar(binding.pbLoadNotifications);
        final String url = URLs.getNotificationLog;
        // The page is copied here so that the body and the reply handler use the same value even
        // if page changes before the request completes.
        final int requestedPage = page;
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> onNotificationResponse(url, response, requestedPage), this::onNotificationError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
                try {
                    jsonObject.put("page", requestedPage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonObject.toString().getBytes();
            }
        });
    }

    private void onNotificationResponse(String url, String response, int requestedPage) {
        String message = null;
        try {
            UDF.printLog("Response", url + ":" + response);
            NotificationListResponseEntity entity = new Gson().fromJson(response, NotificationListResponseEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                message = entity.getMessage();
                if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null) {
                    // Only a first-page reply replaces the list; later pages are appended. A
                    // reload from reInitScreen therefore does not duplicate items already shown.
                    if (requestedPage == 1)
                        alNotifications.clear();
                    if (!TextUtils.isEmpty(entity.getData().getScreenTitle()))
                        setTitle(entity.getData().getScreenTitle());
                    // The server's next page becomes the next request. For example, nextPage 3
                    // lets a scroll to the bottom load page 3, and 0 stops further loading.
                    page = entity.getData().getNextPage();
                    if (entity.getData().getAlNotifications() != null)
                        alNotifications.addAll(entity.getData().getAlNotifications());
                } else if (handleServerResponseCode(entity.getCode(), entity.getMessage())) {
                    // A code that handleServerResponseCode handled leaves no message, so the
                    // empty-list text stays blank.
                    message = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These steps run after success, failure and parse exceptions alike, so the loading
            // flag and the progress bar are always reset.
            isLoading = false;
            hideProgressBar(binding.pbLoadNotifications);
            binding.rvNotifications.getAdapter().notifyDataSetChanged();
            // The server's message is shown only while the list is empty; with items present the
            // text view is hidden.
            binding.tvNoData.setVisibility(alNotifications.isEmpty() ? View.VISIBLE : View.GONE);
            binding.tvNoData.setText(message);
        }
    }

    private void onNotificationError(VolleyError error) {
        isLoading = false;
        hideProgressBar(binding.pbLoadNotifications);
        if (error instanceof NoConnectionError) {
            UDF.showNetworkErrorSweetDialog(getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                // The retry calls getNotificationLog with page unchanged, because the failed
                // request never updated it, so the same page is requested again.
                getNotificationLog();
            });
        } else if (error != null) {
            handleError(error);
        }
    }

    @Override
    public void onDestroy() {
        if (requestQueue != null)
            requestQueue.stop();
        // The static is cleared only if it still points to this screen, so destroying an older
        // screen does not clear a newer one.
        if (notificationsActivity == this) {
            notificationsActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNotificationClick(NotificationEntity entity, View view) {
        if (entity != null && !TextUtils.isEmpty(entity.getLink())) {
            Intent intent = new Intent(currentActivity, WebViewActivity.class);
            intent.putExtra("url", entity.getLink());
            intent.putExtra("title", entity.getNotificationTitle());
            UDF.moveToOtherActivity(currentActivity, intent, view, "transitionWeb");
        }
    }
}
