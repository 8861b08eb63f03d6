/*
 * Shows the bill carried in the intent, then posts the auto-pay request and reveals a success
 * panel on a 200 reply. onCreate reads totalAmount, the chosen SIP option and the validate data,
 * and mapNDisplayData fills the screen from the validate data. The terms checkbox gates Proceed,
 * which calls enableAutoPay. onAutoPayResponse keeps mySipId for the success panel's OK button,
 * which refreshes a live DigiGoldSIPActivity and opens that SIP's transactions. Request errors go
 * to a DigiGoldSipBillingSummaryHandler, and the static handleBillingSummaryError and
 * retryBillingSummary take the activity as an argument so outside code can report a failure or
 * resend the request.
 */
package com.braritro.digitalgold.digigold;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.braritro.digitalgold.adapter.DigiGoldBillingSummaryAdapter;
import com.braritro.digitalgold.databinding.ActivityDigiGoldSipBillingSummaryBinding;
import com.braritro.digitalgold.entities.BillingDetailsEntity;
import com.braritro.digitalgold.entities.BuyDigiGoldValidateDataEntity;
import com.braritro.digitalgold.entities.DigiGoldSipOptionEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Billing summary of a new DigiGold SIP. Proceed enables the SIP's auto-pay
 * (enableDigiGoldSIPAutoPay); the reply names the new SIP, whose transactions open from the
 * success panel. Reached from DigiGoldSIPActivity with totalAmount, selectedDigiGoldSipOptionEntity
 * and buyDigiGoldValidateDataEntity.
 */
public class DigiGoldSIPBillingSummaryActivity extends CommonBaseActivity implements View.OnClickListener {
    /**
     * Static pointer to the live screen, set in onCreate and cleared in onDestroy only while it
     * still points at that instance; getInstance can return null.
     */
    private static DigiGoldSIPBillingSummaryActivity digiGoldSIPBillingSummaryActivity;
    private ActivityDigiGoldSipBillingSummaryBinding binding;
    /**
     * Falls back to 0 when the extra is absent; it is sent as "amount" and shown when the server
     * gives no total text.
     */
    private double totalAmount;
    private DigiGoldSipOptionEntity selectedDigiGoldSipOptionEntity;
    /**
     * Stays 0 until a 200 reply sets it; the OK button passes it on to the transactions screen.
     */
    private long mySipId;
    /**
     * Created on the first Proceed and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    public static DigiGoldSIPBillingSummaryActivity getInstance() {
        return digiGoldSIPBillingSummaryActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDigiGoldSipBillingSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // currentActivity must be set before mapNDisplayData, because the terms checkbox setup and
        // the request body both read it.
        currentActivity = this;
        digiGoldSIPBillingSummaryActivity = this;
        MyApplication.setCurrentActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.billing_details));
        binding.rvBillingDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.btnProceedToEnableAutoPay.setOnClickListener(this);
        binding.autoPaySuccess.btnPaymentSuccessOk.setOnClickListener(this);
        // The success panel stays hidden until onAutoPayResponse gets a 200 reply with data.
        binding.llAutoPaySuccess.setVisibility(View.GONE);
        Intent intent = getIntent();
        totalAmount = intent.getDoubleExtra("totalAmount", 0);
        selectedDigiGoldSipOptionEntity = intent.getParcelableExtra("selectedDigiGoldSipOptionEntity");
        // A missing validate extra makes mapNDisplayData return at once, so the layout keeps its
        // default texts and an empty bill list.
        mapNDisplayData(intent.getParcelableExtra("buyDigiGoldValidateDataEntity"));
    }

    private void mapNDisplayData(BuyDigiGoldValidateDataEntity data) {
        if (data == null) return;
        if (!TextUtils.isEmpty(data.getBillingScreenTitle()))
            setTitle(data.getBillingScreenTitle());
        if (!TextUtils.isEmpty(data.getProceedToPayBtnCaption()))
            binding.btnProceedToEnableAutoPay.setText(data.getProceedToPayBtnCaption());
        BillingDetailsEntity details = data.getBillingDetails();
        // Without billing details only the title and button caption can change; the rest of the
        // screen keeps its defaults.
        if (details == null) return;
        binding.tvBillingSummaryHeader.setText(details.getBillingHeader());
        binding.tvCustomerName.setText(details.getName());
        binding.rvBillingDetails.setAdapter(new DigiGoldBillingSummaryAdapter(details.getAlBillSummary()));
        binding.tvTotalAmountCaption.setText(details.getTotalBillAmountCaption());
        // The server's own total text wins; for example, with no total text and totalAmount 500,
        // the rs_s string is filled with UDF.getFormattedAmount(500).
        binding.tvTotalAmount.setText(TextUtils.isEmpty(details.getTotalBillAmountText())
                ? getResources().getString(R.string.rs_s, UDF.getFormattedAmount(totalAmount)) : details.getTotalBillAmountText());
        binding.tvNextDueDayDesc.setText(details.getRecurringNote());
        // The branch row is hidden when the selected branch is empty, though its texts are still
        // set below.
        binding.llBranch.setVisibility(TextUtils.isEmpty(details.getSelectedBranch()) ? View.GONE : View.VISIBLE);
        binding.layoutBillingSummaryBranch.tvSelectedBranchTitle.setText(details.getSelectedBranchTitle());
        binding.layoutBillingSummaryBranch.tvSelectedBranch.setText(details.getSelectedBranch());
        // The agent code row shows only when a caption is present, yet the request body sends
        // etAgentCode's value either way.
        binding.llAgentCode.setVisibility(TextUtils.isEmpty(details.getAgentCodeCaption()) ? View.GONE : View.VISIBLE);
        binding.layoutAgentCode.tvAgentCode.setText(details.getAgentCodeCaption());
        UDF.manageTermsNUse(currentActivity, binding.cbTNC, details.getTermsNConditionsUrl(), details.getTermsNConditionsTitle());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnProceedToEnableAutoPay) {
            // While the terms box is unchecked only a toast appears and no request is sent.
            if (!binding.cbTNC.isChecked())
                UDF.showToast(currentActivity, getResources().getString(R.string.msg_t_n_c_agree_to_payment));
            else
                enableAutoPay();
        } else if (v == binding.autoPaySuccess.btnPaymentSuccessOk) {
            // The earlier SIP screen is refreshed only if it still exists and is not finishing,
            // because its static instance can be stale or null.
            if (DigiGoldSIPActivity.getInstance() != null && !DigiGoldSIPActivity.getInstance().isFinishing())
                DigiGoldSIPActivity.getInstance().refreshTransactions();
            UDF.moveToMyDigiGoldSIPTransactions(currentActivity, mySipId, null);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The comparison keeps a newer instance's registration from being wiped when an older one
        // is destroyed.
        if (digiGoldSIPBillingSummaryActivity == this)
            digiGoldSIPBillingSummaryActivity = null;
        // Stopping the queue halts its dispatchers, so no queued request is sent after the screen
        // is gone.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    private void enableAutoPay() {
        // The loading dialog is dismissed in onAutoPayResponse or in handleBillingSummaryError.
        showLoadingDialogOnUi();
        final String url = URLs.enableDigiGoldSIPAutoPay;
        DigiGoldSipBillingSummaryHandler handler = new DigiGoldSipBillingSummaryHandler(this);
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url,
                response -> onAutoPayResponse(url, response), handler) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The body is built when Volley sends the request, so it uses the field values and
                // agent code as they are at that moment.
                JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
                try {
                    jsonObject.put("amount", totalAmount);
                    // Without a selected option the group and option IDs are left out of the body.
                    if (selectedDigiGoldSipOptionEntity != null) {
                        jsonObject.put("group_id", selectedDigiGoldSipOptionEntity.getGroupId());
                        jsonObject.put("digi_gold_sip_option_id", selectedDigiGoldSipOptionEntity.getDigiGoldSipOptionId());
                    }
                    jsonObject.put("agent_code", binding.layoutAgentCode.etAgentCode.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return ScreenHelpers.loggedBodyBytes(":", jsonObject.toString(), "RequestBody");
            }
        });
    }

    private void onAutoPayResponse(String url, String response) {
        UDF.printLog("Response", url + ":" + response);
        dismissLoadingDialog();
        try {
            // A reply Gson cannot parse throws into the catch below, so the dialog is already gone
            // and the screen stays unchanged.
            SellDigiGoldResponseEntity entity = new Gson().fromJson(response, SellDigiGoldResponseEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                // The code is compared as the string "200" ignoring case; a 200 reply without data
                // shows nothing.
                if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null) {
                    SellDigiGoldDataEntity data = entity.getData();
                    mySipId = data.getMySipId();
                    binding.autoPaySuccess.tvSuccessStatusText.setText(data.getPopupTitle());
                    binding.autoPaySuccess.tvPaymentSuccessMsg.setText(data.getPopupMessage());
                    // The success panel's own auto-pay button is hidden because this request has
                    // just enabled auto-pay.
                    binding.autoPaySuccess.btnEnableAutoPay.setVisibility(View.GONE);
                    binding.llAutoPaySuccess.setVisibility(View.VISIBLE);
                } else if (!handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                    UDF.showWarningSweetDialog(entity.getMessage(), currentActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the error dialog, then resends the whole request, which shows the loading dialog
     * again.
     */
    public static void retryBillingSummary(DigiGoldSIPBillingSummaryActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        activity.enableAutoPay();
    }

    public static void handleBillingSummaryError(DigiGoldSIPBillingSummaryActivity activity, VolleyError error) {
        activity.dismissLoadingDialog();
        // A missing connection opens a network dialog wired to a new handler for this activity;
        // every other error goes to handleError.
        if (error instanceof NoConnectionError)
            UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, new DigiGoldSipBillingSummaryHandler(activity));
        else
            activity.handleError(error);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            backPressed();
        // Returning true for every item marks all menu selections as handled, not only Home.
        return true;
    }
}
