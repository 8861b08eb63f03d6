/*
 * Lets the user lease part of a gold weight balance: the screen settings come in a
 * LeaseGoldDataEntity from the intent, a radio button is built for each lease duration, and the
 * maturity weight is recalculated whenever the quantity or duration changes. Tapping lease
 * validates the quantity, then POSTs a JSON request through Volley and shows an inline success
 * panel with the transaction details. Tapping the invoice link starts a chain of callbacks: fetch
 * the invoice path, download the file, then open it as a PDF or an image. The selected option id,
 * interest percentage, maturity balance and transaction id/type are fields shared by these steps.
 */
package com.braritro.digitalgold.digigold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.braritro.digitalgold.adapter.RedeemGroupBalanceAdapter;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityLeaseGoldBinding;
import com.braritro.digitalgold.entities.BuyingOptionsEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.LeaseGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.ApplicationPreferences;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that is its own click listener and also receives both invoice callbacks:
 * GetDownloadInvoice delivers the invoice path and DownloadFile delivers the downloaded file.
 */
public class LeaseGoldActivity extends CommonBaseActivity implements View.OnClickListener, DownloadFile.OnFileDownload, GetDownloadInvoice.GetDownloadedInvoice{
    private LinearLayout llGoldQuantity;
    private ET etGoldQuantityToLease;
    private CheckBox cbTNCLeaseGold;
    private TextView tvMaturityBalance;
    private Button btnLease;
    private TextView tvDownloadInvoice,tvSuccessStatusText,tvPaymentSuccessMsg;
    private Button btnPaymentSuccessOk;
    /**
     * Set only by displaySuccessPopup; both this and transactionType must be above zero before the
     * invoice link is shown or acts on a tap.
     */
    private long transactionId;
    private int transactionType;
    private String strInvoiceUrl;
    /**
     * Upper bound checked in isValidated and the value pre-filled into the quantity field; it
     * stays 0 when no entity arrives, so validation then reports no balance.
     */
    private double digiGoldBalance;
    /**
     * Starts from the screen-level rate and is replaced by a duration's own rate when the chosen
     * duration carries one.
     */
    private float interestPercentage;
    private double minWeight;
    private int weightDecimalPoints;
    private RadioGroup rgLeaseDays;
    private RadioButton rbLastRadioForLeaseDuration;
    private TextView tvEnterGoldQtyText;
    private TextView tvInterestWithDuration;
    private LeaseGoldDataEntity leaseGoldDataEntity;
    /**
     * Divisor in the maturity formula, turning a rate quoted per this many days into a per-day
     * rate.
     */
    private int interestDurationDays;
    /**
     * Remains 0 until a duration button is clicked; it selects the caption value used as the day
     * count and is sent as duration_option_id.
     */
    private long selectedLeaseOptionId;
    private TextView tvMaturityBalanceTitle;
    /**
     * Last computed maturity weight, sent as maturity_balance, so it must be recalculated after
     * every quantity or duration change.
     */
    private double maturityBalance;
    private TextView tvSelectDurationOfLeaseText;
    private ActivityLeaseGoldBinding binding;
    private RequestQueue requestQueue;

    private ArrayList<BuyingOptionsEntity> alDuration;
    private RecyclerView rvLeaseBalance;
    private LinearLayout llMaturity,llLeaseSuccess;
    private String strFileName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeaseGoldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Assigned first because the later setup steps and helpers all read currentActivity.
        currentActivity = this;

        MyApplication.setCurrentActivity(this);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        initToolBar();
        setTitle(currentActivity.getResources().getString(R.string.lease_gold));

        // Must run before initWidgets, which reads leaseGoldDataEntity to fill the screen.
        getIntentData(getIntent());

        initWidgets();

       //Ask for Notification permission
        askForNotificationPermission();
    }

    private void getIntentData(Intent receivedIntent) {
        if (receivedIntent != null && receivedIntent.hasExtra("leaseGoldDataEntity")) {
            this.leaseGoldDataEntity = receivedIntent.getParcelableExtra("leaseGoldDataEntity");
        }
    }
    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The caller overrides this title with the lease title, and initWidgets may override it
        // again with the entity's screen title.
        setTitle(getResources().getString(R.string.app_name));
    }
    private void initWidgets() {
        llGoldQuantity = binding.llGoldQuantity;
        etGoldQuantityToLease = binding.etGoldQuantityToLease;
        cbTNCLeaseGold = binding.cbTNCLeaseGold;
        tvMaturityBalance = binding.tvMaturityBalance;
        btnLease = binding.btnLease;
        llLeaseSuccess= binding.llLeaseSuccess;
        rgLeaseDays= binding.rgLeaseDays;
        tvEnterGoldQtyText= binding.tvEnterGoldQtyText;
        tvInterestWithDuration= binding.tvInterestWithDuration;
        llMaturity= binding.llMaturity;
        tvMaturityBalanceTitle = binding.tvMaturityBalanceTitle;
        tvSelectDurationOfLeaseText = binding.tvSelectDurationOfLeaseText;
        rvLeaseBalance=binding.rvLeaseBalance;
        tvDownloadInvoice = binding.layoutPopupLeaseSuccess.tvDownloadInvoice;
        tvSuccessStatusText = binding.layoutPopupLeaseSuccess.tvSuccessStatusText;
        tvPaymentSuccessMsg = binding.layoutPopupLeaseSuccess.tvPaymentSuccessMsg;
        btnPaymentSuccessOk = binding.layoutPopupLeaseSuccess.btnPaymentSuccessOk;

        // Limit the input length of the weight field
        etGoldQuantityToLease.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(currentActivity.getResources().getInteger(R.integer.amount_length_9))});

        llGoldQuantity.setOnClickListener(this);
        btnLease.setOnClickListener(this);
        btnPaymentSuccessOk.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);

        rvLeaseBalance.setItemAnimator(new DefaultItemAnimator());


        // Without an entity, no durations or balances are shown and the rate stays 0, so the
        // maturity value always shows zero.
        if (leaseGoldDataEntity != null) {
            if (!TextUtils.isEmpty(leaseGoldDataEntity.getScreenTitle())) {
                setTitle(leaseGoldDataEntity.getScreenTitle());
            }

            if (!TextUtils.isEmpty(leaseGoldDataEntity.getLeaseBtnCaption())) {
                btnLease.setText(leaseGoldDataEntity.getLeaseBtnCaption());
            }

            digiGoldBalance = leaseGoldDataEntity.getDigiGoldBalance();
            if (leaseGoldDataEntity.getAlLeaseGoldBalance() != null && !leaseGoldDataEntity.getAlLeaseGoldBalance().isEmpty()) {
                rvLeaseBalance.setVisibility(View.VISIBLE);
                // The span count equals the number of balance items, so all of them sit side by
                // side in one row.
                rvLeaseBalance.setLayoutManager(new GridLayoutManager(currentActivity, leaseGoldDataEntity.getAlLeaseGoldBalance().size()));
                RedeemGroupBalanceAdapter homePageGroupAdapter = new RedeemGroupBalanceAdapter(leaseGoldDataEntity.getAlLeaseGoldBalance());
                rvLeaseBalance.setAdapter(homePageGroupAdapter);

            } else {
                rvLeaseBalance.setVisibility(View.GONE);
            }
            tvEnterGoldQtyText.setText(leaseGoldDataEntity.getEnterGoldQtyText());
            String strInterestPercentage= leaseGoldDataEntity.getInterestPercentage() + "% " + leaseGoldDataEntity.getInterestPercentageDuration();
            tvInterestWithDuration.setText(strInterestPercentage);
            interestDurationDays = leaseGoldDataEntity.getInterestPercentageDurationDays();
            interestPercentage = UDF.getFloat(leaseGoldDataEntity.getInterestPercentage());
            minWeight= leaseGoldDataEntity.getMinWeight();

            tvMaturityBalanceTitle.setText(leaseGoldDataEntity.getMaturityBalanceTitle());
            if (!TextUtils.isEmpty(leaseGoldDataEntity.getDurationForLeaseText())) {
                tvSelectDurationOfLeaseText.setText(leaseGoldDataEntity.getDurationForLeaseText());
            }

            if (leaseGoldDataEntity.getAlDurations() != null && !leaseGoldDataEntity.getAlDurations().isEmpty()) {
                // Removes any views already in the group before the duration buttons are added.
                rgLeaseDays.removeAllViews();
                alDuration = leaseGoldDataEntity.getAlDurations();
                View view = null;

                for (int i = 0; i < alDuration.size(); i++) {
                    // Each button comes from its own inflated row, and the group gets that row
                    // rather than the button itself.
                    view = getLayoutInflater().inflate(R.layout.raw_radio_popular_gm, null);
                    RadioButton rbLeaseDuration = view.findViewById(R.id.rbGmGold);
                    rbLeaseDuration.setText(alDuration.get(i).getCaption());
                    // The tag holds the index into alDuration that the click listener uses to look
                    // up the option.
                    rbLeaseDuration.setTag(i);
                    // Single selection is handled by hand: the previous button is unchecked and
                    // the clicked one is remembered. The option id and, if present, its own rate
                    // are stored before the maturity is recalculated.
                    rbLeaseDuration.setOnClickListener(clickedView -> {
                        int tag = (int) clickedView.getTag();
                        if (rbLastRadioForLeaseDuration != null) {
                            rbLastRadioForLeaseDuration.setChecked(false);
                        }
                        rbLastRadioForLeaseDuration = (RadioButton) clickedView;
                        selectedLeaseOptionId = alDuration.get(tag).getDurationOptionId();
                        rbLastRadioForLeaseDuration.setChecked(true);

                        if (!TextUtils.isEmpty(alDuration.get(tag).getInterestPercentage())) {
                            interestPercentage = UDF.getFloat(alDuration.get(tag).getInterestPercentage());
                            String strInterestWithDuration = alDuration.get(tag).getInterestPercentage() + "% " + leaseGoldDataEntity.getInterestPercentageDuration();
                            tvInterestWithDuration.setText(strInterestWithDuration);
                        }

                        calculateMaturityWeight();
                    });
                    // Clicking the default option programmatically runs the same listener. At this
                    // point the quantity field is still empty and has no watcher, so the maturity
                    // shows 0 until the field is pre-filled below.
                    if (alDuration.get(i).getDurationOptionId() == leaseGoldDataEntity.getDefaultSelectedDurationOptionId()) {
                        rbLeaseDuration.performClick();
                    }
                    rgLeaseDays.addView(view);
                }
            }else{
                // With no durations the selector is hidden and selectedLeaseOptionId stays 0, so
                // the day count and the maturity stay 0.
                tvSelectDurationOfLeaseText.setVisibility(View.GONE);
                rgLeaseDays.setVisibility(View.GONE);
            }
            UDF.manageTermsNUse(currentActivity, cbTNCLeaseGold,
                    leaseGoldDataEntity.getTermsNConditionsUrl(),
                    leaseGoldDataEntity.getTermsNConditionsTitle());
        }

        // Uses 4 decimal places when no preference is stored; this count drives the input limits.
        weightDecimalPoints = ApplicationPreferences.getIntValue("weight_decimal_point", 4, currentActivity);
        setupEditTextListeners(weightDecimalPoints, currentActivity, etGoldQuantityToLease);
        etGoldQuantityToLease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateMaturityWeight();
            }
        });

        // Pre-fills the whole balance; this fires the watcher above, so the maturity is computed
        // for the default duration straight away.
        etGoldQuantityToLease.setValue(String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), digiGoldBalance));

        // Posted so it runs after the view is attached, undoing any focus or keyboard that the
        // pre-fill or layout brought up.
        etGoldQuantityToLease.post(() -> {
            try {
                etGoldQuantityToLease.clearFocus();
                UDF.hideSoftKeyboard(currentActivity);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });

    }

    /**
     * Maturity = weight + weight × days × rate ÷ periodDays ÷ 100, rounded to the weight format
     * twice. Example: days 180, rate 3, periodDays 360, weight 10 gives 180×3/360×10 = 15, then
     * 15/100 = 0.15, so the maturity is 10.15. The day count comes from the captionValue of the
     * selected option.
     */
    private void calculateMaturityWeight() {
        int durationOfInvestment= 0;
        if (alDuration != null && !alDuration.isEmpty()) {
            for (BuyingOptionsEntity buyingOptionsEntity : alDuration) {
                if (buyingOptionsEntity.getDurationOptionId() == selectedLeaseOptionId) {
                    durationOfInvestment = UDF.getInteger(buyingOptionsEntity.getCaptionValue());
                    break;
                }
            }
        }
        double requestedWeight = UDF.getDouble(etGoldQuantityToLease.getValue());

        // If the weight, day count or rate is zero or below, the maturity is forced to 0 and shown
        // as zero grams rather than left stale.
        if(requestedWeight > 0 && durationOfInvestment >0 && interestPercentage >0){
            double profitByDuration= UDF.getDouble(UDF.getFormattedWeight(durationOfInvestment * interestPercentage/interestDurationDays*requestedWeight,currentActivity));
            double profit= UDF.getDouble(UDF.getFormattedWeight(profitByDuration/100,currentActivity));
            maturityBalance= profit + requestedWeight;
            tvMaturityBalance.setText(currentActivity.getResources().getString(R.string.s_g,UDF.getFormattedWeight(maturityBalance,currentActivity)));
        }else{
            maturityBalance= 0.0d;
            tvMaturityBalance.setText(currentActivity.getResources().getString(R.string.s_g,UDF.getFormattedWeight(0.0d,currentActivity)));
        }

    }

    /**
     * Checks run in a fixed order, and only the first failure's toast is shown: empty field, no
     * balance, below minWeight, above the balance. Amounts in the messages use the weight decimal
     * format with "gm".
     */
    private boolean isValidated() {
        if (TextUtils.isEmpty(etGoldQuantityToLease.getValue())) {
            UDF.showToast(currentActivity, currentActivity.getString(R.string.msg_weight_blank_for_lease_gold));
            return false;
        } else if (digiGoldBalance <= 0) {
            UDF.showToast(currentActivity, currentActivity.getString(R.string.msg_no_balance));
            return false;
        } else if (UDF.getDouble(etGoldQuantityToLease.getValue()) < minWeight) {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_min_weight,
                    String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), minWeight), "gm"));
            return false;
        } else if (UDF.getDouble(etGoldQuantityToLease.getValue()) > digiGoldBalance) {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_maximum_weight,
                    String.format(Locale.ENGLISH, UDF.getWeightDecimalPointsFormat(currentActivity), digiGoldBalance), "gm"));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == llGoldQuantity) {
            etGoldQuantityToLease.requestFocus();
            UDF.showSoftKeyboard(currentActivity, etGoldQuantityToLease);
        } else if (view == btnLease) {
            etGoldQuantityToLease.clearFocus();
            if (isValidated()) {
                // The terms box is enforced only while it is visible, so hiding it skips the
                // consent check.
                if (cbTNCLeaseGold.getVisibility() == View.VISIBLE && !cbTNCLeaseGold.isChecked()) {
                    UDF.showToast(currentActivity, currentActivity.getString(R.string.msg_t_n_c_agree_to_payment));
                } else {
                    proceedToLeaseDigiGold();
                }
            }
        } else if (view==btnPaymentSuccessOk){
            // Closes the lease home screen and any digital-gold screens, then opens the digital
            // gold screen before finishing this one.
            if (LeaseGoldHomeActivity.getInstance() != null && !LeaseGoldHomeActivity.getInstance().isFinishing()) {
                LeaseGoldHomeActivity.getInstance().finish();
            }
            UDF.finishDigiGoldActivity();
            UDF.moveToDigiGold(currentActivity, 0, null);
            currentActivity.finish();
        } else if(view==tvDownloadInvoice){
            // Only acts once a success response has supplied both ids; otherwise the tap does
            // nothing.
            if (transactionType > 0 && transactionId > 0) {
                //downloadInvoice
                onExternalStoragePermissionAllowed();
            }
        }
    }

    /**
     * The queue is created lazily and reused for retries. The body is built inside getBody at send
     * time, so it reflects the fields as they stand when Volley dispatches the request.
     */
    private void proceedToLeaseDigiGold() {
        showLoadingDialogOnUi();
        String url = URLs.proceedLeaseGold;
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(currentActivity);
        }
        RequestQueue queue = requestQueue;
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> handleLeaseResponse(url, response),
                error -> handleLeaseRequestError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String parameterToLeaseDigiGoldData = getParameterToLeaseDigiGoldData();
                // The body is normally a non-empty JSON string; the superclass body is only a
                // fallback.
                if (!TextUtils.isEmpty(parameterToLeaseDigiGoldData)) {
                    UDF.printLog("RequestBody", parameterToLeaseDigiGoldData);
                    return parameterToLeaseDigiGoldData.getBytes();
                }
                return super.getBody();
            }
        };
        queue.add(stringRequest);
    }

    /**
     * A lost connection shows a dialog whose callback resends the same request through
     * confirmAndProceedToLease. Every other error goes to the shared handleError.
     */
    private void handleLeaseRequestError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity,
                            sweetAlertDialog -> confirmAndProceedToLease(LeaseGoldActivity.this, sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parsed leniently with Gson. Code "200" with data opens the success panel, and "200" without
     * data shows the message. Any other code is offered to handleServerResponseCode first, and a
     * warning is shown only if that returns false. A missing code shows nothing, and the finally
     * block closes the loading dialog on every path.
     */
    private void handleLeaseResponse(String url, String response) {
        try {
            Gson gson = new Gson();
            JsonReader jsonReader = new JsonReader(new StringReader(response));
            jsonReader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            SellDigiGoldResponseEntity sellDigiGoldResponseEntity = gson.fromJson(jsonReader, SellDigiGoldResponseEntity.class);
            if (sellDigiGoldResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                        if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (sellDigiGoldResponseEntity.getData() != null) {
                                displaySuccessPopup(sellDigiGoldResponseEntity.getData());
                            } else {
                                if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getMessage())) {
                                    UDF.showWarningSweetDialog(sellDigiGoldResponseEntity.getMessage(), currentActivity);
                                }
                            }
                        } else if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else {
                            if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getMessage())) {
                                UDF.showWarningSweetDialog(sellDigiGoldResponseEntity.getMessage(), currentActivity);
                            }
                        }
                    }

                } catch (Exception exception) {
                    exception.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures surface only as a toast with the exception message.
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            dismissLoadingDialog();
        }

    }

    /**
     * The invoice fields are reset first, so ids from an earlier lease cannot leak into this one.
     * The panel is revealed only when data is present, after the sell screen and the other
     * digital-gold screens are closed.
     */
    private void displaySuccessPopup(SellDigiGoldDataEntity data) {
        strInvoiceUrl= null;
        transactionType= 0;
        transactionId= 0;
        if (data != null) {
            transactionType= data.getTransactionType();
            transactionId= data.getTransactionId();
            if (!TextUtils.isEmpty(data.getBtnOkCaption())) {
                btnPaymentSuccessOk.setText(data.getBtnOkCaption());
            }

            if (!TextUtils.isEmpty(data.getPopupTitle())) {
                tvSuccessStatusText.setText(data.getPopupTitle());
            }

            if (!TextUtils.isEmpty(data.getPopupMessage())) {
                tvPaymentSuccessMsg.setText(data.getPopupMessage());
            }

            // The link needs a caption and both ids; for example, type 2 with id 0 hides it.
            if(!TextUtils.isEmpty(data.getDownloadInvoiceTitle()) && transactionType > 0 && transactionId > 0){
                tvDownloadInvoice.setText(data.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            }else{
                tvDownloadInvoice.setVisibility(View.GONE);
            }

            if (SellGoldActivity.getInstance() != null && !SellGoldActivity.getInstance().isFinishing()) {
                SellGoldActivity.getInstance().finish();
            }

            UDF.finishDigiGoldActivity();
            llLeaseSuccess.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Common parameters plus the duration id, rate, weight and maturity. Weights are rounded
     * through the weight format string and parsed back, so with a four-decimal format 1.23456 is
     * sent as 1.2346. A JSONException is rethrown unchecked.
     */
    @NonNull
    private String getParameterToLeaseDigiGoldData() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("duration_option_id", selectedLeaseOptionId);
            jsonObject.put("interest_percentage", UDF.getDouble(UDF.formatAmount(String.valueOf(interestPercentage))));
            jsonObject.put("weight",
                    UDF.getDouble(String.format(Locale.ENGLISH,
                            UDF.getWeightDecimalPointsFormat(currentActivity), UDF.getDouble(etGoldQuantityToLease.getValue()))));
            jsonObject.put("maturity_balance",
                    UDF.getDouble(String.format(Locale.ENGLISH,
                            UDF.getWeightDecimalPointsFormat(currentActivity), maturityBalance)));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    /**
     * The toolbar's up arrow is handled like the back button; every menu item is reported as
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    /**
     * Stops the queue's dispatchers and drops the reference, so requests still waiting are not
     * processed after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Also called straight from the invoice link. It shows the loader and asks for the invoice
     * path, which arrives in onInvoiceDownload.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        new GetDownloadInvoice(currentActivity, transactionType, transactionId).downloadInvoice();
    }

    /**
     * A "200" code with a non-empty download path starts a download. The file name is the text
     * after the last slash, so ".../invoices/T123.pdf" becomes "T123.pdf". Other codes follow the
     * same server-code-then-toast order as the lease response, and the loader is closed whenever
     * nothing is downloaded.
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        try {
            strInvoiceUrl = null;
            if (null != getDownloadInvoiceResponseEntity && !TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (getDownloadInvoiceResponseEntity.getData() != null) {
                        GetDownloadInvoiceDataEntity getDownloadInvoiceDataEntity = getDownloadInvoiceResponseEntity.getData();
                        if (!TextUtils.isEmpty(getDownloadInvoiceDataEntity.getDownloadPath())) {
                            strInvoiceUrl = getDownloadInvoiceDataEntity.getDownloadPath();
                        }
                    }
                } else if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else {
                    if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                        UDF.showToast(currentActivity, getDownloadInvoiceResponseEntity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }

        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            strFileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf("/") + 1);
            showLoadingDialogOnUi();
            // DownloadFile reports back through OnFileDownloaded with this activity as the
            // listener.
            new DownloadFile(currentActivity, strInvoiceUrl, strFileName, this);
        } else {
            dismissLoadingDialog();
        }
    }

    /**
     * The text after the last dot in the path decides the viewer: if it contains "pdf" the PDF
     * viewer opens, otherwise the image viewer. A missing file or a viewer exception gives a
     * not-found toast.
     */
    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                String[] split = file.getAbsolutePath().split("\\.");
                if (split[split.length - 1].toLowerCase(Locale.ENGLISH).contains("pdf")) {
                    UDF.viewPdf(file, currentActivity);
                } else {
                    UDF.viewImage(file, currentActivity);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
        }
    }

    /**
     * Runs the same selection steps as the listener built in initWidgets on the given activity.
     * The button's tag must be a valid index into its alDuration.
     */
    public static void handleLeaseDurationClick(LeaseGoldActivity activity, View rbLeaseDuration) {
        int tag = (int) rbLeaseDuration.getTag();
        if (activity.rbLastRadioForLeaseDuration != null) {
            activity.rbLastRadioForLeaseDuration.setChecked(false);
        }
        activity.rbLastRadioForLeaseDuration = (RadioButton) rbLeaseDuration;
        activity.selectedLeaseOptionId = activity.alDuration.get(tag).getDurationOptionId();
        activity.rbLastRadioForLeaseDuration.setChecked(true);

        if (!TextUtils.isEmpty(activity.alDuration.get(tag).getInterestPercentage())) {
            activity.interestPercentage = UDF.getFloat(activity.alDuration.get(tag).getInterestPercentage());
            String strInterestWithDuration = activity.alDuration.get(tag).getInterestPercentage() + "% " + activity.leaseGoldDataEntity.getInterestPercentageDuration();
            activity.tvInterestWithDuration.setText(strInterestWithDuration);
        }

        activity.calculateMaturityWeight();
    }

    /**
     * Closes the network dialog before resending the lease request.
     */
    public static void confirmAndProceedToLease(LeaseGoldActivity activity, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        activity.proceedToLeaseDigiGold();
    }

    /**
     * Static entry point that forwards to the instance error handler.
     */
    public static void handleLeaseRequestError(LeaseGoldActivity activity, VolleyError error) {
        activity.handleLeaseRequestError(error);
    }

    /**
     * Same steps as the runnable posted in initWidgets; failures are only printed.
     */
    public static void clearFocusAndHideKeyboard(LeaseGoldActivity activity) {
        try {
            activity.etGoldQuantityToLease.clearFocus();
            UDF.hideSoftKeyboard(activity.currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that forwards to the instance response handler.
     */
    public static void handleLeaseResponse(LeaseGoldActivity activity, String url, String response) {
        activity.handleLeaseResponse(url,response);
    }

    /**
     * Static entry point that recalculates using the activity's current fields.
     */
    public static void recalculateMaturityWeight(LeaseGoldActivity activity) {
        activity.calculateMaturityWeight();
    }

    /**
     * Returns the same JSON body that getBody would send at this moment.
     */
    public static String getLeaseRequestParameters(LeaseGoldActivity activity) {
        return activity.getParameterToLeaseDigiGoldData();
    }
}
