/*
 * Fetches the gold SIP installments currently due for payment and lists them, or shows a no-data
 * message. onCreate binds the layout, records this instance for getInstance, and sets up the
 * toolbar and views. initWidgets then starts a Volley POST. The success handler parses the reply
 * with Gson and stores the data entity and message, and it always finishes in mapNDisplayData and
 * by hiding the progress bar. A network failure offers a retry dialog, and other failures go to
 * the shared handleError. A pay-now tap on an item opens GoldSIPDetailsActivity with that plan's
 * id.
 */
package com.braritro.digitalgold.goldsip;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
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
import com.braritro.digitalgold.adapter.GoldSipCurrentInvestmentAdapter;
import com.braritro.digitalgold.databinding.ActivityGoldSipInstallmentListBinding;
import com.braritro.digitalgold.entities.GoldSIPCurrentInvestmentDataEntity;
import com.braritro.digitalgold.entities.GoldSIPCurrentInvestmentResponseEntity;
import com.braritro.digitalgold.entities.InvestedPlanEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.jetbrains.annotations.NotNull;

public class GoldSIPInstallmentListActivity extends CommonBaseActivity implements
        GoldSipCurrentInvestmentAdapter.GetPayNowClick {

    private ProgressBar pbLoadCurrentInstallment;
    /**
     * Holds the data from the latest successful reply. It is reset to null before every request,
     * so a failed or non-200 reply leaves it null and mapNDisplayData shows the no-data state.
     */
    private GoldSIPCurrentInvestmentDataEntity goldSIPCurrentInvestmentDataEntity;
    private RecyclerView rvCurrentInvestments;
    private TextView tvCurrentInvestments;
    private TextView tvNoData;
    /**
     * Holds the message from the latest reply, whatever its code. mapNDisplayData shows it in
     * tvNoData when there is nothing to list. It is cleared before each request.
     */
    private String strMsgFromResponse;
    private ActivityGoldSipInstallmentListBinding binding;
    /**
     * Holds the most recently created instance, which getInstance returns. It is assigned in
     * onCreate.
     */
    private static GoldSIPInstallmentListActivity goldSIPInstallmentListActivity;

    public static GoldSIPInstallmentListActivity getInstance() {
        return goldSIPInstallmentListActivity;
    }

    @Override
    protected void onDestroy() {
        if (goldSIPInstallmentListActivity == this) {
            goldSIPInstallmentListActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoldSipInstallmentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        MyApplication.setCurrentActivity(currentActivity);
        // Makes this instance the one getInstance returns.
        goldSIPInstallmentListActivity = this;

        try {
            // Locks the screen to portrait. Any failure is only logged, and creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Init Toolbar
        initToolBar();
        // Runs after initToolBar, which set the app name as the title, so this replaces it. A
        // non-empty screen title from a 200 reply replaces it again.
        setTitle(currentActivity.getResources().getString(R.string.installment_payment));
        // Init xml views
        initWidgets();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Every item reports as handled because true is returned unconditionally. Only the home/up
        // item triggers backPressed.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                backPressed();
                break;
            default:
                break;

        }
        return true;
    }

    /**
     * Sets up the toolbar as the action bar.
     */
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Init Widgets of Screen
     */
    private void initWidgets() {
        tvCurrentInvestments = binding.tvCurrentInvestments;
        rvCurrentInvestments = binding.rvCurrentInvestments;
        pbLoadCurrentInstallment = binding.pbLoadCurrentInstallment;
        tvNoData = binding.tvNoData;
        // The layout manager and animator are set before the request starts, so the adapter
        // attached in mapNDisplayData can lay out at once.
        rvCurrentInvestments.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvCurrentInvestments.setItemAnimator(new DefaultItemAnimator());
        // The fetch starts only after every view field is bound, because both response handlers
        // write to these views.
        callGetCurrentInstallments();
    }

    private void callGetCurrentInstallments() {
        startProgress();
        // Clearing both fields stops a retry from showing the result or message of an earlier call
        // when the new call fails.
        strMsgFromResponse = null;
        goldSIPCurrentInvestmentDataEntity = null;
        String strUrl = URLs.getCurrentInstallmentsForPayment;
        // Each call, including every retry, creates a new request queue, stopped once its request finishes.
        RequestQueue requestQueue = Volley.newRequestQueue(currentActivity);
        requestQueue.addRequestFinishedListener(request -> requestQueue.stop());
        HeaderStringRequest stringRequest = new HeaderStringRequest(
                Request.Method.POST,
                strUrl,
                response -> handleCurrentInstallmentsResponse(strUrl, response),
                error -> handleCurrentInstallmentsError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley asks for it, not when the request is constructed.
                // An empty string falls back to the superclass body.
                String requestBody = getParameterToGetCurrentInstallments();
                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    // getBytes without a charset encodes with the platform default charset.
                    return requestBody.getBytes();
                } else {
                    return super.getBody();
                }
            }
        };
        requestQueue.add(stringRequest);
    }

    @NonNull
    private String getParameterToGetCurrentInstallments() {
        return UDF.commonParametersForJson(currentActivity, true, true).toString();
    }

    private void handleCurrentInstallmentsResponse(String strUrl, String apiResponse) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(apiResponse));
            // Lenient mode lets Gson accept JSON that strict parsing would reject, instead of
            // throwing.
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", strUrl + " " + apiResponse);
            GoldSIPCurrentInvestmentResponseEntity goldSIPCurrentInvestmentResponseEntity =
                    gson.fromJson(jsonReader, GoldSIPCurrentInvestmentResponseEntity.class);
            if (goldSIPCurrentInvestmentResponseEntity != null) {
                try {
                    // The message is saved before the code is checked, so even a failure reply can
                    // supply the no-data text.
                    strMsgFromResponse = goldSIPCurrentInvestmentResponseEntity.getMessage();
                    if (!TextUtils.isEmpty(goldSIPCurrentInvestmentResponseEntity.getCode())) {
                        String strCode = goldSIPCurrentInvestmentResponseEntity.getCode();
                        // The code is compared as a string, ignoring case. The data entity is
                        // assigned inside the condition once getData is non-null, before the title
                        // check. So a reply with a list but an empty screen title still fills the
                        // list and only keeps the current title.
                        if (strCode.equalsIgnoreCase("200")) {
                            // Success
                            if (goldSIPCurrentInvestmentResponseEntity.getData() != null
                                    && !TextUtils.isEmpty((this.goldSIPCurrentInvestmentDataEntity =
                                    goldSIPCurrentInvestmentResponseEntity.getData()).getScreenTitle())) {
                                setTitle(this.goldSIPCurrentInvestmentDataEntity.getScreenTitle());
                            }
                        } else {
                            // Handle Server Response Code
                            if (handleServerResponseCode(goldSIPCurrentInvestmentResponseEntity.getCode(),
                                    goldSIPCurrentInvestmentResponseEntity.getMessage())) {
                                dismissLoadingDialog();
                            } else {
                                if (!TextUtils.isEmpty(goldSIPCurrentInvestmentResponseEntity.getMessage())) {
                                    UDF.showToast(currentActivity, goldSIPCurrentInvestmentResponseEntity.getMessage());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            // A parse or runtime failure shows the exception message as a toast. The data entity
            // stays null, so the finally block shows the no-data view.
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            // This runs on every path through the handler, including exceptions, so the view
            // always switches to either the list or the no-data state.
            mapNDisplayData();
            dismissLoadingDialog();
        }
    }

    /**
     * Handles errors of the current installments request
     */
    void handleCurrentInstallmentsError(VolleyError otpError) {
        // The error path does not call mapNDisplayData, so the list, header and no-data views keep
        // whatever state they had.
        try {
            dismissLoadingDialog();
            if (otpError != null) {
                otpError.printStackTrace();
                // A missing connection shows a dialog whose confirm action retries the request.
                // Every other error type goes to handleError.
                if (otpError instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet),
                            currentActivity, sweetAlertDialog -> retryAfterDialogDismiss(sweetAlertDialog));
                } else {
                    handleError(otpError);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void retryAfterDialogDismiss(SweetAlertDialog sweetAlertDialog) {
        // The dialog is dismissed before the retry. callGetCurrentInstallments then clears the old
        // state and shows the progress bar again.
        sweetAlertDialog.dismiss();
        callGetCurrentInstallments();
    }

    /**
     * Map And display Data after fetching Values
     */
    private void mapNDisplayData() {
        // The no-data state covers three cases: no data entity, a null list and an empty list.
        if (goldSIPCurrentInvestmentDataEntity == null || goldSIPCurrentInvestmentDataEntity.getAlCurrentInvestment() == null
                || goldSIPCurrentInvestmentDataEntity.getAlCurrentInvestment().isEmpty()) {
            rvCurrentInvestments.setVisibility(View.GONE);
            tvCurrentInvestments.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            // With an empty message, tvNoData keeps the text it already has.
            if (!TextUtils.isEmpty(strMsgFromResponse)) {
                tvNoData.setText(strMsgFromResponse);
            }
        } else {
            tvNoData.setVisibility(View.GONE);
            rvCurrentInvestments.setVisibility(View.VISIBLE);
            // Each successful load attaches a new adapter built on the list from the reply.
            GoldSipCurrentInvestmentAdapter mAdapter = new GoldSipCurrentInvestmentAdapter(currentActivity,
                    goldSIPCurrentInvestmentDataEntity.getAlCurrentInvestment());
            rvCurrentInvestments.setAdapter(mAdapter);

            // The header above the list appears only when the reply supplies its text. Otherwise
            // it is hidden.
            if (!TextUtils.isEmpty(goldSIPCurrentInvestmentDataEntity.getCurrentInvestmentText())) {
                tvCurrentInvestments.setText(goldSIPCurrentInvestmentDataEntity.getCurrentInvestmentText());
                tvCurrentInvestments.setVisibility(View.VISIBLE);
            } else {
                tvCurrentInvestments.setVisibility(View.GONE);
            }
        }
    }

    private void startProgress() {
        try {
            // The null check covers a call made before initWidgets has bound the progress bar.
            if (pbLoadCurrentInstallment != null) {
                pbLoadCurrentInstallment.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void dismissLoadingDialog() {
        // The base class dismisses its own loading dialog first, then this screen's inline
        // progress bar is hidden. Both response handlers call this method, sometimes more than
        // once per reply.
        super.dismissLoadingDialog();
        try {
            if (pbLoadCurrentInstallment != null) {
                pbLoadCurrentInstallment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPayNowClick(InvestedPlanEntity investedPlanEntity, int position, View v) {
        // A null plan is ignored. Otherwise its getMySipId value is passed under the "sipPlanId"
        // key, and the tapped view and transition name go to UDF.moveToOtherActivity.
        if (investedPlanEntity != null) {
            Intent intentGoldSIPDetails = new Intent(currentActivity, GoldSIPDetailsActivity.class);
            intentGoldSIPDetails.putExtra("sipPlanId", investedPlanEntity.getMySipId());
            UDF.moveToOtherActivity(currentActivity, intentGoldSIPDetails, v, "transitionGoldSIPPaymentSummary");
        }
    }
}
