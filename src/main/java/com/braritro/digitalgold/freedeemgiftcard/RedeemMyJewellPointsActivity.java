/*
 * Runs the screen where a customer turns jewell points held at one branch into a code to show at a
 * store, then confirms that code and fetches an invoice. onCreate reads a points summary and a
 * list position from the launching intent, and mapData takes the branch, minimum, maximum and step
 * from the chosen balance entry. The redeem button validates the entry and posts it, and a 200
 * reply fills the code panel. That panel's OK button posts the code back for a status check. A
 * successful status swaps in the success panel and records the transaction type and id that the
 * invoice link later uses to fetch and open a PDF or image.
 */
package com.braritro.digitalgold.freedeemgiftcard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.braritro.digitalgold.WalletActivity;
import com.braritro.digitalgold.controls.ET;
import com.braritro.digitalgold.databinding.ActivityRedeemMyJewellPointsBinding;
import com.braritro.digitalgold.digigold.SellGoldActivity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.JewellPointsBalanceSummaryEntity;
import com.braritro.digitalgold.entities.MyJewellPointsSummaryDataEntity;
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
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every button and tappable text here, and takes the two callbacks
 * through which the invoice download reports back: first the invoice path, then the saved file.
 */
public class RedeemMyJewellPointsActivity extends CommonBaseActivity implements View.OnClickListener, GetDownloadInvoice.GetDownloadedInvoice, DownloadFile.OnFileDownload {

    // region Private Variables
    private static RedeemMyJewellPointsActivity redeemMyJewellPointsActivity;
    /**
     * Branch of the selected balance entry, sent as branch_id; stays 0 when mapData finds no entry
     * at position.
     */
    private long branchId=0;
    /**
     * Index into the summary's balance list, taken from the intent extra "position"; 0 when the
     * extra is absent.
     */
    private int position;
    /**
     * This bound, the maximum and the step below are used by isValidated and are copied from the
     * balance entry in mapData; they stay 0 when no entry is found.
     */
    private double minJewellPoints;
    private double maxJewellPoints;
    private double inputMultipleOf;
    /**
     * Message of the latest status reply; cleared before each status call and read by the 671 and
     * fallback branches.
     */
    private String strMsgFromResponse;
    private MyJewellPointsSummaryDataEntity myJewellPointsSummaryDataEntity;
    /**
     * Download path from the latest invoice reply; reset at the start of displaySuccessPopup and
     * of onInvoiceDownload.
     */
    private String strInvoiceUrl;
    /**
     * Set only by displaySuccessPopup from the status reply; the invoice link is shown and acted
     * on only while both this and transactionId are above 0.
     */
    private int transactionType;
    private long transactionId;
    /**
     * Label read from preferences with the string resource as fallback; used as the title and
     * inside the validation toasts.
     */
    private String strJewellCoinLabel;
    /**
     * Created lazily from the application context and held in a static field, so every instance of
     * this screen reuses one queue.
     */
    private static RequestQueue sharedRequestQueue;

    // endregion

    // region Private widgets
    private TextView tvJewellPointsAvailableText, tvEnterPointsText, tvBranchName;
    /**
     * Points entry; initWidgets caps its length with the pin_code_length integer resource.
     */
    private ET etJewellPointsToRedeem;
    private Button btnRedeem;
    /**
     * Two panels switched by the flow: llRedeemMyJewellPoints holds the code,
     * llRedeemMyJewellPointsSuccess the success message and invoice link.
     */
    private LinearLayout llRedeemMyJewellPointsSuccess, llRedeemMyJewellPoints;
    private TextView tvSuccessStatusText, tvPaymentSuccessMsg, tvDownloadInvoice, tvRedeemTitle, tvRedeemCodeTitle, tvRedeemCode, tvRedeemCodeMsg;
    private Button btnPaymentSuccessOk, btnRedeemOk;
    private ActivityRedeemMyJewellPointsBinding binding;

    // endregion

    // region Default Methods
    public static RedeemMyJewellPointsActivity getInstance() {
        // Gives other screens the live instance; it is null before onCreate and after the held
        // instance is destroyed.
        return redeemMyJewellPointsActivity;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only when it still points at this instance, so an older
        // instance being destroyed does not clear a newer one that already replaced it.
        if (redeemMyJewellPointsActivity == this) {
            redeemMyJewellPointsActivity = null;
        }
        super.onDestroy();
    }

    private static RequestQueue getRequestQueue(Context context) {
        if (sharedRequestQueue == null) {
            // The application context is used so the static queue does not keep this activity
            // alive after it is destroyed.
            sharedRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedRequestQueue;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout comes from view binding; initWidgets reads every view from this binding, so it
        // must be set before initWidgets runs.
        binding=ActivityRedeemMyJewellPointsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // currentActivity is set first because the preference read, the requests and the dialogs
        // all go through it.
        currentActivity = this;
        redeemMyJewellPointsActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // A failure to fix the orientation is only logged, and the screen continues with the
            // orientation it has.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initToolBar installs the toolbar and sets the app name as a first title. The coin label
        // then overwrites it. When a summary was passed, mapData overwrites it again with the
        // summary's screen title.
        initToolBar();
        strJewellCoinLabel = ApplicationPreferences.getValue("jewell_coin_label", currentActivity.getResources().getString(R.string.lbl_jewell_coin), currentActivity);
        setTitle(strJewellCoinLabel);
        // Intent data must be read before initWidgets, because mapData inside it uses the summary
        // and position loaded here.
        getIntentData(getIntent());

        askForNotificationPermission();
        initWidgets();

    }
    @Override
    public void backPressed() {
        // Back is ignored while the success panel is shown, so leaving that state goes through
        // btnPaymentSuccessOk, which also closes or rebuilds the wallet screens.
        if (!(llRedeemMyJewellPointsSuccess.getVisibility() == View.VISIBLE || llRedeemMyJewellPointsSuccess.getVisibility() == View.VISIBLE)) {
            super.backPressed();
        }

    }

    @Override
    public void onClick(View v) {
        if (v == btnRedeem) {
            // Nothing is sent unless the entry passes isValidated; a rejected entry only shows a
            // toast.
            if (isValidated())
                verifyNGetCodeToRedeem();

        } else if (v == btnPaymentSuccessOk) {
            // Closes the points summary and details screens if they are still open. It then
            // rebuilds the open wallet screen with recreate, or opens the wallet through
            // UDF.moveToWallet when none is running, and finally finishes this screen.
            if (MyJewellPointsWalletSummaryActivity.getInstance() != null && !MyJewellPointsWalletSummaryActivity.getInstance().isFinishing()) {
                MyJewellPointsWalletSummaryActivity.getInstance().finish();
            }
            if (MyJewellPointsWalletDetailsActivity.getInstance() != null && !MyJewellPointsWalletDetailsActivity.getInstance().isFinishing()) {
                MyJewellPointsWalletDetailsActivity.getInstance().finish();
            }
            if (WalletActivity.getInstance() != null && !WalletActivity.getInstance().isFinishing()) {
                WalletActivity.getInstance().recreate();
            } else
                UDF.moveToWallet(currentActivity, 0L, v);
            currentActivity.finish();
        } else if (v == btnRedeemOk) {
            // The code panel's OK button starts the status check, which
            // proceedForMyJewellPointsRedemption runs only while that panel is visible.
            proceedForMyJewellPointsRedemption();
        } else if (v == tvRedeemCode) {
            // Tapping the code copies its current text to the clipboard; the confirmation toast
            // appears only when the clipboard service was obtained.
            ClipboardManager clipboard = (ClipboardManager) currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.code_copied));
            }
        } else if (v == tvDownloadInvoice) {
            // Uses the same positive type and id check that decides whether displaySuccessPopup
            // shows the link; calling the permission callback directly starts the invoice request.
            if (transactionType > 0 && transactionId > 0) {
                onExternalStoragePermissionAllowed();
            }
        }
    }

    // endregion

    // region Private Methods

    private void getIntentData(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("myJewellPointsSummaryDataEntity")) {
                // The summary stays null when the extra is missing, and mapData then leaves every
                // field and text at its default.
                myJewellPointsSummaryDataEntity = intent.getParcelableExtra("myJewellPointsSummaryDataEntity");
            }
            position=intent.getIntExtra("position",0);
        }
    }

    private void initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {

        tvBranchName = binding.tvBranchName;
        tvJewellPointsAvailableText = binding.tvJewellPointsAvailableText;
        tvEnterPointsText = binding.tvEnterPointsText;
        etJewellPointsToRedeem = binding.etJewellPointsToRedeem;
        btnRedeem = binding.btnRedeem;
        llRedeemMyJewellPointsSuccess = binding.llRedeemMyJewellPointsSuccess;
        llRedeemMyJewellPoints = binding.llRedeemMyJewellPoints;

        tvSuccessStatusText = binding.layoutPopupRedeemSuccess.tvSuccessStatusText;
        tvPaymentSuccessMsg = binding.layoutPopupRedeemSuccess.tvPaymentSuccessMsg;
        tvDownloadInvoice = binding.layoutPopupRedeemSuccess.tvDownloadInvoice;
        btnPaymentSuccessOk = binding.layoutPopupRedeemSuccess.btnPaymentSuccessOk;

        tvRedeemTitle = binding.RedeemMyJewellPoints.tvRedeemTitle;
        tvRedeemCodeTitle = binding.RedeemMyJewellPoints.tvRedeemCodeTitle;
        tvRedeemCode = binding.RedeemMyJewellPoints.tvRedeemCode;
        tvRedeemCodeMsg = binding.RedeemMyJewellPoints.tvRedeemCodeMsg;
        btnRedeemOk = binding.RedeemMyJewellPoints.btnRedeemOk;

        // Limits how many characters can be typed, using the pin_code_length integer resource.
        etJewellPointsToRedeem.setFilters(new InputFilter[]{new InputFilter.LengthFilter(currentActivity.getResources().getInteger(R.integer.pin_code_length))});
        btnRedeem.setOnClickListener(this);
        btnPaymentSuccessOk.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);
        btnRedeemOk.setOnClickListener(this);
        tvRedeemCode.setOnClickListener(this);

        // mapData runs after every view is bound, since it writes straight into those views.
        mapData();

    }

    private boolean isValidated() {
        // The entry is parsed with UDF.getDouble and checked in order against the minimum, the
        // maximum and the step, and only the first failure shows a toast. With min 100, max 550
        // and step 50: 50 fails the minimum, 600 fails the maximum, 325 fails because 325 % 50 is
        // 25, and 300 passes. Decimals are checked the same way, so 300.5 fails the step.
        if (UDF.getDouble(etJewellPointsToRedeem.getValue()) < minJewellPoints) {
            // %.0f with the ENGLISH locale prints the bound without decimals, so 100.0 shows as
            // "100".
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_min_jewell_points, strJewellCoinLabel, String.format(Locale.ENGLISH, "%.0f", minJewellPoints)));
            return false;
        }
        if (UDF.getDouble(etJewellPointsToRedeem.getValue()) > maxJewellPoints) {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_maximum_jewell_points, strJewellCoinLabel, String.format(Locale.ENGLISH, "%.0f", maxJewellPoints)));
            return false;
        }

        if (UDF.getDouble(etJewellPointsToRedeem.getValue()) % inputMultipleOf != 0) {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_jewell_points_multiple_of, strJewellCoinLabel,String.format(Locale.ENGLISH, "%.0f", inputMultipleOf)));
            return false;
        }
        return true;
    }

    private void displaySuccessPopup(SellDigiGoldDataEntity sellDigiGoldDataEntity) {
        // Invoice state is cleared first so a transaction from an earlier reply cannot be reused
        // by the invoice link. With a null entity the fields stay cleared and neither panel
        // changes.
        strInvoiceUrl = null;
        transactionType = 0;
        transactionId = 0;
        if (sellDigiGoldDataEntity != null) {
            transactionType = sellDigiGoldDataEntity.getTransactionType();
            transactionId = sellDigiGoldDataEntity.getTransactionId();
            // Each server text replaces the layout's default only when it is non-empty.
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption())) {
                btnPaymentSuccessOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle())) {
                tvSuccessStatusText.setText(sellDigiGoldDataEntity.getPopupTitle());
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage())) {
                tvPaymentSuccessMsg.setText(sellDigiGoldDataEntity.getPopupMessage());
            }
            // The link is shown only when the server sent a title and both type and id are
            // positive, matching the check in onClick.
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getDownloadInvoiceTitle()) && transactionType > 0 && transactionId > 0) {
                tvDownloadInvoice.setText(sellDigiGoldDataEntity.getDownloadInvoiceTitle());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            } else
                tvDownloadInvoice.setVisibility(View.GONE);

            // Finishes the sell gold screen if an instance of it is still running.
            if (SellGoldActivity.getInstance() != null && !SellGoldActivity.getInstance().isFinishing()) {
                SellGoldActivity.getInstance().finish();
            }

            // Swaps the code panel for the success panel; from this point backPressed ignores
            // back.
            llRedeemMyJewellPoints.setVisibility(View.GONE);
            llRedeemMyJewellPointsSuccess.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <p>Method to get JSON parameters for webservice call to validate and get code to redeem</p>
     *
     * @return JSON string
     */
    @NonNull
    private String getParameterToValidateAndGetCode() {
        // Starts from the shared parameters built by UDF and adds the branch and the value
        // returned by the points field.
        JSONObject obj = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            obj.put("branch_id", branchId);
            obj.put("jewell_points_to_redeem", etJewellPointsToRedeem.getValue());
        } catch (JSONException e) {
            // A JSONException from put is rethrown as an unchecked exception rather than returning
            // a partial body.
            throw new RuntimeException(e);
        }
        return obj.toString();
    }

    private void mapData() {

        if (myJewellPointsSummaryDataEntity != null) {
            // The server-defined title replaces the coin label set in onCreate.
            setTitle(myJewellPointsSummaryDataEntity.getRedeemJewellPointsScreenTitle());

            // The size check keeps get(position) in range. For a list of 3 entries, positions 0 to
            // 2 are read, and position 3 leaves everything unset.
            if (myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity() != null && myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity().size() > position) {
                JewellPointsBalanceSummaryEntity jewellPointsBalanceSummaryEntity = myJewellPointsSummaryDataEntity.getAlJewellPointsBalanceSummaryEntity().get(position);
                if (jewellPointsBalanceSummaryEntity != null) {
                    branchId=jewellPointsBalanceSummaryEntity.getBranchId();
                    tvBranchName.setText(jewellPointsBalanceSummaryEntity.getBranchName());
                    tvJewellPointsAvailableText.setText(jewellPointsBalanceSummaryEntity.getTotalJewellPointsAvailableText());
                    tvEnterPointsText.setText(myJewellPointsSummaryDataEntity.getEnterPointsToRedeemText());
                    btnRedeem.setText(jewellPointsBalanceSummaryEntity.getBtnRedeemCaption());

                    minJewellPoints = jewellPointsBalanceSummaryEntity.getMinimumPointsToRedeem();
                    // The maximum is the entry's available points, so no more than the current
                    // balance passes validation.
                    maxJewellPoints = jewellPointsBalanceSummaryEntity.getJewellPoints();
                    inputMultipleOf = jewellPointsBalanceSummaryEntity.getRedeemInputMultipleOf();

                }
            }
        }
    }

    /**
     * <p>Method to call webservice to verify and get code to redeem</p>
     */
    private void verifyNGetCodeToRedeem() {
        // The loading dialog shown here is closed by the response handler's finally block or by
        // the error handler.
        showLoadingDialogOnUi();

        final String url = URLs.verifyNGetCodeToRedeem;
        // One request queue is shared by all calls.
        RequestQueue requestQueue = getRequestQueue(currentActivity);
        // Both callbacks come back into this activity. The body is built in getBody, so the values
        // are read when Volley asks for the body rather than when the request is created.
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> onVerifyCodeResponse(url, response), error -> onVerifyCodeError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToValidateAndGetCode();

                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else
                    return super.getBody();
            }
        };

        requestQueue.add(stringRequest);
    }


    /**
     * <p>Method to handle verify and get code response</p>
     *
     * @param url      url of webservice
     * @param response response of webservice
     */
    void onVerifyCodeResponse(String url, String response) {

        try {
            SellDigiGoldResponseEntity sellDigiGoldResponseEntity;
            Gson gson = new Gson();
            // A lenient reader lets Gson accept JSON that is not strictly well formed instead of
            // throwing.
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            sellDigiGoldResponseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            // A 200 code with data opens the code panel. A code that handleServerResponseCode
            // consumes only closes the loading dialog, and any other code with a message shows an
            // error dialog. A reply without a code shows nothing.
            if (sellDigiGoldResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                        if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (sellDigiGoldResponseEntity.getData() != null) {
                                showCodeDialog(sellDigiGoldResponseEntity.getData());
                            }
                        } else if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getMessage())) {
                            UDF.showErrorSweetDialog(sellDigiGoldResponseEntity.getMessage(), currentActivity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            // Parse failures show a toast with the exception message, and the finally block closes
            // the loading dialog on every path through this method.
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            dismissLoadingDialog();
        }

    }

    /**
     * Method of retry call for verify and get code response
     *
     * @param sweetAlertDialog alert dialog object
     */
    void onVerifyCodeRetry(SweetAlertDialog sweetAlertDialog) {
        // Closes the no-connection dialog and sends the same request again, re-reading the current
        // entry.
        sweetAlertDialog.dismiss();
        verifyNGetCodeToRedeem();
    }

    /**
     * <p>Method to handle different types of errors of webservice and show user a proper message about that error</p>
     *
     * @param error volley error object
     */
    void onVerifyCodeError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                // Only NoConnectionError gets a retry dialog; other Volley errors go to the base
                // class's handleError.
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> onVerifyCodeRetry(sweetAlertDialog));
                } else
                    handleError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to show redeem code dialog data
     *
     * @param sellDigiGoldDataEntity sellDigiGoldDataEntity object
     */
    private void showCodeDialog(SellDigiGoldDataEntity sellDigiGoldDataEntity) {

        // Each text view is shown only when its server value is non-empty and hidden otherwise, so
        // empty fields leave no blank rows; the popup message is rendered as HTML.
        if (sellDigiGoldDataEntity != null) {

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle())) {
                tvRedeemTitle.setVisibility(View.VISIBLE);
                tvRedeemTitle.setText(sellDigiGoldDataEntity.getPopupTitle());
            } else {
                tvRedeemTitle.setVisibility(View.GONE);

            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage())) {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                tvRedeemCodeTitle.setText(Html.fromHtml(sellDigiGoldDataEntity.getPopupMessage()));
            } else {
                tvRedeemCodeTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getCodeToDisplayAtStore())) {
                tvRedeemCode.setVisibility(View.VISIBLE);
                // This text is the value later sent as code_to_display_at_store, so the status
                // call depends on it being set here.
                tvRedeemCode.setText(sellDigiGoldDataEntity.getCodeToDisplayAtStore());
            } else {
                tvRedeemCode.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessageOther())) {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(sellDigiGoldDataEntity.getPopupMessageOther());
            } else {
                tvRedeemCodeMsg.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption())) {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());
            } else
                btnRedeemOk.setVisibility(View.GONE);

            // Shows the code panel; proceedForMyJewellPointsRedemption checks this visibility
            // before calling the status API.
            llRedeemMyJewellPoints.setVisibility(View.VISIBLE);
        }
    }

    // endregion

    // region Webservice Calls

    /**
     * <p>Method to handle response of my jewell points redeem status</p>
     *
     * @param url      url of webservice
     * @param response response of webservice
     */
    void onRedeemStatusResponse(String url, String response) {
        try {
            SellDigiGoldResponseEntity sellDigiGoldResponseEntity;
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            reader.setStrictness(Strictness.LENIENT);
            UDF.printLog("Response", url + " " + response);
            sellDigiGoldResponseEntity = gson.fromJson(reader, SellDigiGoldResponseEntity.class);
            if (sellDigiGoldResponseEntity != null) {
                try {
                    if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getCode())) {
                        // The message is stored before branching so the 671 and fallback dialogs
                        // can show it.
                        strMsgFromResponse = sellDigiGoldResponseEntity.getMessage();
                        // A 200 reply with data opens the success panel; a 200 reply without data
                        // shows only the message as a warning.
                        if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("200")) {
                            if (sellDigiGoldResponseEntity.getData() != null) {
                                displaySuccessPopup(sellDigiGoldResponseEntity.getData());
                            } else if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getMessage())) {
                                UDF.showWarningSweetDialog(sellDigiGoldResponseEntity.getMessage(), currentActivity);
                            }
                        } else if (sellDigiGoldResponseEntity.getCode().equalsIgnoreCase("671")) {
                            // Code 671 asks a yes or no question with the server message. Yes acts
                            // like tapping the success OK button, and no only closes the dialog.
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, currentActivity.getResources().getString(R.string.yes), currentActivity.getResources().getString(R.string.no), sweetAlertDialog -> onRedeemStatusSuccessDismiss(sweetAlertDialog), SweetAlertDialog::dismiss);
                        } else if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else {
                            // Fallback for any other code: shows the server message, or the
                            // generic error_msg string when it is empty, in a warning whose
                            // dismissal hides both panels.
                            if (TextUtils.isEmpty(strMsgFromResponse)) {
                                strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                            }
                            UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, sweetAlertDialog -> onRedeemStatusDismiss(sweetAlertDialog));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(currentActivity, e.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Method to redeem status success dismiss
     *
     * @param sweetAlertDialog sweet alert class object
     */
    void onRedeemStatusSuccessDismiss(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // performClick runs the btnPaymentSuccessOk branch of onClick, closing the points and
        // wallet screens, even though the success panel was not shown for this reply.
        btnPaymentSuccessOk.performClick();
    }

    /**
     * Method to redeem status  dismiss
     *
     * @param sweetAlertDialog sweet alert class object
     */
    void onRedeemStatusDismiss(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // With both panels hidden, neither the code nor the success content stays on screen after
        // a failed status check.
        llRedeemMyJewellPoints.setVisibility(View.GONE);
        llRedeemMyJewellPointsSuccess.setVisibility(View.GONE);
    }

    /**
     * Method to retry redeem status
     *
     * @param sweetAlertDialog alert dialog
     */
    void onRedeemStatusRetry(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // Retries with the code still shown in tvRedeemCode.
        getMyJewellPointsRedeemStatus();
    }

    /**
     * <p>Method to handle different types of webservice errors with user messages </p>
     *
     * @param error volley error object
     */
    void onRedeemStatusError(VolleyError error) {
        try {
            dismissLoadingDialog();
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> onRedeemStatusRetry(sweetAlertDialog));
                } else
                    handleError(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Method to proceed for my jewell points redemption
     */
    public void proceedForMyJewellPointsRedemption() {
        // The status call runs only while the code panel is on screen, which is after a code was
        // received and shown.
        if (llRedeemMyJewellPoints.getVisibility() == View.VISIBLE) {
            getMyJewellPointsRedeemStatus();
        }
    }

    /**
     * Method to call my jewell points redeem status API
     */
    private void getMyJewellPointsRedeemStatus() {
        showLoadingDialogOnUi();
        // Cleared so a message from an earlier reply is not reused.
        strMsgFromResponse = null;
        final String url = URLs.getMyJewellPointsRedeemStatus;
        RequestQueue requestQueue = getRequestQueue(currentActivity);
        HeaderStringRequest stringRequest = new HeaderStringRequest(Request.Method.POST, url, response -> onRedeemStatusResponse(url, response), error -> onRedeemStatusError(error)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String requestBody = getParameterToGetRedeemStatus();

                if (!TextUtils.isEmpty(requestBody)) {
                    UDF.printLog("RequestBody", requestBody);
                    return requestBody.getBytes();
                } else
                    return super.getBody();
            }
        };

        requestQueue.add(stringRequest);
    }

    /**
     * <p>Method to get JSON parameters for webservice call to get my jewell points redeem status</p>
     *
     * @return JSON string
     */
    @NonNull
    private String getParameterToGetRedeemStatus() {
        JSONObject obj = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            // Sends the code shown in the panel, trimmed; this is the code the verify call
            // returned.
            obj.put("code_to_display_at_store", tvRedeemCode.getText().toString().trim());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return obj.toString();
    }

    /**
     * <p>Method to handle data of download invoice API</p>
     *
     * @param getDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity object
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        try {
            // Cleared so a path from an earlier invoice reply is not downloaded again when this
            // reply carries none.
            strInvoiceUrl = null;
            if (getDownloadInvoiceResponseEntity != null && !TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                // Only a 200 reply with a non-empty download path sets strInvoiceUrl; other codes
                // go to handleServerResponseCode or show a warning.
                if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (getDownloadInvoiceResponseEntity.getData() != null) {
                        GetDownloadInvoiceDataEntity getDownloadInvoiceDataEntity = getDownloadInvoiceResponseEntity.getData();
                        if (!TextUtils.isEmpty(getDownloadInvoiceDataEntity.getDownloadPath())) {
                            strInvoiceUrl = getDownloadInvoiceDataEntity.getDownloadPath();
                        }
                    }
                } else if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                    UDF.showWarningSweetDialog(getDownloadInvoiceResponseEntity.getMessage(), currentActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the part after the last slash, so a path ending in
            // "/invoices/inv_42.pdf" gives "inv_42.pdf". With no slash, lastIndexOf returns -1 and
            // the whole path is used.
            String strFilename = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            // The loading dialog stays up during the download and is closed by OnFileDownloaded.
            showLoadingDialogOnUi();
            new DownloadFile(currentActivity, strInvoiceUrl, strFilename, this);
        } else {
            // Without a path, the dialog opened in onExternalStoragePermissionAllowed is closed
            // here.
            dismissLoadingDialog();
        }
    }

    /**
     * <p>Method of interface to handle downloaded file</p>
     *
     * @param downloadedFile downloaded file object
     */
    @Override
    public void OnFileDownloaded(File downloadedFile) {
        dismissLoadingDialog();
        if (downloadedFile != null && downloadedFile.exists()) {
            try {
                // The text after the last dot of the path picks the viewer. "/files/inv_42.pdf"
                // ends in "pdf" and opens as a PDF, while "/files/inv_42.png" opens as an image.
                // The test uses contains, so a last part such as "pdfx" also counts as PDF.
                String[] strTemp = downloadedFile.getAbsolutePath().split("\\.");
                if (strTemp[strTemp.length - 1].toLowerCase(Locale.ENGLISH).contains("pdf")) {
                    UDF.viewPdf(downloadedFile, currentActivity);
                } else {
                    UDF.viewImage(downloadedFile, currentActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while opening shows the same file-not-found toast as a missing file.
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
        }
    }

    /**
     * <p>Method to handle event of external storage permission is allowed</p>
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        // Runs the base handling first, then shows the loading dialog over the invoice request.
        // The request gets this activity together with the type and id stored by
        // displaySuccessPopup.
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        GetDownloadInvoice getDownloadInvoice = new GetDownloadInvoice(currentActivity, transactionType, transactionId);
        getDownloadInvoice.downloadInvoice();

    }
    //endregion


    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        // The toolbar up arrow goes through backPressed, so the success panel guard applies here
        // too; the method reports every item as handled.
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }

}
