/*
 * Shows the customer's referral details and shares a referral link. Both calls go through
 * callReferFriendAPI with different endpoint URLs: onCreate loads the details, and the refer
 * button asks for the link. One lazily created Volley queue serves both and is stopped in
 * onDestroy. onReferFriendResponse tells the answers apart by comparing the request URL with
 * URLs.getReferenceCodeLink. Errors go to onReferFriendError, which lets the user retry the same
 * URL when there is no connection.
 */
package com.braritro.digitalgold;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.databinding.ActivityReferFriendBinding;
import com.braritro.digitalgold.entities.ReferFriendEntity;
import com.braritro.digitalgold.entities.ReferFriendResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;

/**
 * Refer a friend (UDF.moveToReferFriend): shows the customer's reference code from
 * getReferAFriendDetails; the refer button asks getReferenceCodeLink for the link and shares it
 * with the share text through the system chooser.
 */
public class ReferFriendActivity extends CommonBaseActivity {
    private ActivityReferFriendBinding binding;
    /**
     * Created on the first request and reused for later ones; it stays null if no request was ever
     * made.
     */
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReferFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyApplication.setCurrentActivity(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.refer_a_friend));
        // Hidden until a successful details answer; showReferFriendDetails reveals it.
        binding.llReferAFriend.setVisibility(View.GONE);
        binding.btnReferAFriend.setOnClickListener(v -> callReferFriendAPI(URLs.getReferenceCodeLink));
        callReferFriendAPI(URLs.getReferAFriendDetails);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps pending responses from reaching views after the activity is
        // gone.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Both endpoints answer a ReferFriendResponseEntity: the details fill the screen, the link is
     * shared.
     */
    private void callReferFriendAPI(String url) {
        // Hidden again either in the finally of onReferFriendResponse or in onReferFriendError, so
        // every request path clears it.
        showProgressBar(binding.pbLoadReferAFriend);
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        // Both lambdas capture url, so the handlers know which of the two endpoints answered and a
        // retry repeats that same call.
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> onReferFriendResponse(url, response), error -> onReferFriendError(url, error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The POST body is the JSON text of the common parameters built by UDF, sent as
                // bytes.
                return UDF.commonParametersForJson(currentActivity, true, true).toString().getBytes();
            }
        });
    }

    private void onReferFriendResponse(String url, String response) {
        // A response that fails to parse only prints its stack trace; the finally block still
        // hides the progress bar.
        try {
            UDF.printLog("Response", url + ":" + response);
            ReferFriendResponseEntity entity = new Gson().fromJson(response, ReferFriendResponseEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null) {
                    if (url.equals(URLs.getReferenceCodeLink)) {
                        shareReferenceCode(entity.getData());
                    } else {
                        showReferFriendDetails(entity.getData());
                    }
                } else if (!handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                    // A failed link request gets a warning dialog, while a failed details request
                    // shows its message in tvNoData in place of the hidden content.
                    if (url.equals(URLs.getReferenceCodeLink)) {
                        UDF.showWarningSweetDialog(entity.getMessage(), currentActivity);
                    } else {
                        binding.tvNoData.setVisibility(View.VISIBLE);
                        binding.tvNoData.setText(entity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            hideProgressBar(binding.pbLoadReferAFriend);
        }
    }

    private void showReferFriendDetails(ReferFriendEntity data) {
        if (!TextUtils.isEmpty(data.getScreenTitle()))
            setTitle(data.getScreenTitle());
        binding.tvReferenceCodeTitle.setText(data.getReferCodeTitle());
        binding.tvReferenceCode.setText(data.getReferCode());
        binding.tvReferenceCodeContent.setText(data.getReferContent());
        if (!TextUtils.isEmpty(data.getBtnReferCaption()))
            binding.btnReferAFriend.setText(data.getBtnReferCaption());
        binding.llReferAFriend.setVisibility(View.VISIBLE);
        binding.tvNoData.setVisibility(View.GONE);
    }

    private void shareReferenceCode(ReferFriendEntity data) {
        // The URL is appended after a space only when it is present. For example, share content
        // "Join" with refer URL "U" becomes "Join U", and an empty URL leaves just "Join".
        String text = TextUtils.isEmpty(data.getReferUrl()) ? data.getShareContent() : data.getShareContent() + " " + data.getReferUrl();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, data.getShareTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.title_share_via)));
    }

    private void onReferFriendError(String url, VolleyError error) {
        hideProgressBar(binding.pbLoadReferAFriend);
        // No connection offers a retry dialog that dismisses itself and calls the same URL again;
        // other errors go to handleError, and a null error is ignored.
        if (error instanceof NoConnectionError) {
            UDF.showNetworkErrorSweetDialog(getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                callReferFriendAPI(url);
            });
        } else if (error != null) {
            handleError(error);
        }
    }
}
