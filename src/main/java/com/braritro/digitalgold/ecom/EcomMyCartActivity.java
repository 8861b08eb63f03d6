/*
 * Shows the shopping cart and drives checkout: it loads the cart, lets the user pick home delivery
 * or branch pick-up, apply or remove a coupon, and redeem jewell points, then places the order and
 * hands payment to Razorpay, CCAvenue, PayU or Cashfree. Every request goes through post, and its
 * reply is parsed leniently, then shown or turned into a warning. Shipping choice, coupon, points
 * and gateway data live in fields, so each request rebuilds its body from current state. Gateway
 * callbacks all end in getPaymentStatus, whose reply either opens the success screen or shows a
 * warning.
 */
package com.braritro.digitalgold.ecom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.braritro.digitalgold.CommonBaseActivity;
import com.braritro.digitalgold.DashBoardActivity;
import com.braritro.digitalgold.MyApplication;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.adapter.DigiGoldBillingSummaryAdapter;
import com.braritro.digitalgold.adapter.EcomAddressListAdapter;
import com.braritro.digitalgold.adapter.MyCartItemsListAdapter;
import com.braritro.digitalgold.adapter.PaymentOptionSelectionAdapter;
import com.braritro.digitalgold.bookmygold.BillingDetailsCheckedChangeListener;
import com.braritro.digitalgold.databinding.ActivityEcomMyCartBinding;
import com.braritro.digitalgold.entities.AddRemoveProductCartResponseEntity;
import com.braritro.digitalgold.entities.BillingDetailsEntity;
import com.braritro.digitalgold.entities.BranchEntity;
import com.braritro.digitalgold.entities.CatalogProductWishlistUpdateResponseEntity;
import com.braritro.digitalgold.entities.CheckPincodeResponseEntity;
import com.braritro.digitalgold.entities.EcomAddressEntity;
import com.braritro.digitalgold.entities.EcomGetMyCartDataEntity;
import com.braritro.digitalgold.entities.EcomGetMyCartResponseEntity;
import com.braritro.digitalgold.entities.EcomProductEntity;
import com.braritro.digitalgold.entities.GetCCAvenueRSAResponseEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionEntity;
import com.braritro.digitalgold.entities.PaymentOptionSelectionListResponseEntity;
import com.braritro.digitalgold.entities.SellDigiGoldDataEntity;
import com.braritro.digitalgold.entities.SellDigiGoldResponseEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCCAvenueDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentCashFreeDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentPayUMoneyDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentRazorPayDataEntity;
import com.braritro.digitalgold.entities.VerifyPaymentResponseEntity;
import com.braritro.digitalgold.paymentgateway.PayWithCashFree;
import com.braritro.digitalgold.paymentgateway.PayWithPayUMoney;
import com.braritro.digitalgold.storelocator.StoreLocatorActivity;
import com.braritro.digitalgold.utility.GetCCAvenueRSA;
import com.braritro.digitalgold.utility.HeaderStringRequest;
import com.braritro.digitalgold.utility.Tags;
import com.braritro.digitalgold.utility.UDF;
import com.braritro.digitalgold.utility.URLs;
import com.braritro.digitalgold.utility.WishListUpdateAPI;
import com.braritro.digitalgold.utility.ccavenue.RSAUtility;
import com.braritro.digitalgold.utility.ccavenue.ServiceUtility;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The customer's cart: its items (remove, move to the wish list), the shipping method (home
 * delivery to an address from EcomAddressListActivity, or pick-up at a branch chosen in
 * StoreLocatorActivity), a coupon, jewell points and the bill. Proceed to pay loads the payment
 * options, verifyECommercePayment places the order, the chosen gateway runs, and
 * getECommercePaymentStatus decides: a captured payment opens EcomPaymentSuccessActivity.
 * Requests report through MyCartResponseListener, MyCartCallback, MyCartDialogCallback and
 * MyCartProductCallback, which call the static handlers below.
 */
public class EcomMyCartActivity extends CommonBaseActivity implements View.OnClickListener, MyCartItemsListAdapter.GetMyCartItemClick,
        WishListUpdateAPI.WishlistUpdate, CheckPinCodeForDelivery.CheckPinCode, PaymentOptionSelectionAdapter.OnItemClickListener,
        PaymentResultWithDataListener, GetCCAvenueRSA.GetCCAvenueRSAData, PayWithPayUMoney.onPayUMoneyPaymentStatus, CFCheckoutResponseCallback {

    /**
     * Set in onCreate and cleared in onDestroy only when it still points at this instance, so a
     * newer instance that replaced it is not wiped by an older one being destroyed.
     */
    private static EcomMyCartActivity ecomMyCartActivity;
    private ActivityEcomMyCartBinding binding;
    /**
     * The last cart data shown with code 200; it stays set even when the cart is empty, and the
     * address, branch and jewell point checks read it.
     */
    private EcomGetMyCartDataEntity cartData;
    /**
     * Replaced from the cart data on each display; an empty list hides the pick-up radio button.
     */
    private ArrayList<BranchEntity> alInStorePickUpBranches = new ArrayList<>();
    private EcomAddressEntity selectedAddress;
    /**
     * Zero or less means no branch is chosen yet, and mapNDisplayData then takes the server's
     * default branch.
     */
    private long selectedBranchId;
    /**
     * appliedCouponCode is empty while no coupon is applied, and that switches the coupon button
     * between apply and remove. paymentMethod is copied from the verify reply and later used to
     * build the status request.
     */
    private String appliedCouponCode = "", paymentMethod = "", errorDescription = "";
    /**
     * errorCode and errorDescription hold the last Razorpay or PayU error and go into every later
     * status request body. jewellPointsToRedeem is set only when proceeding to pay.
     */
    private int errorCode, jewellPointsToRedeem;
    private ArrayList<PaymentOptionSelectionEntity> alPaymentOptions = new ArrayList<>();
    private PaymentOptionSelectionEntity selectedPaymentOptionEntity;
    private Dialog dialogPaymentOptionSelection;
    private VerifyPaymentRazorPayDataEntity verifyPaymentRazorPayDataEntity;
    private VerifyPaymentCCAvenueDataEntity verifyPaymentCCAvenueDataEntity;
    private VerifyPaymentPayUMoneyDataEntity verifyPaymentPayUMoneyDataEntity;
    private VerifyPaymentCashFreeDataEntity verifyPaymentCashFreeDataEntity;
    /**
     * Arguments of the last status request, kept so the generic retry dialog can send the same
     * payment id, order id and signature again.
     */
    private String[] lastPaymentStatusParams = {"", "", ""};
    /**
     * Remembered so that a retry after a failed removal can resend the same item.
     */
    private EcomProductEntity lastRemovedProduct;
    private RequestQueue requestQueue;

    /**
     * Launchers are registered in field initializers because registerForActivityResult must be
     * called before the activity is started. The address list and the store locator each report
     * through their own MyCartCallback mode.
     */
    private final ActivityResultLauncher<Intent> addressLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MyCartCallback(this, 11));
    private final ActivityResultLauncher<Intent> branchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MyCartCallback(this, 12));

    /**
     * Returns null before onCreate and after this instance is destroyed, so callers must check it.
     */
    public static EcomMyCartActivity getInstance() {
        return ecomMyCartActivity;
    }

    /**
     * Returns the live list, not a copy; a later cart display replaces it with a new list.
     */
    public ArrayList<BranchEntity> getAlInStorePickUpBranches() {
        return alInStorePickUpBranches;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is inflated through view binding, and the binding is kept for every later
        // view access.
        super.onCreate(savedInstanceState);
        binding = ActivityEcomMyCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Published before any request is made, so any code that looks up the cart through
        // getInstance sees this instance while it is alive.
        ecomMyCartActivity = this;
        MyApplication.setCurrentActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.app_name));
        try {
            // Cashfree results arrive through onPaymentVerify and onPaymentFailure only while this
            // activity is the registered checkout callback; onDestroy unregisters it.
            CFPaymentGatewayService.getInstance().setCheckoutCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.rvCartItems.setLayoutManager(new LinearLayoutManager(this));
        binding.rvOrderSummary.setLayoutManager(new LinearLayoutManager(this));
        // Switching between home delivery and pick-up is routed through the dispatcher, which
        // reaches onCartRadioCheckedChanged to refresh the shipping panel and possibly the bill.
        binding.rgShippingMethod.setOnCheckedChangeListener(new RadioCheckedDispatcher(this, 0));
        // The activity's onClick handles all five views and tells them apart by comparing
        // references with the binding fields.
        for (View v : new View[]{binding.btnApplyCouponCode, binding.btnProceedToPay, binding.tvAddNewAddress, binding.tvChangeAddress, binding.tvPickUpChangeAddress})
            v.setOnClickListener(this);
        // The CCAvenue checkout page is a web form that needs JavaScript; the client below watches
        // each finished page load for the gateway's end URLs.
        binding.layoutPayWithCCAvenue.wvCCAvenue.getSettings().setJavaScriptEnabled(true);
        binding.layoutPayWithCCAvenue.wvCCAvenue.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The cancel or redirect URL ends the CCAvenue page; the server then tells the
                // outcome.
                if (verifyPaymentCCAvenueDataEntity != null && (url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getCancelUrl()) || url.equalsIgnoreCase(verifyPaymentCCAvenueDataEntity.getRedirectUrl()))) {
                    binding.rlPayWithCCAvenue.setVisibility(View.GONE);
                    getPaymentStatus("", verifyPaymentCCAvenueDataEntity.getOrderId(), "");
                }
            }
        });
        // The first cart load starts right away; until it replies, cartData is null and the
        // shipping handlers skip recalculation.
        getMyCart();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue keeps pending replies from reaching handlers after the views are
        // gone.
        if (requestQueue != null)
            requestQueue.stop();
        if (ecomMyCartActivity == this) {
            ecomMyCartActivity = null;
            try {
                // Only the instance that is still current unregisters the Cashfree callback, so a
                // newer cart screen keeps receiving results.
                CFPaymentGatewayService.getInstance().setCheckoutCallback(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The toolbar's up arrow follows the same path as back, so an open CCAvenue page also
        // triggers a status request here.
        if (item.getItemId() == android.R.id.home)
            backPressed();
        return true;
    }

    @Override
    public void backPressed() {
        // Leaving the CCAvenue page counts as an unfinished payment whose status is asked for.
        if (binding.rlPayWithCCAvenue.getVisibility() == View.VISIBLE) {
            binding.rlPayWithCCAvenue.setVisibility(View.GONE);
            // With no CCAvenue data the order id sent is empty.
            getPaymentStatus("", verifyPaymentCCAvenueDataEntity != null ? verifyPaymentCCAvenueDataEntity.getOrderId() : "", "");
        } else
            super.backPressed();
    }

    // ---- requests ----

    private void post(String url, Object body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The queue is created on the first request and reused; onDestroy stops it.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        // Every call is a POST whose body is the given object's text in UTF-8. A JSONObject or a
        // prebuilt String both work, because only toString is used.
        requestQueue.add(new HeaderStringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                UDF.printLog("RequestBody", ":" + body);
                // The body is logged before it is sent.
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void getMyCart() {
        showLoadingDialogOnUi();
        // The reply goes to the cart list handler, and a failure to retry mode 1 of
        // MyCartCallback.
        post(URLs.getEcommerceMyCart, UDF.commonParametersForJson(this, true, true), new MyCartResponseListener(this, URLs.getEcommerceMyCart, 0), new MyCartCallback(this, 1));
    }

    @SuppressWarnings("unchecked")
    private void removeCartItem(EcomProductEntity product) {
        // Kept before sending so a later retry that has no product at hand can remove the same
        // item.
        lastRemovedProduct = product;
        showLoadingDialogOnUi();
        JSONObject body = UDF.commonParametersForJson(this, true, true);
        try {
            body.put("item_id", product.getItemId());
            // A quantity of 0 is sent for the item through the add/remove cart endpoint; a 200
            // reply then reloads the whole cart rather than patching the list.
            body.put("quantity", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(URLs.addRemoveProductFromMyCart, body, new MyCartResponseListener(this, URLs.addRemoveProductFromMyCart, 1), new MyCartProductCallback(this, product, 0));
    }

    /**
     * Asks the server for the bill of the chosen shipping method, when the cart says the bill
     * depends on it.
     */
    @SuppressWarnings("unchecked")
    private void updateBillingForShipping() {
        // Only the small progress bar is shown, not the blocking dialog; the reply handler and
        // onRequestError both hide it again.
        binding.pbLoadBillingReCalc.setVisibility(View.VISIBLE);
        post(URLs.getBillingDetailsFromShipping, shippingParameters(), new MyCartResponseListener(this, URLs.getBillingDetailsFromShipping, 2), new MyCartCallback(this, 2));
    }

    @SuppressWarnings("unchecked")
    private void applyCoupon(boolean remove) {
        showLoadingDialogOnUi();
        // The body starts from the full shipping parameters, so the server prices the coupon
        // against the current method, address or branch and points.
        JSONObject body = shippingParameters();
        try {
            // JSONObject.put replaces the coupon_code already copied from appliedCouponCode:
            // removing sends an empty code, and applying sends the text in the field.
            body.put("coupon_code", remove ? "" : binding.etCouponCode.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = URLs.applyCouponCodeOnMyCart;
        // Removal has its own reply mode, which clears the coupon state, and its errors go to
        // retry mode 9 instead of the apply callback.
        if (remove)
            post(url, body, new MyCartResponseListener(this, url, 4), error -> onRequestError(error, 9));
        else
            post(url, body, new MyCartResponseListener(this, url, 3), new MyCartCallback(this, 7));
    }

    /**
     * Builds the body shared by billing, coupon and order requests. For example, pick-up at branch
     * 7 with coupon "X" and 0 points gives shipping_method 2, branch_id 7, coupon_code "X",
     * jewell_points 0. Home delivery gives shipping_method 1 and adds shipping_address_id only
     * when an address is chosen.
     */
    private JSONObject shippingParameters() {
        JSONObject body = UDF.commonParametersForJson(this, true, true);
        try {
            boolean inStore = binding.rbInStorePickup.isChecked();
            // Pick-up is decided only by its radio button, so when neither button is checked the
            // body says home delivery.
            body.put("shipping_method", inStore ? 2 : 1);
            if (inStore)
                body.put("branch_id", selectedBranchId);
            else if (selectedAddress != null)
                body.put("shipping_address_id", selectedAddress.getShippingAddressId());
            body.put("coupon_code", appliedCouponCode);
            // jewellPointsToRedeem is 0 until the user proceeds to pay, so earlier billing and
            // coupon requests send 0 points.
            body.put("jewell_points", jewellPointsToRedeem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    private void getPaymentOptions() {
        showLoadingDialogOnUi();
        String url = URLs.getECommercePaymentOptions;
        // Errors use retry mode -1, which gets no retry dialog; other failures go to the base
        // handler.
        post(url, UDF.commonParametersForJson(this, true, true), response -> onPaymentOptionsResponse(url, response), error -> onRequestError(error, -1));
    }

    @SuppressWarnings("unchecked")
    private void placeOrder() {
        showLoadingDialogOnUi();
        JSONObject body = shippingParameters();
        try {
            // Option id 0 is sent when no option was chosen; onPaymentOptionSelect only calls this
            // after storing an option with id above 0.
            body.put("payment_gateway_option_id", selectedPaymentOptionEntity != null ? selectedPaymentOptionEntity.getPaymentOptionId() : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(URLs.verifyECommercePayment, body, new MyCartResponseListener(this, URLs.verifyECommercePayment, 5), new MyCartCallback(this, 8));
    }

    @SuppressWarnings("unchecked")
    private void getPaymentStatus(String paymentId, String orderId, String signature) {
        // Saved before the request so the generic status retry can resend exactly these values.
        lastPaymentStatusParams = new String[]{paymentId, orderId, signature};
        showLoadingDialogOnUi();
        // Besides the ids, the body includes paymentMethod, the last error code and text, and
        // whichever gateway data was stored by handlePlaceOrderResponse. That is why the PayU and
        // Cashfree callbacks can pass nulls.
        String body = UDF.parametersToGetPaymentStatus(this, paymentMethod, paymentId, orderId, signature, errorCode, errorDescription,
                verifyPaymentCCAvenueDataEntity, verifyPaymentPayUMoneyDataEntity, verifyPaymentCashFreeDataEntity);
        // No-connection failures here get a dialog that keeps these three values and resends them.
        post(URLs.getECommercePaymentStatus, body, new MyCartResponseListener(this, URLs.getECommercePaymentStatus, 6), new MyCartDialogCallback(this, paymentId, orderId, signature));
    }

    /**
     * No connection offers a retry through MyCartCallback's retry mode; other errors go to the
     * base handler.
     */
    private void onRequestError(VolleyError error, int retryMode) {
        // The dialog and the billing progress bar are both hidden first, whatever request failed,
        // so neither can stay up after an error.
        dismissLoadingDialog();
        binding.pbLoadBillingReCalc.setVisibility(View.GONE);
        if (error == null)
            return;
        error.printStackTrace();
        // A negative retryMode means the caller wants no retry dialog, even with no connection.
        if (error instanceof NoConnectionError && retryMode >= 0)
            UDF.showNetworkErrorSweetDialog(getResources().getString(R.string.msg_no_internet), this, new MyCartCallback(this, retryMode));
        else
            handleError(error);
    }

    /**
     * Logs the raw reply, then parses it with a lenient JsonReader, so slightly malformed JSON
     * from the server can still map onto the entity. Parse errors are thrown to the callers, which
     * catch them.
     */
    private <T> T parse(String url, String response, Class<T> type) {
        UDF.printLog("Response", url + ":" + response);
        JsonReader reader = new JsonReader(new StringReader(response));
        reader.setStrictness(Strictness.LENIENT);
        return new Gson().fromJson(reader, type);
    }

    /**
     * Shows a cart reply. A non-200 code goes to the base handler, then to a warning.
     */
    private void handleCartResponse(String url, String response, boolean showMessage) {
        try {
            EcomGetMyCartResponseEntity entity = parse(url, response, EcomGetMyCartResponseEntity.class);
            // An empty code returns early, but the finally block below still hides the dialog and
            // progress bar.
            if (entity == null || TextUtils.isEmpty(entity.getCode()))
                return;
            // Only code 200 with data updates the screen. The optional success dialog is used when
            // a coupon is removed.
            if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null) {
                mapNDisplayData(entity.getData());
                if (showMessage && !TextUtils.isEmpty(entity.getMessage()))
                    UDF.showSuccessSweetDialog(entity.getMessage(), this, new MyCartCallback(this, -1), false);
            } else if (!handleServerResponseCodeAlt(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage()))
                UDF.showWarningSweetDialog(entity.getMessage(), this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissLoadingDialog();
            binding.pbLoadBillingReCalc.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the whole screen from cart data. A null product list counts as empty and shows the
     * empty-cart view. Shipping choices the user already made (branch, address, radio button)
     * survive a reload, and only missing ones take the server's defaults.
     */
    private void mapNDisplayData(EcomGetMyCartDataEntity data) {
        cartData = data;
        if (!TextUtils.isEmpty(data.getScreenTitle()))
            setTitle(data.getScreenTitle());
        ArrayList<EcomProductEntity> alItems = data.getAlEcomProductsInMyCart() != null ? data.getAlEcomProductsInMyCart() : new ArrayList<>();
        int cartCount = alItems.size();
        // The dashboard badge and the product list count are updated only when those screens are
        // alive and not finishing.
        if (DashBoardActivity.getInstance() != null && !DashBoardActivity.getInstance().isFinishing())
            UDF.manageCartCount(cartCount);
        if (EcomProductListActivity.getInstance() != null && !EcomProductListActivity.getInstance().isFinishing())
            EcomProductListActivity.getInstance().setEcomProductCount(cartCount);
        // An empty cart stops here, so the shipping, coupon and billing views keep whatever they
        // last showed, hidden inside the scroll view.
        if (alItems.isEmpty()) {
            binding.nsvMyCart.setVisibility(View.GONE);
            binding.tvNoDataInCart.setVisibility(View.VISIBLE);
            return;
        }
        binding.nsvMyCart.setVisibility(View.VISIBLE);
        binding.tvNoDataInCart.setVisibility(View.GONE);
        binding.tvItemsCountText.setText(data.getItemsText());
        binding.rvCartItems.setAdapter(new MyCartItemsListAdapter(this, alItems));

        binding.tvShippingMethodTitle.setText(data.getShippingMethodTitle());
        binding.rbHomeDelivery.setText(data.getHomeDeliveryText());
        binding.rbInStorePickup.setText(data.getInStorePickUp());
        alInStorePickUpBranches = data.getAlInStoreBranches() != null ? data.getAlInStoreBranches() : new ArrayList<>();
        binding.rbInStorePickup.setVisibility(alInStorePickUpBranches.isEmpty() ? View.GONE : View.VISIBLE);
        // A branch picked in the store locator is kept across reloads; the server default fills in
        // only when none is set.
        if (selectedBranchId <= 0)
            selectedBranchId = data.getDefaultInStorePickupBranchId();
        // Likewise, an address chosen from the address list is not overwritten by the cart's
        // default address.
        if (selectedAddress == null)
            selectedAddress = data.getEcomaddressEntity();
        binding.tvChangeAddress.setText(data.getBtnHomeDeliveryChangeCaption());
        binding.tvAddNewAddress.setText(data.getBtnAddNewAddressCaption());
        binding.tvPickUpChangeAddress.setText(data.getBtnInStorePickUpChangeCaption());
        binding.tvExpectedDeliveryTitle.setText(data.getExpectedDeliveryTitle());
        binding.tvExpectedDelivery.setText(data.getExpectedDelivery());
        // On first display neither button is checked, so checking home delivery notifies the
        // group's listener set in onCreate; otherwise the panel is refreshed directly.
        if (!binding.rbHomeDelivery.isChecked() && !binding.rbInStorePickup.isChecked())
            binding.rbHomeDelivery.setChecked(true);
        else
            showShippingDetails();

        binding.llCouponCode.setVisibility(data.getDisplayCouponCodeInput() == 1 ? View.VISIBLE : View.GONE);
        binding.tvEnterCouponCodeTitle.setText(data.getEnterCouponCodeTitle());
        // The caption depends on appliedCouponCode, which is why onApplyCouponResponse sets that
        // field before handing the reply here.
        binding.btnApplyCouponCode.setText(TextUtils.isEmpty(appliedCouponCode) ? data.getBtnApplyCouponCodeCaption() : getResources().getString(R.string.remove));
        binding.tvOrderSummaryTitle.setText(data.getOrderSummaryTitle());

        BillingDetailsEntity billing = data.getBillingDetailsEntity();
        if (billing != null) {
            binding.llBillingDetails.setVisibility(View.VISIBLE);
            if (billing.getAlBillSummary() != null)
                binding.rvOrderSummary.setAdapter(new DigiGoldBillingSummaryAdapter(billing.getAlBillSummary()));
            binding.tvTotalTitle.setText(billing.getTotalBillAmountCaption());
            binding.tvTotal.setText(billing.getTotalBillAmountText());
            binding.tvTotalAmountText.setText(data.getTotalAmtText());
            binding.tvInclusiveTaxes.setText(billing.getInclusiveTaxesText());
            // The terms checkbox shows only when the server gives a title, and onClick requires it
            // to be checked only while it is visible.
            binding.cbTNC.setVisibility(TextUtils.isEmpty(billing.getTermsNConditionsTitle()) ? View.GONE : View.VISIBLE);
            binding.cbTNC.setText(billing.getTermsNConditionsTitle());
            if (!TextUtils.isEmpty(billing.getBtnProceedToPayCaption()))
                binding.btnProceedToPay.setText(billing.getBtnProceedToPayCaption());
            // The points block shows only when the billing data allows redemption with value 1;
            // onClick checks this visibility before validating the points.
            binding.llJewellPoints.setVisibility(billing.getAllowJewellPointsRedeem() == 1 ? View.VISIBLE : View.GONE);
            binding.layoutJewellPoints.cbPointsToRedeem.setText(billing.getPointsWantToRedeemText());
            binding.layoutJewellPoints.tvJewellPointsBalanceText.setText(billing.getJewellPointBalanceText());
            // A new listener is set on each display, so it always carries the latest billing data
            // and its maximum points.
            binding.layoutJewellPoints.cbPointsToRedeem.setOnCheckedChangeListener(new BillingDetailsCheckedChangeListener(this, billing, 2));
        } else
            binding.llBillingDetails.setVisibility(View.GONE);
        // Posting to the main looper runs the follow-up after the current layout pass, once the
        // new adapters are attached.
        new Handler(Looper.getMainLooper()).post(new MyCartRunnable(this, 1));
    }

    /**
     * Toggles the home delivery and pick-up panels from the checked button. For pick-up it shows
     * the name and address of the branch whose id matches selectedBranchId; if none matches, the
     * previous text stays. For home delivery it shows the address with a change link, or an add
     * link when no address exists.
     */
    private void showShippingDetails() {
        boolean inStore = binding.rbInStorePickup.isChecked();
        binding.llHomeDelivery.setVisibility(inStore ? View.GONE : View.VISIBLE);
        binding.llInStorePickupDelivery.setVisibility(inStore ? View.VISIBLE : View.GONE);
        binding.llExpectedDeliveryForInStorePickUp.setVisibility(inStore ? View.VISIBLE : View.GONE);
        if (inStore) {
            for (BranchEntity branch : alInStorePickUpBranches)
                if (branch.getBranchId() == selectedBranchId) {
                    binding.tvPickUpLocation.setText(branch.getBranchName());
                    binding.tvPickUpAddress.setText(branch.getBranchAddress());
                }
        } else if (selectedAddress != null) {
            binding.tvAddress.setText(EcomAddressListAdapter.formatAddress(selectedAddress));
            binding.tvAddress.setVisibility(View.VISIBLE);
            binding.tvChangeAddress.setVisibility(View.VISIBLE);
            binding.tvAddNewAddress.setVisibility(View.GONE);
        } else {
            binding.tvAddress.setVisibility(View.GONE);
            binding.tvChangeAddress.setVisibility(View.GONE);
            binding.tvAddNewAddress.setVisibility(View.VISIBLE);
            // Without an address there is nothing to check, so any earlier pin code result is
            // hidden.
            binding.rlHomeDeliveryAvailableOrNot.setVisibility(View.GONE);
        }
    }

    /**
     * The current address id and the cart's default name and mobile number are passed so the list
     * can preselect an address and prefill a new one.
     */
    private void openAddressList(boolean fromAddNewAddress) {
        Intent intent = new Intent(this, EcomAddressListActivity.class);
        if (selectedAddress != null)
            intent.putExtra("shippingAddressId", selectedAddress.getShippingAddressId());
        if (cartData != null) {
            intent.putExtra("defaultFullName", cartData.getFullName());
            intent.putExtra("defaultMobileNumber", cartData.getMobileNumber());
        }
        // fromAddNewAddress is true for the add link and when proceeding to pay without an
        // address.
        intent.putExtra("fromAddNewAddress", fromAddNewAddress);
        addressLauncher.launch(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvChangeAddress || v == binding.tvAddNewAddress) {
            openAddressList(v == binding.tvAddNewAddress);
        } else if (v == binding.tvPickUpChangeAddress) {
            Intent intent = new Intent(this, StoreLocatorActivity.class);
            intent.putExtra("fromMyCart", true);
            // The current branch id goes along so the locator can show which branch is selected.
            intent.putExtra("selectedBranchId", selectedBranchId);
            branchLauncher.launch(intent);
        } else if (v == binding.btnApplyCouponCode) {
            // Once a coupon is applied the button removes it, whatever the field holds; otherwise
            // an empty field shows the title text as the error.
            if (!TextUtils.isEmpty(appliedCouponCode))
                applyCoupon(true);
            else if (TextUtils.isEmpty(binding.etCouponCode.getValue()))
                binding.etCouponCode.setError(binding.tvEnterCouponCodeTitle.getText());
            else
                applyCoupon(false);
        } else if (v == binding.btnProceedToPay) {
            // The checks run in order and stop at the first failure: missing address, missing
            // branch, unchecked terms, too many points. Only when all pass are the points fixed
            // and the payment options loaded.
            if (binding.rbHomeDelivery.isChecked() && selectedAddress == null)
                openAddressList(true);
            else if (binding.rbInStorePickup.isChecked() && selectedBranchId <= 0)
                binding.tvPickUpChangeAddress.performClick();
            else if (binding.cbTNC.getVisibility() == View.VISIBLE && !binding.cbTNC.isChecked())
                UDF.showWarningSweetDialog(getResources().getString(R.string.msg_t_n_c_agree_to_payment), this);
            else if (binding.llJewellPoints.getVisibility() == View.VISIBLE && binding.layoutJewellPoints.cbPointsToRedeem.isChecked()
                    && UDF.getInteger(binding.layoutJewellPoints.etJewellPointsToRedeem.getText().toString()) > cartData.getBillingDetailsEntity().getMaxAllowedJewellPoints())
                binding.layoutJewellPoints.etJewellPointsToRedeem.setError(getResources().getString(R.string.msg_maximum_jewell_points, getResources().getString(R.string.lbl_jewell_coin), String.valueOf(cartData.getBillingDetailsEntity().getMaxAllowedJewellPoints())));
            else {
                // The points are read again here so the value sent in later bodies is the one just
                // validated.
                jewellPointsToRedeem = binding.layoutJewellPoints.cbPointsToRedeem.isChecked() ? UDF.getInteger(binding.layoutJewellPoints.etJewellPointsToRedeem.getText().toString()) : 0;
                getPaymentOptions();
            }
        }
    }

    // ---- cart items ----

    @Override
    public void onDeleteFromMyCart(EcomProductEntity ecomProductEntity, int position) {
        // Removal happens only after the user confirms in this dialog; cancel just dismisses it.
        UDF.showWarningSweetDialog(ecomProductEntity.getItemName(), getResources().getString(R.string.msg_cart_item_remove_confirmation), this,
                new MyCartProductCallback(this, ecomProductEntity, 1), SweetAlertDialog::dismiss);
    }

    @Override
    public void onMoveToWishlistFromMyCart(EcomProductEntity ecomProductEntity, int position) {
        // Mode 1 is sent with the item id and position to the wish list update endpoint; the
        // result comes back in onWishlistUpdate.
        new WishListUpdateAPI(this, ecomProductEntity.getItemId(), 1, position, URLs.addRemoveECommerceProductWishlist).updateWishlist();
    }

    @Override
    public void onWishlistUpdate(CatalogProductWishlistUpdateResponseEntity response, int isChecked, int position) {
        if (response == null || TextUtils.isEmpty(response.getCode()))
            return;
        if (response.getCode().equalsIgnoreCase("200"))
            new Handler(Looper.getMainLooper()).post(new MyCartRunnable(this, 0));
        else if (!handleServerResponseCodeAlt(response.getCode(), response.getMessage()) && !TextUtils.isEmpty(response.getMessage()))
            UDF.showWarningSweetDialog(response.getMessage(), this);
    }

    @Override
    public void onPinCodeCheck(CheckPincodeResponseEntity pincodeResponseEntity) {
        // Delivery data shows the delivery note; a reply without data but with a message shows the
        // message as a warning, and a null reply does nothing.
        if (pincodeResponseEntity != null && pincodeResponseEntity.getData() != null) {
            binding.rlHomeDeliveryAvailableOrNot.setVisibility(View.VISIBLE);
            binding.tvDeliveryAvailableOrNot.setText(pincodeResponseEntity.getData().getDeliveryNote());
        } else if (pincodeResponseEntity != null && !TextUtils.isEmpty(pincodeResponseEntity.getMessage()))
            UDF.showWarningSweetDialog(pincodeResponseEntity.getMessage(), this);
    }

    // ---- payment ----

    private void onPaymentOptionsResponse(String url, String response) {
        // A 200 reply with at least one option opens a new selection dialog each time; a picked
        // row comes back through onPaymentOptionSelect.
        try {
            PaymentOptionSelectionListResponseEntity entity = parse(url, response, PaymentOptionSelectionListResponseEntity.class);
            if (entity == null || TextUtils.isEmpty(entity.getCode()))
                return;
            if (entity.getCode().equalsIgnoreCase("200") && entity.getData() != null && entity.getData().getAlPaymentOptions() != null && !entity.getData().getAlPaymentOptions().isEmpty()) {
                alPaymentOptions = entity.getData().getAlPaymentOptions();
                dialogPaymentOptionSelection = new Dialog(this);
                dialogPaymentOptionSelection.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogPaymentOptionSelection.setContentView(R.layout.dialog_payment_selection);
                RecyclerView rvPaymentOptionSelection = dialogPaymentOptionSelection.findViewById(R.id.rvPaymentOptionSelection);
                rvPaymentOptionSelection.setLayoutManager(new LinearLayoutManager(this));
                rvPaymentOptionSelection.setAdapter(new PaymentOptionSelectionAdapter(this, alPaymentOptions));
                dialogPaymentOptionSelection.show();
            } else if (!handleServerResponseCodeAlt(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage()))
                UDF.showWarningSweetDialog(entity.getMessage(), this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The loading dialog is hidden in every case, including parse errors and the early
            // return.
            dismissLoadingDialog();
        }
    }

    @Override
    public void onPaymentOptionSelect(PaymentOptionSelectionEntity paymentOptionEntity, int position) {
        // Rows with a null entity or an id of 0 or less are ignored, and the dialog stays open.
        if (paymentOptionEntity != null && paymentOptionEntity.getPaymentOptionId() > 0) {
            selectedPaymentOptionEntity = paymentOptionEntity;
            if (dialogPaymentOptionSelection != null)
                dialogPaymentOptionSelection.dismiss();
            placeOrder();
        }
    }

    /**
     * The verify reply names the gateway; each one runs only with all its fields. Nothing to pay
     * means the reply already is the payment status.
     */
    private void handlePlaceOrderResponse(String url, String response) {
        try {
            VerifyPaymentResponseEntity entity = parse(url, response, VerifyPaymentResponseEntity.class);
            if (entity == null || TextUtils.isEmpty(entity.getCode()))
                return;
            if (!entity.getCode().equalsIgnoreCase("200") || entity.getData() == null) {
                if (!handleServerResponseCodeAlt(entity.getCode(), entity.getMessage()))
                    UDF.showWarningSweetDialog(TextUtils.isEmpty(entity.getMessage()) ? getResources().getString(R.string.error_msg) : entity.getMessage(), this);
                return;
            }
            VerifyPaymentDataEntity data = entity.getData();
            // paymentMethod is stored before branching because every later status request includes
            // it, whichever gateway ran.
            paymentMethod = data.getPaymentMethod() != null ? data.getPaymentMethod() : "";
            // Each gateway runs only when its data and key field are present: Razorpay needs an
            // order id, CCAvenue a transaction URL, PayU a transaction id and Cashfree a session
            // id. Any other case, including an unknown method, shows the server's message or a
            // general error.
            if (paymentMethod.equalsIgnoreCase(Tags.Constants.METHOD_RAZOR_PAY) && data.getRazorpay() != null && !TextUtils.isEmpty(data.getRazorpay().getOrderId())) {
                verifyPaymentRazorPayDataEntity = data.getRazorpay();
                payWithRazorPay();
            } else if (paymentMethod.equalsIgnoreCase(Tags.Constants.METHOD_CC_AVENUE) && data.getCcAvenue() != null && !TextUtils.isEmpty(data.getCcAvenue().getTransactionUrl())) {
                verifyPaymentCCAvenueDataEntity = data.getCcAvenue();
                // A value of 1 means the server already supplied the encrypted value, so the page
                // loads at once; otherwise a public key is fetched first and onCCAvenueRSAReceived
                // loads the page.
                if (verifyPaymentCCAvenueDataEntity.getCcavenueWithoutRSA() == 1)
                    renderCCAvenue(null);
                else
                    new GetCCAvenueRSA(this).getRSA(selectedPaymentOptionEntity.getPaymentOptionId(), verifyPaymentCCAvenueDataEntity.getAccessCode(), verifyPaymentCCAvenueDataEntity.getOrderId());
            } else if (paymentMethod.equalsIgnoreCase(Tags.Constants.METHOD_PAY_U_MONEY) && data.getPayumoney() != null && !TextUtils.isEmpty(data.getPayumoney().getTransactionId())) {
                verifyPaymentPayUMoneyDataEntity = data.getPayumoney();
                // PayU reports back through the four onPayUMoney callbacks, which this activity
                // implements.
                new PayWithPayUMoney(this, verifyPaymentPayUMoneyDataEntity, selectedPaymentOptionEntity);
            } else if (paymentMethod.equalsIgnoreCase(Tags.Constants.METHOD_CASH_FREE) && data.getCashfree() != null && !TextUtils.isEmpty(data.getCashfree().getPaymentSessionId())) {
                verifyPaymentCashFreeDataEntity = data.getCashfree();
                // Cashfree reports through the checkout callback registered in onCreate; the
                // sandbox flag comes from the verify reply.
                new PayWithCashFree(this, verifyPaymentCashFreeDataEntity, data.getIsSandbox());
            } else
                UDF.showWarningSweetDialog(TextUtils.isEmpty(entity.getMessage()) ? getResources().getString(R.string.error_msg) : entity.getMessage(), this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissLoadingDialog();
        }
    }

    /**
     * Builds the Razorpay checkout options from the verify data and opens the checkout; its
     * outcome arrives in onPaymentSuccess or onPaymentError. A failure while building or opening
     * is only printed, and no status request follows.
     */
    private void payWithRazorPay() {
        try {
            Checkout checkout = new Checkout();
            checkout.setKeyID(verifyPaymentRazorPayDataEntity.getAuthKey());
            JSONObject options = new JSONObject();
            options.put("name", verifyPaymentRazorPayDataEntity.getName());
            options.put("description", verifyPaymentRazorPayDataEntity.getDescription());
            options.put("image", verifyPaymentRazorPayDataEntity.getImage());
            options.put("currency", verifyPaymentRazorPayDataEntity.getCurrency());
            options.put("order_id", verifyPaymentRazorPayDataEntity.getOrderId());
            // The amount is passed as the verify data holds it.
            options.put("amount", verifyPaymentRazorPayDataEntity.getAmount());
            JSONObject prefill = new JSONObject();
            prefill.put("email", verifyPaymentRazorPayDataEntity.getPrefillEmail());
            prefill.put("contact", verifyPaymentRazorPayDataEntity.getPrefillContact());
            prefill.put("name", verifyPaymentRazorPayDataEntity.getPrefillName());
            options.put("prefill", prefill);
            checkout.open(this, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the CCAvenue form into the web view. With a key, the encrypted value is rebuilt from
     * amount and currency; with null, the server's own value is used. Any failure still asks for
     * the payment status, so the order does not stay unresolved.
     */
    private void renderCCAvenue(String rsaKey) {
        try {
            String encVal = verifyPaymentCCAvenueDataEntity.getEncVal();
            if (rsaKey != null) {
                String plain = ServiceUtility.addToPostParams("amount", verifyPaymentCCAvenueDataEntity.getAmount()) + ServiceUtility.addToPostParams("currency", verifyPaymentCCAvenueDataEntity.getCurrency());
                // The amount and currency pairs are joined and their final character removed
                // before RSA encryption with the fetched key.
                encVal = RSAUtility.encrypt(plain.substring(0, plain.length() - 1), rsaKey);
            }
            String postData = UDF.getCCAvenueBillingData(verifyPaymentCCAvenueDataEntity, encVal);
            binding.rlPayWithCCAvenue.setVisibility(View.VISIBLE);
            // The form is sent as a POST to the transaction URL; the web view client then catches
            // the redirect or cancel URL.
            binding.layoutPayWithCCAvenue.wvCCAvenue.postUrl(verifyPaymentCCAvenueDataEntity.getTransactionUrl(), postData.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            getPaymentStatus("", verifyPaymentCCAvenueDataEntity.getOrderId(), "");
        }
    }

    @Override
    public void onCCAvenueRSAReceived(GetCCAvenueRSAResponseEntity entity) {
        // The key is used only with code 200, a non-empty value, and no "ERROR" text in it;
        // otherwise a message is shown if there is one, and no status request is made.
        if (entity != null && "200".equals(entity.getCode()) && entity.getData() != null && !TextUtils.isEmpty(entity.getData().getRsaPublicKey())
                && !ServiceUtility.chkNull(entity.getData().getRsaPublicKey()).toString().contains("ERROR"))
            renderCCAvenue(entity.getData().getRsaPublicKey());
        else if (entity != null && !TextUtils.isEmpty(entity.getMessage()))
            UDF.showWarningSweetDialog(entity.getMessage(), this);
    }

    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        // Razorpay's data gives the payment id, order id and signature sent for the server check.
        // The first parameter is not used.
        if (paymentData != null)
            getPaymentStatus(paymentData.getPaymentId(), paymentData.getOrderId(), paymentData.getSignature());
        // Cached checkout user data is cleared after each result, success or error.
        Checkout.clearUserData(this);
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData paymentData) {
        // The error code and text are stored before the request because the status body reads them
        // from these fields.
        errorCode = code;
        errorDescription = description;
        getPaymentStatus(paymentData != null ? paymentData.getPaymentId() : "", verifyPaymentRazorPayDataEntity.getOrderId(), paymentData != null ? paymentData.getSignature() : "");
        Checkout.clearUserData(this);
    }

    @Override
    public void onPayUMoneySuccess(String paymentId, String response) {
        // All PayU outcomes send nulls and leave the ids to the stored PayU data and paymentMethod
        // in the status body.
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneyFailure(String paymentId, String error) {
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneyCancel() {
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPayUMoneyError(int errorCode, String errorDescription) {
        // Unlike the other PayU callbacks, an error records its code and text and sends empty
        // strings instead of nulls.
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        getPaymentStatus("", "", "");
    }

    @Override
    public void onPaymentVerify(String orderID) {
        // Both Cashfree outcomes ask the server for the status in the same way; the server decides
        // the result.
        getPaymentStatus(null, null, null);
    }

    @Override
    public void onPaymentFailure(CFErrorResponse errorResponse, String orderID) {
        getPaymentStatus(null, null, null);
    }

    /**
     * "created" and "captured" open the success screen with the order; other statuses show the
     * server's message or the status text.
     */
    private void handlePaymentStatusResponse(String url, String response) {
        try {
            // The status reply is parsed into the sell digital gold entity, and its data is passed
            // to the success screen as is.
            SellDigiGoldResponseEntity entity = parse(url, response, SellDigiGoldResponseEntity.class);
            if (entity == null || TextUtils.isEmpty(entity.getCode()))
                return;
            SellDigiGoldDataEntity data = entity.getData();
            if (entity.getCode().equalsIgnoreCase("200") && data != null && !TextUtils.isEmpty(data.getStatus())) {
                // Success clears the cart badge, opens the success screen with the status data and
                // finishes this screen, so back does not return to the paid cart.
                if (data.getStatus().equalsIgnoreCase("created") || data.getStatus().equalsIgnoreCase("captured")) {
                    UDF.manageCartCount(0);
                    Intent intent = new Intent(this, EcomPaymentSuccessActivity.class);
                    intent.putExtra("ecomPaymentStatusEntity", data);
                    startActivity(intent);
                    finish();
                } else {
                    // The fallback text depends on the status: "pending" and "cancelled" have
                    // their own messages, and anything else counts as failed. A server message,
                    // when present, always wins.
                    int msg = data.getStatus().equalsIgnoreCase("pending") ? R.string.msg_transaction_pending
                            : data.getStatus().equalsIgnoreCase("cancelled") ? R.string.msg_transaction_cancelled : R.string.msg_transaction_failed;
                    UDF.showWarningSweetDialog(TextUtils.isEmpty(entity.getMessage()) ? getResources().getString(msg) : entity.getMessage(), this);
                }
            } else if (!handleServerResponseCodeAlt(entity.getCode(), entity.getMessage()))
                UDF.showWarningSweetDialog(TextUtils.isEmpty(entity.getMessage()) ? getResources().getString(R.string.error_msg) : entity.getMessage(), this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dismissLoadingDialog();
        }
    }

    // ---- handlers called by the dispatcher classes ----

    public static void onCartListResponse(EcomMyCartActivity activity, String url, String response) {
        // Cart reloads never show a success dialog.
        activity.handleCartResponse(url, response, false);
    }

    public static void onRemoveCartItemResponse(EcomMyCartActivity activity, String url, String response) {
        // The dialog is hidden first because a 200 reply starts getMyCart, which shows it again.
        activity.dismissLoadingDialog();
        try {
            AddRemoveProductCartResponseEntity entity = activity.parse(url, response, AddRemoveProductCartResponseEntity.class);
            // On success the whole cart is fetched again rather than removing the row locally, so
            // counts and bill come from the server.
            if (entity != null && "200".equals(entity.getCode()))
                activity.getMyCart();
            else if (entity != null && !activity.handleServerResponseCodeAlt(entity.getCode(), entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage()))
                UDF.showWarningSweetDialog(entity.getMessage(), activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onUpdateQuantityResponse(EcomMyCartActivity activity, String url, String response) {
        activity.handleCartResponse(url, response, false);
    }

    public static void onApplyCouponResponse(EcomMyCartActivity activity, String url, String response) {
        // The coupon is recorded only on code 200, and before handleCartResponse, so the redrawn
        // button reads "remove". Any other code leaves the coupon state unchanged.
        EcomGetMyCartResponseEntity entity = null;
        try {
            entity = activity.parse(url, response, EcomGetMyCartResponseEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity != null && "200".equals(entity.getCode())) {
            activity.appliedCouponCode = activity.binding.etCouponCode.getValue();
            activity.binding.tvCouponCodeAppliedMsg.setVisibility(View.VISIBLE);
            activity.binding.tvCouponCodeAppliedMsg.setText(entity.getMessage());
        }
        activity.handleCartResponse(url, response, false);
    }

    public static void onRemoveCouponResponse(EcomMyCartActivity activity, String url, String response) {
        // The coupon state is cleared before the reply is checked, so the screen shows no coupon
        // even when the removal reply is not 200.
        activity.appliedCouponCode = "";
        activity.binding.etCouponCode.setValue("");
        activity.binding.tvCouponCodeAppliedMsg.setVisibility(View.GONE);
        // Removal is the only cart reply that shows the server's message as a success dialog.
        activity.handleCartResponse(url, response, true);
    }

    public static void onPlaceOrderResponse(EcomMyCartActivity activity, String url, String response) {
        activity.handlePlaceOrderResponse(url, response);
    }

    public static void onPaymentStatusResponse(EcomMyCartActivity activity, String url, String response) {
        activity.handlePaymentStatusResponse(url, response);
    }

    public static void onCartListError(EcomMyCartActivity activity, VolleyError error) {
        // Each error handler picks the retry mode passed on to MyCartCallback when there is no
        // connection.
        activity.onRequestError(error, 0);
    }

    public static void onUpdateQuantityError(EcomMyCartActivity activity, VolleyError error) {
        activity.onRequestError(error, 3);
    }

    public static void onApplyCouponError(EcomMyCartActivity activity, VolleyError error) {
        activity.onRequestError(error, 4);
    }

    public static void onPlaceOrderError(EcomMyCartActivity activity, VolleyError error) {
        activity.onRequestError(error, 5);
    }

    public static void onPaymentStatusError(EcomMyCartActivity activity, VolleyError error) {
        activity.onRequestError(error, 6);
    }

    /**
     * Used for status requests: with no connection the retry dialog carries the same payment id,
     * order id and signature; other errors use mode -1, so no second retry dialog appears.
     */
    public static void onCartRequestWithParamsError(EcomMyCartActivity activity, String paymentId, String orderId, String signature, VolleyError error) {
        activity.dismissLoadingDialog();
        if (error instanceof NoConnectionError)
            UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, new MyCartDialogCallback(activity, paymentId, orderId, signature));
        else
            activity.onRequestError(error, -1);
    }

    public static void onCartRequestWithParamsRetryClick(EcomMyCartActivity activity, String paymentId, String orderId, String signature, SweetAlertDialog dialog) {
        dialog.dismiss();
        activity.getPaymentStatus(paymentId, orderId, signature);
    }

    /**
     * Removal errors with no connection retry the same product; other errors go through mode 10.
     */
    public static void onProductRequestError(EcomMyCartActivity activity, EcomProductEntity product, VolleyError error) {
        activity.dismissLoadingDialog();
        if (error instanceof NoConnectionError)
            UDF.showNetworkErrorSweetDialog(activity.getResources().getString(R.string.msg_no_internet), activity, new MyCartProductCallback(activity, product, 0));
        else
            activity.onRequestError(error, 10);
    }

    public static void onProductRetryClick(EcomMyCartActivity activity, EcomProductEntity product, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Retrying repeats the removal for the product the dialog carried.
        activity.removeCartItem(product);
    }

    public static void onRemoveProductConfirmClick(EcomMyCartActivity activity, EcomProductEntity product, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Confirmation in the removal dialog sends the quantity 0 request.
        activity.removeCartItem(product);
    }

    public static void onCartListRetryClick(EcomMyCartActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        activity.getMyCart();
    }

    public static void onUpdateQuantityRetryClick(EcomMyCartActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Retrying recalculates the bill with the current shipping choice, not the one that
        // failed.
        activity.updateBillingForShipping();
    }

    public static void onApplyCouponRetryClick(EcomMyCartActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Both coupon retries resend from current state: apply reads the field again, and remove
        // sends an empty code.
        activity.applyCoupon(false);
    }

    public static void onRemoveCouponRetryClick(EcomMyCartActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        activity.applyCoupon(true);
    }

    public static void onRemoveCartItemRetryClick(EcomMyCartActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Nothing is sent if no removal has been attempted yet.
        if (activity.lastRemovedProduct != null)
            activity.removeCartItem(activity.lastRemovedProduct);
    }

    public static void onPlaceOrderRetryClick(EcomMyCartActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Retrying places the order again with the stored payment option and the current shipping
        // parameters.
        activity.placeOrder();
    }

    public static void onPaymentStatusRetryClick(EcomMyCartActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Uses the values saved by the last getPaymentStatus call.
        activity.getPaymentStatus(activity.lastPaymentStatusParams[0], activity.lastPaymentStatusParams[1], activity.lastPaymentStatusParams[2]);
    }

    public static void onEmptyCartConfirmClick(EcomMyCartActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
        // Confirming on an empty cart closes this screen.
        UDF.finishActivity(activity);
    }

    public static void onCartDialogDismissClick(EcomMyCartActivity activity, SweetAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Address list result: the chosen address (null when none is left) and its delivery check.
     */
    public static void onSelectAddressResult(EcomMyCartActivity activity, ActivityResult result) {
        // A cancelled result or one with no data keeps the current address.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null)
            return;
        // A missing extra sets the address to null, and showShippingDetails then offers the add
        // link.
        activity.selectedAddress = result.getData().getParcelableExtra("ecomAddressEntity");
        activity.showShippingDetails();
        // Every cart item id is sent with the address pin code, so the reply in onPinCodeCheck
        // covers the whole cart.
        if (activity.selectedAddress != null && activity.cartData != null && activity.cartData.getAlEcomProductsInMyCart() != null) {
            ArrayList<Long> alItemIds = new ArrayList<>();
            for (EcomProductEntity product : activity.cartData.getAlEcomProductsInMyCart())
                alItemIds.add(product.getItemId());
            new CheckPinCodeForDelivery(activity, activity.binding.pbCheckPinCode).proceedForCheckPinCodeForDelivery(alItemIds, activity.selectedAddress.getPincode(), activity.selectedAddress.getShippingAddressId());
        }
        // The bill is recalculated only when the cart says it depends on the shipping method, with
        // value 1; this also applies to branch and radio button changes.
        if (activity.cartData != null && activity.cartData.getRequiredCalcOnShippingMethod() == 1)
            activity.updateBillingForShipping();
    }

    /**
     * Store locator result: the pick-up branch.
     */
    public static void onPaymentResult(EcomMyCartActivity activity, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The extra defaults to the current id, so a result without it keeps the branch.
            activity.selectedBranchId = result.getData().getLongExtra("selectedBranchId", activity.selectedBranchId);
            activity.showShippingDetails();
            if (activity.cartData != null && activity.cartData.getRequiredCalcOnShippingMethod() == 1)
                activity.updateBillingForShipping();
        }
    }

    public static void onCartRadioCheckedChanged(EcomMyCartActivity activity, RadioGroup group, int checkedId) {
        // Runs for either button; the panel is refreshed before any bill recalculation is sent.
        activity.showShippingDetails();
        if (activity.cartData != null && activity.cartData.getRequiredCalcOnShippingMethod() == 1)
            activity.updateBillingForShipping();
    }

    public static void onCartBillingCheckedChanged(EcomMyCartActivity activity, BillingDetailsEntity billingDetails, CompoundButton button, boolean isChecked) {
        // Checking shows the input, prefilled with the maximum allowed points; unchecking only
        // hides it, and the old text stays.
        activity.binding.layoutJewellPoints.etJewellPointsToRedeem.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked && billingDetails != null)
            activity.binding.layoutJewellPoints.etJewellPointsToRedeem.setText(String.valueOf(billingDetails.getMaxAllowedJewellPoints()));
    }

    public static void refreshCartDelayed(EcomMyCartActivity activity) {
        // Reloads the cart with the loading dialog and the usual cart reply handling.
        activity.getMyCart();
    }

    public static void updateCartViewDelayed(EcomMyCartActivity activity) {
        // Scrolls the cart view back to the top.
        activity.binding.nsvMyCart.scrollTo(0, 0);
    }
}
