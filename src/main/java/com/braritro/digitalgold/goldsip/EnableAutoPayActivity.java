/*
 * Lets the user switch on auto-pay for one gold SIP, named by the long extra mySipId. onCreate
 * loads the details, and their reply builds the scheme and mandate summaries plus a day selector
 * whose choice is kept in selectedDay. The proceed button posts my_sip_id and, when a day is
 * chosen, installment_day to URLs.enableAutoPay. A 200 reply fills and shows the success panel,
 * whose OK button finishes the activity. Replies and errors go to EnableAutoPayResponseListener
 * and EnableAutoPayListener objects, built with 0 for the details request, 1 for the enable
 * request and 2 for the warning after a non-200 details reply.
 */
package com.braritro.digitalgold.goldsip;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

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
import com.braritro.digitalgold.databinding.ActivityEnableAutoPayBinding;
import com.braritro.digitalgold.entities.GetEnableAutoPayDetailsDataEntity;
import com.braritro.digitalgold.entities.GetEnableAutoPayDetailsResponseEntity;
import com.braritro.digitalgold.entities.InstallmentDaysEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Enables auto-pay for one gold SIP (extra "mySipId", from GoldSIPDetails or the payment summary):
 * loads the scheme summary and the instalment days (getEnableAutoPayDetails), lets the user pick
 * the day when the server asks for it, and enables auto-pay (enableAutoPay); the reply's popup is
 * shown in the success panel, whose OK closes the screen.
 */
public class EnableAutoPayActivity extends CommonBaseActivity implements View.OnClickListener {
    private ActivityEnableAutoPayBinding binding;
    /**
     * Defaults to 0 when the extra is missing. It is sent as my_sip_id without any check.
     */
    private long mySipId;
    /**
     * Null until a 200 details reply arrives. While it is null the content is hidden and the
     * proceed button does nothing.
     */
    private GetEnableAutoPayDetailsDataEntity autoPayDetails;
    /**
     * Set only by onDaySelected. It is null when the server sent no days, and then installment_day
     * is left out of the enable request.
     */
    private InstallmentDaysEntity selectedDay;
    /**
     * Static and created lazily from the application context, so all instances share one Volley
     * queue.
     */
    private static RequestQueue requestQueue;

    private RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        return requestQueue;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEnableAutoPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Set before any request, because getParameters and the dialogs read currentActivity.
        currentActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // Locks the screen to portrait. A failure is only logged, so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.auto_pay));
        // Read once here; a retry reuses the same id.
        mySipId = getIntent().getLongExtra("mySipId", 0);
        binding.rvSchemeSummary.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMandateDetails.setLayoutManager(new LinearLayoutManager(this));
        binding.btnProceedAutoPay.setOnClickListener(this);
        binding.autoPaySuccess.btnPaymentSuccessOk.setOnClickListener(this);
        // The success panel starts hidden; only a 200 reply to enableAutoPay shows it.
        binding.llAutoPaySuccess.setVisibility(View.GONE);
        getEnableAutoPayDetails();
    }

    private void getEnableAutoPayDetails() {
        showProgressBar(binding.pbLoadAutoPayDetails);
        // Cleared before each load, so a failed or non-200 reload hides the content instead of
        // showing stale details; mapNDisplayData runs in the finally block either way.
        autoPayDetails = null;
        final String url = URLs.getEnableAutoPayDetails;
        getRequestQueue().add(new HeaderStringRequest(Request.Method.POST, url,
                new EnableAutoPayResponseListener(this, url, 0), new EnableAutoPayListener(this, 0)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The details request sends no day. getBody runs when Volley sends the request, so
                // the parameters reflect the state at that moment.
                return ScreenHelpers.loggedBodyBytes(":", getParameters(false), "RequestBody");
            }
        });
    }

    private void enableAutoPay() {
        showLoadingDialogOnUi();
        final String url = URLs.enableAutoPay;
        getRequestQueue().add(new HeaderStringRequest(Request.Method.POST, url,
                new EnableAutoPayResponseListener(this, url, 1), new EnableAutoPayListener(this, 1)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Reads selectedDay when the request goes out, so the spinner's latest choice is
                // the one sent.
                return ScreenHelpers.loggedBodyBytes(":", getParameters(true), "RequestBody");
            }
        });
    }

    /**
     * Adds my_sip_id to the common parameters, and installment_day too when withDay is true and a
     * day is selected. For example, mySipId 42 with day 5 chosen adds "my_sip_id":42 and
     * "installment_day":5. A JSONException keeps whichever keys were already put.
     */
    private String getParameters(boolean withDay) {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("my_sip_id", mySipId);
            if (withDay && selectedDay != null)
                jsonObject.put("installment_day", selectedDay.getDay());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    void handleAutoPayDetailsResponse(String url, String response) {
        UDF.printLog("Response", url + ":" + response);
        try {
            // A reply with a null or blank code changes nothing here, but the finally block still
            // re-renders.
            GetEnableAutoPayDetailsResponseEntity entity = new Gson().fromJson(response, GetEnableAutoPayDetailsResponseEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                if (entity.getCode().equalsIgnoreCase("200")) {
                    // Stored even if data is null, in which case mapNDisplayData hides the
                    // content.
                    autoPayDetails = entity.getData();
                } else if (!handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                    UDF.showWarningSweetDialog(entity.getMessage(), currentActivity, new EnableAutoPayListener(this, 2));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure offers a retry through listener 0, which is the details load.
            UDF.showNetworkErrorSweetDialog(getResources().getString(R.string.error_msg), currentActivity, new EnableAutoPayListener(this, 0));
        } finally {
            // Always hides the spinner and re-renders, so content visibility follows
            // autoPayDetails whatever happened above.
            hideProgressBar(binding.pbLoadAutoPayDetails);
            mapNDisplayData();
        }
    }

    private void mapNDisplayData() {
        binding.nsvEnableAutoPay.setVisibility(autoPayDetails == null ? View.GONE : View.VISIBLE);
        if (autoPayDetails == null) return;
        if (!TextUtils.isEmpty(autoPayDetails.getScreenTitle()))
            setTitle(autoPayDetails.getScreenTitle());
        binding.tvSchemeName.setText(autoPayDetails.getSipTitle());
        // Null lists become empty ones, so the adapters never receive null.
        binding.rvSchemeSummary.setAdapter(new DigiGoldBillingSummaryAdapter(autoPayDetails.getAlSchemeSummary() != null ? autoPayDetails.getAlSchemeSummary() : new ArrayList<>()));
        binding.rvMandateDetails.setAdapter(new DigiGoldBillingSummaryAdapter(autoPayDetails.getAlInstallmentDetails() != null ? autoPayDetails.getAlInstallmentDetails() : new ArrayList<>()));
        binding.tvNextDueTitle.setText(autoPayDetails.getNextInstallmentDueTitle());
        if (!TextUtils.isEmpty(autoPayDetails.getBtnProceedAutoPayCaption()))
            binding.btnProceedAutoPay.setText(autoPayDetails.getBtnProceedAutoPayCaption());
        // The days list drives the selector; the default day is preselected, and the selector is
        // shown only when the server requires a choice.
        ArrayList<InstallmentDaysEntity> alDays = autoPayDetails.getAlInstallmentDays() != null ? autoPayDetails.getAlInstallmentDays() : new ArrayList<>();
        ArrayList<String> alDayNames = new ArrayList<>();
        int defaultPosition = 0;
        // The names follow the list order, so a spinner position indexes alDays directly. For
        // example, days 1, 5 and 10 with a default of 5 give names "1", "5" and "10" and position
        // 1. If no day matches, position 0 is used; if several match, the last one wins.
        for (int i = 0; i < alDays.size(); i++) {
            alDayNames.add(String.valueOf(alDays.get(i).getDay()));
            if (alDays.get(i).getDay() == autoPayDetails.getSelectedDayDefault())
                defaultPosition = i;
        }
        binding.tvInstallmentDaySelectionTitle.setText(autoPayDetails.getSelectInstallmentDayTitle());
        // Shown only when the server sets the flag to 1 and sent days. When it is hidden, the
        // default day is still selected below and so still sent with the enable request.
        binding.llSelectInstallmentDay.setVisibility(autoPayDetails.getRequiredInstallmentDaySelection() == 1 && !alDays.isEmpty() ? View.VISIBLE : View.GONE);
        binding.spnrInstallmentDaySelection.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, alDayNames));
        // The listener is attached before setSelection. If the spinner fires its callback for the
        // initial selection, it repeats onDaySelected with the same day.
        binding.spnrInstallmentDaySelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onDaySelected(alDays.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.spnrInstallmentDaySelection.setSelection(defaultPosition);
        // Sets the state at once without waiting for the spinner callback. With no days it clears
        // selectedDay and hides the due-date row.
        onDaySelected(alDays.isEmpty() ? null : alDays.get(defaultPosition));
    }

    private void onDaySelected(InstallmentDaysEntity day) {
        selectedDay = day;
        // The next-due row shows the chosen day's due date and deduction message, and is hidden
        // when no day is selected.
        binding.llNextInstallmentDue.setVisibility(day == null ? View.GONE : View.VISIBLE);
        if (day != null) {
            binding.tvNextDueValue.setText(day.getDueDate());
            binding.tvNextDueDayDesc.setText(day.getInstallmentDeductMsg());
        }
    }

    void handleEnableAutoPayResponse(String url, String response) {
        UDF.printLog("Response", url + ":" + response);
        // The loading dialog shown by enableAutoPay is dismissed before parsing, so it goes away
        // even if parsing fails.
        dismissLoadingDialog();
        try {
            SellDigiGoldResponseEntity entity = new Gson().fromJson(response, SellDigiGoldResponseEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                // A 200 without data falls through and shows nothing. Because the code is 200, the
                // else branch is skipped.
                if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null) {
                    SellDigiGoldDataEntity data = entity.getData();
                    binding.autoPaySuccess.tvSuccessStatusText.setText(data.getPopupTitle());
                    binding.autoPaySuccess.tvPaymentSuccessMsg.setText(data.getPopupMessage());
                    if (!TextUtils.isEmpty(data.getBtnOkCaption()))
                        binding.autoPaySuccess.btnPaymentSuccessOk.setText(data.getBtnOkCaption());
                    // The success layout also holds an enable-auto-pay button and an invoice link;
                    // both are hidden for this screen.
                    binding.autoPaySuccess.btnEnableAutoPay.setVisibility(View.GONE);
                    binding.autoPaySuccess.tvDownloadInvoice.setVisibility(View.GONE);
                    binding.llAutoPaySuccess.setVisibility(View.VISIBLE);
                } else if (!handleServerResponseCode(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                    UDF.showWarningSweetDialog(entity.getMessage(), currentActivity);
                }
            }
        } catch (Exception e) {
            // A parse failure is only logged, and the screen stays as it was.
            e.printStackTrace();
        }
    }

    void handleAutoPayDetailsError(VolleyError error) {
        hideProgressBar(binding.pbLoadAutoPayDetails);
        // No connection gets a retry dialog with listener 0; other non-null errors go to
        // handleError, and a null error is ignored.
        if (error instanceof NoConnectionError)
            UDF.showNetworkErrorSweetDialog(getResources().getString(R.string.msg_no_internet), currentActivity, new EnableAutoPayListener(this, 0));
        else if (error != null)
            handleError(error);
    }

    void handleEnableAutoPayError(VolleyError error) {
        dismissLoadingDialog();
        // Same as the details error, but the retry listener is 1, the enable request.
        if (error instanceof NoConnectionError)
            UDF.showNetworkErrorSweetDialog(getResources().getString(R.string.msg_no_internet), currentActivity, new EnableAutoPayListener(this, 1));
        else if (error != null)
            handleError(error);
    }

    void retryAutoPayDetails(SweetAlertDialog dialog) {
        // Dismissed first so the retry's own dialogs do not stack on top of this one.
        dialog.dismiss();
        getEnableAutoPayDetails();
    }

    void retryEnableAutoPay(SweetAlertDialog dialog) {
        dialog.dismiss();
        enableAutoPay();
    }

    /**
     * Dismisses the dialog and then closes the screen.
     */
    void closeAfterAlert(SweetAlertDialog dialog) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnProceedAutoPay) {
            // Ignored until the details have loaded, because the request needs the loaded state.
            if (autoPayDetails != null)
                enableAutoPay();
        } else if (v == binding.autoPaySuccess.btnPaymentSuccessOk) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // super runs first. Every item is reported as handled, and only home triggers backPressed.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home)
            backPressed();
        return true;
    }
}
