/*
 * Shows one leased-gold transaction taken from the launching Intent and lets the user cancel the
 * lease. After that it shows a success overlay with an optional invoice download. onCreate reads
 * the intent before it builds the widgets, so mapData fills the screen only when an entity
 * arrived. The cancel action sends a POST whose body is built lazily in getBody. The public static
 * methods forward to private handlers so that listener objects outside the class can reach them. A
 * successful reply stores the transaction type and id, which the invoice link later uses to look
 * up, download and open the file.
 */
package com.braritro.digitalgold.digigold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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
import com.braritro.digitalgold.MyTransactionsActivity;
import com.braritro.digitalgold.adapter.MyTransactionsDetailsAdapter;
import com.braritro.digitalgold.databinding.ActivityCancelDigiGoldLeaseBinding;
import com.braritro.digitalgold.databinding.LayoutPopupPaymentSuccessBinding;
import com.braritro.digitalgold.entities.CancelLeaseDetailsEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.RecentTransactionsEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.utility.DefaultCallbacks;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.ScreenHelpers;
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

public class CancelDigiGoldLeaseActivity extends CommonBaseActivity implements View.OnClickListener, GetDownloadInvoice.GetDownloadedInvoice, DownloadFile.OnFileDownload {
    private static RequestQueue cancelLeaseRequestQueue;
    private ActivityCancelDigiGoldLeaseBinding binding;
    private Button btnBackCancelLease;
    private Button btnPaymentSuccessOk;
    private Button btnProceedToCancelLease;
    private LinearLayout llCancelLeaseSuccess;
    private RecyclerView rvDigiGoldLeaseDetails;
    private TextView tvCancelLeaseNote;
    private TextView tvDownloadInvoice;
    private TextView tvMaturityDate;
    private TextView tvMaturityDateTitle;
    private TextView tvPaymentSuccessMsg;
    private TextView tvSuccessStatusText;
    private TextView tvTransactionTitle;
    /**
     * Set only by mapData from the intent entity. While it is null, the proceed button sends
     * nothing.
     */
    private CancelLeaseDetailsEntity cancelLeaseDetailsEntity;
    private RecentTransactionsEntity recentTransactionsEntity;
    /**
     * Download path from the latest invoice reply. It is reset to null before each success popup
     * and each invoice reply.
     */
    private String strInvoiceUrl;
    /**
     * Both this and transactionType come from the cancel reply. Both must be above zero for the
     * invoice link to be shown or to react to a click.
     */
    private long transactionId;
    private int transactionType;

    /**
     * These static bridges take the activity as an explicit argument, so code outside the class
     * can call its private methods.
     */
    public static void dismissDialogAndCancelLease(CancelDigiGoldLeaseActivity cancelDigiGoldLeaseActivity, SweetAlertDialog sweetAlertDialog) {
        cancelDigiGoldLeaseActivity.onCancelLeaseConfirmed(sweetAlertDialog);
    }

    public static void onCancelLeaseError(CancelDigiGoldLeaseActivity cancelDigiGoldLeaseActivity, VolleyError volleyError) {
        cancelDigiGoldLeaseActivity.handleCancelLeaseError(volleyError);
    }

    public static void onCancelLeaseResponse(CancelDigiGoldLeaseActivity cancelDigiGoldLeaseActivity, String url, String response) {
        cancelDigiGoldLeaseActivity.handleCancelLeaseResponse(url, response);
    }

    public static void retryCancelLeaseFromDialog(CancelDigiGoldLeaseActivity cancelDigiGoldLeaseActivity, SweetAlertDialog sweetAlertDialog) {
        cancelDigiGoldLeaseActivity.retryCancelLease(sweetAlertDialog);
    }

    public static String getCancelLeaseRequestBody(CancelDigiGoldLeaseActivity cancelDigiGoldLeaseActivity) {
        return cancelDigiGoldLeaseActivity.getParameterToCancelLeaseDigiGoldData();
    }

    /**
     * The invoice fields are reset first, so a null reply leaves them at zero and the overlay
     * hidden. Example: a non-empty invoice title with type 3 and id 0 hides the invoice link,
     * because the id is not above zero.
     */
    private void displaySuccessPopup(SellDigiGoldDataEntity sellDigiGoldDataEntity) {
        this.strInvoiceUrl = null;
        this.transactionType = 0;
        this.transactionId = 0L;
        if (sellDigiGoldDataEntity != null) {
            this.transactionType = sellDigiGoldDataEntity.getTransactionType();
            this.transactionId = sellDigiGoldDataEntity.getTransactionId();
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getBtnOkCaption())) {
                this.btnPaymentSuccessOk.setText(sellDigiGoldDataEntity.getBtnOkCaption());
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupTitle())) {
                this.tvSuccessStatusText.setText(sellDigiGoldDataEntity.getPopupTitle());
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getPopupMessage())) {
                this.tvPaymentSuccessMsg.setText(sellDigiGoldDataEntity.getPopupMessage());
            }
            if (!TextUtils.isEmpty(sellDigiGoldDataEntity.getDownloadInvoiceTitle()) && this.transactionType > 0 && this.transactionId > 0) {
                this.tvDownloadInvoice.setText(sellDigiGoldDataEntity.getDownloadInvoiceTitle());
                this.tvDownloadInvoice.setVisibility(View.VISIBLE);
            } else {
                this.tvDownloadInvoice.setVisibility(View.GONE);
            }
            // The overlay appears only for a non-null reply. While it is visible (0 is
            // View.VISIBLE), backPressed does nothing.
            this.llCancelLeaseSuccess.setVisibility(View.VISIBLE);
        }
    }

    private void getIntentData(Intent intent) {
        // Without this extra, recentTransactionsEntity stays null and initWidgets skips mapData.
        if (intent == null || !intent.hasExtra("recentTransactionsEntity")) {
            return;
        }
        this.recentTransactionsEntity = intent.getParcelableExtra("recentTransactionsEntity");
    }

    /**
     * Builds the JSON body from the shared common parameters plus transaction_id, read from
     * recentTransactionsEntity. A JSONException is rethrown unchecked.
     */
    @NonNull
    private String getParameterToCancelLeaseDigiGoldData() {
        JSONObject commonParametersForJson = UDF.commonParametersForJson(this.currentActivity, true, true);
        try {
            commonParametersForJson.put("transaction_id", this.recentTransactionsEntity.getTransactionId());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return commonParametersForJson.toString();
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(com.braritro.digitalgold.R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // onCreate replaces this app-name title with the cancel-lease title right after.
        setTitle(getResources().getString(com.braritro.digitalgold.R.string.app_name));
    }

    private void initWidgets() {
        this.tvTransactionTitle = this.binding.tvTransactionTitle;
        this.tvMaturityDateTitle = this.binding.tvMaturityDateTitle;
        this.tvMaturityDate = this.binding.tvMaturityDate;
        this.tvCancelLeaseNote = this.binding.tvCancelLeaseNote;
        this.rvDigiGoldLeaseDetails = this.binding.rvDigiGoldLeaseDetails;
        this.btnBackCancelLease = this.binding.btnBackCancelLease;
        this.btnProceedToCancelLease = this.binding.btnProceedToCancelLease;
        this.llCancelLeaseSuccess = this.binding.llCancelLeaseSuccess;
        // The success overlay is an included layout, so its views come from the nested binding.
        LayoutPopupPaymentSuccessBinding layoutPopupPaymentSuccessBinding = this.binding.cancleLeaseSucces;
        this.tvSuccessStatusText = layoutPopupPaymentSuccessBinding.tvSuccessStatusText;
        this.tvPaymentSuccessMsg = layoutPopupPaymentSuccessBinding.tvPaymentSuccessMsg;
        this.tvDownloadInvoice = layoutPopupPaymentSuccessBinding.tvDownloadInvoice;
        this.btnPaymentSuccessOk = layoutPopupPaymentSuccessBinding.btnPaymentSuccessOk;
        this.rvDigiGoldLeaseDetails.setLayoutManager(new LinearLayoutManager(this.currentActivity));
        ScreenHelpers.setDefaultItemAnimator(this.rvDigiGoldLeaseDetails);
        this.btnBackCancelLease.setOnClickListener(this);
        this.btnProceedToCancelLease.setOnClickListener(this);
        this.btnPaymentSuccessOk.setOnClickListener(this);
        this.tvDownloadInvoice.setOnClickListener(this);
        // mapData needs the views assigned above, so it runs last, and only when the intent
        // supplied an entity.
        if (this.recentTransactionsEntity != null) {
            mapData();
        }
    }

    void onCancelLeaseConfirmed(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        proceedToCancelLeaseDigiGold();
    }

    /**
     * Parses the reply leniently with Gson. Code "200" with data shows the success overlay, and
     * "200" with no data but a message shows a warning. Any other code goes first to
     * handleServerResponseCode, and the server message is shown only if that returns false. The
     * finally block dismisses the loading dialog on every path, including a parse failure, which
     * also shows the exception message as a toast.
     */
    private void handleCancelLeaseResponse(String url, String response) {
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
                            } else if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getMessage())) {
                                UDF.showWarningSweetDialog(sellDigiGoldResponseEntity.getMessage(), this.currentActivity);
                            }
                        } else if (handleServerResponseCode(sellDigiGoldResponseEntity.getCode(), sellDigiGoldResponseEntity.getMessage())) {
                            dismissLoadingDialog();
                        } else if (!TextUtils.isEmpty(sellDigiGoldResponseEntity.getMessage())) {
                            UDF.showWarningSweetDialog(sellDigiGoldResponseEntity.getMessage(), this.currentActivity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            UDF.showToast(this.currentActivity, e.getMessage());
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Closes the retry dialog and sends the cancel request again for the same transaction id.
     */
    void retryCancelLease(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        proceedToCancelLeaseDigiGold();
    }

    /**
     * The loading dialog is dismissed before anything else, so it closes even when the error is
     * null. A lost connection gets its own network dialog, built with a CancelLeaseDialogHandler
     * of kind 0. Every other failure goes to the base class handleError.
     */
    void handleCancelLeaseError(VolleyError volleyError) {
        try {
            dismissLoadingDialog();
            if (volleyError == null) {
                return;
            }
            volleyError.printStackTrace();
            if (volleyError instanceof NoConnectionError) {
                UDF.showNetworkErrorSweetDialog(this.currentActivity.getResources().getString(com.braritro.digitalgold.R.string.msg_no_internet), this.currentActivity, new CancelLeaseDialogHandler(this, 0));
            } else {
                handleError(volleyError);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears cancelLeaseDetailsEntity first so stale details never carry over. Text fields are set
     * only for non-empty values and otherwise keep their layout text. Each button is hidden (8 is
     * View.GONE) when its caption is empty.
     */
    private void mapData() {
        this.cancelLeaseDetailsEntity = null;
        RecentTransactionsEntity recentTransactionsEntity = this.recentTransactionsEntity;
        if (recentTransactionsEntity != null) {
            if (!TextUtils.isEmpty(recentTransactionsEntity.getTransactionTitle())) {
                this.tvTransactionTitle.setText(this.recentTransactionsEntity.getTransactionTitle());
            }
            // With no lease details only the title is filled, and the proceed click does nothing
            // because cancelLeaseDetailsEntity stays null.
            if (this.recentTransactionsEntity.getCancelLeaseDetailsEntity() == null) {
                return;
            }
            CancelLeaseDetailsEntity cancelLeaseDetailsEntity2 = this.recentTransactionsEntity.getCancelLeaseDetailsEntity();
            this.cancelLeaseDetailsEntity = cancelLeaseDetailsEntity2;
            if (cancelLeaseDetailsEntity2 != null) {
                // The list shows only when there is at least one detail row. A null or empty list
                // hides it.
                if (cancelLeaseDetailsEntity2.getAlTransactionDetails() != null && this.cancelLeaseDetailsEntity.getAlTransactionDetails().size() > 0) {
                    this.rvDigiGoldLeaseDetails.setVisibility(View.VISIBLE);
                    MyTransactionsDetailsAdapter myTransactionsDetailsAdapter = new MyTransactionsDetailsAdapter(this.cancelLeaseDetailsEntity.getAlTransactionDetails());
                    this.rvDigiGoldLeaseDetails.setAdapter(myTransactionsDetailsAdapter);
                } else {
                    this.rvDigiGoldLeaseDetails.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(this.cancelLeaseDetailsEntity.getMaturityDateTitle())) {
                    this.tvMaturityDateTitle.setText(this.cancelLeaseDetailsEntity.getMaturityDateTitle());
                }
                if (!TextUtils.isEmpty(this.cancelLeaseDetailsEntity.getMaturityDate())) {
                    this.tvMaturityDate.setText(this.cancelLeaseDetailsEntity.getMaturityDate());
                }
                if (!TextUtils.isEmpty(this.cancelLeaseDetailsEntity.getCalcenLeaseNote())) {
                    this.tvCancelLeaseNote.setText(this.cancelLeaseDetailsEntity.getCalcenLeaseNote());
                }
                if (!TextUtils.isEmpty(this.cancelLeaseDetailsEntity.getBtnBackCaption())) {
                    this.btnBackCancelLease.setVisibility(View.VISIBLE);
                    this.btnBackCancelLease.setText(this.cancelLeaseDetailsEntity.getBtnBackCaption());
                } else {
                    this.btnBackCancelLease.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(this.cancelLeaseDetailsEntity.getBtnCancelLeaseCaption())) {
                    this.btnProceedToCancelLease.setVisibility(View.VISIBLE);
                    this.btnProceedToCancelLease.setText(this.cancelLeaseDetailsEntity.getBtnCancelLeaseCaption());
                    return;
                }
                this.btnProceedToCancelLease.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the loading dialog, which the response and error paths dismiss later. It then queues a
     * POST (Volley method 1) to the cancel-lease URL on a shared request queue.
     */
    private void proceedToCancelLeaseDigiGold() {
        showLoadingDialogOnUi();
        String url = URLs.cancelDigiGoldLease;
        if (cancelLeaseRequestQueue == null) {
            cancelLeaseRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        cancelLeaseRequestQueue.add(new HeaderStringRequest(Request.Method.POST, url, new CancelLeaseResponseListener(this, url), new CancelLeaseDialogHandler(this, 2)) {
            // Volley calls this while sending, so the body reflects the transaction at send time.
            // An empty body falls back to the superclass default.
            @Override // com.android.volley.Request
            public byte[] getBody() throws AuthFailureError {
                String cancelLeaseRequestBody = CancelDigiGoldLeaseActivity.getCancelLeaseRequestBody(CancelDigiGoldLeaseActivity.this);
                if (TextUtils.isEmpty(cancelLeaseRequestBody)) {
                    return super.getBody();
                }
                UDF.printLog("RequestBody", cancelLeaseRequestBody);
                return cancelLeaseRequestBody.getBytes();
            }
        });
    }

    /**
     * Dismisses the loading dialog shown in onInvoiceDownload. A null or missing file shows the
     * file-not-found message instead of opening a viewer.
     */
    @Override // com.braritro.digitalgold.utility.DownloadFile.OnFileDownload
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file == null || !file.exists()) {
            ScreenHelpers.showShortToast(this.currentActivity, com.braritro.digitalgold.R.string.msg_file_not_found, this.currentActivity);
            return;
        }
        try {
            // Picks the viewer from the text after the last dot. Example: /files/INV_12.PDF gives
            // "PDF", lowercased to "pdf", so the PDF viewer opens. /files/inv_12.jpg opens the
            // image viewer.
            String[] split = file.getAbsolutePath().split("\\.");
            if (split[split.length - 1].toLowerCase(Locale.ENGLISH).contains("pdf")) {
                UDF.viewPdf(file, this.currentActivity);
            } else {
                UDF.viewImage(file, this.currentActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ScreenHelpers.showShortToast(this.currentActivity, com.braritro.digitalgold.R.string.msg_file_not_found, this.currentActivity);
        }
    }

    /**
     * Back is ignored while the success overlay is visible, so the user leaves through the OK
     * button, which refreshes the other screens.
     */
    @Override // com.braritro.digitalgold.CommonBaseActivity
    public void backPressed() {
        if (this.llCancelLeaseSuccess.getVisibility() != View.VISIBLE) {
            UDF.finishActivity(this.currentActivity);
        }
    }

    /**
     * Handles four views. Back finishes the screen, and proceed either asks for confirmation or
     * cancels. OK refreshes and finishes. The invoice link downloads only when the cancel reply
     * gave a positive type and id.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view == this.btnBackCancelLease) {
            UDF.finishActivity(this.currentActivity);
        } else if (view != this.btnProceedToCancelLease) {
            if (view != this.btnPaymentSuccessOk) {
                if (view == this.tvDownloadInvoice && this.transactionType > 0 && this.transactionId > 0) {
                    // The permission callback is called directly here to start the invoice lookup.
                    onExternalStoragePermissionAllowed();
                }
            } else {
                // Each of the four screens is recreated only if it still exists and is not
                // finishing. Each one has its own try block, so a failure in one still lets the
                // others refresh and this screen finish.
                try {
                    if (LeaseGoldHomeActivity.getInstance() != null && !LeaseGoldHomeActivity.getInstance().isFinishing()) {
                        LeaseGoldHomeActivity.getInstance().recreate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (DigiGoldActivity.getInstance() != null && !DigiGoldActivity.getInstance().isFinishing()) {
                        DigiGoldActivity.getInstance().recreate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (DigiGoldTransactionListActivity.getInstance() != null && !DigiGoldTransactionListActivity.getInstance().isFinishing()) {
                        DigiGoldTransactionListActivity.getInstance().recreate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (MyTransactionsActivity.getInstance() != null && !MyTransactionsActivity.getInstance().isFinishing()) {
                        MyTransactionsActivity.getInstance().recreate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.currentActivity.finish();
            }
        } else if (this.cancelLeaseDetailsEntity != null && !TextUtils.isEmpty(cancelLeaseDetailsEntity.getCancelLeaseConfirmationMsg())) {
            UDF.showWarningSweetDialog(this.cancelLeaseDetailsEntity.getCancelLeaseConfirmationMsg(), this.currentActivity, this.currentActivity.getResources().getString(com.braritro.digitalgold.R.string.yes), this.currentActivity.getResources().getString(com.braritro.digitalgold.R.string.no), new CancelLeaseDialogHandler(this, 1), new DefaultCallbacks(3));
        } else if (this.cancelLeaseDetailsEntity != null) {
            proceedToCancelLeaseDigiGold();
        }
    }

    /**
     * The binding root is set as content after super.onCreate runs. currentActivity is assigned
     * only after that.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((this.binding = ActivityCancelDigiGoldLeaseBinding.inflate(getLayoutInflater())).getRoot());
        this.currentActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // 1 means portrait. A failure to lock the orientation is ignored.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        setTitle(this.currentActivity.getResources().getString(com.braritro.digitalgold.R.string.cancel_lease));
        // The intent must be read before initWidgets, because its mapData call depends on
        // recentTransactionsEntity.
        getIntentData(getIntent());
        initWidgets();
    }

    /**
     * Also reached directly from the invoice link click. It shows the loading dialog and starts a
     * GetDownloadInvoice lookup for the stored transaction type and id.
     */
    @Override // com.braritro.digitalgold.CommonBaseActivity
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        new GetDownloadInvoice(this.currentActivity, this.transactionType, this.transactionId).downloadInvoice();
    }

    /**
     * Stores the download path only for code "200" with a non-empty path. Other codes go to
     * handleServerResponseCode and then to a toast. A stored path starts a file download;
     * otherwise the loading dialog is closed.
     */
    @Override // com.braritro.digitalgold.utility.GetDownloadInvoice.GetDownloadedInvoice
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        GetDownloadInvoiceDataEntity data;
        try {
            this.strInvoiceUrl = null;
            if (getDownloadInvoiceResponseEntity != null && !TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (getDownloadInvoiceResponseEntity.getData() != null && (data = getDownloadInvoiceResponseEntity.getData()) != null && !TextUtils.isEmpty(data.getDownloadPath())) {
                        this.strInvoiceUrl = data.getDownloadPath();
                    }
                } else if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                    dismissLoadingDialog();
                } else if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                    UDF.showToast(this.currentActivity, getDownloadInvoiceResponseEntity.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(this.strInvoiceUrl)) {
            String str = this.strInvoiceUrl;
            // 47 is '/', so the file name is everything after the last slash. Example:
            // .../invoices/INV_12.pdf gives INV_12.pdf. With no slash, lastIndexOf returns -1 and
            // the whole path is used.
            String substring = str.substring(str.lastIndexOf(47) + 1);
            // A new loading dialog covers the file download, and OnFileDownloaded dismisses it.
            showLoadingDialogOnUi();
            new DownloadFile(this.currentActivity, this.strInvoiceUrl, substring, this);
            return;
        }
        dismissLoadingDialog();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem menuItem) {
        super.onOptionsItemSelected(menuItem);
        if (menuItem.getItemId() == android.R.id.home) {
            backPressed();
        }
        return true;
    }
}
