/*
 * Shows the result screen after an e-commerce payment. It reads an EcomPaymentStatusEntity from
 * the launching intent, fills the title, status texts, order and price lists and total from it,
 * and hides each view whose text or list is empty. Tapping the invoice link requests the invoice
 * through GetDownloadInvoice; its callback onInvoiceDownload starts a DownloadFile, whose callback
 * OnFileDownloaded opens the file as a PDF or an image. A loading dialog spans that chain and is
 * dismissed at each point where it ends. The OK button, the toolbar home arrow and backPressed all
 * open the order/repair screen and close this one.
 */
package com.braritro.digitalgold.ecom;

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
import com.braritro.digitalgold.adapter.EcomOrderDetailsAdapter;
import com.braritro.digitalgold.adapter.EcomPriceBreakUpAdapter;
import com.braritro.digitalgold.databinding.ActivityEcomPaymentSuccessBinding;
import com.braritro.digitalgold.entities.CatalogProductAttributesEntity;
import com.braritro.digitalgold.entities.EcomOrderDetailsEnity;
import com.braritro.digitalgold.entities.EcomPaymentStatusEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.utility.DownloadFile;
import com.braritro.digitalgold.utility.GetDownloadInvoice;
import com.braritro.digitalgold.utility.ScreenHelpers;
import com.braritro.digitalgold.utility.UDF;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class EcomPaymentSuccessActivity extends CommonBaseActivity implements View.OnClickListener, GetDownloadInvoice.GetDownloadedInvoice, DownloadFile.OnFileDownload {
    /**
     * Set in onCreate and returned by getInstance so other code can reach the screen; it holds the
     * last created instance and is cleared in onDestroy while it still points to it.
     */
    private static EcomPaymentSuccessActivity ecomPaymentSuccessActivity;
    private ActivityEcomPaymentSuccessBinding binding;
    private TextView tvTransactionStatusText, tvPaymentStatusText, tvOrderDetailsTitle, tvPaymentDetailsTitle, tvTotalAmountPaidTitle, tvTotalAmountPaid, tvInclusiveTaxes;
    private TextView tvDownloadInvoice;
    private RecyclerView rvOrderDetails, rvPaymentDetails;
    private Button btnOk;
    /**
     * Payment result to display. It stays null when the intent has no such extra; mapData then
     * leaves the inflated layout untouched and the invoice tap does nothing.
     */
    private EcomPaymentStatusEntity ecomPaymentStatusEntity;
    /**
     * Download path from the latest invoice response. onInvoiceDownload resets it to null first,
     * so a failed request never reuses an earlier path.
     */
    private String strInvoiceUrl;

    public static EcomPaymentSuccessActivity getInstance() {
        return ecomPaymentSuccessActivity;
    }

    /**
     * A null intent or a missing extra leaves ecomPaymentStatusEntity as it was.
     */
    private void getIntentData(Intent intentData) {
        if (intentData != null) {
            if (intentData.hasExtra("ecomPaymentStatusEntity")) {
                ecomPaymentStatusEntity = intentData.getParcelableExtra("ecomPaymentStatusEntity");
            }
        }
    }

    /**
     * The app name set here is only a fallback title; mapData replaces it when the entity has a
     * screen title, so this must run before mapData.
     */
    private void initToolBar() {
        Toolbar toolBar = findViewById(R.id.toolbar);
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    /**
     * Copies the bound views into fields and gives both lists a vertical LinearLayoutManager built
     * on currentActivity, so currentActivity must be set before this runs. Taps on the invoice
     * link and the OK button both go to this activity's onClick.
     */
    private void initWidget() {
        tvTransactionStatusText = binding.tvTransactionStatusText;
        tvPaymentStatusText = binding.tvPaymentStatusText;
        tvOrderDetailsTitle = binding.tvOrderDetailsTitle;
        rvOrderDetails = binding.rvOrderDetails;
        tvPaymentDetailsTitle = binding.tvPaymentDetailsTitle;
        rvPaymentDetails = binding.rvPaymentDetails;
        tvTotalAmountPaidTitle = binding.tvTotalAmountPaidTitle;
        tvTotalAmountPaid = binding.tvTotalAmountPaid;
        tvInclusiveTaxes = binding.tvInclusiveTaxes;
        tvDownloadInvoice = binding.tvDownloadInvoice;
        btnOk = binding.btnOk;
        rvOrderDetails.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvOrderDetails);
        rvPaymentDetails.setLayoutManager(new LinearLayoutManager(currentActivity));
        ScreenHelpers.setDefaultItemAnimator(rvPaymentDetails);
        tvDownloadInvoice.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Each optional text is shown only when it is non-empty. The order of checks matters because a
     * later check can hide a view an earlier one showed. Example: with order-detail text present
     * but an empty order list, the heading is first made visible and then hidden together with the
     * list.
     */
    private void mapData() {
        if (ecomPaymentStatusEntity != null) {
            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getScreenTitle())) {
                setTitle(ecomPaymentStatusEntity.getScreenTitle());
            }
            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getTransactionStatusText())) {
                tvTransactionStatusText.setVisibility(View.VISIBLE);
                tvTransactionStatusText.setText(ecomPaymentStatusEntity.getTransactionStatusText());
            } else {
                tvTransactionStatusText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getPaymentStatusText())) {
                tvPaymentStatusText.setVisibility(View.VISIBLE);
                tvPaymentStatusText.setText(ecomPaymentStatusEntity.getPaymentStatusText());
            } else {
                tvPaymentStatusText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getOrderDetailText())) {
                tvOrderDetailsTitle.setVisibility(View.VISIBLE);
                tvOrderDetailsTitle.setText(ecomPaymentStatusEntity.getOrderDetailText());
            } else {
                tvOrderDetailsTitle.setVisibility(View.GONE);
            }
            // A null or empty order list hides both the list and its heading, overriding the
            // heading's visibility set just above.
            ArrayList<EcomOrderDetailsEnity> alOrderDetails = ecomPaymentStatusEntity.getAlOrderDetails();
            if (alOrderDetails != null && alOrderDetails.size() > 0) {
                rvOrderDetails.setVisibility(View.VISIBLE);
                EcomOrderDetailsAdapter adapter = new EcomOrderDetailsAdapter(currentActivity, alOrderDetails);
                rvOrderDetails.setAdapter(adapter);
            } else {
                rvOrderDetails.setVisibility(View.GONE);
                tvOrderDetailsTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getPaymentDetailsText())) {
                tvPaymentDetailsTitle.setVisibility(View.VISIBLE);
                tvPaymentDetailsTitle.setText(ecomPaymentStatusEntity.getPaymentDetailsText());
            } else {
                tvPaymentDetailsTitle.setVisibility(View.GONE);
            }
            // Same rule for the price lines: with no lines, the payment heading is hidden even if
            // its text was set.
            ArrayList<CatalogProductAttributesEntity> alPaymentDetails = ecomPaymentStatusEntity.getAlPaymentDetails();
            if (alPaymentDetails != null && alPaymentDetails.size() > 0) {
                rvPaymentDetails.setVisibility(View.VISIBLE);
                EcomPriceBreakUpAdapter adapter = new EcomPriceBreakUpAdapter(alPaymentDetails);
                rvPaymentDetails.setAdapter(adapter);
            } else {
                tvPaymentDetailsTitle.setVisibility(View.GONE);
                rvPaymentDetails.setVisibility(View.GONE);
            }

            // An empty label is made INVISIBLE, not GONE, so it still holds its space beside a
            // shown amount.
            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getTotalAmountPaidText())) {
                tvTotalAmountPaidTitle.setVisibility(View.VISIBLE);
                tvTotalAmountPaidTitle.setText(ecomPaymentStatusEntity.getTotalAmountPaidText());
            } else {
                tvTotalAmountPaidTitle.setVisibility(View.INVISIBLE);
            }

            // When the amount is also empty, an INVISIBLE label is collapsed to GONE, so the row
            // takes no space. With a label but no amount, the label stays visible on its own.
            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getTotalAmountPaid())) {
                tvTotalAmountPaid.setVisibility(View.VISIBLE);
                tvTotalAmountPaid.setText(ecomPaymentStatusEntity.getTotalAmountPaid());
            } else {
                tvTotalAmountPaid.setVisibility(View.GONE);
                if (tvTotalAmountPaidTitle.getVisibility() == View.INVISIBLE)
                    tvTotalAmountPaidTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getInclusiveAllTaxes())) {
                tvInclusiveTaxes.setVisibility(View.VISIBLE);
                tvInclusiveTaxes.setText(ecomPaymentStatusEntity.getInclusiveAllTaxes());
            } else {
                tvInclusiveTaxes.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getDownloadInvoiceTitle())) {
                tvDownloadInvoice.setVisibility(View.VISIBLE);
                tvDownloadInvoice.setText(ecomPaymentStatusEntity.getDownloadInvoiceTitle());
            } else {
                tvDownloadInvoice.setVisibility(View.GONE);
            }

            // backPressed and the home arrow go through this button's performClick even when it is
            // hidden here.
            if (!TextUtils.isEmpty(ecomPaymentStatusEntity.getBtnOkCaption())) {
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(ecomPaymentStatusEntity.getBtnOkCaption());
            } else {
                btnOk.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEcomPaymentSuccessBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // A failure to lock portrait is logged and ignored; the screen still loads.
        try {
            // Lock the orientation to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // currentActivity must be assigned before initWidget, whose layout managers use it.
        // getIntentData must run before mapData, which reads the entity it loads.
        currentActivity = this;
        ecomPaymentSuccessActivity = this;
        MyApplication.setCurrentActivity(this);
        initToolBar();
        initWidget();
        getIntentData(getIntent());
        mapData();
    }

    @Override
    public void onDestroy() {
        if (ecomPaymentSuccessActivity == this)
            ecomPaymentSuccessActivity = null;
        super.onDestroy();
    }

    /**
     * Back reuses the OK button's click path, so it opens the order/repair screen and finishes
     * instead of simply closing.
     */
    @Override
    public void backPressed() {
        btnOk.performClick();
    }

    @Override
    public void onClick(View view) {
        // The invoice is requested only when both transaction type and id are positive. Otherwise
        // the tap is ignored with no message.
        if (view == tvDownloadInvoice) {
            if (ecomPaymentStatusEntity != null) {
                if (ecomPaymentStatusEntity.getTransactionType() > 0 && ecomPaymentStatusEntity.getTransactionId() > 0) {
                    onExternalStoragePermissionAllowed();
                }
            }
        } else if (view == btnOk) {
            // Opens the next screen with 0 as its second argument, then finishes so this screen
            // leaves the back stack.
            UDF.moveToOrderRepairing(currentActivity, 0, btnOk);
            currentActivity.finish();
        }
    }

    /**
     * Shows the loading dialog and starts the invoice request for this transaction; the reply
     * arrives in onInvoiceDownload. It reads ecomPaymentStatusEntity, which onClick null-checks
     * before calling.
     */
    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        new GetDownloadInvoice(currentActivity, ecomPaymentStatusEntity.getTransactionType(), ecomPaymentStatusEntity.getTransactionId()).downloadInvoice();
    }

    /**
     * Only a "200" code with a non-empty download path leads to a file download. For any other
     * code, handleServerResponseCode runs first; when it returns false, the server message is
     * toasted. Every outcome without a URL, including a null response or an empty code, ends in
     * dismissLoadingDialog below the try block.
     */
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        try {
            strInvoiceUrl = null;
            if (getDownloadInvoiceResponseEntity != null && !TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                    if (getDownloadInvoiceResponseEntity.getData() != null) {
                        GetDownloadInvoiceDataEntity getDownloadInvoiceDataEntity = getDownloadInvoiceResponseEntity.getData();
                        if (!TextUtils.isEmpty(getDownloadInvoiceDataEntity.getDownloadPath())) {
                            strInvoiceUrl = getDownloadInvoiceDataEntity.getDownloadPath();
                        }
                    }
                } else if (!handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                    if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                        UDF.showToast(currentActivity, getDownloadInvoiceResponseEntity.getMessage());
                    }
                } else {
                    // The base handler took this code; the dialog closes and strInvoiceUrl stays
                    // null.
                    dismissLoadingDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last '/': "docs/inv/INV_12.pdf" gives
            // "INV_12.pdf". With no '/', lastIndexOf gives -1, so substring(0) keeps the whole
            // string.
            String fileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            // The dialog is shown again for the transfer; DownloadFile reports to
            // OnFileDownloaded, which dismisses it.
            showLoadingDialogOnUi();
            new DownloadFile(currentActivity, strInvoiceUrl, fileName, this);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void OnFileDownloaded(File file) {
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                String strFilePath = file.getAbsolutePath();
                String[] strSplitFileName = strFilePath.split("\\.");
                // The extension is the part after the last '.' of the absolute path, lower-cased
                // with the English locale, so "INVOICE.PDF" yields "pdf". The test is contains,
                // not equals, so any last part holding "pdf" opens as a PDF. Anything else, such
                // as "jpg", goes to the image viewer, and an exception while opening falls back to
                // the not-found message.
                String extension = strSplitFileName[strSplitFileName.length - 1].toLowerCase(Locale.ENGLISH);
                if (extension.contains("pdf")) {
                    UDF.viewPdf(file, currentActivity);
                } else {
                    UDF.viewImage(file, currentActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ScreenHelpers.showShortToast(currentActivity, R.string.msg_file_not_found, currentActivity);
            }
        } else {
            ScreenHelpers.showShortToast(currentActivity, R.string.msg_file_not_found, currentActivity);
        }
    }

    /**
     * Always returns true after calling super. The home arrow is routed through backPressed, and
     * any other item is passed to super but still reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                backPressed();
                break;
        }
        return true;
    }
}
