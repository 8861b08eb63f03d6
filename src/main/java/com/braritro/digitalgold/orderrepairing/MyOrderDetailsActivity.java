/*
 * Displays one order's details, fetched by POSTing the order id taken from the launching intent,
 * and lets the user download its invoice and generate and confirm a store pick-up code. After a
 * 500 ms delay the views are bound and the details request is sent. The reply is parsed leniently
 * and mapped onto the screen, where any row whose server text is empty is hidden. The pick-up flow
 * moves through three steps: a code panel, a status check, and a success panel. The two invoice
 * links share the transactionType and transactionId fields, and the success panel overwrites them
 * with its own values.
 */
package com.braritro.digitalgold.orderrepairing;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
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
import com.braritro.digitalgold.adapter.EcomPriceBreakUpAdapter;
import com.braritro.digitalgold.adapter.MyCartItemsListAdapter;
import com.braritro.digitalgold.databinding.ActivityMyOrderDetailsBinding;
import com.braritro.digitalgold.entities.CatalogProductAttributesEntity;
import com.braritro.digitalgold.entities.EcomMyOrderDetailsDataEntity;
import com.braritro.digitalgold.entities.EcomMyOrderDetailsResponseEntity;
import com.braritro.digitalgold.entities.EcomProductEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceDataEntity;
import com.braritro.digitalgold.entities.GetDownloadInvoiceResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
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
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for every helper it uses: invoice lookup, file download, pick-up code
 * generation, pick-up status and the ordered-items adapter. Each result comes back through one of
 * the overridden callbacks below.
 */
public class MyOrderDetailsActivity extends CommonBaseActivity implements View.OnClickListener, GetDownloadInvoice.GetDownloadedInvoice, DownloadFile.OnFileDownload, MyCartItemsListAdapter.GetMyCartItemClick, ValidateAndGetCodeToGeneratePickUpCode.GetPickUpCodeData, GetPickUpStatus.GetPickUpCodeStatus {
    /**
     * Holds the invoice path from the last invoice response. It is reset before each invoice
     * response is read and again when the success panel opens.
     */
    private String strInvoiceUrl;
    /**
     * Holds the message from the last pick-up status response. It is the text shown in the warning
     * dialogs of that flow.
     */
    private String strMsgFromResponse;
    /**
     * Set to the newest instance in onCreate and cleared when that instance is destroyed.
     */
    private static MyOrderDetailsActivity myOrderDetailsActivity;
    private ActivityMyOrderDetailsBinding binding;
    private NestedScrollView nsvMyOrderDetails;
    private TextView tvOrderNumber, tvOrderDate, tvItemsCountText, tvTotalAmountText;
    private RecyclerView rvOrderedItems;
    private TextView tvShippingMethodTitle, tvShippingMethod, tvDeliverOnTitle, tvPickUpLocation, tvAddress;
    private LinearLayout llDeliveryStatus;
    private TextView tvDeliverStatusTitle, tvDeliveryStatus;
    private TextView tvOrderSummaryTitle;
    private RecyclerView rvOrderSummary;
    private TextView tvTotalAmountPaidTitle, tvTotalAmountPaid, tvDownloadInvoice;
    private TextView btnOk;
    private TextView tvNoData;
    /**
     * Order id read from the intent extra "ecommerceOrderId". It is 0 when the extra is absent,
     * and it is sent both in the details request and in the pick-up code request.
     */
    private long ecommerceOrderId;
    /**
     * Stays null until a details response with code "200" carries data. It is cleared before every
     * request, and while it is null the main invoice link does nothing.
     */
    private EcomMyOrderDetailsDataEntity ecomMyOrderDetailsDataEntity;
    private ProgressBar pbLoadMyOrderDetails;
    /**
     * Server message from the details response. It replaces the no-data text when no details are
     * available.
     */
    private String strMessageFromResponse;
    private LinearLayout llPickUpCodeSuccess;
    private TextView tvRedeemTitle, tvRedeemCodeTitle, tvRedeemCode, tvRedeemCodeMsg;
    private Button btnRedeemOk;
    private LinearLayout llPickUpCode;
    /**
     * This id and transactionType are shared by both invoice links and must both be greater than 0
     * before a download starts. They are filled from the order details or from the pick-up success
     * data.
     */
    private long transactionId;
    private int transactionType;


    private TextView tvSuccessStatusText, tvPaymentSuccessMsg, tvDownloadInvoiceForStorePickUpCode;
    private Button btnPaymentSuccessOk;
    private TextView tvGeneratePickUpCode;
    private RequestQueue queue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyOrderDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The base-class field currentActivity serves as the Context for every dialog, toast and
        // request in this class.
        currentActivity = this;
        myOrderDetailsActivity = this;
        MyApplication.setCurrentActivity(this);
        try {
            // Any exception from locking the orientation is only logged, and the screen stays in
            // whatever orientation the system allows.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toolbar first sets the app name as the title, this line replaces it, and
        // mapNDisplayData later sets the server's screen title.
        initToolBar();
        setTitle(getResources().getString(R.string.order_repairing_details));
        // The intent is read before the delayed load is scheduled, so ecommerceOrderId is ready
        // when the request body is built.
        getIntentData(getIntent());
        // Views are bound and the request is sent 500 ms after creation on the main thread's
        // looper. Until then every view field is still null.
        new Handler().postDelayed(() -> initWidgetsAndLoadDetails(), 500);
    }

    /**
     * initWidgets must run before the request, because the response handler writes straight into
     * the bound view fields.
     */
    private void initWidgetsAndLoadDetails() {
        initWidgets();
        getEcomOrderDetails();
    }

    /**
     * Copies views from the binding into fields. The redeem-code and pick-up success panels come
     * from the included layouts PickUpCode and PickUpsucces.
     */
    private void initWidgets() {
        nsvMyOrderDetails = binding.nsvMyOrderDetails;
        tvOrderNumber = binding.tvOrderNumber;
        tvOrderDate = binding.tvOrderDate;
        tvItemsCountText = binding.tvItemsCountText;
        tvTotalAmountText = binding.tvTotalAmountText;
        rvOrderedItems = binding.rvOrderedItems;
        tvShippingMethodTitle = binding.tvShippingMethodTitle;
        tvShippingMethod = binding.tvShippingMethod;
        tvDeliverOnTitle = binding.tvDeliverOnTitle;
        tvPickUpLocation = binding.tvPickUpLocation;
        tvAddress = binding.tvAddress;
        llDeliveryStatus = binding.llDeliveryStatus;
        tvDeliverStatusTitle = binding.tvDeliverStatusTitle;
        tvDeliveryStatus = binding.tvDeliveryStatus;
        tvOrderSummaryTitle = binding.tvOrderSummaryTitle;
        rvOrderSummary = binding.rvOrderSummary;
        tvTotalAmountPaidTitle = binding.tvTotalAmountPaidTitle;
        tvTotalAmountPaid = binding.tvTotalAmountPaid;
        tvDownloadInvoice = binding.tvDownloadInvoice;
        btnOk = binding.btnOk;
        pbLoadMyOrderDetails = binding.pbLoadMyOrderDetails;
        tvNoData = binding.tvNoData;
        llPickUpCodeSuccess = binding.llPickUpCodeSuccess;
        tvRedeemTitle = binding.PickUpCode.tvRedeemTitle;
        tvRedeemCodeTitle = binding.PickUpCode.tvRedeemCodeTitle;
        tvRedeemCode = binding.PickUpCode.tvRedeemCode;
        tvRedeemCodeMsg = binding.PickUpCode.tvRedeemCodeMsg;
        btnRedeemOk = binding.PickUpCode.btnRedeemOk;
        llPickUpCode = binding.llPickUpCode;

        // Pick-up success popup
        tvSuccessStatusText = binding.PickUpsucces.tvSuccessStatusText;
        tvPaymentSuccessMsg = binding.PickUpsucces.tvPaymentSuccessMsg;
        // This is the success panel's own invoice link, separate from tvDownloadInvoice on the
        // main page. It uses the transaction values set by displaySuccessPopup.
        tvDownloadInvoiceForStorePickUpCode = binding.PickUpsucces.tvDownloadInvoice;
        btnPaymentSuccessOk = binding.PickUpsucces.btnPaymentSuccessOk;

        tvGeneratePickUpCode = binding.tvGeneratePickUpCode;

        // Nested scrolling is turned off on both lists so they scroll together with the outer
        // NestedScrollView instead of on their own.
        rvOrderedItems.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvOrderedItems.setNestedScrollingEnabled(false);

        rvOrderSummary.setLayoutManager(new LinearLayoutManager(currentActivity));
        rvOrderSummary.setNestedScrollingEnabled(false);


        // Every clickable view shares this activity as its listener. onClick tells the clicks
        // apart by comparing the view's identity.
        tvDownloadInvoice.setOnClickListener(this);
        btnRedeemOk.setOnClickListener(this);
        tvRedeemCode.setOnClickListener(this);

        tvGeneratePickUpCode.setOnClickListener(this);
        btnPaymentSuccessOk.setOnClickListener(this);
        tvDownloadInvoiceForStorePickUpCode.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Shows the progress bar and clears the previous data and message, so a retry that fails
     * cannot redisplay stale details. A new request queue is created on each call.
     */
    @Override
    protected void onDestroy() {
        if (myOrderDetailsActivity == this)
            myOrderDetailsActivity = null;
        if (queue != null)
            queue.stop();
        super.onDestroy();
    }

    private void getEcomOrderDetails() {
        CommonBaseActivity.showProgressBar(pbLoadMyOrderDetails);
        ecomMyOrderDetailsDataEntity = null;
        strMessageFromResponse = null;
        String apiPath = URLs.getMyEcommerceOrderDetails;

        if (queue == null)
            queue = Volley.newRequestQueue(currentActivity);
        // A success goes to onOrderDetailsResponse and a Volley error goes to
        // handleOrderDetailsError.
        HeaderStringRequest request = new HeaderStringRequest(Request.Method.POST, apiPath, response -> onOrderDetailsResponse(apiPath, response), error -> {
            handleOrderDetailsError(error);
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                String strBodyParam = getParametersToGetMyEcomOrderDetails();
                if (!TextUtils.isEmpty(strBodyParam)) {
                    UDF.printLog("RequestBody", ":" + strBodyParam);
                    return strBodyParam.getBytes(StandardCharsets.UTF_8);
                }
                return super.getBody();
            }
        };
        queue.add(request);
    }

    @NonNull
    private String getParametersToGetMyEcomOrderDetails() {
        JSONObject jsonObject = UDF.commonParametersForJson(currentActivity, true, true);
        try {
            jsonObject.put("ecommerce_order_id", ecommerceOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void getIntentData(Intent intent) {
        // With a null intent or a missing extra, ecommerceOrderId stays 0.
        if (intent != null) ecommerceOrderId = intent.getLongExtra("ecommerceOrderId", 0);
    }

    /**
     * Parses the reply with Gson and keeps the message whenever one is present. Data is stored
     * only when the code equals "200", compared ignoring case, and other codes go first to the
     * base class's handleServerResponseCodeAlt.
     */
    private void onOrderDetailsResponse(String api,
                                        String response) {
        try {
            UDF.printLog("Response", api + ":" + response);
            Gson gson = new Gson();
            JsonReader reader = new JsonReader(new StringReader(response));
            // Lenient mode makes the reader accept JSON that does not strictly follow the standard
            // instead of throwing.
            reader.setStrictness(Strictness.LENIENT);
            EcomMyOrderDetailsResponseEntity entity = gson.fromJson(reader, EcomMyOrderDetailsResponseEntity.class);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                if (!TextUtils.isEmpty(entity.getMessage()))
                    strMessageFromResponse = entity.getMessage();
                if (entity.getCode().equalsIgnoreCase("200")) {
                    // Successful
                    if (entity.getData() != null) ecomMyOrderDetailsDataEntity = entity.getData();
                } else if (handleServerResponseCodeAlt(entity.getCode(), entity.getMessage())) {
                    // Method defined in the parent class will handle all COMMON status code. If any status code encounter that will handle in the respective activity itself.
                    hideProgressBar(pbLoadMyOrderDetails);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // The finally block always renders, even after a parse failure. With no data the
            // no-data view appears, so the screen never stays in the loading state.
            mapNDisplayData(ecomMyOrderDetailsDataEntity);
            hideProgressBar(pbLoadMyOrderDetails);
        }
    }

    /**
     * Hides the progress bar. A missing connection opens a retry dialog, while every other error
     * goes to the base class's handleError. mapNDisplayData is not called on this path.
     */
    private void handleOrderDetailsError(VolleyError error) {
        try {
            hideProgressBar(pbLoadMyOrderDetails);
            if (error != null) {
                error.printStackTrace();
                if (error instanceof NoConnectionError) {
                    UDF.showNetworkErrorSweetDialog(currentActivity.getResources().getString(R.string.msg_no_internet), currentActivity, sweetAlertDialog -> retryGetEcomOrderDetails(sweetAlertDialog));
                } else {
                    handleError(error);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The dialog is dismissed before the retry. getEcomOrderDetails then clears the old data and
     * shows the progress bar again.
     */
    private void retryGetEcomOrderDetails(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        getEcomOrderDetails();
    }

    /**
     * Each text row is shown only when its server value is non-empty. Some empty rows become
     * INVISIBLE and keep their space (order number, item count, status title, paid title), while
     * the rest become GONE and collapse.
     */
    private void mapNDisplayData(EcomMyOrderDetailsDataEntity dataEntity) {
        if (dataEntity != null) {
            tvNoData.setVisibility(View.GONE);
            nsvMyOrderDetails.setVisibility(View.VISIBLE);

            setTitle(dataEntity.getScreenTitle());

            if (!TextUtils.isEmpty(dataEntity.getOrderNumber())) {
                tvOrderNumber.setVisibility(View.VISIBLE);
                tvOrderNumber.setText(dataEntity.getOrderNumber());
            } else
                tvOrderNumber.setVisibility(View.INVISIBLE);

            if (!TextUtils.isEmpty(dataEntity.getOrderDate())) {
                tvOrderDate.setVisibility(View.VISIBLE);
                tvOrderDate.setText(dataEntity.getOrderDate());
            } else
                tvOrderDate.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getItemsText())) {
                tvItemsCountText.setVisibility(View.VISIBLE);
                tvItemsCountText.setText(dataEntity.getItemsText());
            } else
                tvItemsCountText.setVisibility(View.INVISIBLE);

            if (!TextUtils.isEmpty(dataEntity.getTotalAmtText())) {
                tvTotalAmountText.setVisibility(View.VISIBLE);
                tvTotalAmountText.setText(dataEntity.getTotalAmtText());
            } else
                tvTotalAmountText.setVisibility(View.GONE);

            // Ordered items reuse the cart adapter with this activity as its callback target. Its
            // delete and wishlist callbacks do nothing on this screen.
            ArrayList<EcomProductEntity> alEcomOrderedProducts = dataEntity.getAlEcomOrderedProducts();
            if (alEcomOrderedProducts != null && !alEcomOrderedProducts.isEmpty()) {
                rvOrderedItems.setVisibility(View.VISIBLE);
                MyCartItemsListAdapter myCartItemsListAdapter = new MyCartItemsListAdapter(currentActivity, alEcomOrderedProducts);
                rvOrderedItems.setAdapter(myCartItemsListAdapter);
            } else
                rvOrderedItems.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getShippingMethodTitle())) {
                tvShippingMethodTitle.setVisibility(View.VISIBLE);
                tvShippingMethodTitle.setText(dataEntity.getShippingMethodTitle());
            } else
                tvShippingMethodTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getShippingMethod())) {
                tvShippingMethod.setVisibility(View.VISIBLE);
                tvShippingMethod.setText(dataEntity.getShippingMethod());
            } else
                tvShippingMethod.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getDeliverOnText())) {
                tvDeliverOnTitle.setVisibility(View.VISIBLE);
                tvDeliverOnTitle.setText(dataEntity.getDeliverOnText());
            } else
                tvDeliverOnTitle.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getPickupBranchLocation())) {
                tvPickUpLocation.setVisibility(View.VISIBLE);
                tvPickUpLocation.setText(dataEntity.getPickupBranchLocation());
            } else
                tvPickUpLocation.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getDeliverOnAddress())) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(dataEntity.getDeliverOnAddress());
            } else
                tvAddress.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getBtnGeneratePickUpCodeText())) {
                tvGeneratePickUpCode.setVisibility(View.VISIBLE);
                tvGeneratePickUpCode.setText(dataEntity.getBtnGeneratePickUpCodeText());
            } else
                tvGeneratePickUpCode.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getDeliveryStatusText())) {
                // The status container is made visible when either the title or the status text is
                // present. It is never hidden here, so with both empty it keeps the layout's
                // default visibility.
                llDeliveryStatus.setVisibility(View.VISIBLE);
                tvDeliverStatusTitle.setVisibility(View.VISIBLE);
                tvDeliverStatusTitle.setText(dataEntity.getDeliveryStatusText());
            } else
                tvDeliverStatusTitle.setVisibility(View.INVISIBLE);

            if (!TextUtils.isEmpty(dataEntity.getDeliveryStatus())) {
                llDeliveryStatus.setVisibility(View.VISIBLE);
                tvDeliveryStatus.setVisibility(View.VISIBLE);
                // The status text is HTML. API 24 and later use the flag-taking fromHtml, and
                // older versions use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvDeliveryStatus.setText(Html.fromHtml(dataEntity.getDeliveryStatus(), Html.FROM_HTML_MODE_LEGACY));
                } else
                    tvDeliveryStatus.setText(Html.fromHtml(dataEntity.getDeliveryStatus()));
            } else
                tvDeliveryStatus.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getPaymentDetailsText())) {
                tvOrderSummaryTitle.setVisibility(View.VISIBLE);
                tvOrderSummaryTitle.setText(dataEntity.getPaymentDetailsText());
            } else
                tvOrderSummaryTitle.setVisibility(View.GONE);

            ArrayList<CatalogProductAttributesEntity> alPaymentDetails = dataEntity.getAlPaymentDetails();
            if (alPaymentDetails != null && !alPaymentDetails.isEmpty()) {
                rvOrderSummary.setVisibility(View.VISIBLE);
                EcomPriceBreakUpAdapter ecomPriceBreakUpAdapter = new EcomPriceBreakUpAdapter(alPaymentDetails);
                rvOrderSummary.setAdapter(ecomPriceBreakUpAdapter);
            } else {
                // With no payment rows the summary title is hidden as well, even if its text
                // arrived.
                tvOrderSummaryTitle.setVisibility(View.GONE);
                rvOrderSummary.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataEntity.getTotalAmountPaidText())) {
                tvTotalAmountPaidTitle.setVisibility(View.VISIBLE);
                tvTotalAmountPaidTitle.setText(dataEntity.getTotalAmountPaidText());
            } else {
                tvTotalAmountPaidTitle.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(dataEntity.getTotalAmountPaid())) {
                tvTotalAmountPaid.setVisibility(View.VISIBLE);
                tvTotalAmountPaid.setText(dataEntity.getTotalAmountPaid());
            } else {
                tvTotalAmountPaid.setVisibility(View.GONE);
                if (tvTotalAmountPaidTitle.getVisibility() == View.INVISIBLE)
                    tvTotalAmountPaidTitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataEntity.getDownloadInvoiceTitle())) {
                tvDownloadInvoice.setVisibility(View.VISIBLE);
                tvDownloadInvoice.setText(dataEntity.getDownloadInvoiceTitle());
            } else
                tvDownloadInvoice.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(dataEntity.getBtnOkCaption())) {
                btnOk.setVisibility(View.VISIBLE);
                btnOk.setText(dataEntity.getBtnOkCaption());
            } else
                btnOk.setVisibility(View.GONE);
        } else {
            // Without data, the server message replaces the no-data text if one was received;
            // otherwise the layout's default text remains.
            if (!TextUtils.isEmpty(strMessageFromResponse))
                tvNoData.setText(strMessageFromResponse);
            tvNoData.setVisibility(View.VISIBLE);
            nsvMyOrderDetails.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: the ordered-items list on this screen has no removal behavior.
     */
    @Override
    public void onDeleteFromMyCart(EcomProductEntity productEntity,
                                   int scrollPositionToMoveAfterRemove) {
    }

    /**
     * Left empty: moving an item to the wishlist has no effect on this screen.
     */
    @Override
    public void onMoveToWishlistFromMyCart(EcomProductEntity productEntity,
                                           int scrollPositionToMoveAfterRemove) {
    }

    @Override
    public void onClick(View view) {
        // The main invoice link copies the transaction type and id from the order details into the
        // shared fields. It proceeds only when both are positive, and it calls the
        // permission-granted hook directly to start the download.
        if (view == tvDownloadInvoice && ecomMyOrderDetailsDataEntity != null) {
            transactionType = ecomMyOrderDetailsDataEntity.getTransactionType();
            transactionId = ecomMyOrderDetailsDataEntity.getTransactionId();
            if (transactionType > 0 && transactionId > 0) {
                try {
                    onExternalStoragePermissionAllowed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view == btnOk) {
            currentActivity.finish();

        } else if (view == btnRedeemOk) {

            proceedForGetStatusForPickUp();

        } else if (view == tvRedeemCode) {

            clip();
        } else if (view == btnPaymentSuccessOk) {
            // If the order list activity is still alive it is recreated so it reloads; otherwise
            // UDF opens the order repairing screen. This activity finishes in both cases.
            if (OrderRepairingListActivity.getInstance() != null && !OrderRepairingListActivity.getInstance().isFinishing()) {
                OrderRepairingListActivity.getInstance().recreate();
            } else {
                UDF.moveToOrderRepairing(currentActivity, 0, btnPaymentSuccessOk);
            }
            currentActivity.finish();
        } else if (view == tvDownloadInvoiceForStorePickUpCode) {
            // Uses the transaction values set by displaySuccessPopup, which are 0 when the success
            // data lacked them, so the link then does nothing.
            if (transactionType > 0 && transactionId > 0) {
                try {
                    onExternalStoragePermissionAllowed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (view == tvGeneratePickUpCode) {

            // Asks the helper for a pick-up code for this order. The result arrives in
            // onPickUpCode.
            new ValidateAndGetCodeToGeneratePickUpCode(currentActivity).getCodeToGeneratePickUpCode(ecommerceOrderId);
        }
    }

    @Override
    public void onExternalStoragePermissionAllowed() {
        super.onExternalStoragePermissionAllowed();
        showLoadingDialogOnUi();
        new GetDownloadInvoice(currentActivity, transactionType, transactionId).downloadInvoice();
    }

    /**
     * Returns the most recently created instance, or null before any has been created or after it
     * was destroyed.
     */
    public static MyOrderDetailsActivity getInstance() {
        return myOrderDetailsActivity;
    }

    private void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getResources().getString(R.string.app_name));
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        super.onOptionsItemSelected(item);
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            backPressed();
        }
        return true;
    }

    // Download Invoice
    @Override
    public void onInvoiceDownload(GetDownloadInvoiceResponseEntity getDownloadInvoiceResponseEntity) {
        try {
            // The path is reset first, so an error reply cannot reuse the path from an earlier
            // download.
            strInvoiceUrl = null;
            if (getDownloadInvoiceResponseEntity != null && !TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getCode())) {
                if (getDownloadInvoiceResponseEntity.getCode().equalsIgnoreCase("200")) {
                    // Success
                    if (getDownloadInvoiceResponseEntity.getData() != null) {
                        GetDownloadInvoiceDataEntity getDownloadInvoiceDataEntity = getDownloadInvoiceResponseEntity.getData();
                        if (!TextUtils.isEmpty(getDownloadInvoiceDataEntity.getDownloadPath()))
                            strInvoiceUrl = getDownloadInvoiceDataEntity.getDownloadPath();
                    }
                } else if (handleServerResponseCode(getDownloadInvoiceResponseEntity.getCode(), getDownloadInvoiceResponseEntity.getMessage())) {
                    // Method defined in the parent class will handle all COMMON status code. If any status code encounter that will handle in the respective activity itself.
                    dismissLoadingDialog();
                } else if (!TextUtils.isEmpty(getDownloadInvoiceResponseEntity.getMessage())) {
                    // Codes that are neither "200" nor handled by the base class only show the
                    // server message as a toast.
                    UDF.showToast(currentActivity, getDownloadInvoiceResponseEntity.getMessage());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            dismissLoadingDialog();
        }
        if (!TextUtils.isEmpty(strInvoiceUrl)) {
            // The file name is the text after the last '/'. For example, ".../invoices/INV_12.pdf"
            // gives "INV_12.pdf". With no slash, lastIndexOf returns -1, so the whole path is
            // used.
            String fileName = strInvoiceUrl.substring(strInvoiceUrl.lastIndexOf('/') + 1);
            showLoadingDialogOnUi();
            // A fresh loading dialog covers the file download, and DownloadFile reports back
            // through OnFileDownloaded.
            new DownloadFile(currentActivity, strInvoiceUrl, fileName, this);
        } else
            dismissLoadingDialog();
    }

    // Download Invoice
    @Override
    public void OnFileDownloaded(File file) {
        // The dialog is closed first, so it goes away whether the file opens or not.
        dismissLoadingDialog();
        if (file != null && file.exists()) {
            try {
                String fileName = file.getAbsolutePath();
                // Takes the segment after the last '.' of the absolute path. For example,
                // "/files/INV_12.pdf" gives "pdf", and a path with no dot yields the whole path.
                String fileType = fileName.split("\\.")[fileName.split("\\.").length - 1];
                // Any type containing "pdf" opens in the PDF viewer; all other files are opened as
                // images.
                if (fileType.toLowerCase(Locale.ENGLISH).contains("pdf")) {
                    UDF.viewPdf(file, currentActivity);
                } else {
                    UDF.viewImage(file, currentActivity);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
            }
        } else {
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.msg_file_not_found));
        }
    }

    // PickUp Code
    @Override
    public void onPickUpCode(SellDigiGoldResponseEntity entity) {
        try {
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                if (entity.getCode().equalsIgnoreCase("200")) {
                    // Success
                    if (entity.getData() != null) {
                        SellDigiGoldDataEntity dataEntity = entity.getData();
                        showCodeDialog(dataEntity);
                    }
                } else if (handleServerResponseCode(entity.getCode(), entity.getMessage())) {
                    // Method defined in the parent class will handle all COMMON status code. If any status code encounter that will handle in the respective activity itself.
                    dismissLoadingDialog();
                } else if (!TextUtils.isEmpty(entity.getMessage())) {
                    UDF.showWarningSweetDialog(entity.getMessage(), currentActivity);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            dismissLoadingDialog();
        }
    }

    /**
     * Fills the redeem-code panel from the response and hides each empty part, then shows the
     * panel. Nothing changes when the data is null.
     */
    private void showCodeDialog(SellDigiGoldDataEntity dataEntity) {
        if (dataEntity != null) {
            if (!TextUtils.isEmpty(dataEntity.getPopupTitle()))
            {
                tvRedeemTitle.setVisibility(View.VISIBLE);
                tvRedeemTitle.setText(dataEntity.getPopupTitle());

            }
            else {
                tvRedeemTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataEntity.getPopupMessage()))
            {
                tvRedeemCodeTitle.setVisibility(View.VISIBLE);
                // The popup message is rendered as HTML with the single-argument fromHtml on every
                // API level.
                tvRedeemCodeTitle.setText(Html.fromHtml(dataEntity.getPopupMessage()));

            }
            else {
                tvRedeemCodeTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataEntity.getCodeToDisplayAtStore()))
            {
                tvRedeemCode.setVisibility(View.VISIBLE);
                tvRedeemCode.setText(dataEntity.getCodeToDisplayAtStore());

            }
            else {
                tvRedeemCode.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dataEntity.getPopupMessageOther()))
            {
                tvRedeemCodeMsg.setVisibility(View.VISIBLE);
                tvRedeemCodeMsg.setText(dataEntity.getPopupMessageOther());

            }
            else {
                tvRedeemCodeMsg.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(dataEntity.getBtnOkCaption()))
            {
                btnRedeemOk.setVisibility(View.VISIBLE);
                btnRedeemOk.setText(dataEntity.getBtnOkCaption());

            }
            else {
                btnRedeemOk.setVisibility(View.GONE);
            }

            llPickUpCode.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only while the redeem-code panel is visible. It sends whatever text the code view
     * currently holds to the status check, whose result arrives in onPickUpCodeStatus.
     */
    public void proceedForGetStatusForPickUp() {
        if (llPickUpCode.getVisibility() == View.VISIBLE) {

            new GetPickUpStatus(currentActivity).getPickUpCodeStatus(tvRedeemCode.getText().toString());
        }
    }

    /***PickUp Status api***/
    @Override
    public void onPickUpCodeStatus(SellDigiGoldResponseEntity entity) {

        try {
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {

                // The message is stored before the code is checked, so every branch below can show
                // it.
                strMsgFromResponse = entity.getMessage();
                if (entity.getCode().equalsIgnoreCase("200")) {
                    // Success
                    if (entity.getData() != null) {
                        SellDigiGoldDataEntity dataEntity = entity.getData();

                        // "200" with data switches to the success panel. Without data, only the
                        // message is shown as a warning.
                        displaySuccessPopup(dataEntity);
                    } else if (!TextUtils.isEmpty(entity.getMessage()))
                        UDF.showWarningSweetDialog(entity.getMessage(), currentActivity);

                } else if(entity.getCode().equalsIgnoreCase("671")){

                    // Code "671" asks a yes/no question. "Yes" behaves like tapping the success OK
                    // button, and "No" only closes the dialog.
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, currentActivity.getResources().getString(R.string.yes),
                            currentActivity.getResources().getString(R.string.no),
                            sweetAlertDialog -> clickPaymentSuccessOkOnDismiss(sweetAlertDialog), sweetAlertDialog -> {sweetAlertDialog.dismiss();});

                }else if (handleServerResponseCode(entity.getCode(), entity.getMessage())) {


                    // Method defined in the parent class will handle all COMMON status code. If any status code encounter that will handle in the respective activity itself.
                    dismissLoadingDialog();
                } else {
                    // For any remaining code, the warning's dismiss action also hides the
                    // redeem-code panel, returning the screen to the order details.
                    if (TextUtils.isEmpty(strMsgFromResponse)) strMsgFromResponse = currentActivity.getResources().getString(R.string.error_msg);
                    UDF.showWarningSweetDialog(strMsgFromResponse, currentActivity, sweetAlertDialog -> hidePickUpCodePanelOnDismiss(sweetAlertDialog));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            dismissLoadingDialog();
        }

    }

    /**
     * The transaction values are zeroed first, so values from the main invoice link cannot carry
     * over when the success data omits them. Texts are overwritten only when present; otherwise
     * the layout's defaults stay.
     */
    private void displaySuccessPopup(SellDigiGoldDataEntity dataEntity) {

        strInvoiceUrl= null;
        transactionType = 0;
        transactionId = 0;
        if (dataEntity != null) {
            transactionType = dataEntity.getTransactionType();
            transactionId = dataEntity.getTransactionId();

            if (!TextUtils.isEmpty(dataEntity.getBtnOkCaption())) {
                btnPaymentSuccessOk.setText(dataEntity.getBtnOkCaption());
            }

            if (!TextUtils.isEmpty(dataEntity.getPopupTitle())) {
                tvSuccessStatusText.setText(dataEntity.getPopupTitle());
            }

            if (!TextUtils.isEmpty(dataEntity.getPopupMessage())) {
                tvPaymentSuccessMsg.setText(dataEntity.getPopupMessage());
            }

            // The success panel's invoice link appears only when it has a title and both new
            // transaction values are positive.
            if (!TextUtils.isEmpty(dataEntity.getDownloadInvoiceTitle()) && transactionType > 0 && transactionId > 0) {
                tvDownloadInvoiceForStorePickUpCode.setText(dataEntity.getDownloadInvoiceTitle());
                tvDownloadInvoiceForStorePickUpCode.setVisibility(View.VISIBLE);
            } else {
                tvDownloadInvoiceForStorePickUpCode.setVisibility(View.GONE);
            }

            // Hides the redeem-code panel and shows the success panel in its place.
            llPickUpCode.setVisibility(View.GONE);

            llPickUpCodeSuccess.setVisibility(View.VISIBLE);


        }
    }

    private void clickPaymentSuccessOkOnDismiss(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // performClick sends the click through onClick's btnPaymentSuccessOk branch, which
        // refreshes or opens the order list and finishes this screen.
        btnPaymentSuccessOk.performClick();
    }


    private void hidePickUpCodePanelOnDismiss(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        llPickUpCode.setVisibility(View.GONE);
    }

    /**
     * Copies the displayed pick-up code as plain text. The confirmation toast appears only when
     * the clipboard service is available.
     */
    private void clip() {
        ClipboardManager clipboard = (ClipboardManager)
                currentActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", tvRedeemCode.getText().toString());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            UDF.showToast(currentActivity, currentActivity.getResources().getString(R.string.code_copied));
        }
    }
}
