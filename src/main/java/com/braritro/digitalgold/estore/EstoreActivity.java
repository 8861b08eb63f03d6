/*
 * Shows the store's help videos. onCreate sets up the list and a JavaScript-enabled WebView, then
 * posts the common parameters to URLs.getEstoreVideos. A 200 reply with a non-empty getEn() list
 * sets the title, fills the list and plays entry 0 through onThumbClick, the same method the
 * adapter's click listener calls. Any other reply, or a network error, shows the no-data text
 * instead. The WebView client hides the video spinner once a page finishes, and the zoom button
 * flips the requested orientation.
 */
package com.braritro.digitalgold.estore;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.ListVideoAdapter;
import com.braritro.digitalgold.databinding.ActivityEstoreBinding;
import com.braritro.digitalgold.entities.EstoreDataResponseEntity;
import com.braritro.digitalgold.entities.VideoHelpEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;

/**
 * E-store: plays the store's videos (getEstoreVideos) in a WebView, the first one on load, and
 * lists them below; a tap on a thumbnail plays that video, ivZoom toggles landscape full screen.
 */
public class EstoreActivity extends CommonBaseActivity implements ListVideoAdapter.OnItemClickListener {

    private ActivityEstoreBinding binding;
    /**
     * Static, so one Volley queue is shared by every instance. It is created lazily from the
     * application context, which does not hold on to this activity.
     */
    private static RequestQueue requestQueue;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEstoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyApplication.setCurrentActivity(this);
        setTitle(getResources().getString(R.string.lbl_estore));

        binding.rvOtherVideosList.setLayoutManager(new LinearLayoutManager(this));
        binding.wvVideo.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps loaded URLs inside this WebView. Its onPageFinished hides the
        // spinner that onThumbClick shows before each load.
        binding.wvVideo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.pbLoadingVideo.setVisibility(View.GONE);
            }
        });
        // Toggles on the requested orientation, not the current one. Any value other than
        // landscape, including the unspecified default, switches to landscape, and a second tap
        // goes back to portrait.
        binding.ivZoom.setOnClickListener(v -> setRequestedOrientation(
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
        getEstoreVideos();
    }

    private void getEstoreVideos() {
        showProgressBar(binding.pbLoadEstore);
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, URLs.getEstoreVideos,
                this::onEstoreVideosResponse, this::onEstoreVideosError) {
            @Override
            public byte[] getBody() {
                // The body is only the common parameter JSON. It is built when Volley calls
                // getBody, not when the request is created.
                return ScreenHelpers.loggedBodyBytes(":", UDF.commonParametersForJson(currentActivity, true, true).toString(), "RequestBody");
            }
        };
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    private void onEstoreVideosResponse(String response) {
        hideProgressBar(binding.pbLoadEstore);
        UDF.printLog("Response", URLs.getEstoreVideos + ":" + response);
        EstoreDataResponseEntity entity = null;
        try {
            // Malformed JSON throws inside fromJson. The catch leaves entity null, so the else
            // branch below shows the no-data view.
            entity = new Gson().fromJson(response, EstoreDataResponseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The code is compared as a string, ignoring case. A 200 with null data or an empty list
        // counts as a failure, which also guards the get(0) call below.
        if (entity != null && "200".equalsIgnoreCase(entity.getCode()) && entity.getData() != null
                && entity.getData().getEn() != null && !entity.getData().getEn().isEmpty()) {
            if (!TextUtils.isEmpty(entity.getData().getScreenTitle())) {
                setTitle(entity.getData().getScreenTitle());
            }
            binding.tvNoData.setVisibility(View.GONE);
            binding.rvOtherVideosList.setAdapter(new ListVideoAdapter(this, entity.getData().getEn()));
            // Plays the first video at once, so the player is never empty after a successful load.
            onThumbClick(0, entity.getData().getEn().get(0));
        } else {
            binding.rlPlayVideo.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            // handleServerResponseCode sees the code and message first. Only when it returns false
            // is a non-empty server message put into the no-data text.
            if (entity != null && !handleServerResponseCode(entity.getCode(), entity.getMessage())
                    && !TextUtils.isEmpty(entity.getMessage())) {
                binding.tvNoData.setText(entity.getMessage());
            }
        }
    }

    /**
     * On a network error the spinner goes and the no-data text is shown; handleError decides what
     * else the user sees.
     */
    private void onEstoreVideosError(VolleyError error) {
        hideProgressBar(binding.pbLoadEstore);
        binding.tvNoData.setVisibility(View.VISIBLE);
        handleError(error);
    }

    @Override
    public void onThumbClick(int position, VideoHelpEntity entity) {
        // Makes the player visible again and shows the spinner until onPageFinished. The URL is
        // loaded as the entity gives it.
        binding.rlPlayVideo.setVisibility(View.VISIBLE);
        binding.tvPlayingVideoTitle.setText(entity.getName());
        binding.pbLoadingVideo.setVisibility(View.VISIBLE);
        binding.wvVideo.loadUrl(entity.getUrl());
    }
}
