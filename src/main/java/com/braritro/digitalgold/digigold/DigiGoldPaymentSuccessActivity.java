/*
 * Shows the result screen after a digital gold payment. It fills each label from a
 * GetPaymentStatusEntity passed in the launching intent and hides any label whose text is empty.
 * Invoice download has two steps. First, GetDownloadInvoice is called with the stored
 * transactionType and transactionId. Then onInvoiceDownload takes the returned download path and
 * starts DownloadFile with this activity as listener, and OnFileDownloaded opens the saved file as
 * a PDF or an image. Back, home and OK all send the user to the digi gold screen and finish this
 * one.
 */
package com.braritro.digitalgold.digigold;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBillingSummaryAdapter;
import com.braritro.digitalgold.databinding.ActivityDigiGoldPaymentSuccessBinding;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.GetPaymentStatusEntity;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.UDF;

import java.io.File;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class DigiGoldPaymentSuccessActivity extends CommonBaseActivity implements View.OnClickListener, DownloadFile.OnFileDownload, GetDownloadInvoice.GetDownloadedInvoice {

    private ActivityDigiGoldPaymentSuccessBinding binding;

    private TextView tvTransactionStatusText, tvPurchaseSuccessfulText, tvLeaseBenefits, tvClickHereToKnowMore, tvPartyName,
            tvTransactionIdTitle, tvTransactionId, tvCustomerName, tvTotalAmountCaption, tvTotalAmount, tvWalletMsg,
            tvDownloadInvoice;

    private RecyclerView rvBillingDetails;

    private Button btnLeaseYourGold, btnOk;

    private GetPaymentStatusEntity getPaymentStatusEntity;

    /* file download work */
    private int transactionType;
    /**
     * Copied from the entity in initWidgets and kept at 0 when there is no entity, so the invoice
     * link and request stay inactive unless both values are positive.
     */
    private long transactionId;
    /**
     * Holds only the path from the latest invoice response; onInvoiceDownload resets it to null
     * before reading a new one.
     */
    private String strInvoiceUrl;

    //region overridden/hook methods

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before initToolBar runs, because its findViewById for
        // R.id.toolbar looks in this binding's view tree.
        binding = ActivityDigiGoldPaymentSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentActivity = this;
        MyApplication.setCurrentActivity(this);
        // A failure to lock portrait is only logged, so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar();
        // Runs after initToolBar, which sets the title to app_name, so this title is the one that
        // stays.
        setTitle(currentActivity.getResources().getString(R.string.transaction_successful));
        // Must come before initWidgets, which reads getPaymentStatusEntity to fill every view.
        getIntentData(getIntent());
        initWidgets();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            backPressed();
        }
        // Always returns true, so every menu item counts as handled; only home has an action,
        // through backPressed.
        return true;
    }

    @Override
    public void backPressed() {
        UDF.moveToDigiGold(currentActivity, 0L, null);
        UDF.finishActivity(currentActivity);
    }

    //endregion

    //region helper methods

    private void getIntentData(Intent ii) {
        // If the intent or the extra is missing, the entity stays null, and initWidgets leaves the
        // layout defaults and zero transaction values in place.
        if (ii != null) {
            if (ii.hasExtra("getPaymentStatusEntity")) {
                getPaymentStatusEntity = ii.getParcelableExtra("getPaymentStatusEntity");
            }
        }
    }

    private void initToolBar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    private void initWidgets() {

        tvTransactionStatusText = binding.tvTransactionStatusText;
        tvPurchaseSuccessfulText = binding.tvPurchaseSuccessfulText;
        btnLeaseYourGold = binding.btnLeaseYourGold;
        tvLeaseBenefits = binding.tvLeaseBenefits;
        tvClickHereToKnowMore = binding.tvClickHereToKnowMore;
        tvPartyName = binding.tvPartyName;
        tvTransactionIdTitle = binding.tvTransactionIdTitle;
        tvTransactionId = binding.tvTransactionId;
        tvCustomerName = binding.tvCustomerName;
        tvTotalAmountCaption = binding.tvTotalAmountCaption;
        tvTotalAmount = binding.tvTotalAmount;
        tvWalletMsg = binding.tvWalletMsg;
        tvDownloadInvoice = binding.tvDownloadInvoice;
        rvBillingDetails = binding.rvBillingDetails;
        btnOk = binding.btnOk;

        btnLeaseYourGold.setOnClickListener(this);
        tvDownloadInvoice.setOnClickListener(this);
        tvClickHereToKnowMore.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        /* set default value to download invoice data*/
        transactionType = 0;
        transactionId = 0;

        // With no entity, none of the views below is filled or hidden, and the invoice click does
        // nothing because both values stay 0.
        if (getPaymentStatusEntity != null) {

            /* set value to download invoice data*/
            transactionType = getPaymentStatusEntity.getTransactionType();
            transactionId = getPaymentStatusEntity.getTransactionId();

            // The OK caption is only replaced, never hidden; an empty caption keeps the layout
            // text.
            if (!TextUtils.isEmpty(getPaymentStatusEntity.getBtnOkCaption())) {
                btnOk.setText(getPaymentStatusEntity.getBtnOkCaption());
            }

            // All three conditions must hold. For example, type 2 with id 0 hides the link even
            // when a caption is present, which matches the guard in onClick.
            if (!TextUtils.isEmpty(getPaymentStatusEntity.getDownloadInvoiceCaption()) && transactionType > 0 && transactionId > 0) {
                tvDownloadInvoice.setText(getPaymentStatusEntity.getDownloadInvoiceCaption());
                tvDownloadInvoice.setVisibility(View.VISIBLE);
            } else {
                tvDownloadInvoice.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getLeaseYourGoldBtnCaption())) {
                btnLeaseYourGold.setText(getPaymentStatusEntity.getLeaseYourGoldBtnCaption());
                btnLeaseYourGold.setVisibility(View.VISIBLE);
            } else {
                btnLeaseYourGold.setVisibility(View.GONE);
            }

            // Each label below follows the same rule: set the text and show it, or hide it with
            // GONE when the text is null or empty, so the response decides which rows appear.
            if (!TextUtils.isEmpty(getPaymentStatusEntity.getStatusMessage1())) {
                tvTransactionStatusText.setText(getPaymentStatusEntity.getStatusMessage1());
                tvTransactionStatusText.setVisibility(View.VISIBLE);
            } else {
                tvTransactionStatusText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getStatusMessage())) {
                tvPurchaseSuccessfulText.setText(getPaymentStatusEntity.getStatusMessage());
                tvPurchaseSuccessfulText.setVisibility(View.VISIBLE);
            } else {
                tvPurchaseSuccessfulText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getLeaseGoldDesc())) {
                tvLeaseBenefits.setText(getPaymentStatusEntity.getLeaseGoldDesc());
                tvLeaseBenefits.setVisibility(View.VISIBLE);
            } else {
                tvLeaseBenefits.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getLeaseGoldKnowMoreCaption())) {
                tvClickHereToKnowMore.setText(getPaymentStatusEntity.getLeaseGoldKnowMoreCaption());
                tvClickHereToKnowMore.setVisibility(View.VISIBLE);
            } else {
                tvClickHereToKnowMore.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getPartyName())) {
                tvPartyName.setText(getPaymentStatusEntity.getPartyName());
                tvPartyName.setVisibility(View.VISIBLE);
            } else {
                tvPartyName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getTransactionOrderIdTitle())) {
                tvTransactionIdTitle.setText(getPaymentStatusEntity.getTransactionOrderIdTitle());
                tvTransactionIdTitle.setVisibility(View.VISIBLE);
            } else {
                tvTransactionIdTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getTransactionOrderIdValue())) {
                tvTransactionId.setText(getPaymentStatusEntity.getTransactionOrderIdValue());
                tvTransactionId.setVisibility(View.VISIBLE);
            } else {
                tvTransactionId.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getCustomerName())) {
                tvCustomerName.setText(getPaymentStatusEntity.getCustomerName());
                tvCustomerName.setVisibility(View.VISIBLE);
            } else {
                tvCustomerName.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getTotalBillAmountCaption())) {
                tvTotalAmountCaption.setText(getPaymentStatusEntity.getTotalBillAmountCaption());
                tvTotalAmountCaption.setVisibility(View.VISIBLE);
            } else {
                tvTotalAmountCaption.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getTotalBillAmountText())) {
                tvTotalAmount.setText(getPaymentStatusEntity.getTotalBillAmountText());
                tvTotalAmount.setVisibility(View.VISIBLE);
            } else {
                tvTotalAmount.setVisibility(View.GONE);
            }

            rvBillingDetails.setLayoutManager(new LinearLayoutManager(currentActivity));
            // Any pooled item views are dropped before an adapter is attached or cleared.
            rvBillingDetails.getRecycledViewPool().clear();
            // A null or empty summary list detaches the adapter and hides the list, so no stale
            // rows remain.
            if (getPaymentStatusEntity.getAlBillSummary() != null && getPaymentStatusEntity.getAlBillSummary().size() > 0) {
                rvBillingDetails.setVisibility(View.VISIBLE);
                DigiGoldBillingSummaryAdapter adapter = new DigiGoldBillingSummaryAdapter(getPaymentStatusEntity.getAlBillSummary());
                rvBillingDetails.setAdapter(adapter);
            } else {
                rvBillingDetails.setAdapter(null);
                rvBillingDetails.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(getPaymentStatusEntity.getSuccessMsg())) {
                tvWalletMsg.setText(getPaymentStatusEntity.getSuccessMsg());
                tvWalletMsg.setVisibility(View.VISIBLE);
            } else {
                tvWalletMsg.setVisibility(View.GONE);
            }
        }

        // Runs whether or not an entity arrived, so the earlier purchase screens are closed in
        // every case.
        clearActivities();

    }

    private void clearActivities() {
        // The isFinishing check skips calling finish on an instance that is already closing.
        if (BuyDigiGoldActivity.getInstance() != null && (!BuyDigiGoldActivity.getInstance().isFinishing())) {
            BuyDigiGoldActivity.getInstance().finish();
        }

        UDF.finishDigiGoldActivity();
    }

    //endregion

    //region hook methods

    @Override
    public void onClick(View v) {
        // The lease button and the know-more link lead to the same place; the tapped view is
        // passed along.
        if (v == btnLeaseYourGold || v == tvClickHereToKnowMore) {
            UDF.moveToLeaseGold(currentActivity, v);
            UDF.finishActivity(currentActivity);
        } else if (v == tvDownloadInvoice) {
            // Ignores taps until both invoice values are positive, the same rule that decides the
            // link's visibility.
            if (transactionType > 0 && transactionId > 0) {

                // Calls the permission hook directly, which shows the loader and starts the
                // invoice request.
                onExternalStoragePermissionAllowed();/* request the invoice, then download it */
            }
        } else if (v == btnOk) {
            UDF.moveToDigiGold(currentActivity, 0L, null);
            UDF.finishActivity(currentActivity);
        }
    }

    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        // The loader stays up until onInvoiceDownload or OnFileDownloaded dismisses it.
        showLoadingDialogOnUi();
        new GetDownloadInvoice(currentActivity, transactionType, transactionId).downloadInvoice();
    }

    @Override
    public void OnFileDownloaded(File file) {
        // Dismissed first, so the loader closes on success and failure alike.
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                // The extension is the text after the last dot. For example, ".../INV-42.pdf"
                // splits into parts ending in "pdf". A path with no dot yields one part, so the
                // whole path is tested.
                String[] temp = file.getAbsolutePath().split("\\.");
                String extension = temp[temp.length - 1];
                // A containment test on lower-cased text, so "PDF" also matches; any other
                // extension is opened as an image.
                if (extension.toLowerCase(Locale.ENGLISH).contains("pdf"))
                    UDF.viewPdf(file, currentActivity);
                else UDF.viewImage(file, currentActivity);

            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
        }
    }

    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        try {
            // Reset first, so a URL from an earlier response is never downloaded again when this
            // response fails.
            strInvoiceUrl = null;
            if (getDownloadInvoiceResponseEntity != null) {
                if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                    // Only code "200" with data and a non-empty download path produces a URL. Any
                    // other code goes first to handleServerResponseCode, and its message is
                    // toasted only when that call returns false.
                    if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                        if (getDownloadInvoiceResponseEntity.getData() != null) {
                            GetDownloadInvoiceDataEntity dataEntity = getDownloadInvoiceResponseEntity.getData();
                            if (!TextUtils.isEmpty(dataEntity.getDownloadPath())) {
                                strInvoiceUrl = dataEntity.getDownloadPath();
                            }
                        }
                    } else if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                        dismissLoadingDialog();
                    } else if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                        UDF.showToast(currentActivity, getDownloadInvoiceResponseEntity.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure leaves strInvoiceUrl null, so the check below also dismisses the
            // loader.
            e.printStackTrace();
            dismissLoadingDialog();
        }

        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last slash. For example,
            // ".../invoices/INV-42.pdf" gives "INV-42.pdf". With no slash, lastIndexOf returns -1,
            // so the start is 0 and the whole URL is used.
            String fileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            // The loader is shown again for the file transfer; DownloadFile reports to
            // OnFileDownloaded through this activity, which dismisses it.
            showLoadingDialogOnUi();
            new DownloadFile(currentActivity, strInvoiceUrl, fileName, this);
        } else {
            // Every path that ends without a URL closes the loader here, even if it was already
            // dismissed above.
            dismissLoadingDialog();
        }
    }

    //endregion
}
