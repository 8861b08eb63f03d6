/*
 * Shows the day's metal rates. onCreate connects the list to alMetalRate through TodaysRateAdapter
 * before the first request, then getMetalRates posts the common parameters. A 200 reply with a
 * rate list replaces the list contents in place, notifies the adapter and can replace the title.
 * Other codes go to the base handleServerResponseCode, with a warning dialog as fallback. One
 * request queue serves the whole activity and is stopped in onDestroy.
 */
package com.braritro.digitalgold.todaysrate;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.TodaysRateAdapter;
import com.braritro.digitalgold.databinding.ActivityTodaysRateBinding;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.entities.MetalRateResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Today's metal rates, opened from the home metal-rate strip (MetalRateAdapter): loads
 * getMetalRates and lists each rate with TodaysRateAdapter. OK closes the screen.
 */
public class TodaysRateActivity extends CommonBaseActivity {
    private ActivityTodaysRateBinding binding;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled, never reassigned.
     */
    private final ArrayList<MetalRateEntity> alMetalRate = new ArrayList<>();
    /**
     * Created on the first request and reused by retries; it stays null until then, hence the
     * check in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTodaysRateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyApplication.setCurrentActivity(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.todays_rate));
        binding.rvTodaysRate.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTodaysRate.setAdapter(new TodaysRateAdapter(this, alMetalRate));
        binding.btnTodaysRateOk.setOnClickListener(v -> backPressed());
        // Called only after the adapter is attached, so a reply always has a view to refresh.
        getMetalRates();
    }

    @Override
    protected void onDestroy() {
        // Stops pending requests so their callbacks do not touch the views of a destroyed
        // activity.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    private void getMetalRates() {
        showLoadingDialogOnUi();
        String url = URLs.getMetalRates;
        // A retry from the no-internet dialog reaches here again and reuses the existing queue.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> onMetalRateResponse(url, response), this::onMetalRateError) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body holds only the common parameters from UDF.
                return UDF.commonParametersForJson(currentActivity, true, true).toString().getBytes();
            }
        });
    }

    private void onMetalRateResponse(String url, String response) {
        try {
            UDF.printLog("Response", url + ":" + response);
            MetalRateResponseEntity entity = new Gson().fromJson(response, MetalRateResponseEntity.class);
            // A null entity or an empty code is ignored; only the loading dialog is closed.
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                // The code is compared ignoring case. A "200" reply without data or without a rate
                // list falls through to the else branch, which hands "200" to
                // handleServerResponseCode.
                if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null && entity.getData().getAlMetalRates() != null) {
                    // The title changes only when the server sends a non-empty one; otherwise the
                    // todays_rate string set in onCreate stays.
                    if (!TextUtils.isEmpty(entity.getData().getMetalRateTitle()))
                        setTitle(entity.getData().getMetalRateTitle());
                    alMetalRate.clear();
                    alMetalRate.addAll(entity.getData().getAlMetalRates());
                    // The adapter set in onCreate is non-null here, so notifyDataSetChanged
                    // redraws the refilled list.
                    binding.rvTodaysRate.getAdapter().notifyDataSetChanged();
                } else if (!handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                    UDF.showWarningSweetDialog(entity.getMessage(), currentActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including parse exceptions, so the loading dialog never stays
            // open after a reply.
            dismissLoadingDialog();
        }
    }

    private void onMetalRateError(VolleyError error) {
        dismissLoadingDialog();
        // Only NoConnectionError gets a retry dialog; timeouts and other errors go to the base
        // handleError, and a null error is ignored after the dialog closes.
        if (error instanceof NoConnectionError) {
            UDF.showNetworkErrorSweetDialog(getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                getMetalRates();
            });
        } else if (error != null) {
            handleError(error);
        }
    }
}
